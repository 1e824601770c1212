package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.login.LoginBean;

/**
 * The logged-in user's id and profile, and plain string settings, in SharedPreferences. The profile
 * is read once and handed out as one object until setMyInfo replaces it, so changes made to it hold
 * while the app runs.
 */
public class Shareds {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_MY_INFO = "my_info";
    private static final Shareds INSTANCE = new Shareds();
    private SharedPreferences sp;
    private LoginBean.UserInfoBean myInfo;

    public static Shareds getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        sp = context.getSharedPreferences("moyu_shareds", Context.MODE_PRIVATE);
        myInfo = null;
    }

    /**
     * 0 when no user is logged in.
     */
    public int getUserId() {
        return sp.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt(KEY_USER_ID, userId).apply();
    }

    /**
     * The stored profile, or null when none is stored.
     */
    public LoginBean.UserInfoBean getMyInfo() {
        if (myInfo == null) {
            myInfo = new Gson().fromJson(sp.getString(KEY_MY_INFO, "null"), LoginBean.UserInfoBean.class);
        }
        return myInfo;
    }

    public void setMyInfo(LoginBean.UserInfoBean info) {
        myInfo = info;
        sp.edit().putString(KEY_MY_INFO, new Gson().toJson(info)).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
