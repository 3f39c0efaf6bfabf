/*
 * Marker view interface; it adds no methods to BaseUI.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface ChangeBankInfoUi extends BaseUI{
}
