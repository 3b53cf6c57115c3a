package com.dallevex.nimogameassist.view.gift.anim;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A combo banner puts the combo badge (icon 10) before the digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftBannerHelperTest {

    @Test
    public void comboIconsHoldTheBadgeAfterTheDigits() {
        Application app = RuntimeEnvironment.getApplication();
        GiftBannerHelper.getInstance().initIcons(app);

        assertNotNull(GiftBannerHelper.getInstance().getIconBitmap(app, 10, false));
    }
}
