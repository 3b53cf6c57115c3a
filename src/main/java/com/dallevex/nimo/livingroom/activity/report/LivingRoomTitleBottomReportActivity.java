/*
 * Hosts one report fragment under a toolbar, choosing between the demand-video report and the
 * live-room report from the intent extras. getBundleExtras sets the report type, video id, room
 * type name and title. getFragment then builds the matching fragment, and initToolbar shows the
 * title and wires the back button to finish.
 */
package com.dallevex.nimo.livingroom.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.presenter.impl.LivingTitleBottomReportPresenterImpl;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.view.ui.BaseFragment;

public class LivingRoomTitleBottomReportActivity extends BaseActivity {

    public static final String LOG_TAG = "LivingRoomTitleBottomReportActivity";
    /**
     * Intent keys read in getBundleExtras.
     */
    public static final String EXTRA_CURRENT_TYPE = "CURRENT_TYPE";
    public static final String EXTRA_VIDEO_ID = "video_id";

    /**
     * Report types that fragments return from getReportType; the base fragment compares against
     * TYPE_DEMAND to pick labels and text.
     */
    public static final int TYPE_DEMAND = 1;
    public static final int TYPE_LIVING = 2;
    public static final String EXTRA_ROOM_TYPE_NAME = "room_type_name";

    private int mReportType;
    private String mVideoId;

    @BindView(R.id.living_report_container)
    FrameLayout mReportContainer;
    /**
     * Stays empty until getBundleExtras sets it.
     */
    private String mTitle = "";
    private String mRoomTypeName;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // A missing type defaults to TYPE_LIVING; if extras is null nothing is read and
            // mReportType stays 0, which the else branch still treats as live, so null extras give
            // the repor_livestream title and the live fragment.
            this.mReportType = extras.getInt(EXTRA_CURRENT_TYPE, TYPE_LIVING);
            this.mVideoId = extras.getString(EXTRA_VIDEO_ID, "");
            this.mRoomTypeName = extras.getString(EXTRA_ROOM_TYPE_NAME, "");
        }
        if (mReportType == TYPE_DEMAND) {
            this.mTitle = ResourceUtils.getString(R.string.report);
        } else {
            this.mTitle = ResourceUtils.getString(R.string.repor_livestream);
        }
    }

    @Override
    public BaseFragment getFragment() {
        // Any type other than TYPE_DEMAND, including 0, yields the live-room fragment, which takes
        // no arguments.
        if (mReportType == TYPE_DEMAND) {
            return DemandTopReportFragment.newInstance(mVideoId, mRoomTypeName);
        }
        return LivingRoomTitleBottomReportFragment.newInstance();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * createPresenter delegates here, so the presenter can be replaced by overriding this method.
     */
    public LivingTitleBottomReportPresenterImpl newPresenter() {
        return new LivingTitleBottomReportPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_report_main_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.living_report_container;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading state covers the fragment container bound by the view binding.
        return mReportContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
    }

    private void initToolbar() {
        // When the toolbar is absent, neither the title nor the back handling is set.
        if(mToolbar != null) {
            TextView tv = mToolbar.findViewById(R.id.title_text_view);
            tv.setText(mTitle);
            ImageView ivBack = mToolbar.findViewById(R.id.back_btn);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
