package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 个人家具中心
 *
 */

public interface PersonalFurnitureUi extends BaseUI {
}
