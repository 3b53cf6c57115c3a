package com.dallevex.nimo.mine.ui.debug;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;

/**
 * Debug menu opened from DebugPasswordActivity. Its only entry opens DebugCountrySetActivity.
 */
public class DebugMenuActivity extends BaseActivity {

    @BindView(R.id.txt_country_set)
    TextView txt_country_set;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_debug_menu;
    }

    @Override
    protected void initViews() {
        txt_country_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no finish() here, so Back from the country screen returns to this menu.
                Intent intent = new Intent(DebugMenuActivity.this,DebugCountrySetActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.mine_toolbar_personal;
    }

    /**
     * Returns null, like the presenter and event-bus overrides below, because this screen has no
     * loading view, data or events.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void handlePageType(int mPageType) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onEventReceived(EventCenter mEventCenter) {

    }
}
