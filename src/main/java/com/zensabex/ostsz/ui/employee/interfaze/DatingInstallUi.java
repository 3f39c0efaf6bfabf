package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 榻榻米安装订单
 *
 */

public interface DatingInstallUi extends BaseUI {
}
