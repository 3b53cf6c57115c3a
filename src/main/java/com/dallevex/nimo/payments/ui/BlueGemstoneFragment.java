/*
 * Shows a paged, month-filtered list of account detail records for one of three business codes,
 * plus a one-time notice dialog. Arguments set fromType and initLoad, and initViews prepares the
 * default month and the list. onRefresh and onLoadMore drive requestData, which asks the presenter
 * for one page. The presenter answers through showChannelBills or onLoadFailed. The fields pageNo,
 * dealTime and dateSelect are shared across those calls, and each reply decides whether more pages
 * may be loaded.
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
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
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
import java.util.List;
import java.util.Locale;

public class BlueGemstoneFragment extends BaseFragment<RedBlueAccountDetailsView, RedBlueDetailPresenter> implements RedBlueAccountDetailsView, OnRefreshListener, OnLoadMoreListener{
    @BindView(R2.id.details_content)
    protected View mContentView;
    @BindView(R2.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;
    @BindView(R2.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;
    @BindView(R2.id.tv_total_value)
    protected TextView totalText;

    protected AccountDetailsAdapter adapter;
    /**
     * Zero-based page index. 0 means the first page, which replaces the list and clears the paging
     * cursor.
     */
    protected int pageNo;
    protected CommonLoaderMoreView loadMoreView;

    /**
     * Paging cursor holding the source deal time of the last row received. It is sent with the
     * next page request and reset to empty for page 0.
     */
    private String dealTime = "";
    private int fromType;

    /**
     * When true, the first page-0 request also loads the notice. It is cleared after that so the
     * notice is requested at most once.
     */
    private boolean initLoad = false;

    /**
     * Selected month, plus today's year and month, used both for the query time and for the label
     * on the date view.
     */
    private DateSelectBean dateSelect;
    private Drawable arrowDrawable;
    /**
     * Time of the last accepted load-more, used to drop repeat triggers within one second.
     */
    private long lastLoadMoreTime = 0L;

    /**
     * 读取传参
     */
    private void readArguments() {
        // Absent keys leave the defaults, fromType 0 and initLoad false. With fromType 0,
        // requestData sends no details request.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        try {
            if (arguments.containsKey("from")) {
                fromType = arguments.getInt("from");
            }

            if (arguments.containsKey("init")) {
                initLoad = arguments.getBoolean("init");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param init true : 加载的时候默认要去加载公告 ；      false ： 加载的时候不加载公告
     */
    public static BlueGemstoneFragment newInstance(int from, boolean init) {
        // fromType is copied into bizCode by requestData. The shown code sends requests only for
        // the values 1, 2 and 3.
        BlueGemstoneFragment fragment = new BlueGemstoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putBoolean("init", init);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_gemstone_detail;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // Arguments must be read before any request, because requestData branches on fromType and
        // initLoad.
        readArguments();

        // dateSelect has to exist before the first request, or the query time goes out empty.
        initDefaultDate();

        setupClickListener();

        // The load-more footer is cast to CommonLoaderMoreView. Its status is later switched
        // between GONE, LOADING and TIPS.
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);

        // The arrow is picked once here from the night mode at that moment. updateDateText shows
        // it only for months other than the current one.
        if(NightShiftManager.getInstance().isNightMode()) {
            arrowDrawable = getResources().getDrawable(huya.com.libcommon.R.drawable.arrow_down_white);
        }else {
            arrowDrawable = getResources().getDrawable(huya.com.libcommon.R.drawable.arrow_down_black);
        }
    }

    /**
     * 默认加载的时间
     */
    private void initDefaultDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment initDefaultDate : " + "year : " + year + "      month : " + month + "      day : " + calendar.get(Calendar.DAY_OF_MONTH));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
            // The month is not zero-padded, so 2024 and 3 give "20243". The four-digit yyyy takes
            // "2024" and MM takes "3", so the date is March 2024 and time becomes "202403".
            Date date = dateFormat.parse(year + "" + month);
            String time = dateFormat.format(date);
            dateSelect = new DateSelectBean(date, time, year, month);
            // Today's year and month are stored apart from the selected ones so the picker
            // callback can tell whether the user chose the current month.
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment initDefaultDate : " + "time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns epoch milliseconds for the first day of the current month at local midnight, built
     * the same way as in initDefaultDate. It returns 0 if parsing throws.
     */
    private long getDefaultDateMillis(){
        long ret = 0L;
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = dateFormat.parse(year + "" + month);
            ret = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * All three branches send businessId "1041" and differ only in bizCode, which equals fromType.
     * The date view stays unclickable until showChannelBills or onLoadFailed re-enables it, so
     * the month cannot change while a request is pending.
     */
    private void requestData() {
        try {
            if (presenter == null) {
                return;
            }

            // A first-page request starts without a cursor, so the server returns the newest rows
            // for the month.
            if (this.pageNo == 0) {
                this.dealTime = "";
            }
            ChargeAccountDetailsReqBean reqBean = new ChargeAccountDetailsReqBean();
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment onLoadDataRequest : " + "time : " + (dateSelect != null ? dateSelect.getTime() : ""));

            // If fromType is not 1, 2 or 3, no details request is sent, the date view stays
            // clickable and any notice request uses "0".
            String businessId = "0";
            if (this.fromType == 1) {
                gemDataSelectView.setClickable(false);
                businessId = "1041";
                // Each page asks for 20 rows after dealTime. For example, page 1 carries the
                // source deal time of the last row of page 0.
                ChargeAccountDetailsReqBean pagedReq = reqBean.setBusinessId("1041").setBizCode("1")
                        .setDealTime(this.dealTime)
                        .setPageNo(this.pageNo).setPageSize(20);
                // The query time is the "yyyyMM" string of the selected month, such as "202403",
                // or empty if no month is set.
                pagedReq.setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                ((RedBlueDetailPresenter) this.presenter).loadChargeDetailsV4(reqBean);
            } else if (this.fromType == 2) {
                gemDataSelectView.setClickable(false);
                businessId = "1041";
                ChargeAccountDetailsReqBean pagedReq = reqBean.setBusinessId("1041").setBizCode("2")
                        .setDealTime(this.dealTime)
                        .setPageNo(this.pageNo).setPageSize(20);
                pagedReq.setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                ((RedBlueDetailPresenter) this.presenter).loadChargeDetailsV4(reqBean);
            } else if (this.fromType == 3) {
                gemDataSelectView.setClickable(false);
                businessId = "1041";
                ChargeAccountDetailsReqBean pagedReq = reqBean.setBusinessId("1041").setBizCode("3")
                        .setDealTime(this.dealTime)
                        .setPageNo(this.pageNo).setPageSize(20);
                pagedReq.setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                ((RedBlueDetailPresenter) this.presenter).loadChargeDetailsV4(reqBean);
            }

            // The label is refreshed on every call, even when no request was sent.
            updateDateText();

            // The notice is tied to a first-page request, so a later onLoadMore never triggers it.
            if (this.pageNo == 0 && initLoad) {
                ((RedBlueDetailPresenter) this.presenter).loadNotice(businessId, LanguageUtil.getCurrentLanguage());
                initLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClickListener(){
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    private void updateDateText(){
        if(dateSelect != null && gemDataSelectView != null){
            // The current month shows the "this month" text and no arrow. Any other month shows
            // year-month with the arrow.
            if(dateSelect.isNowIsCurrentMonth()){
                gemDataSelectView.setDateText(ResourceUtils.getString2(R.string.streamer_gem_thismon));
                gemDataSelectView.setDateImg(null);
            }
            else{
                int month = dateSelect.getMonth();
                String monthStr = month + "";
                // Pads single-digit months. Year 2024 and month 3 give the label "2024-03".
                if(month < 10){
                    monthStr = "0" + monthStr;
                }
                gemDataSelectView.setDateText(dateSelect != null ? dateSelect.getYear() + "-" + monthStr : "");
                gemDataSelectView.setDateImg(arrowDrawable);
            }

        }
    }

    /**
     * Only resets pageNo and turns the refresh indicator on. This method itself does not call
     * requestData.
     */
    public void resetAndRefresh(String lang){
        this.mDetailsList.setRefreshEnabled(true);
        this.mDetailsList.setRefreshing(true);
        this.pageNo = 0;
    }

    public void showDatePicker() {
        // If a picker is already attached under this tag, another one is not opened. This stops
        // repeated taps from stacking dialogs.
        DatePickerDialogFragment  datePicker = (DatePickerDialogFragment)getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (datePicker != null) {
            return;
        }


        try {
            // One retry builds the default month if it was never set. If that still fails, or the
            // stored date is null, no picker is shown.
            if(dateSelect == null){
                initDefaultDate();
                if(dateSelect == null){
                    return;
                }
            }
            if(dateSelect.getDate() == null){
                return;
            }

            datePicker = DatePickerDialogFragment.newInstance(true,getDefaultDateMillis());
            ((DatePickerDialogFragment)datePicker).setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {

                @Override
                public void onDateChoose(int day, int month, int year) {
                    LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment showOptionDialog " + "year : " + year + "      month : " + month + "      day : " + day);
                    String time = "";
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
                        // Builds the month string the same way as initDefaultDate, so a month of 3
                        // again yields "yyyy03".
                        Date date = dateFormat.parse(year + "" + month);
                        time = dateFormat.format(date);
                        if(dateSelect == null){
                            dateSelect = new DateSelectBean(date, time, year, month);
                        }
                        else{
                            dateSelect.update(date, time, year, month);
                        }

                        // A pick matching the stored current year and month restores the "this
                        // month" label. Any other pick shows the dated label with the arrow.
                        if(dateSelect.getNowYear() == year && dateSelect.getNowMonth() == month){
                            dateSelect.setNowIsCurrentMonth(true);
                        }
                        else{
                            dateSelect.setNowIsCurrentMonth(false);
                        }

                        // The page goes back to 0 so the chosen month loads from its first page.
                        resetAndRefresh(time);
                        RedGemstoneDetailFragment.reportDateSelect("usr/click/selecttime/bluegemdetail", dateSelect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment showOptionDialog " + "default year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());

            ((DatePickerDialogFragment)datePicker).setSelectedDate(dateSelect.getYear(), dateSelect.getMonth(), 1, true);

            // commitAllowingStateLoss keeps the add from throwing if the fragment's state has
            // already been saved.
            getChildFragmentManager().beginTransaction().add(datePicker, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return this.mContentView;
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onScrollLoad(int atPosition, int indexOffset, boolean bottom) {

    }

    @Override
    public void onPositionChanged(int visibleItemCopy) {

    }

    @Override
    public void onRefresh() {
        // Refresh re-enables load-more and hides the footer, because showChannelBills and
        // onLoadFailed disable load-more when the data runs out.
        this.pageNo = 0;
        this.mDetailsList.setLoadMoreEnabled(true);
        this.loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        this.mDetailsList.setRefreshEnabled(true);
        this.mDetailsList.setRefreshing(true);
        LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment onRefresh " + "pageNo : " + this.pageNo);
        this.requestData();
    }

    @Override
    public void onLoadMore() {
        // Triggers within 1000 ms of the last accepted one are dropped. A second trigger 400 ms
        // after the first does nothing.
        if (System.currentTimeMillis() - lastLoadMoreTime > 1000) {
            // pageNo is raised before the request so requestData keeps dealTime and asks for the
            // next page.
            this.pageNo++;
            lastLoadMoreTime = System.currentTimeMillis();
            this.requestData();
            this.loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogUtil.debugWithTag("RedGemstoneDetailFragment", "huehn BlueGemstoneFragment onLoadMore");
        }
    }

    @Override
    public void showNotice(AccountNoticeBean notice) {
        // Once a notice dialog has been built it is never replaced. The dialog field is only
        // assigned here.
        if(dialog != null) return;

        if(notice != null && getActivity() != null){
            // A notice with an icon uses the image dialog; any other notice uses the text dialog.
            // Both get the same buttons and message.
            if(notice.isHasIcon()){
                dialog = new CommonImageDialog(getActivity())
                        .setImageUrl(notice.getIcon());
            }
            else{
                dialog = new CommonTextDialog(getActivity());
            }
            dialog.setPositiveText(ResourceUtils.getString2(R.string.wallet_popup_viewdetail))
                    .setNegativeText(ResourceUtils.getString2(R.string.i_know))
                    .setMessage(notice.getLangValue() != null ? notice.getLangValue() : "")
                    .setPositiveVisible(!TextUtils.isEmpty(notice.getJumpPage()))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog fragmentDialog, View view) {
                            fragmentDialog.dismiss();
                            new PageDispatcher.Builder()
                                    .setContext(getActivity())
                                    .withString("url", notice.getJumpPage())
                                    .withString("title", notice.getTitle())
                                    .build()
                                    .openPage(WebBrowserActivity.class);
                        }
                        @Override
                        public void onNegativeClick(BaseCommonDialog fragmentDialog, View view) {
                            fragmentDialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutsideChained(false)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Holds the notice dialog. It is set in showNotice only, so at most one notice dialog is shown
     * per fragment instance.
     */
    private BaseCommonDialog dialog;

    @Override
    public RedBlueDetailPresenter createPresenter() {
        return new RedBlueDetailPresenter();
    }

    @Override
    public void showChannelBills(int totalNum, double totallyMoney, List list) {
        try {
            // The reply ends the pending request, so the month can be changed again.
            this.gemDataSelectView.setClickable(true);

            this.mDetailsList.setRefreshing(false);
            // An empty first page shows the "no more" message for fromType 1 to 3, clears the
            // adapter and hides the footer. An empty later page shows the footer tips instead.
            // Both cases stop further load-more.
            if (list == null || list.size() <= 0) {
                if (this.pageNo < 1) {
                    if (this.fromType == 1){
                        showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    } else if (this.fromType == 2){
                        showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    } else if (this.fromType == 3) {
                        showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                    }

                    this.adapter.setDetails(list, false);
                    this.loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    this.loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                this.mDetailsList.setLoadMoreEnabled(false);
            } else {
                // The last row's source deal time becomes the cursor for the next page.
                this.dealTime = ((DetailsBean)list.get(list.size() - 1)).getSourceDealTime();
                this.loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (this.adapter != null) {
                    // The second argument is true only for pages after the first, telling the
                    // adapter whether this is the first page or a later one.
                    this.adapter.setDetails(list, this.pageNo > 0);
                    // The click listener is set again on every page that has rows.
                    this.adapter.setListener(new AccountDetailsAdapter.OnItemDetailClickListener() {
                        @Override
                        public void onDetailClick(View v, DetailsBean details, int position) {
                            // Rows titled "applyWeekly" open the withdraw status page for their
                            // order. Rows titled "buff" open the gems page. Other rows do nothing
                            // on click.
                            if (details.getInfo() != null && "applyWeekly".equals(details.getInfo().getTitleType())) {
                                String url = (String) AppConfig.withdrawStatusUrl.getValue() +
                                        "?_businessId=1041"
                                        + "&_orderId=" + details.getOrderId()
                                        + "&_lang=" + LanguageUtil.getCurrentLanguage()
                                        + "&_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                                WebBrowserActivity.startWebPage(getContext(), url, "");
                            } else if (details.getInfo() != null && "buff".equals(details.getInfo().getTitleType())) {
                                String url = Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems2.html" +
                                        "?_lang=" + LanguageUtil.getCurrentLanguage()
                                        + "&_citizenship=" + UserMgr.getInstance().getUserInfo().countryCode
                                        + "&_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                                WebBrowserActivity.startWebPage(getContext(), url, "");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setWithdrawText(double totallyMoney) {

    }

    @Override
    public void onDetailsLoaded(int code, List errorMoney) {

    }

    public void onCodeResult(int code) {

    }

    @Override
    public void onLoadFailed(int code, String desc) {
        // A failure also ends the pending request, so the date view is unlocked here too.
        this.mDetailsList.setRefreshing(false);
        this.gemDataSelectView.setClickable(true);
        try {
            // On the first page, any code other than 200 or 13018 shows the empty view. Codes 200
            // and 13018 show the "no more" message instead.
            if (this.pageNo < 1 && code != 200 && code != 13018) {
                showEmptyView();
            } else if (this.pageNo < 1) {
                if (this.fromType == 1) {
                    showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                } else if (this.fromType == 2) {
                    showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                } else if (this.fromType == 3) {
                    showMessageWithType(getString(R.string.wallet_detail_nomore), getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_dark));
                }
            }

            // A failed first page clears the list. A failed later page keeps the rows already
            // loaded and shows the footer tips. Both stop load-more until the next onRefresh.
            if (this.pageNo < 1) {
                this.adapter.setDetails((List)null, false);
                this.loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                this.loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }

            this.mDetailsList.setLoadMoreEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBonusListLoaded(List unionId) {

    }
}
