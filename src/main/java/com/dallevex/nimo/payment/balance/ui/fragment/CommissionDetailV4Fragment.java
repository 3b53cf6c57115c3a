/*
 * Shows a paged list of commission records for one selected month, with that month's total above
 * it and a picker to change the month. All loading goes through a RedBlueDetailPresenter, which
 * calls back into the view methods here. onRefresh and onLoadMore set the shared page counter, and
 * loadData then requests that page; showDetails either replaces the list on page 0 or appends to
 * it. Picking a month updates the shared selectedDate and calls showMessage, which restarts paging
 * and reloads the total. The month selector is made unclickable while a details request runs and
 * clickable again when details or an error arrive.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payment.balance.data.bean.DateSelectBean;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;
import com.dallevex.nimo.payment.balance.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payment.balance.ui.presenter.RedBlueDetailPresenter;
import com.dallevex.nimo.payment.balance.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payment.balance.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payment.balance.widget.GemDataSelectView;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.datePicker.DatePickerDialogFragment;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommissionDetailV4Fragment extends BaseFragment implements RedBlueAccountDetailsView, OnLoadMoreListener, OnRefreshListener {

    public static final int MODE_COMMISSION = 3;
    public static final String ARG_FROM = "from";
    public static final String ARG_INIT = "init";

    public static final String LOG_TAG = "RedGemstoneDetailFragment";

    protected AccountDetailsAdapter adapter;
    protected CommonLoaderMoreView loadMoreView;

    /**
     * Zero-based page index shared by refresh, load-more and loadData. At 0, loadData also
     * requests notice and bonus data, and showDetails replaces the list instead of appending.
     */
    protected int pageNo;
    private String lastDealTime = "";

    @BindView(R.id.content)
    protected View mContentView;
    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;
    @BindView(R.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;
    @BindView(R.id.total_text)
    protected TextView totalText;

    /**
     * Mode read from the arguments. Only MODE_COMMISSION makes loadData request details and
     * bonuses, and makes an empty first page show the no-record message.
     */
    private int from;
    private DateSelectBean selectedDate;
    /**
     * When true, the next first-page load also requests the account notice, then this is cleared
     * so the notice is requested once.
     */
    private boolean needInit = false;

    /**
     * Time in milliseconds of the last accepted load-more, used to drop load-more calls that come
     * less than a second apart.
     */
    private long lastLoadMoreTime = 0;
    private Drawable arrowDrawable;
    /**
     * Notice dialog. Once created it is never cleared here, so showNotice builds and shows at most
     * one dialog per fragment instance.
     */
    private BaseCommonDialog dialog;

    @Override
    protected void onNetworkConnected(int connectType) {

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.commission_detail_fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    /**
     * Stores the mode and the notice flag in the arguments bundle; readArguments reads them back
     * in initViewsAndEvents.
     */
    public static CommissionDetailV4Fragment newInstance(int from, boolean init) {
        CommissionDetailV4Fragment detailsFragment = new CommissionDetailV4Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        args.putBoolean(ARG_INIT, init);
        detailsFragment.setArguments(args);
        return detailsFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments and the default month must be set first, because the date selector and the
        // total request below use them.
        readArguments();
        initDefaultDate();
        initDateSelectView();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        // The arrow is shown only for months other than the current one, by updateDateText.
        if (NightShiftManager.getInstance().isNightMode()) {
            arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_white);
        } else {
            arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_black);
        }
        ((RedBlueDetailPresenter) presenter).loadCommissionSum(UserMgr.getInstance().getUserInfo(), selectedDate);
    }

    private void initDateSelectView() {
        // Tapping the month selector opens the month picker through showEmpty.
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmpty();
            }
        });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: mode 0 and no notice load.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(ARG_FROM)) {
            this.from = bundle.getInt(ARG_FROM);
        }
        if (bundle.containsKey(ARG_INIT)) {
            this.needInit = bundle.getBoolean(ARG_INIT);
        }

    }

    public RedBlueDetailPresenter newPresenter() {
        return new RedBlueDetailPresenter();
    }

    @Override
    public void showMessage(String msg) {

        // The message text is ignored. After a month is picked, this restarts from page 0 and
        // reloads the month total for the new selectedDate.
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
        ((RedBlueDetailPresenter) presenter).loadCommissionSum(UserMgr.getInstance().getUserInfo(), selectedDate);
    }

    // 账户明细加载
    @Override
    public void showBalanceDetails(int currency, double balance, List<? extends DetailsBean> data) {
        showDetails(currency, data);
    }

    // 加载账户余额
    @Override
    public void showBalance(double balance) {
        // Concatenating the double gives its decimal string, which formatAmount parses back and
        // floors, e.g. 1234.9 shows as 1234.
        totalText.setText(formatAmount(balance + ""));
    }

    @Override
    public void showDetails(int currency, List<? extends DetailsBean> data) {
        try {
            mDetailsList.setRefreshing(false);
            gemDataSelectView.setClickable(true);
            // A null or empty page ends paging. On the first page the list is emptied and, in
            // commission mode, the no-record message is shown; on later pages the footer switches
            // to its tips state. Load-more stays off until the next onRefresh.
            if (data == null || data.size() <= 0) {
                if (pageNo < 1) {
                    if (from == MODE_COMMISSION) {
                        showNoData(getString(R.string.no_charge_record_text));
                    }
                    adapter.addDetails(data, false);
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                mDetailsList.setLoadMoreEnabled(false);
                return;
            } else {
                // Records the deal time of the last item of the page.
                lastDealTime = data.get(data.size() - 1).getSourceDealTime();
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
            if (adapter != null) {
                // Page 0 replaces the list and any later page appends.
                adapter.addDetails(data, pageNo > 0);
            }
        } catch (Exception e) {
            // Any exception from the view updates is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void showNotice(AccountNoticeBean info) {
        // A notice is shown only if no notice dialog exists yet and the fragment still has an
        // activity.
        if (dialog == null && info != null && getActivity() != null) {
            if (info.isHasIcon()) {
                dialog = new CommonImageDialog(getActivity()).setImageUrl(info.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }
            // The confirm button is visible only when the notice has a jump page; confirming opens
            // that page in WebBrowserActivity with the notice title.
            dialog.setConfirmText(ResourceUtils.getString(R.string.wallet_popup_viewdetail)).setCancelText(ResourceUtils.getString(R.string.i_know))
                    .setContent(info.getLangValue() == null ? "" : info.getLangValue())
                    .setConfirmVisible(!TextUtils.isEmpty(info.getJumpPage()))
                    .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            new PageDispatcher.Builder()
                                    .with(getActivity())
                                    .putString("url", info.getJumpPage())
                                    .putString("title", info.getTitle())
                                    .build()
                                    .startActivity(WebBrowserActivity.class);
                        }
                    }).setCanceledOnTouchOutside(false)
                    .setCancelable(true).show();
        }
    }

    @Override
    public void showBonus(List<BonusBean> beans) {
        if (adapter != null) {
            adapter.setBonuses(beans);
        }
    }

    /**
     * Returns a whole number without grouping. Positive amounts are floored, e.g. "56.78" gives
     * "56"; zero, negative and unparseable input give "0".
     */
    private String formatAmount(String balance) {
        try {
            double amount = parseAmount(balance);
            if (amount > 0) {
                return String.format(Locale.ENGLISH, "%.0f", Math.floor(amount));
            }
            return "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Null, empty or unparseable text yields 0 instead of throwing.
     */
    private double parseAmount(String amount) {
        double value = 0;
        if (!TextUtils.isEmpty(amount)) {
            try {
                value = Double.parseDouble(amount);
            } catch (Exception e) {

            }
        }
        return value;
    }

    private void loadData() {
        try {
            // Skips the request if the fragment is no longer attached.
            if (!isAdded())
                return;
            if (presenter != null) {
                // Stat type passed to the notice request: "1000" in commission mode, "0"
                // otherwise.
                String statType = "1000";
                if (pageNo == 0) {
                    lastDealTime = "";
                }
                LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment onLoadDataRequest : time : " + (selectedDate != null ? selectedDate.getTime() : "") + "      pageNo : " + pageNo);
                if (from == MODE_COMMISSION) {
                    ((RedBlueDetailPresenter) presenter).loadCommissionDetails(UserMgr.getInstance().getUserInfo(), pageNo, selectedDate);
                    // Blocks month changes until showDetails or showError5 makes the selector
                    // clickable again.
                    gemDataSelectView.setClickable(false);
                } else {
                    statType = "0";
                }
                updateDateText();
                // Notice and bonus data are requested only with the first page, not on load-more.
                if (pageNo == 0) {
                    if (needInit) {
                        ((RedBlueDetailPresenter) presenter).loadNotice(UserMgr.getInstance().getUserInfo(), statType, LanguageUtil.getAppLanguageId());
                        needInit = false;
                    }
                    if (from == MODE_COMMISSION) {
                        ((RedBlueDetailPresenter) presenter).loadBonus(UserMgr.getInstance().getUserInfo());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateDateText() {
        if (selectedDate == null) return;
        // The current month shows a fixed label without the arrow. Other months show year-month
        // with the month zero-padded, e.g. month 7 as "07", together with the arrow.
        if (selectedDate.isNowIsCurrentMonth()) {
            gemDataSelectView.setDateText(ResourceUtils.getString(R.string.streamer_gem_thismon));
            gemDataSelectView.setDateImg(null);
        } else {
            int month = selectedDate.getMonth();
            String monthStr = month + "";
            if (month < 10) {
                monthStr = 0 + monthStr;
            }
            gemDataSelectView.setDateText(selectedDate != null ? selectedDate.getYear() + "-" + monthStr : "");
            gemDataSelectView.setDateImg(arrowDrawable);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 0 and re-enables load-more, which showDetails turns off when a page
        // comes back empty.
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment onRefresh pageNo : " + pageNo);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Accepts at most one load-more per second; calls inside that window are dropped without
        // changing pageNo.
        if (System.currentTimeMillis() - lastLoadMoreTime > 1000) {
            pageNo++;
            lastLoadMoreTime = System.currentTimeMillis();
            loadData();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment onLoadMore");
        }
    }

    @Override
    public void showError5(int errorCode, String errorMsg) {
        // Re-enables the month selector that loadData disabled, and shows a zero total alongside
        // the network error view.
        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);
        if (totalText != null) {
            totalText.setText(formatAmount("0"));
        }
        showNetError();
    }

    @Override
    public void showEmpty() {
        // Despite its name, this opens the month picker. It does nothing if a picker with this tag
        // is already attached, so repeated taps don't stack dialogs.
        DatePickerDialogFragment currentDialog = (DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (currentDialog == null) {
            try {
                if (selectedDate == null) {
                    initDefaultDate();
                    if (selectedDate == null)
                        return;
                }
                // Without a date in selectedDate the picker is not shown.
                if (selectedDate.getDate() == null)
                    return;
                DatePickerDialogFragment mDaydialog = DatePickerDialogFragment.newInstance(true, currentMonthTime());
                mDaydialog.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + day);
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
                            // The year and the unpadded month are joined and parsed with yyyyMM.
                            // The four-digit year field takes the first four digits, so a
                            // one-digit month still parses, and format then gives the padded form,
                            // e.g. month 7 becomes "07" in time.
                            Date date = format.parse(year + "" + month);
                            String time = format.format(date);
                            if (selectedDate == null) {
                                selectedDate = new DateSelectBean(date, time, year, month);
                            } else {
                                selectedDate.update(date, time, year, month);
                            }
                            // Compares with the now year and month stored in the bean, which
                            // decides whether updateDateText shows the this-month label.
                            if (selectedDate.getNowYear() == year && selectedDate.getNowMonth() == month) {
                                selectedDate.setNowIsCurrentMonth(true);
                            } else {
                                selectedDate.setNowIsCurrentMonth(false);
                            }
                            // Restarts paging and reloads the total for the new month.
                            showMessage(time);
                            RedGemstoneDetailFragment.reportDateSelect("usr/click/selecttime/commissiondetail", selectedDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment showOptionDialog default year : " + selectedDate.getYear() + "      month : " + selectedDate.getMonth() + "      day : " + selectedDate.getDay());
                // Presets the picker to the selected year and month, with day 1.
                mDaydialog.setDateWithHideDay(selectedDate.getYear(), selectedDate.getMonth(), 1, true);
                // commitAllowingStateLoss lets the dialog be added even after the activity state
                // has been saved, where a plain commit would throw.
                getChildFragmentManager().beginTransaction().add(mDaydialog, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFirstPositionTop(int position) {

    }

    @Override
    public void onScroll(int i, int i1, boolean b) {

    }

    private void initDefaultDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added to get the 1 to 12 range used by
            // DateSelectBean and the picker.
            int nowMonth = calendar.get(Calendar.MONTH) + 1;
            int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
            LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment initDefaultDate : year : " + nowYear + "      month : " + nowMonth + "      day : " + nowDay);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
            // Parsing yyyyMM yields the first day of this month at midnight in the default time
            // zone.
            Date date = format.parse(nowYear + "" + nowMonth);
            String time = format.format(date);
            selectedDate = new DateSelectBean(date, time, nowYear, nowMonth);
            selectedDate.setNowYear(nowYear);
            selectedDate.setNowMonth(nowMonth);
            selectedDate.setNowIsCurrentMonth(true);
            LogManager.d(LOG_TAG, "huehn BlueGemstoneFragment initDefaultDate : time : " + selectedDate.getTime() + "      year : " + selectedDate.getYear() + "      month : " + selectedDate.getMonth());
        } catch (Exception e) {
            // On failure selectedDate keeps its previous value, which showEmpty checks for null.
            e.printStackTrace();
        }
    }

    /**
     * Returns the start of the current month in milliseconds, passed to the picker when it is
     * created, or 0 if parsing fails.
     */
    private long currentMonthTime() {
        try {
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            int nowMonth = calendar.get(Calendar.MONTH) + 1;
            int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = format.parse(nowYear + "" + nowMonth);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
