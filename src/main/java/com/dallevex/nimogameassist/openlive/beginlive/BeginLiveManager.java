/*
 * Runs the begin-live request and the bookkeeping around it. startLive rejects a null param.
 * doBeginLive then starts start-live tracking and process reporting, builds a BeginLiveReq and
 * sends it through ILiveRoomWupApi. On the response it writes the room id, stream and live-setting
 * data into shared properties and monitors, then calls the IBeginLiveCallback.
 * handleBackgroundLive takes that success data and, when the app is not in the foreground, asks
 * the server to stop the live using the room id stored in Properties.timestamp; disposeAll also
 * ends start-live tracking.
 */
package com.dallevex.nimogameassist.openlive.beginlive;

import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.agora.manager.MicLayoutPosManager;
import com.dallevex.nimogameassist.base.BaseManager;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.openlive.wup.ILiveRoomWupApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 开播的全流程
 */
public class BeginLiveManager extends BaseManager {
    public static final String TAG = "beginLive";

    @Override
    public void disposeAll() {
        // Base disposal runs first, then tracking stops; doBeginLive refuses to start while
        // StartLiveTrackerHelper still returns a tracker.
        super.disposeAll();
        StartLiveTrackerHelper.stopTracking();
    }

    /**
     * 执行开播逻辑<p>
     * <p>
     * 此方法是中转方法，一切和开播有关的都从这里执行
     */
    public void startLive(BeginLiveInitParam beginLiveInitParam,
                          IBeginLiveCallback beginLiveParamCallback) {
        // A null param goes to the callback with error code 0, whereas later request failures use
        // the live type as the code; the callback must be non-null on this path.
        if (beginLiveInitParam == null) {
            KLog.error(TAG, "beginLive param == null || callback == null");
            beginLiveParamCallback.onError(0, new NullPointerException("beginLive param == null"));
            return;
        }

        doBeginLive(beginLiveInitParam, beginLiveParamCallback);
    }

    /**
     * 开始直播<p>
     */
    private void doBeginLive(BeginLiveInitParam beginLiveInitParam, IBeginLiveCallback beginLiveParamCallback) {
        // 1. 埋点数据采集
        // 2. 发送开播请求

        // 上一次开播的埋点还未结束时直接返回
        if (StartLiveTrackerHelper.getTracker() != null) {
            // Returns without calling either callback, so a second start is ignored until the
            // earlier tracking is stopped, for example by disposeAll.
            KLog.error(TAG, "StartLiveTrackerHelper.getStartLiveTracker() != null");
            return;
        }

        long uid = UserMgr.getInstance().getUdbUserId();
        // Taken before the request and passed with status 200 to reportStartLiveResult on success.
        long sTime = System.currentTimeMillis();
        StartLiveTrackerHelper.startLiveTracking(uid, beginLiveInitParam.getRoomType(),
                beginLiveInitParam.getLiveType());
        // 0 is passed as the second argument here; the response later supplies the room id through
        // setRoomId.
        LiveProcessReportManager.getInstance().startLive(UserMgr.getInstance().getUdbUserId(), 0,
                beginLiveInitParam.getLiveType());

        BeginLiveReq beginLiveReq = new BeginLiveReq();
        beginLiveReq.setBKickOther(beginLiveInitParam.getKickOther() ? 1 : 0);
        beginLiveReq.setTUserId(TAFUserInfoApi.getUserId());
        // The location lcid is the default, and a positive room lcid from LiveConfigProperties
        // overrides it: location 1033 with room lcid 0 sends 1033, while room lcid 2052 sends
        // 2052. The long is narrowed to int for the request.
        long lcid = BaiduLocationUtil.getInstance().getCurrentLcid();
        if (LiveConfigProperties.getRoomLcidData().lcid > 0) {
            lcid = LiveConfigProperties.getRoomLcidData().lcid;
        }
        beginLiveReq.setILiveLcid((int) lcid);
        beginLiveReq.setLRoomType(beginLiveInitParam.getRoomType());
        beginLiveReq.setSRoomTheme(beginLiveInitParam.getRoomTheme());
        beginLiveReq.setTStreamInfo(beginLiveInitParam.getStreamInfo());
        beginLiveReq.setMMiscInfo(buildMiscInfo());

        // 保存初始LCID到Propertities里面
        Properties.title.set(String.valueOf(lcid));

        addDisposable(NS.get(ILiveRoomWupApi.class)//
                .beginLive(beginLiveReq)//
                .compose(RxSchedulers.observableTransformer())//
                .subscribe(new Consumer<BeginLiveRsp>() {
                    @Override
                    public void accept(BeginLiveRsp beginLiveRsp) throws Exception {
                        onRsp(beginLiveRsp);
                    }

                    public void onRsp(BeginLiveRsp rsp) throws Exception {
                        KLog.info(TAG, rsp.toString());

                        // The room id is written to four places; noticeLiveStop and
                        // LiveAuthorityManager later read it back from Properties.timestamp.
                        Properties.timestamp.set(rsp.lRoomId);
                        LiveMonitor.getInstance().setLiveId(rsp.lRoomId);
                        LiveProcessReportManager.getInstance().setRoomId(rsp.lRoomId);
                        LiveConfigProperties.setRoomId(String.valueOf(rsp.lRoomId));

                        // Only the first push address counts; its iCdn becomes the monitor's live
                        // type, and an empty list leaves the monitor unchanged.
                        if (!FP.empty(rsp.vPushAddr)) {
                            StreamPushAddr addr = rsp.vPushAddr.get(0);
                            LiveMonitor.getInstance().setLiveType(addr.iCdn);
                        }

                        // When live settings come back, their room type and lcid replace the
                        // values stored before the request, so Properties.title ends up holding
                        // the server's lcid rather than the locally chosen one.
                        if (rsp.tLiveSet != null) {
                            Properties.duration.set(rsp.tLiveSet.lRoomType);
                            Properties.title.set(String.valueOf(rsp.tLiveSet.iLcid));
                        }

                        // Live type 2 loads mic layout positions from the string config before the
                        // callback runs.
                        if (beginLiveInitParam.getLiveType() == 2) {
                            updateMicLayoutPos();
                        }

                        // Success is reported with code 200 only after onSuccess returns, so an
                        // exception thrown from onSuccess skips that report and reaches the error
                        // consumer instead.
                        if (beginLiveParamCallback != null) {
                            beginLiveParamCallback.onSuccess(new BeginLiveParam(rsp));
                        }
                        OpenLiveTafErrorHelper.reportStartLiveResult(beginLiveInitParam.getLiveType()/* 开播类型 */, sTime/* 开始请求的时间 */, 200/* 成功状态码 */);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        // Failures pass the param's live type as the error code and report no
                        // start-live result.
                        KLog.error(TAG, Log.getStackTraceString(throwable));
                        if (beginLiveParamCallback != null) {
                            beginLiveParamCallback.onError(beginLiveInitParam.getLiveType(), throwable);
                        }
                    }
                }));
    }

    private void updateMicLayoutPos() {
        MicLayoutPosManager.getInstance().loadFromJson(SreManager.getInstance().getStringConfig("streamer_link_mic_rect_pos"));
    }

    /**
     * 这里先返回一个空的map
     */
    private Map<String, String> buildMiscInfo() {
        return new HashMap<>();
    }

    /**
     * 处理后台开播的逻辑<p/>
     * 判断开播时的应用状态, 如果应用退到后台了,那么认为是后台开播<p/>
     * 后台开播的话,通知服务端停播并上报开播结果.
     *
     * @return true, 当前是后台开播
     */
    public boolean handleBackgroundLive(BeginLiveParam beginLiveParam) {
        // Without a lifecycle API the app counts as foreground and nothing is stopped.
        IActivityLifecycleApi lifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (lifecycleApi == null || lifecycleApi.isAppForeground()) {
            return false;
        }

        // The stop notice carries sUrlBase + sStreamKey of the first push address, or an empty
        // string when the list is empty or that entry is null; beginLiveParam and its response
        // must be non-null.
        String rtmp = "";
        if (!FP.empty(beginLiveParam.getBeginLiveInfo().vPushAddr)) {
            StreamPushAddr address = beginLiveParam.getBeginLiveInfo().vPushAddr.get(0);
            if (address != null) {
                rtmp = address.sUrlBase + address.sStreamKey;
            }
        }
        noticeLiveStop(rtmp);
        // BIZ_SUCCESS is reported right after the stop notice is sent, without waiting for its
        // result.
        StartLiveTrackerHelper.reportResultCode(StartLiveResultCode.BIZ_SUCCESS);
        return true;
    }

    private void noticeLiveStop(String rtmp) {
        // The room id comes from Properties.timestamp as set by the begin-live response; both
        // outcomes are only logged, and unlike beginLive no scheduler transform is applied here.
        addDisposable(LiveSettingApi.noticeLiveStop2(Properties.timestamp.get() + "", rtmp).subscribe(new Consumer<TafNoReturnRsp>() {
            @Override
            public void accept(TafNoReturnRsp TafNoReturnRsp) throws Exception {
                onResult(TafNoReturnRsp);
            }

            public void onResult(TafNoReturnRsp TafNoReturnRsp) throws Exception {
                LogUtils.c("---abc---TafNoReturnRsp:" + "");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onFailure(throwable);
            }

            public void onFailure(Throwable throwable) throws Exception {
                LogUtils.c("---abc---noticeLiveStop:" + throwable.getMessage());
            }
        }));
    }
}
