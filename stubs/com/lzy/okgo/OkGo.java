// Stand-in for OkGo (com.lzy.okgo, not served by any registry): global settings and post().
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount;
    private final HttpParams commonParams = new HttpParams();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** Milliseconds a stored body stays usable; -1 keeps it for ever. */
    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    /** How many times a request whose connection failed is sent again. */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** Merges into the parameters every request sends; a later value of a key replaces the earlier one. */
    public OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    /** Cancels the requests sent with this tag that have not answered yet; their callbacks are not delivered. */
    public void cancelTag(Object tag) {
        PostRequest.cancel(tag);
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public Application getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
