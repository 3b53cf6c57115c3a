/*
 * Builds statistics events and keeps the session state. init stores the identity fields, wires the
 * heartbeat and countdown callbacks and opens a session. reportStartup gives the session a fresh
 * id and token and starts the heartbeat counter; reportHeartbeat carries the time since startup;
 * reportEndup stops both counters and sends the session duration. Every event passes through send,
 * which fills a StatisticsContent with common device and user fields, the event id, an optional
 * description and duration, and the action fields. The started flag and startTime are shared by
 * these steps and decide when a new session may begin.
 */
package com.dallevex.nimogameassist.core.util.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.Counter;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class NimoStatisApi {
    private Context context;
    /**
     * This random id is also sent before the first startup; generateSessionToken replaces it for
     * each new session.
     */
    private String sessionId = UUID.randomUUID().toString();

    /**
     * startTime holds the session start in ms and is reset to 0 after endup.
     */
    private Long startTime = 0L, pauseTime = null;

    private Long resumeTime = 0L;

    private boolean started = false;
    private boolean paused = false;
    private String sessionToken = "";
    private String appKey;

    private String channel;
    private String sourceId;
    private String userVersion;
    private String installVersion;

    private Long uid;

    private String referrer;

    public Counter heartbeatCounter;

    public Counter sessionCounter;

    public Counter countdownCounter;

    /**
     * Runs on each tick of heartbeatCounter and sends a heartbeat event.
     */
    public final Counter.Callback heartbeatCallback = new Counter.Callback() {
        @Override
        public void onTick(int count) {
            reportHeartbeat();
        }
    };
    /**
     * Attached to countdownCounter, so a tick of that counter closes the session.
     */
    public final Counter.Callback endCallback = new Counter.Callback() {
        @Override
        public void onTick(int count) {
            reportEndup();
        }
    };

    public NimoStatisApi() {
        // All three counters get a Handler bound to this one background thread's looper.
        HandlerThread heartbeatThread = new HandlerThread(ReportConfig.THREAD_NAME);
        heartbeatThread.start();
        Handler heartbeatHandler = new Handler(heartbeatThread.getLooper());
        // The heartbeat and session counters use the one-minute interval; the countdown counter is
        // built with a zero interval.
        heartbeatCounter = new Counter(heartbeatHandler, 0, ReportConfig.HEARTBEAT_INTERVAL, true);
        sessionCounter = new Counter(heartbeatHandler, 0, ReportConfig.HEARTBEAT_INTERVAL, true);
        countdownCounter = new Counter(heartbeatHandler, 0, 0L, true);
    }

    public void init(Context context, String appKey, String packageName, long uid, String channel, String installVersion) {
        this.context = context;
        this.uid = Long.valueOf(uid);
        this.appKey = appKey;
        this.channel = channel;
        this.installVersion = installVersion;

        // 初始化统计
        new StatisticsOption("https://ylog.example/m.gif");

        heartbeatCounter.setCallback(this.heartbeatCallback);
        countdownCounter.setCallback(this.endCallback);

        // Startup is sent last so that the context, key and uid set above are in place for
        // fillCommonFields.
        reportStartup();
    }

    private void send(String event, Integer dur, StatisticsContent c) {
        send(event, null, dur, c);
    }

    private void send(String event) {
        send(event, (Integer) null, (StatisticsContent) null);
    }

    private void send(String event, String desc, Integer dur, StatisticsContent c) {
        send(event, desc, dur, c, false);
    }

    /**
     * All overloads end here; only the heartbeat passes true for ingoreSessionCheck.
     */
    private void send(String event, String desc, Integer dur, StatisticsContent c, boolean ingoreSessionCheck) {

        // Callers may pass null, in which case a fresh content object is made.
        if (c == null) {
            c = new StatisticsContent();
        }

        fillCommonFields(c);

        // 固定字段
        c.a("eid", event);
        // desc is added only when non-empty, and dur only when given.
        if (!TextUtils.isEmpty(desc)) {
            c.a("eid_desc", desc);
        }
        if (dur != null) {
            c.a("dur", dur.intValue());
        }

        // Every event is tagged with the action hyevent.
        fillActionFields(context, "hyevent", c, ingoreSessionCheck);
    }

    /**
     * Adds the fixed rid and act fields; the context and flag parameters are not read here.
     */
    private void fillActionFields(Context context, String action, StatisticsContent c, boolean ingoreSessionCheck) {
        c.a("rid", "ods_action_log");
        c.a("act", action);
    }

    /**
     * 上报事件
     *
     * @param eventId
     * @param desc
     */
    public void reportEvent(String eventId, String desc) {
        send(eventId, desc, null, null);
    }

    public void reportLabelAndProperty(String eventId, String desc, HashMap<String, String> map) {
        StatisticsContent c = new StatisticsContent();
        JSONObject jsonObject = null;
        HashMap<String,String> properties = new HashMap<>();
        try {
            // Each entry is normalised: null or empty values become "", values are URL-encoded as
            // UTF-8, and keys get a trailing underscore, so {"level": "a b"} becomes {"level_":
            // "a+b"}.
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                value = URLEncoder.encode(value, "utf-8");
                String key = entry.getKey();
                // A null or empty key becomes "_", so two such entries collapse into one and the
                // later one wins.
                if (TextUtils.isEmpty(key)) {
                    key = "";
                }
                key = key + "_";
                properties.put(key, value);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        jsonObject = new JSONObject(properties);
        if (jsonObject != null) {
            LogUtils.b("jdoe reportLabelAndProperty jsonObject : " + jsonObject.toString());
            // The whole map travels as one JSON string under prop.
            c.a("prop", jsonObject.toString());
        }
        send(eventId, desc, null, c);
    }

    public NimoStatisApi setUid(Long uid) {
        // Clearing started lets the next reportStartup open a new session for this uid.
        this.started = false;
        this.uid = uid;
        return this;
    }

    public void reportStartup() {
        // Repeated calls while a session is open do nothing.
        if (this.started == false) {
            // Stopping first keeps a running heartbeat from being started twice.
            if (this.heartbeatCounter.isRunning()) {
                this.heartbeatCounter.stop();
            }
            this.started = true;
            this.heartbeatCounter.start(0L);

            // A failure here is logged and startup continues with the previous token.
            try {
                this.sessionToken = this.generateSessionToken();
            } catch (Exception e) {
                e.printStackTrace();
            }

            startTime = System.currentTimeMillis();

            LogUtils.b("jdoe nimo startup");
            StatisticsContent c = new StatisticsContent();
            send(ReportConfig.EVENT_STARTUP, null, null, c);
        }
    }

    public void reportEndup() {
        if (this.countdownCounter.isRunning()) {
            this.countdownCounter.stop();
        }

        // started is cleared only when the heartbeat was running, that is, while a session was
        // open.
        if (this.heartbeatCounter.isRunning()) {
            this.started = false;
            this.heartbeatCounter.stop();
        }

        this.pauseTime = null;
        StatisticsContent c = new StatisticsContent();
        // Session length in ms: a session started 90,000 ms ago gives dur 90000.
        int dur = (int) ((System.currentTimeMillis() - Long.valueOf(startTime)));
        // 加入时长
        send(ReportConfig.EVENT_ENDUP, null, dur, c);


        startTime = 0L;
    }

    private void reportHeartbeat() {
        LogUtils.b("jdoe reportHeartbeat : " + sessionId);
        StatisticsContent c = new StatisticsContent();
        // Measured from startTime, so each beat reports the total session time, not the time since
        // the last beat.
        int dur = (int) ((System.currentTimeMillis() - Long.valueOf(startTime)));
        // 加入时长
        c.a("dur", dur);
        send(ReportConfig.EVENT_HEARTBEAT, null, dur, c, true);
    }

    private String generateSessionToken() throws Exception {
        // Each new session gets a fresh sessionId, which is then sent in every event of that session.
        sessionId = java.util.UUID.randomUUID().toString();
        // Hashes the new session id with MD5; the 16 digest bytes become a 32-character hex token.
        byte[] bytes = MessageDigest.getInstance("md5").digest(sessionId.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (int index = 0; index < bytes.length; ++index) {
                // Adding 256 forces three hex digits, and substring(1) drops the leading 1 to give
                // a zero-padded pair: byte 0x0A gives 266, then "10a", then "0a".
                sb.append(Integer.toString((bytes[index] & 0xFF) + 256, 16).substring(1));
            }
        }
        return sb.toString();
    }

    private void fillCommonFields(StatisticsContent c) {
        c.a("pro", "nimo_assist_android");
        c.a("session_id", sessionId);
        c.a("dty", "outlive");
        c.a("mid", SystemUtil.getAndroidId(context));
        // A null or zero uid is sent as an empty yyuid.
        if (uid != null && uid != 0) {
            c.a("yyuid", "" + uid);
        } else {
            c.a("yyuid", "");
        }
        c.a("appkey", appKey);
        c.a("cha", channel);
        c.a("rso", sourceId);
        c.a("ive", installVersion);
        // uve falls back to the install version when no user version was set.
        c.a("uve", userVersion != null ? userVersion : installVersion);
        c.a("sdk_ver", "3.4.0");
        c.a("lla", SystemUtil.getSystemLanguage());
        c.a("os", SystemUtil.getOsVersion());
        c.a("sco", "");
        c.a("sre", SystemUtil.getScreenSize(context));
        c.a("machine", SystemUtil.getDeviceModel(context));
        c.a("net_type", SystemUtil.getNetworkTypeName(context));
        c.a("platform", "mobile/andriod");
        c.a("imei", CommonUtil.getDeviceId2(context));
        c.a("mac", CommonUtil.getWifiMacAddress());
        // Event time, formatted with the yyyyMMddHHmmss pattern.
        c.a("ati", SystemUtil.formatTimestamp(System.currentTimeMillis(), "yyyyMMddHHmmss"));

        // If the country lookup throws, the error is logged and the field is left out.
        try {
            c.a("countryid", LanguageProperties.language.getCountryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserVersion(String ver) {
        this.userVersion = ver;
    }

    public Context getContext() {
        // Returns the application context, not the one stored by init.
        return App.getAppContext();
    }

    public void setReferrer(String referrer) {
        LogUtils.b("jdoe nimoStatisApi setReferrer: " + referrer);
        this.referrer = referrer;
    }

    public void setNimoUid(Long uid) {
        LogUtils.b("jdoe setNimoUid: " + uid);
        this.uid = uid;
    }


    /**
     * 上报用户登录
     */
    public void reportLogin() {
        send("login");
    }


    /**
     * 上报页面浏览
     *
     * @param currUrl 当前页面
     * @param fromUrl 上一个页面
     * @param dur     浏览时长，单位毫秒
     */
    public void reportPageView(String currUrl, String fromUrl, Long dur) {
        StatisticsContent c = new StatisticsContent();
        c.a("curl", currUrl);
        c.a("furl", fromUrl);
        c.a("dur", dur.longValue());

        send("pageview", "页面浏览", null, c);
    }


    /**
     * 上报点击事件
     */
    public void reportClick() {
        send("click", "页面点击", null, null);
    }

    /**
     * 上报安装
     */
    public void reportInstall() {
        send("install", "产品安装", null, null);
    }

    /**
     * 上报已安装应用
     */
    public void reportInstalledApps() {
        Map<String, String> map = SystemUtil.getAppLabelsByType(context, 2);
        // Nothing is sent when no labels are returned.
        if (map == null || map.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder(0);
        Iterator<String> it = map.keySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            // The separator goes before every label except the first, so labels A, B and C give
            // "A|B|C".
            if (i++ > 0) {
                sb.append("|");
            }
            sb.append(map.get(it.next()));
        }

        StatisticsContent c = new StatisticsContent();
        c.a("content", sb.toString());

        send("installed_apps", "已安装应用", null, c);
    }
}
