package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimogameassist.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The streamer's public screen: a chat message is formatted off the main thread and comes back on
 * it as one line, the sender's name before the message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessageHandlerTest {

    @Test
    public void chatMessageComesBackFormattedOnTheMainThread() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        App.init(context);
        ChatMessageHandler handler = new ChatMessageHandler();
        AtomicReference<ViewerMessage.Message> ready = new AtomicReference<>();
        handler.setCallback(ready::set);

        handler.postMessage(new ViewerMessage.ChatMessage("Ann", "", 0L, "hello room", false,
                0, false, 7L, 0, 0, 0, 0, null, null, null, null, null, false, 0));
        for (int i = 0; i < 200 && ready.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        handler.quit();

        assertNotNull(ready.get());
        String line = ready.get().spanned.toString();
        assertTrue(line, line.indexOf("Ann") >= 0 && line.indexOf("Ann") < line.indexOf("hello room"));
    }
}
