/*
 * Gives the app one entry point for Nimo statistics. It sets up the shared NimoStatisAgent with
 * the app key, channel, package name, user id and version name, then forwards login, event,
 * property, click and page lifecycle calls to that agent or its NimoStatisApi. Call setUid before
 * init, because init passes the stored uid straight into the agent's start-up.
 */
package com.dallevex.nimogameassist.core.util.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class NimoReportManager {
    private final long reportInterval = 1000 * 60 * 1;

    private NimoReportManager() {

    }

    private static NimoReportManager instance;

    /**
     * Creates the single instance lazily; the second null check inside the lock keeps two racing
     * threads from each building one.
     */
    public static NimoReportManager getInstance() {
        if (instance == null) {
            synchronized (NimoStatisAgent.class) {
                if (instance == null) {
                    instance = new NimoReportManager();
                }
            }
        }
        return instance;
    }

    private Disposable disposable;

    private Context context;

    private Long uid;

    /**
     * Only stores the id. The id reaches the agent when init runs, so it must hold a non-null
     * value by then. Returns this for chaining.
     */
    public NimoReportManager setUid(Long uid) {
        this.uid = uid;
        return this;
    }

    /**
     * The given context is kept here, but startReport hands the agent App.getAppContext() instead.
     */
    public void init(Context context) {
        this.context = context;
        startReport();
    }

    private void startReport() {
        String appKey = BaseConstant.HIIDO_APP_KEY;
        String channelName = BaseConstant.HIIDO_CHANNEL_NAME;
        // An empty key or channel is only logged; initialisation still goes ahead with those
        // values.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channelName)) {
            LogUtils.b("jdoe nimoReportManager empty appKey : " + appKey + "     channelName : " + channelName);
        }

        NimoStatisAgent.getInstance().init(App.getAppContext(), appKey, App.getAppPackageName(), uid, channelName, SystemUtil.getVersionName());
        LogUtils.b("jdoe nimoReportManager appKey : " + appKey + "     channelName : " + channelName
                + "    packageName : " + App.getAppPackageName() + "    version : " + SystemUtil.getVersionName());
    }

    /**
     * Updates the id on the running api without touching its session flag, unlike
     * NimoStatisApi.setUid, which marks the session as not started.
     */
    public void setNimoUid(Long uid) {
        NimoStatisAgent.getInstance().getApi().setNimoUid(uid);
    }

    /**
     * 上报用户登录
     */
    public void reportLogin() {
        NimoStatisAgent.getInstance().getApi().reportLogin();
    }

    /**
     * 上报事件
     */
    public void reportEvent(String eventId, String eventDesc) {
        NimoStatisAgent.getInstance().getApi().reportEvent(eventId, eventDesc);
    }


    /**
     * 上报带属性的事件
     */
    public void reportEventWithProperties(String eventId, String eventDesc, String label, HashMap<String, String> properties) {
        // Properties go through reportLabelAndProperty, which URL-encodes the values and adds an
        // underscore to each key.
        NimoStatisAgent.getInstance().getApi().reportLabelAndProperty(eventId, eventDesc, properties);
    }

    /**
     * 页面上按钮点击
     */
    public void reportClickEvent(String key, String Label) {
        // A click is sent as a plain event: key becomes the event id and Label becomes its
        // description.
        NimoStatisAgent.getInstance().getApi().reportEvent(key, Label);
    }

    /**
     * 页面打开
     * @param activity
     */
    public void onPageStart(Activity activity) {
        NimoStatisAgent.getInstance().onPageStart(activity);
    }

    /**
     * 页面结束
     * @param activity
     */
    public void onPageStop(Activity activity) {
        NimoStatisAgent.getInstance().onPageStop(activity);
    }

    public void clear() {
    }

    public void flush() {
    }
}
