/*
 * Implements Mapper from CommissionDetailsBean to AccountDetails; transform ignores its argument
 * and returns null.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.payments.bean.CommissionDetailsBean;
import com.dallevex.nimo.viewdata.payments.AccountDetails;

public class CommissionDetailsConverter implements Mapper<CommissionDetailsBean, AccountDetails> {


    @Override
    public AccountDetails transform(CommissionDetailsBean commissionDetailsBean) {
        return null;
    }
}
