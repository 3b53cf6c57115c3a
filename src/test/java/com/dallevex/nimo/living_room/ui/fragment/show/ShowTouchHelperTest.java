package com.dallevex.nimo.living_room.ui.fragment.show;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.living_room.ui.widget.ShowTouchLayout;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The show room's touch layout, wired by ShowTouchHelper as the portrait fragment does, in a room
 * screen that holds no animation container: a tap reaches the room as a single click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowTouchHelperTest {

    public static class ClickCounter {
        int clicks;

        @Subscribe
        public void onClick(LivingShowSingleClickEvent event) {
            clicks++;
        }
    }

    @Test
    public void tapWithoutAnAnimationContainerPostsASingleClick() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowTouchLayout layout = new ShowTouchLayout(activity);
        ShowTouchHelper helper = new ShowTouchHelper(new SlideLayout(activity), layout, null, activity, activity);
        helper.init();
        ClickCounter counter = new ClickCounter();
        EventBusManager.registerSafely(counter);
        try {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 100f, 0));
        } finally {
            EventBusManager.unregisterSafely(counter);
        }
        assertEquals(1, counter.clicks);
    }
}
