/*
 * Shows a streamer's gem statement through a GemstoneOperativeFragment, with a conversion tip bar
 * above it that is filled from a CommissionFlowBean. showFlow and onHelpClicked override hooks of
 * AbsUserAccountForStreamActivity. Both of them, plus the tip bar's own click, share one
 * lastClickTime, so taps less than a second apart are dropped. Depending on the bean's status, the
 * bar shows an icon and amounts. At most once per calendar month for each kind, it also shows a
 * dialog that can open CommissionConvertDetailsActivity.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountForStreamActivity;
import com.dallevex.nimo.payment.balance.ui.fragment.GemstoneOperativeFragment;
import com.dallevex.nimo.payment.commission.data.bean.CommissionFlowBean;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.Calendar;
import java.util.Locale;

public class OperativeAccountActivity extends AbsUserAccountForStreamActivity{

    /**
     * Time of the last accepted tap. It is shared by the help action and the tip bar, so a tap on
     * one also blocks the other for CLICK_INTERVAL_MS.
     */
    private long lastClickTime = 0;
    private static final int CLICK_INTERVAL_MS = 1000;

    public static void start(Context context) {
        Intent intent = new Intent(context, OperativeAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.gem_statement));
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_layout;
    }

    @Override
    public BaseFragment getFragment() {
        return GemstoneOperativeFragment.newInstance("center");
    }

    @Override
    public void onHelpClicked() {
        // Example: a tap 400 ms after the last accepted one is ignored; a tap 1000 ms or more
        // later goes through and resets lastClickTime.
        if ((System.currentTimeMillis() - lastClickTime) < CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        DataTrackerManager.getInstance().onEvent("anchoraccount_help_click", null);
        // Opens the help article in WebBrowserActivity, with the app language id appended as the
        // _lang query value.
        new PageDispatcher.Builder()
                .setContext(this)
                .putExtra("url", Constant.WEB_NEW_ARTICLE_STATIC_URL+"/p/multi/withdrawNew.html?_lang="+LanguageUtil.getAppLanguageId())
                .putExtra("title", getString(R.string.account_toolbar_help_text))
                .build()
                .start(WebBrowserActivity.class);
    }

    @Override
    public void onTypeChanged(int newType) {

    }

    @Override
    public void showFlow(CommissionFlowBean commissionFlowBean) {
        // Without the tips layout there is nowhere to show the flow, so the call does nothing.
        if (mTipsLayout == null) return;

        // Status 0 hides the bar and every other status shows it. The branches below treat 1 as
        // converting, 4 as converted and any other value as failed.
        if (commissionFlowBean.getStatus() == 0){
            mTipsLayout.setVisibility(View.GONE);
        } else {
            mTipsLayout.setVisibility(View.VISIBLE);
            RelativeLayout flowTipView = findViewById(R.id.status_layout);
            if (flowTipView == null) return;

            flowTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 控制点击速度
                    if ((System.currentTimeMillis() - lastClickTime) < CLICK_INTERVAL_MS) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    CommissionConvertDetailsActivity.launch(OperativeAccountActivity.this, "");
                    DataTrackerManager.getInstance().onEvent("anchoraccount_conversionbar_click", null);
                }
            });
            TextView redGemView = flowTipView.findViewById(R.id.deduction_amount);
            TextView commissionView = flowTipView.findViewById(R.id.income_amount);
            ImageView statusView = flowTipView.findViewById(R.id.status_icon);
            LinearLayout operativeLayout = flowTipView.findViewById(R.id.operative_layout);
            // Any exception while formatting or filling in the amounts is printed and swallowed,
            // and the status branch below still runs.
            try {
                // Gems are floored and shown with no decimals, so 12.7 becomes -12. Locale.ENGLISH
                // keeps the number format the same whatever the device locale.
                String redGemText = "-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(commissionFlowBean.getGemAmount())));
                redGemView.setText(redGemText);

                // Commission keeps two decimals with a dot separator, so 3.456 becomes +3.46.
                String commissionText = "+".concat(String.format(Locale.ENGLISH, "%.2f", commissionFlowBean.getCommissionAmount()));
                commissionView.setText(commissionText);

                // A bonus of 0 still shows the row, as -0; only a negative bonus hides it.
                if (commissionFlowBean.getBonus() >= 0) {
                    operativeLayout.setVisibility(View.VISIBLE);
                    TextView operativeView = flowTipView.findViewById(R.id.operative_amount);
                    String operativeText = "-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(commissionFlowBean.getBonus())));
                    operativeView.setText(operativeText);
                } else {
                    operativeLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The converting notice appears at most once per calendar month, and the under-review
            // icon is set either way.
            if (commissionFlowBean.getStatus() == 1) { // 告知用户，转化中
                if (shouldShowTipThisMonth(0)){
                    showConfirmDialog(getString(R.string.commission_convert_verfying_popup), 0);
                    DataTrackerManager.getInstance().onEvent("anchoraccount_deduction_shown", null);
                }
                statusView.setImageResource(R.drawable.ic_under_review);
            } else if (commissionFlowBean.getStatus()  == 4) {  // 已经转化
                // Uses the separate type-1 record, so the converted notice is limited per month
                // independently of the converting one.
                if (shouldShowTipThisMonth(1)){
                    showConfirmDialog(getString(R.string.commission_convert_verfied_popup), 1);
                    DataTrackerManager.getInstance().onEvent("anchoraccount_increase_shown", null);
                }
                statusView.setImageResource(R.drawable.ic_audited);
            } else {// 转化失败
                // A failed conversion overwrites the commission text set above with 0.00.
                commissionView.setText("0.00");
                statusView.setImageResource(R.drawable.ic_audited_failure);
            }
        }
    }

    /**
     * shownType 0 is the red gem deduction notice and 1 is the income increase notice; it only
     * picks which tracking events fire. Both buttons dismiss the dialog first, and confirm also
     * opens CommissionConvertDetailsActivity.
     */
    private void showConfirmDialog(String tipContent, int shownType){
        CommonTextDialog commonTextDialog = new CommonTextDialog(this);
        commonTextDialog.setCancelText(getString(R.string.commission_convert_verfying_know));
        commonTextDialog.setConfirmText(getString(R.string.commission_convert_verfying_view));
        commonTextDialog.setContent(tipContent);
        commonTextDialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onCancelClick(BaseCommonDialog dialog, View view) {
                dialog.dismissDialog();
                if (shownType == 0){ // 红钻扣减
                    DataTrackerManager.getInstance().onEvent("anchoraccount_deduction_know_click", null);
                } else {  // 映票增加
                    DataTrackerManager.getInstance().onEvent("anchoraccount_increase_know_click", null);
                }
            }
            @Override
            public void onConfirmClick(BaseCommonDialog dialog, View view) {
                dialog.dismissDialog();
                CommissionConvertDetailsActivity.launch(OperativeAccountActivity.this, "");
                if (shownType == 0){
                    DataTrackerManager.getInstance().onEvent("anchoraccount_deduction_view_click", null);
                } else {
                    DataTrackerManager.getInstance().onEvent("anchoraccount_increase_view_click", null);
                }
            }
        });
        commonTextDialog.showDialog();
    }


    // 存入月份，确保相同提示每月只弹一次，type 0. 红钻扣减通知  1. 映票增加通知
    private boolean shouldShowTipThisMonth(int type){
        // Reads the stored month for the given type, defaulting to -1 so that the very first check
        // returns true, and writes the current month (0 to 11) when it differs. Example: stored 4
        // and now 4 returns false; stored 4 and now 5 stores 5 and returns true. The month is
        // recorded before the dialog shows, so dismissing the dialog does not bring it back that
        // month.
        boolean isShown = false;
        int month = Calendar.getInstance().get(Calendar.MONTH);
        if (type == 0){
            int underReviewMonth = SharedPreferenceManager.ReadIntPreferences("home_preference", "under_review_mouth", -1);
            if (underReviewMonth != month){
                SharedPreferenceManager.WriteIntPreferences("home_preference", "under_review_mouth", month);
                isShown = true;
            }
        } else {
            int reviewedMonth = SharedPreferenceManager.ReadIntPreferences("home_preference", "reviewed_mouth", -1);
            if (reviewedMonth != month){
                SharedPreferenceManager.WriteIntPreferences("home_preference", "reviewed_mouth", month);
                isShown = true;
            }
        }

        return isShown;
    }
}
