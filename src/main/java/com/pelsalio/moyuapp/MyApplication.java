/*
 * Application subclass that, on process start, sets up the database, preferences, foreground
 * tracking, several third-party SDKs and the OkGo HTTP client, but only in the process whose name
 * equals the package name. Heavier SDKs (identity verification, crash reporting, one-key login,
 * Umeng analytics, Rong IM, the faceunity camera pipeline and OpenInstall) are deferred to
 * initSDK. initSDK runs at startup only when a stored user id is non-zero, and
 * ApiEndpoints.isSdkInit makes any later call do nothing. The instance is kept in a static field
 * set in onCreate, and several init methods reach it through getInstance, so that field must be
 * set before they run. Common HTTP parameters are added in layers: base params in initOkGo, then
 * device params and a channel param in initInstallParams.
 */
package com.pelsalio.moyuapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.security.realidentity.RPVerify;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.pelsalio.moyuapp.bean.message.ClickHtmlBean;
import com.pelsalio.moyuapp.bean.message.CustomCardBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftReceiveBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomSystemBean;
import com.pelsalio.moyuapp.bean.message.CustomTellHintBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoHintBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.bean.message.NoticeBean;
import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.bean.message.PushMessage;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.bean.message.SysNoMoneyBean;
import com.pelsalio.moyuapp.bean.message.SystemHeartBean;
import com.pelsalio.moyuapp.bean.message.SystemIdentifyBean;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.db.DbManager;
import com.pelsalio.moyuapp.manager.CallStateChecker;
import com.pelsalio.moyuapp.rtc.preprocess.VideoPreprocessor;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.Foreground;
import com.pelsalio.moyuapp.utils.PhoneUtil;
import com.pelsalio.moyuapp.utils.ProcessUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import f.k.a.a.i_2;

import io.agora.capture.video.camera.CameraVideoManager;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static int counter = 0;
    /**
     * Assigned at the start of onCreate. getInstance returns null before that.
     */
    private static MyApplication instance;
    private NoticeBean noticeBean;
    /**
     * Only assigned by initFU. It stays null if initFU is never called or throws, so
     * videoManager() may return null.
     */
    private CameraVideoManager cameraManager;

    //设置安装渠道及公共参数
    private void initInstallParams() {
        //安装参数的捕获
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData installData) {
                String channelCode = installData.getChannel();//通道编码
                String bindData = installData.getData();//动态参数
                // The callback adds a "channel" param in either branch: the channel reported with
                // the install data when it is non-empty, otherwise ApiEndpoints.channel, which
                // loadChannel may already have replaced.
                HttpParams params = new HttpParams();

                if (!TextUtils.isEmpty(channelCode)) {
                    params.put("channel", channelCode);
                    OkGo.getInstance().addCommonParams(params);
                } else {
                    params.put("channel", ApiEndpoints.channel);
                    OkGo.getInstance().addCommonParams(params);
                }
                f.m.b.a.d("onWakeUp -->> ", " channelCode = " + channelCode + "  ,bindData = " + bindData);
            }
        });


        //统一添加公共参数
        HttpParams deviceParams = new HttpParams();
        // The device params are added right away and do not wait for the install callback above.
        // getIMEI is passed getInstance(), so this must run after onCreate has set instance.
        deviceParams.put("cid", PhoneUtil.getIMEI(MyApplication.getInstance()));//设备唯一标识
        deviceParams.put("sys_version", PhoneUtil.getSystemVersion());//系统版本号
        deviceParams.put("device", Build.MODEL);//机型

        OkGo.getInstance().addCommonParams(deviceParams);
    }

    /**
     * 创建HTTP日志调试
     */
    private Interceptor createHttpLogger() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("okhttp");
        // With print level NONE the interceptor is installed but prints nothing. A different level
        // is needed to see request logs.
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        httpLoggingInterceptor.setColorLevel(Level.INFO);

        return httpLoggingInterceptor;
    }

    private void initRealIdentity() {
        try {
            // Errors are caught and passed to f.m.b.a.d, so the steps after this one in initSDK
            // still run.
            RPVerify.init(instance);
        } catch (Exception exception) {
            f.m.b.a.d(" 阿里云 Exception = " + exception.getMessage());
        }
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports are tagged with the app version name and the package name read from the
        // application context.
        strategy.setAppVersion(AppUtil.getVersionNameNV(getApplicationContext()));
        strategy.setAppPackageName(getApplicationContext().getPackageName());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void loadChannel() {
        // ApiEndpoints.channel is overwritten only when a non-null value comes back, otherwise its
        // default stays. initSDK calls this first, so the later fallback in initInstallParams sees
        // the loaded value.
        if (i_2.getChannel(instance) != null) {
            ApiEndpoints.channel = i_2.getChannel(instance);
        }
    }

    //初始化融云
    private void initRongCloud() {
        f.m.b.a.d("  融云 初始化 -->> ");
        //初始化推送推送
        RongPushClient.setPushConfig(new PushConfig.Builder()
                //推送,小米 push AppID
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                //魅族 push AppID
                .enableMeiZuPush("YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY")
                //华为push
                .enableHWPush(true)
                //vivo push
                .enableVivoPush(true)
                //Oppo push
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .build());

        // The push config is set before the client is initialised with the app key from
        // ApiEndpoints.
        RongIMClient.init(getInstance(), ApiEndpoints.rongAppKey);

        //注册自定义消息
        try {
            // All registrations share one try block. If one throws, the types listed after it are
            // not registered and the error is only logged.
            RongIMClient.registerMessageType(CustomGiftBean.class);
            RongIMClient.registerMessageType(CustomSystemBean.class);
            RongIMClient.registerMessageType(CustomGiftReceiveBean.class);
            RongIMClient.registerMessageType(CustomImageBean.class);
            RongIMClient.registerMessageType(CustomVideoMessageContent.class);
            RongIMClient.registerMessageType(CustomTellHintBean.class);
            RongIMClient.registerMessageType(CustomVideoHintBean.class);
            RongIMClient.registerMessageType(OfficialMessageBean.class);
            RongIMClient.registerMessageType(PushMessage.class);
            RongIMClient.registerMessageType(SvgaMessage.class);
            RongIMClient.registerMessageType(CustomCardBean.class);
            RongIMClient.registerMessageType(SystemHeartBean.class);
            RongIMClient.registerMessageType(SystemIdentifyBean.class);
            RongIMClient.registerMessageType(SysNoMoneyBean.class);
            RongIMClient.registerMessageType(ClickHtmlBean.class);
        } catch (Exception e) {
            Log.e("MyApplication", Log.getStackTraceString(e));
        }
    }

    //初始化第三方SDK
    private void initThirdPartySdks() {

        // Only preInit runs at startup. The full UMConfigure.init waits for initUmSDK, which needs
        // a logged-in user via initSDK.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");//友盟App Id
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");  // 微信appId
        PlatformConfig.setWXFileProvider("com.agst.dengliao.fileprovider");  // 微信：注意替换自己的包名和授权
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.agst.dengliao.fileprovider");  // QQ：注意替换自己的包名和授权

        // Every registration callback below is empty, so the push result codes and register id are
        // ignored.
        HeytapPushManager.init(this, true);

        //注册推送服务，传入oppo 的 app key app secret
        HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
            @Override
            public void onRegister(int code, String registerId) {

            }

            @Override
            public void onUnRegister(int code) {

            }

            @Override
            public void onGetPushStatus(int code, int status) {

            }

            @Override
            public void onGetNotificationStatus(int code, int status) {

            }

            @Override
            public void onSetPushTime(int code, String result) {

            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void reInitApp() {
        Intent intent = new Intent(MyApplication.getInstance(), SplashActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // removes the existing task, so SplashActivity starts with a fresh back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate and its process check, so the emoji provider
        // is installed in every process of the app.
        EmojiManager.install(new IosEmojiProvider());
    }

    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void initFU() {
        try {
            // Both steps share one try block. If setup throws, cameraManager is not assigned.
            com.faceunity.nama.b.getInstance().setup(this);
            cameraManager = new CameraVideoManager(this,
                    new VideoPreprocessor(this));
            f.m.b.a.d(" 美颜初始化成功 -->> ");
        } catch (Exception exception) {
            f.m.b.a.d(" Exception =  " + exception.toString());
        }
    }

    public void initJiYan() {
        // The flag is set before init is attempted, so an exception still leaves it true and later
        // calls will not retry.
        if (ApiEndpoints.isJiYanInit) return;

        try {
            ApiEndpoints.isJiYanInit = true;
            OneKeyLoginManager.getInstance().setDebug(true);
            OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    f.m.b.a.d("initJiYan -->> ", "code=" + code + "  result=" + result);
                    // Phone info is requested only when the init callback reports code 1022. Its
                    // result is only passed to f.m.b.a.e.
                    if (code == 1022) {
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                                f.m.b.a.e("initJiYan -->>", "code2=" + code + "  result2=" + result);
                            }
                        });
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * OkGo网络框架配置
     */
    public void initOkGo() {
        //添加公共请求参数
        HttpParams baseParams = new HttpParams();
        // These base params are registered first. Device and channel params are added on top of
        // them later by initInstallParams.
        baseParams.put("appid", 102);
        baseParams.put("platform", 2);
        baseParams.put("version", "2.0.0");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(createHttpLogger());
        // 5 * 12000 = 60000 ms, so read, write and connect each time out after 60 seconds.
        builder.readTimeout(5 * 12000, TimeUnit.MILLISECONDS);  // 读取超时
        builder.writeTimeout(5 * 12000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5 * 12000, TimeUnit.MILLISECONDS);  // 连接超时
        // Cookies go to SPCookieStore, which keeps them in SharedPreferences, so they persist
        // across app restarts.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // NO_PROXY makes the client ignore any system proxy settings.
        builder.proxy(Proxy.NO_PROXY);

        OkGo.getInstance()
                .init(this)                                //初始化
                .setOkHttpClient(builder.build())             //设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)                //全局统一缓存模式，不使用缓存
                .setCacheTime(-1)       //全局统一缓存时间
                .setRetryCount(3)                        //全局统一超时重连次数
                .addCommonParams(baseParams);            //全局公共参数
    }

    //初始化OpenInstall
    public void initOpenInstall() {
        f.m.b.a.d(" initOpenInstall ");
        OpenInstall.init(this);
    }

    // 融云客户端
    public void initRongClient() {
        f.m.b.a.d(" initRongClient -->> ");
        // Rong IM is set up first, then the call-state proxy and the camera pipeline.
        // OpenInstall.init runs before initInstallParams calls OpenInstall.getInstall.
        initRongCloud();
        CallStateChecker.getInstance().initAgoraProxy();

        initFU();
        initOpenInstall();
        initInstallParams();
    }

    public void initSDK() {
        f.m.b.a.d(" initSDK  =  " + ApiEndpoints.isSdkInit);
        if (ApiEndpoints.isSdkInit) {
            return;
        }
        // The flag is set before the steps run, so a repeated call returns early even if a step
        // below fails.
        ApiEndpoints.isSdkInit = true;
        // The order matters: loadChannel runs first so ApiEndpoints.channel is in place before
        // initRongClient reaches initInstallParams.
        loadChannel();
        initRealIdentity();
        initCrashReport();
        initJiYan();
        initUmSDK();
        initRongClient();
    }

    public void initUmSDK() {
        // ApiEndpoints.isUmInit guards this method, so it can be called both from initSDK and
        // directly without initialising twice.
        if (!ApiEndpoints.isUmInit) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            UMConfigure.init(MyApplication.getInstance(),
                    "YOUR_UMENG_APP_KEY",
                    i_2.getChannel(MyApplication.getInstance()), UMConfigure.DEVICE_TYPE_PHONE,
                    "");

            ApiEndpoints.isUmInit = true;

            f.m.b.a.d(" isInitUmSDK = ");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The process name is compared with the package name, and only the main process runs the
        // setup below. Any other process of the app gets only the static instance and the emoji
        // install.
        String processName = ProcessUtil.getCurrentProcessName(this);
        f.m.b.a.d(" processName = " + processName);
        if (TextUtils.equals(processName, this.getPackageName())) {
            //数据库初始化
            DbManager.getInstance().init(instance);
            //shared_preferences 初始化
            Shareds.getInstance().initContext(instance);
            SharedsOtherInfo.getInstance().initContext(instance);

            Foreground.init(this);

            //初始化第三方sdk
            initThirdPartySdks();
            //网络请求框架初始化
            initOkGo();

            //是登录状态就需要初始化融云 音视频等重要sdk
            if (Shareds.getInstance().getUserId() != 0) {
                initSDK();
            }
        }
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    public CameraVideoManager videoManager() {
        return cameraManager;
    }
}
