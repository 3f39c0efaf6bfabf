package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 测量对账单
 *
 */

public interface EmpMeasureCheckUi extends BaseUI {
}
