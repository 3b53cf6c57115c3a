/*
 * Shows a creator's commission account: the USD commission balance, two withdrawal buttons that
 * open web pages, links to detail and help pages, and a conversion status bar. initView looks up
 * the views, builds the click handlers and the balance listener, registers that listener with
 * BalanceManager and applies remote switches. initView2 asks BalanceManager and the presenter to
 * load data. Commission updates come back through the listener into showCommissionBalance, and the
 * presenter passes conversion data to showCommissionFlow. Several handlers share lastClickTime, so
 * a tap on any of them blocks the others for one second.
 */
package com.dallevex.nimo.payments.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;
import com.dallevex.nimo.repository.payments.request.CommissionH5Request;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.switch_config.bean.CommissionSwitchBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.Constant;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CommissionAccountActivity extends BaseActivity<CommissionFlowView, CommissionFlowPresenter> implements CommissionFlowView {

    /* Views */
    private TextView detailEntry;
    /**
     * helpIcon, balanceText and detailEntry are found inside mCoinAccount in initView rather than
     * bound by annotation, so they stay null until initView has run.
     */
    private ImageView helpIcon;
    private TextView balanceText;
    /**
     * Created in bindClickListeners, registered with BalanceManager right after it in initView,
     * and removed again in onDestroy.
     */
    private BalanceUpdateListener balanceListener;
    /**
     * Time in milliseconds of the last tap accepted by a debounced handler; the starting value of
     * 0 always lets the first tap through.
     */
    private long lastClickTime = 0;

    @BindView(R.id.py_commission_btn)
    protected View mPyCommissionBtn;

    @BindView(R.id.aw_commission_btn)
    protected View mAwCommissionBtn;

    @BindView(R.id.commission_select_btn)
    protected TextView mCommissionSelectBtn;

    @BindView(R.id.withdraw_text)
    protected TextView withDrawText;

    @BindView(R.id.withdraw_entrance_layout)
    protected LinearLayout withdrawEntranceLayout;

    @BindView(R.id.go_to_detail)
    protected TextView detailText;

    /**
     * Stub for the conversion status bar; showCommissionFlow makes it visible only for a non-zero
     * status.
     */
    @BindView(R.id.tips_layout)
    protected ViewStub mTipsLayout;

    @BindView(R.id.account_coin_layout)
    protected RelativeLayout mCoinAccount;

    @BindView(R.id.tv_title_gems)
    protected TextView mAirwallexText;

    @BindView(R.id.iv_point_commission_one)
    protected ImageView mPointOne;

    @BindView(R.id.tv_title_commission)
    protected TextView mPayoneerText;

    @BindView(R.id.iv_point_commission_two)
    protected ImageView mPointTwo;

    @BindView(R.id.notify_panel)
    protected ConstraintLayout notifyPanel;

    @BindView(R.id.notify_content)
    protected TextView notifyContent;

    @BindView(R.id.tv_jump)
    protected TextView tvJump;

    private void openOperativeAccount() {
        OperativeAccountActivity.start(this);
    }

    /**
     * Opens the withdrawal help article in the in-app browser, passing the current language as the
     * _lang query parameter and the toolbar help string as the title.
     */
    private void openHelpPage() {
        DataTrackerManager.getInstance().track("anchoraccount_help_click", null);
        new PageDispatcher.Builder()
                .setContext(CommissionAccountActivity.this)
                .withString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/withdrawNew.html?_lang=" + LanguageUtil.getCurrentLanguage())
                .withString("title", getString(com.dallevex.nimo.libpayment.R.string.account_toolbar_help_text))
                .build()
                .openPage(WebBrowserActivity.class);
    }

    /**
     * Opens the withdrawal web page for one of two channels: true selects the URL used by
     * mAwCommissionBtn, and false selects the one used by mPyCommissionBtn and withDrawText.
     */
    private void startCharge(final Boolean type) {

        DataTrackerManager.getInstance().track("anchoraccount_charge_click", null);
        String url;
        // The Boolean is unboxed here, so a null argument would throw; every caller in this class
        // passes a literal.
        if(type){
            url = Constant.AIRWALLEX_COMMISSION_H5_URL;
        }else{
            url = Constant.COMMISSION_NEW_H5_URL;
        }
        // A user with no user info or an empty masked mobile number is sent to phone binding
        // first, with request 3002, and the web page is not opened; onActivityResult handles what
        // comes back.
        if (UserMgr.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "commission");
            PageFly.startPageForResultWithExtras(CommissionAccountActivity.this, LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"), bundle, 3002);
            return;
        }
        // Appending the current time as time_stamp gives each open a different URL. The header map
        // is built from CommissionH5Request's common parameters and sent as a Serializable extra.
        // Request code 6003 makes onActivityResult reload the data when the page closes.
        new PageDispatcher.Builder()
                .setContext(CommissionAccountActivity.this)
                .withString("url", url + "?time_stamp=" + System.currentTimeMillis())
                .withString("title", "")
                .withSerializable("header", (HashMap) new CommissionH5Request().buildCommonParams())
                .build()
                .startPageForResult(WebBrowserActivity.class, 6003);
    }

    /**
     * Parses the balance text. A positive value is formatted with the format string from resources
     * in the English locale. Zero or a negative value shows "0", and null or unparsable input
     * reaches the catch and also shows "0". Examples: "-3" gives "0", "abc" gives "0".
     */
    private void showCommissionBalance(String balance) {
        try {
            double accountBalance = Double.parseDouble(balance);
            balanceText.setText(
                    accountBalance > 0 ? String.format(Locale.ENGLISH, getString(2131821379), accountBalance) : "0");
        } catch (Exception e) {
            balanceText.setText("0");
        }
    }

    private void bindClickListeners() {
        // Only commission updates are handled. The listener is created here so that initView can
        // register a non-null instance right after this method returns.
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onCommissionUpdated(String balance) {
                showCommissionBalance(balance);
            }
        };
        mPyCommissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCharge(false);
                DataTrackerManager.getInstance().track("usr/click/commission/payoneer", null);
            }
        });
        mAwCommissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCharge(true);
                DataTrackerManager.getInstance().track("usr/click/commission/airwallex", null);
            }
        });

        // Both point icons forward their taps to the text label beside them, so tapping an icon or
        // its label opens the same intro page.
        mPointOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAirwallexText.performClick();
            }
        });
        mPointTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayoneerText.performClick();
            }
        });

        mAirwallexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intro pages put the language in the URL path, unlike the help pages, which
                // pass it as a _lang query parameter.
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .withString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getCurrentLanguage() + "/airwallex-intro.html")
                        .withString("title", "")
                        .build()
                        .openPage(WebBrowserActivity.class);
                DataTrackerManager.getInstance().track("usr/click/commission/airwallex_help", null);
            }
        });

        mPayoneerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .withString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getCurrentLanguage() + "/payoneer-intro.html")
                        .withString("title", "")
                        .build()
                        .openPage(WebBrowserActivity.class);
                DataTrackerManager.getInstance().track("usr/click/commission/payoneer_help", null);
            }
        });
        // Takes the same path as mPyCommissionBtn but records no tracking event.
        withDrawText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCharge(false);
            }
        });
        detailEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shared one-second debounce: if a tap on detailEntry is accepted at t=5000 ms,
                // any debounced tap before t=6000 ms returns early, including taps on the help
                // icon, the toolbar help and the status bar.
                if(System.currentTimeMillis() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The target activity is opened by its class name string through PageFly.
                PageFly.startPage(CommissionAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionV4DetailActivity");
                DataTrackerManager.getInstance().track("usr/click/commissionfrom/anchor-enter", null);
                DataTrackerManager.getInstance().track("usr/click/detail/commission", null);
            }
        });
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Bundle bundle = new Bundle();
                bundle.putInt("from", 0);
                // Opens the multi-account details page with from set to 0.
                PageFly.startPageWithExtras(CommissionAccountActivity.this, "com.dallevex.nimo.payments.ui.MultiAccountDetailsActivity", bundle);

                DataTrackerManager.getInstance().track("anchoraccount_commissiondetail_click", null);
                DataTrackerManager.getInstance().track("usr/click/commissiondetail/anchor-enter", null);
            }
        });
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .withString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getCommission.html?_lang=" + LanguageUtil.getCurrentLanguage())
                        .withString("title", "")
                        .build()
                        .openPage(WebBrowserActivity.class);
                DataTrackerManager.getInstance().track("anchoraccount_commissionhelp_click", null);
            }
        });
    }

    /**
     * Shakes the view at most once per stored day value. The current day of the month is compared
     * with the value saved in "home_preference" under type + "_shake_old_day". The default of 0
     * never equals a real day (1–31), so the first visit always shakes.
     */
    private void shakeViewOncePerDay(View view, String type) {
        // 1、获取当前日期（天）
        // 2、从SharedPreferences读取上次记录的日期并比较
        // 3、如果日期不同，执行动画，更新记录的日期；如果相同，不执行动画
        Calendar now = Calendar.getInstance();
        int currentDay = now.get(Calendar.DAY_OF_MONTH);
        int lastRecordedDay = SharedPreferenceManager.getInt("home_preference", type + "_shake_old_day", 0);
        if (currentDay != lastRecordedDay) {
            // 执行抖动动画
            ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 5, -5);
            shakeAnimator.setDuration(300); // 设置抖动动画的持续时间
            shakeAnimator.setRepeatCount(3); // 设置动画重复次数
            shakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            shakeAnimator.start();

            // 更新SharedPreferences中的日期记录
            SharedPreferenceManager.putInt("home_preference", type + "_shake_old_day", currentDay);
        }
    }

    /**
     * Returns true at most once per calendar month for each popup kind. Type 0 uses the
     * "under_review_mouth" key and any other type uses "reviewed_mouth". Calendar.MONTH runs from
     * 0 to 11, so the default of -1 makes the first call true. The new month is saved before
     * returning, so a second call in the same month returns false.
     */
    private boolean shouldShowReviewPopup(int type) {
        Calendar calendar = Calendar.getInstance();
        int currentMouth = calendar.get(Calendar.MONTH);
        if(type == 0) {
            int lastRecordedMouth = SharedPreferenceManager.getInt("home_preference", "under_review_mouth", -1);
            if (currentMouth != lastRecordedMouth) {
                // 如果是新的一个月，更新记录并返回true
                SharedPreferenceManager.putInt("home_preference", "under_review_mouth", currentMouth);
                return true;
            }
        } else {
            int lastRecordedMouth = SharedPreferenceManager.getInt("home_preference", "reviewed_mouth", -1);
            if (currentMouth != lastRecordedMouth) {
                // 如果是新的一个月，更新记录并返回true
                SharedPreferenceManager.putInt("home_preference", "reviewed_mouth", currentMouth);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a two-button dialog, and both buttons dismiss it. The positive button also opens the
     * conversion details page with an empty orderId and from set to 0. type only chooses which
     * tracking events fire: 0 sends the deduction events and any other value sends the increase
     * events, matching the popup type passed from showCommissionFlow.
     */
    private void showConvertDialog(String title, final int type) {
        CommonTextDialog commonDialog = new CommonTextDialog(this);
        commonDialog.setNegativeText(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfying_know));
        commonDialog.setPositiveText(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfying_view));
        commonDialog.setMessage(title);
        commonDialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "");
                bundle.putInt("from", 0);
                PageFly.startPageWithExtras(CommissionAccountActivity.this,
                        "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", bundle);
                if(type == 0) {
                    DataTrackerManager.getInstance().track("anchoraccount_deduction_view_click", null);
                } else {
                    DataTrackerManager.getInstance().track("anchoraccount_increase_view_click", null);
                }
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
                if(type == 0) {
                    DataTrackerManager.getInstance().track("anchoraccount_deduction_know_click", null);
                } else {
                    DataTrackerManager.getInstance().track("anchoraccount_increase_know_click", null);
                }
            }
        });
        commonDialog.show();

    }

    /**
     * Starts three loads: the account balance and the commission balance through BalanceManager,
     * and the conversion flow through the presenter with "" and "0". The commission result reaches
     * showCommissionBalance through balanceListener. onActivityResult also calls this method after
     * the withdrawal page closes.
     */
    @Override
    protected void initView2() {
        BalanceManager.getInstance().loadBalance();
        BalanceManager.getInstance().loadCommission();
        if(presenter != null){
            ((CommissionFlowPresenter) presenter).loadCommissionFlow("", "0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_account_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Ignores the given id and always registers the back handler on R.id.back_btn.
     */
    @Override
    protected void setBackClickListener(int viewId) {
        super.setBackClickListener(R.id.back_btn);
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * Sets up the toolbar title and its debounced help button, adapts the shared account card to
     * show commission, connects the listeners and applies the remote switches.
     */
    @Override
    protected void initView() {
        TextView titleView = (TextView) toolbar.findViewById(R.id.title_text_view);
        titleView.setText(com.dallevex.nimo.libpayment.R.string.commission_account);
        TextView toolbarHelp = (TextView) toolbar.findViewById(R.id.right_text);
        toolbarHelp.setVisibility(View.VISIBLE);
        toolbarHelp.setText(com.dallevex.nimo.libpayment.R.string.account_toolbar_help_text);
        toolbarHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(System.currentTimeMillis() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                openHelpPage();
            }
        });

        // The account card layout is reused here: its unit label, unit icon, balance, question
        // icon and details link are set to show commission in USD, and the unit icon's background
        // is cleared.
        TextView balanceName = (TextView) mCoinAccount.findViewById(R.id.account_unit);
        TextView coinName = (TextView) mCoinAccount.findViewById(R.id.account_unit_icon);
        balanceText = (TextView) mCoinAccount.findViewById(R.id.account_balance);
        helpIcon = (ImageView) mCoinAccount.findViewById(R.id.commission_question);
        detailEntry = (TextView) mCoinAccount.findViewById(R.id.look_details);

        mCoinAccount.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.bg_account_commission);
        balanceName.setText(com.dallevex.nimo.libpayment.R.string.commission_text);
        coinName.setBackground(null);
        coinName.setText("USD");
        helpIcon.setVisibility(View.VISIBLE);
        detailEntry.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.look_at_the_details));
        // Uses the key prefix "coin", so the stored day is kept under "coin_shake_old_day".
        shakeViewOncePerDay(helpIcon, "coin");

        // Order matters. The views found above must exist before bindClickListeners attaches
        // listeners to them, and balanceListener is non-null only after that call.
        bindClickListeners();
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);

        // The second withdrawal button, its point icon and its intro label appear only when the
        // entry switch exists with status 1; otherwise all three are hidden.
        AirwallexEntrySwitchBean airwallexEntrySwitchBean = SwitchManager.getInstance().getConfig(AirwallexEntrySwitchBean.class);
        if(airwallexEntrySwitchBean != null && airwallexEntrySwitchBean.getStatus() == 1){
            mAwCommissionBtn.setVisibility(View.VISIBLE);
            mPointOne.setVisibility(View.VISIBLE);
            mAirwallexText.setVisibility(View.VISIBLE);
        } else {
            mAwCommissionBtn.setVisibility(View.GONE);
            mPointOne.setVisibility(View.GONE);
            mAirwallexText.setVisibility(View.GONE);
        }

        CommissionSwitchBean commissionsSwitchBean = SwitchManager.getInstance().getConfig(CommissionSwitchBean.class);
        // When closeCommissionWithdraw is 1, both withdraw entries are hidden; otherwise their
        // visibility stays as the layout sets it.
        if(commissionsSwitchBean != null && commissionsSwitchBean.getCloseCommissionWithdraw() == 1){
            withdrawEntranceLayout.setVisibility(View.GONE);
            withDrawText.setVisibility(View.GONE);
        }


        // The close notice appears only when showCommissionCloseNotify is 1. Its text is replaced
        // only when a close date is present, so without a date the layout's text remains. The jump
        // link opens OperativeAccountActivity.
        if(commissionsSwitchBean != null && commissionsSwitchBean.getShowCommissionCloseNotify() == 1){
            notifyPanel.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(commissionsSwitchBean.getCloseCommissionDate())) {
                // The format string receives the close date as its first argument and a fixed
                // literal as its second.
                notifyContent.setText(getString(com.dallevex.nimo.libpayment.R.string.withdrawv2_commission_shutup_tips, commissionsSwitchBean.getCloseCommissionDate(),"1.9.77"));
            }
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openOperativeAccount();
                }
            });
        } else {
            notifyPanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    /**
     * Request 6003 (the withdrawal page) reloads the data whatever the result code is. Request
     * 3002 with RESULT_OK (phone binding) logs out when user info is present, closes this screen
     * and opens the login page. super is called last for every request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == 6003){
            initView2();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 3002) {
            if (UserMgr.getInstance().hasUserInfo()) {
                AccountMgr.getInstance().logout();
            }
            finish();
            PageFly.startPage(this, LoginUtil.loginPage);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removing the listener stops BalanceManager from calling back into this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    /**
     * Shows the balance BalanceManager already holds each time the screen comes back; newer values
     * arrive later through balanceListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showCommissionBalance(BalanceManager.getInstance().getCommissionBalance());
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }


    /**
     * Called with the presenter's conversion data. Status 0 hides the bar and returns. Any other
     * status makes the stub visible, which inflates it on first use, and status_layout is then
     * looked up from the activity. Status 1 shows the under-review icon and can trigger the
     * monthly popup of type 0. Status 4 shows the audited icon with popup type 1. Any other status
     * shows the failure icon and "0.00".
     */
    @Override
    public void showCommissionFlow(CommissionFlowBean bean) {
        if(bean.getStatus() == 0){
            mTipsLayout.setVisibility(View.GONE);
            return;
        }
        mTipsLayout.setVisibility(View.VISIBLE);
        RelativeLayout reviewView = findViewById(R.id.status_layout);
        reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "");
                bundle.putInt("from", 0);
                PageFly.startPageWithExtras(CommissionAccountActivity.this,
                        "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", bundle);
                DataTrackerManager.getInstance().track("anchoraccount_conversionbar_click", null);
            }
        });
        TextView coinText = (TextView) reviewView.findViewById(R.id.deduction_amount);
        TextView commissionText = (TextView) reviewView.findViewById(R.id.income_amount);
        ImageView reviewStatus = (ImageView) reviewView.findViewById(R.id.status_icon);
        LinearLayout isContainBonus = (LinearLayout) reviewView.findViewById(R.id.operative_layout);
        try {
            // Gem and bonus amounts are floored and printed without decimals, and commission is
            // rounded to two decimals. For example, gems of 12.7 show "-12" and commission of
            // 3.456 shows "+3.46". Any exception here is printed, and the status handling below
            // still runs.
            coinText.setText("-" + String.format(Locale.ENGLISH, "%.0f", Math.floor(bean.getGemAmount())));
            commissionText.setText("+" + String.format(Locale.ENGLISH, "%.2f", bean.getCommissionAmount()));
            // A bonus of 0 still shows the bonus row; only a negative value hides it.
            if (bean.getBonus() >= 0) {
                isContainBonus.setVisibility(View.VISIBLE);
                TextView bonus = (TextView) reviewView.findViewById(R.id.operative_amount);
                bonus.setText("-" + String.format(Locale.ENGLISH, "%.0f", Math.floor(bean.getBonus())));
            } else {
                isContainBonus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean.getStatus() == 1) {
            if(shouldShowReviewPopup(0)) {
                showConvertDialog(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfying_popup), 0);
                DataTrackerManager.getInstance().track("anchoraccount_deduction_shown", null);
            }
            reviewStatus.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_under_review);
        } else if (bean.getStatus() == 4) {
            if(shouldShowReviewPopup(1)) {
                showConvertDialog(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfied_popup), 1);
                DataTrackerManager.getInstance().track("anchoraccount_increase_shown", null);
            }
            reviewStatus.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_audited);
        } else {
            // Replaces the amount set above, so a failed conversion shows no income.
            commissionText.setText("0.00");
            reviewStatus.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_audited_failure);
        }
    }
}
