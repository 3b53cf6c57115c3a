/*
 * Shows a paged list of records from ChargeUpcomingPresenter in a refreshable list with a
 * load-more footer. pageIndex is the shared page cursor. onRefresh resets it to 0, onLoadMore
 * advances it, and onDetailsLoaded uses it both to replace or append data and to choose between
 * the empty-state text and the end-of-list footer. Load-more stays off until a non-empty page
 * arrives. A failed load shows a network error whose retry puts the list back into refreshing.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.payments.ui.adapter.ChargeUpcomingAdapter;
import com.dallevex.nimo.payments.ui.presenter.ChargeUpcomingPresenter;
import com.dallevex.nimo.payments.ui.view.ChargeUpcomingView;

import java.util.List;

public class ChargeUpcomingActivity extends BaseActivity<ChargeUpcomingView,ChargeUpcomingPresenter > implements ChargeUpcomingView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.content_view)
    FrameLayout mContentView;

    @BindView(R2.id.details_list)
    SnapPlayRecyclerView mDetailsList;

    private ChargeUpcomingAdapter adapter;
    /**
     * Zero-based page cursor; 0 means the first page, which replaces the adapter data.
     */
    private int pageIndex;

    private CommonLoaderMoreView loadMoreView;



    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeUpcomingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected void initView2() {
        // Starts in the refreshing state; the same call serves as the retry path from
        // showNetworkError.
        mDetailsList.setRefreshing(true);
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.base_toolbar_new;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }


    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected void setBackClickListener(int resourceId) {
        // Ignores the passed id and always uses title_back_img from the toolbar layout.
        super.setBackClickListener(R.id.title_back_img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_upcoming;
    }

    @Override
    protected void initView() {
        TextView tittleText = toolbar.findViewById(R.id.title_text);
        tittleText.setText(R.string.wallet_detdetails_will_expire);
        adapter = new ChargeUpcomingAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(this));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        // Load-more starts off and is turned on only after a non-empty page arrives.
        mDetailsList.setLoadMoreEnabled(false);
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public ChargeUpcomingPresenter createPresenter() {
        return new ChargeUpcomingPresenter();
    }


    public void loadRecords() {
        if(null != presenter){
            ((ChargeUpcomingPresenter) presenter).loadUpcomingCharges(pageIndex,20,6);
        }
    }

    @Override
    public void onDetailsLoaded(int type, List data) {
        mDetailsList.setRefreshing(false);
        // A non-empty page hides the footer and re-enables load-more.
        if (data != null && data.size() > 0) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mDetailsList.setLoadMoreEnabled(true);
            if (adapter != null) {
                // Page 0 replaces the adapter data, and any later page appends to it.
                if (pageIndex == 0) {
                    adapter.setData(data);
                } else {
                    adapter.appendData(data);
                }
            }
        } else {
            // An empty first page shows the no-record text. An empty later page shows the footer's
            // TIPS status instead, and load-more stays off in both cases.
            if (pageIndex < 1) {
                toggleLoadingWithText(true, getString(R.string.no_charge_record_text));
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onLoadFailed(String error) {
        mDetailsList.setRefreshing(false);
        showNetworkError();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the next result replace the list instead of appending.
        pageIndex = 0;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        loadRecords();
    }


    @Override
    public void onScrollLoad(int firstPosition, int lastPosition, boolean scrollDown) {

    }

    @Override
    public void onLoadMore() {
        // The cursor advances before the request. Load-more is turned off so repeated scroll
        // triggers can't request again until onDetailsLoaded turns it back on.
        pageIndex++;
        loadRecords();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        mDetailsList.setLoadMoreEnabled(false);
    }

    public void showNetworkError() {
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error overlay and re-enters the refreshing state through
                // initView2.
                dismissLoading3();
                initView2();
            }
        });
    }
}
