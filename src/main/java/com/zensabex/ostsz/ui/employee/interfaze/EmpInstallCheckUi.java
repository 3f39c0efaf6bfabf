package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 安装对账单
 *
 */

public interface EmpInstallCheckUi extends BaseUI {
}
