/*
 * Single process-wide holder for the media session. The static initSdk configures the underlying
 * SDK once from the app context, the version and a global listener. startSession then builds an
 * SDKHelper from the config and the local user info. Listener registration and release act on
 * whichever helper startSession created last, and they do nothing while no helper exists, so
 * initSdk and startSession must come first.
 */
package com.dallevex.nimogameassist.agora.manager;

import android.content.Context;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.SDKConfig;
import com.dallevex.nimogameassist.agora.listenerEntity.SimpleAgoraEvent;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.wrapper.HYSdkApplication;

/**
 * Media统一管理类
 */
public class MediaSDKManager {

    private static MediaSDKManager instance = null;
    private static final int ENV_TEST_ID = 80;
    private static final int ENV_PROD_ID = 81;
    /**
     * Built once when the class loads, from the app version name, so it keeps the version that was
     * current at that moment.
     */
    private static final String clientIdentifier = "adr_anchor&" + SystemUtil.getVersionName() + "&GooglePlay";

    private SDKHelper sdkHelper;

    public static MediaSDKManager getInstance() {
        if (instance == null) {
            synchronized (MediaSDKManager.class) {
                if (instance == null) {
                    instance = new MediaSDKManager();
                }
            }
        }
        return instance;
    }

    private MediaSDKManager() {

    }

    /**
     * Each call replaces the held helper with a new one, and listeners added through
     * addEventListener belong to the helper that was current when they were added.
     */
    public SDKHelper startSession(SDKConfig config, LocalUserInfoParam userInfoParam) {
        sdkHelper = new SDKHelper(userInfoParam);
        sdkHelper.initAgora(config);
        return sdkHelper;
    }

    public void addEventListener(SimpleAgoraEvent event) {
        if (sdkHelper != null) {
            sdkHelper.addAgoraEvent(event);
        }
    }

    public void removeEventListener(SimpleAgoraEvent event) {
        if (sdkHelper != null) {
            sdkHelper.removeAgoraEvent(event);
        }
    }

    public SDKHelper getSdkHelper() {
        return sdkHelper;
    }

    /**
     * 初始化SDK需要的资源
     * @param context
     */
    public static void initSdk(Context context,String appVersion, HYLiveGlobalListenerAdapter listenerAdapter) {
        HYSdkApplication.Builder builder = new HYSdkApplication.Builder();
        // The QA channel flag picks both the test environment id and the test-env switch, so the
        // two always agree.
        builder.setEnvId(SystemUtil.isQaChannel() ? ENV_TEST_ID : ENV_PROD_ID);
        builder.setClientIdentifier(clientIdentifier);
        builder.setEnabled(true);
        builder.setTestEnv(SystemUtil.isQaChannel());
        builder.setContext(context);
        builder.setAppVersion(appVersion);
        builder.setLogPath(LogManager.getLog(10).getLogPath());
        builder.setAppName("nimo");
        builder.setStatUrl("https://stat.example");
        builder.setConfigUrl("https://config.example/");
        builder.setGlobalListener(listenerAdapter);
        HYSdkApplication.getInstance().init(builder);
    }

    /**
     * 释放SDK资源
     */
    public void release() {
        // Clearing the field after destroy makes later add, remove and getSdkHelper calls see no
        // session.
        if (sdkHelper != null) {
            sdkHelper.destroy();
            sdkHelper = null;
        }
    }

    /**
     * Adds the sign-extended low 32 bits to the high 32 bits, and the sum wraps on int overflow;
     * for 0x0000000500000003 the parts are 3 and 5, which gives 8.
     */
    public int hashLong(long target) {
        return (int) (target << 32 >> 32) + (int) (target >> 32);
    }
}
