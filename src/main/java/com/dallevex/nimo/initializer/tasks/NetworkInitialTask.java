package com.dallevex.nimo.initializer.tasks;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.tracker.ApiCostTimeTracker;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.auk.ArkValue;

import huya.com.network.host.HostUrlManager;
import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoUnipacketProtocol;
import huya.com.network.ns.NimoWupProtocol;

import java.util.HashMap;

/**
 * Sets up the app's network: the Retrofit client, whose requests have their hosts replaced
 * through HostUrlManager, NS, whose WUP calls go through the same client, and the long link.
 */
public class NetworkInitialTask extends InitializerTask {
    private static final String TAG = "NetworkInitialTask";

    public NetworkInitialTask(Context context) {
        super(context, TAG);
    }

    @Override
    protected void performInit(Context context) {
        ArkValue.init((Application) context.getApplicationContext());

        // In the test environment the hosts of the registered HostUrl classes are mapped to
        // their TestEnvironment addresses; elsewhere replace keeps every URL as it is.
        if (BuildChannel.isTestEnv()) {
            HostUrlManager.handlerHostUrl();
        }

        RetrofitConfig rfConfig = new RetrofitConfig.Builder()
                .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                .requestInterceptor(request -> {
                    // Features register their HostUrl classes after this task; those queued
                    // since the last request are parsed before its host is replaced.
                    if (BuildChannel.isTestEnv()) {
                        HostUrlManager.handlerHostUrl();
                    }
                    return request.newBuilder().url(HostUrlManager.replace(request.url())).build();
                })
                // Each tracked call goes to the API monitor: its tag's name and path, its host as
                // the domain, and the business code the converters give.
                .setTimeTrackListener((code, businessCode, success, message, recorder) ->
                        ApiCostTimeTracker.reportApiCostTime(code, businessCode, success, recorder.getUrl(),
                                recorder.getTag().getName(), recorder.getTag().getPath(),
                                recorder.getResponseTime() - recorder.getRequestTime(), message))
                .build();
        RetrofitManager.initRetrofit(rfConfig);

        RetrofitManager.initNS(new NSConfig.Builder()
                .retrofit(rfConfig.getRetrofit())
                .transporter(new NSTransporter(rfConfig.getOkHttpClient()))
                .addSupportProtocol(LivingHostUrl.SERVER_API_TAF_DOMAIN, NimoWupProtocol.class)
                .addSupportProtocol(LivingHostUrl.SERVER_API_TAF_DOMAIN, NimoUnipacketProtocol.class)
                .build());

        // The long link starts with the app's configuration and no user.
        NSEasy.a(NSConfig.createHalConfig(new NSUserInfoApi.NSUserInfo.Builder().build(), new HashMap<>(), new HashMap<>()),
                true, NiMoAppApi.isDebug());
        LogUtil.info(TAG, "network ready, test environment: " + BuildChannel.isTestEnv());
    }
}
