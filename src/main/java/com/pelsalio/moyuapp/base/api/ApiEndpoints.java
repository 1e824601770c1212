/*
 * Builds each backend URL once, when the class loads, by appending a relative path to HOST, and
 * also holds shared settings and start-up flags that other code reads and sets.
 */
package com.pelsalio.moyuapp.base.api;

/**
 * Every endpoint the app calls, built from one host setting. The host is read from the system
 * property "moyu.api.host" and defaults to the backend on this machine's loopback.
 */
public class ApiEndpoints {
    /**
     * Read only once at class load, so the property must be set before first use; since paths are
     * appended with no leading slash, the value must end in a slash.
     */
    public static final String HOST = System.getProperty("moyu.api.host", "http://127.0.0.1:18765/");

    /**
     * Each URL is fixed at class load; changing the property later leaves all of them unchanged.
     */
    public static final String HOST_BANNER = HOST + "api/home/banner";
    public static final String RANK_LIST = HOST + "api/rank/list";
    public static final String HOST_LIST = HOST + "api/home/host_list";
    public static final String INDEX_POP_DETAIL = HOST + "api/index/pop_detail";
    public static final String REC_LIST = HOST + "api/home/rec_list";
    public static final String WELFARE = HOST + "api/home/welfare";

    public static final String COIN_SUBJECTS = HOST + "api/coin/subjects";
    public static final String MY_ACCOUNT_INFO = HOST + "api/account/info";
    public static final String CREATE_ORDER = HOST + "api/pay/create_order";
    public static final String ALIPAY_CALLBACK = HOST + "api/pay/alipay_callback";

    public static final String COIN_MY_INFO = HOST + "api/coin/my_info";
    public static final String USER_CALL_PERMIT = HOST + "api/user/call_permit";
    public static final String IS_IDENTITY = HOST + "api/identity/is_identity";
    public static final String CHECK_IDENTITY = HOST + "api/identity/check";
    public static final String APPLY_CHECK = HOST + "api/identity/apply_check";
    public static final String NOTICE_NEW = HOST + "api/notice/new";
    public static final String DAY_TASK = HOST + "api/task/day";

    /**
     * Plain mutable statics, shared across the app with no synchronization.
     */
    public static String channel = "official";
    public static String rongAppKey = "YOUR_RONG_APP_KEY";
    /**
     * Start with false.
     */
    public static boolean isSdkInit = false;
    public static boolean isJiYanInit = false;
    public static boolean isUmInit = false;
}
