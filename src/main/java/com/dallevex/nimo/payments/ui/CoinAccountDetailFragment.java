/*
 * Reports "1003" as the account type for the inherited details screen.
 */
package com.dallevex.nimo.payments.ui;

public class CoinAccountDetailFragment extends AbsAccountDetailsFragment {
    @Override
    public String getAccountType() {
        return "1003";
    }
}
