/*
 * Shows a paged two-column grid of live rooms for the match center. Pull-to-refresh, load-more and
 * the first load each call viewModel.requestLiveRoomList, and one LiveData observer handles every
 * response. A response with offset 0 replaces the adapter's items, a positive offset appends them,
 * and the observer records one show event per room. initView must build the view model and adapter
 * in initRecyclerView before observeViewModel uses them. Tapping a room opens the living room
 * screen with the room's ids and records a click event.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.adapter.StarLiveAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.dallevex.nimo.room_list.ui.viewmodel.ESportsViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Desc：ESports直播间列表展示
 */
public class ESportsLiveAllActivity extends BaseActivityKt implements
        OnRefreshListener, OnLoadMoreListener, ESportsCategoryItemClickListener {

    /**
     * Butterknife fields, filled in by ESportsLiveAllActivity_ViewBinding from the inflated
     * layout.
     */
    @BindView(R.id.llt_root)
    LinearLayout llt_root;

    @BindView(R.id.rlv_live_all)
    SnapPlayRecyclerView rlv_live_all;

    /**
     * Created directly in initRecyclerView rather than through a provider, so it is null until
     * initView has run.
     */
    ESportsViewModel viewModel;
    StarLiveAdapter adapter;

    //分页请求时的pageOffset值
    private int pageOffset = 0;
    /**
     * Set to true once a response has fewer than 20 rooms or the offset has reached totalCount;
     * onLoadMore then stops requesting.
     */
    private boolean loadComplete = false;
    /**
     * Posted 3 seconds after an online refresh starts, so the spinner is cleared even if no
     * response ever reaches the observer.
     */
    private Runnable refreshStopper = new Runnable() {
        @Override
        public void run() {
            rlv_live_all.setRefreshing(false);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esports_live_all;
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_root;
    }

    @Override
    protected void initView() {
        // Order matters: observeViewModel dereferences the adapter and viewModel that
        // initRecyclerView creates.
        initTitleBar();
        initRecyclerView();
        observeViewModel();
    }

    private void observeViewModel() {
        adapter.setOnItemClickListener(this);
        // The observer is tied to this activity's lifecycle, so it only gets updates while the
        // activity is active.
        viewModel.liveRoomPageData.observe(this, new Observer<LiveRoomPageView>() {
            @Override
            public void onChanged(LiveRoomPageView entity) {
                rlv_live_all.setRefreshing(false);
                // A response missing the room list or the page control counts as a failure and
                // shows the loading view with a retry action.
                if (entity == null || entity.liveRoomViewList == null || entity.pageControlView == null) {
                    toggleLoading(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry runs only when Lock.tryLock() grants it, then re-enters
                            // onRefresh with the spinner shown.
                            if (Lock.tryLock()) {
                                dismissLoading();
                                rlv_live_all.setRefreshEnabled(true);
                                rlv_live_all.setRefreshing(true);
                                onRefresh();
                            }
                        }
                    });
                } else {
                    // The server's offset picks the update mode: 0 means a first page or a refresh
                    // and replaces the list, while a larger value appends to it.
                    pageOffset = entity.pageControlView.offset;
                    if (pageOffset > 0) {
                        adapter.addItems(entity.liveRoomViewList);
                    } else {
                        adapter.setItems(entity.liveRoomViewList);
                    }
                    // More pages are assumed only after a full page of 20. For example, 20 rooms
                    // at offset 20 with totalCount 95 keep load-more on, but 12 rooms end paging.
                    if (entity.liveRoomViewList.size() >= 20 && pageOffset < entity.pageControlView.totalCount) {
                        loadComplete = false;
                        rlv_live_all.setLoadMoreEnabled(true);
                    } else {
                        loadComplete = true;
                    }

                    //埋点
                    for (int i = 0; i < entity.liveRoomViewList.size(); i++) {
                        // The position is 1-based across pages. For example, the first room of a
                        // page at offset 20 is reported as position 21.
                        int position = i + 1 + pageOffset;
                        LiveRoomView bean = entity.liveRoomViewList.get(i);
                        Map<String, String> map = new HashMap<>();
                        map.put("position", String.valueOf(position));
                        map.put("uid", bean.anchorId + "");
                        DataTrackerManager.getInstance().onEvent("sys/show/matchcenter/hotmatch_secpage", map);
                    }
                }
            }
        });
    }

    private void initTitleBar() {
        // The toolbar can be null when the layout has no title bar, and then title setup is
        // skipped.
        if (toolbar != null) {
            setTitleText(getResources().getString(R.string.matchcenter_hot));
            toolbar.findViewById(R.id.iv_common_right).setVisibility(android.view.View.GONE);
            toolbar.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void initRecyclerView() {
        viewModel = new ESportsViewModel();

        adapter = new StarLiveAdapter(this);
        adapter.setShowExtraInfo(true);
        rlv_live_all.setItemAnimator(null);
        rlv_live_all.setOnRefreshListener(this);
        rlv_live_all.setOnLoadMoreListener(this);
        // Two columns. GridLayoutManager extends LinearLayoutManager, so the narrower declared
        // type still works here.
        LinearLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setRecycleChildrenOnDetach(true);
        // The spacing values of 3dp and 5dp are converted to pixels for the current screen
        // density.
        rlv_live_all.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(this, 3f), DensityUtil.dip2px(this, 5f)));
        rlv_live_all.setLayoutManager(manager);
        rlv_live_all.setRecycleViewAdapter(adapter);
    }

    //============页面跳转===========

    public static void launch(Context context) {
        // The bundle is empty; the page needs no arguments.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ESportsLiveAllActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * [页面交互]直播间页跳转
     */
    @Override
    public void onLiveRoomClick(View view, int position, LiveRoomView bean) {
        // The target activity is given by a class name string, so it is resolved when the intent
        // is started.
        Intent intent = new Intent();
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

        // A null bean does nothing: there is no navigation and no click event.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "discover");
            bundle.putLong("roomId", bean.getId());
            bundle.putLong("anchorId", bean.getAnchorId());
            bundle.putInt("templateType", bean.getTemplateType());
            bundle.putInt("businessType", bean.getBusinessType());

            if (!CommonUtil.isEmpty(String.valueOf(bean.getRoomType()))) {
                bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(bean.getRoomType())));
            }

            // 从房间信息屏幕截图里获取进房过场动画图片
            ArrayList<RoomScreenshotsView> roomScreenshots = bean.getRoomScreenshots();
            if (roomScreenshots != null) {
                for (RoomScreenshotsView roomScreenshotsView : roomScreenshots) {
                    // Takes the URL of the first screenshot whose key equals 2, and break stops at
                    // that first match.
                    if (roomScreenshotsView.getScreenshotKey() == 2) {
                        bundle.putString("loading_pic_url", roomScreenshotsView.getUrl());
                        break;
                    }
                }
            }

            intent.putExtras(bundle);

            // The same ids as the bundle, passed beside the intent so the floating video helper
            // can decide how to enter the room.
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomType(bean.getRoomType());
            roomBean.setTemplateType(bean.getTemplateType());
            roomBean.setBusinessType(bean.getBusinessType());
            roomBean.setId(bean.getId());
            roomBean.setAnchorId(bean.getAnchorId());
            LivingFloatingVideoUtil.startLivingRoom(this, intent, roomBean);


            //埋点
            Map<String, String> map = new HashMap<>();
            // Click positions are 1-based, matching the show events.
            map.put("position", String.valueOf(position + 1));
            map.put("uid", bean.anchorId + "");
            DataTrackerManager.getInstance().onEvent("usr/click/matchcenter/hotmatch_secpage", map);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // When offline, refresh is disabled and the loading view is shown; its retry turns refresh
        // back on and calls this method again.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            rlv_live_all.setRefreshEnabled(false);
            rlv_live_all.setRefreshing(false);
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Lock.tryLock()) {
                        dismissLoading();
                        rlv_live_all.setRefreshEnabled(true);
                        rlv_live_all.setRefreshing(true);
                        onRefresh();
                    }
                }
            });
        } else {
            // The first page is always offset 0 with size 20, and its result arrives through the
            // observer in observeViewModel.
            rlv_live_all.setRefreshing(true);
            rlv_live_all.postDelayed(refreshStopper,3000);
            viewModel.requestLiveRoomList(0, 20,  0);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        //网络条件允许才加载更多
        if (NetworkManager.isNetworkAvailable(CommonApplication.getContext()) && !(loadComplete)) {
            // Requests the page after the last one received. For example, after a response with
            // offset 0 the next request uses offset 20.
            rlv_live_all.setLoadMoreEnabled(true);
            viewModel.requestLiveRoomList(0, 20, pageOffset + 20);
        } else {
            // Load-more stays off until the observer gets another full page while online.
            rlv_live_all.setLoadMoreEnabled(false);
        }
    }

    /**
     * The listener interfaces require this method; scroll callbacks have no effect on this page.
     */
    @Override
    public void onScrollLoad(int first, int last, boolean isNaturalScroll) {

    }

    @Override
    public void onPositionChanged(int i) {

    }

    /**
     * Video and anchor recommendation clicks are ignored on this list.
     */
    @Override
    public void onLiveVideoClick(View view, int position, LiveVideoView video) {
    }

    @Override
    public void onAnchorRecommendClick(View view, int position, AnchorRecommendItem item) {
    }

    @Override
    protected void initView2() {
        // The first load runs separately from onRefresh, without the network check or the 3-second
        // refreshStopper.
        viewModel.requestLiveRoomList(0, 20, 0);
        rlv_live_all.setRefreshing(true);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An empty presenter satisfies the base class; all loading for this page goes through
        // viewModel.
        return new AbsBasePresenter<Object>() {
        };
    }
}
