package com.duowan.live.common.widget;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The speech settings' rate bar, as its layout declares it: horizontal, no bubble drawable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextSeekBarTest {

    @Test
    public void pressingBarWithoutBubbleDrawsTheValueAsText() {
        Application context = RuntimeEnvironment.getApplication();
        TextSeekBar bar = new TextSeekBar(context);
        bar.setTextTag("秒读一次");
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 100);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 50, 0);
        bar.onTouchEvent(down);
        down.recycle();

        bar.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
    }
}
