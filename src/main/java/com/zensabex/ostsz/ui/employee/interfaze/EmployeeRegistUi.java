package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 注册
 *
 */

public interface EmployeeRegistUi extends BaseUI {
}
