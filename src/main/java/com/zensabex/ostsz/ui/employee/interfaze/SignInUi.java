/*
 * View contract adding one no-argument callback, alter, to BaseUI.
 */
package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 签到
 *
 */

public interface SignInUi extends BaseUI {
    void alter();
}
