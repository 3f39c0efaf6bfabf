package com.alnemex.basetools.utils;

public class StartTools {

    public static  int limited(int grade){
        int aa = grade/5;

        if (aa>10){
            aa = limited(aa);
        }

        return aa;
    }
}
