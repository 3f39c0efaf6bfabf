package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 *窗帘测量订单
 *
 */

public interface EmpCurtainMeasureUi extends BaseUI {
}
