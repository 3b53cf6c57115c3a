/*
 * Runs the streamer's live-room overlay. It inflates the layout and builds the mic and online-user
 * panels. It loads the gift total, star ranking and battle switch over the network, then keeps
 * those views current from socket messages, EventBus events and RTC callbacks. The host must
 * supply the beauty control and the interaction callback before the view is created, because
 * onCreateView and onActivityCreated read them. onCreateView builds the panels and registers on
 * the EventBus, and onActivityCreated runs initViews, which binds socket handlers, starts the
 * requests and starts the three-second begin tip. onDestroy undoes these registrations.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GiftEffectInfo;
import com.duowan.NimoStreamer.GiftPayType;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.NoRankUserEnterRoomNotice;
import com.duowan.NimoStreamer.NoticePresenterBeInvite;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.duowan.NimoStreamer.PropsItem;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.AgoraHelper;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IRtcStatsListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.IUserConnectTimeOutListener;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.bean.openlive.StarRanking;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankAllGiftResponse;
import com.dallevex.nimogameassist.bean.response.openlive.StarRankListResponse;
import com.dallevex.nimogameassist.bean.transparent.TransDownGiftsChangeRsp;
import com.dallevex.nimogameassist.beauty.BeautyContorl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.StarRankDialog;
import com.dallevex.nimogameassist.dialog.PkFriendState;
import com.dallevex.nimogameassist.dialog.DialogManager;
import com.dallevex.nimogameassist.dialog.InputDialog;
import com.dallevex.nimogameassist.dialog.RankingDialog;
import com.dallevex.nimogameassist.interaction.InteractionCallback;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.live.livesetting.LiveRoomSession;
import com.dallevex.nimogameassist.openlive.panel.OnlineUsersPanel;
import com.dallevex.nimogameassist.openlive.panel.OpenLiveMicPanel;
import com.dallevex.nimogameassist.openlive.GiftStatistics;
import com.dallevex.nimogameassist.revenue.BattleStateEvent;
import com.dallevex.nimogameassist.revenue.viewmodel.BattleViewModel2;
import com.dallevex.nimogameassist.revenue.reqandrsp.BattleSwitchRsp;
import com.dallevex.nimogameassist.revenue.view.RevenueCenterFrameLayout;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessageView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessagePresenter;
import com.dallevex.nimogameassist.ui.openlive.view.OpenLiveTextStreamView;
import com.dallevex.nimogameassist.utils.OpenLiveGesture;
import com.dallevex.nimogameassist.utils.LocaleUtil;
import com.dallevex.nimogameassist.utils.ImageLoaderUtil;
import com.dallevex.nimogameassist.view.gift.anim.GiftBannerAnimEffectView;
import com.dallevex.nimogameassist.view.gift.GiftBannerEvent;
import com.dallevex.nimogameassist.view.gift.GiftEffectEvent2;
import com.dallevex.nimogameassist.view.gift.GiftEventWrapper;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the RTC, stream-state, user-level, gesture-view and socket-distribution
 * listener. The same instance is registered with HandlerMessage, UserLevelManager, EventBus and
 * the activity's gesture helper, and onDestroy removes it from each.
 */
public class OpenLiveFragment extends BaseFragment implements INetworkListener, IRtcStatsListener, IStreamStateListener, IUserConnectTimeOutListener, com.dallevex.nimogameassist.live.level.UserLevelListener, GestureViewProvider, IDistribute {
    /**
     * Diamond icon loaded in onCreateView with fixed 15dp bounds; because the bounds are already
     * set, the ranking text shows it with setCompoundDrawables rather than the intrinsic-bounds
     * variant.
     */
    private Drawable giftIcon;
    /**
     * Stored by setInteractionCallback and passed to the mic panel only inside onCreateView, so a
     * callback set after the view exists does not reach the panel.
     */
    private InteractionCallback interactionCallback;
    private OpenLiveMicPanel micPanel;
    private OnlineUsersPanel onlineUsersPanel;
    private TextView rankingText;
    private LinearLayout rankingLayout;
    private LinearLayout starLayout;
    private FrameLayout messageLayout;
    private MessageView messageView;
    private View rootView;
    /**
     * Supplied by setBeautyControl; initViews and the BeautyControlData handler use it without a
     * null check, so it has to be set before onActivityCreated.
     */
    private BeautyContorl beautyControl;
    private View contentLayout;
    private TextView starText;
    /**
     * Last ranking loaded by loadStarRank; taps on the star layout are ignored until it is
     * non-null.
     */
    private StarRanking starRanking;
    private GiftBannerAnimEffectView giftBannerView;
    private RevenueCenterFrameLayout revenueCenter;
    private TextView networkSpeedTv;
    private ImageView networkSignalIv;
    private TextView liveBegunTv;
    private TextView definitionTv;
    private LinearLayout beginTipsLayout;
    private View toolMoreView;
    /**
     * True once the chat view has been added to messageLayout; showMessageView and onCreateView
     * both check it, so the view is added once whichever of them runs first.
     */
    private boolean messageAttached = false;
    private AgoraHelper agoraHelper;
    /**
     * Created in onCreateView and shared with the mic panel; gold-paid gift packets are recorded
     * into it.
     */
    private GiftStatistics giftStatistics;
    private OpenLiveGesture gestureHelper;
    private View networkHintView;
    private RelativeLayout titleInfoLayout;
    /**
     * Taken from the chat view in showMessageView; while it is null no gift effects are
     * dispatched.
     */
    private MessagePresenter messagePresenter;

    /**
     * Guards showMessageView so at most one chat view is created per fragment.
     */
    private boolean messageShown = false;
    /**
     * Set by onConnectionStateChanged; together with streamUnpublished it decides whether the
     * network hint is visible.
     */
    private boolean pkConnecting = false;
    /**
     * True while the last stream state from onStreamStateChanged is not a published state.
     */
    private boolean streamUnpublished = false;
    /**
     * Makes the disconnect statistic in refreshNetworkHint fire once per fragment instance;
     * nothing resets it.
     */
    private boolean pkDisconnectReported = false;
    private BattleViewModel2 battleViewModel;

    //开播提示隐藏后才分发礼物特效
    private boolean beginTipsDone = false;
    /**
     * Counts matched effect entries across all gift packets; the count is only written to the log.
     */
    private int giftCount = 0;

    /**
     * 构建排行榜文字
     *
     * @param starRanking
     * @return
     */
    private SpannableString buildRankText(StarRanking starRanking) {
        // Rank types 1 and 2, and any unknown type, use the streamer text; types 3 and 4 use the
        // new-streamer text. The chosen string is a format that takes the rank text as its one
        // argument.
        String format;
        if (starRanking.rankType == 1 || starRanking.rankType == 2) {
            format = App.getInstance().getString(R.string.br_leaderboard_liveroom_streamer);
        } else if (starRanking.rankType == 3 || starRanking.rankType == 4) {
            format = App.getInstance().getString(R.string.br_leaderboard_liveroom_newstreamer);
        } else {
            format = App.getInstance().getString(R.string.br_leaderboard_liveroom_streamer);
        }

        // Declared outside the try so the catch can still return either the formatted text or the
        // raw format if a later step throws.
        String format_str = format;
        try {
            String text = "" + starRanking.rank;
            format_str = String.format(format, text);
            SpannableString spannableString = new SpannableString(format_str);
            // The color span covers the first place the rank digits appear in the formatted text;
            // for rank 12 it covers the two characters where "12" first occurs. If the digits are
            // not found, indexOf gives -1 and setSpan throws, and the catch returns the text
            // without color.
            int startIndex = format_str.indexOf(text);
            int endIndex = startIndex + text.length();
            if (endIndex <= startIndex || endIndex > format_str.length()) {
                return new SpannableString(format_str);
            }
            // getContext() is read here, so a call after detach throws and also ends in the
            // uncolored fallback.
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.br_ffc000)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(format_str);
        }
    }

    /**
     * 礼物特效事件
     */
    private void dispatchGiftEffects(SendItemSubBroadcastPacket notice) {
        // The current room id is passed as the presenter uid, and the item is looked up by gift
        // type against the current gift config version and the device language.
        long presenterUid = LiveRoomSession.current.getRoomId();
        PropsItem propsItem = com.dallevex.nimogameassist.view.gift.manager.GiftDataManager.getInstance()
                .findPropsItem(notice.iItemType, presenterUid, ShowTimeConfigProperty.getInstance().getConfigModel().getGiftConfig().getVersion()
                        , LocaleUtil.getLanguage());
        // No banner or effect is posted when the gift type has no props item for this room,
        // version and language.
        if (propsItem != null) {
            // The streamer-effect banner is tried first; when it posts, the ordinary type 114
            // banner below is skipped, so one gift never produces both banner events.
            boolean conditionSatisfied = postGiftBanner(notice, propsItem);
            List<GiftEffectInfo> vEffectInfo = propsItem.vEffectInfo;
            if (vEffectInfo != null) {
                for (GiftEffectInfo giftEffectInfo : vEffectInfo) {
                    // Each effect entry is checked on its own, so one gift can post both a 114
                    // banner and a 118 effect when both entries match.
                    boolean isMatch = matchesEffectTrigger(notice.mUpgradeEffect, giftEffectInfo);
                    if (isMatch) {
                        giftCount++;
                        LogUtils.b("jdoe gift notice props item count : " + giftCount);

                        // Only effect types 114 and 118 post events; other matching types are
                        // counted and nothing more.
                        switch (giftEffectInfo.iEffectType) {
                            case 114:
                                GiftBannerEvent giftBannerEvent = new GiftBannerEvent();
                                giftBannerEvent.propsItem = propsItem;
                                giftBannerEvent.senderNick = notice.sSenderNick;
                                giftBannerEvent.itemCount = notice.iItemCount;
                                giftBannerEvent.senderUid = notice.lSenderUid;
                                giftBannerEvent.presenterNick = notice.sPresenterNick;
                                giftBannerEvent.senderAvatarUrl  = notice.sSenderAvatarUrl;
                                giftBannerEvent.resource = giftEffectInfo.sResource;
                                giftBannerEvent.effectType = giftEffectInfo.iEffectType;
                                giftBannerEvent.roomId = notice.lRoomId;
                                giftBannerEvent.presenterUid = notice.lPresenterUid;
                                giftBannerEvent.comboScore = notice.iComboScore;
                                giftBannerEvent.displayDuration = giftEffectInfo.dDisplayDuration;
                                //postGiftBanner 返回 true 时不再发送
                                if (conditionSatisfied) {
                                    break;
                                }
                                EventBusUtil.post(giftBannerEvent);
                                break;
                            case 118:
                                // Type 118 carries the whole effect info instead of copying
                                // resource and duration, and it is posted whether or not the
                                // streamer-effect banner was posted.
                                GiftEffectEvent2 giftEffectEvent = new GiftEffectEvent2();
                                giftEffectEvent.propsItem = propsItem;
                                giftEffectEvent.effectInfo = giftEffectInfo;
                                giftEffectEvent.senderNick = notice.sSenderNick;
                                giftEffectEvent.itemCount = notice.iItemCount;
                                giftEffectEvent.senderUid = notice.lSenderUid;
                                giftEffectEvent.comboScore = notice.iComboScore;
                                giftEffectEvent.senderAvatarUrl = notice.sSenderAvatarUrl;
                                giftEffectEvent.roomId = notice.lRoomId;
                                EventBusUtil.post(giftEffectEvent);
                                break;
                        }
                    }
                }

            }

        }
    }

    /**
     * Shows or hides the title, ranking and star areas together; before initViews has looked them
     * up it does nothing.
     */
    private void setRankingPanelsHidden(boolean hide) {
        if (titleInfoLayout == null || rankingLayout == null || starLayout == null) {
            return;
        }
        int visibility = hide ? View.GONE : View.VISIBLE;
        titleInfoLayout.setVisibility(visibility);
        rankingLayout.setVisibility(visibility);
        starLayout.setVisibility(visibility);
    }

    /**
     * applyStreamerEffect both tests the notice's streamer-effect data and fills the event from
     * it. Only when it reports a match are sender, count, combo, pay type and props item copied in
     * and the event posted. The result tells dispatchGiftEffects whether to skip its own 114
     * banner.
     */
    private boolean postGiftBanner(SendItemSubBroadcastPacket notice, PropsItem propsItem) {
        GiftBannerEvent publicBannerEvent = new GiftBannerEvent();
        boolean conditionSatisfied = publicBannerEvent.applyStreamerEffect(notice.mStreamerEffect);

        LogManager.info("rk-gift", conditionSatisfied + ",publicBannerEvent11=" + publicBannerEvent);
        if (conditionSatisfied) {
            publicBannerEvent.senderNick = notice.sSenderNick;
            publicBannerEvent.itemCount = notice.iItemCount;
            publicBannerEvent.senderUid = notice.lSenderUid;
            publicBannerEvent.senderAvatarUrl = notice.sSenderAvatarUrl;
            publicBannerEvent.comboScore = notice.iComboScore;
            publicBannerEvent.payType = notice.iPayType;
            publicBannerEvent.propsItem = propsItem;
            EventBusUtil.post(publicBannerEvent);
        }
        return conditionSatisfied;
    }

    /**
     * A value in the notice's map for this effect type takes priority: with {114: 10}, a 114 entry
     * matches only if its trigger condition is 10. With a null map or no key for the type, the
     * entry matches only when its config type is 1 and its trigger condition is 0.
     */
    private boolean matchesEffectTrigger(Map<Integer, Long> multipleInfo,
                                         GiftEffectInfo giftEffectInfo) {
        boolean pass = false;
        if (multipleInfo != null && multipleInfo.containsKey(giftEffectInfo.iEffectType)) {
            return multipleInfo.get(giftEffectInfo.iEffectType).longValue() == giftEffectInfo.lTriggerCondition;
        }
        if (giftEffectInfo.iConfigType == 1 && (giftEffectInfo.lTriggerCondition == 0L)) {
            pass = true;
        }
        return pass;
    }

    private void initViews() {
        revenueCenter = rootView.findViewById(R.id.center_framelayout);
        titleInfoLayout = rootView.findViewById(R.id.open_live_title_info);
        // The title bar is 50dp high, inset 5dp on each side and pushed down by a top margin equal
        // to the status bar height.
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(50f));
        params.topMargin = SystemUtil.getStatusBarHeight(getContext());
        params.rightMargin = ViewUtil.dpToPx(5f);
        params.leftMargin = ViewUtil.dpToPx(5f);
        titleInfoLayout.setLayoutParams(params);


        // Snapshot of the current beauty values and filter index for the mic panel's beauty UI;
        // later edits come back as BeautyControlData events and are applied in the handler below.
        BeautyControlData beautyControlData = new BeautyControlData(beautyControl.getParam(IBeautyHelper.BeautyIndex.WHITE).value,
                beautyControl.getParam(IBeautyHelper.BeautyIndex.THIN_FACE).value, beautyControl.getParam(IBeautyHelper.BeautyIndex.SMOOTH).value,
                beautyControl.getParam(IBeautyHelper.BeautyIndex.BIG_EYE).value, beautyControl.getParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value,beautyControl.getFilterIndex());
        beautyControlData.setModeList(beautyControl.getModeList());
        micPanel.setBeautyControlData(beautyControlData);
        micPanel.setBeautyControl(beautyControl);
        // The Agora helper may arrive before or after this point; setAgoraHelper forwards it to
        // the panel when it comes later.
        if (null != agoraHelper) {
            micPanel.setAgoraHelper(agoraHelper);
        }
        toolMoreView = rootView.findViewById(R.id.open_live_tool_more_view);
        beginTipsLayout = rootView.findViewById(R.id.open_live_begin_tips);
        contentLayout = rootView.findViewById(R.id.open_live_fragment_layout);
        rankingText = rootView.findViewById(R.id.open_live_ranking_text);

        rankingLayout = rootView.findViewById(R.id.open_live_ranking_layout);

        giftBannerView = rootView.findViewById(R.id.gift_banner_effect_view);
        starLayout = rootView.findViewById(R.id.open_live_star_layout);
        starText = rootView.findViewById(R.id.open_live_star_text);
        networkSignalIv = rootView.findViewById(R.id.live_room_bit_hint_iv);
        networkSpeedTv = rootView.findViewById(R.id.live_room_bit_hint_tv);
        liveBegunTv = rootView.findViewById(R.id.live_has_begun_tv);
        definitionTv = rootView.findViewById(R.id.live_has_begun_dinition_tv);
        // Definition setting 3 is labelled 720P; every other value is labelled 480P.
        if (LiveConfigProperties.getShowDefinition() == 3) {
            definitionTv.setText("720P");
        } else {
            definitionTv.setText("480P");
        }
        // bindListeners needs messageLayout from onCreateView and the views found above, and the
        // three loads that follow write their results into those views.
        bindListeners();

        loadRankingGifts();
        // Category 2 is used for the request and is also stored on the resulting ranking as its
        // business id.
        loadStarRank(2);
        initBattle();
    }

    private void loadStarRank(int category) {
        addDisposable(com.dallevex.nimogameassist.openlive.OpenLiveApi.getStarRankList(UserMgr.getInstance().getUserId(), category)
                .subscribe(new Consumer<StarRankListResponse>() {
                    @Override
                    public void accept(StarRankListResponse response) throws Exception {
                        // An empty or partial response leaves the star area as it is; only a full
                        // result makes it visible.
                        if (null == response || null == response.getData() || null == response.getData().getResult()) {
                            return;
                        }
                        starLayout.setVisibility(View.VISIBLE);

                        StarRankListResponse.DataBean.ResultBean resultBean = response.getData().getResult();
                        // This ranking is what a tap on the star layout opens in StarRankDialog.
                        starRanking = new StarRanking(resultBean.getCountryCode(), resultBean.getRankType(), resultBean.getDays(), resultBean.getRank());
                        starRanking.setBussinessId(category);
                        starText.setText(buildRankText(starRanking));
                        LogUtils.b("jdoe getStarList countryCode : " + resultBean.getCountryCode() + "      rankType : " + resultBean.getRankType() + "      days : " + resultBean.getDays() + "      rank : " + resultBean.getRank());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request hides the star area.
                        throwable.printStackTrace();
                        starLayout.setVisibility(View.GONE);
                    }
                }));

    }


    private void initBattle() {
        battleViewModel = new BattleViewModel2();
        // State 2 loads the returned link into the revenue frame. Any other state, a null response
        // or missing data hides the frame.
        battleViewModel.battleSwitch.observe(this, battleSwitchRsp -> {
            if (null != battleSwitchRsp && null != battleSwitchRsp.getData()) {
                BattleSwitchRsp.DataBean dataBean = battleSwitchRsp.getData();
                if (dataBean.getState() == 2) {
                    showBattle(dataBean.getLinkUrl());
                } else {
                    hideBattle();
                }
            } else {
                hideBattle();
            }
        });
        // Starts the first switch request; the observer above turns the reply into show or hide.
        battleViewModel.requestBattleSwitch(2);
    }

    private void showBattle(String briteUrl) {
        revenueCenter.loadUrl(briteUrl);
        revenueCenter.setVisibility(View.VISIBLE);
        // Registers the frame with RevenueViewManager; onDestroy removes it and then releases the
        // manager.
        com.dallevex.nimogameassist.ui.liveroom.RevenueViewManager.getInstance().addView(revenueCenter, true);
    }

    private void hideBattle() {
        revenueCenter.setVisibility(View.GONE);
        // Hiding also posts a BattleStateEvent with visible set to false for other EventBus
        // subscribers.
        BattleStateEvent battleStateEvent = new BattleStateEvent();
        battleStateEvent.setVisible(false);
        EventBusUtil.post(battleStateEvent);
    }

    private void bindListeners() {
        // Each registered notice type is delivered to onDistribute; one unregister call in
        // onDestroy removes all of them.
        HandlerMessage.register(NoticeRoomMcEvent.class, this);
        HandlerMessage.register(NoticePresenterBeInvite.class, this);
        HandlerMessage.register(TransDownGiftsChangeRsp.class, this);
        HandlerMessage.register(SendItemSubBroadcastPacket.class, this);
        HandlerMessage.register(NoRankUserEnterRoomNotice.class,this);
        com.dallevex.nimogameassist.live.level.UserLevelManager.getInstance().addListener(this);
        // The listener is added before the request, so the reply reaches onUserLevelChanged.
        com.dallevex.nimogameassist.live.level.UserLevelManager.getInstance().requestUserLevel();
        // Runs on the first layout pass and then removes itself. It sizes the chat area to a
        // quarter of the usable height and three quarters of the width, with no delay.
        messageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                messageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adjustMessageLayout("addOnGlobalLayoutListener()", 0.25f, 0.75f, 0);
            }
        });
        rankingLayout.setOnClickListener(v -> {
            DialogManager.with(getContext()).setDialogClass(RankingDialog.class, 3).show();
            // Reports the click with the UDB user id, or with 0 when no user info is loaded.
            StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0,"live_room_ranking_click", "");
        });
        // Tapping the more button hands control to the mic panel and hides the button; an
        // OpenLiveRoomToolsShow event shows it again.
        toolMoreView.setOnClickListener(v -> {
            if (micPanel != null) {
                micPanel.onToolMoreClick();
            }
            toolMoreView.setVisibility(View.GONE);
        });
        // The begin tip stays for three seconds; only after it hides does beginTipsDone let gift
        // packets produce visual effects.
        beginTipsLayout.setVisibility(View.VISIBLE);
        beginTipsLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                beginTipsLayout.setVisibility(View.GONE);
                beginTipsDone = true;
            }
        }, 3 * 1000);
        // Taps before the star ranking has loaded are ignored.
        starLayout.setOnClickListener(v -> {
            if (null == starRanking) {
                return;
            }
            DialogManager.with(getContext()).setDialogClass(StarRankDialog.class, starRanking).show();
            StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),"usr/click/rank/channle", "");
        });
    }


    private void loadRankingGifts() {

        // Loads the room's gift total once; later totals arrive as TransDownGiftsChangeRsp socket
        // messages, which update the same text in the same way.
        addDisposable(com.dallevex.nimogameassist.openlive.OpenLiveApi.getOpenRankAllGift2(LiveRoomSession.current.getRoomId())
                .subscribe(new Consumer<OpenRankAllGiftResponse>() {
                    @Override
                    public void accept(OpenRankAllGiftResponse response) throws Exception {
                        if (null == response || null == response.getData() || null == response.getData().getResult()) {
                            return;
                        }
                        // A non-null, non-zero total is shown as a number in blue next to the
                        // diamond icon. A null or zero total shows the plain ranking label with no
                        // icon, the same as a failed request. A null response, data or result
                        // leaves the text unchanged.
                        if (null != response.getData().getResult().getGifts() &&
                                response.getData().getResult().getGifts() != 0) {
                            rankingText.setCompoundDrawables(giftIcon, null, null, null);
                            rankingText.setTextColor(getResources().getColor(R.color.br_45B6FF));
                            rankingText.setText(response.getData().getResult().getGifts() + "");
                        } else {
                            rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                            rankingText.setText(getResources().getString(R.string.br_room_ranking));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                        rankingText.setText(getResources().getString(R.string.br_room_ranking));
                    }
                }));
    }

    @Override
    public int getLooper() {
        return 1;
    }

    @Override
    public int getQueueSize(String cmd) {
        // Gift broadcast packets get a queue size of 100 and every other type 0; the command is
        // compared with the fully qualified class name.
        if (SendItemSubBroadcastPacket.class.getName().equals(cmd)) {
            return 100;
        } else {
            return 0;
        }

    }

    @Override
    public void onDistribute(long id, Object info, Result result) {
        // Messages are told apart by runtime type, and each branch updates only the view that
        // belongs to that message.
        if (info instanceof NoticeRoomMcEvent) {
            NoticeRoomMcEvent NoticeRoomMcEvent = (NoticeRoomMcEvent) info;
            // Only mic events of type 3 or 4 push their waiting count to the mic panel.
            if (NoticeRoomMcEvent.getType() == 3 || NoticeRoomMcEvent.getType() == 4) {
                if (micPanel != null) {
                    micPanel.updateWaitsNum(NoticeRoomMcEvent.iWaitsNum);
                }
            }
        } else if (info instanceof TransDownGiftsChangeRsp) {
            TransDownGiftsChangeRsp bean = (TransDownGiftsChangeRsp) info;
            if (bean != null) {
                try {
                    if (null != bean.getGifts()) {
                        // Same display rule as loadRankingGifts: zero shows the ranking label, and
                        // any other total shows the number with the icon. A null total leaves the
                        // text unchanged.
                        if (bean.getGifts() == 0) {
                            rankingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            rankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                            rankingText.setText(getResources().getString(R.string.br_room_ranking));
                        } else {
                            rankingText.setCompoundDrawables(giftIcon, null, null, null);
                            rankingText.setTextColor(getResources().getColor(R.color.br_45B6FF));
                            rankingText.setText(bean.getGifts() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (info instanceof SendItemSubBroadcastPacket) {
            // Only packets delivered with id 9000 are handled; packets with other ids are dropped.
            if (id == 9000L) {
                SendItemSubBroadcastPacket sendItemSubBroadcastPacket = (SendItemSubBroadcastPacket) info;
                // Gold-paid gifts are recorded and reported to the mic panel even while the begin
                // tip is showing, so statistics do not depend on the effect gate below.
                if (sendItemSubBroadcastPacket.iPayType == GiftPayType.PAY_TYPE_GOLD.value()) {
                    giftStatistics.record(sendItemSubBroadcastPacket);
                    if (micPanel != null) {
                        micPanel.onGoldGiftReceived();
                    }
                }

                // Effects need both the begin tip to be gone and a message presenter with gift
                // effects enabled; before showMessageView runs there is no presenter, so nothing
                // is dispatched.
                if (beginTipsDone) {
                    if (messagePresenter != null && messagePresenter.isGiftEffectEnabled()) {
                        dispatchGiftEffects(sendItemSubBroadcastPacket);
                    }
                }
            }
        } else if (info instanceof NoRankUserEnterRoomNotice){
            Log.e("openLive","NoRankUserEnterRoomNotice:"+info);
            // The notice is wrapped as event type 103 for the online users panel, and only notices
            // whose effect type is 3 show the enter effect.
            GiftEventWrapper<NoRankUserEnterRoomNotice> event = new GiftEventWrapper<>(103,(NoRankUserEnterRoomNotice) info);
            if(onlineUsersPanel != null && event.type == 103 && event.getData() != null ){
                NoRankUserEnterRoomNotice noRankUserEnterRoomNotice = event.getData();
                if(noRankUserEnterRoomNotice != null && noRankUserEnterRoomNotice.iEffectType == 3){
                    onlineUsersPanel.showEnterEffect(event);
                }
            }

        }

    }


    /**
     * Creates the chat view once and sets its presenter's scene to 3. If the fragment view already
     * exists, the chat view is added to the message area now; otherwise onCreateView adds it when
     * the layout is inflated.
     */
    public void showMessageView(Context context) {
        if (messageShown) {
            return;
        }
        messageShown = true;
        this.messageView = new MessageView(context);
        if (messageView.getMessagePresenter() != null) {
            messageView.getMessagePresenter().setScene(3);
            messagePresenter = messageView.getMessagePresenter();
        }
        if (rootView != null && !messageAttached) {
            messageLayout = rootView.findViewById(R.id.open_live_message_layout);
            messageLayout.addView(messageView);
            messageAttached = true;
        }
    }


    /**
     * Can be called at any time. The helper is kept for initViews and the link-invite check, and
     * it is forwarded to the mic panel if the panel already exists.
     */
    public void setAgoraHelper(AgoraHelper agoraHelper) {
        this.agoraHelper = agoraHelper;
        if (micPanel != null) {
            micPanel.setAgoraHelper(agoraHelper);
        }
    }


    @Override
    public void onMicPositionChanged(MicConts.MIC_SEQUENCE sequence, MicPositionParam micPositionParam) {

    }

    /**
     * Must be called before onActivityCreated, because initViews reads the beauty values without a
     * null check.
     */
    public void setBeautyControl(BeautyContorl beautyControl) {
        this.beautyControl = beautyControl;
    }

    /**
     * Must be called before onCreateView, the only place the callback is handed to the mic panel.
     */
    public void setInteractionCallback(InteractionCallback interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    @Override
    public void onUserLevelChanged(com.dallevex.nimogameassist.live.level.UserLevelInfo userLevel) {
        if (onlineUsersPanel == null || onlineUsersPanel.getLevelView() == null) {
            return;
        }
        if (userLevel != null && userLevel.level > 0) {
            onlineUsersPanel.getLevelView().setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage(userLevel.iconUrl, onlineUsersPanel.getLevelView().getLevelImg(), R.drawable.br_icon);
            onlineUsersPanel.getLevelView().getLevelText().setText("" + userLevel.level);
        } else {
            onlineUsersPanel.getLevelView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats stats) {
        if (stats != null) {
            LiveProcessReportManager.getInstance().getVideoStats().setFrameRate(stats.sentFrameRate);
            LiveProcessReportManager.getInstance().getVideoStats().setBitrate(stats.sentBitrate);
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    /**
     * 调整聊天区尺寸
     */
    public void adjustMessageLayout(String method, float height, float width, int delayed) {
        LogUtils.b("jdoe open openRoomPkFragment method1 : " + method);
        if (null == messageLayout) {
            return;
        }
        LogUtils.b("jdoe open openRoomPkFragment method2 : " + method);
        messageLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.b("jdoe open openRoomPkFragment method3 : " + method);
                if (messageLayout != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageLayout.getLayoutParams();
                    LogUtils.b("jdoe open openRoomPkFragment layoutParams : " + (layoutParams != null) + "   width : " + width + "   height : " + height + "   method : " + method);
                    if (layoutParams != null) {
                        LogUtils.b("jdoe open openRoomPkFragment method4 : " + method);
                        layoutParams.width = (int) (ViewUtil.getScreenWidth() * width);
                        layoutParams.height = (int) ((ViewUtil.getScreenSize().y - SystemUtil.getNavigationBarHeight(getContext())) * height);
                        messageLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        },delayed);
    }

    @Override
    public void onStreamStateChanged(String channel, int state) {
        // Any state that StreamPublishedUtils does not count as published marks the stream
        // unpublished, which shows the network hint.
        streamUnpublished = !StreamPublishedUtils.isPublished(state);
        refreshNetworkHint();
    }

    /**
     * The update is posted onto the hint view's queue, so the callbacks may call this from any
     * thread. The hint shows while either flag is set, and the disconnect statistic is reported
     * only the first time; it hides once both flags clear.
     */
    private void refreshNetworkHint() {
        // Before onCreateView the flags are only stored, and onCreateView applies them when it
        // creates the hint view.
        if (networkHintView != null) {
            networkHintView.post(new Runnable() {
                @Override
                public void run() {
                    if (pkConnecting || streamUnpublished) {
                        networkHintView.setVisibility(View.VISIBLE);
                        if (!pkDisconnectReported) {
                            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUserId(), "pk_disconnet_success", "", "people", PkFriendState.isFriend ? "friend" : "non_friend");
                            pkDisconnectReported = true;
                        }
                    } else {
                        networkHintView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void updateMcUsers(List<McUser> mcUserList) {
        if (micPanel != null) {
            micPanel.updateMcUsers(mcUserList);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int errorCode) {
        // Only state 4 together with error code 2 sets the flag; any other report clears it.
        pkConnecting = state == 4 && errorCode == 2;
        refreshNetworkHint();
    }

    @Override
    public void onVolumeIndication(int uid, int volumn, int remoteUid) {

    }

    @Override
    public void onSpeedChanged(int speed) {

    }

    /**
     * quality is shown as a rate in k/s. 1200 and above shows three bars, 500 to 1199 two bars,
     * and below 500 one bar. Values above 1000 are shown in m/s with two decimals: 1500 gives
     * three bars and 1.50m/s, 1100 gives two bars and 1.10m/s, and 800 gives two bars and 800k/s.
     */
    @Override
    public void onNetworkQuality(int quality, int delayed) {
        RxJavaUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (quality >= 1200) {
                    networkSignalIv.setImageResource(R.drawable.br_showlive_network_signal3);
                } else if (quality >= 500) {
                    networkSignalIv.setImageResource(R.drawable.br_showlive_network_signal2);
                } else {
                    networkSignalIv.setImageResource(R.drawable.br_showlive_network_signal1);
                }
                if (quality > 1000) {
                    float tmp = (float) quality / 1000;
                    networkSpeedTv.setText(String.format("%.02fm/s", tmp));
                } else {
                    networkSpeedTv.setText(quality + "k/s");
                }
            }
        });
    }

    @Override
    public void onUserConnectTimeOut(String channel, int uid) {

    }

    /**
     * Adds text to the online users panel; calls before onCreateView are ignored.
     */
    public void sendPublicText(String str) {
        if (null != onlineUsersPanel) {
            onlineUsersPanel.addPublicText(str);
        }
    }

    /**
     * Reads rootView, so it only works after onCreateView has run.
     */
    @Override
    public View getGestureView() {
        return rootView.findViewById(R.id.open_live_content_lauyout);
    }

    /**
     * initViews runs here, after onCreateView has built the panels and found messageLayout, so it
     * can wire them and start the requests.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: messageLayout must be found before a pending chat view is attached,
        // and the mic panel must exist before initViews configures it.
        rootView = inflater.inflate(R.layout.br_open_live_fragment, container, false);
        giftStatistics = new GiftStatistics();
        messageLayout = rootView.findViewById(R.id.open_live_message_layout);
        // Attaches a chat view that showMessageView created before the fragment had a view.
        if (this.messageView != null && !messageAttached) {
            messageLayout = rootView.findViewById(R.id.open_live_message_layout);
            messageLayout.addView(messageView);
            messageAttached = true;
        }

        giftIcon = getResources().getDrawable(R.drawable.br_luck_draw_ic_diamond_sel);
        giftIcon.setBounds(0, 0, ViewUtil.dpToPx(15f), ViewUtil.dpToPx(15f));
        networkHintView = rootView.findViewById(R.id.live_room_network_hint_ll);
        // Applies connection and stream flags that arrived before the view existed.
        networkHintView.setVisibility((pkConnecting || streamUnpublished) ? View.VISIBLE : View.GONE);
        rankingText = rootView.findViewById(R.id.open_live_ranking_text);
        // EventBus registration starts here and ends in onDestroy.
        EventBusUtil.register(this);
        if (getActivity() != null) {
            // The host activity has to be OpenLiveRoomActivity, because the cast fails for any
            // other activity.
            gestureHelper = ((OpenLiveRoomActivity) getActivity()).getOpenLiveGesture();
        }
        if (gestureHelper != null) {
            gestureHelper.addGestureView(this);
        }

        micPanel = new OpenLiveMicPanel(rootView);
        micPanel.setInteractionCallback(interactionCallback);
        micPanel.setGiftStatistics(giftStatistics);
        // Moves the content up by the input offset, keeping the last applied offset in the content
        // view's tag. With a previous offset of 0 and a new offset of 300, the content animates
        // 300 px up over 100 ms, then gets bottom margin 300 and top margin -300. A later offset
        // of 0 animates it 300 px back down and resets both margins to 0.
        micPanel.setOnOffsetChangeListener(new InputDialog.OnOffsetChangeListener() {
            @Override
            public void onOffsetChanged(int offset) {
                if (contentLayout == null) {
                    return;
                }
                int lastOffset = contentLayout.getTag() != null ? (int) contentLayout.getTag() : 0;
                if (lastOffset == offset) {
                    return;
                }
                TranslateAnimation translate = new TranslateAnimation(0, 0, 0, lastOffset <= 0 ? -offset : lastOffset);
                translate.setDuration(100);
                translate.setRepeatCount(0);
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        RxJavaUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Margins are rewritten only when they differ from the target, so
                                // an unchanged offset causes no relayout.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                                if (layoutParams.bottomMargin != offset) {
                                    layoutParams.bottomMargin = offset;
                                    layoutParams.topMargin = -offset;
                                    contentLayout.setLayoutParams(layoutParams);
                                }
                            }
                        });

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The tag is updated before the animation starts, so a new offset arriving
                // mid-animation is compared against this one; any running animation is cancelled
                // first.
                contentLayout.setTag(offset);
                Animation animation = contentLayout.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
                contentLayout.startAnimation(translate);
            }
        });
        // Built last; handlers that use this panel check it for null until then.
        onlineUsersPanel = new OnlineUsersPanel(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Undoes the setup from onCreateView and bindListeners. The panels are destroyed, and the
        // gesture view, socket handlers, EventBus subscriber and level listener are removed. The
        // revenue frame is released and taken out of RevenueViewManager before the manager itself
        // is released.
        super.onDestroy();
        if (micPanel != null) {
            micPanel.destroy();
        }
        if (onlineUsersPanel != null) {
            onlineUsersPanel.destroy();
        }
        if (gestureHelper != null) {
            gestureHelper.removeGestureView(this);
        }

        if (giftBannerView != null) {

        }

        if (revenueCenter != null) {
            revenueCenter.release();
        }
        HandlerMessage.unregister(this);
        EventBusUtil.unregister(this);
        com.dallevex.nimogameassist.live.level.UserLevelManager.getInstance().removeListener(this);
        com.dallevex.nimogameassist.ui.liveroom.RevenueViewManager.getInstance().removeView(revenueCenter);
        com.dallevex.nimogameassist.ui.liveroom.RevenueViewManager.getInstance().release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After the normal detach, sets the support Fragment's private mChildFragmentManager field
        // to null by reflection; any failure, including the field not existing, is only printed.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkInviteType type) {
        // While the helper reports the ANCHOR interaction mode, a toast is shown and the request
        // is refused. Otherwise type 1 opens the invite flow and type 2 the apply flow, and other
        // types do nothing.
        if (null != agoraHelper && agoraHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            ToastHelper.showToast(R.string.br_starshow_streamerlive_connecting_tip);
            return;
        }
        if (null == type || null == micPanel) {
            return;
        }
        if (type.getType() == 1) {
            micPanel.openLinkInvite();
        } else if (type.getType() == 2) {
            micPanel.openLinkApply();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.OpenLiveRoomToolsShow message) {
        if (toolMoreView != null) {
            toolMoreView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.OpenLiveUsersReceive liveUsers) {
        LogUtils.b("jdoe openLiveUsersReceive down");
        // Notices for any room other than the current session's room are logged and dropped, so
        // users from another room never replace this list.
        if (null == onlineUsersPanel || null == liveUsers || null == liveUsers.getRoomOnlineUsersChgNotice()) {
            return;
        }
        long id = liveUsers.getRoomOnlineUsersChgNotice().getLRoomId();
        long roomId = LiveRoomSession.current.getRoomId();
        if (id != roomId) {
            LogUtils.b("jdoe openLiveUsersReceive error : " + id + "   my id : " + String.valueOf(roomId));
            return;
        }
        LogUtils.b("jdoe openLiveUsersReceive size : " + liveUsers.getRoomOnlineUsersChgNotice().getVUserList().size());
        onlineUsersPanel.updateUsers(liveUsers.getRoomOnlineUsersChgNotice().getVUserList(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeautyControlData beautyControlData) {
        if (null == beautyControlData) {
            return;
        }
        LogUtils.b("jdoe open live beautyControl white : " + beautyControlData.getWhite() + "    isFromMode : " + beautyControlData.isFromMode());
        beautyControl.setParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE, beautyControlData.getWhite()));
        beautyControl.setParam(new BeautyParam(IBeautyHelper.BeautyIndex.SMOOTH, beautyControlData.getBuffing()));
        beautyControl.setParam(new BeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE, beautyControlData.getBigEye()));
        beautyControl.setParam(new BeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE, beautyControlData.getFaceLift()));
        beautyControl.setParam(new BeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH,beautyControlData.getModeProgress()));
        if(beautyControlData.getModeList().size() > 0){
            beautyControl.setFilterStyle(beautyControlData.getMode().style);
            Log.e("aa","----mFilterStyle="+beautyControl.getFilterStyle());
        }
        if (beautyControlData.isFromMode()) {
            if (micPanel != null) {
                micPanel.showBeautyPanel(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenLiveTextStreamView.ExpandEvent message) {
        // An expanded text stream hides the title, ranking and star areas, and collapsing it shows
        // them again.
        if (null != message) {
            setRankingPanelsHidden(message.expanded);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (micPanel != null) {
            micPanel.pause();
        }
        if (onlineUsersPanel != null) {
            onlineUsersPanel.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (micPanel != null) {
            micPanel.resume();
        }
        if (onlineUsersPanel != null) {
            onlineUsersPanel.resume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnlineCount(WS_RoomAttendeeChange bean) {
        if (onlineUsersPanel != null) {
            onlineUsersPanel.setOnlineCount(bean.iAttendee+"");
        }
    }

}
