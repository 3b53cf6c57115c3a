/*
 * Hosts the report fragment for a live room and passes it a report type, a user id and a room id.
 * initData3 restores the three values from savedInstanceState, and initView sets the title bar
 * from reportType. createFragment then hands all three values to the fragment, which is placed in
 * report_container.
 */
package com.dallevex.nimo.living_room.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomTitleBottomReportFragment;

public class LivingRoomTitleBottomReportActivity extends BaseActivityKt {

    /**
     * reportType 0 selects the livestream report title and any other value selects the plain
     * report title. These private fields are only set from savedInstanceState, so on a fresh start
     * all three keep the default of 0.
     */
    private int reportType = 0;
    private long userId;
    private long roomId;
    @BindView(R.id.report_container)
    FrameLayout mReportContainer;

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        if (savedInstanceState != null){
            reportType = savedInstanceState.getInt("reportType",0);
            // A missing key gives -1 here, unlike the field default of 0 on a fresh start.
            userId = savedInstanceState.getLong("userId", -1);
            roomId = savedInstanceState.getLong("roomId",-1);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_livingroom_title_botton;
    }

    /**
     * The container that holds the fragment also serves as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return mReportContainer;
    }

    @Override
    protected void initView() {
        setupTitleBar();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
    private void setupTitleBar(){
        // With no toolbar, the title and back button are left untouched; the title reflects
        // reportType as it stands when initView runs.
        if (toolbar != null) {
            TextView mTitleTextView =  toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.title_text_view);
            mTitleTextView.setText(reportType == 0? com.dallevex.nimo.libpayment.R.string.repor_livestream: com.dallevex.nimo.libpayment.R.string.report);
            ImageView backBtn = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public BaseFragment createFragment() {
        // The fragment receives the restored or default values; no extras are read for them in
        // this class.
        return LivingRoomTitleBottomReportFragment.newInstance(reportType,userId,roomId);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.report_container;
    }
}
