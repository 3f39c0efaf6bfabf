/*
 * View contract adding one callback for a failed commit to BaseUI.
 */
package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 测量订单
 *
 */

public interface MeasureOrderUi extends BaseUI {
    void commitFail();

}
