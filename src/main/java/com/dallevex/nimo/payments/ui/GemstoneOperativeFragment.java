/*
 * Shows a streamer's two gem balances on cards, a commission balance, and buttons for withdrawal,
 * diamond exchange and ending trusteeship, each of which opens a matching web page. initViews
 * registers a BalanceManager listener, sets view visibility from remote switch configs, observes
 * an activity-scoped UserAccountViewModel and reads the "from" argument; only then does it start
 * the loads, so every result has a receiver when it arrives. Balance beans and the commission
 * string come back through the listener, while bank card, whitelist and payment code results come
 * back through LiveData. onDestroy removes the listener.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.payments.ui.viewmodel.UserAccountViewModel;
import com.dallevex.nimo.payments.ui.widget.GemstoneOperativeCardView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;
import com.dallevex.nimo.repository.payments.request.CommissionH5Request;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.CommissionSwitchBean;
import com.dallevex.nimo.switch_config.bean.ExchangeDiamondSwitchBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistRsp;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

public class GemstoneOperativeFragment extends BaseFragment<CommissionFlowView, CommissionFlowPresenter> implements CommissionFlowView {
    private static final String TAG = "GemstoneOperativeFragment";
    private static final String ARG_FROM = "from";
    /**
     * Set from the "from" argument. It stays empty when that argument is absent and becomes null
     * if null was passed, so every comparison calls equals on the literal.
     */
    private String fromSource = "";
    /**
     * Both flags come from the latest red gem bean, where "1" means true. isConfig also decides
     * which help page the red card opens.
     */
    private boolean isWhite = false;
    private boolean isConfig = false;
    /**
     * Set after the first exposure event, so later gem bean updates do not report it again.
     */
    private boolean hasTrackedShow = false;
    /**
     * Shared by help and detail clicks on both cards, so any handled card click blocks the others
     * for the next 1000 ms.
     */
    private long lastClickTime = 0;
    @BindView(R.id.fl_withdraw)
    protected FrameLayout flWithDraw;
    @BindView(R.id.tv_withdraw)
    protected TextView withDrawText;
    @BindView(R.id.tv_balance)
    protected TextView balanceText;
    @BindView(R.id.card_layout_gemstone)
    protected GemstoneOperativeCardView gemstoneLayout;
    @BindView(R.id.card_layout_operative)
    protected GemstoneOperativeCardView operativeLayout;
    @BindView(R.id.tips_text)
    protected TextView tipsText;
    @BindView(R.id.tv_exchange_diamond)
    protected TextView exchangeDiamondText;
    @BindView(R.id.comission_root)
    protected RelativeLayout commissionLayout;
    private GemstoneOperativeCardView.IViewListener cardViewListener;
    @BindView(R.id.layout_notify)
    protected ConstraintLayout notifyPanel;
    @BindView(R.id.tv_notify_title)
    protected TextView notifyTitle;
    @BindView(R.id.tv_notify_content)
    protected TextView notifyContent;
    @BindView(R.id.root)
    protected LinearLayout root;
    @BindView(R.id.tv_bind_card_tips)
    protected TextView tvBindCardTips;
    @BindView(R.id.tv_relieve_trusteeship)
    protected TextView tvRelieveTrusteeship;

    private UserAccountViewModel accountViewModel;
    private boolean abTestEnabled = false;
    /**
     * Mirrors whether the bind card tips view is shown. The withdraw click clears it and records
     * that in preferences.
     */
    private boolean bindCardTipsShown = false;
    /**
     * True only between a diamond exchange click that asked the ViewModel to check the payment
     * code and the first non-null answer, so answers this fragment did not request cause no
     * navigation.
     */
    private boolean paymentCodeCheckPending = false;

    /**
     * Stores the source under "from". readFromArgument reads it back in initViews to decide
     * commission section visibility and tracking labels.
     */
    public static GemstoneOperativeFragment newInstance(String from) {
        GemstoneOperativeFragment fragment = new GemstoneOperativeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the results of the loads started in loadBalances. Null beans are dropped, and a
     * commission string goes to setBalanceText.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemstoneBalanceBean(BalanceGemstoneV3Bean bean) {
            if (bean != null) {
                onBalanceLoaded(bean);
            }
        }

        @Override
        public void onOperativeBalanceBean(BalanceOperativeV3Bean bean) {
            if (bean != null) {
                onBalanceLoaded(bean);
            }
        }

        @Override
        public void onCommissionUpdated(String commission) {
            setBalanceText(commission);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gemstone_operative;
    }

    @Override
    protected void initViews() {
        // Registered before loadBalances runs so the first results are not missed. onDestroy
        // removes it again.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        gemstoneLayout.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.account_gemstone_bg);
        operativeLayout.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.account_operative_bg);
        // The card passes this value back to the click listener: 1 for the red gem card and 2 for
        // the blue gem card.
        gemstoneLayout.setFrom(1);
        operativeLayout.setFrom(2);
        gemstoneLayout.setBalanceUnitImg(com.dallevex.nimo.libpayment.R.drawable.red_gem_big);
        operativeLayout.setBalanceUnitImg(com.dallevex.nimo.libpayment.R.drawable.blue_gem_big);
        gemstoneLayout.setTitle(getResources().getString(com.dallevex.nimo.libpayment.R.string.streamer_gem_red));
        operativeLayout.setTitle(getResources().getString(com.dallevex.nimo.libpayment.R.string.streamer_gem_blue));
        abTestEnabled = ABTestManager.getInstance().isShowGemTipsEnabled();

        CommissionSwitchBean commissionSwitch = SwitchManager.getInstance().getConfig(CommissionSwitchBean.class);
        if (commissionSwitch != null) {
            LogUtil.info(TAG, "jdoe GemstoneOperativeFragment : commissionSwitch : " + commissionSwitch.getCloseCommissionWithdraw());
            // A value of 1 shows the withdraw frame and any other value hides it. With no config
            // at all, both the frame and the notice panel are shown.
            if (commissionSwitch.getCloseCommissionWithdraw() == 1) {
                flWithDraw.setVisibility(View.VISIBLE);
            } else {
                flWithDraw.setVisibility(View.GONE);
            }
            LogUtil.info(TAG, "jdoe GemstoneOperativeFragment : closeBlue : " + commissionSwitch.getCloseBlueGem());
            if (commissionSwitch.getCloseBlueGem() == 1) {
                notifyPanel.setVisibility(View.VISIBLE);
                // Without a date, the notice panel keeps whatever content text the layout holds.
                if (!TextUtils.isEmpty(commissionSwitch.getCloseBlueGemDate())) {
                    notifyContent.setText(getString(com.dallevex.nimo.libpayment.R.string.withdrawv2_sapphire_shutup_tips, commissionSwitch.getCloseBlueGemDate()));
                }
            } else {
                notifyPanel.setVisibility(View.GONE);
            }
        } else {
            LogUtil.info(TAG, "jdoe GemstoneOperativeFragment : commissionSwitch : null");
            flWithDraw.setVisibility(View.VISIBLE);
            notifyPanel.setVisibility(View.VISIBLE);
        }

        ExchangeDiamondSwitchBean exchangeDiamondSwitch = SwitchManager.getInstance().getConfig(ExchangeDiamondSwitchBean.class);
        if (exchangeDiamondSwitch != null) {
            // Only a value of 1 shows the exchange button, and a missing config hides it.
            if (exchangeDiamondSwitch.getShowExchangeDiamond() == 1) {
                exchangeDiamondText.setVisibility(View.VISIBLE);
            } else {
                exchangeDiamondText.setVisibility(View.GONE);
            }
        } else {
            exchangeDiamondText.setVisibility(View.GONE);
        }

        // 初始化 ViewModel
        accountViewModel = ViewModelProviders.of(getActivity()).get(UserAccountViewModel.class);
        
        // 观察支付码存在状态变化
        accountViewModel.paymentCodeIsExist.observe(this, paymentCodeIsExistRsp -> {
            // Acts only while paymentCodeCheckPending is set, and clears it first so a later
            // emission does not navigate again. An isExist of 1 opens the exchange page; any other
            // value opens the payment code settings page.
            if (paymentCodeIsExistRsp != null && paymentCodeCheckPending) {
                paymentCodeCheckPending = false;
                if (paymentCodeIsExistRsp.isExist == 1) {
                    // 已设置支付码，跳转到兑换钻石界面
                    openExchangeDiamondPage();
                } else {
                    // 未设置支付码，跳转到支付码设置界面
                    openPaymentCodeSettings();
                }
            }
        });

        accountViewModel.bankCard.observe(this, bankCardRsp -> {
            if (bankCardRsp != null) {
                // bindType 为 2 时显示绑卡提示
                bindCardTipsShown = bankCardRsp.bindType == 2;
                tvBindCardTips.setVisibility(bindCardTipsShown ? View.VISIBLE : View.GONE);
            }
        });

        accountViewModel.whiteListPermission.observe(this, whitePermission -> {
            tvRelieveTrusteeship.setVisibility(whitePermission ? View.VISIBLE : View.GONE);
        });

        // The source must be read before updateCommissionVisibility compares it.
        readFromArgument();
        updateCommissionVisibility();

        // Starts the balance and commission loads answered through balanceListener, and the
        // ViewModel checks answered through the observers registered above.
        loadBalances();

        setupListeners();
    }

    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    public void showCommissionFlow(CommissionFlowBean commissionBean) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int connectedType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Dispatches on the runtime type of the bean and ignores other types. Any exception from the
     * display code is logged instead of propagated.
     */
    public void onBalanceLoaded(Object bean) {
        try {
            LogUtil.info(TAG, "Balance GemstoneOperativeFragment : showLoadBalanceSuccess data is null ? : " + (bean == null));

            if (bean instanceof BalanceGemstoneV3Bean) {
                showGemstoneBalance((BalanceGemstoneV3Bean) bean);
            } else if (bean instanceof BalanceOperativeV3Bean) {
                showOperativeBalance((BalanceOperativeV3Bean) bean);
            }
        } catch (Exception e) {
            LogUtil.info(TAG, "Balance GemstoneOperativeFragment : showLoadBalanceSuccess data error");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    /**
     * Skips the update when the text view is missing or hidden, or when the value is empty, so the
     * previous text stays. Otherwise it shows the value floored to two decimals, e.g. "8.999"
     * becomes "8.99".
     */
    private void setBalanceText(String commissionValue) {
        if (null == balanceText || balanceText.getVisibility() == View.GONE) {
            return;
        }
        if (TextUtils.isEmpty(commissionValue)) {
            return;
        }
        String text = formatAmount(commissionValue);
        balanceText.setText(text);
    }

    /**
     * Returns 0.0 for empty or unparsable input, so "abc" ends up displayed as "0" by both
     * formatters.
     */
    private double parseDoubleSafely(String value) {
        if (TextUtils.isEmpty(value)) return 0.0;
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0.0;
        }
    }

    private void showGemstoneBalance(BalanceGemstoneV3Bean gemV3Bean) {
        if (gemV3Bean != null && gemstoneLayout != null) {
            LogUtil.info(TAG, "Balance GemstoneOperativeFragment : gemV3Bean data : " + gemV3Bean.toString());
            String balance = String.valueOf(gemV3Bean.usableBalance);
            // formatGemCount floors the balance, e.g. 12.9 shows as "12", while zero or a negative
            // value shows as "0".
            gemstoneLayout.setBalance(formatGemCount(balance));

            int textColor = getResources().getColor(R.color.text_color_white_to_brown);
            // The USD tip is set only when the bean carries a value; otherwise the card keeps its
            // previous tip. The amount is padded with spaces and floored to two decimals, and that
            // padded string is what getSpannableString styles.
            if (!TextUtils.isEmpty(gemV3Bean.getOriginalUSD())) {
                gemstoneLayout.setTips(getSpannableString(
                        getResources().getString(com.dallevex.nimo.libpayment.R.string.withdrawv2_usd),
                        " " + formatAmount(gemV3Bean.getOriginalUSD()) + " ",
                        textColor,
                        15));
            }

            // Only the string "1" counts as true; null or any other value gives false.
            isConfig = "1".equals(gemV3Bean.getIsConfig());
            isWhite = "1".equals(gemV3Bean.getIsWhite());
            // Reports at most once per fragment instance: "lvlshow" when configured but not
            // whitelisted, "lvlup" when configured and whitelisted, and "old" when not configured.
            trackShowOnce("use/enter/gem/anchor-enter", isWhite, isConfig);
        }
    }

    private void showOperativeBalance(BalanceOperativeV3Bean operativeBean) {
        if (operativeBean != null && operativeLayout != null) {
            LogUtil.info(TAG, "Balance GemstoneOperativeFragment : operativeBean data : " + operativeBean.toString());
            String balance = String.valueOf(operativeBean.usableBalance);
            operativeLayout.setBalance(formatGemCount(balance));

            int textColor = getResources().getColor(R.color.text_color_white_to_brown);
            // Works like the red card but reads getUSD, and it does not touch the tracking flags.
            if (!TextUtils.isEmpty(operativeBean.getUSD())) {
                operativeLayout.setTips(getSpannableString(
                        getResources().getString(com.dallevex.nimo.libpayment.R.string.withdrawv2_usd),
                        " " + formatAmount(operativeBean.getUSD()) + " ",
                        textColor,
                        15));
            }
        }
    }

    /**
     * Floors positive values to a whole number with English digits, e.g. "12.9" gives "12". Zero,
     * negative and unparsable values give "0".
     */
    private String formatGemCount(String balanceStr) {
        try {
            double value = parseDoubleSafely(balanceStr);
            if (value > 0) {
                return String.format(Locale.ENGLISH, "%.0f", Math.floor(value));
            }
        } catch (Exception ignored) {
        }
        return "0";
    }

    /**
     * Floors to at most two decimals, e.g. "1.239" gives "1.23", while zero, negative and
     * unparsable values give "0". The no-argument DecimalFormat uses the default locale's symbols,
     * so the decimal separator follows the device locale.
     */
    private String formatAmount(String balanceStr) {
        try {
            double value = parseDoubleSafely(balanceStr);
            if (value <= 0) return "0";
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            df.setGroupingSize(0);
            df.setRoundingMode(RoundingMode.FLOOR);
            return df.format(value);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Leaves fromSource at its empty default when there are no arguments or no "from" key.
     */
    private void readFromArgument() {
        if (getArguments() != null && getArguments().containsKey(ARG_FROM)) {
            fromSource = getArguments().getString(ARG_FROM);
        }
    }

    private void updateCommissionVisibility() {
        // Only the "commission_source" source shows the commission section and its tips. Any other
        // value, including empty or null, hides both.
        if ("commission_source".equals(fromSource)) {
            commissionLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            commissionLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Formats source with destSource as its argument, colours the whole result, and sets the first
     * occurrence of destSource in bold at the given size in dp. Empty input gives an empty string,
     * and a format error returns the unformatted source without styling.
     */
    private SpannableString getSpannableString(String source, String destSource, int color, int size) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(destSource)) {
            return new SpannableString("");
        }
        try {
            source = String.format(source, destSource);
            SpannableString ss = new SpannableString(source);

            // If the formatted text lacks destSource, start is -1. Either the check below or a
            // throwing setSpan then ends in the formatted text being returned without styling.
            int start = source.indexOf(destSource);
            int end = start + destSource.length();

            if (end <= start || end > source.length()) {
                return new SpannableString(source);
            }
            LogUtil.debug(TAG, "jdoe getSpannableString source : " + source);


            // 设置全部文字颜色
            ss.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    ss.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

            // 设置截取部分字体加粗
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Bold and the size cover only the inserted amount, while the colour span above covers
            // the whole text. The size is converted from dp to pixels for the current activity.
            ss.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // 设置截取部分字体大小。
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getActivity(), size)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return ss;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(source);
        }
    }

    /**
     * Does nothing when the URL is empty or there is no builder. Otherwise the page opens in
     * WebBrowserActivity with an empty title.
     */
    private void openWebPage(PageDispatcher.Builder builder, String url, String title) {
        if (TextUtils.isEmpty(url) || builder == null) {
            return;
        }
        builder.withString("url", url).withString("title", "").build().openPage(WebBrowserActivity.class);
    }

    /**
     * Sends one event with a single key/value parameter, e.g. type=lvlup.
     */
    private void trackEvent(String event, String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        DataTrackerManager.getInstance().track(event, params);
    }

    // 曝光埋点只上报一次
    private void trackShowOnce(String event, boolean isWhite, boolean isConfig) {
        // The three branches cover every combination of the two flags, so the first call always
        // sends exactly one event.
        if (hasTrackedShow) return;
        if (isConfig && !isWhite) {
            trackEvent(event, "type", "lvlshow");
        } else if (isConfig && isWhite) {
            trackEvent(event, "type", "lvlup");
        } else if (!isConfig) {
            trackEvent(event, "type", "old");
        }
        hasTrackedShow = true;
    }

    private void setupListeners() {
        // Without an activity, no card or button handlers are set, so clicks do nothing.
        if (getActivity() == null) return;
        final PageDispatcher.Builder builder = new PageDispatcher.Builder().setContext(getActivity());
        cardViewListener = new GemstoneOperativeCardView.IViewListener() {
            @Override
            public void onHelpClick(int from) {
                // 1 秒内的重复点击忽略
                if (System.currentTimeMillis() - lastClickTime < 1000) return;
                lastClickTime = System.currentTimeMillis();
                // from 1 is the red gem card. Its help page depends on isConfig from the latest
                // gem bean, and the configured version also passes the country code and the theme,
                // 2 in night mode and 1 otherwise.
                if (from == 1) {
                    if (builder == null) return;
                    if (isConfig) {
                        StringBuilder url = new StringBuilder();
                        url.append(Constant.WEB_NEW_ARTICLE_STATIC_URL).append("/p/multi/getGems2.html")
                                .append("?_lang=").append(LanguageUtil.getCurrentLanguage())
                                .append("&_citizenship=").append(UserMgr.getInstance().getUserInfo().countryCode)
                                .append("&_theme=")
                                .append(NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                        openWebPage(builder, url.toString(), "");
                    } else {
                        openWebPage(builder, Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems1.html" + "?_lang=" + LanguageUtil.getCurrentLanguage(), "");
                    }
                    // Help clicks are tracked only for the "commission_source" and "center"
                    // sources, labelled commissionfrom and mygem.
                    if ("commission_source".equals(fromSource)) {
                        trackEvent("usr/click/operatebonuQA/anchor-enter", "from", "commissionfrom");
                    } else if ("center".equals(fromSource)) {
                        trackEvent("usr/click/operatebonuQA/anchor-enter", "from", "mygem");
                    }
                } else if (from == 2) {
                    openWebPage(builder, Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems3.html" + "?_lang=" + LanguageUtil.getCurrentLanguage(), "");
                }
            }

            @Override
            public void onDetailClick(int from) {
                if (getActivity() == null) return;
                // The activity check comes before the throttle, so a click made without an
                // activity does not reset the 1000 ms window.
                if (System.currentTimeMillis() - lastClickTime < 1000) return;
                lastClickTime = System.currentTimeMillis();
                if (from == 1) {
                    WebBrowserActivity.launch(getActivity(), UrlUtil.appendAppParams(Constant.RED_GEM_DETAIL_URL), "");
                    DataTrackerManager.getInstance().track("anchoraccount_gemdetail_click", null);
                    DataTrackerManager.getInstance().track("usr/click/detail/redgem", null);
                } else if (from == 2) {
                    WebBrowserActivity.launch(getActivity(), UrlUtil.appendAppParams(Constant.BLUE_GEM_DETAIL_URL), "");
                    if ("commission_source".equals(fromSource)) {
                        trackEvent("usr/click/operatebonudetail/anchor-enter", "from", "commissionfrom");
                    } else if ("center".equals(fromSource)) {
                        trackEvent("usr/click/operatebonudetail/anchor-enter", "from", "mygem");
                    }
                    DataTrackerManager.getInstance().track("anchoraccount_gemdetail_click", null);
                    DataTrackerManager.getInstance().track("usr/click/detail/bluegem", null);
                }
            }
        };
        gemstoneLayout.setiViewListener(cardViewListener);
        operativeLayout.setiViewListener(cardViewListener);

        withDrawText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommissionPage();
            }
        });

        exchangeDiamondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExchangeDiamondOrBind();
            }
        });

        tvRelieveTrusteeship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelieveTrusteeship();
            }
        });
    }

    /**
     * Hides the bind card tips on the first withdraw click and stores a per-user flag, keyed with
     * the user id, in "preference_setting". Users with a phone mask go to the commission web page
     * with request code 100; all others go to the bind phone page with request code 3002.
     */
    private void openCommissionPage() {
        if(bindCardTipsShown) {
            bindCardTipsShown = false;
            SharedPreferenceManager.putBoolean("preference_setting", "showed_bind_card_tips_gem" + UserMgr.getInstance().getUdbUserId(), true);
            tvBindCardTips.setVisibility(bindCardTipsShown ? View.VISIBLE : View.GONE);
        }
        DataTrackerManager.getInstance().track("anchoraccount_charge_click", null);

        JsUrlBuilder builder = new JsUrlBuilder();
        String commissionH5Url = builder.startUrl(Constant.COMMISSION_NEW_H5_URL)
                .build();

        // The current time is appended as time_stamp, so each open uses a different URL, and the
        // common parameters from CommissionH5Request are passed as a header map.
        if (UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            // 已登录且有手机号
            new PageDispatcher.Builder()
                    .setContext(getActivity())
                    .withString("url", commissionH5Url + "&time_stamp=" + System.currentTimeMillis())
                    .withString("title", "")
                    .withSerializable("header", (HashMap) new CommissionH5Request().buildCommonParams())
                    .build()
                    .startPageForResult(WebBrowserActivity.class, 100);
        } else {
            // 未登录或没有手机号，跳转到绑定手机号页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "commission");
            PageFly.startPageForResultWithExtras(getActivity(), LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"), bundle, 3002);
        }
    }


    /**
     * Opens the exchange page as a plain web page, with no request code or extra headers.
     */
    private void openExchangeDiamondPage() {
        JsUrlBuilder builder = new JsUrlBuilder();
        String commissionH5Url = builder.startUrl(Constant.EXCHANGE_DIAMOND_URL)
                .build();
        new PageDispatcher.Builder().setContext(getActivity())
                .withString("url", commissionH5Url)
                .withString("title", "")
                .build()
                .openPage(WebBrowserActivity.class);
    }

    /**
     * Users without a phone mask go to the bind phone page first, with the same request code 3002
     * as the withdraw button. Otherwise a cached positive payment code result opens the exchange
     * page at once; if there is none, the pending flag is set before the check so the observer
     * acts on the answer.
     */
    private void openExchangeDiamondOrBind() {
        if (UserMgr.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "commission");
            PageFly.startPageForResultWithExtras(getActivity(), LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"), bundle, 3002);
            return;
        }

        // The ViewModel is scoped to the activity, so this cached value may come from any earlier
        // check on that shared model.
        if (accountViewModel.paymentCodeIsExist.getValue() != null && ((PaymentCodeIsExistRsp)accountViewModel.paymentCodeIsExist.getValue()).isExist == 1) {
            openExchangeDiamondPage();
        } else {
            paymentCodeCheckPending = true;
            accountViewModel.checkPaymentCode();
        }
    }

    /**
     * Reached only from the payment code observer when isExist is not 1, and it adds action=1 to
     * the settings URL.
     */
    private void openPaymentCodeSettings() {
        JsUrlBuilder builder = new JsUrlBuilder();
        String commissionH5Url = builder.startUrl(Constant.PAYMENT_CODE_SETTING_URL)
                .append("action", "1")
                .build();
        new PageDispatcher.Builder().setContext(getActivity())
                .withString("url", commissionH5Url)
                .withString("title", "")
                .build()
                .openPage(WebBrowserActivity.class);
    }

    private void openRelieveTrusteeship() {
        JsUrlBuilder builder = new JsUrlBuilder();
        String commissionH5Url = builder.startUrl(Constant.RELIEVE_TRUSTEESHIP_URL)
                .build();
        new PageDispatcher.Builder().setContext(getActivity())
                .withString("url", commissionH5Url)
                .withString("title", "")
                .build()
                .openPage(WebBrowserActivity.class);
    }

    /**
     * Results arrive later: balances and commission through balanceListener, and the bind card and
     * whitelist answers through the bankCard and whiteListPermission observers set up in
     * initViews.
     */
    private void loadBalances() {
        LogUtil.info(TAG, "Balance GemstoneOperativeFragment : loadData");
        BalanceManager.getInstance().loadBalance();
        BalanceManager.getInstance().loadCommission();
        accountViewModel.checkBindCardTips();
        accountViewModel.queryWhiteList();
    }
}
