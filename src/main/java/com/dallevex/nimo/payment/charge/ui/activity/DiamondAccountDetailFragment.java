/*
 * Account-details fragment requesting type "1002", ChargeActivity's default business id, which
 * selects diamond mode.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import com.dallevex.nimo.payment.balance.ui.activity.AbsAccountDetailsFragment;

public class DiamondAccountDetailFragment extends AbsAccountDetailsFragment {

    @Override
    public String getRequestType() {
        return "1002";
    }
}
