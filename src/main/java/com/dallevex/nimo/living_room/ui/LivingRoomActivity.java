/*
 * Runs the live-room screen. It reads launch extras into fields and into the LivingRoomManager
 * singleton, asks NiMoLivingRoomInfoViewModel for room details, and handles each RoomBean that
 * currentRoomLiveData delivers. For each one it picks the main or show-portrait fragment, resets
 * per-room state, and schedules refreshRoomRunnable, which loads fans, background, follow and
 * recharge data one second later. Around that flow the activity answers EventBus events, numeric
 * EventCenter codes, NiMoMessageBus channels and LiveData from many view models by opening
 * dialogs, web panels and gift sends, and it reports data-tracking events. onNewIntent parses the
 * bundle again for a new room. onPause with isFinishing tears down room-wide state.
 */
package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.AppUtil;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.ShowLivingFansClubDialogEvent;
import com.dallevex.nimo.ShowPhotoEvent;
import com.dallevex.nimo.ShowVideoEvent;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.common.INotifyPermissionApply;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.subscribe.event.HideSubcribeTipEvent;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.MessageDispatchManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.contract.PickVisualMediaCustom;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.entity.common.LivingRoomBean;
import com.dallevex.nimo.entity.common.ToastInfo;
import com.dallevex.nimo.event.BoxInfoEvent;
import com.dallevex.nimo.event.CenterToastEvent;
import com.dallevex.nimo.event.ConfigurationChangeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanExpressionPaySuccessEvent;
import com.dallevex.nimo.event.FansFirstChargeSuccessEvent;
import com.dallevex.nimo.event.FollowLandEvent;
import com.dallevex.nimo.event.FromTypeEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingJumpToPanel;
import com.dallevex.nimo.event.LivingRoomOperationTabEvent;
import com.dallevex.nimo.event.LivingRoomRechargeEvent;
import com.dallevex.nimo.event.OneDiamondSuccessEvent;
import com.dallevex.nimo.event.OpenActivityPositionEvent;
import com.dallevex.nimo.event.PunishmentEvent;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.event.RequestVoteInfoEvent;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.SetTreasureCountEvent;
import com.dallevex.nimo.event.ShowNickEditDialogEvent;
import com.dallevex.nimo.event.UserLoginToClipEvent;
import com.dallevex.nimo.gift.api.GiftSdk;
import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.gift.bean.MultiUserSelectedSet;
import com.dallevex.nimo.gift.event.GiftPackageUpdateEvent;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.gifteffect.BigAnimation;
import com.dallevex.nimo.gifteffect.event.PublicGiftEffectEvent;
import com.dallevex.nimo.homepage.data.AppScoreHelper;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.impl.event.LivingH5DialogEvent;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.impl.worldmarquee.SystemNoticeReadyTask;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.living_room.more_dialog.MoreFunctionViewModel;
import com.dallevex.nimo.living_room.ui.controller.GuardianController;
import com.dallevex.nimo.living_room.ui.fragment.ChatModeDescriptionDialog;
import com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog;
import com.dallevex.nimo.living_room.ui.fragment.FanUpgradeGiftRewardPopupFragment;
import com.dallevex.nimo.living_room.ui.fragment.FanUpgradePopupFragment;
import com.dallevex.nimo.living_room.ui.fragment.FansRewardDialog;
import com.dallevex.nimo.living_room.ui.fragment.FollowFragmentDialog;
import com.dallevex.nimo.living_room.ui.fragment.JoinFansGroupDialog;
import com.dallevex.nimo.living_room.ui.fragment.LivingInteractivePlayFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.PushRecommendRoomDialog;
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.UserLevelRewardDialog;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowPortraitFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatSendManager;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.living_room.ui.utils.Watch7dayTimer;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FirstChargeViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeViewModel;
import com.dallevex.nimo.living_room.ui.widget.TreasureImageView;
import com.dallevex.nimo.living_room.ui.widget.dialog.FansLevelUpToast;
import com.dallevex.nimo.living_room.ui.widget.dialog.MixiPushRewardDialog;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingViewDataManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.manager.voice.VoiceChatInvitationManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.MixiLiveSendGiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShowDialogData;
import com.dallevex.nimo.livingroom.widget.share.ShareScreenShotDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.AnonymityLoginEvent;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity;
import com.dallevex.nimo.pay.AccountReport;
import com.dallevex.nimo.personal.dialog.RegisterNickEditDialog;
import com.dallevex.nimo.player.page.VideoDetailActivity;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FansRewardBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.OneDiamondChargeSuccess;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.share.utils.ShareDataFactory;
import com.dallevex.nimo.usersign.UserSignDialogViewModel;
import com.dallevex.nimo.usersystem.manager.ScreenShotManager;
import com.dallevex.nimo.usertask.NewUserSignResultDialog;
import com.dallevex.nimo.utils.ActivityTransitionUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VideoAntiTimeTracker;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.calnorel.wup.bossgameservant.RewardGiftInfo;
import com.calnorel.wup.checkinservant.GetAnchorCheckInRsp;
import com.calnorel.wup.giftlist.CustomizeGiftNotice;
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.FansLevelUpPopup;
import com.calnorel.wup.nimo_buss.FansUpgradeAwardMsg;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.TransDownFanJoinClubPacketRspV2;
import com.calnorel.wup.nimo_buss.TransDownFanUpgradeClubPacketRspV2;
import com.calnorel.wup.nimo_buss.UserRecordSwitchChange;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.BoxTaskBonusUserInfo;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GetRoomBackgroundRsp;
import com.calnorel.wup.nimobase.GiftEffectID;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.calnorel.wup.nimobase.UserRoomBackgroundInfoChangeNotify;
import com.calnorel.wup.nimotransdown.AuditPunishMaskNotice;
import com.calnorel.wup.nimotransdown.AuditPunishMuteNotice;
import com.calnorel.wup.userlevelservant.UserLevelUpdateNotice;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.LifecycleManager;
import huya.com.libcommon.utils.SystemUtil;
import huya.com.libmonitor.LivingMonitorManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomActivity extends BaseShareActivity implements ScreenShotManager.OnScreenShotListener, INotifyPermissionApply {
    /**
     * Static, so it is shared by every instance. onConfigurationChanged rewrites it from the
     * configuration orientation. The jump-to-gold handler, the chat-mode dialogs, the box reward
     * report and the recharge event all read it.
     */
    public static boolean isLandscape;
    /**
     * Starts from the bundle extra and is then overwritten by updateRoomBean with the id from the
     * room-info response. extractFromBundle and updateRoomBean both read the same value.
     */
    private long roomId;
    /**
     * An anchor id of 0 is fatal: extractFromBundle and updateRoomBean both call finish when it is
     * 0. finish only runs its per-room cleanup when this is non-zero.
     */
    private long anchorId;
    /**
     * The page source passed in the intent. "float" stops refreshRoom from reloading room details
     * and keeps the keep-show-room flag untouched. "voice_broad" and "show_anchor_restart_live"
     * make the bundle's templateType win over the server's.
     */
    protected String from = "";
    /**
     * Filled from the living_room_open_web_view_url extra. openWebViewDialog shows it only when it
     * is non-empty.
     */
    protected String webViewUrl = "";
    private String type;
    private boolean orientation;
    private String livingToast;
    private boolean fromDpLink;
    private boolean jumpFromSplashClick;
    private int offlineJumpType;
    private int businessType;
    /**
     * -1 means the template is not known yet. extractFromBundle treats any value up to 0 as
     * unknown and shows loading until room details arrive. loadFragment maps 1 to the main
     * fragment, 2 and 3 to the show-portrait fragment, and any other positive value to the main
     * fragment.
     */
    private int templateType = -1;
    private boolean openSpeechInput;
    /**
     * Parsed from the open_choose_gift string extra. An empty or non-numeric string leaves the
     * previous value in place, because a parse failure is only logged.
     */
    private int chooseGiftId;
    private String openEmotionPanel;
    private long roomTypeList;
    /**
     * Set true in onResume and false in onPause. showPushRecommendRoomDialog only opens its dialog
     * while this is true, so a recommend that arrives in the background is dropped.
     */
    public volatile boolean isResumed = false;
    /**
     * The room currently shown. It stays null until the first room-info response and is replaced
     * only by updateRoomBean on a real room change. showError's retry clears it, so the next
     * response counts as a new room.
     */
    private RoomBean roomBean;
    private String loadingPicUrl;
    private boolean floatPlaying;
    /**
     * Captured in createFragment from isTaskRoot and passed to LivingRoomMainFragment.
     */
    private boolean taskRoot;
    private boolean followStatus;
    private long fanCount;
    private boolean fanDialogOpen;
    @BindView(R.id.root_container)
    FrameLayout mRootContainer;
    private boolean livingShowSubscribe = false;
    private boolean livingShowDailyReward = false;
    /**
     * True after each room change. The badge-list observer sets it false once it has asked for an
     * automatic badge wear, so that request is made at most once per room.
     */
    private boolean needFansRefresh = true;
    private int livingPushServiceType;
    private int livingRoomPosition;
    /**
     * -1 means no pending jump. handleJumpGoldGame acts on values 1 to 6, but it reads
     * LivingRoomManager's copy, which extractFromBundle sets from this field.
     */
    private int jumpGoldGame = -1;

    /**
     * Posted one second after updateRoomBean sees a new room. Every request it makes uses the
     * roomBean current when it runs. Each step checks its view model for null, so the runnable
     * still works if it fires before initView has created them.
     */
    private Runnable refreshRoomRunnable = new Runnable() {
        @Override
        public void run() {
            if (roomBean == null) return;
            if (rechargeOneDiamondViewModel != null) {
                rechargeOneDiamondViewModel.fetchOneDiamondActivityInfo(roomBean.anchorId, LanguageUtil.getLcid(), (int) roomBean.getRoomType());
            }

            if (roomBackgroundViewModel != null) {
                LogUtil.infoFormat("LivingRoomActivity", "roomBackground request roomId=%s anchorId=%s templateType=%s businessType=%s roomType=%s from=%s roomNull=%s",
                        roomBean.id, roomBean.anchorId, templateType, businessType, roomBean.getRoomType(), from, roomBean == null);
                roomBackgroundViewModel.requestRoomBackground(roomBean.anchorId);
            }

            if (fansViewModel != null) {
                fansViewModel.requestBadgeInfoList(roomBean.getAnchorId());
                fansViewModel.requestFansReward(roomBean.getAnchorId());
                fansViewModel.requestFanClubInfo(roomBean.getAnchorId(), roomBean.getBusinessType());
                fansViewModel.requestFanEmotions(roomBean.getAnchorId(), roomBean.id, roomBean.getBusinessType());
                fansViewModel.requestFansGiftInfo(roomBean.getAnchorId());
                fansViewModel.requestUserFansInfo();
            }

            if (roomInfoViewModel != null) {
                roomInfoViewModel.fetchFollowStatus(roomBean.anchorId);
                roomInfoViewModel.fetchMessageMode(roomBean);
                roomInfoViewModel.fetchNextLiveNotice(roomBean.id);
                roomInfoViewModel.fetchRecordSwitch(roomBean.getAnchorId());
            }

            if (expensivePayChatViewModel != null) {
                expensivePayChatViewModel.getPayChatInfo(roomBean);
            }

            // The first-charge status is fetched only while the AB-test switch does not disable
            // the new one-diamond lottery. The view model is looked up from the provider on each
            // run rather than kept in a field.
            if (!ABTestManager.getInstance().isNewFirstRechargeOneDiamondLotteryDisabled()) { // ABTest版本判断
                ViewModelProviders.of(LivingRoomActivity.this).get(FirstChargeViewModel.class).fetchStatus();
            }

            // The black-white list check runs only while the follow state is still unknown (null).
            // A known follow state skips it.
            if (LivingRoomManager.getInstance().isFollowed() == null) {
                ViewModelProviders.of(LivingRoomActivity.this).get(BoxGiftViewModel.class).checkBlackWhiteList();
            }
        }
    };
    /**
     * Created lazily by startWatch7dayTimer on the first resume and reused after that. onPause
     * stops its polling.
     */
    private Watch7dayTimer watch7dayTimer;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private BalanceUpdateListener balanceUpdateListener;
    private com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel rechargeOneDiamondViewModel;
    private com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel expensivePayChatViewModel;
    private com.dallevex.nimo.living_room.ui.viewmodel.RoomBackgroundViewModel roomBackgroundViewModel;
    private com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel fansViewModel;
    private GuardianController guardianController;
    private UserSignDialogViewModel userSignDialogViewModel;
    private com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel lotteryViewModel;
    private com.dallevex.nimo.livingroom.viewmodel.MixiLiveSendGiftViewModel mixiLiveSendGiftViewModel;
    private MoreFunctionViewModel moreFunctionViewModel;
    private GiftThrowViewModel giftThrowViewModel;
    private Disposable punishmentMaskDisposable;
    private Disposable punishmentMuteDisposable;
    private Disposable newUserCheckInDisposable;
    /**
     * The wall-clock time of the last onResume. onPause subtracts it to add the visible span to
     * watchDuration and to the first-day watch counters.
     */
    private long resumeTime;
    /**
     * Sums the milliseconds between each resume and pause. reportWatchTime reads it when room data
     * is cleared.
     */
    private long watchDuration = 0l;
    private int weekStarActionType = 0;
    private boolean showLoading = true;
    private boolean openRewardDialog = false;
    /**
     * Stored by onPermissionApply and handed back to DialogEjectManager in the
     * notification-permission result callbacks, so the caller knows which request finished.
     */
    private int permissionRequestCode = 0;
    /**
     * Set when a picker launch is queued and cleared in onMediaSelected. A second storage request
     * made while a picker is pending or open does nothing.
     */
    private boolean isSelectingMedia = false;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED. Registering later throws.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    /**
     * The delayed offline-recommend task that is still pending. It is kept so that a newer
     * recommend, or a type-6 stream notice, can remove it before it runs.
     */
    private PushRecommendShowRunnable pushRecommendShowRunnable;

    public LivingRoomActivity() {
        // Results come back through onMediaSelected, which opens the screenshot-share dialog for
        // the chosen image.
        pickMediaLauncher = registerForActivityResult(new PickVisualMediaCustom(),
                this::onMediaSelected);
    }

    /**
     * Asks the system picker for images only. It is called 500 ms after onRequestStoragePermission
     * on Android 13 and above.
     */
    private void launchPickMedia() {
        pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }


    /**
     * Used on the landscape path, after full screen has been left, so the panel opens in the
     * portrait layout.
     */
    private void showRechargePanel(LivingRoomRechargeEvent event) {
        RechargePanelFragment.Companion.showRechargePanel(getSupportFragmentManager(), event.productId, event.source);
    }

    private static void postGiftEffect(PublicGiftEffectEvent event) {
        EventBusManager.post(event);
    }

    /**
     * Returns null while showLoading is true. The base class then gets no fragment, and the
     * room-info observer calls switchFragment later. Example: a bundle with templateType 0 sets
     * showLoading true, so no fragment is built. Note that the show-portrait branches pass the
     * field this.templateType, which equals the argument when called from createFragment.
     */
    private BaseFragment loadFragment(int templateType) {
        // Reset here and in onDestroy so other code does not see a room fragment as loaded while a
        // new one is being chosen.
        Constant.isRoomFragmentLoaded = false;
        BaseFragment baseFragment = null;
        if (!showLoading) {
            LogUtil.info("LivingRoomActivity", "timeRecord LivingRoomActivity loadFragment templateType: " + templateType + "time:" + System.currentTimeMillis());
            if (templateType == 2) {
                baseFragment = LivingShowPortraitFragment.newInstance(roomId, anchorId, floatPlaying, followStatus, fanCount, livingShowSubscribe, loadingPicUrl, this.templateType,
                        fromDpLink, jumpFromSplashClick, offlineJumpType);
            } else if (templateType == 1) {
                // followStatus from the intent is only trusted for a logged-in user whose profile
                // is loaded. Otherwise the main fragment starts as not followed.
                followStatus = UserMgr.getInstance().isLogin() && UserMgr.getInstance().hasUserInfo() && followStatus;
                baseFragment =
                        LivingRoomMainFragment.newInstance(roomId, anchorId, from, type, loadingPicUrl, orientation, floatPlaying, taskRoot, followStatus, fanCount, livingShowSubscribe, fromDpLink, jumpFromSplashClick, offlineJumpType);
            } else if (templateType == 3) {
                baseFragment = LivingShowPortraitFragment.newInstance(roomId, anchorId, floatPlaying, followStatus, fanCount, livingShowSubscribe, loadingPicUrl, this.templateType,
                        fromDpLink, jumpFromSplashClick, offlineJumpType);
            } else {
                // Same login rule as the template 1 branch, applied to any other positive template
                // value.
                followStatus = UserMgr.getInstance().isLogin() && UserMgr.getInstance().hasUserInfo() && followStatus;
                baseFragment =
                        LivingRoomMainFragment.newInstance(roomId, anchorId, from, type, loadingPicUrl, orientation, floatPlaying, taskRoot, followStatus, fanCount, livingShowSubscribe, fromDpLink, jumpFromSplashClick, offlineJumpType);
            }
        } else {
            LogUtil.info("LivingRoomActivity", "mShowLoadingRoomInfo: ");
        }
        return baseFragment;
    }

    /**
     * Wires three observers on mixiLiveSendGiftViewModel. The query response sets whether gifts
     * can be sent and the pending action. The check-in response opens the sign page. The
     * giftSelection value opens or updates the reward dialog.
     */
    private void observeCheckInData() {
        mixiLiveSendGiftViewModel.getQueryCheckInRsp().observe(this, getAnchorCheckInListRsp -> {
            // Sending is disabled first. A null response or a missing check-in info therefore
            // leaves sending off.
            mixiLiveSendGiftViewModel.getCanSendGift().setValue(false);
            if (getAnchorCheckInListRsp == null) {
                LogUtil.warn("LivingRoomActivity", "getObserverGetCheckInListRsp is null.");
                return;
            }
            int code = getAnchorCheckInListRsp.iCode;
            LogUtil.info("LivingRoomActivity", "getObserverGetCheckInListRsp code=" + code);
            if (getAnchorCheckInListRsp.tAnchorCheckinInfo != null) {
                // Sending stays possible only while the anchor check-in flag is not 1. Example:
                // iIsCheckin 0 gives true, and 1 gives false.
                boolean show = getAnchorCheckInListRsp.tAnchorCheckinInfo.iIsCheckin != 1;
                mixiLiveSendGiftViewModel.getCanSendGift().setValue(show);
            }
            // Pending action 1 marks that the reward dialog is due. showPushRecommendRoomDialog
            // reads this value and skips its own dialog. Posting ShowDialogData(false) makes the
            // giftSelection observer below show the dialog.
            if (code == 0 && getAnchorCheckInListRsp.tAnchorCheckinInfo != null) {
                LivingRoomManager.getInstance().setPendingAction(1);
                mixiLiveSendGiftViewModel.getGiftSelection().setValue(new ShowDialogData(false));
            } else {
                // Any failure or missing info sets pending action 0, which lets the recommend
                // dialog show again.
                LivingRoomManager.getInstance().setPendingAction(0);
                // 1700 only toasts while auto push is enabled. The server's message is preferred,
                // and the string resource is used when it is empty. 1705 and 1706 are silent, and
                // any other code is logged as an error.
                if (code == 1700) {
                    if (LivingAutoPushManager.INSTANCE.getAutoPushEnabled()) {
                        if (!TextUtils.isEmpty(getAnchorCheckInListRsp.sErrMsg)) {
                            ToastUtil.showText(getAnchorCheckInListRsp.sErrMsg);
                        } else {
                            ToastUtil.showTextRes(R.string.mixi_liveroom8);
                        }
                    }
                } else if (code == 1705) {
                    LogUtil.info("LivingRoomActivity", "do not need show dialog.");
                } else if (code != 1706) {
                    LogUtil.errorFormat("LivingRoomActivity", "un support code[%s]", code);
                }
            }
        });

        // Handles the result of a check-in request. Code 0 turns sending off and opens the sign
        // page. 1700 toasts the server text or a fallback string. Any other code is logged.
        mixiLiveSendGiftViewModel.getAnchorCheckInRsp().observe(this, anchorCheckInRsp -> {
            if (anchorCheckInRsp == null) {
                LogUtil.warn("LivingRoomActivity", "anchorCheckInRsp is null.");
                return;
            }
            int code = anchorCheckInRsp.iCode;
            LogUtil.info("LivingRoomActivity", "getObserverCheckInRsp code=" + code);
            if (code == 0) {
                mixiLiveSendGiftViewModel.getCanSendGift().setValue(false);

                // The sign-page URL gets _action=1 and then the common parameters. The landscape
                // flag decides whether the land or portrait web-panel channel receives it.
                String mixiSignUrl = UrlUtil.addParam(huya.com.libcommon.utils.Constant.MIXI_SIGN_PAGE_URL, "_action", "1");
                String webViewUrl = UrlUtil.appendCommonParams(mixiSignUrl);
                if (LivingRoomManager.getInstance().isLandscape()) {
                    NiMoMessageBus.getInstance().with("open_land_web_panel", String.class).post(webViewUrl);
                } else {
                    NiMoMessageBus.getInstance().with("open_web_panel", String.class).post(webViewUrl);
                }
            } else if (code == 1700) {
                if (!TextUtils.isEmpty(anchorCheckInRsp.sErrMsg)) {
                    ToastUtil.showText(anchorCheckInRsp.sErrMsg);
                } else {
                    ToastUtil.showText(ResourceUtils.getString(R.string.mixi_liveroom9));
                }
            } else {
                LogUtil.errorFormat("LivingRoomActivity", "anchorCheckInRsp error, code=[%s]", code);
            }
        });

        // Runs when giftSelection changes, and reads the most recent check-in query response. An
        // existing MixiPushRewardDialog found by tag is updated in place instead of a second one
        // being shown.
        mixiLiveSendGiftViewModel.getGiftSelection().observe(this, showDialogData -> {
            if (showDialogData == null) return;
            GetAnchorCheckInRsp checkInListRsp = (GetAnchorCheckInRsp) mixiLiveSendGiftViewModel.getQueryCheckInRsp().getValue();
            if (checkInListRsp != null && checkInListRsp.tAnchorCheckinInfo != null) {
                MixiPushRewardDialog mixiPushRewardDialog = (MixiPushRewardDialog) this.findFragmentByTag2("MixiPushRewardDialog");
                if (mixiPushRewardDialog == null) {
                    MixiPushRewardDialog.newInstance(checkInListRsp.tAnchorCheckinInfo, ((ShowDialogData) showDialogData).getFromActivity())
                            .show(getSupportFragmentManager(), "MixiPushRewardDialog");
                } else {
                    mixiPushRewardDialog.setCheckinInfo(checkInListRsp.tAnchorCheckinInfo);
                }
            }
        });
    }

    /**
     * If any activity position's gameChannelId equals the configured AppConfig value, that
     * position is opened. If none match, a random position from the list is opened. Example: three
     * positions, none matching, end the loop with index 2, and nextInt(3) picks 0, 1 or 2. An
     * empty list leaves index at -1 and nothing is posted.
     */
    private void openRandomActivityPosition() {
        MoreFunctionViewModel viewModel = this.moreFunctionViewModel;
        if (viewModel != null && viewModel.getActivityListLiveData().getValue() != null) {
            int index = -1;
            for (ActivityPosition position : (ArrayList<ActivityPosition>) this.moreFunctionViewModel.getActivityListLiveData().getValue()) {
                index++;
                if (position.gameChannelId == ((Integer) AppConfig.activityPositionGameChannelId.get()).intValue()) {
                    // Posts an OpenActivityPositionEvent, which onOpenActivityPositionEvent in
                    // this activity turns into a browser page, a web panel or the interactive-play
                    // sheet.
                    EventBusManager.post(new OpenActivityPositionEvent(position.title, position.redirectUrl, position.jump,
                            (ArrayList) this.moreFunctionViewModel.getActivityListLiveData().getValue(), index));
                    return;
                }
            }
            if (index > -1) {
                int nextInt = new Random().nextInt(index + 1);
                if (nextInt <= index) {
                    ActivityPosition position = (ActivityPosition) ((ArrayList) this.moreFunctionViewModel.getActivityListLiveData().getValue()).get(nextInt);
                    EventBusManager.post(new OpenActivityPositionEvent(position.title, position.redirectUrl, position.jump,
                            (ArrayList) this.moreFunctionViewModel.getActivityListLiveData().getValue(), index));
                }
            }
        }
    }

    /**
     * The room's activity side menu (the voice room's top bar opens it): the activity-position
     * panel, as the gold-game jump 5 opens it.
     */
    public void openSideMenu() {
        openRandomActivityPosition();
    }

    /**
     * The playing flag is read before leaveAllChannel, which stops playback. The stream is only
     * pulled again if something was playing before the login change.
     */
    private void rePullStreamAfterLoginChange() {
        LogUtil.info("LivingRoomActivity", "rePullStreamAfterLoginChange");
        boolean playing = LivingMediaSessionManager.getInstance().isPlaying();
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        if (playing && roomBean != null) {
            // The multi-code argument is derived from the room's template type. Source and page
            // tags come from LivingRoomManager.
            LivingMediaSessionManager.getInstance()
                    .pullStream(null, MultiCodeUtil.resolveMultiCode(roomBean.templateType), roomBean.getAnchorId(), roomBean.getId(), roomBean.templateType, false,
                            LivingRoomManager.getInstance().getSourceTag(), LivingRoomManager.getInstance().getNormalizedPageTag());
        }
    }

    /**
     * Cancels and pushes the room subscription again after a login change. It does nothing before
     * the first room info has arrived.
     */
    private void resubscribeRoomMessage() {
        if (roomBean != null) {
            WsSubscriber.getInstance().cancelRoomSubscribe(roomBean);
            WsSubscriber.getInstance().pushRoom(roomBean);
        }
    }

    /**
     * Called by onNewIntent with the new intent's extras. It clears the selected gift receiver,
     * re-parses the bundle, and for a non-float entry shows loading and fetches the new room.
     */
    private void refreshRoom(Bundle bundle) {
        GiftSelected.getInstance().setSelectedUser(0L);
        new StringBuilder().append("activity refreshRoom extrasNull=").append(bundle == null).append(" currentRoomId=")
                .append(roomId).append(" currentAnchorId=").append(anchorId);
        // False when the bundle is null or the anchor id is 0. In the zero case extractFromBundle
        // has already called finish.
        boolean hasExtra = extractFromBundle(bundle);
        new StringBuilder().append("activity refreshRoom hasExtra=").append(hasExtra).append(" parsedRoomId=").append(roomId)
                .append(" parsedAnchorId=").append(anchorId).append(" from=").append(from).append(" templateType=").append(templateType);
        if (!hasExtra) {
            return;
        }
        LivingRoomBean livingRoomBean = new LivingRoomBean();
        livingRoomBean.setAnchorId(anchorId);
        livingRoomBean.setRoomId(roomId);
        livingRoomBean.setOrientation(orientation);
        LogUtil.info("LivingRoomActivity", "mFrom: " + from + " " + templateType);
        // A float entry keeps the current room on screen without reloading. Any other source
        // resets the room list and clears the sticky living-status event, so a status from the
        // previous room is not delivered again.
        if (!"float".equals(from)) {
            showLoading = true;
            roomInfoViewModel.resetRoomList();
            roomInfoViewModel.fetchRoomDetail(roomId, anchorId, false);
            EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
        }
    }

    /**
     * Undoes the registrations made in initView: the screenshot observers and the balance
     * listener. It also clears message-dispatch callbacks. onPause calls it only when finishing.
     */
    private void releaseListeners() {
        ScreenShotManager.getInstance().unregisterObservers();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
        MessageDispatchManager.getInstance().clearCallbacks();
    }

    /**
     * Removes the operation-activity fragment by its simple class name when a new intent arrives.
     */
    private void dismissOperationActivityFragment() {
        removeFragment(LivingOperationActivityFragment.class.getSimpleName());
    }

    /**
     * Turns a world gift banner passed in the launch bundle into a PublicGiftEffectEvent, sent one
     * second later. The big animation is chosen by the first id in effectID.vBigAnimEffectIDs,
     * matched against vNewBigAnimEffect by sAnimEffectID. When there is no such id, the first
     * entry of vBigAnimEffect is used.
     */
    private void handleWorldGiftBanner(WorldGiftBannerEvent event) {
        PublicGiftEffectEvent effectEvent = new PublicGiftEffectEvent();
        effectEvent.giftItem = event.propsItem;
        effectEvent.senderNick = event.senderName;
        effectEvent.sendCount = event.count;
        effectEvent.senderUid = UserMgr.getInstance().getUserId();
        effectEvent.comboCount = event.combo;
        effectEvent.giftName = event.senderAvatarUrl;
        effectEvent.roomId = LivingRoomManager.getInstance().getRoomId();
        effectEvent.imgTags = event.imgTags;
        effectEvent.textTags = event.textTags;
        GiftEffectID effectID = event.effectID;
        ArrayList<String> bigAnimEffectIds;
        String effectId;
        // effectId is the first big-animation id, or "" when the id list is absent or empty. That
        // decides which branch below picks the animation.
        if (effectID != null && (bigAnimEffectIds = effectID.vBigAnimEffectIDs) != null && bigAnimEffectIds.size() > 0) {
            effectId = event.effectID.vBigAnimEffectIDs.get(0);
        } else {
            effectId = "";
        }
        if (!TextUtils.isEmpty(effectId)) {
            if (event.propsItem.getTGiftResource() != null && event.propsItem.getTGiftResource() != null
                    && event.propsItem.getTGiftResource().getTGiftEffect() != null
                    && event.propsItem.getTGiftResource().getTGiftEffect().getVNewBigAnimEffect() != null
                    && event.propsItem.getTGiftResource().getTGiftEffect().getVNewBigAnimEffect().size() > 0) {
                ArrayList<BigAnimEffect> newBigAnimEffects = event.propsItem.getTGiftResource().getTGiftEffect()
                        .getVNewBigAnimEffect();
                // Linear search for the matching effect. Example: ids ["a"] and new effects [b, a]
                // select the second entry. With no match the event carries no bigAnimation.
                for (int i = 0; i < newBigAnimEffects.size(); i++) {
                    BigAnimEffect effect = newBigAnimEffects.get(i);
                    if (effectId.equals(effect.sAnimEffectID)) {
                        BigAnimation animation = new BigAnimation();
                        animation.mp4Resource = effect.sMP4Resource;
                        animation.roomStatus = effect.iRoomStatus;
                        animation.mp4Width = effect.iMP4Width;
                        animation.mp4Height = effect.iMP4Height;
                        animation.resource = effect.sResource;
                        effectEvent.bigAnimation = animation;
                        break;
                    }
                }
            }
        } else if (event.propsItem.getTGiftResource() != null && event.propsItem.getTGiftResource() != null
                && event.propsItem.getTGiftResource().getTGiftEffect() != null
                && event.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect() != null
                && event.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect().size() > 0) {
            BigAnimEffect effect = (BigAnimEffect) event.propsItem.getTGiftResource().getTGiftEffect()
                    .getVBigAnimEffect().get(0);
            BigAnimation animation = new BigAnimation();
            animation.mp4Resource = effect.sMP4Resource;
            animation.roomStatus = effect.iRoomStatus;
            animation.mp4Width = effect.iMP4Width;
            animation.mp4Height = effect.iMP4Height;
            animation.resource = effect.sResource;
            effectEvent.bigAnimation = animation;
        }
        // Posted one second later rather than during bundle parsing.
        postDelayed(() -> postGiftEffect(effectEvent), 1000L);
    }

    /**
     * Queues reportRoomOpenEvents through postRunnable instead of running the tracking inside the
     * room-info observer.
     */
    private void reportRoomOpen(RoomBean bean) {
        postRunnable(() -> reportRoomOpenEvents(bean));
    }

    /**
     * Skipped when the activity is no longer valid. The dialog reads the fan-group entrance
     * property, cast to Integer, and appears only if its own canShowDialog check passes.
     */
    private void showEnterFanGroupDialog() {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        NimoBaseDialogFragment fragment = EnterFanGroupDialog.newInstance((Integer) LivingRoomManager.getInstance().getFanGroupEntranceProperty()
                .getPropertiesValue());
        if (fragment.canShowDialog(this)) {
            showDialogFragment(fragment, EnterFanGroupDialog.class.getName());
        }
    }

    /**
     * On Android the first getDecorView call installs the window decor. Calling it early in
     * onCreate fixes the window's features before later window calls.
     */
    private void touchDecorView() {
        if (getWindow() != null) {
            getWindow().getDecorView();
        }
    }

    /**
     * Resets per-room state only when the room id differs from the current one (or there is none)
     * and the new room type is non-zero. roomId and anchorId are still rewritten every time.
     * Example: the same room delivered again only rewrites the two ids and schedules no refresh.
     */
    private void updateRoomBean(RoomBean bean) {
        RoomBean current = roomBean;
        if ((current == null || current.getId() != bean.getId()) && bean.getRoomType() != 0L) {
            // Tags crash reports with the new room id. The steps after it clear live data,
            // punishment state, gift selection, exit-recommend and chat-send state that belonged
            // to the previous room.
            NiMoCrashDebugApi.putExtra("roomID", String.valueOf(bean.getId()));
            needFansRefresh = true;
            roomBackgroundViewModel.getBackgroundInfo().setValue(null);
            rechargeIncentiveViewModel.getIncentiveData().setValue(null);
            rechargeOneDiamondViewModel.clearActivityInfo();
            roomInfoViewModel.clearLiveData();
            LivingPunishmentManager.Companion.getInstance().switchId(bean.getId());
            LivingRoomManager.getInstance().setRoomInfoReady(false);
            LivingViewDataManager.getInstance().recordGamePlayed(bean.getRoomType());
            GiftSelected.getInstance().setSelectedUser(0L);
            ExitRecommendUtil.getInstance().resetSession();
            ChatSendManager.INSTANCE.reset();
            ViewModelProviders.of(this).get(MoreFunctionViewModel.class).resetRoomLiveData();
            // The old room's message subscription is cancelled while roomBean still points at the
            // previous room.
            if (roomBean != null) {
                WsSubscriber.getInstance().cancelRoomSubscribe(roomBean);
            }
            if (!"float".equals(from)) {
                RoomBean previous = roomBean;
                // Outside float entries, the keep-show-room flag survives only when both the
                // previous and the new room use template 2. Example: previous template 2 and new
                // template 2 keep it, while previous template 1 and new template 2 clear it.
                if (previous == null || previous.templateType != 2 || bean.templateType != 2) {
                    LivingRoomManager.getInstance().setKeepShowRoom(false);
                }
            }
            roomBean = bean;
            // The pending refresh is removed before a new one is posted. Fast room switches
            // therefore run refreshRoomRunnable once, for the latest room only.
            removeRunnable(refreshRoomRunnable);
            postDelayed(refreshRoomRunnable, 1000L);
            LivingRoomManager.getInstance().getRoomInfoProperty().setPropertiesValue(bean);
        }
        roomId = bean.getId();
        // Assignment and test in one step. A room-info response with anchor id 0 closes the
        // activity.
        if ((anchorId = bean.getAnchorId()) == 0L) {
            LogUtil.error("LivingRoomActivity", "error streamer id from roominfo, finish");
            finish();
        }
    }

    /**
     * The window is hidden and playback stopped when the force-exit channel is set.
     */
    private void hideWindowIfForceExit() {
        if (PermissionExtraInfoManager.getInstance().getExtraInfo().isForceExitChannel()) {
            getWindow().getDecorView().setVisibility(View.GONE);
            LivingMediaSessionManager.getInstance().leaveAllChannel();
        }
    }

    /**
     * Playback always stops first. After that the dialog is skipped when pending action is 1 (the
     * reward dialog is due), or when it is -1 while the fixed room id below is the current room.
     * Otherwise it shows only when the activity is resumed, not in full screen, and the push
     * service type is outside 70 to 75. Example: pending action 0 in any room shows the dialog.
     */
    private void showPushRecommendRoomDialog(LiveRoomView view, int recommendType, String source) {
        LogUtil.info("LivingRoomActivity",
                "showPushRecommendRoomDialog recommendType: " + recommendType + ", from: " + source + ", isInFront: " + isResumed);
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        // Compares the current room with one fixed room id.
        boolean isMixiRoom = LivingRoomManager.getInstance().getRoomId() == 615236228L;
        boolean showMixiDialog = LivingRoomManager.getInstance().getPendingAction() == 1;
        boolean notInitFlag = LivingRoomManager.getInstance().getPendingAction() == -1;
        LogUtil.infoFormat("LivingRoomActivity", "isMixiRoom=%s, showMixiDialog=%s, notInitFlag=%s", isMixiRoom, showMixiDialog, notInitFlag);
        if (!showMixiDialog && (!notInitFlag || !isMixiRoom)) {
            if (isResumed && !(Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue()
                    && !LivingAutoPushManager.INSTANCE.isServiceTypeInRange70To75()) {
                // Business type 1 is reported as a game room, and every other type as a show room.
                String roomKind = businessType == 1 ? "game" : "show";
                showDialogFragment(PushRecommendRoomDialog.newInstance(GameRoomUtils.liveRoomViewToRoomBean(view), source, anchorId, roomKind, recommendType),
                        "PushRecommendRoomDialog");
            }
            return;
        }
        LogUtil.infoFormat("LivingRoomActivity", "mixi living room[%s] not show recommend dialog. ", LivingRoomManager.getInstance().getRoomId());
    }

    /**
     * Copies launch extras into fields and into LivingRoomManager, where fragments and managers
     * read them. It returns true only for a non-null bundle with a non-zero anchor id. The
     * room-info view model is taken from the provider here, so it exists before initView2 and
     * initData3 use it.
     */
    private boolean extractFromBundle(Bundle bundle) {
        roomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        // Marks room info as not ready until the room-info response for this bundle arrives.
        LivingRoomManager.getInstance().setRoomInfoReady(false);
        new StringBuilder().append("activity extractFromBundle extrasNull=").append(bundle == null);
        if (bundle != null) {
            new StringBuilder().append("activity extractFromBundle beforeParse shortPlayFlag=")
                    .append(bundle.getBoolean("SHORT_PLAY_FROM_FLAG", false)).append(" dramaId=")
                    .append(bundle.getString("SHORT_PLAY_DRAMA_ID", "")).append(" roomId=")
                    .append(bundle.getLong("roomId", 6669L)).append(" anchorId=").append(bundle.getLong("anchorId", 0L))
                    .append(" templateType=").append(bundle.getInt("templateType", templateType)).append(" businessType=")
                    .append(bundle.getInt("businessType", -1));
            // A missing roomId falls back to a fixed default. onRestoreExtras uses the same
            // default.
            roomId = bundle.getLong("roomId", 6669L);
            anchorId = bundle.getLong("anchorId", 0L);
            from = bundle.getString("from", "");
            webViewUrl = bundle.getString("living_room_open_web_view_url", "");
            type = bundle.getString("type", null);
            fromDpLink = bundle.getBoolean("fromDpLink", false);
            jumpFromSplashClick = bundle.getBoolean("jumpFromSplashClick", false);
            offlineJumpType = bundle.getInt("offlineJumpType", 0);
            weekStarActionType = bundle.getInt("weekStarActionType", 0);
            // A missing templateType keeps the field's current value, which is -1 on a fresh
            // activity.
            templateType = bundle.getInt("templateType", templateType);
            businessType = bundle.getInt("businessType", -1);
            roomTypeList = bundle.getLong("room_type_list", 0L);
            loadingPicUrl = bundle.getString("loading_pic_url", "");
            orientation = bundle.getBoolean("orientation", false);
            floatPlaying = bundle.getBoolean("floatPlaying", false);
            followStatus = bundle.getBoolean("followStatus", false);
            fanCount = bundle.getLong("fanCount", 0L);
            livingShowSubscribe = bundle.getBoolean("living_show_subscribe");
            livingShowDailyReward = bundle.getBoolean("living_show_daily_reward");
            jumpGoldGame = bundle.getInt("jump_gold_game", -1);
            livingRoomPosition = bundle.getInt("living_room_position", -1);
            fanDialogOpen = bundle.getBoolean("living_room_fan_dialog_open", false);
            livingPushServiceType = bundle.getInt("living_push_service_type", 0);
            openRewardDialog = bundle.getBoolean("living_open_reward_dialog", false);
            livingToast = bundle.getString("living_toast", "");
            openSpeechInput = bundle.getBoolean("open_speech_input", false);
            openEmotionPanel = bundle.getString("open_emotion_panel", "");
            String chooseGiftStr = bundle.getString("open_choose_gift");
            String h5Host = bundle.getString("h5_host");
            String h5Path = bundle.getString("h5_path");
            // An unparsable open_choose_gift value is logged and chooseGiftId keeps its previous
            // value. The value is then handed to LivingRoomManager with the other open-on-entry
            // options.
            try {
                if (!TextUtils.isEmpty(chooseGiftStr)) {
                    chooseGiftId = Integer.parseInt(chooseGiftStr);
                }
            } catch (NumberFormatException e) {
                LogUtil.warn("LivingRoomActivity", "parse chooseGiftStr error, e=" + e.getMessage());
            }
            LivingRoomManager.getInstance().setOpenSpeechInput(openSpeechInput);
            LivingRoomManager.getInstance().setLivingToast(livingToast);
            LivingRoomManager.getInstance().setOpenEmotionPanel(openEmotionPanel);
            LivingRoomManager.getInstance().setChooseGiftId(chooseGiftId);
            LivingRoomManager.getInstance().setH5Host(h5Host);
            LivingRoomManager.getInstance().setH5Path(h5Path);
            LogUtil.infoFormat("LivingRoomActivity", "openSpeechInput=%s,toastString=%s,openEmotionPanel=%s,chooseGift=%s", openSpeechInput,
                    livingToast, openEmotionPanel, chooseGiftStr);
            LivingRoomManager.getInstance().setShowDailyReward(livingShowDailyReward);
            LivingAutoPushManager autoPushManager = LivingAutoPushManager.INSTANCE;
            autoPushManager.setRoomInfo(roomId, livingPushServiceType);
            // Auto push is enabled exactly when the push service type is positive. Example: 0
            // disables it and 3 enables it.
            autoPushManager.setAutoPushEnabled(livingPushServiceType > 0);
            LogUtil.infoFormat("LivingRoomActivity",
                    "shortPlayIntentParams from=%s, roomId=%s, anchorId=%s, roomType=%s, templateType=%s, businessType=%s, loadingPicUrl=%s, position=%s, outsideCategory=%s, shortPlayFlag=%s, dramaId=%s, episodeId=%s, sourceTab=%s, sourcePos=%s",
                    from, roomId, anchorId, roomTypeList, templateType, businessType, loadingPicUrl, livingRoomPosition, bundle.getLong("outside_category", 0L),
                    bundle.getBoolean("SHORT_PLAY_FROM_FLAG", false), bundle.getString("SHORT_PLAY_DRAMA_ID", ""),
                    bundle.getString("short_play_episode_id", ""), bundle.getString("short_play_from_tab", ""),
                    bundle.getString("short_play_source_pos", ""));
            new StringBuilder().append("activity extractFromBundle afterParse from=").append(from).append(" roomId=")
                    .append(roomId).append(" anchorId=").append(anchorId).append(" roomType=").append(roomTypeList).append(" templateType=")
                    .append(templateType).append(" businessType=").append(businessType).append(" shortPlayFlag=")
                    .append(bundle.getBoolean("SHORT_PLAY_FROM_FLAG", false)).append(" dramaId=")
                    .append(bundle.getString("SHORT_PLAY_DRAMA_ID", ""));
            WorldGiftBannerEvent giftBannerEvent = (WorldGiftBannerEvent) bundle.getSerializable("gift");
            if (giftBannerEvent != null) {
                handleWorldGiftBanner(giftBannerEvent);
            }
            boolean showGameTips = bundle.getBoolean("show_game_tips", false);
            LivingRoomManager.getInstance().setShowGameTips(showGameTips);
            // A template up to 0 means the fragment cannot be chosen yet. showLoading stays true,
            // and action 1 makes the initView2 observer show the loading view.
            boolean noTemplate = templateType <= 0;
            showLoading = noTemplate;
            if (noTemplate) {
                roomInfoViewModel.getEventActionLiveData().setValue(new BaseEventAction(1));
            }
            LogUtil.info("LivingRoomActivity",
                    "mTemplateType: " + templateType + " " + roomId + " " + anchorId + ", RoomType: " + roomTypeList + ", mFromDpLink: " + fromDpLink
                            + ", from: " + from);
            // The cached stream package is replaced only when the room or anchor differs from what
            // LivingRoomManager already holds. It is cleared first and then looked up in
            // StreamPkgCache by room id.
            if (LivingRoomManager.getInstance().getRoomId() != roomId || LivingRoomManager.getInstance().getAnchorId() != anchorId) {
                LogUtil.info("LivingRoomActivity", "setStreamPkg null");
                LivingRoomManager.getInstance().setStreamPkg(null);
                String streamPkg = StreamPkgCache.Companion.getInstance().findStreamPkg(roomId);
                LivingRoomManager.getInstance().setStreamPkg(streamPkg);
            }
            LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
            LivingRoomManager.getInstance().setRoomType(roomTypeList);
            LivingRoomManager.getInstance().setPageSource(from);
            LivingRoomManager.getInstance().setRoomLocation(livingRoomPosition);
            LivingRoomManager.getInstance().setWeekStarActionType(weekStarActionType);
            LivingRoomManager.getInstance().setJumpGoldGame(jumpGoldGame);
            LivingRoomManager.getInstance().setOutsideCategory(bundle.getLong("outside_category", 0L));
            // Informs the gift record manager of the room switch together with the entry source,
            // before the panel and deep-link values are stored.
            GiftRecordManager.getInstance().onRoomSwitched(roomId, from);
            String panelWeb = bundle.getString("panel_web", "");
            String panelWebViewType = bundle.getString("panel_web_view_type", "0");
            String subDp = bundle.getString("sub_dp", "");
            // The panel web URL gets the common query parameters appended before it is stored.
            LivingRoomManager.getInstance().setPanelWebUrl(UrlUtil.appendCommonParams(panelWeb));
            LivingRoomManager.getInstance().setPanelWebViewType(panelWebViewType);
            LivingRoomManager.getInstance().setSubDeepLink(subDp);
            LivingRoomManager.getInstance().setOpenRewardDialog(openRewardDialog);
            // The main player is told the template type before any stream is pulled for it.
            LivingMediaSessionManager.getInstance().getMainPlayer().setTemplateType(templateType);
            roomInfoViewModel.recordSwitchLiveData.observe(this, (Observer<Boolean>) enabled -> onScreenRecordSwitchChanged(enabled));
            // Opening the fan dialog and running the pending jump are both delayed two seconds.
            // handleJumpGoldGame is scheduled on every parse and does nothing when no jump is set.
            if (fanDialogOpen) {
                postDelayed(() -> openFanDialog(), 2000L);
            }
            postDelayed(() -> handleJumpGoldGame(), 2000L);
            if (anchorId == 0L) {
                LogUtil.error("LivingRoomActivity", "error streamer id, finish");
                finish();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Removes any existing share dialog by tag, then builds a new one from the event data. When
     * the event has no image URL, the room's first screenshot URL is used if it is non-empty.
     */
    private void showShareDialog(LivingShareEvent.ShareEventData data, int roomKind) {
        if (data == null) {
            return;
        }
        String tag = ShareDialogFragment.TAG;
        removeFragment(tag);
        boolean isLiving = data.isLiving;
        int shareType = data.getShareType();
        Uri imageUri = data.getImageUri();
        String imageUrl = data.getImageUrl();
        String title = data.getShareTitle();
        String content = data.getContent();
        String shareFrom = data.getShareFrom();
        String shareExtra = data.getShareExtra();
        String extraContent = data.getExtraContent();
        boolean noImage = CommonUtil.isEmpty(imageUrl);
        boolean landscape = false;
        if (noImage) {
            List<HomeRoomScreenShotBean> roomScreenshots = ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue())
                    .getRoomScreenshots();
            if (roomScreenshots != null && roomScreenshots.size() > 0 && !CommonUtil.isEmpty(roomScreenshots.get(0).getUrl())) {
                imageUrl = roomScreenshots.get(0).getUrl();
            }
        }
        AwardInfo awardInfo = data.getAwardInfo();
        String awardText = data.getAwardText();
        int awardType = data.getAwardType();
        Boolean fullScreen = (Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue();
        ShareDialogFragment fragment = ShareDialogFragment.newInstance(true);
        // Landscape layout is used only while the room is in full screen. A null full-screen value
        // counts as false.
        fragment.setLandscape(fullScreen != null && fullScreen.booleanValue() ? true : landscape);
        fragment.setShareType(shareType);
        fragment.setShareData(new ShareDataFactory().buildLiveShare(shareType, title, content, imageUrl, isLiving, anchorId, roomId));
        fragment.setShareImageUri(imageUri);
        fragment.setShareImageUrl(imageUrl);
        fragment.setTitle(title);
        fragment.setShareContent(content);
        fragment.setAwardInfo(awardInfo);
        fragment.setLiveType(roomKind);
        fragment.setAwardType(awardType);
        fragment.setActivityAwardName(awardText);
        fragment.setLiving(isLiving);
        fragment.setShareFrom(shareFrom);
        fragment.setShareExtra(shareExtra);
        fragment.setExtraData(data.getExtraData());
        ShareContentBuilder.Companion.setExtraContent(extraContent);
        showDialogFragment(fragment, tag);
        // The prize-share exposure event is tracked only while a lottery is showing and its event
        // type is 2.
        if ((Boolean) LivingRoomManager.getInstance().getLotteryShowingProperty().getPropertiesValue()
                && LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue() != null
                && ((LotteryEventData) LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue()).getIEventType() == 2) {
            DataTrackerManager.getInstance().onEvent("live_prizeshare_wayshow", null);
        }
    }

    /**
     * Does nothing before initView has created the view model. fromPush tells the server whether
     * the query came from an auto-push entry.
     */
    private void requestAnchorCheckIn(boolean fromPush) {
        MixiLiveSendGiftViewModel viewModel = this.mixiLiveSendGiftViewModel;
        if (viewModel == null) {
            return;
        }
        viewModel.queryAnchorCheckIn(roomId, anchorId, fromPush);
    }

    /**
     * At most one screenshot share dialog is shown, checked by tag. A screenshot path comes with a
     * null uri, and a picker result comes with an empty path.
     */
    private void showShareScreenShotDialog(String path, Uri uri) {
        if (findFragmentByTag2("ShareScreenShotDialog") == null) {
            Boolean fullScreen = (Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue();
            new ShareScreenShotDialog(fullScreen.booleanValue(), path, uri)
                    .show(getSupportFragmentManager(), "ShareScreenShotDialog");
        }
    }

    /**
     * The box task info is loaded with auto-open set only when DailyRewardViewModel reports that
     * the first reward countdown has finished.
     */
    private void requestDailyReward() {
        boolean autoOpen = DailyRewardViewModel.isFirstRewardCountdownFinished();
        ViewModelProviders.of(this).get(DailyRewardViewModel.class).loadBoxTaskInfoAndFinish(roomId, anchorId, false, autoOpen);
    }

    /**
     * The callback sets the user's anchorAwardStage to 3 once 90 minutes are reported. A negative
     * minute count stops polling. Polling restarts on every resume through postRunnable.
     */
    private void startWatch7dayTimer() {
        if (watch7dayTimer == null) {
            (watch7dayTimer = new Watch7dayTimer()).setCallBack(new Watch7dayTimer.CallBack() {
                @Override
                public void onTimeReceived(int minutes) {
                    if (minutes >= 90 && UserMgr.getInstance().getUserInfo() != null) {
                        UserMgr.getInstance().getUserInfo().anchorAwardStage = 3;
                    }
                    if (minutes < 0) {
                        watch7dayTimer.stopPolling();
                    }
                }
            });
        }
        watch7dayTimer.startPolling();
    }

    /**
     * Buckets the watch time into a "range" value. Example: 125000 ms is 125 s, which falls in the
     * 61 to 600 s bucket: 125/60 = 2 and 2+1 = 3, giving "2~3min". 45 s gives "31s~1min" and 700 s
     * gives "10~15min". Show rooms (business type 2) also get a livetype value from the anchor
     * link mode and a second event.
     */
    private void reportWatchTime() {
        Map map = new HashMap<>();
        if (businessType == 1) {
            map.put("way", "game");
        } else {
            map.put("way", "starshow");
        }
        long seconds = watchDuration / 1000L;
        // watchDuration is reassigned to whole seconds here, and the minute count below is derived
        // from it.
        watchDuration = seconds;
        if (seconds <= 30L) {
            map.put("range", "0~30s");
        } else if (seconds <= 60L) {
            map.put("range", "31s~1min");
        } else if (seconds <= 600L) {
            long upperMinutes = seconds / 60L + 1L;
            map.put("range", watchDuration / 60L + "~" + upperMinutes + "min");
        } else if (seconds <= 900L) {
            map.put("range", "10~15min");
        } else if (seconds <= 1200L) {
            map.put("range", "15~20min");
        } else if (seconds <= 1800L) {
            map.put("range", "20~30min");
        } else if (seconds <= 3600L) {
            map.put("range", "30~60min");
        } else {
            map.put("range", "60more");
        }
        long minutes = watchDuration / 60L;
        AppScoreHelper scoreHelper = AppScoreHelper.INSTANCE;
        // Marks the app-score watch condition once the minutes reach the AB-test threshold.
        if (minutes >= ABTestManager.getInstance().getScoreWatchTime()) {
            scoreHelper.markWatchTimeEnough();
        }
        DataTrackerManager.getInstance().onEvent("watch_live_time", map);
        if (businessType == 2) {
            // Link mode 1 is reported as "connect" and 2 as "pk". Any other mode is "normal".
            if (AnchorLinkManager.getInstance().getLinkMode() == 1) {
                map.put("livetype", "connect");
            } else if (AnchorLinkManager.getInstance().getLinkMode() == 2) {
                map.put("livetype", "pk");
            } else {
                map.put("livetype", "normal");
            }
            DataTrackerManager.getInstance().onEvent("starshow_watch_live_time", map);
        }
    }

    /**
     * A limit value on the chat_send_msg_limited channel starts the chat send countdown in
     * ChatSendManager.
     */
    private void observeChatSendLimit() {
        NiMoMessageBus.getInstance().with("chat_send_msg_limited", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer limit) {
                ChatSendManager.INSTANCE.startCountDownForSendMsg(limit);
            }
        });
    }

    /**
     * Parses the notice's JSON msg into OneDiamondChargeSuccess. One gift is sent only if its
     * anchor is the current room's anchor. Any exception, such as bad JSON, is logged and nothing
     * is sent.
     */
    private void handleFansFirstChargeSuccess(RedDotNoticeInfoForWeb notice) {
        if (!CommonViewUtil.isActivityInvalid(this) && notice != null) {
            try {
                OneDiamondChargeSuccess success = new Gson().fromJson(notice.msg, OneDiamondChargeSuccess.class);
                GiftItem item = GiftDataListManager.getInstance().getGiftItem((int) success.getGiftId());
                if (success.getAnchorId() == ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorId()) {
                    ViewModelProviders.of(this).get(GiftViewModel.class)
                            .sendGiftWithType(this, (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue(), item, "", 1, "", 1,
                                    false, null, null);
                }
            } catch (Exception e) {
                LogUtil.error("LivingRoomActivity", "handleFansFirstChargeSuccess exception:" + e.getMessage());
            }
        }
    }

    /**
     * Runs the jump stored in LivingRoomManager. 1 opens the gold web panel and 2 the roulette. 3
     * opens the fans club at tab 0. 4 opens the gift dialog when the gift panel source is 1 or 2.
     * 5 opens an activity position and 6 starts a recharge. The value is then reset to -1, so each
     * jump runs once.
     */
    private void handleJumpGoldGame() {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        if (LivingRoomManager.getInstance().getJumpGoldGame() == 1) {
            EventBusManager.post(new GoldSlotEvent(templateType, true, isLandscape, "GoldWebFragment"));
        } else if (LivingRoomManager.getInstance().getJumpGoldGame() == 2) {
            EventBusManager.post(new GoldSlotEvent(templateType, true, isLandscape, "RouletteWebFragment"));
        } else if (LivingRoomManager.getInstance().getJumpGoldGame() == 3) {
            showFansClubDialogFrom(0);
        } else if (LivingRoomManager.getInstance().getJumpGoldGame() == 4) {
            if (LivingRoomManager.getInstance().getGiftPanelFrom() == 1) {
                NiMoMessageBus.getInstance().with("open_gift_dialog").setValue(0);
            } else if (LivingRoomManager.getInstance().getGiftPanelFrom() == 2) {
                NiMoMessageBus.getInstance().with("open_gift_dialog").setValue(0);
            }
        } else if (LivingRoomManager.getInstance().getJumpGoldGame() == 5) {
            openRandomActivityPosition();
        } else if (LivingRoomManager.getInstance().getJumpGoldGame() == 6) {
            EventBusManager.post(new LivingRoomRechargeEvent(null, null));
        }
        LivingRoomManager.getInstance().setJumpGoldGame(-1);
    }

    /**
     * Clears both the pending static notice and the live data before handling, so the same notice
     * is not handled twice. setValue(null) re-enters the observer at once with null, which the
     * notice null check ignores.
     */
    private void handleOneDiamondChargeSuccess(RedDotNoticeInfoForWeb notice, boolean fromObserver) {
        if (!CommonViewUtil.isActivityInvalid(this) && notice != null) {
            RechargeOneDiamondViewModel.setPendingRedDotInfo(null);
            rechargeOneDiamondViewModel.getRedDotInfo().setValue(null);
            rechargeOneDiamondViewModel.markOneDiamondRecharged();
            try {
                OneDiamondChargeSuccess success = new Gson().fromJson(notice.msg, OneDiamondChargeSuccess.class);
                GiftItem item = GiftDataListManager.getInstance().getGiftItem((int) success.getGiftId());
                if (item == null) {
                    LogUtil.info("LivingRoomActivity", "oneDiamond get giftItem fail id :" + success.getGiftId());
                    return;
                }
                // An automatic one-gift send happens only for the current room's anchor, and on
                // the observer path only for float entries. Example: the observer path in a normal
                // room shows a toast, while the oneDiamondSuccess event path sends the gift.
                if (success.getAnchorId() == ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorId()
                        && (!fromObserver || "float".equals(from))) {
                    LogUtil.info("LivingRoomActivity", "oneDiamond auto send gift");
                    ViewModelProviders.of(this).get(GiftViewModel.class)
                            .sendGiftWithType(this, (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue(), item, "", 1, "", 1,
                                    false, null, null);
                } else {
                    LogUtil.info("LivingRoomActivity", "oneDiamond toast");
                    // Template 2 rooms get the second success text, and every other room the
                    // first.
                    if (LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue() != null
                            && ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getTemplateType() == 2) {
                        ToastUtil.showCenterTextRes(R.string.first_recharge_successful_toast2);
                    } else {
                        ToastUtil.showCenterTextRes(R.string.first_recharge_successful_toast1);
                    }
                }
            } catch (Exception e) {
                LogUtil.error("LivingRoomActivity", "handleOneDiamondChargeSuccess exception:" + e.getMessage());
            }
        }
    }

    /**
     * The positive button opens the account page with account type 0 and the event's source and
     * type, then dismisses the dialog. The dialog can be cancelled.
     */
    private void showRechargeDialog(FromTypeEvent event) {
        new CommonTextDialog(this).setPositiveText(ResourceUtils.getString(R.string.recharge_now))
                .setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setMessage(ResourceUtils.getString(R.string.subsccibe_diamond_topup))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("accountType", 0);
                        bundle.putString("from", event.fromSource);
                        bundle.putInt("businessFrom", event.fromType);
                        bundle.putString("resource", "charge");
                        PageFly.startPageWithExtras(LivingRoomActivity.this, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).setCancelable(true).show();
    }

    /**
     * Tracks the return to home. finish calls it when leaving a valid room.
     */
    private void reportHomeEnter() {
        Map map = new HashMap<>();
        map.put("from", "live_return");
        DataTrackerManager.getInstance().onEvent("home_enter", map);
    }

    /**
     * Connects fan-related channels and view-model data to gift sends and dialogs, and subscribes
     * to the punishment flags. initView must have created fansViewModel, lotteryViewModel and
     * rechargeOneDiamondViewModel first, because they are dereferenced here.
     */
    private void observeFansData() {
        // The badge status channel carries a gift id. That gift is sent once to the current room,
        // only when the id, the gift item and roomBean are all present.
        NiMoMessageBus.getInstance().with("messagebus_fans_badge_status", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer giftId) {
                if (!CommonViewUtil.isActivityInvalid(LivingRoomActivity.this) && giftId != null) {
                    GiftItem item = GiftDataListManager.getInstance().getGiftItem(giftId);
                    if (item != null && roomBean != null) {
                        GiftViewModel model = ViewModelProviders.of(LivingRoomActivity.this).get(GiftViewModel.class);
                        model.sendGift(LivingRoomActivity.this, roomBean, item, 1, false, null, null);
                    }
                }
            }
        });
        // onActivityResult posts true on this channel after a login for request 4010. Only true
        // opens the dialog.
        NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showEnterFanGroupDialog();
                }
            }
        });
        // Reports the fans lottery join result. Success gives reason 2 with a pending lottery id
        // and 1 without. Code 908 with a pending id gives fail with reason 4 and a toast naming
        // the anchor. Any other code fails, with reason 3 only when an id was pending.
        lotteryViewModel.getJoinResult().observe(this, new Observer<JoinFansLotteryRsp>() {
            @Override
            public void onChanged(JoinFansLotteryRsp rsp) {
                if (rsp != null) {
                    LogUtil.info("LivingRoomActivity", "=============getJoinFansLotteryData:" + rsp.iErrorCode);
                    HashMap map = new HashMap<>();
                    int errorCode = rsp.iErrorCode;
                    if (errorCode == 0) {
                        ToastUtil.showLongText(ResourceUtils.getString(R.string.live_draw_fanssustips));
                        map.put("result", "success");
                        if (LivingConstant.joinLotteryId > 0L) {
                            map.put("reason", "2");
                        } else {
                            map.put("reason", "1");
                        }
                    } else if (errorCode == 908 && LivingConstant.joinLotteryId > 0L) {
                        if (roomBean != null) {
                            ToastUtil.showLongText(String.format(ResourceUtils.getString(R.string.live_draw_fansothertime),
                                    roomBean.getAnchorName()));
                        }
                        map.put("result", "fail");
                        map.put("reason", "4");
                    } else {
                        map.put("result", "fail");
                        if (LivingConstant.joinLotteryId > 0L) {
                            map.put("reason", "3");
                        }
                    }
                    DataTrackerManager.getInstance().onEvent("live_share_click", map);
                }
                // The pending lottery id is reset after every result, including a null one, so a
                // later fan-join event will not join it again.
                LivingConstant.joinLotteryId = 0L;
            }
        });
        // Shows a fans reward only when it has a name and a positive gift id. An unknown gift
        // shows a dialog without an icon. A known gift with resources loads its icon first. A
        // known gift without resources shows nothing. In each of these cases the reward is cleared
        // so it is not shown again.
        fansViewModel.fansReward.observe(this, new Observer<FansRewardBean>() {
            @Override
            public void onChanged(FansRewardBean reward) {
                if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) {
                    return;
                }
                if (reward != null && !CommonUtil.isEmpty(reward.getGiftName()) && reward.getGiftId() > 0) {
                    GiftItem item = GiftDataListManager.getInstance().getGiftItem(reward.getGiftId());
                    if (item == null) {
                        FansRewardDialog dialog = FansRewardDialog.newInstance(businessType);
                        dialog.setPrizeCount(reward.getCount());
                        dialog.setPrizeText(reward.getGiftName());
                        showDialogFragment(dialog, "FansRewardDialog");
                    } else if (item.getTGiftResource() != null) {
                        // The icon loads asynchronously. Both callbacks check again that the
                        // activity is still valid before showing the dialog, and a failed load
                        // still shows it without an icon.
                        ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                .url(item.getTGiftResource().sIcon)
                                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) {
                                            return;
                                        }
                                        FansRewardDialog rewardDialog = FansRewardDialog.newInstance(businessType);
                                        rewardDialog.setPrizeCount(reward.getCount());
                                        rewardDialog.setPrizeText(reward.getGiftName());
                                        if (bitmap != null) {
                                            rewardDialog.setGiftIcon(bitmap);
                                        }
                                        showDialogFragment(rewardDialog, "FansRewardDialog");
                                    }

                                    @Override
                                    public void onFail(String message, Drawable drawable) {
                                        if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) {
                                            return;
                                        }
                                        FansRewardDialog rewardDialog = FansRewardDialog.newInstance(businessType);
                                        rewardDialog.setPrizeCount(reward.getCount());
                                        rewardDialog.setPrizeText(reward.getGiftName());
                                        showDialogFragment(rewardDialog, "FansRewardDialog");
                                    }
                                });
                    }
                    fansViewModel.clearFansReward();
                }
            }
        });
        // Requests an automatic badge wear once per room, for a logged-in user whose response
        // status is not -1 and who wears no badge. A badge with status 1 counts as worn.
        fansViewModel.badgeInfoList.observe(this, new Observer<GetBadgeInfoListRsp>() {
            @Override
            public void onChanged(GetBadgeInfoListRsp rsp) {
                if (needFansRefresh && rsp != null && rsp.currentRoomBadgeStatus != -1
                        && UserMgr.getInstance().isLogin()) {
                    ArrayList<BadgeInfoView> badgeList = rsp.badgeList;
                    if (badgeList != null) {
                        // a badge is already worn, nothing to do
                        for (BadgeInfoView badge : badgeList) {
                            if (badge.badgeStatus == 1) {
                                return;
                            }
                        }
                    }
                    fansViewModel.requestAutoWearBadge(anchorId);
                    needFansRefresh = false;
                }
            }
        });
        // Red-dot notices from the view model go through the observer path, which auto-sends only
        // in float entries.
        rechargeOneDiamondViewModel.getRedDotInfo().observe(this, new Observer<RedDotNoticeInfoForWeb>() {
            @Override
            public void onChanged(RedDotNoticeInfoForWeb notice) {
                handleOneDiamondChargeSuccess(notice, true);
            }
        });
        LivingPunishmentManager.Companion punishmentManager = LivingPunishmentManager.Companion;
        // Both disposables are stored so onDestroy can dispose them. The ban flag drives the
        // player's punishment voice, and the mute flag drives the video mosaic.
        punishmentMuteDisposable = punishmentManager.getInstance().getBanFlag().subscribe(mute -> onPunishmentMuteChanged(mute));
        punishmentMaskDisposable = punishmentManager.getInstance().getMuteFlag().subscribe(scale -> onPunishmentMaskChanged(scale));
    }

    /**
     * Static and run through postRunnable. Registration-day and second-day attribution events come
     * from ScoreUtils date checks. Template 2 and 3 rooms also track a show open plus at most one
     * retention event, the first of the 1, 2 and 6 day checks that matches.
     */
    private static void reportRoomOpenEvents(RoomBean bean) {
        if (ScoreUtils.checkHomeFirstDate(0)) {
            DataTrackerManager.getInstance().trackAll("attribution_register", null);
            DataTrackerManager.getInstance().onEvent("attribution_register", null);
        } else if (ScoreUtils.checkHomeFirstDate(1)) {
            DataTrackerManager.getInstance().trackAll("attribution_second_day", null);
            DataTrackerManager.getInstance().onEvent("attribution_second_day", null);
        }
        if (bean.getTemplateType() == 2 || bean.getTemplateType() == 3) {
            DataTrackerManager.getInstance().trackAll("open_liveshow", null);
            if (ScoreUtils.checkDailyLivingFirst(1)) {
                DataTrackerManager.getInstance().trackAll("open_second_day_liveshow", null);
            } else if (ScoreUtils.checkDailyLivingFirst(2)) {
                DataTrackerManager.getInstance().trackAll("3days_retention_liveshow", null);
            } else if (ScoreUtils.checkDailyLivingFirst(6)) {
                DataTrackerManager.getInstance().trackAll("7days_retention_liveshow", null);
            }
        }
    }

    /**
     * Called after a random delay from customGiftInfoUpdate to reload the gift data.
     */
    private static void refreshCustomGifts() {
        GiftManager.Companion.getInstance().requestGiftData();
    }

    /**
     * Screen capture is allowed only when the switch is on and WsSubscriber has no subscribe
     * token. Example: the switch on with a non-empty token still sets FLAG_SECURE. A null switch
     * value changes nothing.
     */
    private void onScreenRecordSwitchChanged(Boolean enabled) {
        if (enabled != null) {
            boolean empty = TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken());
            setScreenRecordEnabled(enabled && empty);
        }
    }

    private void openFanDialog() {
        showFansClubDialog();
    }

    /**
     * Runs 500 ms after storage permission is granted, so the latest screenshot is picked up with
     * the new permission.
     */
    private static void restartScreenShotListen() {
        ScreenShotManager.getInstance().requestLastScreenShot();
    }

    /**
     * The player receives the negation of the flag. Example: mute true calls
     * updatePunishmentVoice(false).
     */
    private static void onPunishmentMuteChanged(Boolean mute) {
        LivingMediaSessionManager.getInstance().getMainPlayer().updatePunishmentVoice(!mute);
    }

    /**
     * Applies only when the punishment manager is tracking the current room. A positive scale
     * mosaics the video at that scale, and 0 or less clears the mosaic.
     */
    private void onPunishmentMaskChanged(Integer scale) {
        if (roomBean != null && LivingPunishmentManager.Companion.getInstance().getCurrentId() == roomBean.id) {
            if (scale.intValue() > 0) {
                LivingMediaSessionManager.getInstance().getMainPlayer().mosaicVideo(scale);
            } else {
                LivingMediaSessionManager.getInstance().getMainPlayer().clearMosaic();
            }
        }
    }

    /**
     * The selecting flag is cleared whether or not an image was picked, so the next storage
     * request can launch the picker again.
     */
    private void onMediaSelected(Uri uri) {
        isSelectingMedia = false;
        if (uri != null) {
            LogUtil.info("LivingRoomActivity", "Selected URI: " + uri);
            showShareScreenShotDialog("", uri);
        } else {
            LogUtil.info("LivingRoomActivity", "No media selected");
        }
    }

    private void showFollowDialogFromEvent() {
        showFollowDialog(true);
    }

    /**
     * fromRewardJson may return null, for example for unusable reward JSON, and then no dialog is
     * shown.
     */
    private void showUserLevelRewardDialog(UserLevelUpdateNotice notice) {
        UserLevelRewardDialog dialog = UserLevelRewardDialog.fromRewardJson(notice.getSRewardJson(), notice.getILevel());
        if (dialog != null) {
            showDialogFragment(dialog, "UserLevelRewardDialog");
        }
    }

    @Override
    public void onScreenshotTaken(String path) {
        // Screenshots taken through ScreenShotManager arrive with a file path and no uri.
        showShareScreenShotDialog(path, null);
    }

    /**
     * Retry shows loading, stops playback and requests room info again, and only when
     * Lock.tryAcquireWithInterval(500) allows it. roomBean is cleared so the next room info is treated as a room
     * change and takes the roomBean == null branch that hides loading.
     */
    @Override
    public void showError(String message) {
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Lock.tryAcquireWithInterval(500)) {
                    roomInfoViewModel.getEventActionLiveData().setValue(new BaseEventAction(1));
                    LivingMediaSessionManager.getInstance().leaveAllChannel();
                    EventBusManager.post(new RePullEvent());
                    roomInfoViewModel.fetchRoomDetail(roomId, anchorId, false);
                    roomBean = null;
                }
            }
        });
    }

    /**
     * False whenever floating playback is disabled. Otherwise the result follows the media
     * session's playing state. finish uses it to decide whether to keep the daily reward countdown
     * time.
     */
    public boolean isNeedShowFloatWindow() {
        if (!LivingFloatingMediaManager.getInstance().isFloatingEnabled()) {
            return false;
        }
        boolean needShow = LivingMediaSessionManager.getInstance().isPlaying();
        LogUtil.debugFormat("LivingRoomActivity", "current need show float window : isNeedShow:%b", needShow);
        return needShow;
    }

    /**
     * A logged-out user is sent to login with request 2040, and onActivityResult calls back here
     * once the user is logged in.
     * A failed check-in (non-zero code) refreshes the sign state.
     */
    public void doNewUserCheckIn() {
        if (!UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "new_user_sign_mine_item");
            LoginUtil.login(this, 2040, bundle);
            return;
        }
        // The subscription is stored so onDestroy can dispose it. Code 0 shows the success dialog
        // with type 2, and 1700 shows a long toast. Other codes are logged, and every non-zero
        // code also refetches the check-in status.
        newUserCheckInDisposable = userSignDialogViewModel.doCheckIn().subscribe(new Consumer<DoNewUserCheckInRsp>() {
            @Override
            public void accept(DoNewUserCheckInRsp rsp) {
                LogUtil.info("LivingRoomActivity", "doNewUserCheckIn rsp=" + rsp);
                int code = rsp.iCode;
                if (code == 0) {
                    NewUserSignResultDialog.newInstance(rsp, 2)
                            .show(getSupportFragmentManager(), "NewUserSignSuccessDialog");
                } else if (code == 1700) {
                    ToastUtil.showTextWithDuration(ResourceUtils.getString(R.string.check_in_newuser17), Toast.LENGTH_LONG);
                } else {
                    LogUtil.errorFormat("LivingRoomActivity", "sign in error, see error below: code=%s, msg=%s", code,
                            rsp.sMessage);
                }
                if (rsp.iCode != 0 && userSignDialogViewModel != null) {
                    userSignDialogViewModel.fetchCheckInStatus(2);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                LogUtil.errorFormat("LivingRoomActivity", "doNewUserCheckIn error, see error below:", e);
            }
        });
    }

    /**
     * The positive button asks again for read-external-storage. Touches outside the dialog do not
     * dismiss it.
     */
    void showStoragePermissionRationale() {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(R.string.share_screenshots_require).concat("\n")
                        .concat(ResourceUtils.getString(R.string.power_readstorage_require)))
                .setPositiveText(ResourceUtils.getString(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        PermissionCompat.requestPermissions(LivingRoomActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).setCanceledOnTouchOutsideChained(false).show();
    }

    @Override
    protected void initView2() {
        // Maps event actions to the loading view: 1 shows loading, 2 hides it, 3 shows the retry
        // error. Other types are ignored. Without the view model, which extractFromBundle creates,
        // the activity finishes.
        NiMoLivingRoomInfoViewModel model = roomInfoViewModel;
        if (model != null) {
            model.getEventActionLiveData().observe(this, new Observer<BaseEventAction>() {
                @Override
                public void onChanged(BaseEventAction action) {
                    int actionType = action.getType();
                    if (actionType != 1) {
                        if (actionType != 2) {
                            if (actionType == 3) {
                                showError("");
                            }
                        } else {
                            hideLoading();
                        }
                    } else {
                        showLoading(null);
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * The two strings are joined to tell the user the permission must be granted in settings.
     */
    void onStoragePermissionNeverAsk() {
        ToastUtil.showLongText(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require)));
    }

    public boolean isSupportSwipeBack() {
        return false;
    }

    void onStoragePermissionDenied() {}

    void onNotificationPermissionGranted() {
        // Forwards the stored request code, so DialogEjectManager can match the grant to the
        // dialog that asked.
        DialogEjectManager.onNotifyPermissionGranted(this, permissionRequestCode);
    }

    void onNotificationPermissionDenied() {
        DialogEjectManager.onNotifyPermissionDenied(this, permissionRequestCode);
    }

    void onNotificationPermissionNeverAsk() {
        // A never-ask result is handled the same way as a denial.
        DialogEjectManager.onNotifyPermissionDenied(this, permissionRequestCode);
    }

    /**
     * A media change that this activity may not read (no image permission) asks for the
     * permission, or on Android 13 and above opens the picker, through onRequestStoragePermission.
     */
    @Override
    public void onMediaChanged() {
        // Android 13 replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES for reading images.
        String permission = SystemUtil.isAndroid13VerOrAbove(this) ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            onRequestStoragePermission();
        }
    }

    /**
     * On Android 13 and above the picker is used instead of a permission request. It launches 500
     * ms later, and isSelectingMedia keeps a second launch from being queued. Older versions
     * request read-external-storage. Nothing happens for an invalid activity.
     */
    public void onRequestStoragePermission() {
        if (!CommonViewUtil.isActivityInvalid(this)) {
            if (SystemUtil.isAndroid13VerOrAbove(this)) {
                if (!isSelectingMedia) {
                    isSelectingMedia = true;
                    postDelayed(() -> launchPickMedia(), 500L);
                }
            } else {
                PermissionCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
            }
        }
    }

    void showNotificationPermissionRationale() {}

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        // Stops here when the bundle is missing or has no anchor. extractFromBundle has already
        // called finish for the zero-anchor case.
        if (!extractFromBundle(bundle)) {
            return;
        }
        // Each room-info response updates the template, business and room type, and the stream
        // package. On the first response after loading it switches fragments. It then applies the
        // room change, recomputes auto push and queries check-in.
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean bean) {
                if (bean != null && !CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) {
                    LogUtil.info("LivingRoomActivity",
                            "roomBean change showLoading: " + showLoading
                                    + ", roomId: " + bean.getId() + ", anchorId: " + bean.getAnchorId() + ", templateType: "
                                    + bean.getTemplateType());
                    // These two sources keep the template type from the bundle, overriding the
                    // server's value.
                    if ("voice_broad".equals(from) || "show_anchor_restart_live".equals(from)) {
                        bean.setTemplateType(templateType);
                    }
                    templateType = bean.getTemplateType();
                    businessType = bean.getBusinessType();
                    LivingRoomManager.getInstance().setTemplateType(templateType);
                    // A room type of 0 in the response keeps the previous room type.
                    if (bean.getRoomType() != 0L) {
                        roomTypeList = bean.getRoomType();
                        LivingRoomManager.getInstance().setRoomType(roomTypeList);
                    }
                    LivingRoomManager.getInstance().setRoomInfoError(false);
                    String streamPkg = bean.getmStreamPkg();
                    if (TextUtils.isEmpty(streamPkg)) {
                        streamPkg = StreamPkgCache.Companion.getInstance().findStreamPkg(bean.getId());
                    }
                    if (!TextUtils.isEmpty(streamPkg)) {
                        LogUtil.info("LivingRoomActivity", "setStreamPkg");
                    }
                    // Set even when empty, which clears the package of a previous room when
                    // neither the response nor the cache has one.
                    LivingRoomManager.getInstance().setStreamPkg(streamPkg);
                    long id = bean.getId();
                    // The first response after loading hides loading and shows the fragment for
                    // the template. 1 goes to LivingRoomMainFragment, which is told about the new
                    // intent first. Any other value goes to LivingShowPortraitFragment, which is
                    // told room info is ready. Example: template 2 selects the portrait fragment.
                    if (showLoading) {
                        showLoading = false;
                        roomInfoViewModel.getEventActionLiveData().setValue(new BaseEventAction(2));
                        if (templateType == 1) {
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("LivingRoomMainFragment");
                            if (fragment instanceof LivingRoomMainFragment) {
                                ((LivingRoomMainFragment) fragment).onRoomNewIntent();
                            }
                            switchFragment("LivingRoomMainFragment", false);
                        } else {
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("LivingShowPortraitFragment");
                            if (fragment instanceof LivingShowPortraitFragment) {
                                ((LivingShowPortraitFragment) fragment).onRoomInfoReady();
                            }
                            switchFragment("LivingShowPortraitFragment", true);
                        }
                    } else if (roomBean == null) {
                        roomInfoViewModel.getEventActionLiveData().setValue(new BaseEventAction(2));
                    }
                    GiftRecordManager.getInstance().onRoomChanged(id);
                    // Captured before updateRoomBean overwrites roomId. A change of room turns
                    // auto push off before the manager is told about the new room.
                    long previousRoomId = roomId;
                    updateRoomBean(bean);
                    if (previousRoomId != bean.getId()) {
                        LivingAutoPushManager.INSTANCE.setAutoPushEnabled(false);
                    }
                    LivingAutoPushManager autoPushManager = LivingAutoPushManager.INSTANCE;
                    autoPushManager.onRoomChanged(id);
                    // Uses the auto-push flag after the room-change adjustment above, so the query
                    // for a freshly switched room reports a non-push entry.
                    requestAnchorCheckIn(autoPushManager.getAutoPushEnabled());
                    reportRoomOpen(bean);
                }
            }
        });
        // The first detail request. Later requests come from refreshRoom and from showError's
        // retry.
        roomInfoViewModel.fetchRoomDetail(roomId, anchorId, false);
    }

    public void openWebViewDialog() {
        // The dialog opens only for a live activity with a non-empty URL.
        if (!isDestroyed() && !isFinishing() && !TextUtils.isEmpty(webViewUrl)) {
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getSupportFragmentManager(), webViewUrl, "full_screen_web_view_fragment", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_main_layout;
    }

    @Override
    protected String getPageKey() {
        // toString includes the instance identity, so two live rooms open at once get different
        // page keys.
        return "LivingRoomActivity" + toString();
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    /**
     * Reports watch time first, then clears chat, gift selection, multi-user selection, room info,
     * data session, third-party login, daily countdown, voice invitations and chat-send state.
     * onPause calls it only when the activity is finishing.
     */
    protected void clearRoomData() {
        reportWatchTime();
        QuickChatManager.getInstance().setChatList(null);
        GiftSelected.getInstance().clearSelection();
        MultiUserSelectedSet.clearCallback();
        LivingRoomManager.getInstance().clearRoomInfo();
        LivingDataSessionManager.getInstance().reset();
        ThirdLoginUtil.getInstance().stopLogin();
        ViewModelProviders.of(this).get(DailyRewardViewModel.class).stopCountDown();
        VoiceChatInvitationManager.Companion.getInstance().clear();
        ChatSendManager.INSTANCE.reset();
    }

    @Override
    protected void onRestoreExtras(Bundle savedState, Bundle extras) {
        super.onRestoreExtras(savedState, extras);
        // Copies the keys written by onSaveInstanceState back into the extras, with the same
        // defaults extractFromBundle uses, so a recreated activity parses the same room.
        extras.putLong("roomId", savedState.getLong("roomId", 6669L));
        extras.putLong("anchorId", savedState.getLong("anchorId", 0L));
        extras.putInt("templateType", savedState.getInt("templateType", templateType));
        extras.putInt("businessType", savedState.getInt("businessType", -1));
        extras.putLong("room_type_list", savedState.getLong("room_type_list", 0L));
    }

    @Override
    protected void initView() {
        // Creates the view models first, because the observe methods called at the end of this
        // method dereference them.
        fansViewModel = ViewModelProviders.of(this).get(FansViewModel.class);
        lotteryViewModel = ViewModelProviders.of(this).get(LotteryViewModel.class);
        rechargeIncentiveViewModel = ViewModelProviders.of(this).get(RechargeIncentiveViewModel.class);
        rechargeOneDiamondViewModel = ViewModelProviders.of(this).get(RechargeOneDiamondViewModel.class);
        roomBackgroundViewModel = ViewModelProviders.of(this).get(RoomBackgroundViewModel.class);
        expensivePayChatViewModel = ViewModelProviders.of(this).get(ExpensivePayChatViewModel.class);
        (giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class)).getThrowEnabled().setValue(Boolean.FALSE);
        mixiLiveSendGiftViewModel = ViewModelProviders.of(this).get(MixiLiveSendGiftViewModel.class);
        moreFunctionViewModel = ViewModelProviders.of(this).get(MoreFunctionViewModel.class);
        Constant.hasOpenedLivingRoom = true;
        // The screenshot listener is registered here and released in releaseListeners when the
        // activity finishes.
        ScreenShotManager.getInstance().setOnScreenShotListener(this);
        ScreenShotManager.getInstance().registerObservers();
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onChipsUpdated(long balance) {
                GiftSdk.onBalanceUpdated(BalanceType.Chips, balance);
            }

            @Override
            public void onCoinUpdated(long balance) {
                GiftSdk.onBalanceUpdated(BalanceType.Coin, balance);
            }

            @Override
            public void onDiamondUpdated(long balance) {
                GiftSdk.onBalanceUpdated(BalanceType.Diamond, balance);
                // A positive diamond balance, or RDiamond below, marks the one-diamond recharge as
                // done. Every balance type is forwarded to the gift SDK.
                if (balance > 0L && rechargeOneDiamondViewModel != null) {
                    rechargeOneDiamondViewModel.markOneDiamondRecharged();
                }
            }

            @Override
            public void onFCoinUpdated(long balance) {
                GiftSdk.onBalanceUpdated(BalanceType.FCoin, balance);
            }

            @Override
            public void onRDiamondUpdated(long balance) {
                GiftSdk.onBalanceUpdated(BalanceType.RDiamond, balance);
                if (balance > 0L && rechargeOneDiamondViewModel != null) {
                    rechargeOneDiamondViewModel.markOneDiamondRecharged();
                }
            }
        };
        // Removed again in releaseListeners with the same listener instance.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
        observeFansData();
        observeChatSendLimit();
        observeCheckInData();
        userSignDialogViewModel = ViewModelProviders.of(this).get(UserSignDialogViewModel.class);
    }

    @Override
    public void onPermissionApply(int requestCode) {
        // The code is kept for the result callbacks even on versions below 33. POST_NOTIFICATIONS
        // only exists from API 33, so nothing is requested there.
        this.permissionRequestCode = requestCode;
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * While FLAG_SECURE is set, the window cannot be captured or recorded.
     */
    public void setScreenRecordEnabled(boolean enabled) {
        if (!enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onEventReceived(EventCenter center) {
        // Events are ignored once the activity is invalid. Each other branch dispatches on the
        // numeric event code.
        if (!CommonViewUtil.isActivityInvalid(this)) {
            int eventCode = center.getEventCode();
            if (eventCode == 24) {
                // Code 24 handles a fan-club join. It is ignored before the first room info. It
                // refreshes fan data, shows a reward dialog for fan type 1, joins a pending fans
                // lottery, and reports where the join came from.
                if (roomBean == null) {
                    return;
                }
                TransDownFanJoinClubPacketRspV2 joinRsp = (TransDownFanJoinClubPacketRspV2) center.getData();
                fansViewModel.requestFanClubInfo(anchorId, -1);
                fansViewModel.requestBadgeInfoList(anchorId);
                fansViewModel.requestFanEmotions(anchorId, roomId, businessType);
                fansViewModel.requestFansLevel(anchorId);
                if (joinRsp.getFanType() == 1) {
                    FansRewardDialog dialog = FansRewardDialog.newInstance(businessType);
                    dialog.setTemplateType(1);
                    dialog.setBadgeLevel(joinRsp.getLevel());
                    dialog.setBadgeTitle(joinRsp.getBadgeName());
                    dialog.setBadgeSubtitle(joinRsp.getBadgeIcon());
                    dialog.setAvatarUrl(joinRsp.getAvatarUrl());
                    dialog.setLeftIconUrl(joinRsp.getLeftBadgeIconV2());
                    // The tag carries the current time, so several join reward dialogs never
                    // collide on one tag.
                    showDialogFragment(dialog, "FansRewardDialog" + System.currentTimeMillis());
                    HashMap map = new HashMap<>();
                    map.put("type", joinRsp.isQualified == 1 ? "qualified" : "charge");
                    map.put("from", templateType == 1 ? "game" : "show");
                    map.put("udbid", String.valueOf(anchorId));
                    map.put("discount", joinRsp.getDiscount() + "%");
                    DataTrackerManager.getInstance().onEvent("sys/pageview/fan_success", map);
                }
                long lotteryId = LivingConstant.joinLotteryId;
                if (lotteryId > 0L) {
                    lotteryViewModel.joinFansLottery(lotteryId);
                }
                String lightEvent = (String) LivingRoomManager.getInstance().getRoomTagMap().get(anchorId);
                String fanListEvent = (String) LivingRoomManager.getInstance().getUserMap().get(anchorId);
                String fanListTabEvent = (String) LivingRoomManager.getInstance().getSessionMap().get(anchorId);
                HashMap popupMap = LivingRoomManager.getInstance().getRoomIdMap();
                String showSource = "show";
                String popupEvent = (String) popupMap.get(anchorId);
                // joinFrom starts from the tracked fan-list events. The light tag overrides it,
                // and when nothing was tracked it becomes "gift". The fans-only popup overrides
                // those, and a qualified join reports "qualified". Example: a fan-list event plus
                // the "sys/pageview/fan_success" light tag gives "light".
                String joinFrom;
                if (fanListEvent != null) {
                    HashMap resultMap = new HashMap<>();
                    resultMap.put("result", "success");
                    // Each tracked event is reported once with result success, and its map is
                    // cleared so the same join is not reported twice.
                    DataTrackerManager.getInstance().onEvent(fanListEvent, resultMap.size() <= 0 ? null : resultMap);
                    LivingRoomManager.getInstance().getUserMap().clear();
                    joinFrom = "fanlist";
                } else {
                    joinFrom = null;
                }
                if (fanListTabEvent != null) {
                    HashMap resultMap = new HashMap<>();
                    resultMap.put("result", "success");
                    DataTrackerManager.getInstance().onEvent(fanListTabEvent, resultMap.size() <= 0 ? null : resultMap);
                    LivingRoomManager.getInstance().getSessionMap().clear();
                    joinFrom = "fanlist";
                }
                if (lightEvent != null) {
                    if ("sys/pageview/fan_success".equals(lightEvent)) {
                        joinFrom = "light";
                    }
                    LivingRoomManager.getInstance().getRoomTagMap().clear();
                    LivingRoomManager.getInstance().getRoomStatsMap().clear();
                } else if (fanListEvent == null && fanListTabEvent == null) {
                    DataTrackerManager.getInstance().onEvent(templateType == 1 ? "live_fan_gift_success" : "starshow_fan_gift_success", null);
                    joinFrom = "gift";
                }
                if (TextUtils.equals("usr/click/donate/fansonly_popup", popupEvent)) {
                    LivingRoomManager.getInstance().getRoomIdMap().clear();
                    joinFrom = "fansonly_popup";
                }
                HashMap joinMap = new HashMap<>();
                joinMap.put("type", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "2");
                joinMap.put("source", businessType == 1 ? "game" : showSource);
                joinMap.put("udbid", String.valueOf(anchorId));
                joinMap.put("from", joinRsp.isQualified == 1 ? "qualified" : joinFrom);
                joinMap.put("discount", joinRsp.getDiscount() + "%");
                DataTrackerManager.getInstance().onEvent("live_fan_all_join_success", joinMap);
            } else if (eventCode == 25) {
                // Code 25 handles a fan-club upgrade. It refreshes the level, shows the new-badge
                // toast, and patches the cached worn badge when the upgrade is for the same
                // anchor.
                fansViewModel.requestFansLevel(anchorId);
                TransDownFanUpgradeClubPacketRspV2 upgradeRsp = (TransDownFanUpgradeClubPacketRspV2) center.getData();
                FansLevelUpToast.showNewBadgeToast(upgradeRsp);
                if (upgradeRsp != null) {
                    FansViewModel model = fansViewModel;
                    if (model != null && model.badgeInfoList.getValue() != null
                            && ((GetBadgeInfoListRsp) fansViewModel.badgeInfoList.getValue()).wearBadgeInfo != null
                            && upgradeRsp.getAnchorId() == ((GetBadgeInfoListRsp) fansViewModel.badgeInfoList.getValue()).wearBadgeInfo.anchorId) {
                        ((GetBadgeInfoListRsp) fansViewModel.badgeInfoList.getValue()).wearBadgeInfo.level = upgradeRsp.getNowLevel();
                        MutableLiveData data = fansViewModel.badgeInfoList;
                        // Setting the same object back notifies the observers of the patched
                        // level.
                        data.setValue((GetBadgeInfoListRsp) data.getValue());
                    }
                }
                if (upgradeRsp != null) {
                    FanExpressionPaySuccessEvent event = new FanExpressionPaySuccessEvent(true, 101, true);
                    event.setAnchorId(upgradeRsp.getAnchorId());
                    LogUtil.info("LivingRoomActivity",
                            "jdoe LivingRoomActivity : onEventComing fanExpressionPaySuccessEvent 1");
                    // Only the current user's own upgrade refreshes the fan emotions, by calling
                    // the event handler directly.
                    if (upgradeRsp.getFanId() == UserMgr.getInstance().getUserId()) {
                        LogUtil.info("LivingRoomActivity",
                                "jdoe LivingRoomActivity : onEventComing fanExpressionPaySuccessEvent 2");
                        onFanExpressionPaySuccess(event);
                    }
                }
            } else if (eventCode == 81) {
                // Code 81 refreshes the gift package. It shows the upgrade award popup only to the
                // awarded fan, with the level in the tag.
                if (center.getData() instanceof FansUpgradeAwardMsg) {
                    EventBusManager.post(new GiftPackageUpdateEvent());
                    FansUpgradeAwardMsg msg = (FansUpgradeAwardMsg) center.getData();
                    if (msg.fansId == UserMgr.getInstance().getUserId()) {
                        showDialogFragment(FanUpgradeGiftRewardPopupFragment.newInstance(msg), "FanUpgradeGiftRewardPopupFragment" + msg.level);
                    }
                }
            } else if (eventCode == 55) {
                center.getData();
            } else if (3007 == eventCode) {
                // Code 3007 asks the user to recharge, using the source and type from the event.
                showRechargeDialog((FromTypeEvent) center.getData());
            } else if (eventCode == 65) {
                // Code 65 opens the follow dialog after 800 ms. It is treated as an offline follow
                // prompt.
                postDelayed(() -> showFollowDialogFromEvent(), 800L);
            } else if (eventCode == 1059) {
                // Code 1059 carries a chat mode. 305 shows description 1 and 308 shows description
                // 3, matching the current orientation.
                int chatMode = (Integer) center.getData();
                if (chatMode == 305) {
                    ChatModeDescriptionDialog.newInstance(1, isLandscape).show(getSupportFragmentManager(), ChatModeDescriptionDialog.TAG);
                } else if (chatMode == 308) {
                    ChatModeDescriptionDialog.newInstance(3, isLandscape).show(getSupportFragmentManager(), ChatModeDescriptionDialog.TAG);
                }
            } else if (eventCode != 1061 && eventCode != 1076) {
                if (eventCode == 73) {
                    // Code 73 shows the level-up popup only when it is addressed to the current
                    // user.
                    if (center.getData() instanceof FansLevelUpPopup) {
                        FansLevelUpPopup popup = (FansLevelUpPopup) center.getData();
                        if (popup.udbUserId == UserMgr.getInstance().getUserId()) {
                            showDialogFragment(FanUpgradePopupFragment.newInstance(popup), "FanUpgradePopupFragment");
                        }
                    }
                } else {
                    if (eventCode == 3016) {
                        if (center.getData() instanceof UserRecordSwitchChange) {
                            UserRecordSwitchChange change = (UserRecordSwitchChange) center.getData();
                            // Code 3016 applies only to this room's record switch, and only while
                            // the window exists.
                            if (change.roomId == roomId && getWindow() != null && !CommonViewUtil.isActivityInvalid(this)) {
                                setScreenRecordEnabled(change.userRecordSwitch == 1);
                            }
                        }
                    } else if (eventCode == 3014) {
                        if (center.getData() instanceof RewardGiftInfo) {
                            fansViewModel.requestFanEmotions(anchorId, roomId, businessType);
                        }
                    } else if (eventCode == 3009) {
                        if (center.getData() instanceof UserLevelUpdateNotice) {
                            UserLevelUpdateNotice notice = (UserLevelUpdateNotice) center.getData();
                            // Code 3009 applies only to the current user with a positive level.
                            // The reward dialog follows the toast by two seconds when reward JSON
                            // is present.
                            if (notice.getLUid() == UserMgr.getInstance().getUserId() && notice.getILevel() > 0) {
                                FansLevelUpToast.showUserLevelToast(notice);
                                if (CommonUtil.isNotEmpty(notice.getSRewardJson())) {
                                    postDelayed(() -> showUserLevelRewardDialog(notice), 2000L);
                                }
                                fansViewModel.requestFanEmotions(anchorId, roomId, businessType);
                            }
                        }
                    } else if (eventCode == 1) {
                        // Code 1 pulls the stream and resubscribes only when a user is now logged
                        // in. The anchor check-in query runs in either case.
                        if (UserMgr.getInstance().isLogin()) {
                            rePullStreamAfterLoginChange();
                            resubscribeRoomMessage();
                        }
                        requestAnchorCheckIn(false);
                    } else if (center instanceof AnonymityLoginEvent) {
                        rePullStreamAfterLoginChange();
                        resubscribeRoomMessage();
                    } else if (eventCode == 11001 && center.getData() instanceof UserBlockNotify) {
                        roomInfoViewModel.standbyLiveData.setValue((UserBlockNotify) center.getData());
                    } else if (eventCode == 82) {
                        // Code 82 opens the gift wall for the current anchor in a bottom web
                        // panel.
                        String url = new JsUrlBuilder().startUrl(huya.com.libcommon.utils.Constant.GIFT_WALL_URL)
                                .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId())).append("from_", "live_sendgift")
                                .build();
                        LivingWebViewDialogManager.getInstance().showBottomWebView(getSupportFragmentManager(), url, "bottom_of_gift_wall_tag");
                    } else if (eventCode == 84 && center.getData() instanceof LivingH5DialogEvent) {
                        LivingWebViewDialogManager.getInstance()
                                .showTransparentWebView(getSupportFragmentManager(), ((LivingH5DialogEvent) center.getData()).getUrl(),
                                        ((LivingH5DialogEvent) center.getData()).getTag(), true);
                    }
                }
            } else {
                // Codes 1061 and 1076 carry system chat notices. When their images are cached they
                // are posted at once. Otherwise a SystemNoticeReadyTask prepares them
                // asynchronously, with images at 16 dp. 1076 is used only when the AB switch is on
                // and is sent as a room message.
                PushRichTextUtil.pendingCount++;
                SystemChatMessageNotice notice = (SystemChatMessageNotice) center.getData();
                if (eventCode == 1061) {
                    if (PushRichTextUtil.getInstance().hasCachedImages(notice.tSystemMessage)) {
                        PushRichTextUtil.getInstance().postSystemNoticeChatEvent(notice);
                    } else {
                        PushRichTextUtil.getInstance().runTaskAsync(new SystemNoticeReadyTask(notice, DensityUtil.dip2px(this, 16.0F)));
                    }
                } else {
                    if (!ABTestManager.getInstance().isShowNewSystemChatEnabled()) {
                        return;
                    }
                    if (PushRichTextUtil.getInstance().hasCachedImages(notice.tSystemMessage)) {
                        PushRichTextUtil.getInstance().postSystemNoticeChatEventSafe(notice);
                    } else {
                        SystemNoticeReadyTask task = new SystemNoticeReadyTask(notice, DensityUtil.dip2px(this, 16.0F));
                        task.setSendAsRoomMessage(true);
                        PushRichTextUtil.getInstance().runTaskAsync(task);
                    }
                }
            }
        }
    }

    public void showFollowDialog(boolean fromEvent) {
        // The property is unboxed, so a null follow state would fail here. An already followed
        // anchor returns without a dialog.
        boolean hasFollow = (Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue();
        LogUtil.debug("LivingRoomActivity", "jdoe LivingRoomActivity : showFollowDialog 1 mHasFollow : " + hasFollow);
        if (CommonViewUtil.isActivityInvalid(this)) {
            LogUtil.debug("LivingRoomActivity", "jdoe LivingRoomActivity : showFollowDialog 2");
            return;
        }
        if (hasFollow) {
            LogUtil.debug("LivingRoomActivity", "jdoe LivingRoomActivity : showFollowDialog mHasFollow : " + hasFollow);
            return;
        }
        // Outside full screen a single FollowFragmentDialog is shown, checked by tag. In full
        // screen a FollowLandEvent is posted instead.
        if (!(Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue()) {
            if (findFragmentByTag2("FollowFragmentDialog") != null) {
                return;
            }
            FollowFragmentDialog dialog = FollowFragmentDialog.newInstance();
            dialog.setOffline(fromEvent);
            showDialogFragment(dialog, "FollowFragmentDialog");
        } else {
            EventBusManager.post(new FollowLandEvent(true));
        }
    }

    @Override
    protected void onNetworkStateChanged(int netType) {}

    public void tryShowPushRecommendRoomDialog(LiveRoomView view, int recommendType) {
        // The source is normalised. An offline room becomes "off_line". "manager_notify", "push"
        // and "notification" are kept. Anything else becomes "list". Example: a page source of
        // "home" becomes "list".
        String source = LivingRoomManager.getInstance().getPageSource();
        if (LivingRoomManager.getInstance().isOfflineRoom()) {
            source = "off_line";
        } else if (!"manager_notify".equals(source) && !"push".equals(source) && !"notification".equals(source)) {
            source = "list";
        }
        // Offline template 2 rooms show the dialog after 500 ms, replacing any pending one. A
        // type-6 stream notice in that window removes it.
        if ("off_line".equals(source) && templateType == 2) {
            PushRecommendShowRunnable runnable = this.pushRecommendShowRunnable;
            if (runnable != null) {
                removeRunnable(runnable);
            }
            postDelayed(this.pushRecommendShowRunnable = new PushRecommendShowRunnable(view, recommendType, "off_line"), 500L);
        } else {
            showPushRecommendRoomDialog(view, recommendType, source);
        }
    }

    @Override
    protected void onNetworkAvailable() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bgChangeNotify(UserRoomBackgroundInfoChangeNotify notify) {
        // Only a notice for this room and anchor replaces the background, wrapped as a
        // GetRoomBackgroundRsp so the same observers handle it.
        if (notify != null && notify.lRoomID == roomId && notify.lAnchorUID == anchorId) {
            GetRoomBackgroundRsp rsp = new GetRoomBackgroundRsp();
            rsp.tRoomBackground = notify.tRoomBackground;
            roomBackgroundViewModel.getBackgroundInfo().setValue(rsp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void boxEvent(BoxInfoEvent event) {
        LogUtil.info("LivingRoomActivity", "DailyRewardFragmentDialog boxInfoEvent for activity " + event);
        if (event != null && event.getBoxTaskUserInfo() != null) {
            BoxTaskUserInfo boxTaskUserInfo = event.getBoxTaskUserInfo();
            // Type 1 updates the box bonus at its position in the daily reward view model.
            if (boxTaskUserInfo.iType == 1) {
                ViewModelProviders.of(this).get(DailyRewardViewModel.class).updateBoxBonus(boxTaskUserInfo.iPos, boxTaskUserInfo);
            }
            // The reported amount includes the bonus items. Example: iItemCount 5 plus a bonus of
            // 3 reports "8".
            int itemCount = boxTaskUserInfo.iItemCount;
            BoxTaskBonusUserInfo bonus = boxTaskUserInfo.tBonus;
            if (bonus != null) {
                itemCount += bonus.iItemCount;
            }
            StringBuilder builder = new StringBuilder()
                    .append("DailyRewardFragmentDialog event for activity iItemCount: ")
                    .append(boxTaskUserInfo.iItemCount).append(", other: ");
            BoxTaskBonusUserInfo logBonus = boxTaskUserInfo.tBonus;
            LogUtil.info("LivingRoomActivity",
                    builder.append(logBonus != null ? (Object) Integer.valueOf(logBonus.iItemCount) : "null")
                            .append(", type").append(boxTaskUserInfo.iType).append(", iStat:").append(boxTaskUserInfo.iStat)
                            .toString());
            int itemType = boxTaskUserInfo.iItemType;
            int backpackGiftId = boxTaskUserInfo.iBackpackGiftId;
            BoxTaskBonusUserInfo surpriseBonus;
            boolean surpriseBox;
            // Type 4 with a bonus is a surprise box. Its item type and gift come from the bonus,
            // and only surprise boxes show a toast.
            if (boxTaskUserInfo.iType == 4 && (surpriseBonus = boxTaskUserInfo.tBonus) != null) {
                itemType = surpriseBonus.iItemType;
                backpackGiftId = surpriseBonus.iBackpackGiftId;
                LogUtil.info("LivingRoomActivity",
                        "DailyRewardFragmentDialog event for activity special boxType: " + itemType + ", giftId: "
                                + backpackGiftId + ", iStat:" + boxTaskUserInfo.iStat);
                surpriseBox = true;
            } else {
                surpriseBox = false;
            }
            String rewardType;
            if (itemType == TreasureImageView.TYPE_COINS) {
                LogUtil.info("LivingRoomActivity", "DailyRewardFragmentDialog event 1 for activity");
                if (surpriseBox) {
                    ToastUtil.showLongText(CommonExtensionsKt.formatSafely(getResources()
                                    .getString(R.string.adsguide_text),
                            getResources().getString(R.string.account_unit_coin), itemCount));
                }
                rewardType = "coin";
            } else if (itemType == TreasureImageView.TYPE_GIFT) {
                GiftItem item = GiftDataListManager.getInstance().getGiftItem(backpackGiftId);
                if (item != null) {
                    LogUtil.info("LivingRoomActivity",
                            "DailyRewardFragmentDialog event 2 for activity giftId: " + backpackGiftId);
                    if (surpriseBox) {
                        ToastUtil.showLongText(CommonExtensionsKt.formatSafely(getResources()
                                .getString(R.string.adsguide_text), item.sGiftName, itemCount));
                    }
                } else {
                    LogUtil.info("LivingRoomActivity",
                            "DailyRewardFragmentDialog event 3 for activity giftId + " + backpackGiftId);
                    if (surpriseBox) {
                        ToastUtil.showLongText(CommonExtensionsKt.formatSafely(getResources()
                                .getString(R.string.adsguide_text), "Gift", itemCount));
                    }
                }
                rewardType = "luckyclover";
            } else {
                rewardType = "coin";
            }
            int boxId = boxTaskUserInfo.iBoxId;
            // Box ids 1, 2, 3, 4 and 6 report themselves. Any other id reports "surprisebox" for
            // type 4 and "unknow" otherwise.
            String boxFrom = boxId == 1 ? "1"
                    : boxId == 2 ? "2"
                    : boxId == 3 ? "3"
                    : boxId == 4 ? "4" : boxId == 6 ? "6" : boxTaskUserInfo.iType == 4 ? "surprisebox" : "unknow";
            // Template 1 rooms report their orientation, and every other template reports "show".
            String status = templateType == 1 ? isLandscape ? "horizontal" : "vertical" : "show";
            HashMap map = new HashMap<>();
            map.put("from", boxFrom);
            map.put("status", status);
            map.put("type", rewardType);
            map.put("amount", String.valueOf(itemCount));
            DataTrackerManager.getInstance().onEvent("sys/usr/rewards", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void customGiftInfoUpdate(CustomizeGiftNotice notice) {
        // Only notices with gift info and source 2 trigger a reload, delayed by a random 0 to 4999
        // ms.
        if (notice.tGiftInfo != null && notice.iFromSource == 2) {
            postDelayed(() -> refreshCustomGifts(), new Random().nextInt(5000));
        }
    }

    /**
     * An exception from dispatch is logged and reported as not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any lift of a finger hides the music touch layout before the event is dispatched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            MusicManager.getInstance().hideTouchLayout();
        }
        boolean dispatched;
        try {
            dispatched = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            LogUtil.error("LivingRoomActivity", "dispatchTouchEvent error , e=" + e);
            dispatched = false;
        }
        return dispatched;
    }

    public void showFansClubDialog() {
        showFansClubDialogFrom(0);
    }

    @Override
    public void finish() {
        LogUtil.info("LivingRoomActivity", "finish-call");
        AccountReport.INSTANCE.setInLivingRoom(false);
        // A killed activity, or one that never got an anchor, skips the room cleanup and just
        // finishes. Otherwise room flags and the auto-push room are reset. The daily countdown
        // time is kept only if a floating window will keep playing.
        if (!killed && anchorId != 0L) {
            reportHomeEnter();
            LivingRoomManager.getInstance().setShowDailyReward(false);
            ViewModelProviders.of(this).get(DailyRewardViewModel.class).stopCountDown();
            if (!isNeedShowFloatWindow()) {
                DailyRewardViewModel.setLastCountDownTime(0L);
            }
            LivingAutoPushManager.INSTANCE.onRoomChanged(0L);
            LivingConstant.isFirstGiftShown = false;
            LivingConstant.isFirstChatShown = false;
            LivingRoomManager.getInstance().setJumpGoldGame(-1);
            super.finish();
            return;
        }
        super.finish();
    }

    public void showFansClubDialogFrom(int tab) {
        if (!isFinishing()) {
            HashMap map = new HashMap<>();
            boolean isGame = businessType == 1;
            // The login check uses request 4009. onActivityResult reopens this dialog when that
            // login succeeds.
            boolean loggedIn = LivingRoomUtil.checkLogin(this, "live_gift", isGame, 4009);
            String notWear = "2";
            if (loggedIn) {
                showDialogFragment(JoinFansGroupDialog.newInstance(tab), "JoinFansGroupDialog");
                map.put("login", "1");
            } else {
                map.put("login", "2");
            }
            String roomKind = isGame ? "game" : "show";
            // The tracking type is 1 for a user wearing a badge and 2 otherwise. The login value
            // is 1 or 2 by whether the dialog opened.
            map.put("type", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : notWear);
            map.put("from", roomKind);
            map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
            DataTrackerManager.getInstance().onEvent("live_fan_click", map);
        }
    }

    void onStoragePermissionGranted() {
        postDelayed(() -> restartScreenShotListen(), 500L);
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    public void refreshPayChat() {
        // The request uses roomBean as it is now, which may be null before the first room info.
        if (!isDestroyed() && !isFinishing()) {
            ExpensivePayChatViewModel viewModel = this.expensivePayChatViewModel;
            if (viewModel != null) {
                viewModel.getPayChatInfo(roomBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToPanel(LivingJumpToPanel panel) {
        if (!CommonViewUtil.isActivityInvalid(this) && panel != null) {
            // Stores the requested panel in LivingRoomManager, where handleJumpGoldGame reads it,
            // then runs it at once.
            LivingRoomManager.getInstance().setJumpGoldGame(panel.getJumpGold());
            handleJumpGoldGame();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are ignored while finishing or invalid. -1 is Activity.RESULT_OK.
        if (!isFinishing() && !CommonViewUtil.isActivityInvalid(this)) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (intent != null) {
                LoginUtil.handleActivityResult(requestCode, resultCode, intent);
                if ("login_finish".equals(intent.getStringExtra("from"))) {
                    // After a successful login with a room shown, 4009, 4010 and 4011 reopen the
                    // fan dialogs. Any other code refreshes fan club info. Game rooms then request
                    // vote info, and fan data and the view timer restart.
                    if (resultCode == -1 && roomBean != null) {
                        if (requestCode == 4009) {
                            showFansClubDialog();
                        } else if (requestCode == 4010) {
                            NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class).post(Boolean.TRUE);
                        } else if (requestCode == 4011) {
                            NiMoMessageBus.getInstance().with("messagebus_fans_enter_horization_group_dialog", Boolean.class)
                                    .post(Boolean.TRUE);
                        } else {
                            fansViewModel.requestFanClubInfo(anchorId, -1);
                        }
                        boolean isGame;
                        if (businessType == 1) {
                            EventBusManager.post(new RequestVoteInfoEvent(1018, roomId));
                            isGame = true;
                        } else {
                            isGame = false;
                        }
                        fansViewModel.requestBadgeInfoList(anchorId);
                        fansViewModel.requestFanEmotions(anchorId, roomId, isGame ? 1 : 2);
                        fansViewModel.requestUserFansInfo();
                        LivingViewDataManager.getInstance().startViewTimer();
                    }
                    // A change_land extra returns the room to full screen after login.
                    if (intent.getBooleanExtra("change_land", false)) {
                        FullScreenBean bean = new FullScreenBean(true, true, false);
                        EventBusManager.post(new FullScreenEvent(1001, bean));
                    }
                }
            }
            if (requestCode == 4016 && resultCode == -1) {
                LogUtil.info("LivingRoomActivity", "REQUEST_CODE_FOLLOW_LIVING_SHOW_ANCHOR_OFFINE=>call");
                NiMoMessageBus.getInstance().with("show_follow_living_show_anchor_offine", Integer.class).setValue(5);
            } else if (requestCode == 4001 && resultCode == -1) {
                Commons.UserInfo info = AppProvider.getUserInfo();
                if ((info == null || !info.isLogin()) && UserMgr.getInstance().isLogin()) {
                    LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : doFollowAnchor 1");
                }
                // After a login for request 4001 the anchor is followed. A 16004 response code
                // posts 1 on show_login_status_change.
                if (info != null && info.isLogin()) {
                    LivingRoomUtil.followAnchor(anchorId, roomId, LivingRoomUtil.ContentType.LIVE, LivingRoomManager.getInstance().getNormalizedPageTag(),
                            new Consumer<FollowResult>() {
                                @Override
                                public void accept(FollowResult result) {
                                    if (!result.isSuccess() && result.getResponseCode() == 16004) {
                                        LogUtil.info("LivingRoomActivity",
                                                "onActivityResult-->\u91cd\u590d\u5173\u6ce8 REQUEST_CODE_FOLLOW_chat");
                                        NiMoMessageBus.getInstance().with("show_login_status_change", Integer.class).setValue(1);
                                    }
                                }
                            });
                }
            } else if (requestCode == 4003 && resultCode == -1) {
                HashMap map = new HashMap<>();
                map.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
                DataTrackerManager.getInstance().onEvent("sys/receive/login_success", map);
                EventBusManager.post(new RewardToShowDailyDialogEvent());
            } else if (requestCode == 4025 && resultCode == -1) {
                EventBusManager.post(new UserLoginToClipEvent());
            } else if (requestCode == 9001) {
                LogUtil.debugFormat("dq-share", "REQUEST_CODE_SHARE=%s", intent);
            } else if (requestCode == 2040 && UserMgr.getInstance().isLogin()) {
                doNewUserCheckIn();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While throwing is enabled and a callback is registered, the back press goes to the
        // dispatcher and nothing else runs.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            GiftThrowViewModel viewModel = this.giftThrowViewModel;
            if (viewModel != null && Boolean.TRUE.equals(viewModel.getThrowEnabled().getValue())) {
                LogUtil.info("LivingRoomActivity", "LivingRoomActivity : onBackPressed 1");
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
        LogUtil.info("LivingRoomActivity", "LivingRoomActivity : onBackPressed 2");
        boolean isShowRoom = businessType == 2;
        // The order matters. Full screen goes to the base class. A visible subscribe tip is
        // hidden. A show room with the close flag and AB switch set opens its close panel once.
        // Only then is exit possible, unless exit is blocked or the exit-recommend dialog takes
        // the press.
        if ((Boolean) LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue()) {
            super.onBackPressed();
        } else if (LivingRoomManager.getInstance().isSubscribeTipShowing()) {
            EventBusManager.post(new HideSubcribeTipEvent());
        } else {
            if (isShowRoom) {
                NiMoLivingRoomInfoViewModel model = roomInfoViewModel;
                if (model != null) {
                    Boolean show = Boolean.TRUE;
                    if (show.equals(model.showRoomClose.getValue()) && ABTestManager.getInstance().isShowRoomCloseEnabled()) {
                        roomInfoViewModel.showRoomClose.setValue(Boolean.FALSE);
                        NiMoMessageBus.getInstance().with("messagebus_show_room_close", Boolean.class).setValue(show);
                        return;
                    }
                }
            }
            if (!LivingRoomManager.getInstance().isExitBlocked()
                    && !ExitRecommendUtil.getInstance().showExitRecommendDialog(this, (Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue())) {
                super.onBackPressed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCenterToastEvent(CenterToastEvent event) {
        // Events without data are ignored. The data is expected to be a ToastInfo.
        if (event != null && event.getData() != null) {
            LogUtil.info("LivingRoomActivity", "onCenterToastEvent");
            ToastInfo info = (ToastInfo) event.getData();
            LivingRoomUtil.showCenterToast(this, info.showMsg, info.showTime);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A killed activity still lets the base class handle the change but skips the rest.
        if (killed) {
            return;
        }
        EventBusManager.post(new ConfigurationChangeEvent(configuration));
        // The saved language is applied again, because a configuration change can reset the app
        // locale.
        LanguageUtil.applyLanguage(CommonApplication.getContext(), LanguageUtil.getSavedLcid());
        // The screenshot share dialog is dismissed on rotation rather than left in the old layout.
        Fragment fragment = findFragmentByTag2("ShareScreenShotDialog");
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
        isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LivingRoomManager.getInstance().setLandscape(isLandscape);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // checkAppInitialized runs before super.onCreate. killed from the base class then
        // skips all room setup.
        LogUtil.info("LivingRoomActivity", "timeRecord LivingRoomActivity onCreate:" + System.currentTimeMillis());
        AppUtil.INSTANCE.checkAppInitialized(this);
        super.onCreate(bundle);
        if (killed) {
            return;
        }
        AccountReport.INSTANCE.setInLivingRoom(true);
        ThirdLoginUtil.getInstance().init(this, 2);
        // The exit flag is reset for this entry. The live status starts as unknown until the
        // stream reports one.
        LivingRoomManager.getInstance().setExitingRoom(false);
        // Keeps the screen awake while watching.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        touchDecorView();
        LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.UN_KNOWN);
        // The controller is created and started once per activity instance and released in
        // onDestroy.
        if (guardianController == null) {
            (guardianController = new GuardianController(this)).startObserving();
        }
        LiveFeatureSdk.INSTANCE.resetLiveData();
        // When the shared-element enter animation ends, EventCenter code 1091 is posted.
        getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                LogUtil.debug("LivingRoomActivity", "SharedElementEnter onTransitionEnd");
                EventBusManager.post(new EventCenter<>(1091));
            }

            @Override
            public void onTransitionCancel(Transition transition) {}

            @Override
            public void onTransitionPause(Transition transition) {}

            @Override
            public void onTransitionResume(Transition transition) {}

            @Override
            public void onTransitionStart(Transition transition) {}
        });
    }

    @Override
    protected void onDestroy() {
        // Reset before super and before the killed check, so it runs even for a killed activity.
        Constant.isRoomFragmentLoaded = false;
        super.onDestroy();
        if (killed) {
            return;
        }
        // Each reference is disposed and nulled, so a second onDestroy pass would not dispose it
        // again.
        Disposable maskDisposable = this.punishmentMaskDisposable;
        if (maskDisposable != null) {
            maskDisposable.dispose();
            this.punishmentMaskDisposable = null;
        }
        Disposable muteDisposable = this.punishmentMuteDisposable;
        if (muteDisposable != null) {
            muteDisposable.dispose();
            this.punishmentMuteDisposable = null;
        }
        GuardianController controller = this.guardianController;
        if (controller != null) {
            controller.release();
        }
        Disposable checkInDisposable = this.newUserCheckInDisposable;
        if (checkInDisposable != null) {
            checkInDisposable.dispose();
            this.newUserCheckInDisposable = null;
        }
        // The guide states and web-dialog tags are process-wide, so they are reset for the next
        // room.
        LivingUtils.setEnterGuideState(0);
        LivingUtils.setChatGuideState(0);
        LivingWebViewDialogManager.getInstance().clearDialogTags();
        LivingRoomManager.getInstance().setOpenRewardDialog(false);
        LiveFeatureSdk.INSTANCE.release();
        VideoAntiTimeTracker.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFanExpressionPaySuccess(FanExpressionPaySuccessEvent event) {
        // Non-VIP events always refresh emotions for the current room. VIP events with count 101
        // must match the anchor, and other VIP events must match the room id through
        // getExpressionId. Example: count 101 from another anchor returns early.
        if (!CommonViewUtil.isActivityInvalid(this) && fansViewModel != null && roomBean != null && event != null) {
            if (!event.isVip()) {
                FansViewModel model = fansViewModel;
                long roomAnchorId = roomBean.getAnchorId();
                RoomBean bean = roomBean;
                model.requestFanEmotions(roomAnchorId, bean.id, bean.getBusinessType());
                LogUtil.info("LivingRoomActivity",
                        "jdoe LivingRoomActivity : onFanExpressionPaySuccess code : " + event.getCount());
            } else {
                if (event.getCount() == 101) {
                    if (roomBean.anchorId != event.getAnchorId()) {
                        return;
                    }
                } else if (roomBean.getId() != event.getExpressionId()) {
                    return;
                }
                FansViewModel model = fansViewModel;
                long roomAnchorId = roomBean.getAnchorId();
                RoomBean bean = roomBean;
                model.requestFanEmotions(roomAnchorId, bean.id, bean.getBusinessType());
                LogUtil.info("LivingRoomActivity",
                        "jdoe LivingRoomActivity : onEmotionGroupUnLock room id : " + roomBean.getId() + "     code : "
                                + event.getCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        // Type 6 removes both a pending delayed recommend and a shown recommend dialog.
        if (notice != null && notice.getType() == 6) {
            PushRecommendShowRunnable runnable = this.pushRecommendShowRunnable;
            if (runnable != null) {
                removeRunnable(runnable);
            }
            removeFragment("PushRecommendRoomDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(LoginSuccessEvent event) {
        if (!CommonViewUtil.isActivityInvalid(this)) {
            // After login the box gift, black-white list, incentive state, subscribe relation and
            // daily reward are reloaded. Data that needs a room is reloaded only when roomBean
            // exists.
            ViewModelProviders.of(this).get(BoxGiftViewModel.class).queryBoxGift(roomId);
            ViewModelProviders.of(this).get(BoxGiftViewModel.class).checkBlackWhiteList();
            ViewModelProviders.of(this).get(RechargeIncentiveViewModel.class).getHelper().reloadState();
            if (roomBean != null) {
                ViewModelProviders.of(this).get(RechargeOneDiamondViewModel.class)
                        .fetchOneDiamondActivityInfo(anchorId, LanguageUtil.getLcid(), (int) roomBean.getRoomType());
                ViewModelProviders.of(this).get(ExpensivePayChatViewModel.class).getPayChatInfo(roomBean);
                GiftDataListManager.getInstance().loadGiftList(roomBean);
            }
            BlackCardManager.Companion.getInstance().requestSubscribeRelation();
            LivingRoomManager.getInstance().setAnonymousLogin(false);
            GiftSdk.onLoginSuccessEvent();
            requestDailyReward();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityTransitionUtil.INSTANCE.rememberSharedElement(null);
        new StringBuilder().append("activity onNewIntent intentNull=").append(intent == null).append(" shortPlayFlag=")
                .append(intent != null && intent.getBooleanExtra("SHORT_PLAY_FROM_FLAG", false)).append(" dramaId=")
                .append(intent != null ? intent.getStringExtra("SHORT_PLAY_DRAMA_ID") : "").append(" roomId=")
                .append(intent != null ? intent.getLongExtra("roomId", 0L) : 0L).append(" anchorId=")
                .append(intent != null ? intent.getLongExtra("anchorId", 0L) : 0L);
        // setIntent makes getIntent return the new intent, so refreshRoom parses the new extras.
        setIntent(intent);
        refreshRoom(getIntent().getExtras());
        // Panels and web dialogs from the previous room are closed, and full screen is left.
        dismissOperationActivityFragment();
        LivingWebViewDialogManager.getInstance().hideAllDialogFragments(getSupportFragmentManager());
        LivingRoomManager.getInstance().setWebPanelOpen(false);
        FullScreenBean bean = new FullScreenBean(false, true, false);
        EventBusManager.post(new FullScreenEvent(1001, bean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenActivityPositionEvent(OpenActivityPositionEvent event) {
        LogUtil.info("LivingRoomActivity", "onOpenActivityPositionEvent. Original url:" + event.getActivityUrl());
        // Jump type 1 opens the URL in the web browser page and 2 in a transparent web panel. Any
        // other type shows the interactive-play sheet, but only when the event has a list.
        if (event.getJumpType() == 1) {
            WebBrowserActivity.start(this, H5InfoUtil.buildH5Url(event.getActivityUrl(), roomBean, 1), event.getTitle());
        } else if (event.getJumpType() == 2) {
            String url = H5InfoUtil.buildH5Url(event.getActivityUrl(), roomBean, 1);
            LivingWebViewDialogManager.getInstance().showTransparentWebView(getSupportFragmentManager(), url, "bottom_of_more_function_tag", true);
        } else if (event.getDataList() != null) {
            LivingInteractivePlayFragment.Companion.newInstance((ArrayList<ActivityPosition>) event.getDataList(), event.getPosition())
                    .show(getSupportFragmentManager(), "interactive_play");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        long currentTimeMillis = System.currentTimeMillis();
        // Adds this visible span in milliseconds. reportWatchTime reads the total when room data
        // is cleared.
        watchDuration = watchDuration + currentTimeMillis - resumeTime;
        if (ScoreUtils.isInstalledWithinOneDay()) {
            int currentTemplate = this.templateType;
            // Within a day of install, game rooms and show rooms keep separate watch-time totals.
            // Once a total reaches 600000 ms (ten minutes) the events are tracked and the total is
            // no longer stored. Example: 540000 stored plus a 90000 ms session reaches 630000 and
            // tracks.
            if (currentTemplate != 2 && currentTemplate != 3) {
                long total = SharedPreferenceManager.getLong("home_preference", "first_date_watch_living_time", 0L) + (currentTimeMillis - resumeTime);
                if (total >= 600000L) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fb_success", 1);
                    DataTrackerManager.getInstance().trackBundle("fb_mobile_tutorial_completion", bundle);
                    DataTrackerManager.getInstance().trackAll("market_first_day_watch_ten_mins", null);
                } else {
                    SharedPreferenceManager.putLong("home_preference", "first_date_watch_living_time", total);
                }
            } else {
                long total = SharedPreferenceManager.getLong("home_preference", "first_date_watch_livingshow_time", 0L) + (currentTimeMillis - resumeTime);
                if (total >= 600000L) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fb_success", 1);
                    DataTrackerManager.getInstance().trackBundle("fb_mobile_tutorial_completion", bundle);
                    DataTrackerManager.getInstance().trackAll("watch_10_min_liveshow", null);
                } else {
                    SharedPreferenceManager.putLong("home_preference", "first_date_watch_livingshow_time", total);
                }
            }
        }
        // Room-wide teardown runs here rather than in onDestroy, so it happens as soon as the room
        // is left.
        if (isFinishing()) {
            ActivityTransitionUtil.INSTANCE.rememberSharedElement(null);
            // Behind an AB switch, the view models are cleared early. A failure there is only
            // printed.
            if (ABTestManager.getInstance().isClearViewModelQuickEnabled()) {
                try {
                    getViewModelStore().clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
            clearRoomData();
            releaseListeners();
            hideWindowIfForceExit();
            LivingAutoPushManager.INSTANCE.setAutoPushEnabled(false);
            // The room subscription is kept only when LivingRoomManager asks to keep it.
            if (!LivingRoomManager.getInstance().isKeepMessageSubscription()) {
                LogUtil.info("LivingRoomActivity", "onPause finishing -- unSubscribeMessage");
                WsSubscriber.getInstance().cancelRoomSubscribe(roomBean);
            }
        }
        Watch7dayTimer timer = watch7dayTimer;
        if (timer != null) {
            timer.stopPolling();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunishmentEvent(PunishmentEvent event) {
        // A mute notice for the punishment manager's current room sets the ban flag, then starts
        // or cancels the ban countdown. A mask notice with positive seconds and scale sets the
        // mute flag to the scale and starts its countdown. Otherwise the mute flag and countdown
        // are zeroed.
        boolean isMute = event.getData() instanceof AuditPunishMuteNotice;
        Integer zero = 0;
        if (isMute) {
            AuditPunishMuteNotice notice = (AuditPunishMuteNotice) event.getData();
            long noticeRoomId = notice.roomId;
            LivingPunishmentManager.Companion punishmentManager = LivingPunishmentManager.Companion;
            if (noticeRoomId == punishmentManager.getInstance().getCurrentId()) {
                LogUtil.info("LivingRoomActivity", "onPunishmentEvent mute:" + notice.muteSeconds);
                punishmentManager.getInstance().getBanFlag().setPropertiesValue(Boolean.valueOf(notice.mute == 1L), true);
                if (notice.muteSeconds > 0) {
                    punishmentManager.getInstance().startBanCountdown(notice.muteSeconds);
                } else {
                    punishmentManager.getInstance().cancelBanTimer();
                    punishmentManager.getInstance().getBanCountdown().setPropertiesValue(zero, true);
                }
            }
        } else if (event.getData() instanceof AuditPunishMaskNotice) {
            AuditPunishMaskNotice notice = (AuditPunishMaskNotice) event.getData();
            long noticeRoomId = notice.roomId;
            LivingPunishmentManager.Companion punishmentManager = LivingPunishmentManager.Companion;
            if (noticeRoomId == punishmentManager.getInstance().getCurrentId()) {
                LogUtil.info("LivingRoomActivity", "onPunishmentEvent mask:" + notice.getScale());
                if (notice.maskSeconds > 0 && notice.getScale() > 0.0) {
                    punishmentManager.getInstance().getMuteFlag().setPropertiesValue(Integer.valueOf((int) notice.getScale()), true);
                    punishmentManager.getInstance().getMuteCountdown().setPropertiesValue(Integer.valueOf(notice.maskSeconds), true);
                    punishmentManager.getInstance().startMuteCountdown(notice.maskSeconds);
                } else {
                    punishmentManager.getInstance().getMuteFlag().setPropertiesValue(zero, true);
                    punishmentManager.getInstance().getMuteCountdown().setPropertiesValue(zero, true);
                    punishmentManager.getInstance().cancelMuteTimer();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResumed and resumeTime are set before anything else reads them. The watch-time view
        // model gets the same timestamp.
        isResumed = true;
        resumeTime = System.currentTimeMillis();
        ViewModelProviders.of(this).get(WatchTimeViewModel.class).setWatchTime(resumeTime);
        if (UserMgr.getInstance().isLogin()) {
            BalanceManager.getInstance().loadBalance();
        }
        postRunnable(() -> startWatch7dayTimer());
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Uses the same keys onRestoreExtras reads back. LivingRoomUtil also stores the room,
        // anchor and template.
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putInt("templateType", templateType);
        bundle.putInt("businessType", businessType);
        bundle.putLong("room_type_list", roomTypeList);
        LivingRoomUtil.saveRoomState(roomId, anchorId, templateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(LivingShareEvent event) {
        // Only the LivingRoomActivity on top of the stack handles the share. It also subscribes to
        // the share push topic.
        if (!CommonViewUtil.isActivityInvalid(this) && event != null && event.getData() != null
                && BaseAppManager.getInstance().getTopActivity() instanceof LivingRoomActivity) {
            event.getEventCode();
            LivingShareEvent.ShareEventData data = (LivingShareEvent.ShareEventData) event.getData();
            TopicSubscribe.getInstance().subscribe("android_push_theme_share");
            HashMap map = new HashMap<>();
            map.put("screen", data.isFullScreen() ? "full" : "non_full");
            int roomKind = data.getRoomKind();
            // Room kind 1 is reported as game and 2 as starshow. Other kinds omit the liveroom
            // value.
            if (roomKind == 1) {
                map.put("liveroom", "game");
            } else if (roomKind == 2) {
                map.put("liveroom", "starshow");
            }
            DataTrackerManager.getInstance().onEvent("live_share_click", map);
            showShareDialog(data, roomKind);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onShowLivingFansClubDialogEvent(ShowLivingFansClubDialogEvent event) {
        showFansClubDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNickEditDialog(ShowNickEditDialogEvent event) {
        LogUtil.info("LivingRoomActivity", "onShowNickEditDialog");
        if (!CommonViewUtil.isActivityInvalid(this)) {
            RegisterNickEditDialog.Companion.newInstance(event.isThird()).show(getSupportFragmentManager(), "RegisterNickEditDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPhotoEvent(ShowPhotoEvent event) {
        // The single photo URL is opened as a one-item album starting at position 0.
        ArrayList<String> list = new ArrayList<>();
        list.add(event.getUrl());
        Intent intent = new Intent(this, PersonalDynamicImageAlbumActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("nowPosition", 0);
        bundle.putBoolean("is_uri", true);
        bundle.putStringArrayList("picture_list", list);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVideoEvent(ShowVideoEvent event) {
        // An event without a video URL is ignored. A missing screenshot is passed as an empty
        // string.
        if (event.getVideoUrl() != null) {
            VideoDetailActivity.Companion.start(this, event.getVideoUrl(), event.getScreenshot() != null ? event.getScreenshot() : "");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view timer runs while the activity is visible. onStop pauses it unless another
        // LivingRoomActivity is the resumed one.
        LivingViewDataManager.getInstance().startViewTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Upload monitoring and the view timer stop only when the activity now resumed is not a
        // LivingRoomActivity, so switching between two rooms keeps them running.
        if (!(LifecycleManager.getInstance().getCurrentResumedActivity() instanceof LivingRoomActivity)) {
            LivingMonitorManager.getInstance()
                    .cancelUpload(LivingMediaSessionManager.getInstance().getMainPlayer().getStreamerUid(),
                            LivingMediaSessionManager.getInstance().getMainPlayer().getPlayerHashCode());
            LivingViewDataManager.getInstance().stopViewTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneDiamondSuccess(OneDiamondSuccessEvent event) {
        if (UserMgr.getInstance().isLogin()) {
            BalanceManager.getInstance().loadBalance();
        }
        // A notice pending from the charge flow is handled through the event path, which sends the
        // gift automatically for the current anchor.
        RedDotNoticeInfoForWeb notice = RechargeOneDiamondViewModel.getPendingRedDotInfo();
        if (notice != null) {
            handleOneDiamondChargeSuccess(notice, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneFansFirstChargeSuccess(FansFirstChargeSuccessEvent event) {
        if (UserMgr.getInstance().isLogin()) {
            BalanceManager.getInstance().loadBalance();
        }
        RedDotNoticeInfoForWeb notice = event.getRedDotNoticeInfo();
        if (notice != null) {
            handleFansFirstChargeSuccess(notice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToLoginEvent event) {
        if (!CommonViewUtil.isActivityInvalid(this)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "chest_layout");
            // The event's rewardType is used as the login request code. onActivityResult handles
            // 4003 after login.
            LoginUtil.login(this, event.rewardType, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLivingRoomRechargeEvent(LivingRoomRechargeEvent event) {
        if (event != null && UserMgr.getInstance().isLogin()) {
            // In landscape, full screen is left first, and the panel opens on the next posted
            // pass.
            if (isLandscape) {
                FullScreenBean bean = new FullScreenBean(false, true, false);
                EventBusManager.post(new FullScreenEvent(1001, bean));
                postRunnable(() -> showRechargePanel(event));
            } else {
                RechargePanelFragment.Companion.showRechargePanel(getSupportFragmentManager(), event.productId, event.source);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOperationTabEvent(LivingRoomOperationTabEvent event) {
        if (event != null && "week_star".equals(event.tabName)) {
            // The week-star page gets the anchor, room, language and country code from the current
            // room bean.
            String url = new JsUrlBuilder().startUrl(huya.com.libcommon.utils.Constant.WEEK_STAR)
                    .append("_anchorId", "" + LivingRoomManager.getInstance().getAnchorId())
                    .append("_roomId", "" + LivingRoomManager.getInstance().getRoomId())
                    .append("_anchorLang", "" + ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).lcid)
                    .append("_anchorCountryCode",
                            "" + ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).anchorCountryCode).build();
            LivingWebViewDialogManager.getInstance().showTransparentWebView(getSupportFragmentManager(), url, "bottom_of_more_function_tag", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTreasureCountEvent(SetTreasureCountEvent event) {
        // Only logged-out users have the chest count forced: 1 for any positive count and 0
        // otherwise. The value is set back so observers see the change.
        if (event != null && !UserMgr.getInstance().isLogin()) {
            DailyRewardViewModel model = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
            LivingTreasureBean value = (LivingTreasureBean) model.getTreasureBeanLiveData().getValue();
            if (value != null) {
                if (event.count > 0) {
                    value.chestCount = 1;
                } else {
                    value.chestCount = 0;
                }
            }
            model.getTreasureBeanLiveData().setValue(value);
        }
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected boolean shouldSetupToolbar() {
        return false;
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
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public BaseFragment createFragment() {
        // isTaskRoot is read here because LivingRoomMainFragment receives it when loadFragment
        // builds it.
        taskRoot = isTaskRoot();
        return loadFragment(templateType);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    /**
     * Holds the arguments of a delayed recommend, so tryShowPushRecommendRoomDialog and
     * onLivingRoomMessage can cancel it by reference before it runs.
     */
    private class PushRecommendShowRunnable implements Runnable {
        private LiveRoomView roomView;
        private int recommendType;
        private String source;

        public PushRecommendShowRunnable(LiveRoomView view, int recommendType, String source) {
            this.roomView = view;
            this.recommendType = recommendType;
            this.source = source;
        }

        @Override
        public void run() {
            showPushRecommendRoomDialog(roomView, recommendType, source);
        }
    }
}
