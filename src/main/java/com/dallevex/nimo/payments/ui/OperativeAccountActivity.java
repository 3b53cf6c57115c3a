/*
 * Account screen hosting a GemstoneOperativeFragment, which adds a commission-conversion status
 * bar and a conversion dialog. showCommissionFlow reads a CommissionFlowBean. Status 0 hides the
 * bar. Statuses 1 and 4 set an icon and may show a dialog, at most once per calendar month for
 * each kind. Any other status zeroes the commission text. The help button and the bar share a
 * one-second click guard through lastClickTime. onResume closes the screen when no user info is
 * loaded. The exception is right after a successful result for request 3002, which logs out and
 * opens the login page instead.
 */
package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.Constant;

import java.util.Calendar;
import java.util.Locale;

public class OperativeAccountActivity extends AbsUserAccountForStreamActivity {

	
	/**
	 * Time of the last accepted click, shared by the help button and the status bar. A click
	 * within 1000 ms of it is ignored, so a bar click also blocks a help click for a second.
	 */
	private long lastClickTime = 0;
	/**
	 * While true, onResume closes a logged-out screen. onActivityResult clears it for one resume,
	 * and onResume sets it back to true.
	 */
	private boolean finishOnResume = true;
	
    public static void start(Context context) {
        Intent intent = new Intent(context, OperativeAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
	public BaseFragment createFragment() {
		// The fragment is created with the argument "center".
		return GemstoneOperativeFragment.newInstance("center");
	}

    @Override
	protected int getFragmentContainerId() {
		return R.id.content_layout;
	}

    // 每个月只提示一次：type 0 为审核中，其余为已审核
    private boolean shouldShowMonthlyTip(int type) {
        // Calendar.MONTH runs from 0 for January to 11 for December and holds no year. So a stored
        // 3 also matches April of a later year.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH); // 获取当前月份

        // Type 0 and every other type use separate preference keys, so each kind has its own
        // monthly limit. The default of -1 never equals a month, so the first call for each kind
        // returns true.
        switch (type) {
            case 0: {
                int underReviewMonth = SharedPreferenceManager.getInt("home_preference", "under_review_mouth", -1);
                if (underReviewMonth != currentMonth) {
                    // The month is stored before returning true, so asking uses up this month's
                    // showing. Example: stored 2, current 3 → writes 3 and returns true; a second
                    // call in the same month returns false.
                    SharedPreferenceManager.putInt("home_preference", "under_review_mouth", currentMonth);
                    return true;
                }
            }
                break;
            default: {
                int reviewedMonth = SharedPreferenceManager.getInt("home_preference", "reviewed_mouth", -1);
                if (reviewedMonth != currentMonth) {
                    SharedPreferenceManager.putInt("home_preference", "reviewed_mouth", currentMonth);
                    return true;
                }
            }
                break;
        }
        return false;
    }

    /**
     * The type only chooses the tracking events for the buttons: 0 sends the deduction events, any
     * other value sends the increase events.
     */
    private void showConvertDialog(String message, int type) {
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setNegativeText(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfying_know));
        dialog.setPositiveText(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfying_view));
        dialog.setMessage(message);
        dialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // Opens the details page with an empty order id and from 0, the same extras the
                // status bar click sends.
                bundle.putString("orderId", "");
                bundle.putInt("from", 0);
                PageFly.startPageWithExtras(OperativeAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", bundle);
                if (type == 0) {
                    DataTrackerManager.getInstance().track("anchoraccount_deduction_view_click", null);
                } else {
                    DataTrackerManager.getInstance().track("anchoraccount_increase_view_click", null);
                }
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                if (type == 0) {
                    DataTrackerManager.getInstance().track("anchoraccount_deduction_know_click", null);
                } else {
                    DataTrackerManager.getInstance().track("anchoraccount_increase_know_click", null);
                }
            }
        });

        dialog.show();
    }

	@Override
	public void onHelpClicked() {
		// Example: taps at t and t+400 ms open the help page once; a tap at t+1000 ms opens it
		// again.
		if (System.currentTimeMillis() - lastClickTime < 1000) return;
		lastClickTime = System.currentTimeMillis();
		DataTrackerManager.getInstance().track("anchoraccount_help_click",null);
		// The help article opens in the in-app browser, with the current language appended as the
		// _lang query parameter.
		new PageDispatcher.Builder()
				.setContext(this)
				.withString("url",  Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/withdrawNew.html?_lang=" + LanguageUtil.getCurrentLanguage())
				.withString("title", getString(com.dallevex.nimo.libpayment.R.string.account_toolbar_help_text))
				.build()
				.openPage(WebBrowserActivity.class);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3002: {
                // Only a successful result for request 3002 acts. Any other request or result code
                // leaves the screen unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    LogUtil.info("OperativeAccountActivity","OperativeAccountActivity : onActivityResult bindPhone");
                    // Keeps the next onResume from closing this screen, since user info is gone
                    // once the logout below runs. A later resume that is still logged out does
                    // close it.
                    finishOnResume = false;
                    // Logs out only when a user is loaded, then opens the login page either way.
                    if(UserMgr.getInstance().hasUserInfo()) {
                        AccountMgr.getInstance().logout();
                    }
                    PageFly.startPage(OperativeAccountActivity.this, LoginUtil.loginPage);
                }
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextById(R.id.title_text_view, getResources().getString(com.dallevex.nimo.libpayment.R.string.my_diamond));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-in users skip this block. For a logged-out user the screen closes unless the flag
        // was cleared, and the flag is reset so only one resume is spared.
        if (!UserMgr.getInstance().hasUserInfo()) {
            if (finishOnResume) {
                LogUtil.info("OperativeAccountActivity","jdoe OperativeAccountActivity : onResume finish");
                finish();
            }
            finishOnResume= true;
        }
    }

    @Override
    public void showCommissionFlow(final CommissionFlowBean tip) {
        // Nothing is done when the inherited tips layout is absent.
        if (mTipsLayout == null) {
            return;
        }

        // Status 0 hides the bar; any other status shows and fills it.
        if (tip.getStatus() == 0) {
            mTipsLayout.setVisibility(View.GONE);
        } else {
            mTipsLayout.setVisibility(View.VISIBLE);
            RelativeLayout convertBar = findViewById(R.id.status_layout);
            // If status_layout is absent, the tips layout stays visible but unfilled.
            if (convertBar == null) {
                return;
            }

            convertBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same guard and timestamp as the help button.
                    if (System.currentTimeMillis() - lastClickTime < 1000) return;
                    lastClickTime = System.currentTimeMillis();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", "");
                    bundle.putInt("from", 0);
                    PageFly.startPageWithExtras(OperativeAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", bundle);
                    DataTrackerManager.getInstance().track("anchoraccount_conversionbar_click", null);
                }
            });

            TextView gemAmountText = convertBar.findViewById(R.id.deduction_amount);
            TextView commissionText = convertBar.findViewById(R.id.income_amount);
            ImageView statusImage = convertBar.findViewById(R.id.status_icon);
            LinearLayout bonusLayout = convertBar.findViewById(R.id.operative_layout);

            // Any exception here, such as from a missing view, is printed, and the status step
            // below still runs.
            try {
                // The gem amount is floored and shown without decimals after a minus sign, so
                // 120.7 → "-120". The commission is shown to two decimals after a plus sign, so
                // 5.456 → "+5.46".
                gemAmountText.setText("-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(tip.getGemAmount()))));
                commissionText.setText("+".concat(String.format(Locale.ENGLISH, "%.2f", tip.getCommissionAmount())));

                // Only a negative bonus hides the row. A bonus of 0 shows "-0", and 3.9 shows
                // "-3".
                if (tip.getBonus() >= 0) {
                    bonusLayout.setVisibility(View.VISIBLE);
                    TextView bonusText = convertBar.findViewById(R.id.operative_amount);
                    bonusText.setText("-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(tip.getBonus()))));
                } else {
                    bonusLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Status 1 may show the under-review dialog (type 0) and sets the review icon. Status
            // 4 may show the audited dialog (type 1). Any other status overwrites the commission
            // text with "0.00" and sets the failure icon.
            if (tip.getStatus() == 1) {
                if (shouldShowMonthlyTip(0)) {
                    showConvertDialog(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfying_popup), 0);
                    DataTrackerManager.getInstance().track("anchoraccount_deduction_shown", null);
                }
                statusImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_under_review);
            } else if (tip.getStatus() == 4) {
                if (shouldShowMonthlyTip(1)) {
                    showConvertDialog(getString(com.dallevex.nimo.libpayment.R.string.commission_convert_verfied_popup), 1);
                    DataTrackerManager.getInstance().track("anchoraccount_increase_shown", null);
                }
                statusImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_audited);
            } else {
                commissionText.setText("0.00");
                statusImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_audited_failure);
            }
        }
    }
}
