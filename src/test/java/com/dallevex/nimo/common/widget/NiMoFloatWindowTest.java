package com.dallevex.nimo.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A float window built with its content sizes that content to two thirds of the screen width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoFloatWindowTest {

    @Test
    public void contentGivenToTheConstructorTakesTwoThirdsOfTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        View content = new View(app);

        NiMoFloatWindow window = new NiMoFloatWindow(app, content);

        int screenWidth = window.getDisplayMetrics2().widthPixels;
        assertEquals((int) (screenWidth / 1.5 + .5f), content.getLayoutParams().width);
    }
}
