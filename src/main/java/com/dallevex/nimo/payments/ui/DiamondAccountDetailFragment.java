/*
 * An account details fragment that returns account type "1002".
 */
package com.dallevex.nimo.payments.ui;

public class DiamondAccountDetailFragment extends AbsAccountDetailsFragment {

    @Override
    public String getAccountType() {
        return "1002";
    }
}
