/*
 * Collects app-wide constants: role codes, cookie keys, request method codes, status codes,
 * category keys and a service URL. It also holds a few mutable statics and fixed choice lists
 * filled in static initializers when the class loads. isLogin checks five stored role ids and
 * reports whether any of them is non-empty. getIMAGEPATH makes sure the image directory exists
 * before returning its path. searchCate and searchCateTer pair display labels with the field names
 * they search on.
 */
package com.zensabex.ostsz.common;

import android.content.Context;
import android.text.TextUtils;

import com.alnemex.basetools.utils.FileUtils;
import com.alnemex.basetools.utils.SDCardTools;
import com.alnemex.basetools.utils.SPtools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Config {
    public static final int PAGE_DEFAULT = 0;

     public static final int MEASURE_ORDER = 1;

    public static final int INSTALL_ORDER = 2;



    /**
     * AreaCode is a non-static inner class, but its members are compile-time constants, so
     * Config.AreaCode.PROVINCE can be read without an instance.
     */
    public class AreaCode{
        /**
         * 省
         */
        public static final int PROVINCE=1;
        /**
         * 市
         */
        public static final int CITY=2;
        /**
         * 县
         */
        public static final int COUNTY=3;
    }


    public static final int BISINESS =2;
    public static final int CS=1;
    public static final int WORKER=4;
    public static final int FLS=5;

    public static class Cookies{
        public static final String SF_COOKIES = "B";
        public static final String FWS_COOKIES = "C";
        public static final String  FLS_COOKIES = "E";
        public static final String CS_COOKIES = "A";
        public  static final String KF_COOKIES = "D";
    }

    /**
     * The codes cover 0 through 38, each used exactly once, so a new code should take 39 to stay
     * unique.
     */
    public static class Method{
        public static final int INFO=0;
        public static final int COMMITINFO=1;
        public static final int COMMITINFO_CURTAIN=2;
        public static final int COMMITINFO_FLOOR=3;
        public static final int COMMITINFO_DOORS=4;
        public static final int COMMITINFO_WALLPAGER=5;
        public static final int COMMITINFO_FURNITURE=6;
        public static final int NOAUTH=29;
        public static final int  FINISH =7;
        public static final int  DONE=32;
        public static final int  UNFINISH=33;
        public static final int ALL=31;
        public static final int  NUMBER=34;
        public static final int  NOFINISH=10;
        public static final int  SIGH=9;
        public static final int  BOOKING=8;
        public static final int   MAKESURE=11;
        public static final int COMMENT =35;
        public static final int  INFO_OLD=36;
        public static final int VERSION=37;
        public static final int REBOOK=30;

        public static final int CHECKINFO=12;

        public static final int  CHANGEPASS=13;
        public static final int  REGISTERCATE=14;
        public static final int LOGIN =15;
        public static final int TYPE =16;
        public static final int   AUTHCODE=17;
        public static final int   LOGINOUT=18;
        public static final int  ROOM =19;
        public static final int UPDATE =20;
        public static final int MICTYPE =21;
        public static final int SEARCH =22;
        public static final int  PROVINCE=23;
        public static final int CITY=24;
        public static final int COUNTY =25;
        public static final int  EXCEPTION = 26;
        public static final int GET = 27;
        public static final int PHONE = 28;
        public static final int DOWNLOAD= 38;
    }

    /**
     * These strings are the preference keys that isLogin reads, one for each of its five roles.
     */
    public static  class RuleId{
        public static final String SF_ID="sf_id";
        public static final String FLS_ID="fls_id";
        public static final String KF_ID="kf_id";
        public static final String CS_ID="cs_id";
        public static final String FWS_ID="fws_id";
    }


    /**
     * NOFINISH and INGSTALL_FINISH share the value 6, so a switch over these constants cannot list
     * both as case labels.
     */
    public static class  Statu{
        public static final int  NOFINISH = 6;
        public static final int  BOOKING = 3;
        public static final int  SIGN = 4;
        public static final int NOAUTH=16;
        public static final int INGSTALL_FINISH = 6;
    }

    public static class CStatu{

        public static final int BOOKING = 4;
        public static final int HAVEDONE = 7;
        public static final int HAVEBOOKING = 5;
    }
    public static final String NOTICECOUNT = "ddd";
    public static final String BaseUrl="https://ost.service.example";

    public static final String FLOOR = "floor";

    public static final String COATING = "coating";
    public static final String DOORS = "doors";
    public static final String WALLPAPER = "wallpaper";
    public static final String WARE = "ware";
    public static final String MIZED = "mized";
    public static final String CURTAINS = "curtains";

    /**
     * Mutable global that starts at -1, a value none of the role codes 1, 2, 4 or 5 use.
     */
    public static int Rule=-1;

    /**
     * Computed once when the class loads, by joining the SD card path and the folder name with the
     * platform separator.
     */
    public static String IMAGEPATH= SDCardTools.getSDCardPath()+ File.separator+"ostz";

    public static String UPDATEPATH= SDCardTools.getSDCardPath()+ "ostsz" +File.separator
            +"update.apk";

    /**
     * The directory is created on each call before returning, so code that writes files should get
     * the path through this method rather than the field.
     */
    public static String getIMAGEPATH(){
        FileUtils.createDir(IMAGEPATH);
        return IMAGEPATH;
    }

    /**
     * Checks the keys in the order sf, fws, fls, cs, kf and returns on the first non-empty id. For
     * example, if only cs_id holds "12", steps 0 to 2 read "" and step 3 returns true. The default
     * "" makes a missing key count as logged out.
     */
    public static boolean isLogin(Context context){
        for (int n = 0; n < 5; n++) {
            String Key = null;
            switch (n) {
                case 0:
                    Key=Config.RuleId.SF_ID;
                    break;
                case 1:
                    Key= Config.RuleId.FWS_ID;
                    break;
                case 2:
                    Key= Config.RuleId.FLS_ID;
                    break;
                case 3:
                    Key=Config.RuleId.CS_ID;
                    break;
                case 4:
                    Key=Config.RuleId.KF_ID;
                    break;
            }
            String id = (String) SPtools.get(context, Key, "");
            if(!TextUtils.isEmpty(id)){
                return true;
            }
        }
        return false;
    }

    /**
     * Filled in the static block below, where list position matters: YN's items carry values 0 and
     * 1, matching their indexes.
     */
    public static List<String> YNS = new ArrayList<>();
    public static List<String> YNF = new ArrayList<>();
    public static List<String> YNW = new ArrayList<>();
    public static List<Item> YN = new ArrayList<>();

    /**
     * Stores true under the "RUN" preference key.
     */
    public static void notFirst(Context context){
        SPtools.put(context,"RUN",true);
    }

    static {
        YNS.add("无");
        YNS.add("有");

        YNF.add("是");
        YNF.add("否");

        YNW.add("已加");
        YNW.add("未添加");

        YN.add(new Item("合格", 0));
        YN.add(new Item("不合格", 1));


    }

    /**
     * The int constructor leaves valueStr null, and the String constructor leaves value at 0.
     * toString returns name, so widgets that render items through toString show the label.
     */
    public static class Item{
        private String name;

        private int value;

        private String valueStr;

        public Item(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public Item(String name, String value) {
            this.name = name;
            this.valueStr = value;
        }

        @Override
        public String toString() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getValueStr() {
            return valueStr;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }
    }

    /**
     * Each entry's valueStr is a field name such as order_number. searchCateTer has the same first
     * three entries but leaves out manufactor_name.
     */
    public static List<Item> searchCate = new ArrayList<>();
    public static List<Item> searchCateTer = new ArrayList<>();

    static {

        searchCate.add(new Item("订单号", "order_number"));
        searchCate.add(new Item("业主手机号", "order_telephone"));
        searchCate.add(new Item("业主姓名", "order_name"));
        searchCate.add(new Item("厂家名称", "manufactor_name"));

        searchCateTer.add(new Item("订单号", "order_number"));
        searchCateTer.add(new Item("业主手机号", "order_telephone"));
        searchCateTer.add(new Item("业主姓名", "order_name"));
    }


}
