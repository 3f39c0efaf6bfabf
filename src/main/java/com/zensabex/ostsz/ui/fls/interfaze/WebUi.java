package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * View contract for the fls rule page (WebFragment); it adds nothing to BaseUI.
 */
public interface WebUi extends BaseUI {
}
