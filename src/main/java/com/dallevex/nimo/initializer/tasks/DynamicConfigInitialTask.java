/*
 * Sets up the dynamic-config client at startup and applies what it returns to experiments, crash
 * reports, feature switches and stored preferences. performInit sets request parameters, gives the
 * manager a callback that supplies device and user identity, registers the result listeners and
 * then runs a first query. registerConfigListeners seeds ExperimentManager from the experiment
 * config the manager already holds before any new result arrives. Experiment results update
 * ExperimentManager, refresh the crash-report experiment info and send an analytics event.
 * Parameter results set animation, cache, tracing and web options, mirror a remote key/value list
 * into preferences, and end with the SIM-location check. Login-state changes of types 1 and 2
 * trigger a new query on a background thread.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.component.monitor.performance.PerformanceTrace;
import com.dallevex.nimo.homepage.util.RegionUtils;
import com.dallevex.nimo.livingroom.utils.AnimationSetting;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.splashswitch.SplashSwitcher;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicConfigInitialTask extends InitializerTask implements LoginStateObserver {
    public DynamicConfigInitialTask(Context context) {
        super(context, 3, "DynamicConfigInitialTask");
    }

    @Override
    protected void performInit(Context context) {
        LogUtil.debugWithTag("DynamicConfigInitialTask", "dynamic init");

        // 先设置请求参数
        DynamicConfigManager.getInstance().setRequestParam("client_mid", CommonUtil.getMid());
        DynamicConfigManager.getInstance().setRequestParam("client_country", RegionProvider.getLanguageCode());
        DynamicConfigManager.getInstance().setRequestParam("client_model", Build.MODEL);

        // The manager gets the device id and identity through this callback, which reads UserMgr
        // when it is called, rather than through fixed values.
        DynamicConfigManager.getInstance().init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return CommonUtil.getMid();
            }

            @Override
            public InitInfo getInitInfo() {
                // Construct uid
                long uid = 0;
                // Full login data wins over an anonymous login; when neither exists, uid stays 0
                // and token stays empty.
                String token = "";
                if (UserMgr.getInstance().getLoginData() != null) {
                    uid = UserMgr.getInstance().getLoginData().uid;
                    token = UserMgr.getInstance().getLoginData().cookie.biztoken;
                } else if (UserMgr.getInstance().getAnonymousLogin() != null) {
                    uid = UserMgr.getInstance().getAnonymousLogin().uid;
                    token = UserMgr.getInstance().getAnonymousLogin().cookie.biztoken;
                }

                String guid = RetrofitManager.getSGUID();
                LogUtil.debugWithTag("DynamicInit", String.format("initDynamicConfig:luid:%s guid:%s", uid, guid));

                InitInfo info = new InitInfo();
                info.setAppId("YOUR_APP_ID");
                info.setGuid(guid);
                info.setUA(AppProvider.getAppInfo().getUserAgent());
                info.setUid(uid);
                info.setToken(token);
                return info;
            }
        });

        // Listeners are registered before the startup query, so that query's results have a
        // receiver.
        registerConfigListeners();

        // A failed startup query is only logged and does not stop startup. The query made on login
        // change logs its errors through the subscriber instead.
        try {
            DynamicConfigManager.getInstance().queryDynamicConfig();
        } catch (Exception e) {
            LogUtil.error("DynamicInit", "queryDynamicConfig failed, catch exception");
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginStateChanged(int type) {
        // The query runs on the io scheduler, off the caller's thread; failures reach the error
        // consumer and are logged, and success does nothing.
        Completable.fromAction(() -> queryConfigOnLoginState(type))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, throwable -> LogUtil.error("DynamicInit", "queryDynamicConfig on login change failed: " + throwable));
    }

    private static void queryConfigOnLoginState(int type) {
        // Any other type is ignored.
        if (type == 1 || type == 2) {
            LogUtil.info("DynamicConfigInitialTask", "onLoginStateChanged, queryDynamicConfig");
            DynamicConfigManager.getInstance().queryDynamicConfig();
        }
    }

    private void registerConfigListeners() {
        // Seeds experiments and crash info from the config the manager already has, so both hold
        // values before any fresh result comes back.
        ExperimentManager.getInstance()
                .updateExperiments(DynamicConfigManager.getInstance().getExperimentConfig().getMap());
        CrashReport.setExperimentInfo(ExperimentManager.getInstance().getExperimentInfo());
        DynamicConfigManager.getInstance().registerListener(new IDataConfigListener() {
            @Override
            public void onExperimentResult(Map map, String traceId) {
                LogUtil.debugWithTag("dq-sre", "onExperimentResult map=" + map);

                ExperimentManager.getInstance().updateExperiments(map);
                // The crash report gets a snapshot taken after the update, so it matches the new
                // experiments.
                CrashReport.setExperimentInfo(ExperimentManager.getInstance().getExperimentInfo());

                reportExperimentsAbTest(map);
            }

            @Override
            public void onParamsConfigResult(Map map, String traceId) {
                AppProvider.getContext();
                // A null map skips every setting below, including the SIM-location check.
                if (map != null) {
                    // 加载开屏的配置
                    SplashSwitcher.instance.loadValues(map);
                    // 加载配置的中mp4动画开关
                    if (map.containsKey("mp4_switch")) {
                        String switchValue = (String) map.get("mp4_switch");
                        // The value is trimmed before the compare: " 1 " enables, while "true",
                        // "0" or a missing value disable.
                        AnimationSetting.getInstance().setEnabled(switchValue != null && switchValue.trim().equals("1"));
                    }

                    if (map.containsKey("mp4_black_list")) {
                        AnimationSetting.getInstance().addBlockedModels((String) map.get("mp4_black_list"));
                    }

                    if (map.containsKey("mp4_media_codec_list")) {
                        AnimationSetting.getInstance().addMediaPlayerModels((String) map.get("mp4_media_codec_list"));
                    }

                    if (map.containsKey("stream_pkg_cache")) {
                        // Unlike mp4_switch this compares the raw value with no trim, so " 1" or a
                        // non-string value disables the cache.
                        StreamPkgCache.Companion.getInstance().setEnabled("1".equals(map.get("stream_pkg_cache")));
                    }
                    if (map.containsKey("app_perf_startup_time_report_enable")) {
                        String value = (String) map.get("app_perf_startup_time_report_enable");
                        PerformanceTrace.INSTANCE.setTracingEnabled("1".equals(value));
                    }

                    if (map.containsKey("lollipop_web_brand_white_list")) {
                        SharedPreferenceManager.putString("web_preference",
                                "lollipop_web_brand_white_list",
                                (String) map.get("lollipop_web_brand_white_list"));
                    }

                    // The value is parsed as a JSON array of {key, value} objects, and each pair
                    // is written to the preference file. Stored keys that are absent from the
                    // array are then removed, so the file ends up mirroring the array. For
                    // example, stored {a, b} and array [{"key":"a","value":"x"}] leave just a=x.
                    // If parsing fails partway, pairs already written stay and no stale key is
                    // removed.
                    if (map.containsKey("appConfigUrl")) {
                        String appConfig = (String) map.get("appConfigUrl");
                        Set<String> allKeys = SharedPreferenceManager.getAllKeys("sre_remote_config_preference");
                        try {
                            JSONArray jsonArray = new JSONArray(appConfig);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String key = jsonObject.getString("key");
                                SharedPreferenceManager.putString("sre_remote_config_preference", key, jsonObject.getString("value"));
                                allKeys.remove(key);
                            }
                            for (String remainKey : allKeys) {
                                SharedPreferenceManager.removeKey("sre_remote_config_preference", remainKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs on every non-null parameter result, so the SIM state is recomputed each
                    // time config arrives.
                    checkSimLocationForbidden(map);
                }
            }

            // Passes (isForbidden, isWhiteUser) to LoginSdk. When the check is skipped it always
            // passes (false, true).
            private void checkSimLocationForbidden(Map map) {
                if (CommonViewUtil.shouldSkipSimLocationCheck()) {
                    LoginSdk.instance.querySimLocation(false, true);
                    return;
                }
                // "CN" applies only when the key is absent. A present but empty or null value
                // turns the country check off and falls through to the final call.
                String simLocationForbiddenList = "CN";
                if (map.containsKey("sim_location_forbidden_list")) {
                    simLocationForbiddenList = (String) map.get("sim_location_forbidden_list");
                }
                boolean isInWhiteList = false;
                if (map.containsKey("sim_location_forbidden_white_user")) {
                    // Only the exact value "1" marks a white-listed user.
                    isInWhiteList = Objects.equals(map.get("sim_location_forbidden_white_user"), "1");
                }
                LogUtil.info("DynamicConfigInitialTask", "checkSimLocationForbiddenState " +
                        " forbidConfig: " + simLocationForbiddenList + " ;isWhiteUser: " + isInWhiteList);
                if (!TextUtils.isEmpty(simLocationForbiddenList)) {
                    String country = RegionUtils.getSimCountryCode(AppProvider.getContext());
                    LogUtil.info("DynamicConfigInitialTask", "checkSimLocationForbiddenState " +
                            " country: " + country);
                    if (!TextUtils.isEmpty(country)) {
                        // Entries are compared exactly with no trimming, so for list "CN, US" and
                        // country "US" the entry is " US" and no match is found.
                        List<String> countryList = Arrays.asList(simLocationForbiddenList.split(","));
                        boolean isForbidden = countryList.contains(country);
                        LoginSdk.instance.querySimLocation(isForbidden, isInWhiteList);
                        return;
                    }
                }
                // Reached when the list is empty or the SIM country is unknown, so the user is
                // never marked forbidden.
                LoginSdk.instance.querySimLocation(false, isInWhiteList);
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String someExtra) {
                LogUtil.debugWithTag("dq-sre", "errorMsg=" + errorMsg);
            }

        });

        // Keeps the crash-report experiment info in step with changes that ExperimentManager makes
        // outside the result callback.
        ExperimentManager.getInstance()
                .setExperimentChangeListener(new ExperimentManager.ExperimentChange() {
                    @Override
                    public void onExperimentChange(String experiment) {
                        CrashReport.setExperimentInfo(ExperimentManager.getInstance().getExperimentInfo());
                    }
                });
    }

    /**
     * Joins the entries into one string, e.g. {e1:A, e2:B} gives
     * "abtest_id:e1,value:A,abtest_id:e2,value:B" in map iteration order. Keys and values must be
     * Strings or the casts throw.
     */
    private void reportExperimentsAbTest(Map map) {
        StringBuilder sb = new StringBuilder();
        if (map != null && !map.isEmpty()) {
            boolean isFirst = true;
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String item = "abtest_id:" + ((String) entry.getKey()) + ",value:" + ((String) entry.getValue());
                // The flag adds a comma only between items, never before the first.
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append(",");
                }
                sb.append(item);
            }
        } else {
            sb.append("");
        }
        Map reportMap = new HashMap();
        reportMap.put("experiments", sb.toString());
        //上报abtest数据
        DataReportManager.getInstance().reportEvent("app_abtest_symbol", reportMap);
    }
}
