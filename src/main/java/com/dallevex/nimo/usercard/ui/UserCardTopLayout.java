/*
 * Builds the top part of a user card: the clicked user's avatar and frame, royal, official and
 * authenticated badges, a report icon and a "more" icon that opens a bottom menu of social and
 * moderation actions. bindDialog must run first, because nearly every method reads the bound
 * UserCardDialog's flags, ids and dataReport without a null check. bindUserInfo then copies the
 * clicked user and calls setImgMoreVisible, which decides whether the more icon appears and stores
 * the flags the menu later reads. setCardInfo and setCallback supply the helper, card types and
 * streamer-side callback used when the menu is built. Tapping more lazily creates one reusable
 * menu dialog and fills its rows from helper.buildMenuItems or from a room-type fallback, and the
 * menu rows forward to dialog actions or to UserInfoViewModel calls behind a confirm dialog.
 */
package com.dallevex.nimo.usercard.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.callback.Callback2UserCard;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.widget.dialog.ForbidTimeDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.userinfocard.AvatarBox;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;

import kotlin.Unit;

public class UserCardTopLayout extends FrameLayout implements UserCardView {

    public AvatarView avatar;
    public ImageView royalIcon;
    public ImageView authenticatedIcon;
    public ImageView officialIcon;
    public ImageView reportIcon;
    public ImageView moreIcon;

    public TextView textNoLink;
    public TextView textNoTalk;
    public TextView textCancel;
    public TextView textOptionOne;
    public TextView textOptionFour;
    public TextView textSetManager;
    public TextView textCloseMic;

    private boolean follow = false;
    /**
     * Set only by setImgMoreVisible; the fallback menu uses them to show the no-talk and
     * set-manager rows, and bindDialog uses them for the more icon.
     */
    private boolean muteVisible = false;
    private boolean adminVisible = false;
    /**
     * True when ProcessUtil reports the streamer process, set in bindDialog; it makes the manager
     * check ask the callback and lets the set-manager row show without adminVisible.
     */
    private boolean streamProcess = false;
    private View rootView;
    /**
     * Owning card, set by bindDialog; handlers dereference it directly, so they rely on bindDialog
     * having run.
     */
    private UserCardDialog dialog;
    private Callback2UserCard callback;
    public TextView textAt;
    private UserCardHelper helper;
    public TextView textChat;
    /**
     * Created once by getMoreDialog and reused, so row visibility and labels set on one opening
     * carry over to the next.
     */
    public Dialog moreDialog;
    public View moreView;
    /**
     * Copied from the dialog in bindUserInfo; updateMoreOptions reads lUDBId from it without a
     * null check.
     */
    private ClickedUserInfo clickedUserInfo;

    private GetUserInfoCardRsp userCardRsp;

    /**
     * When the helper or either card type is still null, the menu falls back to
     * updateMoreOptions(true, null) instead of asking the helper.
     */
    private UserCardHelper.UserCardType cardType;
    private UserCardHelper.UserCardSubType cardSubType;
    public  ConstraintLayout rootLayout;
    /**
     * When true, opening a chat from the menu also sets Constant.giftEffectStatus to 1.
     */
    private boolean atEnable;

    public UserCardTopLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserCardTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates layout_usercard_top into this frame and caches only the header views; the menu rows
     * live in moreView and are bound later in getMoreDialog.
     */
    public UserCardTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.layout_usercard_top, this);
        rootLayout = rootView.findViewById(R.id.cl_root);
        avatar = rootView.findViewById(R.id.iv_avatar);
        royalIcon = rootView.findViewById(R.id.iv_royal_icon);
        authenticatedIcon = rootView.findViewById(R.id.iv_authenticated);
        officialIcon = rootView.findViewById(R.id.iv_official);
        reportIcon = rootView.findViewById(R.id.iv_report);
        moreIcon = rootView.findViewById(R.id.iv_more);
        init();
    }

    private void init() {
    }

    /**
     * The dialog and its row views are built and wired once, but the row selection and label
     * switches below run on every call, against the reused views.
     */
    private Dialog getMoreDialog() {
        if (moreDialog == null){
            // requireActivity means the card must still be attached to an activity the first time
            // the menu is built.
            moreDialog = new Dialog(dialog.requireActivity(), R.style.DialogTheme);
            moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            moreDialog.setCanceledOnTouchOutside(true);
            moreView = LayoutInflater.from(dialog.requireActivity()).inflate(R.layout.view_more_option, null, false);
            moreDialog.setContentView(moreView);

            // The window attributes are edited in place to make the menu full-width, content-high
            // and anchored to the bottom of the screen.
            Window window = moreDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.BOTTOM;
                }
            }

            textNoLink = moreView.findViewById(R.id.tv_no_link);
            textSetManager = moreView.findViewById(R.id.tv_admin_set_manager);
            textCancel = moreView.findViewById(R.id.tv_cancel);
            textNoTalk = moreView.findViewById(R.id.tv_no_talk);
            textOptionFour = moreView.findViewById(R.id.tv_option_four);
            textCloseMic = moreView.findViewById(R.id.tv_close_mic);
            textOptionOne = moreView.findViewById(R.id.tv_option_one);
            textAt = moreView.findViewById(R.id.tv_at);
            textChat = moreView.findViewById(R.id.tv_chat);
            // Listeners are attached only here, so each row view gets exactly one handler even
            // though the menu is reopened many times.
            setupListeners();
        }
        // With no helper or card type set, the rows come from the local fallback; otherwise the
        // helper builds the item list and onMoreDataLoaded applies it.
        if (helper == null || cardType == null || cardSubType == null) {
          updateMoreOptions(true, null);
        } else {
          helper.buildMenuItems(cardType, cardSubType, this, userCardRsp, this::onMoreDataLoaded);
        }

        // In the streamer process with a callback, callback.canShowManage decides; in every other
        // case the dialog's isRoomManager flag does.
        boolean manager = false;
        if (streamProcess && callback != null) {
            manager = callback.canShowManage();
        } else {
            manager = dialog.isRoomManager;
        }

        // A true result relabels the set-manager row to the "not admin" text and clears its
        // compound drawables.
        if (manager) {
            textSetManager.setCompoundDrawables(null, null, null, null);
            textSetManager.setText(ResourceUtils.getString2(R.string.usercard_notadmin));
        }
        // Banned states switch the no-talk and no-link rows to their "allow" wording; nothing in
        // this class restores the no-link or close-mic text or any cleared drawable, so once
        // switched they stay that way on the reused menu.
        if (dialog.isChatBanned) {
            textNoTalk.setCompoundDrawables(null, null, null, null);
            textNoTalk.setText(ResourceUtils.getString2(R.string.main_forbid_allow_talking_1));
        }
        if (dialog.isVoiceBanned) {
            textNoLink.setCompoundDrawables(null, null, null, null);
            textNoLink.setText(ResourceUtils.getString2(R.string.voiceroom_allow_connect));
        }
        if (dialog.isMicOn) {
            textCloseMic.setText(ResourceUtils.getString2(R.string.voice_admin_turn_on));
        }
        return moreDialog;
    }

    /**
     * Two modes: the fallback, when isDismiss is true or the list is null or empty, derives rows
     * from room type and seat state; otherwise each key in the list turns on its matching row.
     */
    private void updateMoreOptions(boolean isDismiss, ArrayList<String> list) {
        if (isDismiss || list == null ||  list.isEmpty()) {
            LogUtil.info("UserCardTopLayout", "UserCardTopLayout : getMoreDialog userHelper: " + helper + ", userCardType: " + cardType + ", userCardSubType" + cardSubType + ", list:" + (list == null ? "null" : list.size()));
            int businessType = LivingRoomManager.getInstance().getRoomTypeIndex();
            // Room type index 3 is treated as a voice room; for example, in a voice room with an
            // unseated user the invite row and no-link row show, while close-mic and the kick row
            // stay hidden.
            boolean isVoiceRoom = (businessType == 3);

            // The variable named administrator holds the clicked user's seat state from
            // LivingAudioManager, not a role flag.
            boolean administrator = LivingAudioManager.getInstance().isUserSeated(clickedUserInfo.lUDBId);
            textOptionOne.setVisibility(isVoiceRoom && !administrator ? View.VISIBLE : View.GONE);
            textCloseMic.setVisibility(administrator ? View.VISIBLE : View.GONE);
            textOptionFour.setVisibility(administrator ? View.VISIBLE : View.GONE);
            textNoLink.setVisibility(isVoiceRoom ? View.VISIBLE : View.GONE);
            textNoTalk.setVisibility(muteVisible ? View.VISIBLE : View.GONE);
            textSetManager.setVisibility(adminVisible ? View.VISIBLE : View.GONE);
            // The fallback leaves the at and chat rows untouched, so they keep whatever visibility
            // they already have.
            textSetManager.setText(dialog.isRoomManager ? ResourceUtils.getString2(R.string.usercard_notadmin) : ResourceUtils.getString2(R.string.usercard_beadmin));
        } else {
            boolean administrator = LivingAudioManager.getInstance().isUserSeated(clickedUserInfo.lUDBId);
            // In list mode, option one and option four are always hidden first; rows not named in
            // the list keep their previous visibility, and unknown or repeated keys change nothing
            // extra.
            textOptionOne.setVisibility(View.GONE);
            textOptionFour.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                String info = list.get(i);
                if ("at".equals(info)) {
                    textAt.setVisibility(View.VISIBLE);
                } else if ("chat".equals(info)) {
                    textChat.setVisibility(View.VISIBLE);
                } else if ("set_manager".equals(info)) {
                    // For example, ["at", "set_manager"] shows the at row and shows set-manager
                    // only if adminVisible is set or this is the streamer process.
                    textSetManager.setVisibility(adminVisible || streamProcess ? View.VISIBLE : View.GONE);
                    textSetManager.setText(dialog.isRoomManager ? ResourceUtils.getString2(R.string.usercard_notadmin) : ResourceUtils.getString2(R.string.usercard_beadmin));
                } else if ("close_mic".equals(info)) {
                    // Even when listed, close-mic is shown only for a seated user and hidden
                    // otherwise.
                    textCloseMic.setVisibility(administrator ? View.VISIBLE : View.GONE);
                } else if ("no_link".equals(info)) {
                    textNoLink.setVisibility(View.VISIBLE);
                } else if ("no_talk".equals(info)) {
                    textNoTalk.setVisibility(View.VISIBLE);
                    // When the dialog's callback reports isCurrentUser, the no-talk row carries
                    // the allow-talking text instead of its default.
                    if (dialog != null && dialog.callback != null && dialog.callback.isCurrentUser()) {
                        textNoTalk.setText(ResourceUtils.getStringFrom(getContext(), R.string.main_forbid_allow_talking_1));
                    }
                }
            }
        }
    }


    /**
     * If the user is already chat-banned, the streamer process with a callback hands the ids to
     * callback.onShareUser, and all other cases ask to lift the ban (action 0); if not banned, the
     * dialog's block flow runs. The menu is dismissed only when the dialog and its clicked user
     * exist.
     */
    private void onMuteClick(View view) {
        if (dialog != null && dialog.clickedUserInfo != null) {
            if (dialog.isChatBanned) {
                if (streamProcess) {
                    if (callback != null) {
                        callback.onShareUser(dialog.clickedUserInfo.lUDBId, dialog.clickedUserInfo.lNimoId);
                    } else {
                        showConfirmDialog(ResourceUtils.getString2(R.string.main_forbid_makesurelifttheban_1), 0);
                    }
                } else {
                    showConfirmDialog(ResourceUtils.getString2(R.string.main_forbid_makesurelifttheban_1), 0);
                }
            } else {
                dialog.onBlockClicked();
            }
            moreDialog.dismiss();
        }
    }

    /**
     * A voice-banned user gets a lift confirmation (action 1); otherwise a ForbidTimeDialog on the
     * resumed activity collects a duration and type. The menu closes right away, before any choice
     * is made.
     */
    private void onConnectClick(View view) {
        if (dialog.isVoiceBanned) {
            showConfirmDialog(ResourceUtils.getString2(R.string.voiceroom_allow_connect_inquire), 1);
        } else {
            ForbidTimeDialog forbidDialog = new ForbidTimeDialog(BaseAppManager.getInstance().getResumedActivity());
            forbidDialog.setTitle(ResourceUtils.getString2(R.string.voiceroom_ban_connect_inquire))
                    .setOnSelectListener((forbidTime, forbidType) -> {// 选择时长回调
                        // The view model is fetched when a duration is picked, from whichever
                        // activity is resumed at that moment, and the ban uses the dialog's
                        // liveRoomId.
                        dialog.userInfoViewModel = ViewModelProviders.of((FragmentActivity) BaseAppManager.getInstance().getResumedActivity()).get(UserInfoViewModel.class);
                        dialog.userInfoViewModel.voiceRoomBan(dialog.liveRoomId, forbidTime, forbidType);
                    });
            forbidDialog.show(dialog.currentUdbId);
        }
        moreDialog.dismiss();
    }

    /**
     * The set-manager row forwards to dialog.onChatForbidClicked and then closes the menu.
     */
    private void onLinkClick(View view) {
        dialog.onChatForbidClicked();
        moreDialog.dismiss();
    }

    private void setupListeners() {
        // Option one runs the invite flow, option four the kick flow, and close-mic the
        // voice-forbid flow.
        textOptionOne.setOnClickListener(this::onOptionOneClick);
        textOptionFour.setOnClickListener(this::onOptionTwoClick);
        textCloseMic.setOnClickListener(this::onOptionThreeClick);
        textAt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) return;
                // Nothing happens, and the menu stays open, when the clicked user has no nickname.
                if(clickedUserInfo != null && !TextUtils.isEmpty(clickedUserInfo.sNickName)){
                   UidNickName uidNickName = new UidNickName();
                    uidNickName.lUid = clickedUserInfo.lUDBId;
                    uidNickName.sNickName = clickedUserInfo.sNickName;
                    // From the IM group page the mention goes out as an ImAtEvent; from anywhere
                    // else it goes out as a LivingPublicAtEvent and an at-click is reported. Both
                    // the menu and the card are then closed.
                    if("im_group".equals(dialog.fromPage)){
                        EventBusManager.postIfHasSubscriber(new ImAtEvent(uidNickName));
                    }else{
                        EventBusManager.postIfHasSubscriber(new LivingPublicAtEvent(uidNickName));
                        dialog.dataReport.reportAtClick();
                    }
                    moreDialog.dismiss();
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        textChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) return;
                // ensureLoggedIn(false) gates the chat row; when it returns false, nothing is
                // reported or opened.
                if (!dialog.ensureLoggedIn(false)) return;

                if (dialog.dataReport != null) {
                    dialog.dataReport.reportChatClick();
                }
                if(clickedUserInfo != null){
                    Bundle bundle = new Bundle();
                    // Opens the message session keyed by the clicked user's UDB id with msgId 0
                    // and from "usercard"; only the card is dismissed here, not the menu.
                    bundle.putLong("msgSessionLId", clickedUserInfo.lUDBId);
                    bundle.putLong("msgId", 0L);
                    bundle.putString("from", "usercard");
                    PageFly.startPageWithExtras(CommonApplication.getContext(), "com.dallevex.nimo.im.ui.MessageSessionActivity", bundle);
                    if(atEnable){
                        Constant.giftEffectStatus = 1;
                    }
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        textNoTalk.setOnClickListener(this::onMuteClick);
        textNoLink.setOnClickListener(this::onConnectClick);
        textSetManager.setOnClickListener(this::onLinkClick);
        textCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Action 0 lifts a chat ban and any other value lifts a voice-room ban. Any exception while
     * getting the view model or building the dialog is printed, and no dialog is shown.
     */
    private void showConfirmDialog(String message, int action) {
        try {
            // The view model is stored on the card before the confirm dialog opens, so the
            // positive handler below can use it.
            dialog.userInfoViewModel = ViewModelProviders.of((FragmentActivity) BaseAppManager.getInstance().getResumedActivity()).get(UserInfoViewModel.class);
            new CommonTextDialog(BaseAppManager.getInstance().getResumedActivity())
                    .setMessage(message)
                    .setPositiveText(ResourceUtils.getString2(R.string.confirm))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            // The listener's own dialog parameter shadows the field, which is why
                            // the card is reached as UserCardTopLayout.this.dialog.
                            if (action == 0) {
                                UserCardTopLayout.this.dialog.userInfoViewModel.lifBanUser(UserCardTopLayout.this.dialog.anchorId, UserCardTopLayout.this.dialog.currentUdbId, UserCardTopLayout.this.dialog.liveRoomId);
                            } else {
                                UserCardTopLayout.this.dialog.userInfoViewModel.voiceRoomLiftBan(UserCardTopLayout.this.dialog.currentUdbId, UserCardTopLayout.this.dialog.liveRoomId);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only after the login check passes and a clicked user is known; a report click is
     * recorded in both branches.
     */
    private void onReportClick(View view) {
        if (LivingRoomUtil.ensureLoggedIn(dialog.requireContext(), "live_report", true, 4005)) {
            if (clickedUserInfo != null) {
                // Reporting the current anchor opens the web report page with reportedUid and
                // roomId; reporting anyone else opens the native report screen.
                if (clickedUserInfo.lUDBId == LivingRoomManager.getInstance().getCurrentAnchorId()) {
                    new JsUrlBuilder().startUrl(huya.com.libcommon.utils.Constant.NEW_REPORT)
                            .append("reportedUid", "" + clickedUserInfo.lUDBId)
                            .append("roomId", "" + dialog.liveRoomId)
                            .gotoWebActivity(dialog.requireContext(), "");
                } else {
                    Bundle bundle = new Bundle();
                    // The native screen gets reportType 1, userId and roomId only when the card's
                    // roomId differs from liveRoomId; otherwise it receives an empty bundle.
                    if (dialog.roomId != dialog.liveRoomId) {
                        bundle.putInt("reportType", 1);
                        bundle.putLong("userId", dialog.currentUdbId);
                        bundle.putLong("roomId" , dialog.roomId);
                    }
                    PageFly.startPageWithExtras(dialog.requireContext(), "com.dallevex.nimo.living_room.ui.LivingRoomTitleBottomReportActivity", bundle);
                }
                dialog.dataReport.reportReportClick();
            }
        }
    }

    private void onMoreClick(View view) {
        // The local dialog shadows the field; the menu is shown first and then the card itself is
        // dismissed, so the menu outlives the card.
        Dialog dialog = getMoreDialog();
        dialog.show();
        this.dialog.dataReport.reportMoreClick();
        this.dialog.dismissAllowingStateLoss();
    }

    /**
     * closeCard opens the profile when possible and dismisses the card; the profile click is
     * reported afterwards.
     */
    private void onAvatarClick(View view) {
        closeCard();
        dialog.dataReport.reportProfileClick();
    }

    private void onCancelClick(View view) {
        moreDialog.dismiss();
    }

    private void onOptionOneClick(View view) {
        dialog.onInviteClicked();
        moreDialog.dismiss();
    }

    private void onOptionTwoClick(View view) {
        dialog.onKickClicked();
        moreDialog.dismiss();
    }

    private void onOptionThreeClick(View view) {
        dialog.onVoiceForbidClicked();
        moreDialog.dismiss();
    }

    /**
     * Does nothing until the dialog has a clicked user; otherwise it draws the avatar and frame,
     * decides the more icon, and sets the report and badge icons.
     */
    public void bindUserInfo() {
        ClickedUserInfo userInfo;
        String avatarUrl;
        ClickedUserInfo clickedUserInfo = dialog.clickedUserInfo;
        if (clickedUserInfo != null) {
            this.clickedUserInfo = clickedUserInfo;
            userInfo = this.clickedUserInfo;
            // The frame URL starts from the user's own field and is replaced by tAvatarBox's URL
            // when a box exists; a box with iScene 1 gets an empty frame unless a gift effect is
            // playing.
            avatarUrl = userInfo.sDynamicAvatarBoxUrl;
            AvatarBox avatarBox = this.clickedUserInfo.tAvatarBox;
            if(null != avatarBox){
                avatarUrl = avatarBox.sDynamicAvatarBoxUrl;
                if (avatarBox.iScene == 1 && !Constant.giftEffectPlaying){
                    avatarUrl = "";
                }
            }
            avatar.setAvatarAndCrown(userInfo.sAvatarUrl, avatarUrl);

            String type = "";
            // The first matching case wins: with no forbid listener, or when the anchor is
            // clicked, the more icon is hidden; a logged-in anchor viewer gets mute and admin;
            // while live playing, a logged-in viewer gets mute only for a non-anchor, non-manager
            // user.
            if(dialog.forbidClickListener == null){
                setImgMoreVisible(false, false);
                type = "mOnForbidClick == null";
            }else if(clickedUserInfo.lUDBId == dialog.anchorId){
                setImgMoreVisible(false, false);
                type = "anchor been clicked";
            }else if(dialog.ensureLoggedIn(true) && UserMgr.getInstance().getUdbUserId() == dialog.anchorId){
                setImgMoreVisible(true, true);
                type = "isAnchor";
            }else if(LivingRoomManager.getInstance().isLivePlaying()) {
                if(clickedUserInfo.lUDBId != dialog.anchorId && !dialog.isRoomManager && UserMgr.getInstance().hasUserInfo()){
                    setImgMoreVisible(true, false);
                    type = "isManager";
                }else{
                    setImgMoreVisible(false, false);
                    type = "else";
                }
            }else{
                setImgMoreVisible(false, false);
                type = "else";
            }

            // Logged at error level with the chosen case name; the meIsManager label prints
            // isLivePlaying.
            LogUtil.error(getClass().getSimpleName(),
                    "type: " + type +
                    " roomAnchorId: " + dialog.anchorId +
                    " roomId: " + dialog.roomId +
                    " meIsManager: " + LivingRoomManager.getInstance().isLivePlaying() +
                    " beClickedName: " + clickedUserInfo.sNickName +
                    " beClickIsManager: " + dialog.isRoomManager);

            // Report shows only when the card has no extendView and the clicked user is not the
            // logged-in user.
            boolean showReport = dialog.extendView == null && clickedUserInfo.lUDBId != UserMgr.getInstance().getUdbUserId();
            reportIcon.setVisibility(showReport ? View.VISIBLE : View.GONE);

            //是否是官方
            if(clickedUserInfo.iIsOfficial == 1){
                officialIcon.setVisibility(View.VISIBLE);
            }else{
                // The authenticated icon is updated only for non-official users, so for an
                // official user it keeps its previous visibility.
                officialIcon.setVisibility(View.GONE);
                //是否已认证
                authenticatedIcon.setVisibility(clickedUserInfo.iAuthenticated == 1?View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * The two flags are stored whatever happens next, for the menu's fallback; the icon's
     * visibility is then set in layers, and each later layer overrides the earlier ones.
     */
    public void setImgMoreVisible(boolean showMuteView, boolean showAddAdminView) {
        muteVisible = showMuteView;
        adminVisible = showAddAdminView;
        moreIcon.setVisibility(showAddAdminView || showMuteView ? View.VISIBLE : View.GONE);

        int businessType = LivingRoomManager.getInstance().getRoomTypeIndex();
        boolean isGame = businessType == 1;
        LogUtil.info("UserCardTopLayout", "UserCardTopLayout : setImgMoreVisible showAddAdminView: " + showAddAdminView + ", showMuteView: " + showMuteView + ", isGame" + isGame);
        // In game rooms (type index 1), the parameters are ignored for the icon, which shows only
        // while live playing for a logged-in viewer on a non-anchor, non-manager user.
        if (isGame) {
            LogUtil.info("UserCardTopLayout", "UserCardTopLayout : setImgMoreVisible i am manager: " + LivingRoomManager.getInstance().isLivePlaying() + ", isAnchor: " + (clickedUserInfo == null ? "info is null" : clickedUserInfo.lUDBId) + ", user is manager: " + dialog.isRoomManager + ", isLogin: " + UserMgr.getInstance().hasUserInfo());
            if (clickedUserInfo != null && LivingRoomManager.getInstance().isLivePlaying() && clickedUserInfo.lUDBId != dialog.anchorId && !dialog.isRoomManager && UserMgr.getInstance().hasUserInfo()) {
                moreIcon.setVisibility(View.VISIBLE);
            } else {
                moreIcon.setVisibility(View.GONE);
            }
        }

        LogUtil.info("UserCardTopLayout", "UserCardTopLayout : setImgMoreVisible isStreamProcess: " + streamProcess + ", businessType: " + (callback == null ? "info is null" : callback.getCardStyle()));
        // In the streamer process, for a non-anchor user with a callback, the icon is hidden when
        // getCardStyle equals getCardLayoutRes and shown otherwise.
        if (streamProcess && clickedUserInfo != null && dialog != null && clickedUserInfo.lUDBId != dialog.anchorId) {
            if (callback != null) {
                if (callback.getCardStyle() == callback.getCardLayoutRes()) {
                    moreIcon.setVisibility(View.GONE);
                } else {
                    moreIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setCallback(@Nullable Callback2UserCard callback) {
        this.callback = callback;
    }

    /**
     * Stores what getMoreDialog needs to ask the helper for menu items; rsp is passed through to
     * buildMenuItems unchanged.
     */
    public void setCardInfo(UserCardHelper helper, UserCardHelper.UserCardType cardType, UserCardHelper.UserCardSubType cardSubType, GetUserInfoCardRsp rsp) {
        this.helper = helper;
        this.cardType = cardType;
        this.cardSubType = cardSubType;
        this.userCardRsp = rsp;
    }

    /**
     * Receives the helper's item keys; a non-empty list goes to updateMoreOptions in list mode,
     * while an empty or null list is only logged, so rows keep their earlier state. It returns
     * null to satisfy the Kotlin Unit-returning callback type.
     */
    private Unit onMoreDataLoaded(ArrayList<String> list) {
        if(list != null && !list.isEmpty()) {
            String strList = "";
            for (int i = 0; i < list.size(); i++) {
                // Joins the keys for the log with a trailing ", ", so ["at", "chat"] logs as "at,
                // chat, ".
                strList += list.get(i) + ", ";
            }
            LogUtil.info("UserCardTopLayout", "UserCardTopLayout : getMoreDialog data: " + strList);
            updateMoreOptions(false, list);
        }else {
            LogUtil.info("UserCardTopLayout", "UserCardTopLayout : getMoreDialog data empty userCardType: " + cardType + ", userCardSubType: " + cardSubType);
        }
        return null;
    }

    /**
     * The profile opens only while the card is still added; the dismissal and the homepage-click
     * report run either way.
     */
    public void closeCard() {
        if (dialog.isAdded()) {
            openPersonalPage();
        }
        dialog.dismissAllowingStateLoss();
        dialog.dataReport.reportHomepageClick();
    }

    private void openPersonalPage() {
        // The tracking event fires before the checks, even when no page ends up opening.
        DataTrackerManager.getInstance().track("app_usercard_home",null);
        if (clickedUserInfo != null && !CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            if (dialog != null) {
                // The anchor's profile opens on the "VideoPage" tab; any other user's profile
                // opens with room context and their Nimo id.
                if (clickedUserInfo.lUDBId == dialog.anchorId) {
                    PersonalUtil.Companion.launchWithTab(getContext(), clickedUserInfo.lUDBId, "VideoPage",
                            PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                } else {
                    PersonalUtil.Companion.launchWithRoom(getContext(), clickedUserInfo.lUDBId, clickedUserInfo.lNimoId, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                }
            } else {
                PersonalUtil.Companion.launchWithRoom(getContext(), clickedUserInfo.lUDBId, clickedUserInfo.lNimoId, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
            }
        }
    }

    /**
     * Before bindUserInfo both flags are false, so the more icon starts hidden here; this also
     * decides streamProcess and wires the header click handlers.
     */
    public void bindDialog(UserCardDialog dialog) {
        this.dialog = dialog;
        streamProcess = ProcessUtil.isStreamerProcess(getContext());
        moreIcon.setVisibility(adminVisible || muteVisible ? View.VISIBLE : View.GONE);
        reportIcon.setOnClickListener(this::onReportClick);
        moreIcon.setOnClickListener(this::onMoreClick);
        avatar.setOnClickListener(this::onAvatarClick);
    }

    public void setAtEnable(boolean atEnable) {
        this.atEnable = atEnable;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * The badge drawable is looked up by name, so level 3 loads ic_user_card_royal_3;
     * getIdentifier returns 0 when no drawable of that name exists.
     */
    public void setRoyalDecoration(int royalLevel) {
        royalIcon.setVisibility(View.VISIBLE);

        int resId = CommonApplication.getContext().getResources().getIdentifier("ic_user_card_royal_" + royalLevel, "drawable", CommonApplication.getContext().getPackageName());
        royalIcon.setImageResource(resId);

        // Levels 1 to 5 each give the avatar their own color pair with the dp3 and dp1 dimensions;
        // any other level shows the badge but leaves the avatar border unchanged.
        switch (royalLevel) {
            case 1:
                avatar.setBorderAndGap(huya.com.libcommon.R.color.color_f4995f, huya.com.libcommon.R.color.color_a64e3d, huya.com.libcommon.R.dimen.dp3, huya.com.libcommon.R.dimen.dp1);
                break;
            case 2:
                avatar.setBorderAndGap(huya.com.libcommon.R.color.color_dbeef8, huya.com.libcommon.R.color.color_437cb6, huya.com.libcommon.R.dimen.dp3, huya.com.libcommon.R.dimen.dp1);
                break;
            case 3:
                avatar.setBorderAndGap(huya.com.libcommon.R.color.color_fc4626, huya.com.libcommon.R.color.color_9b0d10, huya.com.libcommon.R.dimen.dp3, huya.com.libcommon.R.dimen.dp1);
                break;
            case 4:
                avatar.setBorderAndGap(huya.com.libcommon.R.color.color_f9d952, huya.com.libcommon.R.color.color_dd5311, huya.com.libcommon.R.dimen.dp3, huya.com.libcommon.R.dimen.dp1);
                break;
            case 5:
                avatar.setBorderAndGap(huya.com.libcommon.R.color.color_ffd978, huya.com.libcommon.R.color.color_c35a1d, huya.com.libcommon.R.dimen.dp3, huya.com.libcommon.R.dimen.dp1);
                break;
        }
    }
}
