/*
 * Shows one conversion record: floored gem and bonus amounts, a commission amount and timestamps,
 * styled by the record's review status. initData3 reads the order id and a source code from the
 * restored Bundle, and initView2 maps that code to a type string and asks the
 * CommissionFlowPresenter to load the record. The result arrives through the CommissionFlowView
 * callbacks: showCommissionFlow fills and colours the views, and showError hides the content
 * panels. initView prepares the toolbar and tips icon, and onCreate logs a shown event after the
 * base setup.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommissionConvertDetailsActivity extends BaseActivity<CommissionFlowView, CommissionFlowPresenter> implements
        CommissionFlowView {

    @BindView(R2.id.loading_target)
    protected LinearLayout mLoadingTarget;
    @BindView(R2.id.gem_layout)
    protected LinearLayout mGemLayout;
    @BindView(R2.id.gemstone_layout)
    protected LinearLayout gemstoneLayout;
    @BindView(R2.id.operative_layout)
    protected LinearLayout operativeLayout;
    @BindView(R2.id.operative_count_text)
    protected TextView operativeCountText;
    @BindView(R2.id.des_layout)
    protected LinearLayout mDesLayout;
    @BindView(R2.id.tv_gem_count)
    protected TextView mGemCount;
    @BindView(R2.id.tv_gem_convert_time)
    protected TextView mGemConvertTime;
    /**
     * Bound to id_gem_amount but written with the signed commission amount, for example "+3.46".
     */
    @BindView(R2.id.id_gem_amount)
    protected TextView mUsdCount;
    @BindView(R2.id.tv_usd_convert_time)
    protected TextView mUsdConvertTime;
    @BindView(R2.id.usd_layout)
    protected RelativeLayout mUsdLayout;
    @BindView(R2.id.iv_box_decor)
    protected ImageView mBoxDecor;
    @BindView(R2.id.iv_arrow_decor)
    protected ImageView mArrowDecor;
    @BindView(R2.id.tv_status)
    protected TextView mCommissionStatus;
    @BindView(R2.id.tv_commission_des)
    protected TextView mCommissionDes;
    @BindView(R2.id.iv_tips)
    protected ImageView mTipsImageView;

    /**
     * Stays null when initData3 gets no Bundle, and is then passed to the presenter as null.
     */
    private String orderId;
    /**
     * Read from the "from" key and 0 when absent; only 1 and 2 change the type sent to the
     * presenter.
     */
    private int sourceType = 0;

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }


    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        initTitleBar();
        // Raises the tips icon above its siblings in the same parent, so overlapping views do not
        // cover it.
        mTipsImageView.bringToFront();
    }

    private void initTitleBar() {

        // Without a toolbar, the title and back button are left as the layout defines them.
        if (toolbar != null) {
            TextView title = toolbar.findViewById(R.id.title_text_view);
            title.setText(R.string.commission_convert_verfied_button);
            ImageView backBtn = toolbar.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    @Override
    protected void initData3(Bundle savedInstanceState) {
        // Base setup runs first; values come only from the Bundle passed in, so with null both
        // fields keep their defaults.
        super.initData3(savedInstanceState);
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
            try {
                // containsKey keeps sourceType at 0 when the key is missing, and any exception is
                // printed and also leaves it unchanged.
                if (savedInstanceState.containsKey("from")) {
                    sourceType = savedInstanceState.getInt("from");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView2() {
        if (presenter != null) {
            // Maps sourceType to the type string: 1 gives "1004", 2 gives "1041", and anything
            // else, including the default 0, gives "0".
            String type = "0";
            if (sourceType == 1) {
                type = "1004";
            } else if (sourceType == 2) {
                type = "1041";
            }
            mPresenter.loadCommissionFlow(orderId, type);
        }
    }

    @Override
    public void showError(String errorStr) {
        // After the base error handling, hides the panels, the gem time, both decor images and the
        // status label so no partly filled record shows.
        super.showError(errorStr);
        mGemLayout.setVisibility(View.GONE);
        mUsdLayout.setVisibility(View.GONE);
        mDesLayout.setVisibility(View.GONE);
        mGemConvertTime.setVisibility(View.GONE);
        mBoxDecor.setVisibility(View.GONE);
        mArrowDecor.setVisibility(View.GONE);
        mCommissionStatus.setVisibility(View.GONE);
    }

    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_details_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLoadingTarget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged after super.onCreate, so once per creation of this activity, re-creation
        // included.
        DataTrackerManager.getInstance().track("gemcommission_convert_shown", null);
    }

    @Override
    public void showCommissionFlow(CommissionFlowBean bean) {
        // Both formatters use the device locale: date with time for the timestamp texts, date only
        // for the description texts.
        SimpleDateFormat formatYMDHM = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat formatYMD = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        // Gem and bonus are floored before %.0f, so 12.7 shows as "-12" rather than rounding to
        // "-13"; the commission keeps two decimals, so 3.456 shows as "+3.46". Locale.ENGLISH
        // keeps a dot as the decimal separator. If any line throws, the lines after it in this
        // block are skipped and their texts keep earlier values.
        try {
            mGemCount.setText("-" + String.format(Locale.ENGLISH, "%.0f", Math.floor(bean.getGemAmount())));
            operativeCountText.setText("-" + String.format(Locale.ENGLISH, "%.0f", Math.floor(bean.getBonus())));
            mGemConvertTime.setText(formatYMDHM.format(bean.getConsumeTime()));
            mUsdCount.setText("+" + String.format(Locale.ENGLISH, "%.2f", bean.getCommissionAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only statuses 1, 3 and 4 restyle the screen; any other value leaves backgrounds, icons,
        // status text and description as the layout and the block above left them.
        switch (bean.getStatus()) {
            // Status 1 uses the yellow box and arrow, the under-review icon and a description
            // filled with the consume date, and hides the USD time text.
            case 1:
                mGemLayout.setBackgroundResource(2131235712);
                mUsdLayout.setBackgroundResource(2131235710);
                mBoxDecor.setImageResource(R.drawable.ic_commission_box_yellow);
                mArrowDecor.setImageResource(R.drawable.ic_commission_arrow_yellow);
                mCommissionStatus.setBackgroundResource(2131231169);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_under_review, 0, 0, 0);
                mCommissionStatus.setText(R.string.commission_convert_details_verfying);
                try {
                    mCommissionDes.setText(String.format(getString(R.string.gem_commisson_review_tips), formatYMD.format(bean.getConsumeTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mUsdConvertTime.setVisibility(View.GONE);
                break;
            case 3:            //审核失败
                // Overrides the amount written above, so this status always shows "+0.00" whatever
                // the bean holds.
                mUsdCount.setText("+0.00");
                mGemLayout.setBackgroundResource(2131235711);
                mUsdLayout.setBackgroundResource(2131235710);
                mBoxDecor.setImageResource(R.drawable.ic_commission_box_red);
                mArrowDecor.setImageResource(R.drawable.ic_commission_arrow_red);
                mCommissionStatus.setBackgroundResource(2131231168);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_audited_failure, 0, 0, 0);
                mCommissionStatus.setText(R.string.commission_convert_details_unverfied);
                // Here both the description and the USD time use the update time, not the consume
                // time.
                try {
                    mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_unverfied_description), formatYMD.format(bean.getUpdateTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mUsdConvertTime.setText(formatYMDHM.format(bean.getUpdateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:           //审核通过
                // Status 4 gets green decor, and both panels share one background.
                mGemLayout.setBackgroundResource(2131235709);
                mUsdLayout.setBackgroundResource(2131235709);
                mBoxDecor.setImageResource(R.drawable.ic_commission_box_green);
                mArrowDecor.setImageResource(R.drawable.ic_commission_arrow_green);
                mCommissionStatus.setBackgroundResource(2131231167);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_audited, 0, 0, 0);
                mCommissionStatus.setText(R.string.commission_convert_details_verfied);
                // userType 1 picks the second description string and any other value the first;
                // both are filled with the consume date.
                if (bean.getUserType() == 1) {
                    try {
                        mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_verfied_description2), formatYMD.format(bean.getConsumeTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_verfied_description1), formatYMD.format(bean.getConsumeTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A separate try block lets the USD time still be set when formatting the
                // description fails.
                try {
                    mUsdConvertTime.setText(formatYMDHM.format(bean.getUpdateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

}
