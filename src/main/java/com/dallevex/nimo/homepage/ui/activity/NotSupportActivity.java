/*
 * A minimal screen that shows one fixed layout with no presenter, no loading target view and no
 * data loading; the static start method opens it from any context. Its lifecycle, event and
 * network hooks are all left empty.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallevex.nimo.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

public class NotSupportActivity  extends BaseActivity {

    /**
     * Builds an intent without extras, since nothing in this activity reads any.
     */
    public static void start(Context mActivity) {
        Intent starter = new Intent(mActivity, NotSupportActivity.class);
        mActivity.startActivity(starter);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.actiivity_not_support_layout;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
