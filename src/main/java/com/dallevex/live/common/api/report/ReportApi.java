package com.dallevex.live.common.api.report;

import android.app.Activity;

import java.util.Map;

/**
 * 数据上报接口：事件、数值和直播状态
 */
public interface ReportApi {

    void changeHuyaSessionId();

    void error(String from, String error, String msg);

    void eventHuya(String eventId, String value);

    void event(String eventId);

    void event(String eventId, String value);

    void event(String eventId, String value, String subTable);

    void event(String eventId, String value, String subTable, String label);

    void event(String eventId, String value, String subTable, String label, Map map);

    void event(String eventId, String value, String subTable, Map map);

    void value(String key, int value);

    void value(String key, String subKey, int value);

    void pause(Activity activity);

    void resume(Activity activity);

    void startLive(long uid, long roomId, long gameId, String gameName);

    void stopLive();

    void loginSuccess(long uid);

    void reportGuid(String guid);

    void init(String appId, String channel, String version, String guid);

    void init(String appId, String channel, String version, String guid, String extra);
}
