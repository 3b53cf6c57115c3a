package com.dallevex.nimo.privacy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The GDPR check reads the bundled country file and resolves the privacy state from it.
 */
@RunWith(RobolectricTestRunner.class)
public class GdprPrivacyUtilTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void bundledCountryFileResolvesToTheNonStrictState() {
        assertNotNull(GdprPrivacyUtil.loadCountryList());
        assertTrue(GdprPrivacyUtil.loadCountryList().isEmpty());

        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        List<Integer> states = new ArrayList<>();
        GdprPrivacyUtil.checkPrivacyState(states::add, Throwable::printStackTrace);

        assertEquals(1, states.size());
        assertEquals(1, (int) states.get(0));
        assertTrue(GdprPrivacyUtil.isGdprRegion());
        assertFalse(GdprPrivacyUtil.isStrictGdprRegion());
    }
}
