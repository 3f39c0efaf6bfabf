/*
 * Reports whether a Gson element is present and not JSON null.
 */
package com.zensabex.ostsz.common;

import com.google.gson.JsonElement;

public class JsonUtil {
    public static boolean isSave(JsonElement o){
        return o!=null && !o.isJsonNull();
    }
}
