/*
 * Reports "3008" as the account type for the inherited details screen.
 */
package com.dallevex.nimo.payments.ui;

public class ChipsAccountDetailFragment extends AbsAccountDetailsFragment {

    @Override
    public String getAccountType() {
        return "3008";
    }
}
