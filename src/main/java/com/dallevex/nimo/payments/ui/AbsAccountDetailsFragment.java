/*
 * Shows an account's transaction details as a pull-to-refresh, load-more list, plus an optional
 * notice dialog. A refresh sets pageIndex to 0, and requestData then asks the presenter for the
 * notice and the first page. A load-more raises pageIndex and asks for the next page. It passes
 * the deal time of the last row already loaded as a cursor. The presenter answers through
 * onDetailsLoaded, which replaces or appends rows depending on pageIndex, or through onLoadFailed,
 * which shows a retry view. Subclasses give the account type, and callers may change tradeType and
 * pageIndex before the next request.
 */
package com.dallevex.nimo.payments.ui;

import android.text.TextUtils;
import android.view.View;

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
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.AccountDetailsPresenter;
import com.dallevex.nimo.payments.ui.view.AccountDetailsView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAccountDetailsFragment extends BaseFragment<AccountDetailsView, AccountDetailsPresenter> implements AccountDetailsView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.account_details_list)
    protected SnapPlayRecyclerView mDetailsList;
    /**
     * Paging cursor: the source deal time of the last row of the latest non-empty page. It is
     * reset to empty whenever page 0 is requested.
     */
    private String lastDealTime = "";
    /**
     * Sent with every details request. It defaults to 1 and can be changed through setTradeType
     * before the next request.
     */
    protected int tradeType = 1;
    /**
     * Zero-based page number. Page 0 replaces the list and reloads the notice, and any higher page
     * appends to it.
     */
    protected int pageIndex;

    protected CommonLoaderMoreView loadMoreView;
    /**
     * Holds the notice dialog once one is built. While it is set, showNotice returns at once, so
     * each fragment instance creates at most one notice dialog.
     */
    private BaseCommonDialog dialog;
    protected AccountDetailsAdapter adapter;
    @BindView(R2.id.content_view)
    View mContentView;

    protected abstract String getAccountType();

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.fragment_account_details_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        // Only switches the list into its refreshing state. No request is sent from this method
        // itself.
        showRefreshing();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onRefresh() {
        // Going back to page 0 also makes requestData reload the notice and clear lastDealTime, so
        // the list starts again from the top.
        pageIndex = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested before the footer shows LOADING. Load-more then stays off
        // until onDetailsLoaded or onLoadFailed turns it back on, which stops page requests from
        // overlapping.
        pageIndex++;
        requestData();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        mDetailsList.setLoadMoreEnabled(false);
    }

    @Override
    public void onDetailsLoaded(int errorCode, List list) {
        mDetailsList.setRefreshing(false);
        // A null list and an empty list are treated the same.
        boolean hasData = list != null && list.size() > 0;
        if (hasData) {
            // The last row's deal time becomes the cursor for the next page. For example, a 20-row
            // page takes it from the row at index 19. The cast requires every element to be a
            // DetailsBean.
            DetailsBean bean = (DetailsBean) list.get(list.size() - 1);
            lastDealTime = bean.getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mDetailsList.setLoadMoreEnabled(true);
            if (adapter != null) {
                // With pageIndex above 0 the rows are appended. On page 0 they replace what was
                // shown.
                adapter.setDetails(list, pageIndex > 0);
            }
            return;
        }

        // An empty first page means there are no records: a toast is shown and the list is
        // cleared. An empty later page means the end has been reached, so the footer switches to
        // TIPS and the loaded rows stay.
        if (pageIndex < 1) {
            showToast(ResourceUtils.getString2(R.string.no_charge_record_text));
            if (adapter != null) {
                adapter.setDetails(new ArrayList<>(), false);
            }
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        } else {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
        }

        // Reached only for an empty result. Load-more stays off until the next refresh turns it on
        // again.
        mDetailsList.setLoadMoreEnabled(false);
    }

    @Override
    public void showNotice(AccountNoticeBean bean) {
        if (dialog != null) {
            return;
        }

        if (bean != null) {
            // Notices with an icon use an image dialog showing that URL. All others use a plain
            // text dialog.
            if (bean.isHasIcon()) {
                dialog = new CommonImageDialog(getActivity()).setImageUrl(bean.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }

            // The view-detail button shows only when jumpPage is non-empty. A null langValue is
            // shown as an empty message.
            dialog.setPositiveText(ResourceUtils.getString2(R.string.wallet_popup_viewdetail))
                    .setNegativeText(ResourceUtils.getString2(R.string.i_know))
                    .setMessage(bean.getLangValue() == null ? "" : bean.getLangValue())
                    .setPositiveVisible(!TextUtils.isEmpty(bean.getJumpPage()))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            // Opens the notice's jumpPage in WebBrowserActivity, using the notice
                            // title as the page title.
                            new PageDispatcher.Builder()
                                    .setContext(getActivity())
                                    .withString("url", bean.getJumpPage())
                                    .withString("title", bean.getTitle())
                                    .build()
                                    .openPage(WebBrowserActivity.class);
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutsideChained(false)
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    public void showEmptyView() {
        // Clicking the retry target hides the progress view and puts the list back into its
        // refreshing state.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideProgress();
                showRefreshing();
            }
        });
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMessage) {
        // Unlike the empty-result path, load-more is turned back on here before the retry view
        // appears.
        mDetailsList.setRefreshing(false);
        mDetailsList.setLoadMoreEnabled(true);
        showEmptyView();
    }

    public void showRefreshing() {
        if (mDetailsList != null) {
            mDetailsList.setRefreshing(true);
        }
    }

    /**
     * Sends nothing while presenter is null. Each request asks for 20 rows using the current
     * tradeType and lastDealTime.
     */
    public void requestData() {
        if (presenter != null) {
            if (pageIndex == 0) {
                ((AccountDetailsPresenter) presenter).loadNotice(getAccountType(), LanguageUtil.getCurrentLanguage());
                // lastDealTime is cleared before loadDetails runs, so page 0 is always requested
                // with an empty cursor.
                lastDealTime = "";
            }
            ((AccountDetailsPresenter) presenter).loadDetails(getAccountType(), pageIndex, 20, tradeType, lastDealTime);
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onScrollLoad(int firstVisibleItem, int lastVisibleItem, boolean isScrollDown) {

    }

    public void setTradeType(int tradeType) {
        // Takes effect on the next requestData call. It does not reload the list by itself.
        this.tradeType = tradeType;
    }

    public void setPageIndex(int pageIndex) {
        // Takes effect on the next requestData call. A value of 0 also brings back the notice
        // reload and clears the cursor there.
        this.pageIndex = pageIndex;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and retry overlay covers mContentView, not the whole fragment.
        return mContentView;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before onDetailsLoaded uses it, although callbacks also check it
        // for null.
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // loadMoreView is used without a null check in onRefresh, onLoadMore and onDetailsLoaded.
        // This cast must therefore succeed, with the footer being a CommonLoaderMoreView, before
        // any of them run.
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
    }

    @Override
    public AccountDetailsPresenter createPresenter() {
        return new AccountDetailsPresenter();
    }
}
