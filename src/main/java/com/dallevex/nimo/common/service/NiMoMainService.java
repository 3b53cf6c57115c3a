/*
 * Bound service that gives clients a BinderManager and passes login-state changes on to them. It
 * registers with the event bus in onCreate and unregisters in onDestroy. Each LoginStateEvent
 * arrives on the main thread and makes the binder notify its callbacks with code 1.
 */
package com.dallevex.nimo.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.main.manager.BinderManager;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NiMoMainService extends Service {

    private BinderManager binderManager;

    public NiMoMainService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.log("NiMoMainService", "onBind");
        // Each onBind call builds a new BinderManager and replaces the field, so later login
        // notifications reach only the latest one.
        binderManager = new BinderManager(NiMoMainService.this);
        return binderManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        LogUtil.log("NiMoMainService", "onDestroy");
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        // Login events that arrive before any client has bound find no binder and are dropped.
        if (binderManager != null){
            binderManager.notifyCallbacks(1);
        }
    }

}
