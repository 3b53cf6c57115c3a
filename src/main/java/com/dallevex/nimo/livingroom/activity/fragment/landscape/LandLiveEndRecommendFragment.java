/*
 * Shows a landscape end-of-live panel while the living status is Channel_Failed: the anchor's
 * avatar, last stream time, next-live notice, a follow button and a horizontal list of recommended
 * rooms. Data comes from activity-scoped view models (room info, next-live notice, recommended
 * rooms) and from the follow-status stream of LivingRoomManager, all wired by setupViews the first
 * time the fragment becomes visible. The static channelFailed flag links status events, exposure
 * tracking and rotation handling, and is cleared in onDestroyView. Tapping a recommendation either
 * opens another room (business type 2) or switches the current room in place.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.NextLiveNoticeRsp;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.view.adapter.GameLandLiveRecommendAdapter;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandLiveEndRecommendFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = LandLiveEndRecommendFragment.class.getSimpleName()
            + "-dq-land-";
    /**
     * Source id passed to every LiveRoomRecommendDataTracker report made from this panel.
     */
    public static final int RECOMMEND_SOURCE = 1;

    @BindView(R.id.iv_avatar)
    AvatarView iv_avatar;
    @BindView(R.id.btn_follow)
    TextView btn_follow;
    @BindView(R.id.txt_no_next)
    TextView txt_no_next;
    @BindView(R.id.txt_next_time)
    TextView txt_next_time;
    @BindView(R.id.txt_next_tips)
    TextView txt_next_tips;
    @BindView(R.id.txt_open_push)
    TextView txt_open_push;
    @BindView(R.id.iv_land_close_live_room)
    ImageView ivLandCloseLiveRoom;
    @BindView(R.id.root_land_live_end_recommend)
    View mRootContainer;
    @BindView(R.id.tv_live_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.rv_live_recommend)
    SnapPlayRecyclerView rvLiveRecommend;
    @BindView(R.id.txt_last_time)
    TextView txt_last_time;
    @BindView(R.id.txt_room_type_name)
    TextView txt_room_type_name;
    @BindView(R.id.rlt_anchor_info)
    RelativeLayout rlt_anchor_info;

    /**
     * Holds the latest recommendation emission; the adapter and the click handler both index into
     * this list, so it is cleared and refilled rather than replaced.
     */
    private List<LiveRoomView> liveRooms = new ArrayList<>();
    private GameLandLiveRecommendAdapter adapter;
    private RoomBean currentRoom;
    private NiMoLivingRoomInfoViewModel anchorInfoViewModel;
    private LivingRoomViewModel viewModel;

    private CompositeDisposable disposables;
    /**
     * Static, so its value is shared by all instances; written by each status event, read by
     * exposure tracking and rotation, reset in onDestroyView.
     */
    public static boolean channelFailed;
    /**
     * Zero means no next-live time is known yet; updateRootVisibility re-requests the notice while
     * it is zero, and switching rooms resets it to zero.
     */
    private long nextLiveTimestamp = 0L;
    /**
     * Time in milliseconds of the last accepted recommendation click, used for a one-second click
     * guard.
     */
    private long lastClickTime;
    /**
     * Room id for which exposure was last reported, so each room's list is reported at most once
     * in a row.
     */
    private long lastRoomId;
    private boolean hasRecommend;
    /**
     * Kept so observeFollowState can dispose the previous subscription before making a new one.
     */
    private Disposable followStateDisposable;

    public static LandLiveEndRecommendFragment createInstance() {
        return new LandLiveEndRecommendFragment();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_land_live_end_recommend_layout;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    public LivingNoteType getNoteType() {
        return null;
    }

    /**
     * A null root means the views are not bound, and then neither the request nor the visibility
     * change happens. currentRoom is only set by the roomInfo observer, which is registered after
     * anchorInfoViewModel is assigned, so the request never runs on a null view model.
     */
    private void updateRootVisibility(boolean isVisible) {
        if (mRootContainer != null) {
            if (currentRoom != null && isVisible && nextLiveTimestamp == 0) {
                anchorInfoViewModel.requestNextLiveNotice(currentRoom.getAnchorId());
            }
            mRootContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sticky delivery hands over the last status posted before registration, so the panel state is
     * right even when the channel failed earlier; MAIN is required because the handler changes
     * view visibility.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        LivingStatus newStatus = event.status;
        // Sets the static flag and the visibility in one step: only Channel_Failed shows the
        // panel, any other status hides it and clears the flag.
        boolean isVisible = (channelFailed = newStatus == LivingStatus.Channel_Failed);
        // Record_Status still clears channelFailed but leaves the panel's current visibility
        // untouched.
        if (newStatus != LivingStatus.Record_Status) {
            updateRootVisibility(isVisible);
        }
    }

    private void trackRecommendExposure() {
        long currentRoomId = LivingRoomManager.getInstance().getRoomId();
        // All four conditions must hold; lastRoomId only advances after a report, so a room id of
        // 0, portrait mode or a working channel defers the report to a later list update or
        // rotation.
        if (currentRoomId != this.lastRoomId
                && currentRoomId > 0
                && landscape
                && channelFailed) {
            // report the recommend list's exposure once per room id
            LiveRoomRecommendDataTracker.reportExposure(RECOMMEND_SOURCE, liveRooms);
            this.lastRoomId = currentRoomId;
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // setupViews runs once, here, because it registers observers and creates the adapter.
        setupViews();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Re-checked on every return to visible so that turning notifications on in system
        // settings, which txt_open_push opens, hides the prompt.
        if (nextLiveTimestamp > 0 && !NotificationsUtils.isNotificationEnabled(NiMoApplication.getContext())) {
            txt_open_push.setVisibility(View.VISIBLE);
        } else {
            txt_open_push.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: setupRecyclerView must create the adapter before observeRecommendList, since
     * the recommend observer calls adapter.setItems without a null check.
     */
    private void setupViews() {
        setupRecyclerView();
        observeFollowState();
        observeRecommendList();
        observeAnchorInfo();
    }

    private void observeAnchorInfo() {
        if (getActivity() == null) {
            return;
        }

        txt_open_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtils.openNotificationSettings();
            }
        });
        // Scoped to the activity, so this panel shares the view model instance with other users of
        // the same activity.
        anchorInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        anchorInfoViewModel.roomInfo.observe(this, this::onRoomBeanChanged);
        anchorInfoViewModel.nextLiveNotice.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object result) {
                handleNextLiveNotice((ModuleCoreResult<NextLiveNoticeRsp>) result);
            }

            public void handleNextLiveNotice(@Nullable ModuleCoreResult<NextLiveNoticeRsp> result) {
                // A null result or null data leaves the current notice display and
                // nextLiveTimestamp unchanged.
                if (result != null && result.data != null) {
                    if (result.data.nextLiveNoticeTimestamp > 0) {
                        nextLiveTimestamp = result.data.nextLiveNoticeTimestamp;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                        // The timestamp is passed unscaled, whereas the end-live time in
                        // bindAnchorInfo is multiplied by 1000 before the same call.
                        String time = TimeUtils.formatTime(nextLiveTimestamp, sdf);
                        txt_next_time.setText(ResourceUtils.getString(R.string.live_preview_nextlive) + ": " + time);

                        // The push prompt appears only when a next live exists and notifications
                        // are disabled.
                        if (!NotificationsUtils.isNotificationEnabled(NiMoApplication.getContext())) {
                            txt_open_push.setVisibility(View.VISIBLE);
                        } else {
                            txt_open_push.setVisibility(View.GONE);
                        }
                        txt_no_next.setVisibility(View.GONE);
                        txt_next_time.setVisibility(View.VISIBLE);
                        txt_next_tips.setVisibility(View.VISIBLE);
                    } else {
                        // No scheduled next live: only the no-next text is shown;
                        // nextLiveTimestamp keeps whatever value it had before.
                        txt_no_next.setVisibility(View.VISIBLE);
                        txt_next_time.setVisibility(View.GONE);
                        txt_next_tips.setVisibility(View.GONE);
                        txt_open_push.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void onRoomBeanChanged(RoomBean roomBean) {
        // Updates are ignored while detached or for null rooms; the stored room lets
        // updateRootVisibility request the notice by anchor id.
        if (isAdded() && roomBean != null) {
            currentRoom = roomBean;
            setSelectedAnchor(roomBean.getAnchorId());
            bindAnchorInfo(roomBean);
        }
    }

    private void observeRecommendList() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The section starts hidden and stays hidden until a non-empty list arrives.
        hasRecommend = false;
        updateRecommendVisibility();
        viewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
        viewModel.recommendRooms.observe(this, this::onRecommendListChanged);
    }

    /**
     * A null or empty list clears liveRooms and hides the section; exposure is only tracked for
     * non-empty lists.
     */
    private void onRecommendListChanged(ArrayList recommendList) {
        liveRooms.clear();
        hasRecommend = recommendList != null && recommendList.size() > 0;
        if (hasRecommend) {
            liveRooms.addAll(recommendList);
            trackRecommendExposure();
        }
        adapter.setItems(liveRooms);
        updateRecommendVisibility();
    }

    private void updateRecommendVisibility() {
        tvRecommendTitle.setVisibility(hasRecommend ? View.VISIBLE : View.GONE);
        rvLiveRecommend.setVisibility(hasRecommend ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("CheckResult")
    private void observeFollowState() {
        // The subscription lives until DESTROY or the next call; each emission that is not null and
        // arrives while added updates the follow layout.
        if (followStateDisposable != null) {
            // observeFollowState also runs on every configuration change, so the old subscription
            // is disposed to avoid stacking handlers.
            followStateDisposable.dispose();
        }
        followStateDisposable = LivingRoomManager.getInstance().getFollowStatus()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object result) throws Exception {
                        handleFollowState((Boolean) result);
                    }

                    public void handleFollowState(Boolean isFollowed) throws Exception {
                        if (!isAdded() || isFollowed == null) {
                            return;
                        }
                        // The follow button is shown only when the anchor is not followed.
                        boolean isShowFollow = !isFollowed;
                        updateFollowLayout(isShowFollow);
                    }
                });
    }

    private void bindAnchorInfo(RoomBean roomBean) {
        if (roomBean != null) {
            iv_avatar.loadAvatar(roomBean.getAnchorAvatarUrl(), roomBean.getAvatarBoxUrl());
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // The end-live time is scaled from seconds to milliseconds, e.g. 1,600,000,000 s
            // becomes 1,600,000,000,000 ms before formatting as month-day hour:minute.
            String time = TimeUtils.formatTime(roomBean.getEndLiveTime() * 1000L, sdf);
            txt_last_time.setText("Last Stream：" + time);
            txt_room_type_name.setText(roomBean.getRoomTypeName());
        }
        // Reads the current follow value synchronously so the layout is correct before the follow
        // stream emits.
        boolean isShowFollow = !LivingRoomManager.getInstance().getFollowStatus().getPropertiesValue();
        updateFollowLayout(isShowFollow);
    }

    private void updateFollowLayout(boolean isShowFollow) {
        // Views are null-checked because this also runs from asynchronous follow results, which
        // may arrive after the views are unbound.
        if (btn_follow != null) {
            btn_follow.setVisibility(isShowFollow ? View.VISIBLE : View.GONE);
        }

        if (rlt_anchor_info != null) {
            if (isShowFollow) {
                rlt_anchor_info.setPadding(0, 0, 0, 0);
            } else {
                // With the follow button hidden, the anchor block gets dp12 of top and bottom
                // padding instead; with it shown, the padding is zero.
                int padding = (int) getResources().getDimension(R.dimen.dp12);
                rlt_anchor_info.setPadding(0, padding, 0, padding);
            }
        }
    }

    private void setupRecyclerView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLiveRecommend.setLayoutManager(layoutManager);
        // Without an item animator, resetting the items redraws the list without change
        // animations.
        rvLiveRecommend.setItemAnimator(null);

        final int itemWidth = DensityUtil.dip2px(activity, 215);
        // Height keeps a 215:160 ratio to the width: if dip2px returns 430 px for 215 dp, the
        // height is (int)(430 * 160 / 215) = 320 px.
        final int itemHeight = (int) (itemWidth * 1.0f * 160 / 215);
        ViewGroup.LayoutParams layoutParams = rvLiveRecommend.getLayoutParams();
        // The cast requires the list's parent to be a RelativeLayout; the list is made 20 dp
        // taller than one item, e.g. 320 + 40 = 360 px at density 2.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
        mLayoutParams.height = itemHeight
                + DensityUtil.dip2px(activity, 20);
        adapter = new GameLandLiveRecommendAdapter(activity, itemWidth, itemHeight, true);
        adapter.setItems(liveRooms);
        rvLiveRecommend.setAdapter(adapter);
        rvLiveRecommend.setOnItemClickListener(this::onRecommendItemClick);
    }

    private void onRecommendItemClick(View view, int position, RecyclerView.Adapter adapter) {
        // Clicks within 1000 ms of the last accepted one and positions past the end of liveRooms
        // are dropped; ignored clicks do not restart the window.
        if (System.currentTimeMillis() - lastClickTime < 1000
                || position > liveRooms.size() - 1) {
            return;
        }
        LiveRoomView liveRoomView = liveRooms.get(position);
        if (liveRoomView != null) {
            ImageView ivAnchorAvatarView = view.findViewById(R.id.iv_live_cover);
            // The clicked item's cover image becomes the loading cover for the room that opens
            // next.
            Bitmap bitmap = LivingRoomUtil.getImageBitmap(ivAnchorAvatarView);
            final long newRoomId = liveRoomView.getId();
            final long anchorId = liveRoomView.getAnchorId();
            LogManager.d(
                    "dq-live-end",
                    "adapterPosition=%d,newRoomId=%d,anchorId=%d",
                    position,
                    newRoomId,
                    anchorId);
            // The tracker receives a 1-based position, so the first item is reported as 1.
            LiveRoomRecommendDataTracker.reportItemClick(RECOMMEND_SOURCE, position + 1, liveRoomView);
            lastClickTime = System.currentTimeMillis();
            setSelectedAnchor(anchorId);
            final int businessType = liveRoomView.getBusinessType();
            // Business type 2 opens a separate room with the cover kept in LivingRoomUtil; any
            // other type switches rooms inside the current activity.
            if (businessType == 2) {
                LivingRoomUtil.setCoverBitmap(bitmap);
                GameRoomUtils.openRoom(getActivity(), newRoomId, anchorId, businessType, "");
            } else {
                // Resetting the timestamp makes the next panel display request the new anchor's
                // next-live notice.
                nextLiveTimestamp = 0L;
                GameRoomUtils.setLoadingCover(findFragmentByTag("LivingLoadingStatusFragment"), bitmap);
                GameRoomUtils.switchRoom(
                        getActivity(),
                        newRoomId,
                        anchorId,
                        "game_recommend");
            }
        }
    }

    private void setSelectedAnchor(long anchorId) {
        // The adapter is null until setupRecyclerView has run, so early calls from room info or
        // rotation are skipped.
        if (adapter != null) {
            adapter.setSelectedAnchorId(anchorId);
        }
    }

    /**
     * The root container is bound too but falls to default; its listener consumes taps on the
     * panel without any action here.
     */
    @OnClick({R.id.root_land_live_end_recommend, R.id.btn_follow, R.id.iv_land_close_live_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                handleFollowClick();
                LiveRoomRecommendDataTracker.reportFollowClick();
                break;
            case R.id.iv_land_close_live_room:
                LiveRoomRecommendDataTracker.reportCloseClick();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    private void handleFollowClick() {
        // Logged-out users get a toast and the login screen with request code 1; onActivityResult
        // retries the follow when login succeeds.
        if (UserMgr.getInstance().isLoggedIn()) {
            followAnchor();
        } else {
            ToastUtil.showShort(R.string.login_first);
            Bundle param = new Bundle();
            param.putString("from", "follow_anchor");
            param.putInt("bussiness_type", 1);
            LoginActivity.startFromFragment(this, 1, param);
        }
    }

    private void followAnchor() {
        // Uses LivingRoomManager's current room and anchor, not currentRoom; the room id is
        // captured so a result that arrives after a room switch is dropped.
        long newRoomId = LivingRoomManager.getInstance().getRoomId();
        long userId = UserMgr.getInstance().getUserInfo().udbUserId;
        long anchorId = LivingRoomManager.getInstance().getAnchorId();
        String anchorName = LivingRoomManager.getInstance().getAnchorName();
        Consumer<FollowResult> followConsumer = result ->
                onFollowResult(newRoomId, result);
        Disposable followDisposable = LivingRoomUtil.follow(
                newRoomId,
                userId,
                anchorId,
                anchorName,
                followConsumer
        );
        addDisposable(followDisposable);
    }

    private void onFollowResult(final long roomId, FollowResult followResult) throws Exception {
        if (roomId != LivingRoomManager.getInstance().getRoomId()) {
            return;
        }
        // response code 16004 is handled like a successful follow
        boolean isShowFollow = !(followResult != null
                && (followResult.isSuccess() || followResult.getResponseCode() == 16004));
        updateFollowLayout(isShowFollow);
    }

    protected final void addDisposable(Disposable disposable) {
        // Created lazily and nulled in onDestroyView, so a later follow builds a new container.
        if (this.disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0x01 matches the one passed to LoginActivity in handleFollowClick; login is
        // checked again before following.
        if ((requestCode == 0x01
                && resultCode == Activity.RESULT_OK)
                && UserMgr.getInstance().isLoggedIn()) {
            followAnchor();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        observeFollowState();
        // Portrait always hides the panel; landscape re-shows it according to channelFailed,
        // reports exposure if due and re-highlights the current anchor.
        if (!landscape) {
            updateRootVisibility(false);
        } else {
            trackRecommendExposure();
            updateRootVisibility(channelFailed);
            setSelectedAnchor(LivingRoomManager.getInstance().getAnchorId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static flag so a later instance does not start with this instance's failure
        // state, then cancels pending follow requests.
        channelFailed = false;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

}
