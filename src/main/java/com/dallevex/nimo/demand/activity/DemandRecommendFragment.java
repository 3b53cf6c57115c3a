/*
 * Shows the list of recommended on-demand videos under a video info header and pages through it
 * with load-more. setVideoInfo records the current video and resets the paging cursor. onLoadMore
 * asks the activity-scoped view model for the next page. The observer set up in initViews either
 * replaces the list, when the cursor is null, or appends to it, and then stores the new cursor.
 * The footer status also acts as the in-flight flag: LOADING blocks repeat requests, and every
 * response resets it.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.adapter.DemandVideoInfoItemDecoration;
import com.dallevex.nimo.demand.activity.adapter.DemandVideoListAdapter;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.demand.widget.DemandInfoView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Des：点播模块，点播视频推荐列表
 */
public class DemandRecommendFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R2.id.mRoot)
    FrameLayout mRoot;
    @BindView(R2.id.mRecyclerView)
    SnapPlayRecyclerView mRecyclerView;

    private CommonLoaderMoreView loadMoreFooter;

    private DemandVideoInfoViewModel viewModel;

    private String videoId;
    private long ownerId;
    private long liveId;

    /**
     * Opaque paging cursor from the last response. Null means the next response is treated as the
     * first page and replaces the list.
     */
    public byte[] pageContext = null;

    private DemandVideoListAdapter videoListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.demand_recommend_list_fragment;
    }



    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return mRoot;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }



    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        videoListAdapter = new DemandVideoListAdapter(getActivity());
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DemandVideoInfoItemDecoration());
        mRecyclerView.setRecycleViewAdapter(videoListAdapter);

        // The header is optional: if building DemandInfoView throws, the stack trace is printed
        // and the list still works without it.
        try {
            DemandInfoView demandInfoView = new DemandInfoView(requireActivity());
            mRecyclerView.setHeaderView(demandInfoView);
            LogUtil.debugWithTag("DemandRecommendFragment", "add Header ended");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setOnLoadMoreListener(this);
        loadMoreFooter = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();

        if (getActivity() != null) {
            // Scoped to the activity, so results posted to this view model by anything else
            // holding the same activity instance also reach this observer. If there is no
            // activity, viewModel stays null and requestVideoInfo does nothing.
            viewModel = ViewModelProviders.of(getActivity()).get(DemandVideoInfoViewModel.class);
            viewModel.relatedVideoList.observe(this, new Observer<LiveVideoListView>() {
                @Override
                public void onChanged(LiveVideoListView liveVideoListView) {

                    // Reset to GONE first so the LOADING guard in onLoadMore clears on every
                    // response, including a null one.
                    loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
                    if (liveVideoListView != null) {
                        LogUtil.info("DemandRecommendFragment", "iHasMore:" + liveVideoListView.iHasMore + ", pageContext:" + Arrays.toString(liveVideoListView.pageContext));
                        // First page after setVideoInfo: drop the old list and hide any error
                        // view, and report the recommendation block as shown only when this page
                        // has videos.
                        if (pageContext == null) {
                            hideError();
                            videoListAdapter.clearVideos();


                            if (liveVideoListView.liveVideoViewList != null && !liveVideoListView.liveVideoViewList.isEmpty()) {
                                HashMap<String, String> extras = new HashMap<>();
                                extras.put("vid", videoId);
                                DataTrackerManager.getInstance().track("sys/show/videorecommend", extras);
                            }

                        }

                        if (liveVideoListView.liveVideoViewList != null) {
                            videoListAdapter.appendVideos(liveVideoListView.liveVideoViewList);
                        }

                        if (liveVideoListView.iHasMore == 0) {
                            mRecyclerView.setLoadMoreEnabled(false);
                            loadMoreFooter.setStatus(CommonLoaderMoreView.Status.TIPS);
                        }

                        // Runs after the iHasMore check, so an empty list ends with the footer
                        // hidden rather than showing TIPS; for example, iHasMore 0 with no videos
                        // ends as GONE.
                        if (videoListAdapter.getItemCount() == 0) {
                            mRecyclerView.setLoadMoreEnabled(false);
                            loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
                        }

                        // Stored even when null, in which case the next response again replaces
                        // the list.
                        pageContext = liveVideoListView.pageContext;
                    } else {
                        //加载失败展示空布局
                        showEmptyView();
                    }

                }
            });
        }
    }

    /**
     * Sends the stored cursor, so the request asks for the page after the last one received, or
     * for the first page when the cursor is null.
     */
    private void requestVideoInfo() {
        if (viewModel != null) {
            viewModel.getRelatedVideos(pageContext, liveId, ownerId, videoId, -1);
        }
    }

    @Override
    public void onScrollLoad(int start, int end, boolean isInvisible) {
    }

    @Override
    public void onLoadMore() {
        // Skips the call while a request is in flight; the observer's GONE status lets the next
        // scroll trigger a load again.
        if (loadMoreFooter.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
            requestVideoInfo();
        }
    }

    @Override
    protected void onNetworkStateChanged(int currentState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Switches the list to another video. It re-enables load-more, which is turned off after the
     * last page or an empty list, and clears the cursor so the next response replaces the current
     * list. It sends no request itself. The null checks let it run before the views and adapter
     * exist.
     */
    public void setVideoInfo(long liveId, long ownerId, String vid) {
        if (mRecyclerView != null) {
            mRecyclerView.setLoadMoreEnabled(true);
        }
        pageContext = null;
        this.liveId = liveId;
        this.ownerId = ownerId;
        this.videoId = vid;

        if (videoListAdapter != null) {
            videoListAdapter.setCurrentVid(vid);
        }

    }

    @Override
    public void onPositionChanged(int position) {

    }
}
