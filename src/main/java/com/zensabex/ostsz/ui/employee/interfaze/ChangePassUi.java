package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 修改密码
 *
 */

public interface ChangePassUi extends BaseUI {
}
