package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 单门测量订单
 *
 */

public interface DoorMeasureUi extends BaseUI {
}
