/*
 * Collects edits to a customer-service profile before submitting them: an area set through
 * putarea, section ids added or removed one at a time, then account and car code passed to upDate.
 * The area fields stay null until putarea runs, and the member id is read once from "cs_id".
 */
package com.zensabex.ostsz.presenter.cs;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.UpdateUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

public class UpdateInfoPresenter extends BasePresenterCml<UpdateUi> {

    private String province;
    private String city;
    private String county;
    private String street;
    private final String id;
    /**
     * Duplicates are allowed, and removeSelectedType drops only the first matching id.
     */
    private List<String> section = new ArrayList<>();

    public UpdateInfoPresenter(UpdateUi mUI) {
        super(mUI);
        id = (String) SPtools.get((Context) mUI, "cs_id", "");
    }

    /**
     * Stored by position: province, city, county and street.
     */
    public void putarea(String province, String city, String county, String street) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.street = street;
    }

    /**
     * 提交更新的信息
     * @param account
     * @param car_code
     */
    public void upDate(String account, String car_code) {
        String str = Fixdata(section);
        // Sent under tag 1, together with the current area and the joined sections.
        doNetwork(RetrofitUtils.getApi().pushCsInfo(account,car_code,province,city,county,street,id,str),1);
    }

    /**
     * 整理数据
     * @param section
     * @return
     */
    private String Fixdata(List<String> section) {
        // Every id gets a trailing comma, so ["2","5"] becomes "2,5,", and an empty list becomes
        // an empty string.
        StringBuilder sb = new StringBuilder();
        for (String str : section) {
            sb.append(str).append(",");
        }
        return sb.toString();
    }

    public void pullMasterType() {
        doNetwork(RetrofitUtils.getApi().pullSeriveType(),16);
    }


    /**
     * 记录选择的主营业务
     * @param section_id
     */
    public void removeSelectedType(String section_id) {
        section.remove(section_id);
    }

    public void addSelectedType(String section_id) {
        section.add(section_id);
    }
}
