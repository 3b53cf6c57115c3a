/*
 * Holds the host's optional delegates for the mini-app SDK, built through the nested Builder and
 * then read by OAKMiniAppSDK.initialize. The fields are final and package-private, so only code in
 * this package reads them and a built config can't be changed. Any delegate left unset stays null,
 * and initialize skips null delegates instead of installing them.
 */
package com.dallevex.oak.miniapp;

import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

public final class OAKMiniAppConfig {

    /**
     * These fields mirror the builder's one for one. Adding a delegate means adding it here, in
     * the Builder, in this constructor, and in OAKMiniAppSDK.initialize.
     */
    final IAuthUIDelegate authUiDelegate;
    final ILiveInfoDelegate liveInfoDelegate;
    final ILoginDelegate loginDelegate;
    final IMiniAppLogDelegate miniAppLogDelegate;
    final IReportDelegate reportDelegate;
    final IUserIdDelegate userIdDelegate;
    final IHostDelegate hostDelegate;
    final IPushMessageDelegate pushMessageDelegate;
    final IDynamicConfigDelegate dynamicConfigDelegate;

    /**
     * Copies every builder field at build time, so later builder calls don't change a config that
     * is already built.
     */
    private OAKMiniAppConfig(Builder builder) {
        authUiDelegate = builder.authUiDelegate;
        liveInfoDelegate = builder.liveInfoDelegate;
        loginDelegate = builder.loginDelegate;
        miniAppLogDelegate = builder.miniAppLogDelegate;
        reportDelegate = builder.reportDelegate;
        userIdDelegate = builder.userIdDelegate;
        hostDelegate = builder.hostDelegate;
        pushMessageDelegate = builder.pushMessageDelegate;
        dynamicConfigDelegate = builder.dynamicConfigDelegate;
    }

    /**
     * Each setter overwrites the previous value for its delegate and returns the same builder so
     * calls can be chained. Passing null simply leaves that delegate unset.
     */
    public static class Builder {

        IAuthUIDelegate authUiDelegate;
        ILiveInfoDelegate liveInfoDelegate;
        ILoginDelegate loginDelegate;
        IMiniAppLogDelegate miniAppLogDelegate;
        IReportDelegate reportDelegate;
        IUserIdDelegate userIdDelegate;
        IHostDelegate hostDelegate;
        IPushMessageDelegate pushMessageDelegate;
        IDynamicConfigDelegate dynamicConfigDelegate;

        public Builder setAuthUiDelegate(IAuthUIDelegate authUiDelegate) {
            this.authUiDelegate = authUiDelegate;
            return this;
        }

        public Builder setLiveInfoDelegate(ILiveInfoDelegate liveInfoDelegate) {
            this.liveInfoDelegate = liveInfoDelegate;
            return this;
        }

        public Builder setLoginDelegate(ILoginDelegate loginDelegate) {
            this.loginDelegate = loginDelegate;
            return this;
        }

        public Builder setMiniAppLogDelegate(IMiniAppLogDelegate miniAppLogDelegate) {
            this.miniAppLogDelegate = miniAppLogDelegate;
            return this;
        }

        public Builder setReportDelegate(IReportDelegate reportDelegate) {
            this.reportDelegate = reportDelegate;
            return this;
        }

        public Builder setUserIdDelegate(IUserIdDelegate userIdDelegate) {
            this.userIdDelegate = userIdDelegate;
            return this;
        }

        public Builder setHostDelegate(IHostDelegate hostDelegate) {
            this.hostDelegate = hostDelegate;
            return this;
        }

        public Builder setPushMessageDelegate(IPushMessageDelegate pushMessageDelegate) {
            this.pushMessageDelegate = pushMessageDelegate;
            return this;
        }

        public Builder setDynamicConfigDelegate(IDynamicConfigDelegate dynamicConfigDelegate) {
            this.dynamicConfigDelegate = dynamicConfigDelegate;
            return this;
        }

        /**
         * Can be called more than once; each call yields a new config holding the builder's
         * current values.
         */
        public OAKMiniAppConfig build() {
            return new OAKMiniAppConfig(this);
        }
    }
}
