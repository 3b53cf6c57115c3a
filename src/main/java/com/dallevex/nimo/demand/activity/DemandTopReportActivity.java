/*
 * Hosts the on-demand video report page as a full activity. It sets the toolbar title and back
 * button, and hands the video id and room type name to a DemandTopReportFragment placed in
 * mReportContainer. The same container is returned as the loading target, so the loading view and
 * the fragment share one frame.
 */
package com.dallevex.nimo.demand.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.BaseFragment;

/**
 * @Description
 * 点播视频-顶部举报页面，是一个独立的页面，不是弹框
 *
 */
public class DemandTopReportActivity extends BaseActivityKt {
    @BindView(R2.id.mReportContainer)
    FrameLayout mReportContainer;


    private String videoId;
    private String roomTypeName;

    /**
     * Does nothing when the base class provides no toolbar. Otherwise the title and back-button
     * ids come from the libpayment resources, and back simply finishes the activity.
     */
    private void initTitleBar() {
        if (toolbar != null) {
            TextView titleTextView = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.title_text_view);
            titleTextView.setText(com.dallevex.nimo.libpayment.R.string.report);
            ImageView backView = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Both values are read only from a saved-state bundle, with an empty string when a key is
        // absent; createFragment passes on whatever these fields hold.
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("video_id", "");
            roomTypeName = savedInstanceState.getString("room_type_name", "");
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_top_report;
    }

    @Override
    protected View getLoadingTargetView() {
        return mReportContainer;
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public BaseFragment createFragment() {
        return DemandTopReportFragment.newInstance(videoId,roomTypeName);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.mReportContainer;
    }
}
