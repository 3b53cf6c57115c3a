package com.dallevex.nimo.giftbanner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A banner its fragment has hidden stays hidden when the window comes back from the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftBannerAnimEffectViewTest {

    @Test
    public void hiddenBannerStaysHiddenWhenWindowReturns() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftBannerAnimEffectView banner = new GiftBannerAnimEffectView(activity);
        activity.setContentView(banner);
        banner.setVisibility(View.GONE);

        banner.dispatchWindowVisibilityChanged(View.GONE);
        banner.dispatchWindowVisibilityChanged(View.VISIBLE);

        assertEquals(View.GONE, banner.getVisibility());
    }
}
