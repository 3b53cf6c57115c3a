/*
 * Shows a profile card for one target user, either centred in landscape or anchored to the bottom
 * of the screen. Two static factories put the target and its context into arguments. onCreate
 * parses those arguments into mode flags and starts view model loads. onCreateView binds the
 * layouts and attaches observers, and the card response observer fills most fields and pushes them
 * into the top, details and bottom layouts and the optional extend view. Follow relation and push
 * state are shared fields that presenter callbacks, the follow option dialog, the push view model
 * observers and EventBus subscribers all write and re-read. Moderation actions go to the host
 * callback in the streamer process, otherwise to the forbid and voice listeners the caller sets.
 */
package com.dallevex.nimo.usercard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.soltatia.keyboard.DisplayUtil;

import com.duowan.taf.jce.JceInputStream;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.JustifyContent;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.callback.Callback2UserCard;
import com.dallevex.nimo.callback.IUserCardDialog;
import com.dallevex.nimo.callback.UserCardCallback;
import com.dallevex.nimo.card_api.UserCardBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.FollowOptionDialog;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.NotificationOpenStatusEvent;
import com.dallevex.nimo.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.utils.GuardianUtl;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar;
import com.dallevex.nimo.livingroom.widget.guard.GuardianReport;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.ui.personal.module.PersonalPushStatusViewModel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardEventManager;
import com.dallevex.nimo.usercard.mvp.BadgeWallViewModel;
import com.dallevex.nimo.usercard.mvp.IUserCardView;
import com.dallevex.nimo.usercard.mvp.UserCardPresenterImpl;
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.userinfo.MysteryUserInfoLayout;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.UserCardExtendView;
import com.dallevex.nimo.vipstyle.model.SVipViewModel;
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp;
import com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusView;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment dialog that is the IUserCardView of its presenter and the IUserCardDialog that the top,
 * details and bottom layouts bind to. Create it through fromBuilder or AudienceUserCardBuilder,
 * because initData reads the ids and the source tag from the argument bundle that those factories
 * fill.
 */
public class UserCardDialog extends NimoBaseDialogFragment<IUserCardView, UserCardPresenterImpl> implements IUserCardView, IUserCardDialog {
    /**
     * Source tag from the arguments. initData maps it to mode flags and trackSource, and
     * setupViews and the card observer compare it with "im" and "im_group". It is never null after
     * initData, because Bundle.getString with a default returns "" for a missing key or a null
     * value.
     */
    protected String fromPage = "";
    protected boolean isPkMode = false;
    private boolean isFansMode = false;
    private boolean isListMode = false;
    private boolean isShowStreamerMode = false;//App内主播头像点击事件
    protected boolean isFamilyMode = false;
    protected boolean isChatBanned = false;
    protected boolean isVoiceBanned = false;
    protected boolean needGift = false;
    protected boolean isMicOn = false;//是否开麦
    private ConstraintLayout contentLayout;
    /**
     * Id of the user whose card is shown, taken from the "currentUdbId" argument, or -1 when
     * absent. The card observer declares a local of the same name that holds the viewer instead,
     * so check which one a line reads.
     */
    protected long currentUdbId;
    /**
     * Anchor id from the arguments. Outside the streamer process, the card observer replaces it
     * with the current room's anchor before the card type is computed.
     */
    protected long anchorId;
    /**
     * fromBuilder sets this, but initData overwrites it with the current room id whenever
     * arguments exist, and both factories always supply arguments.
     */
    protected long liveRoomId;//直播房间ID
    /**
     * Follow relation to the target. 0 means not following, and 1 and 2 are both treated as
     * following by the follow action, the push refresh and the top layout. The card response,
     * follow success and two EventBus events write it.
     */
    protected int relationShip;
    private FollowOptionDialog followOptionDialog;
    protected ClickedUserInfo clickedUserInfo;
    protected List privilegeInfoList;
    protected List giftLightUpRecords;
    protected int giftCount = 0;
    protected int availableGiftCount = 0;
    protected int decorationCount = 0;
    protected int totalDecorationCount;
    protected int totalGiftCount;
    /**
     * Copied from the clicked user's lNimoId. Used as the room id for follows and matched against
     * lRoomId in attendee notices.
     */
    protected long roomId;
    protected String trackSource;
    protected String extraSource;
    protected boolean isRoomManager;
    protected GetUserInfoCardRsp userInfoCardRsp;
    protected boolean isHalfScreen;
    protected View backgroundView;

    //布局
    protected ConstraintLayout infoContainer;
    protected UserCardTopLayout topLayout;//顶部资料卡信息
    protected UserCardDetailsLayout detailsLayout;//明细信息Layout
    protected AbsUserCardBottomLayout bottomLayout;//底部按钮
    private View rootView;
    private ImageView coverImage;//背景
    private View bgView;
    private FrameLayout effectContainer;
    protected MysteryUserInfoLayout mysteryInfoLayout;//未知人布局
    protected boolean isForceFollowPage;
    /**
     * Optional view from fromBuilder. When present, setupViews takes the orientation from the
     * activity configuration, and the view receives its own copy of each card response.
     */
    protected UserCardExtendView extendView = null;
    protected OnForbidClick forbidClickListener;
    protected OnVoiceManagerCallback voiceManagerCallback;
    protected UserInfoViewModel userInfoViewModel;
    protected PersonalPushStatusViewModel pushStatusViewModel;
    private BadgeWallViewModel badgeWallViewModel;
    private GuardianAvatar guardianAvatar;
    private SVipViewModel vipViewModel;
    /**
     * setupViews applies this to the dialog window when it is not 0, and only fromBuilder sets it.
     */
    private int windowType = 0;//设置view为系统级别
    protected Callback2UserCard callback;
    protected UserCardDataReport dataReport;
    protected String userType;// 数据埋点: streamer 或 user
    /**
     * setupViews recreates it if it is null, so the card observer can rely on it.
     */
    private UserCardHelper helper = new UserCardHelper();
    private String backgroundUrl = "";
    private String darkBackgroundUrl = "";
    /**
     * True when onCreate finds it runs in the streamer process. It selects the host callback
     * branch in the action handlers and in playEnterEffect.
     */
    private boolean isInLivingProcess = false;
    private boolean isMysteryUser = false;// 是否是神秘人
    /**
     * Stays true until a push status, switch or close-all result arrives.
     */
    private boolean isAnchorPushEnabled = true;//主播的消息推送状态
    /**
     * Starts from the OS notification permission when the dialog is constructed. The push status
     * and close-all observers then overwrite it with the server's switchStatus.
     */
    private boolean notificationsEnabled = NotificationManagerCompat.from(AppProvider.getContext()).areNotificationsEnabled();//消息通知权限

    /**
     * Handles the disable option of the follow dialog. A request to turn this anchor's push off is
     * sent only when the OS allows notifications and push is currently on. The follow dialog
     * closes in every case, so this must run only after showFollowOptionDialog has set it.
     */
    private void disableNotificationAndDismiss() {
        boolean isNotificationEnable = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (isNotificationEnable && isAnchorPushEnabled) {
            updateAnchorPushStatus(false);
        }
        followOptionDialog.dismissAllowingStateLoss();
    }

    /**
     * Finds and binds every child view. It needs rootView to be inflated and must come before
     * initListener, which attaches listeners and observers to these views. It ends by sizing the
     * window for the current orientation.
     */
    private void setupViews() {
        // windowType 0 keeps the default type. The dialog or its window may not exist yet, hence
        // the null checks.
        if (windowType != 0 && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setType(windowType);
        }
        FrameLayout bottomLayoutContainer = rootView.findViewById(R.id.fl_bottom_layout_container);
        // Inflated with no parent, cast to AbsUserCardBottomLayout, then added at full width and
        // wrapped height. attachDialog gives it this dialog so its buttons can call back here.
        bottomLayout = (AbsUserCardBottomLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_usercard_bottom_v2, null, false);
        bottomLayoutContainer.addView(bottomLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.attachDialog(this);

        topLayout = rootView.findViewById(R.id.top_layout);
        topLayout.bindDialog(this);
        detailsLayout = rootView.findViewById(R.id.details_layout);
        detailsLayout.bindDialog(this);
        contentLayout = rootView.findViewById(R.id.cl_content);
        effectContainer = rootView.findViewById(R.id.fl_effect_container);
        backgroundView = rootView.findViewById(R.id.view_bg_half);
        infoContainer = rootView.findViewById(R.id.cl_info_container);

        mysteryInfoLayout = rootView.findViewById(R.id.layout_mystery);
        mysteryInfoLayout.setOnClickListener(new MysteryUserInfoLayout.OnUserClickListener() {
            @Override
            public void onUserClick() {
                String mysteryUrl = UrlUtil.appendAppParams(Constant.MYSTERY_PAGE_URL);
                WebBrowserActivity.openUrl(getContext(), mysteryUrl, "");
            }
        });
        bgView = rootView.findViewById(R.id.view_bg);
        coverImage = rootView.findViewById(R.id.cover_img);

        // The outline is a rounded rectangle whose bottom lies one dp12 dimension below the view.
        // The lower corners fall outside the view, so only the top corners appear rounded once
        // clipping is on.
        coverImage.setOutlineProvider(
                new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        Rect rect = new Rect();
                        view.getDrawingRect(rect);
                        rect.bottom = rect.bottom + ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12);
                        outline.setRoundRect(rect, ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12));
                    }
                });
        coverImage.setClipToOutline(true);
        guardianAvatar = rootView.findViewById(R.id.guardian_avatar);

        // A reused extend view is reset before it goes into the details layout, so it starts empty
        // for this card.
        if (null != extendView) {
            extendView.reset();
            detailsLayout.addExtendView(extendView);
        }

        // In an IM group the At action is always enabled. Elsewhere it follows
        // LivingRoomUtil.isReady, which is cleared right after, so a later card reads false unless
        // the flag is set again.
        if (fromPage.equals("im_group")) {
            bottomLayout.setAtEnable(true);
            topLayout.setAtEnable(true);
        } else {
            bottomLayout.setAtEnable(LivingRoomUtil.isReady);
            topLayout.setAtEnable(LivingRoomUtil.isReady);
        }

        if (null == helper) {
            helper = new UserCardHelper();
        }
        LivingRoomUtil.isReady = false;
        // With an extend view the orientation comes from the activity configuration. Otherwise the
        // live playing property's boolean value is used directly as the landscape flag.
        boolean isLandscape;
        if (extendView != null) {
            Activity activity = requireActivity();
            isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            isLandscape = LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        }
        updateWindowLayout(isLandscape);
    }

    /**
     * Handles taps that reach the root view. The isAdded check avoids dismissing a fragment that
     * has already been removed.
     */
    private void onBackgroundClick(View v) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    //守护者跳转H5
    private void onGuardianAvatarClick(View v) {
        // Opens the guard rank page for the target id and reports the click with the same id and
        // the "usercard" source.
        String rankUrl = GuardianUtl.INSTANCE.buildGuardRankUrl(currentUdbId, "usercard", false, true);
        WebBrowserActivity.openUrl(getActivity(), rankUrl, "");
        GuardianReport.INSTANCE.reportGuardEntranceClick(currentUdbId, "usercard");
    }

    /**
     * Ids, source tag, room manager flag and mystery flag go into the argument bundle. Room id,
     * forced follow flag, extend view, callback, window type and half screen flag are set on
     * fields directly, and those fields are lost if the framework recreates the fragment from its
     * arguments.
     */
    public static UserCardDialog fromBuilder(UserCardBuilder builder) {
        UserCardDialog dialog = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("currentUdbId", builder.getTargetUserId());
        bundle.putLong("anchorId", builder.getUserId());
        bundle.putString("from", builder.getTag());
        bundle.putBoolean("roomManager", builder.isRoomManager());
        bundle.putBoolean("key_is_mystery", builder.isMysteryUser());
        dialog.liveRoomId = builder.getRoomId();
        dialog.isForceFollowPage = builder.isForceShow();
        dialog.extendView = builder.getExtendView();
        dialog.callback = builder.getCallback();
        dialog.windowType = builder.getType();
        dialog.isHalfScreen = builder.isLandscape();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Audience variant: the same argument keys plus needGift, and no callback, extend view or
     * window type. Without a callback, initListener skips the callback hook, and setupViews takes
     * the orientation from the live playing property.
     */
    public static UserCardDialog fromAudienceBuilder(AudienceUserCardBuilder builder) {
        UserCardDialog dialog = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("currentUdbId", builder.getCurrentUdbId());
        bundle.putLong("anchorId", builder.getAnchorId());
        bundle.putString("from", builder.getFrom());
        bundle.putBoolean("roomManager", builder.isRoomManager());
        bundle.putBoolean("key_is_mystery", builder.isMysteryUser());
        bundle.putBoolean("needGift", builder.isNeedGift());
        dialog.setArguments(bundle);
        LogUtil.info("LivingAnchorInfoDetailDialogFragment", "bundle=" + bundle);
        return dialog;
    }

    /**
     * Passes the clicked user's UDB id to closeAllPushSwitchExcept. It does nothing until a card
     * response with clicked info is stored.
     */
    private void openAnchorPushSetting() {
        if (userInfoCardRsp != null && userInfoCardRsp.tClickedInfo != null) {
            long anchorUserId = userInfoCardRsp.tClickedInfo.lUDBId;
            pushStatusViewModel.closeAllPushSwitchExcept(anchorUserId);
        }
    }

    /**
     * Handles the enable option. When the OS allows notifications, this anchor's push is switched
     * on if notificationsEnabled (the switchStatus) is true, otherwise openAnchorPushSetting runs,
     * and then the follow dialog closes. When the OS blocks notifications, the push settings page
     * opens and the follow dialog stays.
     */
    private void enableNotificationOrOpenSettings() {
        boolean isNotificationEnable = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (isNotificationEnable) {
            if (notificationsEnabled) {
                updateAnchorPushStatus(true);
            } else {
                openAnchorPushSetting();
            }
            followOptionDialog.dismissAllowingStateLoss();
        } else {
            PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        }
    }

    /**
     * Runs from onCreate, before any view exists. It reads the arguments, turns the source tag
     * into mode flags and a tracking source, and starts the card, badge wall and VIP link loads
     * whose results initListener observes. The view models are scoped to this fragment.
     */
    private void initData() {
        Bundle argument = getArguments();
        if (argument != null) {
            liveRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
            // -1 marks a missing id, and that value is still passed to the loads below.
            currentUdbId = argument.getLong("currentUdbId", -1);
            anchorId = argument.getLong("anchorId", -1);
            fromPage = argument.getString("from", "");
            isRoomManager = argument.getBoolean("roomManager", false);
            needGift = argument.getBoolean("needGift", false);
            isMysteryUser = argument.getBoolean("key_is_mystery", false);

            // The tag is first mapped to an index, then the index picks flags. For example,
            // "from_game_barrage" gives 3 and "from_show_barrage" gives 5, and both set
            // trackSource to "livechat". An unknown tag stays at -1 and sets nothing.
            int fromFlag = -1;
            switch (fromPage) {
                case "from_show_pk":
                    fromFlag = 0;
                    break;
                case "from_living_show_anchor":
                    fromFlag = 1;
                    break;
                case "family":
                    fromFlag = 2;
                    break;
                case "from_game_barrage":
                    fromFlag = 3;
                    break;
                case "voice_mc":
                    fromFlag = 4;
                    break;
                case "from_show_barrage":
                    fromFlag = 5;
                    break;
                case "from_my_fan":
                    fromFlag = 6;
                    break;
                case "from_game_rank":
                    fromFlag = 7;
                    break;
            }
            switch (fromFlag) {
                case 0:
                    isPkMode = true;
                    trackSource = "pk";
                    break;
                case 1:
                    isShowStreamerMode = true;
                    trackSource = "showstreamer";
                    break;
                // The family tag sets only its mode flag and leaves trackSource null.
                case 2:
                    isFamilyMode = true;
                    break;
                case 3:
                case 5:
                    trackSource = "livechat";
                    break;
                case 6:
                    isFansMode = true;
                    trackSource = "myfans";
                    break;
                // The "voice_mc" tag forces needGift to true, whatever the argument said.
                case 4:
                    needGift = true;
                    break;
                case 7:
                    isListMode = true;
                    trackSource = "list";
                    break;
                default:
                    break;
            }
        }
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        pushStatusViewModel = ViewModelProviders.of(this).get(PersonalPushStatusViewModel.class);
        // The observer shows the mystery layout only when both this flag and the response's
        // iIsMysteryMan equal true and 1.
        userInfoViewModel.loadUserCardInfo(currentUdbId, liveRoomId, isMysteryUser);
        badgeWallViewModel = ViewModelProviders.of(this).get(BadgeWallViewModel.class);
        badgeWallViewModel.requestBadgeWall(currentUdbId);
        vipViewModel = ViewModelProviders.of(this).get(SVipViewModel.class);
        vipViewModel.loadSVipJumpUrl(true);
    }

    /**
     * Wires the host callback, click listeners and LiveData observers. It must follow setupViews,
     * because every listener and observer touches views found there. Observers are tied to the
     * fragment lifecycle, not the view's.
     */
    private void initListener() {
        // Lets the host close the card. dismissSafely ignores the call once the fragment is
        // detached.
        if (null != callback) {
            callback.setCardCallback(new UserCardCallback() {
                @Override
                public void dismiss() {
                    dismissSafely();
                }
            });
        }

        rootView.setOnClickListener(v -> {
            onBackgroundClick(v);
        });

        // The badge wall response goes straight to the details layout, and null responses are
        // ignored.
        badgeWallViewModel.getBadgeWallLiveData().observe(this, new Observer<GetBadgeWallEntryRsp>() {
            @Override
            public void onChanged(GetBadgeWallEntryRsp rsp) {
                if (rsp != null && detailsLayout != null) {
                    detailsLayout.updateBadgeWall(rsp);
                }
            }
        });

        guardianAvatar.setOnClickListener(v -> {
            onGuardianAvatarClick(v);
        });

        // Main binding path. It stores the response, chooses between the failure state, the
        // mystery layout and a full card, and fills the counters and flags that the action methods
        // read later.
        userInfoViewModel.userCardLiveData.observe(this, new Observer<GetUserInfoCardRsp>() {
            @Override
            public void onChanged(GetUserInfoCardRsp rsp) {
                hideLoading();

                // Stored before validation, so other readers such as updateAnchorPushStatus and
                // playEnterEffect see even a failed response and check its fields themselves.
                userInfoCardRsp = rsp;

                // On a null response, missing clicked info or a nonzero iCode, the loading view is
                // shown again and no other field is filled. clickedUserInfo stays null, so the
                // action handlers do nothing.
                if (rsp == null || rsp.tClickedInfo == null || rsp.iCode != 0) {
                    showLoading("");
                    infoContainer.setVisibility(View.VISIBLE);
                    return;
                }
                // 神秘人用户卡片
                if (isMysteryUser && rsp.iIsMysteryMan == 1) {
                    // The mystery card stops here: clickedUserInfo, the counters and the push
                    // state stay unset, and showMysteryLayout hides the regular info container.
                    showMysteryLayout(rsp.tClickedInfo.sNickName, rsp.sMysteryManBgUrl);
                    return;
                }
                infoContainer.setVisibility(View.VISIBLE);

                clickedUserInfo = rsp.tClickedInfo;
                privilegeInfoList = rsp.vPrivilegeInfo;
                giftLightUpRecords = rsp.vGiftLightUpRecord;
                relationShip = rsp.iRelationShip;
                totalGiftCount = rsp.iTotalGiftCount;
                totalDecorationCount = rsp.iTotalDecorationCount;
                // Current gift and decoration counts start equal to the totals, while the
                // available gift count comes from its own field.
                giftCount = totalGiftCount;
                availableGiftCount = rsp.iAvailableTotalGiftCount;
                decorationCount = totalDecorationCount;
                roomId = clickedUserInfo.lNimoId;
                // The server flags use 1 for true, and any other value counts as false.
                isChatBanned = rsp.iIsChatBannedInRoom == 1;
                isVoiceBanned = rsp.iIsVoiceBannedInRoom == 1;
                isMicOn = rsp.iMicStatusInRoom == 1;
                backgroundUrl = rsp.sBackgroundUrl;
                darkBackgroundUrl = rsp.sBackgroundDarkUrl;
                long clickedUserId = rsp.tClickedInfo.lUDBId;
                // From here, the local currentUdbId shadows the field and holds the logged-in
                // user, while UserCardDialog.this.currentUdbId is the target.
                boolean isImChat = "im".equals(fromPage) || "im_group".equals(fromPage);
                long currentUdbId = UserMgr.getInstance().getUdbUserId();
                boolean isPlayingLive = LivingRoomManager.getInstance().isLivePlaying();
                int cardStyle = LivingRoomManager.getInstance().getRoomTypeIndex();

                // In the streamer process the viewer is the anchor, the card style comes from the
                // host callback when there is one, and live playing is assumed. Elsewhere anchorId
                // becomes the current room's anchor.
                if (ProcessUtil.isStreamerProcess(getContext())) {
                    currentUdbId = anchorId;
                    cardStyle = callback != null ? callback.getCardStyle() : cardStyle;
                    isPlayingLive = true;
                } else {
                    anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
                }

                // The card type comes from the anchor, clicked and viewer ids. The subtype also
                // uses the target id, room style, live state and whether the clicked user holds an
                // audio seat. Both are passed to every layout, so they must be computed before
                // binding.
                UserCardHelper.UserCardType userCardType = helper.getUserCardType(
                        anchorId, clickedUserId, currentUdbId);
                boolean isMicOnline = LivingAudioManager.getInstance().isUserSeated(clickedUserId);
                UserCardHelper.UserCardSubType userCardSubType = helper.getUserCardSubType(userCardType, anchorId,
                        UserCardDialog.this.currentUdbId, currentUdbId, cardStyle, isPlayingLive, isMicOnline);
                LogUtil.info("UserCardDialog", "UserCardDialog : onChanged type: " + userCardSubType.name());

                if (null != topLayout) {
                    topLayout.setCardInfo(helper, userCardType, userCardSubType, rsp);
                    topLayout.setCallback(callback);
                    topLayout.bindUserInfo();
                    // Any relation other than 0 shows as followed.
                    topLayout.setFollow(relationShip == 0 ? false : true);
                }

                // Tips are bound only when the tips layout exists. helper.bindDetailsLayout binds
                // the tips from the card type, subtype and response, then the personal layout
                // order is applied.
                if (detailsLayout != null && detailsLayout.getUserCardDetailTipsLayout() != null) {
                    detailsLayout.updateCardRsp(rsp);
                    detailsLayout.getUserCardDetailTipsLayout().setVisibility(View.VISIBLE);
                    helper.bindDetailsLayout(userCardType, userCardSubType,
                            detailsLayout.getUserCardDetailTipsLayout(), rsp);
                    detailsLayout.getUserCardDetailTipsLayout().applyPersonalLayoutOrder();

                    // Flex lines exist only after a layout pass, so the alignment is chosen in a
                    // posted runnable. One line is centred, two or more start at the start edge,
                    // and null or empty lines leave the alignment as it was.
                    detailsLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            List<FlexLine> lines = detailsLayout.getUserCardDetailTipsLayout().getFlexLines();
                            if (lines != null && !lines.isEmpty()) {
                                int justifyContent;
                                if (lines.size() == 1) {
                                    justifyContent = JustifyContent.CENTER;
                                } else {
                                    justifyContent = JustifyContent.FLEX_START;
                                }
                                detailsLayout.getUserCardDetailTipsLayout().setJustifyContent(justifyContent);
                            }
                        }
                    });
                    detailsLayout.refreshData();
                }

                if (bottomLayout != null) {
                    // Only in the streamer process is the host callback handed to a
                    // UserCardNewBottomLayout.
                    if (ProcessUtil.isStreamerProcess(getContext())) {
                        if (bottomLayout instanceof UserCardNewBottomLayout) {
                            ((UserCardNewBottomLayout) bottomLayout).setCallback(callback);
                        }
                    }
                    // imChat is true for the "im" and "im_group" sources, and it is set before
                    // bindData and updateViews run.
                    bottomLayout.imChat = isImChat;
                    bottomLayout.bindData(helper, userCardType, userCardSubType, rsp);
                    bottomLayout.updateViews();
                }

                // Push status and the cover depend on the relation, clicked info and URLs stored
                // above, so they run after binding.
                refreshPushStatus();
                updateBackgroundImage();
                // The extend view gets its own copy of the response, made by serialising it to Jce
                // bytes and reading it back.
                if (extendView != null) {
                    GetUserInfoCardRsp tmp = new GetUserInfoCardRsp();
                    JceInputStream in = new JceInputStream(rsp.toByteArray());
                    tmp.readFrom(in);
                    extendView.bindUserInfo(tmp);
                }
                // The enter effect and guardian entry read userInfoCardRsp and rsp, which are both
                // already set.
                playEnterEffect();
                updateGuardianInfo(rsp);
                // The effect wall overview may be absent from the response, and then the details
                // layout is not updated.
                if (rsp.tEffectWallOverview != null && detailsLayout != null) {
                    detailsLayout.updateEffectWall(rsp.tEffectWallOverview);
                }
            }
        });

        // Anchor push status: switchStatus feeds notificationsEnabled and anchorPushSwitchStatus
        // feeds isAnchorPushEnabled, where 1 means on. The bottom layout always gets the pair, and
        // the follow dialog gets it only while it is added.
        pushStatusViewModel.getAnchorPushStatus().observe(this, new Observer<AnchorPushSwitchStatusView>() {
            @Override
            public void onChanged(AnchorPushSwitchStatusView rsp) {
                if (rsp != null) {
                    notificationsEnabled = rsp.switchStatus == 1;
                    isAnchorPushEnabled = rsp.anchorPushSwitchStatus == 1;
                    bottomLayout.onPermissionChanged(notificationsEnabled, isAnchorPushEnabled);
                    if (followOptionDialog != null && followOptionDialog.isAdded()) {
                        followOptionDialog.updateSelectedState(notificationsEnabled, isAnchorPushEnabled);
                    }
                }
            }
        });

        // Result of setPushSwitch. Only the anchor flag changes, and the open toast appears only
        // when both flags are true, otherwise the close toast appears.
        pushStatusViewModel.getSwitchResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean rsp) {
                if (rsp != null) {
                    isAnchorPushEnabled = rsp.booleanValue();
                    bottomLayout.onPermissionChanged(notificationsEnabled, isAnchorPushEnabled);
                    if (notificationsEnabled && isAnchorPushEnabled) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.open_notification_success_toast_tips));
                    } else {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.close_notification_success_toast_tips));
                    }
                }
            }
        });

        // Result of closing the other pushes. It updates state like the status observer does, then
        // toasts the open text only when both flags are true.
        pushStatusViewModel.getCloseAllResult().observe(this, new Observer<AnchorPushSwitchStatusView>() {
            @Override
            public void onChanged(AnchorPushSwitchStatusView rsp) {
                if (rsp != null) {
                    notificationsEnabled = rsp.switchStatus == 1;
                    isAnchorPushEnabled = rsp.anchorPushSwitchStatus == 1;
                    bottomLayout.onPermissionChanged(notificationsEnabled, isAnchorPushEnabled);
                    if (followOptionDialog != null && followOptionDialog.isAdded()) {
                        followOptionDialog.updateSelectedState(notificationsEnabled, isAnchorPushEnabled);
                    }
                    if (notificationsEnabled && isAnchorPushEnabled) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.open_notification_success_toast_tips));
                    } else {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.close_notification_success_toast_tips));
                    }
                }
            }
        });

    }

    //开启/关闭主播推送
    private void updateAnchorPushStatus(boolean enable) {
        // Nothing is sent before a card response with clicked info. The id sent is the clicked
        // user's UDB id.
        if (userInfoCardRsp != null && userInfoCardRsp.tClickedInfo != null) {
            long anchorUserId = userInfoCardRsp.tClickedInfo.lUDBId;
            pushStatusViewModel.setPushSwitch(anchorUserId, enable);
        }
    }

    //从用户卡片页面刷新主播推送状态
    private void refreshPushStatus() {
        // Loads only when the OS allows notifications, the clicked user has iIsAnchor 1 and the
        // relation is 1 or 2. clickedUserInfo is checked but the id is read from userInfoCardRsp,
        // and the card observer fills both from the same response.
        boolean isNotificationEnable = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (isNotificationEnable && null != clickedUserInfo && clickedUserInfo.iIsAnchor == 1
                && (relationShip == 1 || relationShip == 2)) {
            pushStatusViewModel.loadAnchorPushStatus(userInfoCardRsp.tClickedInfo.lUDBId);
        }
    }

    //更新背景图片
    private void updateBackgroundImage() {
        // In night mode only the dark URL is used, and an empty one leaves the current image. In
        // day mode an empty URL clears the cover.
        if (NightShiftManager.getInstance().isNightMode()) {
            if (!TextUtils.isEmpty(darkBackgroundUrl)) {
                ImageLoadManager.getInstance().with(getContext()).url(darkBackgroundUrl).into(coverImage);
            }
        } else {
            if (!TextUtils.isEmpty(backgroundUrl)) {
                ImageLoadManager.getInstance().with(getContext()).url(backgroundUrl).into(coverImage);
            } else {
                coverImage.setImageBitmap(null);
            }
        }
    }

    /**
     * The half background changes only in landscape, and the card background is set every time.
     */
    private void setBackgroundStyle(boolean isLandscape) {
        if (isLandscape) {
            backgroundView.setBackgroundResource(R.drawable.shape_bg_usercardview_half);
        }
        bgView.setBackgroundResource(R.drawable.shape_bg_usercardview);
    }

    /**
     * Landscape gives a centred, full-height window as wide as the screen. The half background
     * matches that width and the details get 45% of it, so a 1920 px screen gives 864 px.
     * Otherwise the window sits at the bottom with full width and wrapped height.
     */
    private void updateWindowLayout(Boolean isLandscape) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();

                // The decor padding is zeroed so the card's size is not reduced by window insets.
                window.getDecorView().setPadding(0, 0, 0, 0);
                if (isLandscape) {
                    lp.gravity = Gravity.CENTER;
                    int width = DensityUtil.getScreenWidth(CommonApplication.getContext());

                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.width = width;

                    ConstraintLayout.LayoutParams backgroundViewParams = (ConstraintLayout.LayoutParams) (backgroundView.getLayoutParams());
                    backgroundViewParams.width = width;

                    ConstraintLayout.LayoutParams detailsLayoutParams = (ConstraintLayout.LayoutParams) (detailsLayout.getLayoutParams());
                    detailsLayoutParams.height = (int) (width * 0.45f);

                    setBackgroundStyle(true);
                } else {
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setBackgroundStyle(false);
                }
                // Changes to lp take effect only when they are passed back through setAttributes.
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Does nothing before a card response sets clickedUserInfo, or when the activity is destroyed.
     * The dialog's selected state starts on only when both notification flags are true. Each
     * action reports first, then unfollows, enables or disables.
     */
    private void showFollowOptionDialog() {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }
        if (clickedUserInfo != null) {
            dataReport.reportLiveNotificationClick(clickedUserInfo.lUDBId);
            followOptionDialog = FollowOptionDialog.newInstance(clickedUserInfo.sNickName,
                    clickedUserInfo.sAvatarUrl,
                    notificationsEnabled && isAnchorPushEnabled);
            followOptionDialog.setActionListener(new FollowOptionDialog.OnActionListener() {
                @Override
                public void onUnfollow() {
                    dataReport.reportLiveNotificationOptionClick(clickedUserInfo.lUDBId, "unfollow");
                    followOptionDialog.dismissAllowingStateLoss();
                    bottomLayout.unfollow();
                }

                @Override
                public void onEnable() {
                    dataReport.reportLiveNotificationOptionClick(clickedUserInfo.lUDBId, "enable_notification");
                    enableNotificationOrOpenSettings();
                }

                @Override
                public void onDisable() {
                    dataReport.reportLiveNotificationOptionClick(clickedUserInfo.lUDBId, "disable_notification");
                    disableNotificationAndDismiss();
                }
            });
            followOptionDialog.show(getActivity().getSupportFragmentManager(), "FollowOptionDialog");
        }
    }

    /**
     * Plays the target's entry animation in effectContainer. The half-screen resource is used when
     * iUserEnterMP4LevelType is 2 and a half-screen effect exists, otherwise the plain entry URL.
     * Any exception, such as a missing player class or a null response, is printed and skipped,
     * and the card stays usable.
     */
    private void playEnterEffect() {
        try {
            String mp4Url = "";
            boolean isHalfScreenMode = userInfoCardRsp.iUserEnterMP4LevelType == 2
                    && userInfoCardRsp.tEnterHalfScreenEffect != null;

            if (isHalfScreenMode) {
                mp4Url = userInfoCardRsp.tEnterHalfScreenEffect.sMP4Resource;
            } else {
                mp4Url = userInfoCardRsp.sUserEnterMP4Url;
            }

            String localPath = GiftEffectResourceMgr.getInstance().getGiftPath(mp4Url);

            // -1 equals MATCH_PARENT and is kept unless a half-screen effect gives a positive
            // width. The height keeps the video's ratio at twice the screen width, multiplied
            // before the int division: a 1080 px screen and a 750x600 video give 2*1080*600/750 =
            // 1728.
            int mp4Height = -1;
            if (isHalfScreenMode && userInfoCardRsp.tEnterHalfScreenEffect.iMP4Width > 0) {
                mp4Height = 2 * DensityUtil.getScreenWidth(getContext()) * userInfoCardRsp.tEnterHalfScreenEffect.iMP4Height
                        / userInfoCardRsp.tEnterHalfScreenEffect.iMP4Width;
            }

            // In the streamer process the host callback creates and plays the view. This branch
            // returns without the empty-URL and local-path check below, and does nothing without a
            // callback.
            if (isInLivingProcess) {
                if (callback != null) {
                    final String mp4UrlFinal = mp4Url;
                    final View animationView = callback.createAnimationView(mp4UrlFinal);
                    effectContainer.addView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mp4Height));
                    // Playback runs on a later main-thread pass, and it is skipped if the fragment
                    // is no longer added by then.
                    effectContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && animationView != null && callback != null) {
                                callback.playMp4Animation(animationView, mp4UrlFinal);
                            }
                        }
                    });
                }
                return;
            }

            // 对于mp4Url或者localPath两者直接至少一个为空的情况下
            if (TextUtils.isEmpty(mp4Url) || TextUtils.isEmpty(localPath)) {
                return;
            }

            // The player class is loaded by name and built with a Context. The cast to IMP4View
            // throws into the catch if the class does not implement it, and a player that is not a
            // View is never added.
            IMP4View mp4View = (IMP4View) Class.forName("com.dallevex.nimo.living_room.ui.widget" +
                    ".UserInfoMp4View").getConstructor(Context.class).newInstance(getContext());
            if (mp4View instanceof View && effectContainer != null) {
                final IMP4View finalMp4View = mp4View;
                final String mp4UrlFinal = mp4Url;
                effectContainer.addView((View) mp4View, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mp4Height));
                effectContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            if (finalMp4View != null) {
                                finalMp4View.setUrl(mp4UrlFinal);
                                mp4View.play();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the info container for the mystery layout. Only isHalfScreen, which only fromBuilder
     * sets, changes the window here: it gives a centred, full-height, screen-wide window and a
     * layout with equal width and height. Otherwise the window keeps what updateWindowLayout set
     * and the layout spans the width.
     */
    private void showMysteryLayout(String nickname, String coverUrl) {
        Context context = getContext();
        // Returns before touching any view while the fragment is detached.
        if (context == null) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            if (isHalfScreen) {
                lp.gravity = Gravity.CENTER;
                int width = DensityUtil.getScreenWidth(CommonApplication.getContext());
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = width;
                setBackgroundStyle(true);
            }
            window.setAttributes(lp);
            ViewGroup.LayoutParams mysterLp = mysteryInfoLayout.getLayoutParams();
            if (isHalfScreen) {
                mysterLp.width = DisplayUtil.a(context, 300f);
                mysterLp.height = DisplayUtil.a(context, 300f);
            } else {
                mysterLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mysterLp.height = DisplayUtil.a(context, 300f);
            }
            mysteryInfoLayout.setLayoutParams(mysterLp);
        }
        infoContainer.setVisibility(View.GONE);
        mysteryInfoLayout.setVisibility(View.VISIBLE);
        mysteryInfoLayout.setNickName(nickname);
        // Landscape mode here follows the actual configuration, not isHalfScreen.
        mysteryInfoLayout.setLandscapeMode(CommonUtil.isLandscape(context));
        mysteryInfoLayout.loadAvatar(coverUrl, R.drawable.bg_usercard_mystery);
    }

    //更新守护者信息
    private void updateGuardianInfo(GetUserInfoCardRsp rsp) {
        // The guardian entry is shown, and its show event reported, only when the response carries
        // an avatar URL.
        if (TextUtils.isEmpty(rsp.sGuardianAvatarUrl)) {
            guardianAvatar.setVisibility(View.GONE);
        } else {
            guardianAvatar.setAvatarUrls(rsp.sGuardianAvatarUrl, rsp.sGuardianFrameUrl);
            guardianAvatar.setVisibility(View.VISIBLE);
            GuardianReport.INSTANCE.reportGuardEntranceShow(currentUdbId, "usercard");
        }
    }

    /**
     * Returns whether a user is logged in. When nobody is logged in and isSwitchAccount is false,
     * it also toasts and opens login with request 4001, which onActivityResult answers by running
     * the follow action again. With isSwitchAccount true it only returns false.
     */
    public boolean ensureLoggedIn(boolean isSwitchAccount) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            if (!isSwitchAccount) {
                ToastUtil.showShortResource(R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "show_follow_anchor");
                bundle.putLong("room_type_list", 2L);
                LoginUtil.openLoginFromFragment(this, 4001, bundle);
            }
            return false;
        }
        return true;
    }

    /**
     * In the streamer process with a host callback, the clicked ids go to callback.onAddFriend and
     * the card stays open. Otherwise the forbid listener receives the negation of isRoomManager
     * plus the clicked id and nick, and the card closes. Nothing happens before clickedUserInfo is
     * set.
     */
    public void onChatForbidClicked() {
        if (isInLivingProcess && null != callback && null != clickedUserInfo) {
            callback.onAddFriend(clickedUserInfo.lUDBId, clickedUserInfo.lNimoId);
        } else {
            if (null != forbidClickListener && clickedUserInfo != null) {
                forbidClickListener.onForbidChat(!isRoomManager, clickedUserInfo.lUDBId, clickedUserInfo.sNickName);
                dismiss();
            }
        }
    }

    /**
     * onActivityCreated wraps this view in the loading controller, so contentLayout must be found
     * by then.
     */
    @Override
    protected View getLoadingTargetView() {
        return contentLayout;
    }

    /**
     * Passes !isMicOn, so a user whose mic is on gets true. The card closes only when the voice
     * callback and clicked info both exist.
     */
    public void onVoiceForbidClicked() {
        if (voiceManagerCallback != null && clickedUserInfo != null) {
            voiceManagerCallback.onMute(clickedUserInfo.lUDBId, !isMicOn);
            dismiss();
        }
    }

    /**
     * In the streamer process with a host callback, the clicked ids go to callback.onMuteUser and
     * the card stays open. Otherwise it invites through the voice callback and closes, or toasts
     * an error when the callback or the card data is missing.
     */
    public void onInviteClicked() {
        if (isInLivingProcess && null != callback && null != clickedUserInfo) {
            callback.onMuteUser(clickedUserInfo.lUDBId, clickedUserInfo.lNimoId);
        } else {
            if (voiceManagerCallback != null && clickedUserInfo != null) {
                voiceManagerCallback.onInvite(clickedUserInfo.lUDBId);
                dismiss();
            } else {
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.guestlive_streamerinvite_error));
            }
        }
    }

    /**
     * In the streamer process with a host callback, the clicked ids go to callback.onKickUser.
     * Otherwise it kicks through the voice callback and closes, and does nothing without a
     * callback or card data.
     */
    public void onKickClicked() {
        if (isInLivingProcess && null != callback && null != clickedUserInfo) {
            callback.onKickUser(clickedUserInfo.lUDBId, clickedUserInfo.lNimoId);
        } else {
            if (voiceManagerCallback != null && clickedUserInfo != null) {
                voiceManagerCallback.onKick(clickedUserInfo.lUDBId);
                dismiss();
            }
        }
    }

    /**
     * Same branching as the other actions, with callback.onShareUser or the forbid listener's
     * onBlock. The click is reported in every case, even when nothing was sent.
     */
    public void onBlockClicked() {
        if (isInLivingProcess && null != callback && null != clickedUserInfo) {
            callback.onShareUser(clickedUserInfo.lUDBId, clickedUserInfo.lNimoId);
        } else {
            if (forbidClickListener != null && clickedUserInfo != null) {
                forbidClickListener.onBlock(clickedUserInfo.lUDBId);
                dismiss();
            }
        }
        dataReport.reportNotalkingClick();
    }

    @Override
    protected UserCardPresenterImpl createPresenter() {
        return new UserCardPresenterImpl();
    }

    /**
     * Stores the new relation, updates the bottom layout, toasts, and marks the follow count
     * change as coming from a click. Push status is then reloaded, because refreshPushStatus loads
     * only for relations 1 or 2.
     */
    @Override
    public void onFollowSuccess(FollowResult result) {
        relationShip = result.getRelationShip();
        dataReport.reportStarshowFollowSuccess();
        bottomLayout.onRelationChanged(result.getRelationShip());
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.streamer_profile_follow_success));

        if (bottomLayout instanceof UserCardNewBottomLayout) {
            ((UserCardNewBottomLayout) bottomLayout).setFollowCountFromClick(true);
        }
        refreshPushStatus();
    }

    /**
     * Needs a login, otherwise login opens and onActivityResult calls this again with false, and
     * it needs an added fragment. Relation 0 follows through the presenter with the target id and
     * roomId. 1 or 2 opens the options or unfollows directly. The result is reported for any
     * relation.
     */
    public void handleFollowAction(boolean showDialog) {
        if (ensureLoggedIn(false) && isAdded()) {
            if (relationShip == 0) {
                ((UserCardPresenterImpl) presenter).followAnchor(currentUdbId, roomId);
                dataReport.reportStarshowFollowClick();
            } else if (relationShip == 1 || relationShip == 2) {
                if (showDialog) {
                    showFollowOptionDialog();
                } else {
                    bottomLayout.unfollow();
                }
            }
            dataReport.reportFollowResult();
        }
    }

    /**
     * 取消关注
     */
    public void requestUserInfo() {
        ((UserCardPresenterImpl) presenter).unfollowAnchor(currentUdbId);
    }

    /**
     * True for the four show-related tags, and throws if fromPage is null.
     */
    public boolean isSpecialSource(String fromPage) {
        return fromPage.equals("from_show_pk") || fromPage.equals("from_living_show_anchor") || fromPage.equals("from_show_audience") || fromPage.equals("from_show_barrage");
    }

    /**
     * Only a UserCardNewBottomLayout tracks manager state, so for any other bottom layout, or a
     * null one, this does nothing.
     */
    @Override
    public void setManager(long udbId, boolean isSet) {
        if (bottomLayout != null && bottomLayout instanceof UserCardNewBottomLayout) {
            ((UserCardNewBottomLayout) bottomLayout).updateManagerState(udbId, isSet);
        }
    }

    public UserCardExtendView getExtendView() {
        return extendView;
    }

    @Override
    public void onUnfollowSuccess(FollowResult result) {
        if (bottomLayout instanceof UserCardNewBottomLayout) {
            ((UserCardNewBottomLayout) bottomLayout).setFollowCountFromClick(false);
        }
    }

    /**
     * False until a valid card response sets clickedUserInfo.
     */
    public boolean isAnchor() {
        return clickedUserInfo != null && clickedUserInfo.iIsAnchor == 1;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Also signals the card event manager. dismissSafely and onDestroy send the same signal, so it
     * can arrive more than once per card.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        UserCardEventManager.getInstance().getUserCardEvent().dismiss();
    }

    @Override
    public void setBanned(long udbId, boolean banned) {
        if (bottomLayout != null && bottomLayout instanceof UserCardNewBottomLayout) {
            ((UserCardNewBottomLayout) bottomLayout).updateBanState(udbId, banned);
        }
    }

    /**
     * Only code 16004 is handled: "show_follow_repeat" is set to true on the message bus before
     * the card closes. Other codes leave the card as it is.
     */
    @Override
    public void onFollowError(int code) {
        if (code == 16004) {
            // 如果出现重复关注，则立即销毁弹窗
            NiMoMessageBus.getInstance().getOrCreateObservable("show_follow_repeat", Boolean.class).setValue(true);
            dismiss();
        }
    }

    /**
     * Uses the state-loss tolerant dismissal and does nothing once detached, so host callbacks can
     * call it after the activity has saved its state.
     */
    public void dismissSafely() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
            UserCardEventManager.getInstance().getUserCardEvent().dismiss();
        }
    }

    /**
     * Builds the loading controller around contentLayout, which setupViews has set, then tracks
     * two show events each time the fragment's activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TransparentLoadingViewHelperController controller = new TransparentLoadingViewHelperController(getLoadingTargetView());
        setLoadingController(controller);
        showError("");
        DataTrackerManager.getInstance().track("personal/popup/show", null);
        DataTrackerManager.getInstance().track("sys/show/usercard/liveroom", null);
    }

    /**
     * 4001 comes from ensureLoggedIn and repeats the follow action without the options dialog.
     * 4006 is passed to the bottom layout. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            LogUtil.debugWithTag("LivingAnchorInfoDetailDialogFragment", "onActivityResult-->REQUEST_CODE_FOLLOW");
            handleFollowAction(false);
        } else if (requestCode == 4006 && resultCode == Activity.RESULT_OK) {
            bottomLayout.handleActivityResult();
        }
    }

    /**
     * Rotating to landscape closes the card, while portrait changes keep it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * isInLivingProcess is set before initData, and the loads start before onCreateView attaches
     * observers, which then receive the latest LiveData value when they become active.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Live_Dialog_UserCard_v2);
        isInLivingProcess = ProcessUtil.isStreamerProcess(getContext());
        initData();
    }

    /**
     * setupViews must come before initListener, and dataReport is built before the view is
     * returned, so it exists before any click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_card_dialog_v2, container, false);

        setupViews();
        initListener();

        dataReport = new UserCardDataReport(this);
        return rootView;
    }

    /**
     * Sends the dismiss signal even when the card closes with its host rather than through
     * dismiss.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UserCardEventManager.getInstance().getUserCardEvent().dismiss();
    }

    /**
     * Undoes the EventBus registration from onViewCreated, so events stop with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregisterSafely(this);
    }

    /**
     * Relation change from elsewhere: it is stored and shown in the bottom layout, the presenter
     * reloads the relation for the target, and push status is refreshed for status 1 or 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        relationShip = event.status;
        bottomLayout.onRelationChanged(relationShip);
        ((UserCardPresenterImpl) presenter).loadRelationStatus(currentUdbId);
        int followStatus = event.status;
        if (followStatus == 1 || followStatus == 2) {
            refreshPushStatus();
        }

    }

    /**
     * Ignores notices that arrive after detach and any type other than 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        if (!isAdded() || notice == null) {
            return;
        }
        switch (notice.getType()) {
            // 房间观众/粉丝变化
            case 4:
                // Type 4 data is cast to WS_RoomAttendeeChange, and other data would throw here.
                // The count updates only when fans changed, the card is an anchor's and lRoomId
                // equals roomId.
                final WS_RoomAttendeeChange ping = (WS_RoomAttendeeChange) notice.getData();
                if (ping.bIfFansChange
                        && isAnchor()
                        && roomId == ping.lRoomId) {
                    bottomLayout.setFollowCount(ping.iFans);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads push status after a notification permission change, but only while following.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationStatusChange(NotificationOpenStatusEvent event) {
        if (relationShip == 1 || relationShip == 2) {
            refreshPushStatus();
        }
    }

    /**
     * Stores the relation, updates the top layout's follow state and, for 1 or 2, refreshes push
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationStatusAndCountChanged(RelationStatusAndCountEvent event) {
        relationShip = event.relationStatus;
        if (topLayout != null) {
            topLayout.setFollow(relationShip != 0);
        }
        if (event.relationStatus == 1 || event.relationStatus == 2) {
            refreshPushStatus();
        }
    }

    /**
     * Registers for events and signals that the card is shown. The unregister is in onDestroyView,
     * and the dismiss signal is in dismiss, dismissSafely and onDestroy.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.registerSafely(this);
        UserCardEventManager.getInstance().getUserCardEvent().show();
    }

    public void setForbidClickListener(OnForbidClick listener) {
        forbidClickListener = listener;
    }

    public void setVoiceManagerCallback(OnVoiceManagerCallback callback) {
        voiceManagerCallback = callback;
    }

    @Override
    public void setRelation(long udbId, int relation) {
        if (bottomLayout != null && bottomLayout instanceof UserCardNewBottomLayout) {
            ((UserCardNewBottomLayout) bottomLayout).onRelationChangedFlag(relation == 1 || relation == 2);
        }
    }

    /**
     * Posts a full screen event with code 1001 and an all-false bean, only while live is playing.
     */
    public void onFullScreenRequest() {
        boolean isLivePlaying = LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        if (isLivePlaying) {
            FullScreenBean bean = new FullScreenBean(false, false, false);
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, bean));
        }
    }

    /**
     * Forwards to setFollowCountFromClick on a UserCardNewBottomLayout, and does nothing for any
     * other bottom layout.
     */
    @Override public void setAdded(boolean isAdd) {
        if (bottomLayout != null && bottomLayout instanceof UserCardNewBottomLayout) {
            ((UserCardNewBottomLayout) bottomLayout).setFollowCountFromClick(isAdd);
        }
    }

    /**
     * Shows an existing fragment with the same tag instead of adding a second card. It commits
     * allowing state loss, so a call after the activity saved its state does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.show(prev);
        } else {
            ft.add(this, tag);
        }
        ft.commitAllowingStateLoss();
    }

    @Override public void onUnfollowError() {
        ToastUtil.showShortResource(R.string.unfollow_failed);
    }

    /**
     * Set by the caller. onChatForbidClicked and onBlockClicked use it outside the streamer
     * branch.
     */
    public interface OnForbidClick {
        void onForbidChat(boolean isMyAnchor, long clickedUserId, String nick);

        void onBlock(long clickedUserId);
    }

    /**
     * Set by the caller. Invite and kick use it outside the streamer branch, and mute always uses
     * it.
     */
    public interface OnVoiceManagerCallback {
        void onMute(long clickedUdbId, boolean isMuteMic);

        void onInvite(long clickedUdbId);

        void onKick(long clickedUdbId);
    }

    /**
     * Builder for the audience card. anchorId defaults to -1 and from defaults to "", which
     * initData maps to no mode. build passes the values to fromAudienceBuilder.
     */
    public static class AudienceUserCardBuilder {
        private long anchorId = -1;
        private final long currentUdbId;
        private String from = "";
        private boolean isRoomManager = false;
        private boolean isMysteryUser = false;
        private boolean needGift;

        /**
         * The target id is fixed here, and the other values are optional.
         */
        public AudienceUserCardBuilder(long currentUdbId) {
            this.currentUdbId = currentUdbId;
        }

        public UserCardDialog build() {
            return fromAudienceBuilder(this);
        }

        public long getAnchorId() {
            return anchorId;
        }

        public long getCurrentUdbId() {
            return currentUdbId;
        }

        public String getFrom() {
            return from;
        }

        public boolean isMysteryUser() {
            return isMysteryUser;
        }

        public boolean isNeedGift() {
            return needGift;
        }

        public boolean isRoomManager() {
            return isRoomManager;
        }

        public AudienceUserCardBuilder setAnchorId(long anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        public AudienceUserCardBuilder setFrom(String from) {
            this.from = from;
            return this;
        }

        public AudienceUserCardBuilder setMysteryUser(boolean mysteryUser) {
            isMysteryUser = mysteryUser;
            return this;
        }

        public AudienceUserCardBuilder setRoomManager(boolean roomManager) {
            isRoomManager = roomManager;
            return this;
        }
    }
}
