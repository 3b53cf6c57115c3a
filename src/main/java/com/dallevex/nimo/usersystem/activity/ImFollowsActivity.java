/*
 * Shows the user's follow list as a paged, pull-to-refresh list fed by ImSettingViewModel. Pages
 * are requested with viewModel.fetchFollowList(pageIndex): onRefresh asks for page 1 and
 * onLoadMore for the next page. Each result arrives through the followListResult LiveData observed
 * in observeFollowList. pageIndex is the state these steps share. It holds the next page to fetch,
 * or -1 once the last page is reached or a load fails, and -1 stops load-more until a refresh sets
 * it back to 1. loadData is empty, so no fetch starts until onRefresh or onLoadMore runs.
 */
package com.dallevex.nimo.usersystem.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.usersystem.adapter.ImFollowListAdapter;
import com.dallevex.nimo.usersystem.serviceapi.response.FollowListWithFriendRsp;
import com.dallevex.nimo.usersystem.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import huya.com.nimoarch.core.ModuleCoreResult;

public class ImFollowsActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener{

    private final static String TAG = "ImFollowsActivity";

    @BindView(R.id.rcv_follows)
    SnapPlayRecyclerView rcv_follows;

    @BindView(R.id.flt_follows)
    FrameLayout flt_follows;

    @BindView(R.id.llt_no_follows)
    LinearLayout llt_no_follows;

    private ImFollowListAdapter adapter;

    ImSettingViewModel viewModel;

    //定义footer
    private CommonLoaderMoreView loadMoreView;
    /**
     * Next page to request, starting at 1; -1 means no more pages should be loaded.
     */
    private int pageIndex = 1;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_im_follows;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return flt_follows;
    }

    @Override
    protected void initViewsAndEvents() {
        // ViewModelProviders scopes the view model to this activity, so the same instance, and its
        // LiveData, outlives configuration changes.
        viewModel= ViewModelProviders.of(this).get(ImSettingViewModel.class);
        setupViews();
        observeFollowList();
    }

    private void observeFollowList() {
        // With this activity as lifecycle owner, results are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        viewModel.followListResult.observe(this, new Observer<ModuleCoreResult>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult moduleCoreResult) {
                handleFollowListResult(moduleCoreResult);
            }

            public void handleFollowListResult(@Nullable ModuleCoreResult<FollowListWithFriendRsp> followListWithFriendRspModuleCoreResult) {
                LogManager.d(TAG, "followListWithFriendRsp============");
                // Any result, whether success, error or neither, stops both the footer spinner and
                // the pull-to-refresh indicator.
                setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                showRefresh(false);
                // The success path needs both data levels; otherwise the error or fallback
                // branches below stop paging.
                if (followListWithFriendRspModuleCoreResult.data != null && followListWithFriendRspModuleCoreResult.data.data != null) {

                    // A total below 1 swaps the list frame for the empty-state layout, and paging
                    // state is left unchanged.
                    if (followListWithFriendRspModuleCoreResult.data.data.totalCount < 1) {
                        llt_no_follows.setVisibility(View.VISIBLE);
                        flt_follows.setVisibility(View.GONE);
                    } else {
                        llt_no_follows.setVisibility(View.GONE);
                        flt_follows.setVisibility(View.VISIBLE);
                        // Page 1 is a refresh and replaces the adapter contents; any later page is
                        // appended.
                        if (pageIndex ==1){
                            adapter.setItems(followListWithFriendRspModuleCoreResult.data.data.content, followListWithFriendRspModuleCoreResult.data.data.totalCount);
                        }else{
                            adapter.addNewItems(followListWithFriendRspModuleCoreResult.data.data.content, followListWithFriendRspModuleCoreResult.data.data.totalCount);
                        }

                        if (followListWithFriendRspModuleCoreResult.data.data.pageControlView != null) {
                            // Advances only while pages remain. With a page count of 3, results
                            // for pages 1 and 2 move pageIndex to 2 and then 3, and the page 3
                            // result sets -1 and turns load-more off.
                            if (pageIndex < followListWithFriendRspModuleCoreResult.data.data.pageControlView.getPageCount()) {
                                pageIndex++;
                            } else {
                                pageIndex = -1;
                                rcv_follows.setLoadMoreEnabled(false);
                            }
                        } else {
                            // A result without paging information is treated as the last page.
                            pageIndex = -1;
                            rcv_follows.setLoadMoreEnabled(false);
                        }
                    }



                } else if (followListWithFriendRspModuleCoreResult.error != null) {
                    // A failed load ends paging until the next refresh and logs the error message.
                    pageIndex = -1;
                    rcv_follows.setLoadMoreEnabled(false);
                    LogManager.e(TAG, followListWithFriendRspModuleCoreResult.error.getLocalizedMessage());
                }
                else {
                    rcv_follows.setLoadMoreEnabled(false);
                    pageIndex = -1;
                }
            }
        });
    }

    private void setupViews() {
        // The title and back button are set only when a toolbar exists.
        if(mToolbar!=null){
            TextView titleText=(TextView)mToolbar.findViewById(R.id.title_text_view);
            titleText.setText(ResourceUtils.getString(R.string.app_message_myfollow));

            ImageView imBack=(ImageView)mToolbar.findViewById(R.id.back_btn);
            imBack.setOnClickListener(this);
        }

        rcv_follows.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImFollowListAdapter(this);
        rcv_follows.addItemDecoration(new NormalItemDecoration());
        rcv_follows.setRecycleViewAdapter(adapter);
        // The footer is cast to CommonLoaderMoreView; setLoadMoreStatus and onLoadMore rely on it.
        loadMoreView = (CommonLoaderMoreView) rcv_follows.getLoadMoreFooterView();

        rcv_follows.setOnLoadMoreListener(this);
        rcv_follows.setOnRefreshListener(this);

        // Shows the refresh indicator before any data arrives; handling the first result turns it
        // off.
        showRefresh(true);
    }


    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An empty presenter meets the base class contract; the data comes from the view model.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    public void showRefresh(Boolean isShow) {
        rcv_follows.setRefreshing(isShow);
    }

    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void onLoadMore() {
        // -1 means the last page was reached or a load failed.
        if (pageIndex==-1){
            return;
        }
        // Skips while a page is loading, so repeated scroll triggers cannot request the same page
        // twice.
        if(loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.fetchFollowList(pageIndex);
        }
    }

    @Override
    public void onFirstPositionTop(int firstVisibleItem) {

    }

    @Override
    public void onScroll(int dx, int dy, boolean isUp) {

    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1 and turns load-more back on, since an earlier result may have
        // turned it off.
        pageIndex = 1;
        rcv_follows.setLoadMoreEnabled(true);
        viewModel.fetchFollowList(pageIndex);
    }
}
