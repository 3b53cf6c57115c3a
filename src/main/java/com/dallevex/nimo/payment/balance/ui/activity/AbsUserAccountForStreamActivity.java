/*
 * Base activity for an account screen that loads commission flow data. It uses a custom toolbar
 * and binds a tips ViewStub. On load it asks CommissionFlowPresenter for the current user's flow.
 * Setup only adds a help button to the toolbar whose click calls onHelpClicked, and subclasses
 * also implement onTypeChanged and may set the toolbar title.
 */
package com.dallevex.nimo.payment.balance.ui.activity;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.commission.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payment.commission.ui.view.CommissionFlowView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

public abstract class AbsUserAccountForStreamActivity extends BaseActivity implements CommissionFlowView {

    @BindView(R.id.tips_layout)
    protected ViewStub mTipsLayout;

    @Override
    protected int getCustomToolBar() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_stream_layout;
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

    /**
     * No view is offered as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        initHelpButton();
    }

    /**
     * Skipped when there is no toolbar. Otherwise the right-hand text view is made visible,
     * labelled as help, and routed to onHelpClicked.
     */
    private void initHelpButton() {
        if (mToolbar != null) {
            TextView right = mToolbar.findViewById(R.id.right_text);
            right.setVisibility(View.VISIBLE);
            right.setText(R.string.account_toolbar_help_text);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHelpClicked();
                }
            });
        }
    }

    public abstract void onHelpClicked();

    public abstract void onTypeChanged(int type);

    /**
     * Needs mToolbar to be set and to contain title_text_view; unlike initHelpButton, it does not
     * check for a missing toolbar.
     */
    protected void setTitleRes(@StringRes int titleRes) {
        TextView title = mToolbar.findViewById(R.id.title_text_view);
        title.setText(titleRes);
    }

    /**
     * Requests the flow for the current user with an empty string and "0" as the other two
     * arguments. Nothing is sent while the presenter is null.
     */
    @Override
    protected void loadData() {
        if (presenter != null) {
            ((CommissionFlowPresenter) presenter).loadFlow(UserMgr.getInstance().getUserInfo(), "", "0");
        }
    }

    /**
     * createPresenter returns whatever this gives, and loadData casts it to
     * CommissionFlowPresenter.
     */
    public CommissionFlowPresenter newPresenter() {
        return new CommissionFlowPresenter();
    }
}
