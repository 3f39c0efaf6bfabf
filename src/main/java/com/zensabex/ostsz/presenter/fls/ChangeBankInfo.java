/*
 * Presenter tied to a ChangeBankInfoUi view. The constructor passes the view to BasePresenterCml,
 * whose type parameter types it as ChangeBankInfoUi.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.ui.fls.interfaze.ChangeBankInfoUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class ChangeBankInfo extends BasePresenterCml<ChangeBankInfoUi> {
    public ChangeBankInfo(ChangeBankInfoUi mUI) {
        super(mUI);
    }

    public void pullAuthCode(String phoneString) {
    }

    public void updateBankInfo(String account, String owner, String bank) {
    }
}
