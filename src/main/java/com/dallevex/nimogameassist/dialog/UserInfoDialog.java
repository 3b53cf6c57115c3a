/*
 * Shows a user profile card for a live or voice room and lets the viewer follow, chat, mute,
 * appoint a room manager, or move the user on or off the mic. dialogType, set by the constructor,
 * decides which requests loadUserInfo sends from initView and which buttons stay visible. Each
 * request runs asynchronously and writes its result straight into the views and into the
 * relationship and mic-state fields. onClick reads those fields to pick the server call, so the
 * follow and invite buttons act on whatever state the last response left. The card registers with
 * LevelManager in initView and unregisters in dismiss, a static map shares manager changes across
 * cards in the process, and ItemTimeDialog is the bottom sheet for choosing a mute duration.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetShowUserInfoRsp;
import com.calnorel.wup.nimobase.InvitaCancelRsp;
import com.duowan.NimoStreamer.InvitaUpMcRsp;
import com.duowan.NimoStreamer.KickMCUserRsp;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.response.FollowAnchorV3Rsp;
import com.dallevex.nimogameassist.bean.response.GetUserInfoRsp;
import com.dallevex.nimogameassist.bean.response.RelationShipAndFanCountRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.UserRoyalLevelRsp;
import com.dallevex.nimogameassist.bean.response.openlive.UnFollowAnchorResponse;
import com.dallevex.nimogameassist.bean.response.user.GetSomeOneUserInfoRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.exception.CustomServiceException;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.level.ILevelUpdateApi;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.management.ManagementApi;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.live.web.UserWebViewActivity;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.ChatDetailActivity;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.view.openlive.OpenLiveGuideLinearLayout;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.AnchorVoiceRoomMgr;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;

public class UserInfoDialog extends BaseDialog<UserInfoDialog.DialogUserInfoParam> implements View.OnClickListener, ILevelUpdateApi {

    /**
     * Values for dialogType, passed to the three-argument constructor; each one selects a
     * different data source and button set in initView and loadUserInfo, and the two-argument
     * constructor uses SOURCE_NORMAL.
     */
    public static final int SOURCE_NORMAL = 1; //缺省值
    public static final int SOURCE_LIVE_CHAT = 2;
    public static final int SOURCE_ROOM_STAFF = 3;
    public static final int SOURCE_RANK = 4;
    public static final int SOURCE_VOICE_ROOM = 5;
    private static final String LOG_TAG = "UserInfoDialog";
    /**
     * Records manager appointments and removals made from any card in this process, keyed by uid.
     * resolveManagerState prefers an entry here over the flag the caller passed, so a card
     * reopened for the same user shows the change even if the caller's data does not. This class
     * only ever puts entries, never removes them.
     */
    public static HashMap<Long, Boolean> managerStatusMap = new HashMap<Long, Boolean>();
    private IUserInfoClickListener clickListener;
    private Context context;
    private ImageView headerImage;
    private ImageView sexIcon;
    private ImageView royalIcon;
    private ImageView followAttestationIcon;
    private ImageView topBgIcon;
    private ImageView copyIcon;
    private LinearLayout followLayout;
    private LinearLayout chatLayout;
    private TextView nameText;
    private TextView udbIdText;
    private TextView followText;
    private TextView chatText;
    private View chatView;
    private LottieAnimationView inviteGuideAnimation;
    private LevelIconView levelIconView;
    /**
     * Target user's uid from the params, used by the manager, follow, invite and chat actions; it
     * must be assigned before resolveManagerState is called.
     */
    private long userId;
    private String nickName;
    /**
     * The caller's manager flag; every use goes through resolveManagerState, so a matching
     * managerStatusMap entry overrides it.
     */
    private boolean isManager;
    private String avatarUrl;
    /**
     * Set only by getShowUserInfo2 responses (live chat and voice room); the accept-mic-request
     * path copies name, avatar and sex from it, and it stays null until that response arrives.
     */
    private UserInfo userInfo;
    private ImageView headIcon;
    private LinearLayout inviteLayout;
    private TextView inviteText;
    private LinearLayout banLayout; //禁言布局

    private LinearLayout setManagerLayout;
    private TextView managerText;
    private TwoBtnMsgDialog cancelManagerDialog;

    private OpenLiveGuideLinearLayout liveGuideLayout;
    /**
     * True while the first-use invite guide is on screen and its stored flag has not been cleared;
     * dismiss clears the stored flag when this is still true.
     */
    private boolean showFirstGuide = false;

    private LinearLayout royalEntranceLayout;

    private LinearLayout closeMicLayout;
    private TextView noTalkingText;
    private TextView closeMicText;

    //上麦相关
    private int relationship = -1;
    /**
     * Mic state of the target user. In live chat all three flags come from getShowUserInfo2 and
     * decide, in the order inVoiceMic, beInvited, inWaitingMic, both the invite button label and
     * what a click on it does; in the voice room only inVoiceMic is set, from AnchorVoiceRoomMgr.
     */
    private boolean inVoiceMic;
    private boolean inWaitingMic;
    private boolean beInvited;
    /**
     * Kept so unfollowAnchor can close the confirmation when the request finishes, whether it
     * succeeds or fails.
     */
    private TwoBtnMsgDialog unfollowDialog;
    /**
     * Source-list code (one of the LIST_ constants) from the params, used only for the statistics
     * in reportUserInfoAlert and reportInviteMic.
     */
    private int micPosition;
    /**
     * When non-empty, replaces the list name as the "from" value in reportUserInfoAlert.
     */
    private String extraInfo;
    /**
     * Whether the target's mic is closed in the voice room; it picks the close-mic button label
     * and the state requested from moveUserToSeat, and is flipped when that request succeeds.
     */
    private boolean micClosed;


    private int dialogType;

    /**
     * Cards built this way behave as SOURCE_NORMAL.
     */
    public UserInfoDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
        this.context = context;
        this.dialogType = SOURCE_NORMAL;
    }

    public UserInfoDialog(Context context, DialogBuild.DialogInfo info, int type) {
        super(context, info);
        this.context = context;
        this.dialogType = type;
    }

    /**
     * Receives onFollow or onUnfollow with the new relationship value after a successful follow or
     * unfollow; may stay null, and every call checks for that.
     */
    public void setClickListener(IUserInfoClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Finds the views, wires the clicks, copies the params into fields, starts loading, then
     * adjusts visibility per dialogType. getData() may be null: the shared block is then skipped
     * and SOURCE_RANK returns early, leaving the layout defaults.
     */
    @Override
    protected void initView() {

        KLog.info(LOG_TAG, "initView start,context:" + getContext());

        setContentView(R.layout.br_dialog_userinfo_view);

        headerImage = (ImageView) findViewById(R.id.dialog_userinfo_iv);
        inviteLayout = (LinearLayout) findViewById(R.id.dialog_invite_layout);
        banLayout = (LinearLayout) findViewById(R.id.dialog_ban_layout);
        setManagerLayout = (LinearLayout) findViewById(R.id.dialog_userinfo_setmanger_layout);
        liveGuideLayout = findViewById(R.id.open_live_show_guide_layout);
        royalEntranceLayout = findViewById(R.id.ll_royal_entrance);
        closeMicLayout = findViewById(R.id.ll_close_mic_layout);

        inviteText = (TextView) findViewById(R.id.dialog_invite_text);
        nameText = (TextView) findViewById(R.id.dialog_userinfo_name_tv);
        udbIdText = (TextView) findViewById(R.id.dialog_userinfo_udbid_tv);

        managerText = findViewById(R.id.dialog_userinfo_setmanger_tv);

        followText = (TextView) findViewById(R.id.userinfo_follow);
        chatText = (TextView) findViewById(R.id.userinfo_chat);
        sexIcon = (ImageView) findViewById(R.id.dialog_userinfo_sex_tv);
        royalIcon = (ImageView) findViewById(R.id.dialog_userinfo_royal_img);
        topBgIcon = (ImageView) findViewById(R.id.dialog_top_bg);
        headIcon = (ImageView) findViewById(R.id.dialog_userinfo_head_icon);
        followLayout = (LinearLayout) findViewById(R.id.userinfo_follow_layout);
        chatLayout = (LinearLayout) findViewById(R.id.userinfo_chat_layout);
        chatView = findViewById(R.id.userinfo_chat_view);
        inviteGuideAnimation = findViewById(R.id.invite_guide_lottie);
        followAttestationIcon = findViewById(R.id.follow_attestation);
        levelIconView = findViewById(R.id.user_icon);
        copyIcon = findViewById(R.id.dialog_userinfo_copy_iv);
        noTalkingText = findViewById(R.id.tv_no_talking);
        closeMicText = findViewById(R.id.tv_close_mic);

        findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.dialog_ban_layout).setOnClickListener(this);
        findViewById(R.id.dialog_userinfo_setmanger_layout).setOnClickListener(this);
        followLayout.setOnClickListener(this);
        chatText.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        royalEntranceLayout.setOnClickListener(this);
        closeMicLayout.setOnClickListener(this);
        udbIdText.setOnClickListener(this);
        copyIcon.setOnClickListener(this);

        // Hidden until a known relationship arrives; refreshFollowButton is the only code that
        // makes it visible again.
        followLayout.setVisibility(View.GONE);
        // Shows what the loader draws for a null URL until a response or the staff branch supplies
        // the real avatar.
        PicassoUtils.loadCircleAvatar(null, headerImage, true);
        // Paired with removeListener in dismiss; onLevelUpdate only acts for SOURCE_ROOM_STAFF.
        LevelManager.getInstance().addListener(this);
        DialogUserInfoParam params = getData();

        if (params != null) {
            if (!TextUtils.isEmpty(params.nickName)) {
                nameText.setText(params.nickName);
            }

            // userId must be set before the next line, because resolveManagerState looks up
            // managerStatusMap by this field. Example: params.isManager is false but the map holds
            // true for this uid, so the button offers cancel and the room icon shows.
            userId = params.uid;
            managerText.setText(resolveManagerState(params.isManager) ? App.getResources().getString(R.string.br_live_manager_cancelbutton_text) : App.getResources().getString(R.string.br_streamer_center_addmanager_title));
            findViewById(R.id.userinfo_room_icon).setVisibility(resolveManagerState(params.isManager) ? View.VISIBLE : View.GONE);
            nickName = params.nickName;
            isManager = params.isManager;
            avatarUrl = params.avatarUrl;

            // The staff card shows the logged-in user's own data from UserMgr below, so no request
            // is sent for it.
            if (dialogType != SOURCE_ROOM_STAFF) loadUserInfo(params);
            micPosition = params.micPosition;
            extraInfo = params.extraInfo;
            micClosed = params.micClosed;

            // Reports only for SOURCE_LIVE_CHAT; the check sits inside reportUserInfoAlert.
            reportUserInfoAlert(micPosition, extraInfo);
        }

        if (dialogType == SOURCE_NORMAL) {
            inviteLayout.setVisibility(View.GONE);
        } else if (dialogType == SOURCE_LIVE_CHAT) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                    "app_usercard_show", "", "from", "livechat");

            // The stored flag defaults to true, so the guide shows on first use in portrait until
            // a guide click with localRect 0, or dismiss, stores false.
            showFirstGuide = SharedConfig.getInstance(getContext()).getBoolean("first_live_guide_invite_new", true) && RoomModeManager.getInstance().isPortrait();

            //如果是第一次启动且是竖屏，则显示添加（+）功能
            if (showFirstGuide && RoomModeManager.getInstance().isPortrait()) {
                liveGuideLayout.setVisibility(View.VISIBLE);

                inviteGuideAnimation.setRepeatCount(LottieDrawable.INFINITE);
                inviteGuideAnimation.playAnimation();
                liveGuideLayout.setiClickListener(new OpenLiveGuideLinearLayout.IClickListener() {
                    @Override
                    public void onClick(int localRect) {
                        // Only a localRect of 0 counts as handling the guide; any other value
                        // leaves it showing and the flag still set.
                        if (localRect == 0) {
                            SharedConfig.getInstance(getContext()).commitBoolean("first_live_guide_invite_new", false);
                            showFirstGuide = false;
                        }
                    }
                });
            }

            // In landscape the invite button is hidden here, and the getShowUserInfo2 response
            // applies the same portrait-only rule again when it arrives.
            if (!RoomModeManager.getInstance().isPortrait()) {
                inviteLayout.setVisibility(View.GONE);
            }
        } else if (dialogType == SOURCE_ROOM_STAFF) {
            // Staff card: avatar, frame, name and id all come from the current user's UserMgr
            // record, and the ban, manager, invite and chat controls are hidden. Follow stays
            // hidden too, because no relationship request is sent for this type.
            PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, headerImage, true);

            //加载头像框
            loadAvatarBox(UserMgr.getInstance().getUserInfo().dynamicAvatarBoxUrl);

            nameText.setText(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "");
            udbIdText.setText("(" + UserMgr.getInstance().getUserInfo().userId + ")");
            banLayout.setVisibility(View.GONE);
            setManagerLayout.setVisibility(View.GONE);
            inviteLayout.setVisibility(View.GONE);

            chatLayout.setVisibility(View.GONE);
            chatView.setVisibility(View.GONE);
        } else if (dialogType == SOURCE_RANK) {
            if (params == null) {
                return;
            }
            // Rank card fills avatar and name from the params at once; the profile request from
            // loadUserInfo overwrites them with server values when it returns.
            PicassoUtils.loadCircleAvatar(params.avatarUrl, headerImage, true);
            nameText.setText(nickName == null ? "" : nickName);
            banLayout.setVisibility(View.GONE);
            setManagerLayout.setVisibility(View.GONE);
            inviteLayout.setVisibility(View.GONE);
        } else if (dialogType == SOURCE_VOICE_ROOM) {
            // Voice room: mic membership comes from the local AnchorVoiceRoomMgr, not from a
            // response, and the close-mic row appears only for users on a seat. The event is
            // reported with from=livechat, as on the live chat card.
            inVoiceMic = AnchorVoiceRoomMgr.registerHandlers().hasUser(params.uid);
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                    "app_usercard_show", "", "from", "livechat");

            inviteLayout.setVisibility(View.VISIBLE);
            closeMicLayout.setVisibility(inVoiceMic ? View.VISIBLE : View.GONE);
            // A closed mic offers turn-on, an open mic offers turn-off.
            closeMicText.setText(micClosed ? R.string.br_voice_turn_on : R.string.br_voice_turn_off);
            findViewById(R.id.dialog_userinfo_setmanger_layout).setVisibility(View.GONE);
        }
        KLog.info(LOG_TAG, "initView end,headerIv:" + headerImage);
    }

    /**
     * Returns the stored change for userId if there is one, else the given flag. Example: map {42:
     * false}, userId 42, changedBefore true gives false; with no entry for 42 it gives true.
     */
    private boolean resolveManagerState(boolean changedBefore) {
        return managerStatusMap.get(userId) != null ? managerStatusMap.get(userId) : changedBefore;
    }

    /**
     * Sends the requests for dialogType, each asynchronous and registered with addDisposable.
     * Responses can arrive in any order and several write nameText and udbIdText, so the last one
     * to arrive decides the text shown.
     */
    private void loadUserInfo(DialogUserInfoParam params) {
        if (dialogType == SOURCE_NORMAL) {
            // Basic profile by local uid and room; a failure shows a toast. The relationship,
            // viewer and royal requests below are sent right away, in parallel, not after this one
            // completes.
            addDisposable(LiveRoomApi.getUserInfoWithLocalUid(params.uid, params.roomId)
                    .subscribe(new Consumer<GetUserInfoRsp>() {
                                   @Override
                                   public void accept(GetUserInfoRsp rsp) throws Exception {
                                       if (rsp != null) {
                                           if (rsp.getTUserInfo() != null) {
                                               PicassoUtils.loadCircleAvatar(rsp.getTUserInfo().sAvatarUrl, headerImage, true);
                                               nameText.setText(rsp.getTUserInfo().getSNickName());
                                               udbIdText.setText("(" + String.valueOf(rsp.getTUserInfo().lUidLocal) + ")");
                                           }

                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ThrowbleTipsToast.showThrowable(throwable);
                                }
                            }));

            loadRelationship(params);
            loadViewerInfo(params);
            loadRoyalLevel(params);
        } else if (dialogType == SOURCE_LIVE_CHAT) {
            // Show-user info carries the mic state that onClick reads; failures are only printed,
            // leaving the invite flags false and the button with its layout label.
            addDisposable(OpenLiveApi.getShowUserInfo2(Properties.timestamp.getValue(), params.uid)
                    .subscribe(
                            new Consumer<GetShowUserInfoRsp>() {
                                @Override
                                public void accept(GetShowUserInfoRsp rsp) throws Exception {
                                    if (rsp != null && rsp.getTRsp() != null && rsp.getTRsp().getTUserInfo() != null) {
                                        userInfo = rsp.getTRsp().getTUserInfo();
                                        PicassoUtils.loadCircleAvatar(rsp.getTRsp().getTUserInfo().sAvatarUrl, headerImage, true);
                                        loadAvatarBox(rsp.getTRsp().getTUserInfo().sAvatarBoxUrl);

                                        nameText.setText(rsp.getTRsp().getTUserInfo().getSNickName());
                                        udbIdText.setText("(" + String.valueOf(rsp.getTRsp().getTUserInfo().lUidLocal) + ")");
                                        // The invite button is shown only in portrait.
                                        if (!RoomModeManager.getInstance().isPortrait()) {
                                            inviteLayout.setVisibility(View.GONE);
                                        } else {
                                            inviteLayout.setVisibility(View.VISIBLE);
                                        }

                                        inVoiceMic = rsp.bInMc;
                                        inWaitingMic = rsp.bInWait;
                                        beInvited = rsp.bBeInv;

                                        updateInviteButton(rsp.bInMc, rsp.bInWait, rsp.bBeInv);
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            }
                    ));
            loadRelationship(params);
            loadViewerInfo(params);
            loadRoyalLevel(params);
        } else if (dialogType == SOURCE_RANK) {
            if (params == null) {
                return;
            }
            // Rank: the same profile request as the normal card, then loadAllInfo, which issues
            // the same three extra requests the other branches call one by one.
            addDisposable(LiveRoomApi.getUserInfoWithLocalUid(params.uid, params.roomId)
                    .subscribe(new Consumer<GetUserInfoRsp>() {
                                   @Override
                                   public void accept(GetUserInfoRsp rsp) throws Exception {
                                       if (rsp != null) {
                                           if (rsp.getTUserInfo() != null) {
                                               PicassoUtils.loadCircleAvatar(rsp.getTUserInfo().sAvatarUrl, headerImage, true);
                                               nameText.setText(rsp.getTUserInfo().getSNickName());
                                               udbIdText.setText("(" + rsp.getTUserInfo().lUidLocal + ")");
                                           }

                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ThrowbleTipsToast.showThrowable(throwable);
                                }
                            }));

            loadAllInfo(params);

        } else if (dialogType == SOURCE_VOICE_ROOM) {
            // Voice room: the invite button is first relabelled from local mic membership, then
            // relationship, royal level and show-user info are fetched. The user view list is not
            // loaded here, so bindUserView never runs for this card.
            inVoiceMic = AnchorVoiceRoomMgr.registerHandlers().hasUser(params.uid);
            updateCloseMicButton(inVoiceMic);
            loadRelationship(params);
            loadRoyalLevel(params);
            addDisposable(OpenLiveApi.getShowUserInfo2(Properties.timestamp.getValue(), params.uid)
                    .subscribe(
                            new Consumer<GetShowUserInfoRsp>() {
                                @Override
                                public void accept(GetShowUserInfoRsp rsp) throws Exception {
                                    if (rsp != null && rsp.getTRsp() != null && rsp.getTRsp().getTUserInfo() != null) {
                                        userInfo = rsp.getTRsp().getTUserInfo();
                                        PicassoUtils.loadCircleAvatar(rsp.getTRsp().getTUserInfo().sAvatarUrl, headerImage, true);
                                        loadAvatarBox(rsp.getTRsp().getTUserInfo().sAvatarBoxUrl);
                                        nameText.setText(rsp.getTRsp().getTUserInfo().getSNickName());
                                        udbIdText.setText("(" + String.valueOf(rsp.getTRsp().getTUserInfo().lUidLocal) + ")");
                                    }

                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            }
                    ));
        }
    }

    /**
     * A non-empty URL shows the frame over the avatar; null or empty hides it.
     */
    private void loadAvatarBox(String avatarboxUrl) {
        if (!TextUtils.isEmpty(avatarboxUrl)) {
            headIcon.setVisibility(View.VISIBLE);
            PicassoUtils.loadImage(avatarboxUrl, headIcon);
        } else {
            headIcon.setVisibility(View.GONE);
        }
    }

    private void loadAllInfo(DialogUserInfoParam params) {
        loadRelationship(params);
        loadViewerInfo(params);
        loadRoyalLevel(params);
    }

    /**
     * Builds the royal badge. The level from the response forms the key "25018_<level>" (level 3
     * gives "25018_3"), formatted with Locale.US so the digits stay ASCII whatever the device
     * locale. DecorationManager maps the key to an icon URL, and with no URL both the badge and
     * the top background are hidden.
     */
    private void loadRoyalLevel(DialogUserInfoParam params) {
        if (params == null) {
            return;
        }
        addDisposable(LiveRoomApi.getUserRoyalLevel2(params.uid)
                .subscribe(
                        new Consumer<UserRoyalLevelRsp>() {
                            @Override
                            public void accept(UserRoyalLevelRsp rsp) throws Exception {
                                if (rsp != null && rsp.getData() != null && rsp.getData().getResult() != null) {
                                    UserRoyalLevelRsp.DataBean.ResultBean bean = rsp.getData().getResult();
                                    String giftKey = String.format(Locale.US, "%d_%d", 25018, bean.getLevel());
                                    if (TextUtils.isEmpty(giftKey)) {
                                        return;
                                    }
                                    LogUtils.b("kaelen getRoyalLevel level : " + giftKey + "      udb : " + bean.getUdbUserId());
                                    String royalUrl = DecorationManager.getInstance().getIconUrl(giftKey);
                                    LogUtils.b("kaelen getRoyalLevel url : " + royalUrl);
                                    if (!TextUtils.isEmpty(royalUrl)) {
                                        royalIcon.setVisibility(View.VISIBLE);
                                        PicassoUtils.loadImage(royalUrl, royalIcon);

                                        {
                                            // The background drawable is found by name,
                                            // "ic_card_royal_<level>", in the app package, so each
                                            // level needs a drawable resource of that name; an
                                            // exception here is printed and the badge still shows.
                                            topBgIcon.setVisibility(View.VISIBLE);
                                            try {
                                                topBgIcon.setImageResource(App.getInstance().getResources().getIdentifier("ic_card_royal_" + bean.getLevel(), "drawable", App.getPackageName()));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    } else {
                                        royalIcon.setVisibility(View.GONE);
                                        topBgIcon.setVisibility(View.GONE);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtils.b("kaelen getRoyalLevel throwable : " + throwable);
                            }
                        }
                ));
    }

    /**
     * Asks for the relation between the logged-in user and the target; the value feeds
     * refreshFollowButton and the follow branch of onClick. Errors are printed and the follow
     * button stays hidden.
     */
    private void loadRelationship(DialogUserInfoParam params) {
        addDisposable(LiveSettingApi.getRelationShipAndFanCount2(UserMgr.getInstance().getUdbUserId(), params.uid)
                .subscribe(
                        new Consumer<RelationShipAndFanCountRsp>() {
                            @Override
                            public void accept(RelationShipAndFanCountRsp rsp) throws Exception {
                                if (rsp != null && rsp.getData() != null && rsp.getData().getResult() != null) {
                                    RelationShipAndFanCountRsp.DataBean.ResultBean resultBean = rsp.getData().getResult();
                                    relationship = resultBean.getRelationship();
                                    refreshFollowButton();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                ));
    }

    /**
     * Uses only the first entry of the user view list; a null or empty list leaves the sex,
     * verification and frame views as they were.
     */
    private void loadViewerInfo(DialogUserInfoParam params) {
        addDisposable(UserApi.getSomeOneUserInfo2(params.uid)
                .subscribe(
                        new Consumer<GetSomeOneUserInfoRsp>() {
                            @Override
                            public void accept(GetSomeOneUserInfoRsp rsp) throws Exception {
                                if (rsp != null && rsp.getData() != null && rsp.getData().getResult() != null && rsp.getData().getResult().getUserViewList() != null) {
                                    GetSomeOneUserInfoRsp.DataBean dataBean = rsp.getData();
                                    if (dataBean.getResult().getUserViewList().size() <= 0) {
                                        return;
                                    }
                                    GetSomeOneUserInfoRsp.DataBean.ResultBean.UserViewListBean someOneInfoBean = dataBean.getResult().getUserViewList().get(0);
                                    bindUserView(someOneInfoBean);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                ));
    }

    /**
     * relationship starts at -1, meaning not loaded; 0 shows the follow button, 1 the followed
     * state, 2 the friend icon. Any other value changes nothing, so the follow layout stays hidden
     * until a valid value arrives.
     */
    private void refreshFollowButton() {
        if (relationship == 0) {
            showFollowButton(followText);
        } else if (relationship == 1) {
            showFollowedButton(followText);
        } else if (relationship == 2) {
            showFriendButton(followText);
        }
    }

    private void showFollowButton(TextView button) {
        followLayout.setVisibility(View.VISIBLE);
        button.setText(getContext().getResources().getString(R.string.br_tab_fun_text));
        button.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.br_friendship_add_gray), null, null, null);
        button.setCompoundDrawablePadding(ViewUtil.dpToPx(5));
        // Live chat, normal and voice room cards get the white background with gray text; rank and
        // staff cards get the other background with white text.
        if (dialogType == SOURCE_LIVE_CHAT || dialogType == SOURCE_NORMAL || dialogType == SOURCE_VOICE_ROOM) {
            followLayout.setBackground(getContext().getResources().getDrawable(R.drawable.br_user_follow_white_bg));
            button.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
        } else {
            followLayout.setBackground(getContext().getResources().getDrawable(R.drawable.br_user_follow_bg));
            button.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Followed state: plain white text, no icon, unfollow background.
     */
    private void showFollowedButton(TextView button) {
        followLayout.setVisibility(View.VISIBLE);
        button.setText(getContext().getResources().getString(R.string.br_has_follow));
        button.setTextColor(getContext().getResources().getColor(R.color.white));
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        followLayout.setBackground(getContext().getResources().getDrawable(R.drawable.br_user_unfollow_bg));
    }

    /**
     * Friend state shows only an icon: the text is cleared and the icon padding set to zero so no
     * gap is left beside it.
     */
    private void showFriendButton(TextView button) {
        followLayout.setVisibility(View.VISIBLE);
        button.setText("");
        button.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.br_friendship_friend_white), null, null, null);
        button.setCompoundDrawablePadding(ViewUtil.dpToPx(0));
        followLayout.setBackground(getContext().getResources().getDrawable(R.drawable.br_user_unfollow_bg));
    }

    /**
     * Follows on behalf of the logged-in user; the statistics event is sent at once, before the
     * result is known.
     */
    private void followUser(long userId) {
        followAnchor(UserMgr.getInstance().getUdbUserId(), userId);
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                "app_usercard_follow", "", "result", "follow");

    }

    /**
     * Shown when the target is already followed or a friend; confirming calls unfollowAnchor,
     * cancelling only closes the popup. It mirrors this card's useApplicationContext choice and is
     * kept in unfollowDialog so unfollowAnchor can close it.
     */
    private void showFollowConfirm(final long userId) {
        DialogBuild mDialogBuild = DialogBuild.create(getContext()).setDialogClass(TwoBtnMsgDialog.class).
                setMessage(getContext().getResources().getString(R.string.br_app_usercard_followguide));
        if (info.useApplicationContext) {
            mDialogBuild.useApplicationContext();
        }
        mDialogBuild.setConfirmText(getContext().getResources().getString(R.string.br_app_usercard_followyes))
                .setCancelText(getContext().getResources().getString(R.string.br_app_usercard_followno))
                .setConfirmListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View rootView) {
                        unfollowAnchor(UserMgr.getInstance().getUdbUserId(), userId);
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                                "app_usercard_follow", "", "result", "follow");
                    }
                }).setCancelListener(new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View rootView) {
                dialog.dismiss();
            }
        });
        unfollowDialog = (TwoBtnMsgDialog) mDialogBuild.show();

    }

    /**
     * Only a response with code 200 and a result updates relationship, taken from the server so it
     * can be 1 or 2, then refreshes the button and notifies the listener. Error code 16020 shows
     * the follow-limit toast; every error is printed.
     */
    private void followAnchor(long userId, long anchorId) {
        addDisposable(
                LiveSettingApi.getFollowAnchorV32(userId, anchorId).subscribe(new Consumer<FollowAnchorV3Rsp>() {
                    @Override
                    public void accept(FollowAnchorV3Rsp rsp) throws Exception {
                        if (rsp != null && rsp.getData() != null && rsp.getData().getResult() != null) {
                            LogUtils.b(rsp);
                            if (rsp.getCode() == 200) {
                                relationship = rsp.getData().getResult().getRelationship();
                                refreshFollowButton();
                                if (clickListener != null) {
                                    clickListener.onFollow(relationship);
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof CustomServiceException && ((CustomServiceException) throwable).code == 16020) {
                            ToastHelper.showToast(App.getInstance().getString(R.string.br_follow_upto_limited), Toast.LENGTH_SHORT);
                        }
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * Unfollows newsId for uid, closing the confirmation on success and on error. Only code 200
     * changes state, setting relationship to 0 locally and notifying onUnfollow; other codes are
     * only logged.
     */
    private void unfollowAnchor(final long uid, final long newsId) {
        addDisposable(
                OpenLiveApi.unFollowAnchor2(UserMgr.getInstance().getUserInfo(), uid, newsId).subscribe(new Consumer<UnFollowAnchorResponse>() {
                    @Override
                    public void accept(UnFollowAnchorResponse response) throws Exception {
                        if (unfollowDialog != null && unfollowDialog.isShowing()) {
                            unfollowDialog.dismiss();
                        }
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            relationship = 0; //0 关注关系解除 1 关注关系添加 2 互相关注
                            refreshFollowButton();
                            if (clickListener != null) {
                                clickListener.onUnfollow(relationship);
                            }
                        }

                        LogUtils.b(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (unfollowDialog != null && unfollowDialog.isShowing()) {
                            unfollowDialog.dismiss();
                        }
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * sex 1 selects the male icon, 2 the female icon, anything else hides it. The verification
     * icon is only ever made visible here, never hidden. udbIdText gets the bare user id, without
     * the parentheses the profile responses add.
     */
    private void bindUserView(GetSomeOneUserInfoRsp.DataBean.ResultBean.UserViewListBean someOneInfoBean) {
        if (someOneInfoBean == null) {
            return;
        }
        sex = someOneInfoBean.getSex();
        if (sex == 1) {
            sexIcon.setVisibility(View.VISIBLE);
            sexIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.br_man));
        } else if (sex == 2) {
            sexIcon.setVisibility(View.VISIBLE);
            sexIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.br_woman));
        } else {
            sexIcon.setVisibility(View.GONE);
        }

        if (someOneInfoBean.getAuthenticatedAnchor() == 1) {
            followAttestationIcon.setVisibility(View.VISIBLE);
        }

        //加载头像框
        loadAvatarBox(someOneInfoBean.dynamicAvatarBoxUrl);
        nameText.setText(someOneInfoBean.getNickName() != null ? someOneInfoBean.getNickName() : "");
        udbIdText.setText("" + someOneInfoBean.getUserId());
    }

    private int sex;

    /**
     * Same priority as onClick: on mic gives the remove label, else invited gives cancel-invite,
     * else waiting gives accept, else invite. Example: inVoiceMic false, beInvited true,
     * inWaitingMic true shows cancel-invite, and a click cancels the invitation rather than
     * accepting the request.
     */
    private void updateInviteButton(boolean inVoiceMic, boolean inWaitingMic, boolean beInvited) {
        //in voice mic
        if (inVoiceMic) {
            inviteLayout.setBackgroundResource(R.drawable.br_dialog_userinfo_close_mc);
            inviteText.setText(App.getInstance().getString(R.string.br_room_mic_vip_out));
        } else {
            //invited, watting audience agree
            if (beInvited) {
                inviteLayout.setBackgroundResource(R.drawable.br_dialog_userinfo_inviting);
                inviteText.setText(App.getInstance().getString(R.string.br_room_mic_invite_cancle));
            } else {

                if (inWaitingMic) {
                    inviteLayout.setBackgroundResource(R.drawable.br_dialog_userinfo_invite_bg);
                    inviteText.setText(App.getInstance().getString(R.string.br_room_mic_invite_accept));
                } else {
                    inviteLayout.setBackgroundResource(R.drawable.br_dialog_userinfo_invite_bg);
                    inviteText.setText(App.getInstance().getString(R.string.br_room_mic_invite));
                }
            }
        }
    }

    /**
     * Voice-room variant: a seated user (true) gets the remove-from-mic style, anyone else the
     * invite style.
     */
    private void updateCloseMicButton(boolean closeMic) {
        if (closeMic) {
            inviteLayout.setBackgroundResource(R.drawable.br_dialog_userinfo_close_mc);
            inviteText.setText(App.getInstance().getString(R.string.br_room_mic_vip_out));
        } else {
            inviteLayout.setBackgroundResource(R.drawable.br_dialog_userinfo_invite_bg);
            inviteText.setText(App.getInstance().getString(R.string.br_room_mic_invite));
        }
    }

    /**
     * Two separate if chains: the first handles close, ban, manager and close-mic, the second
     * handles invite, follow, chat, royal page and copy. A click matches one id, so at most one
     * branch runs.
     */
    @Override
    public void onClick(View v) {
        final View view = v;
        if (view.getId() == R.id.dialog_close_btn) {
            dismiss();
        } else if (view.getId() == R.id.dialog_ban_layout) {
            // Ban: the listener and uid come from the params, with uid 0 when there are none.
            // ItemTimeDialog gets the same info and this card, so choosing a duration closes both.
            ChoiseTimeListener listener = null;
            if (getData() != null && getData().choiseTimeListener != null) {
                listener = ((DialogUserInfoParam) getData()).choiseTimeListener;
            }
            long uid = 0;
            if (getData() != null) {
                uid = ((DialogUserInfoParam) getData()).uid;
            }
            DialogBuild.create(getContext()).setInfo(info).setDialogClass(ItemTimeDialog.class, uid, listener, this).show();
        } else if (view.getId() == R.id.dialog_userinfo_setmanger_layout) {
            // resolveManagerState decides whether the click removes or grants manager rights, the
            // same choice that set the button label in initView.
            if (resolveManagerState(isManager)) { // 取消管理员
                DialogBuild.create(getContext()).setInfo(info).setDialogClass(TwoBtnMsgDialog.class).setMessage(SystemUtil.formatString(App.getString(R.string.br_manager_cancel_text), new Object[]{nickName}))
                        .setConfirmListener(new OnDialogClickListener() {

                            @Override
                            public void onClick(BaseDialog dialog, View rootView) {

                                // The request starts and the confirm dialog closes right after,
                                // without waiting. On success the change goes into
                                // managerStatusMap so later cards for this uid show it; the card
                                // itself closes on success and on failure.
                                addDisposable(
                                        ManagementApi.fireRoomManager2(userId).subscribe(new Consumer<TafNoReturnRsp>() {
                                            @Override
                                            public void accept(TafNoReturnRsp rsp) throws Exception {
                                                ToastHelper.showToast(App.getResources().getString(R.string.br_streamer_center_cancelmanager_popup), Toast.LENGTH_SHORT);
                                                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId(),
                                                        "room_manager_cancel", "");
                                                managerStatusMap.put(userId, false);
                                                dismiss();
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                                ToastHelper.showLongText(App.getString(R.string.br_manager_cancelfail_text));
                                                dismiss();
                                            }
                                        })
                                );

                                dialog.dismiss();
                            }
                        }).setConfirmText(App.getString(R.string.br_manager_cancelbutton_text)).show();
            } else { // 设置管理员

                DialogBuild.create(getContext()).setInfo(info).setDialogClass(TwoBtnMsgDialog.class).setMessage(SystemUtil.formatString(App.getString(R.string.br_manager_set_text), new Object[]{nickName}))
                        .setConfirmListener(new OnDialogClickListener() {

                            @Override
                            public void onClick(BaseDialog dialog, View rootView) {
                                addDisposable(ManagementApi.setRoomManager2(userId).subscribe(
                                        new Consumer<TafNoReturnRsp>() {
                                            @Override
                                            public void accept(TafNoReturnRsp rsp) throws Exception {
                                                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId(),
                                                        "room_manager_set", "");
                                                ToastHelper.showToast(App.getResources().getString(R.string.br_streamer_center_addmanager_popup), Toast.LENGTH_SHORT);
                                                managerStatusMap.put(userId, true);
                                                dismiss();
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                                // Server codes 616, 617 and 619 each map to their
                                                // own toast; other TafException codes show nothing
                                                // beyond the printed trace, and non-Taf errors go to
                                                // ThrowbleTipsToast.
                                                if (throwable instanceof TafException) {
                                                    int code = ((TafException) throwable).code;
                                                    switch (code) {
                                                        case 616://普通管理员不能自己添加房间管理
                                                            ToastHelper.showLongText(App.getResources().getString(R.string.br_manager_self_text));
                                                            break;
                                                        case 617://管理员重复添加
                                                            ToastHelper.showLongText(App.getResources().getString(R.string.br_streamer_center_addmanager_repeat));
                                                            break;
                                                        case 619://管理员数量达到上限
                                                            ToastHelper.showLongText(App.getResources().getString(R.string.br_manager_enough_text));
                                                            break;

                                                    }
                                                } else {
                                                    ThrowbleTipsToast.showThrowable(throwable);
                                                }
                                                dismiss();
                                            }
                                        }
                                ));

                                dialog.dismiss();
                            }
                        }).setConfirmText(App.getString(R.string.br_manager_addbutton_text)).show();
            }
        } else if (view.getId() == R.id.ll_close_mic_layout) {
            // Requests the opposite of micClosed for this uid; success flips micClosed, failure
            // shows the server message. The card closes at once, not waiting for the result.
            long uid = 0;
            if (getData() != null) {
                uid = ((DialogUserInfoParam) getData()).uid;
            }
            AnchorVoiceRoomMgr.registerHandlers().moveUserToSeat(uid, 0, !micClosed, new Consumer<Void>() {
                @Override
                public void accept(Void aVoid) throws Exception {
                    micClosed = !micClosed;
                }
            }, new Consumer<ServerError>() {
                @Override
                public void accept(ServerError serverError) throws Exception {
                    ToastHelper.showShortText(serverError.msg);
                }
            });
            this.dismiss();
        }


        // Voice room: a seated user is kicked, anyone else is passed with the nickname to
        // startGame; the card closes on either outcome of either call.
        if (view.getId() == R.id.dialog_invite_layout) {
            if (dialogType == SOURCE_VOICE_ROOM) {
                if (inVoiceMic) {
                    AnchorVoiceRoomMgr.registerHandlers().kickUser(userId, new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) throws Exception {
                            dismiss();
                        }
                    }, new Consumer<ServerError>() {
                        @Override
                        public void accept(ServerError serverError) throws Exception {
                            KLog.error("VoiceRoomMgr_", serverError.msg);
                            dismiss();
                        }
                    });
                } else {
                    AnchorVoiceRoomMgr.registerHandlers().startGame(nickName, -1, userId, new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) throws Exception {
                            dismiss();
                        }
                    }, new Consumer<ServerError>() {
                        @Override
                        public void accept(ServerError serverError) throws Exception {
                            KLog.error("VoiceRoomMgr_", serverError.msg);
                            dismiss();
                        }
                    });
                }
            } else {
                // Live chat: the branch order inVoiceMic, beInvited, inWaitingMic, otherwise
                // invite, matches updateInviteButton, so the click does what the label shows. The
                // flags come from the last getShowUserInfo2 response and stay false if none
                // arrived, which leads to the invite branch.
                if (inVoiceMic) {
                    OpenLiveApi.kickMCUser2(Properties.timestamp.getValue(), userId)
                            .subscribe(new Consumer<KickMCUserRsp>() {
                                           @Override
                                           public void accept(KickMCUserRsp kickMCUserRsp) throws Exception {
                                               // A null response or iRet 1 shows the generic error
                                               // toast; the click is reported and the card closes
                                               // either way.
                                               if (kickMCUserRsp == null || kickMCUserRsp.getIRet() == 1) {
                                                   ToastHelper.showToast(App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                               }
                                               StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId(),
                                                       "user_info_out_mic_click", "");
                                               dismiss();

                                           }
                                       },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            dismiss();
                                        }
                                    }
                            );
                } else if (beInvited) {
                    OpenLiveApi.invitaCancel2(userId, Properties.timestamp.getValue())
                            .subscribe(
                                    new Consumer<InvitaCancelRsp>() {
                                        @Override
                                        public void accept(InvitaCancelRsp invitaCancelRsp) throws Exception {

                                            if (invitaCancelRsp == null) {
                                                ToastHelper.showToast(App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                                dismiss();
                                                return;
                                            }
                                            // Codes 1 to 5 all show the generic error text
                                            // prefixed by the code, e.g. iRet 3 shows "3" followed
                                            // by the text; other codes show no toast. For any
                                            // non-null response the click is reported and the card
                                            // closes.
                                            if (invitaCancelRsp.getIRet() == 1 || invitaCancelRsp.getIRet() == 2 || invitaCancelRsp.getIRet() == 4) {
                                                ToastHelper.showToast(invitaCancelRsp.getIRet() + App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                            } else if (invitaCancelRsp.getIRet() == 3) {
                                                ToastHelper.showToast(invitaCancelRsp.getIRet() + App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                            } else if (invitaCancelRsp.getIRet() == 5) {
                                                ToastHelper.showToast(invitaCancelRsp.getIRet() + App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                            }

                                            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId(),
                                                    "user_info_cancle_mic_click", "");
                                            dismiss();
                                            KLog.warn("invitaCancelRsp state=" + invitaCancelRsp.getIRet());
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            dismiss();
                                            throwable.printStackTrace();
                                        }
                                    }
                            );
                } else if (inWaitingMic) {
                    // Accepting a mic request: the McUser starts with userId and, once show-user
                    // info has loaded, takes its uid, name, avatar and sex from userInfo instead.
                    McUser mcUser = new McUser();
                    mcUser.setLUid(userId);
                    if (userInfo != null) {
                        mcUser.setLUid(userInfo.getLUserId());
                        mcUser.setSName(userInfo.getSNickName());
                        mcUser.setSImageUrl(userInfo.getSAvatarUrl());
                        mcUser.setISex(userInfo.getISex());
                    }
                    OpenLiveApi.sendMcReqResult2(mcUser, Properties.timestamp.getValue(), true)
                            .subscribe(new Consumer<McReqResultRsp>() {
                                           @Override
                                           public void accept(McReqResultRsp mcReqResultRsp) throws Exception {

                                               if (mcReqResultRsp == null) {
                                                   ToastHelper.showToast(App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                                   dismiss();
                                                   return;
                                               }

                                               // iRet 1 shows the full-position message, 2 the
                                               // audience-left message, 3 the code followed by the
                                               // generic error; other codes show nothing. The card
                                               // closes in every case.
                                               if (mcReqResultRsp.getIRet() == 1) {
                                                   ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_videoconnect_fullposition), Toast.LENGTH_SHORT);
                                               } else if (mcReqResultRsp.getIRet() == 2) {
                                                   ToastHelper.showToast(App.getInstance().getString(R.string.br_room_audience_has_left), Toast.LENGTH_SHORT);
                                               } else if (mcReqResultRsp.getIRet() == 3) {
                                                   ToastHelper.showToast(mcReqResultRsp.getIRet() + App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                               }
                                               KLog.warn("sendMcReqResult state=" + mcReqResultRsp.getIRet());
                                               dismiss();
                                           }
                                       },

                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            dismiss();
                                        }
                                    }
                            );
                } else {
                    OpenLiveApi.invitaUpMc2(userId, Properties.timestamp.getValue())
                            .subscribe(new Consumer<InvitaUpMcRsp>() {
                                           @Override
                                           public void accept(InvitaUpMcRsp invitaUpMcRsp) throws Exception {
                                               if (invitaUpMcRsp == null) {
                                                   ToastHelper.showToast(App.getInstance().getString(R.string.br_js_home_toast_reviseerror), Toast.LENGTH_SHORT);
                                                   dismiss();
                                                   return;
                                               }
                                               // errRes stays 0 for codes with no mapped message.
                                               // On failure the profile is reloaded so the mic
                                               // flags refresh, and a non-empty server sErrMsg wins
                                               // over the mapped text. Example: iRet 5 with empty
                                               // sErrMsg shows the br_cannot_guestlive_now string;
                                               // iRet 9 with empty sErrMsg shows "[9]Invite
                                               // failed".
                                               int errRes = 0;
                                               if (invitaUpMcRsp.iRet == 0) {
                                                   ToastHelper.showToast(App.getInstance().getString(R.string.br_room_mic_invitemes_sent), Toast.LENGTH_SHORT);
                                               } else {
                                                   if (invitaUpMcRsp.getIRet() == 1) {
                                                       errRes = R.string.br_room_audience_has_left;
                                                   } else if (invitaUpMcRsp.getIRet() == 2) {
                                                       errRes = R.string.br_js_home_toast_reviseerror;
                                                   } else if (invitaUpMcRsp.getIRet() == 3) {
                                                       errRes = R.string.br_starshow_videoconnect_fullposition;
                                                   } else if (invitaUpMcRsp.getIRet() == 4) {
                                                       errRes = R.string.br_js_home_toast_reviseerror;
                                                   } else if (invitaUpMcRsp.getIRet() == 5) {
                                                       errRes = R.string.br_cannot_guestlive_now;
                                                   }
                                                   if (getData() != null) {
                                                       loadUserInfo(getData());
                                                   }

                                                   String errMsg = invitaUpMcRsp.sErrMsg;
                                                   if (TextUtils.isEmpty(errMsg)) {
                                                       if (errRes != 0) {
                                                           errMsg = ResourceUtils.getString(errRes);
                                                       } else {
                                                           errMsg = "[" + invitaUpMcRsp.iRet + "]Invite failed";
                                                       }
                                                   }
                                                   ToastHelper.showShortText(errMsg);
                                                   KLog.info("UserLink", "invitaUpMc success,retCode:" + invitaUpMcRsp.iRet + "  errMs:" + errMsg);
                                               }
                                               // Reported for success and failure alike, after
                                               // which the card closes.
                                               reportInviteMic(micPosition);
                                               dismiss();
                                           }
                                       },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ThrowbleTipsToast.showThrowable(throwable);
                                            dismiss();
                                            KLog.info("UserLink", "invitaUpMc error,retCode:" + throwable.getMessage());
                                        }
                                    }
                            );
                }
            }
        } else if (view.getId() == R.id.userinfo_follow_layout) {
            // relationship 0 follows directly, 1 or 2 asks for confirmation first, and -1 (not yet
            // loaded) does nothing.
            if (relationship == 0) {
                followUser(userId);
            } else if (relationship == 1 || relationship == 2) {
                showFollowConfirm(userId);
            }
        } else if (view.getId() == R.id.userinfo_chat) {
            // The conversation takes nickName and avatarUrl from the params, not values loaded
            // from the server; the session type 3 is passed as is.
            MsgConversationModel item = new MsgConversationModel();
            item.setSessionId(userId);
            item.setSTitle(nickName);
            item.setSPic(avatarUrl);
            item.setISessionType(3);
            // Live chat, normal and voice room cards open the chat as a dialog that mirrors
            // useApplicationContext; the rank card starts ChatDetailActivity with the
            // constructor's context. The chat row is hidden on staff cards.
            if (dialogType == SOURCE_LIVE_CHAT || dialogType == SOURCE_NORMAL || dialogType == SOURCE_VOICE_ROOM) {
                if (info.useApplicationContext) {
                    DialogBuild.create(getContext()).useApplicationContext().setDialogClass(ChatDetailDialog.class, item).show();
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                            "message_page_enter", "", "from", "usercard");
                } else {
                    DialogBuild.create(getContext()).setDialogClass(ChatDetailDialog.class, item).show();
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                            "message_page_enter", "", "from", "usercard");
                }
            } else if (dialogType == SOURCE_RANK) {
                ChatDetailActivity.start(context, item, -1);
            }
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),
                    "app_usercard_chat", "");
            dismiss();
        } else if (view.getId() == R.id.ll_royal_entrance) {//跳转皇室页面
            UserWebViewActivity.startWebViewShowClose(getContext(), "from_normal",
                    UrlUtils.appendLangParams(BaseConstant.ROYAL_FRAGMENT_URL));
        } else if (view.getId() == R.id.dialog_userinfo_udbid_tv || view.getId() == R.id.dialog_userinfo_copy_iv) {
            // Copies the id text as displayed, so the parentheses some responses add are copied
            // too, e.g. "(12345)".
            CommonUtil.copyToClipboard(getContext(), udbIdText.getText().toString());
            ToastHelper.showLongResId(R.string.br_userinfo_toast_copied);
        }

    }

    @Override
    public void dismiss() {
        // Storing false here means the guide shows only until the first card that displayed it
        // closes. The level listener must be removed because initView added this instance to the
        // LevelManager singleton.
        if (showFirstGuide) {
            SharedConfig.getInstance(getContext()).commitBoolean("first_live_guide_invite_new", false);
        }
        if (inviteGuideAnimation != null && inviteGuideAnimation.getVisibility() == View.VISIBLE && inviteGuideAnimation.isAnimating()) {
            inviteGuideAnimation.cancelAnimation();
        }
        LevelManager.getInstance().removeListener(this);
        super.dismiss();
    }

    //user info alert from来源
    private void reportUserInfoAlert(int listType, String extra) {
        // Only live chat cards report. listType picks the name, codes with no case such as
        // LIST_OTHER keep "top_list", and a non-empty extra replaces the name. Example: listType 6
        // with extra null sends "mic_waitting"; the same with extra "gift" sends "gift".
        if (dialogType != SOURCE_LIVE_CHAT) {
            return;
        }
        String listName = "top_list";
        switch (listType) {
            case LIST_TOP_AVATAR:
                listName = "top_ava";
                break;

            case LIST_MIC_WAITING:
                listName = "mic_waitting";
                break;

            case LIST_MIC_CONNECTING:
                listName = "mic_connecting";
                break;

            case LIST_TOP_LIST:
                listName = "top_list";
                break;

            case LIST_PUBLIC:
                listName = "public";
                break;

            case LIST_RANK:
                listName = "rank";
                break;

            case LIST_NO_LIST:
                listName = "no_list";
                break;

            default:
        }

        String stringExtra = extra;

        if (stringExtra == null || stringExtra.length() <= 0) {
            stringExtra = listName;
        }

        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId(),
                "live_room_user_info_alert", "", "from", stringExtra);
    }

    //invite mic result
    private void reportInviteMic(int listType) {
        // Same mapping as reportUserInfoAlert without the two mic lists, so LIST_MIC_WAITING and
        // LIST_MIC_CONNECTING report "top_list"; extraInfo is not used here.
        if (dialogType != SOURCE_LIVE_CHAT) {
            return;
        }
        String listName = "top_list";
        switch (listType) {
            case LIST_TOP_AVATAR:
                listName = "top_ava";
                break;

            case LIST_TOP_LIST:
                listName = "top_list";
                break;

            case LIST_NO_LIST:
                listName = "no_list";
                break;

            case LIST_RANK:
                listName = "rank";
                break;

            case LIST_PUBLIC:
                listName = "public";
                break;

            default:
        }

        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUdbUserId(),
                "user_info_invite_mic_click", "", "from", listName);
    }

    @Override
    public void onLevelUpdate(LevelData data) {
        // Only the staff card shows a level; null data hides the icon view. levelName is loaded as
        // an image, with br_icon as the fallback.
        if (dialogType != SOURCE_ROOM_STAFF) {
            return;
        }
        if (levelIconView == null || levelIconView.getContentLayout() == null) return;

        if (data != null) {
            levelIconView.setVisibility(View.VISIBLE);
            levelIconView.getContentLayout().setVisibility(View.VISIBLE);
            PicassoUtils.loadImageSafe(data.levelName, levelIconView.getLevelImg(), R.drawable.br_icon);
            levelIconView.getLevelText().setText(data.level + "");
        } else {
            levelIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public String applyWindowParams() {
        return UserInfoDialog.class.getName();
    }

    /**
     * Bottom sheet of mute durations, opened from the ban button. Each duration reports targetUid
     * and a length in seconds to the listener and closes the parent card; every click, cancel
     * included, closes this sheet.
     */
    public static class ItemTimeDialog extends BaseDialog implements View.OnClickListener {

        private ChoiseTimeListener choiseTimeListener;

        private long targetUid;

        private UserInfoDialog parentDialog;

        public ItemTimeDialog(Context context, DialogBuild.DialogInfo info, Long uid, ChoiseTimeListener choiseTimeListener, UserInfoDialog parentDialog) {
            super(context, info);
            this.choiseTimeListener = choiseTimeListener;
            this.targetUid = uid;
            this.parentDialog = parentDialog;
        }

        @Override
        protected void initView() {
            setContentView(R.layout.br_pupop_choise_time_view);
            findViewById(R.id.pupop_item_10_minutes).setOnClickListener(this);
            findViewById(R.id.pupop_item_1_huor).setOnClickListener(this);
            findViewById(R.id.pupop_item_24_huors).setOnClickListener(this);
            findViewById(R.id.pupop_item_7_days).setOnClickListener(this);
            findViewById(R.id.pupop_item_cancel).setOnClickListener(this);
            // The animation is set here; width, gravity and padding are applied in show.
            Window window = getWindow();
            window.setWindowAnimations(R.style.br_DialogBottom);
        }

        @Override
        public void show() {
            // Window attributes are changed after super.show(): decor padding removed, full width,
            // anchored to the bottom.
            super.show();
            Window window = getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Durations in seconds: 10 minutes is 600, 1 hour 3600, 24 hours 3600 * 24 = 86400, 7
            // days 7 * 24 * 3600 = 604800.
            if (id == R.id.pupop_item_10_minutes) {

                if (choiseTimeListener != null && getData() != null) {
                    choiseTimeListener.onChoose(targetUid, 600);
                }
                parentDialog.dismiss();
            } else if (id == R.id.pupop_item_1_huor) {
                if (choiseTimeListener != null) {
                    choiseTimeListener.onChoose(targetUid, 3600);
                }
                parentDialog.dismiss();
            } else if (id == R.id.pupop_item_24_huors) {
                if (choiseTimeListener != null) {
                    choiseTimeListener.onChoose(targetUid, 3600 * 24);
                }
                parentDialog.dismiss();
            } else if (id == R.id.pupop_item_7_days) {
                if (choiseTimeListener != null) {
                    choiseTimeListener.onChoose(targetUid, 7 * 24 * 3600);
                }
                parentDialog.dismiss();
            } else if (id == R.id.pupop_item_cancel) {

            }
            dismiss();
        }
    }


    /**
     * Receives the target uid and the chosen mute length in seconds.
     */
    public interface ChoiseTimeListener {
        void onChoose(long uid, int second);
    }


    /**
     * Both receive the relationship after the change: 0 after an unfollow, the server's value (1
     * or 2) after a follow.
     */
    public interface IUserInfoClickListener {
        void onUnfollow(int relationship);

        void onFollow(int relationship);
    }

    /**
     * Arguments for the card. Each constructor fills a different subset, and anything not passed
     * keeps its Java default (0, false or null). No constructor sets extraInfo, so callers assign it
     * directly.
     */
    public static class DialogUserInfoParam {
        public long uid;
        public long roomId;
        public String nickName;
        public boolean isManager;


        /**
         * Handed to ItemTimeDialog; when null, choosing a duration only closes the dialogs.
         */
        public ChoiseTimeListener choiseTimeListener;
        public String avatarUrl;
        public int micPosition;
        public String extraInfo;
        public boolean micClosed;
        public int extraCode;
        public String extraText;

        /**
         * micPosition stays 0 here, which matches no case in reportUserInfoAlert, so the report
         * falls back to "top_list".
         */
        public DialogUserInfoParam(long uid, long roomId, String nickName, boolean isManager, ChoiseTimeListener choiseTimeListener) {
            this.uid = uid;
            this.roomId = roomId;
            this.nickName = nickName;
            this.isManager = isManager;
            this.choiseTimeListener = choiseTimeListener;
        }

        /**
         * Adds the list source code used by the statistics reports.
         */
        public DialogUserInfoParam(long uid, long roomId, String nickName, boolean isManager, int micPosition, ChoiseTimeListener choiseTimeListener) {
            this.uid = uid;
            this.roomId = roomId;
            this.nickName = nickName;
            this.isManager = isManager;
            this.micPosition = micPosition;
            this.choiseTimeListener = choiseTimeListener;
        }

        /**
         * Also takes the avatarUrl shown on the rank card and passed to the chat, and extraCode.
         */
        public DialogUserInfoParam(long uid, String nickName, String avatarUrl, int extraCode, long roomId, boolean isManager, int micPosition, ChoiseTimeListener choiseTimeListener) {
            this.uid = uid;
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
            this.extraCode = extraCode;
            this.roomId = roomId;
            this.isManager = isManager;
            this.micPosition = micPosition;
            this.choiseTimeListener = choiseTimeListener;
        }

        /**
         * Delegates with micClosed false.
         */
        public DialogUserInfoParam(long uid, String nickName, String avatarUrl, int extraCode, ChoiseTimeListener choiseTimeListener) {
            this(uid, nickName, avatarUrl, extraCode, false, choiseTimeListener);
        }

        /**
         * Delegates with micClosed false, then keeps extraText.
         */
        public DialogUserInfoParam(long uid, String nickName, String avatarUrl, int extraCode, String extraText, ChoiseTimeListener choiseTimeListener) {
            this(uid, nickName, avatarUrl, extraCode, false, choiseTimeListener);
            this.extraText = extraText;
        }

        /**
         * Takes micClosed, which the voice-room card reads for the close-mic label and for the
         * state it requests.
         */
        public DialogUserInfoParam(long uid, String nickName, String avatarUrl, int extraCode, boolean micClosed, ChoiseTimeListener choiseTimeListener) {
            this.uid = uid;
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
            this.extraCode = extraCode;
            this.roomId = roomId;
            this.isManager = isManager;
            this.micPosition = micPosition;
            this.micClosed = micClosed;
            this.choiseTimeListener = choiseTimeListener;
        }
    }

    //上报来源
    public static final int LIST_TOP_AVATAR = 1;//顶部头像列表
    public static final int LIST_TOP_LIST = 2;//顶部榜一列表
    public static final int LIST_NO_LIST = 3;//无榜单
    public static final int LIST_RANK = 4;//排行榜
    public static final int LIST_PUBLIC = 5;//公共消息
    public static final int LIST_MIC_WAITING = 6;//申请连麦用户列表
    public static final int LIST_MIC_CONNECTING = 7;//连麦用户列表
    /**
     * LIST_OTHER matches no case in either report switch, so it reports "top_list", as does any
     * code not listed.
     */
    public static final int LIST_OTHER = 8;//其他
}
