package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 上传资料
 *
 */

public interface WorkingUpdateUi extends BaseUI {
}
