package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 测量订单
 *
 */

public interface MeasureUi extends BaseUI {
}
