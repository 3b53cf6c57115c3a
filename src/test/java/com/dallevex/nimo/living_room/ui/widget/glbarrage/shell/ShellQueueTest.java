package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room's barrage queues its bullets: gift bullets go ahead of chat, and a long backlog makes
 * the bullets run faster, by at most the configured acceleration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShellQueueTest {

    private static GunPowder bullet(long id, int kind) {
        return new GunPowder(id, "viewer", "text " + id, kind, 0xffffffff, 0, 6000, null, 0);
    }

    @Test
    public void giftBulletsGoFirstAndABacklogSpeedsTheBulletsUp() {
        ShellQueue queue = new ShellQueue();
        GunPowder chat = bullet(1, 1);
        GunPowder gift = bullet(2, 2);
        queue.push(chat);
        queue.push(gift);
        assertSame(gift, queue.poll());
        assertSame(chat, queue.poll());
        assertEquals(1f, queue.applyBacklogScale(1f), 0f);

        int backlog = BarrageConfig.activeAccSize + BarrageConfig.accDenominator / 2;
        for (int i = 0; i < backlog; i++) {
            queue.push(bullet(10 + i, 1));
        }
        assertEquals(1f - BarrageConfig.accelerate / 2, queue.applyBacklogScale(1f), 1e-4f);

        for (int i = 0; i < BarrageConfig.accDenominator; i++) {
            queue.push(bullet(1000 + i, 1));
        }
        assertEquals(1f - BarrageConfig.accelerate, queue.applyBacklogScale(1f), 1e-4f);
    }
}
