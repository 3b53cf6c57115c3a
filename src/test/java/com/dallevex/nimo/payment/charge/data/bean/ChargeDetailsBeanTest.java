package com.dallevex.nimo.payment.charge.data.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A wallet record shows its signed amount and its description, whichever fields the server left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargeDetailsBeanTest {

    @Test
    public void amountShowsEachSideWhenTheOtherIsMissing() {
        ChargeDetailsBean debitOnly = new ChargeDetailsBean();
        debitOnly.setAccountType("jb");
        debitOnly.setChangeType("charge");
        debitOnly.setDebit("12");
        assertEquals("+ 12", debitOnly.getAmount());

        ChargeDetailsBean creditOnly = new ChargeDetailsBean();
        creditOnly.setAccountType("jb");
        creditOnly.setChangeType("consume");
        creditOnly.setCredit("5");
        assertEquals("- 5", creditOnly.getAmount());
    }

    @Test
    public void systemRecordWithoutDescriptionShowsItsLabel() {
        ChargeInfoBean info = new ChargeInfoBean();
        info.setTitleType("system");
        ChargeDetailsBean bean = new ChargeDetailsBean();
        bean.setInfo(info);
        assertTrue(bean.getDescription().endsWith("] "));
    }
}
