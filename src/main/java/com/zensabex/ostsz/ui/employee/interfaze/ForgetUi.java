package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 忘记密码的界面
 *
 */

public interface ForgetUi extends BaseUI {
}
