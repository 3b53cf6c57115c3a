package com.dallevex.nimo.gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimobase.GiftItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A time-limited gift's countdown in the gift panel: each tick takes the elapsed seconds off the
 * remaining time that the panel shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftCountDownerTest {

    @Test
    public void tickTakesElapsedSecondsOffTheRemainingTime() {
        GiftItem gift = new GiftItem();
        gift.iGiftId = 7;
        gift.lAvailableRemainSec = 1800;
        gift.lAvailableEndTime = System.currentTimeMillis() + 1800 * 1000L;
        List<Long> reported = new ArrayList<>();
        GiftCountDowner countDowner = new GiftCountDowner();
        countDowner.setListener((giftId, remainSec) -> reported.add(remainSec));

        countDowner.startCountDown(Collections.singletonList(gift), 0, 0);
        // Under an hour left, the countdown ticks every 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(List.of(1790L), reported);
        countDowner.release();
        countDowner.cancelMessages();
    }
}
