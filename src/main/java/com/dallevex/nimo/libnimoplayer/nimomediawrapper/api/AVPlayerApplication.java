/*
 * Configures the underlying live SDK from a builder and keeps the user login in step with it,
 * switching off certain message callbacks when a dynamic config switch allows. init copies the
 * builder's fields into an HYSdkApplication.Builder, initializes that SDK and sets the realtime
 * cache path on HYSDK. updateUserInfo forwards the uid and cookie, then repeats the callback
 * cancelling on the login session.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.internal.UserLoginSessionImpl;
import com.dallevex.wrapper.HYSdkApplication;

public class AVPlayerApplication {
    private static AVPlayerApplication mInstance;

    public static AVPlayerApplication getInstance() {
        if (mInstance == null) {
            synchronized (AVPlayerApplication.class) {
                if (mInstance == null) {
                    mInstance = new AVPlayerApplication();
                }
            }
        }

        return mInstance;
    }

    public void init(Builder builder) {
        // Only context, a non-negative appID and a non-empty appUa are required; appID 0, the
        // Builder default, passes, and the other fields may stay null.
        if (builder == null || builder.context == null || builder.appID < 0 || TextUtils.isEmpty(builder.appUa)) {
            throw new RuntimeException("AVPlayerApplication builder param is null or invalid params!");
        }

        HYSdkApplication.Builder sdkBuilder = new HYSdkApplication.Builder();
        sdkBuilder.context = builder.context;
        sdkBuilder.appId = builder.appID;
        sdkBuilder.appUa = builder.appUa;
        sdkBuilder.appSrc = builder.appSrc;
        sdkBuilder.oversea = builder.oversea;
        sdkBuilder.isEnv = builder.isEnv;
        sdkBuilder.logPath = builder.logPath;
        sdkBuilder.appName = builder.appName;
        sdkBuilder.reportUrl = builder.reportUrl;
        sdkBuilder.configUrl = builder.configUrl;
        sdkBuilder.globalListener = builder.globalListener;

        HYSdkApplication.getInstance().init(sdkBuilder);
        // realTimeCachePath is not part of the SDK builder, so it is set separately on HYSDK,
        // after the SDK is initialized.
        HYSDK.getInstance().setRealtimeCachePath(builder.realTimeCachePath);

        // The switch defaults to 1, so the callbacks are cancelled unless the dynamic config holds
        // another value; the same three message ids are cancelled on both the message handler and
        // the media handler.
        if (DynamicConfigManager.getInstance().getInt("sdk_audio_callback_cancel", 1) == 1) {
            YCLog.info("AVPlayerApplication", "cancelMessageCallback: com.dallevex.sdk.newapi.HYSDK.mMsgHandler");
            YCLog.info("AVPlayerApplication", "cancelMessageCallback: com.dallevex.wrapper.HYSdkApplication#mMediaHandler");
            HYSdkApplication.getInstance().cancelMsgHandlerCallback(216, true);
            HYSdkApplication.getInstance().cancelMsgHandlerCallback(806, true);
            HYSdkApplication.getInstance().cancelMsgHandlerCallback(204, true);
            HYSdkApplication.getInstance().cancelMediaHandlerCallback(216, true);
            HYSdkApplication.getInstance().cancelMediaHandlerCallback(806, true);
            HYSdkApplication.getInstance().cancelMediaHandlerCallback(204, true);
        }
    }


    /**
     * synchronized so that concurrent calls cannot interleave one user's session update with
     * another call's cancelling.
     */
    public synchronized void updateUserInfo(long lUid, String cookie) {
        HYSdkApplication.getInstance().updateUserInfo(lUid, cookie);

        // Same switch as in init. When it is on and the SDK has a login session, the three ids are
        // cancelled on that session; the cast requires the session to be a UserLoginSessionImpl.
        if (DynamicConfigManager.getInstance().getInt("sdk_audio_callback_cancel", 1) == 1) {
            YCLog.info("", "cancelMessageCallback: UserLoginSessionImpl");
            //更新完userloginsession 再取消掉
            if (HYSdkApplication.getInstance().getUserLoginSession() != null) {
                ((UserLoginSessionImpl) HYSdkApplication.getInstance().getUserLoginSession()).cancelMessageCallback(216, true);
                ((UserLoginSessionImpl) HYSdkApplication.getInstance().getUserLoginSession()).cancelMessageCallback(806, true);
                ((UserLoginSessionImpl) HYSdkApplication.getInstance().getUserLoginSession()).cancelMessageCallback(204, true);
            }
        }

    }

    /**
     * Fluent holder whose package-private fields init reads directly. Defaults are appID 0,
     * oversea true and isEnv false, and reference fields stay null until set.
     */
    public static class Builder {

        String appUa;
        String appSrc;
        int appID;
        boolean oversea = true;
        boolean isEnv = false;
        Context context;
        @Nullable
        String appName;
        @Nullable
        String logPath;
        @Nullable
        String reportUrl;
        @Nullable
        String configUrl;
        @Nullable
        String realTimeCachePath;
        /**
         * Handed to the SDK builder as its global listener; it may be left null.
         */
        HYLiveGlobalListenerAdapter globalListener;

        public Builder appID(@NonNull int appID) {
            this.appID = appID;
            return this;
        }

        public Builder appName(String val) {
            appName = val;
            return this;
        }

        public Builder appSrc(@NonNull String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        public Builder appUa(@NonNull String val) {
            appUa = val;
            return this;
        }

        public Builder configUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder context(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder globalListener(HYLiveGlobalListenerAdapter val) {
            globalListener = val;
            return this;
        }

        public Builder isEnv(@NonNull boolean env) {
            this.isEnv = env;
            return this;
        }

        public Builder logPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        //是否使用海外版
        public Builder oversea(@NonNull boolean oversea) {
            this.oversea = oversea;
            return this;
        }

        /**
         * Stored for init, which passes it to HYSDK rather than to the SDK builder.
         */
        public Builder realTimeCachePath(String realTimeCachePath) {
            this.realTimeCachePath = realTimeCachePath;
            return this;
        }

        public Builder reportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }
    }
}
