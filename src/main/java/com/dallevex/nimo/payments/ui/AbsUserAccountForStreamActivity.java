/*
 * An abstract base activity for an account stream screen. It supplies the layout, the toolbar
 * layout and a CommissionFlowPresenter, and points the back button at the toolbar's back view. It
 * also shows a help text button in the toolbar that forwards taps to the subclass's onHelpClicked.
 * Its second init step asks the presenter for the commission flow with an empty string and "0".
 * Subclasses also implement the CommissionFlowView callbacks.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;

public abstract class AbsUserAccountForStreamActivity extends BaseActivity<CommissionFlowView, CommissionFlowPresenter> implements CommissionFlowView {

    @BindView(R2.id.vs_account_tips)
    protected ViewStub mTipsLayout;

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_stream_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading overlay target is given for this screen.
        return null;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected void setBackClickListener(int backResId) {
        // The backResId argument is ignored, and the toolbar's own back button id is always used.
        super.setBackClickListener(R.id.toolbar_back_btn);
    }

    @Override
    protected void initView() {
        setupHelpButton();
    }

    @Override
    protected void initView2() {
        if (presenter != null) {
            mPresenter.loadCommissionFlow("", "0");
        }
    }

    private void setupHelpButton() {
        // Without a toolbar no help button is set up. With one, the toolbar layout must contain
        // toolbar_label_text_button, or textView is null and the next line throws.
        if (toolbar != null) {
            TextView textView = toolbar.findViewById(R.id.toolbar_label_text_button);
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.account_toolbar_help_text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHelpClicked();
                }
            });
        }
    }

    /**
     * Called on each tap of the toolbar help text button.
     */
    public abstract void onHelpClicked();
}
