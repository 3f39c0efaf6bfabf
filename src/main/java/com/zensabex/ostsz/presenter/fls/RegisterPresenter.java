/*
 * Presenter for registration: it loads service types, requests a check code and a city code, and
 * submits the sign-up form. Service section ids the user ticks are collected in mastertypes
 * between calls. They are flattened into one comma-terminated string only when registCS runs.
 */
package com.zensabex.ostsz.presenter.fls;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.fls.interfaze.RegistUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenterCml<RegistUi>{
    /**
     * Selected section ids, kept in selection order. Duplicates are kept, and remove drops only
     * the first match.
     */
    private List<String> mastertypes=new ArrayList<>();

    public RegisterPresenter(RegistUi mUI) {
        super(mUI);
    }

    public void pullServiceType() {
        doNetwork(RetrofitUtils.getApi().pullSeriveType(), 14);
    }

    public void addSelectedType(String section_id) {
        mastertypes.add(section_id);
    }

    public void removeSelectedType(String section_id) {
        mastertypes.remove(section_id);
    }

    public void pullCheckNum(String phoneStr) {
        String statu="5";
        doNetwork(RetrofitUtils.getApi().pullCheckNum(phoneStr,statu),CHECK_NUM);
    }

    /**
     * Joins the ids, each followed by a comma: ["3","7"] gives "3,7,". An empty list gives an
     * empty string.
     */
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

    public void getCode(String city) {
        doNetwork(RetrofitUtils.getApi().getCityCode(city),CITYCODE);
    }

    public void registCS(String userNameStr, String passwordStr, String phoneSt, int fls, String province, String city, String county, String street, String addressDetail, String serveArea,String code) {
        final String m_t=fixData(mastertypes);
        doNetwork(RetrofitUtils.getApi().registerWork(userNameStr,passwordStr,phoneSt,fls,province,city,county,street,addressDetail,serveArea,m_t,code),REGIST);
    }

    /**
     * Request codes passed to doNetwork; pullServiceType uses the literal 14 instead.
     */
    public static final int CHECK_NUM = 1;
    public static final int REGIST = 3;
    public static final int CITYCODE = 4;
}
