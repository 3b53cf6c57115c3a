/*
 * Sends analytics events for the speech settings screen. Each method builds a small JSON object of
 * parameters and passes it to Report.reportEventParams, together with an event path and a
 * description. reportSwitch also forwards the on/off state to FeaturesReportApi when that API is
 * available.
 */
package com.dallevex.live.common.speech;

import com.duowan.live.one.module.report.Report;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SpeechReport {
    public static void reportSwitch(int gameId, boolean showOrHide) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", gameId);
            // If a put throws, the object stays partly filled and the event is still sent.
            json.put("action", showOrHide ? "on" : "off");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Skipped when no FeaturesReportApi is returned.
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("YYDM", showOrHide);
        }
        Report.reportEventParams("usr/click/audiomsg-switch", "用户/点击/语音读弹幕开关", null, json.toString());
    }

    public static void reportFrequency(int interval) {
        JSONObject json = new JSONObject();
        try {
            json.put("interval", interval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.reportEventParams("usr/click/audiomsg-frequency", "用户/点击/语音读弹幕频率调整", null, json.toString());
    }

    public static void reportVoice(String voice) {
        JSONObject json = new JSONObject();
        try {
            // Known voice labels are mapped to English codes; for example, 男声2 becomes male2, and
            // any other label is sent unchanged.
            String str;
            if ("女声1".equals(voice)) {
                str = "female1";
            } else if ("女声2".equals(voice)) {
                str = "female2";
            } else if ("男声1".equals(voice)) {
                str = "male1";
            } else if ("男声2".equals(voice)) {
                str = "male2";
            } else {
                str = voice;
            }
            json.put("voice", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.reportEventParams("usr/click/audiomsg-voice", "用户/点击/语音读弹幕语音调整", null, json.toString());
    }

    /**
     * amount is whatever count the caller passes; the settings screen passes the config's count
     * returned by the add or remove call.
     */
    public static void reportBanWord(boolean add, String key, int length) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", add ? "add" : "remove");
            json.put("word", key);
            json.put("amount", length);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.reportEventParams("usr/click/audiomsg-banword", "用户/点击/语音读弹幕屏蔽词", null, json.toString());
    }
}
