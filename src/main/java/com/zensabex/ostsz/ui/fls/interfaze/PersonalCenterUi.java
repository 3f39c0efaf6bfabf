/*
 * Marker view interface; it adds no members to BaseUI.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface PersonalCenterUi extends BaseUI{
}
