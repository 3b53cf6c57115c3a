/*
 * Enumerates the living-room alert states, pairing each with a TypeDef that selects the kind of
 * status widget and an optional parameter object built once by the private static factories below.
 * Each factory attaches an operate listener that reacts to the user's tap by posting a
 * LivingStatusEvent or LineChangeEvent through EventBusManager.postIfHasSubscriber, so the alert
 * itself never drives the room directly. Consumers read the pair through getType and getParam.
 * Entries declared with a null parameter carry no text, drawable or action.
 */
package com.dallevex.nimo.livingroom.utils.status;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.widget.status.StatusAnchorOffLineLayout;
import com.dallevex.nimo.livingroom.widget.status.StatusLoadSlow;
import com.dallevex.nimo.livingroom.widget.status.StatusRecommend;
import com.dallevex.nimo.livingroom.widget.status.StatusSimple;
import com.dallevex.nimo.livingroom.widget.status.TypeDef;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;

public enum LivingAlertId {


    /**
     * Uses the same type as the field default and has no parameter.
     */
    InValid(TypeDef.InValid, null),

    /**
     * Shares the try_again text with VideoLoadingNetWorkChangedTenSec, but is built by
     * networkChannelParam, which shows the exception drawable instead of the closed one.
     */
    NetWorkUnavailable(TypeDef.TipsSimple, networkChannelParam(R.string.try_again)),//网络不可用状态。
    /**
     * Same text as JoinFailedNotExist, but its button refreshes the channel where
     * JoinFailedNotExist sends the user back to the homepage.
     */
    RecommendNotExist(TypeDef.TipsSimple, refreshChannelParam(R.string.alert_join_failed_channel_not_exist)),//无法进入直播间(主播不存在)推荐状态。
    //无法进入直播间(主播不存在)状态。
    JoinFailedNotExist(TypeDef.TipsSimple, exitChannelParam(R.string.alert_join_failed_channel_not_exist)),
    //直播加载卡顿状态。
    VideoLoadingSlow(TypeDef.Progress_Slow, getVideoLoadingSlowParam(R.string.alert_video_loading_slow)),

    VideoLoadFailed(TypeDef.TipsSimple, refreshChannelParam(R.string.living_alert_video_load_failed)),//直播视频加载失败状态。

    //直播已停止状态。
    LivingNoVideo(TypeDef.TipsSimple, liveStopParam(R.string.check_out_other_streamers)),
    //直播获取线路失败状态。
    GetLineFailed(TypeDef.TipsSimple, refreshChannelParam(R.string.alert_get_line_failed)),

    //直播加载且网络状态切换的状态。
    VideoLoadingNetWorkChanged(TypeDef.Progress_Network, null),
    //直播加载且网络状态切换十秒的状态。
    VideoLoadingNetWorkChangedTenSec(TypeDef.TipsSimple, refreshChannelParam(R.string.try_again)),
    //直播加载中状态。
    ChannelStarting(TypeDef.Progress, null),
    //直播视频加载中状态。
    VideoLoading(TypeDef.Progress, null),
    //直播未播放状态。
    VideoPlayStatus(TypeDef.TipsPause, null),
    //直播间主播不在直播间状态。主播不在直播间
    Recommend(TypeDef.TipsRecommend, anchorNotHomeParam(R.string.check_out_other_streamers)),

    //直播间主播不在直播间状态。主播不在直播间
    ShowAnchorOffLine(TypeDef.LivingShowAnchorOffine, showAnchorOffLineParam(R.string.check_out_other_streamers)),

    //直播间主播不在直播间状态。主播不在直播间
    ShowAnchorEndLine(TypeDef.LivingShowAnchorOffine, showAnchorOffLineParam(R.string.starshow_liveover_guide)),
    /**
     * The lone semicolon ends the constant list, which Java requires before the enum's fields and
     * methods.
     */
    ;

    /**
     * Stores both values as given, so a null parameter reaches getParam unchanged.
     */
    private LivingAlertId(TypeDef type, StatusParamBase param) {
        mType = type;
        mParam = param;
    }

    /**
     * These initial values run before the constructor body and are then overwritten for every
     * constant, since each constant passes both values.
     */
    private TypeDef mType = TypeDef.InValid;
    private StatusParamBase mParam = null;


    /**
     * The listener receives the line code the user picked, records that line as selected by its
     * MultiCodeUtil label, and only then posts LineChangeEvent with code 1011.
     */
    private static StatusLoadSlow.ProgressParam getVideoLoadingSlowParam(int textRes) {
        StatusLoadSlow.ProgressParam p = new StatusLoadSlow.ProgressParam(textRes,
                new StatusSimple.OnOperateListener<Integer>() {
                    @Override
                    public void onOperate(Integer code) {
                        LineChangeEvent lineChangeEvent = new LineChangeEvent(1011, code);
                        LivingUtils.updateSelectedMultiLine(MultiCodeUtil.getMultiCodeLabel(code));
                        EventBusManager.postIfHasSubscriber(lineChangeEvent);
                    }
                });
        return p;
    }


    /**
     * The back-to-homepage button posts LivingStatusEvent 1017; passes 0 where the refresh
     * variants pass a resource id, and uses the exception drawable.
     */
    private static StatusSimple.AlertSimpleParam exitChannelParam(int textRes){
        return StatusSimple.AlertSimpleParam.create(textRes, R.string.alert_back_homepage, new StatusSimple.OnOperateListener<Void>() {
            @Override
            public void onOperate(Void param) {
                EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1017));
            }
        }, 0, R.drawable.living_progress_exception);
    }


    /**
     * Same action as exitChannelParam; differs only in showing the closed drawable.
     */
    private static StatusSimple.AlertSimpleParam liveStopParam(int textRes){
        return StatusSimple.AlertSimpleParam.create(textRes, R.string.alert_back_homepage, new StatusSimple.OnOperateListener() {
            @Override
            public void onOperate(Object param) {
                EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1017));
            }
        }, 0, R.drawable.living_progress_closed);
    }

    /**
     * The refresh button posts LivingStatusEvent 1016 only while NetworkManager reports a network;
     * with no network the tap does nothing and the alert stays up.
     */
    private static StatusSimple.AlertSimpleParam refreshChannelParam(int textRes) {
        return StatusSimple.AlertSimpleParam.create(textRes, R.string.alert_refresh,
                new StatusSimple.OnOperateListener() {
                    @Override
                    public void onOperate(Object param) {
                        if (NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
                            EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1016));
                        }
                    }
                },
                2131234835, R.drawable.living_progress_closed);
    }

    /**
     * A tap first records the no_live_recommend_click event with way=game, then posts
     * LivingStatusEvent 1012.
     */
    private static StatusRecommend.RecommendParam anchorNotHomeParam(int textRes){
        StatusRecommend.RecommendParam r = new StatusRecommend.RecommendParam(textRes, new StatusSimple.OnOperateListener() {
            @Override
            public void onOperate(Object param) {
                HashMap<String, String> dataTrackMap = new HashMap<>();
                dataTrackMap.put("way", "game");
                DataTrackerManager.getInstance().track("no_live_recommend_click", dataTrackMap);
                EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1012));
            }
        }, 2131234835);
        return r;
    }

    /**
     * Same as refreshChannelParam apart from the exception drawable.
     */
    private static StatusSimple.AlertSimpleParam networkChannelParam(int textRes) {
        return StatusSimple.AlertSimpleParam.create(textRes, R.string.alert_refresh,
                new StatusSimple.OnOperateListener() {
                    @Override
                    public void onOperate(Object param) {
                        if (NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
                            EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1016));
                        }
                    }
                },
                2131234835, R.drawable.living_progress_exception);
    }

    /**
     * ShowAnchorOffLine and ShowAnchorEndLine both use this and differ only in the text passed in.
     */
    private static StatusAnchorOffLineLayout.AnchorOffLineLayoutParam showAnchorOffLineParam(int textRes){
        StatusAnchorOffLineLayout.AnchorOffLineLayoutParam p = new StatusAnchorOffLineLayout.AnchorOffLineLayoutParam(textRes, new StatusSimple.OnOperateListener<Void>() {
            @Override
            public void onOperate(Void param) {
            }
        });
        return p;
    }


    /**
     * Returns null for InValid, VideoLoadingNetWorkChanged, ChannelStarting, VideoLoading and
     * VideoPlayStatus, so callers must check before use.
     */
    public StatusParamBase getParam() {
        return mParam;
    }

    public TypeDef getType() {
        return mType;
    }


}
