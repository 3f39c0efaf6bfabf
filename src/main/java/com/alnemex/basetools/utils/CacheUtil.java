/*
 * Holds one ACache in a static field, null until setAppCache is called.
 */
package com.alnemex.basetools.utils;

public class CacheUtil {
    private static ACache appCache;

    public static ACache getAppCache() {
        return appCache;
    }

    public static void setAppCache(ACache appCache) {
        CacheUtil.appCache = appCache;
    }

}
