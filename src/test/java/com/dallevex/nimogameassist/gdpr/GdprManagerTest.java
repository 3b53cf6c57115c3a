package com.dallevex.nimogameassist.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.nimogameassist.core.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash screen's consent rule: the region's country is looked up in the bundled country list
 * (loaded on first use), and only a country marked white asks for GDPR consent; an empty code asks
 * nothing and leaves the state as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdprManagerTest {

    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
    }

    private static Boolean check(GdprManager manager, String countryCode) throws InterruptedException {
        List<Boolean> answers = new ArrayList<>();
        manager.checkPermission(countryCode, answers::add);
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @Test
    public void whiteCountryAsksForConsent() throws InterruptedException {
        GdprManager manager = new GdprManager();

        assertTrue(check(manager, "de"));
        assertTrue(manager.isAgreed());

        assertFalse(check(manager, "US"));
        assertFalse(manager.isAgreed());
        assertFalse(manager.isGdprRequired());

        assertFalse(check(manager, ""));
        assertFalse(manager.isAgreed());
    }
}
