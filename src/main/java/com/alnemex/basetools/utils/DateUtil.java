/*
 * Formats second-based Unix timestamps given as strings into date text in the default time zone.
 */
package com.alnemex.basetools.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd";
    /**
     * 把时间戳（秒）转换为 yyyy-MM-dd
     */
    public static String getFormatTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Seconds become milliseconds in long arithmetic, e.g. "60" gives 60000 ms; a non-numeric
        // string throws NumberFormatException.
        return format.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 转换时间戳（秒），formats 为空时使用 yyyy-MM-dd HH:mm:ss
     */
    public static String TimeStamp2Date(String timestampString, String formats) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // An empty or null formats keeps the default pattern; Locale.CHINA fixes localized names.
        if (!TextUtils.isEmpty(formats)) {
            format = formats;
        }
        Long timestamp = Long.parseLong(timestampString) * 1000;
        return new SimpleDateFormat(format, Locale.CHINA).format(new java.util.Date(timestamp));
    }
}
