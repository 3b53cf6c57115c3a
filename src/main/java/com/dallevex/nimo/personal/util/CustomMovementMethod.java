/*
 * A single shared movement method for a `TextView` that hit-tests touches against the
 * `ClickableSpan` objects in its text. It maps the touch point into layout coordinates, finds the
 * character offset there, and fires the first span found at that offset.
 */
package com.dallevex.nimo.personal.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends BaseMovementMethod {
    private static CustomMovementMethod instance;

    private CustomMovementMethod() {

    }

    /**
     * Built on the first call, with the null check repeated inside the class lock, so concurrent
     * first calls still share one instance.
     */
    public static CustomMovementMethod getInstance() {
        if (instance == null) {
            synchronized (CustomMovementMethod.class) {
                if (instance == null) {
                    instance = new CustomMovementMethod();
                }
            }
        }
        return instance;
    }


    /**
     * On ACTION_UP, clicks the first ClickableSpan under the touch point.
     * Always consumes the event.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by removing the padding and adding
            // the scroll. For example, a touch at x=50 with left padding 10 and scrollX 30 gives
            // layout x 70.
            int x = (int)event.getX();
            int y = (int)event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range (`off`, `off`) returns the spans that cover that offset, so a
            // touch lands on whatever link holds that character.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                // `ACTION_DOWN` is only hit-tested; the click fires on `ACTION_UP`.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
            }
        }
        return true;
    }
}
