package com.dallevex.nimo.repository.payments.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A wallet record shows its signed amount whichever side the server left out.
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
}
