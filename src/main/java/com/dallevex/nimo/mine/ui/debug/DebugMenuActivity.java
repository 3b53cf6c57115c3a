/*
 * Debug menu whose single entry opens the country override screen; the password gate opens it. The
 * remaining overrides satisfy the base activity with no loading view, no presenter and event
 * delivery turned off.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;

public class DebugMenuActivity extends BaseActivityKt {

    @BindView(R.id.txt_country_set)
    TextView txt_country_set;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_menu;
    }

    @Override
    protected void initView() {
        txt_country_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the country screen on top without finishing this one, so back returns to
                // the menu.
                Intent intent = new Intent(DebugMenuActivity.this,DebugCountrySetActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void handlePageType(int mPageType) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // With the event bus off, onEventReceived below stays empty.
        return false;
    }

    @Override
    protected void initView2() {

    }

    protected void onRefresh() {

    }

    @Override
    protected void onEventReceived(EventCenter mEventCenter) {

    }
}
