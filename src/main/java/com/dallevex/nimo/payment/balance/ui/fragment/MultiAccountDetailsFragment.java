/*
 * Shows a paged list of account records for one of three sources (charge, commission or convert),
 * chosen by the "from" argument, with pull-to-refresh and load-more. initViewsAndEvents reads the
 * arguments, registers a balance listener for the commission source and wires up the list. A
 * refresh or load-more sets pageNo, and requestDetails then asks MultiAccountDetailsPresenter for
 * data. The presenter answers through showDetails, showError, showNotice and showBonus. The
 * request and response paths share pageNo, month and lastDealTime: the last record's deal time
 * becomes the cursor for the next page, and page 0 clears it.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;
import com.dallevex.nimo.payment.balance.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payment.balance.ui.presenter.MultiAccountDetailsPresenter;
import com.dallevex.nimo.payment.balance.ui.view.MultiAccountDetailsView;
import com.dallevex.nimo.payment.balance.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payment.balance.widget.GemstoneTotalCardView;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusBean;
import com.dallevex.nimo.payment.commission.ui.activity.CommissionConvertDetailsActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

public class MultiAccountDetailsFragment extends BaseFragment implements MultiAccountDetailsView,
        OnLoadMoreListener, OnRefreshListener {

    public final static String TAG = "MultiAccountDetailsFragment";
    public final static String FROM_KEY = "from";
    public final static String INIT_KEY = "init";

    /**
     * Values of the "from" argument. Any other value makes requestDetails send no details request
     * at all.
     */
    public final static int FROM_CHARGE = 0;
    public final static int FROM_COMMISSION = 1;
    public final static int FROM_CONVERT = 2;


    @BindView(R.id.content)
    protected View mContentView;

    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    @BindView(R.id.account_gems_total_layout)
    protected GemstoneTotalCardView gemsTotalLayout;

    @BindView(R.id.account_gems_total_tips)
    protected TextView totalTipsText;

    @BindView(R.id.account_gems_detail_tips)
    protected TextView detailTipsText;


    protected AccountDetailsAdapter adapter;
    protected CommonLoaderMoreView loadMoreView;
    /**
     * Zero-based page index. Page 0 clears the cursor, is passed to the adapter as a non-append
     * load, and is the only page that triggers the notice and bonus requests.
     */
    protected int pageNo;
    /**
     * Passed unchanged to the presenter with every details request. showAccountIndex replaces it,
     * and the default is 1.
     */
    protected int month = 1;
    /**
     * Once set, this dialog is never cleared, so showNotice shows at most one notice per fragment
     * instance.
     */
    private BaseCommonDialog dialog;
    /**
     * Stays 0, which is FROM_CHARGE, when the arguments lack FROM_KEY.
     */
    private int fromType;
    // 最后一条记录的交易时间，用于分页请求
    private String lastDealTime = "";

    private BalanceUpdateListener balanceUpdateListener;
    /**
     * Set from the "init" argument and cleared after the first page-0 request, so the notice is
     * requested at most once.
     */
    private boolean initRequested = false;

    @Override
    public AbsBasePresenter createPresenter() {
        return createDetailsPresenter();
    }

    /**
     * Stores both values in the arguments Bundle, which readArguments reads back when the views
     * are initialised.
     */
    public static MultiAccountDetailsFragment newInstance(int from, boolean init) {
        MultiAccountDetailsFragment mMultiAccountDetailsFragment = new MultiAccountDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FROM_KEY, from);
        bundle.putBoolean(INIT_KEY, init);
        mMultiAccountDetailsFragment.setArguments(bundle);
        return mMultiAccountDetailsFragment;
    }

    /**
     * Resets to the first page and stores the month, then shows the refresh indicator. This method
     * does not call requestDetails itself.
     */
    @Override
    public void showAccountIndex(int index) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
        month = index;

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.multi_account_detail_fragment;
    }


    @Override
    protected void initViewsAndEvents() {
        // Must run before registerBalanceListener, which decides from fromType whether to register
        // at all.
        readArguments();
        registerBalanceListener();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey(FROM_KEY)) {
            fromType = arguments.getInt(FROM_KEY);
        }
        if (arguments.containsKey(INIT_KEY)) {
            initRequested = arguments.getBoolean(INIT_KEY);
        }
    }

    /**
     * Only the commission source listens for balance updates. The listener is kept in a field so
     * onDestroy can remove the same instance, and null beans are ignored.
     */
    private void registerBalanceListener() {
        if (fromType != FROM_COMMISSION) {
            return;
        }
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onGemstoneBalanceBean(@Nullable BalanceGemstoneV3Bean balanceGemstoneV3Bean) {
                if (balanceGemstoneV3Bean == null) {
                    return;
                }
                updateGemstoneBalance(balanceGemstoneV3Bean);
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
    }

    /**
     * For an empty result on page 0, shows a no-data message and hides the footer. The convert
     * source and any unknown source reuse the charge text. For an empty result on a later page,
     * the footer switches to TIPS. Both empty cases disable load-more until onRefresh enables it
     * again. For a non-empty result, the records go to the adapter with append set when pageNo >
     * 0.
     */
    @Override
    public void showDetails(int nextPage, List<? extends DetailsBean> records) {
        mDetailsList.setRefreshing(false);
        // The commission source reloads the balance on every response. The result comes back
        // through the listener into updateGemstoneBalance.
        if (fromType == FROM_COMMISSION) {
            BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
        }
        if (records == null || records.size() <= 0) {
            if (pageNo < 1) {
                if (fromType == FROM_CHARGE) {
                    showNoData(getString(R.string.no_charge_record_text));
                } else if (fromType == FROM_COMMISSION) {
                    showNoData(getString(R.string.no_commission_record_text));
                } else {
                    showNoData(getString(R.string.no_charge_record_text));
                }
                adapter.addDetails(records, false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        } else {
            // The last record's deal time becomes the paging cursor. For example, if the last of
            // 20 records has deal time T, the next loadDetails call sends T as lastDealTime.
            lastDealTime = records.get(records.size() - 1).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            if (adapter != null) {
                adapter.addDetails(records, (pageNo > 0));

                // The click listener is set again on every non-empty response. Only items where
                // isExpend() is true open the details activity and log the tracking event.
                if (fromType == FROM_COMMISSION || fromType == FROM_CONVERT) {
                    adapter.setOnItemClickListener(new AccountDetailsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, DetailsBean item, int position) {
                            if (item.isExpend()) {
                                CommissionConvertDetailsActivity.launch(MultiAccountDetailsFragment.this.getContext(), item.getOrderId(), fromType);
                                DataTrackerManager.getInstance().onEvent("commission_transform_click", null);
                            }
                        }
                    });
                }

            }
        }
    }


    /**
     * Returns early once the view binding has been cleared, since the balance callback can still
     * arrive after that. The tip texts are shown only when getIsConfig() equals "1"; otherwise
     * their visibility is left unchanged.
     */
    private void updateGemstoneBalance(BalanceGemstoneV3Bean gemstoneV3Bean) {
        if (gemsTotalLayout == null) {
            return;
        }

        if (fromType == FROM_COMMISSION) {
            gemsTotalLayout.bindData(gemstoneV3Bean);
            if (gemstoneV3Bean != null && "1".equals(gemstoneV3Bean.getIsConfig())) {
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

    /**
     * Every error code is treated as a network error. The retry button hides the error and calls
     * onRefresh, which restarts at page 0.
     */
    @Override
    public void showError(int code, String msg) {
        mDetailsList.setRefreshing(false);
        showNetError();
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideNetWorkError();
                onRefresh();
            }
        });
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLoadMore() {
        // The page is incremented before requestDetails runs, because requestDetails reads pageNo
        // to build the request.
        pageNo++;
        requestDetails();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and re-enables load-more, which showDetails turns off when a
        // response comes back empty.
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogManager.d(TAG, "jdoe MultiAccountDetailsFragment onRefresh pageNo : " + pageNo);
        requestDetails();
    }

    @Override
    public void onFirstPositionTop(int firstPosition) {

    }

    @Override
    public void onScroll(int dx, int dy, boolean isScrollUp) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    // 请求 网络 数据
    private void requestDetails() {
        // Without a presenter nothing is requested, and the list keeps its refresh state.
        if (presenter != null) {
            String businessId = "0";
            // On the first page the cursor is cleared, so the request starts from the newest
            // records.
            if (pageNo == 0)
                lastDealTime = "";
            // The charge source calls loadCommissionDetails without a page size or cursor. The
            // other two sources call loadDetails with a page size of 20 and lastDealTime.
            // businessId is also sent with the notice request.
            if (fromType == FROM_CHARGE) {
                businessId = "1000";
                ((MultiAccountDetailsPresenter) presenter).loadCommissionDetails(UserMgr.getInstance().getUserInfo(), pageNo, month);
            } else if (fromType == FROM_COMMISSION) {
                businessId = "1004";
                ((MultiAccountDetailsPresenter) presenter).loadDetails(UserMgr.getInstance().getUserInfo(), businessId, pageNo, 20, month, lastDealTime);
            } else if (fromType == FROM_CONVERT){
                businessId = "1041";
                ((MultiAccountDetailsPresenter) presenter).loadDetails(UserMgr.getInstance().getUserInfo(), businessId, pageNo, 20, month, lastDealTime);
            }
            LogManager.d(TAG, "jdoe MultiAccountDetailsFragment onLoadDataRequest mMouth : " + month + "      businessId : " + businessId + "      lastDealTime : " + lastDealTime);
            // The notice and the bonus are fetched only with the first page. The bonus is fetched
            // on each first page, but only for the charge source.
            if (pageNo == 0) {
                if (initRequested) {
                    ((MultiAccountDetailsPresenter) presenter).loadNotice(UserMgr.getInstance().getUserInfo(), businessId, LanguageUtil.getAppLanguageId());
                    initRequested = false;
                }
                if (fromType == FROM_CHARGE) {
                    ((MultiAccountDetailsPresenter) presenter).loadBonus(UserMgr.getInstance().getUserInfo());
                }
            }
        }
    }

    /**
     * Uses an image dialog when the notice has an icon and a text dialog otherwise. A null
     * language value becomes empty content. The confirm button shows only when a jump page is set,
     * and it opens WebBrowserActivity with that url and title. Touching outside does not dismiss
     * the dialog, but the back key does.
     */
    @Override
    public void showNotice(AccountNoticeBean noticeBean) {
        if (dialog == null && noticeBean != null && getActivity() != null) {

            if (noticeBean.isHasIcon()) {
                dialog = new CommonImageDialog(getActivity())
                        .setIconUrl(noticeBean.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }

            dialog.setConfirmText(ResourceUtils.getString(R.string.wallet_popup_viewdetail))
                    .setCancelText(ResourceUtils.getString(R.string.i_know))
                    .setContent(noticeBean.getLangValue() == null ? "" : noticeBean.getLangValue())
                    .setConfirmVisible(!TextUtils.isEmpty(noticeBean.getJumpPage()))
                    .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog msgDialog, View view) {
                            msgDialog.dismissDialog();
                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog msgDialog, View view) {
                            msgDialog.dismissDialog();
                            new PageDispatcher.Builder()
                                    .setActivity(getActivity())
                                    .putString("url", noticeBean.getJumpPage())
                                    .putString("title", noticeBean.getTitle())
                                    .build().launch(WebBrowserActivity.class);
                        }
                    }).setTouchOutsideCancelable(false).setBackCancelable(true).showDialog();
        }
    }

    /**
     * Removes the listener registered for the commission source, so that BalanceManager no longer
     * calls back into this fragment.
     */
    @Override
    public void onDestroy() {
        if (fromType == FROM_COMMISSION && balanceUpdateListener != null) {
            BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
        }
        super.onDestroy();
    }

    @Override
    public void showBonus(List<BonusBean> bonusBeanList) {
        if (adapter != null) {
            adapter.setBonuses(bonusBeanList);
        }
    }

    /**
     * createPresenter delegates to this method, so a subclass can supply a different presenter by
     * overriding it.
     */
    public MultiAccountDetailsPresenter createDetailsPresenter() {
        return new MultiAccountDetailsPresenter();
    }

    /**
     * The loading and network-error views are placed over the content view.
     */
    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

}
