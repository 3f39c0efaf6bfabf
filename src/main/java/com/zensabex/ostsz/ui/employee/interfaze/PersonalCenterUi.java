package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 个人中心
 *
 */

public interface PersonalCenterUi extends BaseUI {
}
