package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 榻榻米测量订单
 *
 */

public interface DatingMeasureUi extends BaseUI {
}
