/*
 * Drives a registration screen: it asks the API for service types, a check number for a phone, a
 * city code, and the registration itself, handing each call to doNetwork with its own constant
 * code. Service types the user picks build up in mastertypes between calls and are joined into one
 * string only when regist runs, so picks must be made before regist.
 */
package com.zensabex.ostsz.presenter.employee;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.EmployeeRegistUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenterCml<EmployeeRegistUi> {

    public static final int PULL_TYPE = 0;
    /**
     * Selected ids in pick order; duplicates are kept, and removeSelectedType drops only the first
     * equal entry.
     */
    private List<String> mastertypes = new ArrayList<>();
    public static final int CHECK_NUM = 1;
    public static final int REGIST = 3;
    public RegisterPresenter(EmployeeRegistUi mUI) {
        super(mUI);
    }

    public void pullServiceType()
    {
        doNetwork(RetrofitUtils.getApi().pullSeriveType(),PULL_TYPE);
    }

    public void addSelectedType(String section_id)
    {
        mastertypes.add(section_id);

    }

    public void removeSelectedType(String section_id)
    {
        mastertypes.remove(section_id);
    }

    public void pullCheckNum(String phoneStr) {
       // Rule 0 sends "4" and Rule 1 sends "2"; any other Rule leaves the status null.
       String statu = null;
       if(Config.Rule == 0) statu = "4";
       else if(Config.Rule == 1) statu = "2";
        doNetwork(RetrofitUtils.getApi().pullCheckNum(phoneStr,statu),CHECK_NUM);
    }

    public void regist(String userNameStr, String passwordStr, String phoneSt, int worker, String province, String city, String county, String street, String addressDetail, String serveArea, String code) {
        String m_t = fixData(mastertypes);
        doNetwork(RetrofitUtils.getApi().registerWork(userNameStr,passwordStr,phoneSt,worker,province, city, county, street, addressDetail, serveArea, m_t,code),REGIST);
    }
    /**
     * Each id is followed by a comma, so ["3","7"] gives "3,7,", and an empty list gives an empty
     * string.
     */
    private String fixData(List<String> mastertypes) {
        String m_t = "";
        if(mastertypes.isEmpty()) m_t = "";
        else {
            StringBuilder sb = new StringBuilder();
            for(String type :mastertypes){
                sb.append(type+",");
            }
            m_t = sb.toString();
        }
        return m_t;
    }

    public static final int CITYCODE = 4;
    public void getCode(String city)
    {
        doNetwork(RetrofitUtils.getApi().getCityCode(city),CITYCODE);
    }

}
