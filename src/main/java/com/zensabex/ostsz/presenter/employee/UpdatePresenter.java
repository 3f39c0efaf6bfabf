/*
 * Edits an employee's profile: the screen hands over the current member record, changes its
 * address parts, detail address, service areas and service types, then upDate sends them all with
 * the stored id. putMember must run first, since upDate, putarea and putDetailAddress all use
 * member and throw NullPointerException while it is null.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.ui.employee.interfaze.UpdateUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

public class UpdatePresenter extends BasePresenterCml<UpdateUi> {
    public static final int UPDATE = 0;
    public static final int TYPE = 1;
    public static final int SERVERAREA = 2;
    private String id;
    private PersonalInfoBean.MemberBean member;
    /**
     * Service-area names, the member's own first, then those added by putServerArea, each followed by
     * a comma; cleanSb empties it.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Selected type ids in pick order; duplicates are kept and removal drops only the first equal
     * entry.
     */
    private List<String> mastertypes = new ArrayList<>();
    public UpdatePresenter(UpdateUi mUI) {
        super(mUI);
        // There is no case for Rule 2, so id stays null there and for any other unmatched Rule.
        switch (Config.Rule) {
            case 0:
                id = (String) SPtools.get((Context) mUI, "sf_id", "");
                break;
            case 1:
                id = (String) SPtools.get((Context) mUI, "fws_id", "");
                break;
            case 3:
                id = (String) SPtools.get((Context) mUI, "fls_id", "");
                break;
        }
    }

    public StringBuilder cleanSb() {
        return   sb.delete(0,sb.length());
    }

    public void upDate() {

        String fixData = fixData(mastertypes);
        // Province, city, county and town come from member as last set by putarea, the area string
        // is sb as built so far, and the types are joined by fixData.
        doNetwork(RetrofitUtils.getApi().upDate(id,member.getMaster_service(),member.getMaster_city(),
                member.getMaster_county(),member.getMaster_town(), sb.toString(),fixData,member.getMaster_detailed()),UPDATE);

    }

    /**
     * Each id is followed by a comma: ["3","7"] gives "3,7,", and an empty list gives an empty
     * string.
     */
    private String fixData(List<String> mastertypes) {
        String m_t = "";
        if (mastertypes.isEmpty()) m_t = "";
        else {
            StringBuilder sb = new StringBuilder();
            for (String type : mastertypes) {
                sb.append(type + ",");
            }
            m_t = sb.toString();
        }
        return m_t;
    }

    public void pullMasterType() {
       doNetwork(RetrofitUtils.getApi().pullSeriveType(),TYPE);
    }

    public void addSelectedType(String section_id) {
        mastertypes.add(section_id);
    }

    public void removeSelectedType(String section_id) {
        mastertypes.remove(section_id);
    }

    /**
     * Each non-null part overwrites the matching member field and is added with a trailing dash,
     * then the last dash is cut off: "A", null, "C", null gives "A-C". At least one part must be
     * non-null, since an empty builder makes substring(0, -1) throw.
     */
    public void putarea(String province,String city,String county,String street)
    {
        // This local builder hides the sb field, so the service-area string is left untouched.
        StringBuilder sb = new StringBuilder();
        if(province!=null) {
            member.setMaster_service(province);
            sb.append(province + "-");
        }
        if(city!=null)
        {
            member.setMaster_city(city);
            sb.append(city + "-");
        }
        if(county!=null)
        {
            member.setMaster_county(county);
            sb.append(county+"-");
        }
        if(street!=null)
        {
            member.setMaster_town(street);
            sb.append(street+"-");
        }

        mUI.setarea(sb.toString().substring(0,sb.length()-1));
    }

    public StringBuilder putServerArea(String name) {
        return   sb.append(name+",");
    }

    public void putMember(PersonalInfoBean.MemberBean member)
    {
        this.member = member;
        // The member's area is appended with no comma after it, onto whatever sb already holds; a
        // second putMember without cleanSb appends again.
        sb.append(member.getMaster_area() == null ? "" : member.getMaster_area());
    }

    public void putDetailAddress(String detail) {
        member.setMaster_detailed(detail);
    }

    public void getCode(String master_city) {
        doNetwork(RetrofitUtils.getApi().getCityCode(master_city),SERVERAREA);
    }
}
