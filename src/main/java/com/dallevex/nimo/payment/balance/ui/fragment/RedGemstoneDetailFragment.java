/*
 * Shows a month-filtered, paged list of red gemstone account records, with an integer total and an
 * optional tips panel built from the gemstone balance. Setup registers a balance listener, reads
 * the arguments, picks the current month and starts a refresh and a balance load. Each refresh or
 * load-more goes through requestDetails into the presenter. Results come back through
 * showBalanceDetails or showError5, which share pageNo, the lastDealTime cursor and the footer
 * state. Choosing a month in the picker restarts from page 0. The balance listener added in
 * initViewsAndEvents is removed in onDestroy.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.payment.balance.data.bean.DateSelectBean;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;
import com.dallevex.nimo.payment.balance.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payment.balance.ui.presenter.RedBlueDetailPresenter;
import com.dallevex.nimo.payment.balance.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payment.balance.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payment.balance.widget.GemDataSelectView;
import com.dallevex.nimo.payment.balance.widget.RedGemsDetailTipsView;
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
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view and as the list's refresh and load-more listener. Most view
 * callbacks not used by this screen are left empty.
 */
public class RedGemstoneDetailFragment extends BaseFragment implements RedBlueAccountDetailsView, OnLoadMoreListener, OnRefreshListener {

    public static final String TAG = "RedGemstoneDetailFragment";

    /**
     * The source type picks bizCode 1 or 2 in requests and the empty-state text. Any other value
     * sends no detail request and keeps the tips panel hidden.
     */
    public static final int FROM_COMMISSION = 1;
    public static final int FROM_WALLET = 2;

    /**
     * Bundle keys written by newInstance and read back by readArguments.
     */
    public static final String ARG_FROM = "from";
    public static final String ARG_INIT = "init";

    /**
     * Zero means the first page. onLoadMore increments it, and onRefresh and showMessage reset it.
     * Results use it to choose between replacing and appending, and between showing the empty
     * state and showing the footer tip.
     */
    protected int pageNo;
    protected CommonLoaderMoreView loadMoreView;

    protected AccountDetailsAdapter adapter;

    @BindView(R.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;

    private DateSelectBean dateSelect;
    /**
     * Deal time of the last item in the most recent non-empty page, sent as the dealTime cursor.
     * requestDetails clears it when pageNo is 0, so a fresh query starts from the top.
     */
    private String lastDealTime = "";

    private int sourceType;
    /**
     * Set from ARG_INIT. When true, the first-page request also loads the notice, then the flag is
     * cleared, so the notice is requested at most once per instance.
     */
    private boolean pendingInit = false;

    @BindView(R.id.content)
    protected View mContentView;

    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    /**
     * Chosen once in initViewsAndEvents from the night-mode state, then applied to the date view
     * on every updateDateText.
     */
    private Drawable arrowDrawable;

    /**
     * Created by the first showNotice call that has a bean and an activity. While it is non-null,
     * later notices are ignored.
     */
    private BaseCommonDialog noticeDialog;

    @BindView(R.id.gems_tips_layout)
    protected RedGemsDetailTipsView tipView;

    /**
     * Both flags are derived from the balance bean, where the string "1" means true and anything
     * else, including null, means false.
     */
    private boolean isConfig = false;
    private boolean isWhite = false;

    @BindView(R.id.total_text)
    protected TextView totalText;


    /**
     * requestDetails casts the presenter to RedBlueDetailPresenter, which matches the return type
     * of createDetailPresenter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createDetailPresenter();
    }

    /**
     * Packs the source type and the init flag into arguments, so they survive fragment re-creation
     * and are read back in readArguments.
     */
    public static RedGemstoneDetailFragment newInstance(int from,boolean init) {
        RedGemstoneDetailFragment fragment = new RedGemstoneDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM,from);
        args.putBoolean(ARG_INIT,init);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The message argument is ignored. The month picker calls this to reset to page 0 and turn on
     * the list's refresh indicator for the newly chosen month.
     */
    @Override
    public void showMessage(String message) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.gemstone_detail_fragment;
    }

    /**
     * readArguments runs before anything that depends on sourceType. initDefaultDate runs before
     * the first request so the query has a month. loadMoreView is fetched before any refresh or
     * result callback uses it.
     */
    @Override
    protected void initViewsAndEvents() {
        // Paired with the removal in onDestroy, so balance pushes stop reaching this fragment
        // after it is destroyed.
        BalanceManager.getInstance().addOnBalanceUpdateListener(mBalanceUpdateListener);
        readArguments();
        initDefaultDate();
        bindListeners();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        // The result returns asynchronously through mBalanceUpdateListener and ends up in
        // updateGemTips.
        BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
        if (NightShiftManager.getInstance().isNightMode()) {
            arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_white);
        } else {
            arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_black);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onFirstPositionTop(int position) {

    }

    @Override
    public void onScroll(int firstVisiblePosition, int lastVisiblePosition, boolean isVisable) {

    }

    /**
     * Drops null beans, so onBalanceUpdated only sees real gemstone balances.
     */
    private BalanceUpdateListener mBalanceUpdateListener = new BalanceUpdateListener() {
        @Override
        public void onGemstoneBalanceBean(@Nullable BalanceGemstoneV3Bean bean) {
            if (bean != null) {
                RedGemstoneDetailFragment.this.onBalanceUpdated(bean);
            }
        }
    };

    /**
     * Generic so it accepts any balance object, but only a BalanceGemstoneV3Bean has an effect.
     * Exceptions are swallowed so a bad bean cannot crash the listener chain.
     */
    public <T> void onBalanceUpdated(T balance) {
        try{
            if (balance instanceof BalanceGemstoneV3Bean) {
                updateGemTips((BalanceGemstoneV3Bean) balance);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the tips panel only for the commission source when both isConfig and isWhite are "1".
     * Every other combination sets it to GONE. Returns early if the bean is null or the view is
     * unbound.
     */
    public void updateGemTips(BalanceGemstoneV3Bean bean) {
        if(bean == null || tipView == null){
            return;
        }

        if("1".equals(bean.getIsConfig())){
            isConfig = true;
        }else{
            isConfig = false;
        }

        if("1".equals(bean.getIsWhite())){
            isWhite = true;
        }else {
            isWhite = false;
        }

        if(sourceType == FROM_COMMISSION){

            if(isConfig && isWhite){
                tipView.setVisibility(View.VISIBLE);
                tipView.setGiftText(bean.getLevel());
                double multiple = getMultiplePercent(bean.getMultipe());
                // The multiple is rounded through BigDecimal from its decimal string to avoid
                // binary error. A multiple of "1.29" gives 0.29, and 0.29 × 100 is 29.00, floored
                // to "29" and shown as "+29%". A plain double multiply would give
                // 28.999999999999996 and floor to 28.
                String percent = String.format(Locale.ENGLISH, "%.0f", Math.floor(new BigDecimal(Double.toString(multiple)).multiply(BigDecimal.valueOf(100)).doubleValue()));
                tipView.setIncomeText("+" + percent + "%");
                // An isMax value of 0 shows the highlighted distance to the next level. Any other
                // value hides the tip text.
                if(bean.getIsMax() == 0){
                    // The template is filled with the next level and the difference, and the
                    // difference is drawn in the highlight colour.
                    SpannableString spannableString = buildHighlightText(getResources().getString(R.string.streamer_gemtab_distance), bean.getNextLevel(),bean.getDifference(), getResources().getColor(R.color.color_ffc000),11);
                    tipView.setTipsSpannableText(spannableString);
                }else {
                    tipView.hideTips();
                }

            }else {
                tipView.setVisibility(View.GONE);
            }
        }else {
            tipView.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date selector opens the month picker. showEmpty is where the picker
                // is built.
                RedGemstoneDetailFragment.this.showEmpty();
            }
        });

        tipView.setiOnClickListener(new RedGemsDetailTipsView.IOnClickListener() {
            @Override
            public void onDetailsClick() {
                try {
                    PageDispatcher.Builder builder = new PageDispatcher.Builder().with(RedGemstoneDetailFragment.this.getActivity());
                    // Opens the gems help page with the app language id as the _lang query value,
                    // and records a click event. Failures are caught so a tap cannot crash the
                    // screen.
                    openWebPage(builder, Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems2.html?_lang=" + LanguageUtil.getAppLanguageId(), "");
                    DataTrackerManager.getInstance().onEvent("usr/click/request/redgemdetail", null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keys that are missing leave the defaults: sourceType 0, which matches neither constant, and
     * pendingInit false. A null bundle changes nothing.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        try {
            if (args.containsKey(ARG_FROM)) {
                sourceType = args.getInt(ARG_FROM);
            }
            if(args.containsKey(ARG_INIT)){
                pendingInit = args.getBoolean(ARG_INIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBalance(double balance) {

    }

    /**
     * Success path. The total is shown floored. An empty first page shows the source's no-record
     * text, clears the adapter and hides the footer. An empty later page shows the footer tip.
     * Either kind of empty result disables load-more. A non-empty page updates the cursor and
     * appends when pageNo > 0.
     */
    @Override
    public void showBalanceDetails(int bizCode, double totalBalance, List<? extends DetailsBean> list) {
        try{
            if(totalText != null){
                // The double becomes a string and is floored by formatIntegerText. For example,
                // 1234.9 becomes "1234.9" and is shown as "1234".
                totalText.setText(formatIntegerText(totalBalance + ""));
            }
            mDetailsList.setRefreshing(false);
            // Re-enables the date selector, which requestDetails disables while a request is in
            // flight.
            gemDataSelectView.setClickable(true);
            if (list == null || list.size() <= 0) {
                if (pageNo < 1) {
                    if(sourceType == FROM_COMMISSION){
                        showNoData(getString(R.string.no_commission_record_text));
                    }else if(sourceType == FROM_WALLET){
                        showNoData(getString(R.string.wallet_detail_nomore));
                    }
                    adapter.addDetails(list, false);
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                mDetailsList.setLoadMoreEnabled(false);
            } else {

                // The cursor for the next page comes from the last row of this page.
                lastDealTime = list.get(list.size() - 1).getSourceDealTime();
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (adapter != null) {
                    adapter.addDetails(list, pageNo > 0);
                    if(sourceType == FROM_COMMISSION){
                        // For the commission source the listener is installed again on every
                        // non-empty page. Only expense rows open the conversion details, and those
                        // clicks are tracked.
                        adapter.setOnItemClickListener(new AccountDetailsAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, DetailsBean detailsBean,int position) {
                                if(detailsBean.isExpend()){
                                    CommissionConvertDetailsActivity.launch(getContext(),detailsBean.getOrderId(),sourceType);
                                    DataTrackerManager.getInstance().onEvent("commission_transform_click", null);
                                }
                            }
                        });
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Floors instead of rounding, so -0.5 becomes "-1" and 7.99 becomes "7". Empty or unparsable
     * input falls back to "0".
     */
    private String formatIntegerText(String totalBalance) {
        String result = "0";
        try {
            double value = parseAmount(totalBalance);
            result = String.format(Locale.ENGLISH, "%.0f", Math.floor(value));
        } catch (Exception e) {
            result = "0";
        }

        return result;
    }

    /**
     * Returns 0 for empty or unparsable text instead of throwing, so the caller always gets a
     * number.
     */
    private double parseAmount(String balance) {
        if (TextUtils.isEmpty(balance)) {
            return 0;
        }
        double result = 0;
        try {
            result = Double.parseDouble(balance);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    @Override
    public void showDetails(int bizCode, List<? extends DetailsBean> list) {

    }


    /**
     * Builds one page request with page size 20, the dealTime cursor and the selected month. The
     * commission source uses bizCode 1 and the wallet source bizCode 2, both with business id
     * "1004". Other sources send no detail request, but still update the date label and may load
     * the notice with business id "0".
     */
    private void requestDetails() {
        try{
            if (presenter != null) {
                int bizCode = 0;
                String businessId = "1004";
                if (pageNo == 0) {
                    lastDealTime = "";
                }
                ChargeAccountDetailsReqBean detailsReqBean = new ChargeAccountDetailsReqBean();
                LogManager.d(TAG, "huehn RedGemstoneDetailFragment onLoadDataRequest : time : " + (dateSelect != null ? dateSelect.getTime() : ""));
                if(sourceType == FROM_COMMISSION){
                    // The selector stays unclickable until showBalanceDetails or showError5
                    // re-enables it, so the month cannot change in the middle of a request.
                    gemDataSelectView.setClickable(false);
                    bizCode = 1;
                    businessId = "1004";
                    detailsReqBean
                            .setBusinessId(businessId)
                            .setBizCode(bizCode + "")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    ((RedBlueDetailPresenter) presenter).loadChargeDetails(UserMgr.getInstance().getUserInfo(), detailsReqBean);

                }else if(sourceType == FROM_WALLET){
                    gemDataSelectView.setClickable(false);
                    bizCode = 2;
                    businessId = "1004";
                    detailsReqBean
                            .setBusinessId(businessId)
                            .setBizCode(bizCode + "")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    ((RedBlueDetailPresenter) presenter).loadChargeDetails(UserMgr.getInstance().getUserInfo(), detailsReqBean);
                }else {
                    businessId = "0";
                }


                // Runs after every request, so the label tracks the month that was just queried.
                updateDateText();

                // The notice is tied to the first page of the first load only, and clearing
                // pendingInit stops later refreshes from requesting it again.
                if (pageNo == 0 && pendingInit) {
                    ((RedBlueDetailPresenter) presenter).loadNotice(UserMgr.getInstance().getUserInfo(), businessId, LanguageUtil.getAppLanguageId());
                    pendingInit = false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the localized "this month" label for the current month. Otherwise it shows year-month
     * with the month padded to two digits, so month 3 is shown as "03". Does nothing until the
     * bean and the view both exist.
     */
    private void updateDateText() {
        if(dateSelect == null || gemDataSelectView == null){
            return;
        }

        try{
            if(dateSelect.isNowIsCurrentMonth()){
                gemDataSelectView.setDateText(ResourceUtils.getString(R.string.streamer_gem_thismon));
            }else {
                int month = dateSelect.getMonth();
                String monthStr = month+"";
                if (month < 10) {
                    monthStr = 0 + monthStr;
                }
                gemDataSelectView.setDateText(dateSelect != null ? dateSelect.getYear() + "-" + monthStr : "");
            }
            gemDataSelectView.setDateImg(arrowDrawable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets paging and the footer and re-enables load-more, which an earlier empty result or
     * error may have disabled, then requests page 0.
     */
    @Override
    public void onRefresh() {
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogManager.d(TAG, "huehn RedGemstoneDetailFragment onRefresh pageNo : " + pageNo);
        requestDetails();
    }

    /**
     * Time of the last accepted load-more, used to throttle onLoadMore.
     */
    private long lastLoadMoreTime = 0;

    @Override
    public void onLoadMore() {
        // Calls within 1000 ms of the last accepted one are dropped, so one scroll gesture cannot
        // advance pageNo twice.
        if (System.currentTimeMillis() - lastLoadMoreTime > 1000) {
            pageNo++;
            lastLoadMoreTime = System.currentTimeMillis();
            requestDetails();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogManager.d(TAG, "huehn RedGemstoneDetailFragment onLoadMore");
        }
    }

    @Override
    public void showBonus(List<BonusBean> list) {

    }

    /**
     * Builds the selection bean for the current month and marks it as the current month. The year
     * and unpadded month are joined and parsed with yyyyMM, and the four-digit year field makes a
     * single-digit month parse. keyTime is the re-formatted, zero-padded form.
     */
    private void initDefaultDate() {
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR );
            int month = cal.get(Calendar.MONTH)+1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            LogManager.d(TAG, "huehn RedGemstoneDetailFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = sdf.parse(year + "" + month);
            String keyTime = sdf.format(date);
            dateSelect = new DateSelectBean(date, keyTime, year, month);
            // The "now" year and month are what the picker callback compares against to decide
            // whether a chosen month is the current one.
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);
            LogManager.d(TAG, "huehn RedGemstoneDetailFragment initDefaultDate : time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds at the start of the current month in the default time zone, used as the
     * picker's reference date. Returns 0 if parsing fails.
     */
    private long getDefaultDateMillis() {
        long result = 0;
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            cal.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = sdf.parse(year + "" + month);
            result = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fills the template with white and gold, then colours the first occurrence of gold. Any empty
     * argument gives an empty string. If gold is not found, startIndex is -1, setSpan throws, and
     * the catch returns the uncoloured text. A bad template leaves source as the raw template.
     */
    private SpannableString buildHighlightText(String cn, String white,String gold,int color, int start) {

        if(TextUtils.isEmpty(cn) || TextUtils.isEmpty(white) || TextUtils.isEmpty(gold)){
            return new SpannableString("");
        }
        String source = cn;
        try{
            source = String.format(cn, white, gold);
            SpannableString result = new SpannableString(source);
            int startIndex = source.indexOf(gold);
            int endIndex = startIndex + gold.length();
            if (endIndex <= startIndex || endIndex > source.length()) {
                return new SpannableString(source);
            }
            LogManager.d(TAG, "huehn getSpannableString source : " + source);
            result.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return new SpannableString(source);
    }

    /**
     * Image dialog when the notice has an icon, text dialog otherwise. The "view detail" button
     * appears only when there is a jump page, and opens it in the in-app browser with the notice
     * title. Touching outside does not close the dialog, but back does.
     */
    @Override
    public void showNotice(AccountNoticeBean noticeBean) {
        if (noticeDialog == null && noticeBean != null && getActivity() != null) {
            if (noticeBean.isHasIcon()) {
                noticeDialog = new CommonImageDialog(getActivity()).setIconUrl(noticeBean.getIcon());
            } else {
                noticeDialog = new CommonTextDialog(getActivity());
            }
            noticeDialog.setPositiveText(ResourceUtils.getString(R.string.wallet_popup_viewdetail))
                    .setNegativeText(ResourceUtils.getString(R.string.i_know))
                    .setContent(noticeBean.getLangValue() == null ? "" : noticeBean.getLangValue())
                    .setPositiveVisible(!TextUtils.isEmpty(noticeBean.getJumpPage()))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            new PageDispatcher.Builder()
                                    .with(RedGemstoneDetailFragment.this.getActivity())
                                    .putString("url", noticeBean.getJumpPage())
                                    .putString("title",noticeBean.getTitle())
                                    .build()
                                    .start(WebBrowserActivity.class);

                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Returns the multiple minus one. For example, "1.25" gives 0.25. A multiple below 1, such as
     * "0.8", gives 0, as do empty and unparsable input.
     */
    private double getMultiplePercent(String multiple) {
        if(!TextUtils.isEmpty(multiple)){
            try{
                double m = Double.parseDouble(multiple);
                double result = subtractExact(m,1);

                if(result >= 0){
                    LogManager.d(TAG, "huehn getMultiplePercent result : " + result);
                    return result;
                }else {
                    LogManager.d(TAG, "huehn getMultiplePercent -1");
                    return 0;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        LogManager.d(TAG, "huehn getMultiplePercent empty -1");
        return 0;
    }

    /**
     * Subtracts using the decimal string forms of the operands, so 1.1 - 1 gives 0.1 instead of
     * the double result 0.10000000000000009. Falls back to plain double subtraction if BigDecimal
     * construction fails.
     */
    public double subtractExact(double v1, double v2) {
        try{
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            LogManager.d(TAG, "huehn getMultiplePercent doubleSub 1 : " + (b1.subtract(b2)).doubleValue());
            return (b1.subtract(b2)).doubleValue();
        }catch (Exception e){
            e.printStackTrace();
            LogManager.d(TAG, "huehn getMultiplePercent doubleSub 2 : " + (v1-v2));
            return v1-v2;
        }

    }

    /**
     * Does nothing for an empty URL or a null builder. The page opens with an empty title.
     */
    private void openWebPage(PageDispatcher.Builder builder, String url, String title) {
        if (TextUtils.isEmpty(url) || builder == null) return;

        builder.putString("url", url).putString("title", "").build().start(WebBrowserActivity.class);
    }

    /**
     * Unregisters the listener added in initViewsAndEvents, so BalanceManager no longer holds this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(mBalanceUpdateListener);
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    /**
     * Error path. On the first page it zeroes the total, clears the list and hides the footer.
     * Codes 200 and 13018 show the source's no-record text, and other codes show the network error
     * view. On later pages it shows the footer tip. Load-more is disabled in every case until the
     * next refresh.
     */
    @Override
    public void showError5(int code, String message) {
        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);
        try {
            if (pageNo < 1) {
                if(totalText != null){
                    totalText.setText(formatIntegerText("0"));
                }
                adapter.addDetails(null, false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if(code == 200 || code == 13018){
                    if(sourceType == FROM_COMMISSION){
                        showNoData(getString(R.string.no_commission_record_text));
                    }else if(sourceType == FROM_WALLET){
                        showNoData(getString(R.string.wallet_detail_nomore));
                    }
                }else{
                    showNetError();
                }

            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the month picker, despite the method name. The picker defaults to the current month
     * and is preset to the selected year and month with the day hidden. A chosen month updates
     * dateSelect, restarts paging through showMessage and reports the event.
     */
    @Override
    public void showEmpty() {
        // The picker is found by its class-name tag. If one is already attached, a second tap does
        // nothing, so pickers cannot stack.
        DatePickerDialogFragment fragment = (DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (fragment != null) {
            return;
        }
        try {

            // Rebuilds the selection if it is missing, and gives up quietly if it still cannot be
            // built or has no date.
            if (dateSelect == null) {
                initDefaultDate();
                if (dateSelect == null) {
                    return;
                }
            }
            if (dateSelect.getDate() == null) {
                return;
            }
            fragment = DatePickerDialogFragment.newInstance(true, getDefaultDateMillis());
            fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    LogManager.d(TAG, "huehn RedGemstoneDetailFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + day);
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
                        Date date = sdf.parse(year + "" + month);
                        String keyTime = sdf.format(date);
                        if (dateSelect == null) {
                            dateSelect = new DateSelectBean(date, keyTime, year, month);
                        } else {
                            dateSelect.update(date, keyTime, year, month);
                        }
                        // Compares against the "now" fields set in initDefaultDate, so the label
                        // switches back to "this month" when the current month is chosen again.
                        if(dateSelect.getNowYear() == year && dateSelect.getNowMonth() == month){
                            dateSelect.setNowIsCurrentMonth(true);
                        }else {
                            dateSelect.setNowIsCurrentMonth(false);
                        }

                        showMessage(keyTime);
                        reportDateSelect("usr/click/selecttime/redgemdetail",dateSelect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            LogManager.d(TAG, "huehn RedGemstoneDetailFragment showOptionDialog default year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());
            fragment.setDateWithHideDay(dateSelect.getYear(), dateSelect.getMonth(), 1, true);
            // commitAllowingStateLoss avoids an exception when the picker is added after the state
            // is saved. In that case the transaction may be lost on restore.
            getChildFragmentManager().beginTransaction().add(fragment, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RedBlueDetailPresenter createDetailPresenter(){
        return new RedBlueDetailPresenter();
    }

    /**
     * Sends the number of months between the selected month and the current month as the "result"
     * parameter. Does nothing for a null bean, and errors are swallowed.
     */
    public static void reportDateSelect(String eventType,DateSelectBean dateSelect){
        if(dateSelect == null){
            return;
        }

        try{

            int selectYear = dateSelect.getYear();
            int selectMonth = dateSelect.getMonth();
            int nowYear = dateSelect.getNowYear();
            int nowMonth = dateSelect.getNowMonth();

            // Example: with the current month 2 of year Y and the selection month 11 of year Y-1,
            // x is 1 and y is -9, so 12 - 9 = 3 and "3" is sent. A later selection gives a
            // negative count, which is reported as "0".
            int x = nowYear - selectYear;
            int y = nowMonth - selectMonth;
            int difference = x * 12 + y;
            // months between the selected and the current month, reported clamped to 0..6

            HashMap<String, String> map = new HashMap<>();

            if(difference <= 0){
                map.put("result", "0");
            }else if(difference > 6){
                map.put("result", "6");
            }else {
                map.put("result", difference + "");
            }
            LogManager.d(TAG, "huehn reportDateSelect map : " + map.get("result"));
            DataTrackerManager.getInstance().onEvent(eventType,map);
            LogManager.d(TAG, "huehn reportDateSelect diff : " + difference);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
