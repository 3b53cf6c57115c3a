/*
 * Shows a paged list of RoyalDiamondDetail records, requested 20 per page through
 * ChargeUpcomingPresenter. Pull-to-refresh resets pageIndex to 0, and load-more increments it;
 * both then call requestRecords. showDiamondDetails replaces the adapter's data for page 0 and
 * appends for later pages. It enables load-more only after a non-empty page. Errors show a
 * network-error view whose retry runs loadData again.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.NimoBuss.RoyalDiamondDetail;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.payment.charge.ui.adapter.ChargeUpcomingAdapter;
import com.dallevex.nimo.payment.charge.ui.presenter.ChargeUpcomingPresenter;
import com.dallevex.nimo.payment.charge.ui.view.ChargeUpcomingView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

public class ChargeUpcomingActivity extends BaseActivity implements ChargeUpcomingView,OnLoadMoreListener,OnRefreshListener {
    @BindView(R.id.content)
    FrameLayout mContentView;
    @BindView(R.id.details_list)
    SnapPlayRecyclerView mDetailsList;

    private ChargeUpcomingAdapter adapter;

    private CommonLoaderMoreView loadMoreView;
    /**
     * Zero-based page to request; 0 makes the next response replace the list, and higher values
     * append to it.
     */
    private int pageIndex;

    @Override
    public AbsBasePresenter createPresenter() {
        return newChargeUpcomingPresenter();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeUpcomingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_charge_upcoming;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) mToolbar.findViewById(R.id.title_text_view)).setText(R.string.wallet_detdetails_will_expire);
        adapter = new ChargeUpcomingAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(this));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        // Load-more starts disabled and is turned on once a non-empty page arrives.
        mDetailsList.setLoadMoreEnabled(false);
    }

    @Override
    public void onFirstPositionTop(int firstVisibleItem) {

    }

    @Override
    public void onScroll(int firstItemPosition, int lastItemPosition, boolean isSlidingToLast) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected void loadData() {
        // Only sets the refresh state; requests are sent from onRefresh and onLoadMore.
        mDetailsList.setRefreshing(true);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onRefresh() {
        // The footer is hidden and the page reset so the response replaces the adapter's data.
        pageIndex = 0;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        requestRecords();
    }

    @Override
    public void onLoadMore() {
        // Load-more stays off until the response arrives, so a further scroll cannot request again
        // meanwhile; showDiamondDetails turns it back on only for a non-empty page.
        pageIndex++;
        requestRecords();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        mDetailsList.setLoadMoreEnabled(false);
    }

    public void requestRecords() {
        // Requests page pageIndex with a page size of 20; with no presenter nothing is sent.
        if (presenter != null) {
            ((ChargeUpcomingPresenter) presenter).loadRoyalDiamondDetail(pageIndex, 20, 6);
        }
    }

    @Override
    public void showDiamondDetails(int total, List<RoyalDiamondDetail> records) {
        mDetailsList.setRefreshing(false);
        // E.g. an empty page 0 shows the no-data view, and an empty page 3 sets the footer to
        // TIPS; load-more stays off either way.
        if (records != null && records.size() > 0) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mDetailsList.setLoadMoreEnabled(true);
            if (adapter != null) {
                if (pageIndex == 0) {
                    adapter.replaceData(records);
                } else {
                    adapter.appendData(records);
                }
            }
        } else {
            if (pageIndex < 1) {
                showNoData(getString(R.string.no_charge_record_text));
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Stops the refresh indicator before the retry view appears.
        mDetailsList.setRefreshing(false);
        showNetError();
    }

    @Override
    public void showNetError() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error view and restarts through loadData's refresh state.
                hideNetWorkError();
                loadData();
            }
        };
        toggleNetworkError(true, listener);
    }

    public ChargeUpcomingPresenter newChargeUpcomingPresenter() {
        return new ChargeUpcomingPresenter();
    }
}
