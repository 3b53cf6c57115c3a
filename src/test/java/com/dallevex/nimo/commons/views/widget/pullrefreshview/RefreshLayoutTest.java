package com.dallevex.nimo.commons.views.widget.pullrefreshview;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A refresh layout declared disabled in its layout is built disabled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLayoutTest {

    @Test
    public void layoutDeclaredDisabledInflates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.enabled, "false").build();

        assertFalse(new RefreshLayout(activity, attrs).isEnabled());
    }
}
