package com.dallevex.nimo.commons.ui.loading;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A page that loads shows its loading text in place of its content, and no try-again button
 * before anything failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingViewHelperControllerTest {

    @Test
    public void loadingShowsItsTextAndNoTryAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        View content = new View(activity);
        page.addView(content);
        activity.setContentView(page);

        new LoadingViewHelperController(content).showLoading("Loading rooms");

        List<String> shown = new ArrayList<>();
        collect(page, shown);
        assertEquals(List.of("Loading rooms"), shown);
    }

    private static void collect(View view, List<String> shown) {
        if (view instanceof TextView && view.isShown()) {
            shown.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
