/*
 * Collects one start-live report. start creates a fresh BeginliveParam and stamps the start time,
 * setPushUrl and setBizType fill it in while it exists, and finish completes the remaining fields,
 * hands the param to MonitorManager and clears the state. Calls to the setters or finish before
 * start, or after finish, are ignored because param is null then. Calling start again discards any
 * unfinished param and restarts the timer.
 */
package com.dallevex.nimogameassist.common.monitor.instance;

import android.text.TextUtils;

import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.param.BeginliveParam;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.NetworkUtil;

public class BeginliveInstance {

    /**
     * Wall-clock millis taken at start; finish subtracts it to get the elapsed duration.
     */
    private long startTime;
    private BeginliveParam param;


    /* key 各个上报点**/
    public static final String GET_ROOM_STATE = "get_room_state";
    public static final String START_LIVE = "start_live";
    public static final String GET_PUSH_STREAM_INFO = "get_push_stream_info";
    public static final String JOIN_CHANNEL = "join_channel";
    public static final String STREAM_PUSH = "stream_push";

    public void start(long liveId, long pid, String appVersion, int liveType) {
        param = new BeginliveParam();
        startTime = System.currentTimeMillis();
        param.setAppVersion(appVersion);
        param.setRoomId(pid + "");
        param.setLiveId(liveId + "");
        param.setLiveType(liveType);
    }

    public void setPushUrl(String pushUrl) {
        if (param != null) {
            param.setStreamUrl(pushUrl);
        }
    }

    public void setBizType(int bizType) {
        if (param != null) {
            param.setFps(bizType);
        }
    }

    public void finish(int encoderType, int sdkType, long presenterUid, String deviceModel, int bitrate) {
        if (param == null) {
            return;
        }

        String networkType = NetworkUtil.getNetworkType(App.getContext());
        if (TextUtils.isEmpty(networkType)) {
            networkType = "Unknown";
        }
        // The stored value is elapsed millis, e.g. start at 1000 and finish at 3500 gives 2500.
        param.setStartTime(System.currentTimeMillis() - startTime);
        param.setEncoderType(encoderType);
        // The network type field is 1 only when both encoderType and sdkType are 0, otherwise 0.
        if (encoderType == 0 && sdkType == 0) {
            param.setNetworkType(1);
        } else {
            param.setNetworkType(0);
        }
        // The room id is overwritten with presenterUid, replacing the pid set in start.
        param.setRoomId(presenterUid + "");
        // A null or empty model is stored as an empty string instead of null.
        if (!TextUtils.isEmpty(deviceModel)) {
            param.setDeviceModel(deviceModel);
        } else {
            param.setDeviceModel("");
        }
        param.setBitrate(bitrate);
        param.setSdkVersion(sdkType);
        MonitorManager.getInstance().report(param);
        // Clearing after reporting makes any later finish a no-op until the next start, so one
        // start yields at most one report.
        reset();
    }

    private void reset() {
        startTime = 0;
        param = null;
    }
}
