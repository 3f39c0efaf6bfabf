/*
 * Presenter for a ChangePassUi view; its only behaviour is handing that view to BasePresenterCml
 * when constructed.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.ui.fls.interfaze.ChangePassUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class ChangePassPresenter extends BasePresenterCml<ChangePassUi> {

    public ChangePassPresenter(ChangePassUi mUI) {
        super(mUI);
    }
}
