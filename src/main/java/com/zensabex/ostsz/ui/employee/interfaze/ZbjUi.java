package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 质保金: view contract for the warranty-deposit screen (ZBJActivity); it adds nothing to BaseUI.
 */
public interface ZbjUi extends BaseUI {
}
