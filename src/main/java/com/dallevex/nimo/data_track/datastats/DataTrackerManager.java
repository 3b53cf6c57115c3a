/*
 * Accepts analytics events on any thread and delivers them in order on one background
 * HandlerThread to the LiveStaticsicsSdk statistics SDK; events sent through trackAll or
 * trackBundle also go to Facebook, Firebase, AppsFlyer and Adjust first. Each public call copies
 * the params into a DataTrackBean and posts it with a message code, and handleMessage switches on
 * that code. Until init has run, messages are re-posted every 200 ms, or dropped in the streamer
 * process. The static commonFields map holds live-room and reference fields, which is exposed to
 * the statistics SDK as a copy; pause, resume and the setLiveParams methods decide when sendEvent
 * may overwrite it.
 */
package com.dallevex.nimo.data_track.datastats;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Trace;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import huya.com.libcommon.datastats.DataTrackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataTrackerManager {

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance.
     */
    private static volatile DataTrackerManager instance = null;
    private static final String appId = (String) AppConfig.pasPro.getValue();
    private static final String channel = BuildChannel.getChannel();
    private static final String appVersion = VersionUtil.getVersionName(AppProvider.getContext());
    private static final String TAG = "DataTrackerManager";
    /**
     * Shared across threads: callers write it through setLiveParams, pause and resume, the handler
     * thread writes it through sendEvent, and the SDK reads copies of it through the common-field
     * provider.
     */
    private static Map commonFields = new ConcurrentHashMap();
    /**
     * While true, updateReferenceFields leaves commonFields unchanged, so events keep the
     * reference values set before pause.
     */
    private boolean paused = false;
    private HandlerThread handlerThread;
    private Handler handler;
    private Gson gson;
    private static Context context;
    /**
     * Latched: once a read from shared preferences returns true, the preference is not read again.
     */
    private volatile boolean fromAppsFlyer;
    /**
     * Set only by init; the handler checks it before handling any message.
     */
    private static volatile boolean initialized = false;

    /**
     * The handler is bound to the new thread's looper, so every handleMessage call runs on that
     * one thread, one message at a time, in the order messages were sent.
     */
    private DataTrackerManager() {
        handlerThread = new HandlerThread("DataTrackerManager");
        handlerThread.start();
        gson = new Gson();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // In the streamer process a message that arrives before init is dropped; elsewhere
                // it is retried every 200 ms until init has run.
                if (!initialized) {
                    if (ProcessUtil.isStreamerProcess(AppProvider.getContext())) {
                        return;
                    }
                    LogUtil.error(TAG, "not initialed wait 200ms");
                    // A copy is posted because the looper recycles the original message once
                    // handleMessage returns, so the original cannot be sent again.
                    Message message = Message.obtain(msg);
                    sendMessageDelayed(message, 200);
                    return;
                }
                try {
                    Object obj = msg.obj;
                    // Messages whose obj is not a DataTrackBean are ignored without logging.
                    if (!(obj instanceof DataTrackBean)) {
                        return;
                    }
                    DataTrackBean bean = (DataTrackBean) obj;
                    String eventId = bean.getEventId();
                    Map param = bean.getParam();
                    switch (msg.what) {
                        // Code 1, from trackAll and trackBundle, sends the event to Facebook,
                        // Firebase, AppsFlyer and Adjust, then queues it again for the statistics
                        // SDK.
                        case 1:
                            if (!fromAppsFlyer) {
                                fromAppsFlyer = SharedPreferenceManager.getBoolean(
                                        "sp_app_flyer_file", "from_af", false);
                            }
                            AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                            Bundle bundle = new Bundle();
                            // A null param is replaced by an empty map so that the two extra
                            // fields below can still be added.
                            if (param == null) {
                                param = new HashMap();
                            }
                            // 对于fb，af，firebase要加上这两个参数
                            param.put("from_af", isFromAppsFlyer() ? "1" : "0");
                            param.put("device_id", CommonUtil.getAndroidId(getContext()));
                            // appsFlyer需要使用map
                            Map params = new HashMap();
                            // Each entry goes into a Bundle for Facebook and Firebase and into a
                            // plain map for AppsFlyer. A value that is not a String throws here,
                            // before any SDK is called, and the catch below logs it.
                            Iterator paramsIterator = param.keySet().iterator();
                            while (paramsIterator.hasNext()) {
                                String key = (String) paramsIterator.next();
                                String value = (String) param.get(key);
                                bundle.putString(key, value);
                                params.put(key, param.get(key));
                            }
                            // facebook sdk
                            logger.logEvent(eventId, bundle);
                            logger.flush();

                            // Firebase sdk
                            FirebaseAnalytics.getInstance(getContext()).logEvent(eventId, bundle);

                            // appsflyer sdk
                            AppsFlyerLib.getInstance().logEvent(AppProvider.getContext(), eventId,
                                    params);

                            // adjust
                            AdjustTracker.INSTANCE.trackEvent(eventId, param);

                            // This queues a code-5 message through sendEvent, which now carries
                            // from_af and device_id. Because sendEvent runs on this thread, the
                            // reference fields are reset from this param and read at this point,
                            // not at the time of the original call.
                            DataTrackerManager.this.track(eventId, param);
                            break;
                        // Code 2 reaches Facebook only and adds no extra fields; a null param logs
                        // the event without parameters.
                        case 2:
                            logger = AppEventsLogger.newLogger(getContext());
                            if (param != null) {
                                Bundle params1 = new Bundle();
                                Iterator iterator1 = param.keySet().iterator();
                                while (iterator1.hasNext()) {
                                    String key = (String) iterator1.next();
                                    String value1 = (String) param.get(key);
                                    params1.putString(key, value1);
                                }
                                logger.logEvent(eventId, params1);
                            } else {
                                logger.logEvent(eventId);
                            }
                            logger.flush();
                            break;
                        case 5:
                            // A code-5 event with an empty or null id is dropped.
                            if (CommonUtil.isEmptyString(eventId)) {
                                return;
                            }
                            String extra = bean.getExtra();
                            // Each key gets a "_" suffix. Entries with an empty key or a null
                            // value are left out, but empty string values are kept. The iterator
                            // removes each entry as it goes, which empties the bean's own copy of
                            // the params, not the caller's map.
                            if (param != null) {
                                Map map = new ConcurrentHashMap();
                                if (!param.isEmpty()) {
                                    Iterator iterator = param.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry entry = (Map.Entry) iterator.next();
                                        String key = (String) entry.getKey();
                                        String value = (String) entry.getValue();
                                        String newKey = key + "_";
                                        iterator.remove();
                                        if (!isNullOrEmpty(key) && value != null) {
                                            map.put(newKey, value);
                                        }
                                    }
                                }
                                // Example: {"pos":"3","":"x"} becomes {"pos_":"3"}, and that JSON
                                // string is sent as prop and also placed in the content built by
                                // createBeanContent.
                                String propJson = gson.toJson(map);
                                // The four ref values were copied into the message when it was
                                // queued, so a later sendEvent cannot replace them.
                                LiveStaticsicsSdk.e(eventId, null, eventId,
                                        msg.getData().getString(
                                                "cref"),
                                        msg.getData().getString(
                                                "ref"), msg.getData().getString(
                                                "crefid"), msg.getData().getString(
                                                "refid"),
                                        propJson,
                                        createBeanContent(bean, propJson, extra));
                            } else {
                                // With no params, prop is null, so createContent leaves the prop
                                // field out.
                                LiveStaticsicsSdk.e(eventId, null, eventId,
                                        msg.getData().getString(
                                                "cref"),
                                        msg.getData().getString(
                                                "ref"), msg.getData().getString(
                                                "crefid"), msg.getData().getString(
                                                "refid"), null,
                                        createBeanContent(bean, null, extra));
                            }
                            break;
                        // Code 6 takes a list of parameter maps. Each map is copied before it is
                        // iterated, so the bean's maps are left intact. An entry is kept only when
                        // both its key and its value are non-empty, and its key gets a "_" suffix.
                        case 6:
                            List<Map<String, String>> mapList = bean.getMultiParam();
                            List<Map<String, String>> reportList = new ArrayList<>();
                            String extra_one = bean.getExtra();
                            if (mapList != null) {
                                for (Map<String, String> p : mapList) {
                                    Map<String, String> temp = new ConcurrentHashMap<>();
                                    Map<String,String> safeMap = new HashMap<>(p);
                                    Iterator<Map.Entry<String, String>> iterator = safeMap.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, String> entry = iterator.next();
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        key = key + "_";
                                        iterator.remove();
                                        if (!isNullOrEmpty(entry.getKey()) && !isNullOrEmpty(entry.getValue())) {
                                            temp.put(key, value);
                                        }
                                    }
                                    reportList.add(temp);
                                }
                            }
                            // The list is encoded twice. For example, [{"a":"1"}] first becomes
                            // [{"a_":"1"}], and that JSON text is then stored under "list_",
                            // giving {"list_":"[{\"a_\":\"1\"}]"} as the prop value.
                            String s = gson.toJson(reportList);
                            Map<String, String> tmpMap = new HashMap<>();
                            tmpMap.put("list_", s);
                            s = gson.toJson(tmpMap);
                            LiveStaticsicsSdk.h(eventId, null, 0L, createContent(eventId, s, extra_one));
                            break;
                    }
                } catch (Throwable throwable) {
                    // Any failure while handling one event is logged and the event is lost; the
                    // handler thread keeps running. On OutOfMemoryError a garbage collection is
                    // requested first.
                    if (throwable instanceof OutOfMemoryError) {
                        System.gc();
                    }
                    LogUtil.errorFormat(TAG, "upload param fail:%s", throwable.getMessage());
                }
            }
        };
    }

    /**
     * Lazy double-checked singleton; the first call creates and starts the background thread.
     */
    public static DataTrackerManager getInstance() {
        if (instance == null) {
            synchronized (DataTrackerManager.class) {
                if (instance == null) {
                    instance = new DataTrackerManager();
                }
            }
        }
        return instance;
    }

    /**
     * initialized is set to true even when setup throws, so messages waiting for init are handled
     * from then on. context is assigned only after initStatistics returns without throwing.
     */
    public static void init(Context applicationContext) {
        Trace.beginSection("DataTracker.init");
        try {
            initStatistics();
            context = applicationContext;
            FirebaseAnalytics.getInstance(applicationContext);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorFormat(TAG, "fail to init:%s", e.getMessage());
        }
        initialized = true;
        Trace.endSection();
    }

    /**
     * Configures the statistics SDK with the app id, channel and version read into static fields
     * when the class loads, plus a user-id provider and a common-field provider.
     */
    private static void initStatistics() {
        LogUtil.info("ABLog", "init Acme Report start");
        String pasPro = appId;
        LogUtil.info(TAG, "pro-------" + pasPro);
        StatisticsOption option = new StatisticsOption(pasPro, channel, appVersion, "outlive",
                "mobile/android", "https://log.example/m.gif");

        option.i(true);

        Context appContext = AppProvider.getContext();

        LiveStaticsicsSdk.l(true);
        LiveStaticsicsSdk.d(appContext, option, new StatisticsUidProvider() {
            @Override
            public long getUid() {
                // The user id is read each time the provider is called, not once at init.
                return AppProvider.getUserInfo().getUserId();
            }
        });

        if (ProcessUtil.isPushProcess(appContext)) {
            LiveStaticsicsSdk.f(true);
        }

        LiveStaticsicsSdk.k(new LiveCommonFieldProvider() {
            @Override
            public Map a() {
                // The provider returns a new HashMap each time, so the SDK never holds the live
                // commonFields map that other threads keep changing.
                Map commonData = new HashMap();
                if (commonFields != null) {
                    commonData.putAll(commonFields);
                }
                return commonData;
            }
        });

        if (!CommonUtil.isEmptyString(RegionProvider.getLanguageCode())) {
            LiveStaticsicsSdk.i(RegionProvider.getLanguageCode());
        }
        LogUtil.info("ABLog", "init Acme Report end");

        LiveStaticsicsSdk.g();
    }

    /**
     * Only null and "" count as empty; a string of spaces does not.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * track, onEvent, trackEvent and trackWithExtra all end in sendEvent without country fields.
     */
    public void track(String eventId, Map param) {
        trackWithExtra(eventId, param, null);
    }

    public void onEvent(String eventId, Map param) {
        track(eventId, param);
    }

    public void trackEvent(String eventId, Map param) {
        track(eventId, param);
    }

    public void trackWithExtra(String eventId, Map param, String extra) {
        sendEvent(eventId, param, extra, false);
    }

    /**
     * Unlike sendEvent, this path is not skipped in the streamer process and attaches no reference
     * bundle; the reference fields are added later by the code-1 handler through track.
     */
    public void trackAll(String eventId, Map param) {
        if (handler != null) {
            DataTrackBean bean = new DataTrackBean();
            bean.setEventId(eventId);
            if (param != null) {
                bean.setParam(new HashMap(param));
            }

            Message message = Message.obtain();
            message.what = 1;
            message.obj = bean;
            handler.sendMessage(message);
        }
    }

    /**
     * In the streamer process the event is dropped before it is queued.
     */
    private void sendEvent(String eventId, Map param, String extra, boolean includeCountry) {
        if (ProcessUtil.isStreamerProcess(AppProvider.getContext())) {
            return;
        }
        if (handler != null) {
            DataTrackBean bean = new DataTrackBean();
            bean.setEventId(eventId);
            bean.setExtra(extra);
            bean.setIncludeCountry(includeCountry);
            if (param != null) {
                bean.setParam(new HashMap(param));
            }

            // ref fields are set on the calling thread and copied into the event as it is queued
            updateReferenceFields(param);

            // The four reference values are read right after updateReferenceFields has run. While
            // paused they are whatever commonFields held before, for example "not_fill" from
            // setLiveParams, or null after resume cleared the map.
            Message message = Message.obtain();
            Bundle refs = new Bundle();
            refs.putString("cref", (String) commonFields.get("cref"));
            refs.putString("ref", (String) commonFields.get("ref"));
            refs.putString("crefid", (String) commonFields.get("crefid"));
            refs.putString("refid", (String) commonFields.get("refid"));
            message.setData(refs);
            message.what = 5;
            message.obj = bean;
            handler.sendMessage(message);
        }
    }

    /**
     * String.valueOf turns every value, null included, into a String, so the String casts in the
     * code-1 handler succeed for these params.
     */
    public void trackBundle(String eventId, Bundle params) {
        if (handler != null) {
            Map param = new HashMap();
            if (params != null) {
                Iterator it = params.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = String.valueOf(params.get(key));
                    param.put(key, value);
                }
            }
            trackAll(eventId, param);
        }
    }

    /**
     * Sets includeCountry, so createBeanContent adds the language code as country fields when the
     * message is handled.
     */
    public void trackWithCountry(String eventId, Map param) {
        sendEvent(eventId, param, null, true);
    }

    /**
     * Country fields are added only when the bean asks for them and the language code is
     * non-empty; the same code is stored under both countryid and country and is also passed to
     * the SDK.
     */
    private StatisticsContent createBeanContent(DataTrackBean bean, String propValue,
                                                String extra) {
        StatisticsContent content = createContent(bean.getEventId(), propValue, extra);
        if (bean.isIncludeCountry()) {
            String countryId = RegionProvider.getLanguageCode();
            if (!CommonUtil.isEmptyString(countryId)) {
                LiveStaticsicsSdk.i(countryId);
                content.j("countryid", countryId);
                content.j("country", countryId);
            }
        }
        return content;
    }

    /**
     * Empty or null prop and extra values are left out of the content rather than sent as empty
     * fields.
     */
    private StatisticsContent createContent(String eventId, String propValue, String extra) {
        StatisticsContent ysc = new StatisticsContent();
        LogUtil.debugFormat(TAG, "eventId:%s propValue:%s", eventId, propValue);
        if (!CommonUtil.isEmptyString(propValue)) {
            ysc.j("prop", propValue);
        }
        if (!CommonUtil.isEmptyString(extra)) {
            ysc.j("extra", extra);
        }
        return ysc;
    }

    /**
     * When not paused, the whole map is cleared, which also removes live-room fields such as
     * ayyuid, and then the four reference keys are written. Each key missing from param becomes
     * "not_fill"; for example, {"ref":"home"} gives ref=home and cref, crefid and refid set to
     * "not_fill".
     */
    private void updateReferenceFields(Map param) {
        if (!paused) {
            if (commonFields == null) {
                commonFields = new ConcurrentHashMap();
            }
            clearCommonFields();
            if (param != null) {
                if (param.get("crefid") != null) {
                    commonFields.put("crefid", (String) param.get("crefid"));
                } else {
                    commonFields.put("crefid", "not_fill");
                }
                if (param.get("cref") != null) {
                    commonFields.put("cref", (String) param.get("cref"));
                } else {
                    commonFields.put("cref", "not_fill");
                }
                if (param.get("ref") != null) {
                    commonFields.put("ref", (String) param.get("ref"));
                } else {
                    commonFields.put("ref", "not_fill");
                }
                if (param.get("refid") != null) {
                    commonFields.put("refid", (String) param.get("refid"));
                } else {
                    commonFields.put("refid", "not_fill");
                }
            } else {
                commonFields.put("crefid", "not_fill");
                commonFields.put("cref", "not_fill");
                commonFields.put("ref", "not_fill");
                commonFields.put("refid", "not_fill");
            }
        }
    }

    private void clearCommonFields() {
        if (commonFields != null) {
            commonFields.clear();
        }
    }

    public static void setUserId(String userId) {
        LiveStaticsicsSdk.m(userId);
    }

    public void updateLanguage(String lcid) {
        LiveStaticsicsSdk.i(lcid);
    }

    /**
     * Replaces all common fields with the live-room values as decimal strings, sets the reference
     * fields to "not_fill", and turns pausing off so the next sendEvent overwrites the reference
     * fields again.
     */
    public void setLiveParams(long AYYSubUid,
                              long gameId, long solutionId, long channelId, long numberOfFollowing,
                              long numberOfViewers) {
        if (commonFields == null) {
            commonFields = new ConcurrentHashMap();
        }

        clearCommonFields();

        commonFields.put("ayyuid", "" + AYYSubUid);
        commonFields.put("gameid", "" + gameId);
        commonFields.put("cid", "" + channelId);
        commonFields.put("scid", "" + solutionId);
        commonFields.put("follow_cnt", "" + numberOfFollowing);
        commonFields.put("online_cnt", "" + numberOfViewers);

        commonFields.put("scp", "2");
        commonFields.put("scpsub", "2");
        commonFields.put("sth", "1");
        commonFields.put("cref", "not_fill");
        commonFields.put("ref", "not_fill");
        commonFields.put("crefid", "not_fill");
        commonFields.put("refid", "not_fill");
        // 直播重新开始
        paused = false;
    }

    /**
     * Fills the same fields as setLiveParams, but takes the reference, reason and trace values
     * from the arguments; a null traceId is stored as the string "null".
     */
    public void setLiveParamsWithRef(long AYYSubUid,
                                     long gameId, long solutionId, long channelId, long numberOfFollowing,
                                     long numberOfViewers, String ref, String cref, int refId, int cRefId, int reasonId, String traceId) {
        if (commonFields == null) {
            commonFields = new ConcurrentHashMap();
        }

        clearCommonFields();

        commonFields.put("ayyuid", "" + AYYSubUid);
        commonFields.put("gameid", "" + gameId);
        commonFields.put("cid", "" + channelId);
        commonFields.put("scid", "" + solutionId);
        commonFields.put("follow_cnt", "" + numberOfFollowing);
        commonFields.put("online_cnt", "" + numberOfViewers);

        commonFields.put("scp", "2");
        commonFields.put("scpsub", "2");
        commonFields.put("sth", "1");
        commonFields.put("cref", ref);
        commonFields.put("ref", cref);
        commonFields.put("crefid", "" + refId);
        commonFields.put("refid", "" + cRefId);
        commonFields.put("reasonid", "" + reasonId);
        commonFields.put("traceid", "" + traceId);
        // 直播重新开始
        paused = false;
    }

    /**
     * Clears every common field, including live-room values, so later events carry none until
     * sendEvent or a setLiveParams call fills the map again.
     */
    public void resume() {
        if (paused) {
            paused = false;
        }
        LiveStaticsicsSdk.a();
        clearCommonFields();
    }

    /**
     * From here on, sendEvent stops resetting commonFields, so the last reference and live-room
     * values stay on every event until resume or setLiveParams.
     */
    public void pause() {
        if (!paused) {
            paused = true;
        }
        LiveStaticsicsSdk.b();
    }

    private boolean isFromAppsFlyer() {
        return fromAppsFlyer;
    }

    private static Context getContext() {
        return context;
    }

    /**
     * Queues a code-5 event directly, without the streamer-process check, without updating the
     * reference fields and without a data bundle. Message.getData then returns an empty Bundle, so
     * all four reference values are sent as null.
     */
    public void trackSilently(String eventId, Map param) {

        if (handler != null) {
            DataTrackBean bean = new DataTrackBean();
            bean.setEventId(eventId);
            if (param != null) {
                bean.setParam(new HashMap(param));
            }
            Message message = Message.obtain();
            message.what = 5;
            message.obj = bean;
            handler.sendMessage(message);
        }

    }

}
