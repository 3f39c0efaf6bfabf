package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 安装订单
 *
 */

public interface InstallUi extends BaseUI {
}
