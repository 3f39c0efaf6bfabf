package com.zensabex.ostsz.ui.cs.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * View contract for the rule page (cs WebFragment, also reused by kf WebFragment); it adds
 * nothing to BaseUI.
 */
public interface WebUi extends BaseUI {
}
