/*
 * Coin variant of the user-account fragment, using business id "1003" and charge type 2, the pair
 * ChargeActivity uses for coin recharge. It adds a refresh-time tip after the base setup and
 * tracks the first time it becomes visible. Refreshing payment data opens
 * ChargeAccountDetailsActivity with 2.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountFragment;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.ResourceUtils;

public class CoinAccountFragment extends AbsUserAccountFragment {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The tip is filled with the current time text when the views are set up.
        mTvTipsRefreshTime.setText(String.format(ResourceUtils.getString(R.string.wallet_tab_coingained), TimeUtils.getCurrentTimeText()));
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        DataTrackerManager.getInstance().onEvent("sys/shown/coinrecharge",null);
    }

    @Override
    public void refreshPaymentData() {
        ChargeAccountDetailsActivity.start(getActivity(), 2);
    }

    @Override
    protected int getChargeType() {
        return 2;
    }

    @Override
    public String getBusinessId() {
        return "1003";
    }

}
