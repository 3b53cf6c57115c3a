package com.dallevex.nimo.payments.ui;

/**
 * The wallet tab that exchanges diamonds for chips.
 */
public class ExchangeChipsFragment extends AbsExchangeCurrencyFragment {

    @Override
    protected int getTargetCurrency() {
        return 3008;
    }
}
