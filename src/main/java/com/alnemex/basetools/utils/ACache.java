package com.alnemex.basetools.utils;

/**
 * The app-wide cache object that CacheUtil keeps a reference to.
 */
public class ACache {
}
