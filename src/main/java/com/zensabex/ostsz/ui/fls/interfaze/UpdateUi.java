/*
 * Extends BaseUI with callbacks that show a message and an area string.
 */
package com.zensabex.ostsz.ui.fls.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

public interface UpdateUi extends BaseUI{
    void toast(String msg);
    void setarea(String area);
}
