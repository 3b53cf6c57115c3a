package com.dallevex.nimogameassist.view.movescale;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sticker on the stream: dragging it past an edge of the stream stops it at that edge, and
 * scaling it stays within the sticker's size limits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoveScaleViewTest {
    private static final int PARENT = 1000;

    private FrameLayout parent;
    private MoveScaleView sticker;
    private final int[] lastMove = new int[4];
    private int ups;

    @Before
    public void setUp() {
        Application context = RuntimeEnvironment.getApplication();
        parent = new FrameLayout(context);
        sticker = new MoveScaleView(context);
        sticker.setParentSize(PARENT, PARENT);
        sticker.setLimitsSize(90, 90, 300, 300);
        sticker.setiIconShowListener(new IIconShowListener() {
            @Override
            public void onLayoutChanged(MoveScaleView moveScaleView, int left, int top, int right, int bottom) {
            }

            @Override
            public void onMove(MoveScaleView moveScaleView, MotionEvent ev, int left, int top, int right, int bottom) {
                lastMove[0] = left;
                lastMove[1] = top;
                lastMove[2] = right;
                lastMove[3] = bottom;
            }

            @Override
            public void onUp(MoveScaleView moveScaleView, MotionEvent ev, int left, int top, int right, int bottom) {
                ups++;
            }

            @Override
            public void onScale(MoveScaleView moveScaleView, float scale) {
            }
        });
        sticker.initView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 200);
        params.leftMargin = 100;
        params.topMargin = 100;
        parent.addView(sticker, params);
        layout();
    }

    private void layout() {
        parent.measure(View.MeasureSpec.makeMeasureSpec(PARENT, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(PARENT, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, PARENT, PARENT);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        sticker.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragPastTheEdgesStopsAtTheEdges() {
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        touch(MotionEvent.ACTION_MOVE, 200, 120);
        assertEquals(150, lastMove[0]);
        assertEquals(70, lastMove[1]);
        assertEquals(350, lastMove[2]);

        touch(MotionEvent.ACTION_MOVE, -500, -500);
        assertEquals(0, lastMove[0]);
        assertEquals(0, lastMove[1]);

        touch(MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(PARENT - 200, lastMove[0]);
        assertEquals(PARENT, lastMove[3]);

        touch(MotionEvent.ACTION_UP, 5000, 5000);
        assertEquals(1, ups);
    }

    @Test
    public void scaleStaysWithinTheSizeLimits() {
        // The picture is 180 px (200 less the 20 px handle); the limits are 90..300 px.
        sticker.applyScale(5f);
        assertEquals(300f / 180f, sticker.getScale(), 0.001f);
        assertEquals(320, sticker.getLayoutParams().width);

        sticker.applyScale(0.1f);
        assertEquals(0.5f, sticker.getScale(), 0.001f);
        assertEquals(110, sticker.getLayoutParams().width);

        sticker.applyScale(1.2f);
        assertEquals(236, sticker.getLayoutParams().width);
        assertEquals(236, sticker.getLayoutParams().height);
    }
}
