package com.dallevex.nimo.commons.views.widget;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dimmed overlay with a hole cut out, drawn by its parent as the pay chat display draws it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayWithHoleViewTest {

    @Test
    public void overlayStaysDimmedOnLaterDraws() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        OverlayWithHoleView overlay = new OverlayWithHoleView(RuntimeEnvironment.getApplication());
        parent.addView(overlay);
        parent.layout(0, 0, 100, 100);
        overlay.layout(0, 0, 100, 100);
        overlay.setHole(new Rect(40, 40, 60, 60), 4f);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        parent.draw(canvas);
        parent.draw(canvas);

        assertNotEquals(0, Color.alpha(bitmap.getPixel(10, 10)));
    }
}
