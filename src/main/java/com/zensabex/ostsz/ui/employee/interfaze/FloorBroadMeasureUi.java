package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 夹板测量订单
 *
 */

public interface FloorBroadMeasureUi extends BaseUI {
}
