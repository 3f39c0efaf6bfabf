/*
 * Marker view interface that declares nothing beyond BaseUI's own methods.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface ChangePassUi extends BaseUI{
}
