/*
 * Shows the commission account screen: the USD commission balance, withdraw buttons that lead to a
 * bind-phone screen or a web withdrawal page, help and intro web pages, and a conversion status
 * bar. initViewsAndEvents wires the views and registers the balance listener. loadData requests
 * fresh balances and flow data. showFlow, the CommissionFlowView callback, renders the flow
 * result. Balance changes arrive through the listener and on each onResume, and both end in
 * updateBalance. Several taps share one debounce timestamp, and keys in the "home_preference"
 * preferences limit the review dialogs to one per month value and the question-icon shake to one
 * per day value.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.payment.commission.CommissionConstant;
import com.dallevex.nimo.payment.commission.data.bean.CommissionFlowBean;
import com.dallevex.nimo.payment.commission.data.request.CommissionH5Request;
import com.dallevex.nimo.payment.commission.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payment.commission.ui.view.CommissionFlowView;
import com.dallevex.nimo.usersystem.activity.BindPhoneActivity;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.udp.impl.UdbModelImpl;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements CommissionFlowView so the flow presenter created in createPresenter can hand its
 * conversion status to showFlow.
 */
public class CommissionAccountActivity extends BaseActivity implements CommissionFlowView {
    /**
     * Minimum gap in milliseconds between accepted taps on the debounced controls. A tap 999 ms
     * after the last accepted one is ignored, and one at 1000 ms passes.
     */
    private static final int CLICK_INTERVAL = 1000;

    /**
     * These are looked up inside mCoinAccount in initViewsAndEvents rather than bound, so they
     * stay null until that method runs.
     */
    private TextView balanceText, lookDetailsText;
    private ImageView questionIcon;
    @BindView(R.id.account_coin_layout)
    protected RelativeLayout mCoinAccount;
    @BindView(R.id.py_commission_btn)
    protected View mPyCommissionBtn;
    @BindView(R.id.aw_commission_btn)
    protected View mAwCommissionBtn;
    @BindView(R.id.commission_select_btn)
    protected TextView mCommissionSelectBtn;
    @BindView(R.id.tv_title_gems)
    protected TextView mAirwallexText;
    @BindView(R.id.tv_title_commission)
    protected TextView mPayoneerText;
    @BindView(R.id.iv_point_commission_one)
    protected ImageView mPointOne;
    @BindView(R.id.iv_point_commission_two)
    protected ImageView mPointTwo;
    @BindView(R.id.go_to_detail)
    protected TextView detailText;
    @BindView(R.id.tips_layout)
    protected ViewStub mTipsLayout;

    /**
     * Created in bindListeners, registered with BalanceManager in initViewsAndEvents and removed
     * again in onDestroy.
     */
    private BalanceUpdateListener balanceListener;
    /**
     * The toolbar help button, both details links, the question icon and the status bar all share
     * this value, so an accepted tap on any one of them blocks taps on all of them for
     * CLICK_INTERVAL. The withdraw buttons and intro texts do not check it.
     */
    private long lastClickTime = 0;
    @Override
    public AbsBasePresenter createPresenter() {

        return createFlowPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CommissionAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached commission value on every resume, including the return from the
        // withdrawal or detail screens, before any fresh load reports back through
        // balanceListener.
        updateBalance(BalanceManager.getInstance().getCommissionBalance());
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_account_layout;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar comes from account_toolbar_layout, as returned by getCustomToolBar, and it
        // must contain title_text_view and right_text.
        TextView title = (TextView) mToolbar.findViewById(R.id.title_text_view);
        title.setText(R.string.commission_account);
        TextView rightButton = (TextView) mToolbar.findViewById(R.id.right_text);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.account_toolbar_help_text);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: a tap within CLICK_INTERVAL of the last accepted tap on any shared
                // control is dropped.
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                showHelpPage();
            }
        });
        TextView unit = mCoinAccount.findViewById(R.id.account_unit);
        TextView unitIcon = mCoinAccount.findViewById(R.id.account_unit_icon);
        balanceText = mCoinAccount.findViewById(R.id.account_balance);
        questionIcon = mCoinAccount.findViewById(R.id.commission_question);
        lookDetailsText = mCoinAccount.findViewById(R.id.look_details);

        // The coin layout is a shared account card restyled here for commission: a new background,
        // a commission unit label, "USD" with its icon background cleared, and a visible question
        // icon.
        mCoinAccount.setBackgroundResource(R.drawable.bg_account_commission);
        unit.setText(R.string.commission_text);
        unitIcon.setBackground(null);
        unitIcon.setText("USD");
        questionIcon.setVisibility(View.VISIBLE);
        lookDetailsText.setText(getResources().getString(R.string.look_at_the_details));
        // The key prefix "coin" makes the stored day key "coin_shake_old_day".
        shakeView(questionIcon,"coin");
        // This must run before the registration below, because bindListeners is what assigns
        // balanceListener. Swapping the two would register null.
        bindListeners();
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        AirwallexEntrySwitchBean payoneerEntryBean = SwitchManager.getInstance().getSwitchBean(AirwallexEntrySwitchBean.class);
        // The Airwallex button, its dot and its intro text show only when the switch bean exists
        // and has status 1. A null bean or any other status hides all three.
        if (payoneerEntryBean != null && payoneerEntryBean.getStatus() == 1) {
            mAwCommissionBtn.setVisibility(View.VISIBLE);
            mPointOne.setVisibility(View.VISIBLE);
            mAirwallexText.setVisibility(View.VISIBLE);
        } else {
            mAwCommissionBtn.setVisibility(View.GONE);
            mPointOne.setVisibility(View.GONE);
            mAirwallexText.setVisibility(View.GONE);
        }
    }
    private void bindListeners() {
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onCommissionUpdated(String balance) {
                updateBalance(balance);
            }
        };

        mPyCommissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false selects the Payoneer withdraw URL, and true in the next listener selects
                // the Airwallex one.
                onChargeClick(false);
                DataTrackerManager.getInstance().onEvent("usr/click/commission/payoneer", null);

            }
        });

        mAwCommissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChargeClick(true);
                DataTrackerManager.getInstance().onEvent("usr/click/commission/airwallex", null);

            }
        });
        mPointOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAirwallexText.performClick();
            }
        });

        mPointTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayoneerText.performClick();

            }
        });
        mAirwallexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intro URL is built from the static article base, the app language id as a
                // path segment and a fixed page name. It opens with an empty title.
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL  + "/p/" + LanguageUtil.getAppLanguageId()+ "/airwallex-intro.html")
                        .putString("title", "")
                        .build()
                        .start(WebBrowserActivity.class);
                DataTrackerManager.getInstance().onEvent("usr/click/commission/airwallex_help", null);

            }
        });
        mPayoneerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getAppLanguageId() + "/payoneer-intro.html")
                        .putString("title", "")
                        .build()
                        .start(WebBrowserActivity.class);

                DataTrackerManager.getInstance().onEvent("usr/click/commission/payoneer_help", null);
            }
        });
        lookDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // This link and detailText below lead to different screens: the V4 detail screen
                // here, and the multi-account details screen with argument 0 below.
                CommissionV4DetailActivity.launch(CommissionAccountActivity.this);
                DataTrackerManager.getInstance().onEvent("usr/click/commissionfrom/anchor-enter", null);
                DataTrackerManager.getInstance().onEvent("usr/click/detail/commission", null);
            }
        });
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                MultiAccountDetailsActivity.start(CommissionAccountActivity.this, 0);
                DataTrackerManager.getInstance().onEvent("anchoraccount_commissiondetail_click", null);
                DataTrackerManager.getInstance().onEvent("usr/click/commissiondetail/anchor-enter", null);

            }
        });

        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Unlike the intro pages, this page receives the language as the _lang query
                // parameter rather than as a path segment.
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getCommission.html?_lang="+ LanguageUtil.getAppLanguageId())
                        .putString("title", "")
                        .build()
                        .start(WebBrowserActivity.class);
                DataTrackerManager.getInstance().onEvent("anchoraccount_commissionhelp_click", null);
            }
        });
    }

    /**
     * Reached only after the toolbar button's debounce check. It logs the click, then opens the
     * withdrawal help page with the localized help text as its title.
     */
    private void showHelpPage() {
        DataTrackerManager.getInstance().onEvent("anchoraccount_help_click", null);
        new PageDispatcher.Builder()
                .setContext(CommissionAccountActivity.this)
                .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/withdrawNew.html?_lang=" + LanguageUtil.getAppLanguageId())
                .putString("title", getString(R.string.account_toolbar_help_text))
                .build()
                .start(WebBrowserActivity.class);
    }



    public CommissionFlowPresenter createFlowPresenter() {
        return  new CommissionFlowPresenter();
    }

    @Override
    protected void loadData() {
        // Requests both balances and the first flow page. Results arrive later through
        // balanceListener and showFlow. onActivityResult also reruns this after request code 100.
        BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
        BalanceManager.getInstance().loadCommission(UserMgr.getInstance().getUserInfo());
        // When presenter is null only the flow request is skipped; the balance requests above have
        // already gone out.
        if(presenter!=null) {
            ((CommissionFlowPresenter) presenter).loadFlow(UserMgr.getInstance().getUserInfo(), "", "0");
        }
    }

    /**
     * Positive values are formatted with commission_balance_format under Locale.ENGLISH, so the
     * decimal separator is a dot on any device locale. Zero or a negative value shows "0". A null
     * or non-numeric string throws inside parseDouble and also shows "0". For example, "12.5" goes
     * through the format string, while "-3" and "abc" both show "0".
     */
    private void updateBalance(String commission) {
        try {
            double balance = Double.parseDouble(commission);
            balanceText.setText(balance > 0 ? String.format(Locale.ENGLISH, getString(R.string.commission_balance_format), balance) : "0");
        } catch (Exception ignore) {
            balanceText.setText("0");
        }
    }

    /**
     * Users with no user info or no masked phone number go to BindPhoneActivity. Everyone else
     * opens the chosen withdraw URL in the web browser, with headers from CommissionH5Request.
     * Both paths use request code 100, which onActivityResult handles the same way.
     */
    private void onChargeClick(Boolean isAirwallex) {
        DataTrackerManager.getInstance().onEvent("anchoraccount_charge_click", null);
        String url = isAirwallex ? CommissionConstant.AIRWALLEX_WITHDRAW_URL : CommissionConstant.WITHDRAW_URL;
        if (UserMgr.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("from", "commission");
            startActivityForResult(intent, 100);
        } else {
            // The time_stamp query parameter carries the current milliseconds, so each opening
            // requests a distinct URL.
            new PageDispatcher.Builder()
                    .setContext(this)
                    .putString("url", url + "?time_stamp=" + System.currentTimeMillis())
                    .putString("title", "")
                    .putMap("header", (HashMap) new CommissionH5Request(UserMgr.getInstance().getUserInfo()).buildParams())
                    .build()
                    .startForResult(WebBrowserActivity.class, 100);
        }
    }


    /**
     * Public entry that opens the commission source screen from this activity.
     */
    public void openCommissionSource() {
        CommissionSourceActivity.launch(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from request 100, whether from bind-phone or the web withdrawal, reloads
        // balances and flow, even when the result is cancelled.
        if (requestCode == 100) {
            this.loadData();
        }
        // On RESULT_OK from request 100, the cached login is cleared if the user is still logged
        // in. Then this screen closes and the login screen opens, so the user must sign in again.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (UserMgr.getInstance().isLoggedIn()) {
                UdbModelImpl udbModel = new UdbModelImpl();
                udbModel.clearLoginCache();
            }
            finish();
            readyGo(LoginActivity.class);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showFlow(CommissionFlowBean flowBean) {
        // Status 0 leaves the tips stub hidden and skips all the binding below.
        if (flowBean.getStatus() == 0) {
            mTipsLayout.setVisibility(View.GONE);
            return;
        }
        // Making a ViewStub visible inflates it on first use. Only after that can status_layout be
        // found, and calling findViewById earlier would return null.
        mTipsLayout.setVisibility(View.VISIBLE);
        RelativeLayout statusLayout = findViewById(R.id.status_layout);
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                CommissionConvertDetailsActivity.launch(CommissionAccountActivity.this, "");
                DataTrackerManager.getInstance().onEvent("anchoraccount_conversionbar_click", null);
            }
        });
        TextView deductionAmount = statusLayout.findViewById(R.id.deduction_amount);
        TextView incomeAmount = statusLayout.findViewById(R.id.income_amount);
        ImageView statusImg = statusLayout.findViewById(R.id.status_icon);
        LinearLayout contentLayout = statusLayout.findViewById(R.id.operative_layout);

        // The gem amount is floored and shown with no decimals and a minus sign, and the
        // commission with two decimals and a plus sign. For example, gems 150.7 and commission 1.5
        // show "-150" and "+1.50". Any exception here is printed, and the status icon below is
        // still set.
        try {
            // 扣除金额
            String gemAmount = String.format(Locale.ENGLISH, "%.0f", Math.floor(flowBean.getGemAmount()));
            String commissionAmount = String.format(Locale.ENGLISH, "%.2f",flowBean.getCommissionAmount());
            deductionAmount.setText("-".concat(gemAmount));
            incomeAmount.setText("+".concat(commissionAmount));
            // 运营奖励
            if (flowBean.getBonus() >= 0) {
                contentLayout.setVisibility(View.VISIBLE);
                TextView bonusAmount = statusLayout.findViewById(R.id.operative_amount);
                String bonusCommission = String.format(Locale.ENGLISH, "%.0f", Math.floor(flowBean.getBonus()));
                bonusAmount.setText("-".concat(bonusCommission));
            } else {
                contentLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status 1 shows the under-review icon and status 4 the audited icon, each with a dialog
        // gated by shouldShowTip. Any other non-zero status shows the failure icon and replaces
        // the income text with "0.00".
        if (flowBean.getStatus() == 1) {
            if (shouldShowTip(0)) {
                showConvertDialog(getString(R.string.commission_convert_verfying_popup), 0);
                DataTrackerManager.getInstance().onEvent("anchoraccount_deduction_shown", null);
            }
            statusImg.setImageResource(R.drawable.ic_under_review);
        } else if (flowBean.getStatus() == 4) {
            if (shouldShowTip(1)) {
                showConvertDialog(getString(R.string.commission_convert_verfied_popup), 1);
                DataTrackerManager.getInstance().onEvent("anchoraccount_increase_shown", null);
            }
            statusImg.setImageResource(R.drawable.ic_audited);
        } else {
            incomeAmount.setText("0.00");
            statusImg.setImageResource(R.drawable.ic_audited_failure);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initViewsAndEvents, so BalanceManager no longer calls
        // into this destroyed activity.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    /**
     * type 0 is the under-review dialog and any other value is the audited one; type only picks
     * which analytics events the buttons log. The positive button dismisses and opens the
     * conversion details screen, while the negative button only dismisses.
     */
    private void showConvertDialog(String tip, final int type) {
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setNegativeText(getString(R.string.commission_convert_verfying_know));
        dialog.setPositiveText(getString(R.string.commission_convert_verfying_view));
        dialog.setContentText(tip);
        dialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismissDialog();
                if (type == 0) {
                    DataTrackerManager.getInstance().onEvent("anchoraccount_deduction_know_click", null);
                } else {
                    DataTrackerManager.getInstance().onEvent("anchoraccount_increase_know_click", null);
                }

            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                dialog.dismissDialog();
                CommissionConvertDetailsActivity.launch(CommissionAccountActivity.this, "");
                if (type == 0) {
                    DataTrackerManager.getInstance().onEvent("anchoraccount_deduction_view_click", null);
                } else {
                    DataTrackerManager.getInstance().onEvent("anchoraccount_increase_view_click", null);
                }
            }
        });
        dialog.showDialog();
    }

    /**
     * Compares Calendar.MONTH (0 for January through 11) with the month stored under
     * under_review_mouth for type 0, or under reviewed_mouth otherwise. When they differ it stores
     * the current month and returns true. The -1 default makes the very first call return true.
     * Example: stored 2 and current 3 returns true and stores 3, then later calls while the month
     * is 3 return false.
     */
    private boolean shouldShowTip(int type) {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        int oldMouth;
        if (type == 0) {
            oldMouth = SharedPreferenceManager.ReadIntPreferences("home_preference",
                    "under_review_mouth", -1);
            // 赋值
            if (oldMouth != month) {
                SharedPreferenceManager.WriteIntPreferences("home_preference",
                        "under_review_mouth", month);
                return true;
            }
        } else {
            oldMouth = SharedPreferenceManager.ReadIntPreferences("home_preference",
                    "reviewed_mouth", -1);
            if (oldMouth != month) {
                SharedPreferenceManager.WriteIntPreferences("home_preference",
                        "reviewed_mouth", month);
                return true;
            }
        }
        return false;
    }
    /**
     * Compares Calendar.DATE (1 to 31) with the day stored under target plus "_shake_old_day",
     * whose default 0 makes the first call always shake. The animation moves translationY from 5
     * to -5 pixels over 300 ms, repeated 3 times in reverse, giving 4 passes or 1200 ms. It then
     * stores the current day.
     */
    private void shakeView(View targetView, String target) {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        int day = c.get(Calendar.DATE);
        int  oldDay = SharedPreferenceManager.ReadIntPreferences("home_preference",
                target + "_shake_old_day", 0);
        if (day != oldDay) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(targetView,
                    View.TRANSLATION_Y, 5, -5);
            animator.setDuration(300);
            animator.setRepeatCount(3);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.start();
            SharedPreferenceManager.WriteIntPreferences("home_preference",
                    target + "_shake_old_day", day);
        }
    }
}
