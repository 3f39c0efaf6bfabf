package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * View contract for the employee rule page (WebFragment); it adds nothing to BaseUI.
 */
public interface WebUi extends BaseUI {
}
