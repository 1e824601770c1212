// Stand-in for OkGo's PostRequest (com.lzy.okgo, not served by any registry): a form POST run on a
// background thread over okhttp3, answering its callback on the main looper, with an on-disk body cache;
// a request cancelled by its tag answers nothing.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Posts the common parameters, then its own, as a form on a daemon pool and answers on the main
 * looper; with FIRST_CACHE_THEN_REQUEST the raw body is kept in a file under the cache directory,
 * whereas OkGo keeps its cache in a database.
 */
public class PostRequest<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "okgo");
        thread.setDaemon(true);
        return thread;
    });
    /** Sent and not yet answered on the main looper. */
    private static final Set<PostRequest<?>> OUT = ConcurrentHashMap.newKeySet();
    private final String url;
    private final HttpParams params = new HttpParams();
    private CacheMode cacheMode;
    private String cacheKey;
    private Object tag;
    private volatile boolean canceled;
    private volatile Call call;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(HttpParams more) {
        params.put(more);
        return this;
    }

    /** Unset: the mode given to OkGo.setCacheMode. */
    public PostRequest<T> cacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** Unset: the URL. */
    public PostRequest<T> cacheKey(String key) {
        cacheKey = key;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Marks each request sent with this tag cancelled and cancels its connection. */
    public static void cancel(Object tag) {
        for (PostRequest<?> r : OUT) {
            // Tags match by identity here, while OkGo's cancelTag compares them with equals.
            if (tag != null && r.tag == tag) {
                r.canceled = true;
                Call c = r.call;
                if (c != null) c.cancel();
            }
        }
    }

    public void execute(AbsCallback<T> callback) {
        OkGo go = OkGo.getInstance();
        HttpParams all = new HttpParams();
        all.put(go.getCommonParams());
        all.put(params);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(url).post(form.build()).tag(tag).build();
        CacheMode mode = cacheMode != null ? cacheMode : go.getCacheMode();
        File cacheFile = mode != CacheMode.FIRST_CACHE_THEN_REQUEST ? null : new File(go.getContext().getCacheDir(),
                "okgo/" + URLEncoder.encode(cacheKey != null ? cacheKey : url, StandardCharsets.UTF_8));
        long cacheTime = go.getCacheTime();
        OkHttpClient client = go.getOkHttpClient();
        int retries = go.getRetryCount();
        Handler main = new Handler(Looper.getMainLooper());
        OUT.add(this);
        EXECUTOR.execute(() -> {
            if (cacheFile != null && cacheFile.exists()
                    && (cacheTime < 0 || System.currentTimeMillis() - cacheFile.lastModified() <= cacheTime)) {
                try {
                    okhttp3.Response stored = new okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, Files.readAllBytes(cacheFile.toPath()))).build();
                    Response<T> cached = new Response<>(callback.convertResponse(stored), null, stored);
                    main.post(() -> {
                        if (!canceled) callback.onCacheSuccess(cached);
                    });
                } catch (Throwable unreadable) {
                    Log.w("OkGo", "stored body skipped: " + unreadable);
                }
            }
            okhttp3.Response raw = null;
            Response<T> answer;
            try {
                raw = send(client, request, retries);
                byte[] bytes;
                MediaType type;
                try (ResponseBody body = raw.body()) {
                    bytes = body.bytes();
                    type = body.contentType();
                }
                // Any status outside 200–299 becomes onError in this stub, whereas OkGo reports
                // only 404 and 5xx as errors and hands other codes to convertResponse.
                if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                raw = raw.newBuilder().body(ResponseBody.create(type, bytes)).build();
                answer = new Response<>(callback.convertResponse(raw), null, raw);
                if (cacheFile != null && raw.code() == 200) store(cacheFile, bytes);
            } catch (Throwable t) {
                answer = new Response<>(null, t, raw);
            }
            Response<T> done = answer;
            main.post(() -> {
                OUT.remove(this);
                if (canceled) return;
                if (done.getException() == null) callback.onSuccess(done);
                else callback.onError(done);
                callback.onFinish();
            });
        });
    }

    /** Sends the request, again after each failed connection, up to {@code retries} more times. */
    private okhttp3.Response send(OkHttpClient client, Request request, int retries) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                call = client.newCall(request);
                if (canceled) throw new IOException("Canceled");
                return call.execute();
            } catch (IOException e) {
                // Every IOException is retried here, while OkGo retries only after a
                // SocketTimeoutException.
                if (attempt >= retries) throw e;
            }
        }
    }

    private static void store(File file, byte[] bytes) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            Log.w("OkGo", "body not stored: " + e);
        }
    }
}
