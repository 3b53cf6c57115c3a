package com.dallevex.nimo.commons.views.widget;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tip bubble, drawn by its parent as a screen draws it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleLayoutTest {

    @Test
    public void bubbleIsPaintedWithoutBackground() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(new BubbleLayout(app), new FrameLayout.LayoutParams(100, 50));
        parent.layout(0, 0, 100, 50);
        parent.getChildAt(0).layout(0, 0, 100, 50);
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);

        parent.draw(new Canvas(bitmap));

        assertNotEquals(0, Color.alpha(bitmap.getPixel(50, 25)));
    }
}
