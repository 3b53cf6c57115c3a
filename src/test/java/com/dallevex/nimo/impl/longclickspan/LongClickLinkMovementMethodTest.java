package com.dallevex.nimo.impl.longclickspan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongClickLinkMovementMethodTest {
    private int clicks;
    private int longClicks;
    private TextView view;

    @Test
    public void pressSlidOffTheLinkFiresNoLongClickAndTheNextTapClicks() {
        view = new TextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(2000, 200));
        SpannableString text = new SpannableString("link and some more text");
        text.setSpan(new LongClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicks++;
            }

            @Override
            public void onLongClick(View widget) {
                longClicks++;
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LongClickLinkMovementMethod.getInstance());
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 200);

        touch(MotionEvent.ACTION_DOWN, 2);
        touch(MotionEvent.ACTION_UP, 15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, longClicks);

        touch(MotionEvent.ACTION_DOWN, 2);
        touch(MotionEvent.ACTION_UP, 2);
        assertEquals(1, clicks);
    }

    private void touch(int action, int offset) {
        Layout layout = view.getLayout();
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 0.5f;
        float y = view.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.getMovementMethod().onTouchEvent(view, (SpannableString) view.getText(), event);
        event.recycle();
    }
}
