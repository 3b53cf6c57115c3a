package com.dallevex.nimo.payment.balance.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The gem card shows the extra bonus as the usable balance times the multiple's excess over 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GemstoneTotalCardViewTest {

    @Test
    public void extraBonusOfMultiple1Point2On100Is20() {
        GemstoneTotalCardView card = new GemstoneTotalCardView(RuntimeEnvironment.getApplication());
        BalanceGemstoneV3Bean bean = new BalanceGemstoneV3Bean();
        bean.setIsConfig("1");
        bean.setUsableBalance("100");
        bean.setMultipe("1.2");
        card.bindData(bean);
        assertEquals("20", ((TextView) card.findViewById(R.id.detail_gems_bonus_text)).getText().toString());
    }
}
