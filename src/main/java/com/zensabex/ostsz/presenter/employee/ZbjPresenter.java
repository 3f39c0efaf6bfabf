/*
 * Binds a ZbjUi to the base presenter and adds no requests or state of its own.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.ui.employee.interfaze.ZbjUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

public class ZbjPresenter extends BasePresenterCml<ZbjUi> {
    public ZbjPresenter(ZbjUi mUI) {
        super(mUI);
    }
}
