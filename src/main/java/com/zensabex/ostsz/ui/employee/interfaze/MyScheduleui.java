/*
 * View contract whose only addition is a failure callback taking an int code.
 */
package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * fls征租表
 *
 */

public interface MyScheduleui extends BaseUI {
    void onFail(int code);
}
