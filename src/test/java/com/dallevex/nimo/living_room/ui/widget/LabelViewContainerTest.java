package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bubble draws its outline and fill as a plain container, with no background set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabelViewContainerTest {

    @Test
    public void bubbleIsDrawnWithoutBackground() {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] drawn = {false};
        LabelViewContainer bubble = new LabelViewContainer(app) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                drawn[0] = true;
            }
        };
        FrameLayout parent = new FrameLayout(app);
        parent.addView(bubble, new FrameLayout.LayoutParams(200, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 100);

        parent.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));

        assertTrue(drawn[0]);
    }
}
