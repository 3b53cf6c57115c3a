/*
 * Connects a host app to the video editing module and launches its screens. init runs once per
 * process, guarded by initialized. In order, it sets up config storage, app values, logging, HTTP,
 * permissions, BaseApi registrations, the image loader, login callbacks, the thread pool,
 * services, login state and monitoring. start must come after init, because initVideoSdk reads the
 * login API that init stores. start then copies its parameters into VideoProperties and opens
 * video selection. release and finishWithResult tear down the pool, cached bitmaps and video
 * service but leave initialized set, so a later init returns at once.
 */
package com.dallevex.live.videoeditsdk.simple;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.auk.http.HttpClient;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.VideoStartActivity;
import com.duowan.live.anchor.uploadvideo.activity.VideoEditActivity;
import com.duowan.live.anchor.uploadvideo.api.IVideoEditService;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.monitor.ActivityMonitor;
import com.duowan.live.anchor.uploadvideo.monitor.VideoSdkMonitorCenter;
import com.duowan.live.anchor.uploadvideo.service.VideoEditService;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.monitor.jce.UserId;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.component.user.UserProperties;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.module.UserService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.dallevex.live.sdk.videoedit.api.IReleaseApi;
import com.dallevex.live.sdk.videoedit.api.IReportCustomErrorApi;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.service.ServiceHelper;
import com.dallevex.live.ui.ToastImpl;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.live.utils.image.ImageLoaderProxy;
import com.dallevex.live.videoeditsdk.simple.log.LoggerAdapter;
import com.dallevex.live.videoeditsdk.simple.report.ReportAdapter;
import com.dallevex.permissions.AndPermissions;

/**
 * 视频编辑SDK类
 */
public abstract class HYSVideoEditSdk {

    /**
     * SDK_VERSION and CLIENT_VERSION are folded into INFO, which init logs; CLIENT_VERSION is also
     * given to WupHelper by both init and start.
     */
    private static final String SDK_VERSION = "2.1.30-nimo-sdk-32-16kb-2";
    private static final String CLIENT_VERSION = "4.15.2";
    private static final String INFO = "SDK_VERSION:" + SDK_VERSION + ", SDK_VERSION_CODE:1572, CLIENT_VERSION:" + CLIENT_VERSION;
    /**
     * Business type key, used both for the report adapter in initBaseApi and for
     * BaseApi.setBusiType on every start.
     */
    private static final String BUSI_TYPE = "video_edit_sdk";
    /**
     * APM_APP_NAME and BUILD_NUMBER, together with SDK_VERSION, identify this module to the
     * monitor center in initMonitor.
     */
    private static final String APM_APP_NAME = "video_editor";
    private static final String BUILD_NUMBER = "1.3.85-dev14-nimo2";

    /**
     * Stored by init and read again by initVideoSdk on every start; it is null until init runs.
     */
    private static ILiveSdkLoginApi loginApi;
    public static Application application;
    /**
     * Set before any init work and never cleared, not even by release.
     */
    private static boolean initialized = false;

    public static void start(Activity activity, HYSVideoEditStartParam startParam) {
        // Runs first so the thread pool and login state are restored even after an earlier release
        // stopped the pool.
        initVideoSdk(false);

        // Start parameters are copied field by field into static VideoProperties; by default
        // enabledA and enabledB are true, enabledD is false, and a timeout of 300000 ms becomes
        // maxDuration.
        VideoProperties.flagFive = startParam.enabledA;
        VideoProperties.flagSix = startParam.enabledB;
        VideoProperties.pluginClass = startParam.activityClass;
        VideoProperties.flagFour = startParam.enabledD;
        VideoProperties.maxDuration = startParam.timeout;
        VideoStartActivity.goSelectVideo(activity, 15);
    }

    public static void init(HYSVideoEditSdkParam param) {
        // The flag is set before the remaining steps, so if one of them throws, later calls still
        // return here and never retry.
        if (initialized) {
            return;
        }
        initialized = true;
        // The host logger is called directly until L is redirected further down, so param.logger
        // must not be null.
        param.logger.info("VideoEditSdk", "init start " + INFO);
        long t0 = System.currentTimeMillis();
        application = param.application;
        // The value given to Builder.setMaxFileSize is held in userId and becomes the file size
        // limit here.
        VideoProperties.fileSizeLimit = param.userId;
        // Config is set up first and dereferences param.application, so the Builder must receive a
        // non-null application.
        initConfig(param);
        ArkValue.init(param.application);
        param.logger.info("VideoEditSdk", "VideoEditSdk init param.application ArkValue.getVersionCode:" + ArkValue.versionCode());
        param.logger.info("VideoEditSdk", "VideoEditSdk init param.application ArkValue.channelName:" + ArkValue.channelName());
        param.logger.info("VideoEditSdk", "VideoEditSdk init param.application ArkValue.sPackageName:" + ArkValue.sPackageName);
        // Host values override what ArkValue.init read; channelName is "channel" unless changed.
        ArkValue.setDebuggable(param.debuggable);
        ArkValue.setChannelName(param.channelName);
        WupHelper.setClientVersion(CLIENT_VERSION);
        // From here on, L messages go through LoggerAdapter to the host logger, including the
        // timing line at the end.
        L.setLogger(new LoggerAdapter(param.logger));
        HttpClient.init(param.application);
        AndPermissions.init(param.application);
        // Registers the host login API in BaseApi; the login callbacks installed next look it up
        // there on every call.
        initBaseApi(param);
        initImageLoader(param);
        initLoginCallback();
        ThreadPoolUtil.INSTANCE.init();
        // notifyIcon stays -1 unless set, because the Builder has no setter for it.
        initServices(param.notifyIcon);
        // Must be non-null before initLoginState runs; if its getTokenInfo returns null, the user
        // is not marked as logged in.
        loginApi = param.loginApi;
        initLoginState(loginApi);
        initMonitor(param);
        // The same default avatar drawable fills both default image slots.
        ImageBind.setDefaultImages(R.drawable.hyzs_base_presenter_avatar_default, R.drawable.hyzs_base_presenter_avatar_default);
        VideoConstant.editMode = R.drawable.ve_selector_video_crop_free_en;
        VideoConstant.enableVideoEdit = true;
        L.info("VideoEditSdk", "init end initTime = " + (System.currentTimeMillis() - t0));
    }

    /**
     * 初始化基础Api
     */
    private static void initBaseApi(HYSVideoEditSdkParam param) {
        // Gives BaseApi a source for the user id and an error logger, both as method references.
        BaseApi.init(UserApi::getUserId, L::error);
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        BaseApi.setApi(ILiveSdkLoginApi.class, param.loginApi);
        BaseApi.setToastFactory(ToastImpl::new);
        BaseApi.setApi(IReportCustomErrorApi.class, param.errorReportApi);
        BaseApi.setBussiReportApi(BUSI_TYPE, new ReportAdapter(param.reportApi));
        // Any code that calls IReleaseApi through BaseApi runs releaseImages, which stops the pool
        // and recycles bitmaps but, unlike release, leaves the video service running.
        BaseApi.setApi(IReleaseApi.class, HYSVideoEditSdk::releaseImages);
    }

    /**
     * 初始化登录回调
     */
    private static void initLoginCallback() {
        // Each callback fetches ILiveSdkLoginApi from BaseApi when it is called and falls back if
        // none is registered: getBusinessUrl returns url, getLgnJumpUrl returns fallback, the H5
        // getters return an empty string, isHyUdbLoging returns false and getTokenInfo returns an
        // empty TokenInfo.
        LoginApi.init(new LoginApi.ILoginCallback() {
            @Override
            public String getBusinessUrl(String url, String source, String fallback, String extra) {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                return liveSdkLoginApi != null ?
                        liveSdkLoginApi.getBusinessUrl(url, source, fallback, extra) : url;
            }

            @Override
            public String getLgnJumpUrl(String url, String source, String fallback, String extra) {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                return liveSdkLoginApi != null ?
                        liveSdkLoginApi.getLgnJumpUrl(url, source, fallback, extra) : fallback;
            }

            @Override
            public String getH5Info() {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                return liveSdkLoginApi != null ? liveSdkLoginApi.getH5Info() : "";
            }

            @Override
            public String getH5InfoEx() {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                return liveSdkLoginApi != null ? liveSdkLoginApi.getH5InfoEx() : "";
            }

            // The six Hy and script identity getters return null whatever the host API is.
            @Override
            public String getHyAppId() {
                return null;
            }

            @Override
            public String getHyChannel() {
                return null;
            }

            @Override
            public String getHyClientType() {
                return null;
            }

            @Override
            public String getHyAppKey() {
                return null;
            }

            @Override
            public String getHyHuYaUA() {
                return null;
            }

            @Override
            public String getScriptAppId() {
                return null;
            }

            @Override
            public boolean isHyUdbLoging() {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                return liveSdkLoginApi != null ? liveSdkLoginApi.isHyUdbLoging() : false;
            }

            @Override
            public int getHyUdbByPass() {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                // The bypass value is read only when the host reports a login; otherwise 0 is
                // returned.
                if (liveSdkLoginApi != null && liveSdkLoginApi.isLogin()) {
                    return liveSdkLoginApi.getHyUdbByPass();
                }
                return 0;
            }

            @Override
            public TokenInfo getTokenInfo() {
                ILiveSdkLoginApi liveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                return liveSdkLoginApi != null ?
                        liveSdkLoginApi.getTokenInfo() : new TokenInfo();
            }
        });
    }

    /**
     * 初始化登录状态
     */
    private static void initLoginState(ILiveSdkLoginApi loginApi) {
        // Marks the host's user as logged in when token info is available. The previous uid is
        // read before it is overwritten, so UidChanged carries both old and new. Both events fire
        // on every start, even when the uid is unchanged.
        if (loginApi.getTokenInfo() == null) {
            // Returning here leaves LoginProperties unchanged and sends no events.
            L.error("initLoginState tokenInfo ==  null");
            return;
        }
        // getTokenInfo is called a second time, so the host must keep returning non-null between
        // the two calls.
        final long uid = loginApi.getTokenInfo().getUid();
        final long lastUid = LoginProperties.uid.get();
        LoginProperties.uid.set(uid);
        LoginProperties.lastLoginUid.set(uid);
        LoginProperties.loginState.set(LoginProperties.LoginState.LoggedIn);
        LoginProperties.passport.set(loginApi.getUserId());
        // Events fire only after every property is written, so listeners that read LoginProperties
        // see the new uid; LoginSuccess carries whatever loginInfo holds at that moment.
        ArkUtils.call(new LoginEvent.LoginSuccess(LoginProperties.loginInfo.get(), uid));
        ArkUtils.call(new LoginEvent.UidChanged(lastUid, uid));
    }

    /**
     * 初始化监控层
     *
     * @param param 初始化参数
     */
    private static void initMonitor(HYSVideoEditSdkParam param) {
        // Monitoring is skipped entirely when there is no application.
        if (param.application == null) {
            return;
        }
        // A supplier is passed rather than a fixed id, so the user id is built only when the
        // monitor asks for it.
        VideoSdkMonitorCenter.getInstance().init(APM_APP_NAME
                        , param.application
                        , () -> buildApmUserId()
                        , SDK_VERSION
                        , BUILD_NUMBER);
        ActivityMonitor.getInstance().register(param.application, null);
    }

    /**
     * Copies the uid, guid, token and UA from the user API's id type into the monitor's UserId;
     * other fields keep their constructor defaults.
     */
    private static UserId buildApmUserId() {
        com.duowan.HUYA.UserId nativeId = UserApi.getApmUserId();
        UserId hyId = new UserId();
        hyId.lUid = nativeId.lUid;
        hyId.sGuid = nativeId.sGuid;
        hyId.sToken = nativeId.sToken;
        hyId.sHuYaUA = nativeId.sHuYaUA;
        return hyId;
    }

    /**
     * 初始化服务信息
     *
     * @param notifyIcon 通知图标
     */
    private static void initServices(int notifyIcon) {
        // 注册视频编辑服务
        ServiceHelper.register(IVideoEditService.class, VideoEditService.class);
        // 注册用户服务
        ServiceHelper.register(IUserService.class, UserService.class);
        // Relies on the registration just above; the instance it returns is used directly.
        IVideoEditService videoEditService = (IVideoEditService) ServiceCenter.getInstance().getService(IVideoEditService.class);
        videoEditService.initVideo();
        videoEditService.setEnableEditAnimSticker(true);
        videoEditService.setNotifyIcon(notifyIcon);
    }

    private static void initConfig(HYSVideoEditSdkParam param) {
        // A config store supplied by the host takes precedence; otherwise each named config maps
        // to a private SharedPreferences file of that name.
        if (param.configApi != null) {
            L.info("VideoEditSdk", "VideoEditSdk init initSp param.mmkvConfig!=null");
            Config.init(param.application.getApplicationContext(), param.configApi);
        } else {
            Config.init(param.application.getApplicationContext(),
                        (context, name) -> getSharedPreferences(context, name));
        }
    }

    private static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void initImageLoader(HYSVideoEditSdkParam param) {
        // The loader is set before init, which then receives the application.
        ImageLoaderProxy.getInstance().setImageLoader(param.imageLoader);
        ImageLoaderProxy.getInstance().init(param.application);
    }

    /**
     * Stops the thread pool, recycles and clears both cached bitmaps, then releases the video SDK
     * if the edit service is registered.
     */
    public static void  release() {
        ThreadPoolUtil.INSTANCE.uninit();
        // Resetting after recycle makes the holder read null, so a second release does not recycle
        // the same bitmap again.
        if (UserProperties.primaryBitmap.get() != null) {
            ((Bitmap) UserProperties.primaryBitmap.get()).recycle();
            UserProperties.primaryBitmap.reset();
        }
        if (UserProperties.secondaryBitmap.get() != null) {
            ((Bitmap) UserProperties.secondaryBitmap.get()).recycle();
            UserProperties.secondaryBitmap.reset();
        }
        IVideoEditService videoEditService = (IVideoEditService) ServiceCenter.getInstance().getService(IVideoEditService.class);
        if (videoEditService != null) {
            videoEditService.releaseVideoSdk();
        }
    }

    /**
     * Performs the same pool and bitmap teardown as release without touching the video service;
     * BaseApi exposes it as IReleaseApi.
     */
    private static void releaseImages() {
        ThreadPoolUtil.INSTANCE.uninit();
        if (UserProperties.primaryBitmap.get() != null) {
            ((Bitmap) UserProperties.primaryBitmap.get()).recycle();
            UserProperties.primaryBitmap.reset();
        }
        if (UserProperties.secondaryBitmap.get() != null) {
            ((Bitmap) UserProperties.secondaryBitmap.get()).recycle();
            UserProperties.secondaryBitmap.reset();
        }
    }

    /**
     * 直接启动剪切页面
     * @param activity 启动剪切的Activity
     */
    public static void startCrop(Activity activity) {
        CropFromInfo cropFromInfo = new CropFromInfo();
        // The come-from code and the request code 104 are fixed; the caller's onActivityResult
        // receives 104.
        cropFromInfo.setComeFrom(16);
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("crop_from_info", cropFromInfo);
        activity.startActivityForResult(intent, 104);
    }

    /**
     * Called from start with isWup false. It re-initializes the pool, WUP client version, business
     * type and login state, then initializes the video SDK if the service exists.
     */
    private static void initVideoSdk(boolean isWup) {
        ThreadPoolUtil.INSTANCE.init();
        WupHelper.setClientVersion(CLIENT_VERSION);
        BaseApi.setBusiType(BUSI_TYPE);
        initLoginState(loginApi);
        IVideoEditService videoEditService = (IVideoEditService) ServiceCenter.getInstance().getService(IVideoEditService.class);
        if (videoEditService != null) {
            videoEditService.initVideoSDK(isWup);
        }
    }

    public static void finishWithResult(Activity activity, Intent intent, boolean releaseSdkEnabled) {
        // releaseSdkEnabled is only written into the result intent: release runs whatever its
        // value, and finishing the activity is left to the caller.
        intent.putExtra("videoReleaseResult", releaseSdkEnabled);
        activity.setResult(Activity.RESULT_OK, intent);
        release();
    }
}
