/*
 * Tracks one live-end report and persists it so an abnormal exit can still be reported. start
 * builds a new LiveendParam and saves it as JSON in a named SharedConfig entry, setSdkType updates
 * and re-saves it, setResult fills code and message in memory only, and finish decides success,
 * reports through MonitorManager and clears the saved copy. restore reads any leftover saved
 * param, reports it as an abnormal exit with code 10089 and clears the entry. A saved copy thus
 * exists only between start and finish.
 */
package com.dallevex.nimogameassist.common.monitor.instance;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.param.LiveendParam;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.NetworkUtil;

public class LiveendInstance {

    private LiveendParam param;

    public static final int RESULT_CODE_10086 = 10086;
    public static final int RESULT_CODE_10087 = 10087;
    public static final int RESULT_CODE_10088 = 10088;
    public static final int RESULT_CODE_10089 = 10089;
    public static final int RESULT_CODE_10090 = 10090;
    public static final int RESULT_CODE_10091 = 10091;
    public static final int RESULT_CODE_10092 = 10092;
    public static final int RESULT_CODE_10093 = 10093;
    public static final int RESULT_CODE_10094 = 10094;
    public static final int RESULT_CODE_10095 = 10095;
    public static final int RESULT_CODE_10096 = 10096;

    /**
     * SharedConfig file name and key under which the in-progress param is stored as JSON.
     */
    private static final String CONFIG_NAME = "liveend_config_name";
    private static final String CONFIG_KEY = "liveend_key";

    public void start(String streamUuid, long presId, int bizType) {
        param = new LiveendParam();
        param.setBizType(bizType);
        param.setStreamUuid(streamUuid);
        param.setRoomId(presId + "");
        saveParam();
    }

    /**
     * Requires start to have run first, since param is used without a null check.
     */
    public void setSdkType(int sdkType) {
        param.setStreamSdkType(sdkType);
        saveParam();
    }

    /**
     * Updates memory only; the saved JSON keeps the values from start and setSdkType, so restore
     * does not see these.
     */
    public void setResult(int code, int second_code, String errorMsg) {
        if (param != null) {
            param.setRetCode(code);
            param.setSecond_code(second_code);
            param.setMsg(errorMsg);
        }
    }

    public void finish(int sdkType) {
        if (param == null) {
            return;
        }
        String networkType = getNetworkType();

        // Success is 1 only when both retCode and the second code are 0; a default message is
        // added only when none was set.
        if (param.getRetCode() == 0 && param.getSecond_code() == 0) {
            param.setSuccess(1);
            if (param.getMsg() == null) {
                param.setMsg("user Active exit ");
            }
        } else {
            param.setSuccess(0);
        }

        param.setNetwork(networkType);
        param.setStreamSdkType(sdkType);

        MonitorManager.getInstance().report(param);
        // Clearing the saved entry marks a normal end, so a later restore finds nothing to report.
        clearSavedParam();
    }

    private String getNetworkType() {
        String networkType = NetworkUtil.getNetworkType(App.getContext());
        if (TextUtils.isEmpty(networkType)) {
            networkType = "Unknown";
        }
        return networkType;
    }

    private void saveParam() {
        if (param != null) {
            try {
                Gson gson = new Gson();
                String content = gson.toJson(param);
                SharedConfig.getNamedInstance(App.getContext(), CONFIG_NAME)
                        .commitString(CONFIG_KEY, content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void restore() {
        SharedConfig sharedConfig = SharedConfig.getNamedInstance(App.getContext(), CONFIG_NAME);
        String content = sharedConfig.getString(CONFIG_KEY, "");
        // Requiring more than two characters skips an empty entry and trivially short JSON, e.g.
        // "" or "{}".
        if (content != null && content.length() > 2) {
            try {
                Gson gson = new Gson();
                LiveendParam liveendParam = gson.fromJson(content, LiveendParam.class);
                if (liveendParam != null) {
                    reportException(liveendParam);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The entry is cleared even when parsing failed, so a bad record is not retried on
            // every restore.
            sharedConfig.commitString(CONFIG_KEY, "");
        }
    }

    private void reportException(LiveendParam param) {
        // The restored param keeps its saved fields but is marked failed with code 10089 and the
        // current network type.
        param.setRetCode(RESULT_CODE_10089);
        param.setNetwork(getNetworkType());
        param.setSuccess(0);
        param.setMsg("exception leavel");
        MonitorManager.getInstance().report(param);
    }

    private void clearSavedParam() {
        SharedConfig sharedConfig = SharedConfig.getNamedInstance(App.getContext(), CONFIG_NAME);
        sharedConfig.commitString(CONFIG_KEY, "");
    }
}
