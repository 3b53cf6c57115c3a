/*
 * Builds and runs the information layer drawn over an audio room. initViews binds the view models,
 * the message-bus channels and the top-bar callback, then adds the bottom, chat, float,
 * gift-effect and public-banner child fragments. When the room-info view model delivers a room
 * with full info, the fragment stores it as roomBean and roomId2, rebinds the top view and starts
 * a lazy-load pass that requests rank, follow, battle and fall-gift data. After that, EventBus
 * subscribers and the code switch in onEventComing route server notices to the top view, the web
 * containers, the dialogs and the like proxy, all reading that shared room bean. Static helpers
 * give inner classes access to private fields and methods, and onDestroyView releases the looper,
 * the like proxy and the music and sound managers.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.event.GiftPackageUpdateEvent;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.RoomManagerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.JoinRoomStatusViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftLooper;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.living_room.ui.widget.voice.PickupEntranceView;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;
import huya.com.network.api.ErrorCode;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg;
import com.calnorel.wup.nimo_buss.FavorRsp;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.nimorank.UserRankInfo;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPopupNoticeRsp;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.pairingv2servant.PairingRoomInfo;
import com.calnorel.wup.roomlevelservant.RoomLevelUpNotice;
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp;
import com.calnorel.wup.voiceroomclub.VoiceRoomMemCountChg;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.component.music_impl.manager.SoundEffectManager;
import com.dallevex.nimo.component.rank.ui.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.component.rank.ui.viewmodel.LivingRankViewModel;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.entity.transdown.TransDownGiftsChangeRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingAudioAssemblyEvent;
import com.dallevex.nimo.event.LivingAudioFavorEvent;
import com.dallevex.nimo.event.LivingNotFilterGiftEvent;
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.LivingVoiceUserCardShowEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.PickMeEndEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.event.VoiceRoomLevelChangeEvent;
import com.dallevex.nimo.event.VoiceRoomMemberCountChangeEvent;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.impl.event.UserCardParams;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomSettingActivity;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FanDayTipsFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftWallLightDialog;
import com.dallevex.nimo.living_room.ui.fragment.GoldWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.PickMeWebDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.VoiceRoomLevelUpgradeDialog;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FlowerGiftManager;
import com.dallevex.nimo.living_room.ui.manager.FlowerLocationBean;
import com.dallevex.nimo.living_room.ui.manager.FlowerWaitQueueBean;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.FirstRechargePayWebDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioAssemblyDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingStarRankDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.dialog.RoomAnnouncementEditDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.fallgift.OnFallGiftListener;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUI;
import io.reactivex.functions.Consumer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overlay fragment for the audio living room; it handles first-pay guides, envelopes, fan tips,
 * audience list updates and cleanup of room-wide players.
 *
 * Audio-room counterpart of the living-room info fragment. It routes EventCenter codes and
 * EventBus events to the top view, the web containers (task, pick-me, full-screen), the like proxy
 * and dialogs.
 *
 * Audio room info layer. It reacts to bus events on the main thread and hosts the web game pages,
 * each in its own container under a fixed tag.
 */
public class LivingAudioInfoFragment
        extends LivingRoomBaseFragment
        implements View.OnClickListener {

    /**
     * Feeds the horizontal quick-chat row. Its data arrives only through the
     * messagebus_living_quick_chat channel observed in initViews. Tapping an item sends that text
     * as a chat message to the current room.
     */
    private QuickChatAdapter quickChatAdapter;
    /**
     * The room being shown. It is replaced each time the room-info view model delivers a bean with
     * full info. It stays null until then, which is why nearly every handler checks it before
     * reading ids, the anchor or the announcement.
     */
    private RoomBean roomBean;
    /**
     * Like handler built over the heart-like view in initViews. It is bound to the room when the
     * lazy load completes and receives other users' likes and resource changes through codes 1036
     * and 1046. Single taps also trigger it, and onDestroyView releases it.
     */
    NiMoLikeProxy likeProxy;
    /**
     * Fragment-scoped source of the audience list, follow status and rank-total text for the top
     * view. The lazy-load init step clears its rank text before the completion step reloads the
     * total.
     */
    private LivingShowTopViewModel topViewModel;
    /**
     * Activity-scoped, so other fragments of the room share this instance. Its LiveData carry
     * user-info, manager-check and manager-operation results. Its defaultLiveData carries the
     * source label that observeUserInfo attaches to the next user card.
     */
    private ShowUserInfoViewModel userInfoViewModel;
    /**
     * Opens the set-manager and forbid-time dialogs from the user card. It is built over
     * userInfoViewModel, so its requests end in the observers that observeManagerViewModels
     * registers.
     */
    private RoomManagerHelper roomManagerHelper;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * Its throw-enabled flag is switched off each time hideGiftPanel hides a panel that is added.
     */
    private GiftThrowViewModel giftThrowViewModel;
    /**
     * Activity-scoped. loadFanIntimate on it feeds both the badge observer (fan upgrade tips) and
     * the fans-day observer in initViews. updateFollowState asks it to refresh the fans info.
     */
    private FansViewModel fansViewModel;
    protected String extraText;
    /**
     * The last user card built. showUserCardDialog checks it together with the fragment tag, so a
     * second card is not stacked on one that is still showing.
     */
    private UserCardDialog userCardDialog;
    /**
     * One message dialog reused for every manager result. See showManagerToast for what happens to
     * a new message while the dialog is still open.
     */
    private BaseCommonDialog commonDialog;
    /**
     * Created lazily by createGiftPanel and afterwards only hidden and shown, so its selected tab
     * and listener survive between openings.
     */
    private GiftPanelFragment giftPanelFragment;
    private long anchorUid;
    /**
     * Activity-scoped. Its switch result decides whether the activity web container shows a page
     * or is hidden. The lazy-load completion step fetches it again if it is still null before
     * requesting a switch.
     */
    private BattleViewModel battleViewModel;
    /**
     * Splits the room-change work into an immediate init step and a later completion step.
     * onDestroyView cancels it so the completion cannot run after the view is gone.
     */
    LazyLoadWorker lazyLoadWorker;
    private Runnable pendingRunnable;
    /**
     * Full-screen web page for code 48 events, kept across events. Once built, it is reloaded or
     * re-added with the new url instead of being replaced by a new instance.
     */
    private FragmentTaskFullFragment fullTaskFragment;
    /**
     * The first-pay dialog opened most recently. firstGift skips new guides while this one is
     * added and visible.
     */
    private LivingShowFirstPayDialog firstPayDialog;
    /**
     * Built on first use by initFirstPayListener and shared by every first-pay dialog after that.
     */
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    /**
     * Fragment-scoped. It owns room-club info, joining the club, announcement updates and the
     * invite, mute and kick actions offered on the user card.
     */
    private VoiceManagerViewModel voiceManagerViewModel;
    /**
     * Activity-scoped. Its join status feeds setEnvelopeShown, which picks between the JoinRoom
     * and Default right button for users who follow the room.
     */
    private JoinRoomStatusViewModel joinRoomStatusViewModel;
    /**
     * Activity-scoped pickup state. Its status, switch and loading values drive the pickup
     * entrance. Room manager notices and login events ask it to reload the pairing room info for
     * the anchor.
     */
    private PickupViewModel pickupViewModel;
    /**
     * Created once and reused, so removeTask can cancel a pending guide before a new one is
     * posted.
     */
    private Runnable upMicGuideRunnable;
    /**
     * Activity-scoped source of fall-gift start info and award results. observeFallGift connects
     * both to the looper and the toasts.
     */
    private FallGiftViewModel fallGiftViewModel;
    /**
     * Kept from initChildFragments because the shake branch of showGoldSlotFragment asks it
     * whether the happy-shake entry is showing.
     */
    private LivingShowFloatViewFragment floatViewFragment;
    /**
     * Activity-scoped. Each new treasure bean from it runs scheduleFirstPayCountdown.
     */
    private DailyRewardViewModel dailyRewardViewModel;
    /**
     * Receives the chat room fragment when the room arrives. It shares the top margin computed in
     * initViews with the activity web container and the pickup entrance.
     */
    @BindView(R.id.chat_room_panel)
    FrameLayout chatRoomPanel;
    /**
     * Fragment-scoped envelope model that initViews hands to enveloperHelper.
     */
    private EnvelopeViewModel envelopeViewModel;
    /**
     * Layout the envelope helper draws into. onEnvelopeShowEvent also requires it to be bound
     * before showing anything.
     */
    @BindView(R.id.envelop_layout)
    FrameLayout envelopLayout;
    /**
     * Shows envelopes and their award notices in envelopLayout. onDestroyView hides the envelopes.
     */
    private LivingEnveloperHelper enveloperHelper;
    /**
     * Target view of the fall-gift looper. Its gift-box location comes from the
     * get_gift_box_location_in_window channel.
     */
    @BindView(R.id.loving_heart_fall_view)
    FallGiftView fallGiftView;
    /**
     * Inflated at most once by showBadgeView and then set to null. A null stub therefore means the
     * fan upgrade tip was already shown in this view.
     */
    @BindView(R.id.fan_upgrade_tips_view_stub)
    ViewStub fan_upgrade_tips_view_stub;
    /**
     * Visible while the fans first-charge web page is up. A single tap hides it and removes that
     * page.
     */
    @BindView(R.id.first_fans_charge_container)
    FrameLayout firstFansChargeContainer;
    /**
     * Made visible when the fishing page is added by showGoldSlotFragment and hidden when a hide
     * event removes that page.
     */
    @BindView(R.id.fishing_container)
    FrameLayout fishingLayout;
    /**
     * Parent of the gift icons that createFlowerGiftView adds for the flower animation.
     */
    @BindView(R.id.flower_gift_layout)
    FrameLayout flowerGiftLayout;
    /**
     * Hosts the activity web page. It is hidden when the battle switch has no link, aligned to the
     * end in right-to-left layouts and used as the tooltip anchor.
     */
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    @BindView(R.id.flt_gift_effect)
    FrameLayout fltGiftEffect;
    /**
     * Shown when FanDayTipsFragment is placed in it by showFanDayTips.
     */
    @BindView(R.id.fragment_fan_day_tips)
    FrameLayout fragmentFanDayTips;
    /**
     * Made visible whenever code 48 loads the full-screen web page.
     */
    @BindView(R.id.fragment_full_webview)
    FrameLayout fragmentFullWebView;
    /**
     * Its top margin is computed from the screen size in initViews. Code 56 shows a page in it,
     * and a PickMeEndEvent that reports the end hides it again.
     */
    @BindView(R.id.fragment_pick_me_webview)
    FrameLayout fragmentPickMeWebView;
    /**
     * Made visible when code 8001 opens the task web page.
     */
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;
    private FragmentTaskFullFragment fullWebViewFragment;
    @BindView(R.id.gift_banner)
    WorldGiftEffectView giftBannerEffectView;
    /**
     * Clickable only while the gift panel is shown, so the area catches taps only then.
     */
    @BindView(R.id.gift_area)
    FrameLayout giftPanel;
    @BindView(R.id.gift_public_banner)
    FrameLayout giftPublicBanner;
    @BindView(R.id.gold_roulette_container)
    FrameLayout goldRouletteLayout;
    @BindView(R.id.gold_game_container)
    FrameLayout goldSlotLayout;
    /**
     * Latest daily-reward treasure data. Its first box task supplies the countdown length and the
     * reminder's tip text.
     */
    LivingTreasureBean treasureBean;
    @BindView(R.id.hsv_wmv)
    WorldMarqueeView hsv_wmv;
    private long roomId;
    /**
     * Its visibility is what onLuTurnEvent checks before closing the turntable page.
     */
    @BindView(R.id.lu_turn_container)
    FrameLayout luTurnLayout;
    /**
     * Shared by the shake and set-shake pages, which exclude each other.
     */
    @BindView(R.id.lu_shake_container)
    FrameLayout lu_shake_container;
    /**
     * Its height replaces the y value of the gift-box location passed to fallGiftView.
     */
    @BindView(R.id.show_bottom_panel)
    FrameLayout mBottomInfoPanel;
    /**
     * Animation is enabled at init. In landscape, onPause dismisses its VIP effect.
     */
    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;
    /**
     * The view the like proxy draws hearts into.
     */
    @BindView(R.id.hear_like_view)
    NiMoHeartLikeView mHearLikeView;

    ////////////////////////////////////////////////////////////////
    // ↓↓ 控件 + 成员字段                                         ↓↓
    ////////////////////////////////////////////////////////////////

    @BindView(R.id.living_show_room_info_root)
    RelativeLayout mInfoRootContainer;
    /**
     * Hidden while the keyboard is up or the quick-chat list is empty.
     */
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    /**
     * Central top bar showing room head, right button, viewers, star rank, member count, level and
     * announcement. Most writers null-check it first.
     */
    @BindView(R.id.show_top_view)
    NiMoVoiceTopView mTopView;
    /**
     * The only tooltip that can be open. showTooltip and dismissTooltip close it before replacing
     * it.
     */
    private ViewTooltip.TooltipView tooltipView;
    /**
     * Weak handle to the last room level upgrade dialog. Code 12000 uses it to update a dialog
     * that is still showing instead of stacking another. Being weak, it does not keep a dismissed
     * dialog alive.
     */
    private WeakReference activityRef;
    /**
     * Activity-scoped member count and room level. Both are set from events and observed into the
     * top view.
     */
    private VoiceRoomInfoViewModel voiceRoomInfoViewModel;
    /**
     * Its status, visibility and expansion follow pickupViewModel's status, switch and loading
     * values.
     */
    @BindView(R.id.pickup_entrance)
    PickupEntranceView pickUpEntrance;
    @BindView(R.id.pickup_entrance_container)
    View pickUpEntranceContainer;
    /**
     * Countdown popup shown under the treasure chest. It is dismissed on room change, login, code
     * 49 and onDestroyView.
     */
    private RewardReminderPop rewardReminderPop;
    @BindView(R.id.tv_pick)
    View tv_pick;
    View contentView;
    /**
     * Inflated by showUpMicGuide. The inflated view becomes overlayView.
     */
    @BindView(R.id.up_mic_guide_view_stub)
    ViewStub viewStubUpMicGuide;
    /**
     * Inflated on the first showBlockedMask call and then set to null, so later calls only make
     * the mask visible again.
     */
    @BindView(R.id.view_stub_blocked_mask)
    ViewStub view_stub_blocked_mask;
    /**
     * Created in initViews before observeFallGift, which uses it. It is paused and resumed with
     * the fragment and released in onDestroyView.
     */
    private FallGiftLooper fallGiftLooper;
    ConstraintLayout guideContainer;
    ImageView guideImage;
    private boolean initialized = false;
    View attachedView = null;
    /**
     * First-pay AB group, 1 or 2, taken from the switch value in firstGift. It picks the recharge
     * source label (first_a or first_b) and the tracking event.
     */
    private int firstPayGroup = 1;
    /**
     * Fragment-scoped. It loads room members and follow state, and exposes the three favour
     * results that initViews maps to the followed flag.
     */
    private LivingAudioRoomPageViewModel audioRoomPageViewModel = null;
    /** Whether the input keyboard is up ("show_keyboard_showing"); the quick chat row hides meanwhile. */
    private boolean keyboardShowing;
    /**
     * Read by updateRightButton to choose between JoinRoom and Default for users who follow the
     * room.
     */
    private boolean isEnvelopeShown = false;
    /**
     * Set the first time a countdown actually starts, so later treasure updates in this fragment
     * do not restart it.
     */
    private boolean hasShownFirstPay = false;
    private boolean isMicGuideShown = false;
    /**
     * Holds the head image URL chosen by updateRoomHeadImage, either a screenshot URL or the
     * anchor avatar.
     */
    private String lastMessage = "";
    /**
     * Milliseconds left on the daily reward countdown; -1 until scheduleFirstPayCountdown sets it.
     */
    private long countDownTime = -1L;

    // Ticks the daily reward countdown once per second while the user is not logged in.
    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Logging in stops the chain: this tick returns without reposting, so no further ticks
            // run.
            if (UserMgr.getInstance().isLogin()) {
                return;
            }
            LivingAudioInfoFragment fragment = LivingAudioInfoFragment.this;
            // Each tick removes one second. For example, 12000 becomes 11000, which is posted as a
            // CountDownTimeEvent before the reminder check.
            fragment.countDownTime = LivingAudioInfoFragment.getCountDownTime(fragment) - 1000L;
            CountDownTimeEvent event = new CountDownTimeEvent();
            event.setCountDownTime(LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this));
            EventBusManager.postIfHasSubscriber(event);
            // At 10000 ms or less, and only in portrait, the reminder popup is shown or refreshed.
            // The last ten ticks therefore keep its text current.
            if (LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this) <= 10000L && !UserMgr.getInstance().isLogin()) {
                LivingAudioInfoFragment currentFragment = LivingAudioInfoFragment.this;
                if (!currentFragment.isLandscape) {
                    currentFragment.showRewardReminder(LivingAudioInfoFragment.getCountDownTime(currentFragment));
                }
            }
            // Stores the remainder and the wall time of this tick. scheduleFirstPayCountdown later
            // subtracts the time since this tick from the remainder to resume the count.
            LivingConstant.elapsedTime = LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this);
            DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
            // Reaching zero marks the first-box countdown finished and persists it. That persisted
            // flag also stops scheduleFirstPayCountdown from starting the count again.
            if (LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this) <= 0L) {
                LivingConstant.isFirstBoxCountDownEnd = true;
                DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
                return;
            }
            LivingConstant.isFirstBoxCountDownEnd = false;
            // Reposts itself for the next second. Only zero or a login ends the chain.
            LivingAudioInfoFragment.this.postDelayedTask(this, 1000L);
        }
    };

    /**
     * Static bridge used from animateRemoveView to start the next queued flower gift.
     */
    static void handleGiftItem(LivingAudioInfoFragment fragment, long nLevel, GiftItem giftItem) {
        fragment.playFlowerGiftAnimation(nLevel, giftItem);
    }

    /**
     * Takes the activity-scoped battle model. A link in its switch result opens the activity web
     * page; otherwise the container is hidden. The lazy-load init step sets the result to null,
     * which hides the container before a new switch request.
     */
    private void initBattleObserver() {

        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);

        if (CommonUtil.isRtlLocale()) {
            // Right-to-left locales move the activity web container to the parent's end edge.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }

        battleViewModel.getSwitchResult().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(BattleSwitchRsp.DataBean dataBean) {
                if (dataBean != null && dataBean.getLinkUrl() != null) {
                    String url = dataBean.getLinkUrl();
                    LivingAudioInfoFragment.this.openActivityWeb(url);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
    }

    static RoomBean getRoomBean(LivingAudioInfoFragment fragment) {
        return fragment.roomBean;
    }

    static VoiceManagerViewModel getVoiceManagerViewModel(LivingAudioInfoFragment fragment) {
        return fragment.voiceManagerViewModel;
    }

    static long getCountDownTime(LivingAudioInfoFragment fragment) {
        return fragment.countDownTime;
    }

    static BattleViewModel getBattleViewModel(LivingAudioInfoFragment fragment) {
        return fragment.battleViewModel;
    }

    static QuickChatAdapter getQuickChatAdapter(LivingAudioInfoFragment fragment) {
        return fragment.quickChatAdapter;
    }

    static ShowUserInfoViewModel getUserInfoViewModel(LivingAudioInfoFragment fragment) {
        return fragment.userInfoViewModel;
    }

    static RoomManagerHelper getRoomManagerHelper(LivingAudioInfoFragment fragment) {
        return fragment.roomManagerHelper;
    }

    /**
     * Returns roomId2, which the room observer updates from each full room bean.
     */
    static long getRoomId(LivingAudioInfoFragment fragment) {
        return fragment.roomId2;
    }

    static FallGiftViewModel getFallGiftViewModel(LivingAudioInfoFragment fragment) {
        return fragment.fallGiftViewModel;
    }

    static RewardReminderPop getRewardReminderPop(LivingAudioInfoFragment fragment) {
        return fragment.rewardReminderPop;
    }

    static int getFirstPayGroup(LivingAudioInfoFragment fragment) {
        return fragment.firstPayGroup;
    }

    static FansViewModel getFansViewModel(LivingAudioInfoFragment fragment) {
        return fragment.fansViewModel;
    }

    static LivingShowTopViewModel getLivingShowTopViewModel(LivingAudioInfoFragment fragment) {
        return fragment.topViewModel;
    }

    /**
     * Only clears the top view's viewer list, through resetTopView. The lazy-load init step calls
     * it before new audience data arrives.
     */
    static void callUpdatePickupLayout(LivingAudioInfoFragment fragment) {
        fragment.resetTopView();
    }

    /**
     * Connects each manager-related result from userInfoViewModel to a toast or dialog. Forbid
     * results, set and fire results, and their error channels are each handled by their own
     * observer.
     */
    private void observeManagerViewModels() {
        userInfoViewModel.forbidMessageLiveData.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(ForbidUserMessageRsp forbidUserMessageRsp) {
                if (forbidUserMessageRsp != null) {

                    // Code 0 records the no-talking duration and confirms. Code 624 shows the
                    // royal-not-forbidden text. Any other code prefers the server's message and
                    // falls back to the try-again text.
                    switch (forbidUserMessageRsp.iCode) {
                        case 0:
                            LivingAudioInfoFragment.this.trackNoTalkingCompleted(forbidUserMessageRsp.lTimeS);
                            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.notalking_success), 1000);
                            break;
                        case 624:
                            ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_royal_notforbidden));
                            break;
                        default:
                            if (!TextUtils.isEmpty(forbidUserMessageRsp.sErrorMsg)) {
                                ToastUtil.showTextToast(forbidUserMessageRsp.sErrorMsg, Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                            }
                            break;
                    }
                }
            }
        });

        userInfoViewModel.forbidErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (null != throwable) {
                    LogUtil.error("LivingAudioInfoFragment", throwable.getLocalizedMessage());
                    ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                }
            }
        });

        userInfoViewModel.setManagerLiveData.observe(this, new Observer<SetVoiceRoomManagerRsp>() {
            @Override
            public void onChanged(SetVoiceRoomManagerRsp setVoiceRoomManagerRsp) {
                if (setVoiceRoomManagerRsp != null) {
                    // A failure that carries a message returns after the toast. A failure without
                    // a message falls through, but the success check below then does nothing, so
                    // no feedback appears.
                    if (setVoiceRoomManagerRsp.iCode != 0 && setVoiceRoomManagerRsp.sErrMsg != null) {
                        ToastUtil.showShortText(setVoiceRoomManagerRsp.sErrMsg);
                        return;
                    }
                    if (setVoiceRoomManagerRsp.iCode == 0) {
                        // The success dialog needs a live activity; without one the success is not
                        // tracked either.
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("way", "starshow");
                        DataTrackerManager.getInstance().track("live_manager_set", map);
                        String message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_popup);
                        // A new confirmation dialog is built for each success here, unlike the
                        // reused dialog in showManagerToast.
                        new CommonTextDialog(getActivity()).setMessage(message).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View view) {

                            }
                        }).setNegativeVisible(false).show();
                    }
                }
            }
        });

        userInfoViewModel.addManagerErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    // ErrorCode.fromThrowable reads the server code from the failure. Codes 616,
                    // 617 and 619 map to their own texts, and any other code, including unknown
                    // ones, shows the add-failed text.
                    int code = ErrorCode.fromThrowable(throwable);
                    String message;
                    switch (code) {
                        case 616:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_self_text);
                            showManagerToast(message);
                            break;
                        case 617:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_repeat);
                            showManagerToast(message);
                            break;
                        case 619:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text);
                            showManagerToast(message);
                            break;
                        default:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addfail_text);
                            showManagerToast(message);
                            break;
                    }
                }
            }
        });

        userInfoViewModel.fireManagerLiveData.observe(this, new Observer<FireVoiceRoomManagerRsp>() {
            @Override
            public void onChanged(FireVoiceRoomManagerRsp fireVoiceRoomManagerRsp) {
                if (fireVoiceRoomManagerRsp != null) {
                    // Any failure code returns early, showing the server message when one is
                    // attached. Only success continues into the tracking and confirmation
                    // below.
                    if (fireVoiceRoomManagerRsp.iCode != 0) {
                        if (fireVoiceRoomManagerRsp.sErrMsg != null) {
                            ToastUtil.showShortText(fireVoiceRoomManagerRsp.sErrMsg);
                        }
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("way", "starshow");
                    DataTrackerManager.getInstance().track("live_manager_cancel", map);
                    String message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_cancelmanager_popup);
                    showManagerToast(message);
                }
            }
        });

        // Any room operation error shows the cancel-failed text, whatever the cause.
        userInfoViewModel.roomOpErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    String message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelfail_text);
                    showManagerToast(message);
                }
            }
        });
    }

    /**
     * Only hides overlayView, which holds the inflated up-mic guide.
     */
    static void callHideUpMicGuide(LivingAudioInfoFragment fragment) {
        fragment.hideOverlayView();
    }

    /**
     * Reads the last time the guide was shown. If that was today, nothing is scheduled. Otherwise
     * the guide is posted for 20 seconds later, replacing any earlier pending post. When it runs,
     * shouldShowUpMicGuide makes the final decision.
     */
    private void scheduleUpMicGuide() {
        final long lastGuideTime = SharedPreferenceManager.getLong("living_preference", "pref_key_voice_up_mic_guide_time", 0L);
        if (TimeUtils.isSameDay(lastGuideTime)) return;
        if (upMicGuideRunnable == null) {
            upMicGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (LivingAudioInfoFragment.this.shouldShowUpMicGuide()) {
                        LivingAudioInfoFragment.this.showUpMicGuide();
                    }
                }
            };
        }
        removeTask(upMicGuideRunnable);
        postDelayedTask(upMicGuideRunnable, 20000L);
    }

    /**
     * Passes only the url on. needReset and isAutoHide do not reach openActivityWeb.
     */
    static void callShowActivityWeb(LivingAudioInfoFragment fragment, String url, boolean needReset, boolean isAutoHide) {
        fragment.openActivityWeb(url);
    }

    /**
     * Works only for a logged-in user and a known room. Each call asks again for the fan count,
     * but the observer is registered only on the first call. Later calls, such as from
     * show_follow_repeat, reuse it.
     */
    private void observeFollowStatus(final RoomBean roomBean) {
        if (roomBean != null && UserMgr.getInstance().isLogin()) {
            ShowUserInfoViewModel viewModel = userInfoViewModel;
            if (viewModel != null) {
                viewModel.queryFanCount(roomBean.getAnchorId());
                if (fanCountObserver == null) {
                    // Each answer is turned into a LivingFollowStatusEvent. onFollowStatus in this
                    // class then adjusts the follow state and fan count.
                    fanCountObserver = new Observer<GetRelationShipAndFanCountRsp>() {
                        @Override
                        public void onChanged(GetRelationShipAndFanCountRsp getRelationShipAndFanCountRsp) {
                            if (getRelationShipAndFanCountRsp != null) {
                                // The follow event is only posted while the top view is bound. The
                                // anchor id comes from the fragment's current roomBean.
                                RoomBean currentRoom = LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this);
                                if (null != mTopView) {
                                    EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(currentRoom.getAnchorId(), getRelationShipAndFanCountRsp.relationship));
                                }
                            }
                        }
                    };
                    userInfoViewModel.fanCountLiveData.observe(this, fanCountObserver);
                }
            }
        }
    }

    /**
     * Created on the first observeFollowStatus call. Its null state is what prevents a second
     * registration.
     */
    private Observer<GetRelationShipAndFanCountRsp> fanCountObserver;

    /**
     * Only resets the top view's star rank to the placeholder pair written by updateStarRank.
     */
    static void callHideGiftEffect(LivingAudioInfoFragment fragment) {
        fragment.updateStarRank();
    }

    /**
     * Needs the float view fragment and the chat room fragment, both found by their tags. If
     * either is missing or has the wrong type, nothing changes. The chat width is then adjusted
     * against the float view, with the given text passed along.
     */
    private void forwardToChatRoom(String newsPostText) {
        BaseFragment infoFragment = findFragment("LivingShowFloatViewFragment");
        BaseFragment chatFragment = findFragment(LivingShowChatRoomFragment.class.getName());
        if (!(infoFragment instanceof LivingShowFloatViewFragment)) return;
        if (!(chatFragment instanceof LivingShowChatRoomFragment)) return;
        ((LivingShowChatRoomFragment) chatFragment).adjustChatWidth(infoFragment, newsPostText);
    }


    /**
     * Starts the looper over fallGiftView with the server's start info; null answers are ignored.
     */
    private void onFallGiftStartInfo(GetFallGiftStartInfoRsp rsp) {
        if (rsp != null) {
            fallGiftLooper.start(fallGiftView, rsp);
        }
    }

    /**
     * Only shows the blocked mask; nothing about a roulette happens here.
     */
    static void callShowGoldRoulette(LivingAudioInfoFragment fragment) {
        fragment.showBlockedMask();
    }

    /**
     * Code 0 signals the award tips and asks for a package refresh. Codes 3600 and 3601 show the
     * server message and stop the falling gifts. Any other code is only logged.
     */
    private void onFallGiftAward(GetFallGiftAwardRsp rsp) {
        if (rsp != null) {
            LogUtil.info("LivingAudioInfoFragment", "getFallGiftAwardRsp icode " + rsp.iCode);
            if (rsp.iCode == 0) {
                NiMoMessageBus.getInstance().getObservable("show_fall_gift_award_tips").setValue(Boolean.TRUE);
                EventBusManager.postIfHasSubscriber(new GiftPackageUpdateEvent());
            } else if (rsp.iCode == 3600 || rsp.iCode == 3601) {
                ToastUtil.showShortText(rsp.sErrMsg);
                fallGiftLooper.stopFall();
            }
        }
    }

    static void callShowBadgeView(LivingAudioInfoFragment fragment, BadgeBaseInfoView badgeInfo) {
        fragment.showBadgeView(badgeInfo);
    }

    /**
     * 处理返回的粉丝节日相关信息
     * @param rsp FansDayIntimateRsp
     */
    private void handleFansDayIntimate(FansDayIntimateRsp rsp) {
        // Only isFansDay == 1 goes on; showFanDayTips then applies the per-room rules from
        // FanDayTipsHelper.
        if ((rsp != null) && (rsp.isFansDay == 1)) {
            showFanDayTips(rsp);
        }
    }

    /**
     * Only shows the blocked mask. The standby observer calls it when the current anchor sends a
     * block notice.
     */
    static void callRefreshFallGiftView(LivingAudioInfoFragment fragment) {
        fragment.showBlockedMask();
    }

    /**
     * 更新拣人入口的显示状态
     */
    private void updatePickUpEntrance(Boolean visible) {
        // Only a true value acts, expanding the entrance; false leaves it unchanged.
        if (visible) {
            pickUpEntrance.updateExpandStatus();
        }
    }

    static void callShowManagerToast(LivingAudioInfoFragment fragment, String s) {
        fragment.showManagerToast(s);
    }

    /**
     * Id of the current room, set from each full room bean. Notices are compared against it, and
     * it is inserted into the shake and pick-me URLs.
     */
    private long roomId2;
    /**
     * Root inflated from the fan upgrade stub; every fan tip button in onClick hides it.
     */
    View     fanUpgradeTipsView;
    private boolean isAudioPaused = false;
    /**
     * Inflated blocked mask, kept so later calls only change its visibility.
     */
    ConstraintLayout blockedMaskLayout;
    ImageView        blockedMaskCloseView;
    /**
     * Working copy of the countdown length in milliseconds while scheduleFirstPayCountdown chooses
     * the start value.
     */
    private long countDownMillis = -1;

    /**
     * Registers observers on the LiveData returned for this room. The audience list goes to the
     * top view, and the follow status goes to updateFollowState, with followed == 1 meaning
     * followed.
     */
    private  void observeRoomData(RoomBean roomBean) {
        topViewModel.loadAudienceList(roomBean.getId()).observe(this, new Observer<GetRoomAudienceListRsp>() {
            @Override
            public void onChanged(GetRoomAudienceListRsp rsp) {
                if (null != rsp && null != rsp.getVUserList()) {
                    updateTopList(rsp.getVUserList());
                }
            }
        });
        topViewModel.observeFollowStatus(roomBean.getAnchorId()).observe(this, new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount rsp) {
                if (null != rsp) {
                    updateFollowState(rsp.followed == 1, rsp.fanCount);
                }
            }
        });

    }


    /**
     * Returns false within three days of the stored time (3 × 24 × 3600 × 1000 = 259,200,000 ms).
     * After that it returns true only while speaking is not enabled. This preference key differs
     * from the daily key that scheduleUpMicGuide reads.
     */
    private boolean shouldShowUpMicGuide() {
        long showTime = SharedPreferenceManager.readLong("living_preference", "pref_key_voice_up_mic_time", 0l);
        if (System.currentTimeMillis() - showTime < 3 * 24 * 3600 * 1000) {
            return false;
        }
        //显示连麦引导
        return !LivingAudioManager.getInstance().isSpeakingEnabled();
    }


    /**
     * The club-info observer in initViews accepts the answer only when its owner is the current
     * anchor. Otherwise it asks again.
     */
    private void refreshVoiceManager() {

        voiceManagerViewModel.loadRoomClubInfo();
    }

    /**
     * Builds a fixed-size activity web page for the url and places it in the activity web
     * container. The page's callbacks can open the fans club panel, open the gift panel, or open
     * another page in this container or through code 48.
     */
    private void openActivityWeb(String url) {
        final ActivityWebFragment fragment = ActivityWebFragment.newInstance();
        fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenFragment(String activityType) {
                // Type "01" opens the fans club panel through notifyRoomActivity; other types are
                // ignored.
                if (TextUtils.equals("01", activityType)) {
                    LivingAudioInfoFragment.this.notifyRoomActivity();
                }
            }

            @Override
            public void onGiftPanelOpened(int position) {

                //打开送礼列表
                openGiftPanelWithCount(position);
            }

            @Override
            public void onGiftPanelClosed(int position) {

                //送礼
                openGiftPanelAtIndex(false, position);
            }

            @Override
            public void onOpenDialog(String webUrl, String levelFlag, String isFullScreen) {
                //打开连接地址
                if (TextUtils.equals("0", levelFlag)) {
                    LivingAudioInfoFragment.callShowActivityWeb(LivingAudioInfoFragment.this, webUrl, TextUtils.equals(isFullScreen, "0"), true);
                } else if (TextUtils.equals("1", levelFlag)) {
                    //发消息让activity打开
                    EventBusManager.post(new EventCenter<>(48, webUrl));
                } else if (TextUtils.isEmpty(levelFlag)) {
                    LivingAudioInfoFragment.callShowActivityWeb(LivingAudioInfoFragment.this, webUrl, TextUtils.equals(isFullScreen, "0"), true);
                }

            }
        });
        fragment.markFixedSize();
        fragment.setUrl(url);
        // Replacing under one fixed tag means a new page always takes the place of the one before
        // it.
        replaceFragment(R.id.flt_activity_web, fragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);

        //组织ActivityWeb显示统计数据
        HashMap<String, String> properties = new HashMap<>();
        properties.put("from", "click");
        // Every open is tracked with from=click, including pages opened by the battle switch
        // observer.
        DataTrackerManager.getInstance().trackEvent("usr/click/room_sevent", properties);
    }


    /**
     * 开始礼物飞行动画
     */
    private void playFlowerGiftAnimation(long uid, GiftItem giftInfo) {
        // First phase of the flower gift animation. An x position of 0 for the seat, or a slot of
        // -1 from the manager, drops the gift without animating it. Each slot owns one reused
        // animator, and the three phases chain through it.
        FlowerGiftManager flowerGiftManager = FlowerGiftManager.INSTANCE;
        int[] seatLocation = flowerGiftManager.getSeatLocation(uid);
        int slot = flowerGiftManager.acquireSlot(uid, giftInfo);
        if (seatLocation[0] == 0 || slot == -1) {
            return;
        }
        ImageView presentView = createFlowerGiftView(giftInfo);
        // Null means the fragment is not shown. All pending flower gifts are then cancelled rather
        // than left waiting.
        if (presentView == null) {
            //降级 做的处理
            flowerGiftManager.cancelAll();
            return;
        }
        // 500 ms fade and grow: at fraction 0.5 the icon has alpha 0.5 and scale 1.0, and at the
        // end alpha 1 and scale 2.
        ValueAnimator valueAnimation = flowerGiftManager.obtainAnimator(slot);
        valueAnimation.setDuration(500);
        valueAnimation.setStartDelay(0);
        valueAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fractionTmp = animation.getAnimatedFraction();
                presentView.setAlpha(fractionTmp);
                presentView.setScaleX(2 * fractionTmp);
                presentView.setScaleY(2 * fractionTmp);
            }
        });
        valueAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When growth ends, the same animator is reconfigured for the flight phase.
                animateFlyingGift(valueAnimation, presentView, uid, seatLocation, slot);
            }
        });
        valueAnimation.start();
    }

    /**
     * Sends two click events. The first records login state and orientation. The second always
     * reports non_full and game, whatever the orientation.
     */
    private void trackGiftClick() {

        {
            HashMap<String, String> mStringMap = new HashMap<>();
            mStringMap.put("Login", UserMgr.getInstance().isLogin() ? "login" : "not_login");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //全屏
                mStringMap.put("place", "mobile_fullscreen");

            } else {
                mStringMap.put("place", "mobile_halfscreen");
            }
            DataTrackerManager.getInstance().trackEvent("room_gift_click", mStringMap);
        }

        {
            Map<String, String> params = new HashMap<>();
            params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "nologin");
            params.put("screen", "non_full");
            params.put("way", "game");
            DataTrackerManager.getInstance().trackEvent("live_gift_click", params);
        }

    }



    /**
     * Clears the viewer list on the top view, if it is bound.
     */
    private void resetTopView() {
        if (mTopView != null) {
            mTopView.clearViewerList();
        }
    }

    /**
     * Writes the same pair that observeRank writes when no rank info arrives.
     */
    private void updateStarRank() {
        if (mTopView != null) {
            mTopView.setStarRank(100, -1);
        }

    }

    /**
     * Does nothing for a dead activity or when the dialog reports it cannot be shown. Otherwise
     * the background-less resource dialog goes into the child fragment manager.
     */
    private void showResourceDialog(String url, boolean isFullscreen, boolean showProgress) {
        FragmentActivity fragmentActivity = getActivity();
        if (CommonViewUtil.isInvalidActivity(fragmentActivity)) {
            return;
        }
        ResourceDialogFragment resourceDialog = ResourceDialogFragment.newInstanceHideBackground(false, url, showProgress, isFullscreen);
        if (resourceDialog.canShowDialog(fragmentActivity)) {
            resourceDialog.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }





    /**
     * Starts the guest countdown at most once per fragment. It needs a guest user, a countdown not
     * yet finished today, and a treasure bean with a non-null first task.
     */
    private void scheduleFirstPayCountdown() {
        if (!UserMgr.getInstance().isLogin() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !hasShownFirstPay) {
            //游客、非今天倒计时的、没有弹出过弹窗的
            if (null != treasureBean) {
                ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
                if (null == boxTaskUserInfoList || boxTaskUserInfoList.size() <= 0) {
                    return;
                }
                BoxTaskUserInfo boxTaskUserInfo = boxTaskUserInfoList.get(0);
                if (null == boxTaskUserInfo) {
                    return;
                }
                // The server value is in seconds; for example, 300 becomes 300000 ms.
                countDownMillis = boxTaskUserInfo.iCountdownTimeS * 1000;
                // The local countdown is the remainder stored at the last tick less the time since
                // that tick (both kept by DailyRewardViewModel), so it carries across fragment
                // instances.
                long shouldCountDown = System.currentTimeMillis() - DailyRewardViewModel.getLastCountDownTime();
                //按时间比较取倒计时时间
                long newCountDown = LivingConstant.elapsedTime - shouldCountDown;
                // The resumed value wins only when it is positive and shorter than the server
                // value. Example: 120000 stored at the last tick, 20000 ms since then, gives
                // 100000, which replaces 300000. A resumed value of 0 or less keeps the server
                // value.
                if (newCountDown > 0 && newCountDown < countDownMillis) {
                    countDownMillis = newCountDown;
                }
                // A countdown of 0 or less starts nothing and leaves hasShownFirstPay false, so a
                // later treasure update can try again.
                if (countDownMillis > 0) {
                    hasShownFirstPay = true;
                    removeTask(countDownRunnable);
                    countDownTime = countDownMillis;
                    postDelayedTask(countDownRunnable, 1000L);
                }
            }
        }
    }

    /**
     * Chooses a head image for the top view and keeps it in lastMessage. It does nothing until a
     * room is known.
     */
    private void updateRoomHeadImage() {
        if (null != roomBean) {
            List<HomeRoomScreenShotBean> screenshots = roomBean.getVoiceRoomScreenshots();
            boolean found = false;
            if (null != screenshots && screenshots.size() > 0) {
                // The first screenshot with key 2 wins; later matches are ignored.
                for (HomeRoomScreenShotBean screenShotBean : screenshots) {
                    if (screenShotBean.getKey() == 2) {
                        lastMessage = screenShotBean.getUrl();
                        found = true;
                        break;
                    }
                }
            }
            // no key-2 screenshot: fall back to the anchor avatar
            if (!found) {
                lastMessage = roomBean.anchorAvatarUrl;
            }
            if (mTopView != null) {
                mTopView.setRoomHeadImage(lastMessage);
            }


        }

    }


    /**
     * Acts only on a panel that exists and is added. Hiding instead of removing keeps it ready for
     * showGiftPanel. Throwing is disabled, and the panel bus and banner helper are told the panel
     * is closed.
     */
    private void hideGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            if (giftThrowViewModel != null) {
                giftThrowViewModel.getThrowEnabled().setValue(false);
            }
            giftPanelFragment.resetPanelState();
            getCompatFragmentManager().beginTransaction().hide(giftPanelFragment).commitAllowingStateLoss();
            // Without clicks, the gift area no longer consumes taps once the panel is hidden.
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setInitialized(false);
        }
    }

    /**
     * Gated by an AB switch. The first call inflates the mask, pads it below the status bar, sets
     * the click listeners and drops the stub. Every call then makes the mask visible.
     */
    private void showBlockedMask() {
        if (!ABTestManager.getInstance().isLivingRoomShowBlockedMaskEnabled()) {
            return;
        }
        if (view_stub_blocked_mask != null) {
            blockedMaskLayout = (ConstraintLayout) view_stub_blocked_mask.inflate();
            blockedMaskLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), 0, 0);
            blockedMaskCloseView = blockedMaskLayout.findViewById(R.id.img_blocked_close);
            blockedMaskCloseView.setOnClickListener(this);
            blockedMaskLayout.setOnClickListener(this);
            view_stub_blocked_mask = null;
        }
        blockedMaskLayout.setVisibility(View.VISIBLE);
    }



    /**
     * FanDayTipsHelper decides per room whether the tip may show. The tip also needs a valid
     * activity. After the fragment is placed, the room is marked so the tip does not appear again.
     */
    private void showFanDayTips(FansDayIntimateRsp rsp) {
        if (!FanDayTipsHelper.getInstance().shouldShow(roomId2, rsp)) {
            return;
        }

        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        FanDayTipsFragment fragment = FanDayTipsFragment.newInstance(rsp);
        replaceFragment(fragmentFanDayTips.getId(), fragment, FanDayTipsFragment.Companion.getTAG());
        fragmentFanDayTips.setVisibility(View.VISIBLE);

        FanDayTipsHelper.getInstance().markShown(roomId2);
    }




    /**
     * 展示老粉升级tips
     */

    private void showBadgeView(BadgeBaseInfoView badgeInfo) {
        // FanUpgradeTipsHelper decides per room whether the tip may show. The stub is inflated
        // only once, with one of two layouts. Black-card users with the AB switch on get the badge
        // upgrade layout; everyone else gets the first-charge layout.
        if (!FanUpgradeTipsHelper.getInstance().shouldShow(roomId2, badgeInfo)) {
            return;
        }

        if (fan_upgrade_tips_view_stub != null) {
            fanUpgradeTipsView = fan_upgrade_tips_view_stub.inflate();
            CommonUtil.setInterceptTouch(fanUpgradeTipsView, true);
            fanUpgradeTipsView.setVisibility(View.VISIBLE);
            if(BlackCardManager.Companion.getInstance().isBlackCard() && ABTestManager.getInstance().isBlackCardFanUpgradeEnabled()){
                ViewStub newFanUpgradeTipsBlackCard = (ViewStub) fanUpgradeTipsView.findViewById(R.id.normal_upgrade_tips);
                View newFanUpgradeTipsBlackCardView = newFanUpgradeTipsBlackCard.inflate();
                //等级icon
                FansBadgeView oldFansBadge = newFanUpgradeTipsBlackCardView.findViewById(R.id.fbv_update_to);
                // The first badge shows the next level, the second the current one. For example,
                // level 4 renders Lv.5 next to Lv.4, and the text reads Lv.5.
                oldFansBadge.setLeftIcon(badgeInfo.leftBadgeIconV2);
                oldFansBadge.bindBadge(badgeInfo.level + 1,badgeInfo.badgeName,badgeInfo.badgeIcon,1,true);

                FansBadgeView newFansBadge = newFanUpgradeTipsBlackCardView.findViewById(R.id.fbv_current);
                newFansBadge.setLeftIcon(badgeInfo.leftBadgeIconV2);
                newFansBadge.bindBadge(badgeInfo.level,badgeInfo.badgeName,badgeInfo.badgeIcon,badgeInfo.status,true);
                    //等级文案
                String tips =  String.format(getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3016), "Lv." + (badgeInfo.level + 1));
                TextView tipsTextView = (TextView) newFanUpgradeTipsBlackCardView.findViewById(R.id.tv_update_content);
                tipsTextView.setText(tips);

                newFanUpgradeTipsBlackCardView.findViewById(R.id.tv_go_upgrade_and_join).setOnClickListener(this);
                newFanUpgradeTipsBlackCardView.findViewById(R.id.close_fan_upgrade_tips).setOnClickListener(this);
            }else{
                ViewStub newFanUpgradeTips = (ViewStub) fanUpgradeTipsView.findViewById(R.id.recharge_upgrade_tips);
                View newFanUpgradeTipsView = newFanUpgradeTips.inflate();
                // Anchor name and avatar come from the room info property of LivingRoomManager,
                // not from roomBean.
                String anchorName = ((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorName();
                String anchorAvatar = ((RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getAnchorAvatarUrl();
                if (!TextUtils.isEmpty(anchorAvatar)) {
                    ImageView fansPic = newFanUpgradeTipsView.findViewById(R.id.iv_anchor_avatar);
                    ImageLoadManager.getInstance().with(getContext()).url(anchorAvatar).asCircle().into(fansPic);
                }


                ImageView fansFirstChargeView = newFanUpgradeTipsView.findViewById(R.id.tv_recharge);
                ImageLoadManager.getInstance().with(getContext()).url("file:///android_asset/anim/fans_first_charge/fans_first_charge.webp").dontAnimate().rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).into(fansFirstChargeView);
                if (!TextUtils.isEmpty(anchorName)) {
                    TextView nameText = (TextView) newFanUpgradeTipsView.findViewById(R.id.tv_anchor);
                    nameText.setText(anchorName);
                }

                newFanUpgradeTipsView.findViewById(R.id.tv_first_charge).setOnClickListener(this);
                newFanUpgradeTipsView.findViewById(R.id.iv_first_charge_close).setOnClickListener(this);
                DataTrackerManager.getInstance().trackEvent("sys/pageshow/fancharge/popup", null);
            }

            // The stub is dropped in both branches, and the room is marked shown, so the tip
            // appears once per view.
            fan_upgrade_tips_view_stub = null;
            FanUpgradeTipsHelper.getInstance().markShown(roomId2);
            LivingRoomDataTracker.trackFanUpgradeShow(badgeInfo.level);
        }


    }


    /**
     * Any open tooltip is closed first. The new one sits above the end of the activity web
     * container and hides itself after the given time. The value called padding is the duration in
     * milliseconds from onShowActivityWebTooltip.
     */
    private void showTooltip(String message, int padding) {
        dismissTooltip();
        tooltipView = ViewTooltip
                .on(fltActivityWeb)
                .color(ResourceUtils.getColor(huya.com.libcommon.R.color.color_cc000000))
                .textColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_ffffff))
                .textSize(2, 12)
                .clickToHide(false)
                .autoHide(true, padding)
                .align(ViewTooltip.ALIGN.END)
                .position(ViewTooltip.Position.TOP)
                .text(message)
                .corner(15)
                .distanceWithView(4)
                .maxWidth((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {

                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogUtil.log("LivingAudioInfoFragment", "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();
    }

    protected String fromSource;

    /**
     * The inflated up-mic guide; hideOverlayView hides it, for example on code 1074 or a room
     * change.
     */
    View overlayView = null;
    /**
     * Whether the user follows the room, as set from the favour results and storeRoomEvent.
     * updateRightButton reads it.
     */
    private boolean followed = false;

    static void setFollowed(LivingAudioInfoFragment fragment, boolean followed) {
        fragment.followed = followed;
    }

    static void setAnchorUid(LivingAudioInfoFragment fragment, long anchorUid) {
        fragment.anchorUid = anchorUid;
    }

    static void setBattleViewModel(LivingAudioInfoFragment fragment, BattleViewModel battleViewModel) {
        fragment.battleViewModel = battleViewModel;
    }

    static void setRoomBean(LivingAudioInfoFragment fragment, RoomBean roomBean) {
        fragment.roomBean = roomBean;
    }

    static void setRoomId2(LivingAudioInfoFragment fragment, long roomId2) {
        fragment.roomId2 = roomId2;
    }

    static void setAudioPaused(LivingAudioInfoFragment fragment, boolean isAudioPaused) {
        fragment.isAudioPaused = isAudioPaused;
    }


    static void callPostMessageTo(LivingAudioInfoFragment fragment, String msg) {
        fragment.postMessageTo(msg);
    }

    static void callRequestUserInfo(LivingAudioInfoFragment fragment, long id) {
        fragment.requestUserInfo(id);
    }

    static void callRefreshPageData(LivingAudioInfoFragment fragment) {
        fragment.refreshPageData();
    }

    static void callAnimateFlyingGift(LivingAudioInfoFragment fragment, ValueAnimator flightAnimator, ImageView giftIcon,
                                      long uid, int[] raiseLocation, int index) {
        fragment.animateFlyingGift(flightAnimator, giftIcon, uid, raiseLocation, index);
    }

    /**
     * Adds the bottom info, chat room, float view, gift effect and public banner fragments to
     * their containers. Later lookups find them by the tags used here, such as
     * LivingShowFloatViewFragment.
     */
    private void initChildFragments() {

        LivingAudioBottomInfoFragment bottomInfoFragment = new LivingAudioBottomInfoFragment();
        showFragment(com.dallevex.nimo.living_room.R.id.info_bottom_container, bottomInfoFragment, LivingAudioBottomInfoFragment.class.getName());

        // The room observer looks up this same tag before deciding whether to add another chat
        // fragment.
        LivingShowChatRoomFragment chatRoomFragment = LivingShowChatRoomFragment.newInstance(3);
        showFragment(com.dallevex.nimo.living_room.R.id.info_chat_container, chatRoomFragment, LivingShowChatRoomFragment.class.getName());

        floatViewFragment = LivingShowFloatViewFragment.newInstance(3, false, LivingRoomManager.getInstance().isChatExpanded()
                , LivingRoomManager.getInstance().isLandscape(),false);
        showFragment(com.dallevex.nimo.living_room.R.id.info_float_view_container, floatViewFragment, "LivingShowFloatViewFragment");

        LivingGiftEffectFragment giftEffectFragment = LivingGiftEffectFragment.newInstance();
        showFragment(com.dallevex.nimo.living_room.R.id.info_gift_animation_container, giftEffectFragment, "LivingGiftEffectFragment");

        GiftPublicBannerFragment publicBannerFragment = GiftPublicBannerFragment.newInstance(3, false);
        showFragment(com.dallevex.nimo.living_room.R.id.info_public_banner, publicBannerFragment, GiftPublicBannerFragment.TAG);
    }

    /**
     * Needs an activity. The join fee is 0 and the user is not a member when no club info is
     * cached; the theme falls back to an empty string. Confirming the dialog asks
     * voiceManagerViewModel to join the club.
     */
    private void showJoinRoomDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentActivity activity = getActivity();

        if(activity == null){
            LogUtil.warn("LivingAudioInfoFragment", "showJoinRoomDialog activity is null, return");
            return;
        }


        GetRoomClubInfoRsp clubInfo = LivingAudioManager.getInstance().getRoomClubInfo();

        long joinFee = clubInfo != null ? clubInfo.iJoinFee : 0;

        boolean isVip = clubInfo != null && clubInfo.iJoinStatus == 1;

        CharSequence joinText = JoinRoomDialogHelperKt.buildJoinText(isVip, joinFee);

        String roomTheme = roomBean != null && roomBean.roomTheme != null ? roomBean.roomTheme : "";

        JoinRoomDialogHelperKt.showJoinRoomDialog(this, fragmentManager, activity, joinFee, joinText, roomTheme, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (getVoiceManagerViewModel(LivingAudioInfoFragment.this) != null) {
                    getVoiceManagerViewModel(LivingAudioInfoFragment.this).joinRoomClub();
                }

                return null;
            }
        });

    }


    /**
     * Runs the chat-width adjustment later through postTask rather than immediately, passing the
     * text on unchanged.
     */
    private void postMessageTo(String msg) {
        postTask(() -> {
            forwardToChatRoom(msg);
        });
    }

    /**
     * Skipped when the activity is destroyed or the fragment is detached. The dialog is added
     * under the tag that codes 1032 and 1019 later dismiss.
     */
    private void showLotteryDialog(LotteryEventData event) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }

        LotteryDialogFragment fragment = LotteryDialogFragment.newInstance(fromSource);
        fragment.setEventData(event);
        fragment.setRoomBean(roomBean);
        fragment.setEntryType(2);

        addDialogFragmentSafely(fragment, "LotteryDialogFragment");
    }


    /**
     * Asks whether the current user manages the given id; callers pass the room id. The answer
     * reaches observeRoomManager.
     */
    private void requestUserInfo(long id) {
        userInfoViewModel.checkRoomManager(1, UserMgr.getInstance().getUdbUserId(), id);
    }


    /**
     * The dialog is built once. Afterwards a new message replaces the old one only while the
     * dialog is not showing, so a second message during display is dropped and show is called on
     * the open dialog.
     */
    private void showManagerToast(String message) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity())
                    .setMessage(message)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog baseCommonDialog, View v) {
                            baseCommonDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog baseCommonDialog, View v) {

                        }
                    })
                    .setNegativeVisible(false);
        } else {
            if (!commonDialog.isShowing()) {
                commonDialog.setMessage(message);
            }
        }

        commonDialog.show();
    }



    /**
     * Tracks each banner's gift id. Type 1 is added only when isPlay is 0.
     */
    private void trackGiftBannerShown(WorldGiftBannerEvent event) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", "show");
        extra.put("giftid", String.valueOf(event.propsItem.iGiftId));
        if (event.isPlay == 0) {
            extra.put("type", "1");
        }
        DataTrackerManager.getInstance().track("giftbanner_shown", extra);
    }

    /**
     * Uses the activity's fragment manager and returns if a dialog with this tag is already there.
     * The group id is passed as the "id" argument, for example 240 from click_fanday.
     */
    private void showOperationActivity(int groupId) {
        if (!CommonViewUtil.isActivityAlive(getActivity())) {
            return;
        }

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName());

        if (fragment != null) {
            return;
        }

        LivingOperationActivityFragment dialog = new LivingOperationActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", groupId);
        dialog.setArguments(bundle);

        dialog.show(getActivity().getSupportFragmentManager(), LivingOperationActivityFragment.class.getSimpleName());
    }




    /**
     * Needs a known room and page model. The answer arrives at the follow-state observer set up in
     * initViews.
     */
    private void refreshPageData() {
        if (roomBean != null) {
            if (audioRoomPageViewModel != null) {
                audioRoomPageViewModel.queryFollowState(UserMgr.getInstance().getUdbUserId(), roomBean.getId());
            }
        }
    }

    /**
     * Only hides the gift panel.
     */
    private void refreshGiftState() {
        hideGiftPanel();
    }


    /**
     * Needs a live activity, a user and a room. The card opens first. Then the tracked type is
     * chosen in priority order: streamer, then manager, then audience.
     */
    private void showUserDetail(final UserInfo user, String from, boolean isMysteryMan
    ) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || user == null || roomBean == null) {
            return;
        }

        showUserCardDialog(user.lUserId, user.bIsRoomManager, from, isMysteryMan);

        HashMap<String, String> extra = new HashMap<>();
        if (user.bIsPresentner) {
            extra.put("type", "streamer");
        } else if (user.bIsRoomManager) {
            extra.put("type", "manager");
        } else {
            extra.put("type", "audience");
        }
        DataTrackerManager.getInstance().track("live_userdetails_up", extra);
    }

    /**
     * Tries the gold, turntable, roulette and fishing pages in that order. The first one that is
     * added, visible and a GoldWebFragment receives the key, and the method reports it handled.
     * The shake pages are not part of this list.
     */
    private boolean dispatchToWebFragment(int keyCode) {
        Fragment fragment = findFragment("GoldWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        fragment = findFragment("LuTurnWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        fragment = findFragment("RouletteWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        fragment = findFragment("FishingWebFragment");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof GoldWebFragment) {
                ((GoldWebFragment) fragment).handleKeyCode(keyCode);
                return true;
            }
        }

        return false;
    }



    /**
     * Needs a live activity and a room. The key picks the tab: vip_tab_type from the diamond and
     * show_user_rank, rank_tab_type from the viewer count.
     */
    private void showRankDialog(String keys) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || roomBean == null) {
            return;
        }
        LivingRoomShowRankDialog rankDialog = LivingRoomShowRankDialog.newInstance(keys);
        rankDialog.show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
    }




    /**
     * Second phase: after a 300 ms pause the icon flies for 500 ms to the seat location. The
     * offset is measured at start, once the scale is back to 1. Scale goes from 2.0 at fraction 0
     * to 0.7 at fraction 1.
     */
    private void animateFlyingGift(ValueAnimator flightAnimator,
                                   ImageView giftIcon,
                                   long uid,
                                   int[] raiseLocation,
                                   int index) {
        FlowerLocationBean offset = new FlowerLocationBean(0.0f, 0.0f);
        View receiverView = getMicSeatView(uid);
        flightAnimator.removeAllUpdateListeners();
        flightAnimator.removeAllListeners();
        flightAnimator.setDuration(500L);
        flightAnimator.setStartDelay(300L);
        flightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftIcon.setScaleX(1.0f);
                giftIcon.setScaleY(1.0f);
                int[] giftIconOnScreen = new int[2];
                giftIcon.getLocationOnScreen(giftIconOnScreen);
                offset.setMoveX((float) (raiseLocation[0] - giftIconOnScreen[0]));
                offset.setMoveY((float) (raiseLocation[1] - giftIconOnScreen[1]));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LivingAudioInfoFragment.this.animateRemoveView(flightAnimator, giftIcon, uid, index, receiverView);
            }
        });
        flightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratePercent = animation.getAnimatedFraction();
                float scale = (float) (2 - 1.3 * ratePercent);
                giftIcon.setScaleX(scale);
                giftIcon.setScaleY(scale);
                giftIcon.setTranslationX(offset.getMoveX() * ratePercent);
                giftIcon.setTranslationY(offset.getMoveY() * ratePercent);
                // The seat view fades in three times faster than the flight: its alpha reaches 1 a
                // third of the way in, about 167 ms of 500.
                if (receiverView != null && animation.getDuration() > 0) {
                    receiverView.setVisibility(View.VISIBLE);
                    float ratePercent1 = animation.getCurrentPlayTime() * 3f / animation.getDuration();
                    receiverView.setAlpha(ratePercent1);
                }
            }
        });
        flightAnimator.start();
    }

    /**
     * Needs the float view fragment and a visible treasure chest, taken as floating view 0. The
     * popup is built again when missing or closed; tapping its countdown opens login with request
     * 4002. Each call updates the countdown and tip, but the popup is shown only when it is not
     * already showing.
     */
    private void showRewardReminder(long countDownTime) {
        if (!isAdded()) {
            return;
        }

        Fragment fragment = findFragment("LivingShowFloatViewFragment");
        if (!(fragment instanceof LivingShowFloatViewFragment)) {
            return;
        }

        LivingShowFloatViewFragment parent = (LivingShowFloatViewFragment) fragment;

        LogUtil.error("LivingAudioInfoFragment", parent.getId() + " ");
        TreasureChestLayout view = (TreasureChestLayout) parent.getFloatingLayoutManager().getFloatingView(0);

        if (view.getRoot() == null || view.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }

        // A popup that is still showing is kept and only updated, so repeated ticks do not stack
        // popups.
        if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
            rewardReminderPop = new RewardReminderPop(getContext());

            rewardReminderPop.applyTheme(false, true);
            rewardReminderPop.getCountDownText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle param = new Bundle();
                    param.putString("from", "follow_anchor");
                    param.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingAudioInfoFragment.this,
                            4002, param);


                    getRewardReminderPop(LivingAudioInfoFragment.this).dismiss();
                }
            });
        }

        rewardReminderPop.setCountDown(countDownTime);
        if (treasureBean != null) {
            ArrayList<BoxTaskUserInfo> list = treasureBean.getBoxTaskUserInfoList();
            if (list != null && list.size() > 0) {
                BoxTaskUserInfo task = list.get(0);
                if (task != null) {
                    rewardReminderPop.updateTipText(task.iItemType, task.iItemCount);
                }
            }
        }

        // Shown only while the countdown is not finished and the activity is alive. Placement is
        // 40 dp right and 45 dp up in right-to-left locales, otherwise 190 dp left and 48 dp up,
        // relative to the chest.
        if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
            extra.put("status", "vertical");
            DataTrackerManager.getInstance().track("sys/pageshow/boxguide", extra);

            int[] point = new int[2];
            view.getRoot().getLocationOnScreen(point);
            if(CommonUtil.isRtlLocale()){
                rewardReminderPop.showAsDropDown(view.getRoot(), DensityUtil.dip2px(getContext(), 40), -DensityUtil.dip2px(getContext(), 45));
            }else{
                rewardReminderPop.showAsDropDown(view.getRoot(), -DensityUtil.dip2px(getContext(), 190), -DensityUtil.dip2px(getContext(), 48));
            }
        }
    }

    /**
     * Third phase: after holding 600 ms, the icon and the seat view fade out over 300 ms. Counting
     * all phases, one gift takes about 500 + 300 + 500 + 600 + 300 = 2200 ms.
     */
    private void animateRemoveView(ValueAnimator overlayAnimatorOut, ImageView giftOverlayView, long uid, int index, View receiverView) {
        overlayAnimatorOut.removeAllUpdateListeners();
        overlayAnimatorOut.removeAllListeners();
        overlayAnimatorOut.setDuration(300L);
        overlayAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratePercent = animation.getAnimatedFraction();
                giftOverlayView.setAlpha(1 - ratePercent);
                if (receiverView != null) {
                    receiverView.setAlpha(1 - ratePercent);
                }
            }
        });
        overlayAnimatorOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mInfoRootContainer.removeView(giftOverlayView);
                // releaseAndPoll frees this slot and may hand back a waiting gift. That gift
                // restarts all three phases through handleGiftItem.
                FlowerWaitQueueBean queueItem = FlowerGiftManager.INSTANCE.releaseAndPoll(index);
                if (queueItem != null) {
                    handleGiftItem(LivingAudioInfoFragment.this, queueItem.getUid(), queueItem.getGiftItem());
                }
            }
        });
        overlayAnimatorOut.setStartDelay(600L);
        overlayAnimatorOut.start();
    }

    /**
     * Needs a room. The user counts as host only when logged in and their udb id equals the anchor
     * id.
     */
    private void openRoomSetting() {
        RoomBean roomBean = this.roomBean;
        if (roomBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), RoomSettingActivity.class);
        boolean isAnchor = UserMgr.getInstance().hasUserInfo()
                && UserMgr.getInstance().getUdbUserId() == roomBean.anchorId;
        bundle.putBoolean("isRoomHost", isAnchor);
        bundle.putLong("anchorId", roomBean.anchorId);
        bundle.putString("loading_pic_url", roomBean.anchorAvatarUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each user-info answer opens a card. Its source is the label waiting in defaultLiveData, or
     * from_show_barrage when none is set. The label is cleared afterwards so it applies to one
     * card only.
     */
    private void observeUserInfo() {
        userInfoViewModel.userInfoLiveData.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(GetUserInfoRsp rsp) {
                if (rsp != null && rsp.tUserInfo != null) {
                    String from = (String) getUserInfoViewModel(LivingAudioInfoFragment.this).defaultLiveData.getValue();
                    String source = TextUtils.isEmpty(from) ? "from_show_barrage" : from;
                    UserInfo user = rsp.tUserInfo;
                    LivingAudioInfoFragment.this.showUserDetail(user, source, user.iIsMysteryMan == 1);
                    getUserInfoViewModel(LivingAudioInfoFragment.this).defaultLiveData.setValue(null);
                }
            }
        });
    }

    /**
     * lTimeS is divided by 60 with integer division, so 3600 gives 60 and 90 gives 1.
     */
    private void trackNoTalkingCompleted(long duration) {
        Map<String, String> extra = new HashMap<>();
        extra.put("duration", String.valueOf(duration / 60L));
        DataTrackerManager.getInstance().track("live_notalking_completed", extra);
        HashMap<String, String> typeExtra = new HashMap<>();
        if (UserMgr.getInstance().isAnchor()) {
            typeExtra.put("type", "streamer");
        } else {
            typeExtra.put("type", "manager");
        }
        DataTrackerManager.getInstance().track("live_notalk_success", typeExtra);
    }

    /**
     * Needs the fragment added and the activity alive. A room with an anchor country code gets it
     * appended as _anchorCountryCode; without one the plain rank URL is used, and app parameters
     * are added either way.
     */
    private void showStarRank() {
        if (isFinishing() || !isAdded()) {
            return;
        }
        if(CommonViewUtil.isActivityDestroyed(getActivity())){
            return;
        }
        if (roomBean != null) {
            String code = roomBean.anchorCountryCode;
            String url = TextUtils.isEmpty(code) ? Constant.VOICE_RANK : Constant.VOICE_RANK + "?_anchorCountryCode=" + code;
            SafeDialogFragment dialog = LivingStarRankDialog.newInstance(UrlUtil.appendAppParams(url));
            dialog.show(getChildFragmentManager(), dialog.getClass().getName());
        }
    }



    /**
     * Looks in the parent fragment's child manager. It returns the mic fragment only while it is
     * added and visible, and null in every other case.
     */
    private LivingAudioMcFragment findMcFragment() {
        Fragment fragment = null;
        if (getParentFragment() != null) {
            fragment = getParentFragment().getChildFragmentManager().findFragmentByTag("LivingAudioMcFragment");
        }

        if (fragment instanceof LivingAudioMcFragment) {
            if (!fragment.isAdded() || !fragment.isVisible()) {
                return null;
            }

            LivingAudioMcFragment mcFragment = (LivingAudioMcFragment) fragment;
            return mcFragment;
        }

        return null;
    }

    /**
     * 展示上麦引导
     */
    private void showUpMicGuide() {
        // Records today's time, which scheduleUpMicGuide compares against, then inflates the guide
        // into overlayView.
        if (viewStubUpMicGuide != null) {
            SharedPreferenceManager.putLong("living_preference", "pref_key_voice_up_mic_guide_time", System.currentTimeMillis());

            overlayView = viewStubUpMicGuide.inflate();
            // hide the guide again after five seconds
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    callHideUpMicGuide(LivingAudioInfoFragment.this);
                }
            }, 5000);
        }
    }

    /**
     * The pick-me page opened by code 56. closePickMePannel closes it when an end event arrives.
     */
    private FragmentTaskFullFragment taskFullFragment;

    ////////////////////////////////////////////////////////////////
    // ↑↑ 控件 + 成员字段 段结束                                   ↑↑
    ////////////////////////////////////////////////////////////////


    /** Formats a count as plain digits below 1000, otherwise with a "k" or "m" suffix. */
    private String formatCount(int count) {
        if (count < 0) {
            return "0";
        }
        if (count < 1000) {
            return "" + count;
        }
        if (count < 1000000) {
            // Truncates rather than rounds. 1234 gives floor(12.34) / 10 = 1.2, shown as "1.2k";
            // 999999 gives "999.9k"; 1000 gives "1.0k". Below 0 the result is "0".
            double value = Math.floor(count / 100.0F) / 10.0;
            return new DecimalFormat("#.0").format(value) + "k";
        }
        // Same rule per million: 1234567 gives floor(12.3) / 10 = 1.2, shown as "1.2m".
        double value = Math.floor(count / 100000.0F) / 10.0;
        return new DecimalFormat("#.0").format(value) + "m";
    }

    /**
     * 显示 user info card dialog（观众视角版本）。
     */
    private void showUserCardDialog(long uid, boolean roomManager, String from, boolean whisperListSender) {
        // Also skipped when a card with this tag is still in the fragment manager.
        if (userCardDialog != null && userCardDialog.isDialogShowing()) {
            return;
        }
        if (getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) != null) {
            return;
        }
        userCardDialog = new UserCardDialog.AudienceUserCardBuilder(uid)
                .setAnchorId(roomBean.getAnchorId())
                .setRoomManager(roomManager)
                .setFrom(from)
                .setMysteryUser(whisperListSender)
                .build();
        userCardDialog.setForbidClickListener(new UserCardDialog.OnForbidClick() {
            @Override
            public void onForbidChat(boolean isForbid, long userId, String userName) {
                // Forbid and block actions on the card open the room manager helper's dialogs for
                // the current room.
                getRoomManagerHelper(LivingAudioInfoFragment.this).showSetManagerDialog(requireActivity(),
                        roomBean, isForbid, userId, userName, true);
            }

            @Override
            public void onBlock(long blockedUserId) {
                getRoomManagerHelper(LivingAudioInfoFragment.this).showForbidTimeDialog(requireActivity(),
                        roomBean, blockedUserId);
            }
        });

        userCardDialog.setVoiceManagerCallback(new UserCardDialog.OnVoiceManagerCallback() {
            @Override
            public void onInvite(long inviteeUid) {
                // Invite, mute and kick go through voiceManagerViewModel with the current audio
                // tag.
                getVoiceManagerViewModel(LivingAudioInfoFragment.this)
                        .inviteUser(inviteeUid, LivingAudioManager.getInstance().getAudioTag(), 0);
            }

            @Override
            public void onMute(long micUid, boolean isMute) {
                getVoiceManagerViewModel(LivingAudioInfoFragment.this)
                        .muteMicUser(micUid, false, isMute, LivingAudioManager.getInstance().getAudioTag());
            }

            @Override
            public void onKick(long micUid) {
                getVoiceManagerViewModel(LivingAudioInfoFragment.this)
                        .kickUser(micUid, LivingAudioManager.getInstance().getAudioTag());
            }
        });
        // Showing is guarded twice: canShowDialog must agree, and any exception while showing is
        // only printed.
        try {
            if (!userCardDialog.canShowDialog(getActivity())) {
                return;
            }
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ////////////////////////////////////////////////////////////////
    // ↓↓ 礼物面板 段                                             ↓↓
    ////////////////////////////////////////////////////////////////

    /** 创建飞出的礼物图标 view。 */
    private ImageView createFlowerGiftView(GiftItem giftItem) {
        // Returns null when the fragment is not added, not visible or has no context.
        // playFlowerGiftAnimation reacts to null by cancelling the gift queue. Otherwise a 78 dp
        // square icon is centred in the flower layout and its image loads.
        if (!isAdded() || !isVisible() || getContext() == null) {
            return null;
        }
        ImageView giftImage = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp78),
                ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp78));
        params.gravity = Gravity.CENTER;
        giftImage.setLayoutParams(params);
        flowerGiftLayout.addView(giftImage);
        ImageLoadManager.getInstance().with(getContext()).url(giftItem.tGiftResource.sIcon).into(giftImage);
        return giftImage;
    }

    /**
     * Passes the list to the top view, if it is bound.
     */
    private void updateTopList(List list) {
        NiMoVoiceTopView topView = this.mTopView;
        if (topView != null) {
            topView.setViewerList(list);
        }
    }


    /**
     * An empty argument bundle makes fromSource "" rather than null in initViews.
     */
    public static LivingAudioInfoFragment newInstance() {
        LivingAudioInfoFragment fragment = new LivingAudioInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Only the bean is updated, if a room is known; nothing is redrawn here.
     */
    private void updateFanCount(long fanCount) {
        RoomBean bean = roomBean;
        if (bean != null) {
            bean.setFanCount(fanCount);
        }
    }

    static String accessFormatCount(LivingAudioInfoFragment fragment, int count) {
        return fragment.formatCount(count);
    }

    /**
     * Null whenever the mic fragment is missing or hidden, so the flight then runs without a seat
     * view to fade.
     */
    private View getMicSeatView(long uid) {
        LivingAudioMcFragment fragment = findMcFragment();
        return fragment != null && fragment.isAdded() && fragment.isVisible() ? fragment.findSeatView(uid) : null;
    }

    /**
     * Needs a room. It stores the follow flag and fan count on the bean and asks the fans model to
     * reload for the anchor.
     */
    private void updateFollowState(boolean follow, long fanCount) {
        RoomBean bean = roomBean;
        if (bean != null) {
            bean.setFollow(follow);
            roomBean.setFanCount(fanCount);
            fansViewModel.refreshFansInfo(roomBean.getAnchorId(), roomBean.getTemplateType());
        }
    }

    static void accessObserveRank(LivingAudioInfoFragment fragment) {
        fragment.observeRank();
    }

    /**
     * Runs only while the fragment is alive with a room. It loads the anchor's voice rank from the
     * activity-scoped model and writes it to the top view. A null answer writes the placeholder
     * pair.
     */
    private void observeRank() {
        if (!isFinishing() && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity()) && roomBean != null) {
            LivingRankViewModel model = ViewModelProviders.of(getActivity()).get(LivingRankViewModel.class);
            model.loadVoiceRank(roomBean.getAnchorId());
            model.getVoiceRankLiveData().observe(this, new Observer<UserRankInfo>() {
                @Override
                public void onChanged(UserRankInfo info) {
                    if (info != null) {
                        LivingAudioInfoFragment.this.mTopView.setStarRank(info.rank, info.rankStatus);
                    } else {
                        LivingAudioInfoFragment.this.mTopView.setStarRank(100L, -1);
                    }
                }
            });
        }
    }

    private void setEnvelopeShown(boolean isEnvelopeShown) {
        // The flag is the room-club join state (set from the club info and the join status); it
        // feeds the right button, so the button is recomputed on every change.
        this.isEnvelopeShown = isEnvelopeShown;
        updateRightButton();
    }

    static void accessCheckRoomManager(LivingAudioInfoFragment fragment, Long uid, boolean refresh) {
        fragment.checkRoomManager(uid, refresh);
    }

    /**
     * Needs a room and asks whether uid manages it; the refresh flag is not read.
     */
    private void checkRoomManager(Long uid, boolean refresh) {
        if (roomBean == null) {
            return;
        }
        userInfoViewModel.checkRoomManager(1, uid, roomBean.getId());
    }

    /** The anchor and room managers get the settings button; others see follow or join depending on state. */
    private void updateRightButton() {
        // Does nothing until both the top view and the room exist. It runs after favour results,
        // club join changes, storeRoomEvent and code 13 room messages.
        if (mTopView != null && roomBean != null) {
            boolean isAnchor = UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserId() == roomBean.anchorId;
            boolean isManager = LivingRoomManager.getInstance().isRoomManager();
            boolean followed = this.followed;
            // The anchor or a room manager always gets Set. Anyone else gets Collect until
            // followed; once followed, JoinRoom until the user has joined the room club and
            // Default after.
            NiMoVoiceTopView.RightBtnStatus status = !isAnchor && !isManager
                    ? !followed ? NiMoVoiceTopView.RightBtnStatus.Collect
                    : !isEnvelopeShown ? NiMoVoiceTopView.RightBtnStatus.JoinRoom : NiMoVoiceTopView.RightBtnStatus.Default
                    : NiMoVoiceTopView.RightBtnStatus.Set;
            mTopView.setRightBtnStatus(status);
        }
    }

    static void accessOpenActivitySideMenu(LivingAudioInfoFragment fragment) {
        fragment.openActivitySideMenu();
    }

    /**
     * Only works inside LivingRoomActivity, which owns the side menu.
     */
    private void openActivitySideMenu() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).openSideMenu();
        }
    }

    /**
     * Writes the count to the top view and to the room bean, each when present.
     */
    private void updateViewerCount(int viewerCount) {
        NiMoVoiceTopView topView = this.mTopView;
        if (topView != null) {
            topView.setViewerCount(viewerCount);
        }
        RoomBean bean = roomBean;
        if (bean != null) {
            bean.setViewerNum(viewerCount);
        }
    }

    static void accessHideOverlayView(LivingAudioInfoFragment fragment) {
        fragment.hideOverlayView();
    }

    /**
     * Closes the open tooltip and drops the reference so the next one starts clean.
     */
    private void dismissTooltip() {
        ViewTooltip.TooltipView tooltip = this.tooltipView;
        if (tooltip != null) {
            tooltip.close();
            this.tooltipView = null;
        }
    }

    /**
     * Records whether the reminder popup is showing and the chest count; the count is 0 without a
     * treasure bean.
     */
    private void trackTreasureShow() {
        PopupWindow reminderPop = this.rewardReminderPop;
        boolean isShowing = reminderPop != null && reminderPop.isShowing();
        LivingTreasureBean treasure = this.treasureBean;
        LivingRoomDataTracker.trackChestBox(isShowing, treasure != null ? treasure.chestCount : 0, "show");
    }


    /**
     * Hides the up-mic guide if it was ever inflated.
     */
    private void hideOverlayView() {
        View view = overlayView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the manager flag globally, then applies the room's announcement to the top view again
     * once the flag has changed.
     */
    private void observeRoomManager() {
        userInfoViewModel.checkRoomManagerLiveData.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(CheckRoomManagerRsp rsp) {
                if (rsp != null) {
                    LivingRoomManager.getInstance().setRoomManager(rsp.bIsManager);
                    LivingAudioInfoFragment fragment = LivingAudioInfoFragment.this;
                    if (fragment.mTopView != null && getRoomBean(fragment) != null) {
                        fragment.mTopView.setAnnouncement(getRoomBean(fragment).anchorAnnouncement);
                    }
                }
            }
        });
    }


    /**
     * Start info starts the looper and award answers go to onFallGiftAward. A collected box
     * signals its animation and asks for the award with the current room id and the box index.
     */
    private void observeFallGift() {
        fallGiftViewModel.getFallGiftStartInfoData().observe(this, rsp -> onFallGiftStartInfo(rsp));
        fallGiftViewModel.getFallGiftAwardData().observe(this, rsp -> onFallGiftAward(rsp));
        fallGiftLooper.setOnFallGiftListener(new OnFallGiftListener() {
            @Override
            public void onGiftCollected(int boxIndex) {
                NiMoMessageBus.getInstance().getObservable("show_fall_gift_award_box_anim").setValue(Boolean.TRUE);
                getFallGiftViewModel(LivingAudioInfoFragment.this)
                        .requestFallGiftAward(LivingRoomManager.getInstance().getCurrentRoomId(), boxIndex);
            }
        });
    }


    /**
     * The pay action sends a guest to login with request 4004. A logged-in user with a gift sends
     * it through GiftViewModel, but only when the activity is still valid.
     */
    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem item, int count) {
                if (!UserMgr.getInstance().hasUserInfo()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingAudioInfoFragment.this, 4004, bundle);
                } else if (item != null) {
                    FragmentActivity activity = LivingAudioInfoFragment.this.getActivity();
                    if (activity != null && !CommonViewUtil.isActivityInvalid(activity)) {
                        ViewModelProviders.of(activity).get(GiftViewModel.class)
                                .sendGiftInternal(activity, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                item, "", count, "", 0, false, null, null, null, new Consumer<String>() {
                            @Override
                            public void accept(String message) {
                                // Opens the recharge page when the gift cannot be paid for.
                                Bundle bundle = new Bundle();
                                bundle.putString("from",
                                        getFirstPayGroup(LivingAudioInfoFragment.this) == 1 ? "first_a" : "first_b");
                                bundle.putInt("businessFrom", 2);
                                // accountType is 1 for any royal level above 0, otherwise 0.
                                bundle.putInt("accountType", UserRoyalMgr.getInstance().getRoyalLevel() <= 0 ? 0 : 1);
                                bundle.putString("resource", "charge");
                                PageFly.startPageWithExtras(LivingAudioInfoFragment.this.getActivity(),
                                        "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                            }
                        });
                    }
                }
            }
        };
    }


    /**
     * Builds the panel only once and only when a room is known. The keep-open flag follows the
     * same AB switch as shouldClearViewModel.
     */
    private void createGiftPanel() {
        if (giftPanelFragment == null) {
            RoomBean bean = roomBean;
            if (bean != null) {
                giftPanelFragment = GiftPanelFragment.newInstance(bean.getId(), 3, false);
                giftPanelFragment.setKeepPanelOpen(ABTestManager.getInstance().isClearViewModelQuickEnabled());
                giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                    @Override
                    public void onAction(GiftTipsLayout.ActionType type) {}

                    @Override
                    public void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean packageBean, HashSet set, Map map) {
                        // Package gifts need at least one sub-package. The first sub-package's
                        // business order id is sent together with the package model's current
                        // amount.
                        if (packageBean != null && packageBean.getSubPackageGiftViews() != null
                                && packageBean.getSubPackageGiftViews().size() > 0) {
                            ViewModelProviders.of(LivingAudioInfoFragment.this.requireActivity())
                                    .get(GiftViewModel.class)
                                    .sendPackageGift(LivingAudioInfoFragment.this.getContext(),
                                    LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), packageBean,
                                    PackageViewModel.getPackageModel().getSendAmount(),
                                    ((PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean) packageBean.getSubPackageGiftViews()
                                    .get(0)).getBusinessOrderId(), set, map);
                        }
                    }

                    @Override
                    public void sendGift(GiftItem item, String extra, int count, int source, HashSet set, Map map) {
                        // A guest is sent to login with request 4004 instead of sending.
                        if (!UserMgr.getInstance().hasUserInfo()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "live_gift");
                            bundle.putInt("templateType", 2);
                            LoginUtil.openLoginFromFragment(LivingAudioInfoFragment.this, 4004, bundle);
                        } else {
                            // Ignores sends that follow the previous one within 50 ms.
                            long currentTimeMillis = System.currentTimeMillis();
                            FragmentActivity activity = LivingAudioInfoFragment.this.getActivity();
                            if (currentTimeMillis - lastSendGiftTime > 50L
                                    && !CommonViewUtil.isActivityInvalid(activity)) {
                                ViewModelProviders.of(activity).get(GiftViewModel.class)
                                        .sendGiftWithSource(activity, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                        item, extra, count, source, false, set, map);
                                lastSendGiftTime = currentTimeMillis;
                            }
                        }
                    }

                    @Override
                    public void dismiss() {
                        // Closing from inside the panel goes through hideGiftPanel, so its flags
                        // reset the same way.
                        LivingAudioInfoFragment.this.hideGiftPanel();
                    }
                });
            }
        }
    }

    @Override
    protected void loadData() {
        // Reserved empty handler.
    }

    @Override
    protected void onNetworkStateChanged(int netState) {
        // Reserved empty handler.
    }

    @Override
    protected void onNetworkAvailable() {
        // Reserved empty handler.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_audio_info_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    /**
     * No presenter; the fragment works through view models directly.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Opens the first tab at its first item.
     */
    void openGiftPanel(boolean autoShow) {
        showGiftPanel(autoShow, 0, 0);
    }

    /**
     * Opens the given tab at its first item.
     */
    void openGiftPanelAtIndex(boolean autoShow, int tabIndex) {
        showGiftPanel(autoShow, tabIndex, 0);
    }

    /**
     * A guest is sent to login with request 4004 and nothing opens. Otherwise the panel is created
     * if needed and shown. Every successful opening then tracks the click, makes the gift area
     * clickable, restores tabs and tells the panel bus and banner helper it is open.
     */
    void showGiftPanel(boolean autoShow, int tabIndex, int tabItemIndex) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "click_bottom_send_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            bundle.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
            return;
        }
        if (giftPanelFragment != null) {
            giftPanelFragment.selectTab(tabIndex);
            giftPanelFragment.setTabIndexSelect(tabItemIndex);
            // A hidden panel is shown again. A panel that exists but is not hidden goes through
            // addFragment again under the same tag.
            if (giftPanelFragment.isHidden()) {
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        } else {
            createGiftPanel();
            if (giftPanelFragment != null) {
                giftPanelFragment.selectTab(tabIndex);
                giftPanelFragment.setTabIndexSelect(tabItemIndex);
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        }

        if (giftPanelFragment != null) {
            giftPanelFragment.onPanelShow(autoShow);
            trackGiftClick();
            giftPanel.setClickable(true);
            giftPanelFragment.restoreTabs();
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(Boolean.TRUE);
            GiftBannerHelper.INSTANCE.setInitialized(true);
        }
    }

    /**
     * Opens the first tab with the given item selected.
     */
    void openGiftPanelWithCount(int tabItemIndex) {
        showGiftPanel(false, 0, tabItemIndex);
    }

    /**
     * A visible full-screen web page is removed first and consumes the key. Then the game pages
     * get a chance. Only if neither applies does the base class handle the key.
     */
    @Override
    public boolean handleKeyCode(int keyCode) {
        Fragment fullTaskFragment = findFragment("FragmentTaskFullFragmentForFull");
        if (fullTaskFragment != null && fullTaskFragment.isAdded() && fullTaskFragment.isVisible()) {
            removeFragmentAsync("FragmentTaskFullFragmentForFull");
            return true;
        }
        if (dispatchToWebFragment(keyCode)) {
            return true;
        }
        return super.handleKeyCode(keyCode);
    }

    /**
     * Closes the pick-me page and hides its container only when that page is visible and the event
     * reports the end. Exceptions are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePickMePannel(PickMeEndEvent event) {
        try {
            if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (taskFullFragment != null && taskFullFragment.isAdded() && taskFullFragment.isVisible() && event != null && event.isEnded()) {
                taskFullFragment.closeFragment();
                fragmentPickMeWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity-scoped room info. Its current room LiveData drives the whole room-change sequence
     * in initViews, and it also reports shares (code 1022).
     */
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    /**
     * Clears the quick-chat list; code 47 posts it again after each new list.
     */
    private Runnable delayRunnable;

    private long lastTimestamp;
    /** When the gift panel last sent a gift; sends closer than 50 ms to it are dropped. */
    private long lastSendGiftTime;

    @Override
    protected void initViews() {
        // fromSource is filled from the "from" argument, with "" as the default. It stays null when
        // there are no arguments. The follow tracking below calls "literal".equals(fromSource), so a
        // null value just matches no source.
        Bundle bundle = getArguments();
        if (bundle != null){
            fromSource = bundle.getString("from","");
        }

        // Audio初始化歌曲管理组件
        MusicManager.getInstance().init();
        CommonUtil.applyLayoutDirection(getView(), true);
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);

        // 设置房间类型
        giftBannerEffectView.setRoomType(2);
        // roomId2 is read here once, before the room observer below sets it.
        giftBannerEffectView.setRoleAdapter(new WorldBannerRoleAdapter(roomId2, 3, getContext()));

        // Pickme 自定义webview的高度
        RelativeLayout.LayoutParams pickmeWebViewParams = (RelativeLayout.LayoutParams) fragmentPickMeWebView.getLayoutParams();
        // Places the pick-me page 1.45 screen widths above the bottom. For example, 2340 − 1.45 ×
        // 1080 = 774 px of top margin.
        pickmeWebViewParams.topMargin = CommonUtil.getScreenHeight(CommonApplication.getContext()) - (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * 1.45F);
        RelativeLayout.LayoutParams chatRoomPanelParams = (RelativeLayout.LayoutParams) chatRoomPanel.getLayoutParams();
        // One top margin, dp96 + dp220 + status bar, is shared by the chat panel, the activity web
        // container and the pickup entrance.
        int topMargin = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp96) + ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp220) + SystemUI.getStatusBarHeight();
        chatRoomPanelParams.topMargin = topMargin;
        RelativeLayout.LayoutParams fltActivityWebParams = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
        fltActivityWebParams.topMargin = topMargin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pickUpEntranceContainer.getLayoutParams();
        params.topMargin = topMargin;
        FragmentActivity activity = getActivity();
        if (activity != null){
            fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            livingRoomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
            giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);

            // The shared LiveData may still hold an answer from an earlier screen. LiveData
            // delivers the held value to a new observer, so clearing it keeps observeUserInfo from
            // reopening a stale card.
            ShowUserInfoViewModel viewModelSafety = userInfoViewModel;
            if (viewModelSafety != null) {
                if (viewModelSafety.userInfoLiveData != null) {
                    viewModelSafety.userInfoLiveData.setValue(null);
                }

                if (viewModelSafety.userInfoLiveData != null) {
                    viewModelSafety.userInfoLiveData.setValue(null);
                }
            }
        }
        voiceManagerViewModel = ViewModelProviders.of(this).get(VoiceManagerViewModel.class);
        joinRoomStatusViewModel = ViewModelProviders.of(requireActivity()).get(JoinRoomStatusViewModel.class);
        voiceRoomInfoViewModel = ViewModelProviders.of(requireActivity()).get(VoiceRoomInfoViewModel.class);


        // An answer for the current anchor is cached and sets the join state. Anything else,
        // including null, triggers another load.
        voiceManagerViewModel.getRoomClubInfoLiveData().observe(this, new Observer<GetRoomClubInfoRsp>() {
            @Override
            public void onChanged(GetRoomClubInfoRsp rsp) {
                if (rsp != null && rsp.lOwnerUid == LivingRoomManager.getInstance().getCurrentAnchorId()) {
                    LivingAudioManager.getInstance().setRoomClubInfo(rsp);
                    LivingAudioInfoFragment.this.setEnvelopeShown(rsp.iJoinStatus == 1);
                } else {
                    LivingAudioInfoFragment.getVoiceManagerViewModel(LivingAudioInfoFragment.this).loadRoomClubInfo();
                }
            }
        });

        voiceRoomInfoViewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mTopView != null) {
                    // The member count is shown compactly; for example, 1500 appears as "1.5k".
                    mTopView.setMemberNum(LivingAudioInfoFragment.this.formatCount(integer));
                }
            }
        });
        voiceRoomInfoViewModel.getRoomLevel().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mTopView != null) {
                    mTopView.setLevel(integer);
                }
            }
        });
        joinRoomStatusViewModel.getJoinRoomStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean joined) {
                // Null counts as not joined.
                LivingAudioInfoFragment.this.setEnvelopeShown(joined != null && joined);
            }
        });

        roomManagerHelper = new RoomManagerHelper(userInfoViewModel);
        if(hsv_wmv!=null)
            hsv_wmv.setShow(true);
        mEnterRoomEffectView.setAnimationEnabled(true);
        lazyLoadWorker = new LazyLoadWorker();

        // These observers are registered before the room observer below requests data, so its
        // first answers are not missed.
        observeRoomManager();
        observeUserInfo();
        observeManagerViewModels();
        initBattleObserver();
        envelopeViewModel = ViewModelProviders.of(this).get(EnvelopeViewModel.class);
        enveloperHelper = new LivingEnveloperHelper();
        // The helper takes the room id from LivingRoomManager at init, not from roomBean.
        enveloperHelper.init(getContext(), envelopLayout, LivingRoomManager.getInstance().getCurrentRoomId(), envelopeViewModel);

        // Each PK location change sends business message 2000 with the current room info to the
        // web pages.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_pk_change_giftpub_location",Integer.class).observeEvent(this, index->{
            EventBusManager.postIfHasSubscriber(new H5BusinessMsgBean<>(2000, H5InfoUtil.buildLivingRoomInfo()));
        });

        //适配pad，刘海屏的状态栏高度
        mTopView.setPadding(0, (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp11) + StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), 0, 0);
        mTopView.setCallback(new NiMoVoiceTopView.Callback() {
            // Only a changed text is sent to the server; the previous text must not be null.
            private void updateAnnouncementIfChanged(String data, String data2) {
                if (!data.equals(data2)) {
                    LivingAudioInfoFragment.getVoiceManagerViewModel(LivingAudioInfoFragment.this).updateAnnouncement(data2);
                }
            }

            // Opens the room page dialog for the current room and anchor, but only for a valid
            // activity and a known room.
            @Override
            protected void onRoomHeadClick(View view) {
                if (!CommonViewUtil.isActivityInvalid(activity)) {
                    if (LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) == null) {
                        return;
                    }
                    LivingAudioRoomPageDialog.Companion.newInstance(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId(), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId())
                            .show(getChildFragmentManager(), "LivingAudioRoomPageDialog");
                }
            }

            @Override
            protected void onDiamondClick(View view) {
                // Opens the VIP tab and records two tracking events.
                LivingAudioInfoFragment.this.showRankDialog("vip_tab_type");

                DataTrackerManager.getInstance().track("starshow_ranking_click", null);

                HashMap<String, String> params = new HashMap<>();
                params.put("way", "starshow");
                DataTrackerManager.getInstance().track("live_rank_enter", params);
            }

            @Override
            protected void onFollowAnchorClick(View view) {
                // A logged-in user only has the gift panel hidden here. When a recommend type of 0
                // or more exists, a tracking event named after fromSource is recorded. A guest
                // gets a login prompt with request 4001.
                if (UserMgr.getInstance().hasUserInfo()) {
                    LivingAudioInfoFragment.this.refreshGiftState();
                    if ("banner".equals(fromSource) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_frombanner",data);
                    } else if ("home_recommend_lives".equals(fromSource) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        data.put("streameruid", LivingRoomManager.getInstance().getCurrentAnchorId()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_fromhot",data);
                    } else if ("game_lives_lists".equals(fromSource) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_fromrecommend_games",data);
                    } else if ("home_category_lives".equals(fromSource) && LivingRoomManager.getInstance().getRecommendType()>=0){
                        Map<String, String> data = new HashMap<>();
                        data.put("position", LivingRoomManager.getInstance().getRecommendType()+"");
                        data.put("streameruid", LivingRoomManager.getInstance().getCurrentAnchorId()+"");
                        data.put("countryid", RegionProvider.getCountryCode());
                        data.put("gameid", LivingRoomManager.getInstance().getRoomType()+"");
                        DataTrackerManager.getInstance().track("usr/click/follow_from_homecatagory",data);
                    }
                } else {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                    Bundle data = new Bundle();
                    data.putInt("templateType", 3);
                    data.putString("from", "show_follow_anchor");
                    LoginUtil.openLogin(getActivity(),4001,data);
                }
            }

            @Override
            protected void onFollowPanelClick(View view, long followCount) {
                // Same room page dialog as the head click, with the same guards.
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return;
                }

                if (LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) == null) {
                    return;
                }
                LivingAudioRoomPageDialog.Companion.newInstance(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId(), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId())
                        .show(getChildFragmentManager(), "LivingAudioRoomPageDialog");
            }

            @Override
            protected void onJoinRoomClick(View view) {
                LivingAudioInfoFragment.this.showJoinRoomDialog();
            }

            @Override
            protected void onRoomSetClick(View view) {
                LivingAudioInfoFragment.this.openRoomSetting();
            }

            @Override
            protected void onAnnouncementClick(String announcement) {
                // Shows the full announcement in a read-only dialog whose message height is capped
                // at dp103.
                CommonTextDialog dialog = new CommonTextDialog(requireActivity());
                String announcementTitle = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_announcement);
                String confirm = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.feedback_confirm);
                dialog.setNegativeVisible(false)
                        .setTitleText(announcementTitle)
                        .setMessage(announcement)
                        .setPositiveText(confirm)
                        .setMessageMaxHeight(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp103))
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            }
                        })
                        .show();
            }

            @Override
            protected void onEditAnnouncementClick(String previous) {
                // The edit dialog reports its text, and only a changed text is sent through
                // updateAnnouncementIfChanged.
                new RoomAnnouncementEditDialog(requireContext(), previous, s2 -> updateAnnouncementIfChanged(previous, s2)).show();
            }

            @Override
            protected void onStarRankClick() {
                LivingAudioInfoFragment.this.showStarRank();
            }

            @Override
            protected void onViewerCountClick(View view) {
                LivingAudioInfoFragment.this.showRankDialog("rank_tab_type");
            }

            @Override
            protected void onViewerItemClick(View view, RoomListUserInfo userInfo) {
                final ShowUserInfoViewModel viewModel = LivingAudioInfoFragment.getUserInfoViewModel(LivingAudioInfoFragment.this);
                // The voice_top_view label travels with the query, so observeUserInfo opens the
                // card with it.
                viewModel.defaultLiveData.setValue("voice_top_view");
                final boolean mysteryPlayer = userInfo.iMysteror == 1;
                boolean isMyMystery;
                // For the user's own entry, the mystery flag follows the feature's current
                // setting. For other users it follows the list item's iMysteror == 1.
                if (userInfo.lUserId == UserMgr.getInstance().getUid()) {
                    IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
                    isMyMystery = mysteryApi.isMysteryOpen();
                } else {
                    isMyMystery = mysteryPlayer;
                }
                viewModel.queryUserInfoForce(userInfo.lUserId, LivingAudioInfoFragment.getRoomId(LivingAudioInfoFragment.this), isMyMystery);
            }
        });

        // Preloads the rank page that showStarRank opens.
        WebPreLoadManager.INSTANCE.enqueueUrl(Constant.VOICE_RANK);

        initChildFragments();
        likeProxy = new NiMoLikeProxy(mHearLikeView);

        // Ignores beans without full info. For a new room it hides the reminder, takes the id,
        // shows or adds the chat fragment, stores the bean and rebinds the top view. Then it
        // starts the lazy load, clears the game pages and sends the follow-up requests.
        livingRoomInfoViewModel.currentRoomLiveData.observe(this, roomBeanData -> {
            if (roomBeanData == null || !roomBeanData.isFullInfo() ) return;

            hideRewardPop(null);

            LivingAudioInfoFragment.this.roomId2 = roomBeanData.getId();
            BaseFragment fragment = findFragment(LivingShowChatRoomFragment.class.getName());
            if (fragment == null) {
                showFragment(
                        R.id.chat_room_panel,
                        LivingShowChatRoomFragment.newInstance(3),
                        LivingShowChatRoomFragment.class.getName());
            } else {
                showOrHideFragment(fragment, LivingShowChatRoomFragment.class.getName(), true);
            }
            LivingAudioInfoFragment.setRoomBean(LivingAudioInfoFragment.this, roomBeanData);

            // A guest can never count as following, whatever the bean says.
            if (!UserMgr.getInstance().hasUserInfo()) {
                LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).setFollow(false);
            }

            LivingAudioInfoFragment.this.audioRoomPageViewModel.loadRoomMembers(0, 20, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId());
            mTopView.bindRoom(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) != null ? LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) : new RoomBean());
            LivingAudioInfoFragment.callHideUpMicGuide(LivingAudioInfoFragment.this);

            lazyLoadWorker.loadLazily(new LazyLoadWorker.InitCallBack() {
                @Override
                public void onInit() {
                    // Init step: clears rank text, viewers, star rank and the battle result
                    // (hiding the activity web page), then loads the gift list for the room.
                    LivingAudioInfoFragment.getLivingShowTopViewModel(LivingAudioInfoFragment.this).clearRankText();
                    LivingAudioInfoFragment.callUpdatePickupLayout(LivingAudioInfoFragment.this);
                    LivingAudioInfoFragment.callHideGiftEffect(LivingAudioInfoFragment.this);
                    LivingAudioInfoFragment.getBattleViewModel(LivingAudioInfoFragment.this).getSwitchResult().setValue(null);
                    GiftDataListManager.getInstance().loadGiftList(roomBeanData);
                }
            }, new LazyLoadWorker.LazyCallBack() {
                @Override
                public void onComplete() {
                    // Completion step: reloads rank totals, follow status, like binding, voice
                    // rank, battle switch and fall-gift start info for this room.
                    LivingAudioInfoFragment.getLivingShowTopViewModel(LivingAudioInfoFragment.this).loadRankTotal(roomBeanData.getId(), roomBeanData.getAnchorId());
                    LivingAudioInfoFragment.this.observeFollowStatus(roomBeanData);
                    likeProxy.bindRoom(roomBeanData.getId(), roomBeanData.getAnchorId());
                    LivingAudioInfoFragment.this.observeRank();
                    if (LivingAudioInfoFragment.getBattleViewModel(LivingAudioInfoFragment.this) == null) {
                        LivingAudioInfoFragment.setBattleViewModel(LivingAudioInfoFragment.this, ViewModelProviders.of(getActivity()).get(BattleViewModel.class));
                    }
                    LivingAudioInfoFragment.getBattleViewModel(LivingAudioInfoFragment.this).switchBattle(roomBeanData.getAnchorId(), roomBeanData.getId(), roomBeanData.getRoomType(), roomBeanData.getAnchorCountryCode(), roomBeanData.getRoomSort(), roomBeanData.getBusinessType());
                    LivingAudioInfoFragment.getFallGiftViewModel(LivingAudioInfoFragment.this).requestFallGiftStartInfo(roomBeanData.getId());
                }
            });

            // Game pages from the previous room are removed on each room change; the shake pages
            // are not in this list.
            removeFragmentAsync("GoldWebFragment");  //强制清理
            removeFragmentAsync("LuTurnWebFragment");  //强制清理
            removeFragmentAsync("RouletteWebFragment");  //强制清理
            removeFragmentAsync("FishingWebFragment");  //强制清理

            // The fan intimate answer feeds both the badge tip and the fans-day tip observers.
            LivingAudioInfoFragment.getFansViewModel(LivingAudioInfoFragment.this).loadFanIntimate(roomBeanData.getAnchorId());
            // The room id is passed, so this checks whether the user manages the new room.
            LivingAudioInfoFragment.this.requestUserInfo(roomBeanData.getId());
            LivingAudioInfoFragment.this.refreshVoiceManager();
            LivingAudioInfoFragment.this.updateRoomHeadImage();
            // The text "server" is passed along to adjust the chat width once the child fragments
            // are found.
            LivingAudioInfoFragment.this.postMessageTo("server");
        });

        fansViewModel.badgeBaseInfoData.observe(this, badgeBaseInfoView -> {
            // A badge with status 0 never shows a tip.
            if (badgeBaseInfoView == null || badgeBaseInfoView.status == 0) return;
            LivingAudioInfoFragment.callShowBadgeView(LivingAudioInfoFragment.this, badgeBaseInfoView);
        });

        fansViewModel.dayIntimateData.observe(this, (FansDayIntimateRsp rsp) -> {
            handleFansDayIntimate(rsp);
        });

        livingRoomInfoViewModel.standbyLiveData.observeEvent(this, new Observer<UserBlockNotify>() {
            @Override
            public void onChanged(UserBlockNotify userBlockNotify) {
                // Only a status 1 block notice about the current room's anchor shows the blocked
                // mask.
                if (userBlockNotify != null
                        && userBlockNotify.iBlockStatus == 1
                        && LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null
                        && userBlockNotify.lAUid == LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId()) {
                    LivingAudioInfoFragment.callRefreshFallGiftView(LivingAudioInfoFragment.this);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("video_stop", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean stopped) {
                // A stopped stream clears the gift records.
                if (stopped!=null && stopped){
                    GiftRecordManager.getInstance().resetRecords();
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class).observeEvent(this, userCardParams -> {
            if (userCardParams != null) {
                long uid = userCardParams.getUid();
                // Non-positive uids are ignored.
                if (uid <= 0) return;
                // The answer reaches observeUserInfo, which opens the card with this source.
                getUserInfoViewModel(LivingAudioInfoFragment.this).defaultLiveData.setValue("from_show_rank");
                getUserInfoViewModel(LivingAudioInfoFragment.this).queryUserInfoForce(uid, getRoomId(LivingAudioInfoFragment.this), userCardParams.isMystery());
            }
        });

        // 公屏人名弹窗
        NiMoMessageBus.getInstance().getOrCreateObservable("show_public_screen_user_info_dialog", UserCardParams.class).observeEvent(this, userCardParams -> {
            if (userCardParams != null) {
                long uid = userCardParams.getUid();
                // Non-positive uids are ignored.
                if (uid <= 0) return;
                // No source is set, so observeUserInfo opens the card as from_show_barrage.
                getUserInfoViewModel(LivingAudioInfoFragment.this).queryUserInfoForce(uid, getRoomId(LivingAudioInfoFragment.this), userCardParams.isMystery());
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_rank", Integer.class).observeEvent(this, data -> {
            LivingAudioInfoFragment.this.showRankDialog("vip_tab_type");
        });

        // Stores the keyboard state that the quick-chat observer also reads, and hides the row
        // while the keyboard is up.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).observeEvent(this, data -> {
            if (data == null) return;
            LivingAudioInfoFragment.this.keyboardShowing = data;
            mRecyclerViewQuickChat.setVisibility(data ? View.GONE : View.VISIBLE);
        });

        //监听web端关注主播状态下当前房间
        NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList",FollowFromWebEvent.class).observeEvent(this,data->{
            if(data!=null&&data.getValue()==1){
                if(TextUtils.isEmpty(data.getAnchorId())) return;
                long anchorId = 0;
                // An anchor id that cannot be parsed leaves 0 and is logged by printStackTrace.
                try {
                    anchorId = Long.parseLong(data.getAnchorId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(mTopView!=null&&LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null&&LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getAnchorId()==anchorId && UserMgr.getInstance().hasUserInfo()) {
                    LivingAudioInfoFragment.setRoomBean(LivingAudioInfoFragment.this, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this));
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_login_status_change", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Status 1 marks the bean followed when a room is known; any other status changes
                // nothing.
                if (status == 1 && LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null) {
                    LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).setFollow(true);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer indexGuardian) {
                // Values above 1 open that tab. 0, 1 or null open the first tab; for example, 2
                // opens tab 2 and 1 opens tab 0.
                if (indexGuardian != null && indexGuardian > 1) {
                    openGiftPanelAtIndex(false, indexGuardian);
                } else {
                    openGiftPanel(false);
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype",Integer.class).observeEvent(this,data->{
            if(data!=null){
                openGiftPanelWithCount(data);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("get_gift_box_location_in_window",Object.class).observeEvent(this,data->{
            // The data must be an int array. Its y value is replaced by the bottom panel's height
            // before it reaches fallGiftView. Any failure, such as a wrong type, is swallowed.
            try {
                int[] arr = (int[]) data;
                arr[1] = mBottomInfoPanel.getHeight();
                fallGiftView.setGiftBoxLocation(arr);
            } catch (Exception e) {

            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needShow) {
                if (needShow != null && needShow) {
                    // true means auto-show, passed to the panel's onPanelShow.
                    openGiftPanel(true);
                }
            }
        });

        topViewModel.getRankText().observe(this, data->{
            mTopView.setRankTotal((String) data);
        });

        scheduleUpMicGuide();

        // Asks for follow status again; the observer itself was registered on the first call.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_repeat", Boolean.class).observeEvent(this, data -> {
            if (data) {
                LivingAudioInfoFragment.this.observeFollowStatus(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this));
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the daily reward dialog for the current room and anchor from
                // LivingRoomManager.
                DailyRewardFragmentDialog.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(), LivingRoomManager.getInstance().getCurrentAnchorId(), false,1).show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Integer.class).observeEvent(this, data -> {
            if (data != null) {
                // Needs a known room to build the web URL.
                if (LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) == null) return;
                String url = H5InfoUtil.buildH5Url(Constant.LUCKY_GIFIT_URL, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this), 2);
                LivingWebViewDialogManager.getInstance().showTransparentWebView(LivingAudioInfoFragment.this.getFragmentManager(), url, "bottom_of_more_function_tag", true);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity",Integer.class).observeEvent(this,data->{
            if(data!=null&&LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null){
                LivingAudioInfoFragment.this.showOperationActivity(data);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel",String.class).observeEvent(this,data->{
            if(!TextUtils.isEmpty(data)){
                LogUtil.info("LivingAudioInfoFragment","open web has room info :"+(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)!=null));
                // Without a room bean, a temporary one is built from the current anchor and room
                // ids, so the page still gets them.
                if(LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this)==null) {
                    RoomBean roomBean = new RoomBean();
                    roomBean.setAnchorId(LivingRoomManager.getInstance().getCurrentAnchorId());
                    roomBean.setId(LivingRoomManager.getInstance().getCurrentRoomId());
                    LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(data), roomBean, 2), "bottom_of_player_game_fragment", true);
                }else{
                    LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(data), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this), 2), "bottom_of_player_game_fragment", true);
                }
                // Resetting the channel to "" means the next delivery is an empty string, which
                // the isEmpty check ignores.
                NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).setValue("");
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday",Boolean.class).observeEvent(this,data->{
            // Fans day always opens operation group 240.
            LivingAudioInfoFragment.this.showOperationActivity(240);
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("black_card_web", Boolean.class).observeEvent(this, data -> {
            if (data != null && data && LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this) != null) {
                // Needs true and a known room. The black card page opens as a transparent web
                // view.
                String url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this), 2);
                LivingWebViewDialogManager.getInstance().showTransparentWebView(LivingAudioInfoFragment.this.getFragmentManager(), url, "bottom_of_more_function_tag", true);
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web", Boolean.class).observeEvent(this, (data) -> {
            try {
                if (data != null && data) {
                    try {
                        // The first-recharge page always gets type=2. Errors while showing it are
                        // only printed.
                        String url = UrlUtil.appendAppParams(Constant.FIRST_CHARGE_URL+"?type=2");
                        CommonExtensionsKt.showSafely(FirstRechargePayWebDialog.Companion.newInstance(url), getChildFragmentManager(), "FirstRechargePayWebDialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 快捷聊天列表
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener((view, data, pos) -> {
            BarrageViewModel barrageViewModel = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
            // Sends the tapped text as a chat message to the current room. Logged-in users then
            // have the list cleared.
            barrageViewModel.sendLinkShowMessage(getContext(), (String) data, LivingAudioInfoFragment.getRoomBean(LivingAudioInfoFragment.this).getId());
            if (UserMgr.getInstance().hasUserInfo()) {
                //message bus清除数据
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        delayRunnable = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && LivingAudioInfoFragment.getQuickChatAdapter(LivingAudioInfoFragment.this) != null) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        };
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).observeEvent(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList arrayList) {
                // A null or empty list clears and hides the quick chat row. Integer.MIN_VALUE is
                // written as the manager's position in that case. A non-empty list is shown unless
                // the keyboard is showing.
                if (arrayList != null && !arrayList.isEmpty()) {
                    LivingAudioInfoFragment.getQuickChatAdapter(LivingAudioInfoFragment.this).setData(arrayList);
                    mRecyclerViewQuickChat.setVisibility(LivingAudioInfoFragment.this.keyboardShowing ? View.GONE : View.VISIBLE);
                } else {
                    LivingAudioInfoFragment.getQuickChatAdapter(LivingAudioInfoFragment.this).clearData();
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                }
            }
        });

        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        // Every treasure update retries scheduleFirstPayCountdown; its own guards decide whether
        // anything starts.
        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(LivingTreasureBean bean) {
                    treasureBean = bean;
                    LivingAudioInfoFragment.this.scheduleFirstPayCountdown();
            }
        });

        audioRoomPageViewModel = ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel.class);
        // For the follow-state result, 1 marks the room followed. Any other value clears it, and 2
        // also shows tip3. Each of the three result observers refreshes the right button
        // whenever the response is non-null.
        if (audioRoomPageViewModel.getFollowStateResult() != null) {
            audioRoomPageViewModel.getFollowStateResult().observe(this, new Observer<FavorRsp>() {
                @Override
                public void onChanged(FavorRsp rsp) {
                    if (rsp != null) {
                        if (rsp.result == 1) {
                            LivingAudioInfoFragment.setFollowed(LivingAudioInfoFragment.this, true);
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip1));
                        } else {
                            LivingAudioInfoFragment.setFollowed(LivingAudioInfoFragment.this, false);
                            if (rsp.result == 2) {
                                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip3));
                            }
                        }
                        LivingAudioInfoFragment.this.updateRightButton();
                    }
                }
            });
        }
        if (audioRoomPageViewModel.getFollowResult() != null) {
            audioRoomPageViewModel.getFollowResult().observe(this, new Observer<FavorRsp>() {
                @Override
                public void onChanged(FavorRsp rsp) {
                    if (rsp != null) {
                        // This mapping is the opposite of the follow-state observer above: result
                        // 1 clears the followed mark and shows tip2. Any other value sets it, and 2
                        // also shows tip3.
                        if (rsp.result == 1) {
                            LivingAudioInfoFragment.setFollowed(LivingAudioInfoFragment.this, false);
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip2));
                        } else {
                            LivingAudioInfoFragment.setFollowed(LivingAudioInfoFragment.this, true);
                            if (rsp.result == 2) {
                                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_room_info_favourite_tip3));
                            }
                        }
                        LivingAudioInfoFragment.this.updateRightButton();
                    }
                }
            });
        }
        if (audioRoomPageViewModel.getUnfollowResult() != null) {
            audioRoomPageViewModel.getUnfollowResult().observe(this, new Observer<FavorRsp>() {
                @Override
                public void onChanged(FavorRsp rsp) {
                    if (rsp != null) {
                        // Unfollow result 1 marks the room followed. Every other value clears it,
                        // and no toast is shown.
                        LivingAudioInfoFragment.setFollowed(LivingAudioInfoFragment.this, rsp.result == 1);
                        LivingAudioInfoFragment.this.updateRightButton();
                    }
                }
            });
        }

        // Shows the placeholder star rank until real rank data arrives.
        updateStarRank();

        pickupViewModel = ViewModelProviders.of(getActivity()).get(PickupViewModel.class);
        pickupViewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
               // Passes the pickup status straight to the entrance.
               pickUpEntrance.setPickupStatus(integer);
            }
        });
        pickupViewModel.getSwitchOn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                // Null or false hides the entrance; only true shows it.
                if (integer!=null && integer){
                    pickUpEntrance.setVisibility(View.VISIBLE);
                }else{
                    pickUpEntrance.setVisibility(View.GONE);
                }
            }
        });
        pickupViewModel.getLoading().observe(this,(data)->{
            updatePickUpEntrance(data);
        });

        // The looper must exist before observeFallGift registers its listener on it.
        fallGiftLooper = new FallGiftLooper();
        fallGiftViewModel = ViewModelProviders.of(getActivity()).get(FallGiftViewModel.class);
        observeFallGift();

        // These open the input dialog at start-up when the main room is visible or a page source
        // is set. A non-empty room category is also shown as a toast.
        if (LivingRoomManager.getInstance().isMainRoomVisible()) {
            LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 3, false);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
            }
        }
        if(!TextUtils.isEmpty(LivingRoomManager.getInstance().getPageSource())){
            LivingInputBarManager.getInstance().showLandDialogInternal(getCompatFragmentManager(), 3, false, true,true);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
            }
        }

        // A non-zero room index opens the gift panel at that tab two seconds after init, if the
        // gift area is still bound.
        if (LivingRoomManager.getInstance().getRoomIndex() != 0) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (giftPanel != null) {
                        openGiftPanelAtIndex(false, LivingRoomManager.getInstance().getRoomIndex());
                        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                            ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
                        }
                    }
                }
            }, 2000L);
        }
        IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
        // A change of the mystery setting redraws the viewer list so the user's own entry updates.
        mysteryApi.observeMysteryOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (mTopView != null) {
                    mTopView.refreshViewerList();
                }
            }
        });
    }

    /**
     * 处理首充引导事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift firstPayGift) {
        LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show");
        // Ignored for an invalid activity, or while a first-pay dialog is already visible.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show activity null");
            return;
        }

        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show has show");
            return;
        }

        // Only switch values 1 and 2 go on. They set firstPayGroup, which picks the recharge
        // source and the tracking event; any other value ends here.
        int ab = ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey");
        if (ab == 1) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show group 1");
            firstPayGroup = 1;
        } else if (ab == 2) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show group 2");
            firstPayGroup = 2;
        } else {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show group other : " + ab);
            return;
        }

        // Needs the fragment visible and TDFirstPayGuideSGiftRsp data. Guides for any other room
        // are dropped.
        if (isVisible() && firstPayGift != null && firstPayGift.getData() != null && firstPayGift.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show in");
            TDFirstPayGuideSGiftRsp tdFirstPayGuideSGiftRsp = (TDFirstPayGuideSGiftRsp) firstPayGift.getData();
            int itemId = tdFirstPayGuideSGiftRsp.getGiftId();
            long roomId = tdFirstPayGuideSGiftRsp.getLRoomId();

            // 只处理当前直播间的首充引导
            if (LivingRoomManager.getInstance().getCurrentRoomId() != roomId) {
                LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift roomId diff");
                return;
            }

            // A gift id missing from the gift list opens no dialog.
            GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(itemId);
            if (giftItem != null) {
                if (firstPayListener == null) {
                    initFirstPayListener();
                }
                firstPayDialog = LivingShowFirstPayDialog.newInstance(giftItem, 2, firstPayGroup, false);
                firstPayDialog.setPayListener(firstPayListener);
                addDialogFragmentSafely(firstPayDialog, "LivingShowFirstPayDialog");
            }
            // The show is tracked even when no dialog opened because the gift was missing.
            if (firstPayGroup == 1) {
                DataTrackerManager.getInstance().track("sys/show/firstpaya/liveroom", null);
            } else if (firstPayGroup == 2) {
                DataTrackerManager.getInstance().track("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatViewChangeEvent(LivingRoomFloatChangeEvent event) {
        if (event != null) {
            // Posts the change type as text to adjust the chat width.
            postMessageTo("float change: " + event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRedBagAwardNotice(GiftRedBagAwardNotice awardNotice) {
        // Award notices are shown only once the envelope helper exists.
        if (awardNotice != null && enveloperHelper != null) {
            enveloperHelper.showAwardNotice(false, awardNotice);
        }
    }

    /**
     * The fans prompts (and the fans page of the web panels, "01") open the room's fans club panel,
     * which the activity shows.
     */
    private void notifyRoomActivity() {
        // Only works inside LivingRoomActivity, which owns the fans club panel.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansClubDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent event) {
        notifyRoomActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent event) {
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudienceListChange(RoomOnlineUsersChgNotice roomOnlineUsersChgNotice) {
        // Only lists for the current room, and only while the fragment is added, reach the top
        // view.
        if (roomBean != null && isAdded() && roomOnlineUsersChgNotice.lRoomId == roomBean.getId() && roomOnlineUsersChgNotice.getVUserList() != null) {
            updateTopList(roomOnlineUsersChgNotice.getVUserList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAssemblyEvent(LivingAudioAssemblyEvent event) {
        // Opens the assembly dialog for the current room once the fragment is added, the activity
        // valid and the room known.
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded() && roomBean != null) {
            addDialogFragmentSafely(
                    LivingAudioAssemblyDialog
                            .Companion
                            .newInstance(roomBean.id, roomBean.anchorId, 3),
                    "LivingAudioAssemblyDialog");
        }
    }

    @Override
    public void onClick(View view) {
        // Fan tip buttons hide the tip and track using the current badge level, and the
        // first-charge button asks for the first-charge page. The float close button asks the room
        // to close through the message bus.
        switch (view.getId()) {
            case R.id.close_fan_upgrade_tips:
                fanUpgradeTipsView.setVisibility(View.GONE);
                LivingRoomDataTracker.trackFanJoinCloseClick(((BadgeBaseInfoView) fansViewModel.badgeBaseInfoData.getValue()).level);
                break;
            case R.id.tv_go_upgrade_and_join:
                fanUpgradeTipsView.setVisibility(View.GONE);
                notifyRoomActivity();
                LivingRoomDataTracker.trackFanJoinUpgradeClick(((BadgeBaseInfoView) fansViewModel.badgeBaseInfoData.getValue()).level);
                break;

            case R.id.tv_first_charge:
                fanUpgradeTipsView.setVisibility(View.GONE);
                EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/get", null);
                break;
            case R.id.iv_first_charge_close:
                fanUpgradeTipsView.setVisibility(View.GONE);
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/close", null);
                break;
            case R.id.iv_float_close:
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_close", Boolean.class).setValue(Boolean.TRUE);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fallGiftLooper != null) {
            fallGiftLooper.release();
        }
        if (mEnterRoomEffectView != null) {
            mEnterRoomEffectView.clearAnimation();
        }
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
        // The award answer is cleared so a new view does not receive the old award again.
        if (fallGiftViewModel != null && fallGiftViewModel.getFallGiftAwardData().getValue() != null) {
            fallGiftViewModel.getFallGiftAwardData().setValue(null);
        }
        if (lazyLoadWorker != null) {
            lazyLoadWorker.cancel();
        }

        if (enveloperHelper != null) {
            enveloperHelper.hideEnvelopes();
        }
        likeProxy.release();
        MusicManager.getInstance().destroy();
        SoundEffectManager.getInstance().release();
        if (activityRef != null) {
            activityRef = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnvelopeShowEvent(EnvelopeShowEvent envelopeShowEvent) {
        if (envelopeShowEvent != null) {
            // Only type 1 envelopes are shown, and only while the layout and helper exist.
            if (envelopLayout != null && enveloperHelper != null && envelopeShowEvent.mType == 1) {
                enveloperHelper.onEnvelopeShow(envelopeShowEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        int code = eventCenter.getCode();
        if (code == 49) {
            hideRewardPop(null);
            trackTreasureShow();
        } else if (code == 1074) {
            hideOverlayView();
        }
    }

    @Override
    protected void onEventComing(EventCenter center) {
        if (!isAdded()) {
            return;
        }
        if (center.getCode() == 6) {
            // Code 6 unpacks a trans-down packet and hands it to ApplicationOrder with the
            // activity.
            final TransDownPacketRsp rsp = (TransDownPacketRsp) TransDownPacketUtils.getTransDownResponse(center);
            ApplicationOrder.getInstance().handlePacket(getActivity(), rsp);
        } else if (center.getCode() == 70) {
            // Code 70 updates the bean and top view only for this room's channel.
            DeliverAnchorAnnouncementByRoomMsg msg = (DeliverAnchorAnnouncementByRoomMsg) center.getData();
            if (msg.channelId == roomId2 && roomBean != null) {
                roomBean.anchorAnnouncement = msg.anchorAnnouncement;
                mTopView.setAnnouncement(msg.anchorAnnouncement);
            }
        } else if (center.getCode() == 10003) {
            // Code 10003 shows the text message on the top view.
            String message = (String) center.getData();
            if (mTopView != null) {
                mTopView.showMessage(message);
            }
        } else if (center.getCode() == 1022) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (roomBean == null) {
                return;
            }
            // Code 1022 reports a share for this room with the shared type and count.
            if (center.getData() != null && center.getData() instanceof ShareReportData) {
                int mShareType = ((ShareReportData) center.getData()).getShareType();
                int mShareFrom = ((ShareReportData) center.getData()).getShareCount();
                livingRoomInfoViewModel.reportShare(roomBean.getId(), mShareType, mShareFrom);
            }
        } else if (center.getCode() == 18) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (roomBean == null) {
                return;
            }
            // Code 18 applies only to this room. When it concerns the current user, it sets live
            // playing (operation type 1), reloads the pairing info and redraws the announcement.
            // It is then always forwarded as room message 13, which onEventMainThread turns into
            // updateRightButton.
            RoomManagerNotice notice = (RoomManagerNotice) center.getData();
            if (notice.lRoomId != roomBean.getId()) {
                return;
            }
            if (notice.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                int type = notice.iOperType;
                LivingRoomManager.getInstance().setLivePlaying(type == 1);
                if (pickupViewModel != null) {
                    pickupViewModel.getPairingRoomInfo2(roomBean.anchorId);
                }
                if (mTopView != null) {
                    mTopView.setAnnouncement(roomBean.anchorAnnouncement);
                }
                EventBusManager.postIfHasSubscriber(new EventCenter<>(80));
            }
            EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(13, notice));
        } else if (center.getCode() == 66) {
            // Code 66 forwards chat bot notices for this room as room message 36.
            ChatBotMessageNotice notice = (ChatBotMessageNotice) center.getData();
            if (notice.lRoomId == roomId2) {
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(36, notice));
            }
        } else if (center.getCode() == 22) {
            TransDownGiftsChangeRsp rsp = (TransDownGiftsChangeRsp) center.getData();
            // Code 22 writes the gift total as the top view's rank total.
            mTopView.setRankTotal(String.valueOf(rsp.getGifts()));
        } else if (center.getCode() == 1021) {
            // Code 1021 opens the lottery dialog only for LotteryEventData; code 1032 closes it.
            if (center.getData() == null || !(center.getData() instanceof LotteryEventData)) {
                return;
            }
            showLotteryDialog(((LotteryEventData) center.getData()));
        } else if (center.getCode() == 1032) {
            dismissFragmentByTag("LotteryDialogFragment");
        } else if (center.getCode() == 8001) {
            // Code 8001 opens the task page only when the task manager allows it. The daily reward
            // closes first, and the page is 400 dp tall.
            if (FragmentTaskManager.getInstance().shouldShowFragmentTask()) {
                BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
                if (fragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment) fragment).dismissDailyReward();
                }
                FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                fragmentTaskFullFragment.enableCloseOnSingleTap();
                fragmentTaskFullFragment.setHeightDp(400);
                fragmentTaskFullFragment.enableFragmentMode();
                fragmentTaskFullFragment.setUrl(Constant.WEB_TASK_UEL);
                replaceFragment(com.dallevex.nimo.living_room.R.id.fragment_task_web_view, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }
        } else if (center.getCode() == 46) {
            String url = (String) center.getData();
            // Code 46 logs whether a pick-me dialog already exists, then shows the dialog with the
            // url.
            boolean hasPickMeDialog = getChildFragmentManager().findFragmentByTag("PickMeWebDialogFragment") != null;
            LogUtil.infoFormat("PickMeChain", "LivingAudioInfoFragment open pickMe dialog url=%s hasDialog=%s containerVisibility=%s",
                    url, hasPickMeDialog, fragmentPickMeWebView != null ? fragmentPickMeWebView.getVisibility() : -1);
            PickMeWebDialogFragment.show3(getChildFragmentManager(), url);
        } else if (center.getCode() == 56) {
            String url = (String) center.getData();
            // Code 56 fills the placeholders; for example, [RoomId] becomes roomId2 and
            // [AnchorUid] the room's anchor id. The 373 dp page is kept in taskFullFragment for
            // closePickMePannel.
            url = url.replace("[RoomId]", String.valueOf(roomId2)).
                    replace("[AnchorUid]", String.valueOf(roomBean.anchorId));
            FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
            fragmentTaskFullFragment.enableCloseOnSingleTap();
            fragmentTaskFullFragment.enableFragmentMode();
            fragmentTaskFullFragment.setHeightDp(373);
            fragmentTaskFullFragment.setBackgroundRes(0);
            fragmentTaskFullFragment.setUrl(url);
            replaceFragment(com.dallevex.nimo.living_room.R.id.fragment_pick_me_web_view, fragmentTaskFullFragment, "FragmentTaskFullFragment");
            taskFullFragment = fragmentTaskFullFragment;
            fragmentPickMeWebView.setVisibility(View.VISIBLE);
        } else if (center.getCode() == 1038) {
            if (center.getData() == null) {
                return;
            }
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            // Code 1038 needs a resumed LivingRoomActivity. A positive user id asks for the user
            // card, with loggedIn passed as the last argument.
            if (!(getActivity() instanceof LivingRoomActivity) || !((LivingRoomActivity) getActivity()).isResumed) {
                return;
            }
            UserInfoEvent.UserInfoData userData = (UserInfoEvent.UserInfoData) ((UserInfoEvent) center).getData();
            long uid = userData.userId;
            boolean follow = userData.loggedIn;
            if (uid > 0) {
                userInfoViewModel.queryUserInfoForce(uid, getRoomId(this), follow);
            }
        } else if (center.getCode() == 47) {
            QuickChatEvent chatEvent = (QuickChatEvent) center.getData();
            if (chatEvent.messages == null || chatEvent.messages.isEmpty()) {
                return;
            }
            // Code 47 shows the list, then clears it after chatEvent.userId seconds. A value of 5
            // clears it after 5000 ms, and each new list restarts the wait.
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(chatEvent.messages);
            removeTask(delayRunnable);
            postDelayedTask(delayRunnable, chatEvent.userId * 1000L);
        } else if (center.getCode() == 9001) {
            // Code 9001 closes the daily reward and posts code 5001 700 ms later.
            BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                ((LivingShowFloatViewFragment) fragment).dismissDailyReward();
            }
            postDelayedTask(new Runnable() {

                @Override
                public void run() {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(5001,
                            0));

                }
            }, 700);
        } else if (center.getCode() == 48) {
            String url = (String) center.getData();
            // Code 48 builds the full-screen page once. Later, an added page loads the new url in
            // place, and a detached one gets the url and is placed again.
            if (fullTaskFragment == null) {
                fullTaskFragment = new FragmentTaskFullFragment();
                fullTaskFragment.enableCloseOnSingleTap();
                fullTaskFragment.enableFragmentMode();
                fullTaskFragment.setUrl(url);
                fullTaskFragment.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                fullTaskFragment.setJustHide();
                fullTaskFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String url) {
                        if (TextUtils.equals("01", url)) {
                            LivingAudioInfoFragment.this.notifyRoomActivity();
                        }
                    }

                    @Override
                    public void onGiftPanelOpened(int giftCount) {
                        LivingAudioInfoFragment.this.openGiftPanelWithCount(giftCount);
                    }

                    @Override
                    public void onGiftPanelClosed(int giftCount) {
                        LivingAudioInfoFragment.this.openGiftPanelAtIndex(false, giftCount);
                    }

                    @Override
                    public void onOpenDialog(String dialogId, String roomId, String anchorId) {

                    }
                });
                replaceFragment(com.dallevex.nimo.living_room.R.id.fragment_full_web_view, fullTaskFragment, "FragmentTaskFullFragmentForFull");
            } else if (fullTaskFragment.isAdded()) {
                fullTaskFragment.setUrlAndLoad(url);
            } else {
                fullTaskFragment.setUrl(url);
                replaceFragment(com.dallevex.nimo.living_room.R.id.fragment_full_web_view, fullTaskFragment, "FragmentTaskFullFragmentForFull");
            }
            fragmentFullWebView.setVisibility(View.VISIBLE);
        } else if (center.getCode() == 74) {
            // Code 74 passes the pairing room info to the pickup model, if present.
            PairingRoomInfo pairingRoomInfo = (PairingRoomInfo) center.getData();
            if (pickupViewModel != null) {
                pickupViewModel.updateRoomInfo(pairingRoomInfo);
            }
        } else if (center.getCode() == 1036) {
            if (isAdded()) {
                FavorLiveNotice notice = (FavorLiveNotice) center.getData();
                // Code 1036 passes only other users' likes to the proxy; the user's own likes come
                // from onSelfLike.
                if (notice.getTUserInfo().lUid != UserMgr.getInstance().getCurrentUid()) {
                    likeProxy.onNotice(notice);
                }

            }
        } else if (center.getCode() == 1046) {
            FavorResChg rsp = (FavorResChg) center.getData();
            // Code 1046 updates the proxy's special like resources.
            likeProxy.updateSpecialRes(rsp);
        } else if (center.getCode() == 12001) {
            VoiceRoomMemCountChg rsp = (VoiceRoomMemCountChg) center.getData();
            // Code 12001 posts a change only for the current anchor's room and only when the count
            // differs. The event then goes through onVoiceRoomMemberChanged and the count observer
            // to the top view.
            int memberCount = voiceRoomInfoViewModel == null || voiceRoomInfoViewModel.getCount().getValue() == null ? 0 : (Integer) voiceRoomInfoViewModel.getCount().getValue();
            if (LivingRoomManager.getInstance().getCurrentAnchorId() == rsp.lOwnerUid && memberCount != rsp.getIMemberCount()) {
                EventBusManager.postIfHasSubscriber(new VoiceRoomMemberCountChangeEvent(rsp.iMemberCount));
            }
        } else if (center.getCode() == 12000) {
            if (!(center.getData() instanceof RoomLevelUpNotice)) {
                return;
            }
            int level = ((RoomLevelUpNotice) center.getData()).getICurLevel();
            final LiveData liveData = voiceRoomInfoViewModel.getRoomLevel();
            int curLevel = voiceManagerViewModel == null || liveData.getValue() == null ? 0 : (Integer) liveData.getValue();
            LogUtil.info("LivingAudioInfoFragment", "level=" + level + " curLevel=" + curLevel);
            // Code 12000 accepts only a higher level. With the current level 3, a notice for 3 is
            // ignored and one for 4 continues.
            if (level <= 0 || level <= curLevel) {
                LogUtil.warn("LivingAudioInfoFragment", "level invalid , level=" + level + " , curLevel=" + curLevel);
                return;
            }
            if (voiceManagerViewModel != null) {
                EventBusManager.postIfHasSubscriber(new VoiceRoomLevelChangeEvent(level));
            }
            try {
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }

                // A level dialog that is still showing gets the new level instead of a second
                // dialog.
                VoiceRoomLevelUpgradeDialog dialog = activityRef != null ? (VoiceRoomLevelUpgradeDialog) activityRef.get() : null;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    dialog.updateLevel(level);
                    return;
                }

                BaseDialogFragment fragment = VoiceRoomLevelUpgradeDialog.create(level);
                fragment.show(getChildFragmentManager(), "VoiceRoomLevelUpgradeDialog");
                activityRef = new WeakReference<>(fragment);
            } catch (Exception e) {
                LogUtil.warnFormat("LivingAudioInfoFragment", "show voiceRoomLevelUpgradeDialog error, see error below:", e);
            }
        } else if (center.getCode() == 83) {
            if (!(center.getData() instanceof GiftWallGiftUnlockPopupNoticeRsp)) {
                return;
            }
            // Code 83 shows the gift wall dialog only to the anchor of the current room.
            if (LivingRoomManager.getInstance().getCurrentAnchorId() !=
                    UserMgr.getInstance().getUdbUserId()) return;
            GiftWallGiftUnlockPopupNoticeRsp rsp = (GiftWallGiftUnlockPopupNoticeRsp) center.getData();
            GiftWallLightDialog.newInstance(rsp).show(getChildFragmentManager(), "GiftWallLightDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // Code 3 records received gifts. Code 13, posted for room manager notices, refreshes the
        // right button.
        if (event.code == 3) {
            ChatGiftBean giftBean = (ChatGiftBean) event.getData();
            GiftRecordManager.getInstance().onGiftReceived(giftBean);
        } else if (event.code == 13) {
            updateRightButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent event) {
        // 检查Fragment状态
        if (!isAdded() || event == null) {
            return;
        }
        
        // 检查主播ID是否匹配
        if (roomBean == null || event.anchorUid != roomBean.getAnchorId()) {
            return;
        }
        
        // 根据状态更新关注状态和粉丝数
        boolean isFollowed = (event.status == 1 || event.status == 2);
        long currentFanCount = roomBean.getFanCount();
        updateFollowState(isFollowed, isFollowed ? currentFanCount + 1 : currentFanCount - 1);
    }

    /**
     * 礼物横幅动画事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(WorldGiftBannerEvent event) {
        // Each banner is queued on the effect view and tracked.
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addGiftEvent(event);
            trackGiftBannerShown(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(LivingNotFilterGiftEvent event) {
        int type = event.getEventCode();
        LogUtil.info("LivingAudioInfoFragment", "Notice=========event type:" + type);
        // Type 136 refreshes the mic fragment's flowers if it is visible, then flies the gift to
        // the recipient's seat.
        if (type == 136) {
            LivingAudioMcFragment fragment = findMcFragment();
            if (fragment != null) {
                fragment.refreshFlowerGift();
            }
            playFlowerGiftAnimation(event.getRecipientId(), event.getGift());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5PublicInput(H5PublicInputEvent event) {
        // Public input from a web page opens the input dialog only in landscape.
        if (isAdded() && CommonViewUtil.isLandscape(getActivity())) {
            LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 1, false);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingRoomMessageEvent event) {
        // Code 9 shows the voice ban dialog only to the banned user, while their voice is active
        // and they are in the banned room. The mute time is formatted into the message.
        if (event.code == 9) {
            final ChatForbidBean cfb = (ChatForbidBean) event.getData();
            String text = TimeUtils.formatVoiceBanToast((int) cfb.getMuteTime());
            boolean sameUser = UserMgr.getInstance().hasUserInfo() && LivingAudioManager.getInstance().isVoiceActive() && UserMgr.getInstance().getUserInfo().udbUserId.longValue() == cfb.forbidUid;
            boolean isInCurAudioRoom = sameUser && LivingRoomManager.getInstance().getCurrentRoomId() == cfb.bannedRoomId;
            LogUtil.error("Xd.onLinkNotice", (UserMgr.getInstance().hasUserInfo() ? UserMgr.getInstance().getUserInfo().udbUserId : null) + " from LivingShowInfoFragment line:1225");
            if (sameUser && isInCurAudioRoom) {
                new CommonTextDialog(requireActivity())
                        .setMessage(text)
                        .setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.confirm))
                        .setNegativeVisible(false)
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingPublicAtEvent(LivingPublicAtEvent livingPublicTipEvent) {
        // Only while visible: adds the mentioned nick name and opens the input dialog.
        if (this.isVisible() && livingPublicTipEvent != null) {
            LivingInputBarManager.getInstance().addNickName(livingPublicTipEvent.atUser);
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 3, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        if (!isAdded()) {
            return;
        }
        if (notice == null) {
            return;
        }
        // Type 4 changes the fan count only when the notice reports a fans change and a room is
        // known. setRoomViewer handles the viewer count for the same type.
        if (notice.getType() == 4) {
            WS_RoomAttendeeChange data = (WS_RoomAttendeeChange) notice.getData();
            if (!data.bIfFansChange) {
                return;
            }
            if (roomBean == null) {
                return;
            }
            updateFanCount(data.getIFans());
        }
    }

    //这里做预加载
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-inflates the layouts registered for the audio room container.
        FeatureLayoutManager.INSTANCE.preInflateContainer("AudioRoomFeatureResIdContainer");
    }

    @Override
    protected boolean shouldClearViewModel() {
        // Follows the same AB switch that sets the gift panel's keep-open flag.
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {

        if (!isAdded()) {
            return;
        }

        if (roomBean == null || event == null) {
            return;
        }

        // After a login change with a known room, the manager check and the pairing info are
        // reloaded. Fall-gift start info is reloaded only when the user is logged in.
        requestUserInfo(roomBean.getId());
        if (UserMgr.getInstance().isLogin()) {
            fallGiftViewModel.requestFallGiftStartInfo(roomBean.getId());
        }
        if (pickupViewModel != null){
            pickupViewModel.getPairingRoomInfo2(roomBean.anchorId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(LoginSuccessEvent event) {

        // Portrait only: reloads the audience list and follow status for the room.
        if (CommonViewUtil.isLandscape(getActivity())) {
            return;
        }

        if (roomBean == null || !isAdded()) {
            return;
        }

        observeRoomData(roomBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // A login ends the guest countdown, so its reminder is closed.
        hideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent event){
        // Portrait only: opens the daily reward through the float view fragment.
        if (CommonViewUtil.isLandscape(getActivity())) {
            return;
        }

        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment){
            LivingShowFloatViewFragment floatViewFragment = (LivingShowFloatViewFragment)fragment;
            floatViewFragment.openDailyReward();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice roomNotice) {
        if (roomNotice == null || !isAdded()) {
            return;
        }

        switch (roomNotice.getType()) {
            case 4:
                WS_RoomAttendeeChange attendeeChange = (WS_RoomAttendeeChange) roomNotice.getData();
                if (attendeeChange != null) {
                    int viewerChange = attendeeChange.getIAttendee();
                    long roomId = attendeeChange.getLRoomId();
                    long linRoomId = LivingRoomManager.getInstance().getRoomId();
                    // Compares against LivingRoomManager's room id, not roomId2, before updating
                    // the viewer count.
                    if (roomId == linRoomId) {
                        LogUtil.debugFormat("dq-viewer", "viewer roomId=%s,count=%s", roomId, viewerChange);
                        updateViewerCount(viewerChange);
                    }
                }

                break;
        }
    }

    /**
     * 展示turntable游戏页面
     *
     * @param goldSlotEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(final GoldSlotEvent goldSlotEvent) {
        // Landscape events are ignored. Showing an already visible page does nothing, and an added
        // but hidden one is shown again. Otherwise a page is built for the tag in its container;
        // hiding removes the page and hides that container.
        if (goldSlotEvent == null || goldSlotEvent.isLandscape()) {
            return;
        }

        String tag = goldSlotEvent.getTag();

        LogUtil.debugWithTag("LivingAudioInfoFragment", "GoldSlotEvent LivingAudioInfoFragment : showGoldSlotFragment tag : "+tag);
        Fragment fragment = findFragment(tag);
        if (goldSlotEvent.isShow()) {//需要展服
            //已展示，且处于显示状态
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                return;
            }

            if (fragment != null) {//已添加，直接由隐藏改为展示
                showOrHideFragment(fragment, tag, true);
            } else {
                if ("GoldWebFragment".equals(tag)) {
                    goldSlotLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    showFragment(R.id.we_gold_game_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("LuTurnWebFragment".equals(tag)) {
                    luTurnLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.LU_TURN_GAME)
                            .build();
                    showFragment(R.id.we_luturn_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("RouletteWebFragment".equals(tag)) {
                    goldRouletteLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_ROULETTE_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    showFragment(R.id.we_roulette_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("ShakeWebFragment".equals(tag) || "SetShakeWebFragment".equals(tag)) {
                    String url;
                    // The set-shake page replaces a visible shake page.
                    if ("SetShakeWebFragment".equals(tag)) {
                        Fragment shakeFragment = findFragment("ShakeWebFragment");
                        if (shakeFragment != null && shakeFragment.isAdded() && shakeFragment.isVisible()) {
                            removeFragmentAsync("ShakeWebFragment");
                        }

                        url = new JsUrlBuilder()
                                .startUrl(Constant.SET_SHAKE_GAME)
                                .append("_roomId", String.valueOf(roomId2))
                                .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                                .build();
                    } else {
                        // The shake page opens only while the happy-shake entry shows; otherwise a
                        // toast explains it. A visible set-shake page is then removed.
                        if (!floatViewFragment.isHappyShakeShowing()) {
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_happyshake_chat_toast));
                            return;
                        }

                        Fragment shakeFragment = findFragment("SetShakeWebFragment");
                        if (shakeFragment != null && shakeFragment.isAdded() && shakeFragment.isVisible()) {
                            removeFragmentAsync("SetShakeWebFragment");
                        }

                        url = new JsUrlBuilder()
                                .startUrl(Constant.SHAKE_GAME)
                                .append("_roomId", String.valueOf(roomId2))
                                .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                                .build();
                    }

                    lu_shake_container.setVisibility(View.VISIBLE);
                    showFragment(R.id.lu_shake_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("FishingWebFragment".equals(tag)) {
                    fishingLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.FISHING_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    showFragment(R.id.we_fishing_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                }
            }
        } else {//隐藏
            if (fragment != null) {
                removeFragmentAsync(tag);

                if ("GoldWebFragment".equals(tag)) {
                    if (goldSlotLayout != null) {
                        goldSlotLayout.setVisibility(View.GONE);
                    }
                }
                if ("LuTurnWebFragment".equals(tag)) {
                    if (luTurnLayout != null) {
                        luTurnLayout.setVisibility(View.GONE);
                    }
                }
                if ("RouletteWebFragment".equals(tag)) {
                    if (goldRouletteLayout != null) {
                        goldRouletteLayout.setVisibility(View.GONE);
                    }
                }
                if ("ShakeWebFragment".equals(tag)) {
                    if (lu_shake_container != null) {
                        lu_shake_container.setVisibility(View.GONE);
                    }
                }
                if ("FishingWebFragment".equals(tag)) {
                    if (fishingLayout != null) {
                        fishingLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //turntable退出广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast exitBroadcast) {
        if (exitBroadcast == null) {
            return;
        }

        if (CommonViewUtil.isLandscape(getActivity()) || !isAdded()) {
            return;
        }

        //已展示，且处于显示状态
        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            // Closes the turntable page only while its container is visible.
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "LuTurnWebFragment"));
        }
    }

    //摇一摇广播通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShakeEvent(TurntableBroadcastNotify broadcastNotify) {
        if (broadcastNotify == null) {
            return;
        }

        if (broadcastNotify.tDetailInfo != null && broadcastNotify.tDetailInfo.tSettingInfo != null) {
            // Only activity type 2 counts. States 1, 2 and 3 show the shake page, and any other
            // state closes it.
            if (broadcastNotify.tDetailInfo.tSettingInfo.iActivityType != 2) {
                return;
            }

            if (broadcastNotify.tDetailInfo != null && (broadcastNotify.tDetailInfo.iState == 1 ||
                    broadcastNotify.tDetailInfo.iState == 2
                    || broadcastNotify.tDetailInfo.iState == 3)) {
                showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), true, false, "ShakeWebFragment"));
            } else {
                showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "ShakeWebFragment"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleClick(LivingShowSingleClickEvent event) {
        // A single tap sends a like, as in the show room, and closes the first-charge page, both
        // its container and its fragment.
        likeProxy.onSelfLike();
        if (firstFansChargeContainer.getVisibility() == View.VISIBLE) {
            firstFansChargeContainer.setVisibility(View.GONE);
            removeFragmentAsync("firstFansChargeContainer");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFansFirstChargeFragment(FansFirstChargeEvent event) {
        if (event == null) return;
        // The page goes into the first-charge container under the tag that a single tap removes.
        firstFansChargeContainer.setVisibility(View.VISIBLE);
        showFragment(R.id.we_fans_first_charge_container, WebViewFragment.newInstanceWithStatus(new JsUrlBuilder().startUrl(Constant.FANS_FIRST_CHARGE).build(), 2), "firstFansChargeContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceRoomMemberChanged(VoiceRoomMemberCountChangeEvent event) {
        if (voiceRoomInfoViewModel == null) return;
        // Setting the count lets the count observer redraw the top view.
        voiceRoomInfoViewModel.setCount(event.getNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceRoomLevelChanged(VoiceRoomLevelChangeEvent event) {
        if (voiceRoomInfoViewModel == null) return;
        // Setting the level lets the level observer redraw the top view.
        voiceRoomInfoViewModel.setRoomLevel(event.getLevel());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence livingSequence) {
        if (!isAdded()) {
            return;
        }
        // Gives ApplicationOrder the current activity before passing the sequence on.
        ApplicationOrder.getInstance().setActivity(getActivity());
        ApplicationOrder.getInstance().onLivingSequence(livingSequence);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowActivityWebTooltip(LivingVoiceFragmentEvent fragmentEvent) {
        // Type 137 carries the text and a duration in seconds; for example, 3 auto-hides after
        // 3000 ms. Empty text closes the tooltip instead.
        if (fragmentEvent.getType() == 137) {
            Pair<String, Integer> pair = (Pair<String, Integer>) fragmentEvent.getData();
            String text = pair.getFirst();
            int duration = pair.getSecond() * 1000;
            if (!TextUtils.isEmpty(text)) {
                showTooltip(text, duration);
            } else {
                dismissTooltip();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEventReceived(OperationBannerEvent event) {
        // Operation banners share the gift banner effect view.
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addOperationEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrage(LotteryCopyBarrageEvent event) {
        if (event == null) {
            return;
        }
        // Code 1019 closes the lottery dialog, stores the copied text and opens the input dialog
        // unless the clean flag is set.
        if (event.getCode() == 1019 && isAdded()) {
            dismissFragmentByTag("LotteryDialogFragment");    //发公屏消息时直接隐藏dialog
            LivingRoomManager.getInstance().setCopyBarrageText((String) event.getData());
            Boolean isClean = NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).getValue();

            //关闭公屏覆盖，显示输入框
            if (!isClean) {
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 3, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        if (event == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        LotteryEventData lotteryEventData = new LotteryEventData();
        lotteryEventData.iEventStatus = 1;
        lotteryEventData.lCountDown = event.countDown;
        lotteryEventData.iPopularityCount = event.popularityCount;
        lotteryEventData.lRoomId = event.roomId;
        lotteryEventData.iEventType = event.eventType;
        lotteryEventData.lAnchorUid = event.anchorUid;
        lotteryEventData.iCreaterType = event.createrType;
        lotteryEventData.iGiftId = event.giftId;
        // Status 1 opens no dialog, but the tracking below still runs when a room is known.
        if (event.status != 1) {
            showLotteryDialog(lotteryEventData);  //弹出抽奖
        }
        if (roomBean == null) {
            return;
        }
        map.put("from", roomBean.getAnchorId()+"");
        // Event type 3 is tracked with the badge state and screen position. Types 2, 1 and 4 are
        // tracked as share, comment and gift.
        if (lotteryEventData.iEventType == 3) {
            Integer value = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
            boolean isHaveBadge = (value != null && value == 1);
            map.put("type", isHaveBadge ? "yes" : "no");
            map.put("position", isFullScreen()? "1" : "2");
            DataTrackerManager.getInstance().onEvent("live_prizelist_fans_autoshow", map);
        } else {
            if (lotteryEventData.iEventType == 2) {
                map.put("type", "share");
            } else if (lotteryEventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (lotteryEventData.iEventType == 4) {
                map.put("type", "gift");
            }
            map.put("livetype", roomBean.getRoomSort() == 1 ? "match":"streamer");
            map.put("activity", "normal");
            DataTrackerManager.getInstance().onEvent("live_prizelist_autoshow", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(LotteryWinnerEvent event) {
        // Only winners for the current room get the dialog.
        if ((roomBean != null && event.winnerNotice.getLRoomId() == roomBean.getId())) {
            WinnerDialog winnerDialog = new WinnerDialog(getActivity(), event.winnerNotice);
            winnerDialog.show4().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    if (event.winnerNotice != null) {
                        AwardInfo awardInfo = new AwardInfo();
                        awardInfo.setTimestamp(event.winnerNotice.lAwardAmount);
                        awardInfo.setType(event.winnerNotice.iAwardType);
                        awardInfo.setText(event.winnerNotice.sCustomAwardDesc);
                        String contentAward;
                        // Award type 1 shows diamonds times the amount and type 2 coins; other
                        // types use the custom description.
                        if (event.winnerNotice.iAwardType == 1) {
                            contentAward = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) + "*" + event.winnerNotice.lAwardAmount;
                        } else if (event.winnerNotice.iAwardType == 2) {
                            contentAward = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) + "*" + event.winnerNotice.lAwardAmount;
                        } else {
                            contentAward = event.winnerNotice.sCustomAwardDesc;
                        }

                        String shareContent = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent), contentAward, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorName());
                        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                        shareEventData.setLandscape(false);
                        shareEventData.setShareType(4);
                        shareEventData.setShareContent(shareContent);
                        shareEventData.setSource(LivingConstant.appDownloadUrl);
                        shareEventData.setAwardInfo(awardInfo);
                        shareEventData.setPosition(2);
                        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, shareEventData));
                    }
                }
            }).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In landscape the VIP entry effect is closed on pause.
        if (CommonViewUtil.isLandscape(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.dismissVip();
            }
        }

        // The looper pauses with the fragment and resumes in onResume.
        if (fallGiftLooper != null) {
            fallGiftLooper.setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fallGiftLooper != null) {
            fallGiftLooper.setPaused(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 打开用户卡片
     *
     * @param showEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCardShowEvent(LivingVoiceUserCardShowEvent showEvent) {
        // Landscape shows no card. These cards are never opened as mystery users.
        if (!CommonViewUtil.isLandscape(getActivity())) {//横屏不展示
            showUserCardDialog(showEvent.getUdbId(), showEvent.isRoomManager(), showEvent.getFrom(), false);
        }
    }

    /**
     * 点击关注后主动触发，更新关注状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeRoomEvent(LivingAudioFavorEvent event) {
        // Only events for roomId2 change the follow flag and right button.
        if (event != null && roomId2 == event.roomId) {
            followed = event.isStore;
            updateRightButton();
        }
    }
}
