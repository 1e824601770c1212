// Stand-in for OkGo's SPCookieStore (com.lzy.okgo, not served by any registry): cookies per host kept in
// SharedPreferences, so they outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    /** A new cookie replaces the stored one of the same name, domain and path; expired ones are dropped. */
    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = stored(url);
        for (Cookie c : cookies) {
            kept.removeIf(old -> old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path()));
            if (c.expiresAt() > System.currentTimeMillis()) kept.add(c);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie c : kept) text.append(c).append('\n');
        prefs.edit().putString(url.host(), text.toString()).apply();
    }

    /** The stored cookies that match the URL. */
    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = stored(url);
        cookies.removeIf(c -> !c.matches(url));
        return cookies;
    }

    /** The unexpired cookies stored for the URL's host. */
    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie c = line.isEmpty() ? null : Cookie.parse(url, line);
            if (c != null && c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
        }
        return cookies;
    }
}
