package com.dallevex.nimo.giftbanner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The second banner row takes other users' gifts by priority: a high-level gift first, each one
 * once, then the normal ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftBannerEventManagerTest {

    @After
    public void tearDown() {
        GiftBannerEventManager.INSTANCE.clear();
    }

    @Test
    public void highLevelGiftIsTakenOnceThenNormalGiftFollows() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        PublicGiftBannerEvent highLevel = banner(11L, 101, 4);
        PublicGiftBannerEvent normal = banner(22L, 102, 1);
        GiftBannerEventManager.INSTANCE.addGift(highLevel);
        GiftBannerEventManager.INSTANCE.addGift(normal);

        assertSame(highLevel, GiftBannerEventManager.INSTANCE.pollNextGiftByPriority());
        assertSame(normal, GiftBannerEventManager.INSTANCE.pollNextGiftByPriority());
        assertNull(GiftBannerEventManager.INSTANCE.pollNextGiftByPriority());
    }

    private static PublicGiftBannerEvent banner(long senderUid, int giftId, int effectLevel) {
        PublicGiftBannerEvent event = new PublicGiftBannerEvent();
        event.propsItem = new GiftItem();
        event.propsItem.iGiftId = giftId;
        event.senderUid = senderUid;
        event.count = 1;
        event.effectLevel = effectLevel;
        return event;
    }
}
