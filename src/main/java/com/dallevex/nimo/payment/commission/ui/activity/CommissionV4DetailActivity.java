/*
 * Opens a commission detail screen that hosts one CommissionDetailV4Fragment in the content_layout
 * container of commission_detail_activity. The base activity drives the lifecycle through the
 * overridden hooks. This class only supplies the layout, the fragment, a toolbar title and a null
 * presenter, and it leaves the data, event and network hooks empty.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.ui.fragment.CommissionDetailV4Fragment;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.view.ui.BaseFragment;

public class CommissionV4DetailActivity extends BaseActivity{

    /**
     * Starts the screen with no extras, since the fragment is always built with the same
     * arguments.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CommissionV4DetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.look_at_the_details));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.commission_detail_activity;
    }

    @Override
    public BaseFragment getFragment() {
        // The same arguments are passed on every creation, so nothing in the launching intent can
        // change what the fragment is given.
        return CommissionDetailV4Fragment.newInstance(3,true);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Returns null, so this activity has no presenter of its own.
        return null;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onNetworkConnected(int currentNetworkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
