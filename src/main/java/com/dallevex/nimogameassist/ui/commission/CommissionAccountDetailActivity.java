/*
 * Shows the logged-in user's commission account as a summary block followed by a paged list of
 * detail rows, with a notice dialog and a month-range filter. onCreate builds the list and status
 * views, then starts the notice request and a full load in parallel. A full load fetches the
 * summary and then the first page of details. A load-more fetches only the next page. pageIndex
 * and monthsFilter are shared state that markActivityCalled reads at the moment it builds a
 * request. Refresh, retry and a filter change all reset pageIndex to 0 before doing a full load,
 * and showDetails decides which data state to show and whether more pages may follow.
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
import com.dallevex.nimogameassist.adapter.commission.CommissionDetailsAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.commission.AccountNoticeTypeData;
import com.dallevex.nimogameassist.bean.commission.commission.AccountNoticeResponse;
import com.dallevex.nimogameassist.bean.commission.commission.BonusAndDetailsBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBonusResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionDetailsDataBean;
import com.dallevex.nimogameassist.commission.CommissionApi;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.udb.UserInfo;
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
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;

/**
 * 佣金账户详情
 */
public class CommissionAccountDetailActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Static, so one value is shared by every instance. It starts at 10 and is overwritten by the
     * limit field of each details response, then compared with the row count to decide whether
     * load-more stays on.
     */
    public static int pageSize = 10;
    /**
     * Zero-based page sent with each details request; it defaults to 0, so the first request asks
     * for page 0. onLoadMore increments it before requesting, and the load-more error handler may
     * roll it back.
     */
    protected int pageIndex;
    private ImageView filterButton;
    private ImageView backButton;
    private SnapPlayRecyclerView recyclerView;
    protected CommissionDetailsAdapter adapter;
    private CommonLoaderMoreView loadMoreView;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    /**
     * 默认查询一个月
     */
    protected int monthsFilter = 1;
    /**
     * 是否是第一次进入列表,默认是第一次
     */
    private boolean firstLoad = true;
    /**
     * Holds the summary and detail data across requests and is passed to the adapter on full
     * loads. Its summary part is replaced only when the server returns a non-empty bonus list, so
     * a failed or empty summary request keeps the previous summary.
     */
    private final BonusAndDetailsBean bonusData = new BonusAndDetailsBean();


    /**
     * The views must exist before either request starts, because the response handlers touch
     * recyclerView, loadMoreView and dataStatusManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_commission_account_detail);
        initViews();
        initDataStatus();
        loadNotice();
        loadData(false);
    }

    /**
     * Wires the list to this activity for refresh and load-more callbacks and hooks up the back
     * and filter buttons.
     */
    private void initViews(){
        recyclerView = findViewById(R.id.commission_details_list);
        filterButton = findViewById(R.id.commission_details_mouth);
        backButton = findViewById(R.id.commission_details_back);
        adapter = new CommissionDetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setRecycleViewAdapter(adapter);
        // The footer is cast here so that stopLoading can hide it after every response or error.
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0L, "commissiondetail_filter_click","");
                showDateFilterDialog();
            }
        });
        // 明细埋点
        StatisticsEvent.onEvent(0L,"commissiondetail_shown","");
    }

    /**
     * Creates the status overlay around the list area and puts it in state 3, the same state the
     * date filter sets before it reloads.
     */
    private void initDataStatus(){
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int currentStatus) {
            }

            // Retry always does a full reload from page 0, summary included, even when the failure
            // came from a load-more.
            @Override
            public void onRetryClick(View retryView) {
                // 重试
                pageIndex = 0;
                loadData(false);
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.commission_data),dataStatusListener);
        dataStatusManager.setState(3);
    }

    /**
     * A full load (loadMore false) chains the summary request into the page request, so the list
     * is shown only after the summary has been stored. A load-more skips the summary and fetches
     * only the current pageIndex.
     */
    private void loadData(final boolean loadMore){
        if (!loadMore){
            final UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            // With no logged-in user no request is made and the views keep their current state.
            if (userInfo == null){
                return;
            }
            addDisposable(
                    // 汇总数据请求
                    CommissionApi.getCommissionBonus2(userInfo)
                            .flatMap(new Function<CommissionBonusResponse, ObservableSource<CommissionDetailsDataBean>>() {
                                @Override
                                public ObservableSource<CommissionDetailsDataBean> apply(@NonNull CommissionBonusResponse response) throws Exception {
                                    // Each level is checked for null because any of them may be
                                    // missing in the response.
                                    if (response != null && response.getData() != null && response.getData().getBonus() != null){
                                        if (response.getData().getBonus().size() > 0){
                                            // 保存汇总数据
                                            bonusData.setBonusData(response.getData());
                                        }
                                    }
                                    // markActivityCalled runs only when the summary arrives, so it
                                    // uses the pageIndex value at that moment, not the value from
                                    // when loadData was called.
                                    return markActivityCalled();
                                }
                            })
                            .onErrorResumeNext(new Function<Throwable, ObservableSource<CommissionDetailsDataBean>>() {
                                @Override
                                public ObservableSource<CommissionDetailsDataBean> apply(@NonNull Throwable throwable) throws Exception {
                                    // 防止上一个异常  导致全部中断  继续加载详情
                                    ThrowbleTipsToast.handleError(throwable);
                                    // onErrorResumeNext sits after flatMap, so it catches a
                                    // failure of either the summary request or the inner details
                                    // request and issues one fresh details request. If that
                                    // request also fails, the error consumer below runs.
                                    return markActivityCalled();
                                }
                            })
                            .subscribe(new Consumer<CommissionDetailsDataBean>() {
                                @Override
                                public void accept(@NonNull final CommissionDetailsDataBean response) throws Exception {
                                    // 保存详情数据并展示
                                    bonusData.setDetailData(response.getData());
                                    // The detail data is saved into bonusData before display, so
                                    // the adapter gets the summary and details together.
                                    showDetails(loadMore,response,bonusData);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull final Throwable throwable) throws Exception {
                                    // Both the refresh spinner and the footer are cleared before
                                    // state 2 is shown, so neither indicator keeps running after a
                                    // failure.
                                    stopLoading();
                                    dataStatusManager.setState(2);
                                    ThrowbleTipsToast.handleError(throwable);
                                }
                            })
            );

        }else{
            // Captures the page this request is for, so the error handler can tell whether
            // pageIndex has since been reset.
            final int requestedPage = pageIndex;
            addDisposable(
                    markActivityCalled()
                            .subscribe(
                                    new Consumer<CommissionDetailsDataBean>() {
                                        @Override
                                        public void accept(@NonNull final CommissionDetailsDataBean response) throws Exception {
                                            showDetails(loadMore,response,bonusData);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@NonNull final Throwable throwable) throws Exception {
                                            // The rollback happens only if no refresh, retry or
                                            // filter change reset pageIndex in the meantime.
                                            // Example: page 2 fails, so pageIndex goes back to 1
                                            // and the next onLoadMore asks for 2 again. If a
                                            // refresh set it to 0 first, it stays at 0.
                                            if (pageIndex == requestedPage) {
                                                pageIndex--;
                                            }
                                            stopLoading();
                                            dataStatusManager.setState(2);
                                            ThrowbleTipsToast.handleError(throwable);
                                        }
                                    }
                            )
            );
        }
    }

    /**
     * Builds the details request from the current user, pageIndex and monthsFilter. It reads these
     * fields on each call rather than taking them as parameters.
     */
    private Observable<CommissionDetailsDataBean> markActivityCalled(){
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        return CommissionApi.getCommissionAccountDetails(userInfo, pageIndex, monthsFilter);
    }

    /**
     * Clears the loading indicators, chooses between the empty and data states, turns load-more on
     * or off, and then replaces or extends the adapter rows.
     */
    private void showDetails(boolean loadMore, CommissionDetailsDataBean response, BonusAndDetailsBean bonusAndDetailsBean){
        stopLoading();
        if (response != null && response.getData() != null && response.getData().getRows() != null){
            // 获取服务器返回的数据，处理pageSize
            pageSize = response.getData().getLimit();
            // The empty message is only for a full load. An empty page during load-more still
            // shows the data state, because earlier rows are already on screen.
            if (!loadMore && response.getData().getRows().size() == 0){
                // 没有任何数据的提示
                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_account_commission_no_data)).setState(1);
            }else{
                // 有数据
                dataStatusManager.setState(0);
            }
            // 处理翻页问题，列表长度小于页数时不再加载更多
            if (response.getData().getRows().size() < pageSize){
                // Example: with a limit of 10, a page of 7 rows turns load-more off and a page of
                // 10 leaves it on. If that full page was the last one, the following request
                // returns 0 rows and turns it off then.
                recyclerView.setLoadMoreEnabled(false);
            }else{
                recyclerView.setLoadMoreEnabled(true);
            }
            // With zero rows the adapter is left untouched, so a load-more that returns nothing
            // keeps the existing list.
            if (response.getData().getRows().size() > 0){
                if (!loadMore){
                    // A full load replaces all rows and passes the summary. A load-more only
                    // appends rows and leaves the summary as it was.
                    adapter.setData(response.getData().getRows(),bonusAndDetailsBean);
                }else{
                    adapter.appendDetails(response.getData().getRows());
                }
            }
        }else{
            // 没有任何数据的提示
            dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_account_commission_no_data)).setState(1);
        }
    }

    /**
     * Requests the account notice with the fixed argument "1000" and shows at most one dialog. The
     * notice's icon flag and whether it has a jump page choose one of four dialog types.
     */
    private void loadNotice() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        addDisposable(
                CommissionApi.getAccountNotice2(userInfo, "1000")
                        .subscribe(
                                new Consumer<AccountNoticeResponse>() {
                                    @Override
                                    public void accept(@NonNull final AccountNoticeResponse response) throws Exception {
                                        LogUtils.b(response);
                                        if(response == null){
                                            return;
                                        }
                                        if(response.getData() != null) {
                                            if(null != response.getData().getNotice()){
                                                AccountNoticeResponse.DataBean.NoticeBean notice = response.getData().getNotice();
                                                int hasIcon = notice.getHasIcon();
                                                // Only an icon flag of exactly 1 counts as having an
                                                // icon, so any other value falls into the no-icon
                                                // branches. Together the four branches cover every
                                                // case, so a non-null notice always opens a dialog.
                                                if(hasIcon == 1 && !TextUtils.isEmpty(notice.getJumpPage())) {
                                                    // 有图标，有跳转页面
                                                    showNoticeDialog(12, notice);
                                                }else if(hasIcon == 1 && TextUtils.isEmpty(notice.getJumpPage())){
                                                    // 有图标，无跳转页面
                                                    showNoticeDialog(14, notice);
                                                }else if(hasIcon != 1 && !TextUtils.isEmpty(notice.getJumpPage())){
                                                    // 无图标，有跳转页面
                                                    showNoticeDialog(11, notice);
                                                }else if(hasIcon != 1 && TextUtils.isEmpty(notice.getJumpPage())){
                                                    // 无图标，无跳转页面
                                                    showNoticeDialog(13, notice);
                                                }
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull final Throwable throwable) throws Exception {
                                        ThrowbleTipsToast.handleError(throwable);
                                    }
                                }
                        )
        );
    }

    /**
     * OK and cancel only dismiss the dialog. The see-detail action opens the notice's page in a
     * web view and does not dismiss the dialog.
     */
    private void showNoticeDialog(int type, final AccountNoticeResponse.DataBean.NoticeBean notice){
        DialogBuild.with(this)
                .setType(type)
                .setData(new AccountNoticeTypeData(notice.getIcon(),
                        notice.getLangValue(), new AccountNoticeTypeData.NoticeOnClickListener() {
                    @Override
                    public void onOkClick(BaseDialog baseDialog) {
                        baseDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(BaseDialog baseDialog) {
                        baseDialog.dismiss();
                    }

                    @Override
                    public void seeDetailClick(BaseDialog baseDialog) {
                        // This check is repeated because see-detail can be reached whatever dialog
                        // type was chosen, and an empty URL opens nothing.
                        if (!TextUtils.isEmpty(notice.getJumpPage())){
                            Intent intent = new Intent(CommissionAccountDetailActivity.this, NormalTextWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("web_title", notice.getTitle());
                            bundle.putString("web_url", notice.getJumpPage());
                            // The title and URL are nested in a Bundle stored under the
                            // "web_content" extra, not placed directly on the Intent.
                            intent.putExtra("web_content", bundle);
                            startActivity(intent);
                        }
                    }
                }))
                .show();
    }

    /**
     * Resets to page 0 and does a full load, so the summary is fetched again and the adapter rows
     * are replaced rather than appended.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        pageIndex = 0;
        recyclerView.setRefreshing(true);
        firstLoad = false;
        loadData(false);
    }

    /**
     * Increments pageIndex before the request, so the request asks for the next page. The
     * load-more error handler undoes this if that page fails.
     */
    @Override
    public void onLoadMore() {
        // 上拉加载更多
        pageIndex ++ ;
        firstLoad = false;
        loadData(true);
    }

    /**
     * This callback and onScrollProgress are required by the listener interfaces and do nothing
     * here.
     */
    @Override
    public void onLoadStarted(int status) {

    }

    @Override
    public void onScrollProgress(int current, int total, boolean released) {

    }

    /**
     * Hides the load-more footer and ends pull-to-refresh. Each response and error path calls it,
     * whichever of the two started the load.
     */
    private void stopLoading() {
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        recyclerView.setRefreshing(false);
    }

    /**
     * Lets the user pick the month range for the details query. Any choice reloads from page 0
     * with the new range.
     */
    private void showDateFilterDialog(){
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");
        dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.br_date_filter_text_array)));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                dialog.dismiss();
                // Position 1 maps to 3 months and position 2 to 6 months. Every other position,
                // including 0, maps to 1 month, which is also the default.
                if (position == 1){
                    // 选择三个月
                    StatisticsEvent.onEvent(0L, "commissiondetail_filter_3month_click","");
                    monthsFilter = 3;
                }else if (position == 2){
                    // 选择六个月
                    StatisticsEvent.onEvent(0L, "commissiondetail_filter_6month_click","");
                    monthsFilter = 6;
                }else{
                    // 一个月
                    StatisticsEvent.onEvent(0L, "commissiondetail_filter_1month_click","");
                    monthsFilter = 1;
                }
                // pageIndex is reset so the new range starts from the first page. A full load then
                // replaces the rows from the old range and refreshes the summary too.
                pageIndex = 0;
                dataStatusManager.setState(3);
                loadData(false);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
