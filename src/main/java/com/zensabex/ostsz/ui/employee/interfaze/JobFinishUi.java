package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 完工签字
 *
 */

public interface JobFinishUi extends BaseUI {
}
