package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 测量规则
 *
 */

public interface MeasureRuleUi extends BaseUI {
}
