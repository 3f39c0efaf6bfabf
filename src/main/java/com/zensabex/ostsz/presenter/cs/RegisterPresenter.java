/*
 * Gathers a customer-service registration: it loads service types, keeps the types the user
 * selects, requests a verification code and a city code, then submits the form with the selections
 * joined into one string.
 */
package com.zensabex.ostsz.presenter.cs;

import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.cs.interfaze.RegistUi;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenterCml<RegistUi>{
    public static final int PULL_TYPE = 0;
    public static final int CHECK_NUM = 1;
    public static final int REGIST = 3;
    public static final int CITYCODE = 4;

    /**
     * Holds the selected section ids in the order they were added. Duplicates are kept, and remove
     * drops only the first match.
     */
    private List<String> mastertypes = new ArrayList<>();

    public RegisterPresenter(RegistUi mUI) {
        super(mUI);
    }

    /**
     *  拉取服务项目
     */
    public void pullServiceType() {
      // Results come back under PULL_TYPE, which is 0.
      doNetwork(RetrofitUtils.getApi().pullSeriveType(),PULL_TYPE);
    }

    public void addSelectedType(String section_id) {
        mastertypes.add(section_id);
    }

    public void removeSelectedType(String section_id) {
     mastertypes.remove(section_id);
    }


    public void pullCheckNum(String phoneStr) {
        String statu = "1";
        doNetwork(RetrofitUtils.getApi().pullCheckNum(phoneStr,statu), CHECK_NUM);
    }

    /**
     * 整理数据
     * @param mastertypes
     */
    private String fixData(List<String> mastertypes) {
        // Each id is followed by a comma, so ["3","7"] gives "3,7,", and an empty list gives an
        // empty string.
        String data = "";
        if (mastertypes.isEmpty()) {
            data = "";
        }else{
            StringBuilder sb = new StringBuilder();
            for (String str : mastertypes) {
                sb.append(str + ",");
            }
            data = sb.toString();
        }
        return data;
    }

    public void getCode(String city) {
        doNetwork(RetrofitUtils.getApi().getCityCode(city),CITYCODE);
    }


    /**
     *   注册
     */
    public void registCS(String account, String password, String phone, String car_code, String mailbox,
                         String province, String city, String district, String address, int car_type, String u_name, String area) {
        // The selection list is read at submit time, so every earlier add and remove call is
        // reflected in what is sent.
        doNetwork(RetrofitUtils.getApi().registCS(account,password,phone,car_code
        ,mailbox,province,city,district,address,car_type,fixData(mastertypes), u_name, area),REGIST);
    }
}
