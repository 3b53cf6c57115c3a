/*
 * Sends events to the LiveStaticsicsSdk statistics library: init builds a StatisticsOption and
 * registers a uid provider backed by this object's uid field, and events then flow through
 * reportEvent or reportEventCompat into sendEvent. Props are first URL-encoded into a JSON string
 * by reportEventWithProps, and fillCommonFields adds uid, version and country to each content
 * object.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.R;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.report.ReportEvent;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 数据统计实现
 */
public class NimoNewReport implements IReportSdk {


    private Context context;

    /**
     * Read by the uid provider and by fillCommonFields, so setUid affects later reports.
     */
    private long uid;

    /**
     * 客户端版本号
     */
    private String userVersion;
    private String appVersion; //应用版本号
    private String channel; //渠道号


    @Override
    public void init(Context context, Long uid) {
        this.context = context;
        this.uid = uid;

        String appVersion = "outlive";
        String nimoBzId = "YOUR_STATISTICS_BIZ_ID";
        String channelName = App.getAppContext().getResources().getString(R.string.br_channelname);
        String suffix = "mobile/android";   //地址的后缀
        String cmd = "https://stats.example/m.gif";

        //正式包 上报新 线上环境  默认都是正式环境，
        if (SystemUtil.isQaChannel()) {
            // A QA channel reports under the test business ID; all other channels keep the
            // default.
            nimoBzId = "YOUR_STATISTICS_TEST_BIZ_ID";
        }

        StatisticsOption statisticsOption = new StatisticsOption(nimoBzId, channelName, SystemUtil.getVersionName(),
                appVersion, suffix, cmd);

        statisticsOption.a(true);
        // The provider calls getUid each time it is asked, so it returns the current uid rather
        // than the one passed to init.
        LiveStaticsicsSdk.a(App.getAppContext(), statisticsOption, new StatisticsUidProvider() {
            @Override
            public long a() {
                return getUid();
            }
        });

        // 设置语言
        String countryid = LanguageProperties.INSTANCE.getCountryId();
        // The country ID is handed over through setSdkChannel before the final LiveStaticsicsSdk.d
        // call.
        setSdkChannel(countryid);

        LiveStaticsicsSdk.d();
    }

    public long getUid() {
        return uid;
    }

    @Override
    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void onActivityResume(Activity activity) {

    }

    @Override
    public void onActivityPause(Activity activity) {

    }

    @Override
    public void reportEvent(ReportEvent.EventReport eventReport) {
        LogUtils.b("dbg NimoNewReport reportEvent eventReport");
        // Without props the event goes straight to sendEvent; with props they are encoded first.
        if (eventReport.props == null) {
            this.sendEvent(eventReport, 0, null);
        } else {
            reportEventWithProps(eventReport, eventReport.props);
        }
    }

    @Override
    public void reportEventCompat(ReportEvent.EventReport eventReport) {

        if (eventReport.props == null) {
            this.sendEvent(eventReport, 0, null);
        } else {
            reportEventWithProps(eventReport, eventReport.props);
        }
    }

    /**
     * Three cases: props set but no content creates one; any content then gets the common fields
     * plus eid, eid_desc when the description is non-empty and dur when non-null; no props and no
     * content yields a fresh content holding only the common fields, so the dur 0 passed by
     * reportEvent is not added.
     */
    private void sendEvent(ReportEvent.EventReport eventReport, Integer dur, StatisticsContent statisticsContent) {

        if (statisticsContent == null && eventReport.props != null) {
            statisticsContent = new StatisticsContent();
        }

        if (statisticsContent != null) {
            fillCommonFields(statisticsContent);
            statisticsContent.a("eid", eventReport.eventId);
            if (!TextUtils.isEmpty(eventReport.eventDesc))
                statisticsContent.a("eid_desc", eventReport.eventDesc);
            if (dur != null)
                statisticsContent.a("dur", dur.intValue());
        } else {
            statisticsContent = new StatisticsContent();
            fillCommonFields(statisticsContent);
        }
        String eid = eventReport.eventId;
        // Same br_ prefix rule as FirebaseReport, e.g. login becomes br_login.
        if (NimoAppUtil.getInstance().isNimoApp()) {
            eid = BaseReportSdk.EVENT_PREFIX + eventReport.eventId;
        }
        LiveStaticsicsSdk.a(eid, eventReport.eventDesc, 0L, statisticsContent);
    }

    /**
     * 埋点自定义参数字段
     * labels拼接时eid_后的对应关系
     *
     */
    public void reportEventWithProps(ReportEvent.EventReport eventReport, HashMap<String, String> propHasmap) {
        StatisticsContent sc = new StatisticsContent();
        HashMap<String, String> decordHashMap = new HashMap<>();
        try {
            Set entrys = propHasmap.entrySet();

            // Each entry becomes its key plus an underscore mapped to its URL-encoded value, e.g.
            // map=a b gives map_=a+b and then prop {"map_":"a+b"}; null or empty values encode as
            // an empty string.
            for (Iterator iterator = entrys.iterator(); iterator.hasNext(); ) {
                Map.Entry maps = (Map.Entry) iterator.next();
                String values = (String) maps.getValue();
                if (TextUtils.isEmpty(values)) {
                    values = "";
                }
                String round1=URLEncoder.encode(values,"utf-8");
                String key = (String)maps.getKey();
                // A null or empty key becomes _, so such entries share one slot and the later one
                // wins.
                if(TextUtils.isEmpty(key))
                {
                    key = "";
                }
                String round2 = key + "_";
                decordHashMap.put(round2,round1);
            }

        } catch (UnsupportedEncodingException e) {
            // Entries added before the failure are still sent.
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(decordHashMap);
        if (jsonObject != null) {
            LogUtils.b("dbg reportLabelAndProperty jsonObject : " + jsonObject.toString());
            sc.a("prop", jsonObject.toString());
        }
        // dur is null here, so no dur field is added.
        this.sendEvent(eventReport,null, sc);
    }

    /**
     * 渠道id
     * @param value
     */
    public static void setSdkChannel(String value) {
        // Static, so it can be called without an instance; the value is passed straight to
        // LiveStaticsicsSdk.b.
        LiveStaticsicsSdk.b(value);
    }


    /**
     * The uid goes in twice, as a number under ayyuid and as text under yyuid; uve falls back to
     * the version name while userVersion is null.
     */
    private void fillCommonFields(StatisticsContent statisticsContent) {
        statisticsContent.a("ayyuid", this.uid);
        statisticsContent.a("yyuid", uid + "");
        String strUserVersion = this.userVersion;
        if (strUserVersion == null) strUserVersion = SystemUtil.getVersionName();
        statisticsContent.a("uve", strUserVersion);

        // A failure reading the country ID is caught, leaving the other common fields in place.
        try {
            String channel = LanguageProperties.INSTANCE.getCountryId();
            statisticsContent.a("countryid", channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
