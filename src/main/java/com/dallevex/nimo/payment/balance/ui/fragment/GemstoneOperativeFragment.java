/*
 * Shows a streamer's two gem balance cards and, when opened with the commission source, a
 * commission total. initViewsAndEvents registers a BalanceManager listener, styles both cards,
 * reads the source argument, requests balances and commission, and then attaches one shared click
 * listener to both cards. Balance beans pass through dispatchBalance to a per-card update method
 * that formats the numbers and builds styled tip text. The gemstone update also sets isConfig and
 * isWhite, which the commission click and a one-time level tracking event read. The listener is
 * removed in onDestroy.
 */
package com.dallevex.nimo.payment.balance.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;
import com.dallevex.nimo.payment.balance.widget.GemstoneOperativeCardView;
import com.dallevex.nimo.payment.commission.data.bean.CommissionFlowBean;
import com.dallevex.nimo.payment.commission.ui.activity.BlueGemstoneDetailsActivity;
import com.dallevex.nimo.payment.commission.ui.activity.RedGemstoneDetailsActivity;
import com.dallevex.nimo.payment.commission.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payment.commission.ui.view.CommissionFlowView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as the view of the CommissionFlowPresenter returned by createPresenter, while the card
 * contents come from BalanceManager callbacks.
 */
public class GemstoneOperativeFragment extends BaseFragment implements CommissionFlowView {

    public static final String TAG = "GemstoneOperativeFragment";

    /**
     * ARG_FROM is the argument key for the source; SOURCE_COMMISSION also makes the commission
     * layout and tips visible, and both sources select the tracking value sent on card clicks.
     */
    public static final String ARG_FROM = "from";
    public static final String SOURCE_COMMISSION = "commission_source";
    public static final String SOURCE_CENTER = "center";
    @BindView(R.id.commission_layout)
    protected RelativeLayout commissionLayout;
    @BindView(R.id.commission_balance_text)
    protected TextView balanceText;
    @BindView(R.id.account_streamer_gemstone_layout)
    protected GemstoneOperativeCardView gemstoneLayout;
    @BindView(R.id.account_streamer_operative_layout)
    protected GemstoneOperativeCardView operativeLayout;
    @BindView(R.id.account_streamer_gemstone_tips)
    protected TextView tipsText;
    /**
     * Starts empty, so when no source argument is given it matches neither source: the commission
     * views stay hidden and no source-tagged click events are sent.
     */
    private String sourceFrom = "";
    /**
     * isWhite and isConfig are overwritten by every gemstone update; until the first one arrives
     * both are false.
     */
    private boolean isWhite = false;
    private boolean isConfig = false;
    /**
     * Makes trackLevelShow send at most once per fragment instance, although gemstone updates may
     * arrive many times.
     */
    private boolean hasTrackedLevel = false;
    /**
     * Shared by both click handlers, so a details click also blocks a commission click that comes
     * within the interval, and vice versa.
     */
    private long lastClickTime = 0;
    private static final int CLICK_INTERVAL_MS = 1000;
    private GemstoneOperativeCardView.IViewListener viewListener;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The source stored here is read back by readFromArguments during initViewsAndEvents.
     */
    public static GemstoneOperativeFragment newInstance(String from) {
        GemstoneOperativeFragment fragment = new GemstoneOperativeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null beans are dropped here, and the commission string goes straight to updateBalanceText,
     * which ignores it while balanceText is hidden.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemstoneBalanceBean(@Nullable BalanceGemstoneV3Bean balanceGemstoneV3Bean) {
            if (balanceGemstoneV3Bean != null) {
                dispatchBalance(balanceGemstoneV3Bean);
            }
        }

        @Override
        public void onOperativeBalanceBean(@Nullable BalanceOperativeV3Bean balanceOperativeV3Bean) {
            if (balanceOperativeV3Bean != null) {
                dispatchBalance(balanceOperativeV3Bean);
            }
        }

        @Override
        public void onCommissionUpdated(String commission) {
            updateBalanceText(commission);
        }
    };

    @Override
    protected void initViewsAndEvents() {
        // The same balanceListener instance is passed to removeOnBalanceUpdateListener in
        // onDestroy, so the add and the remove match.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        gemstoneLayout.setBackgroundResource(R.drawable.account_gemstone_bg);
        operativeLayout.setBackgroundResource(R.drawable.account_operative_bg);
        gemstoneLayout.setFrom(1);
        operativeLayout.setFrom(2);

        gemstoneLayout.setBalanceUnitImg(R.drawable.red_gem_big);
        operativeLayout.setBalanceUnitImg(R.drawable.blue_gem_big);

        gemstoneLayout.setTitle(getResources().getString(R.string.streamer_gem_red));
        operativeLayout.setTitle(getResources().getString(R.string.streamer_gem_blue));
        // sourceFrom must be read before updateCommissionVisibility, which decides on it; the
        // click listeners are attached last.
        readFromArguments();
        updateCommissionVisibility();
        loadBalances();
        setupCardListeners();
    }

    private void setupCardListeners() {
        // Without an attached activity no listener is set, so taps on either card do nothing.
        if (getActivity() == null) {
            return;
        }
        // One builder is created here and reused by every web page opened from the commission
        // clicks.
        final PageDispatcher.Builder builder = new PageDispatcher.Builder().setActivity(getActivity());
        viewListener = new GemstoneOperativeCardView.IViewListener() {
            @Override
            public void onDetailsClick(int position) {
                if (getActivity() == null) {
                    return;
                }
                // Ignore clicks that follow the previous one too quickly
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Position 1 opens the red details screen; position 2 opens the blue one and adds
                // a source-tagged event when the source is one of the two known values.
                if (position == 1) {
                    RedGemstoneDetailsActivity.start(getActivity(), 1);
                    DataTrackerManager.getInstance().onEvent("anchoraccount_gemdetail_click", null);
                    DataTrackerManager.getInstance().onEvent("usr/click/detail/redgem", null);
                } else if (position == 2) {
                    BlueGemstoneDetailsActivity.start(getActivity(), 2);
                    if (SOURCE_COMMISSION.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonudetail/anchor-enter", "from", "commissionfrom");
                    } else if (SOURCE_CENTER.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonudetail/anchor-enter", "from", "mygem");
                    }
                    DataTrackerManager.getInstance().onEvent("anchoraccount_gemdetail_click", null);
                    DataTrackerManager.getInstance().onEvent("usr/click/detail/bluegem", null);
                }
            }

            @Override
            public void onCommissionClick(int position) {
                // Ignore clicks that follow the previous one too quickly
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                if (position == 1) {
                    if (builder == null) {
                        return;
                    }
                    // isConfig holds the value from the last gemstone update, so before any update
                    // the getGems1 page opens; the getGems2 link also carries the user's country
                    // code.
                    if (isConfig) {
                        String url = Constant.WEB_NEW_ARTICLE_STATIC_URL
                                + "/p/multi/getGems2.html"
                                + "?_lang=" + LanguageUtil.getAppLanguageId()
                                + "&_country=" + UserMgr.getInstance().getUserInfo().countryCode;
                        openWebPage(builder, url, "");
                    } else {
                        String url = Constant.WEB_NEW_ARTICLE_STATIC_URL
                                + "/p/multi/getGems1.html"
                                + "?_lang=" + LanguageUtil.getAppLanguageId();
                        openWebPage(builder, url, "");
                    }
                    if (SOURCE_COMMISSION.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonuQA/anchor-enter", "from", "commissionfrom");
                    } else if (SOURCE_CENTER.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonuQA/anchor-enter", "from", "mygem");
                    }
                } else if (position == 2) {
                    String url = Constant.WEB_NEW_ARTICLE_STATIC_URL
                            + "/p/multi/getGems3.html"
                            + "?_lang=" + LanguageUtil.getAppLanguageId();
                    openWebPage(builder, url, "");
                }
            }
        };

        // Both cards share one listener, and the position argument tells the handlers which card
        // was tapped.
        gemstoneLayout.setiViewListener(viewListener);
        operativeLayout.setiViewListener(viewListener);
    }

    private void readFromArguments() {
        // Every comparison elsewhere puts the constant first, so a null value stored under the key
        // acts like an unknown source.
        if (getArguments() != null && getArguments().containsKey(ARG_FROM)) {
            sourceFrom = getArguments().getString(ARG_FROM);
        }
    }

    private void updateCommissionVisibility() {
        if (SOURCE_COMMISSION.equals(sourceFrom)) {
            commissionLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            commissionLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }
    }

    private void loadBalances() {
        // Both requests use the current user info from UserMgr.
        BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
        BalanceManager.getInstance().loadCommission(UserMgr.getInstance().getUserInfo());
    }

    private void openWebPage(PageDispatcher.Builder builder, String url, String title) {
        // An empty url or a missing builder opens nothing; the page is always started with an
        // empty title.
        if (TextUtils.isEmpty(url) || builder == null) {
            return;
        }
        builder.putString("url", url).putString("title", "").build().start(WebBrowserActivity.class);
    }

    public CommissionFlowPresenter newPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.gemstone_operative_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int i) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void showFlow(CommissionFlowBean data) {

    }

    /**
     * Routes a bean by its runtime type and ignores any other type; exceptions from the updates
     * are caught and printed here.
     */
    public <T> void dispatchBalance(T bean) {
        try {
            if (bean instanceof BalanceGemstoneV3Bean) {
                updateGemstoneBalance((BalanceGemstoneV3Bean) bean);
            } else if (bean instanceof BalanceOperativeV3Bean) {
                updateOperativeBalance((BalanceOperativeV3Bean) bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateGemstoneBalance(BalanceGemstoneV3Bean balance) {
        if (balance == null || gemstoneLayout == null) {
            return;
        }
        // usableBalance is turned into text and then floored: 12.9 becomes "12", while zero or a
        // negative value becomes "0".
        String balanceStr = balance != null ? String.valueOf(balance.usableBalance) : "0";
        gemstoneLayout.setBalance(formatBalanceInteger(balanceStr));

        int textColor = getResources().getColor(R.color.text_color_white_to_brown);
        // The tip is replaced only when USD is non-empty, so otherwise the previous tip stays;
        // "3.456" is highlighted as " 3.46 " inside the exchange_dollar template.
        if (!TextUtils.isEmpty(balance.getUSD())) {
            String tips = getResources().getString(R.string.exchange_dollar);
            String source = " " + formatBalanceDecimal(balance.getUSD()) + " ";
            SpannableString ss = buildHighlightedText(tips, source, textColor, 15);
            gemstoneLayout.setTips(ss);
        }

        // When isConfig is "1" the card shows a level image and possibly an income line.
        if ("1".equals(balance.getIsConfig())) {
            gemstoneLayout.setLevelImgByLevel(balance.getLevel());
            isConfig = true;
            // Example: multiplier "1.25" gives 0.25, movePointRight(2) gives 25.00, and FLOOR
            // gives "25", shown as "25%"; a multiplier of "1.0" gives 0, so no income line is set.
            double m = getMultiplePercent(balance.getMultipe());
            if (m > 0) {
                try {
                    String pInt = new BigDecimal(Double.toString(m)).movePointRight(2).setScale(0, RoundingMode.FLOOR).toPlainString();
                    SpannableString ss = buildHighlightedText(
                            getString(R.string.income_increase),
                            pInt + "%",
                            getResources().getColor(R.color.color_b34304), 15);
                    gemstoneLayout.setInCome(ss);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            isConfig = false;
        }

        // The flags read by trackLevelShow are set on each update, but the event is sent only for
        // the first update.
        if ("1".equals(balance.getIsWhite())) {
            isWhite = true;
        } else {
            isWhite = false;
        }
        trackLevelShow("use/enter/gem/anchor-enter", isWhite, isConfig);
    }

    private void updateOperativeBalance(BalanceOperativeV3Bean balance) {
        if (balance == null || operativeLayout == null) {
            return;
        }
        String balanceStr = balance != null ? String.valueOf(balance.usableBalance) : "0";
        operativeLayout.setBalance(formatBalanceInteger(balanceStr));

        int textColor = getResources().getColor(R.color.text_color_white_to_brown);
        if (!TextUtils.isEmpty(balance.getUSD())) {
            String tips = getResources().getString(R.string.exchange_dollar);
            String source = " " + formatBalanceDecimal(balance.getUSD()) + " ";
            SpannableString ss = buildHighlightedText(tips, source, textColor, 15);
            operativeLayout.setTips(ss);
        }
    }

    /**
     * Updates only while the commission text is visible and the value is non-empty, showing two
     * decimals.
     */
    private void updateBalanceText(String balance) {
        if (balanceText != null && balanceText.getVisibility() != View.GONE && !TextUtils.isEmpty(balance)) {
            String balanceStr = formatBalanceDecimal(balance);
            balanceText.setText(balanceStr);
        }
    }

    /**
     * Examples: "12.9" gives "12", "-3" gives "0", and unparsable text parses to 0, which gives
     * "0". Locale.ENGLISH keeps the digits and the decimal point the same in every app locale.
     */
    private String formatBalanceInteger(String balance) {
        try {
            double value = parseBalance(balance);
            return value > 0 ? String.format(Locale.ENGLISH, "%.0f", Math.floor(value)) : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Example: "3.456" gives "3.46" and zero gives "0.00", while a negative value gives "0"
     * without decimals.
     */
    private String formatBalanceDecimal(String balance) {
        try {
            double value = parseBalance(balance);
            return value >= 0 ? String.format(Locale.ENGLISH, "%.2f", value) : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Returns the multiplier minus one, or 0 when the text is empty, unparsable or below 1; for
     * example "0.8" gives -0.2, which is returned as 0.
     */
    private double getMultiplePercent(String multiple) {
        if (!TextUtils.isEmpty(multiple)) {
            try {
                double m = Double.parseDouble(multiple);
                m = subtractDouble(m, 1);
                if (m >= 0) {
                    LogManager.d(TAG, "jsmith getMultiplePercent result : " + m);
                    return m;
                }
                LogManager.d(TAG, "jsmith getMultiplePercent -1");
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogManager.d(TAG, "jsmith getMultiplePercent empty -1");
        return 0;
    }

    /**
     * Converting through Double.toString makes 1.1 - 1 give 0.1 instead of 0.10000000000000009;
     * for NaN or infinity the BigDecimal constructor throws, and plain subtraction is used
     * instead.
     */
    public double subtractDouble(double first, double second) {
        try {
            BigDecimal bd1 = new BigDecimal(Double.toString(first));
            BigDecimal bd2 = new BigDecimal(Double.toString(second));
            LogManager.d(TAG, "jsmith getMultiplePercent doubleSub 1 : " + bd1.subtract(bd2).doubleValue());

            return bd1.subtract(bd2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            double result = first - second;
            LogManager.d(TAG, "jsmith getMultiplePercent doubleSub 2 : " + result);
            return result;
        }
    }

    /**
     * Both empty and unparsable text give 0, so callers cannot tell them apart from a real zero.
     */
    private double parseBalance(String balance) {
        if (TextUtils.isEmpty(balance)) {
            return 0;
        } else {
            double value = 0;
            try {
                value = Double.parseDouble(balance);
            } catch (Exception e) {
            }
            return value;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removal pairs with the registration in initViewsAndEvents, so the manager stops
        // calling into this fragment after it is destroyed.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }


    /**
     * The template is formatted with the source as its argument. The whole text is coloured, and
     * the source's first occurrence is made bold and given a size converted from dp to px. If the
     * source is not found, indexOf gives -1, setSpan throws, and the catch returns unstyled text.
     * If String.format itself throws, the raw template is returned.
     */
    private SpannableString buildHighlightedText(String template, String source, int textColor, int textSize) {
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(source)) {
            return new SpannableString("");
        }
        String formattedStr = template;
        try {
            formattedStr = String.format(template, source);

            SpannableString spannableString = new SpannableString(formattedStr);
            int startIndex = formattedStr.indexOf(source);
            int endIndex = startIndex + source.length();
            if (endIndex <= startIndex || endIndex > formattedStr.length()) {
                return new SpannableString(formattedStr);
            }
            LogManager.d(TAG, "jsmith getSpannableString source : " + formattedStr);
            spannableString.setSpan(new ForegroundColorSpan(textColor), 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(getActivity(), textSize)), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(formattedStr);
        }
    }
    
    /**
     * The three branches cover every combination: configured and not white sends "lvlshow",
     * configured and white sends "lvlup", and not configured sends "old".
     */
    private void trackLevelShow(String eventId, boolean isWhite, boolean isConfig) {
        if (hasTrackedLevel) {
            return;
        }
        if (isConfig && !isWhite) {
            trackEvent(eventId, "type", "lvlshow");
        } else if (isConfig && isWhite) {
            trackEvent(eventId, "type", "lvlup");
        } else if (!isConfig) {
            trackEvent(eventId, "type", "old");
        }
        hasTrackedLevel = true;
    }

    /**
     * Sends the event with a map that holds only the one key and value.
     */
    private void trackEvent(String eventId, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        DataTrackerManager.getInstance().onEvent(eventId, map);
    }
}
