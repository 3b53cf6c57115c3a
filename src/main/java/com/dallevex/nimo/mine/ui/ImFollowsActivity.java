/*
 * Shows a paged list of follows with pull-to-refresh and load-more, fed by ImSettingViewModel's
 * followListLiveData. initData gets the view model, sets up the title bar and list, shows the
 * refresh indicator and subscribes to the LiveData. onRefresh and onLoadMore ask the view model
 * for page mPage, and the observer renders each result. mPage is the shared cursor: 1 means the
 * next result replaces the list, a larger number means it is appended, and -1 means no more pages
 * will be requested.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.ImFollowListAdapter;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.utils.LogUtil;

public class ImFollowsActivity extends BaseActivity
                                implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Obtained in initData; null before that.
     */
    ImSettingViewModel mViewModel ;
    @BindView(R.id.rcv_follows)
    SnapPlayRecyclerView rcv_follows;
    @BindView(R.id.flt_follows)
    FrameLayout flt_follows;
    @BindView(R.id.llt_no_follows)
    LinearLayout llt_no_follows;
    private ImFollowListAdapter mAdapter;
    private CommonLoaderMoreView mLoadMoreView ;
    //从第一页开始
    private int mPage = 1 ;
    private static final String TAG = "ImFollowsActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_follows;
    }

    private void initViews(){
        if (mTitleBar != null) {
            // The title bar ids and the title string come from the base app's R class, not this
            // module's.
            TextView title = mTitleBar.findViewById(com.dallevex.nimo.R.id.title_text_view);
            title.setText(com.dallevex.nimo.R.string.common_message_chooseafriend);
            ImageView back_btn = mTitleBar.findViewById(com.dallevex.nimo.R.id.back_btn);
            back_btn.setOnClickListener(this);
        }

        rcv_follows.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImFollowListAdapter(this);
        rcv_follows.setRecycleViewAdapter(mAdapter);
        // setLoadMoreStatus and onLoadMore rely on this footer having been cast and stored here.
        mLoadMoreView = (CommonLoaderMoreView) rcv_follows.getLoadMoreFooterView();
        rcv_follows.setOnLoadMoreListener(this);
        rcv_follows.setOnRefreshListener(this);

        // The indicator stays on until the observer handles a result and turns it off.
        setRefreshing(true);
    }

    @Override
    protected View getLoadingView() {
        return flt_follows;
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void initData() {
        // ViewModelProviders ties the model to this activity so it survives configuration changes.
        // initViews runs before observing so the adapter and views the observer touches already
        // exist.
        mViewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        initViews();
        observeFollowList();
    }

    @Override
    protected void onEventComing(EventCenter event) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // A presenter that adds nothing beyond the base attachView.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object params) {
                super.attachView(params);
            }
        };
    }

    @Override
    protected void onCatalogChanged(int catalogId) {

    }

    @Override
    public void onNetworkStatusChanged(int statusCode, int moduleId, boolean isOnline) {

    }

    @Override
    public void onStatusChanged(int statusCode) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.dallevex.nimo.R.id.back_btn){
            finish();
        }
    }

    private void observeFollowList(){
        // LiveData calls this only while the activity is at least started and drops the observer
        // when it is destroyed.
        mViewModel.followListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleFollowList((FollowListWithFriendRsp) o);
            }

            public void handleFollowList(FollowListWithFriendRsp followListWithFriendRsp) {
                LogUtil.log(TAG, "followListWithFriendRsp============");
                // Every result, usable or not, clears both the footer's loading state and the
                // refresh spinner.
                setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                setRefreshing(false);

                if (followListWithFriendRsp != null && followListWithFriendRsp.data != null) {
                    // A total count below 1 swaps in the empty placeholder; the adapter and mPage
                    // are left untouched.
                    if (followListWithFriendRsp.data.totalCount < 1) {
                        llt_no_follows.setVisibility(View.VISIBLE);
                        flt_follows.setVisibility(View.GONE);
                    } else {
                        llt_no_follows.setVisibility(View.GONE);
                        flt_follows.setVisibility(View.VISIBLE);
                        // mPage still holds the page just requested here, because it is advanced
                        // only after the items are applied.
                        if (mPage == 1){
                            mAdapter.replaceItems(followListWithFriendRsp.data.content,
                                    followListWithFriendRsp.data.totalCount);
                        }else {
                            mAdapter.appendNewItems(followListWithFriendRsp.data.content,
                                    followListWithFriendRsp.data.totalCount);
                        }

                        // With a page count of 3, loading page 1 sets mPage to 2 and page 2 sets
                        // it to 3; after page 3, 3 < 3 fails, so paging ends. A null
                        // pageControlView ends paging at once.
                        if ((followListWithFriendRsp.data.pageControlView != null)
                                && (mPage < followListWithFriendRsp.data.pageControlView.getPageCount())) {
                            mPage++;
                        } else {
                            mPage = -1 ;
                            rcv_follows.setLoadMoreEnabled(false);
                        }
                    }
                } else {
                    // A null response or null data also ends paging until the next refresh.
                    rcv_follows.setLoadMoreEnabled(false);
                    mPage = -1 ;
                }
            }
        });
    }

    //刷新
    public void setRefreshing(Boolean isRefreshing){
        rcv_follows.setRefreshing(isRefreshing);
    }

    //加载更多，设置状态
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status){
        mLoadMoreView.setStatus(status);
    }

    @Override
    public void onLoadMore() {

        // -1 means the last page was already loaded or a load failed.
        if (mPage == -1){
            return;
        }

        // The LOADING status blocks a second request for the same page while one is outstanding;
        // the observer resets it to GONE.
        if (mLoadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
            mViewModel.loadFollowList(mPage);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next result replace the list, and re-enabling load-more
        // undoes an earlier -1.
        mPage = 1;
        rcv_follows.setLoadMoreEnabled(true);
        mViewModel.loadFollowList(mPage);
    }
}
