// Stand-in for the apphelper library's cache (not served): an in-memory key/value cache.
package com.x.leo.apphelper.data.cache;

import java.util.concurrent.ConcurrentHashMap;

public class CacheCenter {
    private static final ConcurrentHashMap<Integer, Object> CACHE = new ConcurrentHashMap<>();

    public static void put(int key, Object value) {
        CACHE.put(key, value);
    }

    public static Object get(int key) {
        return CACHE.get(key);
    }
}
