package com.dallevex.nimo.living_room.ui.fragment.show;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.businesscard.FollowAndFansViewModel;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.rank.repository.model.RealTimeViewModel;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishViewStubContainer;
import com.dallevex.nimo.live_view.wishactivity.wish.WishManager;
import com.dallevex.nimo.living_room.reward_entrance.RewardEntranceContainer;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.inspection.view.InspectionTouchView;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.manager.TeamPkGiftAnimalHelper;
import com.dallevex.nimo.living_room.ui.manager.TeamPkHelper;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowAnchorEntranceViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RobStarViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.PkConsequentWinsDialog;
import com.dallevex.nimo.living_room.ui.widget.PunishmentTipsView;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.SubtitleView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingRoomStartingPKDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimePanelContainer;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.DailyTaskViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel;
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.SendPatViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lottery.LotteryInteractiveViewModel;
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.model.AnchorStickViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.screenrecorder.ScreenRecordManager;
import com.dallevex.nimo.screenrecorder.view.ScreenRecordSmallView;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.duowan.NimoStreamer.ItemTallyRsp;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.pkbase.PKStart;
import com.calnorel.wup.pkbase.SyncTeamPKGifts;
import com.calnorel.wup.sendkiss.KissGiftInfo;
import com.calnorel.wup.sendpat.SendPatNotify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import br.com.soltatia.keyboard.DisplayUtil;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.giftluckybagservant.GiftLuckyBagWinnerNotice;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.guardianbase.GuardianUserInfo;
import com.calnorel.wup.guardianservant.GetGuardianPosRsp;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.duowan.NimoStreamer.ItemTallyRecord;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.liveconfigbase.AnchorInteractiveStickerNotify;
import com.calnorel.wup.liveconfigservant.GetInteractiveStickerRsp;
import com.calnorel.wup.liveconfigservant.GiftINSticker;
import com.calnorel.wup.liveconfigservant.INSticker;
import com.calnorel.wup.liveconfigservant.SpeechINSticker;
import com.calnorel.wup.newuseractivityservant.FinishNewUserWatchRsp;
import com.calnorel.wup.newuseractivityservant.GetNewUserWatchRsp;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.nimotransdown.GiftRankChange;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.pkbase.PKClientDataChange;
import com.calnorel.wup.pkbase.PKEraseItemNotify;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKOverCountDown;
import com.calnorel.wup.pkbase.PKRecord;
import com.calnorel.wup.pkbase.PKShowResultOver;
import com.duowan.Nimo.PKSummaryRsp;
import com.duowan.Nimo.PKUserBase;
import com.calnorel.wup.pkbase.SyncPKGifts;
import com.calnorel.wup.pkbase.TeamPKOver;
import com.calnorel.wup.pkbase.TeamPKPosInfo;
import com.calnorel.wup.pkbase.TeamPKShowResultOver;
import com.calnorel.wup.pkbase.TeamPKStart;
import com.calnorel.wup.sendkiss.SendKissNotice;
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp;
import com.calnorel.wup.starlevelbase.GetStarLevelRsp;
import com.calnorel.wup.starlevelbase.GetStarTaskRsp;
import com.calnorel.wup.starlevelbase.SeniorStarTaskChgNotice;
import com.calnorel.wup.starlevelbase.StarLevelTaskChgNotice;
import com.calnorel.wup.starlevelbase.StarLevelUpNotice;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp;
import com.calnorel.wup.weekrank.WeekGiftNotice;
import com.calnorel.wup.yellowcartservant.ShelfGoods;
import com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.ShowGiftWallDialogEvent;
import com.dallevex.nimo.ShowGuardianPage;
import com.dallevex.nimo.businesscard.page.BusinessCard;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.component.rank.repository.model.ShowPage;
import com.dallevex.nimo.component.rank.ui.dialog.LivingRoomShowRankDialog;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.transdown.TransDownGiftsChangeRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LiveEndEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingNotFilterGiftEvent;
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.LuckyClosePageEvent;
import com.dallevex.nimo.event.PickMeEndEvent;
import com.dallevex.nimo.event.PkBottomChangeSizeEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.ShortPlaySavePlaybackProgressEvent;
import com.dallevex.nimo.event.ShowPkRuleEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.event.StreamTranslateContentEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.event.YellowCartEntranceClickEvent;
import com.dallevex.nimo.gift.api.ShowHourRankEvent;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.event.GiftCostSuccessEvent;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.UserCardParams;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishContainer;
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.AirborneMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.AnchorWishCompleteDialog;
import com.dallevex.nimo.living_room.ui.fragment.FanDayTipsFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.GoldWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.PickMeWebDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.WealthSeatInfoFragment;
import com.dallevex.nimo.living_room.ui.inspection.dialog.AnchorInspectionDialog;
import com.dallevex.nimo.living_room.ui.livehouse.fragment.LiveHouseCardDialog;
import com.dallevex.nimo.living_room.ui.livehouse.fragment.LiveHouseCardProgramDialog;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager;
import com.dallevex.nimo.living_room.ui.reporter.FollowReporter;
import com.dallevex.nimo.living_room.ui.reporter.GiftReporter;
import com.dallevex.nimo.living_room.ui.reporter.PkReporter;
import com.dallevex.nimo.living_room.ui.reporter.ScreenRecordReporter;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayMode;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.utils.NotificationGuideAfterFollowDialogUtil;
import com.dallevex.nimo.living_room.ui.utils.ScreenRecordHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.NewPkRankQualifyingShowDialog;
import com.dallevex.nimo.living_room.ui.widget.NewPkRankShowDialog;
import com.dallevex.nimo.living_room.ui.widget.PkRankQualifyingShowDialog;
import com.dallevex.nimo.living_room.ui.widget.PkRankShowDialog;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.FirstRechargePayWebDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.dialog.ScreenRecordResultDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.ShowKissGiftDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.dialog.TeamPkStartDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.doublemothtask.DoubleMonthTaskView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.bean.GiftRankBean;
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.utils.GuardianUtl;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LogForScreenRecord;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModelKt;
import com.dallevex.nimo.livingroom.widget.guard.GuardianReport;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.pk.TeamPkResultDialog;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.IPersonal;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libcommon.utils.SystemUtil;
import huya.com.network.api.ErrorCode;
import huya.com.network.base.response.TafNoReturnRsp;
import io.reactivex.functions.Consumer;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overlay fragment for a show-type living room; views are bound by resource id and handles its own
 * view clicks.
 *
 * Info layer of a show room: audience list, follow state, penalty tips, user cards, and team PK
 * start, over and result events for the room in roomBean.
 *
 * Info layer of the show living room. It listens to message bus topics and opens the gift panel,
 * web panels, user cards and PK views.
 *
 * 真人秀直播间
 *
 * Fragment for the show-room overlay. It binds the top bar, quick chat, gift, lottery, wish and
 * turntable views, and routes their clicks to helpers on this class.
 *
 * Viewer-side info layer of a show live room, driving PK state, lottery web dialogs, anchor
 * stickers, the yellow cart entry and key handling for child panels. Notices flagged bToAnchor are
 * for the anchor side and are ignored here.
 *
 * Show-room overlay fragment. It binds the top bar, subtitles, gift panel, lottery animation and
 * red-envelope views, and reacts to EventBus events on the main thread.
 *
 * Info layer for show rooms. It dispatches EventCenter codes to views, popups and web pages, and
 * it hosts web fragments in three FrameLayout containers: full, pick-me and task.
 *
 * Hosts the show-room panels and reacts to EventBus notices. Every subscriber runs on the main
 * thread, so the fields below are only touched from that thread.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    private static final String TAG = "LivingShowInfoFragment";

    @BindView(R.id.clt_activity_container)
    ViewGroup clt_activity_container;
    @BindView(R.id.layout_lottery_interactive)
    LotteryInteractiveLayout luckyLotteryEntrance;
    @BindView(R.id.flt_gift_effect)
    FrameLayout fltGiftEffect;
    @BindView(R.id.fl_anim)
    LotteryAnimLayout mFlAnim;
    @BindView(R.id.chat_room_panel)
    FrameLayout chatRoomPanel;
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    @BindView(R.id.envelop_layout)
    FrameLayout envelopLayout;
    @BindView(R.id.fishing_container)
    FrameLayout fishingLayout;
    @BindView(R.id.gold_game_container)
    FrameLayout goldSlotLayout;//老虎机
    @BindView(R.id.gold_roulette_container)
    FrameLayout goldRouletteLayout;//转盘

    @BindView(R.id.flower_gift_layout)
    FrameLayout flowerGiftLayout;//鲜花赠送礼物布局


    @BindView(R.id.lu_turn_container)
    FrameLayout luTurnLayout;//幸运转盘抽奖

    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;

    @BindView(R.id.show_bottom_panel)
    FrameLayout mBottomInfoPanel;
    @BindView(R.id.land_new_sign_in_tips_layout)
    NewSignInTipsLayout newSignInTipsLayout;

    @BindView(R.id.show_real_time_webview)
    FrameLayout realTimeWebView;
    @BindView(R.id.anchor_pk_panel)
    FrameLayout anchor_pk_panel;

    @BindView(R.id.reward_entrance_container)
    RewardEntranceContainer reward_entrance_container;

    ConstraintLayout infoConstraintLayout;

    @BindView(R.id.first_fans_charge_container)
    FrameLayout firstFansChargeContainer;

    @BindView(R.id.fan_upgrade_tips_view_stub)
    ViewStub fan_upgrade_tips_view_stub;
    @BindView(R.id.show_daily_task_webview)
    FrameLayout dailyTaskWebView;

    @BindView(R.id.gift_area)
    FrameLayout giftPanel;
    @BindView(R.id.gift_banner)
    WorldGiftEffectView giftBannerEffectView;

    @BindView(R.id.fragment_fan_day_tips)
    FrameLayout fragmentFanDayTips; // 采用fragment方式实现零星小Tips提示
    @BindView(R.id.fragment_full_webview)
    FrameLayout fragmentFullWebView;
    @BindView(R.id.fragment_pick_me_webview)
    FrameLayout fragmentPickMeWebView;
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;
    @BindView(R.id.fragment_wealth_seat_info)
    FrameLayout fragmentWealthSeatInfo;

    @BindView(R.id.hear_like_view)
    NiMoHeartLikeView mHearLikeView;

    @BindView(R.id.living_show_room_info_root)
    ConstraintLayout mInfoRootContainer;

    @BindView(R.id.show_top_view)
    NiMoShowTopView mTopView;

    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;

    private NewUserSignTaskViewModel newUserSignTaskViewModel;

    NiMoAnimationView giftAnimationView;
    FrameLayout kissGuideLayout;
    NiMoAnimationView kissGuideAnimationView;
    TextView kissGuideTextView;
    FrameLayout patGuideLayout;
    NiMoAnimationView patGuideAnimationView;
    TextView patGuideTextView;

    @BindView(R.id.hsv_wmv)
    WorldMarqueeView hsv_wmv;

    /**
     * A ViewStub inflates only once and then leaves its parent, so each stub below must be
     * inflated at most once and the inflated view kept, not the stub.
     */
    @BindView(R.id.view_stub_multi_link_info_view)
    ViewStub view_stub_multi_link_info_view;

    @BindView(R.id.view_stub_high_light)
    ViewStub view_stub_high_light;

    @BindView(R.id.view_stub_penalties)
    ViewStub view_stub_penalties;

    @BindView(R.id.view_stub_pk_follow)
    ViewStub view_stub_pk_follow;

    @BindView(R.id.view_stub_livehouse_status)
    ViewStub view_stub_livehouse_status;

    @BindView(R.id.view_stub_blocked_mask)
    ViewStub view_stub_blocked_mask;

    @BindView(R.id.view_stub_goods)
    ViewStub view_stub_goods;

    @BindView(R.id.view_stub_kiss_show_guide)
    ViewStub view_stub_kiss_show_guide;

    @BindView(R.id.view_stub_real_time_panel_container)
    ViewStub view_stub_real_time_panel_container;

    @BindView(R.id.view_stub_anchor_wish)
    ViewStub view_stub_anchor_wish;

    @BindView(R.id.view_stub_screen_record)
    ViewStub view_stub_screen_record;

    @BindView(R.id.view_stub_inspection_view)
    ViewStub view_stub_inspection_view;

    @BindView(R.id.view_stub_ten_seconds_cd)
    ViewStub view_stub_ten_seconds_cd;

    @BindView(R.id.imv_mute)
    ImageView imv_mute;

    @BindView(R.id.tv_subtitle)
    SubtitleView subtitleView;

    @BindView(R.id.view_stub_current_livehouse_anchor_info)
    ViewStub view_stub_current_livehouse_anchor_info;

    @BindView(R.id.anchor_sticker_view_stub)
    ViewStub anchorStickerViewStub;

    @BindView(R.id.view_stub_send_pat_guide)
    ViewStub view_stub_send_pat_guide;

    @BindView(R.id.vs_turn)
    ViewStub vsTurntable;//转盘布局


    protected String fromSource;
    NiMoMultiLinkInfoView multiLinkInfoView;
    PunishmentTipsView punishmentTipsView;
    LiveHouseProgramInfoView liveHouseProgramInfoView;
    TextView tipsTextView;
    AnchorStickerView anchorStickerView;
    YellowCartLayout yellowCartLayout;
    ImageView iconImageView;
    ImageView badgeImageView;
    View maskView;
    ViewGroup statusContainer;
    InspectionTouchView inspectionTouchView;
    private RoomBean roomBean;
    private long anchorUid;
    private BaseCommonDialog commonDialog;     // 通用dialog
    private UserCardDialog userCardDialog;
    private NiMoLikeProxy likeProxy;     // 爱心浮窗逻辑代理
    private int displayType;
    private int consecutiveWins = 1;   // 主播连胜局数
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private BattleViewModel battleViewModel;
    private FansViewModel fansViewModel;
    private ShowLoveViewModel showLoveViewModel;
    private RobStarViewModel robStarViewModel;
    private LivingShowAnchorEntranceViewModel anchorEntranceViewModel;
    private ShowUserInfoViewModel showUserInfoViewModel;
    private boolean isGiftEffectPaused = true;
    private boolean firstPayShown = false;


    private YellowCartViewModel yellowCartViewModel;
    private LivingShowPkProgressFragment pkProgressFragment;
    private FollowAndFansViewModel followAndFansViewModel;
    private GiftPanelFragment giftPanelFragment;
    private EnvelopeViewModel envelopeViewModel;
    private LotteryInteractiveViewModel lotteryViewModel;
    private LivingTreasureBean treasureBean;
    private KissGiftInfo kissGiftInfo;
    private long lastEventTime;
    private boolean viewsInflated;
    private GuardianViewModel guardianViewModel;
    private WatchTimeRewardViewModel watchTimeRewardViewModel;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    private LiveHouseViewModel liveHouseViewModel;
    private InspectionViewModel inspectionViewModel;
    private ScreenRecordManager.ScreenRecordListener screenRecordListener;
    private LivingEnveloperHelper enveloperHelper;
    private TeamPkGiftAnimalHelper teamPkGiftHelper;
    private LivingShowFirstPayDialog firstPayDialog;
    private DailyTaskViewModel dailyTaskViewModel;
    private FragmentTaskFullFragment taskFullFragment;
    private LiveSubtitleViewModel liveSubtitleViewModel;

    private LivingShowTopViewModel topViewModel;
    private GiftThrowViewModel giftThrowViewModel;
    private RewardReminderPop rewardReminderPop;
    private RealTimeRankHelper realTimeRankHelper;
    private RealTimeViewModel realTimeViewModel;
    private DailyRewardViewModel dailyRewardViewModel;

    @BindView(R.id.short_play_switch_container)
    FrameLayout shortPlaySwitchContainer;

    ScreenRecordSmallView screenRecordSmallView;

    private FragmentTaskFullFragment taskFullFragment2;

    //主播表情贴图数据
    private AnchorStickerGiftData anchorStickerGiftData = null;
    View contentView;

    private TurntableManager turntableManager;

    NiMoShowPkFollowView pkFollowView;

    private QuickChatAdapter quickChatAdapter;
    private AnchorStickViewModel anchorStickViewModel;

    /**
     * Set when a screen recording result arrives that cannot be shown yet. It is consumed in
     * onResume together with pendingRoomTip.
     */
    private boolean hasPendingScreenRecordResult = false;
    private String pendingRoomTip = "";
    private boolean floatViewReady = false;
    RealTimePanelContainer realTimePanelContainer;

    private boolean chatHidden = false;

    AnchorWishViewStubContainer anchorWishContainer;
    private WishManager.OnWishEventListener wishEventListener;

    /**
     * When true, restoreRoomState shows the subscribe prompt again.
     */
    private boolean isCountdownRunning ;
    private SendPatNotify sendPatNotify;
    private SendPatViewModel sendPatViewModel;
    private LazyLoadWorker lazyLoadWorker;
    /** Whether the input keyboard is up ("show_keyboard_showing"); the quick chat row hides meanwhile. */
    private boolean keyboardShowing;
    private Runnable delayedRunnable;

    private ShortPlayRoomViewModel shortPlayRoomViewModel;
    private boolean abTestEnabled = false;

    private View shortPlaySwitchCard;

    /**
     * Any layout change of an attached view re-runs the chat width adjustment; the view id is
     * passed only as the reason text.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            notifyChatRoomFloat("layoutChange:" + v.getId());
        }
    };

    private Runnable anchorRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs from a posted callback, so the fragment may already be detached or its activity
            // finishing by then.
            if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            // The anchor id comes from the room bean, so both the view model and the bean must be
            // present before the pat call.
            if (getSendPatViewModel(LivingShowInfoFragment.this) == null
                    || getRoomBean(LivingShowInfoFragment.this) == null) {
                return;
            }
            getSendPatViewModel(LivingShowInfoFragment.this)
                    .activePat(getRoomBean(LivingShowInfoFragment.this).getAnchorId());
        }
    };

    /**
     * Time of the last anchor-restart notice that was acted on. It works with
     * anchorRestartIntervalMs to drop a burst of repeats.
     */
    private long lastAnchorRestartTime = 0;
    private long anchorRestartIntervalMs = 1000L;

    private final Runnable pkWinsRunnable = new Runnable() {
        @Override
        public void run() {

            // A null loading value counts as not loading; the dialog is skipped only while the
            // flag is explicitly true.
            if (getNimoRoomInfoViewModel(LivingShowInfoFragment.this) != null
                    && getNimoRoomInfoViewModel(LivingShowInfoFragment.this).loadingLiveData.getValue() != null
                    && (Boolean) getNimoRoomInfoViewModel(LivingShowInfoFragment.this).loadingLiveData.getValue()) {
                LogUtil.info(TAG, "LivingShowInfoFragment : pk pkConsequentWinsRunnable question is showing");
                return;
            }

            // The room bean supplies the anchor avatar, so no dialog is built without it.
            if (getRoomBean(LivingShowInfoFragment.this) != null) {
                PkConsequentWinsDialog pkConsequentWinsDialog = new PkConsequentWinsDialog(
                        getActivity());
                // Win streak starts at 1 unless updated elsewhere.
                pkConsequentWinsDialog.setWinStreak(getConsecutiveWins(LivingShowInfoFragment.this));
                pkConsequentWinsDialog.setImageUrl(getRoomBean(LivingShowInfoFragment.this).anchorAvatarUrl);
                pkConsequentWinsDialog.show();
            }
        }
    };

    private final Runnable watchTimeRewardRunnable;

    /**
     * Stays at -1 from the constructor until a real countdown value is set; a tick from -1 goes to
     * -1001 and finishes at once.
     */
    private long countdownMs;

    // Ticks once per second until the reward countdown reaches zero
    private final Runnable countdownRunnable;

    public LivingShowInfoFragment() {
        // Deferred through a lambda so the runnable can be posted and removed as a single stable
        // instance.
        watchTimeRewardRunnable = () -> refreshWatchTimeReward();
        // The wish refresh posted by handleNewUserWatch is the same watch-time reward check.
        wishRefreshRunnable = watchTimeRewardRunnable;
        countdownMs = -1L;
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Once user info exists the countdown stops and is not rescheduled, so it freezes
                // at its current value.
                if (UserMgr.getInstance().hasUserInfo()) {
                    return;
                }
                // Each tick takes off exactly 1000 ms, e.g. 15000 becomes 14000, then 13000.
                setCountdownMs(LivingShowInfoFragment.this, getCountdownMs(LivingShowInfoFragment.this) - 1000L);
                CountDownTimeEvent event = new CountDownTimeEvent();
                event.setCountDownTime(getCountdownMs(LivingShowInfoFragment.this));
                EventBusManager.postIfHasSubscriber(event);
                // Fires on every tick in the last ten seconds, e.g. at 10000, 9000 and on down to
                // 0, not just once; skipped in landscape.
                if (getCountdownMs(LivingShowInfoFragment.this) <= 10000L && !UserMgr.getInstance().hasUserInfo()) {
                    if (!isLandscape) {
                        showRewardReminder(getCountdownMs(LivingShowInfoFragment.this));
                    }
                }
                // Shared static state and the tick timestamp are written on every tick so other
                // parts can resume from the last known value.
                LivingConstant.elapsedTime = getCountdownMs(LivingShowInfoFragment.this);
                DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
                // Reaching zero or below marks the countdown finished and persists that; only a
                // positive remainder schedules the next tick.
                if (getCountdownMs(LivingShowInfoFragment.this) <= 0L) {
                    LivingConstant.isFirstBoxCountDownEnd = true;
                    DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
                } else {
                    LivingConstant.isFirstBoxCountDownEnd = false;
                    postDelayedTask(this, 1000L);
                }
            }
        };
    }

    /**
     * Static accessors let code outside this instance reach private members without widening their
     * visibility.
     */
    static LivingShowAnchorEntranceViewModel getAnchorEntranceViewModel(LivingShowInfoFragment fragment) {
        return fragment.anchorEntranceViewModel;
    }

    static void dispatchItemTally(LivingShowInfoFragment fragment, ItemTallyRsp rsp) {
        fragment.preloadAnchorWishPage(rsp);
    }

    private void handlePkStart(LivingShowPkEvent event) {
        // Event data must be a PKStart here or the cast throws.
        PKStart pkStart = (PKStart) event.getData();
        // Only PK starts that are not addressed to the anchor, and only with a room bean loaded,
        // drive the audience PK UI.
        if (!pkStart.bToAnchor && roomBean != null) {

            if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                LinkMicUserInfo fromAnchor = AnchorLinkManager.getInstance()
                        .getFirstLinkUser();
                LinkMicUserInfo toAnchor = AnchorLinkManager.getInstance()
                        .getSecondLinkUser();
                // The starting dialog needs both linked anchors; if either is unknown it is
                // skipped but the progress panel still starts.
                if (fromAnchor != null && toAnchor != null) {
                    LivingRoomStartingPKDialog dialog = LivingRoomStartingPKDialog.newInstance(fromAnchor.sNickName,
                            fromAnchor.sAvatar, toAnchor.sNickName, toAnchor.sAvatar, 2);
                    dialog.show(getChildFragmentManager(), "livingRoomStartingPKDialog");
                }
            }

            // The progress fragment is created once and reused; the container id is the same one
            // bound to anchor_pk_panel.
            if (pkProgressFragment == null) {
                pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                replaceFragment(R.id.anchor_pk_panel, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
            }
            // Called on every PK start, including when the fragment already existed from an
            // earlier round.
            pkProgressFragment.onPkStart(roomBean.getId(), roomBean.getAnchorId(), pkStart);
            updateLivingState(LivingUtils.smallPadding);
        }
    }


    private void showUserCardDialog(long userId, String from, boolean isSetAnchorId, boolean isMystery) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        UserCardDialog.AudienceUserCardBuilder builder = new UserCardDialog.AudienceUserCardBuilder(userId)
                .setFrom(from)
                .setMysteryUser(isMystery);
        // With this flag the shown user's own id is also passed as the anchor id.
        if (isSetAnchorId) {
            builder.setAnchorId(userId);
        }
        UserCardDialog userCardDialog = builder.build();
        // The dialog decides itself whether it can be shown for this activity; nothing is shown
        // otherwise.
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void showOperationActivity(int smallActivityId) {
        if (CommonViewUtil.isActivityValid(getActivity()) == false) {
            return;
        }
        // Only one operation activity fragment at a time, found by its simple class name as tag on
        // the activity's manager.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()) != null) {
            return;
        }

        Fragment fragment = new LivingOperationActivityFragment();
        Bundle args = new Bundle();
        // The fragment reads the activity id from the "id" argument.
        args.putInt("id", smallActivityId);
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Added without a container view, and committed allowing state loss so a commit after
        // state save does not throw, at the cost of the add possibly not being restored.
        fragmentTransaction.add(fragment, LivingOperationActivityFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    static LivingShowTopViewModel getTopViewModel(LivingShowInfoFragment fragment) {
        return fragment.topViewModel;
    }

    static void dispatchRefresh(LivingShowInfoFragment fragment) {
        fragment.initScreenRecordView();
    }

    private void handleTeamPkGifts(LivingShowPkEvent event) {
        SyncTeamPKGifts syncTeamPKGifts = (SyncTeamPKGifts) event.getData();
        // The highlight is only touched when the team PK info actually changed; a status of 1
        // shows it, any other value hides it.
        if (TeamPkHelper.Companion.isTeamPk(syncTeamPKGifts.pk)) {
            updateHighLightView(syncTeamPKGifts.iHighLightStatus == 1);
        }

    }

    NiMoAnimationView animationView;
    private boolean isBottomPanelVisible = false;
    private long lastClickTime;

    private void observeRoomData(RoomBean bean) {
        topViewModel.loadAudienceList(bean.getId()).observe(this, new Observer<GetRoomAudienceListRsp>() {
            @Override
            public void onChanged(GetRoomAudienceListRsp rsp) {
                // Responses without a user list are dropped, leaving the last forwarded list in
                // place.
                if (rsp == null || rsp.getVUserList() == null) {
                    return;
                }
                setTopViewList(rsp.getVUserList());
            }
        });
        topViewModel.observeFollowStatus(bean.getAnchorId()).observe(this, new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount followStatusAndCount) {
                if (followStatusAndCount != null) {
                    // followed equal to 1 maps to true; any other value maps to false.
                    updateFollowState(followStatusAndCount.followed == 1, followStatusAndCount.fanCount);
                }
            }
        });
    }

    private void showPenaltyTips(boolean showTips) {
        // This is a no-op while the fragment is not attached, since it inflates and changes views.
        if (!isAdded()) {
            return;
        }
        if (view_stub_penalties != null && showTips) {
            punishmentTipsView = (PunishmentTipsView) view_stub_penalties.inflate();
            CommonUtil.adjustLayoutDirection(punishmentTipsView, true);
            ViewGroup.LayoutParams layoutParams = punishmentTipsView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // The status bar height is added so the tips sit below the system bar.
                marginLayoutParams.topMargin = ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight();
            }
            punishmentTipsView.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                    if (roomBean != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("category_id", roomBean.roomType + "");
                        map.put("udbid", roomBean.anchorId + "");
                        DataTrackerManager.getInstance().onEvent("click/live_violation_tips_close", map);
                    }
                    punishmentTipsView.setVisibility(View.GONE);
                }
            });
            // The view starts hidden so that the check below sees it as not visible and sends the
            // show event on first display.
            punishmentTipsView.setVisibility(View.GONE);
            // A ViewStub can be inflated only once, so clearing it makes later calls reuse
            // punishmentTipsView instead of inflating again.
            view_stub_penalties = null;
        }
        if (punishmentTipsView != null) {
            if (showTips) {
                // The show event is tracked only when the tips go from hidden to visible, so
                // repeated calls with showTips true log it once.
                if (punishmentTipsView.getVisibility() != View.VISIBLE) {
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                    if (roomBean != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("category_id", roomBean.roomType + "");
                        map.put("udbid", roomBean.anchorId + "");
                        DataTrackerManager.getInstance().onEvent("show/live_violation_tips", map);
                    }
                }
                punishmentTipsView.setVisibility(View.VISIBLE);
            } else {
                punishmentTipsView.setVisibility(View.GONE);
            }
        }
    }

    static NiMoLikeProxy getLikeProxy(LivingShowInfoFragment fragment) {
        return fragment.likeProxy;
    }

    private void handleTeamPkOver(LivingShowPkEvent livingShowPkEvent) {
        TeamPKOver pkOver = (TeamPKOver) livingShowPkEvent.getData();
        LogUtil.log("TeamPk", "handleTeamPkOver, pkId:" + pkOver.lPKID);
        // Events with iToAnchor equal to 1 are not handled by this fragment.
        if (pkOver.iToAnchor == 1) {
            return;
        }

        // A running animation is cancelled and hidden before any result handling so it does not
        // overlap the result UI.
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
        //主播间pk
        if (TeamPkHelper.Companion.isTeamPk(pkOver.pk)) {
            handleAnchorPkOver(pkOver);
        } else {
            //正常team pk
            handleTeamPkResult(pkOver);
        }
    }

    private void setConsecutiveWins(int consecutiveWins) {
        this.consecutiveWins = consecutiveWins;
        // The count is stored before posting so pkWinsRunnable reads it when it runs 5000 ms
        // later; every call posts another run.
        postDelayedTask(pkWinsRunnable, 5000L);
    }

    static long getLastClickTime(LivingShowInfoFragment fragment) {
        return fragment.lastClickTime;
    }

    static void callStopScreenRecord(LivingShowInfoFragment fragment, boolean show) {
        fragment.stopScreenRecord(show);
    }

    private void handleAnchorPkOver(TeamPKOver pkOver) {
        PKRecord record = null;
        if (pkProgressFragment != null) {
            // Any value other than -1 hands the result to the progress fragment; -1 tears the PK
            // view down at once.
            if (pkOver.iShowResultRestSeconds != -1) {
                pkProgressFragment.onTeamPkOver(pkOver);
            } else {
                pkProgressFragment.resetPkView();
                removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
                // Nulled after removal so later PK events do not call into the removed fragment.
                pkProgressFragment = null;
                PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                updateHighLightView(false);
                // Posts 0 on the send-gift channel, the same value every PK teardown path posts.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
                updateLivingState(0);
                imv_mute.setVisibility(View.GONE);
            }
        }

        if (pkOver.iShowPKWins == 1) {
            if (roomBean != null) {
                PKUserBase fT1 = pkOver.tTeamPKPosInfo.fromTeam.get(1);
                PKUserBase pT1 = pkOver.tTeamPKPosInfo.toTeam.get(2);
                if (fT1 != null && fT1.lUid == roomBean.anchorId) {
                    record = fT1.user.tPKRecord;
                }
                // If the anchor matches both entries, the toTeam record wins because it is checked
                // last.
                if (pT1 != null && pT1.lUid == roomBean.anchorId) {
                    record = pT1.user.tPKRecord;
                }
                if (record != null) {
                    int row = record.iConsecutiveWins;
                    // Only a positive streak schedules the wins display.
                    if (row > 0) {
                        setConsecutiveWins(row);
                    }
                }
            }
        }
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && roomBean != null) {
            //中止的不弹框
            if (pkOver.iResult != 4 && pkOver.iResult != 3) {
                showNewPkRankDialog(pkOver);
                // Returning here means the result is logged below only when no dialog was shown.
                return;
            }
        }
        LogUtil.logFormat("LivingShowInfoFragment", "AnchorPK pkOver.iResult=%s", pkOver.iResult);
    }

    private void showPkRankDialog(PKOver info) {
        if (roomBean == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // While loadingLiveData is true, the rank dialog is skipped so it does not stack on the
        // question already showing.
        if (roomInfoViewModel != null && roomInfoViewModel.loadingLiveData.getValue() != null && roomInfoViewModel.loadingLiveData.getValue()) {
            LogUtil.log("LivingShowInfoFragment", "LivingShowInfoFragment : pk showPkRankDialog question is showing");
            return;
        }
        BaseDialog dialog;
        // iStatus 1 in tFromRank selects the qualifying dialog; otherwise the regular dialog gets
        // the PK mode, which is 0 when the summary has no PK.
        if (info.tFromRank != null && info.tFromRank.iStatus == 1) {
            dialog = new PkRankQualifyingShowDialog(getActivity(), info, roomBean.getAnchorId(), roomBean.getId());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            int pkMode = 0;
            NiMoLivingRoomInfoViewModel viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            if (viewModel.pkSummaryLiveData != null && viewModel.pkSummaryLiveData.getValue() != null && viewModel.pkSummaryLiveData.getValue().pk != null) {
                pkMode = viewModel.pkSummaryLiveData.getValue().pk.iPKMode;
            }
            dialog = new PkRankShowDialog(getActivity(), info, roomBean.getAnchorId(), false, pkMode);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    static ShortPlayRoomViewModel getShortPlayRoomViewModel(LivingShowInfoFragment fragment) {
        return fragment.shortPlayRoomViewModel;
    }

    static RoomBean getRoomBean(LivingShowInfoFragment fragment) {
        return fragment.roomBean;
    }

    static NiMoLivingRoomInfoViewModel getNimoRoomInfoViewModel(LivingShowInfoFragment fragment) {
        return fragment.roomInfoViewModel;
    }

    static long getCountdownMs(LivingShowInfoFragment fragment) {
        return fragment.countdownMs;
    }

    static RealTimeViewModel getRealTimeViewModel(LivingShowInfoFragment fragment) {
        return fragment.realTimeViewModel;
    }

    static long getRoomId(LivingShowInfoFragment fragment) {
        return fragment.roomId;
    }

    static GuardianViewModel getGuardianViewModel(LivingShowInfoFragment fragment) {
        return fragment.guardianViewModel;
    }

    static DailyTaskViewModel getDailyTaskViewModel(LivingShowInfoFragment fragment) {
        return fragment.dailyTaskViewModel;
    }

    static RealTimeRankHelper getRealTimeRankHelper(LivingShowInfoFragment fragment) {
        return fragment.realTimeRankHelper;
    }

    static LazyLoadWorker getLazyLoadWorker(LivingShowInfoFragment fragment) {
        return fragment.lazyLoadWorker;
    }

    static AnchorStickViewModel getAnchorStickViewModel(LivingShowInfoFragment fragment) {
        return fragment.anchorStickViewModel;
    }

    static LiveHouseViewModel getLiveHouseViewModel(LivingShowInfoFragment fragment) {
        return fragment.liveHouseViewModel;
    }

    static InspectionViewModel getInspectionViewModel(LivingShowInfoFragment fragment) {
        return fragment.inspectionViewModel;
    }

    static int getDisplayType(LivingShowInfoFragment fragment) {
        return fragment.displayType;
    }

    static void callRefreshAnchorSticker(LivingShowInfoFragment fragment) {
        fragment.refreshAnchorSticker();
    }

    private void handleTeamPkResult(TeamPKOver pkOver) {
        // For results 3 and 4, the erase item and living state are reset even when no progress
        // fragment exists.
        if (pkOver.iResult == 4 || pkOver.iResult == 3) {//中止的不弹框
            if (pkProgressFragment != null) {
                pkProgressFragment.resetPkView();
                removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
                pkProgressFragment = null;
                PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                updateHighLightView(false);
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
            }
            imv_mute.setVisibility(View.GONE);
            roomInfoViewModel.pkEraseItemLiveData.setValue(null);
            updateLivingState(0);
        } else {
            if (pkProgressFragment != null) {
                pkProgressFragment.onTeamPkOver(pkOver);
            }
            showTeamPkResult(pkOver);//显示pk结果展示框
        }
    }


    private void showNewPkRankDialog(TeamPKOver info) {
        if (roomBean == null)
            return;

        if (getActivity() == null)
            return;

        if (roomInfoViewModel != null && roomInfoViewModel.loadingLiveData.getValue() != null && roomInfoViewModel.loadingLiveData.getValue()) {
            LogUtil.log("LivingShowInfoFragment", "LivingShowInfoFragment : pk showPkRankDialog question is showing");
            return;
        }
        BaseDialog dialog;
        // Same choice as showPkRankDialog, but for the team PK over event.
        if (info.tFromRank != null && info.tFromRank.iStatus == 1) {
            dialog = new NewPkRankQualifyingShowDialog(getActivity(), info, roomBean.getAnchorId(), roomBean.getId());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            int pkMode = 0;
            // Here the mode comes from the event itself and defaults to 0 when it carries no pk.
            if (info.pk != null) {
                pkMode = info.pk.iPKMode;
            }
            dialog = new NewPkRankShowDialog(getActivity(), info, roomBean.getAnchorId(), false, pkMode);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    static boolean isBottomPanelVisible(LivingShowInfoFragment fragment) {
        return fragment.isBottomPanelVisible;
    }

    static void callResetTopView(LivingShowInfoFragment fragment) {
        fragment.resetTopView();
    }

    private void handleTeamPkShowResultOver(LivingShowPkEvent livingShowPkEvent) {
        TeamPKShowResultOver pkOver = (TeamPKShowResultOver) livingShowPkEvent.getData();
        LogUtil.log("TeamPk", "handleTeamPkOverFinally, pkId:" + pkOver.lPKID);
        // Same filter as handleTeamPkOver: iToAnchor 1 is ignored.
        if (pkOver.iToAnchor == 1) {
            return;
        }

        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
        // This final event always tears down the PK view, unlike handleTeamPkOver, which may keep
        // it for the result phase.
        if (pkProgressFragment != null) {
            pkProgressFragment.resetPkView();
            removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
            pkProgressFragment = null;
            PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
            updateHighLightView(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
        }
        imv_mute.setVisibility(View.GONE);
        roomInfoViewModel.pkEraseItemLiveData.setValue(null);
        updateLivingState(0);
    }

    private void showUserCard(UserInfo userInfo, String from, Boolean bit) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (userInfo == null) {
            return;
        }

        if (null == roomBean) {
            return;
        }
        // Only one user card at a time: an open dialog, or a fragment already under the tag,
        // blocks a new one.
        if (null != userCardDialog && userCardDialog.isDialogShowing()) {
            return;
        }
        if (getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) == null) {
            UserCardDialog.AudienceUserCardBuilder builder = new UserCardDialog.AudienceUserCardBuilder(userInfo.lUserId);
            userCardDialog = builder.setAnchorId(roomBean.getAnchorId()).setRoomManager(userInfo.bIsRoomManager).setFrom(from).setMysteryUser(bit).build();
            userCardDialog.setForbidClickListener(new UserCardDialog.OnForbidClick() {
                @Override
                public void onBlock(long lUserId) {
                    showBanTimeDialog(lUserId);
                }

                @Override
                public void onForbidChat(boolean isPass, long data, String time) {
                    showManagerDialog(isPass, data, time);
                }
            });
            // Exceptions from showing are caught and printed, so the tracking event below is still
            // sent.
            try {
                if (userCardDialog.canShowDialog(getActivity())) {
                    userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Tracking also runs when no card was shown because one already exists under the tag.
        HashMap<String, String> map = new HashMap<>();
        // Presenter takes precedence over manager when both flags are set.
        if (userInfo.bIsPresentner) {
            map.put("type", "streamer");
        } else if (userInfo.bIsRoomManager) {
            map.put("type", "manager");
        } else {
            map.put("type", "audience");
        }
        DataTrackerManager.getInstance().onEvent("live_userdetails_up", map);
    }

    static TurntableManager getTurntableManager(LivingShowInfoFragment fragment) {
        return fragment.turntableManager;
    }

    static void callPostTreasureUpdate(LivingShowInfoFragment fragment) {
        fragment.postTreasureUpdate();
    }

    private void handleTeamPkStart(LivingShowPkEvent livingShowPkEvent) {
        TeamPKStart pkStart = (TeamPKStart) livingShowPkEvent.getData();
        LogUtil.log("TeamPk", "handleTeamPkStart, pkId:" + pkStart.lPKID);
        // Start events with iToAnchor 1, or arriving before roomBean is set, only reach the log
        // below.
        if (pkStart.iToAnchor != 1 && roomBean != null) {
            //主播间pk
            if (TeamPkHelper.Companion.isTeamPk(pkStart.pk)) {
                showPkStart(pkStart);
            } else if (pkStart.pk.iPKSourceType == 3) {
                showTeamPkStart(pkStart);
            }
            return;
        }
        LogUtil.log("TeamPk", "handleTeamPkStart return :" + pkStart.iToAnchor);
    }


    /**
     * Registers all message bus observers for this fragment. Each one is bound to this fragment as
     * its lifecycle owner.
     */
    private void observeMessageBus(){
        // The H5 room info is posted before the null checks, so it goes out even when there is no
        // sticker. A nonzero value closes the sticker and 0 restores it.
        NiMoMessageBus.getInstance().getOrCreateObservable("show_pk_change_giftpub_location", Integer.class).observeEvent(this,
                chatListVisible -> {
                    EventBusManager.postIfHasSubscriber(new H5BusinessMsgBean<>(2000, H5InfoUtil.buildLivingRoomInfo()));
                    if(chatListVisible != null && anchorStickerView != null) {
                        if(chatListVisible != 0) {
                            anchorStickerView.closeSticker("link change");
                        } else {
                            callRefreshAnchorSticker(LivingShowInfoFragment.this);
                        }
                    }
                });

        // 礼物选择器高度改变
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class)
                .observeEvent(this, showEmpty -> {
                    if (fltGiftEffect != null && showEmpty != null) {
                        // The cast requires the gift effect container to sit directly in a
                        // ConstraintLayout. Any other parent throws ClassCastException.
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fltGiftEffect.getLayoutParams();
                        if(params != null) {
                            // The bottom margin is 274dp while showEmpty is true and 0 otherwise.
                            // At a density of 3 this is 822px.
                            params.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), showEmpty ? 274 : 0));
                        }
                    }
                });

        // 用户个人信息弹窗
        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class)
                .observeEvent(this, userCardParams -> {
                    // Uids of 0 or below are ignored.
                    if (userCardParams != null && userCardParams.getUid() > 0) {
                        showUserCardDialog(userCardParams.getUid(), "from_show_rank", false, userCardParams.isMystery());
                    }
                });

        // 公屏用户信息弹窗
        NiMoMessageBus.getInstance().getOrCreateObservable("show_public_screen_user_info_dialog", UserCardParams.class)
                .observeEvent(this, userCardParams -> {
                    if (userCardParams != null && userCardParams.getUid() > 0) {
                        forwardUpdateUserFollow(this, userCardParams.getUid(), userCardParams.isMystery());
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_rank", Integer.class)
                .observeEvent(this, integer -> {
                   // The payload is ignored: this always opens the vip tab.
                   showRankDialog("vip_tab_type");
                });


        // 弹出输入法
        NiMoMessageBus.getInstance().getOrCreateObservable("show_keyboard_showing", Boolean.class).observeEvent(this, isShow -> {
            // The keyboard state is stored so that a later quick chat update keeps the list hidden
            // while the keyboard is up.
            if(isShow != null) {
                this.keyboardShowing = isShow;
                mRecyclerViewQuickChat.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mTopView.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }


        });

        NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList", FollowFromWebEvent.class)
                .observeEvent(this, new Observer<FollowFromWebEvent>() {
                    @Override
                    public void onChanged(FollowFromWebEvent web) {
                        // Only events whose value is 1 and that carry a non-empty anchor id are
                        // handled.
                        if(web != null && web.getValue() == 1) {
                            if(TextUtils.isEmpty(web.getAnchorId())) {
                                return;
                            }

                            // A non-numeric anchor id is logged and leaves the id at 0, which then
                            // matches only a room whose anchor id is 0.
                            long tempAnchorId = 0;
                            try {
                                tempAnchorId = Long.parseLong(web.getAnchorId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The room is refreshed only when the follow came for the anchor of
                            // the current room and a user is logged in.
                            if(mTopView != null && getRoomBean(LivingShowInfoFragment.this) != null && getRoomBean(LivingShowInfoFragment.this).getAnchorId() == (tempAnchorId) && UserMgr.getInstance().hasUserInfo()) {
                                requestAnchorUserInfo(getRoomBean(LivingShowInfoFragment.this));
                            }
                        }
                    }
                });


        // 礼物栏切换Tab
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("gift_panel_list", GiftCategory.class)
                .observeEvent(this, giftCategory -> onGiftCategoryChanged(giftCategory));

        // Sticky observation delivers the last posted value as soon as this observer registers, so
        // the layout refresh also runs for a size change posted before this fragment subscribed.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("videoSizeChange", Boolean.class)
                .observeSticky(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_PK_VIDEO_SIZE_CHANGE============");
                        // A ratio of zero or less means the video size is not known yet, so every
                        // refresh is skipped until a real ratio arrives.
                        if (LivingUtils.getVideoRatio() > 0) {
                            forwardDeferredRefresh(LivingShowInfoFragment.this);
                            updateChatPanelHeight();
                            updatePkFollowView();
                            VideoSizeMode videoSizeMode = LivingMediaSessionManager.getInstance().getVideoSizeMode();
                            // Only for a non-vertical video while the first-pay state is shown:
                            // the first forwarded view is made visible and the PK view hidden.
                            if (videoSizeMode != VideoSizeMode.VERTICAL && isFirstPayShown(LivingShowInfoFragment.this)) {
                                updateHighLightView(true);
                                LivingShowInfoFragment.this.firstPayShown = false;
                            }
                        }
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("pkVideoClickDetail", Integer.class)
                .observeEvent(this, it -> {
                    LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_PK_VIDEO_CLICK_DETAIL============");
                    // Only payload 1 counts, and repeat clicks that come within the 1500 interval
                    // of Lock are dropped before reporting and notifying.
                    if (it != null && it == 1 && Lock.tryAcquireWithInterval(1500)) {
                        PkReporter.INSTANCE.reportStreamerLiveClick();

                        LinkMicUserInfo linkMicUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
                        showPkUserCard(linkMicUserInfo);
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("showAnchorLinkStatus", Boolean.class)
                .observeEvent(this, status -> {
                    LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_ANCHOR_LINK_STATUS============" + status);
                    if(status != null) {
                        // On a true status the room status is set to 0, a player type of 1 is
                        // switched back to 0, and follow state is observed for the second link
                        // user when there is one.
                        if(status){
                            updateLivingState(0);
                            Integer playerType = NiMoMessageBus.getInstance().getOrCreateObservable("changePlayer", Integer.class).getValue();
                            if(playerType!= null && playerType == 1){
                                NiMoMessageBus.getInstance().getOrCreateObservable("changePlayer",Integer.class).post(0);
                            }
                            LinkMicUserInfo linkMicUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
                            if(linkMicUserInfo!=null) {
                               forwardObserveFollowStatus(this,linkMicUserInfo.lUID);
                            }

                            refreshAnchorName();
                        }
                    }
                    // The gift refresh runs for every status, including null and false.
                    updatePkFollowView();

                });

        NiMoMessageBus.getInstance().getOrCreateObservable("show_login_status_change", Integer.class)
                .observeEvent(this, loginStatus -> {
                    // Status 1 marks the room as followed in the room bean, the follow view and
                    // the shared follow property.
                    if(loginStatus == 1 && getRoomBean(this) != null) {
                        getRoomBean(this).setFollow(true);
                        setSubscribeState(true);
                        LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(Boolean.TRUE);
                    }
                });


        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_gift_dialog", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        LogUtil.debugWithTag("LivingShowInfoFragment", "SHOW_OPEN_GIFT_DIALOG============");
                        // Values above 1 open the panel on that tab. Null, 0 and 1 open the
                        // default panel.
                        if(integer != null && integer > 1) {
                            showGiftPanelWithTab(false, integer);
                        } else {
                            showGiftPanelDefault(false);
                        }
                    }
                });
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_gift_dialog_by_tabtype", Integer.class)
                .observeEvent(this, integer -> {
                    if(integer!=null) {
                        openGiftPanelWithType(integer);
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_target_user_gift_dialog", Long.class)
                .observeEvent(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        // Only target ids above 1 open the panel.
                        if(aLong!=null && aLong > 1) {
                            openGiftPanel(false, 0, aLong,0);
                        }
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_show_gift_package", Boolean.class)
                .observeEvent(this, showPackage -> {
                    if(showPackage != null && showPackage) {
                        showGiftPanelDefault(true);
                    }
                });

        //黑卡web
        NiMoMessageBus.getInstance().getOrCreateObservable("black_card_web", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(aBoolean!=null && aBoolean) {
                            // Without a room bean no URL can be built, so nothing opens.
                            if(getRoomBean(LivingShowInfoFragment.this)==null){
                                return;
                            }
                            String url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), getRoomBean(LivingShowInfoFragment.this), 2);
                            LivingWebViewDialogManager.getInstance().showTransparentWebView(getFragmentManager(), url, "bottom_of_more_function_tag", true);
                        }
                    }
                });
        //新用户首充web
        NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Any failure while building or showing the dialog is printed and goes no
                        // further.
                        try {
                            if(aBoolean!=null && aBoolean) {
                                try {
                                    // "?type=2" is added to the URL before the app parameters are
                                    // appended.
                                    FirstRechargePayWebDialog firstRechargePayWebDialog = FirstRechargePayWebDialog.Companion.newInstance(UrlUtil.appendAppParams(Constant.FIRST_CHARGE_URL+"?type=2"));
                                    CommonExtensionsKt.showSafely(firstRechargePayWebDialog,LivingShowInfoFragment.this.getChildFragmentManager(), "FirstRechargePayWebDialog");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //新用户首充web
        NiMoMessageBus.getInstance().getOrCreateObservable("first_recharge_web_with_url", String.class)
                .observeEvent(this, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        try {
                            if(url!=null) {
                                try {
                                    FirstRechargePayWebDialog firstRechargePayWebDialog = FirstRechargePayWebDialog.Companion.newInstance(UrlUtil.appendAppParams(url));
                                    CommonExtensionsKt.showSafely(firstRechargePayWebDialog,LivingShowInfoFragment.this.getChildFragmentManager(), "FirstRechargePayWebDialog");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //直播间幸运礼物web
        NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Integer.class)
                .observeEvent(this, it -> {
                    if(it != null) {
                        if(getRoomBean(LivingShowInfoFragment.this)==null){
                            return;
                        }
                        String url = H5InfoUtil.buildH5Url(Constant.LUCKY_GIFIT_URL, getRoomBean(LivingShowInfoFragment.this), 2);
                        LivingWebViewDialogManager.getInstance().showTransparentWebView(getFragmentManager(), url, "bottom_of_more_function_tag", true);
                    }
                });

        //直播间运营活动
        NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity", Integer.class)
                .observeEvent(this, it -> {
                    if(it != null && getRoomBean(LivingShowInfoFragment.this) != null) {
                        LivingShowInfoFragment.this.showOperationActivity(it);

                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel",String.class).observeEvent(this, url ->{
            // The empty check also skips the "" written back below. The reset happens even when
            // there is no room bean, so such a request is dropped rather than kept for later.
            if(!TextUtils.isEmpty(url)) {
                LogUtil.info("LivingShowInfoFragment","open web has room info :" + (getRoomBean(LivingShowInfoFragment.this) != null));
                if(getRoomBean(LivingShowInfoFragment.this) != null) {
                    String h5Url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(url), getRoomBean(LivingShowInfoFragment.this), 2);
                    // This panel goes to the activity's fragment manager, while the other web
                    // panels here use getFragmentManager().
                    LivingWebViewDialogManager.getInstance().showTransparentWebView(getActivity().getSupportFragmentManager(), h5Url, "bottom_of_player_game_fragment", true);
                }
                // 清空，避免重复打开
                NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String.class).setValue("");
            }
        });

        /**
         *  粉丝节入口
         */
        NiMoMessageBus.getInstance().getOrCreateObservable("click_fanday", Boolean.class)
                .observeEvent(this, it -> showOperationActivity(240));

        NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_repeat", Boolean.class)
                .observeEvent(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isFollow) {
                        if(getRoomBean(LivingShowInfoFragment.this)==null){
                            return;
                        }
                        if(isFollow){
                            observeRoomData(getRoomBean(LivingShowInfoFragment.this));
                        }
                    }
                });
        NiMoMessageBus.getInstance().getOrCreateObservable("click_daily_reward", Boolean.class).observeEvent(this, it -> {
            DailyRewardFragmentDialog dialog = DailyRewardFragmentDialog.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(), LivingRoomManager.getInstance().getCurrentAnchorId(), false, 2);
            dialog.show(getCompatFragmentManager(), DailyRewardFragmentDialog.TAG);
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .observeEvent(this, list -> {
                    // A non-empty list is shown only when the keyboard is down. An empty or null
                    // list clears the adapter, hides the list and sets the current index to
                    // Integer.MIN_VALUE.
                    if(list != null && !list.isEmpty()) {
                        getQuickChatAdapter(this).setData(list);
                        mRecyclerViewQuickChat.setVisibility(keyboardShowing ? View.GONE : View.VISIBLE);
                    } else {
                        getQuickChatAdapter(this).clearData();
                        mRecyclerViewQuickChat.setVisibility(View.GONE);
                        QuickChatManager.getInstance().setPosition(Integer.MIN_VALUE);
                    }
                });

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_pk_container_remove", Integer.class)
                .observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer it) {
                        updateHighLightView(false);
                    }
                });


        // When playback is already running, this post makes the sticky observer above refresh the
        // video, gift and PK layout right away instead of waiting for the next size change.
        if(LivingMediaSessionManager.getInstance().isPlaying()) {
            NiMoMessageBus.getInstance().getOrCreateObservable("videoSizeChange", Boolean.class).post(true);
        }
    }

    /**
     * Nothing opens when the activity is invalid or no room bean is set.
     */
    private void showRankDialog(String fireTabType) {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
            return;
        }
        LivingRoomShowRankDialog.newInstance(fireTabType)
                .show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
    }


    /**
     * Static accessor so code given only an instance can reach its callback runnable.
     */
    static Runnable getCallbackRunnable(LivingShowInfoFragment it) {
        return it.pkWinsRunnable;
    }

    static void forwardShowResourceDialog(LivingShowInfoFragment it, String msg) {
        it.showResourceDialog(msg);
    }



    /**
     * The starting dialog is shown only for a valid activity when both link users are known. The
     * progress fragment is updated even when the dialog is not shown.
     */
    private void showPkStart(TeamPKStart start) {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            LinkMicUserInfo firstLinkUser = AnchorLinkManager.getInstance().getFirstLinkUser();
            LinkMicUserInfo secondLinkUser = AnchorLinkManager.getInstance().getSecondLinkUser();
            if (firstLinkUser != null && secondLinkUser!= null) {
                LivingRoomStartingPKDialog.newInstance(firstLinkUser.sNickName, firstLinkUser.sAvatar, secondLinkUser.sNickName, secondLinkUser.sAvatar, 2)
                        .show(getChildFragmentManager(), "livingRoomStartingPKDialog");
            }
        }

        // The progress fragment is created and placed into fl_show_room_pk once. Later PK starts
        // reuse it.
        if (pkProgressFragment == null) {
            pkProgressFragment = LivingShowPkProgressFragment.newInstance();
            replaceFragment(R.id.fl_show_room_pk, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
        }
        pkProgressFragment.onTeamPkStart(roomBean.getId(), roomBean.getAnchorId(), start);
        updateLivingState(LivingUtils.smallPadding);
    }

    private void observePunishmentState() {
        addDisposable(LivingPunishmentManager.Companion.getInstance().getMuteFlag().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                // Events are ignored when the punishment manager's id is not the current room's
                // id, so state left over from another room never changes this room's UI.
                if (LivingPunishmentManager.Companion.getInstance().getCurrentId() != LivingRoomManager.getInstance().getCurrentRoomId()) {
                    return;
                }

                // A ban counts only while its flag is set and its countdown is still above zero. A
                // flag without time left does not restrict.
                boolean isOriginalBan = LivingPunishmentManager.Companion.getInstance().getBanFlag().getPropertiesValue()
                        && LivingPunishmentManager.Companion.getInstance().getBanCountdown().getPropertiesValue() > 0;

                // A mute counts only when the emitted value and the mute countdown are both above
                // zero.
                boolean isOriginalMute = integer > 0 && LivingPunishmentManager.Companion.getInstance().getMuteCountdown().getPropertiesValue() > 0;

                showPenaltyTips(isOriginalBan || isOriginalMute);
            }
        }));
        // Each stream recomputes both ban and mute from the current values, so whichever one fires
        // last gives the combined state.
        addDisposable(LivingPunishmentManager.Companion.getInstance().getBanFlag().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (LivingPunishmentManager.Companion.getInstance().getCurrentId() != LivingRoomManager.getInstance().getCurrentRoomId()) {
                    return;
                }
                boolean isOriginalBan = aBoolean
                        && LivingPunishmentManager.Companion.getInstance().getBanCountdown().getPropertiesValue() > 0;
                boolean isOriginalMute = LivingPunishmentManager.Companion.getInstance().getMuteFlag().getPropertiesValue() > 0
                        && LivingPunishmentManager.Companion.getInstance().getMuteCountdown().getPropertiesValue() > 0;
                showPenaltyTips(isOriginalBan || isOriginalMute);
            }
        }));
    }

    private void showRealTimeRank(boolean isRankTab) {
        try {
            // An already visible rank page is left as it is and is not reloaded.
            Fragment rewardFragment = findFragment("RealTimeRankHelper");
            if (rewardFragment != null && rewardFragment.isAdded() && rewardFragment.isVisible()) {
                return;
            }
            // isRankTab selects the "hourRank" label. Otherwise the page opens on "honorRank".
            String isRank = isRankTab ? "hourRank": "honorRank";
            String initUrl = new JsUrlBuilder().startUrl(Constant.REAL_TIME_URL)
                    .append("_anchorId", ""+LivingRoomManager.getInstance().getCurrentAnchorId())
                    .append("_roomId", ""+ LivingRoomManager.getInstance().getCurrentRoomId())
                    .append("label", isRank)
                    .build();
            FragmentTaskFullFragment fragment = new FragmentTaskFullFragment();
            fragment.enableCloseOnSingleTap();
            fragment.setHeightDp(450);
            fragment.enableFragmentMode();
            fragment.setUrl(initUrl);
            fragment.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
            fragment.setBackgroundRes(0);
            fragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenFragment(String action) {
                }

                @Override
                public void onOpenDialog(String action, String uid, String chatAllowed) {
                }

                @Override
                public void onGiftPanelOpened(int giftNum) {
                    openGiftPanelWithType(giftNum);
                }

                @Override
                public void onGiftPanelClosed(int seat) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, seat));
                }
            });
            replaceFragment(R.id.fll_real_time_web_view, fragment, "RealTimeRankHelper");
            realTimeWebView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTeamPkStart(TeamPKStart start) {
        // The start dialog is skipped for an invalid activity. The progress fragment below is
        // still created and updated.
        if (!CommonViewUtil.isInvalidActivity(getActivity())) {
            TeamPkStartDialog.Companion.newInstance(start.tTeamPKPosInfo, LivingRoomManager.getInstance().getCurrentAnchorId()).show(getChildFragmentManager(), "livingRoomStartingPKDialog");
        }
        // The progress fragment is created once and reused until a null summary clears it.
        if (pkProgressFragment == null) {

            pkProgressFragment = LivingShowPkProgressFragment.newInstance();
            replaceFragment(R.id.fll_pk_progress, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
        }
        // roomBean is dereferenced without a null check here, so this must not run before roomBean
        // is set.
        pkProgressFragment.onTeamPkStart(roomBean.getId(), roomBean.getAnchorId(), start);
        updateLivingState(LivingUtils.largePadding);
    }

    private void observePkSummary() {
        roomInfoViewModel.pkSummaryLiveData.observe(this, new Observer<PKSummaryRsp>() {
            @Override
            public void onChanged(PKSummaryRsp pkSummaryRsp) {
                // A null summary or a missing roomBean tears the PK UI down: the progress fragment
                // is removed and the padding is reset to 0.
                boolean isAnchor = roomBean != null;
                if (pkSummaryRsp == null || !isAnchor) {
                    updateHighLightView(false);
                    if (pkProgressFragment != null) {
                        removeFragmentAsync(LivingShowPkProgressFragment.class.getName());
                        pkProgressFragment = null;
                    }
                    updateLivingState(0);
                    return;
                }
                // The entry is reported before the iCode check so failed summaries are reported as
                // well. A nonzero iCode then leaves the current PK views as they are.
                PkReporter.INSTANCE.reportStreamerConnectEnter(fromSource, pkSummaryRsp.iCode == 0);
                if (pkSummaryRsp.iCode != 0) {
                    return;
                }
                // source type 3 is a team PK
                if (pkSummaryRsp.pk != null && pkSummaryRsp.pk.iPKSourceType == 3) {

                    // A team PK is applied only when this room's anchor appears in the team
                    // positions.
                    if (!containsUid(pkSummaryRsp.tTeamPKPosInfo, roomBean.anchorId)) {
                        LogUtil.warn("LivingShowInfoFragment", "pkSummaryRsp anchor not in team");
                        return;
                    }
                    imv_mute.setVisibility(View.GONE);
                    AnchorLinkManager.getInstance().setRoomStatus(5);
                    updateLivingState(LivingUtils.largePadding);
                } else {
                    // For a non-team PK, a summary whose sides are both different from this room's
                    // anchor belongs to another pairing and is dropped. A summary with no pk is
                    // dropped too.
                    if (pkSummaryRsp.pk == null || (roomBean.anchorId != pkSummaryRsp.pk.lFrom && roomBean.anchorId != pkSummaryRsp.pk.lTo)) {
                        LogUtil.debugWithTag("LivingShowInfoFragment", "pkSummaryRsp arrive late");
                        return;
                    }
                    // The mute icon reflects the opponent's side. When this anchor is lFrom, the
                    // "mute" key is read from mToClientData, otherwise from mFromClientData. Only
                    // the string "1" shows the icon.
                    if (roomBean.anchorId == pkSummaryRsp.pk.lFrom) {
                        if (pkSummaryRsp.mToClientData != null && "1".equals(pkSummaryRsp.mToClientData.get("mute"))) {
                            imv_mute.setVisibility(View.VISIBLE);
                        } else {
                            imv_mute.setVisibility(View.GONE);
                        }
                    } else {
                        if (pkSummaryRsp.mFromClientData != null && "1".equals(pkSummaryRsp.mFromClientData.get("mute"))) {
                            imv_mute.setVisibility(View.VISIBLE);
                        } else {
                            imv_mute.setVisibility(View.GONE);
                        }
                    }
                    AnchorLinkManager.getInstance().setRoomStatus(2);
                    updateLivingState(LivingUtils.smallPadding);
                }

                if (pkProgressFragment == null) {
                    pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                    replaceFragment(R.id.fll_pk_progress, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
                }

                pkProgressFragment.onPkSummary(roomBean.getId(), roomBean.getAnchorId(), pkSummaryRsp);
                // The match view is highlighted only when presents exists and iHighLightStatus is
                // 1.
                updateHighLightView(pkSummaryRsp.presents != null && pkSummaryRsp.presents.iHighLightStatus == 1);
            }

        });
        roomInfoViewModel.pkSummaryErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // A null error carries nothing to report.
                if (throwable == null) {
                    return;
                }
                PkReporter.INSTANCE.reportStreamerConnectEnter(fromSource, false);
            }
        });

    }

    private void showRewardReminder(long countDown) {
        // Lookups below use the child fragments, so a detached fragment returns early.
        if (!isAdded()) return;
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment floatViewFragment = (LivingShowFloatViewFragment) fragment;
            LogUtil.error("LivingShowInfoFragment", floatViewFragment.getId() + " ");
            // The layout at index 0 is cast to TreasureChestLayout. The reminder appears only
            // while that chest's root view is visible.
            TreasureChestLayout treasureChestLayout = (TreasureChestLayout) floatViewFragment.getFloatingLayoutManager().getFloatingView(0);
            if (treasureChestLayout.getRoot() == null || treasureChestLayout.getRoot().getVisibility() != View.VISIBLE) {
                return;
            }
            // A reminder that is already showing is reused, so a new countdown updates it in place
            // instead of stacking popups.
            if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
                rewardReminderPop = new RewardReminderPop(getContext());
                rewardReminderPop.applyTheme(false, true);
                rewardReminderPop.getCountDownText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "follow_anchor");
                        bundle.putInt("templateType", 1);
                        bundle.putInt("businessType", 1);
                        LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4002, bundle);
                        rewardReminderPop.dismiss();
                    }
                });
            }
            rewardReminderPop.setCountDown(countDown);
            if (treasureBean != null) {

                ArrayList<BoxTaskUserInfo> boxInfoList = treasureBean.getBoxTaskUserInfoList();
                if (boxInfoList != null && boxInfoList.size() > 0) {
                    // Only the first box task item feeds the tip text. An empty or null list
                    // leaves the text unchanged.
                    BoxTaskUserInfo rewardItem = boxInfoList.get(0);
                    if (rewardItem != null) {
                        rewardReminderPop.updateTipText(rewardItem.iItemType, rewardItem.iItemCount);
                    }
                }
            }

            // The page-show event is tracked only when the popup is not yet showing, the first
            // reward countdown has not finished, and the activity is still valid.
            if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isInvalidActivity(getActivity())) {

                Map<String, String> maps = new HashMap<>();
                maps.put("udbid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                maps.put("status", "vertical");
                DataTrackerManager.getInstance().track("sys/pageshow/boxguide", maps);

                int[] location = new int[2];
                treasureChestLayout.getRoot().getLocationOnScreen(location);

            }
        }
    }

    private void hideGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            if (giftThrowViewModel != null) {
                giftThrowViewModel.getThrowEnabled().setValue(false);
            }
            giftPanelFragment.resetPanelState();
            // commitAllowingStateLoss lets the hide run after state is saved. The hide may then be
            // missing after a restore.
            getCompatFragmentManager()
                    .beginTransaction()
                    .hide(giftPanelFragment)
                    .commitAllowingStateLoss();
            // The container stops consuming clicks once the panel is hidden.
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setInitialized(false);

            // Sticker data is cleared in the panel and here, so the next opening starts without
            // it.
            giftPanelFragment.setAnchorStickerData(null);
            anchorStickerGiftData = null;
        }
    }

    FrameLayout frameLayout;

    /**
     * 观察房间信息
     */
    private void observeRoomData() {

        // Reacts only to a complete RoomBean: null or partial data (isFullInfo false) is ignored,
        // so none of the resets below run on partial data. Live-house rooms skip the show-room
        // work (user info, PK teardown, rank, gifts, battle) and load live-house data instead.
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                if (roomBean == null || !roomBean.isFullInfo())
                    return;
                final long roomBeanId = roomBean.getId();
                final long previousRoomId = LivingShowInfoFragment.this.roomId;
                LivingShowInfoFragment.this.roomId = roomBeanId;
                boolean isLiveHouse = roomBean.getIsLiveHouse() == 1;
                LogUtil.debugWithTag("LivingShowInfoFragment", "roomBeanId " + roomBeanId + " isLiveHouse " + isLiveHouse);

                // With the config default of 0, the wish reset and subtitle anchor update still
                // run as posted tasks, just without extra delay.
                int delayP = DynamicConfigManager.getInstance().getInt("PullDelayTime", 0);

                // Clears the sticker gift data of the previous room before the new room's data
                // arrives.
                setAnchorStickerGiftData(LivingShowInfoFragment.this, null);


                if (!isLiveHouse) {
                    hideRewardPop(null);
                    // The room is marked loaded only when the user info view model exists. The
                    // user info query is posted rather than run inline.
                    if (getShowUserInfoViewModel(LivingShowInfoFragment.this) != null) {

                        postTask(() -> getShowUserInfoViewModel(LivingShowInfoFragment.this)
                                .queryFanCount(roomBean.getAnchorId()));

                        postDelayedTask(() -> anchorWishContainer.stopManagers(), delayP);

                        LivingShowInfoFragment.this.viewsInflated = true;
                    }

                    // A non-zero earlier room id that differs from this one means state from the
                    // previous room may still be present.
                    // The PK progress fragment, PK info, pending callback and playback runnables,
                    // and watch reward are torn down before the new room's requests are posted.
                    if (previousRoomId != 0 && previousRoomId != roomBeanId) {
                        if (getPkProgressFragment(LivingShowInfoFragment.this) != null){
                            // The fragment is released before it is removed and its reference
                            // nulled, so later null checks see no PK fragment.
                            getPkProgressFragment(LivingShowInfoFragment.this).resetPkView();
                            removeFragmentAsync(LivingShowPkProgressFragment.class.getName());
                            LivingShowInfoFragment.this.pkProgressFragment = null;
                        }
                        getNimoRoomInfoViewModel(LivingShowInfoFragment.this).pkSummaryLiveData.setValue(null);
                        removeTask(getCallbackRunnable(LivingShowInfoFragment.this));
                        removeTask(getWishRefreshRunnable(LivingShowInfoFragment.this));
                        getWatchTimeRewardViewModel(LivingShowInfoFragment.this).reset();
                    }

                    if (mTopView != null){
                        mTopView.updateDailyHelper(roomBean.getAnchorId(),roomBean.id);
                    }

                    // Each request below draws its own delay of 300–499 ms, since nextInt(200)
                    // gives 0–199. Two draws of 12 and 187 post tasks at 312 ms and 487 ms, so the
                    // room-entry requests are spread out rather than sent in one burst.
                    Random random = new Random();
                    //请求日常任务按钮
                    if (ABTestManager.getInstance().isShowDailyTaskEnabled()) {
                        postDelayedTask(()-> getDailyTaskViewModel(LivingShowInfoFragment.this)
                                .fetchDailyTask(roomBean.getAnchorId()), random.nextInt(200) + 300);

                    }

                    //请求新版日常任务
                    if(ABTestManager.getInstance().isShowNewDailyTaskEnabled()) {
                        postDelayedTask(()-> getDailyTaskViewModel(LivingShowInfoFragment.this)
                                .fetchStarLevel(roomBean.getAnchorId()), random.nextInt(200) + 300);
                    }

                    // 观看时长奖励银币
                    postDelayedTask(()->   getWatchTimeRewardViewModel(LivingShowInfoFragment.this)
                            .requestNewUserWatch(roomBean.getAnchorId()), random.nextInt(200) + 300);
                    //请求防抢挖角设置
                    postDelayedTask(()->   getRobStarViewModel(LivingShowInfoFragment.this)
                            .requestAnchorGiftInfo(roomBean.getAnchorId()), random.nextInt(200) + 300);
                    postDelayedTask(()-> {
                        // The anchor comes from roomBean, but the room id and anchor uid come from
                        // LivingRoomManager, read when the task runs.
                        refreshRealTimeRank(roomBean.getAnchorId(), roomBean.id);
                        getRealTimeViewModel(LivingShowInfoFragment.this).subscribeGiftRank(roomBean.getAnchorId());
                        getRealTimeViewModel(LivingShowInfoFragment.this)
                                .loadShowLevelPanel(LivingRoomManager.getInstance().getAnchorUid(), LivingRoomManager.getInstance().getRoomType());
                    }, random.nextInt(200) + 300);

                    postDelayedTask(()->   getGuardianViewModel(LivingShowInfoFragment.this)
                            .fetchGuardianList(LivingRoomManager.getInstance().getAnchorId()), random.nextInt(200) + 300);

                    postDelayedTask(()->   getYellowCartViewModel(LivingShowInfoFragment.this)
                            .loadShelfGoods(roomBean.getAnchorId()), random.nextInt(200) + 300);

                    postDelayedTask(()-> {
                        // The turntable manager can be null, so it is checked inside the task when
                        // it runs.
                        if (getTurntableManager(LivingShowInfoFragment.this) != null) {
                            getTurntableManager(LivingShowInfoFragment.this)
                                    .setPlayState(LivingRoomManager.getInstance().getTurntableState());
                        }
                    }, random.nextInt(200) + 300);

                }

                // Subtitles reset immediately for both room kinds. The anchor update follows after
                // delayP.
                getLiveSubtitleViewModel(LivingShowInfoFragment.this).resetSubtitles();

                postDelayedTask(()->  getLiveSubtitleViewModel(LivingShowInfoFragment.this).loadLiveSubtitles(roomBean.anchorId), delayP);

                // The playback status is read once here because the bus observer below acts only
                // on a true value. A null status counts as not playback.
                Boolean isPlayback = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
                setChatHidden(LivingShowInfoFragment.this, isPlayback != null && isPlayback);
                postTask(()->  showChatRoomFragment());
                mTopView.setReplayStatus(isChatHidden(LivingShowInfoFragment.this));
                // The bean is stored before the follow flag is cleared, so the reset applies to
                // the stored bean. A viewer without user info is therefore never shown as
                // following. The top view falls back to an empty RoomBean if none is stored.
                LivingShowInfoFragment.this.roomBean = roomBean;
                if (!UserMgr.getInstance().hasUserInfo()) {
                    getRoomBean(LivingShowInfoFragment.this).setFollow(false);
                }
                mTopView.bindRoom(getRoomBean(LivingShowInfoFragment.this) != null
                        ? getRoomBean(LivingShowInfoFragment.this) : new RoomBean());
                if (!isLiveHouse){
                    updatePkFollowView();
                }
                // A running animation is cancelled before it is hidden so it does not keep playing
                // while GONE.
                if(animationView != null) {
                    if(animationView.isAnimating()) {
                        animationView.cancelAnimation();
                    }
                    animationView.setVisibility(View.GONE);
                }

                // The init callback clears per-room state (top data, battle, stickers) and loads
                // the gift list. The completion callback issues the room queries, split by room
                // kind.
                getLazyLoadWorker(LivingShowInfoFragment.this).loadLazily(new LazyLoadWorker.InitCallBack() {

                    @Override
                    public void onInit() {
                        if (!isLiveHouse) {
                            // The lazy content refresh runs a fixed 1000 ms after init, and only
                            // for non-live-house rooms.
                            postDelayedTask(() -> toggleDelayedTask(true), 1000L);

                            getTopViewModel(LivingShowInfoFragment.this).clearRankText();

                            hideGiftPanel();
                            getBattleViewModel(LivingShowInfoFragment.this).getSwitchResult().setValue(null);
                        }
                        GiftDataListManager.getInstance().loadGiftList(roomBean);
                        getAnchorStickViewModel(LivingShowInfoFragment.this).getInteractiveStickers().setValue(null);
                    }
                }, new LazyLoadWorker.LazyCallBack() {
                    @Override
                    public void onComplete() {
                        observeRoomData(roomBean);
                        getLikeProxy(LivingShowInfoFragment.this).bindRoom(roomBeanId, roomBean.getAnchorId());
                        if (!isLiveHouse) {

                            getTopViewModel(LivingShowInfoFragment.this).loadRankTotal(roomBeanId, roomBean.getAnchorId());

                            // The battle view model is created on first use and scoped to the
                            // activity, so other fragments of the same activity share the
                            // instance.
                            if (getBattleViewModel(LivingShowInfoFragment.this) == null) {
                                LivingShowInfoFragment.this.battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
                            }

                            getBattleViewModel(LivingShowInfoFragment.this).switchBattle(roomBean.getAnchorId(), roomBeanId, roomBean.getRoomType(), roomBean.getAnchorCountryCode(), roomBean.getRoomSort(), roomBean.getBusinessType());
                            initBattle(LivingShowInfoFragment.this);
                        } else {
                            //请求livehouse更多数据
                            getLiveHouseViewModel(LivingShowInfoFragment.this).fetchDirectorShow(roomBean.getAnchorId());
                        }
                        getInspectionViewModel(LivingShowInfoFragment.this).checkOperationPermission();
                        getAnchorEntranceViewModel(LivingShowInfoFragment.this).loadAnchorEntrance();
                    }

                });

                LogUtil.debugWithTag("LivingShowInfoFragment", "roomBeanMutableLiveData onChange");
                requestShowUserInfo(roomBeanId);
                callResetTopView(LivingShowInfoFragment.this);

                // Removes, by tag and asynchronously, web-game, task and helper fragments left
                // over from the previous room.
                removeFragmentAsync("GoldWebFragment");
                removeFragmentAsync("LuTurnWebFragment");
                removeFragmentAsync("RouletteWebFragment");
                removeFragmentAsync("FishingWebFragment");
                removeFragmentAsync("FragmentTaskFullFragment");

                removeFragmentAsync("DailyHelper");

                // The room switch is flagged and finished last, after every reset and request
                // above has been queued.
                LivingShowInfoFragment.this.viewsInflated = true;
                callPostTreasureUpdate(LivingShowInfoFragment.this);
                adjustSwitchContainerTranslation("server");

            }
        });
        // Only a block status of 1 for the current room's anchor triggers an update. Notices about
        // other anchors, or with no stored room, are ignored.
        roomInfoViewModel.standbyLiveData.observe(this, new Observer<UserBlockNotify>() {
            @Override
            public void onChanged(UserBlockNotify userBlockNotify) {
                if (userBlockNotify != null) {
                    if (userBlockNotify.iBlockStatus == 1) {
                        if (getRoomBean(LivingShowInfoFragment.this) != null
                                && userBlockNotify.lAUid == getRoomBean(LivingShowInfoFragment.this).anchorId) {
                            showBlockedMask();
                        }
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlayback) {
                // Only a true value acts. False or null leaves the sticker and replay state
                // unchanged.
                if (isPlayback != null && isPlayback) {
                    setChatHidden(LivingShowInfoFragment.this, true);
                    mTopView.setReplayStatus(true);
                    postTask(()->  showChatRoomFragment());
                }
            }
        });
    }

    /**
     * When the fragment is not resumed, the dialog is deferred by storing a flag and the tip.
     * Repeated calls keep only the latest tip.
     */
    private void showScreenRecordResult(String roomTip) {
        boolean fragmentIsShow = isResumed();
        if (fragmentIsShow) {
            ScreenRecordResultDialog screenRecordResultDialog = ScreenRecordResultDialog.Companion.newInstance(roomTip);
            screenRecordResultDialog.show(getFragmentManager(), "ScreenRecordResultDialog");
        } else {
            hasPendingScreenRecordResult = true;
            pendingRoomTip = roomTip;
        }
    }

    static RewardReminderPop getRewardReminderPop(LivingShowInfoFragment fragment) {
        return fragment.rewardReminderPop;
    }

    /**
     * Does nothing when contentView is null. The shown time is saved only when the cart has
     * nothing claimable.
     */
    private void hideYellowCart() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
            yellowCartViewModel.setForceRefresh(true);
            if (!yellowCartViewModel.isWhiteList()) {
                YellowCartViewModel.Companion.setLastCloseTime(System.currentTimeMillis());
            }
        }
    }

    private void observeManagerEvents() {
        showUserInfoViewModel.checkRoomManagerLiveData.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(CheckRoomManagerRsp rsp) {
                if (rsp != null) {
                    LivingRoomManager.getInstance().setLivePlaying(rsp.bIsManager);
                }
            }
        });
        showUserInfoViewModel.forbidMessageLiveData.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(ForbidUserMessageRsp forbidUserMessageRsp) {
                if (forbidUserMessageRsp != null) {
                    // Code 0 forwards lTimeS and shows the success toast. Code 624 shows its own
                    // message. Any other code shows the server's sErrorMsg when present, otherwise
                    // the generic retry text.
                    switch (forbidUserMessageRsp.iCode) {
                        case 0:
                            forwardNoTalkCompleted(LivingShowInfoFragment.this, forbidUserMessageRsp.lTimeS);
                            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.notalking_success), 1000);
                            break;
                        case 624:
                            ToastUtil.showToastText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_royal_notforbidden));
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
        // A forbid request that fails with an exception logs the message and shows the generic
        // retry toast.
        showUserInfoViewModel.forbidErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    LogUtil.error("LivingShowInfoFragment", throwable.getLocalizedMessage());
                    ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                }
            }
        });

        showUserInfoViewModel.addManagerLiveData.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(TafNoReturnRsp tafNoReturnRsp) {
                if (tafNoReturnRsp != null && tafNoReturnRsp.code == 0 && CommonViewUtil.isActivityAlive(getActivity())) {
                    HashMap<String, String> manager_set_params = new HashMap<>();
                    manager_set_params.put("way", "starshow");
                    DataTrackerManager.getInstance().track("live_manager_set", manager_set_params);

                    String showContent = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_popup);
                    new CommonTextDialog(getActivity())
                            .setMessage(showContent)
                            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                }
                            })
                            .setNegativeVisible(false)
                            .show();
                }
            }
        });
        showUserInfoViewModel.addManagerErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    int errorCode = ErrorCode.fromThrowable(throwable);
                    String errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addfail_text);
                    // Codes other than those listed keep the default add-failure text set above.
                    switch (errorCode) {
                        case 616:
                            errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_self_text);
                            break;
                        case 617:
                            errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_repeat);
                            break;
                        case 619:
                            errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text);
                            break;
                    }
                    showTextDialog(errStr);
                }
            }
        });
        showUserInfoViewModel.roomOpLiveData.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(TafNoReturnRsp tafNoReturnRsp) {
                // Any non-null response is treated as a completed cancel: it is tracked with way
                // "starshow" and the cancel popup text is forwarded.
                if (tafNoReturnRsp != null) {
                    HashMap<String, String> cancel_params = new HashMap<>();
                    cancel_params.put("way", "starshow");
                    DataTrackerManager.getInstance().track("live_manager_cancel", cancel_params);
                    showTextDialog(
                            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_cancelmanager_popup));
                }
            }
        });

        showUserInfoViewModel.roomOpErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    showTextDialog(
                            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelfail_text));
                }
            }
        });
    }

    FrameLayout floatingContainer;

    NiMoAnimationView effectAnimationView;

    TextView pkTipView;

    /**
     * Package-level static accessors that let other classes reach this fragment's private state
     * and handlers.
     */
    static RobStarViewModel getRobStarViewModel(LivingShowInfoFragment fragment) {
        return fragment.robStarViewModel;
    }

    static SendPatViewModel getSendPatViewModel(LivingShowInfoFragment fragment) {
        return fragment.sendPatViewModel;
    }

    static boolean isFirstPayShown(LivingShowInfoFragment fragment) {
        return fragment.firstPayShown;
    }

    static ShowUserInfoViewModel getShowUserInfoViewModel(LivingShowInfoFragment fragment) {
        return fragment.showUserInfoViewModel;
    }

    static void forwardDeferredRefresh(LivingShowInfoFragment fragment) {
        fragment.postDeferredRefresh();
    }

    /**
     * Call only after every view model field is assigned, since each observer dereferences its
     * field directly. Observers are bound to the fragment's lifecycle, so updates arrive only
     * while it is at least started. Manager events are hooked first and the remaining view models
     * last.
     */
    private void observeViewModels() {
        observeManagerEvents();
        fansViewModel.badgeListData.observe(this, rsp -> {
            handleBadgeInfo(rsp);
        });
        fansViewModel.badgeBaseInfoData.observe(this, view -> {
            handleFanBadge(view);
        });
        fansViewModel.dayIntimateData.observe(this, this::showFansDayIfNeeded);
        guardianViewModel.getGuardianListLive().observe(this, rsp -> {
            showGuardianInfo(rsp);
        });
        topViewModel.getRankText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                mTopView.setRankTotal(title);
            }
        });

        dailyRewardViewModel.getTreasureBeanLiveData().observe(this, treasureBean -> {
            onTreasureChanged((LivingTreasureBean) treasureBean);
        });
        dailyTaskViewModel.getStarLevelLive().observe(this, rsp -> {
            updateStarLevel(rsp);
        });
        dailyTaskViewModel.getDailyTaskLive().observe(this, rsp -> {
            updateStarTask(rsp);
        });

        watchTimeRewardViewModel.getNewUserWatchLiveData().observe(this, rsp -> {
            handleNewUserWatch(rsp);
        });

        watchTimeRewardViewModel.getFinishResultLiveData().observe(this, rsp -> {
            showWatchTimeReward(rsp);
        });

        robStarViewModel.getAnchorGiftInfo().observe(this, rsp -> {
            showTopGiftRank(rsp);
        });

        realTimeViewModel.getRankLiveData().observe(this, bean -> {
            updateRankBean(bean);
        });

        realTimeViewModel.getLevelPanelLiveData().observe(this, new Observer<GetShowLevelPanelRsp>() {
            @Override
            public void onChanged(GetShowLevelPanelRsp showLevelPanelRsp) {
                // Maps panelType to a month-task state. Type 1, any unlisted type, a null response
                // and a null panel all give NO_SHOW; types 4, 5 and 6 share LEVEL_UP. For example,
                // 5 gives LEVEL_UP and 8 gives NO_SHOW. The response is still passed on even when
                // null.
                DoubleMonthTaskView.Status status = DoubleMonthTaskView.Status.NO_SHOW;
                if (showLevelPanelRsp != null && showLevelPanelRsp.showLevelActPanel != null) {
                    int panelType = showLevelPanelRsp.showLevelActPanel.panelType;
                    if (panelType == 1) {
                        status = DoubleMonthTaskView.Status.NO_SHOW;
                    } else if (panelType == 2) {
                        status = DoubleMonthTaskView.Status.INIT;
                    } else if (panelType == 3) {
                        status = DoubleMonthTaskView.Status.NORMAL;
                    } else if (panelType == 4 || panelType == 5 || panelType == 6) {
                        status = DoubleMonthTaskView.Status.LEVEL_UP;
                    } else if (panelType == 7) {
                        status = DoubleMonthTaskView.Status.FULL_LEVEL;
                    }
                }
                mTopView.updateMonthTask(status, showLevelPanelRsp);
            }
        });

        realTimeViewModel.getPageLiveData().observe(this, new Observer<ShowPage>() {
            @Override
            public void onChanged(ShowPage page) {
                mTopView.updateRankFlip(page);
            }
        });

        showUserInfoViewModel.fanCountLiveData.observe(this, new Observer<GetRelationShipAndFanCountRsp>() {
            @Override
            public void onChanged(GetRelationShipAndFanCountRsp rsp) {
                if (rsp != null && mTopView != null) {
                    // Any nonzero relationship counts as following. The raw relationship value is
                    // still passed on in the event.
                    setSubscribeState(rsp.relationship != 0);
                    LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(rsp.relationship != 0);
                    EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(getRoomBean(LivingShowInfoFragment.this).getAnchorId(), rsp.relationship));
                }
            }
        });

        anchorStickViewModel.getInteractiveStickers().observe(this, new Observer<GetInteractiveStickerRsp>() {
            @Override
            public void onChanged(GetInteractiveStickerRsp rsp) {
                if (rsp != null) {
                    // A null response is ignored. Interactive stickers are always applied in the
                    // non-full-screen layout.
                    showAnchorStickers(false, rsp.vINStickerList);
                }
            }
        });

        showUserInfoViewModel.linkMicListLiveData.observe(this, rsp -> {
            updateLinkMicUsers(rsp);
        });

        liveHouseViewModel.getDirectorShowLiveData().observe(this, rsp -> {
            updateProgramInfo(rsp);
        });

        inspectionViewModel.getPermissionLive().observe(this, pkEnable -> {
            showInspectionView(pkEnable);
        });

        showLoveViewModel.getLoveLiveData().observe(this, isAdmin -> {
            handleAdminState((Boolean) isAdmin);
        });

        showUserInfoViewModel.userInfoLiveData.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(GetUserInfoRsp rsp) {
                if (rsp != null && rsp.tUserInfo != null) {
                    UserInfo userInfo = rsp.tUserInfo;
                    // Only iIsMysteryMan equal to 1 marks the user as a mystery user.
                    showUserCard(userInfo, "from_show_barrage", (userInfo.iIsMysteryMan == 1));
                }
            }
        });

        battleViewModel.getSwitchResult().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(BattleSwitchRsp.DataBean dataBean) {
                // The web container is hidden when there is no link, no room bean, incomplete room
                // info, or the room is a live house. The null check has to come before isFullInfo.
                if (dataBean == null || dataBean.getLinkUrl() == null || getRoomBean(LivingShowInfoFragment.this) == null || !getRoomBean(LivingShowInfoFragment.this).isFullInfo() || getRoomBean(LivingShowInfoFragment.this).isLiveHouse == 1) {
                    fltActivityWeb.setVisibility(View.GONE);
                } else {
                    showActivityWeb(dataBean.getLinkUrl());
                }
            }
        });

        lotteryViewModel.getStatusLiveData().observe(this, new Observer<LotteryUiStatus>() {
            @Override
            public void onChanged(LotteryUiStatus uiStatus) {
                updateLotteryEntrance(uiStatus);
            }
        });
        // Issued after the status observer is attached, so the result reaches it.
        lotteryViewModel.requestGiftLuckyBag(LivingRoomManager.getInstance().getCurrentRoomId());

        yellowCartViewModel.getShelfGoodsList().observe(this, new Observer<List<ShelfGoods>>() {
            @Override
            public void onChanged(List shelfGoodList) {
                updateCountdownState(shelfGoodList);
            }
        });

        yellowCartViewModel.getShelfStateLive().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object shelfState) {
                // Null shelf states are dropped instead of being forwarded.
                if (shelfState != null) {
                    setArrowPosition(((Number) shelfState).intValue());
                }
            }
        });

        observeRemainingViewModels();
    }

    private void showActivityWeb(String url) {
        ActivityWebFragment activityWebFragment = ActivityWebFragment.newInstance();
        activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenFragment(String url) {
                // Only the exact value "01" closes the room. Any other value is ignored.
                if (TextUtils.equals("01", url)) {
                    closeRoomActivity();
                }
            }

            @Override
            public void onGiftPanelOpened(int tabPosition) {
                openGiftPanelWithType(tabPosition);
            }

            @Override
            public void onGiftPanelClosed(int type) {
                showGiftPanelWithTab(false, type);
            }

            @Override
            public void onOpenDialog(String enterUrl, String type, String value) {
                // Type "0" and an empty or null type both open the URL directly. Type "1" posts
                // the URL as event 48. Any other type does nothing.
                if (TextUtils.equals("0", type)) {
                    forwardShowResourceDialog(LivingShowInfoFragment.this, enterUrl);
                } else if (TextUtils.equals("1", type)) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<Object>(48, enterUrl));
                } else if (TextUtils.isEmpty(type)) {
                    forwardShowResourceDialog(LivingShowInfoFragment.this, enterUrl);
                }
            }
        });
        // The fragment is configured before it is placed in the container, and the container is
        // made visible only after the replace.
        activityWebFragment.markFixedSize();
        activityWebFragment.setUrl(url);
        replaceFragment(com.dallevex.nimo.living_room.R.id.flt_activity_web, activityWebFragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("from", "click");
        DataTrackerManager.getInstance().track("usr/click/room_sevent", map);
    }

    private void showSendPatGuide(SendPatNotify sendPatNotify) {
        // A ViewStub can be inflated only once, so the stub field is cleared and later calls reuse
        // the cached views.
        if (view_stub_send_pat_guide != null) {
            floatingContainer = (FrameLayout) view_stub_send_pat_guide.inflate();
            view_stub_send_pat_guide = null;
            pkTipView = floatingContainer.findViewById(com.dallevex.nimo.living_room.R.id.tv_pk_tips);
            effectAnimationView = floatingContainer.findViewById(com.dallevex.nimo.living_room.R.id.pk_tip_animator);
        }
        // While an animation is running, a new notify is dropped rather than restarting it. The
        // notify is stored only when it actually plays.
        if (effectAnimationView != null && !effectAnimationView.isAnimating() && floatingContainer != null && pkTipView != null && effectAnimationView != null) {
            floatingContainer.setVisibility(View.VISIBLE);
            pkTipView.setVisibility(View.VISIBLE);
            effectAnimationView.setVisibility(View.VISIBLE);

            Context context = getContext();
            if (pkTipView != null) {
                // A logged-out user gets the plain guide text. If user info is present, the block
                // below replaces it with the personalised text.
                if (!UserMgr.getInstance().isLogged()) {
                    if (context != null) {
                        pkTipView.setText(context.getResources().getString(com.dallevex.nimo.libpayment.R.string.liveshow_follow_guide11));
                    }
                }

                if (UserMgr.getInstance().getUserInfo() != null) {
                    if (context != null) {
                        String userNickName = UserMgr.getInstance().getUserInfo().nickName;
                        // A null nickname becomes empty so that format and indexOf below do not
                        // receive null.
                        if (userNickName == null) {
                            userNickName = "";
                        }
                        try {
                            String format = String.format(context.getResources().getString(com.dallevex.nimo.libpayment.R.string.liveshow_follow_guide2), userNickName);

                            // Only the nickname is highlighted. For a format of "Hi %s!" and the
                            // nickname "Ann", the text is "Hi Ann!", nameStart is 3 and nameEnd is
                            // 6. If the formatted text does not contain the nickname, nameStart is
                            // -1 and setSpan throws; the catch then leaves the earlier text in place.
                            int nameStart = format.indexOf(userNickName);
                            int nameEnd = nameStart + userNickName.length();
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, huya.com.libcommon.R.color.color_FFE14D)), nameStart, nameEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), nameStart, nameEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            pkTipView.setText(spannableStringBuilder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            this.sendPatNotify = sendPatNotify;
            // Old listeners are cleared first so that repeated shows do not stack callbacks on the
            // same view.
            effectAnimationView.removeAllAnimatorListeners();
            effectAnimationView.removeAllUpdateListeners();
            effectAnimationView.addAnimatorUpdateListener(animation -> animatePkTipAlpha(animation));
            effectAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                // A normal end hides only the container. A cancel also hides the tip and the
                // animation view.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (floatingContainer != null) {
                        floatingContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (pkTipView != null) {
                        pkTipView.setVisibility(View.GONE);
                        if (effectAnimationView != null) {
                            effectAnimationView.setVisibility(View.GONE);
                        }
                        if (floatingContainer != null) {
                            floatingContainer.setVisibility(View.GONE);
                        }
                    }
                }
            });
            effectAnimationView.addAnimatorListener(new SendPatAnimatorListener(this, sendPatNotify));
            effectAnimationView.playAnimation();
        }
    }

    private void inflateMultiLink() {
        // Inflated once, the same way as the send-pat guide. The top margin adds the status bar
        // height and dp5 to the first dimension.
        if (view_stub_multi_link_info_view != null) {
            multiLinkInfoView = (NiMoMultiLinkInfoView) view_stub_multi_link_info_view.inflate();
            view_stub_multi_link_info_view = null;
            int marginTop = ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight() + ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp5);
            setViewTopMargin(multiLinkInfoView, marginTop);
            attachLayoutListener(multiLinkInfoView);
            adjustSwitchContainerTranslation("inflateMultiLink");
        }
    }

    private void layoutViews() {
        attachLayoutListener(multiLinkInfoView);
        attachLayoutListener(anchorStickerView);
    }

    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem giftItem, int sendGitNum) {
                // A logged-out user is sent to login with request code 4004 and no gift is sent. A
                // null gift is also ignored.
                if (!UserMgr.getInstance().isLogged()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4004, bundle);
                    return;
                }
                if (giftItem == null) {
                    return;
                }
                FragmentActivity sendGiftActivity = LivingShowInfoFragment.this.getActivity();
                // The GiftViewModel is scoped to the activity, so the gift is sent only while that
                // activity exists and is not destroyed.
                if (sendGiftActivity != null && !CommonViewUtil.isActivityDestroyed(sendGiftActivity)) {
                    GiftViewModel giftViewModel = ViewModelProviders.of(sendGiftActivity).get(GiftViewModel.class);
                    giftViewModel.sendGiftInternal(
                            sendGiftActivity
                            , (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(), giftItem, "", sendGitNum, "", 0, false, null, null, null,
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    Bundle bundle = new Bundle();
                                    // Display type 1 is tracked as "first_a"; every other value is
                                    // tracked as "first_b".
                                    bundle.putString("from", getDisplayType(LivingShowInfoFragment.this) == 1 ? "first_a" : "first_b");
                                    bundle.putInt("businessFrom", 2);
                                    bundle.putString("resource", "charge");
                                    PageFly.startPageWithExtras(LivingShowInfoFragment.this.getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                }
                            });
                }
            }
        };
    }

    private void showUserCard(long anchorId) {
        UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(anchorId).setFrom("from_real_time_top5").build();
        // Shown only when the dialog accepts the current activity. It uses the child fragment
        // manager so that it belongs to this fragment.
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void showTeamPkResult(TeamPKOver over) {
        LogUtil.info("TeamPk", "showTeamPkResult:" + over.iResult);
        // The result dialog is skipped when there is no room bean or the fragment has no activity.
        if (roomBean != null && getActivity() != null) {
            TeamPkResultDialog dialog = new TeamPkResultDialog(getActivity(), over, roomBean.anchorId);
            dialog.show();
        }
    }

    private void showAirborneMain() {
        AirborneMainFragment airborneMainFragment = AirborneMainFragment.newInstance(LivingRoomManager.getInstance().getCurrentRoomId());
        airborneMainFragment.setMode(2);
        showFragment(com.dallevex.nimo.living_room.R.id.fl_task_fragment, airborneMainFragment, "AirborneMainFragment");
    }

    private void showWealthSeatInfo(WealthSeatDetailInfo wealthSeatDetailInfo) {
        // Nothing is shown without a valid activity. The container is made visible only after the
        // fragment has been placed in it.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            WealthSeatInfoFragment wealthSeatInfoFragment = WealthSeatInfoFragment.newInstance();
            wealthSeatInfoFragment.setSeatDetailInfo(wealthSeatDetailInfo);
            replaceFragment(fragmentWealthSeatInfo.getId(), wealthSeatInfoFragment, WealthSeatInfoFragment.Companion.getTag());
            fragmentWealthSeatInfo.setVisibility(View.VISIBLE);
        }
    }

    private long roomId;


    private void initGiftPanel() {
        // The panel is created once and reused. If roomBean is still null, no panel is created,
        // and a later call can create it once initViewModels has filled roomBean.
        if (giftPanelFragment == null && roomBean != null) {
            giftPanelFragment = GiftPanelFragment.newInstance(roomBean.getId(), 2, false);
            giftPanelFragment.setKeepPanelOpen(ABTestManager.getInstance().isClearViewModelQuickEnabled());
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onAction(GiftTipsLayout.ActionType actionType) {
                }

                @Override
                public void dismiss() {
                    hideGiftPanel();
                }

                @Override
                public void sendGift(GiftItem giftItem, String aimUids, int goodsNum, int priceType, HashSet selectBoxGiftInfoList,
                                     Map combinedProperties) {
                    // Guests are sent to login with request code 4004 and this bundle. The gift is
                    // not sent and is not retried from here.
                    if (!UserMgr.getInstance().hasUserInfo()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("templateType", 2);
                        bundle.putInt("businessType", 1);
                        LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4004, bundle);
                    } else {
                        final long currentTimeMillis = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        // Sends only if more than 50 ms have passed since the value getAnchorUid
                        // returns. That value is the timestamp stored through setAnchorUid after
                        // each dispatched send, so a second tap within 50 ms is dropped without
                        // any feedback. An invalid activity is also dropped silently.
                        if (currentTimeMillis - getAnchorUid(LivingShowInfoFragment.this) > 50 && !CommonViewUtil.isActivityInvalid(activity)) {
                            // If the host room no longer matches, the send is abandoned after
                            // logging. The user gets no message and the gift panel is not told.
                            if (!CheckRoomUtil.checkRoomMatches(LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue())) {
                                LogUtil.infoFormat("LivingShowInfoFragment", "gift intercept LivingShowInfoFragment onGiveClick: checkRoomID=false room=%s",
                                        LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue());
                                return;
                            }
                            // An empty selection is passed on as null, so sendGiftWithSource never
                            // receives an empty set, only null or a non-empty one.
                            if (null != selectBoxGiftInfoList && selectBoxGiftInfoList.size() == 0) {
                                selectBoxGiftInfoList = null;
                            }
                            ViewModelProviders.of(activity)
                                    .get(GiftViewModel.class)
                                    .sendGiftWithSource(activity, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                            giftItem, aimUids, goodsNum, priceType, false, selectBoxGiftInfoList, combinedProperties);
                            // The timestamp is recorded only after a send is actually dispatched.
                            // A room mismatch or an invalid activity leaves it unchanged, so those
                            // paths do not start the 50 ms window.
                            LivingShowInfoFragment.this.anchorUid = currentTimeMillis;
                        }
                    }
                }

                @Override
                public void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean, HashSet selectBoxGiftInfoList,
                                            Map combinedProperties) {
                    // A package gift needs at least one sub-view, because the business order id is
                    // always taken from the first entry. A null or empty list sends nothing.
                    if (packageGiftInfosViewsBean != null && packageGiftInfosViewsBean.getSubPackageGiftViews() != null && packageGiftInfosViewsBean.getSubPackageGiftViews().size() > 0) {
                        if (null != selectBoxGiftInfoList && selectBoxGiftInfoList.size() == 0) {
                            selectBoxGiftInfoList = null;
                        }
                        // requireActivity throws if the fragment is detached. sendGift above
                        // checks the activity first, but this path does not.
                        ViewModelProviders.of(LivingShowInfoFragment.this.requireActivity())
                                .get(GiftViewModel.class)
                                .sendPackageGift(LivingShowInfoFragment.this.getContext(), LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                        packageGiftInfosViewsBean,
                                        PackageViewModel.getPackageModel().getSendAmount(), packageGiftInfosViewsBean.getSubPackageGiftViews().get(0).getBusinessOrderId(),
                                        selectBoxGiftInfoList, combinedProperties);
                    }
                }
            });
        }

    }

    private void trackGuestListClick() {
        Map<String, String> map = new HashMap<>();
        map.put("from", "guestlist");
        DataTrackerManager.getInstance().track("starshow_personal_click", map);
    }

    private void showLuckyEntranceAnim() {
        if (luckyLotteryEntrance == null) {
            return;
        }
        if (lotteryViewModel != null) {
            LotteryUiStatus value = lotteryViewModel.getStatusLiveData().getValue();
            // Only NoActivity blocks the animation, and it leaves visibility untouched. A null
            // status, or a missing view model, still shows and animates the entrance.
            if (value instanceof LotteryUiStatus.NoActivity) {
                LogUtil.error("LivingShowInfoFragment", "startEntranceAnim: cur status is NoActivity, return!");
                return;
            }
        }
        luckyLotteryEntrance.setVisibility(View.VISIBLE);
        // The bag grows to 1.2 times its size and returns to 1 on both axes together over 300 ms,
        // so it ends at its original scale.
        ObjectAnimator outScaleXBy = ObjectAnimator.ofFloat(luckyLotteryEntrance.getBagView(), "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator outScaleYBy = ObjectAnimator.ofFloat(luckyLotteryEntrance.getBagView(), "scaleY", 1f, 1.2f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(outScaleXBy, outScaleYBy);
        animSet.setDuration(300);
        animSet.start();
    }

    static Runnable getWishRefreshRunnable(LivingShowInfoFragment fragment) {
        return fragment.wishRefreshRunnable;
    }

    private void initScreenRecord() {
        if (screenRecordListener == null) {
            screenRecordListener = new ScreenRecordManager.ScreenRecordListener() {
                @Override
                public void onStart() {
                    LogUtil.info("ScreenRecord", "ScreenRecordManager onStart");
                    // UI work from recorder callbacks goes through postTask instead of running
                    // inside the callback.
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            LivingShowInfoFragment.dispatchRefresh(LivingShowInfoFragment.this);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.info("ScreenRecord", "ScreenRecordManager onError");
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            // On error, the recording is marked stopped and finished with true,
                            // and no file is handed on. The success path below passes false.
                            LivingShowInfoFragment.this.hideScreenRecordView();
                            LivingShowInfoFragment.callStopScreenRecord(LivingShowInfoFragment.this, true);
                        }
                    });
                }

                @Override
                public void onProgress(long progress) {
                }

                @Override
                public void onFinished(File file) {
                    // This assumes file is non-null. A null file fails here before the UI task is
                    // posted.
                    LogUtil.info("ScreenRecord", "ScreenRecordManager onEnd:" + file.getAbsolutePath());
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            // The order is stop, hand over the file path, then finish.
                            // notifyRecordFinished is always the last step.
                            LivingShowInfoFragment.this.hideScreenRecordView();
                            LivingShowInfoFragment.this.showScreenRecordResult(file.getAbsolutePath());
                            LivingShowInfoFragment.callStopScreenRecord(LivingShowInfoFragment.this, false);
                        }
                    });
                }
            };
        }
        ScreenRecordManager.getInstance().configure(ScreenRecordManager.Role.AUDIENCE, new LogForScreenRecord());
        // addListener runs on every call, but the listener object is reused. startScreenRecord
        // calls this only while the listener is null, so it registers once from there.
        ScreenRecordManager.getInstance().addListener(screenRecordListener);
    }

    // Preloads the wish page as soon as one record has not ended yet.
    private void preloadAnchorWishPage(ItemTallyRsp rsp) {
        if (rsp == null || rsp.vRecord == null || rsp.vRecord.isEmpty()) {
            return;
        }
        // Any iIsEnd other than 1 counts as not ended. The URL is enqueued at most once per call,
        // however many records are open.
        for (ItemTallyRecord item : rsp.vRecord) {
            if (item.iIsEnd == 1) {
                continue;
            }
            WebPreLoadManager.INSTANCE.enqueueUrl((String) AppConfig.anchorWishUrl.getValue());
            return;
        }
    }

    private void startScreenRecord() {
        // Checks run in this order: feature switch, then an already running recording, and each
        // shows its own toast. Only after both pass is the listener set up and recording started.
        if (!ABTestManager.getInstance().isScreenRecordSwitchEnabled()) {
            ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_upload_video_devicenotsupporttips));
            return;
        }
        if (ScreenRecordManager.getInstance().isRecording()) {
            ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.record_screen_8));
            return;
        }

        if (screenRecordListener == null) {
            initScreenRecord();
        }
        // On Android 10 and above, audio capture is turned off. Below that, setRecordAudio is not
        // called, so the manager's own setting applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ScreenRecordManager.getInstance().setRecordAudio(false);
        }
        ScreenRecordManager.getInstance().startRecord(this, ScreenRecordHelper.Companion.createVideoFilePath());
    }

    static WatchTimeRewardViewModel getWatchTimeRewardViewModel(LivingShowInfoFragment fragment) {
        return fragment.watchTimeRewardViewModel;
    }

    private void initShortPlaySwitchCard() {
        // This guard makes the method idempotent. Once the card is inflated, later calls only log.
        // Each skip reason is logged separately to show which precondition failed.
        if (shortPlaySwitchContainer == null || shortPlaySwitchCard != null || getActivity() == null || shortPlayRoomViewModel == null) {
            LogUtil.infoFormat("ShortPlay",
                    "initShortPlaySwitchCard skip roomId=%s containerNull=%s alreadyInit=%s activityNull=%s vmNull=%s",
                    roomId, shortPlaySwitchContainer == null, shortPlaySwitchCard != null, getActivity() == null, shortPlayRoomViewModel == null);
            return;
        }
        // The container is raised before the card is added to it.
        ensureSwitchContainerOnTop();
        LogUtil.infoFormat("ShortPlay", "initShortPlaySwitchCard roomId=%s startInit", roomId);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The card is inflated with attachToRoot false so it gets the container's layout params,
        // then it is added explicitly.
        shortPlaySwitchCard = inflater.inflate(com.dallevex.nimo.libpayment.R.layout.layout_short_play_switch_card, shortPlaySwitchContainer, false);
        shortPlaySwitchContainer.addView(shortPlaySwitchCard);
        layoutViews();
        shortPlaySwitchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view model and its state are both re-read on each click. A null state is
                // logged as false, null, an empty drama id and an episode index of -1.
                if (getShortPlayRoomViewModel(LivingShowInfoFragment.this) != null) {
                    ShortPlayRoomUiState state = getShortPlayRoomViewModel(LivingShowInfoFragment.this).getUiStateLiveData().getValue();
                    LogUtil.infoFormat("ShortPlay",
                            "clickShortPlaySwitchCard roomId=%s anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s dramaId=%s episodeIndex=%s",
                            getRoomId(LivingShowInfoFragment.this),
                            state != null && state.isAnchorLiving(),
                            state != null && state.isEnabled(),
                            state != null ? state.getMode() : null,
                            state != null && state.isHasVisitedDrama(),
                            state != null && state.isShowLeftSwitchCard(),
                            state != null && state.getDrama() != null ? state.getDrama().getDramaId() : "",
                            state != null && state.getCurrentEpisode() != null ? state.getCurrentEpisode().getEpisodeIndex() : -1);
                    getShortPlayRoomViewModel(LivingShowInfoFragment.this).onSwitchCardClicked();
                }
            }
        });
        // This is observed with the fragment as owner. Because the card is built only once, this
        // observer is registered once.
        shortPlayRoomViewModel.getUiStateLiveData().observe(this, new Observer<ShortPlayRoomUiState>() {
            @Override
            public void onChanged(ShortPlayRoomUiState shortPlayRoomUiState) {
                bindShortPlaySwitchCard(shortPlayRoomUiState);
            }
        });
        // The call is posted so the translation runs after the card added above has had a chance
        // to be laid out.
        shortPlaySwitchContainer.post(new Runnable() {
            @Override
            public void run() {
                adjustSwitchContainerTranslation("init");
            }
        });
    }

    private final Runnable wishRefreshRunnable;

    static int getConsecutiveWins(LivingShowInfoFragment fragment) {
        return fragment.consecutiveWins;
    }

    /**
     * Runs after initBaseViews: the view models first, then the gift panel, which needs the
     * roomBean that initViewModels reads.
     */
    private void initOtherViews() {
        initViewModels();
        initGiftPanel();
    }

    /**
     * Room state observers: punishment (mute) state and the PK summary.
     */
    private void initRoomListeners() {
        observePunishmentState();
        observePkSummary();
    }

    /**
     * Deferred one second after initBaseViews: the float view area.
     */
    private void initDelayedViews() {
        showFloatView();
    }

    private void initViewModels() {
        // View models obtained from the activity are shared with other fragments of the same
        // activity. Those obtained from this fragment live and die with it.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);

        // This is a snapshot of the current room taken at init time. Later emissions of
        // currentRoomLiveData do not update roomBean, and the gift panel keeps the id read here.
        roomBean = roomInfoViewModel.currentRoomLiveData.getValue();
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        showUserInfoViewModel = ViewModelProviders.of(getActivity()).get(ShowUserInfoViewModel.class);

        liveSubtitleViewModel = ViewModelProviders.of(getActivity()).get(LiveSubtitleViewModel.class);
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);
        sendPatViewModel = ViewModelProviders.of(this).get(SendPatViewModel.class);
        guardianViewModel = ViewModelProviders.of(getActivity()).get(GuardianViewModel.class);
        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyTaskViewModel = ViewModelProviders.of(getActivity()).get(DailyTaskViewModel.class);
        watchTimeRewardViewModel = ViewModelProviders.of(getActivity()).get(WatchTimeRewardViewModel.class);
        robStarViewModel = ViewModelProviders.of(getActivity()).get(RobStarViewModel.class);
        realTimeViewModel = ViewModelProviders.of(this).get(RealTimeViewModel.class);
        liveHouseViewModel = ViewModelProviders.of(this).get(LiveHouseViewModel.class);
        anchorEntranceViewModel = ViewModelProviders.of(getActivity()).get(LivingShowAnchorEntranceViewModel.class);
        showLoveViewModel = ViewModelProviders.of(getActivity()).get(ShowLoveViewModel.class);
        lotteryViewModel = ViewModelProviders.of(this).get(LotteryInteractiveViewModel.class);
        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);
        inspectionViewModel = ViewModelProviders.of(this).get(InspectionViewModel.class);
        anchorStickViewModel = ViewModelProviders.of(requireActivity()).get(AnchorStickViewModel.class);
        followAndFansViewModel = ViewModelProviders.of(requireActivity()).get(FollowAndFansViewModel.class);
        shortPlayRoomViewModel = ViewModelProviders.of(requireActivity()).get(ShortPlayRoomViewModel.class);

    }

    private void initScreenRecordView() {
        // A ViewStub can be inflated only once, because inflating removes it from its parent.
        // Nulling the field keeps a second call from inflating again while reusing the view
        // already inflated.
        if (view_stub_screen_record != null) {
            screenRecordSmallView = (ScreenRecordSmallView) view_stub_screen_record.inflate();
            view_stub_screen_record = null;
        }
        if (screenRecordSmallView != null) {
            screenRecordSmallView.setLimitTime(180);
            screenRecordSmallView.setOnUiRecordListener(new ScreenRecordSmallView.OnUiRecordListener() {
                @Override
                public void onTimeLimitReached() {
                    LogUtil.info("ScreenRecord", "onTimeEnd");
                    // Reaching the limit takes the same onRoundGiftInfo path as a confirmed manual
                    // stop.
                    stopScreenRecord();
                }

                @Override
                public boolean confirmStop(long time) {
                    LogUtil.info("ScreenRecord", "toStopRecord:" + time);
                    ScreenRecordReporter.Companion.reportRecordToolEnd(time);
                    // Stop requests at 3 or less are refused with a toast, and returning false
                    // keeps the recording going. Every request is reported above before this
                    // check, including refused ones.
                    if (time <= 3) {
                        ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.record_screen_2));
                        return false;
                    } else {
                        stopScreenRecord();
                        return true;
                    }
                }
            });
            screenRecordSmallView.startRecording();
            screenRecordSmallView.setVisibility(View.VISIBLE);
            ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.record_screen_7));
        }
    }


    private void hideScreenRecordView() {
        if (screenRecordSmallView != null) {
            screenRecordSmallView.stopRecording();
            // The listener is detached so a hidden view cannot fire onTimeLimitReached or
            // confirmStop.
            screenRecordSmallView.setOnUiRecordListener(null);
            screenRecordSmallView.setVisibility(View.GONE);
        }
    }

    static YellowCartViewModel getYellowCartViewModel(LivingShowInfoFragment fragment) {
        return fragment.yellowCartViewModel;
    }

    private void stopScreenRecord() {
        ScreenRecordManager.getInstance().stopRecording();
    }

    /**
     * Builds all views bound at creation time. Work that can wait is deferred: initDelayedViews
     * runs one second after this method returns.
     */
    private void initBaseViews() {
        CommonUtil.adaptLayout(mTopView,true);
        CommonUtil.adaptLayout(mBottomInfoPanel,true);
        CommonUtil.adaptLayout(giftPanel,true);
        CommonUtil.adaptLayout(clt_activity_container,true);
        CommonUtil.adaptLayout(fltActivityWeb,true);
        CommonUtil.adaptLayout(mFlAnim,true);
        mEnterRoomEffectView.setLandscape(false);
        scheduleInitShortPlaySwitchCard();
        CommonUtil.adaptLayout(newSignInTipsLayout,true);

        // The room type 2 set here matches the role adapter below and the 2 passed to
        // GiftPublicBannerFragment and the input bar dialogs.
        giftBannerEffectView.setRoomType(2);
        giftBannerEffectView.setRoleAdapter(new WorldBannerRoleAdapter(LivingRoomManager.getInstance().getRoomId(), 2, getContext()));

        ((ConstraintLayout.LayoutParams) fragmentPickMeWebView.getLayoutParams()).topMargin = CommonUtil.getScreenHeight(CommonApplication.getContext()) - (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * 1.45f);
        if (hsv_wmv != null) {
            hsv_wmv.setShow(true);
        }
        if (luckyLotteryEntrance != null) {
            // The 6 is in dp and is converted to pixels for the current display before the margin
            // is applied.
            CommonExtensionsKt.updateMargin(luckyLotteryEntrance, DisplayUtil.a(getContext(), 6f));
        }

        imv_mute.setOnClickListener(v -> showVoiceOffToast(v));
        // The top padding equals the status bar height, so the top bar content starts below it.
        // Left and right padding are 12dp each.
        mTopView.setPadding((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp12), StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), (int) getResources().getDimension(huya.com.libcommon.R.dimen.dp12), 0);

        mTopView.setCallback(new NiMoShowTopView.Callback() {
            @Override
            protected void onInfoClick() {
                // No guardian view model means the click does nothing.
                if (LivingShowInfoFragment.getGuardianViewModel(LivingShowInfoFragment.this) == null) {
                    return;
                }

                boolean isMeYourGuardian = false;
                // Until guardian position data has arrived, getValue() is null and the user is
                // treated as not a guardian. They then get the page for opening a guardianship.
                GetGuardianPosRsp value = (GetGuardianPosRsp) LivingShowInfoFragment.getGuardianViewModel(LivingShowInfoFragment.this)
                        .getGuardianListLive().getValue();
                if (value != null) {
                    isMeYourGuardian = GuardianViewModelKt.isAnchorGuardian(value);
                }

                String url;
                long pid = LivingRoomManager.getInstance().getAnchorId();
                if (isMeYourGuardian) {
                    url = GuardianUtl.INSTANCE.buildGuardRankUrl(pid, "live", true, false);
                } else {
                    url = GuardianUtl.INSTANCE.buildGuardBuyUrl(pid, "live", true, false);
                }

                LivingWebViewDialogManager.getInstance()
                        .showFullScreenWebView(LivingShowInfoFragment.this.getFragmentManager(), url, "full_screen_web_view_fragment", true);

            }

            @Override
            protected void onMonthTaskClick() {
                LivingShowInfoFragment.this.showRealTimeRank(false);
            }

            @Override
            protected void onDailyTaskClick() {
                // Any exception while building the URL or attaching the fragment is printed, and
                // the task panel stays hidden.
                try {
                    String url = new JsUrlBuilder().startUrl(Constant.DAILY_TASK_LINK).append("_anchorId", "" + LivingRoomManager.getInstance().getAnchorId())
                            .append("_roomId", "" + LivingRoomManager.getInstance().getRoomId())
                            .build();
                    FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                    fragmentTaskFullFragment.enableFragmentMode();
                    fragmentTaskFullFragment.setHeightDp(450);
                    fragmentTaskFullFragment.hideTitle();
                    fragmentTaskFullFragment.setUrl(url);
                    fragmentTaskFullFragment.setMarginTop(0);
                    fragmentTaskFullFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String url) {
                        }

                        @Override
                        public void onGiftPanelOpened(int tabType) {
                            NiMoMessageBus.getInstance().with("open_gift_dialog_by_tabtype").setValue(tabType);
                        }

                        @Override
                        public void onGiftPanelClosed(int i) {
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(i)));
                        }

                        @Override
                        public void onOpenDialog(String title, String url, String params) {
                        }
                    });
                    // R.id.show_daily_task_webview is the same id bound to dailyTaskWebView. The task page therefore
                    // replaces whatever is in that frame, and only then is the frame made visible.
                    LivingShowInfoFragment.this.replaceFragment(R.id.show_daily_task_webview, fragmentTaskFullFragment, "DailyHelper");
                    LivingShowInfoFragment.this.dailyTaskWebView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onAvatarClick(View view) {
                LivingShowInfoFragment.this.followAnchorWithLogin(LivingRoomUtil.ContentType.LIVE);
            }

            @Override
            protected void onFollowClick(View view) {
                // With no room loaded, the follow click is ignored and no event is posted.
                if (LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this) == null) return;
                // Playback progress is saved before any of the navigation branches below runs.
                EventBusManager.postIfHasSubscriber(new ShortPlaySavePlaybackProgressEvent("anchorAvatarClick"));
                // The live-house check comes first, so a live-house room never reaches the
                // category 185 branch.
                if (LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this).isLiveHouse == 1) {
                    LivingShowInfoFragment.this.showLiveHouseCard();
                } else if (LivingRoomManager.getInstance().getRoomType() == 185L) {
                    // For category 185, a logged-out user is sent to login with request code 4035
                    // instead of the anchor page.
                    if (!UserMgr.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("templateType", 2);
                        bundle.putInt("businessType", 2);
                        bundle.putString("from", "starshow");
                        LoginUtil.openLogin(LivingShowInfoFragment.this.getActivity(), 4035, bundle);
                    } else {
                        LivingShowInfoFragment.this.showBusinessCard();
                    }
                } else {
                    // On the anchor path, the mystery flag passed is always false.
                    LivingShowInfoFragment.this.showUserCardDialog(LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this).getAnchorId(), "from_living_show_anchor", true, false);
                }

            }

            @Override
            protected void onNoticeClick(View view) {
                LivingShowInfoFragment.this.closeRoomActivity();
            }

            @Override
            protected void onAnchorDailyTaskClick() {
                Map<String, String> map = new HashMap<>();
                map.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
                map.put("category_id", "" + LivingRoomManager.getInstance().getRoomType());
                DataTrackerManager.getInstance().track("click/liveroom_dailytask_level", map);
                String url = new JsUrlBuilder().startUrl(Constant.NEW_DAILY_TASK)
                        .append("_roomId", String.valueOf(LivingShowInfoFragment.getRoomId(LivingShowInfoFragment.this)))
                        .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId())).build();

                EventBusManager.postIfHasSubscriber(new EventCenter<>(48, url));
            }

            @Override
            protected void onShareClick(View view) {
                LivingShowInfoFragment.this.showRankDialog("online_tab_type");
                DataTrackerManager.getInstance().track("starshow_viewerlist_click", null);
            }

            @Override
            protected void onUserClick(View view, RoomListUserInfo userInfo) {
                LivingShowInfoFragment.this.trackGuestListClick();
                // Only iMysteror == 1 counts as mysterious. Every other value shows the user
                // normally.
                boolean isMysterious = userInfo.iMysteror == 1;
                // for the current user, the mystery state comes from the local mystery switch
                boolean showMysterious = userInfo.lUserId == UserMgr.getInstance().getUserId()
                        ? ((IMysteryApi) FeatureManager.getFeature(IMysteryApi.class)).isMysteryOpen() : isMysterious;
                LivingShowInfoFragment.this.showUserCardDialog(userInfo.lUserId, "from_show_top_audience", false, showMysterious);
            }
        });

        likeProxy = new NiMoLikeProxy(mHearLikeView);
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position) {
                // Quick chat items are not sent until a room is loaded.
                if (LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this) == null) return;

                ViewModelProviders.of(LivingShowInfoFragment.this.getActivity()).get(BarrageViewModel.class)
                        .sendShowMessage(LivingShowInfoFragment.this.getContext(), item, LivingShowInfoFragment.getRoomBean(LivingShowInfoFragment.this).getId());
                // After a send, null is posted to the quick chat channel, but only for logged-in
                // users.
                if (UserMgr.getInstance().isLogin()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class)
                            .setValue(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The anchor id comes from roomBean when it is set, otherwise from LivingRoomManager. The
        // room id always comes from LivingRoomManager.
        turntableManager = new TurntableManager(this, vsTurntable, roomBean != null ? roomBean.anchorId :
                LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId());
        luckyLotteryEntrance.setOnClickListener(view -> {
            refreshLotteryEntrance(view);
        });
        teamPkGiftHelper = new TeamPkGiftAnimalHelper(this, flowerGiftLayout);
        // Runs one second after initViews, not during the first layout.
        postDelayedTask(() -> initDelayedViews(), 1000L);
    }


    /**
     * The listener is detached before stop() and then cleared, so a second call skips the removal
     * but still calls stop(). The finished file is reported only when finish is true and an output
     * path exists.
     */
    private void stopScreenRecord(boolean finish) {
        if (screenRecordListener != null) {
            ScreenRecordManager.getInstance().removeListener(screenRecordListener);
            screenRecordListener = null;
        }
        ScreenRecordManager.getInstance().stop();
        if (finish && !TextUtils.isEmpty(ScreenRecordManager.getInstance().getOutputPath())) {
            ScreenRecordManager.getInstance().notifyFinished(new File(ScreenRecordManager.getInstance().getOutputPath()));
        }
    }

    /**
     * Static accessors like this one let code outside the instance set private state or call
     * private handlers.
     */
    static void setAnchorStickerGiftData(LivingShowInfoFragment fragment, AnchorStickerGiftData data) {
        fragment.anchorStickerGiftData = data;
    }

    /**
     * Reapplies room state carried by LivingRoomManager. The branches are not exclusive, so the
     * enter toast is shown once for each branch that applies.
     */
    private void restoreRoomState() {
        if (isCountdownRunning) {
            shouldShowSubscribe(new ShowSubscribeEvent());
        }
        //打开键盘
        if (LivingRoomManager.getInstance().isOpenSpeechInput()) {
            // The input dialog opens only in portrait. The enter toast below is shown in either
            // orientation.
            if (!CommonViewUtil.isLandscape(getActivity())) {
                LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 2, false);
            }
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getLivingToast())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getLivingToast(), Toast.LENGTH_LONG);
            }
        }
        // Preset input text opens the dialog through the internal variant with the compat fragment
        // manager, also only in portrait.
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getPresetInputText())) {
            if (!CommonViewUtil.isLandscape(getActivity())) {
                LivingInputBarManager.getInstance().showLandDialogInternal(getCompatFragmentManager(), 2, false, true, true);
            }
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getLivingToast())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getLivingToast(), Toast.LENGTH_LONG);
            }
        }
        // A tab type of 0 means no gift panel. Any other value opens the panel on that tab after
        // two seconds, together with the enter toast.
        if (LivingRoomManager.getInstance().getChooseGiftId() != 0) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    LivingShowInfoFragment.this.showGiftPanelWithTab(false, LivingRoomManager.getInstance().getChooseGiftId());
                    if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getLivingToast())) {
                        ToastUtil.showTextToast(LivingRoomManager.getInstance().getLivingToast(), Toast.LENGTH_LONG);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Creates the wish container over its ViewStub and registers a listener on the WishManager
     * singleton. That listener stays registered until unregisterWishListener runs.
     */
    private void initWishContainer() {
        anchorWishContainer = new AnchorWishViewStubContainer(view_stub_anchor_wish);
        anchorWishContainer.setOnTallyRecordClickListener(new AnchorWishContainer.OnTallyRecordClickListener() {
            @Override
            public void onTallyRecordClick(int i) {
                Map<String, String> map = new HashMap<>();
                map.put("anchorId", "" + LivingRoomManager.getInstance().getAnchorId());
                DataTrackerManager.getInstance().track("usr/wish/click", map);

                String url = new JsUrlBuilder().startUrl((String) AppConfig.WISH_RECORD_URL.getValue())
                        .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId())).build();
                LivingWebViewDialogManager.getInstance().showBottomWebView(LivingShowInfoFragment.this.getCompatFragmentManager(), url, "bottom_of_anchor_wish_tag");
            }
        });
        anchorWishContainer.setOnWealthSeatClickListener(new AnchorWishContainer.OnWealthSeatClickListener() {
            @Override
            public void onWealthSeatClick(int index, WealthSeatDetailInfo seatInfo) {
                LivingShowInfoFragment.this.showWealthSeatInfo(seatInfo);
                DataTrackerManager.getInstance().track("usr/click/superseat/liveroom", null);
            }
        });
        anchorWishContainer.setOnHeartClickListener(new AnchorWishContainer.OnHeartClickListener() {
            @Override
            public void onHeartClick(int position, int roomType) {
                WishHeartManager.INSTANCE.fetchHeartStatus(new Function1<Long, Unit>() {

                    @Override
                    public Unit invoke(Long heartCount) {
                        // The heart count returned by fetchHeartStatus is inserted into the toast
                        // text.
                        ToastUtil.showShortTextAlias(LivingShowInfoFragment.this.getString(com.dallevex.nimo.libpayment.R.string.new_send_heart5, heartCount.toString()));
                        return null;
                    }
                });

                Map<String, String> map = new HashMap<>();
                map.put("udbid_", "" + LivingRoomManager.getInstance().getAnchorId());
                // The room type is read from the current room bean value and sent under
                // category_id_.
                map.put("category_id_", "" + ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getValue()).getRoomType());
                DataTrackerManager.getInstance().track("click/wish_loveheart", map);
            }
        });
        wishEventListener = new WishManager.OnWishEventListener() {
            @Override
            public void onItemTallyUpdated(ItemTallyRsp curTally) {
                LivingShowInfoFragment.dispatchItemTally(LivingShowInfoFragment.this, curTally);
            }
        };
        WishManager.INSTANCE.addWishEventListener(wishEventListener);
    }

    /**
     * Assumes initWishContainer has already run, because anchorWishContainer is released without a
     * null check. The WishManager listener is removed only if it was created.
     */
    private void unregisterWishListener() {
        anchorWishContainer.release();
        if (wishEventListener != null) {
            WishManager.INSTANCE.removeWishEventListener(wishEventListener);
        }
    }

    static void setCountdownMs(LivingShowInfoFragment fragment, long countdownMs) {
        fragment.countdownMs = countdownMs;
    }

    /**
     * R.id.show_bottom_panel is the id bound to mBottomInfoPanel, so the bottom info fragment lives in that
     * panel. Room views, observers and the default mode are set up only after the three child
     * fragments are added.
     */
    private void initChildFragments() {
        addFragment(R.id.show_bottom_panel, new LivingShowBottomInfoFragment(), "LivingShowBottomInfoFragment");
        addFragment(R.id.flt_gift_effect, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");
        addFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(2, false), GiftPublicBannerFragment.TAG);
        showChatRoomFragment();
        layoutViews();
        postNotifyChatRoom("default");
    }

    /**
     * Does nothing when there is no room bean, when the user is logged out, or when the view model
     * has not been created yet.
     */
    private void requestAnchorUserInfo(RoomBean bean) {
        if (bean != null && UserMgr.getInstance().isLogin()) {
            ShowUserInfoViewModel model = showUserInfoViewModel;
            if (model != null) {
                model.queryFanCount(bean.getAnchorId());
            }
        }
    }

    /**
     * Requests stickers only for a loaded room. anchorStickViewModel must already exist when a
     * room is set.
     */
    private void refreshAnchorSticker() {
        RoomBean bean = roomBean;
        if (bean != null) {
            anchorStickViewModel.fetchInteractiveStickers(bean.anchorId);
        }
    }

    static void setChatHidden(LivingShowInfoFragment fragment, boolean hidden) {
        fragment.chatHidden = hidden;
    }

    private static final String SHORT_PLAY_TAG = "ShortPlay";

    // Set while a global layout pass is awaited before initialising the short play switch card
    private boolean isShortPlayCardScheduled = false;

    private static void showVoiceOffToast(View v) {
        ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.pk_viewer_voice_off));
    }

    private void attachLayoutListener(View v) {
        if (v == null) return;
        // Removing first keeps a single registration, so repeated calls never make one layout
        // change trigger several chat width adjustments.
        v.removeOnLayoutChangeListener(layoutChangeListener);
        v.addOnLayoutChangeListener(layoutChangeListener);
    }

    private boolean isViewVisible(View v) {
        // A VISIBLE view that has not been laid out yet, with zero height, counts as not visible.
        return v != null && v.getVisibility() == View.VISIBLE && v.getHeight() > 0;
    }

    private void resetTopView() {
        if (mTopView != null) {
            mTopView.refreshInfo();
        }
    }

    private void showResourceDialog(String noticeBoard) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        ResourceDialogFragment fragment = ResourceDialogFragment.newInstance(false, noticeBoard, true);
        fragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenFragment(String name) {
                // Only the name "01" opens the fans list; other names are ignored.
                if (TextUtils.equals("01", name)) {
                    closeRoomActivity();
                }
            }

            @Override
            public void onGiftPanelOpened(int tab) {
                openGiftPanelWithType(tab);
            }

            @Override
            public void onGiftPanelClosed(int tab) {
                showGiftPanelWithTab(false, tab);
            }

            @Override
            public void onOpenDialog(String url, String type, String msg) {
                // Only type "1" posts the URL event; other types are ignored.
                if (TextUtils.equals("1", type)) {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(48, url));
                }
            }
        });
        if (fragment.canShowDialog(getActivity())) {
            fragment.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }

    private void setFollowState(boolean isFans) {
        if (mTopView != null) {
            mTopView.setFollowState(isFans);
        }
        if (followAndFansViewModel != null) {
            followAndFansViewModel.getFansFlag().setValue(isFans);
        }
    }

    private void setSubscribeState(boolean isSubscribe) {
        if (mTopView != null) {
            mTopView.setFollowed(isSubscribe);
        }
        if (followAndFansViewModel != null) {
            followAndFansViewModel.getFollowFlag().setValue(isSubscribe);
        }
    }

    private void setTopViewList(List list) {
        if (mTopView != null) {
            mTopView.setTopUsers(list);
        }
    }

    private void refreshLotteryEntrance(View giftBtn) {
        if (luckyLotteryEntrance != null) {
            LotteryUiStatus uiStatus = luckyLotteryEntrance.getUiStatus();
            // Running opens the detail dialog, Complete and Finish open the result dialog for
            // their lottery id, and any other state does nothing.
            if (uiStatus instanceof LotteryUiStatus.Running) {
                showLotteryDetailDialog(2);
            } else if (uiStatus instanceof LotteryUiStatus.Complete) {
                showLotteryResultDialog(((LotteryUiStatus.Complete) uiStatus).getBagId(), 2);
            } else if (uiStatus instanceof LotteryUiStatus.Finish) {
                showLotteryResultDialog(((LotteryUiStatus.Finish) uiStatus).getBagId(), 2);
            }
        }
    }

    private void requestShowUserInfo(long anchorId) {
        // showUserInfoViewModel must already be set; it is not null-checked here.
        showUserInfoViewModel.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), anchorId);
    }

    private void clearQuickChatMessages() {
        // Setting null on the quick chat observable clears its messages, and only once both the
        // list view and adapter exist.
        if (mRecyclerViewQuickChat != null && quickChatAdapter != null) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
        }
    }

    private void showManagerDialog(boolean isSet, long uid, String name) {
        String setText = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_set_text), name);
        // Adding a manager reuses the set text; removing uses the cancel text, both formatted with
        // the user's name.
        String saveText = !isSet
                ? String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_cancel_text), name)
                : setText;

        new CommonTextDialog(getActivity())
                .setMessage(saveText)
                .setPositiveText(ResourceUtils.getStringFrom(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.confirm))
                .setNegativeText(ResourceUtils.getStringFrom(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // roomBean can be null by the time confirm is tapped; then the dialog just
                        // closes and no request is sent.
                        if (roomBean == null) return;
                        if (isSet) {
                            showUserInfoViewModel.addRoomManager(0, roomBean.getId(), uid);
                        } else {
                            showUserInfoViewModel.fireRoomManager(0, roomBean.getId(), uid);
                        }
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    private void showFloatView() {
        // At most one float view fragment is added under this tag.
        if (hasFragment("LivingShowFloatViewFragment")) {
            return;
        }
        // The float ad needs the dynamic config value above zero, with 1 passed as the default,
        // and an allowed AB test version.
        boolean showFloatAd = DynamicConfigManager.getInstance().getInt("OpenRoomFloatAd", 1) > 0 && ABTestManager.getInstance().isVersionAllowed();
        showFragment(R.id.float_view_area,
                LivingShowFloatViewFragment.newInstance(2, false, LivingRoomManager.getInstance().isChatExpanded(), LivingRoomManager.getInstance().isLandscape(), showFloatAd),
                "LivingShowFloatViewFragment");
    }

    private void updateFanCount(long fanCount) {
        if (roomBean != null) {
            roomBean.setFanCount(fanCount);
        }
    }

    private void updateLivingState(int isLiving) {
        // The bottom offset is updated first, then the treasure box refresh is posted so it runs
        // later.
        LivingUtils.setBottomOffset(isLiving);
        postTreasureUpdate();
    }

    private void updateCountdownState(List countdowns) {
        // yellowCartViewModel must already be set; it is not null-checked here.
        boolean forceRefresh = yellowCartViewModel.isForceRefresh();
        boolean whiteList = yellowCartViewModel.isWhiteList();
        // Whitelisted users see it unless forced; others only once an hour has passed
        boolean shouldShow = (whiteList && !forceRefresh)
                || (!whiteList && System.currentTimeMillis() - YellowCartViewModel.Companion.getLastCloseTime() > 3600000L);
        // A null or empty list hides the yellow cart whatever the whitelist state.
        if (countdowns != null && !countdowns.isEmpty() && shouldShow) {
            initGoodsView();
        } else {
            hideYellowCart();
        }
    }

    private void updateStickers(ArrayList stickers) {
        if (anchorStickerView != null) {
            // Falls back to anchor id 0 when no room bean is set.
            anchorStickerView.updateStickers(roomBean != null ? roomBean.anchorId : 0L, stickers);
        }
    }

    private void onGiftCategoryChanged(GiftCategory category) {
        if (category != null) {
            // A non-null category hides the sticker view if it is showing; a null category leaves
            // it as is.
            if (anchorStickerView != null && anchorStickerView.getVisibility() == View.VISIBLE) {
                anchorStickerView.closeSticker("giftCategory");
            }
        }
    }

    private void postNotifyChatRoom(String reason) {
        // Deferred through postTask; notifyChatRoomFloat rechecks activity and fragment state when
        // it finally runs.
        postTask(() -> notifyChatRoomFloat(reason));
    }

    private void notifyChatRoomFloat(String reason) {
        // Does nothing unless the activity is valid, this fragment is added, and both the float
        // view and chat room fragments exist with the expected types.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) return;
        BaseFragment floatFragment = findFragment("LivingShowFloatViewFragment");
        BaseFragment chatRoomFragment = findFragment(LivingShowChatRoomFragment.class.getName());
        if (floatFragment == null) {
            return;
        }
        if (!(floatFragment instanceof LivingShowFloatViewFragment)) {
            return;
        }

        if (!(chatRoomFragment instanceof LivingShowChatRoomFragment)) {
            return;
        }
        LivingShowChatRoomFragment livingShowChatRoomFragment = (LivingShowChatRoomFragment) chatRoomFragment;
        livingShowChatRoomFragment.adjustChatWidth(floatFragment, reason);
    }

    private void postTreasureUpdate() {
        postTask(() -> notifyChatRoomFloat("treasureBox"));
    }

    private void refreshWatchTimeReward() {
        if (watchTimeRewardViewModel != null) {
            // The new-user watch is finished only when a room bean is known, using its anchor id.
            if (this.roomBean != null) {
                watchTimeRewardViewModel.finishNewUserWatch2(this.roomBean.anchorId);
            }
        }
    }

    private void scheduleCountdown() {
        // No countdown is scheduled once user info exists or the first reward countdown has
        // already finished.
        if (UserMgr.getInstance().hasUserInfo() || DailyRewardViewModel.isFirstRewardCountdownFinished()) {
            return;
        }

        if (treasureBean == null) {
            return;
        }

        ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
        if (boxTaskUserInfoList == null || boxTaskUserInfoList.size() <= 0) {
            return;
        }

        // Only the first box task drives the countdown; a null first entry stops scheduling even
        // if later entries exist.
        BoxTaskUserInfo boxTaskUserInfo = boxTaskUserInfoList.get(0);
        if (boxTaskUserInfo == null) {
            return;
        }

        // Converts the box countdown from seconds to milliseconds; the long literal keeps the
        // product in long arithmetic, so 90 seconds gives 90000 ms.
        countdownMs = boxTaskUserInfo.iCountdownTimeS * 1000L;

        // Time elapsed since the last recorded daily reward countdown. When it exceeds the daily
        // reward length, value is zero or negative and the box countdown is kept unchanged.
        long backgroundTime = System.currentTimeMillis() - DailyRewardViewModel.getLastCountDownTime();
        // For example, if 20000 ms of the daily reward remain and the box asks for 60000 ms,
        // countdownMs becomes 20000.
        long value = LivingConstant.elapsedTime - backgroundTime;

        // Use the remaining daily reward time when it ends before the box countdown
        if (value > 0L && value < countdownMs) {
            countdownMs = value;
        }

        if (countdownMs > 0L) {
            // Removing before posting keeps at most one pending countdown tick; the first tick
            // runs one second later.
            removeTask(countdownRunnable);
            postDelayedTask(countdownRunnable, 1000L);
        }
    }

    private void scheduleInitShortPlaySwitchCard() {
        if (shortPlaySwitchCard != null || isShortPlayCardScheduled) {
            return;
        }
        View rootContainer = mInfoRootContainer;
        if (rootContainer == null) {
            return;
        }
        // The flag is set before the listener is added, so repeated calls before the next layout
        // pass register no second listener.
        isShortPlayCardScheduled = true;
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View container = mInfoRootContainer;
                if (container == null) {
                    isShortPlayCardScheduled = false;
                    return;
                }
                ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
                // Removing from an observer that is no longer alive throws IllegalStateException,
                // so removal is skipped in that case.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                // Cleared on every path, including a missing container, so a later call can
                // schedule again.
                isShortPlayCardScheduled = false;
                LogUtil.infoFormat(SHORT_PLAY_TAG, "scheduleInitShortPlaySwitchCard onGlobalLayout roomId=%s", roomId);
                // Runs after a layout pass of the root container, and at most once per scheduling,
                // because the listener removed itself above.
                initShortPlaySwitchCard();
            }
        });
    }

    private void bindShortPlaySwitchCard(ShortPlayRoomUiState state) {
        // Binding is a no-op until the switch card has been created and the container is bound.
        if (shortPlaySwitchContainer == null || shortPlaySwitchCard == null) {
            return;
        }

        if (state == null) {
            LogUtil.infoFormat(SHORT_PLAY_TAG, "bindShortPlaySwitchCard skip roomId=%s reason=state_null", roomId);
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }
        LivingRoomStatus status = (LivingRoomStatus) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
        // The card is shown only while the room is live or in replay; any other status hides it.
        boolean showByStatus = status == LivingRoomStatus.LIVING || status == LivingRoomStatus.BACK_PLAY;
        if (!showByStatus) {
            LogUtil.infoFormat(SHORT_PLAY_TAG,
                    "bindShortPlaySwitchCard hide roomId=%s reason=not_live_not_replay status=%s anchorLiving=%s mode=%s showLeftSwitchCard=%s",
                    roomId, status.name(), state.isAnchorLiving(), state.getMode(), state.isShowLeftSwitchCard());
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }

        if (state.getDrama() == null) {
            LogUtil.infoFormat(SHORT_PLAY_TAG, "bindShortPlaySwitchCard hide roomId=%s reason=no_drama anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s",
                    roomId, state.isAnchorLiving(), state.isEnabled(), state.getMode(), state.isHasVisitedDrama(), state.isShowLeftSwitchCard());
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }
        if (!state.isAnchorLiving()) {
            LogUtil.infoFormat(SHORT_PLAY_TAG,
                    "bindShortPlaySwitchCard hide roomId=%s reason=anchor_offline anchorLiving=%s roomContentActive=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s",
                    roomId, state.isAnchorLiving(), state.isRoomContentActive(), state.getMode(), state.isHasVisitedDrama(), state.isShowLeftSwitchCard());
            shortPlaySwitchContainer.setVisibility(View.GONE);
            return;
        }

        // Drama playback counts only when it is enabled, in drama mode, and has both a drama and a
        // current episode.
        boolean showDramaNow = state.isEnabled() && state.getMode() == ShortPlayMode.DRAMA
                && state.getDrama() != null && state.getCurrentEpisode() != null;
        // The card needs active room content plus either the left switch card flag or drama
        // playback in progress.
        boolean finalShow = state.isRoomContentActive() && (state.isShowLeftSwitchCard() || showDramaNow);
        // The label depends only on whether drama mode is enabled, not on whether an episode is
        // present.
        String dramaText = state.isEnabled() && state.getMode() == ShortPlayMode.DRAMA
                ? ResourceUtils.getString(R.string.live_room_streaming)
                : ResourceUtils.getString(R.string.live_room_playing);
        LogUtil.infoFormat(SHORT_PLAY_TAG,
                "bindShortPlaySwitchCard roomId=%s anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s showDramaNow=%s finalShow=%s dramaId=%s episodeIndex=%s label=%s",
                roomId,
                state.isAnchorLiving(),
                state.isEnabled(),
                state.getMode(),
                state.isHasVisitedDrama(),
                state.isShowLeftSwitchCard(),
                showDramaNow,
                finalShow,
                state.getDrama().getDramaId(),
                state.getCurrentEpisode() != null ? state.getCurrentEpisode().getEpisodeIndex() : -1,
                dramaText);

        shortPlaySwitchContainer.setVisibility(finalShow ? View.VISIBLE : View.GONE);
        if (!finalShow) {
            // Resetting the offset while hidden means the next show starts from zero before
            // adjustSwitchContainerTranslation applies a new one.
            shortPlaySwitchContainer.setTranslationY(0f);
            return;
        }
        // Raised above its siblings in the root container before the translation is adjusted.
        shortPlaySwitchContainer.bringToFront();
        adjustSwitchContainerTranslation("bind");

        // In enabled drama mode the card shows the anchor's avatar and name unselected; otherwise
        // it shows the drama cover and title with the selected mark.
        if (state.isEnabled() && state.getMode() == ShortPlayMode.DRAMA) {
            bindSwitchCardItem(shortPlaySwitchCard,
                    state.getAnchorAvatar(),
                    state.getAnchorName(),
                    dramaText,
                    false);
        } else {
            bindSwitchCardItem(shortPlaySwitchCard,
                    state.getDrama().getCoverUrl(),
                    state.getDrama().getDramaName(),
                    dramaText,
                    true);
        }

    }

    private void bindSwitchCardItem(View itemView, String avatarUrl, String name, String dramaText, boolean selected) {
        if (itemView == null) {
            return;
        }

        ImageView avatarView = (ImageView) itemView.findViewById(R.id.iv_short_play_card_cover);
        ImageView selectedMark = (ImageView) itemView.findViewById(R.id.iv_short_play_card_triangle);
        TextView nameView = (TextView) itemView.findViewById(R.id.tv_short_play_card_title);
        TextView dramaView = (TextView) itemView.findViewById(R.id.tv_short_play_card_label);

        // An empty name falls back to the label text.
        nameView.setText(TextUtils.isEmpty(name) ? dramaText : name);
        nameView.setVisibility(View.GONE);
        dramaView.setText(dramaText);
        selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
        // An empty URL sets the placeholder directly instead of starting an image load.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.getInstance()
                    .with(itemView.getContext())
                    .url(avatarUrl)
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar)
                    .into(avatarView);
        } else {
            avatarView.setImageResource(huya.com.libcommon.R.drawable.place_holder_avatar);
        }

    }

    private void stopEnterRoomEffect() {
        if (mEnterRoomEffectView != null) {
            mEnterRoomEffectView.clearAnimation();
        }
    }

    private void toggleDelayedTask(boolean enter) {
        if (enter) {
            // Any pending refresh is removed first, so entering again restarts the delay rather
            // than queueing a second run.
            removeTask(anchorRefreshRunnable);
            // The delay comes from the AB test configuration.
            postDelayedTask(anchorRefreshRunnable, ABTestManager.getInstance().getShowSendPatTime());
        } else {
            removeTask(anchorRefreshRunnable);
        }
    }

    YellowCartLayout goodsLayout;
    ViewGroup activityContainer;
    ImageView muteIconView;

    /**
     * Without user info, a login screen is opened instead. The follow is not retried here after
     * login.
     */
    private void followAnchorWithLogin(LivingRoomUtil.ContentType type) {
        if (UserMgr.getInstance().hasUserInfo()) {
            FollowReporter.INSTANCE.reportFollowClick();
            observeFollowResult(type);
            FollowReporter.INSTANCE.reportFollowFrom(fromSource);
        } else {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
            Bundle args = new Bundle();
            args.putInt("templateType", 2);
            args.putInt("businessType", 2);
            args.putString("from", "show_follow_anchor");
            args.putBoolean("is_skip_welcome", true);
            args.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLogin(getActivity(), 4001, args);
        }
    }

    private void updateStarLevel(GetStarLevelRsp rsp) {

        // Updates can arrive after the fragment is detached or the activity is finishing, so they
        // are ignored then.
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        if (mTopView == null) {
            return;
        }
        // Star level and task updates are skipped until the room info is complete, and also for
        // rooms with isLiveHouse set to 1.
        if (roomBean == null || !roomBean.isFullInfo() || roomBean.isLiveHouse == 1) {
            return;
        }
        if (mTopView.getDailyHelper() != null) {
            mTopView.getDailyHelper().dailyLevelShowEvent(rsp);
        }
    }

    private void showPkUserCard(LinkMicUserInfo userInfo) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        // A null user shows no card. The card is also shown only if it reports that the activity
        // can host it.
        if (userInfo == null) {
            return;
        }
        UserCardDialog userCardDialog =  new UserCardDialog.AudienceUserCardBuilder(userInfo.lUID)
                        .setFrom("from_show_pk")
                        .build();
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * Does nothing when there is no room info. Otherwise it keeps the room state, the subscribe
     * button and the auto-play state consistent, then reloads the anchor's badge list.
     */
    private void updateFollowState(boolean isFollow, long fanCnt) {
        if (roomBean!=null){
            roomBean.setFollow(isFollow);
            roomBean.setFanCount(fanCnt);
            setSubscribeState(isFollow);
            LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(isFollow);
            fansViewModel.loadBadgeList(roomBean.getAnchorId(),roomBean.getBusinessType());
        }
    }

    private void reportGiftBannerShown(WorldGiftBannerEvent event) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from","show");
        params.put("giftid", String.valueOf(event.propsItem.iGiftId));
        // The banner report carries type 1 only when isPlay is 0.
        if (event.isPlay == 0){
            params.put("type","1");
        }
        DataTrackerManager.getInstance().track("giftbanner_shown", params);
    }

    private void updateStarTask(GetStarTaskRsp rsp) {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        if (mTopView == null) {
            return;
        }
        if (roomBean == null || !roomBean.isFullInfo() || roomBean.isLiveHouse == 1) {
            return;
        }
        // A daily task is applied only when the response belongs to the current anchor. Any other
        // response, or null, clears the task so a stale one is not shown.
        if (rsp != null && roomBean.anchorId == rsp.lUid) {
            mTopView.updateDailyTask(rsp.tLevelDetail);
        } else {
            mTopView.updateDailyTask(null);
        }
    }

    private void showAnchorStickers(boolean isFirst, ArrayList<INSticker> stickers) {
        if (anchorStickerViewStub != null) {
            // ViewStub.inflate() works only once, because the stub leaves its parent, so the stub
            // is cleared right after and later calls reuse anchorStickerView.
            anchorStickerView = (AnchorStickerView) anchorStickerViewStub.inflate();
            anchorStickerViewStub = null;
            attachLayoutListener(anchorStickerView);
        }
        // This stays null when no sticker stub was bound, so sticker updates are then ignored.
        if (anchorStickerView == null) {
            return;
        }
        anchorStickerView.setListener(new AnchorStickerView.IOnAnchorStickerListener() {
            @Override
            public GiftItem getGiftItem(int giftId) {
                return GiftManager.getInstance().getGiftItem(giftId);
            }

            @Override
            public void onStickerClick(INSticker sticker, GiftINSticker giftSticker, int version) {
                if (giftSticker == null) {
                    return;
                }

                if (CommonViewUtil.isInvalidActivity(getActivity())) {
                    return;
                }
                LivingShowInfoFragment.setAnchorStickerGiftData(LivingShowInfoFragment.this, new AnchorStickerGiftData(giftSticker.iGiftId));
                LivingShowInfoFragment.this.floatViewReady = true;
                showGiftPanelWithTab(false,giftSticker.iGiftId);
            }

            @Override
            public void onSpeechStickerClick(INSticker sticker, SpeechINSticker speechSticker, int version) {
                if (speechSticker == null) {
                    return;
                }

                if (CommonViewUtil.isInvalidActivity(getActivity())) {
                    return;
                }

                // A null speech text is replaced with an empty string before it is set as the
                // quick-chat text.
                LivingRoomManager.getInstance().setQuickChatText(speechSticker.sContent== null ? "" : speechSticker.sContent);
                LivingRoomManager.getInstance().setActive(true);
                LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 2, false);
            }
        });

        // When room info is missing, 0 is passed as the anchor ID.
        long anchorId = roomBean != null ? roomBean.anchorId : 0;
        anchorStickerView.applyStickers(isFirst, anchorId, stickers);
        //如果上麦，则消失
        if (AnchorLinkManager.getInstance().getRoomStatus() != 0) {
            anchorStickerView.closeSticker("showAnchorSticker");
        } else {
            anchorStickerView.openSticker("showAnchorSticker");
        }
        // In right-to-left locales the sticker view's layout direction is mirrored.
        if (CommonUtil.isRtlLocale()) {
            CommonUtil.applyLayoutDirection(anchorStickerView, true);
        }

        adjustSwitchContainerTranslation("showAnchorSticker");
    }

    private void setArrowPosition(int position) {
        if (goodsLayout != null) {
            goodsLayout.setArrowPos(position);
        }
    }

    private void updateHighLightView(boolean isAddGame) {
        // The high-light container is used only for non-vertical video. Any other case clears
        // firstPayShown and hides the container.
        if (isAddGame && LivingMediaSessionManager.getInstance().getVideoSizeMode() != VideoSizeMode.VERTICAL) {

            // A ratio of 0 means the video size is not known yet. Nothing is inflated and only
            // firstPayShown records the request.
            if (LivingMediaSessionManager.getInstance().getVideoRatio() == 0) {
                firstPayShown = true;
            } else {
                if (view_stub_high_light != null) {
                    // The stub is inflated once and then nulled. Later calls only resize and show
                    // the inflated container.
                    activityContainer = (ViewGroup) view_stub_high_light.inflate();
                    view_stub_high_light = null;
                    setViewTopMargin(activityContainer, ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight());
                }
                if (activityContainer != null) {
                    ViewGroup.LayoutParams lp = activityContainer.getLayoutParams();
                    // The height follows the video aspect ratio across the full screen width,
                    // truncated to int. For example, a width of 1080 and a ratio of 0.5625 give
                    // 607.
                    int newHeight = (int) (CommonUtil.getScreenWidth(getContext()) * LivingMediaSessionManager.getInstance().getVideoRatio());
                    // setLayoutParams is called only when the height really changes, so repeated
                    // updates with the same ratio cause no relayout.
                    if (lp.height != newHeight) {
                        lp.height = newHeight;
                        activityContainer.setLayoutParams(lp);
                    }
                    activityContainer.setVisibility(View.VISIBLE);
                }

            }
        } else {
            firstPayShown = false;
            if (activityContainer != null) {
                activityContainer.setVisibility(View.GONE);
            }
        }
    }


    private void handleNewUserWatch(GetNewUserWatchRsp rsp) {
        if (rsp != null) {
            if (rsp.iCode == 0) {
                if (rsp.iStatus == 0) {
                    if (!WatchTimeRewardViewModel.Companion.isCountDownShown()) {
                        // Seconds are turned into milliseconds with a long factor, so large counts
                        // do not overflow int. For example, 90 gives 90000. No new task is posted
                        // while a countdown is already running, which avoids a duplicate refresh.
                        postDelayedTask(wishRefreshRunnable, rsp.iCountDownSeconds * 1000L);
                    }
                } else {
                    // Any non-zero status stops the countdown. A non-zero iCode leaves everything
                    // untouched.
                    WatchTimeRewardViewModel.Companion.markCountDownShown();
                }
            }
        }
    }

    private void showBlockedMask() {
        if (!ABTestManager.getInstance().isLivingRoomShowBlockedMaskEnabled()) {
            return;
        }
        // The blocked mask is inflated once. Its top padding keeps it clear of the status bar, and
        // both the mask and its mute icon route clicks to this fragment.
        if (view_stub_blocked_mask != null) {
            infoConstraintLayout = (ConstraintLayout) view_stub_blocked_mask.inflate();
            infoConstraintLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), 0, 0);
            muteIconView = infoConstraintLayout.findViewById(R.id.img_blocked_close);
            muteIconView.setOnClickListener(this);
            infoConstraintLayout.setOnClickListener(this);

            view_stub_blocked_mask = null;
        }
        infoConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void updateLotteryEntrance(LotteryUiStatus status) {
        if (null == luckyLotteryEntrance) {
            return;
        }
        luckyLotteryEntrance.updateStatus(status);
        if (status instanceof LotteryUiStatus.NoActivity) {
            luckyLotteryEntrance.setVisibility(View.GONE);
        } else if (status instanceof LotteryUiStatus.Running) {
            LotteryUiStatus.Running runningU = (LotteryUiStatus.Running) status;
            if ((runningU).isNotify()) {
                // A running lottery that carries a notify flag opens the detail dialog instead of
                // changing the entrance visibility.
                showLotteryDetailDialog(1);
            } else {
                // A running lottery with more than 60 remaining plays the entrance bag animation
                // after a 3 second delay. Otherwise the entrance is just made visible.
                if (!(runningU).isNotify() && (runningU).getTime() > 60) {
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            mFlAnim.showEntranceBag(luckyLotteryEntrance);
                        }
                    }, 3 * 1000L);
                } else {
                    luckyLotteryEntrance.setVisibility(View.VISIBLE);
                }
            }
        } else {
            luckyLotteryEntrance.setVisibility(View.VISIBLE);
        }
    }

    private void observeFollowResult(LivingRoomUtil.ContentType type) {
        if (roomBean == null) {
            return;
        }
        topViewModel.queryFollowResult(roomBean.getAnchorId(), roomBean.getId(), type).observe(this, (Observer<FollowResult>) followResult -> {

            // A result for any anchor other than the current room's anchor is dropped, so a reply
            // that arrives after a room switch cannot mark the new anchor as followed.
            if (followResult != null && roomBean != null && followResult.getAnchorId() == roomBean.getAnchorId()) {
                if (followResult.isSuccess()) {
                    roomBean.setFollow(true);
                    //Show notification guide.
                    NotificationGuideAfterFollowDialogUtil.showGuideDialog(getActivity());
                } else if (!followResult.isSuccess() && followResult.getResponseCode() == 16004) {
                    roomBean.setFollow(true);
                    setSubscribeState(true);
                    LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(true);
                }
            }

        });
    }


    private void showWatchTimeReward(final FinishNewUserWatchRsp rsp) {
        if (rsp != null) {
            if (rsp.iCode == 0 && roomBean != null) {
                // The input dialog is dismissed first so the reward dialog is not shown behind it.
                // Nothing is shown on a non-zero iCode or without room info.
                LivingInputBarManager.getInstance().dismissLandDialog(getCompatFragmentManager());
                WatchTimeRewardDialog.Companion.newInstance(
                        1,
                        roomBean.anchorId,
                        roomBean.id
                ).show(getCompatFragmentManager(), WatchTimeRewardDialog.class.getSimpleName());
            }
        }
    }

    private void showBusinessCard() {
        String sAvatarUrl = "";
        String sGuardianPosFrameUrl = "";
        if (null != guardianViewModel){
            GetGuardianPosRsp rsp = guardianViewModel.getGuardianListLive().getValue();
            // The guardian avatar and frame are used only when the guardian info has an avatar
            // URL. The frame URL is copied as it is and may be null.
            if (rsp != null){

                GuardianUserInfo info =GuardianViewModelKt.getGuardianPosInfo(rsp);
                if ( info != null && info.sAvatarUrl != null ){
                    sAvatarUrl = info.sAvatarUrl;
                    sGuardianPosFrameUrl = info.sGuardianPosFrameUrl;
                }

            }
        }
        // The card is built for the current anchor from LivingRoomManager, not from roomBean.
        BusinessCard businessCard = BusinessCard.newInstance(LivingRoomManager.getInstance().getCurrentAnchorId(), sAvatarUrl, sGuardianPosFrameUrl, false,false);
        businessCard.setClickListener(new BusinessCard.ClickListener() {
            @Override
            public void onFollowRequested() {
                followAnchorWithLogin(LivingRoomUtil.ContentType.ANCHOR_CARD);
            }

            @Override
            public void onFanActivityClick() {
                closeRoomActivity();
            }

            @Override
            public void onGuardClose(boolean isGuardian) {
                if (guardianViewModel != null){
                    long anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
                    // Guardians are taken to the rank page and everyone else to the buy page. Both
                    // open in a full-screen web view.
                    String uri = isGuardian ? GuardianUtl.INSTANCE.buildGuardRankUrl(anchorId,"live",true,false)
                            :GuardianUtl.INSTANCE.buildGuardBuyUrl(anchorId,"live",true,false);
                    LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), uri, "full_screen_web_view_fragment", true);
                }
            }
        });

        businessCard.show(getChildFragmentManager(), "BusinessCard");
    }

    private void updatePkFollowView() {
        // The PK follow view is shown only for room status 1 or 2 and hidden for any other status.
        // Stickers, by contrast, close for any non-zero status.
        if (AnchorLinkManager.getInstance().getRoomStatus() == 1
                || AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            if (view_stub_pk_follow != null) {
                pkFollowView = (NiMoShowPkFollowView) view_stub_pk_follow.inflate();
                view_stub_pk_follow = null;
                pkFollowView.setCallback(new NiMoShowPkFollowView.Callback() {

                    @Override
                    protected void onFollowClick(View v) {
                        PkReporter.INSTANCE.reportPkFollowClick();
                        if (UserMgr.getInstance().hasUserInfo()) {
                            followAnchorLinkMic();
                        } else {
                            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                            Bundle args = new Bundle();
                            args.putInt("templateType", 2);
                            args.putInt("businessType", 2);
                            args.putString("from", "show_follow_anchor");
                            LoginUtil.openLogin(getActivity(), 4001, args);
                        }

                    }

                    @Override
                    protected void onAnchorNameClick(View v) {
                        // The second link user is captured before reset(), so the jump below still
                        // has its room and anchor IDs.
                        LinkMicUserInfo secondUser = AnchorLinkManager.getInstance().getSecondLinkUser();
                        AnchorLinkManager.getInstance().reset();

                        if (secondUser != null && getActivity() != null) {
                            DataTrackerManager.getInstance().track("pk_enter_otherstreamer", null);
                            Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                            Bundle args = new Bundle();
                            args.putLong("roomId", secondUser.lRoomID);
                            args.putLong("anchorId", secondUser.lUID);
                            args.putString("from", "pk_to_other");
                            args.putInt("templateType", 2);
                            args.putInt("businessType", 2);
                            intent.putExtras(args);
                            LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
                        }
                    }
                });
                refreshAnchorName();
                float ratio = LivingUtils.getVideoRatio();
                // When the ratio is not positive the inflated view keeps its layout defaults.
                // Otherwise it is sized like the high-light container, below the top bar and
                // status bar.
                if (ratio > 0) {
                    float newHeight = CommonUtil.getScreenWidth(CommonApplication.getContext()) * ratio;
                    int newTopMargin = ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight();
                    if (pkFollowView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams arg = (ViewGroup.MarginLayoutParams) pkFollowView.getLayoutParams();
                        // The layout is reset only when the margin or height differs, which avoids
                        // a relayout on every update.
                        if (arg.topMargin != newTopMargin || arg.height != newHeight) {
                            arg.topMargin = newTopMargin;
                            arg.height = (int) newHeight;
                            pkFollowView.setLayoutParams(arg);
                        }
                    }
                }
            }
            if (pkFollowView != null) {
                pkFollowView.setVisibility(View.VISIBLE);
            }

        } else {
            if (pkFollowView != null) {
                pkFollowView.setVisibility(View.GONE);
            }
        }

    }

    View bottomDividerView;


    public static LivingShowInfoFragment newInstance(boolean nowScheduleLive) {
        LivingShowInfoFragment fragment = new LivingShowInfoFragment();
        Bundle args = new Bundle();
        // Read back under the same key; renaming it here breaks the lookup.
        args.putBoolean("living_show_subscribe", nowScheduleLive);
        fragment.setArguments(args);
        return fragment;
    }

    private void showChatRoomFragment() {
        // The chat fragment is created once under its class name; later calls only show or hide it
        // according to chatHidden.
        BaseFragment fragment = findFragment(LivingShowChatRoomFragment.class.getName());
        if (fragment == null) {
            showFragment(R.id.chat_room_panel, new LivingShowChatRoomFragment(), LivingShowChatRoomFragment.class.getName());
        } else {
            showOrHideFragment(fragment, LivingShowChatRoomFragment.class.getName(), !chatHidden);
        }
    }

    private void refreshAnchorName() {
        if (pkFollowView == null) {
            return;
        }
        // If anchor link exists, update the PK follow view with anchor name
        LinkMicUserInfo secondLinkUser = AnchorLinkManager.getInstance().getSecondLinkUser();
        String anchorName = secondLinkUser != null ? secondLinkUser.sNickName : "";

        pkFollowView.setAnchorName(anchorName);
    }

    private void updateRankBean(GiftRankBean rankBean) {
        // Rank updates are dropped while the fragment is detached or the room info is incomplete;
        // they are not queued for later.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        if (realTimeRankHelper == null) {
            return;
        }
        RoomBean value = roomBean;
        if (value == null || !value.isFullInfo()) {
            return;
        }

        realTimeRankHelper.onRankResponse(true, rankBean);
    }

    private void showFanUpgradeTips(BadgeBaseInfoView badgeBaseInfo) {
        // 检查是否应该显示
        if (!FanUpgradeTipsHelper.getInstance().shouldShow(roomId, badgeBaseInfo)) {
            return;
        }

        if (fan_upgrade_tips_view_stub != null) {
            bottomDividerView = fan_upgrade_tips_view_stub.inflate();
            fansPopupView = bottomDividerView;
            CommonUtil.applyLayoutDirection(bottomDividerView, true);
            bottomDividerView.setVisibility(View.VISIBLE);
            // The first-charge guide shows only while the user has not first-charged and the
            // feature is on; otherwise the current/next badge pair shows.
            if (BlackCardManager.Companion.getInstance().isFirstCharge() || !ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                // Only one of the two inner stubs is ever inflated, because the outer layout
                // containing them is inflated just once.
                View view = ((ViewStub) bottomDividerView.findViewById(R.id.normal_upgrade_tips)).inflate();
                FansBadgeView badgeView = (FansBadgeView) view.findViewById(R.id.fbv_update_to);
                badgeView.setLeftIcon(badgeBaseInfo.leftBadgeIconV2);
                // The first badge previews the next level with a fixed status of 1; for a current
                // level of 3 it shows 4, next to the current badge in the second view.
                badgeView.bindBadge(badgeBaseInfo.level+1, badgeBaseInfo.badgeName, badgeBaseInfo.badgeIcon, 1, true);
                FansBadgeView badgeView2 = (FansBadgeView) view.findViewById(R.id.fbv_current);
                badgeView2.setLeftIcon(badgeBaseInfo.leftBadgeIconV2);
                badgeView2.bindBadge(badgeBaseInfo.level, badgeBaseInfo.badgeName, badgeBaseInfo.badgeIcon, badgeBaseInfo.status, true);
                // For level 3 this yields "Lv.4", which is substituted into the upgrade string.
                String levelText = "Lv." + (badgeBaseInfo.level + 1);
                TextView textView = (TextView) view.findViewById(R.id.tv_update_content);
                String content = String.format(getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3016), levelText);
                textView.setText(content);
                view.findViewById(R.id.btn_fan_update_ok).setOnClickListener(this);
                view.findViewById(R.id.btn_fan_update_close).setOnClickListener(this);
            } else {
                View view = ((ViewStub) bottomDividerView.findViewById(R.id.recharge_upgrade_tips)).inflate();
                String anchorName = ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName();
                String anchorAvatar = ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorAvatarUrl();
                if (!TextUtils.isEmpty(anchorAvatar)) {
                    ImageView avatarImageView = (ImageView) view.findViewById(R.id.iv_anchor_avatar);
                    ImageLoadManager.getInstance().with(getContext()).url(anchorAvatar).asCircle().into(avatarImageView);
                }
                ImageView contentImageView = (ImageView) view.findViewById(R.id.tv_recharge);
                ImageLoadManager.getInstance().with(getContext()).url("file:///android_asset/anim/fans_first_charge/fans_first_charge.webp")
                        .dontAnimate()
                        .rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).into(contentImageView);
                if (!TextUtils.isEmpty(anchorName)) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_anchor);
                    textView.setText(anchorName);
                }
                //按钮点击事件
                view.findViewById(R.id.btn_fan_recharge_update_ok).setOnClickListener(this);
                view.findViewById(R.id.btn_fan_recharge_update_close).setOnClickListener(this);
                // The popup exposure event is sent only for this branch, not for the level upgrade
                // branch.
                DataTrackerManager.getInstance().track("sys/pageshow/fancharge/popup", null);
            }
            // A ViewStub can inflate only once; a second inflate() throws IllegalStateException
            // because the stub has already left its parent. Clearing the field makes the null
            // check above skip every later call, so the tips appear at most once per view.
            fan_upgrade_tips_view_stub = null;
            // Recorded only after the layout is really inflated, so a call that finds the stub
            // already gone does not count as a showing.
            FanUpgradeTipsHelper.getInstance().markShown(roomId);
            // 数据统计：回血气泡曝光
            LivingRoomDataTracker.trackFanBubbleSee(badgeBaseInfo.level);
        }
    }

    private void ensureSwitchContainerOnTop() {
        if (mInfoRootContainer == null || shortPlaySwitchContainer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) shortPlaySwitchContainer.getParent();
        // Only reorders when the container is a direct child of the root; otherwise the index
        // calls would refer to the wrong parent.
        if (parent != mInfoRootContainer) {
            return;
        }
        // Children are drawn in index order, so the last child is painted above its siblings.
        int currentIndex = mInfoRootContainer.indexOfChild(shortPlaySwitchContainer);
        if (currentIndex == mInfoRootContainer.getChildCount() - 1) {
            return;
        }
        // Removing and re-adding with the same layout params moves the view to the last index and
        // keeps its constraints; do nothing when it is already last.
        ViewGroup.LayoutParams layoutParams = shortPlaySwitchContainer.getLayoutParams();
        mInfoRootContainer.removeView(shortPlaySwitchContainer);
        mInfoRootContainer.addView(shortPlaySwitchContainer, layoutParams);
        LogUtil.infoFormat("ShortPlay", "ensureShortPlaySwitchContainerOnTopLayer roomId=%s moveIndex from=%s to=%s",
                roomId, currentIndex, mInfoRootContainer.indexOfChild(shortPlaySwitchContainer));
    }

    private void updateProgramInfo(LiveHouseDirectorShowRsp rsp) {

        // Only the first show item is displayed; a null or empty list hides the program view.
        if (rsp != null && rsp.vShowItem != null && rsp.vShowItem.size() > 0) {
            showLiveHouseInfo(rsp.vShowItem.get(0));
        } else {
            if (liveHouseProgramInfoView != null) {
                liveHouseProgramInfoView.setVisibility(View.GONE);
            }
        }
    }

    private void updateLinkMicUsers(GetLinkMicListRsp rsp) {
        // Only link type 4 with info present inflates the multi link view. Any other response
        // clears the users of an existing view and never inflates it.
        if (rsp != null && rsp.iLinkMicType == 4 && rsp.getTInfo() != null) {
            inflateMultiLink();

            if (multiLinkInfoView != null) {
                multiLinkInfoView.updateUsers(rsp.getTInfo().getVUsers());
            }
        } else if (multiLinkInfoView != null) {
            multiLinkInfoView.updateUsers(null);
        }
    }

    private void showBanTimeDialog(long uid) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardBanTimeDialog banTimeDialog = new UserCardBanTimeDialog(getActivity());
        banTimeDialog.setOnClickListener(new UserCardBanTimeDialog.IOnClickListener() {
            @Override
            public void onConfirm(long minute, long hours) {
                // The room is read again at confirm time, because the dialog can be confirmed
                // after the room data has changed.
                if (roomBean == null) {
                    return;
                }
                showUserInfoViewModel.queryForbidUserMessage(roomBean.anchorId, hours, roomBean.getId(), minute);
            }

            @Override
            public void onTimeSelected(long minute, long hours) {
                //ignore
            }
        });
        banTimeDialog.showForUser(uid);
    }

    private void handleAdminState(Boolean isManager) {

        // A null Boolean counts as not a manager.
        if (isManager != null && isManager) {
            showLoveViewModel.setLoveVisible(true);
            hideGiftPanel();
        } else if (showLoveViewModel.isLoveVisible()) {
            showLoveViewModel.setLoveVisible(false);
            showGiftPanelDefault(false);
        }
    }

    private void showFanDayTips(FansDayIntimateRsp dayIntimateRsp){
        // 检查是否应该显示
        if (!FanDayTipsHelper.getInstance().shouldShow(roomId, dayIntimateRsp)) {
            return;
        }

        if (!CommonViewUtil.isActivityValid(getActivity())) return;

        FanDayTipsFragment fragment = FanDayTipsFragment.newInstance(dayIntimateRsp);
        // Replacing into the same container means a later tip takes the place of the earlier one
        // instead of stacking.
        replaceFragment(fragmentFanDayTips.getId(), fragment, FanDayTipsFragment.Companion.getTAG());
        fragmentFanDayTips.setVisibility(View.VISIBLE);
        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    private void updateViewerCount(int count) {
        if (mTopView != null) {
            mTopView.setViewerCount(count);
        }
        // 同步更新原始房间数据中的人气，保证状态一致
        if (roomBean != null) {
            roomBean.setViewerNum(count);
        }
    }

    private void observeRelationShip(long anchorId, long liveId) {
        topViewModel.queryFollowResult(anchorId, liveId, LivingRoomUtil.ContentType.LIVE)
                .observe(this, (Observer<FollowResult>) followResult -> {
                    if (followResult == null) return;
                    if (followResult.isSuccess()) {
                        if (liveHouseProgramInfoView != null) {
                            // Any relationship value above zero is treated as following.
                            liveHouseProgramInfoView.updateFollowState(followResult.getRelationShip() > 0);
                        }
                    }
                });

    }

    private void followAnchorLinkMic() {
        LinkMicUserInfo linkMicUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();

        if (linkMicUserInfo == null) {
            return;
        }

        topViewModel.queryFollowResult(linkMicUserInfo.lUID, linkMicUserInfo.lRoomID, LivingRoomUtil.ContentType.LIVE)
                .observe(this, (Observer<FollowResult>) result -> {
                    if (result == null) return;
                    if (result.isSuccess()) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success);
                    }
                });

    }


    // 更新榜单数据
    private void showTopGiftRank(AnchorGiftInfoRsp giftInfoRsp) {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        if (mTopView == null) {
            return;
        }
        RoomBean value = roomBean;
        // The star level is never updated for a live house room.
        if (value == null || !value.isFullInfo() || value.isLiveHouse == 1) {
            return;
        }

        mTopView.updateStarLevel(giftInfoRsp);
    }

    private void setViewTopMargin(View view, int topMargin) {

        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Only an actual change reassigns the params, which avoids an extra layout pass.
            if (marginLayoutParams.topMargin != topMargin) {
                marginLayoutParams.topMargin = topMargin;
                view.setLayoutParams(marginLayoutParams);
            }
        }

    }

    private void handleFanBadge(BadgeBaseInfoView badgeBaseInfo) {

        if (badgeBaseInfo == null) {
            return;
        }

        // A badge with status 0 never triggers the upgrade tips.
        if (badgeBaseInfo.status == 0) {
            return;
        }
        showFanUpgradeTips(badgeBaseInfo);
    }

    private void handleBadgeInfo(GetBadgeInfoListRsp rsp){
        if (!isAdded() || mTopView == null || fansViewModel == null) {
            return;
        }
        if (rsp != null) {
            // The follow state is derived from the badge status of the current room; a null
            // response leaves it unchanged.
            setFollowState(rsp.currentRoomBadgeStatus == 0);
        }
    }

    private void trackNoTalkCompleted(long lastTime) {
        Map<String, String> paramsDTD = new HashMap<>();
        // Integer division truncates, so 150 becomes "2".
        paramsDTD.put("duration", String.valueOf(lastTime / 60));
        DataTrackerManager.getInstance().track("live_notalking_completed", paramsDTD);

        Map<String, String> paramsDTD2 = new HashMap<>();
        // Any caller who is not the anchor is reported as a manager.
        if (UserMgr.getInstance().isAnchor()) {
            paramsDTD2.put("type", "streamer");
        } else {
            paramsDTD2.put("type", "manager");
        }
        DataTrackerManager.getInstance().track("live_notalk_success", paramsDTD2);
    }

    // 短剧切换卡片不能被上方内容遮挡，必要时向下平移
    private void adjustSwitchContainerTranslation(String stickerJson) {

        if(shortPlaySwitchContainer == null) return;

        // getTop() ignores translationY, so this is the untranslated layout position. Zero or less
        // means the view has no position yet and nothing is adjusted.
        int originalCardBottom = shortPlaySwitchContainer.getTop();
        if(originalCardBottom <= 0) return;

        // Pushes the card down to a dp8 gap below the occupied area and never moves it up. For
        // example, with an occupied bottom of 300px, dp8 of 24px and a card top of 280px, the card
        // moves down 44px; with a card top of 400px it stays at 0.
        float desiredTranslation = Math.max(0, getTopContentBottom() + ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8) - originalCardBottom);

        // Skips the setter when the value is unchanged to avoid a needless redraw.
        if(shortPlaySwitchContainer.getTranslationY() != desiredTranslation) {
            shortPlaySwitchContainer.setTranslationY(desiredTranslation);
        }
    }

    /**
     * Returns 0 when the sticker is hidden, and the sticker's visible bottom when its list is
     * hidden.
     */
    private int computeStickerOffset() {
        if (!isViewVisible(anchorStickerView)) {
            return 0;
        }

        View recyclerView = anchorStickerView.findViewById(com.dallevex.nimo.libpayment.R.id.sticker_recycler);

        if (!isViewVisible(recyclerView)) {
            return getVisibleBottom(anchorStickerView);

        } else {
            // getBottom() is relative to the recycler's own parent; adding the sticker's top gives
            // a position in the sticker's parent only when the recycler is a direct child of the
            // sticker view.
            return anchorStickerView.getTop() + recyclerView.getBottom();
        }
    }

    private void postDeferredRefresh() {
        postTask(() -> updateAnimationPosition());
    }

    /**
     * The switched battle's link arrives through the switch result observed in observeViewModels;
     * until then the activity web area stays hidden.
     */
    private static void initBattle(LivingShowInfoFragment fragment) {
        fragment.fltActivityWeb.setVisibility(View.GONE);
    }

    /**
     * The top view model's audience list and follow state for the room already known at init (the
     * initViewModels snapshot); later rooms are hooked when currentRoomLiveData loads them.
     */
    private void observeRemainingViewModels() {
        if (roomBean != null) {
            observeRoomData(roomBean);
        }
    }

    /**
     * Stops what runs on its own timer past this view: the screen record view and the enter-room
     * effect.
     */
    private void releaseResources() {
        hideScreenRecordView();
        stopEnterRoomEffect();
    }

    /**
     * Drops the reward countdown, watch-time and PK win-streak tasks this fragment posted.
     */
    private void releaseHelpers() {
        removeTask(countdownRunnable);
        removeTask(watchTimeRewardRunnable);
        removeTask(pkWinsRunnable);
    }

    // 把事件交给当前可见的游戏网页浮层，已处理时返回 true
    private boolean dispatchToGoldWebFragment(int code) {
        Fragment goldFragment = findFragment("GoldWebFragment");
        if (goldFragment != null && goldFragment.isAdded() && goldFragment.isVisible() && goldFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) goldFragment).handleKeyCode(code);
            return true;
        }
        Fragment luTurnFragment = findFragment("LuTurnWebFragment");
        if (luTurnFragment != null && luTurnFragment.isAdded() && luTurnFragment.isVisible() && luTurnFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) luTurnFragment).handleKeyCode(code);
            return true;
        }
        Fragment rouletteFragment = findFragment("RouletteWebFragment");
        if (rouletteFragment != null && rouletteFragment.isAdded() && rouletteFragment.isVisible() && rouletteFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) rouletteFragment).handleKeyCode(code);
            return true;
        }
        Fragment fishingFragment = findFragment("FishingWebFragment");
        if (fishingFragment != null && fishingFragment.isAdded() && fishingFragment.isVisible() && fishingFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) fishingFragment).handleKeyCode(code);
            return true;
        }
        return false;
    }

    private boolean isDailyHelperVisible() {
        Fragment fragment = findFragment("DailyHelper");
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    private void handleEntryRequest(Boolean show) {
        // Only true triggers a refresh; false leaves the entry as it is.
        if (show) {
            showFloatView();
        }
    }

    private void trackTreasureState() {
        PopupWindow popupWindow = rewardReminderPop;
        // A missing popup counts as not showing, and a missing treasure bean reports zero chests.
        boolean showing = popupWindow != null && popupWindow.isShowing();
        LivingTreasureBean bean = treasureBean;
        LivingRoomDataTracker.trackChestBox(showing, bean != null ? bean.chestCount : 0, "show");
    }


    FrameLayout fullWebContainer;
    TextView kissGuideText;
    ImageView giftIconView;

    /**
     * True only when both teams are present and one of them has a member with this uid. If either
     * team map is null the result is false, even when the uid is in the other team.
     */
    private boolean containsUid(TeamPKPosInfo info, long uid) {
        if (info != null && info.fromTeam != null && info.toTeam != null) {
            for (PKUserBase u : info.fromTeam.values()) {
                if (u.lUid == uid) {
                    return true;
                }
            }

            for (PKUserBase u : info.toTeam.values()) {
                if (u.lUid == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    // Static accessors used by nested classes and other members of this fragment.
    static boolean isChatHidden(LivingShowInfoFragment fragment) {
        return fragment.chatHidden;
    }

    static void forwardNoTalkCompleted(LivingShowInfoFragment fragment, long uid) {
        fragment.trackNoTalkCompleted(uid);
    }

    static long getAnchorUid(LivingShowInfoFragment fragment) {
        return fragment.anchorUid;
    }

    static void forwardObserveFollowStatus(LivingShowInfoFragment fragment, long anchorUid) {
        fragment.observeFollowStatus(anchorUid);
    }

    static LiveSubtitleViewModel getLiveSubtitleViewModel(LivingShowInfoFragment fragment) {
        return fragment.liveSubtitleViewModel;
    }

    static void forwardUpdateUserFollow(LivingShowInfoFragment fragment, Long anchorId, boolean follow) {
        fragment.updateUserFollow(anchorId, follow);
    }

    static LivingShowPkProgressFragment getPkProgressFragment(LivingShowInfoFragment fragment) {
        return fragment.pkProgressFragment;
    }

    static void forwardNotifyActivity(LivingShowInfoFragment fragment) {
        fragment.notifyActivity();
    }

    static QuickChatAdapter getQuickChatAdapter(LivingShowInfoFragment fragment) {
        return fragment.quickChatAdapter;
    }

    static BattleViewModel getBattleViewModel(LivingShowInfoFragment fragment) {
        return fragment.battleViewModel;
    }

    private int getMultiLinkBottom() {
        return getVisibleBottom(multiLinkInfoView);
    }

    private int getTopContentBottom() {
        // Three values, each at least 0. If the multi-link view is hidden (0) and the sticker
        // offset is 120, the result is 120. If the view's bottom is 300, the result is 300.
        return Math.max(Math.max(0, getMultiLinkBottom()), computeStickerOffset());
    }

    /**
     * A view that is not visible counts as 0, so a hidden view never pushes content down.
     */
    private int getVisibleBottom(View view) {
        if (!isViewVisible(view)) {
            return 0;
        }
        return view.getBottom();
    }

    private void showFansDayIfNeeded(FansDayIntimateRsp rsp) {
        if (rsp == null) {
            return;
        }
        // A tip is shown only when isFansDay is exactly 1. A null response or any other value does
        // nothing.
        if (rsp.isFansDay == 1) {
            showFanDayTips(rsp);
        }
    }

    private void onTreasureChanged(LivingTreasureBean bean) {
        // The bean must be stored before the countdown is rescheduled, because the countdown works
        // from the new treasure.
        treasureBean = bean;
        scheduleCountdown();
    }

    private void refreshCartShelf() {
        if (yellowCartViewModel != null) {
            // This uses the anchor id from LivingRoomManager, not the anchorUid field.
            yellowCartViewModel.loadShelfGoods(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    private void updateChatPanelHeight() {
        ViewGroup.LayoutParams layoutParams = chatRoomPanel.getLayoutParams();
        int height = LivingUtils.getChatRoomHeight();
        // The layout params are set only when the height changes, so repeated calls do not request
        // a new layout.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            chatRoomPanel.setLayoutParams(layoutParams);
        }
    }

    private void initGoodsView() {
        // A ViewStub can be inflated only once. Setting the field to null afterwards marks the
        // goods view as inflated, and the listeners are attached only on that first pass.
        if (view_stub_goods != null) {
            contentView = view_stub_goods.inflate();
            goodsLayout = contentView.findViewById(R.id.view_goods_layout);
            giftIconView = contentView.findViewById(R.id.img_gifts);
            goodsLayout.setStarShow(true);
            goodsLayout.setClickListener(goods -> onGoodsClick(goods));
            giftIconView.setOnClickListener(view -> onYellowCartClosed(view));
            view_stub_goods = null;
        }
        // When the shelf list is null or empty, the goods view keeps its current visibility and
        // goods. yellowCartViewModel must already be set.
        if (yellowCartViewModel.getShelfGoodsList().getValue() == null
                || yellowCartViewModel.getShelfGoodsList().getValue().isEmpty()) {
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        goodsLayout.setGoodsList(yellowCartViewModel.getShelfGoodsList().getValue(), yellowCartViewModel.getShuffleInterval());
    }

    private void onGoodsClick(ShelfGoods goods) {
        if (goods == null) {
            return;
        }
        // Buying needs a logged-in user. Otherwise a login prompt opens with request code 4000 and
        // the goods page is not shown.
        if (UserMgr.getInstance().hasUserInfo()) {
            String url = UrlUtil.resolveUrl(Constant.YELLOW_CART_GOODS_BUY);
            LivingWebViewDialogManager.getInstance()
                    .showFullScreenWebView(getActivity().getSupportFragmentManager(),
                    UrlUtil.addParam(url, "goodsId", String.valueOf(goods.goodsAttr.id)),
                    "yellow_cart_full_screen_web_view_fragment", true);
        } else {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "other");
            bundle.putInt("templateType", 2);
            bundle.putInt("businessType", 2);
            LoginUtil.openLogin(getActivity(), 4000, bundle);
        }
    }

    private void notifyActivity() {
        // isAdded() is checked first because getActivity() can be null or stale once the fragment
        // is detached.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansClubDialog();
        }
    }


    private void observeFollowStatus(long anchorUid) {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each call
        // adds another observer.
        topViewModel.observeFollowStatus(anchorUid).observe(this, new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount followStatusAndCount) {
                if (followStatusAndCount != null && pkFollowView != null) {
                    // The follow button is shown unless followed is exactly 1.
                    pkFollowView.setFolowVisible(followStatusAndCount.followed != 1);
                }
            }
        });
    }

    private void showGuardianInfo(GetGuardianPosRsp rsp) {
        if (mTopView == null) {
            return;
        }
        // With no response or no guardian position, the header is cleared to empty values and a
        // count of 0. The entrance report is sent only when guardian info is shown.
        if (rsp != null) {
            GuardianUserInfo guardianUserInfo = GuardianViewModelKt.getGuardianPosInfo(rsp);
            if (guardianUserInfo != null) {
                mTopView.setHeaderText(guardianUserInfo.sAvatarUrl, guardianUserInfo.sGuardianPosFrameUrl, rsp.iAllGuardianCount);
                //埋点
                GuardianReport.INSTANCE.reportGuardEntranceShow(LivingRoomManager.getInstance().getCurrentAnchorId(), "live");
                return;
            }
        }
        mTopView.setHeaderText(null, null, 0);
    }

    private void showInspectionView(boolean show) {
        // The inspection view is inflated on first use only. After that the stub field is null, so
        // later calls just toggle visibility on the view that already exists.
        if (view_stub_inspection_view != null) {
            inspectionTouchView = (InspectionTouchView) view_stub_inspection_view.inflate();
            view_stub_inspection_view = null;
            inspectionTouchView.setOnInspectionEntranceListener(new InspectionTouchView.OnInspectionEntranceListener() {
                @Override
                public void onClick() {
                    new AnchorInspectionDialog().show(getChildFragmentManager(), "AnchorInspectionDialog");
                }
            });
        }

        if (show) {
            inspectionTouchView.setVisibility(View.VISIBLE);
        } else {
            inspectionTouchView.setVisibility(View.GONE);
        }
    }

    private void updateUserFollow(Long anchorId, boolean follow) {
        if (roomBean == null) {
            return;
        }
        showUserInfoViewModel.queryUserInfoForce(anchorId, roomBean.getId(), follow);
    }

    private void showKissGuide(SendKissNotice sendKissNotice) {

        // The guide stub is inflated once. Its container, text and animation view are cached for
        // every later notice.
        if (view_stub_kiss_show_guide != null) {
            fullWebContainer = (FrameLayout) view_stub_kiss_show_guide.inflate();
            view_stub_kiss_show_guide = null;
            kissGuideText = fullWebContainer.findViewById(R.id.kiss_guide_text);
            giftAnimationView = fullWebContainer.findViewById(R.id.kiss_guide_lottie_view);
        }

        // A notice that arrives while the guide animation is still running is dropped. It is not
        // queued.
        if (giftAnimationView != null && giftAnimationView.isAnimating()) {
            return;
        }
        if (fullWebContainer == null || giftAnimationView == null || kissGuideText == null) {
            return;
        }
        fullWebContainer.setVisibility(View.VISIBLE);
        kissGuideText.setVisibility(View.VISIBLE);
        giftAnimationView.setVisibility(View.VISIBLE);
        // The room is recorded in roomIdSet when the guide starts, and again with roomBean's id
        // when the animation ends.
        if (roomInfoViewModel != null && roomInfoViewModel.roomIdSet != null) {
            roomInfoViewModel.roomIdSet.add(roomId);
        }


        final Context context = getContext();
        if (UserMgr.getInstance().getUserInfo() != null && context != null) {
            String userName = UserMgr.getInstance().getUserInfo().nickName;
            userName = userName == null ? "" : userName;

            try {
                // With no nickname the guide text is not set, so the text view keeps its layout
                // text or the text from the last notice.
                if (!userName.isEmpty()) {
                    String fullText = String.format(context.getResources().getString(com.dallevex.nimo.libpayment.R.string.send_kiss_respond), userName);

                    // The span covers the first place the nickname appears in the formatted text.
                    // Any exception from formatting or span ranges is caught and printed, and the
                    // text is left unchanged.
                    int start = fullText.indexOf(userName);
                    int end = start + userName.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_FFE14D)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    kissGuideText.setText(ssb);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        giftAnimationView.setVisibility(View.VISIBLE);
        giftAnimationView.playAnimation();
        // Old listeners are removed before new ones are added. Without this, each notice would
        // stack another end listener and the dialog would open once per earlier notice.
        giftAnimationView.removeAllAnimatorListeners();
        giftAnimationView.removeAllUpdateListeners();
        giftAnimationView.addAnimatorUpdateListener(this::animateLotteryTipAlpha);
        giftAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, the guide hides, its listeners are dropped and the kiss
                // dialog opens. The dialog is built only while roomBean is set.
                if (null != fullWebContainer
                        && giftAnimationView != null
                        && kissGuideText != null) {
                    fullWebContainer.setVisibility(View.GONE);
                    kissGuideText.setVisibility(View.GONE);
                    giftAnimationView.setVisibility(View.GONE);
                    giftAnimationView.removeAllAnimatorListeners();
                    giftAnimationView.removeAllUpdateListeners();
                    if(getRoomBean(LivingShowInfoFragment.this) != null){
                        if(getNimoRoomInfoViewModel(LivingShowInfoFragment.this) != null && getNimoRoomInfoViewModel(LivingShowInfoFragment.this).roomIdSet != null) {
                            getNimoRoomInfoViewModel(LivingShowInfoFragment.this).roomIdSet.add(getRoomBean(LivingShowInfoFragment.this).id);
                        }
                        ShowKissGiftDialogFragment showKissGiftDialogFragment = ShowKissGiftDialogFragment.Companion.newInstance(UserMgr.getInstance().getUdbUserId(), getRoomBean(LivingShowInfoFragment.this).anchorId);
                        showKissGiftDialogFragment.setData(getRoomBean(LivingShowInfoFragment.this).isFollow(), sendKissNotice, new ShowKissGiftDialogFragment.IOnClickListener() {
                            @Override
                            public void onRespond(KissGiftInfo kissGiftInfo, boolean followed) {
                                // The anchor is followed only when the dialog reports followed as
                                // true. The follow result is not used.
                                if(followed && getRoomBean(LivingShowInfoFragment.this) != null) {
                                    LivingRoomUtil.followAnchor(getRoomBean(LivingShowInfoFragment.this).anchorId, getRoomBean(LivingShowInfoFragment.this).id, LivingRoomUtil.ContentType.OTHER, "gift kiss", new Consumer<FollowResult>() {
                                        @Override
                                        public void accept(FollowResult followResult) {

                                        }
                                    });
                                }
                                // A gift is sent only when the kiss gift id is found in the local
                                // gift list. An unknown id is logged and nothing is sent.
                                if(getRoomBean(LivingShowInfoFragment.this) != null && kissGiftInfo != null) {
                                    LivingShowInfoFragment.this.kissGiftInfo = kissGiftInfo;
                                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(kissGiftInfo.iGiftID);
                                    if (giftItem == null) {
                                        LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is null: id: " + kissGiftInfo.iGiftID);
                                        return;
                                    }
                                    LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is id: " + kissGiftInfo.iGiftID);

                                    // The GiftViewModel is scoped to the activity, so it is the
                                    // same instance other fragments in this activity get.
                                    GiftViewModel giftViewModel = ViewModelProviders.of(requireActivity()).get(GiftViewModel.class);
                                    giftViewModel.sendGiftWithSource(getActivity(), getRoomBean(LivingShowInfoFragment.this), giftItem, "", 1, 8, false, null, null);
                                }
                            }

                            @Override
                            public void onClose(long id) {
                                if(getNimoRoomInfoViewModel(LivingShowInfoFragment.this) != null){
                                    getNimoRoomInfoViewModel(LivingShowInfoFragment.this).fetchCloseKiss(id);
                                }
                            }
                        });
                        // The dialog is not shown when the activity is invalid. In that case the
                        // guide is still hidden and the room id is still recorded.
                        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
                            showKissGiftDialogFragment.show(getChildFragmentManager(), "ShowKissGiftDialogFragment");
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showLiveHouseCard(){
        // Dialogs open only while the activity is valid, so a call that comes late after the
        // activity ends does nothing.
        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
            new LiveHouseCardDialog().show(getChildFragmentManager(), "LiveHouseCardDialog");
        }
    }

    private void showLiveHouseProgramDialog(){
        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
            new LiveHouseCardProgramDialog().show(getChildFragmentManager(), "LiveHouseCardProgramDialog");
        }
    }

    private void showLiveHouseInfo(LiveHouseShowItemInfo info){
        // The program info view is inflated, placed and given its callback only on the first call.
        // Later calls only rebind the anchor.
        if(view_stub_current_livehouse_anchor_info != null){
            liveHouseProgramInfoView = (LiveHouseProgramInfoView) view_stub_current_livehouse_anchor_info.inflate();
            // For RTL locales the view is pinned to the parent's end and placed below the top
            // view, using a ConstraintSet cloned from the root container.
            if (CommonUtil.isRtlLocale()) {
                CommonUtil.applyLayoutDirection(liveHouseProgramInfoView, true);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveHouseProgramInfoView.getLayoutParams();
                ConstraintSet constraintSet = new ConstraintSet();

                constraintSet.clone(mInfoRootContainer);

                int topViewId = 0;
                if (mTopView != null) {
                    topViewId = mTopView.getId();
                }

                constraintSet.connect(liveHouseProgramInfoView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(liveHouseProgramInfoView.getId(), ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM);

                constraintSet.applyTo(mInfoRootContainer);
            }
            liveHouseProgramInfoView.setCallback(new LiveHouseProgramInfoView.Callback() {
                @Override
                public void onItemClick(View view) {
                    showLiveHouseProgramDialog();
                }

                @Override
                public void onFollowClick(long anchordId, long roomId, View view) {
                    // Following needs a logged-in user. Otherwise a login prompt opens with
                    // request code 4029 and source "starshow".
                    if (UserMgr.getInstance().hasUserInfo()) {
                        observeRelationShip(anchordId, roomId);
                    } else {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                        Bundle bundle = new Bundle();
                        bundle.putInt("templateType", 2);
                        bundle.putInt("businessType", 2);
                        bundle.putString("from", "starshow");
                        LoginUtil.openLogin(LivingShowInfoFragment.this.getActivity(), 4029, bundle);
                    }
                }
            });

            view_stub_current_livehouse_anchor_info = null;
        }
        liveHouseProgramInfoView.setVisibility(View.VISIBLE);
        liveHouseProgramInfoView.bindAnchor(info);
        // A layout listener is attached on every call, not only when the view is first inflated.
        attachLayoutListener(liveHouseProgramInfoView);

        // The activity container is hidden while the program info is shown.
        if(clt_activity_container != null){
            clt_activity_container.setVisibility(View.GONE);
        }

        adjustSwitchContainerTranslation("showLiveHouseProgramInfo");
    }

    TextView livehouseStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_content_info;
    }

    /**
     * Expects the event data to be a PKClientDataChange; the cast fails otherwise. Acts only while
     * a PK progress fragment exists.
     */
    private void handlePkMute(LivingShowPkEvent livingShowPkEvent) {

        if (pkProgressFragment != null){
            PKClientDataChange pkClientDataChange = (PKClientDataChange) livingShowPkEvent.getData();
            Map<String, String> webHelperClientData =pkClientDataChange.mClientData;
            if (webHelperClientData == null) {
                return;
            }

            // only the opponent's mute state is shown to viewers
            if (pkClientDataChange.lApplyUID != roomBean.anchorId){
                // Only the value "1" counts as muted; any other value or a missing key hides the
                // icon.
                if ("1".equals(webHelperClientData.get("mute"))) {
                    imv_mute.setVisibility(View.VISIBLE);
                    ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.pk_viewer_voice_off));
                } else {
                    imv_mute.setVisibility(View.GONE);
                }
            }

        }
    }

    private void refreshCartList() {
        updateCountdownState(yellowCartViewModel.getShelfGoodsList().getValue());
    }

    /**
     * A ViewStub can be inflated only once, so the stub field is nulled after the first inflate
     * and later calls reuse livehouseStatusView.
     */
    private void setLivehouseStatusVisible(boolean visible) {
        if (view_stub_livehouse_status != null) {
            //只有真正使用的时候再初始化该布局
            livehouseStatusView = (TextView) view_stub_livehouse_status.inflate();
            view_stub_livehouse_status = null;
        }
        if (visible) {
            livehouseStatusView.setVisibility(View.VISIBLE);
        } else {
            livehouseStatusView.setVisibility(View.GONE);
        }
    }

    private void onSyncPkGifts(LivingShowPkEvent event) {
        LogUtil.debugWithTag(TAG, "AnchorPK NotifySyncGifts");
        SyncPKGifts syncPKGifts = (SyncPKGifts) event.getData();
        // Only status 1 turns the highlight on; any other value turns it off.
        boolean isHighlight = syncPKGifts.iHighLightStatus == 1;
        updateHighLightView(isHighlight);
    }

    /**
     * Closing forces the next cart load to refresh. Outside the white list the close time is
     * recorded and the cart list is re-checked after 3600000 ms, i.e. one hour.
     */
    private void onYellowCartClosed(View view) {
        contentView.setVisibility(View.GONE);
        yellowCartViewModel.setForceRefresh(true);
        if (!yellowCartViewModel.isWhiteList()) {
            YellowCartViewModel.Companion.setLastCloseTime(System.currentTimeMillis());
            postDelayedTask(() -> refreshCartList(), 3600000L);
        }
    }

    private void showLotteryDetailDialog(int showType) {
        LogUtil.debugWithTag(TAG, "showLotteryDetailDialog: showType=" + showType);
        String url = Constant.LOTTERY_DETAIL_PAGE_URL;
        // Without a room nothing is shown.
        if (roomBean != null) {
            // The lottery result dialog is removed first so the detail and result pages never
            // stack. The result dialog does the same in reverse.
            LivingWebViewDialogManager.getInstance().removeDialogFragment(getChildFragmentManager(), "show_luck_result_dialog");
            url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(url), roomBean, 1);
            String showTypeUrl = UrlUtil.appendQueryParam(url, "_showType", "" + showType);
            LivingWebViewDialogManager.getInstance().showFullScreenWebViewWithBackKey(getChildFragmentManager(),
                    showTypeUrl, "show_lottery_detail_dialog_tag", true,
                    true);
        }
    }

    /**
     * If iShowResultSeconds is -1 there is no result phase and the PK view is torn down at once.
     * Otherwise the progress fragment shows the result and the same teardown runs when
     * PKShowResultOver arrives.
     */
    private void onPkOver(LivingShowPkEvent event) {
        PKOver pkOver = (PKOver) event.getData();
        LogUtil.infoFormat(TAG, "AnchorPK pkOver=%s", pkOver);
        if (pkOver.bToAnchor) {
            LogUtil.info(TAG, "AnchorPK bToAnchor");
            return;
        }
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
        if (pkProgressFragment != null) {
            if (pkOver.iShowResultSeconds != -1) {
                pkProgressFragment.onPkOver(pkOver);
            } else {
                // The view is reset before the fragment is removed, and the field is nulled so
                // later PK events skip the progress fragment until a new one is created.
                pkProgressFragment.resetPkView();
                //移除fragment
                removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
                pkProgressFragment = null;
                PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                updateHighLightView(false);
                // The send-gift bus value goes back to 0 so gift senders leave PK mode together
                // with the living state.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
                updateLivingState(0);
                imv_mute.setVisibility(View.GONE);
            }
        }

        if (pkOver.iShowPKWins == 1 && roomBean != null) {
            // Picks the record of this room's anchor: tFromRecord when the PK was started from
            // this anchor, otherwise tToRecord. Only a positive streak is shown.
            PKRecord iPkWinRecord = (pkOver.lFrom == roomBean.anchorId) ? pkOver.tFromRecord : pkOver.tToRecord ;
            if(iPkWinRecord!=null){
                int iConsecutiveWins = iPkWinRecord.iConsecutiveWins;
                if(iConsecutiveWins>0){
                    setConsecutiveWins(iConsecutiveWins);
                }
            }
        }

        // iResult values 3 and 4 never open the rank dialog; they are only logged.
        if (!CommonViewUtil.isActivityDestroyed(getActivity())
                && roomBean != null
                && pkOver.iResult != 4
                && pkOver.iResult != 3) {
            showPkRankDialog(pkOver);
        } else {
            LogUtil.debugFormat(TAG, "AnchorPK pkOver.iResult=%s", pkOver.iResult);
        }
    }

    private void animateLotteryTipAlpha(ValueAnimator animation) {
        if (kissGuideText != null) {
            float alpha = 1.f;
            // Fades in over the first fifth and out over the last fifth. At fraction 0.1 alpha is
            // 0.5 and reaches 1.0 at 0.2. Past 0.8 alpha is 1 minus the fraction, e.g. 0.1 at 0.9.
            if (animation.getAnimatedFraction() > 0.8) {
                alpha = (1 - animation.getAnimatedFraction());
            } else if (animation.getAnimatedFraction() < 0.2) {
                alpha = animation.getAnimatedFraction() * 5;
            }
            kissGuideText.setAlpha(alpha);
        }
    }

    private void showLotteryDialog(LotteryEventData lotteryData) {
        if (roomBean == null) {
            return;
        }
        if (!CommonViewUtil.isActivityDestroyed(getActivity()) && isAdded()) {
            LotteryDialogFragment lotteryDialogFragment = LotteryDialogFragment.newInstance(fromSource);
            lotteryDialogFragment.setEventData(lotteryData);
            lotteryDialogFragment.setRoomBean(roomBean);
            lotteryDialogFragment.setEntryType(2);
            addDialogFragmentSafely(lotteryDialogFragment, "LotteryDialogFragment");
        }
    }

    /**
     * Unlike the other PK handlers, this one acts only for a positive iSeconds.
     */
    private void onPkCountDown(LivingShowPkEvent event) {
        PKOverCountDown pkOverCountDown = (PKOverCountDown) event.getData();
        //不是拉流端的通知不做处理
        if (pkOverCountDown.bToAnchor) {
            return;
        }
        int second = pkOverCountDown.iSeconds;
        if (second > 0) {
            // The countdown view is inflated on the first notice only. Its listener hides it when
            // the animation ends, and the deferred refresh is posted once.
            if (view_stub_ten_seconds_cd != null) {
                animationView = (NiMoAnimationView) view_stub_ten_seconds_cd.inflate();
                view_stub_ten_seconds_cd = null;
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                postDeferredRefresh();
            }
            // Repeated countdown notices while the animation runs neither restart it nor reset the
            // progress countdown.
            if (animationView != null && !animationView.isAnimating()) {
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
                if (pkProgressFragment != null) {
                    LogUtil.debugFormat(TAG, "AnchorPK ten_seconds_cd =%s", second);
                    // The progress countdown is always set to 10 here, whatever iSeconds holds.
                    pkProgressFragment.setCountdownWithAnim(10, true);
                }
            }

        }
    }

    /**
     * Same alpha curve as the lottery tip, applied to the PK tip.
     */
    private void animatePkTipAlpha(ValueAnimator animation) {
        if (pkTipView != null) {
            float alpha = 1.f;
            if (animation.getAnimatedFraction() > 0.8) {
                alpha = (1 - animation.getAnimatedFraction());
            } else if (animation.getAnimatedFraction() < 0.2) {
                alpha = animation.getAnimatedFraction() * 5;
            }
            pkTipView.setAlpha(alpha);
        }
    }

    private void showLotteryResultDialog(String bagId, int showType) {
        String url = Constant.LOTTERY_RESULT_PAGE_URL;
        if (roomBean != null) {
            LivingWebViewDialogManager.getInstance().removeDialogFragment(getChildFragmentManager(), "show_lottery_detail_dialog_tag");
            url = UrlUtil.appendAppParams(url);
            url = H5InfoUtil.buildH5Url(url, roomBean, 1);
            url = UrlUtil.appendQueryParam(url, "_bagId", bagId);
            url = UrlUtil.appendQueryParam(url, "_showType", "" + showType);
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), url, "show_luck_result_dialog", true);
        }
    }

    private void onPkShowResultOver(LivingShowPkEvent event) {
        PKShowResultOver pkShowResultOver = (PKShowResultOver) event.getData();
        LogUtil.infoFormat(TAG, "AnchorPK pkShowResultOver=%s", pkShowResultOver);
        //不是拉流端的通知不做处理
        if (pkShowResultOver.bToAnchor) {
            return;
        }
        if (pkProgressFragment != null) {
            pkProgressFragment.resetPkView();
            //移除fragment
            removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
            pkProgressFragment = null;
            PkMessageManager.getInstance().removeMessageId(pkShowResultOver.lPKID);
            updateHighLightView(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
        }
        imv_mute.setVisibility(View.GONE);
        roomInfoViewModel.pkEraseItemLiveData.setValue(null);
        updateLivingState(0);
    }

    /**
     * Positions the countdown animation relative to the video. With a 1080 px screen and a ratio
     * of 0.5625 the video part is 607.5 px. With dp66 at 198 px the offset is (607.5 - 198) / 2 =
     * 204.75 px, plus the second dimension and the status bar height. Nothing moves when the ratio
     * is 0 or less or the view is not inflated yet.
     */
    private void updateAnimationPosition() {
        float ratio = LivingUtils.getVideoRatio();
        if (ratio > 0 && animationView != null) {
            float width = CommonUtil.getScreenWidth(CommonApplication.getContext()) * ratio;
            float itemWidth = getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp66);
            setViewTopMargin(animationView, (int) ((width - itemWidth) / 2 + getContext().getResources().getDimension(2131169375)) + SystemUI.getStatusBarHeight());
        }
    }

    /**
     * One dialog instance is created and reused. While it is showing, a new text is dropped and
     * the shown message stays.
     */
    private void showTextDialog(String text) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity()).setMessage(text).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                }
            }).setNegativeVisible(false);
        } else if (!commonDialog.isShowing()) {
            commonDialog.setMessage(text);
        }
        commonDialog.show();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int netWorkType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Every share-failure variant shows the same toast. Some also stop screen recording with
     * false; the others leave recording running.
     */
    protected void onShareFailureSkip() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureWithReset() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureToast() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
    }

    protected void refreshAfterPkEnd() {
        startScreenRecord();
    }

    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    protected void onShareFailureOnly() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
    }

    protected void refreshAfterPkStart() {
        startScreenRecord();
    }

    protected void onShareFailureNotify() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
    }

    protected void onShareFailureHide() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureClose() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureDismiss() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    protected void onShareFailureCancel() {
        ToastUtil.showShortRes(com.dallevex.nimo.libpayment.R.string.tiktok_share2_title);
        stopScreenRecord(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchorStickerEvent(AnchorInteractiveStickerNotify event) {
        if (event == null) {
            LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent null");
            return;
        }

        // With no room set, stickers from any anchor are accepted.
        if (roomBean != null && event.lAnchorUid != roomBean.anchorId) {
            LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent mCurrentRoomBean is null: "
                    + (roomBean == null) + ", event id: " + event.lAnchorUid);
            return;
        }

        // The first event creates the sticker view. Later events update it only while the room
        // status is 0 and the list is non-empty; otherwise the sticker is closed.
        if (anchorStickerView == null) { // 初始化时设为显示
            LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent init ui");
            showAnchorStickers(true, event.vINStickerList);
        } else {
            if (AnchorLinkManager.getInstance().getRoomStatus() == 0 && event.vINStickerList != null && event.vINStickerList.size() != 0) {
                LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent update sticker");
                updateStickers(event.vINStickerList);
            } else {
                LogUtil.info(TAG, "LivingShowInfoFragment : anchorStickerEvent close sticker");
                anchorStickerView.closeSticker("event");
            }
        }
    }

    /**
     * Checks run in order: full task panel, web fragments, daily helper, then the base class.
     * Returning true consumes the key. If closing the daily helper throws, the key falls through
     * to the base class.
     */
    @Override
    public boolean handleKeyCode(int keyCode) {
        Fragment fragment = findFragment("FragmentTaskFullFragmentForFull");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            removeFragmentAsync("FragmentTaskFullFragmentForFull");
            return true;
        }
        if (dispatchToGoldWebFragment(keyCode)) {
            return true;
        }

        if (isDailyHelperVisible()) {
            Fragment findFragment = findFragment("DailyHelper");
            if (findFragment != null && findFragment.isAdded() && findFragment.isVisible()) {
                if (findFragment instanceof FragmentTaskFullFragment) {
                    try {
                        ((FragmentTaskFullFragment) findFragment).closeFragment();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return super.handleKeyCode(keyCode);
    }

    /**
     * Closes the pick-me panel only when the event reports the end and the panel is added and
     * visible. Exceptions are logged and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePickMePannel(PickMeEndEvent event) {
        try {
            if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                if (taskFullFragment != null && taskFullFragment.isAdded() && taskFullFragment.isVisible()) {
                    if (event != null && event.isEnded()) {
                        taskFullFragment.closeFragment();
                        fragmentPickMeWebView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the fragment has no context, since requireContext would throw.
     */
    protected void requestStoragePermission() {
        if (getContext() == null) {
            return;
        }
        if (SystemUtil.isAndroid13VerOrAbove(requireContext())) {
            PermissionCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {

            PermissionCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"});

        }
    }

    View fansPopupView;

    private Runnable pendingRunnable;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // Arguments are optional. Without them fromSource stays null and isCountdownRunning stays
        // false.
        Bundle b = getArguments();
        if (b != null) {
            fromSource = b.getString("from", "");
            isCountdownRunning = b.getBoolean("living_show_subscribe");
        }

        // Read once per view setup, so a later switch change has no effect until initViews runs
        // again.
        abTestEnabled = ABTestManager.getInstance().isShowDailyTaskEnabled();

        lazyLoadWorker = new LazyLoadWorker();
        pendingRunnable = () -> clearQuickChatMessages();

        initBaseViews();
        initOtherViews();
        observeRoomData();
        observeMessageBus();
        observeViewModels();
        initChildFragments();
        initRoomListeners();
        restoreRoomState();
        initWishContainer();

        // The envelope helper needs envelopLayout, so it is set up only after the views are bound.
        // It is tied to the room id current at this moment.
        this.envelopeViewModel = ViewModelProviders.of(this)
                .get(EnvelopeViewModel.class);
        this.envelopeHelper = new LivingEnveloperHelper();
        this.envelopeHelper.init(getContext(), envelopLayout, LivingRoomManager.getInstance().getCurrentRoomId(), envelopeViewModel);

        IMysteryApi api = (IMysteryApi) FeatureManager.getFeature(IMysteryApi.class);
        // The emitted value is ignored. Any change, open or closed, makes the top view redo its
        // layout.
        api.observeMysteryOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != mTopView) {
                    mTopView.resetLayout();
                }
            }
        });
        // Both the translate and the close animation end in the same completion handler.
        mFlAnim.setAnimCompleteCallback(new LotteryAnimLayout.AnimCompleteCallback() {
            @Override
            public void onTranslateFinished() {
                showLuckyEntranceAnim();
            }

            @Override
            public void onCloseFinished() {
                showLuckyEntranceAnim();
            }
        });

        // Only the left and bottom margins get values here. Top and right are forced to 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) newSignInTipsLayout.getLayoutParams();
        params.setMargins(DisplayUtil.b(getContext(), 80 ), 0, 0, DisplayUtil.a(getContext(), 50.0F));
        newSignInTipsLayout.setLayoutParams(params);
        newSignInTipsLayout.applyTheme(false);
        newSignInTipsLayout.setOnConfirmListener(new NewSignInTipsLayout.OnConfirmListener() {
            @Override
            public void onConfirm() {
                FragmentActivity activity = getActivity();
                if (activity instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) activity).doNewUserCheckIn();
                }
            }
        });
        // Scoped to the activity, so the tips state is shared with the activity and outlives this
        // fragment's view.
        newUserSignTaskViewModel = ViewModelProviders.of(requireActivity()).get(NewUserSignTaskViewModel.class);
        newUserSignTaskViewModel.getTipsState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    newSignInTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    newSignInTipsLayout.setVisibility(View.GONE);
                }
            }
        });
        // The timer starts only after the observer is attached, so the first state change reaches
        // the tips layout.
        newUserSignTaskViewModel.startTipTimer();
    }

    private LivingEnveloperHelper envelopeHelper;

    /**
     * Shows the first-pay dialog when the A/B switch is 1 or 2, the fragment is visible, and the
     * push names the current room. Any other switch value skips the rest, including tracking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift gift) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        // A first-pay dialog that is already showing blocks a second one.
        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()){
            return;
        }
        // This local shadows the field. The field is written below before the visibility check, so
        // a hidden fragment still records the type.
        int displayType = 0;
        int abTestValue = ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey");
        if (abTestValue == 1) {
            displayType = 1;
        } else if (abTestValue == 2) {
            displayType = 2;
        } else {
            return;
        }
        this.displayType = displayType;

        if (!isVisible()){
            return;
        }
        if (gift == null || gift.getData() == null) {
            return;
        }
        if (!(gift.getData() instanceof TDFirstPayGuideSGiftRsp)){
            return;
        }

        LogUtil.info("LivingShowInfoFragment", "huehn firstGift from show in");
        TDFirstPayGuideSGiftRsp fpg = (TDFirstPayGuideSGiftRsp) gift.getData();
        int giftId = fpg.getGiftId();
        long currentRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
        // Pushes for another room are dropped.
        if (currentRoomId != fpg.getLRoomId()) { // 首充推送房间id
            LogUtil.info("LivingShowInfoFragment", "huehn firstGift roomId diff");
            return;
        }
        // An unknown gift id shows no dialog, but the tracking switch below still runs.
        GiftItem gi = GiftDataListManager.getInstance().getGiftItem(giftId);
        if (gi != null) {
            if (firstPayListener == null) {
                initFirstPayListener();
            }
            firstPayDialog = LivingShowFirstPayDialog.newInstance(gi, 2, displayType, false);
            firstPayDialog.setPayListener(firstPayListener);
            addDialogFragmentSafely(firstPayDialog, "LivingShowFirstPayDialog");
        }

        switch (displayType) {
            case 1:
                DataTrackerManager.getInstance().track("sys/show/firstpaya/liveroom", null);
                break;
            case 2:
                DataTrackerManager.getInstance().track("sys/show/firstpayb/liveroom", null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatViewChangeEvent(LivingRoomFloatChangeEvent floatChangeEvent) {
        if (floatChangeEvent != null) {
            postNotifyChatRoom("float change: " + floatChangeEvent.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRedBagAwardNotice(GiftRedBagAwardNotice notice) {
        if (notice != null && envelopeHelper != null) {
            envelopeHelper.showAwardNotice(false, notice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftResult(GiftCostSuccessEvent dataEvent) {
        if (dataEvent == null || roomBean == null || roomInfoViewModel == null) {
            return;
        }

        // The kiss gift is matched against dataEvent.count, which is also reported as gift_id.
        // Only sends from position 8 are tracked.
        if (kissGiftInfo != null && kissGiftInfo.getIGiftID() == dataEvent.count && dataEvent.position == 8) {
            LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : giftResult id 1: " + kissGiftInfo.getIGiftID() + ", id 2: " + dataEvent.count);
            HashMap<String, String> map = new HashMap<>();
            map.put("udbid", roomBean.anchorId + "");
            map.put("gift_id", dataEvent.count + "");
            DataTrackerManager.getInstance().track("state/respond_gift_success", map);
        }
        // Position 11 is tracked only once a pat notification has been received.
        if (roomBean != null && dataEvent.position == 11) {//cpat赠送成功
            if (sendPatNotify == null) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("udbid", roomBean.anchorId + "");
            map.put("is_auto", sendPatNotify.iAuto + "");
            map.put("gift_id", dataEvent.count + "");
            DataTrackerManager.getInstance().track("state/liveroom_patsend_popup", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent joinEvent) {
        closeRoomActivity();
    }

    /**
     * Joining the fans group and the fans upgrade prompt open the room's fans club panel, which the
     * activity shows (the main and public fragments do the same).
     */
    private void closeRoomActivity() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansClubDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent popEvent) {
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
    }

    /**
     * Builds the real-time rank UI on the first call where both ids are positive. Later calls only
     * replace the ids, and only if they changed. Any exception is printed and swallowed, which
     * leaves the helper either unset or partly bound.
     */
    public void refreshRealTimeRank(long userId, long liveId) {
        try {
            if (realTimeRankHelper == null) {
                if (userId > 0 && liveId > 0) {
                    if (view_stub_real_time_panel_container != null) {
                        realTimePanelContainer = (RealTimePanelContainer) view_stub_real_time_panel_container.inflate();
                        // A ViewStub can be inflated only once, so it is cleared to stop a second
                        // inflate from throwing.
                        view_stub_real_time_panel_container = null;
                    }
                    realTimeRankHelper = new RealTimeRankHelper();
                    realTimeRankHelper.setShowFlipper(new RealTimeRankHelper.IShowFlipper() {
                        @Override
                        public boolean canShowPanel() {
                            if (mTopView != null) {
                                return mTopView.isRealTimeShowing();
                            } else {
                                return false;
                            }
                        }
                    });
                    // Without the top view the helper gets no rank container, but the panel
                    // container and the ids are still set.
                    if (mTopView != null) {
                        WebPreLoadManager.INSTANCE.enqueueUrl(Constant.REAL_TIME_URL);
                        realTimeRankHelper.bindContainer(mTopView.getRealTimeRankContainer(), new RealTimeRankHelper.IClickListener() {
                            @Override
                            public void onPanelShow(RealTimeRankHelper.Type type, SimpleAnchorRankBean anchorRankBean) {
                                if (anchorRankBean != null) {
                                    showUserCard(anchorRankBean.getUdbUserId());
                                }
                            }

                            @Override
                            public void onPanelHide(RealTimeRankHelper.Type type, SimpleAnchorRankBean anchorRankBean) {
                                if (anchorRankBean != null) {
                                    Intent it = new Intent(getActivity(), LivingRoomActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("roomId", anchorRankBean.getUserId());
                                    bundle.putLong("anchorId", anchorRankBean.getUdbUserId());
                                    bundle.putString("from", "real_time_top5");
                                    int templateType = anchorRankBean.getTemplateType();
                                    // Only template types 1, 2, 3 and 21 are passed on. Anything
                                    // else falls back to 2.
                                    if (templateType == 2 || templateType == 1 || templateType == 21 || templateType == 3) {
                                        bundle.putInt("templateType", templateType);
                                    } else {
                                        //模版参数异常，使用默认模版
                                        bundle.putInt("templateType", 2);
                                    }
                                    it.putExtras(bundle);
                                    LivingFloatingVideoUtil.gotoLivingRoom(LivingShowInfoFragment.this.getActivity(), it);
                                }
                            }

                            @Override
                            public void onRankReset(GiftRankBean giftRankBean) {
                                LogUtil.info("LivingShowInfoFragment", "reset: giftRankBean=" + giftRankBean);
                                // A null bean means nothing to apply, so the rank is requested
                                // again for this userId.
                                if (giftRankBean != null) {
                                    getRealTimeViewModel(LivingShowInfoFragment.this).updateGiftRank(giftRankBean);
                                } else {
                                    getRealTimeViewModel(LivingShowInfoFragment.this).subscribeGiftRank(userId);
                                }
                            }

                            @Override
                            public void onStateClick(RealTimeRankHelper.Type type, GiftRankBean weeklyBean) {
                                showRealTimeRank(true);
                            }
                        });
                    }
                    realTimeRankHelper.bindPanelContainer(realTimePanelContainer);
                    realTimeRankHelper.setIds(liveId, userId);
                    if (mTopView != null && mTopView.getRealTimeRankContainer() != null) {
                        mTopView.getRealTimeRankContainer().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> tagMap = new HashMap<>();
                                tagMap.put("ayyuid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                                tagMap.put("live_type", "showlive");
                                tagMap.put("rank_name", "0");
                                DataTrackerManager.getInstance().track("click/rank_entrance", tagMap);
                                if (getRealTimeRankHelper(LivingShowInfoFragment.this) != null) {
                                    getRealTimeRankHelper(LivingShowInfoFragment.this).onPanelClick();
                                }
                            }
                        });
                    }
                }
            } else {
                // Only the ids are updated; the existing containers and listeners are kept.
                if (liveId != realTimeRankHelper.getRoomId()
                        || userId != realTimeRankHelper.getAnchorId()) {
                    realTimeRankHelper.setIds(liveId, userId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 送礼物
    void showGiftPanelDefault(boolean isMultiSend) {
        showGiftPanelWithTab(isMultiSend, 0);
    }

    void showGiftPanelWithTab(boolean isMultiSend, int index) {
        openGiftPanel(isMultiSend, index, 0, 0);
    }

    /**
     * Opens the gift panel. A user without user info is sent to login (request code 4004) instead.
     * page selects the tab index inside the chosen tab.
     */
    void openGiftPanel(boolean isMultiSend, int index, long anchorId, int page) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            bundle.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4004, bundle);
            return;
        }

        if (giftPanelFragment != null) {
            giftPanelFragment.selectTab(index);
            giftPanelFragment.setTabIndexSelect(page);
            // Multi-send mode is switched on only while audience link mode is non-zero. It is
            // never switched off here.
            if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) {
                giftPanelFragment.setMultiSendMode(true, anchorId);
            }
            // A panel that is hidden is shown again. Otherwise it is added to the gift container.
            if (giftPanelFragment.isHidden()) {
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.restoreFromTabs();
        } else {
            // giftPanelFragment is checked again after this call. If it is still null, nothing is
            // added or shown.
            initGiftPanel();

            if (giftPanelFragment != null) {
                giftPanelFragment.selectTab(index);
                giftPanelFragment.setTabIndexSelect(page);
                if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) {
                    giftPanelFragment.setMultiSendMode(true, anchorId);
                }
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        }
        // Everything below runs only when a panel exists, so a failed creation leaves the message
        // bus and banner state untouched.
        if (giftPanelFragment != null) {
            giftPanelFragment.onPanelShow(isMultiSend);
            giftPanelFragment.setAnchorStickerData(anchorStickerGiftData);
            HashMap<String, String> map = new HashMap<>();
            // The sticker scene tag is used once. The flag is cleared so later opens report no
            // scene.
            if(floatViewReady) {
                map.put("scene_", "livesticker");
                floatViewReady = false;
            }
            GiftReporter.INSTANCE.reportGiftClick(map);

            giftPanel.setClickable(true);
            // Tells message-bus observers that the gift panel is open.
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_gift_panel", Boolean.class)
                    .setValue(true);
            GiftBannerHelper.INSTANCE.setInitialized(true);
        }
    }

    void openGiftPanelWithType(int type){
        openGiftPanel(false, 0, 0, type);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1101 is the screen-record permission result. A refusal stops recording with
        // false, while onDestroy passes true.
        if (requestCode == 1101) {
            if (resultCode == Activity.RESULT_OK) {
                ScreenRecordManager.getInstance().onActivityResult(resultCode, data);
            } else {
                stopScreenRecord(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudienceListChange(RoomOnlineUsersChgNotice notice) {
        // Notices are ignored before the room is known or after the fragment is detached.
        if (Objects.isNull(roomBean) || !isAdded()) {
            return;
        }
        // Only the current room's user list updates the top view. A null list is skipped.
        if (notice.lRoomId == roomBean.getId()
                && !Objects.isNull(notice.getVUserList())
        ) {
            setTopViewList(notice.getVUserList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptionEvent(StreamTranslateContentEvent event) {
        // Null or empty captions leave the current subtitle as it is.
        if (event == null || TextUtils.isEmpty(event.getContent())) {
            return;
        }
        subtitleView.showSubtitle(event.getContent(), event.getTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_blocked_close:
                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_show_room_close", Boolean.class)
                        .setValue(true);
                break;
            case R.id.btn_fan_update_close:
                // Every fans-popup button hides the popup before doing its own action.
                fansPopupView.setVisibility(View.GONE);
                // Reads the badge level from the current LiveData value at click time.
                LivingRoomDataTracker.trackFanJoinCloseClick(fansViewModel.badgeInfo.getValue().level);
                break;
            case R.id.btn_fan_update_ok:
                fansPopupView.setVisibility(View.GONE);
                closeRoomActivity();
                LivingRoomDataTracker.trackFanJoinUpgradeClick(fansViewModel.badgeInfo.getValue().level);
                break;
            case R.id.btn_fan_recharge_update_ok:
                fansPopupView.setVisibility(View.GONE);
                EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/get", null);
                break;
            case R.id.btn_fan_recharge_update_close:
                fansPopupView.setVisibility(View.GONE);
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/close", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Recording and helpers are released and the delayed task is turned off before the base
        // class finishes destruction.
        stopScreenRecord(true);
        releaseHelpers();
        toggleDelayedTask(false);
        super.onDestroy();
    }

    /**
     * Tears down helpers, animations, pending tasks and popups tied to this view so none of them
     * outlive it. Most fields are null-checked because they may never have been created for this
     * room. The room parameters in LivingRoomManager are reset last, after everything else here
     * has been released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(mEnterRoomEffectView != null){
            mEnterRoomEffectView.clearAnimation();
        }

        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }

        if (turntableManager != null) {
            turntableManager.release();
        }

        if (mTopView != null) {
            mTopView.release();
        }

        if (realTimeRankHelper != null) {
            realTimeRankHelper.onFragmentDestroy();
        }

        if (envelopeHelper != null) {
            envelopeHelper.hideEnvelopes();
        }
        // Removing the anchor refresh task keeps it from running against a destroyed view.
        if (anchorRefreshRunnable != null) {
            removeTask(anchorRefreshRunnable);
        }
        likeProxy.release();
        // The animation is cancelled and hidden only while it is running.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }
        if (lazyLoadWorker != null) {
            lazyLoadWorker.cancel();
        }

        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
        // Clearing roomIdSet means the view model keeps no room ids from this view.
        if(roomInfoViewModel != null) {
            if(roomInfoViewModel.roomIdSet != null) {
                roomInfoViewModel.roomIdSet.clear();
            }
        }
        if(teamPkGiftHelper != null){
            teamPkGiftHelper.clear();
        }
        stopScreenRecord(true);
        releaseResources();
        unregisterWishListener();
        LivingRoomManager.getInstance().resetRoomParams();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnvelopeShowEvent(EnvelopeShowEvent clickEvent) {
        if (clickEvent == null) {
            return;
        }
        if (envelopLayout == null) {
            return;
        }
        if (envelopeHelper == null) {
            return;
        }
        // Only envelope type 1 is shown here. Events are also dropped until both the layout and
        // the helper exist.
        if (clickEvent.mType == 1) {
            envelopeHelper.onEnvelopeShow(clickEvent);
        }

    }


    /**
     * Code 49 hides the reward pop and then tracks the treasure state. This is delivered on the
     * main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 49) {
            hideRewardPop(null);
            trackTreasureState();
        }

    }

    /**
     * Events are dropped once the fragment is detached or its activity is invalid, because the
     * cases below use views, child fragment managers and getActivity(). Codes not listed are
     * ignored. A return inside a case ends handling just as break does.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        int code = eventCenter.getCode();
        switch (code) {
            case 1:
                if (topViewModel != null && roomBean != null) {
                    // The observer is bound to this fragment's lifecycle, so updates stop once the
                    // fragment is destroyed.
                    topViewModel.observeFollowStatus(roomBean.anchorId).observe(this, (androidx.lifecycle.Observer<FollowStatusAndCount>) followStatusAndCount -> {
                        if (followStatusAndCount != null) {
                            EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(followStatusAndCount.anchorId, followStatusAndCount.followed));
                            // A followed value of either 1 or 2 counts as followed for the
                            // auto-play state.
                            LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue((followStatusAndCount.followed == 1
                                    || followStatusAndCount.followed == 2));
                        }
                    });
                }
                break;
            case 1046:
                FavorResChg favorResChg = (FavorResChg) eventCenter.getData();
                likeProxy.updateSpecialRes(favorResChg);
                break;
            case 6:
                TransDownPacketRsp wupRsp = (TransDownPacketRsp) TransDownPacketUtils.getTransDownResponse(eventCenter);
                ApplicationOrder.getInstance().handlePacket(getActivity(), wupRsp);
                break;
            case 1036:
                FavorLiveNotice favorLiveNotice = (FavorLiveNotice) eventCenter.getData();

                // Notices from the current user are skipped, so the favor animation only shows for
                // other users' actions.
                if (favorLiveNotice.getTUserInfo().lUid != UserMgr.getInstance().getCurrentUid()) {
                    likeProxy.onNotice(favorLiveNotice);
                }
                break;
            case 1022:
                if (roomBean == null || eventCenter.getData() == null) {
                    return;
                }
                if (eventCenter.getData() instanceof ShareReportData) {
                    int shareType = ((ShareReportData) eventCenter.getData()).getShareType();
                    int shareSource = ((ShareReportData) eventCenter.getData()).getShareCount();
                    roomInfoViewModel.reportShare(roomBean.getId(), shareType, shareSource);
                }
                break;
            case 18:
                RoomManagerNotice roomManagerNotice = (RoomManagerNotice) eventCenter.getData();
                // Notices for any room other than the current one are dropped, as are all notices
                // while roomBean is null.
                if (roomBean == null ||
                        (roomManagerNotice.lRoomId != roomBean.getId())) {
                    return;
                }
                // Only a notice about the current user changes the live-playing state and posts
                // code 80. An iOperType of 1 means true and anything else means false. The notice
                // is forwarded as message type 13 either way.
                if (roomManagerNotice.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                    LivingRoomManager.getInstance().setLivePlaying(roomManagerNotice.iOperType == 1 ? true : false);
                    EventBusManager.postIfHasSubscriber(new EventCenter(80));
                }
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(13, roomManagerNotice));
                break;
            case 66:
                ChatBotMessageNotice chatbotNotice = (ChatBotMessageNotice) eventCenter.getData();
                // Chatbot notices are forwarded as message type 36 only when they belong to this
                // room.
                if (chatbotNotice.lRoomId == roomId) {
                    EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(36, chatbotNotice));
                }
                break;
            case 22:
                TransDownGiftsChangeRsp transDownGiftsChangeRsp = (TransDownGiftsChangeRsp) eventCenter.getData();
                mTopView.setRankTotal(String.valueOf(transDownGiftsChangeRsp.getGifts()));
                break;
            case 1038:
                // The update runs only while the host is an active LivingRoomActivity.
                if (eventCenter.getData() != null && getActivity() instanceof LivingRoomActivity
                        && ((LivingRoomActivity) getActivity()).isActivityActive()) {
                    UserInfoEvent.UserInfoData userInfoData = (UserInfoEvent.UserInfoData) ((UserInfoEvent) eventCenter).getData();
                    long userId = userInfoData.userId;
                    // A user id of 0 or below is skipped, so only positive ids update the follow
                    // state.
                    if (userId > 0L) {
                        updateUserFollow(userId, userInfoData.loggedIn);
                    }
                }
                break;
            case 1021:
                if (eventCenter.getData() != null && eventCenter.getData() instanceof LotteryEventData) {
                    showLotteryDialog((LotteryEventData) eventCenter.getData());
                }
                break;
            case 1080:
                // This applies only to live-house rooms. Status 1 shows the show info and hides
                // the status view, status 6 shows the status view, and other statuses change
                // nothing.
                if (roomBean != null && roomBean.isLiveHouse == 1) {
                    LiveHouseShowItemInfo liveHouseShowItemInfo = (LiveHouseShowItemInfo) eventCenter.getData();
                    if (liveHouseShowItemInfo.iLiveStatus == 1) {
                        showLiveHouseInfo(liveHouseShowItemInfo);
                        setLivehouseStatusVisible(false);
                    } else if (liveHouseShowItemInfo.iLiveStatus == 6) {
                        setLivehouseStatusVisible(true);
                    }
                }
                break;
            case 1032:
                dismissFragmentByTag("LotteryDialogFragment");
                break;
            case 8001:
                // The daily reward float is dismissed before the task page is placed in its
                // container. The container is made visible only after the replace call.
                if (FragmentTaskManager.getInstance().shouldShowFragmentTask()) {
                    BaseFragment baseFragment = findFragment("LivingShowFloatViewFragment");
                    if (baseFragment instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) baseFragment).dismissDailyReward();
                    }
                    FragmentTaskFullFragment fragment = new FragmentTaskFullFragment();
                    fragment.enableCloseOnSingleTap();
                    fragment.setHeightDp(400);
                    fragment.enableFragmentMode();
                    fragment.setUrl(Constant.WEB_TASK_UEL);
                    replaceFragment(R.id.fragment_task_webview, fragment, "FragmentTaskFullFragment");
                    fragmentTaskWebView.setVisibility(View.VISIBLE);
                }
                break;
            case 46:
                String webUrl = (String) eventCenter.getData();
                // hasDialog is only logged. show3 is called whether or not a dialog already
                // exists.
                boolean hasDialog = getChildFragmentManager().findFragmentByTag("PickMeWebDialogFragment") != null;
                LogUtil.infoFormat("PickMeChain", "LivingShowInfoFragment open pickMe dialog url=%s hasDialog=%s containerVisibility=%s"
                        , webUrl
                        , hasDialog
                        , fragmentPickMeWebView != null ? fragmentPickMeWebView.getVisibility() : -1);
                PickMeWebDialogFragment.show3(getChildFragmentManager(), webUrl);

                break;
            case 56:
                // Every [RoomId] and [AnchorUid] placeholder is substituted, since String.replace
                // replaces all occurrences. For example, a URL ending in room=[RoomId] with roomId
                // 42 becomes room=42. The data must be a String and roomBean must be set.
                String webShowUrl = ((String) eventCenter.getData()).replace("[RoomId]", String.valueOf(roomId)).replace("[AnchorUid]", String.valueOf(roomBean.anchorId));
                FragmentTaskFullFragment cpsWebFragment = new FragmentTaskFullFragment();
                taskFullFragment = cpsWebFragment;
                cpsWebFragment.enableCloseOnSingleTap();
                cpsWebFragment.enableFragmentMode();
                cpsWebFragment.setHeightDp(373);
                cpsWebFragment.setBackgroundRes(0);
                cpsWebFragment.setUrl(webShowUrl);
                // This uses the same tag as case 8001 but a different container.
                replaceFragment(R.id.fragment_pick_me_webview, cpsWebFragment, "FragmentTaskFullFragment");
                fragmentPickMeWebView.setVisibility(View.VISIBLE);
                break;
            case 78:
                // The data must be a boxed Integer. Unboxing a null throws here.
                int type = (int) eventCenter.getData();
                String url = new JsUrlBuilder().startUrl(Constant.LUCKY_BAG_GAME).append("_type", String.valueOf(type)).append("_roomId", String.valueOf(roomId)).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();

                FragmentTaskFullFragment f = new FragmentTaskFullFragment();
                f.enableCloseOnSingleTap();
                f.enableFragmentMode();
                f.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.color_transparent));
                f.setBackgroundRes(huya.com.libcommon.R.color.color_transparent);
                f.setUrl(url);
                f.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String nextPath) {

                    }

                    @Override
                    public void onOpenDialog(String fragmentClass, String param1, String param2) {

                    }

                    @Override
                    public void onGiftPanelOpened(int tab) {
                        openGiftPanelWithType(tab);//打开通用礼物面板
                    }

                    @Override
                    public void onGiftPanelClosed(int tab) {
                        showGiftPanelWithTab(false, tab);
                    }

                });
                // Cases 78 and 48 use the same container and the same tag, so opening one replaces
                // whatever the other put there.
                replaceFragment(R.id.fragment_full_webview, f, "FragmentTaskFullFragmentForFull");
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 48:
                String nimoShakeUrl = (String) eventCenter.getData();
                // taskFullFragment2 is created once and then reused. If it is still added, only
                // the new URL is loaded. Otherwise the URL is set and the same instance is put
                // back into the container.
                if (taskFullFragment2 == null) {
                    taskFullFragment2 = new FragmentTaskFullFragment();
                    taskFullFragment2.enableCloseOnSingleTap();
                    taskFullFragment2.enableFragmentMode();
                    taskFullFragment2.setUrl(nimoShakeUrl);
                    taskFullFragment2.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                    taskFullFragment2.setJustHide();
                    taskFullFragment2.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String nextPath) {
                            // A next path of "01" closes the room through forwardCloseRoom. Any
                            // other path is ignored.
                            if (TextUtils.equals("01", nextPath)) {
                                closeRoomActivity();
                            }
                        }

                        @Override
                        public void onOpenDialog(String path, String param1, String param2) {

                        }

                        @Override
                        public void onGiftPanelOpened(int tab) {
                            openGiftPanelWithType(tab);//打开通用礼物面板
                        }

                        @Override
                        public void onGiftPanelClosed(int tab) {
                            showGiftPanelWithTab(false, tab);
                        }

                    });
                    replaceFragment(R.id.fragment_full_webview, taskFullFragment2, "FragmentTaskFullFragmentForFull");
                } else {
                    if (taskFullFragment2.isAdded()) {
                        taskFullFragment2.setUrlAndLoad(nimoShakeUrl);
                    } else {
                        taskFullFragment2.setUrl(nimoShakeUrl);
                        replaceFragment(R.id.fragment_full_webview, taskFullFragment2, "FragmentTaskFullFragmentForFull");
                    }
                }
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 47:
                QuickChatEvent event = (QuickChatEvent) eventCenter.getData();
                // A null or empty message list returns before the bus value or the pending task is
                // touched, so an earlier delay keeps running.
                if (event.messages == null || event.messages.isEmpty()){
                    return ;
                }
                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                        .setValue(event.messages);
                // Removing the pending runnable before posting it again keeps at most one copy
                // queued, so each new quick-chat event restarts the delay. The delay is
                // event.userId times 1000 ms, so a value of 5 gives 5000 ms.
                removeTask(pendingRunnable);
                postDelayedTask(pendingRunnable, event.userId * 1000L);
                break;
            case 9001:
                BaseFragment baseFragment = findFragment("LivingShowFloatViewFragment");
                if (baseFragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment) baseFragment).dismissDailyReward();
                }
                // Code 5001 is posted 700 ms after the daily reward float is dismissed.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.postIfHasSubscriber(new EventCenter(5001, 0));
                    }
                }, 700);

                break;
            case 9005:
                String pkUrl = Constant.RANK_PK_LEVEL_URL;
                boolean isNightMode = NightShiftManager.getInstance().isNightMode();
                String lang = LanguageUtil.getCurrentLanguage();
                // Night mode maps to theme "2" and day mode to "1". The tab is always "2".
                String theme = isNightMode ? "2" : "1";
                pkUrl = pkUrl.replace("[lang]",lang)
                        .replace("[theme]",theme)
                        .replace("[anchorId]",String.valueOf(roomBean.anchorId))
                        .replace("[roomId]",String.valueOf(roomId))
                        .replace("[rankCountry]",String.valueOf(roomBean.anchorCountryCode))
                        .replace("[gameId]", String.valueOf(roomBean.roomType))
                        .replace("[tab]", "2");
                LivingWebViewDialogManager.getInstance().showBottomWebView(getCompatFragmentManager()
                        , pkUrl, "bottom_of_rank_pk_level_info");
                break;
            case 3011:
                ItemTallyInfoNotify itemTallyInfoNotify = (ItemTallyInfoNotify) eventCenter.getData();
                // The wish-complete dialog opens only when every condition holds: a record exists,
                // the contributor list is non-empty, the audience message has content, the notify
                // type is 2 and the finish timestamp is positive. Otherwise the event does
                // nothing.
                if (itemTallyInfoNotify.tRecord != null) {
                    if (itemTallyInfoNotify.tRecord.vContributerInfo != null && !itemTallyInfoNotify.tRecord.vContributerInfo.isEmpty()) {
                        if (itemTallyInfoNotify.tAudienceSystemMessage != null && itemTallyInfoNotify.tAudienceSystemMessage.mContent != null) {
                            if (itemTallyInfoNotify.iNotifyType == 2) {
                                if (itemTallyInfoNotify.tRecord.lFinishTimestamp > 0) {
                                    AnchorWishCompleteDialog.newInstance(itemTallyInfoNotify).show(getCompatFragmentManager(), "AnchorWishDiamondDialog");
                                }
                            }
                        }
                    }
                }
                break;
            case 3017:{
                WeekGiftNotice weekRankNotice = (WeekGiftNotice) eventCenter.getData();
                // A null notice, or a missing top view, leaves the weekly gift display unchanged.
                if (mTopView != null && weekRankNotice != null){
                    mTopView.updateGiftNotice(weekRankNotice);
                }
                break;
            }
            case 1081:
                GetAnchorLotteryListRsp rsp = (GetAnchorLotteryListRsp) eventCenter.getData();
                reward_entrance_container.onLotteryListLoaded(rsp);
                break;
            case 1088:
                // Only the RECORD_AUDIO request is made here.
                PermissionCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"});
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        int type = event.type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent event) {
        // Ignores follow changes while the fragment is detached or before the room has loaded.
        if (!isAdded() || event == null || roomBean == null) {
            return;
        }

        LinkMicUserInfo pkInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
        // Status 1 or 2 counts as followed. Every other value, including unknown ones, is treated
        // as an unfollow and lowers the count.
        boolean isFollowed = event.status == 1 || event.status == 2;
        // The checks run in order: current anchor, then the second link (PK) user, then the
        // live-house program anchor. An uid that matches an earlier branch never reaches a later
        // one.
        if (event.anchorUid == roomBean.getAnchorId()) {
            long value = roomBean.getFanCount();
            // The new count is computed from the room's cached fan count, not from the server. For
            // example, a cached 120 becomes 121 on follow and 119 on unfollow.
            value = isFollowed ? value+1 : value-1;
            updateFollowState(isFollowed , value);

        }else if (pkInfo != null && event.anchorUid ==pkInfo.lUID){
            if (pkFollowView != null){
                pkFollowView.setFolowVisible(!isFollowed);
            }

        }else if (liveHouseProgramInfoView != null && liveHouseProgramInfoView.getCurrentProgramAnchor() != null && liveHouseProgramInfoView.getCurrentProgramAnchor().lUid == event.anchorUid){
            liveHouseProgramInfoView.updateFollowState(isFollowed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(WorldGiftBannerEvent event) {
        // The banner is queued and handled only when the effect view is bound.
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addGiftEvent(event);
            reportGiftBannerShown(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(LivingNotFilterGiftEvent e) {

        int noticeType = e.getEventCode();
        LogUtil.info("LivingShowInfoFragment", "Notice=========event type:" + noticeType);
        // Only notice type 136 for the current anchor is played. Both the view model and the
        // helper are needed, because the paging values come from the view model.
        if (noticeType == 136 && e.getRecipientId() == LivingRoomManager.getInstance().getCurrentAnchorId()) {
            if (showUserInfoViewModel != null && teamPkGiftHelper != null) {
                teamPkGiftHelper.playGift(e.getRecipientId(), e.getGift(), showUserInfoViewModel.pageNo, showUserInfoViewModel.pageSize);
            }

        }
    }

    /**
     * 幸运礼物已经开奖
     * @param giftLuckyBagWinnerNotice
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftLuckyBagWinnerNotice(final GiftLuckyBagWinnerNotice giftLuckyBagWinnerNotice) {
        LogUtil.debugWithTag("LivingShowInfoFragment", "onGiftLuckyBagWinnerNotice: event=" + giftLuckyBagWinnerNotice);
        showLotteryResultDialog(giftLuckyBagWinnerNotice.sBagId, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftWallDialog(ShowGiftWallDialogEvent event) {
        IPersonal iPersonal = FeatureManager.getFeature(IPersonal.class);
        if (iPersonal != null) {
            // The anchor id is passed as a decimal string built by concatenation.
            iPersonal.showGiftWallHalfDialog(getChildFragmentManager(), "" + LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5PublicInput(H5PublicInputEvent event) {
        if (!isAdded()) {
            return;
        }
        // H5 public input is handled only in landscape. In portrait the event is dropped.
        if (!CommonViewUtil.isLandscape(getActivity())) {
            return;
        }

        LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 1, false);
        // The room category is shown as a toast only when it is non-empty.
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
            ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingShowLinkEvent livingShowLinkEvent) {
        // Only notice 2201 refreshes the link mic list. Other link notices are ignored here.
        if (livingShowLinkEvent.getType() == 2201) {
            if (showUserInfoViewModel != null) {
                showUserInfoViewModel.queryLinkMicList(LivingRoomManager.getInstance().getCurrentAnchorId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingPublicAtEvent(LivingPublicAtEvent event) {
        // Uses isVisible rather than isAdded, so a hidden but attached fragment ignores mentions.
        if (!isVisible() || event == null) {
            return;
        }
        // The nickname is added before the dialog opens, so it is already in the input when shown.
        LivingInputBarManager.getInstance().addNickName(event.atUser);
        LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 2, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice streamNotice) {

        if (!isAdded() || streamNotice == null) {
            return;
        }

        // Type 4 carries a WS_RoomAttendeeChange. The fan count is updated only when its
        // fans-changed flag is set and a room is loaded.
        if (streamNotice.getType() == 4) {
            WS_RoomAttendeeChange roomAttendeeChange = (WS_RoomAttendeeChange) streamNotice.getData();
            if (roomAttendeeChange.bIfFansChange && roomBean != null) {
                updateFanCount(roomAttendeeChange.getIFans());
            }
        } else if (streamNotice.getType() == 5) {
            stopEnterRoomEffect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPk(LivingShowPkEvent livingShowPkEvent) {

        if (!isAdded()) {
            return;
        }
        int noticeId = livingShowPkEvent.getType();
        LogUtil.debugWithTag("LivingShowInfoFragment", "onLivingShowPk2==============:" + noticeId);
        // Notice ids with no case are ignored. 9736 and 9756 both lead to the same countdown
        // handling.
        switch (noticeId) {
            case 9735: {
                handlePkStart(livingShowPkEvent);
                break;
            }
            case 9744: {
                handlePkMute(livingShowPkEvent);
                break;
            }
            case 9733: {
                onSyncPkGifts(livingShowPkEvent);
                break;
            }
            case 9737: {
                onPkOver(livingShowPkEvent);
                break;
            }
            case 9736:
            case 9756: {
                onPkCountDown(livingShowPkEvent);
                break;
            }
            case 9738: {
                onPkShowResultOver(livingShowPkEvent);
                break;
            }
            case 9750: {
                handleTeamPkStart(livingShowPkEvent);
                break;
            }
            case 9754: {
                handleTeamPkGifts(livingShowPkEvent);
                break;
            }
            case 9751: {
                handleTeamPkOver(livingShowPkEvent);
                break;
            }
            case 9753: {
                handleTeamPkShowResultOver(livingShowPkEvent);
                break;
            }
            case 9747:
                PKEraseItemNotify data = (PKEraseItemNotify) livingShowPkEvent.getData();
                // LiveData.setValue must run on the main thread. ThreadMode.MAIN on this
                // subscriber is what makes the call legal.
                roomInfoViewModel.pkEraseItemLiveData.setValue(data);
                LogUtil.info("PKEraseItemNotify", "PKEraseItemNotify:" + data.iStatus + ",num:" + data.iNowNum);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent loginStateEvent) {
        if (!isAdded()) {
            return;
        }

        // A login state change refetches the user info and anchor entrance for the current room.
        // Before a room is loaded, nothing is done.
        if (roomBean != null && loginStateEvent != null) {
            requestShowUserInfo(roomBean.getId());
            if (anchorEntranceViewModel != null) {
                anchorEntranceViewModel.loadAnchorEntrance();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        hideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrage(LotteryCopyBarrageEvent event) {
        if (event == null) {
            return;
        }

        // Only type 1019 is handled, and only while attached. The lottery dialog is closed first,
        // then the copied text is stored as quick-chat text before the input opens.
        if (event.getEventCode() == 1019 && isAdded()) {
            dismissFragmentByTag("LotteryDialogFragment");
            LivingRoomManager.getInstance().setQuickChatText((String) event.getData());
            boolean cleanSwitch = Boolean.TRUE.equals(NiMoMessageBus.getInstance().getOrCreateObservable("showInfoFragment_clean", Boolean.class).getValue());
            // The input dialog opens only when the clean-screen switch is off.
            if (!cleanSwitch) {
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 2, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {

        if (event == null) {
            return;
        }

        LotteryEventData eventData = new LotteryEventData();
        eventData.iEventStatus = 1;
        eventData.lCountDown = event.countDown;
        eventData.iPopularityCount = event.popularityCount;
        eventData.lRoomId = event.roomId;
        eventData.iEventType = event.eventType;
        eventData.lAnchorUid = event.anchorUid;
        eventData.iCreaterType = event.createrType;
        eventData.iGiftId = event.giftId;
        // skipDialog == 1 only suppresses the dialog. The tracking below still runs.
        if (event.status != 1) {
            showLotteryDialog(eventData);
        }

        //埋点
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "" + roomBean.getAnchorId());
            // Event type 3 reports the fan badge status and screen position under its own event
            // name. Position is "1" in full screen, "2" otherwise.
            if (eventData.iEventType == 3) {
                Integer badgeStatus = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).getValue();
                map.put("type", badgeStatus != null && badgeStatus == 1 ? "yes" : "no");
                map.put("position", isFullScreen() ? "1" : "2");
                DataTrackerManager.getInstance().track("live_prizelist_fans_autoshow", map);
            } else {
                // Event types other than 1, 2 and 4 are tracked without a "type" key.
                if (eventData.iEventType == 2) {
                    map.put("type", "share");
                } else if (eventData.iEventType == 1) {
                    map.put("type", "comment");
                } else if (eventData.iEventType == 4) {
                    map.put("type", "gift");
                }
                // Rooms with sort 1 are reported as "match", all others as "streamer".
                map.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                map.put("activity", "normal");
                DataTrackerManager.getInstance().track("live_prizelist_autoshow", map);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(final LotteryWinnerEvent event) {
        // The winner dialog opens only for a notice whose room id matches the loaded room.
        if (roomBean != null && event.winnerNotice.getLRoomId() == roomBean.getId()) {
            WinnerDialog dialog = new WinnerDialog(getActivity(), event.winnerNotice);
            dialog.show4().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    if (event.winnerNotice != null) {
                        AwardInfo info = new AwardInfo();
                        info.setTimestamp(event.winnerNotice.lAwardAmount);
                        info.setType(event.winnerNotice.iAwardType);
                        info.setText(event.winnerNotice.sCustomAwardDesc);
                        String award_text = "";
                        // Type 1 uses the diamond unit string and type 2 the coin unit, each
                        // followed by the amount. For example, type 1 with amount 50 gives
                        // "<diamond unit>*50". Any other type shows the custom description only.
                        if (event.winnerNotice.iAwardType == 1) {
                            award_text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) + "*" + event.winnerNotice.lAwardAmount;
                        } else if (event.winnerNotice.iAwardType == 2) {
                            award_text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) + "*" + event.winnerNotice.lAwardAmount;
                        } else {
                            award_text = event.winnerNotice.sCustomAwardDesc;
                        }
                        String text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent), award_text,
                                ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName());
                        LivingShareEvent.ShareEventData eventData1 = new LivingShareEvent.ShareEventData();
                        eventData1.setShareSuccess(false);
                        eventData1.setShareType(4);
                        eventData1.setContent(text);
                        eventData1.setSource(LivingConstant.appDownloadUrl);
                        eventData1.setAwardInfo(info);
                        eventData1.setPosition(2);
                        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, eventData1));
                    }
                }
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast event) {
        if (event == null || CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        // The gold slot is reopened only if the turntable layout is still visible when the exit
        // broadcast arrives.
        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "LuTurnWebFragment"));
        }
    }

    /**
     * Sticky subscription, so the last posted status is delivered again when the fragment
     * registers. That means the turntable hidden state and a LiveEndEvent can fire right away on
     * registration, not only on a new change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (null != event && event.status == LivingStatus.Video_Start)
            NiMoMessageBus.getInstance().getOrCreateObservable("videoSizeChange", Boolean.class).post(true);

        // These five statuses count as the channel having ended. Any other status un-hides the
        // turntable again.
        boolean channelStatus = event.status == LivingStatus.Channel_Failed ||
                event.status == LivingStatus.GetLineFailed ||
                event.status == LivingStatus.Live_Stopped ||
                event.status == LivingStatus.Live_Anchor_downed ||
                event.status == LivingStatus.LiveNoVideo;
        if (turntableManager != null) {
            turntableManager.setHidden(channelStatus);
        }

        if (channelStatus) {
            EventBusManager.postIfHasSubscriber(new LiveEndEvent());
        }
    }

    /**
     * 每日任务广播
     * @param tTaskInfoList
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDailyTaskChgNotice(StarLevelTaskChgNotice tTaskInfoList) {

        // The A/B switch is checked before anything else. When it is off, the notice is dropped.
        if(!ABTestManager.getInstance().isShowNewDailyTaskEnabled()){
            return;
        }

        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }

        if(tTaskInfoList != null && mTopView != null && roomBean != null){
            // Updates only for the current anchor's notice, and never in a live-house room.
            if(roomBean.anchorId == tTaskInfoList.lUid && roomBean.isLiveHouse != 1){
                mTopView.updateDailyTask(tTaskInfoList.tLevelDetail);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEventReceived(OperationBannerEvent event) {
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addOperationEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The VIP entry effect is dismissed only when the activity is already invalid.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.dismissVip();
            }
        }
        // Callbacks are cleared before screen recording stops and resources are released, so no
        // queued callback runs against released state.
        if (isFinishing()) {
            clearHandlerCallbacks();
            stopScreenRecord(true);
            releaseResources();

        }
        // Runs on every pause, not only when finishing. It pairs with resumeHeartTimer in
        // onResume.
        anchorWishContainer.stopManagers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result is held until resume, because showing a dialog fragment after state is saved
        // throws. Both fields are reset, so the dialog appears once per pending result.
        if (hasPendingScreenRecordResult && !TextUtils.isEmpty(pendingRoomTip)) {
            ScreenRecordResultDialog.Companion.newInstance(pendingRoomTip)
                    .show(getFragmentManager(), "ScreenRecordResultDialog");
            hasPendingScreenRecordResult = false;
            pendingRoomTip = "";
        }
        // The switch card is built lazily on the first resume that finds it missing. Later resumes
        // only rebind it.
        if (shortPlaySwitchCard == null) {
            LogUtil.infoFormat(
                    "ShortPlay",
                    "onResume initShortPlaySwitchCardIfNeed roomId=%s",
                    roomId);
            scheduleInitShortPlaySwitchCard();
        }
        // Rebinds from the view model's current state on every resume. A null state is logged as
        // false, "" or -1 and still passed on to bindShortPlaySwitchCard.
        if (shortPlayRoomViewModel != null) {
            ShortPlayRoomUiState shortPlayUiState = (ShortPlayRoomUiState) shortPlayRoomViewModel.getUiState().getValue();
            LogUtil.infoFormat(
                    "ShortPlay",
                    "onResume rebindShortPlaySwitchCard roomId=%s anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s dramaId=%s episodeIndex=%s",
                    roomId,
                    shortPlayUiState != null && shortPlayUiState.isAnchorLiving(),
                    shortPlayUiState != null && shortPlayUiState.isEnabled(),
                    shortPlayUiState != null ? shortPlayUiState.getMode() : null,
                    shortPlayUiState != null && shortPlayUiState.isHasVisitedDrama(),
                    shortPlayUiState != null && shortPlayUiState.isShowLeftSwitchCard(),
                    shortPlayUiState == null || shortPlayUiState.getDrama() == null ? "" : shortPlayUiState.getDrama().getDramaId(),
                    shortPlayUiState == null || shortPlayUiState.getCurrentEpisode() == null ? -1 : shortPlayUiState.getCurrentEpisode().getEpisodeIndex());
            bindShortPlaySwitchCard(shortPlayUiState);
        }
        anchorWishContainer.resumeHeartTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence event) {
        if (!isAdded()) {
            return;
        }
        // The current activity is set before forwarding, so ApplicationOrder acts on this activity
        // and not an earlier one.
        ApplicationOrder.getInstance().setActivity(getActivity());
        ApplicationOrder.getInstance().onLivingSequence(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGuardianPage(ShowGuardianPage event) {
        long anchorUid = LivingRoomManager.getInstance().getCurrentAnchorId();
        String url = null;
        // Only types 1 and 2 open a page. Any other type leaves url null and does nothing.
        if (event.getType() == 1) {
            //守护购买页面链接
            url = GuardianUtl.INSTANCE.buildGuardBuyUrl(anchorUid, "live", true, false);
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), url, "full_screen_web_view_fragment", true);
        } else if (event.getType() == 2) {
            //守护贡献页面链接
            url = GuardianUtl.INSTANCE.buildGuardRankUrl(anchorUid, "live", true, false);
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), url, "full_screen_web_view_fragment", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHourRankEvent(ShowHourRankEvent event) {
        showRealTimeRank(event.isHourRank());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowKissGiftEvent(SendKissNotice notice) {
        if (notice != null) {
            LogUtil.info(TAG, "LivingShowInfoFragment : onShowKissGiftEvent size: " + (notice.vInfos != null ? notice.vInfos.size() : "null") + ", notice roomId: " + notice.lRoomID + ", now roomId: " + (roomBean != null ? roomBean.id : "null"));
            // Both room id and anchor id must match the current room. A notice for another room is
            // logged and dropped.
            if (roomBean != null && notice.lRoomID == roomBean.id && notice.lAnchorUID == roomBean.anchorId) {
                showKissGuide(notice);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSendPatEvent(SendPatNotify notify) {
        LogUtil.info(TAG, "LivingShowInfoFragment : onShowSendPatEvent 1");
        if (!WatchTimeRewardViewModel.Companion.isRewardAvailable()) {
            return;
        }
        if (notify != null) {
            // Only the anchor id is checked here, not the room id.
            if (roomBean == null || notify.lAnchorUID != roomBean.anchorId) return;
            showSendPatGuide(notify);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleClick(LivingShowSingleClickEvent event) {
        likeProxy.onSelfLike();

        // A single tap also closes the first-charge panel. Its container is hidden and the
        // fragment is removed under the tag used in showFansFirstChargeFragment.
        if (firstFansChargeContainer.getVisibility() == View.VISIBLE) {
            firstFansChargeContainer.setVisibility(View.GONE);
            removeFragmentAsync("firstFansChargeContainer");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-inflates the feature container once the base view setup has finished.
        FeatureLayoutManager.INSTANCE.preInflateContainer("LivingRoomFeatureResIdContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYellowCartEntranceClick(YellowCartEntranceClickEvent clickEvent) {
        hideYellowCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYellowCartGoodsUpdate(ShelfGoodsUpdateNotice notice) {
        if (yellowCartViewModel != null) {
            // nextInt(2000) gives a delay of 0 to 1999 ms. Each notice schedules its own delayed
            // refresh, so a quick run of notices gives one refresh per notice.
            postDelayedTask(() -> refreshCartShelf(), new Random().nextInt(2000));
        }
    }

    /**
     * Sticky, so the most recent size event is delivered again when this subscriber registers,
     * even if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void pkBottomChangeSizeEvent(PkBottomChangeSizeEvent event) {
        if (event != null) {
            int originPKProcessLocation = LivingUtils.getPkProcessLocation();
            int bottomOffset = LivingUtils.getBottomOffset();
            LogUtil.info(TAG, "LivingShowInfoFragment : pkBottomChangeSizeEvent event: " + event.getPkProcessLocation());
            // The location is stored and the treasure position is reposted only when an offset
            // exists and the new location is positive and differs from the stored one. Repeats of
            // the same value are ignored.
            if (bottomOffset > 0 && originPKProcessLocation != event.getPkProcessLocation() && event.getPkProcessLocation() > 0) {
                LivingUtils.setPkProcessLocation(event.getPkProcessLocation());
                postTreasureUpdate();
            }
        }
    }

    @Override
    protected boolean shouldClearViewModel() {
        // Whether view models are cleared is decided by the AB test switch.
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Override
    protected void clearFragmentState() {
        super.clearFragmentState();
        // Drops pending handler callbacks, such as delayed cart refreshes, so they do not run
        // after the state is cleared.
        clearHandlerCallbacks();
    }

    /**
     * 实时接收排行发生变化消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realTimeNotice(GiftRankChange change) {
        LogUtil.debugWithTag(TAG, "giftRankChange=" + change);
        // Skipped when the activity is gone, the fragment is detached, the top view is unbound, no
        // room is set, or the room has isLiveHouse == 1.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded() || mTopView == null
                || roomBean == null || roomBean.isLiveHouse == 1) {
            return;
        }
        if (realTimeRankHelper != null) {
            if (change != null) {
                LogUtil.info("RealTimeRankHelper", "RealTimeRankHelper notice : bCd: " + change.beforeCountdown + ", aCd: " + change.afterCountdown + ", fACd" + change.finishAfterCountdown);
                realTimeRankHelper.onGiftRankChange(change);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent rewardToShowDailyDialogEvent) {
        if (CommonViewUtil.isActivityInvalid(getActivity()))
            return;
        BaseFragment livingShowFloatViewFragment =
                findFragment("LivingShowFloatViewFragment");
        if (livingShowFloatViewFragment instanceof LivingShowFloatViewFragment) {
            ((LivingShowFloatViewFragment) livingShowFloatViewFragment).openDailyReward();
        }
    }

    /**
     * 房间在线人数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice notice) {
        if (notice == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        // Types other than 4, 5 and 6 are ignored.
        switch (notice.getType()) {
            case 4:
                // A type 4 notice carries a WS_RoomAttendeeChange payload.
                WS_RoomAttendeeChange content = (WS_RoomAttendeeChange) notice.getData();
                if (content != null) {
                    int viewer = content.getIAttendee();
                    long roomId = content.getLRoomId();
                    // A viewer count for any room other than the current one is ignored.
                    if (roomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                        LogUtil.debugFormat("dq-viewer", "viewer roomId=%s,count=%s", roomId, viewer);
                        updateViewerCount(viewer);
                    }
                }
                break;
            case 5:
                WishHeartManager.INSTANCE.stopCountdown();
                break;
            case 6:
                // The timestamp moves only when a notice is handled, not when one is dropped. With
                // notices at 10000, 10600 and 11100 ms, the second is dropped (600 < 1000) and the
                // third runs (1100 >= 1000).
                if (System.currentTimeMillis() - lastAnchorRestartTime < anchorRestartIntervalMs) {
                    LogUtil.debugWithTag(TAG, "两次接收到主播重新上播事件间隔小于 1秒，忽略");
                    return;
                }
                WishHeartManager.INSTANCE.handleSendHeartStatus();
                lastAnchorRestartTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * PK 规则
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowPKRule(ShowPkRuleEvent event) {
        if (isAdded()) {
            WebBrowserActivity.startWebBrowser(getActivity(), event.getRuleText(), "");
        }
    }

    /**
     * 订阅主播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribe(ShowSubscribeEvent event) {
        // Runs only while attached, because the dialog needs this fragment's manager.
        if (isAdded()) {
            String anchorName = "";
            String anchorImage = "";
            try {
                // Names and avatar URLs are encoded so characters like '&' or spaces cannot split
                // the query string. If encoding throws, the value stays empty.
                anchorName = URLEncoder.encode(LivingRoomManager.getInstance().getHostRoomProperty().getValue().getAnchorName(), "utf-8");
                anchorImage = URLEncoder.encode(LivingRoomManager.getInstance().getHostRoomProperty().getValue().getAnchorAvatarUrl(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The room and anchor ids come from the manager, not from the event.
            String webUrl = Constant.WEB_SUBSCRIBE + "?_roomId="
                    + LivingRoomManager.getInstance().getCurrentRoomId()
                    + "&_anchorId="
                    + LivingRoomManager.getInstance().getCurrentAnchorId()
                    + "&_anchorNickName="
                    + anchorName
                    + "&_anchorImage="
                    + anchorImage;
            LivingWebViewDialogManager.getInstance().showSubscription(getCompatFragmentManager(), webUrl);
        }
    }

    /**
     * 订阅主播vip 说明
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribeVip(ShowSubscribeVipDesEvent event) {
        if (isAdded()) {
            WebBrowserActivity.startWebBrowser(getActivity(), Constant.WEB_SUBCRIBE_DESCRIPTION, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseLuckyPageAnim(LuckyClosePageEvent event) {
        LogUtil.info(TAG, "showCloseLuckyPageAnim: event=" + event);
        try {
            // Percentages are turned into screen pixels. For example, xPercent 50 on a 1080 px
            // wide screen gives curX 540.
            float x = event.getX() / 100f;
            float y = event.getY() / 100f;
            int curX = (int) (CommonUtil.getScreenWidth(CommonApplication.getContext()) * x);
            int curY = (int) (CommonUtil.getScreenHeight(CommonApplication.getContext()) * y);
            // When the lottery status is NoActivity, there is no entrance to fly the bag to, so no
            // animation runs.
            if (lotteryViewModel != null && lotteryViewModel.getStatusLiveData().getValue() instanceof LotteryUiStatus.NoActivity) {
                LogUtil.error(TAG, "cur status is NoActivity, return!");
                return;
            }
            if (mFlAnim != null)
                mFlAnim.showFlyingBag(luckyLotteryEntrance.getBagView(), curX, curY);
        } catch (Exception e) {
            LogUtil.error(TAG, "showCloseLuckyPageAnim error: e=" + e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFansFirstChargeFragment(FansFirstChargeEvent event) {
        if (event == null) return;
        firstFansChargeContainer.setVisibility(View.VISIBLE);
        // The container id is the one bound to firstFansChargeContainer. The tag must stay equal
        // to the one removed in onSingleClick.
        showFragment(R.id.first_fans_charge_container,
                WebViewFragment.newInstanceHideBackground(new JsUrlBuilder()
                        .startUrl(Constant.FANS_FIRST_CHARGE)
                        .build(), true, 2),
                "firstFansChargeContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(GoldSlotEvent event) {
        // A landscape request is the landscape root's to handle. The tag both names the fragment
        // and selects its container.
        if (event == null || event.isLandscape()) return;
        String fragmentId = event.getTag();
        LogUtil.debugWithTag(TAG, "GoldSlotEvent LivingShowInfoFragment : showGoldSlotFragment tag : " + fragmentId);
        Fragment fragment = findFragment(fragmentId);
        if (event.isShow()) {
            // A fragment that is already added and visible is left alone.
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) return;
            if (fragment != null) {
                // An existing but hidden fragment is shown again rather than created anew.
                showOrHideFragment(fragment, fragmentId, true);
            } else {
                // Each known tag has its own container. The id passed to showFragment matches that
                // container's binding, and the container is made visible before the fragment is
                // added. An unknown tag does nothing.
                if ("GoldWebFragment".equals(fragmentId)) {
                    goldSlotLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                            .build();
                    showFragment(R.id.gold_game_container, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                } else if ("LuTurnWebFragment".equals(fragmentId)) {
                    luTurnLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.LU_TURN_GAME)
                            .build();
                    showFragment(R.id.lu_turn_container, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                } else if ("RouletteWebFragment".equals(fragmentId)) {
                    goldRouletteLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_ROULETTE_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                            .build();
                    showFragment(R.id.gold_roulette_container, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                } else if ("FishingWebFragment".equals(fragmentId)) {
                    fishingLayout.setVisibility(View.VISIBLE);
                    String uri = new JsUrlBuilder()
                            .startUrl(Constant.FISHING_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                            .build();
                    showFragment(R.id.fishing_container, GoldWebFragment.Companion.newInstance(uri, fragmentId), fragmentId);
                }
            }
        } else if (fragment != null) {
            // Hiding only happens when a fragment with that tag exists. After removal, only the
            // container that matches the tag is hidden.
            removeFragmentAsync(fragmentId);
            if ("GoldWebFragment".equals(fragmentId) && goldSlotLayout != null) {
                goldSlotLayout.setVisibility(View.GONE);
                return;
            }
            if ("LuTurnWebFragment".equals(fragmentId) && luTurnLayout != null) {
                luTurnLayout.setVisibility(View.GONE);
                return;
            }
            if ("RouletteWebFragment".equals(fragmentId) && goldRouletteLayout != null) {
                goldRouletteLayout.setVisibility(View.GONE);
                return;
            }
            if ("FishingWebFragment".equals(fragmentId) && fishingLayout != null) {
                fishingLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 星级升级通知，交给日常任务处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starLevelUpNotice(StarLevelUpNotice starLevelUpNotice) {
        LogUtil.debugWithTag(TAG, "LivingShowInfoFragment : starLevelUpNotice isDailyTaskOpen : " + abTestEnabled);
        // Both star-level handlers are gated by this flag.
        if (abTestEnabled) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (isAdded()) {
                // Forwarded to the daily helper only when the notice, the top view and the helper
                // all exist.
                if (starLevelUpNotice != null && mTopView != null && mTopView.getDailyHelper() != null)
                    mTopView.getDailyHelper().dailyUpdateEvent(starLevelUpNotice);
            }
        }
    }


    /**
     * 高级星级任务进度变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starStarTaskChgNotice(SeniorStarTaskChgNotice seniorStarTaskChgNotice) {
        LogUtil.debugWithTag(TAG, "LivingShowInfoFragment : starStarTaskChgNotice isDailyTaskOpen : " + abTestEnabled);
        if (abTestEnabled) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (isAdded()) {
                if (seniorStarTaskChgNotice != null && mTopView != null && mTopView.getDailyHelper() != null)
                    mTopView.getDailyHelper().dailyTaskTimeEvent(seniorStarTaskChgNotice.lUid, seniorStarTaskChgNotice.tTaskDetail);
            }
        }

    }
}
