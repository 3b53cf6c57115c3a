/*
 * Chips account page built on the shared user-account fragment. It reports payment source "3008"
 * and charge type 4, and opens the details activity with 3. The whitelist status is loaded only
 * when the remote whitelist switch is on.
 */
package com.dallevex.nimo.payments.ui;

import com.dallevex.nimo.payments.ui.presenter.UserAccountPresenter;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.PaymentWhiteListBean;

public class ChipsAccountFragment extends AbsUserAccountFragment {

    @Override
    public void setupChannelView() {
        ChargeAccountDetailsActivity.start(getActivity(), 3);
    }

    @Override
    protected void loadData() {
        PaymentWhiteListBean whiteListBean = SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class);
        // If the config is missing or its status is not 1, the presenter call is skipped and
        // not-whitelisted is reported at once.
        if (whiteListBean != null && whiteListBean.getStatus() == 1) {
            ((UserAccountPresenter) presenter).loadWhitelistStatus();
        } else {
            onWhiteListStatus(false);
        }
    }

    @Override
    protected void initViews() {
        // Set before super.initViews so the flag is already true while the base setup runs.
        dataLoaded = true;
        super.initViews();
    }

    @Override
    public String getPaymentSource() {
        return "3008";
    }

    @Override
    protected int getChargeType() {
        return 4;
    }
}
