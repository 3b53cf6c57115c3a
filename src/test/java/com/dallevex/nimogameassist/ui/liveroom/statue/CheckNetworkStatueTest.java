package com.dallevex.nimogameassist.ui.liveroom.statue;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimogameassist.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live room's weak-network icon: a delay of 1500 ms or more shows it, a good delay hides it
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckNetworkStatueTest {

    @Test
    public void poorDelayShowsTheIconAndGoodDelayHidesIt() {
        Application context = RuntimeEnvironment.getApplication();
        App.init(context);
        CheckNetworkStatue statue = new CheckNetworkStatue(context);
        ImageView icon = new ImageView(context);
        icon.setVisibility(View.GONE);

        statue.updateDelay(1600, 0, 1, icon);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, icon.getVisibility());

        statue.updateDelay(100, 0, 1, icon);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, icon.getVisibility());
    }
}
