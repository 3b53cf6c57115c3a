/*
 * Debug tools menu, opened from the password screen. Its one action opens the country-code
 * settings screen when the country label is tapped.
 */
package com.dallevex.nimo.usersystem.debug;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

/**
 * 调试工具菜单页面
 */

public class DebugMenuActivity extends BaseActivity {

    /**
     * Assigned by DebugMenuActivity_ViewBinding from the layout's txt_country_set view.
     */
    @BindView(R.id.txt_country_set) TextView txt_country_set;

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_debug_menu;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each tap starts a new DebugCountrySetActivity. This menu is not finished, so it stays on
        // the back stack and pressing back returns here.
        txt_country_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DebugMenuActivity.this, DebugCountrySetActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {

    }
}
