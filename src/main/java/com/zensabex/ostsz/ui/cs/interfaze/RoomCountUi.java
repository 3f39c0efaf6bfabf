/*
 * View contract with no members of its own beyond those inherited from BaseUI.
 */
package com.zensabex.ostsz.ui.cs.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface RoomCountUi extends BaseUI {
}
