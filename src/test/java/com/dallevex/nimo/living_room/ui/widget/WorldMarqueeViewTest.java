package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimobase.MarqueeNotice;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.event.LivingWorldMarqueeMsgEvent;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.duowan.Nimo.RichText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import huya.com.libcommon.CommonApplication;

/**
 * World marquee notices queued by MarqueeReadyTask scroll across the room one after another, and a
 * notice without text for any language does not hold up the ones after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorldMarqueeViewTest {

    @Test
    public void noticeAfterOneWithoutTextStillScrolls() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        ReflectionHelpers.setStaticField(CommonApplication.class, "sContext", app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorldMarqueeView marquee = new WorldMarqueeView(activity);
        activity.setContentView(marquee);
        shadowOf(Looper.getMainLooper()).idle();

        queue(new HashMap<>());
        HashMap<String, String> content = new HashMap<>();
        content.put("1033", "big gift in room 7");
        queue(content);

        assertEquals(1, marquee.getChildCount());
        assertEquals("big gift in room 7", ((TextView) marquee.getChildAt(0)).getText().toString());
        // Detaching takes the view off the bus and empties the shared queue for later tests.
        activity.setContentView(new View(activity));
    }

    private static void queue(HashMap<String, String> content) {
        RichText richText = new RichText();
        richText.mContent = content;
        PushRichTextUtil.getInstance().pendingTasks.offer(new MarqueeNotice("", richText));
        EventBusManager.postIfHasSubscriber(new LivingWorldMarqueeMsgEvent());
    }
}
