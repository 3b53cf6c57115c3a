package com.dallevex.nimo.home.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View.MeasureSpec;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home screen's strip of recommended games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeOperateCategoryGridViewTest {

    @Test
    public void emptyStripIsMeasured() {
        HomeOperateCategoryGridView grid = new HomeOperateCategoryGridView(RuntimeEnvironment.getApplication());
        grid.setData(new ArrayList<>());

        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        assertEquals(0, grid.getMeasuredHeight());
    }
}
