/*
 * View contract adding a loading callback and one that receives a type string.
 */
package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 服务人员---ui
 *
 */

public interface EmpHomeUi extends BaseUI {
    void showLoading();
    void  putType(String type);

}
