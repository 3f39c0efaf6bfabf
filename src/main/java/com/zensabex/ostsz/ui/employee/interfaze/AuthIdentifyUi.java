package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 身份验证
 *
 */

public interface AuthIdentifyUi extends BaseUI {
}
