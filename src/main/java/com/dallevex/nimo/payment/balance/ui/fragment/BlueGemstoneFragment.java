/*
 * Shows a paged list of account detail records for one of three detail types, filtered by a chosen
 * month, plus a total and an optional notice dialog. initViewsAndEvents reads the arguments, sets
 * the current month as the default filter and wires the list. onRefresh and onLoadMore move pageNo
 * and call requestData, which builds the request from pageNo, the deal-time cursor in lastDealTime
 * and the month in dateSelect. Results come back through showBalanceDetails or showError5, which
 * update the list, the footer and the total. Picking a month in the date picker opened by
 * showEmpty resets paging to page 0 through showMessage.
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
import com.dallevex.nimo.payment.charge.data.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.payment.commission.ui.activity.CommissionConvertDetailsActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.datePicker.DatePickerDialogFragment;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 蓝宝石明细Fragment
 */
public class BlueGemstoneFragment extends BaseFragment implements RedBlueAccountDetailsView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Log tag for the debug messages written by this fragment.
     */
    public static final String TAG = "RedGemstoneDetailFragment";

    /**
     * Values matched against fromType. Each one selects bizCode "1", "2" or "3" in requestData,
     * and only type 1 makes expend rows clickable.
     */
    public static final int DETAIL_TYPE_1 = 1;
    public static final int DETAIL_TYPE_2 = 2;
    public static final int DETAIL_TYPE_3 = 3;

    /**
     * Bundle keys written by newInstance and read back in readArguments.
     */
    public static final String ARG_FROM = "from";
    public static final String ARG_INIT = "init";

    @BindView(R.id.content)
    protected View mContentView;

    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    @BindView(R.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;

    /**
     * Footer taken from the list in initViewsAndEvents. Its status is GONE after a page with rows,
     * LOADING while a next page is requested, and TIPS when a later page brings nothing.
     */
    protected CommonLoaderMoreView loadMoreView;
    //明细Adapter
    protected AccountDetailsAdapter adapter;
    //页码
    protected int pageNo;

    @BindView(R.id.total_text)
    protected TextView totalText;


    //上次加载数据的时间戳
    private String lastDealTime = "";
    //下拉选择框的日期
    private DateSelectBean dateSelect;

    /**
     * Stays 0 when the argument is absent, which matches none of the DETAIL_TYPE values, so
     * requestData then sends no detail request and uses task code "0" for the notice.
     */
    private int fromType;

    /**
     * Once created this is never cleared, so showNotice shows at most one dialog for the life of
     * the fragment.
     */
    private BaseCommonDialog dialog;

    //是否需要公告的初始化请求
    private boolean needInitRequest = false;
    /**
     * Down arrow shown beside a month other than the current one; the white or black variant is
     * chosen by night mode.
     */
    private Drawable arrowDrawable;

    /**
     * Packs the detail type and whether the first page request should also load the notice.
     */
    public static BlueGemstoneFragment newInstance(int from, boolean init) {
        BlueGemstoneFragment fragment = new BlueGemstoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        bundle.putBoolean(ARG_INIT, init);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The layout must contain the four ids bound in BlueGemstoneFragment_ViewBinding, or binding
     * throws.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.operative_detail_fragment;
    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Arguments and the default month are set before the list starts refreshing, because
     * requestData reads fromType and dateSelect when it builds a request.
     */
    @Override
    protected void initViewsAndEvents() {
        readArguments();
        initDefaultDate();
        bindListeners();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list's footer must be a CommonLoaderMoreView, or this cast throws.
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));

        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        // The list starts in the refreshing state with pageNo at 0.
        mDetailsList.setRefreshing(true);
        if(NightShiftManager.getInstance().isNightMode()){
            arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_white);
        }else{
            arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_black);
        }

    }

    /**
     * Tapping the month selector opens the picker through showEmpty. requestData disables the
     * selector while a request is pending, and the result callbacks enable it again.
     */
    private void bindListeners() {
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmpty();
            }
        });
    }


    /**
     * 读取传入参数
     */
    private void readArguments() {
        // Missing keys keep the defaults: fromType 0 and no notice request.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        try {
            //获取类型
            if (bundle.containsKey(ARG_FROM)) {
                fromType = bundle.getInt(ARG_FROM);
            }
            if (bundle.containsKey(ARG_INIT)) {
                needInitRequest = bundle.getBoolean(ARG_INIT);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showBalance(double balance) {

    }

    /**
     * On an empty or null list on page 0, it shows the no-data text, passes the list to the
     * adapter with append false and hides the footer. On a later page it shows the TIPS footer
     * instead.
     */
    @Override
    public void showBalanceDetails(int type, double balance, List<? extends DetailsBean> details) {
        try {
            if (totalText != null) {
                // The balance goes through text and is floored. For example, 12.7 becomes "12.7"
                // and shows as "12", and -3.2 shows as "-4".
                totalText.setText(formatTotal(balance + ""));
            }


            // Re-enables the selector that requestData disabled.
            gemDataSelectView.setClickable(true);
            mDetailsList.setRefreshing(false);

            //请求失败、没有数据或者已加载完
            if (null == details || details.size() <= 0) {
                // A pageNo below 1 means this result is for the first page.
                if (pageNo < 1) {
                    if (fromType == DETAIL_TYPE_1) {
                        showNoData(getString(R.string.wallet_detail_nomore));
                    } else if (fromType == DETAIL_TYPE_2) {
                        showNoData(getString(R.string.wallet_detail_nomore));
                    } else if (fromType == DETAIL_TYPE_3) {
                        showNoData(getString(R.string.wallet_detail_nomore));
                    }

                    adapter.addDetails(details, false);
                    //第一页加载不到数据及没有更多了。不显示footer
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);

                } else {
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                // Stops further onLoadMore calls until onRefresh turns loading more back on.
                mDetailsList.setLoadMoreEnabled(false);
                return;
            }


            // The last row's deal time becomes the cursor sent as dealTime with the next page;
            // requestData clears it when pageNo is 0.
            lastDealTime = details.get(details.size() - 1).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            if (adapter != null) {
                // Page 0 replaces the rows (append false), and later pages append to them.
                adapter.addDetails(details, pageNo <= 0 ? false : true);

                // Only type 1 rows open the conversion details, and only for expend entries. The
                // listener is set again on every page that has rows.
                if (fromType == DETAIL_TYPE_1) {
                    adapter.setOnItemClickListener(new AccountDetailsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, DetailsBean bean, int position) {
                            if (bean.isExpend()) {
                                CommissionConvertDetailsActivity.launch(getContext(), bean.getOrderId(), fromType);
                                DataTrackerManager.getInstance().onEvent("commission_transform_click", null);
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将金额向下取整格式化，解析或格式化失败时返回"0"
     *
     * @param numberStr 金额字符串
     * @return 格式化后的金额
     */
    private String formatTotal(String numberStr) {
        // Locale.ENGLISH keeps the digits ASCII on any device locale. %.0f on the floored value
        // prints no decimals, so 5.0 becomes "5".
        try {
            return String.format(Locale.ENGLISH, "%.0f", Math.floor(parseAmount(numberStr)));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Empty or unparsable text gives 0.0; for example, "abc" gives 0.0, which formatTotal shows as
     * "0".
     */
    private double parseAmount(String numberStr) {
        if (TextUtils.isEmpty(numberStr)) return 0.0d;
        double result;
        try {
            result = Double.parseDouble(numberStr);
        } catch (Exception e) {
            result = 0.0d;
        }
        return result;
    }

    @Override
    public void showDetails(int type, List<? extends DetailsBean> details) {

    }

    @Override
    public void showBonus(List<BonusBean> details) {

    }


    /**
     * 返回需要加loading的View
     */

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }


    /**
     * On page 0 it also resets the total to "0", passes null to the adapter with append false and
     * hides the footer. On a later page only the footer changes to TIPS, so the rows already shown
     * stay.
     */
    @Override
    public void showError5(int code, String message) {

        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);

        try {
            // On the first page, codes 200 and 13018 show the no-data state. Any other code shows
            // the network error view.
            if (pageNo < 1 && (code == 200 || code == 13018)) {
                if (fromType == DETAIL_TYPE_1) {
                    showNoData(getString(R.string.wallet_detail_nomore));
                } else if (fromType == DETAIL_TYPE_2) {
                    showNoData(getString(R.string.wallet_detail_nomore));
                } else if (fromType == DETAIL_TYPE_3) {
                    showNoData(getString(R.string.wallet_detail_nomore));
                }
            } else if (pageNo < 1) {
                showNetError();
            }

            if (pageNo < 1) {
                if (totalText != null) {
                    totalText.setText(formatTotal("0"));
                }
                adapter.addDetails(null, false);
                //第一页加载不到数据及没有更多了。不显示footer
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);

            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            // Loading more stays off until the next onRefresh.
            mDetailsList.setLoadMoreEnabled(false);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds an image dialog when the notice has an icon, otherwise a text dialog. The
     * view-details button is visible only when the notice has a jump page; it opens that page in
     * the web browser activity with the notice title. Null content becomes empty text.
     */
    @Override
    public void showNotice(AccountNoticeBean noticeData) {
        if (dialog != null) {
            return;
        }

        if (noticeData == null || getActivity() == null) {
            return;
        }


        if (noticeData.isHasIcon()) {
            dialog = new CommonImageDialog(getActivity())
                    .setIcon(noticeData.getIcon());
        } else {
            dialog = new CommonTextDialog(getActivity());
        }


        dialog.setPositiveButtonText(ResourceUtils.getString(R.string.wallet_popup_viewdetail))
                .setNegativeButtonText(ResourceUtils.getString(R.string.i_know))
                .setContent(noticeData.getLangValue() == null ? "" : noticeData.getLangValue())
                .setPositiveButtonVisible(!TextUtils.isEmpty(noticeData.getJumpPage()))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        new PageDispatcher.Builder().with(getActivity()).putString("url", noticeData.getJumpPage())
                                .putString("title", noticeData.getTitle()).build().start(WebBrowserActivity.class);

                    }
                }).setCanceledOnTouchOutside(false).setCancelable(true).show();
    }

    /**
     * Runs after a month is picked: it puts the list back into refreshing and resets pageNo to 0,
     * but does not call requestData itself.
     */
    @Override
    public void showMessage(String message) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;

    }

    /**
     * requestData casts presenter to RedBlueDetailPresenter, so an override of newPresenter must
     * return that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    public RedBlueDetailPresenter newPresenter() {
        return new RedBlueDetailPresenter();
    }

    /**
     * ================================以下是下拉、下拉刷新事件监听==========================
     */
    @Override
    public void onFirstPositionTop(int position) {

    }

    /**
     * Resets to page 0, turns loading more back on and hides the footer before requesting.
     * requestData then clears the deal-time cursor because pageNo is 0.
     */
    @Override
    public void onRefresh() {
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogManager.d(TAG, "jdoe BlueGemstoneFragment onRefresh pageNo : " + pageNo);
        requestData();
    }

    /**
     * Time in milliseconds of the last accepted load-more; 0 lets the first one through.
     */
    private long lastLoadMoreTime = 0;

    @Override
    public void onLoadMore() {

        // A call within 1000 ms of the last accepted one is dropped, so a burst of scroll events
        // moves pageNo only once. For example, a call accepted at 5000 blocks one at 5600, and one
        // at 6100 passes.
        if (System.currentTimeMillis() - lastLoadMoreTime > 1000) {
            // pageNo is raised before requestData, which sends it as the page number.
            pageNo++;
            lastLoadMoreTime = System.currentTimeMillis();
            requestData();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogManager.d(TAG, "jdoe BlueGemstoneFragment onLoadMore");
        }
    }

    /**
     * 告诉Presenter需要加载账目明细数据
     */
    private void requestData() {

        // Does nothing without a presenter. Each known type sends the same request apart from
        // bizCode, with page size 20, the dealTime cursor and the selected month as queryTime
        // (empty if none).
        try {
            if (presenter != null) {
                String taskCode = "1041";

                // The first page is requested without a cursor.
                if (pageNo == 0) {
                    lastDealTime = "";
                }

                ChargeAccountDetailsReqBean chargeAccountDetailsReqBean = new ChargeAccountDetailsReqBean();

                LogManager.d(TAG, "jdoe BlueGemstoneFragment onLoadDataRequest : time : " + (dateSelect != null ? dateSelect.getTime() : ""));


                if (fromType == DETAIL_TYPE_1) {
                    // The selector stays disabled until showBalanceDetails or showError5 enables
                    // it, so the month cannot change while a request is pending.
                    gemDataSelectView.setClickable(false);

                    chargeAccountDetailsReqBean
                            .setBusinessId("1041")
                            .setBizCode("1")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    ((RedBlueDetailPresenter) presenter).loadChargeDetails(UserMgr.getInstance().getUserInfo(), chargeAccountDetailsReqBean);
                } else if (fromType == DETAIL_TYPE_2) {
                    gemDataSelectView.setClickable(false);
                    chargeAccountDetailsReqBean
                            .setBusinessId("1041")
                            .setBizCode("2")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    ((RedBlueDetailPresenter) presenter).loadChargeDetails(UserMgr.getInstance().getUserInfo(), chargeAccountDetailsReqBean);

                } else if (fromType == DETAIL_TYPE_3) {
                    gemDataSelectView.setClickable(false);
                    chargeAccountDetailsReqBean
                            .setBusinessId("1041")
                            .setBizCode("3")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    ((RedBlueDetailPresenter) presenter).loadChargeDetails(UserMgr.getInstance().getUserInfo(), chargeAccountDetailsReqBean);
                } else {
                    // With an unknown type no details are requested, and a due notice uses task
                    // code "0".
                    taskCode = "0";
                }

                // The selector text is refreshed on every request, including load-more.
                updateDateText();

                //首次请求第一页时加载公告，并重置标记位避免重复请求
                if (pageNo == 0 && needInitRequest) {
                    ((RedBlueDetailPresenter) presenter).loadNotice(UserMgr.getInstance().getUserInfo(), taskCode, LanguageUtil.getAppLanguageId());
                    needInitRequest = false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current month shows the this-month label with no arrow. Any other month shows "year-MM"
     * with the arrow, and months below 10 get a leading zero, so month 3 of year Y shows as
     * "Y-03".
     */
    private void updateDateText() {
        if (dateSelect == null || gemDataSelectView == null) {
            return;
        }
        if (dateSelect.isNowIsCurrentMonth()) {
            gemDataSelectView.setDateText(ResourceUtils.getString(R.string.streamer_gem_thismon));
            gemDataSelectView.setDateImg(null);
        } else {
            int month = dateSelect.getMonth();
            String monthStr = month + "";

            if (month < 10) {
                monthStr = "0" + monthStr;
            }

            gemDataSelectView.setDateText(dateSelect != null ? (dateSelect.getYear() + "-" + monthStr) : "");
            gemDataSelectView.setDateImg(arrowDrawable);
        }

    }




    /**
     * 初始化默认日期为当前月份
     */
    private void initDefaultDate() {
        // Calendar.MONTH is zero based, hence the +1. Parsing the year and month with yyyyMM and
        // formatting them back gives six digits, so month 7 of year Y becomes "Y07". Any exception
        // leaves dateSelect null, and showEmpty then retries this method.
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);

            LogManager.d(TAG, "jdoe BlueGemstoneFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);

            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyyMM", Locale.US);

            Date date = yearFormat.parse(year + "" + month);

            //下拉选择框默认时间为当前月份
            String timeStr = yearFormat.format(date);

            // nowYear and nowMonth are the values that onDateChoose compares a picked month
            // against.
            dateSelect = new DateSelectBean(date, timeStr, year, month);
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);
            LogManager.d(TAG, "jdoe BlueGemstoneFragment initDefaultDate : time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first moment of the current month in the default time zone, as epoch
     * milliseconds, for the picker. It returns 0 if parsing fails.
     */
    private long currentMonthMillis() {
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);


            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = yearFormat.parse(year + "" + month);
            return date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Opens the month picker unless one is already attached under its class-name tag. The picked
     * month replaces dateSelect, recomputes the current-month flag, resets paging through
     * showMessage and reports the choice.
     */
    @Override
    public void showEmpty() {
        DatePickerDialogFragment datePickerDialogFragment = (DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (datePickerDialogFragment != null) {
            return;
        }
        try {
            // Retries the default month once; if it still fails, no picker is shown.
            if (dateSelect == null) {
                initDefaultDate();
                if (dateSelect == null) {
                    return;
                }
            }

            if (dateSelect.getDate() == null) {
                return;
            }

            DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(true, currentMonthMillis() );
            fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {

                    LogManager.d(TAG, "jdoe BlueGemstoneFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + day);
                    try {
                        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyyMM", Locale.US);

                        Date date = yearFormat.parse(year + "" + month);

                        String timeStr = yearFormat.format(date);

                        if (dateSelect == null) {
                            dateSelect = new DateSelectBean(date, timeStr, year, month);
                        } else {
                            dateSelect.update(date, timeStr, year, month);
                        }

                        // Comparing against the stored current month decides whether
                        // updateDateText shows the this-month label or the year-month text.
                        if (dateSelect.getNowYear() == year
                                && dateSelect.getNowMonth() == month) {
                            dateSelect.setNowIsCurrentMonth(true);
                        } else {
                            dateSelect.setNowIsCurrentMonth(false);
                        }

                        showMessage(timeStr);

                        RedGemstoneDetailFragment.reportDateSelect("usr/click/selecttime/bluegemdetail", dateSelect);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });
            LogManager.d(TAG, "jdoe BlueGemstoneFragment showOptionDialog default year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());
            // The picker opens on the selected year and month with day 1 and the day hidden.
            fragment.setDateWithHideDay(dateSelect.getYear(), dateSelect.getMonth(), 1, true);
            // commitAllowingStateLoss lets the picker be added even after the fragment state was
            // saved.
            getChildFragmentManager().beginTransaction().add(fragment, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onScroll(int scrollX, int scrollY, boolean scrolling) {

    }
}
