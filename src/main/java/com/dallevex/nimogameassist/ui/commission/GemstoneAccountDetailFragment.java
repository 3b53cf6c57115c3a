/*
 * Fragment form of the paged account journal list: it fetches pages through CommissionApi, asks
 * for an account notice that may show a dialog, and supports pull-to-refresh, load-more and a
 * month filter. onCreateView inflates the layout and wires the list; onViewCreated then builds the
 * status view and starts the notice and first page requests, so the list exists before any
 * callback touches it. The fields pageNum, monthRange and lastDealTime feed every request;
 * refresh, filter and retry reset them and load-more advances the page. onDetailsLoaded decides
 * replace or append, the status shown and whether load-more stays on.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.commission.GemstoneDetailsAdapter;
import com.dallevex.nimogameassist.base.BaseFragment;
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

public class GemstoneAccountDetailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private SnapPlayRecyclerView recyclerView;
    private CommonLoaderMoreView loadMoreView;
    private DataStatusManager dataStatusManager;
    private View dataView;
    protected GemstoneDetailsAdapter adapter;
    /**
     * Zero-based page index sent with each request; onLoadMore raises it, a failed load-more may
     * step it back, and resets set it to 0.
     */
    protected int pageNum;
    /**
     * Page size sent to the server and the threshold below which load-more is turned off.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Month span sent with each request, changed only by the filter dialog to 1, 3 or 6.
     */
    private int monthRange = 1;
    private boolean isFirstLoad = true;
    /**
     * Cursor with the deal time of the last row received; it is sent with the next request and
     * cleared on refresh, filter change and empty pages.
     */
    private String lastDealTime = "";

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.gemstone_details_list);
        // Kept in a field because initDataStatus runs later, from onViewCreated, and needs this
        // view to build the DataStatusManager.
        dataView = rootView.findViewById(R.id.gemstone_data);
        adapter = new GemstoneDetailsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Footer owned by the recycler view; onLoadMore sets it to LOADING and hideLoading sets it
        // to GONE.
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setRecycleViewAdapter(adapter);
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
        dataStatusManager = new DataStatusManager(dataView, iDataStatusChangeListener);
        // The status view is set to state 3 before any request has answered.
        dataStatusManager.setState(3);
    }

    private void showFilterDialog() {
        final CommonBottomDialog commonBottomDialog = new CommonBottomDialog(getActivity());
        commonBottomDialog.setTitle("");
        // Rows come from the string array; onItemClick2 maps their positions to month spans.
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
                // Page and cursor reset so the filtered result replaces the list.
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


    /**
     * isLoadMore selects replace or append. A failure hides the spinner and footer, leaving the
     * list and status view unchanged; a failed load-more steps pageNum back, so it is asked again.
     */
    private void loadData(final boolean isLoadMore) {
        // Captures the page this request asked for, so the error path can tell whether pageNum has
        // moved since.
        final int requestedPage = pageNum;
        addDisposable(requestDetails().subscribe(new Consumer<ChargeDetailsDataBean>() {
            @Override
            public void accept(ChargeDetailsDataBean chargeDetailsDataBean) throws Exception {
                onDetailsLoaded(isLoadMore, chargeDetailsDataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Steps back only if nothing reset or advanced the page meanwhile: a failed
                // request for page 2 returns pageNum to 1, but if a refresh set it to 0 first, it
                // stays 0.
                if (isLoadMore && pageNum == requestedPage) {
                    pageNum--;
                }
                hideLoading();
            }
        }));
    }

    private Observable<ChargeDetailsDataBean> requestDetails() {
        // Arguments are read at call time, so paging state must be set before loadData, as every
        // caller does.
        return CommissionApi.getChargeAccountDetails(UserMgr.getInstance().getUserInfo(), "1004", pageNum, PAGE_SIZE, monthRange, lastDealTime);
    }

    private void onDetailsLoaded(boolean isLoadMore, ChargeDetailsDataBean chargeDetailsDataBean) {
        // Runs first so the spinner and footer clear on every success, including no-data replies.
        hideLoading();
        // A missing body, data or journal list shows the commission no-data message in state 1
        // even on load-more, leaving the adapter, the cursor and the load-more flag unchanged.
        if (chargeDetailsDataBean == null || chargeDetailsDataBean.getData() == null || chargeDetailsDataBean.getData().getJournalList() == null) {
            dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_account_commission_no_data))
                    .setState(1);
        } else {
            // An empty first page shows the gemstone no-data message; an empty load-more page
            // keeps state 0 so earlier rows stay.
            if (isLoadMore == false && chargeDetailsDataBean.getData().getJournalList().size() == 0) {
                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_account_gemstone_no_data))
                        .setState(1);
            } else {
                dataStatusManager.setState(0);
            }
            // For example, 20 rows keep load-more on; 7 rows turn it off until a reset.
            if (chargeDetailsDataBean.getData().getJournalList().size() < PAGE_SIZE) {
                recyclerView.setLoadMoreEnabled(false);
            } else {
                recyclerView.setLoadMoreEnabled(true);
            }
            if (chargeDetailsDataBean.getData().getJournalList().size() > 0) {
                // The last row's deal time becomes the cursor for the next request.
                ChargeDetailsBean item = chargeDetailsDataBean.getData().getJournalList().get(chargeDetailsDataBean.getData().getJournalList().size() - 1);
                lastDealTime = item.getDealTime();
                // First page, refresh, filter and retry replace the rows; load-more appends.
                if (isLoadMore == false) {
                    adapter.setData(chargeDetailsDataBean.getData().getJournalList());
                } else {
                    adapter.appendItems(chargeDetailsDataBean.getData().getJournalList());
                }
            } else {
                // An empty page clears the cursor.
                lastDealTime = "";
            }
            LogUtils.b("huehn chargeDetailsDataBean dealTime : " + lastDealTime);
        }
    }

    /**
     * load notice
     */
    private void loadNotice(){
        // Runs once from onViewCreated; a failure is shown as a toast, unlike list failures.
        addDisposable(CommissionApi.getAccountNotice2(UserMgr.getInstance().getUserInfo(), "1004")
                .subscribe(new Consumer<AccountNoticeResponse>() {
                    @Override
                    public void accept(AccountNoticeResponse response) throws Exception {
                        LogUtils.b(response);
                        if(response == null){
                            return;
                        }
                        if(response.getData() != null && response.getData().getNotice() != null){
                            AccountNoticeResponse.DataBean.NoticeBean notice = response.getData().getNotice();
                            // The four branches cover every combination of hasIcon == 1 and a
                            // non-empty jump page: icon and page give type 12, icon only 14, page
                            // only 11, neither 13.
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
        // The type picks the dialog layout; OK and cancel only dismiss it.
        DialogBuild.create(getContext()).setType(type)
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
                                // title and URL in a bundle under "web_content"; the dialog stays
                                // open.
                                if (!TextUtils.isEmpty(notice.getJumpPage())){
                                    Intent intent = new Intent(getContext(), NormalTextWebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("web_title", notice.getTitle());
                                    bundle.putString("web_url", notice.getJumpPage());
                                    intent.putExtra("web_content", bundle);
                                    getContext().startActivity(intent);
                                }
                            }
                        })).show();
    }

    /**
     * Left empty; nothing is needed when a load starts.
     */
    @Override
    public void onLoadStarted(int loadType) {

    }

    @Override
    public void onScrollProgress(int dx, int dy, boolean needLoadMore) {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 0 with the cursor cleared and keeps the month range.
        pageNum = 0;
        recyclerView.setRefreshing(true);
        isFirstLoad = false;
        lastDealTime = "";
        loadData(false);
    }

    private void hideLoading() {
        // Shared by the success and error paths so both indicators always end hidden.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so requestDetails sends the next index; loadData's error
        // path may undo this.
        pageNum++;
        isFirstLoad = false;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the status view must exist before loadData's callbacks use it, and
        // initViews has already run in onCreateView.
        initDataStatus();
        loadNotice();
        loadData(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and wires views here; requests wait for onViewCreated.
        View view = inflater.inflate(R.layout.br_activity_acount_detail_view, container, false);
        initViews(view);
        return view;
    }
}
