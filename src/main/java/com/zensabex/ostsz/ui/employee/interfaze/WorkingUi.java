package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 工作中
 *
 */

public interface WorkingUi extends BaseUI {
}
