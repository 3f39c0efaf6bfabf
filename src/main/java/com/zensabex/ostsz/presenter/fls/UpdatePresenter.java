/*
 * Presenter for editing a member's profile. Selection methods collect the area, service area names
 * and service type ids in fields, and upDate sends them all at once with code 0. putarea,
 * putServerArea and addSelectedType must each have been called before upDate. Otherwise upDate
 * shows a toast saying nothing was changed and sends nothing.
 */
package com.zensabex.ostsz.presenter.fls;

import android.content.Context;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.fls.interfaze.UpdateUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

public class UpdatePresenter extends BasePresenterCml<UpdateUi> {
    private String province;
    private String city;
    private String county;
    private String street;
    /**
     * Comma-terminated service area names, built by putServerArea and emptied by cleanSb. For
     * example, adding "A" then "B" gives "A,B,".
     */
    private StringBuilder sb=new StringBuilder();
    /**
     * Selected type ids; duplicates are allowed, and remove drops only the first match.
     */
    private List<String> mastertypes=new ArrayList<>();
    private final String id;

    public UpdatePresenter(UpdateUi mUI) {
        super(mUI);
        id = (String) SPtools.get((Context) mUI, "fls_id", "");
    }

    public void pullMasterType() {
        doNetwork(RetrofitUtils.getApi().pullSeriveType(),16);
    }


    public void putarea(String province, String city, String county, String street) {
        this.province=province;
        this.city=city;
        this.county=county;
        this.street=street;
    }

    public void getCode(String master_city) {
        doNetwork(RetrofitUtils.getApi().getCityCode(master_city),2);
    }

    public void upDate(String lxr, String dh, String dz) {
        // Flattened before the check, the same way as RegisterPresenter's fixData: ["2","5"]
        // becomes "2,5,".
        final String m_t = fixData(mastertypes);
        if (province==null||mastertypes.size()==0||sb.length()==0){
            mUI.toast("你没有修改任何数据");
            return;
        }
        doNetwork(RetrofitUtils.getApi().upDate(id,province,city,county,street, sb.toString(),m_t,dz),0);
    }

    private String fixData(List<String> mastertypes) {
        String s="";
        if (mastertypes.isEmpty()){
            return s;
        }else{
            StringBuilder sb=new StringBuilder();
            for (String mastertype : mastertypes) {
                sb.append(mastertype+",");
            }
            s=sb.toString();
            return s;
        }
    }

    //清除服务区域
    public StringBuilder cleanSb() {
        // Returns the same builder, now empty, so callers see the shared state.
        return sb.delete(0,sb.length());
    }

    public StringBuilder putServerArea(String fullname) {
        return sb.append(fullname+",");
    }

    public void removeSelectedType(String section_id) {
        mastertypes.remove(section_id);
    }

    public void addSelectedType(String section_id) {
        mastertypes.add(section_id);
    }
}
