/*
 * Shows the details of one commission conversion order. launch puts an order id and a source code
 * into the intent, getBundleExtras reads them back into orderId and fromType, and loadData asks a
 * CommissionFlowPresenter to load that order's flow for the current user. The presenter answers
 * through the CommissionFlowView callbacks: showFlow fills in the amounts, times and status
 * styling, and showNoData hides the content. The view fields are filled by
 * CommissionConvertDetailsActivity_ViewBinding and are null again after its unbind.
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

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.commission.data.bean.CommissionFlowBean;
import com.dallevex.nimo.payment.commission.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payment.commission.ui.view.CommissionFlowView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommissionConvertDetailsActivity extends BaseActivity implements CommissionFlowView {

    /**
     * Intent extra key for the source code; the value is read as an int and picks the position
     * string that loadData sends.
     */
    public static final String EXTRA_FROM  = "from";
    @BindView(R.id.loading_layout)
    protected LinearLayout         mLoadingTarget;
    @BindView(R.id.gem_amount_layout)
    protected LinearLayout         mGemLayout;
    @BindView(R.id.gem_layout)
    protected LinearLayout         gemstoneLayout;
    @BindView(R.id.operative_layout)
    protected LinearLayout         operativeLayout;
    @BindView(R.id.operative_count)
    protected TextView             operativeCountText;
    @BindView(R.id.des_layout)
    protected LinearLayout         mDesLayout;
    @BindView(R.id.gem_count)
    protected TextView             mGemCount;
    @BindView(R.id.gem_convert_time)
    protected TextView             mGemConvertTime;
    @BindView(R.id.usd_count)
    protected TextView             mUsdCount;
    @BindView(R.id.usd_convert_time)
    protected TextView             mUsdConvertTime;
    @BindView(R.id.usd_item_layout)
    protected RelativeLayout       mUsdLayout;
    @BindView(R.id.box_decoration)
    protected ImageView            mBoxDecor;
    @BindView(R.id.arrow_decoration)
    protected ImageView            mArrowDecor;
    @BindView(R.id.commission_status)
    protected TextView             mCommissionStatus;
    @BindView(R.id.commission_des)
    protected TextView             mCommissionDes;
    @BindView(R.id.tips_image)
    protected ImageView            mTipsImageView;

    /**
     * Order whose flow is shown; it is read from the "orderId" extra and stays null if that extra
     * is absent.
     */
    private String orderId;
    /**
     * Source code from the intent; it stays 0 when the extra is missing, which makes loadData send
     * position "0".
     */
    private int    fromType = 0;

    /**
     * Same as the three-argument launch with from set to 0.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, CommissionConvertDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(EXTRA_FROM, 0);
        context.startActivity(intent);
    }

    public static void launch(Context context, String orderId, int from) {
        Intent intent = new Intent(context, CommissionConvertDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a view event on each creation, which includes recreation after a configuration
        // change.
        DataTrackerManager.getInstance().onEvent("gemcommission_convert_shown", null);
    }

    /**
     * Titles the toolbar and makes its back button close the screen; it does nothing when the base
     * class provides no toolbar. The title and back views are looked up by id and must exist in
     * the toolbar layout.
     */
    private void setupToolbar() {
        if(mToolbar != null){
            TextView titleView = mToolbar.findViewById(R.id.title_text_view);
            titleView.setText(R.string.commission_convert_verfied_button);
            ((ImageView)mToolbar.findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }


    @Override
    protected void loadData() {
        // Nothing is requested when no presenter was created.
        if(presenter != null){
            // Maps fromType to the position string passed to the presenter: 1 gives "1004", 2
            // gives "1041", and any other value, including the default 0, gives "0".
            String current_position = "0";
            if(fromType == 1){
                current_position = "1004";
            }else if(fromType == 2){
                current_position = "1041";
            }
            ((CommissionFlowPresenter) presenter).loadFlow(UserMgr.getInstance().getUserInfo(), orderId,current_position);
        }
    }

    /**
     * Factory used by createPresenter; it must return a CommissionFlowPresenter because loadData
     * casts presenter to that type.
     */
    public CommissionFlowPresenter newPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setupToolbar();
        // Raises the tips image above its siblings in the same parent, so views drawn later do not
        // cover it.
        mTipsImageView.bringToFront();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commission_details_layout;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, orderId stays null and fromType stays 0.
        if (extras != null) {
            orderId = extras.getString("orderId");
            // getInt returns 0 for a value of another type; the catch keeps a bad extra from
            // stopping the screen, leaving fromType unchanged.
            try{
                if(extras.containsKey(EXTRA_FROM)){
                    fromType = extras.getInt(EXTRA_FROM);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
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
    protected View getLoadingTargetView() {
        return mLoadingTarget;
    }

    /**
     * Once the base class shows its empty state, hides the gem, USD and description areas, the gem
     * time, both decorations and the status label.
     */
    @Override
    public void showNoData(String msg) {
        super.showNoData(msg);
        mGemLayout.setVisibility(View.GONE);
        mUsdLayout.setVisibility(View.GONE);
        mDesLayout.setVisibility(View.GONE);
        mGemConvertTime.setVisibility(View.GONE);
        mBoxDecor.setVisibility(View.GONE);
        mArrowDecor.setVisibility(View.GONE);
        mCommissionStatus.setVisibility(View.GONE);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showFlow(CommissionFlowBean flowBean) {
        // The full timestamp form goes on the gem and USD time labels; the date-only form is
        // inserted into the status description strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat recordTimeFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

        try {
            // Gem and bonus amounts are floored and printed with no decimals, so 12.7 becomes
            // "-12". The USD amount keeps two decimals, so 3.456 becomes "+3.46". Locale.ENGLISH
            // keeps a dot as the decimal separator. If any call here throws, the labels after it
            // in this block keep their previous text.
            mGemCount.setText("-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(flowBean.getGemAmount()))));
            operativeCountText.setText("-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(flowBean.getBonus()))));
            mGemConvertTime.setText(format.format(flowBean.getConsumeTime()));
            mUsdCount.setText("+".concat(String.format(Locale.ENGLISH, "%.2f", flowBean.getCommissionAmount())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only statuses 1, 3 and 4 restyle the screen; any other value leaves the colours, icons
        // and status text as the layout defines them, with the amounts above still filled.
        final int status = flowBean.getStatus();
        switch (status) {
            case 1: //等待审核
                mGemLayout.setBackgroundResource(R.drawable.round_dash_box_yellow);
                mUsdLayout.setBackgroundResource(R.drawable.round_dash_box_grey);
                mBoxDecor.setImageResource(R.drawable.ic_commission_box_yellow);
                mArrowDecor.setImageResource(R.drawable.ic_commission_arrow_yellow);
                mCommissionStatus.setBackgroundResource(R.drawable.bg_commission_status_yellow);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_under_review, 0, 0, 0);
                mCommissionStatus.setText(R.string.commission_convert_details_verfying);
                try {
                    // The description takes the consume date; if formatting fails, the description
                    // keeps its previous text.
                    mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_verfying_description), recordTimeFormat.format(flowBean.getConsumeTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No USD time is shown while the order is pending.
                mUsdConvertTime.setVisibility(View.GONE);
                break;
            case 3: //审核失败
                // Overrides the amount set above, so a failed order shows zero USD whatever the
                // bean holds.
                mUsdCount.setText("+0.00");
                mGemLayout.setBackgroundResource(R.drawable.round_dash_box_red);
                mUsdLayout.setBackgroundResource(R.drawable.round_dash_box_grey);
                mBoxDecor.setImageResource(R.drawable.ic_commission_box_red);
                mArrowDecor.setImageResource(R.drawable.ic_commission_arrow_red);
                mCommissionStatus.setBackgroundResource(R.drawable.bg_commission_status_red);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_audited_failure, 0, 0, 0);
                mCommissionStatus.setText(R.string.commission_convert_details_unverfied);
                try {
                    // Unlike the other cases, the failure description and the USD time both use
                    // the update time, not the consume time.
                    mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_unverfied_description), recordTimeFormat.format(flowBean.getUpdateTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mUsdConvertTime.setText(format.format(flowBean.getUpdateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4: //审核成功
                mGemLayout.setBackgroundResource(R.drawable.round_dash_box_green);
                mUsdLayout.setBackgroundResource(R.drawable.round_dash_box_green);
                mBoxDecor.setImageResource(R.drawable.ic_commission_box_green);
                mArrowDecor.setImageResource(R.drawable.ic_commission_arrow_green);
                mCommissionStatus.setBackgroundResource(R.drawable.bg_commission_status_green);
                mCommissionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_audited, 0, 0, 0);
                mCommissionStatus.setText(R.string.commission_convert_details_verfied);
                // userType 1 picks the second verified description string and any other value
                // picks the first; both take the consume date.
                if (flowBean.getUserType() == 1) {
                    try {
                        mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_verfied_description2), recordTimeFormat.format(flowBean.getConsumeTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mCommissionDes.setText(String.format(getString(R.string.commission_convert_details_verfied_description1), recordTimeFormat.format(flowBean.getConsumeTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The USD time shows the update time in its own try, so a failure here does
                    // not affect the description set above.
                    mUsdConvertTime.setText(format.format(flowBean.getUpdateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
