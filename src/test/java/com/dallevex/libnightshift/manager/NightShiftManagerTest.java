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

import java.util.ArrayList;
import java.util.List;

/**
 * The mode a switch saved is the one the app starts in again, and every listener hears a switch,
 * even when one removes itself on hearing it.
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

    @Test
    public void listenerRemovingItselfLeavesTheOthersNotified() {
        NightShiftManager manager = NightShiftManager.getInstance();
        List<String> calls = new ArrayList<>();
        NightShiftChangeListener once = new NightShiftChangeListener() {
            @Override
            public void onNightModeChanged(boolean isNightMode) {
                calls.add("once " + isNightMode);
                manager.removeListener(this);
            }
        };
        NightShiftChangeListener other = isNightMode -> calls.add("other " + isNightMode);
        manager.addListener(once);
        manager.addListener(other);

        // The handler that dispatch queues for the idle pass.
        new NightShiftNotifier.IdleDispatcher(NightShiftNotifier.getInstance().listeners, true).queueIdle();
        manager.removeListener(other);

        assertEquals(List.of("once true", "other true"), calls);
    }
}
