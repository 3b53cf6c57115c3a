package com.dallevex.libnightshift.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.dallevex.libnightshift.b.ThemePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mode a switch saved is the one the app starts in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightShiftManagerTest {

    @Test
    public void savedModeIsRestoredAtStart() {
        Context context = RuntimeEnvironment.getApplication();
        NightShiftManager manager = NightShiftManager.getInstance();

        ThemePrefs.saveDayNightMode(context, true);
        manager.init(context);
        assertTrue(manager.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        ThemePrefs.saveDayNightMode(context, false);
        manager.init(context);
        assertFalse(manager.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
