/*
 * Account-details fragment requesting type "1003", the business id ChargeActivity treats as coin
 * recharge.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import com.dallevex.nimo.payment.balance.ui.activity.AbsAccountDetailsFragment;

public class CoinAccountDetailFragment extends AbsAccountDetailsFragment {

    @Override
    public String getRequestType() {
        return "1003";
    }
}
