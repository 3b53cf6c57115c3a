package com.dallevex.nimo.common.SwitchConfig.business;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ABTestManager reads its version switch key from the flavor when it loads; the flavor comes from
 * FeatureManager's default map. Without a registered flavor the class can't load at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ABTestManagerFlavorTest {

    @Test
    public void versionSwitchKeyComesFromTheDefaultFlavor() {
        assertNotNull(FlavorManager.getFeature(IFlavorApi.class));
        assertEquals("version_ban", ABTestManager.appVersionBan);
        assertEquals("default", FlavorManager.getFlavorConfig().getFlavorName());
    }
}
