/*
 * Base fragment for a paged, pull-to-refresh list of account transactions; subclasses supply only
 * the request type. A refresh resets the page to 0. loadData then asks the presenter for the
 * notice on the first page and for the detail rows, and the presenter answers through showDetails,
 * showNotice or showError5. Paging uses a cursor: the source deal time of the last row received is
 * sent with the next request and is cleared whenever page 0 loads. Loading starts lazily, the
 * first time the fragment becomes visible.
 */
package com.dallevex.nimo.payment.balance.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;
import com.dallevex.nimo.payment.balance.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payment.balance.ui.presenter.AccountDetailsPresenter;
import com.dallevex.nimo.payment.balance.ui.view.AccountDetailsView;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

public abstract class AbsAccountDetailsFragment extends BaseFragment implements AccountDetailsView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.content)
    View mContentView;
    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    protected int page;// 当前页码 从 0 开始
    /**
     * Passed to loadDetails unchanged and can be changed through setPageSize. The number of rows
     * asked for per request is the fixed 20 in loadData.
     */
    protected int pageSize = 1;

    protected CommonLoaderMoreView loadMoreView;
    protected AccountDetailsAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_account_details_layout;
    }

    /**
     * loadData casts the presenter to AccountDetailsPresenter, so any override of newPresenter
     * must keep that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    /**
     * The first load goes through startRefresh, the same path the error retry uses.
     */
    @Override
    protected void onFirstUserVisible() {
        startRefresh();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * loadMoreView is cast from the list's footer view, so that footer must be a
     * CommonLoaderMoreView or the cast throws. onRefresh, onLoadMore and showDetails all drive it.
     */
    @Override
    protected void initViewsAndEvents() {
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
    }

    /**
     * Puts the list into its refreshing state.
     */
    public void startRefresh() {
        mDetailsList.setRefreshing(true);
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, boolean totalItemCount) {

    }

    @Override
    public void onFirstPositionTop(int position) {

    }

    /**
     * Resets to the first page, turns load-more back on and hides the footer before loading. Page
     * 0 also makes loadData fetch the notice and clear the cursor.
     */
    @Override
    public void onRefresh() {
        page = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        loadData();
    }

    /**
     * Advances the page, shows the loading footer and turns load-more off. It stays off until
     * showDetails returns rows or showError5 turns it back on, so a second load-more cannot start
     * in the meantime.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadData();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        mDetailsList.setLoadMoreEnabled(false);
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Cursor for the next page: the source deal time of the last row shown, or empty before any
     * row has loaded.
     */
    private String lastSourceDealTime = "";

    /**
     * Example: after a refresh the page is 0, so the notice is requested, the cursor is emptied,
     * and page 0 is requested with 20 rows. On the next load-more the page is 1 and the cursor is
     * the last row's time. Nothing is requested while the presenter is null.
     */
    public void loadData() {
        if (presenter != null) {
            if (page == 0) {
                ((AccountDetailsPresenter) presenter).loadNotice(UserMgr.getInstance().getUserInfo(), getRequestType(), LanguageUtil.getAppLanguageId());
                lastSourceDealTime = "";
            }
            ((AccountDetailsPresenter) presenter).loadDetails(UserMgr.getInstance().getUserInfo(), getRequestType(),page, 20, pageSize, lastSourceDealTime);
        }
    }

    /**
     * Account type string sent with both the notice request and the details request.
     */
    protected abstract String getRequestType();

    public AccountDetailsPresenter newPresenter() {
        return new AccountDetailsPresenter();
    }

    /**
     * Clicking the error view hides it and puts the list back into the refreshing state.
     */
    @Override
    public void showNetError() {
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetWorkError();
                startRefresh();
            }
        });
    }

    /**
     * Set once and never cleared in this class, so each fragment instance builds at most one
     * notice dialog.
     */
    private BaseCommonDialog dialog;

    @Override
    public void showNotice(final AccountNoticeBean notice) {
        // A null notice does nothing. A notice with an icon gets an image dialog; otherwise a text
        // dialog is used.
        if (dialog == null && notice != null) {
            if (notice.isHasIcon()) {
                dialog = new CommonImageDialog(getActivity()).setIcon(notice.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }
            // The view-detail button shows only when the notice has a jump page, and a click on it
            // opens that page in the web browser activity with the notice title. Missing notice
            // text shows as empty. The back key does not close the dialog, but a touch outside
            // does.
            dialog.setPositiveText(ResourceUtils.getString(R.string.wallet_popup_viewdetail))
                    .setNegativeText(ResourceUtils.getString(R.string.i_know))
                    .setContent(notice.getLangValue() == null ? "" : notice.getLangValue())
                    .setPositiveVisible(!TextUtils.isEmpty(notice.getJumpPage()))
                    .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismissDialog();
                            new PageDispatcher.Builder()
                                    .with(getActivity())
                                    .putExtra("url", notice.getJumpPage())
                                    .putExtra("title", notice.getTitle())
                                    .build()
                                    .start(WebBrowserActivity.class);
                        }
                    })
                    .setBackCancelable(false)
                    .setOutsideCancelable(true)
                    .showDialog();
        }

    }

    /**
     * Stops the refresh and turns load-more back on before showing the error view. The page
     * counter is left as it is.
     */
    @Override
    public void showError5(int code, String msg) {
        mDetailsList.setRefreshing(false);
        mDetailsList.setLoadMoreEnabled(true);
        showNetError();
    }

    @Override
    public void showDetails(int pageNum, List<? extends DetailsBean> details) {
        // 更新列表
        mDetailsList.setRefreshing(false);
        // A non-empty result stores its last row's source deal time as the next cursor and turns
        // load-more back on. It passes page > 0 to addDetails to tell a first page from a later
        // one.
        if (details != null && details.size() > 0) {
            lastSourceDealTime = details.get(details.size()-1).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mDetailsList.setLoadMoreEnabled(true);
            if (adapter != null) {
                adapter.addDetails(details, page > 0);
            }
        } else {
            // An empty first page shows the no-records view. An empty later page shows the footer
            // tips state. In both cases load-more stays off.
            if (page < 1) {
                showNoData(ResourceUtils.getString(R.string.no_charge_record_text));
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }
    }

    /**
     * Setting 0 makes the next loadData fetch the notice and reset the cursor.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void showBonus(List<BonusBean> bonuses) {

    }



}
