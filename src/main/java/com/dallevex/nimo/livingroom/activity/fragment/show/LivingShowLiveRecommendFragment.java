/*
 * Shows a vertical list of recommended live rooms beside a show-type live room, with an entry
 * button that opens or closes the panel. Room info from the activity-scoped info view model starts
 * a recommendation load through the room view model. The loaded list goes into the adapter, with
 * the current room put first when the list lacks it. Entry visibility comes from shared flags
 * (hasRecommendList, isLiveStopped, isLoading, infoFragmentShown, recommendShown), which sticky
 * EventBus status events and message-bus channels update in any order. Tapping a show room
 * switches to it in place; other business types open through GameRoomUtils.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.bean.LivingShowScrollBean;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.view.adapter.ShowLiveRecommendAdapter;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowLiveRecommendFragment extends LivingRoomBaseFragment {
    public static final String TAG = "LivingShowLiveRecommendFragment";

    /**
     * Takes no arguments; all state arrives later through view models, the message bus and
     * EventBus.
     */
    public static LivingShowLiveRecommendFragment newInstance() {
        return new LivingShowLiveRecommendFragment();
    }

    @BindView(R.id.root_show_live_recommend)
    RelativeLayout rootShowLiveRecommend;

    @BindView(R.id.rv_live_recommend)
    SnapPlayRecyclerView rvLiveRecommend;

    @BindView(R.id.show_live_recommend_container)
    RelativeLayout showLiveRecommendContainer;

    @BindView(R.id.iv_show_recommend_entry)
    ImageView ivRecommendEntry;

    @BindView(R.id.iv_show_recommend_entry_bg)
    View ivRecommendEntryBg;

    @BindView(R.id.wrap_show_recommend_entry)
    View mShowRecommendEntry;

    /**
     * Created in initRecyclerView and stays null if no activity was attached then, which is why
     * reportScrollExposure checks it.
     */
    private LinearLayoutManager layoutManager;
    // 数据
    private List<LiveRoomView> recommendRooms = new ArrayList<>();

    /**
     * Time of the last accepted item click, used for the 500 ms debounce in onRecommendItemClick.
     */
    private long lastClickTime;
    /**
     * Set after a list loads. While true, a new room id does not reload recommendations. The
     * room-change-start and pull-stream messages clear it.
     */
    private boolean pendingRoomUpdate = false;
    private boolean hasRecommendList = false;
    /**
     * 最后一个上报数据的Pos
     */
    private int lastReportedPosition = 0;

    /**
     * Panel width in pixels; a tenth of it is the threshold for treating the panel as open.
     */
    private int recommendWidth;
    private boolean recommendShown;
    private boolean isLiveStopped;
    /**
     * Starts true so the entry stays hidden until a "loading" message with false arrives.
     */
    private boolean isLoading = true;
    private boolean infoFragmentShown;
    private ShowLiveRecommendAdapter adapter;

    private NiMoLivingRoomInfoViewModel infoViewModel;
    private LivingRoomViewModel roomViewModel;
    /**
     * lastAnchorId stops a second request for the same anchor. lastRoomId drops repeated room info
     * for the same room.
     */
    private long lastAnchorId;
    private long lastRoomId;
    /**
     * Latest room info, even when it is repeated or invalid; insertCurrentRoomAtTop reads it.
     */
    private RoomBean currentRoom;

    /**
     * The view that slides and hides is the parent of the bound root. It is null before binding or
     * while the root is detached.
     */
    private View getRecommendParentView() {
        if (rootShowLiveRecommend != null && rootShowLiveRecommend.getParent() != null) {
            return (View) rootShowLiveRecommend.getParent();
        }
        return null;
    }

    /**
     * Without a parent view, the visibility request goes to the
     * "messagebus_handle_show_recommend_entry" channel for whichever observer handles it there.
     */
    private void setEntryVisible(boolean visible) {
        View parent = getRecommendParentView();
        if (parent != null) {
            parent.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            NiMoMessageBus.getInstance().with("messagebus_handle_show_recommend_entry", Boolean.class).setValue(visible);
        }
    }

    /**
     * Because the subscription is sticky, the last status posted before registration is delivered
     * on registration, so isLiveStopped matches the current state. Three statuses count as stopped
     * and hide the entry. Record_Status shows it only when a list exists and the info fragment is
     * not shown, for example hasRecommendList=true and infoFragmentShown=false gives visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged statusEvent) {
        if (statusEvent == null) return;
        LivingStatus status = statusEvent.status;
        isLiveStopped = status == LivingStatus.Live_Stopped || status == LivingStatus.Live_Anchor_downed
                || status == LivingStatus.LiveNoVideo;
        if (isLiveStopped) {
            setEntryVisible(false);
        }
        if (status == LivingStatus.Record_Status) {
            updateEntryVisibility(!hasRecommendList || infoFragmentShown ? false : true);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_show_live_recommend_layout;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * The adapter must exist before the view-model observers run, because onRecommendListLoaded
     * and onSetLoaded use it without null checks.
     */
    @Override
    protected void initViewsAndEvents() {
        resetState();
        initRecyclerView();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            roomViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
            infoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
            observeRoomInfo();
            observeViewModels();
        }

        registerMessageListeners();
        initLayoutAndListeners();
    }

    /**
     * In RTL layouts the container moves to the left edge and the entry sits after it, mirrored by
     * a 180 degree rotation.
     */
    private void initLayoutAndListeners() {
        recommendWidth =
                (int) ResourceUtils.getDimen(NiMoApplication.getContext(), R.dimen.nm_room_show_recommend_width);
        if (layoutRtl) {
            RelativeLayout.LayoutParams
                    containerLp = (RelativeLayout.LayoutParams) showLiveRecommendContainer.getLayoutParams();
            containerLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            containerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            RelativeLayout.LayoutParams entryLp = (RelativeLayout.LayoutParams) mShowRecommendEntry.getLayoutParams();
            entryLp.removeRule(RelativeLayout.START_OF);
            entryLp.addRule(RelativeLayout.END_OF, showLiveRecommendContainer.getId());
            mShowRecommendEntry.setRotation(180);
        }
        mShowRecommendEntry.setOnClickListener(this::onEntryClicked);
        // A click listener makes the container consume taps, so they do not reach views behind the
        // panel.
        showLiveRecommendContainer.setOnClickListener(LivingShowLiveRecommendFragment::onContainerClicked);
    }

    /**
     * The open state is read from the current translation and the opposite is posted, so a tap
     * while open requests closing. For example, width 300 and translationX -20 gives 20 <= 30, so
     * the panel is open and false is posted.
     */
    private void onEntryClicked(View view) {
        LiveRoomRecommendDataTracker.reportEntryAction("click");
        updateOpenState();
        NiMoMessageBus.getInstance()
                .with("messagebus_handle_show_recommend_entry", Boolean.class)
                .setValue(!recommendShown);
    }

    private static void onContainerClicked(View view) {
        LogManager.d(TAG, "ignore clicked");
    }

    /**
     * Open means the translation is within a tenth of the width: with a width of 300 px, 25 counts
     * as open and 40 as closed. With no parent, the previous value stays.
     */
    private void updateOpenState() {
        View parent = getRecommendParentView();
        if (parent != null) {
            recommendShown = Math.abs(parent.getTranslationX()) <= recommendWidth * 1f / 10;
        }
    }

    /**
     * Clears only the list, open and loading flags; isLiveStopped, infoFragmentShown and the last
     * room and anchor ids carry over.
     */
    private void resetState() {
        hasRecommendList = false;
        recommendShown = false;
        isLoading = true;
    }

    /**
     * Every channel is observed with the fragment as lifecycle owner, so delivery follows the
     * fragment's lifecycle.
     */
    private void registerMessageListeners() {
        NiMoMessageBus.getInstance()
                .with("messagebus_show_room_changed_start", Integer.class)
                .observe(this, this::onRoomChangeStart);
        NiMoMessageBus.getInstance()
                .with("changePullStream", LivingShowScrollBean.class)
                .observe(this, this::onPullStreamChanged);
        NiMoMessageBus.getInstance()
                .with("messagebus_show_recommend_visible", Boolean.class)
                .observe(this, this::onRecommendVisibleChanged);
        NiMoMessageBus.getInstance()
                .with("messagebus_show_room_live_end", Boolean.class)
                .observe(this, this::onRoomLiveEnded);
        NiMoMessageBus.getInstance()
                .with("loading", Boolean.class)
                .observe(this, this::onLoadingChanged);
        NiMoMessageBus.getInstance()
                .with("showInfoFragment_clean", Boolean.class)
                .observe(this, this::onInfoFragmentCleaned);
    }

    /**
     * Clearing the flag lets the next new room id trigger a recommendation load.
     */
    private void onRoomChangeStart(Integer state) {
        if (!isAdded()) return;
        pendingRoomUpdate = false;
    }

    /**
     * Same effect as onRoomChangeStart: the next new room id reloads recommendations.
     */
    private void onPullStreamChanged(LivingShowScrollBean scrollBean) {
        if (!isAdded()) return;
        pendingRoomUpdate = false;
    }

    /**
     * Null counts as closed. Opening reports exposure of the visible range, then the icon and
     * touch interception are refreshed.
     */
    private void onRecommendVisibleChanged(Boolean visible) {
        recommendShown = visible != null && visible;
        if (recommendShown) {
            reportScrollExposure();
        }
        refreshEntryState();
    }

    private void onRoomLiveEnded(Boolean isEnded) {
        isLiveStopped = isEnded != null && isEnded;
        if (isLiveStopped) {
            setEntryVisible(false);
        }
    }

    /**
     * When loading ends, the entry follows the list and info-fragment flags. While loading, it is
     * hidden only if the panel is closed, so an open panel stays up.
     */
    private void onLoadingChanged(Boolean isLoading) {
        this.isLoading = isLoading != null && isLoading;
        if (!this.isLoading) {
            updateEntryVisibility(!hasRecommendList || infoFragmentShown ? false : true);
        } else if (!recommendShown) {
            setEntryVisible(false);
        }
    }

    /**
     * Null counts as false. The entry shows only when a list exists and the info fragment is not
     * shown.
     */
    private void onInfoFragmentCleaned(Boolean aBoolean) {
        infoFragmentShown = aBoolean != null && aBoolean;
        updateEntryVisibility(hasRecommendList && !infoFragmentShown);
    }

    /**
     * Updates both the sliding parent (or the message channel) and the entry wrapper itself.
     */
    private void updateEntryVisibility(boolean canShowEntry) {
        setEntryVisible(canShowEntry);
        if (mShowRecommendEntry != null) {
            mShowRecommendEntry.setVisibility(canShowEntry ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Touch interception is set before the null check, so it still follows recommendShown when the
     * icon views are unbound. Open uses an opaque background and the close icon; closed uses 0.4
     * alpha and the open icon.
     */
    private void refreshEntryState() {
        if (rvLiveRecommend != null) {
            rvLiveRecommend.setForceInterceptTouchEvent(recommendShown);
        }
        if (ivRecommendEntryBg == null || ivRecommendEntry == null) return;
        if (recommendShown) {
            ivRecommendEntryBg.setAlpha(1f);
            ivRecommendEntry.setImageResource(R.drawable.nm_show_live_recmmend_close_iv);
        } else {
            ivRecommendEntryBg.setAlpha(0.4f);
            ivRecommendEntry.setImageResource(R.drawable.nm_show_live_recmmend_open_btn_iv);
        }
    }

    private void observeViewModels() {
        roomViewModel.recommendList.observe(this, this::onRecommendListLoaded);
        roomViewModel.recommendSet.observe(this, this::onSetLoaded);
    }

    /**
     * A null set is ignored and the adapter keeps its previous set.
     */
    private void onSetLoaded(Set set) {
        if (set != null) {
            adapter.setRecommendSet(set);
        }
    }

    /**
     * The room view model is activity-scoped and outlives this view, so recommendations are turned
     * off there. It is null when no activity was attached at init.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogManager.d("dq-rec", "onDestroyView show");
        if (roomViewModel != null) {
            resetState();
            roomViewModel.setRecommendEnabled(false);
        }
    }

    /**
     * Old data is cleared first, so a null or empty list empties the panel. The entry also needs
     * live not stopped, loading finished and the info fragment hidden. count is taken before the
     * current room is prepended; with 2 or more returned rooms the list scrolls to position 1, 30
     * dp from the top. pendingRoomUpdate blocks reloads until a room-change message clears it.
     */
    private void onRecommendListLoaded(ArrayList<LiveRoomView> list) {
        hasRecommendList = list != null && list.size() > 0;
        recommendRooms.clear();
        adapter.clearData();

        lastReportedPosition = 0;
        boolean canShowEntry = hasRecommendList && !isLiveStopped && !isLoading && !infoFragmentShown;
        LogManager.d("dq-rec", "mHasRecommendList=%b,mIsLoading=%b", hasRecommendList, isLoading);
        updateEntryVisibility(canShowEntry);
        if (hasRecommendList) {
            recommendRooms.addAll(list);
            int count = recommendRooms.size();
            pendingRoomUpdate = true;
            insertCurrentRoomAtTop();
            int offset = DensityUtil.dip2px(getContext(), 30);//位移到靠顶部
            if (count > 1) {
                layoutManager.scrollToPositionWithOffset(1, offset);
            }
        }
        adapter.setData(recommendRooms);
    }

    /**
     * Does nothing without a current room. A room whose anchor id already appears in the list is
     * not added, and then the adapter's current and playing ids are left unchanged. Otherwise a
     * LiveRoomView is built from the RoomBean, copying screenshot keys and urls, and inserted at
     * index 0.
     */
    private void insertCurrentRoomAtTop() {
        if (currentRoom == null) {
            return;
        }

        long anchorId = currentRoom.getAnchorId();
        boolean shouldAdd = true;
        for (LiveRoomView recommendRoom : recommendRooms) {
            if (recommendRoom.getAnchorId() == anchorId) {
                shouldAdd = false;
                break;
            }
        }

        if (shouldAdd) {
            LiveRoomView liveRoomView = new LiveRoomView();
            liveRoomView.setId(currentRoom.getId());
            liveRoomView.setAnchorId(anchorId);
            liveRoomView.setRoomTypeName(currentRoom.getRoomTypeName());
            liveRoomView.setFanCount(currentRoom.getFanCount());
            liveRoomView.setRoomTheme(currentRoom.getRoomTheme());
            liveRoomView.setViewerNum(currentRoom.getViewerNum());
            liveRoomView.setBusinessType(currentRoom.getBusinessType());

            ArrayList<RoomScreenshotsView> screenshotsViews = new ArrayList<>();
            if (currentRoom.getRoomScreenshots() != null) {
                for (HomeRoomScreenShotBean homeRoomScreenShotBean : currentRoom.getRoomScreenshots()) {
                    RoomScreenshotsView view = new RoomScreenshotsView();
                    view.setScreenshotKey(homeRoomScreenShotBean.getKey());
                    view.setUrl(homeRoomScreenShotBean.getUrl());
                    screenshotsViews.add(view);
                }
            }
            liveRoomView.setRoomScreenshots(screenshotsViews);
            recommendRooms.add(0, liveRoomView);

            adapter.setCurrentAnchorId(anchorId);
            adapter.setPlayingAnchorId(anchorId);
        }
    }

    /**
     * A last visible position of 0 or NO_POSITION (-1) falls back to 5. Since && binds tighter
     * than ||, the test is (totalCount > 0 && totalCount <= currentReportPosition) || lastVisible
     * != NO_POSITION. Example: 20 items, last visible 4 and lastReportedPosition 0 give 19 > 0, so
     * 0..4 is reported and lastReportedPosition becomes 4.
     */
    private void reportScrollExposure() {
        if (adapter == null || layoutManager == null) {
            return;
        }
        int totalCount = adapter.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int currentReportPosition = lastVisible > 0 ? lastVisible : 5;
        if (totalCount > 0 && totalCount <= currentReportPosition || lastVisible != RecyclerView.NO_POSITION) {
            if (totalCount - 1 > lastReportedPosition) {
                lastReportedPosition = currentReportPosition;
                LiveRoomRecommendDataTracker.reportExposure(0, lastReportedPosition, isLiveStopped, recommendRooms);
            }
        }
    }

    private void observeRoomInfo() {
        infoViewModel.roomInfo.observe(this, this::onRoomInfoChanged);
    }

    /**
     * currentRoom is stored before the filters run. Null, repeated or non-positive ids stop here.
     * lastRoomId is updated even when a pending update skips the load, so the same id will not
     * load later.
     */
    private void onRoomInfoChanged(RoomBean roomInfo) {
        currentRoom = roomInfo;
        if (roomInfo == null || lastRoomId == roomInfo.getId() || roomInfo.getId() <= 0) return;
        long newRoomId = roomInfo.getId();

        if (!pendingRoomUpdate) {
            loadRecommendList(roomInfo);
        }
        lastRoomId = newRoomId;
        updateSelectedAnchor(roomInfo.getAnchorId());
    }

    /**
     * Requests up to 50 rooms, only when lcid is numeric and the anchor differs from the last
     * requested one. lastAnchorId changes only when a request is made.
     */
    private void loadRecommendList(RoomBean roomBean) {
        if (roomBean == null) return;
        long anchorID = roomBean.getAnchorId();
        String lcid = roomBean.getLcid();
        if (StringUtil.isNumeric(lcid)
                && lastAnchorId != anchorID) {
            long newLcid = Long.parseLong(lcid);
            roomViewModel.loadRecommendList(anchorID, newLcid, 50);
            lastAnchorId = anchorID;
        }
    }

    /**
     * The item animator is removed, so data changes redraw without animation. The adapter starts
     * with the shared list, emptied here.
     */
    private void initRecyclerView() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLiveRecommend.setLayoutManager(layoutManager);
        Context context = getContext();
        int space = DensityUtil.dip2px(context, 10);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(space, LinearLayoutManager.VERTICAL, false, context);
        rvLiveRecommend.addItemDecoration(spaceItemDecoration);
        rvLiveRecommend.setItemAnimator(null);
        adapter = new ShowLiveRecommendAdapter(activity, false);
        recommendRooms.clear();
        adapter.setData(recommendRooms);
        rvLiveRecommend.setAdapter(adapter);
        rvLiveRecommend.setOnItemClickListener(this::onRecommendItemClick);
        rvLiveRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops further down than before, the range from
                // lastReportedPosition to the last visible item is reported and the start moves
                // past it. For example, 5 and 9 report 5..9, and the next range starts at 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.onScrollIdle();
                    // 上报数据
                    int reportPosition = layoutManager.findLastVisibleItemPosition();
                    if (reportPosition > lastReportedPosition
                            && lastReportedPosition >= 0
                            && recommendRooms.size() > 0) {
                        LiveRoomRecommendDataTracker.reportExposure(lastReportedPosition, reportPosition, isLiveStopped, recommendRooms);
                        lastReportedPosition = reportPosition + 1;
                    }
                }
            }
        });
    }


    /**
     * Taps within 500 ms of the last accepted click, out-of-range positions and the room already
     * playing are ignored; the last case does not reset the click time. The click report uses a
     * 1-based position. Business type 2 switches in place after caching the tapped cover image;
     * other types open through GameRoomUtils.
     */
    private void onRecommendItemClick(View view, int pos, RecyclerView.Adapter recyclerAdapter) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        if (pos > recommendRooms.size() - 1) {
            return;
        }

        LiveRoomView liveRoomModel = recommendRooms.get(pos);
        if (liveRoomModel != null) {
            long id = liveRoomModel.getId();
            long anchorId = liveRoomModel.getAnchorId();
            if (LivingRoomManager.getInstance().getCurrentRoomId() == id) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            updateSelectedAnchor(anchorId);
            adapter.setPlayingAnchorId(anchorId);
            LiveRoomRecommendDataTracker.reportItemClick(pos + 1, isLiveStopped, liveRoomModel.getAnchorId());
            int businessType = liveRoomModel.getBusinessType();
            boolean isShow = businessType == 2;
            if (isShow) {
                RoomBean roomInfo = new RoomBean();
                roomInfo.setId(id);
                roomInfo.setAnchorId(anchorId);
                roomInfo.setBusinessType(businessType);
                roomInfo.setRoomTypeName(liveRoomModel.getRoomTypeName());
                roomInfo.setAnchorName(liveRoomModel.getAnchorName());
                View ivCover = view.findViewById(R.id.iv_live_cover);
                LivingRoomUtil.cacheRoomCover((ImageView) ivCover);
                enterRecommendedRoom(roomInfo);
            } else {
                GameRoomUtils.openRoom(getActivity(), id, anchorId, businessType);
            }
        }
    }

    /**
     * Posts the click, updates the manager's room and source, reports entry, then switches through
     * the info view model in order. Setting roomInfo also reaches this fragment's own
     * onRoomInfoChanged, which reloads recommendations unless pendingRoomUpdate is still set.
     */
    private void enterRecommendedRoom(RoomBean roomBean) {
        if (infoViewModel == null || roomBean == null) return;
        NiMoMessageBus.getInstance().with("show_live_recommend_clicked").postValue(1);
        long roomId = roomBean.getId();
        long anchorId = roomBean.getAnchorId();
        LivingRoomManager.getInstance().updateRoom(roomId, anchorId);
        LivingRoomManager.getInstance().setRoomSource("show_recommend");
        LiveRoomRecommendDataTracker.reportEnterRoom(anchorId, "show_live");

        //第一步 切换房间
        infoViewModel.setSwitchingRoom(true);
        infoViewModel.switchRoom(roomBean);

        //第二步 更新房间ID
        infoViewModel.updateRoomId(roomId, anchorId);
        infoViewModel.roomInfo.setValue(roomBean);

        infoViewModel.onRoomSwitched(roomBean);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Event code 1016 re-syncs the highlighted anchor from LivingRoomManager; other codes are
     * ignored.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }

        if (eventCenter.getEventCode() == 1016) {
            updateSelectedAnchor(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    /**
     * Does nothing when the adapter was never created.
     */
    private void updateSelectedAnchor(long anchorID) {
        if (adapter != null) {
            adapter.setSelectedAnchorId(anchorID);
        }
    }
}
