package com.dallevex.nimo.homepage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen whose layout can't be inflated closes and the error page opens in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorPageTest {

    /** The not-supported screen, asking for a layout that the app doesn't hold. */
    public static class BrokenLayoutActivity extends NotSupportActivity {
        @Override
        protected int getContentViewLayoutID() {
            return 0x7f0effff;
        }
    }

    @Test
    public void failedLayoutOpensTheErrorPage() {
        BrokenLayoutActivity screen = Robolectric.buildActivity(BrokenLayoutActivity.class).setup().get();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        ErrorActivity page = Robolectric.buildActivity(ErrorActivity.class, next).setup().get();
        TextView message = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.error_page_message), message.getText().toString());
    }
}
