/*
 * Runs a phone-to-PC screen cast over RTSP and lets the user end it. onCreate registers the
 * fragment as the capture callback on the Rtmp singleton's capture helper. startScreenCastService
 * binds RtmpService and opens a monitoring session. onServiceConnected2 then builds the push
 * parameters from the URL given to setPushUrl and starts capture. mPushStream records whether a
 * cast is running, is kept across recreation through the saved-state bundle, and decides whether
 * leaving asks for confirmation. stopScreenCast ends everything: it clears the callback, stops
 * capture and trackers, and finishes the hosting activity.
 */
package com.dallevex.nimogameassist.ui.pc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.screencast.PCScreenCastResultCode;
import com.dallevex.nimogameassist.common.monitor.screencast.PCScreenCastTracker;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.RtmpUrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.model.StreamUserInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.screen.CaptureManageHelper;
import com.dallevex.nimogameassist.rtmp.streampush.PushStreamType;
import com.dallevex.nimogameassist.services.RtmpService;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.ArrayList;

public class ProjectionPcFragment extends BaseFragment implements CaptureManageHelper.ICaptureManager {

    public static final String FRAGMENT_TAG = "projection_fragment";
    private static final String LOG_TAG = "SCREEN_CAST";
    private static final String PUSH_STREAM_KEY = "isPushStream";
    private TextView mConnectWifiIp;
    private TextView mWifiName;
    /**
     * Set to true after startCapture regardless of its result, and cleared only in stopScreenCast.
     */
    private boolean mPushStream = false;
    /**
     * Must be set through setPushUrl before onServiceConnected2 runs, because startRtspPush copies
     * it into the single URL entry of the push parameters.
     */
    private String mPushUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the cast flag, so after recreation the back and end buttons still ask before
        // ending the cast.
        if (savedInstanceState != null) {
            mPushStream = savedInstanceState.getBoolean(PUSH_STREAM_KEY);
        }

        // Registers this fragment to receive onServiceConnected2 and onStatusChanged from the
        // capture helper; stopScreenCast and onDestroy both set the callback back to null.
        Rtmp.getInstance().getCaptureHelper().setCaptureManager(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.br_projection_pc_layout, container, false);
        bindViews(root);
        // The IP and Wi-Fi labels are filled once here and are not refreshed anywhere else in this
        // class.
        updateNetworkInfo();
        return root;
    }


    private void bindViews(View root) {
        mConnectWifiIp = root.findViewById(R.id.connect_wifi_ip);
        mWifiName = root.findViewById(R.id.wifi_name);

        // With no cast running the activity closes at once; otherwise confirmEndStream shows the
        // dialog and the activity is finished only if the user confirms, through stopScreenCast.
        root.findViewById(R.id.returnBtn).setOnClickListener(v -> {
            if (!confirmEndStream()) {
                Activity activity = getActivity();
                if (activity != null)
                    activity.finish();
            }
        });
        root.findViewById(R.id.back_home_btn).setOnClickListener(v -> {
            // Opens the launcher without finishing the activity or ending the cast.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        });

        root.findViewById(R.id.end_stream_btn).setOnClickListener(v -> {
            confirmEndStream();
        });
    }

    /**
     * 关闭连接的弹窗
     *
     * @return 是否需要弹窗
     */
    public boolean confirmEndStream() {
        // A true return tells the caller that the exit now waits on the dialog's confirm button;
        // with no cast it shows nothing and returns false.
        if (mPushStream) {
            DialogBuild.with(getContext())
                    .setDialog(TwoBtnMsgDialog.class)
                    .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            stopScreenCast();
                            dialog.dismiss();
                        }
                    }).setMessage(R.string.br_end_screencast)
                    .show();
        }
        return mPushStream;
    }

    private void stopScreenCast() {
        // The flag is cleared and the callback detached before capture is stopped, so status
        // events raised during shutdown no longer reach this fragment.
        mPushStream = false;
        Rtmp.getInstance().getCaptureHelper().setCaptureManager((CaptureManageHelper.ICaptureManager) null);
        Rtmp.getInstance().stopCapture();
        Rtmp.getInstance().getCaptureHelper().stopAll();
        LiveMonitor.getInstance().stopAllTrackers();
        Activity activity = getActivity();
        if (activity != null)
            activity.finish();
    }

    public void startScreenCastService() {
        Rtmp.getInstance().getCaptureHelper().bindCaptureService(RtmpService.class);
        // The live session is keyed by the current user id, and the PC cast tracker starts with no
        // parameters.
        LiveMonitor.getInstance().startLiveSession(UserMgr.getInstance().getUserId());
        LiveMonitor.getInstance().startTracker(PCScreenCastTracker.class, (IParam) null);
    }

    private void updateNetworkInfo() {
        String ipAddress = NetworkUtil.getIpAddress(getContext());
        mConnectWifiIp.setText(ipAddress);
        String wifiName = NetworkUtil.getWifiName(getContext());
        // A null Wi-Fi name shows as an empty label; the IP is shown as returned.
        if (wifiName != null)
            mWifiName.setText(wifiName);
        else
            mWifiName.setText("");
    }

    public void setPushUrl(String url) {
        this.mPushUrl = url;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(PUSH_STREAM_KEY, mPushStream);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onServiceConnected2() {
        // Capture starts from this callback, not from startScreenCastService, so mPushUrl only has
        // to be set by the time it fires.
        startRtspPush();
    }

    private void startRtspPush() {
        StreamUserInfo streamUserInfo = new StreamUserInfo();
        // The room id is taken from the timestamp property, and the uid from the logged-in user.
        streamUserInfo.setRoomId(Properties.timestamp.get().longValue());
        streamUserInfo.setUid(UserMgr.getInstance().getUserId());
        // The definition is looked up by the PC definition state.
        DefinitionInfo definitionInfo = DefinitionManager.getInstance().getGamePcDefinition(LiveConfigProperties.getDefinitionGamePcState());
        // Reporting the definition label is best effort: any exception here, including a null
        // definitionInfo, is swallowed and the push still starts.
        try {
            LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setDefinition(definitionInfo.getLabel());
        } catch (Exception e) {

        }
        PushUrlParam activity = new PushUrlParam();

        RtmpUrlAndKeyInfo urlAndKeyInfo = new RtmpUrlAndKeyInfo();
        urlAndKeyInfo.setUrl(mPushUrl);
        ArrayList<UrlAndKeyInfo> urlAndKeyInfoArrayList = new ArrayList<>();
        urlAndKeyInfoArrayList.add(urlAndKeyInfo);
        activity.setUrlAndKeyInfos(urlAndKeyInfoArrayList);

        // Returns -1 on failure; any other value is treated as a started push.
        int res = Rtmp.getInstance().startCapture(activity, streamUserInfo, PushStreamType.RTSP.value(), definitionInfo);
        // Tracker value 4 is written whether or not capture started.
        LiveMonitor.getInstance().setTrackerValue(PCScreenCastTracker.class, 4);
        if (res == -1) {
            KLog.info(LOG_TAG, "RTSP SCREEN CAST FAIL");
            LiveMonitor.getInstance().reportResult(PCScreenCastTracker.class, PCScreenCastResultCode.INIT_FAIL);
        }
        mPushStream = true;
    }

    @Override
    public void onStatusChanged(int tips) {
        // -4 is tested before the general negative branch. -4 shows the not-same-IP message, and
        // any other negative shows the generic failure with the code appended, e.g. -2 gives
        // "…[-2]". Code 20 ends the cast silently, and other non-negative codes are ignored.
        if (tips == -4) {
            stopScreenCast();
            ToastHelper.showToast(getString(R.string.br_projection_failed_not_same_ip));
        } else if (tips < 0) {
            stopScreenCast();
            ToastHelper.showToast(getString(R.string.br_projection_failed) + "[" + tips + "]");
        } else if (tips == 20) {
            stopScreenCast();
        }
    }

    /**
     * Network, stop and error callbacks are no-ops here; failures reach the user only through
     * onStatusChanged.
     */
    @Override
    public void onNetworkStatus(long totalPkg, long cachePkg, int state) {

    }

    @Override
    public void onStopStream(int code) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the callback and trackers; capture itself is stopped only by stopScreenCast.
        Rtmp.getInstance().getCaptureHelper().setCaptureManager((CaptureManageHelper.ICaptureManager) null);
        LiveMonitor.getInstance().stopAllTrackers();
    }
}
