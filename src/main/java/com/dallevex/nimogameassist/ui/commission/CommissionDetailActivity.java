/*
 * Shows one commission conversion record. It reads an order id from the launching intent, requests
 * that record's flow from CommissionApi, and paints a gem section and a money section according to
 * the record's status. onCreate runs loadOrderId, initViews and initData in that order, so the
 * order id and the DataStatusManager exist before the first request. requestDetail sets the data
 * area to state 3 and subscribes to the flow call. On success it switches to STATE_NORMAL and
 * hands the flow to showStatus; on error it sets state 2, and the retry callback reruns
 * requestDetail with the same orderId.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.request.CommissionFlowResponse;
import com.dallevex.nimogameassist.commission.CommissionApi;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.functions.Consumer;

public class CommissionDetailActivity extends BaseAppCompatActivity {
    /**
     * Intent extra key read by loadOrderId; the caller passes the order id as a string under it.
     */
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Values compared against the flow's status in showStatus, which switches on 3, 2, 1 and 4;
     * STATUS_UNDER_REVIEW and STATUS_VERIFYING share the value 1.
     */
    public static final int STATUS_UNDER_REVIEW = 1;
    public static final int STATUS_VERIFIED = 4;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_VERIFYING = 1;
    public static final int STATUS_UNVERIFIED = 2;

    /**
     * State given to DataStatusManager as soon as a response arrives, before the response is
     * checked for content.
     */
    public static final int STATE_NORMAL = 0;

    private ImageView backButton;
    // 广豆部分
    private RelativeLayout gemLayout;
    private TextView gemNum;
    private TextView gemTime;
    private LinearLayout statusLayout;
    private TextView statusText;

    // 钱部分
    private RelativeLayout moneyLayout;
    private TextView moneyNum;
    /**
     * Connector images between the gem and money sections, given a red, yellow or green background
     * depending on the status.
     */
    private ImageView gemLine;
    private ImageView gemRow;
    private TextView moneyTime;
    private TextView tipsText;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Stays empty if the intent has no order id extra, and the request is then made with the empty
     * string.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_commission_detail);

        loadOrderId();
        initViews();
        initData();
    }

    private void loadOrderId() {
        // Checking hasExtra first means a launch without the extra keeps the empty default instead
        // of replacing it.
        if(null != this.getIntent() && this.getIntent().hasExtra(EXTRA_ORDER_ID)) {
            this.orderId = this.getIntent().getStringExtra(EXTRA_ORDER_ID);
        }
        LogUtils.b("devtag orderId : " + orderId);
    }

    private void initViews() {
        backButton = findViewById(R.id.gems_back);
        // 广豆部分
        gemLayout =findViewById(R.id.gem_layout);
        gemNum = findViewById(R.id.gem_num);
        moneyNum = findViewById(R.id.money_num);
        gemTime = findViewById(R.id.gem_time);
        statusLayout = findViewById(R.id.gem_status_layout);
        statusText = findViewById(R.id.gem_status_text);

        // 钱部分
        moneyLayout = findViewById(R.id.money_layout);
        gemLine = findViewById(R.id.gem_line);
        gemRow = findViewById(R.id.gem_row);
        moneyTime = findViewById(R.id.money_time);
        tipsText = findViewById(R.id.gem_tips);

        // The retry click is what repeats a request after the error path; status change
        // notifications are not acted on.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View view) {
                requestDetail();
            }
        };
        // The manager must be created here, before initData, because requestDetail sets its state
        // as its first step.
        dataStatusManager = new DataStatusManager(findViewById(R.id.commission_data),dataStatusListener);

        // Wires the back button to finish the activity; nothing else happens in this call.
        markActivityCalled();
    }

    private void markActivityCalled() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        requestDetail();
    }

    private void requestDetail() {
        // State 3 is set before the call; the success and error consumers below replace it with
        // STATE_NORMAL or 2.
        dataStatusManager.setState(3);
        // No scheduler is chosen here, so both consumers run wherever the observable from
        // getCommissionFlow2 delivers its result.
        addDisposable(CommissionApi.getCommissionFlow2(orderId)
                .subscribe(
                        new Consumer<CommissionFlowResponse>() {
                            public void accept(CommissionFlowResponse response) throws Exception {

                                // This is set even when the response, its data or its flow is
                                // null; in that case showStatus is skipped and the views keep
                                // their layout contents.
                                dataStatusManager.setState(STATE_NORMAL);

                                if(null != response
                                        && null != response.getData()
                                        && null != response.getData().getFlow()) {

                                    CommissionFlowResponse.DataBean.FlowBean flowBean = response.getData().getFlow();
                                    // An exception thrown while styling, such as a background that
                                    // is not a GradientDrawable, is printed and the views stay as
                                    // far as they were updated.
                                    try {
                                        showStatus(flowBean.getStatus(), flowBean);
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }, new Consumer<Throwable>() {
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // After state 2, the manager's retry click calls requestDetail
                                // again with the same orderId.
                                dataStatusManager.setState(2);
                            }
                        }
                )
        );
    }

    /**
     * Styles both sections for one status and then, for every status, writes the gem amount and
     * the creation time.
     */
    private void showStatus(int status, CommissionFlowResponse.DataBean.FlowBean flowBean) {

        if (null == flowBean) {
            return;
        }

        // A status matching no case skips all of the styling, but the gem amount and time after
        // the switch are still set.
        switch (status){
            // Failed (3) and unverified (2) share the red styling: red gem outline, dashed neutral
            // money outline, a fixed +0.00 USD, and the update time shown under the money section.
            case STATUS_FAILED:
            case STATUS_UNVERIFIED:
                gemLine.setBackground(getResources().getDrawable(R.drawable.br_gem_line_red));
                gemRow.setBackground(getResources().getDrawable(R.drawable.br_gem_row_red));
                ((GradientDrawable) gemLayout.getBackground()).setStroke(ViewUtil.dpToPx(1), getResources().getColor(R.color.br_gem_status_red), ViewUtil.dpToPx(5), ViewUtil.dpToPx(3));
                ((GradientDrawable) moneyLayout.getBackground()).setStroke(ViewUtil.dpToPx(1), getResources().getColor(R.color.br_gem_dash_color), ViewUtil.dpToPx(5), ViewUtil.dpToPx(3));
                // The description template receives the formatted update time as its only
                // argument.
                tipsText.setText(SystemUtil.formatString(getResources().getString(R.string.br_commission_convert_details_unverfied_description), CommonUtil.formatDateTime(flowBean.getUpdateTime())));
                moneyTime.setVisibility(View.VISIBLE);
                moneyTime.setText(CommonUtil.formatDateTime(flowBean.getUpdateTime()));
                ((GradientDrawable) statusLayout.getBackground()).setColor(getResources().getColor(R.color.br_gem_status_red));
                moneyNum.setText("+"+"0.00 USD");
                statusText.setText(getResources().getString(R.string.br_commission_convert_details_unverfied));
                statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.br_gems_audited_failure), null, null, null);
                break;
            // Verifying (1) uses yellow styling and shows the pending commission amount; the money
            // time is hidden, and the tip is built from the creation time rather than the update
            // time.
            case STATUS_VERIFYING:
                gemLine.setBackground(getResources().getDrawable(R.drawable.br_gem_line_yellow));
                gemRow.setBackground(getResources().getDrawable(R.drawable.br_gem_row_yellow));
                ((GradientDrawable) gemLayout.getBackground()).setStroke(ViewUtil.dpToPx(1), getResources().getColor(R.color.br_color_default_yellow), ViewUtil.dpToPx(5), ViewUtil.dpToPx(3));
                ((GradientDrawable) moneyLayout.getBackground()).setStroke(ViewUtil.dpToPx(1), getResources().getColor(R.color.br_gem_dash_color), ViewUtil.dpToPx(5), ViewUtil.dpToPx(3));
                tipsText.setText(SystemUtil.formatString(getResources().getString(R.string.br_commission_convert_details_verfying_description), CommonUtil.formatDateTime(flowBean.getCreateTime())));
                moneyTime.setVisibility(View.GONE);
                ((GradientDrawable) statusLayout.getBackground()).setColor(getResources().getColor(R.color.br_color_default_yellow));
                // The amount is concatenated as getCommissionAmount returns it, so 12.5 shows as
                // +12.5 USD with no added rounding.
                moneyNum.setText("+"+flowBean.getCommissionAmount()+" USD");
                statusText.setText(getResources().getString(R.string.br_commission_convert_details_verfying));
                statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.br_gems_under_review), null, null, null);
                break;
            // Verified (4) moves the green outline to the money section and gives the gem section
            // the neutral dash color.
            case STATUS_VERIFIED:
                gemLine.setBackground(getResources().getDrawable(R.drawable.br_gem_line_green));
                gemRow.setBackground(getResources().getDrawable(R.drawable.br_gem_row_green));
                ((GradientDrawable) gemLayout.getBackground()).setStroke(ViewUtil.dpToPx(1), getResources().getColor(R.color.br_gem_dash_color), ViewUtil.dpToPx(5), ViewUtil.dpToPx(3));
                ((GradientDrawable) moneyLayout.getBackground()).setStroke(ViewUtil.dpToPx(1), getResources().getColor(R.color.br_gem_status_green), ViewUtil.dpToPx(5), ViewUtil.dpToPx(3));
                String message = null;
                // User types 0 and 1 pick different description templates; any other value leaves
                // message null, and setText(null) shows an empty tip.
                if(flowBean.getUserType() == 0) {
                    message = SystemUtil.formatString(getResources().getString(R.string.br_commission_convert_details_verfied_description1)
                            , CommonUtil.formatDateTime(flowBean.getUpdateTime()));
                } else if(flowBean.getUserType() == 1) {
                    message = SystemUtil.formatString(getResources().getString(R.string.br_commission_convert_details_verfied_description2)
                            , CommonUtil.formatDateTime(flowBean.getUpdateTime()));
                }
                tipsText.setText(message);
                moneyTime.setVisibility(View.VISIBLE);
                moneyTime.setText(CommonUtil.formatDateTime(flowBean.getUpdateTime()));
                ((GradientDrawable) statusLayout.getBackground()).setColor(getResources().getColor(R.color.br_gem_status_green));
                moneyNum.setText("+"+flowBean.getCommissionAmount()+" USD");
                statusText.setText(getResources().getString(R.string.br_commission_convert_details_verfied));
                statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.br_gems_audited), null, null, null);
                break;
        }

        // The gem amount gets a minus prefix, so 100 is shown as -100.
        gemNum.setText("-"+flowBean.getGemAmount());
        gemTime.setText(CommonUtil.formatDateTime(flowBean.getCreateTime()));
    }
}
