// Stand-in for OkGo's HttpParams (com.lzy.okgo, not served by any registry): ordered form parameters.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    /** Parameters in insertion order; putting a key again replaces its value. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /** A null value is not sent. */
    public void put(String key, String value) {
        if (value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
    }
}
