package com.zensabex.ostsz.ui.employee.interfaze;

import com.alnemex.basetools.mvp.view.BaseUI;

/**
 * 修改银行卡信息
 *
 */

public interface ChangeBankInfoUi extends BaseUI {
}
