/*
 * Shows a centred profile card for one user in a live room and lets the viewer follow or unfollow
 * them, chat, report, open their home page or live room, or mute them and change their room
 * manager role. onCreate reads the creation arguments and derives the source flags.
 * onActivityCreated asks the presenter for the profile, fan badge and royal level, and the
 * presenter answers through the view callbacks, which fill the card and set the shared state
 * (userViewBean, relationship, isAnchor, roomId, royalLevel). Click handlers read that state.
 * EventBus follow events and login results update it again later.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.activity.fragment.show.NimoLivingShowAnchorReportDialogFragment;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.presenter.impl.NimoAnchorDetailPresenterImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.livingroom.widget.DialogAnchorLevelView;
import com.dallevex.nimo.livingroom.widget.DialogAnchorUnionView;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.activity.MessageSessionActivity;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports its results through the card view methods this class implements, such as
 * showAnchorDetail, showUserBadges, showRoyalLevel and showDetailReportReasons.
 */
public class LivingRoomPublicGreenUserInfoDetailDialog extends NimoBaseDialogFragment
        implements View.OnClickListener, INimoLivingShowAnchorDetailCardView {

    public static final String TAG = "LivingAnchorInfoDetailDialogFragment";

    /**
     * newInstance writes these keys and onCreate reads them back. A missing key falls back to 0,
     * false or null, and a null source throws in initFromSource.
     */
    private static final String CURRENT_UDB_ID_KEY = "currentUdbId";
    private static final String ANCHOR_ID_KEY = "anchorId";
    private static final String FROM_KEY = "from";
    private static final String ROOM_MANAGER_KEY = "roomManager";

    /**
     * The user the card describes. Every presenter load, the follow calls and the union, level and
     * report requests are keyed by this id.
     */
    private long currentUdbId;
    /**
     * The anchor of the current room. showAnchorDetail compares it with the logged-in user to
     * decide whether the mute and room manager icons appear.
     */
    private long anchorId;
    private String fromSource;
    private String countryCode;
    /**
     * The target's room manager state as passed in. The toggle callback sends its inverse, and the
     * icon switches to the cancel image when this is true.
     */
    private boolean isRoomManager;

    private AvatarView avatarView;
    private TextView nameView;
    private View followActionView;
    private ImageView followBothImage;
    private ImageView genderView;
    private TextView nickIdView;
    private TextView actionButton;
    private ImageView reportView;
    private TextView chatView;
    private TextView jumpView;
    private View jumpDivider;

    private View rootView;
    /**
     * Stays 0 unless the shown user is an anchor. In that case showAnchorDetail sets it to the
     * user's userId, and the follow request, the room jump and the report dialog use it.
     */
    private long roomId;

    private RelativeLayout rootLayout;
    private int followCount;
    private RelationOptionResponse.Data followOption;
    /**
     * 0 means not followed. 1 shows the followed text and 2 shows the follow-both image. Both 1
     * and 2 lead to the unfollow confirmation on click.
     */
    private int relationship;
    /**
     * 1 marks the shown user as an anchor. Every other value is treated as an ordinary user for
     * layout and tracking.
     */
    private int isAnchor;
    private LinearLayout bottomLayout;
    private View horizontalLine;
    private FrameLayout contentPanel;
    private ImageView countryView;
    private ImageView certificationView;
    private ImageView roomManagerView;
    private View forbidView;
    private NimoLivingShowAnchorReportDialogFragment reportDialog;
    /**
     * Set by initFromSource. When true, the jump button opens the anchor's live room instead of
     * their home page, and its text changes.
     */
    private boolean fromShowPk = false;
    private boolean fromMyFan = false;
    private DialogAnchorLevelView levelView;
    private DialogAnchorUnionView unionView;
    private boolean fromGameRank = false;
    /**
     * Stays null until showAnchorDetail accepts a response. Chat, mute, room manager and home page
     * actions check it before use.
     */
    private UserPageUserInfoRsp.DataBean.UserViewListBean userViewBean;
    /**
     * Stays null for sources initFromSource does not match, such as "from_show_audience", so the
     * card show event then carries a null "from".
     */
    private String trackFrom;
    private String userType;
    private FansBadgeView fansBadgeView;
    private View royalEntrance;
    private ImageView royalBackground;
    private ImageView royalDecoration;
    /**
     * Capped at 5 by showRoyalLevel. Any value above 0 gives the follow button a gradient in
     * applyFollowStyle.
     */
    private int royalLevel = 0; // 贵族守护等级
    private OnForbidClick forbidListener;
    private boolean fromLivingShowAnchor = false;


    @Override
    protected AbsBasePresenter createPresenter() {
        // Every later cast of mPresenter to NimoAnchorDetailPresenterImpl relies on this factory
        // returning that type.
        return createDetailPresenter();
    }

    /**
     * from must not be null, because initFromSource and isFromShowSource call equals on it.
     */
    public static LivingRoomPublicGreenUserInfoDetailDialog newInstance (long currentUdbId, long anchorId, boolean roomManager,
            String from) {
        LivingRoomPublicGreenUserInfoDetailDialog dialog = new LivingRoomPublicGreenUserInfoDetailDialog();
        Bundle args = new Bundle();
        args.putLong(ANCHOR_ID_KEY, anchorId);
        args.putLong(CURRENT_UDB_ID_KEY, currentUdbId);
        args.putString(FROM_KEY, from);
        args.putBoolean(ROOM_MANAGER_KEY, roomManager);
        dialog.setArguments(args);

        return dialog;
    }

    public void setForbidClickListener(OnForbidClick onForbidClick) {
        this.forbidListener = onForbidClick;
    }

    protected NimoAnchorDetailPresenterImpl createDetailPresenter() {
        return new NimoAnchorDetailPresenterImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default style is set before initFromSource, which may call setStyle again with
        // DialogStyle. Because the later call wins, these two lines must keep this order.
        setStyle(STYLE_NO_TITLE, R.style.livingShowDetailDialog);
        Bundle bundle = getArguments();
        // A fragment created without newInstance has no arguments and fails here, before any field
        // is read.
        if (bundle == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        currentUdbId = bundle.getLong(CURRENT_UDB_ID_KEY);
        anchorId = bundle.getLong(ANCHOR_ID_KEY);
        fromSource = bundle.getString(FROM_KEY);
        isRoomManager = bundle.getBoolean(ROOM_MANAGER_KEY);
        initFromSource(fromSource);
    }

    private void initFromSource(String from) {
        // Each source string sets a flag and a tracking label, and some also switch the style. For
        // example, "from_game_rank" sets fromGameRank, sets trackFrom to "list" and selects
        // DialogStyle. Unknown sources change nothing.
        if (from.equals("from_show_pk")) {
            this.fromShowPk = true;
            this.trackFrom = "pk";
        } else if (from.equals("from_my_fan")) {
            this.fromMyFan = true;
            this.trackFrom = "myfans";
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        } else if (from.equals("from_game_rank")) {
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
            this.fromGameRank = true;
            this.trackFrom = "list";
        } else if (from.equals("from_living_show_anchor")) {
            this.fromLivingShowAnchor = true;
            this.trackFrom = "showstreamer";
        } else if (from.equals("from_game_barrage") || from
                .equals("from_show_barrage")) {
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
            this.trackFrom = "livechat";

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the login started by followAnchor, so the follow is retried once login
        // succeeds. Code 55 matches the login started from the chat button and resumes opening the
        // session.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogManager.d(TAG, "onActivityResult-->REQUEST_CODE_FOLLOW");
            followAnchor();
        } else if (requestCode == 55
                && resultCode == Activity.RESULT_OK) {
            openMessageSession();
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because findViews looks up every child through it.
        rootView = inflater.inflate(R.layout.live_game_anchor_info_detail, container, false);
        // getDialog() is non-null at this point because DialogFragment creates its dialog before
        // inflating the view. findViews must run before bindClickListeners, because the listeners
        // attach to the views it stores.
        configureWindow();
        findViews();
        bindClickListeners();

        return rootView;
    }

    private void bindClickListeners() {
        royalEntrance.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        reportView.setOnClickListener(this);
        followActionView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        jumpView.setOnClickListener(this);
        forbidView.setOnClickListener(this);
        roomManagerView.setOnClickListener(this);
    }

    private void configureWindow() {
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the card layout draw its own edges.
        // The width is 5/6 of the display, so a 1080 px wide screen gives 900 px.
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.getDisplayWidth(NiMoApplication.getContext()) * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void findViews() {
        contentPanel = rootView.findViewById(R.id.rl_content_panel);
        bottomLayout = rootView.findViewById(R.id.llt_bottom);
        followActionView = rootView.findViewById(R.id.rlt_follow_action);
        followBothImage = rootView.findViewById(R.id.imv_follow_both);
        actionButton = rootView.findViewById(R.id.bt_action);
        chatView = rootView.findViewById(R.id.tv_chat);
        jumpView = rootView.findViewById(R.id.tv_jump);
        jumpDivider = rootView.findViewById(R.id.tv_jump_divider);
        countryView = rootView.findViewById(R.id.imv_country);
        certificationView = rootView.findViewById(R.id.iv_avatar_certifation);
        roomManagerView = rootView.findViewById(R.id.imv_room_manager);
        forbidView = rootView.findViewById(R.id.imv_forbid);
        horizontalLine = rootView.findViewById(R.id.horizontal_line);
        rootLayout = rootView.findViewById(R.id.rlt_root);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        nameView = rootView.findViewById(R.id.tv_name);
        genderView = rootView.findViewById(R.id.iv_gender);
        nickIdView = rootView.findViewById(R.id.tv_nick_id);
        reportView = rootView.findViewById(R.id.imv_report);
        levelView = rootView.findViewById(R.id.flt_level_data);
        fansBadgeView = rootView.findViewById(R.id.llt_fbv);
        unionView = rootView.findViewById(R.id.flt_anchor_union);
        // The level view needs its view model before showAnchorDetail calls requestLevel.
        levelView.setLevelViewModel(getActivity());
        royalEntrance = rootView.findViewById(R.id.ll_royal_entrance);
        royalBackground = rootView.findViewById(R.id.bg_royal);
        royalDecoration = rootView.findViewById(R.id.imv_royal_decoration);
        // The royal entrance stays hidden until showRoyalLevel receives a level above 0.
        royalEntrance.setVisibility(View.GONE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // All three loads use currentUdbId. Their results come back through showAnchorDetail,
        // showUserBadges and showRoyalLevel.
        super.onActivityCreated(savedInstanceState);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadAnchorDetail(currentUdbId);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadBadgeInfo(currentUdbId);
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadRoyalLevel(currentUdbId);
    }

    @Override
    public void onClick(View view) {
        // Branches compare the clicked view by identity against the stored fields, so each view
        // must be found in findViews before a click can match it.
        if (view == royalEntrance) {
            NobleVipJumpUtil.jumpToNobleVip(this,-1, "card_royal");
        } else if (view == rootLayout) {
            if (isAdded()) {
                dismiss();
            }
        }  else if (view == followActionView) {
            // Before showAnchorDetail runs, relationship is still 0, so an early click follows
            // directly. Values 1 and 2 go through the login check and the unfollow confirmation.
            if (isAdded() && relationship == 0) {
                followAnchor();
            } else if (isAdded() && (relationship == 1 || relationship == 2)) {
                handleFollowClick();
            }
        } else if (view == rootView) {
            if (isAdded()) {
                dismiss();
            }
        } else if (view == reportView) {
            if (isAdded()) {
                requestReport();
            }
        } else if (view == jumpView) {
            if (isAdded()) {
                // For an anchor, a card opened from PK enters their room and any other source
                // opens their home page. For a non-anchor, nothing opens.
                if (!this.fromShowPk && isAnchor == 1) {
                    openAnchorHome();
                } else if (this.fromShowPk && isAnchor == 1) {
                    openAnchorRoom();
                }
            }
            // The card is dismissed whether or not a page opened, for example for a non-anchor.
            dismiss();

        } else if (view == forbidView) {
            // Both a listener and a loaded user are required before the mute callback fires. The
            // tracking event is sent even when neither is present.
            if (isAdded() && forbidListener != null && userViewBean != null) {
                forbidListener.onForbidUser(userViewBean.getUdbUserId());
                dismiss();
            }
            DataTrackerManager.getInstance().onEvent("live_notalking_click", null);
        } else if (view == roomManagerView && userViewBean != null) {
            if (isAdded() && forbidListener != null) {
                forbidListener.onRoomManagerToggled(!isRoomManager, userViewBean.getUdbUserId(), userViewBean.getNickName());
                dismiss();
            }
        }
        else if (view == chatView) {
            if (isAdded()) {
                trackChatClick();
                // If the viewer is logged out, login starts with request code 55, and
                // onActivityResult then calls openMessageSession.
                if (UserMgr.getInstance().isLogin()) {
                    openMessageSession();

                } else {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putLong("room_type_list", 2L);
                    LoginActivity.startForResult(this,
                            55, bundle);
                }
            }
        }
    }

    private void trackChatClick() {
        // The userType field is overwritten here and in trackCardShow, and holds the last computed
        // label.
        if (isAnchor == 1) {
            userType = "streamer";
        } else {
            userType = "user";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("type", userType);
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_CHAT_CLICK, map);
    }

    private void openMessageSession() {
        FragmentActivity activity = getActivity();
        // The card is dismissed only after a session actually starts. Without a loaded user or a
        // valid activity, the click does nothing beyond the tracking event.
        if (userViewBean != null && CommonViewUtil.isValidActivity(activity)) {
            MessageSessionActivity.start(activity, userViewBean.getUdbUserId(), 0L, "usercard");
            dismiss();
        }
    }

    private void openAnchorHome() {
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_HOME_CLICK, null);
        // The click is tracked before the checks. The page opens only when lcid and country code
        // are present, although the URL uses just the userId appended to USER_PAGER_ANCHOR_URL.
        if (userViewBean != null && userViewBean.getLcid() != null && userViewBean.getCountryCode() != null) {
            FragmentActivity activity = getActivity();
            if (CommonViewUtil.isValidActivity(activity)) {
                WebBrowserActivity.start(getContext(),
                        Constant.USER_PAGER_ANCHOR_URL + userViewBean.getUserId(), "");
            }
        }
    }

    private void openAnchorRoom() {
        DataTrackerManager.getInstance().onEvent("pk_enter_otherstreamer", null);
        // roomId comes from the shown anchor's userId, and currentUdbId is passed as the anchor
        // id. The floating video utility starts the room from the application context.
        Intent intent = new Intent(NiMoApplication.getContext(), LivingRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", currentUdbId);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil
                .startLivingRoom(NiMoApplication.getContext(), intent);
    }

    private void requestReport() {
        // The reasons are requested in the app language, and the result comes back through
        // showDetailReportReasons.
        ReportReasonRequest request = new ReportReasonRequest();
        request.setLang(LanguageUtil.getAppLanguageId());
        ((NimoAnchorDetailPresenterImpl) mPresenter).loadReportReasons(request);

    }

    private void showReportDialog(List<ReportReasonBean> reasonBeanList) {
        FragmentActivity activity = getActivity();
        if (!CommonViewUtil.isValidActivity(activity)) {
            return;
        }
        // An existing report dialog is looked up by class name as its tag, so repeated taps reuse
        // one fragment instead of stacking copies.
        reportDialog = (NimoLivingShowAnchorReportDialogFragment) getFragmentManager()
                .findFragmentByTag(NimoLivingShowAnchorReportDialogFragment.class.getName());
        if (reportDialog == null) {
            reportDialog = NimoLivingShowAnchorReportDialogFragment
                    .newInstance(roomId, currentUdbId);
        }
        // Reasons are applied only to a dialog that is not yet shown, and only when the list is
        // non-empty.
        if (!reportDialog.isAdded()) {
            if (reasonBeanList != null && reasonBeanList.size() > 0) {
                reportDialog.setReasons(reasonBeanList);
            }
            reportDialog.show(getFragmentManager(),
                    NimoLivingShowAnchorReportDialogFragment.class.getName());
        }
        LogManager.d(TAG, "showReportDialogFragment-Click");


        // Once the activity is valid, the card closes whether a new report dialog was shown or an
        // existing one was reused.
        dismiss();
    }

    private void handleFollowClick() {
        // A logged-out viewer is sent to login with request code 2 and the same
        // "show_follow_anchor" source that followAnchor uses.
        if (UserMgr.getInstance().isLogin()) {
            showUnfollowConfirm();
        } else {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from",
                    "show_follow_anchor");
            bundle.putLong("room_type_list", 2L);
            LoginActivity.startForResult(this,
                     2, bundle);
        }
    }

    /**
     * Asks the viewer to confirm unfollowing. The positive button calls the presenter's
     * followAnchorByRoom with source "starshow" for show sources and "game" otherwise.
     */
    private void showUnfollowConfirm() {
        CommonTextDialog dialog = new CommonTextDialog(getActivity());
        dialog.setNegativeText(ResourceUtils.getString(R.string.never_mind))
                .setPositiveText(ResourceUtils.getString(R.string.unfollow))
                .setContentText(ResourceUtils.getString(R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismissDialog();
                        ((NimoAnchorDetailPresenterImpl) mPresenter)
                                .followAnchorByRoom(currentUdbId,
                                        UserMgr.getInstance().getUserInfo().udbUserId,
                                        isFromShowSource(fromSource) ?
                                                "starshow" :
                                                "game");
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismissDialog();
                    }
                }).showDialog();
        // This event is tracked when the dialog opens, before the viewer picks either button.
        DataTrackerManager.getInstance().onEvent("follow_cancel", null);

    }

    /**
     * Tracking runs before the login check, so logged-out attempts are recorded with type
     * "no_login". The follow request always uses the source "starshow".
     */
    private void followAnchor() {
        trackFollowClick();
        if (UserMgr.getInstance().isLogin()) {
            ((NimoAnchorDetailPresenterImpl) mPresenter)
                    .followAnchor(currentUdbId, UserMgr.getInstance().getUserInfo().udbUserId,
                            roomId, "starshow");
        } else {
            ToastUtil.showShort(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from",
                    "show_follow_anchor");
            bundle.putLong("room_type_list", 2L);
            LoginActivity.startForResult(this,
                    1, bundle);
        }
    }

    private void trackFollowClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "personalcard");
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLogin() ? "logined":"no_login");
        // Link type 1 is reported as "connect" and 2 as "pk". Any other value is reported as
        // "normal".
        if (LivingShowLinkManager.getInstance().getLinkType() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkType() == 2){
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }
        if (isFromShowSource(fromSource)) {
            DataTrackerManager.getInstance().onEvent("starshow_follow_click", map);
        } else {
            DataTrackerManager.getInstance().onEvent("not_starshow_follow_click", map);
        }
    }

    public boolean isFromLivingShowAnchor() {
        return fromLivingShowAnchor;
    }

    /**
     * True for exactly four source strings, and throws on null. Note that "from_show_audience"
     * counts as a show source even though initFromSource ignores it.
     */
    public boolean isFromShowSource(String fromSource) {
        return fromSource.equals("from_show_pk") ||
                fromSource.equals("from_living_show_anchor") ||
                fromSource.equals("from_show_audience") ||
                fromSource.equals("from_show_barrage");
    }

    @Override
    public void showAnchorDetail(LivingShowAnchorDetailInfoBean infoBean) {
        LogManager.d(TAG, "onGetUserInfoSuccess");
        // The first check returns when either part of the response is missing. The code then takes
        // the first entry of the user view list, so that list must be non-empty.
        if (infoBean.getFollowOptionBean() == null
                || infoBean.getUserPageUserInfoBean() == null) {
            return;
        }
        this.userViewBean = infoBean.getUserPageUserInfoBean().getUserViewList().get(0);
        this.followOption = infoBean.getFollowOptionBean();
        if (followOption == null || userViewBean == null) {
            return;
        }

        // These fields drive the later click handling, so they are set before any view is updated.
        followCount = followOption.followCount;
        relationship = followOption.relationship;
        isAnchor = userViewBean.getIsAnchor();
        countryCode = userViewBean.getCountryCode();
        trackCardShow(isAnchor);
        // The union request is skipped for id 0. The level request and roomId apply only to
        // anchors.
        if (currentUdbId != 0) {
            unionView.setUnionViewModel(getActivity());
            unionView.requestUnion(currentUdbId);
        }
        if (isAnchor == 1) {
            roomId = userViewBean.getUserId();
            levelView.requestLevel(currentUdbId);
        }

        // The report icon shows only when an anchor's card is opened from a show anchor source by
        // someone else. Every other case hides it.
        if (UserMgr.getInstance().getUdbUserId() != userViewBean.getUdbUserId()
                && isAnchor == 1 && isFromLivingShowAnchor()) {
            reportView.setVisibility(View.VISIBLE);
        } else if (UserMgr.getInstance().getUdbUserId() == userViewBean.getUdbUserId()
                && isAnchor == 1 && isFromLivingShowAnchor()) {
            reportView.setVisibility(View.GONE);
        } else {
            reportView.setVisibility(View.GONE);
        }

        // For your own card, a non-anchor gets no bottom bar and an anchor gets only the jump
        // button. Logged-out viewers and other users get the follow button layout.
        if (UserMgr.getInstance().isLogin() &&
                UserMgr.getInstance().getUdbUserId() == userViewBean.getUdbUserId() && isAnchor != 1) {
            hideBottomBar();
        } else if (UserMgr.getInstance().isLogin() &&
                UserMgr.getInstance().getUdbUserId() == userViewBean.getUdbUserId() && isAnchor == 1) {
            showSelfBottomBar();
        } else {
            updateFollowButton(relationship, followActionView, isAnchor);
        }

        if (!TextUtils.isEmpty(userViewBean.getAvatarUrl())) {
            avatarView.loadAvatar(userViewBean.getAvatarUrl(), userViewBean.getAvatarBoxUrl());
        }
        nameView.setText(userViewBean.getNickName());
        // The user id is wrapped in parentheses, so id 12345 shows as "(12345)".
        nickIdView.setText(String.format("(%s)", String.valueOf(userViewBean.getUserId())));

        genderView.setVisibility(View.VISIBLE);
        // Sex 1 shows the male icon, and every other value shows the female icon.
        if (userViewBean.getSex() == 1) {
            genderView.setImageResource(R.drawable.ic_male);
        } else {
            genderView.setImageResource(R.drawable.ic_female);
        }

        // A flag id above 0 means the country code matched a drawable. Otherwise the flag view is
        // hidden.
        int imageResId = AreaCodeUtil.getFlagResId(countryCode);
        if (imageResId > 0) {
            countryView.setImageDrawable(ResourceUtils
                    .getDrawable(NiMoApplication.getContext(),
                            imageResId));
        } else {
            countryView.setVisibility(View.GONE);
        }
        if (userViewBean.getAuthenticatedAnchor() == 1) {
            certificationView.setVisibility(View.VISIBLE);
        } else {
            certificationView.setVisibility(View.GONE);
        }
        // The room's anchor sees both moderation icons. A logged-in room manager sees only the
        // mute icon, and only for a target who is neither the anchor nor a manager.
        if (UserMgr.getInstance().getUdbUserId() == anchorId) {
            forbidView.setVisibility(View.VISIBLE);
            roomManagerView.setVisibility(View.VISIBLE);
            if (isRoomManager) {
                roomManagerView.setImageResource(R.drawable.imv_room_manager_cancel);
            }
        } else {
            if (LivingRoomManager.getInstance().isCurrentUserRoomManager() && userViewBean.getUdbUserId() != anchorId && !isRoomManager && UserMgr.getInstance().isLogin()) {
                forbidView.setVisibility(View.VISIBLE);
            }
        }
        // This runs last, so it overrides both branches above. It hides both icons on your own
        // card and when the room type property equals 2.
        if (LivingRoomManager.getInstance().getLiveRoomType().getPropertiesValue() == 2 || userViewBean.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
            forbidView.setVisibility(View.GONE);
            roomManagerView.setVisibility(View.GONE);
        }
    }

    /**
     * The tracking label is "streamer" for isAnchor 1 and "user" otherwise.
     */
    private void trackCardShow(int isAnchor) {
        if (isAnchor == 1) {
            userType = "streamer";
        } else {
            userType = "user";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("from", trackFrom);
        map.put("type", userType);
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_SHOW, map);
    }

    /**
     * On an anchor's own card, this leaves only the jump button. Follow, chat and the divider are
     * hidden.
     */
    private void showSelfBottomBar() {
        bottomLayout.setVisibility(View.VISIBLE);
        horizontalLine.setVisibility(View.VISIBLE);
        followActionView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        jumpView.setVisibility(View.VISIBLE);
        jumpDivider.setVisibility(View.GONE);
        updateJumpText(jumpView);
    }

    /**
     * Both branches map relationship to a style in the same way, and a logged-out viewer always
     * gets the follow style. A relationship outside 0 to 2 leaves the button's earlier look
     * unchanged.
     */
    private void updateFollowButton(int relationship, View view, int isAnchor) {
        bottomLayout.setVisibility(View.VISIBLE);
        horizontalLine.setVisibility(View.VISIBLE);
        if (bottomLayout != null && jumpView != null && isAnchor == 1) {
            jumpView.setVisibility(View.VISIBLE);
            updateJumpText(jumpView);
            if (UserMgr.getInstance().isLogin()) {
                if (relationship == 0) {
                    applyFollowStyle(view);
                } else if (relationship == 1) {
                    applyFollowedStyle(view);
                } else if (relationship == 2) {
                    applyFollowableStyle(view);
                }
            } else {
                applyFollowStyle(view);
            }
        } else if (bottomLayout != null && jumpView != null && isAnchor != 1) {
            jumpView.setVisibility(View.GONE);
            jumpDivider.setVisibility(View.GONE);
            if (UserMgr.getInstance().isLogin()) {
                if (relationship == 0) {
                    applyFollowStyle(view);
                } else if (relationship == 1) {
                    applyFollowedStyle(view);
                } else if (relationship == 2) {
                    applyFollowableStyle(view);
                }
            } else {
                applyFollowStyle(view);
            }
        }
    }

    /**
     * Sets the PK live-room label when fromShowPk is true, and the home page label otherwise.
     */
    private void updateJumpText(TextView jumpView2) {
        if (jumpView2 != null && fromShowPk) {
            jumpView2.setText(R.string.starshow_streamerlive_infopopup_button);
        }
        else if (jumpView2 != null && !fromShowPk) {
            jumpView2.setText(R.string.app_usercard_home);
        }
    }

    /**
     * Corner radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners. Only the outer bottom corner is rounded, by 6 dp: bottom-left in left-to-right
     * layouts and bottom-right in right-to-left ones.
     */
    private void applyFollowedStyle(View view) {
        if (view == null) {
            return;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ResourceUtils.getColor(R.color.color_ffc6c6c6));
        final int leftRadius = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
        if (CommonUtil.isLayoutRTL()) {
            drawable.setCornerRadii(
                    new float[]{0, 0, 0, 0, leftRadius, leftRadius, 0, 0});
        } else {
            drawable.setCornerRadii(
                    new float[]{0, 0, 0, 0, 0, 0, leftRadius, leftRadius});
        }
        view.setBackground(drawable);
        actionButton.setText(ResourceUtils.getString(R.string.has_follow));
        followBothImage.setVisibility(View.GONE);
    }

    private void applyFollowStyle(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        final int leftRadius = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
        if (CommonUtil.isLayoutRTL()) {
            drawable.setCornerRadii(
                    new float[]{0, 0, 0, 0, leftRadius, leftRadius, 0, 0});
        } else {
            drawable.setCornerRadii(
                    new float[]{0, 0, 0, 0, 0, 0, leftRadius, leftRadius});
        }
        // Levels 1 to 4 each have their own two-colour gradient. Because showRoyalLevel caps the
        // level at 5, only level 5 reaches the default pair. The gradient direction flips with
        // layout direction, and level 0 gets one solid colour.
        if (royalLevel > 0) {
            int[] colorArray = new int[2];
            switch (royalLevel) {
                case 1:
                    colorArray[0] = Color.parseColor("#ffdbb088");
                    colorArray[1] = Color.parseColor("#ffe6ceb8");
                    break;
                case 2:
                    colorArray[0] = Color.parseColor("#ff4eabff");
                    colorArray[1] = Color.parseColor("#ff4ed1f7");
                    break;
                case 3:
                    colorArray[0] = Color.parseColor("#ffdd3131");
                    colorArray[1] = Color.parseColor("#fff06e56");
                    break;
                case 4:
                    colorArray[0] = Color.parseColor("#ff8648f9");
                    colorArray[1] = Color.parseColor("#ffa04cef");
                    break;
                default:
                    colorArray[0] = Color.parseColor("#ffffa24b");
                    colorArray[1] = Color.parseColor("#ffffc26d");
                    break;
            }

            drawable.setOrientation(CommonUtil.isLayoutRTL() ? GradientDrawable.Orientation.LEFT_RIGHT
                    : GradientDrawable.Orientation.RIGHT_LEFT);
            drawable.setColors(colorArray);
        } else {
            drawable.setColor(Color.parseColor("#ff6f00ed"));
        }
        view.setBackground(drawable);
        followBothImage.setVisibility(View.VISIBLE);
        followBothImage.setImageResource(R.drawable.imv_unfollow);
        actionButton.setText(ResourceUtils.getString(R.string.follow));
    }

    /**
     * The text is cleared so that only the follow-both image labels this state.
     */
    private void applyFollowableStyle(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        final int leftRadius = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
        if (CommonUtil.isLayoutRTL()) {
            drawable.setCornerRadii(
                    new float[]{0, 0, 0, 0, leftRadius, leftRadius, 0, 0});
        } else {
            drawable.setCornerRadii(
                    new float[]{0, 0, 0, 0, 0, 0, leftRadius, leftRadius});
        }
        drawable.setColor(ResourceUtils.getColor(R.color.color_ffc6c6c6));
        view.setBackground(drawable);
        actionButton.setText("");
        followBothImage.setVisibility(View.VISIBLE);
        followBothImage.setImageResource(R.drawable.imv_follow_both);
    }

    private void hideBottomBar() {
        if (bottomLayout != null
                && horizontalLine != null) {
            bottomLayout.setVisibility(View.GONE);
            horizontalLine.setVisibility(View.GONE);
        }
    }

    /**
     * An unfollow sets relationship to 0. A follow with count 1 or 2 takes that count as the
     * relationship. Any other count leaves both the field and the style as they were.
     */
    private void handleFollowStatus(LivingFollowStatusEvent followStatusEvent) {
        trackFollowResult(followStatusEvent.followed);
        if (!followStatusEvent.followed) {
            applyFollowStyle(followActionView);
            relationship = 0;
        } else {
            if (followStatusEvent.count == 1) {
                relationship = 1;
                applyFollowedStyle(followActionView);
            } else if (followStatusEvent.count == 2) {
                relationship = 2;
                applyFollowableStyle(followActionView);
            }
        }
    }

    private void trackFollowResult(boolean followed) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", followed ? "follow":"unfollow");
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_FOLLOW_RESULT, map);
    }

    @Override
    public void showDetailLoading() {
        ToastUtil.showShort(R.string.unfollow_failed);
    }

    /**
     * Runs on the main thread, as the annotation requests. After updating locally, it reloads the
     * relation status from the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent followStatusEvent) {
        handleFollowStatus(followStatusEvent);

        ((NimoAnchorDetailPresenterImpl) mPresenter).loadRelationStatus(currentUdbId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationStatusAndCountChanged(RelationStatusAndCountEvent event) {
        // This stores the count as the relationship without restyling the button, so the next
        // click uses it but the look changes only on later updates.
        this.relationship = event.count;
    }

    @Override
    public void showDetailReportReasons(List<ReportReasonBean> beanList) {
        // A null or empty reason list opens no report dialog.
        if (beanList != null && beanList.size() > 0) {
            showReportDialog(beanList);
        }
    }

    @Override
    public void showFollowResult(FollowResult result) {

    }

    @Override
    public void showUnfollowResult(FollowResult result) {

    }

    @Override
    public void hideDetailLoading() {
        showReportDialog(null);
    }

    @Override
    public void showDetailError(int errorCode) {

    }

    @Override
    public void showUserBadges(UserBadgeInfoRsp badgeInfoRsp) {
        // The badge shows only for code 200 with data, a fan level above 0 and a non-empty badge
        // name. Otherwise the view keeps its layout visibility.
        if (badgeInfoRsp == null || badgeInfoRsp.code != 200 || badgeInfoRsp.data == null ||
                badgeInfoRsp.data.fanLevel <= 0 || CommonUtil.isEmpty(badgeInfoRsp.data.badgeName)) {
            return;
        }
        fansBadgeView.setBadgeInfo(badgeInfoRsp.data.fanLevel, badgeInfoRsp.data.badgeName, 1);
        fansBadgeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRoyalLevel(UserRoyalLevelRsp rsp) {
        if (rsp == null || rsp.code != 200 || rsp.data == null) {
            return;
        }
        // Values above 5 are capped, so level 7 becomes 5. A cached bitmap keyed like "NobleVIP_5"
        // is preferred, and otherwise the image is loaded as a circle from the URL mapped to the
        // level.
        royalLevel = Math.min(rsp.data.level, 5);

        if (royalLevel > 0) {
            final Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + royalLevel);
            if(bitmap != null && !bitmap.isRecycled()){
                royalDecoration.setImageBitmap(bitmap);
            }else{
                final String url = NobleVipStyleUtil.getDecorationUrls().get(royalLevel);
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .url(url)
                        .asCircle()
                        .into(royalDecoration);
            }

            // The background drawable is looked up by name, so level 3 needs "ic_card_royal_3".
            // getIdentifier returns 0 when no such drawable exists.
            royalBackground.setImageResource(NiMoApplication.getContext().getResources().getIdentifier("ic_card_royal_" + royalLevel, "drawable", NiMoApplication.getContext().getPackageName()));
            royalBackground.setVisibility(View.VISIBLE);
            royalDecoration.setVisibility(View.VISIBLE);
            royalEntrance.setVisibility(View.VISIBLE);
            // The follow button is restyled with the royal gradient only while it shows the follow
            // state. If this result arrives before the profile, relationship is still 0, and
            // showAnchorDetail later restyles the button from the real relationship.
            if (!UserMgr.getInstance().isLogin() || relationship == 0) { // 未登录，未关注
                applyFollowStyle(followActionView);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null until findViews has run.
        return contentPanel;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * The host implements these callbacks. The card dismisses itself right after each one is
     * invoked.
     */
    public interface OnForbidClick {
        void onForbidUser(long udbId);
        void onRoomManagerToggled(boolean newState, long udbId, String nickName);
    }
}
