/*
 * Shows a centred profile card for one user or streamer inside a living room and lets the viewer
 * follow, unfollow, chat, report, open the profile page or switch rooms from it. onCreate reads
 * the arguments and turns the source tag into flags, a dialog style and a tracking label.
 * onActivityCreated asks the presenter for the detail, badge and royal level, and the presenter
 * answers through the show* callbacks, which fill the views. The relationship field is shared by
 * those callbacks, the event-bus subscribers and onClick, and decides whether a tap follows or
 * asks to unfollow. Logins started from the card return through onActivityResult.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.presenter.impl.NimoAnchorDetailPresenterImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.livingroom.widget.DialogAnchorLevelView;
import com.dallevex.nimo.livingroom.widget.DialogAnchorUnionView;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.react.events.JsEvent;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.activity.MessageSessionActivity;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is its own click listener and its own presenter view, so every tap and every server
 * answer for the card arrives at one of its methods.
 */
public class LivingAnchorInfoDetailDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener, INimoLivingShowAnchorDetailCardView {

    public static final String TAG = "LivingAnchorInfoDetailDialogFragment";

    /**
     * newInstance writes these keys and onCreate reads them back, so both sides must use the same
     * strings.
     */
    private static final String KEY_ANCHOR_ID  = "anchorId";
    private static final String KEY_ROOM_ID    = "roomId";
    private static final String KEY_FROM       = "from";
    private static final String KEY_HIDE_INVITED_UNION = "keyHideInvitedUnion";
    /**
     * Set at most once, by initFromType; fromShowPk also picks the jump text and target, and
     * fromShowPk or fromLivingShowAnchor allows the report icon.
     */
    private boolean                             fromShowPk          = false;
    private boolean                             fromMyFan           = false;
    private boolean                             fromGameRank        = false;
    private boolean                             fromLivingShowAnchor = false;
    /**
     * Stays 0 until showRoyalLevel stores the level, capped at 5; setUnfollowStyle reads it to
     * choose between a gradient and a solid fill.
     */
    private int                                 royalLevel          = 0;
    /**
     * Tracking label for the source tag; it stays null for tags that initFromType does not list
     * and is sent as "from" by trackEnterEvent.
     */
    private String                              fromType;
    /**
     * Recomputed from isAnchor on each tracking call as "streamer" or "user".
     */
    private String                              eventType2;
    private View                                rootView;
    private FrameLayout                         contentPanel;
    private View                                emptyView;
    private LinearLayout                        bottomLayout;
    private View                                followActionView;
    private View                                jumpDividerView;
    private ImageView                           followBothImage;
    private TextView                            chatText;
    private TextView                            jumpText;
    private TextView                            actionText;
    private ImageView                           countryImage;
    private ImageView                           avatarCertificationImage;
    private View                                horizontalLine;
    private AvatarView avatarView;
    private TextView nameText;
    private ImageView genderImage;
    private TextView followerText;
    private TextView   followCountText;
    private TextView   nickIdText;
    private ImageView  reportImage;
    private DialogAnchorLevelView levelView;
    private FansBadgeView         fansBadgeView;
    private DialogAnchorUnionView anchorUnionView;

    private View       royalEntranceView;
    private ImageView  royalBgImage;
    private ImageView  royalDecorationImage;


    /**
     * Zero until showAnchorDetail copies the user id into it for an anchor; follow, jumpToRoom,
     * the report dialog and the fan-count check all use it.
     */
    private long  roomId;
    private long  anchorId;
    /**
     * Compared with 1 throughout the class to mean a streamer; until the detail arrives it is 0,
     * so early taps are handled as if the user were not an anchor.
     */
    private int     isAnchor;
    private String  countryCode;
    private String  from;
    /**
     * Follower count and follow state from the first detail answer; after that, events and click
     * results keep them up to date on this side.
     */
    private int     followCount;
    private int     relationship;
    /**
     * First entry of the user list, or null before the detail arrives, which makes openChat and
     * openProfile do nothing.
     */
    private UserPageUserInfoRsp.DataBean.UserViewListBean    userViewBean;
    private RelationOptionResponse.Data        followOption;
    private NimoLivingShowAnchorReportDialogFragment reportDialog;
    /**
     * Read from the arguments; it is false when the two-argument factory was used.
     */
    private boolean hideInvitedUnion;

    /**
     * Arguments go into a bundle so they survive when the fragment is rebuilt; from must be
     * non-null because initFromType calls equals on it.
     */
    public static LivingAnchorInfoDetailDialogFragment newInstance(long anchorId, String from) {
        LivingAnchorInfoDetailDialogFragment fragment = new LivingAnchorInfoDetailDialogFragment();
        Bundle localBundle = new Bundle();
        localBundle.putLong(KEY_ANCHOR_ID, anchorId);
        localBundle.putString(KEY_FROM, from);
        fragment.setArguments(localBundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, plus the flag that onCreate reads into hideInvitedUnion.
     */
    public static LivingAnchorInfoDetailDialogFragment newInstance(long anchorId, String from, boolean hideInvitedUnion) {
        LivingAnchorInfoDetailDialogFragment fragment = new LivingAnchorInfoDetailDialogFragment();
        Bundle localBundle = new Bundle();
        localBundle.putLong(KEY_ANCHOR_ID, anchorId);
        localBundle.putString(KEY_FROM, from);
        localBundle.putBoolean(KEY_HIDE_INVITED_UNION, hideInvitedUnion);
        fragment.setArguments(localBundle);
        return fragment;
    }

    /**
     * The presenter is built through an overridable factory; every cast of mPresenter in this
     * class expects NimoAnchorDetailPresenterImpl, and the factory's return type keeps overrides
     * to that type.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return createDetailPresenter();
    }

    protected NimoAnchorDetailPresenterImpl createDetailPresenter() {
        return new NimoAnchorDetailPresenterImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default style is applied first; initFromType swaps in DialogStyle for every source
        // except from_show_pk and from_living_show_anchor, which keep this one.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.livingShowDetailDialog);
        Bundle localBundle = getArguments();
        // A fragment made without newInstance has no arguments and fails here instead of later
        // with missing ids.
        if (localBundle == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        anchorId = localBundle.getLong(KEY_ANCHOR_ID);
        from = localBundle.getString(KEY_FROM);
        this.hideInvitedUnion = localBundle.getBoolean(KEY_HIDE_INVITED_UNION, false);

        initFromType(from);
    }

    /**
     * Maps the source tag to flags, a style and a tracking label. For example, "from_my_fan" sets
     * fromMyFan, applies DialogStyle and gives fromType "myfans", while an unlisted tag only
     * applies DialogStyle. It must run in onCreate, before the dialog is built, so that setStyle
     * takes effect.
     */
    private void initFromType(String from) {
        if (from.equals("from_show_pk")) {
            fromShowPk = true;
            fromType = "pk";
        } else if (from.equals("from_my_fan")) {
            fromMyFan = true;
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
            fromType = "myfans";
        } else if (from.equals("from_game_rank")) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
            fromGameRank = true;
            fromType = "list";
        } else if (from.equals("from_living_show_anchor")) {
            fromLivingShowAnchor = true;
            fromType = "showstreamer";
        } else if (from.equals("from_game_barrage")) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
            fromType = "livechat";
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        }
    }

    /**
     * Called once per detail answer, so the card-show event carries the anchor flag that the
     * server returned.
     */
    private void trackEnterEvent(int isAnchor) {
        if (isAnchor == 1) {
            eventType2 = "streamer";
        } else {
            eventType2 = "user";
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("from", fromType);
        map.put("type", eventType2);
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_USER_CARD_SHOW, map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the login started in follow() and code 55 from the chat login in
        // onClick; after a successful login the action the user asked for runs again.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            LogManager.d(TAG, "onActivityResult-->REQUEST_CODE_FOLLOW");
            follow();
        } else if ((requestCode == 55) && (resultCode == Activity.RESULT_OK)) {
            openChat();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment builds the dialog before inflating, so setupWindow can use getDialog();
        // views are looked up before listeners are bound to them.
        rootView = inflater.inflate(R.layout.live_show_anchorinfo_detail, container, false);
        setupWindow();
        findViews();
        bindClickListeners();
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing while allowing state loss lets the card open even after the host has saved
        // its state, where a plain commit would throw.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    private void bindClickListeners() {
        royalEntranceView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        reportImage.setOnClickListener(this);
        followActionView.setOnClickListener(this);
        chatText.setOnClickListener(this);
        jumpText.setOnClickListener(this);
    }

    /**
     * Sizes the window to five sixths of the shorter screen side, e.g. 1080x1920 gives min 1080
     * and a width of 900 px; the transparent background and zero padding let the layout's own
     * shape fill that width.
     */
    private void setupWindow() {
        WindowManager wm = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int min = Math.min(outSize.x, outSize.y);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = min * 5 / 6;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void findViews() {
        contentPanel = (FrameLayout) rootView.findViewById(R.id.rl_content_panel);
        emptyView = (View) rootView.findViewById(R.id.rl_content_empty_view);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.llt_bottom);
        followActionView = rootView.findViewById(R.id.rlt_follow_action);
        followBothImage = (ImageView) rootView.findViewById(R.id.imv_follow_both);
        actionText = (TextView) rootView.findViewById(R.id.bt_action);
        chatText = (TextView) rootView.findViewById(R.id.tv_chat);
        jumpText = (TextView) rootView.findViewById(R.id.tv_jump);
        jumpDividerView = rootView.findViewById(R.id.tv_jump_divider);
        countryImage = (ImageView) rootView.findViewById(R.id.imv_country);
        avatarCertificationImage = (ImageView) rootView.findViewById(R.id.iv_avatar_certifation);
        horizontalLine = rootView.findViewById(R.id.horizontal_line);
        avatarView = (AvatarView) rootView.findViewById(R.id.iv_avatar);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        genderImage = (ImageView) rootView.findViewById(R.id.iv_gender);
        followerText = (TextView) rootView.findViewById(R.id.tv_follower);
        followCountText = (TextView) rootView.findViewById(R.id.tv_follow_count);
        nickIdText = (TextView) rootView.findViewById(R.id.tv_nick_id);
        reportImage = (ImageView) rootView.findViewById(R.id.imv_report);
        levelView = (DialogAnchorLevelView) rootView.findViewById(R.id.flt_level_data);
        fansBadgeView = (FansBadgeView) rootView.findViewById(R.id.llt_fbv);
        anchorUnionView = (DialogAnchorUnionView) rootView.findViewById(R.id.flt_anchor_union);

        // Hands the hosting activity to the level view before any data arrives; the royal entrance
        // stays hidden until showRoyalLevel finds a level above zero.
        levelView.setLevelViewModel(getActivity());
        royalEntranceView = rootView.findViewById(R.id.ll_royal_entrance);
        royalBgImage = (ImageView) rootView.findViewById(R.id.bg_royal);
        royalDecorationImage = (ImageView) rootView.findViewById(R.id.imv_royal_decoration);
        royalEntranceView.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally saves no state and does not call super.
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The three requests run side by side; because showRoyalLevel reapplies the follow style,
        // the button gets the royal gradient whether the level or the detail answer comes last.
        super.onActivityCreated(savedInstanceState);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadAnchorDetail(anchorId);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadBadgeInfo(anchorId);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadRoyalLevel(anchorId);
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by comparing the view with the stored fields.
        if(v == royalEntranceView)  {
            NobleVipJumpUtil.jumpToNobleVip(this, -1, "card_royal");
        } else if (v == emptyView) {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } else if (v == followActionView) {
            // Relationship 0 follows at once, while 1 or 2 asks to unfollow (or to log in first);
            // other values do nothing.
            if (isAdded() && relationship == 0) {
                follow();
            } else if (isAdded() && (relationship == 1 || relationship == 2)) {
                onFollowClick();
            }
        } else if (v == rootView) {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } else if (v == reportImage) {
            if (isAdded()) {
                requestReport();
            }
        } else if (v == jumpText) {
            // For an anchor, a PK card switches to that streamer's room and any other card opens
            // the profile page; for a non-anchor nothing opens, yet the card is dismissed in every
            // case.
            if (isAdded() && !fromShowPk && ((isAnchor == 1))) {
                openProfile();
            } else if (isAdded() && fromShowPk && isAnchor == 1) {
                jumpToRoom();
            }
            dismissAllowingStateLoss();
        } else if (v == chatText) {
            if(isAdded()){
                trackCardClick();
                // Request code 55 ties this login to the openChat retry in onActivityResult.
                if (UserMgr.getInstance().isLoggedIn()) {
                    openChat();
                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putLong("room_type_list", 2L);
                    LoginActivity.startFromFragment(this, 55, bundle);
                }
            }
        }
    }

    private void trackCardClick() {
        if (isAnchor == 1) {
            eventType2 = "streamer";
        } else {
            eventType2 = "user";
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", eventType2);
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_USER_CARD_CHAT_CLICK, map);
    }

    /**
     * Does nothing until the detail has loaded, so a tap before then, or a login that returns
     * before then, opens no chat.
     */
    private void openChat() {
        FragmentActivity activity = getActivity();
        if (userViewBean != null && CommonViewUtil.isValidActivity(activity)) {
            MessageSessionActivity.start(activity, userViewBean.getUdbUserId(), 0L, "usercard");
            dismissAllowingStateLoss();
        }
    }

    /**
     * The URL uses only the user id, but the page opens only when lcid and country code are also
     * present.
     */
    private void openProfile() {
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_USER_CARD_HOME_CLICK, null);
        if (userViewBean != null && userViewBean.getLcid() != null && userViewBean.getCountryCode() != null && CommonViewUtil.isValidActivity(getActivity())) {
            WebBrowserActivity.start(getContext(), Constant.USER_PAGER_ANCHOR_URL + userViewBean.getUserId(), "");
        }
    }

    /**
     * Starts a living room for this streamer with roomId, which showAnchorDetail set from the user
     * id, and tags the start as "pk_to_other"; the switch is prepared before the new room activity
     * starts.
     */
    private void jumpToRoom() {
        trackPkEnter();
        LivingRoomUtil.prepareSwitchRoom();
        Intent mIntent = new Intent(NiMoApplication.getContext(), LivingRoomActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putLong("roomId", roomId);
        mBundle.putLong("anchorId", anchorId);
        mBundle.putString("from", "pk_to_other");
        mIntent.putExtras(mBundle);
        LivingFloatingVideoUtil.startLivingRoom(NiMoApplication.getContext(),mIntent);
    }

    /**
     * Link state 1 is reported as "connect", 2 as "pk", and anything else as "normal";
     * trackFollowClick and trackFollowSuccess use the same mapping and should be changed along
     * with this one.
     */
    private void trackPkEnter() {
        DataTrackerManager.getInstance().onEvent("pk_enter_otherstreamer", null);
        Map<String, String> map = new HashMap<String, String>();
        if (LivingShowLinkManager.getInstance().getLinkState() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkState() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }
        DataTrackerManager.getInstance().onEvent("pk_enter_otherstreamer_click", map);
    }

    /**
     * 请求数据
     */
    private void requestReport() {
        // Asks for the reasons in the app language; the answer comes back through
        // showDetailReportReasons or showReportReasonsFailed.
        ReportReasonRequest reportReasonRequest = new ReportReasonRequest();
        reportReasonRequest.setLang(LanguageUtil.getAppLanguageId());
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadReportReasons(reportReasonRequest);
    }

    /**
     * 弹举报view
     * @param reportReasons
     */
    private void showReportDialog(List<ReportReasonBean> reportReasons) {
        // Finds an earlier report dialog by its class-name tag, so repeated taps reuse one
        // instance instead of stacking copies. Reasons are passed only when the list is non-empty,
        // so after a failed load (null) the dialog opens without reasons from here. This card
        // closes either way.
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        reportDialog = (NimoLivingShowAnchorReportDialogFragment) getFragmentManager().findFragmentByTag(NimoLivingShowAnchorReportDialogFragment.class.getName());
        if (reportDialog == null) {
            reportDialog = NimoLivingShowAnchorReportDialogFragment.newInstance(roomId, anchorId);
        }

        if (!reportDialog.isAdded()) {
            if (reportReasons != null && reportReasons.size() > 0) {
                reportDialog.setReasons(reportReasons);
            }
            reportDialog.show(getFragmentManager(), NimoLivingShowAnchorReportDialogFragment.class.getName());
        }
        dismissAllowingStateLoss();
    }

    /**
     * A logged-in user gets a confirmation before unfollowing; otherwise login is started with
     * request code 2.
     */
    private void onFollowClick() {
        if (UserMgr.getInstance().isLoggedIn()) {
            showUnfollowDialog();
        } else {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "show_follow_anchor");
            bundle.putLong("room_type_list", 2L);
            LoginActivity.startFromFragment(this, 2, bundle);
        }

    }

    /**
     * The unfollow request is sent only from the positive button, with source "starshow" or "game"
     * chosen by isStarShowSource; "follow_cancel" is tracked as soon as the dialog opens, before
     * the user chooses.
     */
    private void showUnfollowDialog() {
        CommonTextDialog commonDialog = new CommonTextDialog(getActivity());
        commonDialog.setNegativeText(ResourceUtils.getString(R.string.never_mind));
        commonDialog.setPositiveText(ResourceUtils.getString(R.string.unfollow));
        commonDialog.setContent(ResourceUtils.getString(R.string.unfollow_dialog));
        commonDialog.setClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                dialog.dismissDialog();
                if (isStarShowSource(from)) {
                    DataTrackerManager.getInstance().onEvent("starshow_follow_cancel", null);//starshow取消关注
                }
                ((NimoAnchorDetailPresenterImpl) mPresenter).unfollowAnchor(anchorId, UserMgr.getInstance().getUserInfo().udbUserId, isStarShowSource(from) ? "starshow" : "game");
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismissDialog();
            }
        }).show();
        DataTrackerManager.getInstance().onEvent("follow_cancel", null);
    }

    /**
     * Four tags count as star-show sources; from_show_audience and from_show_barrage are not
     * listed in initFromType, so they get DialogStyle and a null fromType yet still count here.
     */
    public boolean isStarShowSource(String from){
        return from.equals("from_show_pk")
                || from.equals("from_living_show_anchor")
                || from.equals("from_show_audience")
                || from.equals("from_show_barrage");
    }


    /**
     * The click is tracked before the login check, so taps while logged out are recorded as
     * "no_login". The follow request always sends "starshow" as its source. A logged-out tap
     * starts login with code 1, and onActivityResult calls this method again on success.
     */
    private void follow() {
        trackFollowClick();
        if (UserMgr.getInstance().isLoggedIn()) {
            handleNotification();
            ((NimoAnchorDetailPresenterImpl) mPresenter).followAnchor(anchorId, UserMgr.getInstance().getUserInfo().udbUserId, roomId, "starshow");
        } else {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "show_follow_anchor");
            bundle.putLong("room_type_list", 2L);
            LoginActivity.startFromFragment(this, 1, bundle);
        }
    }


    /**
     * Asks the user to turn notifications on if they are off; otherwise reports that they are
     * already on.
     */
    private void handleNotification() {
        if (!NotificationsUtils.isNotificationEnabled((Context) getActivity())) {
            NotificationsUtils.promptEnableNotification(getActivity());
        } else {
            NotificationsUtils.onNotificationEnabled(getActivity());
        }
    }


    private void trackFollowClick() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("from", "personalcard");
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLoggedIn()?"logined":"no_login");

        if (LivingShowLinkManager.getInstance().getLinkState() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkState() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }

        // The same payload goes to one of two event names, depending on the source tag.
        if (isStarShowSource(from)) {
            DataTrackerManager.getInstance().onEvent("starshow_follow_click", map);//starshow关注按钮点击
        } else {
            DataTrackerManager.getInstance().onEvent("not_starshow_follow_click", map);//非starshow关注按钮点击
        }
    }

    /**
     * True only for cards opened from the show-anchor or PK sources; it is one of the conditions
     * for showing the report icon.
     */
    public boolean isFromLiveOrPk(){
        return fromLivingShowAnchor || fromShowPk;
    }

    /**
     * Needs both the follow options and the user page; without either, the card keeps its blank
     * layout. It stores the state fields, tracks the card view, and then sets the report icon, the
     * bottom bar and the profile views. Example: a logged-in viewer opens another user's streamer
     * card from "from_living_show_anchor"; the report icon shows and updateFollowButton styles the
     * button from relationship.
     */
    @Override
    public void showAnchorDetail(LivingShowAnchorDetailInfoBean anchorDetailInfoBean) {
        LogManager.d(TAG, "onGetUserInfoSuccess");
        if (anchorDetailInfoBean.getFollowOptionBean() != null && anchorDetailInfoBean.getUserPageUserInfoBean() != null) {
            userViewBean = anchorDetailInfoBean.getUserPageUserInfoBean().getUserViewList().get(0);

            followOption = anchorDetailInfoBean.getFollowOptionBean();
            if (followOption == null || userViewBean == null) {
                return;
            }
            followCount = followOption.followCount;
            relationship = followOption.relationship;  //接口查询的关注关系 在WS推送之前 当前的关注关系为绑定页面的时候接口返回的结果，后续随着关注等其他关系的改变，这个关系的在前台本地维护
            isAnchor = userViewBean.getIsAnchor();
            countryCode = userViewBean.getCountryCode();
            trackEnterEvent(isAnchor);
            // The union row is requested only for a non-zero anchor id.
            if (anchorId != 0) {
                anchorUnionView.setUnionViewModel(getActivity());
                anchorUnionView.requestUnion(anchorId);
            }
            if (isAnchor == 1) {
                roomId = userViewBean.getUserId();
            }
            // The report icon appears only when the card belongs to someone other than the current
            // user, that user is an anchor, and the source is live or PK; every other case hides
            // it.
            if (UserMgr.getInstance().getUdbUserId() != userViewBean.getUdbUserId() && (isAnchor == 1) && isFromLiveOrPk()) {
                reportImage.setVisibility(View.VISIBLE);
            } else if (UserMgr.getInstance().getUdbUserId() == userViewBean.getUdbUserId() && (isAnchor == 1) && isFromLiveOrPk()) {
                reportImage.setVisibility(View.GONE);
            } else {
                reportImage.setVisibility(View.GONE);
            }

            // A logged-in user viewing their own card loses the bottom bar if they are not an
            // anchor, or gets only the jump button if they are; every other viewer gets follow
            // styling.
            if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUdbUserId() == userViewBean.getUdbUserId() && isAnchor != 1) {
                hideFollowActions();
            } else if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUdbUserId() == userViewBean.getUdbUserId() && isAnchor == 1) {
                showStreamerActions();
            } else {
                updateFollowButton(relationship, followActionView, isAnchor);
            }

            if (!TextUtils.isEmpty(userViewBean.getAvatarUrl())) {
                avatarView.loadAvatar(userViewBean.getAvatarUrl(),userViewBean.getAvatarBoxUrl());
            }
            nameText.setText(userViewBean.getNickName());
            // Shows the numeric user id in brackets, e.g. "(12345)".
            nickIdText.setText(String.format("(%s)", String.valueOf(userViewBean.getUserId())));
            genderImage.setVisibility(View.VISIBLE);
            // Only sex 1 gets the male icon; any other value, including 0, gets the female icon.
            if (userViewBean.getSex() == 1) {
                genderImage.setImageResource(R.drawable.ic_male);
            } else {
                genderImage.setImageResource(R.drawable.ic_female);
            }
            if (userViewBean.getAuthenticatedAnchor() == 1) {
                avatarCertificationImage.setVisibility(View.VISIBLE);
            } else {
                avatarCertificationImage.setVisibility(View.GONE);
            }
            // A flag resource id that is not positive hides the flag view instead of leaving an
            // empty image.
            int resId = AreaCodeUtil.getCountryFlagRes(countryCode);
            if (resId > 0) {
                countryImage.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), resId));
            } else {
                countryImage.setVisibility(View.GONE);
            }
            followerText.setText(R.string.living_lottery_follower);
            // The first count comes from the detail; the relation event and fan-change notices
            // replace it later.
            followCountText.setText("" + NumberConvertUtil.formatCount(followCount));
        }
    }


    /**
     * Own streamer card: only the jump button remains, without follow, chat or divider.
     */
    private void showStreamerActions() {
        bottomLayout.setVisibility(View.VISIBLE);
        horizontalLine.setVisibility(View.VISIBLE);
        followActionView.setVisibility(View.GONE);
        chatText.setVisibility(View.GONE);
        jumpText.setVisibility(View.VISIBLE);
        jumpDividerView.setVisibility(View.GONE);
        setEnterText(jumpText);
    }

    /**
     * Anchors get the jump button with text chosen by source, while non-anchors lose it and its
     * divider. In both branches a logged-out viewer always sees the follow style, whatever
     * relationship holds, and a relationship other than 0, 1 or 2 leaves the style unchanged.
     */
    private void updateFollowButton(int relationship, View view, int isAnchor) {
        bottomLayout.setVisibility(View.VISIBLE);
        horizontalLine.setVisibility(View.VISIBLE);
        if (bottomLayout != null && jumpText != null && isAnchor == 1) {
            jumpText.setVisibility(View.VISIBLE);
            setEnterText(jumpText);
            if (UserMgr.getInstance().isLoggedIn()) {
                if (relationship == 0) {
                    setUnfollowStyle(view);
                } else if (relationship == 1) {
                    setFollowedStyle(view);
                } else if (relationship == 2) {
                    setDisabledStyle(view);
                }
            } else {
                setUnfollowStyle(view);
            }
        } else if (bottomLayout != null && jumpText != null && isAnchor != 1) {
            jumpText.setVisibility(View.GONE);
            jumpDividerView.setVisibility(View.GONE);
            if (UserMgr.getInstance().isLoggedIn()) {
                if (relationship == 0) {
                    setUnfollowStyle(view);
                } else if (relationship == 1) {
                    setFollowedStyle(view);
                } else if (relationship == 2) {
                    setDisabledStyle(view);
                }
            } else {
                setUnfollowStyle(view);
            }
        }
    }
    /**
     * PK cards label the button as entering the live room, and other cards as going to the home
     * page.
     */
    private void setEnterText(TextView textView) {
        if (textView != null && fromShowPk) {
            textView.setText(R.string.starshow_streamerlive_infopopup_button);
        } else if (textView != null && !fromShowPk) {
            textView.setText(R.string.app_usercard_home);
        }
    }

    /**
     * The radii array holds four x,y pairs for top-left, top-right, bottom-right and bottom-left.
     * LTR rounds bottom-left and RTL rounds bottom-right, so only the button's outer bottom corner
     * is curved; 6 dp at density 3 gives 18 px.
     */
    private void setFollowedStyle(final View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // 形状
        drawable.setColor(Color.parseColor("#ffc6c6c6"));
        int round = DensityUtil.dip2px(NiMoApplication.getContext(),6F);
        if (CommonUtil.isLayoutRTL()) {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, round, round, 0, 0});
        } else {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, round, round});
        }
        view.setBackground(drawable);
        actionText.setText(ResourceUtils.getString(R.string.has_follow));
        followBothImage.setVisibility(View.GONE);
    }

    /**
     * Uses the same corner rule as setFollowedStyle. A royal level from 1 to 4 picks its own
     * two-colour gradient; level 5 and any other positive value use the default pair, and 0 gives
     * a solid fill.
     */
    private void setUnfollowStyle(final View view) {
        if (view == null) {
            return;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // 形状
        int round = DensityUtil.dip2px(NiMoApplication.getContext(),6F);
        if (CommonUtil.isLayoutRTL()) {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, round, round, 0, 0});
        } else {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, round, round});
        }
        if (royalLevel > 0) {
            int[] colors = new int[2];
            switch (royalLevel) {
                case 1:
                    colors[0] = Color.parseColor("#ffdbb088");
                    colors[1] = Color.parseColor("#ffe6ceb8");
                    break;
                case 2:
                    colors[0] = Color.parseColor("#ff4eabff");
                    colors[1] = Color.parseColor("#ff4ed1f7");
                    break;
                case 3:
                    colors[0] = Color.parseColor("#ffdd3131");
                    colors[1] = Color.parseColor("#fff06e56");
                    break;
                case 4:
                    colors[0] = Color.parseColor("#ff8648f9");
                    colors[1] = Color.parseColor("#ffa04cef");
                    break;
                case 5:
                default:
                    colors[0] = Color.parseColor("#ffffa24b");
                    colors[1] = Color.parseColor("#ffffc26d");
                    break;
            }
            // 设置渐变方向
            drawable.setOrientation(CommonUtil.isLayoutRTL() ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.RIGHT_LEFT);
            drawable.setColors(colors);
        } else {
            drawable.setColor(Color.parseColor("#ff6f00ed"));
        }
        view.setBackground(drawable);
        followBothImage.setVisibility(View.VISIBLE);
        followBothImage.setImageResource(R.drawable.imv_unfollow);
        actionText.setText(ResourceUtils.getString(R.string.follow));
    }

    /**
     * Relationship 2 gets a grey fill, no text and the follow-both image instead of a label.
     */
    private void setDisabledStyle(final View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // 形状
        int round = DensityUtil.dip2px(NiMoApplication.getContext(),6F);
        if (CommonUtil.isLayoutRTL()) {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, round, round, 0, 0});
        } else {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, round, round});
        }
        drawable.setColor(Color.parseColor("#ffc6c6c6"));
        view.setBackground(drawable);
        actionText.setText("");
        followBothImage.setVisibility(View.VISIBLE);
        followBothImage.setImageResource(R.drawable.imv_follow_both);
    }

    /**
     * Hides the divider and the whole bottom bar together; it returns early if the views are not
     * yet found.
     */
    private void hideFollowActions() {
        if (bottomLayout == null || horizontalLine == null) {
            return;
        }
        horizontalLine.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * An unfollow always resets to 0. A follow applies relationship 1 or 2, and any other
     * relationship value leaves both the state and the button unchanged.
     */
    private void updateFollowStatus(LivingFollowStatusEvent event) {
        trackFollowResult(event.followed);
        if (!event.followed) {
            setUnfollowStyle(followActionView);
            relationship = 0;
        } else if (event.relationship == 1) {
            relationship = 1;
            setFollowedStyle(followActionView);
        } else if (event.relationship == 2) {
            relationship = 2;
            setDisabledStyle(followActionView);
        }
    }

    private void trackFollowResult(boolean followed) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("result", followed ? "follow" : "unfollow");
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_USER_CARD_FOLLOW_RESULT, map);
    }

    /**
     * Only tracks the success and broadcasts the new relationship to JS listeners; the button
     * itself changes when a LivingFollowStatusEvent arrives.
     */
    @Override
    public void showFollowResult(FollowResult result) {
        trackFollowSuccess();
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", String.valueOf(result.getAnchorId()));
        map.put("relationship", String.valueOf(result.getRelationShip()));
        JsEvent event = new JsEvent("follow_relationship_change", map);
        EventBusManager.post(event);
    }

    @Override
    public void showFollowError(int code) {
        // Only this error code is handled: it posts true on the "show_follow_repeat" channel and
        // closes the card, and all other codes are ignored.
        if(code == 16004){
            NiMoMessageBus.getInstance().with("show_follow_repeat", Boolean.class).post(true);
            dismiss();
        }
    }

    private void trackFollowSuccess() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("from","personalcard");
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLoggedIn()?"logined":"no_login");

        if (LivingShowLinkManager.getInstance().getLinkState() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkState() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }

        DataTrackerManager.getInstance().onEvent("starshow_follow_success", map);//starshow关注成功
    }

    /**
     * Applies the event to the button and then reloads the relation status, whose answer comes
     * back through onRelationStatusAndCountChanged with a fresh count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        updateFollowStatus(event);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadRelationStatus(anchorId);
    }

    /**
     * Updates the state that onClick reads and the follower count, but not the button's style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationStatusAndCountChanged(RelationStatusAndCountEvent event) {
        relationship = event.status;
        followCountText.setText("" + NumberConvertUtil.formatCount(event.count));
    }

    /**
     * Type 4 carries a WS_RoomViewerChange payload, as the cast shows. The count changes only when
     * fans changed, this card belongs to an anchor, and the room matches roomId; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        if (!isAdded() || notice == null) return;
        int iMsgType = notice.getType();
        switch (iMsgType) {
            case 4:
                WS_RoomViewerChange viewerChange = (WS_RoomViewerChange) notice.getData();
                if (viewerChange.bIfFansChange && isAnchor == 1) {//主播的粉丝量变化
                    if(roomId == viewerChange.lRoomId){
                        followCountText.setText("" + NumberConvertUtil.formatCount(viewerChange.getIFans()));
                    }
                }
                break;
        }
    }

    /**
     * Relationship 0 is reported as "unfollow" and any other value as "follow".
     */
    private void trackUnfollowResult(int relationShip) {
        String result = relationShip == 0?"unfollow":"follow";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("result", result);
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_USER_CARD_RELATION_RESULT, map);
    }

    /**
     * Broadcasts the new relationship the same way as showFollowResult, but without tracking.
     */
    @Override
    public void showUnfollowResult(FollowResult result) {
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", String.valueOf(result.getAnchorId()));
        map.put("relationship", String.valueOf(result.getRelationShip()));
        JsEvent event = new JsEvent("follow_relationship_change", map);
        EventBusManager.post(event);
    }

    @Override
    public void showUnfollowFailed() {
        ToastUtil.showShort(R.string.unfollow_failed);
    }

    /**
     * The loading indicator covers only the content panel, not the whole window.
     */
    @Override
    protected View getLoadingTargetView() {
        return contentPanel;
    }

    /**
     * A null or empty list opens nothing; only a failed load opens the dialog without reasons.
     */
    @Override
    public void showDetailReportReasons(List<ReportReasonBean> dataDataBody) {
        if (dataDataBody != null && dataDataBody.size() > 0) {
            showReportDialog(dataDataBody);
        }
    }

    @Override
    public void showReportReasonsFailed() {
        showReportDialog(null);
    }

    /**
     * The badge shows only for code 200 with a positive fan level and a non-empty name; otherwise
     * the view keeps its layout default.
     */
    @Override
    public void showUserBadges(UserBadgeInfoRsp userBadgeInfoRsp) {
        if (userBadgeInfoRsp != null && userBadgeInfoRsp.code == 200) {
            if (userBadgeInfoRsp.data != null && userBadgeInfoRsp.data.fanLevel > 0 && !CommonUtil.isEmpty(userBadgeInfoRsp.data.badgeName)) {
                fansBadgeView.bindBadge(userBadgeInfoRsp.data.fanLevel, userBadgeInfoRsp.data.badgeName, 1);
                fansBadgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showRoyalLevel(UserRoyalLevelRsp userRoyalLevelInfo) {
        // The level is capped at 5, e.g. a server level of 7 becomes 5 and uses the "NobleVIP_5"
        // cache key and the level-5 gradient. A cached bitmap that has not been recycled is used
        // directly, and otherwise the decoration is loaded from the URL for that level with a
        // circle crop. The background is looked up by the resource name "ic_card_royal_" plus the
        // level. The follow style is then reapplied for logged-out viewers or relationship 0, so
        // the gradient appears even if the detail answered first.
        if (userRoyalLevelInfo != null && userRoyalLevelInfo.code == 200 && userRoyalLevelInfo.data != null) {
            royalLevel = Math.min(userRoyalLevelInfo.data.level, 5);
            if (royalLevel > 0) {
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + royalLevel);
                if (bitmap != null && !bitmap.isRecycled()) {
                    royalDecorationImage.setImageBitmap(bitmap);
                } else {
                    String urlNoble = NobleVipStyleUtil.getNobleDecorationUrls().get(royalLevel);
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(urlNoble).asCircle().into(royalDecorationImage);
                }

                royalBgImage.setImageResource(NiMoApplication.getContext().getResources().getIdentifier("ic_card_royal_" + royalLevel, "drawable", NiMoApplication.getContext().getPackageName()));
                royalBgImage.setVisibility(View.VISIBLE);
                royalDecorationImage.setVisibility(View.VISIBLE);
                royalEntranceView.setVisibility(View.VISIBLE);
                if (!UserMgr.getInstance().isLoggedIn() || relationship == 0) {
                    setUnfollowStyle(followActionView);
                }
            }
        }
    }
}
