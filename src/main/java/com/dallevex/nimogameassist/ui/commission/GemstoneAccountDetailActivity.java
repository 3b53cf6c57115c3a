/*
 * Shows a paged, pull-to-refresh list of account journal entries fetched through CommissionApi,
 * and separately asks for an account notice that may pop up a dialog. onCreate builds the views
 * and the status view, then starts the notice request and the first page request. The fields
 * pageNum, monthRange and lastDealTime are read by every details request; refresh, the month
 * filter and retry reset them before asking again, and load-more advances the page.
 * onDetailsLoaded decides whether a response replaces or extends the list, which status the data
 * view shows, and whether more pages may be requested.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.commission.GemstoneDetailsAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.commission.AccountNoticeTypeData;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeDetailsBean;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeDetailsDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.AccountNoticeResponse;
import com.dallevex.nimogameassist.commission.CommissionApi;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.view.CommonBottomDialog;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

public class GemstoneAccountDetailActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    private ImageView backButton;
    private ImageView filterButton;
    private SnapPlayRecyclerView recyclerView;
    private CommonLoaderMoreView loadMoreView;
    private DataStatusManager dataStatusManager;
    protected GemstoneDetailsAdapter adapter;
    /**
     * Zero-based page index sent with each details request; onLoadMore raises it and every reset
     * path sets it back to 0.
     */
    protected int pageNum;
    /**
     * Page size sent to the server and also the threshold for more data: a page shorter than this
     * turns load-more off.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Month span sent with each request; only the filter dialog changes it, to 1, 3 or 6, and
     * refresh and retry keep it.
     */
    private int monthRange = 1;
    private boolean isFirstLoad = true;
    /**
     * Cursor holding the deal time of the last row received; it goes out with the next request and
     * is cleared on refresh, filter change and empty pages.
     */
    private String lastDealTime = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_acount_detail);
        initViews();
        initDataStatus();
        loadNotice();
        loadData(false);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.gemstone_details_list);
        backButton = findViewById(R.id.gemstone_details_back);
        filterButton = findViewById(R.id.gemstone_details_mouth);
        adapter = new GemstoneDetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer belongs to the recycler view; onLoadMore sets it to LOADING and hideLoading
        // sets it to GONE.
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // The same adapter instance lives for the whole screen; onDetailsLoaded either replaces or
        // appends its rows.
        recyclerView.setRecycleViewAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0, "gemdetail_filter_click", "");
                showFilterDialog();
            }
        });
        StatisticsEvent.onEvent(0, "gemdetail_shown", "");
    }

    /**
     * Held in a field because DataStatusManager calls back into it for retry clicks on the data
     * view.
     */
    private DataStatusManager.IDataStatusChangeListener iDataStatusChangeListener;

    private void initDataStatus() {
        iDataStatusChangeListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {
                LogUtils.b("huehn CommissionActivity iDataStatusChangeListener status : " + status);
            }

            @Override
            public void onRetryClick(View view) {
                LogUtils.b("huehn CommissionActivity iDataStatusChangeListener onNetWorkErrorRetry");
                // Retry restarts at page 0 but keeps the current monthRange and lastDealTime.
                pageNum = 0;
                loadData(false);
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.gemstone_data), iDataStatusChangeListener);
        // The status view is set to state 3 before any request has answered.
        dataStatusManager.setState(3);
    }

    private void loadData(final boolean isLoadMore) {
        // Both callbacks run through onDetailsLoaded or hideLoading; on error only the spinner and
        // footer are hidden, so the list and status view stay as they were.
        addDisposable(requestDetails().subscribe(new Consumer<ChargeDetailsDataBean>() {
            @Override
            public void accept(ChargeDetailsDataBean chargeDetailsDataBean) throws Exception {
                onDetailsLoaded(isLoadMore, chargeDetailsDataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
            }
        }));
    }

    private Observable<ChargeDetailsDataBean> requestDetails() {
        // Arguments are read when this is called, so pageNum, monthRange and lastDealTime must be
        // updated before loadData, as each caller does.
        return CommissionApi.getChargeAccountDetails(UserMgr.getInstance().getUserInfo(), "1004", pageNum, PAGE_SIZE, monthRange, lastDealTime);
    }

    private void onDetailsLoaded(boolean isLoadMore, ChargeDetailsDataBean chargeDetailsDataBean) {
        // Runs first so the refresh spinner and footer clear on every success, including no-data
        // replies.
        hideLoading();
        // A missing body, data or journal list shows the commission no-data message in state 1
        // whether or not this was a load-more, and leaves the adapter, the cursor and the
        // load-more flag untouched.
        if (chargeDetailsDataBean == null || chargeDetailsDataBean.getData() == null || chargeDetailsDataBean.getData().getJournalList() == null) {
            dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_account_commission_no_data))
                    .setState(1);
        } else {
            // An empty first page shows the gemstone no-data message; an empty load-more page
            // keeps state 0 so earlier rows stay visible.
            if (isLoadMore == false && chargeDetailsDataBean.getData().getJournalList().size() == 0) {
                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_account_gemstone_no_data))
                        .setState(1);
            } else {
                dataStatusManager.setState(0);
            }
            // For example, 20 rows keep load-more on; 7 rows turn it off, so no further page is
            // asked for until a reset.
            if (chargeDetailsDataBean.getData().getJournalList().size() < PAGE_SIZE) {
                recyclerView.setLoadMoreEnabled(false);
            } else {
                recyclerView.setLoadMoreEnabled(true);
            }
            if (chargeDetailsDataBean.getData().getJournalList().size() > 0) {
                // The last row's deal time becomes the cursor that the next request sends.
                ChargeDetailsBean item = chargeDetailsDataBean.getData().getJournalList().get(chargeDetailsDataBean.getData().getJournalList().size() - 1);
                lastDealTime = item.getDealTime();
                // A first page, refresh or filter result replaces the rows; a load-more result is
                // added after them.
                if (isLoadMore == false) {
                    adapter.setData(chargeDetailsDataBean.getData().getJournalList());
                } else {
                    adapter.appendItems(chargeDetailsDataBean.getData().getJournalList());
                }
            } else {
                // An empty page clears the cursor, so the next request carries no deal time.
                lastDealTime = "";
            }
            LogUtils.b("huehn chargeDetailsDataBean dealTime : " + lastDealTime);
        }
    }

    /**
     * load notice
     */
    private void loadNotice(){
        // Runs once, alongside the first page request; unlike list failures, a failure here is
        // shown to the user through ThrowbleTipsToast.
        addDisposable(CommissionApi.getAccountNotice2(UserMgr.getInstance().getUserInfo(), "1004")
                .subscribe(new Consumer<AccountNoticeResponse>() {
                    @Override
                    public void accept(AccountNoticeResponse response) throws Exception {
                        LogUtils.b(response);
                        // A null response shows nothing.
                        if(response == null){
                            return;
                        }
                        if(response.getData() != null && response.getData().getNotice() != null){
                            AccountNoticeResponse.DataBean.NoticeBean notice = response.getData().getNotice();
                            // The four branches cover every combination of hasIcon == 1 and a
                            // non-empty jump page, so any notice gets exactly one dialog: icon and
                            // page give type 12, icon only 14, page only 11, neither 13.
                            if (notice.getHasIcon() == 1 && (!TextUtils.isEmpty(notice.getJumpPage()))){
                                showNoticeDialog(12, notice);
                            } else if (notice.getHasIcon() == 1 && TextUtils.isEmpty(notice.getJumpPage())){
                                showNoticeDialog(14, notice);
                            } else if (notice.getHasIcon() != 1 && !TextUtils.isEmpty(notice.getJumpPage())){
                                showNoticeDialog(11, notice);
                            } else if (notice.getHasIcon() != 1 && TextUtils.isEmpty(notice.getJumpPage())){
                                showNoticeDialog(13, notice);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ThrowbleTipsToast.show(throwable);
                    }
                }));
    }

    /**
     * show notice dialog
     */
    private void showNoticeDialog(int type, final AccountNoticeResponse.DataBean.NoticeBean notice) {
        // The type picks the dialog layout; the data passes the notice icon, its text and the
        // button handlers. OK and cancel only dismiss.
        DialogBuild.create(this).setType(type)
                .setData(new AccountNoticeTypeData(notice.getIcon(),
                        notice.getLangValue(),
                        new AccountNoticeTypeData.NoticeOnClickListener() {
                            @Override
                            public void onOkClick(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void seeDetailClick(BaseDialog dialog) {
                                // Opens the web view screen only when a jump page exists, passing
                                // title and URL in a bundle under "web_content"; the dialog is not
                                // dismissed here.
                                if (!TextUtils.isEmpty(notice.getJumpPage())){
                                    Intent intent = new Intent(GemstoneAccountDetailActivity.this, NormalTextWebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("web_title", notice.getTitle());
                                    bundle.putString("web_url", notice.getJumpPage());
                                    intent.putExtra("web_content", bundle);
                                    startActivity(intent);
                                }
                            }
                        })).show();
    }

    /**
     * Left empty; the list needs no action when a load starts.
     */
    @Override
    public void onLoadStarted(int loadType) {

    }

    /**
     * Left empty; scroll progress does not drive loading here.
     */
    @Override
    public void onScrollProgress(int dx, int dy, boolean needLoadMore) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 0 with the cursor cleared and the spinner
        // showing, and keeps the chosen month range.
        pageNum = 0;
        recyclerView.setRefreshing(true);
        isFirstLoad = false;
        lastDealTime = "";
        loadData(false);
    }

    private void hideLoading() {
        // Shared by the success and error paths so both loading indicators always end up hidden.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request so requestDetails sends the next index; the
        // error path leaves it advanced.
        pageNum++;
        isFirstLoad = false;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadData(true);
    }

    private void showFilterDialog() {
        final CommonBottomDialog commonBottomDialog = new CommonBottomDialog(this);
        commonBottomDialog.setTitle("");
        // Dialog rows come from the string array; onItemClick2 maps their positions to month
        // spans.
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.br_date_filter_text_array));
        commonBottomDialog.setItems(items);
        commonBottomDialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int pos) {
                // Position 1 gives 3 months, position 2 gives 6, and any other position, 0
                // included, gives 1.
                if (pos == 1) {
                    StatisticsEvent.onEvent(0, "gemdetail_filter_3month_click", "");
                    monthRange = 3;
                } else if (pos == 2) {
                    StatisticsEvent.onEvent(0, "gemdetail_filter_6month_click", "");
                    monthRange = 6;
                } else {
                    StatisticsEvent.onEvent(0, "gemdetail_filter_1month_click", "");
                    monthRange = 1;
                }
                // Page and cursor reset so the filtered result replaces the list instead of
                // appending to it.
                pageNum = 0;
                lastDealTime = "";
                loadData(false);
                commonBottomDialog.dismiss();
            }

            @Override
            public void onCancel() {
                commonBottomDialog.dismiss();
            }
        });
        commonBottomDialog.show();
    }

}
