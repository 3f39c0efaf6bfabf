/*
 * Marker view interface that declares nothing beyond BaseUI.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface RegistUi extends BaseUI{
}
