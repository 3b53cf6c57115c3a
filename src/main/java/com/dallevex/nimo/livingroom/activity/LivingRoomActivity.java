/*
 * Hosts a live room. It reads launch extras into fields and the shared LivingRoomManager
 * singleton, then asks NiMoLivingRoomInfoViewModel to load the room. When roomTypeData first
 * reports a room, it picks the portrait show fragment for business type 2 or the main game
 * fragment for other types. Each new room id reloads fan data through FansViewModel. App-wide
 * events (fan club join and upgrade, share requests, login, toasts, websocket login, activity
 * results) become dialogs, analytics events and view-model reloads. It also times foreground
 * watching between onResume and onPause, and frees the singletons it configured when finishing.
 * onRoomChanged uses fansViewModel, which only initViewsAndEvents assigns, so that hook must have
 * run before room data arrives.
 */
package com.dallevex.nimo.livingroom.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.animation.AnimationSetting;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.bean.TransDownFanJoinClubPacketRsp;
import com.dallevex.nimo.common.bean.TransDownFanUpgradeClubPacketRsp;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.subscribe.event.HideSubcribeTipEvent;
import com.dallevex.nimo.common.websocket.MessageDispatchManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.nimo.common.websocket.bean.WebSocketLoggedEvent;
import com.dallevex.nimo.common.websocket.bean.WorldGiftBannerEvent;
import com.dallevex.nimo.common.widget.NimoShowTouchLayout;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowPortraitFragment;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.LivingRoomBean;
import com.dallevex.nimo.livingroom.bean.ToastInfo;
import com.dallevex.nimo.livingroom.event.CenterToastEvent;
import com.dallevex.nimo.livingroom.event.ClipVideoEvent;
import com.dallevex.nimo.livingroom.event.LivingRoomChange;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.event.LivingStatusEvent;
import com.dallevex.nimo.livingroom.event.RePullEvent;
import com.dallevex.nimo.livingroom.event.RequestVoteInfoEvent;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.chat.ChatSendManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.BigAnimation;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.serviceapi.response.FansDailyGiftRsp;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.utils.Watch7dayTimer;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.FansLevelUpToast;
import com.dallevex.nimo.livingroom.widget.dialog.FansRewardDialog;
import com.dallevex.nimo.livingroom.widget.dialog.FromYoMeGuideDialogFragment;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.BoxGiftViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.LotteryViewModel;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.living_room.ui.widget.share.ScreenShotView;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.usersystem.manager.ScreenShotManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.permission.PermissionCompat;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.base.BaseEventAction;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间--主页面
 */
@ActivityPermission
public class LivingRoomActivity extends FloatingPermissionActivity implements ScreenShotManager.OnScreenShotListener {

    /**
     * Serves as the target view for the loading and error states through getLoadingTargetView.
     */
    @BindView(R.id.root_container)
    FrameLayout mRootContainer;
    /**
     * Started in every onResume and stopped in onPause, or earlier when its callback reports a
     * negative value.
     */
    Watch7dayTimer watch7dayTimer;
    /**
     * The discovery and position fields below are copied from the launch extras in parseBundle and
     * forwarded to LivingRoomManager; this class does not read them otherwise.
     */
    private int discoveryReason;
    /**
     * Read with default -1 when the extra is missing. A value of zero or less makes firstLoad
     * true, so the type is then taken from roomTypeData instead.
     */
    private int businessType; //1.游戏直播间，2秀场直播间
    /**
     * A value of 0 also forces firstLoad, just as a missing business type does.
     */
    private long roomType;

    /**
     * Obtained in parseBundle, so it exists before getBundleExtras observes it and starts
     * loadRoomInfo.
     */
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    private String traceId;
    private String discoveryFrom;
    private int loc;
    private int livingRoomPosition;
    private int discoveryPosition;

    private LivingRoomMainFragment gameFragment;

    /**
     * While true, no fragment has been chosen and createFragment returns null. The first
     * roomTypeData emission picks the fragment and clears it; parseBundle recomputes it on every
     * bundle.
     */
    private boolean firstLoad = true;
    /**
     * Stays true until the first load-complete action. After that, loading, failure and retry
     * handling are all skipped.
     */
    private boolean loadingVisible = true;


    /**
     * Set true in onResume and false in onPause; being volatile, a write is seen by reads on any
     * thread.
     */
    public volatile boolean resumed = false;

    /**
     * Starts from the extras, then is replaced by the id of each RoomBean passed to onRoomChanged.
     */
    private long roomId;
    private long anchorId;

    /**
     * Captured each time getFragment runs and passed only to the game fragment.
     */
    private boolean isTaskRoot;
    private boolean orientation, floatPlaying;

    /**
     * For the game fragment this value is ANDed with the login and same-user checks in
     * createFragment before use.
     */
    private boolean followStatus;
    private int fanCount;
    private LotteryViewModel lotteryViewModel;

    private FansViewModel fansViewModel;

    private boolean showSubscribe = false;

    /**
     * Created with the activity and used to post the delayed gift banner; releaseResources removes
     * all its pending callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Null until onRoomChanged first runs; afterwards it holds the most recent RoomBean.
     */
    private RoomBean room;

    /**
     * Sum of foreground milliseconds over all resume/pause pairs; trackWatchDuration converts it
     * to seconds in place.
     */
    private long liveDuration = 0L;

    private String type;
    /**
     * Wall-clock time of the latest onResume; onPause subtracts it to get the length of that
     * visit.
     */
    private long resumeTime;
    private String loadingPicUrl;

    /**
     * Created lazily in showScreenShot and reused. It is dismissed on configuration change and on
     * pause.
     */
    private ScreenShotView screenShotView;

    /**
     * Parses the extras, then registers the room-type observer before starting the room load, so
     * the first result cannot be missed.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A null bundle returns here, so no observer is registered and no load starts.
        if (!parseBundle(bundle)) return;

        // Observer bound to this activity's lifecycle. Its first emission chooses the fragment;
        // later emissions only update the background and notify listeners.
        roomInfoViewModel.roomTypeData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomTypeData) {

                LogManager.wi("FloatingPermissionActivity", "dq roomTypeData onChanged11 " + roomTypeData);
                // A null emission is ignored entirely, including the onRoomChanged call below.
                if (roomTypeData == null) return;

                // firstLoad is still true only when the extras lacked a positive business type or
                // had room type 0. Example: extras with bussiness_type 2 and a non-zero
                // room_type_list leave firstLoad false. The fragment is then built straight from
                // the extras, and this emission takes the else branch.
                if (firstLoad) {
                    // Goes on only when CommonViewUtil.isValidActivity returns false, the same
                    // test other handlers use to return early.
                    if (!CommonViewUtil.isValidActivity(LivingRoomActivity.this)) {
                        String tag = "LivingRoomMainFragment";
                        businessType = roomTypeData.getBusinessType();
                        roomType = roomTypeData.getRoomType();
                        // Type 2 selects the show fragment on a transparent window background; any
                        // other type selects the main fragment on the common background.
                        if (businessType == 2) {
                            LivingRoomManager.getInstance().setBusinessType(2);
                            tag = "LivingShowPortraitFragment";
                            getWindow().getDecorView().setBackgroundResource(R.color.common_color_00000000);
                        } else {
                            LivingRoomManager.getInstance().setBusinessType(1);
                            getWindow().getDecorView().setBackgroundResource(R.color.common_bg);
                        }
                        // Cleared before replacing, so later emissions take the else branch and
                        // createFragment no longer returns null.
                        firstLoad = false;
                        replaceFragment(tag, true);
                    }
                } else {
                    // On later emissions, a non-show room resets the background and posts
                    // LivingRoomChange with the new id. For show rooms, only onRoomChanged below
                    // runs.
                    if (businessType != 2) {
                        LogManager.wi("FloatingPermissionActivity", "mBusinesstype != LivingConstant.LIVING_ROOM_TYPE_SHOW");
                        LivingRoomManager.getInstance().setBusinessType(1);
                        getWindow().getDecorView().setBackgroundResource(R.color.common_bg);
                        EventBusManager.post(new LivingRoomChange(roomTypeData.getId()));
                    }
                }
                // Every non-null emission reaches onRoomChanged, both on first load and on later
                // ones.
                onRoomChanged(roomTypeData);
            }
        });

        // Uses the ids just parsed; the result comes back through roomTypeData.
        roomInfoViewModel.loadRoomInfo(roomId, anchorId);
    }

    /**
     * Reloads per-anchor fan data only when the room id changes, then always records the bean.
     * Example: with room null, the first call loads everything. A second call with the same id
     * only reassigns room and roomId.
     */
    private void onRoomChanged(RoomBean roomBean) {

        if (room == null || room.getId() != roomBean.getId()) {
            LogManager.wi("FloatingPermissionActivity", "mRoom == null || mRoom.getId() != roomBean.getId()");

            fansViewModel.loadBarrageColors(roomBean.getAnchorId());
            fansViewModel.loadBadgeList(roomBean.getAnchorId(), roomBean.getBusinessType());
            fansViewModel.loadEmoticonList(roomBean.getAnchorId(), roomId, roomBean.getBusinessType());

            // The gift reminder is requested only for a logged-in user; the other loads run either
            // way.
            if (UserMgr.getInstance().isLoggedIn()) {
                fansViewModel.loadGiftReminder(roomBean.getAnchorId());
            }

            // Passes the anchorId from the extras, not roomBean's anchor id.
            roomInfoViewModel.loadRoomDetail(roomBean, anchorId);
        }

        // Overwrites roomId with the bean's id, so later reloads and the finish call use the room
        // actually shown rather than the launch value.
        room = roomBean;
        roomId = room.getId();

    }

    /**
     * Returns false only for a null bundle, but the view model is fetched first in every case.
     * ViewModelProviders gives back the same instance for this activity on repeated calls, such as
     * from onNewIntent.
     */
    private boolean parseBundle(Bundle bundle) {
        roomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);

        if (bundle != null) {
            traceId = bundle.getString("discovery_traceid");
            discoveryReason = bundle.getInt("discovery_reason");
            discoveryFrom = bundle.getString("discovery_from");
            // A fixed fallback room id is used when the extra is absent.
            roomId = bundle.getLong("roomId", 6669);
            loc = bundle.getInt("loc", 1);
            anchorId = bundle.getLong("anchorId", 0);
            roomFrom = bundle.getString("from", "");
            type = bundle.getString("type", null);
            businessType = bundle.getInt("bussiness_type", -1);
            // True only when the extras carried a positive business type.
            roomInfoViewModel.hasBusinessType.setValue(businessType > 0);
            roomType = bundle.getLong("room_type_list", 0);
            loadingPicUrl = bundle.getString("loading_pic_url", "");
            orientation = bundle.getBoolean("orientation", false);
            floatPlaying = bundle.getBoolean("floatPlaying", false);
            followStatus = bundle.getBoolean("followStatus", false);
            fanCount = bundle.getInt("fanCount", 0);
            showSubscribe = bundle.getBoolean("living_show_subscribe", false);
            discoveryPosition = bundle.getInt("discovery_position", -1);
            livingRoomPosition = bundle.getInt("living_room_position", -1);

            // A gift banner passed in the extras is replayed through the delayed banner post.
            WorldGiftBannerEvent worldGiftBannerEvent = (WorldGiftBannerEvent) bundle.getSerializable("gift");
            if (worldGiftBannerEvent != null) {
                showWorldGiftBanner(worldGiftBannerEvent);
            }

            boolean showGameTips = bundle.getBoolean("show_game_tips", false);
            LivingRoomManager.getInstance().setShowGameTips(showGameTips);

            // Example: business type 1 with room type 0 gives true, and business type 2 with room
            // type 3 gives false. When false, createFragment can build the fragment without
            // waiting for roomTypeData.
            firstLoad = businessType <= 0 || roomType == 0;

            // Cached room info is dropped when either id differs from what the manager holds. This
            // check must come before setRoom, which overwrites both ids.
            if (LivingRoomManager.getInstance().getRoomId() != roomId || LivingRoomManager.getInstance().getAnchorId() != anchorId) {
                LivingRoomManager.getInstance().setRoomInfo(null);
            }
            LogManager.wi("FloatingPermissionActivity", "newRoom mRoomId=%d,mAnchorId=%d", roomId, anchorId);

            LivingRoomManager.getInstance().setRoom(roomId, anchorId);
            LivingRoomManager.getInstance().setRoomType(roomType);
            LivingRoomManager.getInstance().setFrom(roomFrom);
            LivingRoomManager.getInstance().setLivingRoomPosition(livingRoomPosition);
            LivingRoomManager.getInstance().setDiscoveryFrom(discoveryFrom);
            LivingRoomManager.getInstance().setLoc(loc);
            LivingRoomManager.getInstance().setDiscoveryPosition(discoveryPosition);
            LivingRoomManager.getInstance().setDiscoveryReason(discoveryReason);
            LivingRoomManager.getInstance().setTraceId(traceId);

            boolean from_yome = bundle.getBoolean("from_yome", false);
            // When the from_yome extra is set, FromYoMeGuideDialogFragment is shown on each parse
            // of such a bundle.
            if (from_yome) {
                FromYoMeGuideDialogFragment.show(getSupportFragmentManager());
            }
        } else {
            return false;
        }
        return true;
    }


    /**
     * Copies the banner into a PublicGiftEffectEvent, stamped with the current user id and the
     * manager's room id. It adds a BigAnimation when the gift defines one. The event is posted on
     * the bus one second later through handler, so it is dropped if releaseResources clears the
     * handler first. bannerEvent.propsItem must be non-null.
     */
    private void showWorldGiftBanner(WorldGiftBannerEvent bannerEvent) {
        final PublicGiftEffectEvent event = new PublicGiftEffectEvent();
        event.giftItem = bannerEvent.propsItem;
        event.senderName = bannerEvent.senderName;
        event.count = bannerEvent.count;
        event.userId = UserMgr.getInstance().getUdbUserId();
        event.combo = bannerEvent.combo;
        event.senderAvatarUrl = bannerEvent.senderAvatarUrl;
        event.roomId = LivingRoomManager.getInstance().getRoomId();

        if (bannerEvent.propsItem.getTGiftResource() != null) {

            // Only the first BigAnimEffect of the list is used; an empty list leaves
            // event.bigAnimation unset.
            if (bannerEvent.propsItem.getTGiftResource() != null && bannerEvent.propsItem.getTGiftResource().getTGiftEffect() != null
                    && bannerEvent.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect() != null
                    && bannerEvent.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect().size() > 0) {
                BigAnimEffect bigAnimEffect = (BigAnimEffect) bannerEvent.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect().get(0);
                BigAnimation bigAnim = new BigAnimation();
                bigAnim.mp4Resource = bigAnimEffect.sMP4Resource;
                bigAnim.roomStatus = bigAnimEffect.iRoomStatus;
                bigAnim.mp4Width = bigAnimEffect.iMP4Width;
                bigAnim.mp4Height = bigAnimEffect.iMP4Height;
                bigAnim.resource = bigAnimEffect.sResource;
                event.bigAnimation = bigAnim;
            }
        }

        // Delay of 1000 ms before the event is posted on the bus.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusManager.post(event);
            }
        }, 1000);
    }

    /**
     * setIntent makes getIntent return the new extras, which refreshRoom then parses. Afterwards a
     * FullScreenEvent carrying a non-full-screen FullScreenBean is posted, and the manager's
     * full-screen state is set to false.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refreshRoom(getIntent().getExtras());

        LivingRoomManager.getInstance().setFullScreenState(false);
        FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
        EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
    }


    /**
     * Reparses the bundle and then takes one of three paths chosen by roomFrom: notify the current
     * fragment, rebuild the fragment directly, or reload room info.
     */
    private void refreshRoom(Bundle bundle) {

        if (!parseBundle(bundle)) return;

        LivingRoomBean livingRoomBean = new LivingRoomBean();
        livingRoomBean.setAnchorId(anchorId);
        livingRoomBean.setRoomId(roomId);
        livingRoomBean.setOrientation(orientation);
        // From "float": posts a LivingStatusEvent holding the new ids and orientation. The
        // fragment is neither replaced nor reloaded here.
        if ("float".equals(roomFrom)) {
            LogManager.wi("FloatingPermissionActivity", "refreshRoom LIVING_ROOM_FROM_FlOAT");
            EventBusManager.post(new LivingStatusEvent(1034, livingRoomBean));
        } else if ("show_anchor_restart_live".equals(roomFrom)) {
            LogManager.wi("FloatingPermissionActivity", "refreshRoom FROM_SHOW_ANCHOR_RESTART_LIVE");
            String tag = "LivingRoomMainFragment";
            if (businessType == 2) {
                LivingRoomManager.getInstance().setBusinessType(2);
                tag = "LivingShowPortraitFragment";
                getWindow().getDecorView().setBackgroundResource(R.color.common_color_00000000);
            } else {
                LivingRoomManager.getInstance().setBusinessType(1);
                getWindow().getDecorView().setBackgroundResource(R.color.common_bg);
            }
            firstLoad = false;
            replaceFragment(tag, false);
            fansViewModel.loadEmoticonList(anchorId, roomId, businessType);
        } else {
            // Default path: after a reset, the reload reaches the roomTypeData observer.
            // parseBundle has just recomputed firstLoad, so extras without a positive type or with
            // room type 0 make that observer replace the fragment again.
            roomInfoViewModel.reset();
            roomInfoViewModel.loadRoomInfo(roomId, anchorId);
        }
    }


    /**
     * Ignored when CommonViewUtil.isValidActivity returns true. Code 24 refreshes fan data, may
     * show a reward dialog and join a lottery, then sends analytics. Code 25 only shows the
     * level-up toast.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (CommonViewUtil.isValidActivity(this)) return;
        switch (eventCenter.getEventCode()) {
            case 24: // 加入粉丝团成功
                // Every step below reads the current room's anchor, so nothing happens before a
                // room is known.
                if (room == null) return;
                TransDownFanJoinClubPacketRsp rsp = (TransDownFanJoinClubPacketRsp) eventCenter.getData();

                // Refreshes badges, barrage colours and emoticons for the anchor the user just
                // joined.
                fansViewModel.loadBadgeList(room.getAnchorId(), -1);
                fansViewModel.loadBarrageColors(room.getAnchorId());
                fansViewModel.loadEmoticonList(room.getAnchorId(), roomId, businessType);

                LogManager.wi("FloatingPermissionActivity", "join fans now level: " + rsp.getLevel());
                if (rsp.getFanType() == 1) {
                    FansRewardDialog dialogFragment = FansRewardDialog.newInstance(room.getBusinessType());
                    dialogFragment.setType(1);
                    dialogFragment.setLevel(rsp.getLevel());
                    dialogFragment.setBadgeName(rsp.getBadgeName());
                    // The tag includes the current time, so repeated joins add separate dialogs
                    // rather than clashing on one tag.
                    addFragment(dialogFragment, "FansRewardDialog" + System.currentTimeMillis());
                }

                // A positive pending lottery id triggers the join request. The lottery observer
                // resets the id to 0 once a response arrives.
                if (LivingConstant.joinFansLotteryId > 0)
                    lotteryViewModel.requestJoinFansLottery(LivingConstant.joinFansLotteryId);

                // The three source maps are keyed by anchor id. Each entry found is reported once,
                // and its map is then cleared.
                String joinSource = (String) LivingRoomManager.getInstance().getJoinSourceMap().get(room.getAnchorId());
                String sendListSource = (String) LivingRoomManager.getInstance().getFanListSourceMap().get(room.getAnchorId());
                String sendGiftSource = (String) LivingRoomManager.getInstance().getGiftSourceMap().get(room.getAnchorId());
                // Set by whichever branch runs last. Example: a fan-list source plus a join source
                // of live_fan_join_success ends as "join"; a fan-list source alone ends as
                // "fanlist".
                String joinValueSource = null;
                if (sendListSource != null) {
                    joinValueSource = "fanlist";
                    HashMap hashMap = new HashMap();
                    hashMap.put("result", "success");
                    DataTrackerManager.getInstance().onEvent(sendListSource, hashMap.size() > 0 ? hashMap : null);
                    LivingRoomManager.getInstance().getFanListSourceMap().clear();
                }
                if (sendGiftSource != null) {
                    joinValueSource = "fanlist";
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("result", "success");
                    DataTrackerManager.getInstance().onEvent(sendGiftSource, hashMap2.size() > 0 ? hashMap2 : null);
                    LivingRoomManager.getInstance().getGiftSourceMap().clear();
                }

                if (joinSource != null) {

                    Map<String, String> params = new HashMap<>();
                    if ("live_fan_join_success".equals(joinSource)
                            || "starshow_fan_join_success".equals(joinSource)) {
                        joinValueSource = "join";
                        // Join type 1 is reported as "login" and any other value as "direct"; the
                        // join type is reset to 0 afterwards.
                        params.put("type", LivingRoomManager.getInstance().getJoinType() == 1 ? "login" : "direct");
                    } else if ("live_fan_gain_success".equals(joinSource)
                            || "starshow_fan_gain_success".equals(joinSource)) {
                        joinValueSource = "list";
                    } else {
                        joinValueSource = "gift";
                    }

                    // Only the join branch fills params; the other sources report the event with
                    // null parameters.
                    DataTrackerManager.getInstance().onEvent(joinSource, params.size() > 0 ? params : null);

                    LivingRoomManager.getInstance().setJoinType(0);
                    LivingRoomManager.getInstance().getJoinSourceMap().clear();
                    LivingRoomManager.getInstance().getJoinExtraMap().clear();
                } else {
                    // With no source recorded at all, the join counts as a gift join and the
                    // gift-success event for the room's business type is sent.
                    if (sendListSource == null && sendGiftSource == null) {
                        joinValueSource = "gift";
                        DataTrackerManager.getInstance().onEvent(
                                room.getBusinessType() == 1 ? "live_fan_gift_success" : "starshow_fan_gift_success", null);
                    }
                }

                // joinValueSource is never null here, because every path above assigns it.
                HashMap<String, String> params = new HashMap<>();
                params.put("from", joinValueSource);
                DataTrackerManager.getInstance().onEvent(room.getBusinessType() == 1 ? "live_fan_all_join_success" : "starshow_fan_all_join_success"
                        , params);

                break;
            case 25: // 粉丝团升级
                // Unlike code 24, the upgrade toast does not require a known room.
                TransDownFanUpgradeClubPacketRsp upgradeRsp = (TransDownFanUpgradeClubPacketRsp) eventCenter.getData();
                FansLevelUpToast.show(upgradeRsp);
                break;
        }
    }


    /**
     * Reapplies the app's chosen language to the application context after any configuration
     * change, and closes a visible screenshot preview.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtil.changeLanguage(NiMoApplication.getContext(), LanguageUtil.getAppSettingLanguageLCID());
        if (screenShotView != null && screenShotView.isShowing()) {
            screenShotView.dismiss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    /**
     * Creates the view models that later handlers use, loads animation models from two AB-test
     * configs, starts screenshot listening, sets up the watch timer and registers all bus and
     * view-model observers.
     */
    @Override
    protected void initViewsAndEvents() {
        fansViewModel = ViewModelProviders.of(this).get(FansViewModel.class);
        lotteryViewModel = ViewModelProviders.of(this).get(LotteryViewModel.class);

        AnimationSetting.getInstance().addModels(ABTestManager.getInstance().getConfig("mp4_switch"));
        AnimationSetting.getInstance().addModels(ABTestManager.getInstance().getConfigList("mp4_black_list"));

        RomManager.getInstance().checkAndRecordRomInfo();

        // The listener is set before listening starts, so the first screenshot reaches
        // onScreenShot.
        ScreenShotManager.getInstance().setOnScreenShotListener(this);
        ScreenShotManager.getInstance().startListen();

        watch7dayTimer = new Watch7dayTimer();
        // A value of 90 or more sets anchorAwardStage to 3 on the cached user info, if present. A
        // negative value stops the timer until the next onResume. Example: 95 sets the stage; -1
        // stops the timer.
        watch7dayTimer.setCallBack(new Watch7dayTimer.CallBack() {
            @Override
            public void onTimeReceived(int i) {
                if (i >= 90) {
                    if (UserMgr.getInstance().getUserInfo() != null) {
                        UserMgr.getInstance().getUserInfo().anchorAwardStage = 3;
                    }
                }
                if (i < 0) {
                    watch7dayTimer.stop();
                }
            }
        });
        observeViewModels();
        observeChatSendLimit();
    }

    /**
     * Each Integer posted on the chat-limit channel restarts ChatSendManager's countdown with that
     * value, for as long as this activity's lifecycle is active.
     */
    private void observeChatSendLimit() {
        NiMoMessageBus.getInstance().with("chat_send_msg_limited", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        ChatSendManager.getInstance().startCountDown(integer);
                    }
                });
    }

    @Override
    protected String getCurrentName() {
        // Appends this instance's toString, so two live instances report different names.
        return "LivingRoomActivity" + this.toString();
    }

    /**
     * roomInfoViewModel is assigned only in parseBundle; if that never ran, the activity finishes
     * instead of observing.
     */
    @Override
    protected void loadData() {
        if (roomInfoViewModel != null)
            roomInfoViewModel.getEventAction().observe(this, new Observer<BaseEventAction>() {
                @Override
                public void onChanged(@Nullable BaseEventAction baseEventAction) {
                    int action = baseEventAction.getAction();
                    // Action 1 shows loading, action 2 hides it, action 3 shows the error view.
                    // All three are gated by loadingVisible, so after the first completion later
                    // actions change nothing.
                    switch (action) {
                        case 1: // 加载中
                            if (loadingVisible) {
                                showLoading(null);
                            }
                            break;
                        case 2: // 加载完成
                            if (loadingVisible) {
                                hideLoading();
                                // Cleared permanently, so later reloads, including retries, never
                                // show the full-screen loading or error view again.
                                loadingVisible = false;
                            }
                            break;
                        case 3: // 加载失败
                            if (loadingVisible) {
                                showException("");
                            }
                            break;
                    }
                }
            });
        else finish();
    }

    /**
     * Resets the static touch-intercept flag on every finger lift before normal dispatch, so the
     * flag never outlives one gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            NimoShowTouchLayout.touchIntercepted = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Records whether this activity is the task root at the moment the fragment is requested, then
     * delegates to createFragment.
     */
    @Override
    public BaseFragment getFragment() {
        isTaskRoot = isTaskRoot();
        BaseFragment baseFragment = createFragment(businessType);

        return baseFragment;
    }

    /**
     * Returns null while firstLoad is true, or for a business type other than 1 or 2. Type 2
     * builds the show fragment; type 1 builds and keeps the game fragment.
     */
    @Nullable
    private BaseFragment createFragment(int businessType) {
        BaseFragment baseFragment = null;
        if (!firstLoad) {
            if (businessType == 2) {
                LogManager.wi("FloatingPermissionActivity", "loadFragment LIVING_ROOM_TYPE_SHOW");
                baseFragment = LivingShowPortraitFragment.newInstance(roomId, anchorId, roomFrom, roomType
                        , floatPlaying, floatingPermission, followStatus, fanCount, showSubscribe, loadingPicUrl);
            } else if (businessType == 1) {
                LogManager.wi("FloatingPermissionActivity", "loadFragment LIVING_ROOM_TYPE_GAME");
                // The follow flag from the extras counts only for a logged-in user who passes
                // isSameUser; otherwise the game fragment starts as not following.
                followStatus = UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().isSameUser()
                        && followStatus;
                gameFragment = LivingRoomMainFragment.newInstance(roomId, anchorId, roomFrom, type, loadingPicUrl,
                        orientation, floatPlaying, isTaskRoot, followStatus, fanCount, showSubscribe);
                baseFragment = gameFragment;
            }
        }
        return baseFragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third-party login helper is bound to this activity right after creation; release and
        // onActivityResult forward to the same singleton.
        ThirdLoginUtil.getInstance().login(this, 2);
    }

    /**
     * Returns before calling super when finishing or when isValidActivity returns true. Request
     * code 100 goes to ShareUtil. Other results with data go to ThirdLoginUtil, and after a
     * finished login the anchor-specific data is reloaded. Codes 5 and 1 are then handled
     * separately.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isFinishing() || CommonViewUtil.isValidActivity(this)) return;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            ShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            String from = data.getStringExtra("from");
            // Reloads happen only after a login that returned RESULT_OK while a room is known. The
            // request code chooses the badge reload or dialog bus post; the reloads after that run
            // for every code.
            if ("login_finish".equals(from)) {
                if (resultCode == Activity.RESULT_OK && room != null) {
                    if (requestCode == 56) {
                        fansViewModel.loadBadgeList(room.getAnchorId(), -100);
                    } else if (requestCode == 57) {
                        NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class).postValue(true);
                    } else if (requestCode == 58) {
                        NiMoMessageBus.getInstance().with("messagebus_fans_enter_horization_group_dialog", Boolean.class).postValue(true);
                    } else {
                        fansViewModel.loadBadgeList(room.getAnchorId(), -1);
                    }

                    // Vote info is requested only for business type 1.
                    if (businessType == 1) {
                        EventBusManager.post(new RequestVoteInfoEvent(1018, room.getId()));
                    }
                    fansViewModel.loadBarrageColors(room.getAnchorId());
                    fansViewModel.loadGiftReminder(room.getAnchorId());
                    fansViewModel.loadEmoticonList(room.getAnchorId(), roomId, businessType);
                }

                // A change_land extra posts a FullScreenEvent asking for full screen after the
                // login result.
                boolean isChangeLanD = data.getBooleanExtra("change_land", false);
                if (isChangeLanD) {
                    FullScreenBean fullScreenBean = new FullScreenBean(true, true, false);
                    EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                }
            }
        }
        // These two checks sit outside the branches above, so they also run when data is null.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            LogManager.wi("LivingRoomActivity", "REQUEST_CODE_FOLLOW_LIVING_SHOW_ANCHOR_OFFINE=>call");
            NiMoMessageBus.getInstance().with("show_follow_living_show_anchor_offine", Integer.class).setValue(5);
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            long myUserId = UserMgr.getInstance().getUdbUserId();
            // Follows the anchor from the extras on behalf of the current user. Only a failure
            // with response code 16004 posts 1 on the login-status channel; other results are
            // ignored.
            LivingRoomUtil.follow(anchorId, myUserId, roomId, "starshow", new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult followResult) throws Exception {
                    if (!followResult.isSuccess()) {
                        if (followResult.getResponseCode() == 16004) {
                            LogManager.wi("FloatingPermissionActivity", "onActivityResult-->重复关注 REQUEST_CODE_FOLLOW_chat");
                            NiMoMessageBus.getInstance().with("show_login_status_change", Integer.class).setValue(1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the error view with a retry action. A tap retries only when Lock.tryLock(500) succeeds
     * and loading has not yet completed; it then posts RePullEvent and reloads room info.
     */
    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Lock.tryLock(500) && loadingVisible) {
                    EventBusManager.post(new RePullEvent());
                    roomInfoViewModel.loadRoomInfo(roomId, anchorId);
                }
            }
        });
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected boolean needFloatingPermission() {
        return true;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_main_layout;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean shouldJudgeExtra() {
        return false;
    }

    @Override
    protected boolean needMonitorNetWork() {
        return false;
    }

    @Override
    protected int getCustomToolBar() {
        return -1;
    }

    @Override
    public boolean onStatusApplyNightMode() {
        return false;
    }

    @Override
    public int getStatusColor() {
        return Color.WHITE;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Starts a new timing window, refreshes the balance for a logged-in user and restarts the
     * watch timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        resumeTime = System.currentTimeMillis();
        if (UserMgr.getInstance().isLoggedIn()) {
            BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
        }
        watch7dayTimer.start();
    }

    /**
     * Adds this visit to liveDuration. On the first day it also adds the visit to the persisted
     * first-day total for the room type and fires the ad events once that total reaches ten
     * minutes. It releases resources if finishing and closes the screenshot preview and timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        long foregroundTime = System.currentTimeMillis() - resumeTime;
        liveDuration += foregroundTime;

        if (ScoreUtils.isFirstDay()) {
            if (businessType == 2) {
                long mStartAppShowTime = SharedPreferenceManager.ReadLongPreferences("home_preference",
                        "first_date_watch_livingshow_time", 0L);
                // Example: a stored 540000 ms plus a 90000 ms visit gives 630000, which reaches
                // 600000 and fires the events without writing. A smaller sum is written back for
                // the next pause.
                long restDuration = mStartAppShowTime + foregroundTime;
                if (restDuration >= 10 * 60 * 1000L) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fb_success", 1);
                    DataTrackerManager.getInstance().onEventFacebookAd("fb_mobile_tutorial_completion", bundle);
                    DataTrackerManager.getInstance().onEventAd("watch_10_min_liveshow", null);
                } else {
                    SharedPreferenceManager.WriteLongPreferences("home_preference",
                            "first_date_watch_livingshow_time", restDuration);
                }
            } else {
                long mStartLivingTime = SharedPreferenceManager.ReadLongPreferences("home_preference",
                        "first_date_watch_living_time", 0L);
                long restDuration = mStartLivingTime + foregroundTime;
                if (restDuration >= 10 * 60 * 1000L) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fb_success", 1);
                    DataTrackerManager.getInstance().onEventFacebookAd("fb_mobile_tutorial_completion", bundle);
                    DataTrackerManager.getInstance().onEventAd("market_first_day_watch_ten_mins", null);
                } else {
                    SharedPreferenceManager.WriteLongPreferences("home_preference",
                            "first_date_watch_living_time", restDuration);
                }
            }
        }

        // Runs after the visit has been added, so trackWatchDuration inside releaseResources
        // includes this final slice.
        if (isFinishing()) {
            releaseResources();
        }

        if (screenShotView != null && screenShotView.isShowing()) {
            screenShotView.dismiss();
        }
        if (watch7dayTimer != null) {
            watch7dayTimer.stop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With greenrobot's default thread mode this runs on the posting thread. It resubscribes the
     * manager's current room only when that room id is positive.
     */
    @Subscribe
    public void onWebSocketLogin(WebSocketLoggedEvent event){
        if(LivingRoomManager.getInstance().getRoomId()>0){
            WsSubscriber.getInstance().subscribe((RoomBean) LivingRoomManager.getInstance().getRoomLiveData().getValue());
        }
    }

    /**
     * Reports watch time first, then clears chat, gift, room, session and login singletons and the
     * daily-reward timer. It drops every pending handler callback, including a gift banner not yet
     * posted.
     */
    protected void releaseResources() {

        trackWatchDuration();

        QuickChatManager.getInstance().setListener(null);

        GiftSelected.getInstance().clear();
        LivingRoomManager.getInstance().release();

        LivingDataSessionManager.getInstance().clear();
        ThirdLoginUtil.getInstance().release();

        DailyRewardViewModel dailyViewModel = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
        dailyViewModel.releaseTimer();
        ChatSendManager.getInstance().reset();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Buckets total watch time in seconds into a range label. The same map, with a livetype label
     * added, is then reused for the show-room event.
     */
    private void trackWatchDuration() {
        Map<String, String> params = new HashMap<>();
        if (businessType == 1) {
            params.put("way", "game");
        } else {
            params.put("way", "starshow");
        }
        // Converts the field to seconds in place. Example: 125000 ms becomes 125 s, which falls in
        // the ten-minute branch: 125/60 = 2, giving "2~3min".
        liveDuration = liveDuration / 1000;
        // Example: 45 s gives "31s~1min", 700 s gives "10~15min", and 4000 s gives "60more".
        if (liveDuration <= 30) {
            params.put("range", "0~30s");
        } else if (liveDuration <= 60) { // 小于等于1分钟
            params.put("range", "31s~1min");
        } else if (liveDuration <= 60 * 10) { // 小于等于10分钟
            long max = liveDuration / 60 + 1;
            params.put("range", (liveDuration / 60) + "~" + max + "min");
        } else if (liveDuration <= 60 * 15) { // 小于等于15分钟
            params.put("range", "10~15min");
        } else if (liveDuration <= 60 * 20) { // 小于等于20分钟
            params.put("range", "15~20min");
        } else if (liveDuration <= 60 * 30) { // 小于等于30分钟
            params.put("range", "20~30min");
        } else if (liveDuration <= 60 * 60) { // 小于等于60分钟
            params.put("range", "30~60min");
        } else {
            params.put("range", "60more");
        }

        DataTrackerManager.getInstance().onEvent("watch_live_time", params);
        // The show event carries way, range and livetype. Link type 1 is labelled connect, 2 is
        // labelled pk, and anything else normal.
        if (businessType == 2) {
            if (LivingShowLinkManager.getInstance().getLinkType() == 1) {
                params.put("livetype", "connect");
            } else if (LivingShowLinkManager.getInstance().getLinkType() == 2) {
                params.put("livetype", "pk");
            } else {
                params.put("livetype", "normal");
            }
            DataTrackerManager.getInstance().onEvent("starshow_watch_live_time", params);
        }
    }


    /**
     * Registers lifecycle-bound observers for finished clips, badge-status gifts, room info,
     * fan-lottery results and daily fan gifts.
     */
    private void observeViewModels() {
        //高光视频剪辑完成后弹出分享面板
        NiMoMessageBus.getInstance().with("messagebus_clip_video_finish", ClipVideoEvent.class).observe(this, new Observer<ClipVideoEvent>() {
            @Override
            public void onChanged(@Nullable ClipVideoEvent clipVideoEvent) {
                // Opens the clip share dialog only when the dialog is not already showing and the
                // clip status moves from 0 to a positive value. It first posts false on the
                // clipping channel.
                boolean isShowChildFragment = showFragment("ShareDialogFragment");
                if (clipVideoEvent != null && !isShowChildFragment) {
                    int oldStatus = clipVideoEvent.getOldStatus();
                    int newStatus = clipVideoEvent.getNewStatus();
                    if (oldStatus == 0 && newStatus > 0) {
                        NiMoMessageBus.getInstance().with("messagebus_cliping_video", Boolean.class)
                                .postValue(false);

                        Boolean fullScreen = (Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue();

                        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(true);
                        shareDialogFragment.setFullScreen(fullScreen != null && fullScreen);
                        shareDialogFragment.setShareType(7);
                        shareDialogFragment.setClipVideoEvent(clipVideoEvent);

                        addFragment(shareDialogFragment, "ShareDialogFragment");
                    }
                }
            }
        });


        // The posted integer is used as a gift id. If the local gift list knows it, one of that
        // gift is sent to the current room.
        NiMoMessageBus.getInstance().with("messagebus_fans_badge_status", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer badgeStatus) {
                if (CommonViewUtil.isValidActivity(LivingRoomActivity.this)) return;
                if (badgeStatus == null) return;
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(badgeStatus);
                if (giftItem != null) {
                    ViewModelProviders.of(LivingRoomActivity.this).get(GiftViewModel.class).sendGift(LivingRoomActivity.this, room, giftItem, 1, false);
                }
            }
        });

        // Only rooms whose business type is not 1 update through roomInfoData; business type 1
        // rooms reach onRoomChanged through roomTypeData alone.
        ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class).roomInfoData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean == null) return;
                if (roomBean.getBusinessType() != 1) {
                    onRoomChanged(roomBean);
                }
            }
        });

        // Error 0 counts as success, with reason 2 when a join-triggered lottery was pending and 1
        // otherwise. Error 908 with a pending id shows a toast naming the anchor and records
        // reason 4. Any other error records a failure, with reason 3 only when an id was pending.
        lotteryViewModel.getJoinFansLotteryData().observe(this, new Observer<JoinFansLotteryRsp>() {
            @Override
            public void onChanged(@Nullable JoinFansLotteryRsp joinFansLotteryRsp) {
                if (joinFansLotteryRsp != null) {
                    LogManager.wi("FloatingPermissionActivity", "=============getJoinFansLotteryData:" + joinFansLotteryRsp.iErrorCode);
                    HashMap hashMap = new HashMap();
                    if (joinFansLotteryRsp.iErrorCode == 0) {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.live_draw_fanssustips));
                        hashMap.put("result", "success");
                        if (LivingConstant.joinFansLotteryId > 0) {
                            hashMap.put("reason", "2");
                        } else {
                            hashMap.put("reason", "1");
                        }
                    } else if (joinFansLotteryRsp.iErrorCode == 908 && LivingConstant.joinFansLotteryId > 0) {
                        ToastUtil.showShort(String.format(ResourceUtils.getString(R.string.live_draw_fansothertime), room.getAnchorName()));
                        hashMap.put("result", "fail");
                        hashMap.put("reason", "4");
                    } else {
                        hashMap.put("result", "fail");
                        if (LivingConstant.joinFansLotteryId > 0)
                            hashMap.put("reason", "3");
                    }

                    DataTrackerManager.getInstance().onEvent("live_share_click", hashMap);
                }
                // Cleared after every emission, null included, so a pending lottery is requested
                // at most once per join.
                LivingConstant.joinFansLotteryId = 0;
            }
        });

        // Skips a reward with an empty gift name or a non-positive gift id. A gift missing from
        // the local list gets a dialog without an icon. A known gift with a resource first loads
        // its icon; a known gift without a resource shows nothing.
        fansViewModel.dailyGift.observe(this, new Observer<FansDailyGiftRsp>() {
            @Override
            public void onChanged(@Nullable final FansDailyGiftRsp fansDailyGiftRsp) {
                LogManager.wi("FloatingPermissionActivity", "fansDailyGiftRsp============");
                if (CommonViewUtil.isValidActivity(LivingRoomActivity.this)) return;
                if (fansDailyGiftRsp != null && fansDailyGiftRsp.data != null) {

                    if (CommonUtil.isEmpty(fansDailyGiftRsp.data.giftName) || fansDailyGiftRsp.data.giftId <= 0) {
                        return;
                    }

                    final GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(fansDailyGiftRsp.data.giftId);
                    if (giftItem == null) {
                        FansRewardDialog dialogFragment = FansRewardDialog.newInstance(room.getBusinessType());
                        dialogFragment.setCount(fansDailyGiftRsp.data.count);
                        dialogFragment.setGiftName(fansDailyGiftRsp.data.giftName);
                        addFragment(dialogFragment, "FansRewardDialog");
                    } else if (giftItem.getTGiftResource() != null) {
                        ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                .url(giftItem.getTGiftResource().sIcon)
                                .asBitmap(new RequestConfig.BitmapListener() {

                                    @Override
                                    public void onSuccess(Object o) {
                                        Bitmap bitmap = (Bitmap) o;
                                        showGiftBitmap(bitmap);
                                    }

                                    // Runs after the asynchronous icon load, so it checks the
                                    // activity state again before adding the dialog.
                                    public void showGiftBitmap(Bitmap bitmap) {
                                        if (CommonViewUtil.isValidActivity(LivingRoomActivity.this)) return;
                                        FansRewardDialog dialogFragment = FansRewardDialog.newInstance(room.getBusinessType());
                                        dialogFragment.setCount(fansDailyGiftRsp.data.count);
                                        dialogFragment.setGiftName(fansDailyGiftRsp.data.giftName);

                                        if (bitmap != null) {
                                            dialogFragment.setGiftIcon(bitmap);
                                        }
                                        addFragment(dialogFragment, "FansRewardDialog");

                                    }

                                    @Override
                                    public void onFail(String strUrl, Drawable errDrawable) {
                                        if (CommonViewUtil.isValidActivity(LivingRoomActivity.this)) return;

                                        FansRewardDialog dialogFragment = FansRewardDialog.newInstance(room.getBusinessType());
                                        dialogFragment.setCount(fansDailyGiftRsp.data.count);
                                        dialogFragment.setGiftName(fansDailyGiftRsp.data.giftName);
                                        addFragment(dialogFragment, "FansRewardDialog");
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread. Subscribes to the share push topic when the config reports it
     * disabled and stores the flag, then logs the share click. Event code 1027 stops after the
     * analytics; any other code opens the share dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(LivingShareEvent event) {
        if (CommonViewUtil.isValidActivity(this)) return;
        if (event == null || event.getData() == null) return;

        int type = event.getEventCode();
        LivingShareEvent.ShareEventData data = event.getData();

        if (!TopSubscriptionConfig.isShareThemeEnabled()) {
            FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_share");
            SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_share", true);
        }

        HashMap hashMap = new HashMap();
        hashMap.put("screen", data.isFullScreen() ? "full" : "non_full");
        if (data.getRoomBusinessType() == 1) {
            hashMap.put("liveroom", "game");
        } else if (data.getRoomBusinessType() == 2) {
            hashMap.put("liveroom", "starshow");
        }

        DataTrackerManager.getInstance().onEvent("live_share_click", hashMap);

        if (type == 1027) return;

        showShareDialog(data.getShareType(), data.getImageUri(), data.getUrl(), data.getTitle(), data.getDesc(), data.getAwardInfo(), data.getRoomBusinessType(), data.getDesignCode(), data.getShareSource());
    }


    /**
     * After login, reloads box tasks and the box gift for the current room and anchor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(LoginSuccessEvent successEvent) {
        if (CommonViewUtil.isValidActivity(this)) return;

        DailyRewardViewModel dailyRewardViewModel = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
        dailyRewardViewModel.loadBoxTasks(roomId, anchorId, false);

        BoxGiftViewModel boxGiftViewModel = ViewModelProviders.of(this).get(BoxGiftViewModel.class);
        boxGiftViewModel.queryBoxGift(roomId);
    }

    /**
     * Shows a centred toast with the event's message and duration; a null event or null data is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCenterToastEvent(CenterToastEvent toastEvent) {
        if (toastEvent != null && toastEvent.getData() != null) {
            ToastInfo toastInfo = toastEvent.getData();
            LivingRoomUtil.showCenterToast(this, toastInfo.showMsg, toastInfo.showTime);
        }
    }

    /**
     * Adds the share dialog only if showFragment reports it is not already showing. The prize
     * analytics event is sent in both cases, whenever a prize share is active and the lottery
     * event type is 2.
     */
    private void showShareDialog(int shareType, Uri imageUri, String url, String title, String desc, AwardInfo awardInfo, int status, String designCode, int shareSource) {
        boolean isShowChildFragment = showFragment("ShareDialogFragment");
        if (!isShowChildFragment) {
            Boolean fullScreen = (Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue();

            ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(true);
            shareDialogFragment.setFullScreen(fullScreen != null && fullScreen);
            shareDialogFragment.setShareType(shareType);
            shareDialogFragment.setImageUri(imageUri);
            shareDialogFragment.setUrl(url);
            shareDialogFragment.setTitle(title);
            shareDialogFragment.setDesc(desc);
            shareDialogFragment.setAwardInfo(awardInfo);
            shareDialogFragment.setStatus(status);
            shareDialogFragment.setShareSource(shareSource);
            shareDialogFragment.setDesignCode(designCode);

            addFragment(shareDialogFragment, "ShareDialogFragment");
        }

        boolean isPrize = (Boolean) LivingRoomManager.getInstance().getPrizeShareProperty().getPropertiesValue();
        if (isPrize) {
            if (LivingRoomManager.getInstance().getLotteryEventProperty().getPropertiesValue() != null) {
                LotteryEventData value = (LotteryEventData) LivingRoomManager.getInstance().getLotteryEventProperty().getPropertiesValue();
                if (value != null && value.getIEventType() == 2) {
                    DataTrackerManager.getInstance().onEvent("live_prizeshare_wayshow", null);
                }
            }
        }
    }

    @OnShowRationale("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageRationale() {
    }

    /**
     * Tells the screenshot manager that storage access is now available.
     */
    @OnGranted("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageGranted() {
        ScreenShotManager.getInstance().onPermissionGranted();

    }

    /**
     * Explains why storage access is needed, in a dialog that cannot be cancelled by tapping
     * outside. Confirming asks for the permission again; cancelling only closes the dialog.
     */
    @OnDenied("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageDenied() {
        if (CommonViewUtil.isValidActivity(this)) return;
        new CommonTextDialog(this)
                .setContent(ResourceUtils.getString(R.string.share_screenshots_require)
                        .concat("\n")
                        .concat(ResourceUtils.getString(R.string.power_readstorage_require)))
                .setConfirmText(ResourceUtils.getString(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        PermissionCompat.requestPermission(LivingRoomActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        dialog.dismissDialog();
                    }
                }).setDialogCancelable(false).showDialog();
    }

    /**
     * The permission can no longer be requested, so only a toast is shown.
     */
    @OnNeverAsk("android.permission.READ_EXTERNAL_STORAGE")
    void onStorageNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require)));
    }

    @Override
    public void onScreenShot(String filename, Uri uri) {
        showScreenShot(uri);
    }

    @Override
    public void requestStoragePermission() {
        if (CommonViewUtil.isValidActivity(this)) return;
        PermissionCompat.requestPermission(this,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * Reuses one preview view and closes any visible preview before showing the new capture. The
     * full-screen flag is read only for business type 1; other types always use false.
     */
    public void showScreenShot(Uri uri) {
        if (screenShotView == null) {
            screenShotView = new ScreenShotView(this);
        }
        if (screenShotView.isShowing()) {
            screenShotView.dismiss();
        }

        if (getWindow() != null) {
            boolean fullScreen = businessType == 1 && LivingRoomManager.getInstance().getFullScreenProperty() != null
                    ? (Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue()
                    : false;
            screenShotView.show(getWindow().getDecorView(), uri, fullScreen, businessType);
        }
    }

    /**
     * An open subscribe tip takes the back press, then LivingRoomManager may take it; only if
     * neither does does the default handling run.
     */
    @Override
    public void onBackPressed() {
        if (LivingRoomManager.getInstance().isSubscribeTipShowing()) {
            EventBusManager.post(new HideSubcribeTipEvent());
            return;
        }
        if (LivingRoomManager.getInstance().handleBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * Sends the home-enter event, stops screenshot listening, clears message dispatch and exits
     * the room by the current roomId before the activity finishes.
     */
    @Override
    public void finish() {
        LogManager.wi("FloatingPermissionActivity", "finish-call");
        trackHomeEnter();
        releaseManagers();
        LivingRoomUtil.onExitRoom();
        LivingRoomManager.getInstance().exitRoom(roomId);
        super.finish();
    }

    private void releaseManagers() {
        ScreenShotManager.getInstance().stopListen();
        MessageDispatchManager.getInstance().clear();
    }

    private void trackHomeEnter() {
        Map<String, String> map = new HashMap<>();
        map.put("from", "live_return");
        DataTrackerManager.getInstance().onEvent("home_enter", map);
    }
}
