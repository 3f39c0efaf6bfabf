/*
 * Marker view interface with an empty body extending BaseUI.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface LoginUi extends BaseUI{
}
