/*
 * Holds one agent created when the class loads, so getInstance never returns null and needs no
 * locking; report passes its seven arguments unchanged to the HuyaStatisApi this agent owns, which
 * getStatisApi also exposes.
 */
package com.duowan.live.one.module.report;

import android.content.Context;

public class HuyaStatisAgent {
    private static HuyaStatisAgent instance = new HuyaStatisAgent();
    private HuyaStatisApi statisApi = new HuyaStatisApi();
    private boolean initialized = false;
    private String pendingKey = null;
    private Long sessionId = null;

    private HuyaStatisAgent() {

    }

    public static HuyaStatisAgent getInstance() {
        return instance;
    }

    public HuyaStatisApi getStatisApi() {
        return statisApi;
    }


    /**
     * 打点事件上报
     */
    public void report(Context context, String eventId, String moduleName, String eventName, String key, String value, String type) {
        statisApi.reportEvent(context, eventId, moduleName, eventName, key, value, type);

    }
}
