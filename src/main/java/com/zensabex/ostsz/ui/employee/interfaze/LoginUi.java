package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 工人登录
 *
 */

public interface LoginUi extends BaseUI {
}
