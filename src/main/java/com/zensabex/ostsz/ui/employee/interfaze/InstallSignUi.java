package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 安装签单
 *
 */

public interface InstallSignUi extends BaseUI {
}
