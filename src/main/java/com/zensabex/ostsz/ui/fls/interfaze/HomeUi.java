/*
 * Marker view interface; implementers need only BaseUI's methods.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface HomeUi extends BaseUI{
}
