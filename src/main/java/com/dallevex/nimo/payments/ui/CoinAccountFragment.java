/*
 * Coin account page built on the shared user-account fragment. It reports payment source "1003"
 * and charge type 2, and opens the details activity with 2. After the base load it records a shown
 * event, and after the base view setup it makes both sale tip views visible.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;

public class CoinAccountFragment extends AbsUserAccountFragment {

    @Override
    public void setupChannelView() {
        ChargeAccountDetailsActivity.start(getActivity(), 2);
    }

    @Override
    protected void loadData() {
        super.loadData();
        DataTrackerManager.getInstance().track("sys/shown/coinrecharge", null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSaleTips.setVisibility(View.VISIBLE);
        mSaleAgreementTips.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPaymentSource() {
        return "1003";
    }

    @Override
    protected int getChargeType() {
        return 2;
    }
}
