/*
 * Shows a month-scoped, paged list of commission details, with a total line, a month picker and a
 * one-time notice dialog. initViews reads the arguments, builds a DateSelectBean for the current
 * month, wires the list and asks the presenter for that month's sum. Refresh and load-more set
 * pageNo and call loadData3, which requests a page only when from is 3. The presenter answers
 * through the view callbacks onDetailsLoaded, onLoadFailed, setWithdrawText, showNotice and
 * onBonusListLoaded. Picking a month updates the shared dateSelect, which every later request
 * reads, and then reloadData resets the page and reloads the sum.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.RedBlueDetailPresenter;
import com.dallevex.nimo.payments.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payments.ui.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommissionDetailV4Fragment extends BaseFragment<RedBlueAccountDetailsView, RedBlueDetailPresenter> implements OnRefreshListener, OnLoadMoreListener, RedBlueAccountDetailsView {
    @BindView(R.id.fragment_root_content)
    protected View mContentView;
    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;
    @BindView(R.id.detail_view_gem_data_select)
    protected GemDataSelectView gemDataSelectView;
    @BindView(R.id.detail_view_account_end_text)
    protected TextView totalText;
    private BaseCommonDialog commonDialog;
    /**
     * Takes the source deal time of the last item in each non-empty page and is cleared whenever
     * page 0 is requested.
     */
    private String lastSourceDealTime = "";
    protected AccountDetailsAdapter adapter;

    /**
     * Zero-based page index: onRefresh and reloadData reset it to 0, and onLoadMore raises it by
     * one before requesting.
     */
    protected int pageNo;

    /**
     * The selected month, plus the current year and month used for the "this month" check; it
     * stays null only if initDefaultDate fails.
     */
    private DateSelectBean dateSelect;

    /**
     * Only 3 makes loadData3 request commission details and bonuses and makes an empty first page
     * show a toast; any other value requests no list and uses notice type "0".
     */
    private int from;//"3收益"
    protected CommonLoaderMoreView loaderMoreView;
    /**
     * Chosen in initViews to match night mode and shown beside the date text only when the month
     * is not the current one.
     */
    private Drawable arrowDrawable;
    /**
     * When true, the first page-0 load also fetches the notice; loadData3 then clears it, so the
     * notice is requested once per fragment instance.
     */
    private boolean init = false;

    /**
     * Shows the localized "this month" label for the current month. Otherwise it shows year-month
     * with the month padded to two digits, e.g. month 7 gives year-07. The arrow image shows only
     * in that branch.
     */
    private void refreshDateText() {
        if (dateSelect == null) return;

        if (dateSelect.isNowIsCurrentMonth()){
            gemDataSelectView.setDateText(ResourceUtils.getString2(R.string.streamer_gem_thismon));
            gemDataSelectView.setDateImg(null);
        } else {
            int month = dateSelect.getMonth();
            String monthStr = month + "";
            if (month < 10) monthStr = "0" + monthStr;
            String dateStr = "";
            if (dateSelect != null) dateStr = dateSelect.getYear() + "-" + monthStr;

            gemDataSelectView.setDateText(dateStr);
            gemDataSelectView.setDateImg(arrowDrawable);
        }

    }
    protected void onPageSelected(int position) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    protected void onLazyLoad() {

    }


    @Override
    protected void initViews() {
        // Arguments must be read before any load so from and init are set, and the default date
        // must exist before loadCommissionSum below, which receives dateSelect.
        readArguments();
        initDefaultDate();
        bindDateClickListener();

        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loaderMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        if (NightShiftManager.getInstance().isNightMode()) {
            // The arrow is loaded before any page request, because refreshDateText in loadData3
            // shows it for past months.
            arrowDrawable = getResources().getDrawable(huya.com.libcommon.R.drawable.arrow_down_white);
        } else {
            arrowDrawable = getResources().getDrawable(huya.com.libcommon.R.drawable.arrow_down_black);
        }

        ((RedBlueDetailPresenter) presenter).loadCommissionSum(dateSelect);
    }

    /**
     * Returns 0 for null, empty or unparsable text, so callers never see a parse error; "12.7"
     * gives 12.7.
     */
    private double parseAmount(String amountStr) {
        if (TextUtils.isEmpty(amountStr)) {
            return 0;
        }
        double amount = 0;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (Exception ignored) {
        }
        return amount;
    }

    /**
     * Drops the fraction of positive amounts, so "12.7" becomes 12.0 and prints as "12". Zero,
     * negative, empty or unparsable input yields "0". Locale.ENGLISH keeps the digits ASCII.
     */
    private String formatAmount(String amountStr) {
        String value = "0";
        try {
            double amount = parseAmount(amountStr);
            if (amount > 0) {
                value = String.format(Locale.ENGLISH, "%.0f", Math.floor(amount));//直接舍弃小数点,精确为1
            }
        } catch (Exception e) {
        }
        return value;
    }

    public void onPositionChanged(int index) {

    }

    /**
     * With no arguments or a missing key, from stays 0 and init stays false.
     */
    private void readArguments() {

        Bundle args = getArguments();

        if (args == null) return;

        if (args.containsKey("from")) {
            from = args.getInt("from");
        }
        if (args.containsKey("init")) this.init = args.getBoolean("init");
    }



    /**
     * Stores both values under the keys that readArguments looks for, so they survive fragment
     * re-creation.
     */
    public static  CommissionDetailV4Fragment newInstance(int from, boolean init) {
        CommissionDetailV4Fragment fragment = new CommissionDetailV4Fragment();
        Bundle args = new Bundle();
        args.putInt("from",from);
        args.putBoolean("init", init);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A list that arrives before initViews creates the adapter is dropped.
     */
    @Override
    public void onBonusListLoaded(List bonusBeans) {
        if (adapter != null) {
            adapter.setBonuses(bonusBeans);
        }
    }


    /**
     * The year and the 1-based month are joined without padding. With adjacent numeric fields,
     * yyyy takes four digits and MM takes the rest, so month 7 parses as July of that year at the
     * start of the month. On any failure dateSelect stays null, and showDatePicker tries again.
     */
    private void initDefaultDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            Date time = sdf.parse("" + year + month);
            String timeStr = sdf.format(time);
            dateSelect = new DateSelectBean(time, timeStr, year, month);
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);//默认为当前月
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment initDefaultDate : time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the start of the current month in milliseconds in the default time zone, built the
     * same way as initDefaultDate, or 0 if parsing fails. showDatePicker passes it to the picker.
     */
    private long getCurrentMonthMillis() {
        long millis = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            calendar.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            Date time = sdf.parse("" + year + month);
            millis = time.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Sends the request for the current pageNo. It returns at once if the fragment is not
     * attached, since views and resources would be unavailable.
     */
    private void loadData3() {
        try {

            if (!isAdded()) return;
            if (presenter != null) {
                // The notice type stays "1000" for from 3 and becomes "0" for any other value.
                String type = "1000";
                if (pageNo == 0) lastSourceDealTime = "";
                LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment onLoadDataRequest : time : " + (dateSelect != null ? dateSelect.getTime() : "") + "      pageNo : " + pageNo);
                switch (from) {
                    //收益 加载佣金
                    case 3:
                        ((RedBlueDetailPresenter) presenter).loadCommissionDetails(pageNo, dateSelect);
                        // The picker stays disabled until onDetailsLoaded or onLoadFailed
                        // re-enables it, so the month cannot change while a page is in flight.
                        gemDataSelectView.setClickable(false);
                        break;
                    default:
                        type = "0";
                        break;
                }

                // Runs on every request, so the label always matches the month that is being
                // loaded.
                refreshDateText();
                // The notice and the bonus list belong only to the first page, so load-more pages
                // do not fetch them again.
                if (pageNo == 0) {
                    if (init){
                        ((RedBlueDetailPresenter) presenter).loadNotice(type, LanguageUtil.getCurrentLanguage());
                        init = false;
                    }
                    switch (from) {
                        //收益 加载红包
                        case 3:
                            ((RedBlueDetailPresenter) presenter).loadBonusList();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void bindDateClickListener() {
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    /**
     * Ends the refresh spinner, re-enables the month picker that loadData3 disabled, and resets
     * the total to "0" before the empty view is shown.
     */
    @Override
    public void onLoadFailed(int errorCode, String msg) {

        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);

        if (totalText != null) {
            totalText.setText(formatAmount("0"));
        }
        showEmptyView();
    }


    /**
     * The total is turned into text and floored, e.g. 1234.9 gives "1234.9" and shows as "1234".
     */
    @Override
    public void setWithdrawText(double total) {
          totalText.setText(formatAmount(total + ""));
    }

    @Override
    public RedBlueDetailPresenter createPresenter() {
        return new RedBlueDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_blue_detail_v4;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * An empty page turns load-more off in onDetailsLoaded, so a refresh turns it back on and
     * hides the footer before page 0 is requested again.
     */
    @Override
    public void onRefresh() {
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loaderMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment onRefresh pageNo : " + pageNo);
        loadData3();
    }

    @Override
    public void onLoadMore() {
        // ignore load-more triggers that arrive within one second of the previous one
        if (System.currentTimeMillis() - this.lastLoadMoreTime > 1000) {
            // pageNo moves forward only when the throttle lets the call through, so a burst of
            // triggers asks for the next page only once.
            pageNo++;
            this.lastLoadMoreTime = System.currentTimeMillis();
            loadData3();
            loaderMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment onLoadMore");
        }
    }

    @Override
    public void onScrollLoad(int firstVisibleItem, int lastVisibleItem, boolean isScrolling) {

    }

    /**
     * Starts at 0 so the first load-more always passes the one-second check.
     */
    private long lastLoadMoreTime = 0;


    /**
     * totalGem is not used here. The total line is set only through setWithdrawText.
     */
    @Override
    public void showChannelBills(int errorCode, double totalGem, List detailList) {
        onDetailsLoaded(errorCode, detailList);
    }

    /**
     * A non-empty page replaces the list on page 0 and is appended for later pages (pageNo > 0).
     * An empty first page clears the list and, for from 3, shows a toast. An empty later page
     * shows the TIPS footer. In both empty cases load-more stays off until onRefresh turns it on.
     */
    @Override
    public void onDetailsLoaded(int errorCode, List detailList) {
        try {
            mDetailsList.setRefreshing(false);
            gemDataSelectView.setClickable(true);
            if (detailList != null && detailList.size() > 0) {
                lastSourceDealTime = ((DetailsBean) detailList.get(detailList.size() - 1)).getSourceDealTime();
                loaderMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (adapter != null) {
                    adapter.setDetails(detailList, pageNo > 0);
                }
            } else {
                if (pageNo < 1) {
                    if (from == 3) {
                        showToast(getString(R.string.no_charge_record_text));
                    }
                    adapter.setDetails(detailList, false);
                    loaderMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    loaderMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                mDetailsList.setLoadMoreEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns to page 0, shows the refresh indicator and asks for the sum of the month now in
     * dateSelect. The year argument is not read.
     */
    public void  reloadData(String year) {

        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
        ((RedBlueDetailPresenter) presenter).loadCommissionSum(dateSelect);
    }

    /**
     * Returns at once if a picker with this tag is already attached, so repeated taps do not stack
     * dialogs. If dateSelect is null it builds it again and gives up if that still fails.
     */
    public void showDatePicker() {
        DatePickerDialogFragment existsFragment = (DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (existsFragment != null) {
            return;
        }
        try {
            if (dateSelect == null) {
                initDefaultDate();
                if (dateSelect == null) {
                    return;
                }
            }

            if (dateSelect.getDate() == null) return;

            DatePickerDialogFragment fragment = DatePickerDialogFragment.create(true, getCurrentMonthMillis());
            fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {

                @Override
                public void onDateChoose(int dayOfMonth, int month, int year) {
                    LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + dayOfMonth);

                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
                        Date time = sdf.parse("" + year + month);
                        String timeStr = sdf.format(time);
                        if (dateSelect == null) {
                            dateSelect = new DateSelectBean(time, timeStr, year, month);
                        } else {
                            dateSelect.update(time, timeStr, year, month);
                        }
                        // Matching the stored current year and month sets the flag that makes
                        // refreshDateText show "this month" without an arrow.
                        if (dateSelect.getNowYear() == year && dateSelect.getNowMonth() == month) {
                            dateSelect.setNowIsCurrentMonth(true);
                        } else {
                            dateSelect.setNowIsCurrentMonth(false);
                        }
                        reloadData(timeStr);

                        RedGemstoneDetailFragment.reportDateSelect("usr/click/selecttime/commissiondetail", dateSelect);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "devtag BlueGemstoneFragment showOptionDialog default year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());
            // The picker opens on day 1 of the selected month.
            fragment.setDefaultDate(dateSelect.getYear(), dateSelect.getMonth(), 1, true);
            // commitAllowingStateLoss does not throw if the state is already saved, but the dialog
            // may then be lost when the state is restored.
            getChildFragmentManager().beginTransaction().add(fragment, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The first non-null notice builds and keeps commonDialog, so later calls do nothing. A notice
     * with an icon gets an image dialog, otherwise a text dialog. The positive button shows only
     * when a jump page exists and opens it in WebBrowserActivity. Outside taps do not close the
     * dialog, but it can still be cancelled.
     */
    @Override
    public void showNotice(AccountNoticeBean accountNoticeBean) {
        if (commonDialog == null) {
            if (accountNoticeBean != null && getActivity() != null) {
                if (accountNoticeBean.isHasIcon()) {
                    commonDialog = new CommonImageDialog(getActivity()).setImageUrl(accountNoticeBean.getIcon());
                } else {
                    commonDialog = new CommonTextDialog(getActivity());
                }
                commonDialog.setPositiveText(ResourceUtils.getString2(R.string.wallet_popup_viewdetail))
                        .setNegativeText(ResourceUtils.getString2(R.string.i_know))
                        .setMessage(accountNoticeBean.getLangValue() == null ? "" : accountNoticeBean.getLangValue())
                        .setPositiveVisible(!TextUtils.isEmpty(accountNoticeBean.getJumpPage()))
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                                new PageDispatcher.Builder().setContext(getActivity())
                                        .withString("url", accountNoticeBean.getJumpPage())
                                        .withString("title", accountNoticeBean.getTitle())
                                        .build().openPage(WebBrowserActivity.class);
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutsideChained(false)
                        .setCancelable(true)
                        .show();
            }
        }
    }

}
