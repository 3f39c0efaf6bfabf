/*
 * Loads categories under code 0, and runs searchSf filtered by province, city, county and section
 * id, which reports under code 22.
 */
package com.zensabex.ostsz.presenter.kf;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

public class SearchSFPresenter extends BasePresenterCml {
    public SearchSFPresenter(BaseUI mUI) {
        super(mUI);
    }


    public void getCategory() {
        doNetwork(RetrofitUtils.getApi().getCategory(),0);
    }

    public void searchOrder(String province, String city, String county, String section_id) {
        doNetwork(RetrofitUtils.getApi().searchSf(province,city,county,section_id),22);
    }
}
