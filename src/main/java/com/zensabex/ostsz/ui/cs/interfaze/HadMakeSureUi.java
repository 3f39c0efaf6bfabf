/*
 * View contract that adds a single onFail callback, taking an int argument, to BaseUI.
 */
package com.zensabex.ostsz.ui.cs.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface HadMakeSureUi extends BaseUI{
    void onFail(int msg);
}
