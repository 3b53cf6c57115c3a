package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dallevex.nimogameassist.core.App;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The public screen's message list: clearing it while the user is scrolled up empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PubScreenListViewTest {

    @Test
    public void clearingWhileScrolledUpEmptiesTheList() {
        Application app = RuntimeEnvironment.getApplication();
        App.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PubScreenListView list = new PubScreenListView(activity);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100; i++) {
            list.addMessage(new ViewerMessage.SystemMessage("line " + i));
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(100, list.getCount());
        // The user scrolls up to the first rows.
        list.setSelection(0);
        ShadowLooper.idleMainLooper();

        list.clearAdapter();
        ShadowLooper.idleMainLooper();

        assertEquals(0, list.getCount());
        assertEquals(0, list.getChildCount());
    }
}
