/*
 * Shows a paged, month-filtered list of account records for one of two record kinds chosen by the
 * "from" argument, inside a pull-to-refresh list. initViews reads the arguments, seeds dateSelect
 * with the current month and wires up the list. onRefresh and onLoadMore set pageNo and call
 * requestData, which asks the presenter for one 20-item page using pageNo, the dealTime cursor and
 * the selected month. The presenter answers through showChannelBills or onLoadFailed. These
 * re-enable the month selector, keep the last row's deal time as the next cursor and hand rows to
 * the adapter. Picking a month in the date picker rebuilds dateSelect and moves paging back to the
 * first page.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.RedBlueDetailPresenter;
import com.dallevex.nimo.payments.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payments.ui.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view and as the list's refresh and load-more listener. Only
 * showChannelBills, onLoadFailed and showNotice act on presenter results; the other view and list
 * callbacks have empty bodies.
 */
public class RedGemstoneDetailFragment extends BaseFragment<RedBlueAccountDetailsView, RedBlueDetailPresenter> implements RedBlueAccountDetailsView, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "RedGemstoneDetailFragment";
    /**
     * These are the argument keys that newInstance writes and initArguments reads back, so both
     * sides must use the same strings.
     */
    private static final String FROM = "from";
    private static final String NEED_INIT = "init";

    @BindView(R2.id.content_view)
    protected View mContentView;
    @BindView(R2.id.rl_notice)
    protected RelativeLayout mNoticeLayout;
    @BindView(R2.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;
    @BindView(R2.id.selectView)
    protected GemDataSelectView gemDataSelectView;
    @BindView(R2.id.total_text)
    protected TextView totalText;

    protected AccountDetailsAdapter adapter;
    protected CommonLoaderMoreView loadMoreView;
    /**
     * This is a zero-based page index: 0 means the first page, for which requestData clears
     * dealTime, and each accepted onLoadMore adds one.
     */
    protected int pageNo;

    private BaseCommonDialog commonDialog;
    /**
     * This is the paging cursor, which holds the source deal time of the last row received. It is
     * sent with the next page request and emptied whenever pageNo is 0.
     */
    private String dealTime = "";

    /**
     * When true, the first-page request also asks the presenter for the notice, and the flag is
     * then cleared so the notice is requested at most once.
     */
    private boolean needInit = false;
    /**
     * Holds the selected month together with the month that was current when it was built; it
     * stays null only if building it threw.
     */
    private DateSelectBean dateSelect;

    /**
     * A value of 1 or 2 selects the record kind requested and the empty message shown, and only 1
     * shows the notice strip. Any other value sends no request.
     */
    private int fromType;
    /**
     * Chosen once in initViews according to night mode, then placed beside the month label by
     * updateDateText.
     */
    private Drawable arrowDrawable;

    /**
     * Holds the time of the last accepted onLoadMore, so calls that come less than one second
     * later can be ignored.
     */
    private long lastLoadMoreTime = 0;

    /**
     * A missing bundle or missing key leaves fromType at 0 and needInit false, and any exception
     * while reading is printed and swallowed.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        try {
            if (arguments.containsKey(FROM)) {

                fromType = arguments.getInt(FROM);
            }
            if (arguments.containsKey(NEED_INIT)) {
                needInit = arguments.getBoolean(NEED_INIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the record kind and the notice flag as fragment arguments, so initArguments can read
     * them back when the views are set up.
     */
    public static RedGemstoneDetailFragment newInstance(int from, boolean init) {
        RedGemstoneDetailFragment fragment = new RedGemstoneDetailFragment();
        Bundle bundle = new Bundle();
		bundle.putInt(FROM, from);
        bundle.putBoolean(NEED_INIT, init);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds dateSelect for the current month and flags it as current; if anything throws,
     * dateSelect keeps its previous value.
     */
    private void initDefaultDate() {
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            // Year and one-based month are joined without padding, so month 3 gives the four year
            // digits followed by "3". The yyyyMM pattern reads four year digits first and takes
            // the rest as the month, and format pads the month back to "03".
            Date date = sdf.parse("" + year + month );
            dateSelect = new DateSelectBean(date, sdf.format(date), year, month);
            // Records the current year and month so later picks can be compared with it in
            // showDatePicker and measured against it in reportDateSelect.
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);
            LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment initDefaultDate : time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns epoch milliseconds for midnight on the first day of the current month in the default
     * time zone, using the same parse as initDefaultDate. It returns 0 if parsing throws.
     */
    private long getDefaultDateMillis() {
        long result = 0;
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = sdf.parse("" + year + month );
            result = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Arguments must be read first because fromType decides the notice strip's visibility at the
     * end, and dateSelect must exist before any request or date label update reads it.
     */
    @Override
    protected void initViews() {
        initArguments();
        initDefaultDate();
        bindDateSelectClick();

        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is cast to CommonLoaderMoreView, and every later setStatus call relies on the
        // list providing that footer type.
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);

        BalanceManager.getInstance().loadBalance();
        // The arrow picked here is what updateDateText shows beside the month label.
        if (NightShiftManager.getInstance().isNightMode()) {
            arrowDrawable = getResources().getDrawable(huya.com.libcommon.R.drawable.arrow_down_white);
        } else {
            arrowDrawable = getResources().getDrawable(huya.com.libcommon.R.drawable.arrow_down_black);
        }
        mNoticeLayout.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_gem_detail;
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
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {
    }

    @Override
    public RedBlueDetailPresenter createPresenter() {
        return new RedBlueDetailPresenter();
    }

    @Override
    public void setWithdrawText(double balance) {

    }

    public void onStatusChanged(int status) {

    }

    public void onCountUpdated(int type, int count, boolean success) {

    }

    /**
     * Handles one page of results. A null or empty list on the first page shows the kind's empty
     * message and clears the rows, while on a later page it only shows the footer tip, and both
     * cases stop further load-more. A non-empty list stores the cursor and passes the rows to the
     * adapter.
     */
    @Override
    public void showChannelBills(int type, double total, List dataList) {
        try {
            mDetailsList.setRefreshing(false);
            gemDataSelectView.setClickable(true);
            if (dataList == null || dataList.size() <= 0) {
                if (pageNo < 1) {
                    if(fromType==1){
                        showMessageWithType(getString(R.string.no_commission_record_text), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    }else if(fromType==2){
                        showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    }
                    adapter.setDetails(dataList, false);
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                mDetailsList.setLoadMoreEnabled(false);
                return;
            }
            // Each element is treated as a DetailsBean, and the last row's deal time becomes the
            // cursor for the next page request.
            dealTime = ((DetailsBean) dataList.get(dataList.size() - 1)).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            if (adapter != null) {
                // The second argument is true only for pages after the first.
                adapter.setDetails(dataList, pageNo > 0);
                adapter.setListener(new AccountDetailsAdapter.OnItemDetailClickListener() {
                    @Override
                    public void onDetailClick(View v, DetailsBean detailsBean, int position) {
                        // A row titled "applyWeekly" opens the withdraw detail page for that row's
                        // order id. A row titled "buff" opens a static page carrying the user's
                        // country code. Other rows do nothing when clicked. The theme parameter is
                        // "2" in night mode and "1" otherwise.
                        if (detailsBean.getInfo() != null && "applyWeekly".equals(detailsBean.getInfo().getTitleType())) {
                            String url = Constant.WITHDRAW_DETAIL_H5_URL
                                    + "?_businessId=1004&_orderId=" + detailsBean.getOrderId() + "&_lang=" + LanguageUtil.getCurrentLanguage() + "&_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                            WebBrowserActivity.launch(getContext(), url, "");
                        } else if (detailsBean.getInfo() != null && "buff".equals(detailsBean.getInfo().getTitleType())) {
                            String url = Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems2.html?_lang=" + LanguageUtil.getCurrentLanguage()
                                    + "&_citizenship=" + UserMgr.getInstance().getUserInfo().countryCode + "&_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                            WebBrowserActivity.launch(getContext(), url, "");
                        }
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetailsLoaded(int i, List list) {

    }

    @Override
    public void onBonusListLoaded(List dataList) {

    }


    /**
     * On the first page, codes 200 and 13018 are treated like an empty result and show the kind's
     * message, while any other code shows the generic empty view. On later pages only the footer
     * tip changes. In every case load-more stays disabled until onRefresh turns it back on.
     */
    @Override
    public void onLoadFailed(int code, String errorMsg) {
        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);
        try {
            if (pageNo < 1) {
                adapter.setDetails(null, false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (code == 200 || code == 13018) {
                    if(fromType==1){
                        showMessageWithType(getString(R.string.no_commission_record_text), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    }else if(fromType==2){
                        showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    }
                } else {
                    showEmptyView();
                }
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh restarts paging: pageNo 0 makes requestData drop the cursor and, if needInit
     * is still set, request the notice as well.
     */
    @Override
    public void onRefresh() {
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment onRefresh pageNo : " + pageNo);
        requestData();
    }

    @Override
    public void onScrollLoad(int firstVisibleItem, int visibleItemCount, boolean loadToEnd) {

    }

    @Override
    public void onPositionChanged(int visibleItemCopy) {

    }

    @Override
    public void onLoadMore() {
        // A burst of triggers advances pageNo only once; for example, triggers at 0 ms and 600 ms
        // send one request. pageNo is raised before requestData so that the request asks for the
        // next page.
        if (System.currentTimeMillis() - lastLoadMoreTime > 1000) {
            pageNo++;
            lastLoadMoreTime = System.currentTimeMillis();
            requestData();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment onLoadMore");
        }

    }

    /**
     * Called after a month is picked: it shows the refreshing state and sets pageNo to 0, so the
     * next requestData clears the cursor and asks for the first page.
     */
    public void resetForDate(String time) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
    }

    // 此方法会根据pageNo的值来决定加载第几页的数据
    private void requestData() {
        try {
            if (presenter != null) {
                // Page 0 starts a new listing, so the previous cursor must not be sent.
                if (pageNo == 0) {
                    dealTime = "";
                }
                ChargeAccountDetailsReqBean reqBean = new ChargeAccountDetailsReqBean();
                LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment onLoadDataRequest : time : " + (dateSelect != null ? dateSelect.getTime() : ""));
                // The value "0" remains only when fromType is neither 1 nor 2, and in that case it
                // is what loadNotice receives.
                String bizCode = "0";
                if (fromType == 1) {
                    // The selector stays disabled until showChannelBills or onLoadFailed
                    // re-enables it, so the month cannot change while a request is in flight.
                    gemDataSelectView.setClickable(false);
                    bizCode = "1004";
                    // Kind 1 sends biz code "1" and kind 2 sends "2". Both send business id
                    // "1004", page size 20, the cursor, and the yyyyMM month string, or an empty
                    // string when dateSelect is null.
                    presenter.loadChargeDetailsV4(reqBean.setBusinessId(bizCode).setBizCode("1").setDealTime(dealTime).setPageNo(pageNo).setPageSize(20).setQueryTime(dateSelect != null ? dateSelect.getTime() : ""));
                } else if (fromType == 2) {
                    gemDataSelectView.setClickable(false);
                    bizCode = "1004";
                    presenter.loadChargeDetailsV4(reqBean.setBusinessId(bizCode).setBizCode("2").setDealTime(dealTime).setPageNo(pageNo).setPageSize(20).setQueryTime(dateSelect != null ? dateSelect.getTime() : ""));
                }
                // The month label is refreshed on every request, including load-more pages.
                updateDateText();
                // The notice is requested only together with a first page, and clearing needInit
                // limits this to once per fragment instance.
                if (pageNo == 0 && needInit) {
                    presenter.loadNotice(bizCode, LanguageUtil.getCurrentLanguage());
                    needInit = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports how many months separate the chosen month from the month that was current when
     * dateSelect was built. The value is clamped to 0 through 6 and sent under "result"; a null
     * select sends nothing.
     */
    public static void reportDateSelect(String eventStr, DateSelectBean select) {
        if (select == null) {
            return;
        }
        try {
            int year = select.getYear();
            int month = select.getMonth();
            int diffY = select.getNowYear() - year;
            // For example, if the current month is 2 and the chosen month is 11 of the previous
            // year, diffY is 1 and diffM is 12 + 2 - 11 = 3, so "3" is sent. The same or a later
            // month sends "0", and eight months back sends "6".
            int diffM = (diffY * 12) + select.getNowMonth() - month;
            HashMap<String, String> params = new HashMap<>();
            if (diffM <= 0) {
                params.put("result", "0");
            } else if (diffM > 6) {
                params.put("result", "6");
            } else {
                params.put("result", "" + diffM);
            }
            LogUtil.debugWithTag(TAG, "huehn reportDateSelect map : " + params.get("result"));
            DataTrackerManager.getInstance().track(eventStr, params);
            LogUtil.debugWithTag(TAG, "huehn reportDateSelect diff : " + diffM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindDateSelectClick() {
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    /**
     * When dateSelect is flagged as the current month, the label shows the this-month string.
     * Otherwise it shows year-month with the month zero-padded, so month 3 ends in "-03".
     */
    private void updateDateText() {
        if (dateSelect != null && gemDataSelectView != null) {
            try {
                if (dateSelect.isNowIsCurrentMonth()) {
                    gemDataSelectView.setDateText(ResourceUtils.getString2(R.string.streamer_gem_thismon));
                } else {
                    int month = dateSelect.getMonth();
                    String strMonth = month + "";
                    if (month < 10) {
                        strMonth = "0" + strMonth;
                    }
                    gemDataSelectView.setDateText(dateSelect != null ? dateSelect.getYear() + "-" + strMonth : "");
                }
                gemDataSelectView.setDateImg(arrowDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * commonDialog is never reset, so the notice dialog is built at most once per fragment
     * instance and later notices are ignored. A notice with an icon uses the image dialog. The
     * positive button appears only when a jump page is set and opens that page with the notice
     * title. Touching outside does not close the dialog, but cancelling does.
     */
    @Override
    public void showNotice(final AccountNoticeBean noticeBean) {
        if (commonDialog == null && noticeBean != null && getActivity() != null) {

            if(noticeBean.isHasIcon()) {
                commonDialog = new CommonImageDialog(getActivity()).setImageUrl(noticeBean.getIcon());
            }else{
                commonDialog = new CommonTextDialog(getActivity());
            }
            commonDialog.setPositiveText(ResourceUtils.getString2(R.string.wallet_popup_viewdetail))
                    .setNegativeText(ResourceUtils.getString2(R.string.i_know))
                    .setMessage(noticeBean.getLangValue() != null ? noticeBean.getLangValue() : "")
                    .setPositiveVisible(!TextUtils.isEmpty(noticeBean.getJumpPage()))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            new PageDispatcher.Builder().setContext(getActivity())
                                    .withString("url", noticeBean.getJumpPage())
                                    .withString("title", noticeBean.getTitle())
                                    .build()
                                    .openPage(WebBrowserActivity.class);
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutsideChained(false)
                    .setCancelable(true).show();
        }
    }

    public void showDatePicker() {
        // The tag lookup stops a second picker from being added while one is already attached.
        DatePickerDialogFragment pickerDialog = (DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (pickerDialog == null) {
            try {
                // If dateSelect is missing it is rebuilt for the current month, and the picker is
                // not shown if it is still missing or has no date.
                if (dateSelect == null) {
                    initDefaultDate();
                    if (dateSelect == null) {
                        return;
                    }
                }

                if (dateSelect.getDate() == null) {
                    return;
                }

                // The picker receives the start of the current month in milliseconds, and
                // setDefaultDate below preselects day 1 of the chosen month.
                pickerDialog = DatePickerDialogFragment.newInstance(true, getDefaultDateMillis());
                pickerDialog.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int day, int month, int year) {
                        LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + day);
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
                            // Year and month are joined without padding, parsed in the same way as
                            // in initDefaultDate.
                            Date date = sdf.parse("" + year + month  );
                            String time = sdf.format(date);
                            if (dateSelect == null) {
                                dateSelect = new DateSelectBean(date, time, year, month);
                            } else {
                                dateSelect.update(date, time, year, month);
                            }
                            // The current-month flag is set only when the picked year and month
                            // equal the ones saved when dateSelect was first built, which controls
                            // both the label text and the reported difference.
                            if (dateSelect.getNowYear() == year && dateSelect.getNowMonth() == month) {
                                dateSelect.setNowIsCurrentMonth(true);
                            } else {
                                dateSelect.setNowIsCurrentMonth(false);
                            }

                            resetForDate(time);
                            reportDateSelect("usr/click/selecttime/redgemdetail", dateSelect);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                LogUtil.debugWithTag(TAG, "huehn RedGemstoneDetailFragment showOptionDialog default year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());
                pickerDialog.setDefaultDate(dateSelect.getYear(), dateSelect.getMonth(), 1, true);
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state, where a plain commit would throw.
                getChildFragmentManager().beginTransaction().add(pickerDialog, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
