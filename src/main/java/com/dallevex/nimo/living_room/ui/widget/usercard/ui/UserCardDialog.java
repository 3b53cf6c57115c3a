/*
 * Shows a tapped user's profile card as a dialog inside a live room. onCreate reads the arguments
 * and starts the card load through a fragment-scoped UserInfoViewModel. onCreateView binds the
 * top, details and bottom layouts and then observes the view model's live data, so each valid
 * response fills the shared fields before the layouts refresh. Follow, report and card requests go
 * through the presenter cast to NimoAnchorDetailPresenterImpl, and its results return through the
 * view-interface callbacks. EventBus subscribers keep the follow state and follower count current,
 * and the dialog closes on a tap of the root view or on a switch to landscape.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.living_room.ui.presenter.NimoAnchorDetailPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.living_room.ui.widget.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.react.events.JsEvent;
import com.dallevex.nimo.repository.living_room.bean.ClickedUserInfo;
import com.dallevex.nimo.repository.living_room.bean.CradPrivilegeInfo;
import com.dallevex.nimo.repository.living_room.bean.DecorationLightUpRecord;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;
import com.dallevex.nimo.repository.living_room.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCardDialog extends NimoBaseDialogFragment implements INimoLivingShowAnchorDetailCardView {

    public static final String TAG = "LivingAnchorInfoDetailDialogFragment";

    /**
     * 点击目标ID
     */
    private static final String ANCHOR_ID_KEY = "anchorId";
    /**
     * Keys written by the newInstance factories and read back in initArguments, where each missing
     * key falls back to a default value.
     */
    private static final String ROOM_MANAGER_KEY = "roomManager";
    private static final String CURRENT_UDB_ID_KEY = "currentUdbId";
    private static final String FROM_KEY = "from";
    private static final String HIDE_INVITED_UNION_KEY = "keyHideInvitedUnion";

    /**
     * Id of the user whose card is shown. It drives the card load and the follow requests, and is
     * -1 when the bundle lacks it.
     */
    protected long currentUdbId;
    /**
     * Only the four-argument factory writes this; otherwise it reads back as -1.
     */
    protected long anchorId;

    protected String fromSource;
    /**
     * Stays null for any source string that the switch in initArguments does not list.
     */
    protected String trackPage;
    protected String reportSource;

    protected boolean roomManager;

    /**
     * Callbacks implemented by the host. forbidUser receives the clicked user's UDB id, and
     * toggleForbid receives the negation of roomManager together with the id and the nickname.
     */
    public interface OnForbidClick {

        void forbidUser(long forbidUdbId);

        void toggleForbid(boolean forbid, long forbidUdbId, String name);
    }

    protected UserCardDataReport mDataReport;

    protected OnForbidClick mForbidClickListener;

    protected UserCardTopLayout mTopLayout;
    protected UserCardDetailsLayout mDetailsLayout;
    protected UserCardBottomLayout mBottomLayout;

    protected View mBottomMarginView;

    protected UserInfoViewModel viewModel;

    /**
     * Null until a response passes the check in handleUserCardResult, so the forbid actions and
     * isAnchorClicked test it before use.
     */
    protected ClickedUserInfo clickedUserInfo;
    protected List<CradPrivilegeInfo> privilegeInfos;
    protected List<GiftLightUpRecord> giftLightUpRecords;
    protected List<DecorationLightUpRecord> decorationLightUpRecords;
    /**
     * 0 means not followed and 1 or 2 mean followed, going by handleFollow.
     * RelationStatusAndCountEvent can overwrite it after the card loads.
     */
    protected int relationship;

    protected int totalGiftCount;

    protected int totalDecorationCount;

    /**
     * 是否是PK模式
     */
    protected boolean pkMode = false;

    /**
     * 是否是我的粉丝跳过来的dialog
     */
    private boolean isMyFanSource = false;

    /**
     * 是否是排行榜跳过来的dialog
     */
    private boolean isListSource = false;

    /**
     * 是否是Show主播跳过来的dialog
     */
    private boolean isShowStreamerSource = false;

    /**
     * Copied from the loaded card and 0 before it loads. It is sent with follow requests and
     * matched against lRoomId in onLivingRoomMessage.
     */
    protected long nimoId;

    private boolean hideInvitedUnion;

    private View rootView;

    private LinearLayout rootLayout;

    /**
     * Filled from the same response fields as the total counts, but kept as a separate copy of the
     * values as loaded.
     */
    protected int originalGiftCount = 0;

    protected int originalDecorationCount = 0;

    /**
     * Defaults to 0. Only the value 1 lets onLivingRoomMessage update the follower count.
     */
    protected int sourceType;

    /**
     * Goes through the overridable newAnchorDetailPresenter. Every presenter call here casts
     * mPresenter to NimoAnchorDetailPresenterImpl, so an override must return that type.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return newAnchorDetailPresenter();
    }

    /**
     * Only factory that sets anchorId and roomManager. The other two factories leave them at -1
     * and false.
     */
    public static UserCardDialog newInstance(long udbId, long anchorId, boolean roomManager, String fromSource) {
        UserCardDialog dialog = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(CURRENT_UDB_ID_KEY, udbId);
        args.putLong(ANCHOR_ID_KEY, anchorId);
        args.putString(FROM_KEY, fromSource);
        args.putBoolean(ROOM_MANAGER_KEY, roomManager);
        dialog.setArguments(args);

        return dialog;
    }

    public static UserCardDialog newInstance(long udb, String source) {
        UserCardDialog dialog = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(CURRENT_UDB_ID_KEY, udb);
        args.putString(FROM_KEY, source);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * @param udb             udb
     * @param source          来源
     * @param hideInvitedUnion 是否隐藏邀请加入联盟的入口
     */
    public static UserCardDialog newInstance(long udb, String source, boolean hideInvitedUnion) {
        UserCardDialog dialog = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(CURRENT_UDB_ID_KEY, udb);
        args.putString(FROM_KEY, source);
        args.putBoolean(HIDE_INVITED_UNION_KEY, hideInvitedUnion);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * The listener is held in a plain field and not in the arguments, so a fragment recreated by
     * the system comes back without it. forbidUser and toggleForbidUser then do nothing apart from
     * reporting.
     */
    public void setForbidClickListener(OnForbidClick listener) {
        mForbidClickListener = listener;
    }

    protected NimoAnchorDetailPresenterImpl newAnchorDetailPresenter() {
        return new NimoAnchorDetailPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style is set before the dialog is created. initArguments must run here because
        // onCreateView reads fromSource and observes viewModel.
        setStyle(STYLE_NO_TITLE, R.style.BottomAnimationDialogStyle);
        initArguments();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        // A dialog built with new UserCardDialog() and no factory fails fast here.
        if (arguments == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        currentUdbId = arguments.getLong(CURRENT_UDB_ID_KEY, -1);
        anchorId = arguments.getLong(ANCHOR_ID_KEY, -1);
        // The "" default also covers an explicit null value, which keeps the string switch below
        // from throwing a NullPointerException.
        fromSource = arguments.getString(FROM_KEY, "");
        roomManager = arguments.getBoolean(ROOM_MANAGER_KEY, false);
        hideInvitedUnion = arguments.getBoolean(HIDE_INVITED_UNION_KEY, false);
        // Maps the source to flags and a tracking page. For example, "from_game_rank" sets
        // isListSource and trackPage "list", while "from_show_barrage" and "from_game_barrage"
        // both set only "livechat".
        switch (fromSource) {
            case "from_show_pk":
                pkMode = true;
                trackPage = "pk";
                break;
            case "from_my_fan":
                isMyFanSource = true;
                trackPage = "myfans";
                break;
            case "from_show_barrage":
            case "from_game_barrage":
                trackPage = "livechat";
                break;
            case "from_game_rank":
                isListSource = true;
                trackPage = "list";
                break;
            case "from_living_show_anchor":
                isShowStreamerSource = true;

                trackPage = "showstreamer";
                break;
        }

        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        // The load starts before any view exists. The observer registered in onCreateView receives
        // the result.
        viewModel.loadUserCard(currentUdbId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;

        /**
         * 切换为横屏,dismiss此dialog
         */
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one checkLogin passes to LoginUtil.openLogin, so a successful
        // login retries the follow. Code 55 with OK opens the bottom layout's chat.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogUtil.a(TAG, "onActivityResult-->REQUEST_CODE_FOLLOW");
            handleFollow();
        } else if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            mBottomLayout.openChat();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated first because initViews and observeUserInfo both look up views in
        // rootView. mDataReport is created last, so any report call must come after this method.
        rootView = inflater.inflate(com.dallevex.nimo.living_room.R.layout.dialog_user_info, container, false);

        initViews();

        observeUserInfo();

        mDataReport = new UserCardDataReport(this);

        return rootView;
    }

    /**
     * Replaces the default show with its own add-and-commit. commitAllowingStateLoss lets the
     * dialog be shown even after the host has saved its state, where a normal commit would throw.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private void observeUserInfo() {
        rootView.setOnClickListener(v -> dismissOnClick(v));
        // The dialog itself is the lifecycle owner, so updates stop once it is destroyed and
        // arrive only while it is at least started.
        viewModel.userCardLiveData.observe(this, new Observer<GetUserInfoCardRsp>() {
            @Override
            public void onChanged( GetUserInfoCardRsp result) {
                handleUserCardResult(result);
            }

            public void handleUserCardResult(GetUserInfoCardRsp result) {
                // Loading is hidden before the check, so it disappears on the error path as well.
                hideLoading();
                // A null response, a response without the clicked user, or a non-zero iCode are
                // all shown as an error, and the existing fields are left untouched.
                if (null == result || null == result.tClickedInfo || result.iCode != 0) {
                    showError("");
                    return;
                }

                clickedUserInfo = result.tClickedInfo;
                privilegeInfos = result.vPrivilegeInfo;
                giftLightUpRecords = result.vGiftLightUpRecord;
                decorationLightUpRecords = result.vDecorationLightUpRecord;
                relationship = result.iRelationShip;
                totalGiftCount = result.iTotalGiftCount;
                totalDecorationCount = result.iTotalDecorationCount;
                originalGiftCount = result.iTotalGiftCount;
                originalDecorationCount = result.iTotalDecorationCount;

                nimoId = clickedUserInfo.lNimoId;

                // All fields are assigned before the three layouts refresh, so whatever they read
                // through their bound dialog reflects this response.
                mTopLayout.refresh();

                mDetailsLayout.updateDetails();
                mBottomLayout.refreshView();
            }
        });
    }

    private void dismissOnClick(View v) {
        if (isAdded()){
            dismissAllowingStateLoss();
        }
    }

    private void applyLayout(Boolean isFullScreen) {
        // Returns without any change when no dialog or window exists yet, leaving the window at
        // its theme defaults.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);

        // In full screen the window is centred at the screen width and full height, and the
        // details layout height becomes 45% of that width. For example, a width of 1080 gives a
        // height of 486.
        if (isFullScreen) {
            params.gravity = Gravity.CENTER;
            int maxWidth = DensityUtil.getScreenWidth(NiMoApplication.getContext());
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = maxWidth;
            ((LinearLayout.LayoutParams) mBottomMarginView.getLayoutParams()).width = maxWidth;
            ((LinearLayout.LayoutParams) mDetailsLayout.getLayoutParams()).height = (int) (maxWidth * 0.45F);
            applyBackground(true);
        } else {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            applyBackground(false);
        }

        window.setAttributes(params);
    }

    /**
     * Each layout is bound to this dialog right after lookup, before applyLayout and the observer
     * can touch it.
     */
    private void initViews() {
        mBottomLayout = rootView.findViewById(com.dallevex.nimo.living_room.R.id.layout_bottom);
        mBottomLayout.bindDialog(this);
        mTopLayout = rootView.findViewById(com.dallevex.nimo.living_room.R.id.layout_top);
        mTopLayout.bindDialog(this);
        mDetailsLayout = (UserCardDetailsLayout) rootView.findViewById(com.dallevex.nimo.living_room.R.id.layout_details);

        mDetailsLayout.bind(this);

        rootLayout = rootView.findViewById(com.dallevex.nimo.living_room.R.id.ll_root);
        mBottomMarginView = rootView.findViewById(com.dallevex.nimo.living_room.R.id.view_bottom_margin);

        // Groups always enable the @ button. Otherwise LivingRoomUtil.isReady decides, and it is cleared
        // right after so the next card does not inherit the value.
        if (fromSource.equals("im_group")) {
            mBottomLayout.atView.setEnabled(true);
        } else {
            mBottomLayout.atView.setEnabled(LivingRoomUtil.isReady);
        }

        LivingRoomUtil.isReady = false;

        // The boolean from LivingRoomManager.f().n() selects between the full-screen branch and
        // the bottom-sheet branch.
        applyLayout(LivingRoomManager.f().n().getPropertiesValue());

    }

    /**
     * The margin view gets its background only in full screen. The other three backgrounds are set
     * in both modes.
     */
    private void applyBackground(boolean isFullScreen) {
        if (isFullScreen) {
            mBottomMarginView.setBackgroundResource(R.drawable.bg_user_info_land);
        }
        mTopLayout.rootLayout.setBackgroundResource(R.drawable.bg_user_info_vertical);
        mDetailsLayout.rootView.setBackgroundResource(R.color.common_bg_brighter);
        mBottomLayout.rootView.setBackgroundResource(R.color.common_bg_brighter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getContentView returns rootLayout, so the loading overlay covers the card's root layout.
        setLoadingController(new TransparentLoadingViewHelperController(getContentView()));
        loadData("");
        DataTrackerManager.a().c("personal/popup/show", null);
        DataTrackerManager.a().c("sys/show/usercard/liveroom", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The click is reported even when no listener or no card is present. The dialog closes only
     * after the listener has been called.
     */
    public void forbidUser() {
        if (mForbidClickListener != null && clickedUserInfo != null) {
            mForbidClickListener.forbidUser(clickedUserInfo.lUDBId);
            dismiss();
        }
        mDataReport.reportNoTalkingClick();
    }

    public void toggleForbidUser() {
        if (mForbidClickListener != null && clickedUserInfo != null) {
            // Passes the negated roomManager flag as the new forbid state.
            mForbidClickListener.toggleForbid(!roomManager, clickedUserInfo.lUDBId, clickedUserInfo.sNickName);

            dismiss();
        }
    }

    public void requestReport() {
        // Returns early when detached so that a late tap cannot start a request. The request
        // carries the value from LanguageUtil.a().
        if (!isAdded()) {
            return;
        }
        ReportReasonRequest request = new ReportReasonRequest();
        request.a(LanguageUtil.a());
        ((NimoAnchorDetailPresenterImpl) mPresenter).a(request);
    }

    /**
     * Sources that count as show-side for requestStreamerCard. This set is wider than
     * isShowOrPkMode, because it also includes audience and barrage. fromSource must be non-null.
     */
    public boolean isPkOrAnchorSource(String fromSource) {
        return fromSource.equals("from_show_pk") || fromSource.equals("from_living_show_anchor") || fromSource.equals("from_show_audience")
				|| fromSource.equals("from_show_barrage");
    }

    public void handleFollow() {
        // When checkLogin fails it has already shown a toast and opened login with request code 1,
        // and a successful login re-enters this method through onActivityResult.
        if (!checkLogin(false) || !isAdded()) {
            return;
        }

        // A relationship of 0 sends a follow request tagged "starshow", while 1 or 2 ask to
        // confirm an unfollow. Any other value sends nothing, yet the follow click is still
        // reported below.
        if (relationship == 0) { //加关注
            ((NimoAnchorDetailPresenterImpl) mPresenter).a(currentUdbId, UserMgr.a().f().udbUserId, nimoId, "starshow");
            mDataReport.reportStarShowFollowClick(); //数据上报
        } else if (relationship == 1 || relationship == 2) // 已关注
        {
            mBottomLayout.showUnfollowDialog();
        }

        mDataReport.reportFollowClick();
    }

    public void requestStreamerCard() {
        ((NimoAnchorDetailPresenterImpl) mPresenter).a(currentUdbId, UserMgr.a().f().udbUserId, isPkOrAnchorSource(fromSource) ? "starshow" : "game");
    }

    /**
     * When justCheck is true, a false result has no side effects. When it is false, the user also
     * gets a toast and the login screen with request code 1.
     */
    public boolean checkLogin(boolean justCheck) {
        if (UserMgr.a().h()) return true;
        if (!justCheck) {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "show_follow_anchor");
            bundle.putLong("room_type_list", 2L);
            LoginUtil.openLogin(this, 1, bundle);
        }
        return false;
    }

    /**
     * Based only on the flags set in initArguments, so barrage and audience sources return false
     * here.
     */
    public boolean isShowOrPkMode() {
        return isShowStreamerSource || pkMode;
    }

    public boolean isAnchorClicked() {
        return clickedUserInfo != null && clickedUserInfo.iIsAnchor == 1;
    }

    /**
     * Reports the follow, broadcasts the new relation, updates the bottom layout and then shows a
     * toast.
     */
    @Override
    public void onFollowSuccess(FollowResult followResult) {
        mDataReport.reportStarShowFollowSuccess();
        notifyFollowRelationChanged(followResult);
        mBottomLayout.setFollowState(followResult.getRelationShip());
        ToastUtil.showShortText(ResourceUtils.getString(R.string.streamer_profile_follow_success));
    }

    /**
     * Posts the anchor id and the new relationship, both as strings, under
     * "follow_relationship_change" for JavaScript listeners.
     */
    private void notifyFollowRelationChanged(FollowResult followResult) {
        Map<String, String> data = new HashMap<>();
        data.put("anchorId", String.valueOf(followResult.getAnchorId()));
        data.put("relationship", String.valueOf(followResult.getRelationShip()));
        EventBusManager.post(new JsEvent("follow_relationship_change", data));
    }

    @Override
    public void onFollowError(int errCode) {
        // Only error code 16004 is handled. It publishes true on "show_follow_repeat" and closes
        // the card, and all other codes are ignored.
        if (errCode == 16004) {
            NiMoMessageBus.a().a("show_follow_repeat", Boolean.class).a(true);
            dismiss();
        }
    }

    public void restoreFullScreen() {
        // Posts a FullScreenEvent with an all-false bean only when the same property that chose
        // the full-screen layout is true.
        if (LivingRoomManager.f().n().getPropertiesValue()) {
            FullScreenBean bean = new FullScreenBean(false, false, false);
            EventBusManager.post(new FullScreenEvent(1001, bean));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        // Applies the event's c value to the bottom layout and then calls the presenter's b method
        // with currentUdbId.
        mBottomLayout.setFollowState(event.c);
        ((NimoAnchorDetailPresenterImpl) mPresenter).b(currentUdbId);
    }

    /**
     * 关注状态和数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationStatusAndCountChanged(RelationStatusAndCountEvent event) {
        // Only the stored relationship changes and no view is refreshed. The new value decides the
        // next handleFollow branch.
        relationship = event.b;
    }

    /**
     * Updates the follower count when a viewer change notice arrives for this room.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice event) {
        if (!isAdded()) {
            return;
        }
        if (null == event) {
            return;
        }

        // The payload is cast without a type check, so a notice of type 4 must carry a
        // WS_RoomViewerChange. The count updates only when fans changed, sourceType is 1 and
        // lRoomId equals nimoId, which is 0 before the card loads.
        if (event.b() == 4) {
            WS_RoomViewerChange data = (WS_RoomViewerChange) event.a();
            if (data.bIfFansChange && sourceType == 1) {
                if (nimoId == data.lRoomId) {
                    mBottomLayout.setFollowCount(data.getIFans());
                }

            }
        }
    }

    @Override
    public void onAnchorDetailLoaded(LivingShowAnchorDetailInfoBean info) {

    }

    @Override
    public void onBadgeInfoLoaded(UserBadgeInfoRsp data) {

    }

    @Override
    public void onRoyalLevelLoaded(UserRoyalLevelRsp data) {

    }

    /**
     * Broadcasts the change only and leaves the bottom layout's follow state as it is.
     */
    @Override
    public void onUnfollowSuccess(FollowResult followResult) {
        notifyFollowRelationChanged(followResult);
    }

    @Override
    public void onUnfollowFailed() {
        ToastUtil.showShortResource(R.string.unfollow_failed);
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> data) {
        // A null or empty list is ignored. clearReportReasons passes null explicitly, cast to List
        // to pick that overload.
        if (data != null && data.size() > 0) {
            mTopLayout.showReportDialog(data);
        }
    }

    @Override
    public void clearReportReasons() {
        mTopLayout.showReportDialog((List<ReportReasonBean>) null);
    }

    /**
     * Dismisses only while attached, and allows state loss so a call after onSaveInstanceState
     * does not throw.
     */
    public void dismissSafely() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    protected View getContentView() {
        return rootLayout;
    }
    /**
     * Runs before onActivityCreated, so this loadData call happens before the loading controller
     * is installed there, and loadData runs a second time in onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData("");
    }

    /**
     * False both before the dialog is created and after it is hidden.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

}
