package com.dallevex.nimo.payments.ui;

/**
 * The wallet tab that exchanges diamonds for coins.
 */
public class ExchangeCoinFragment extends AbsExchangeCurrencyFragment {

    @Override
    protected int getTargetCurrency() {
        return 1003;
    }
}
