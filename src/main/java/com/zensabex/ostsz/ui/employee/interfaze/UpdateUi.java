/*
 * View contract adding setarea, which receives a city id string.
 */
package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 服务人员更新个人信息
 */

public interface UpdateUi extends BaseUI {
    void setarea(String cityId);

}
