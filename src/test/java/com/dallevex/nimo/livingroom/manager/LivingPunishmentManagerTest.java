package com.dallevex.nimo.livingroom.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A room's ban holds until its countdown ends or another room is entered; observers hear each
 * change of the flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingPunishmentManagerTest {

    @Test
    public void banLastsUntilItsCountdownEndsOrTheRoomChanges() {
        LivingPunishmentManager manager = new LivingPunishmentManager();
        List<Boolean> heard = new ArrayList<>();
        manager.getBanFlag().subscribe(heard::add);

        manager.switchId(7);
        manager.getBanFlag().setPropertiesValue(true, true);
        manager.switchId(7);
        assertTrue(manager.getBanFlag().getPropertiesValue());

        manager.startBanCountdown(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(manager.getBanFlag().getPropertiesValue());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(manager.getBanFlag().getPropertiesValue());
        assertEquals(0, (int) manager.getBanCountdown().getPropertiesValue());

        manager.getBanFlag().setPropertiesValue(true, true);
        manager.switchId(8);
        assertFalse(manager.getBanFlag().getPropertiesValue());
        assertEquals(8, manager.getCurrentId());
        assertEquals(Arrays.asList(false, true, false, true, false), heard);
    }
}
