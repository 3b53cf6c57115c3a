package com.dallevex.nimo.repository.mine.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A room whose chat rules dialog was handled is stored in the app's database, so it still reads
 * as handled once the memory cache has dropped it; another room does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRulesShownDataHelperTest {

    @Test
    public void handledRoomIsReadBackFromTheDatabase() throws Exception {
        ChatRulesShownDataHelper.saveRoomChatRulesShown(7L);
        waitFor(() -> ChatRulesShownDataHelper.isRoomChatRulesShown(7L));

        ChatRulesShownDataHelper.updateChatRulesShown(7L, false);
        assertFalse(ChatRulesShownDataHelper.isRoomChatRulesShown(7L));

        ChatRulesShownDataHelper.updateChatRulesShown(7L, true);
        ChatRulesShownDataHelper.updateChatRulesShown(8L, true);
        waitFor(() -> ChatRulesShownDataHelper.isRoomChatRulesShown(7L));
        assertTrue(ChatRulesShownDataHelper.isRoomChatRulesShown(7L));
        assertFalse(ChatRulesShownDataHelper.isRoomChatRulesShown(8L));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
