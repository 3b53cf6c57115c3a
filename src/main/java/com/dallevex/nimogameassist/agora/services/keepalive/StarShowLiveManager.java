/*
 * Links KeepAliveService to the app's background state: while the callback is registered, going to
 * background starts the service and coming back to foreground stops it. start registers the
 * callback with the lifecycle API, if there is one. stop unregisters it and always stops the
 * service. start and stop must be called on the same instance, because the callback is an instance
 * field and removal needs that same object.
 */
package com.dallevex.nimogameassist.agora.services.keepalive;

import android.content.Intent;

import com.duowan.auk.ArkValue;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

/**
 * 直播保活管理器，应用切到后台时启动保活服务
 */
public class StarShowLiveManager {

    /**
     * 应用状态改变使用
     */
    IActivityLifecycleApi.OnAppBackgroundCallback backgroundCallback = new IActivityLifecycleApi.OnAppBackgroundCallback() {
        @Override
        public void onAppBackgroundCallback(boolean isBackground) {
            updateKeepAlive(isBackground);
        }
    };

    /**
     * Both branches build the same explicit intent. Stopping a service that is not running does
     * nothing, so a foreground event with no prior background event is harmless.
     */
    private void updateKeepAlive(boolean isBackground) {
        if (isBackground) {
            Intent intent = new Intent(ArkValue.a, KeepAliveService.class);
            ArkValue.a.startService(intent);
        } else {
            Intent intent = new Intent(ArkValue.a, KeepAliveService.class);
            ArkValue.a.stopService(intent);
        }
    }

    /**
     * start管理当前的直播状态
     */
    public void start() {
        IActivityLifecycleApi lifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        // If no lifecycle API is registered, start does nothing and the keep-alive service is
        // never started.
        if (lifecycleApi != null) {
            lifecycleApi.addBackgroundStateCallback(backgroundCallback);
        }
    }


    /**
     * 关闭管理当前的直播状态
     */
    public void stop() {
        IActivityLifecycleApi lifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (lifecycleApi != null) {
            lifecycleApi.removeBackgroundStateCallback(backgroundCallback);
        }
        //关闭服务
        updateKeepAlive(false);
    }


}
