/*
 * Implements Mapper from ChargeDetailsBean to AccountDetails; transform copies the bean's account
 * type into the account name of a new AccountDetails and returns null.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.payments.bean.ChargeDetailsBean;
import com.dallevex.nimo.viewdata.payments.AccountDetails;

public class ChargeDetailsConverter implements Mapper<ChargeDetailsBean, AccountDetails> {


    @Override
    public AccountDetails transform(ChargeDetailsBean chargeDetailsBean) {

        new AccountDetails()
                .setAccountName(chargeDetailsBean.getAccountType())
                ;

        return null;
    }
}
