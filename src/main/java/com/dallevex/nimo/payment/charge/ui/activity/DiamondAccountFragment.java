/*
 * Diamond variant of the user-account fragment, using business id "1002" and charge type 1 to
 * match ChargeActivity's diamond mode. Refreshing payment data tracks a click and then opens
 * ChargeAccountDetailsActivity with 0, where the coin fragment passes 2.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountFragment;

import huya.com.libcommon.datastats.DataTrackerManager;

public class DiamondAccountFragment extends AbsUserAccountFragment {

    @Override
    public void refreshPaymentData() {
        DataTrackerManager.getInstance().onEvent("useraccount_diamonddetail_click", null);
        ChargeAccountDetailsActivity.start(getActivity(), 0);
    }

    @Override
    protected int getChargeType() {
        return 1;
    }

    @Override
    public String getBusinessId() {
        return "1002";
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

    }

}
