package com.pelsalio.moyuapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL into an ImageView: fetched and decoded off the main thread, set on it. An
 * empty URL or a failed load leaves what the view shows.
 */
public class ImageLoadeUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                f.m.b.a.e("loadImage", url + " : " + e);
            }
            if (bitmap != null) {
                Bitmap loaded = bitmap;
                MAIN.post(() -> imageView.setImageBitmap(loaded));
            }
        });
    }
}
