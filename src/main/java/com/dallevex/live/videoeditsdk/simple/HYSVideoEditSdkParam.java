/*
 * Carries the host's setup for HYSVideoEditSdk.init in package-private fields filled by the nested
 * Builder. The Builder constructor sets application and debuggable, and each setter fills one
 * field and returns the Builder for chaining. build returns the same instance rather than a copy,
 * so setters called after build still change it.
 */
package com.dallevex.live.videoeditsdk.simple;

import android.app.Application;

import com.duowan.auk.util.Config;
import com.duowan.live.one.module.report.IDataReportApi;
import com.dallevex.live.sdk.log.ILiveSDKLogger;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.dallevex.live.sdk.videoedit.api.IReportCustomErrorApi;
import com.dallevex.live.utils.image.IImageLoader;

/**
 * 视频编辑SDK初始化参数
 */
public class HYSVideoEditSdkParam {

    Application application;
    IImageLoader imageLoader;
    /**
     * Required, because init calls the logger directly before redirecting L.
     */
    ILiveSDKLogger logger;
    IDataReportApi reportApi;
    IReportCustomErrorApi errorReportApi;
    /**
     * Required by init for login state; its token info supplies the uid.
     */
    ILiveSdkLoginApi loginApi;
    String channelName = "channel";
    boolean debuggable = false;
    boolean enabled = false;
    /**
     * Filled by setMaxFileSize and copied to VideoProperties.fileSizeLimit; 0 unless set.
     */
    long userId = 0;
    int notifyIcon = -1;
    /**
     * When null, init stores config in private SharedPreferences files.
     */
    Config.IConfig configApi;

    public static class Builder {

        HYSVideoEditSdkParam params;

        /**
         * 构造参数类
         * @param application application应用实例
         * @param debuggable 是否Debug模式
         */
        public Builder(Application application, boolean debuggable) {
            params = new HYSVideoEditSdkParam();
            params.application = application;
            params.debuggable = debuggable;
        }

        /**
         * 创建参数
         * @return HYSVideoEditSdkParam
         */
        public HYSVideoEditSdkParam build() {
            return params;
        }

        public Builder setReportApi(IDataReportApi dataReportApi) {
            params.reportApi = dataReportApi;
            return this;
        }

        public Builder setImageLoader(IImageLoader imageLoader) {
            params.imageLoader = imageLoader;
            return this;
        }

        public Builder setLogger(ILiveSDKLogger logger) {
            params.logger = logger;
            return this;
        }

        public Builder setLoginApi(ILiveSdkLoginApi loginApi) {
            params.loginApi = loginApi;
            return this;
        }

        public Builder setMaxFileSize(long userId) {
            params.userId = userId;
            return this;
        }

        public Builder setErrorReportApi(IReportCustomErrorApi errorReportApi) {
            params.errorReportApi = errorReportApi;
            return this;
        }
    }
}
