package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events: an event id with the page it happened on and the name of what was used.
 */
public class UmEvent {
    public static final String PD_DAY_GIFS = "pd_day_gifs";
    public static final String PUSH_DIALOG_NAME = "首页弹窗";
    public static final String PD_DAY_GIFS_NAME = "新手礼包";
    public static final String PAY_BUTTION = "pay_buttion";
    public static final String RECHARGE_ACTIVITY_NAME = "充值页面";
    public static final String PAY_BUTTION_NAME = "确认充值";

    public static void onEventObject(String eventId, String page, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("name", name);
        MobclickAgent.onEventObject(MyApplication.getInstance(), eventId, map);
    }
}
