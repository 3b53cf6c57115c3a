/*
 * Shows a paged list of the user's follows and loads further pages as the list is scrolled or
 * pulled to refresh. onRefresh and onLoadMore ask the shared ImSettingViewModel for the page held
 * in the page field. Every response reaches the single observer set up in observeFollows. That
 * observer replaces or appends the adapter's rows, switches between the list frame and the empty
 * layout, and moves page forward or sets it to -1 to stop further loads.
 */
package com.dallevex.nimo.im.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.adapter.ImFollowListAdapter;
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;

public class ImFollowsActivity extends BaseDisplayActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    SnapPlayRecyclerView recyclerView;
    FrameLayout followsFrame;

    LinearLayout noFollowsLayout;

    private CommonLoaderMoreView loaderMoreView;
    private ImFollowListAdapter adapter;
    /**
     * Holds the next page to request: 1 after a refresh, increased by one after each response
     * while more pages remain, and -1 once the last page or a null response has arrived.
     */
    private int       page          = 1;
    ImSettingViewModel viewModel;

    @Override
    protected void onBindingComplete() {
        recyclerView = (SnapPlayRecyclerView) findViewById(R.id.rcv_follows);
        followsFrame = (FrameLayout) findViewById(R.id.flt_follows);
        noFollowsLayout = (LinearLayout) findViewById(R.id.llt_no_follows);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_follows;
    }

    @Override
    protected void initView() {
        viewModel =  ViewModelProviders.of(this).get(ImSettingViewModel.class);
        initView3();
        observeFollows();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    private void initView3() {
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(R.id.title_text_view);
            titleTextView.setText(R.string.common_message_chooseafriend);
            ImageView backBtn = toolbar.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImFollowListAdapter(this,getDisplayType());
        recyclerView.setRecycleViewAdapter(adapter);
        loaderMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        // The list starts in its refreshing state; the observer clears it when a response arrives.
        setRefreshing(true);
    }

    private void observeFollows(){
        viewModel.followListLiveData.observe(this, new Observer<FollowListWithFriendRsp>() {
            @Override
            public void onChanged(FollowListWithFriendRsp followListWithFriendRsp) {
                LogUtil.debugWithTag("ImFollowsActivity", "followListWithFriendRsp============");
                // Both the footer and the refresh indicator are cleared on every response, null
                // included, so neither stays stuck after a failed load.
                setLoaderStatus(CommonLoaderMoreView.Status.GONE);
                setRefreshing(false);
                if (null != followListWithFriendRsp) {
                    // A total below 1 hides the list frame and shows the empty layout, and page is
                    // left unchanged.
                    if (followListWithFriendRsp.totalCount < 1){
                        noFollowsLayout.setVisibility(View.VISIBLE);
                        followsFrame.setVisibility(View.GONE);
                    }else{
                        noFollowsLayout.setVisibility(View.GONE);
                        followsFrame.setVisibility(View.VISIBLE);
                        // Page 1 comes from a refresh, so its rows replace the adapter's contents;
                        // any later page is appended.
                        if (page == 1) {
                            adapter.setFollows(followListWithFriendRsp.followInfos, followListWithFriendRsp.totalCount);
                        } else {
                            adapter.addFollows(followListWithFriendRsp.followInfos, followListWithFriendRsp.totalCount);
                        }
                        // With a page count of 3, page goes from 1 to 2 and then to 3; after the
                        // third response 3 < 3 is false, so page becomes -1 and load-more is
                        // turned off. A response without page control is treated as the last page.
                        if (null != followListWithFriendRsp.pageControlView && page < followListWithFriendRsp.pageControlView.getPageCount()) {
                            page++;
                        } else {
                            page = -1;
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }
                } else {
                    // A null response ends paging in the same way as reaching the last page.
                    recyclerView.setLoadMoreEnabled(false);
                    page = -1;
                }


            }
        });
    }

    public void setLoaderStatus(CommonLoaderMoreView.Status status) {
        this.loaderMoreView.setStatus(status);
    }

    public void setRefreshing(Boolean isRefreshing) {
        this.recyclerView.setRefreshing(isRefreshing);
    }

    @Override
    protected View getLoadingTargetView() {
        return this.followsFrame;
    }

    @Override
    public void onScrollLoad(int dx, int dy, boolean rvScrollStop) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 and turns load-more back on, which undoes the -1 set
        // after the last page.
        page = 1;
        recyclerView.setLoadMoreEnabled(true);
        viewModel.loadFollowList( page);
    }

    @Override
    public void onLoadMore() {
        // At -1 no pages remain, so no request is sent.
        if (page == -1) {
            return;
        }
        CommonLoaderMoreView.Status status = loaderMoreView.getStatus();
        // While the footer still shows LOADING, a request is already in flight, so a second scroll
        // event does not send another one.
        if (status != CommonLoaderMoreView.Status.LOADING) {
            setLoaderStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadFollowList( page);
        }
    }
}
