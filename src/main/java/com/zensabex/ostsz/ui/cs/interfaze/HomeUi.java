/*
 * View contract that declares nothing beyond what it inherits from BaseUI.
 */
package com.zensabex.ostsz.ui.cs.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface HomeUi extends BaseUI{

}
