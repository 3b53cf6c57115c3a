/*
 * Shows a paged, refreshable list of account detail records for one source, chosen by the "from"
 * argument (0, 1 or 2). onRefresh resets to page 0 and onLoadMore moves to the next page. Both
 * call loadData, which asks the presenter for that source's records. The presenter answers through
 * onDetailsLoaded, onLoadFailed, onBonusListLoaded and showNotice. pageNo, month and lastDealTime
 * are shared by these steps. For sources 1 and 2, the deal time of the last row received is passed
 * back as a cursor. Source 1 also listens for gemstone balance updates to fill a totals card.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.MultiAccountDetailsPresenter;
import com.dallevex.nimo.payments.ui.view.MultiAccountDetailsView;
import com.dallevex.nimo.payments.ui.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payments.ui.widget.GemstoneTotalCardView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public class MultiAccountDetailsFragment extends BaseFragment<MultiAccountDetailsView, MultiAccountDetailsPresenter> implements MultiAccountDetailsView, OnRefreshListener, OnLoadMoreListener {
    private BalanceUpdateListener balanceListener;

    @BindView(R2.id.snap_list)
    protected SnapPlayRecyclerView mDetailsList;

    protected AccountDetailsAdapter adapter;

    @BindView(R2.id.gemstone_views)
    protected GemstoneTotalCardView gemsTotalLayout;

    @BindView(R2.id.fragment_layout)
    protected View mContentView;

    @BindView(R2.id.total_tips_text)
    protected TextView totalTipsText;

    @BindView(R2.id.detail_tips_text)
    protected TextView detailTipsText;

    protected CommonLoaderMoreView footerView;
    /**
     * Zero means the first page. onRefresh and setMonth reset it and onLoadMore increments it. A
     * value above zero makes results append instead of replace.
     */
    protected int pageNo;
    /**
     * Month range sent with each request. It defaults to 1 and is changed through setMonth.
     */
    protected int month = 1;
    /**
     * Picks the request in loadData. Any value other than 0, 1 or 2 sends no detail request, but
     * can still load a notice with business id "0".
     */
    private int source;
    /**
     * Never reset once created, so showNotice shows at most one notice per fragment instance.
     */
    private BaseCommonDialog noticeDialog;
    /**
     * Cursor for sources 1 and 2, taken from the last row of the previous non-empty result.
     */
    private String lastDealTime = "";
    /**
     * When true, the first page-0 load also fetches the notice, and the flag is then cleared so
     * later refreshes skip it.
     */
    private boolean initialLoad = false;

    /**
     * Keys that are absent leave the defaults in place: source 0 and no notice load.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null){
            return;
        }
        if (args.containsKey("from")) {
            source = args.getInt("from");
        }
        if (args.containsKey("init")) {
            initialLoad = args.getBoolean("init");
        }
    }


    /**
     * param1 becomes the source and firstLoad controls whether the notice is fetched.
     */
    public static MultiAccountDetailsFragment newInstance(int param1,boolean firstLoad) {
        MultiAccountDetailsFragment fragment = new MultiAccountDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("from", param1);
        args.putBoolean("init",firstLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPositionChanged(int currentPage) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.multi_account_detail_fragment;
    }

    /**
     * Only source 1 registers a listener, so balanceListener stays null for other sources.
     */
    private void registerBalanceListener(){
        if (source != 1) {
            return;
        }
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onGemstoneBalanceBean(BalanceGemstoneV3Bean balanceGemstoneV3Bean) {
                // A null bean is ignored, so the card keeps its last shown values.
                if(balanceGemstoneV3Bean == null){
                    return;
                }
                updateGemsTotal(balanceGemstoneV3Bean);
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    protected void loadData() {
        if (presenter != null) {
            // Clearing the cursor on page 0 makes a refresh or a new month range start again from
            // the first records.
            if (pageNo == 0) {
                lastDealTime = "";
            }
            String businessId = "0";

            // Source 0 sends only page and month. Sources 1 and 2 send a page size of 20 and the
            // cursor. For example, source 1 on page 2 with 3 months calls
            // loadChargeDetails("1004", 2, 20, 3, lastDealTime).
            if (source == 0) {
                presenter.loadCommissionDetails(pageNo, month);
                businessId = "1000";
            } else if (source == 1) {
                presenter.loadChargeDetails("1004",pageNo, 20, month,lastDealTime);
                businessId = "1004";
            } else if (source == 2) {
                presenter.loadChargeDetails("1041",pageNo, 20, month,lastDealTime);
                businessId = "1041";
            }
            LogUtil.debugWithTag("MultiAccountDetailsFragment","huehn MultiAccountDetailsFragment onLoadDataRequest mMouth : "+month+"      businessId : "+businessId+"      lastDealTime : "+lastDealTime);

            // The notice and the bonus list are requested only with the first page. Bonuses are
            // requested only for source 0.
            if (pageNo == 0) {
                if (initialLoad) {
                    presenter.loadNotice(businessId, LanguageUtil.getCurrentLanguage());
                    initialLoad = false;
                }
                if (source == 0) {
                    presenter.loadBonusList();
                }
            }
        }
    }

    private void updateGemsTotal(BalanceGemstoneV3Bean balance) {
        if(gemsTotalLayout == null) {
            return;
        }
        // Only source 1 binds the balance. The two tip texts are shown only when getIsConfig is
        // "1"; otherwise their visibility is left unchanged.
        if(source == 1) {
            gemsTotalLayout.bindData(balance);
            if(balance != null && "1".equals(balance.getIsConfig())) {
                totalTipsText.setVisibility(View.VISIBLE);
                detailTipsText.setVisibility(View.VISIBLE);
                totalTipsText.setText(getResources().getString(R.string.gem_from));
                detailTipsText.setText(getResources().getString(R.string.gem_history));
            }
        } else {
            gemsTotalLayout.setVisibility(View.GONE);
            totalTipsText.setVisibility(View.GONE);
            detailTipsText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {
    }

    @Override
    public void onDetailsLoaded(int requestType, List data) {
        mDetailsList.setRefreshing(false);
        if (source == 1) {
            // For source 1, each result also triggers a balance reload, which reaches the listener
            // and updates the totals card.
            BalanceManager.getInstance().loadBalance();
        }
        // For a non-empty result, the cursor comes from the last item, which is cast to
        // DetailsBean. Page 0 replaces the list and later pages append. The early return keeps
        // load-more enabled.
        if (data != null && data.size() > 0) {
            DetailsBean bean = (DetailsBean)data.get(data.size()-1);
            lastDealTime = bean.getSourceDealTime();
            footerView.setStatus(CommonLoaderMoreView.Status.GONE);
            if (adapter != null) {
                adapter.setDetails(data, pageNo > 0);
            }
            return;
        }
        else if (pageNo < 1) {
            if (source == 0) {
                showToast(getString(R.string.no_charge_record_text));
            }
            else if (source == 1) {
                showToast(getString(R.string.no_commission_record_text));
            }
            else {
                showToast(getString(R.string.no_charge_record_text));
            }
            adapter.setDetails(data, false);
            footerView.setStatus(CommonLoaderMoreView.Status.GONE);
        }
        else {
            // An empty later page shows the footer tips state.
            footerView.setStatus(CommonLoaderMoreView.Status.TIPS);
        }
        // Only empty results reach this line, so load-more stays off until onRefresh turns it back
        // on.
        mDetailsList.setLoadMoreEnabled(false);
    }


    @Override
    public void onBonusListLoaded(List bonuses){
        if (adapter != null) {
            adapter.setBonuses(bonuses);
        }
    }

    @Override
    public void onLoadFailed(int requestType, String errorMessage) {
        mDetailsList.setRefreshing(false);
        // A failure replaces the content with a retry view, and a tap on it runs onRefresh from
        // page 0.
        showEmptyView();
    }

    @Override
    public void showEmptyView() {
        toggleLoadingWithRetry(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideProgress();
                onRefresh();
            }
        });
    }

    @Override
    public void showNotice(AccountNoticeBean bean) {
        // Runs only for the first non-null notice, and only while the fragment is attached to an
        // activity.
        if (noticeDialog == null && bean != null && getActivity() != null) {
            // Notices with an icon use an image dialog; the others use a text dialog.
            if (bean.isHasIcon()) {
                noticeDialog = new CommonImageDialog(getActivity()).setImageUrl(bean.getIcon());
            }
            else {
                noticeDialog = new CommonTextDialog(getActivity());
            }
            // The positive button is shown only when there is a jump page, and it opens that url
            // in WebBrowserActivity. Because the dialog is not cancelable, only the buttons close
            // it.
            noticeDialog.setPositiveText(ResourceUtils.getString2(R.string.wallet_popup_viewdetail))
                    .setNegativeText(ResourceUtils.getString2(R.string.i_know))
                    .setMessage(bean.getLangValue() == null ? "" : bean.getLangValue())
                    .setPositiveVisible(!TextUtils.isEmpty(bean.getJumpPage()))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener(){
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            new PageDispatcher.Builder()
                                    .setContext(getActivity())
                                    .withString("url", bean.getJumpPage())
                                    .withString("title", bean.getTitle())
                                    .build()
                                    .openPage(WebBrowserActivity.class);
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false).show();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // readArguments must run before registerBalanceListener, which checks source.
        readArguments();
        registerBalanceListener();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is fetched here, and later steps use it without a null check.
        footerView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        // Re-enables load-more, which an earlier empty result may have turned off.
        mDetailsList.setLoadMoreEnabled(true);
        footerView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.debugWithTag("MultiAccountDetailsFragment","huehn MultiAccountDetailsFragment onRefresh pageNo : "+pageNo);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number is increased before loadData so that the request asks for the next page.
        pageNo++;
        loadData();
        footerView.setStatus(CommonLoaderMoreView.Status.LOADING);
    }

    @Override
    public void onScrollLoad(int direction, int pageNo,boolean loadMore) {
    }

    /**
     * Resets paging and stores the new range but does not call loadData itself. The next loadData
     * call uses the new month from page 0.
     */
    public void setMonth(int month){
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        this.pageNo = 0;
        this.month = month;
    }

    @Override
    public MultiAccountDetailsPresenter createPresenter() {
        return new MultiAccountDetailsPresenter();
    }

    @Override
    public void onDestroy() {
        // The listener is removed under the same source-1 condition that added it.
        if(source == 1 && balanceListener != null) {
            BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        }
        super.onDestroy();
    }
}
