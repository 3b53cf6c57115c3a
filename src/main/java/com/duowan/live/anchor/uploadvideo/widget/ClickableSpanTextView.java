/*
 * A text view that handles taps on ClickableSpan regions itself. A press records the span under
 * the finger, and that span's onClick runs on release only if the same span is still under the
 * finger. findSpanAt maps touch coordinates onto the text layout to find the span. pressedSpan
 * carries the pressed span from ACTION_DOWN to ACTION_UP. Layout and text direction are forced to
 * left-to-right at construction.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.auk.util.L;
import com.dallevex.live.utils.collections.ArrayEx;

/**
 * a text view support clickable span
 * <p>
 */
public class ClickableSpanTextView extends AppCompatTextView {
    /**
     * Span found at the last ACTION_DOWN; while it is non-null, this view consumes the gesture. It
     * is replaced at each ACTION_DOWN and cleared by actions other than down, up and move, such as
     * cancel; ACTION_UP leaves it set.
     */
    private ClickableSpan pressedSpan;

    public ClickableSpanTextView(Context context) {
        this(context, null);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        try {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            setTextDirection(View.TEXT_DIRECTION_LTR);
        } catch (Exception e) {
            L.error("ClickableSpanTextView", "ClickableSpanTextView init fail:%s", e.getMessage());
        }
    }

    private ClickableSpan findSpanAt(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Converts view coordinates to layout coordinates by removing padding (including compound
        // drawables) and adding scroll. For example, a touch at x=50 with 10 px total left padding
        // and scrollX 0 maps to layout x=40.
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();

        x += getScrollX();
        y += getScrollY();

        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        CharSequence text = getText();
        int length = text == null ? -1 : text.length();

        // An offset at or past the end of the text has no character under it, so no span is
        // returned.
        if (text == null || off >= length) {
            return null;
        }

        ClickableSpan clickedSpan = null;
        // The cast relies on onTouchEvent calling this only for Spanned text. A zero-width range
        // returns the spans covering that offset; when spans overlap, the first one returned is
        // used.
        ClickableSpan aSpans[] = ((Spanned) text).getSpans(off, off,
                ClickableSpan.class);
        if (aSpans != null && aSpans.length > 0) {
            clickedSpan = (ClickableSpan) ArrayEx.get(aSpans, 0, null);
        }

        return clickedSpan;
    }

    private void setPressedState(boolean pressed) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Plain text has no spans, so touch handling goes wholly to TextView.
        if (!(getText() instanceof Spanned)) {
            return super.onTouchEvent(event);
        }

        boolean consume = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = findSpanAt(event);
                setPressedState(true);
                // Returning true on a hit claims the gesture so the later MOVE and UP events come
                // here. A miss falls through to normal TextView handling.
                consume = pressedSpan != null;
                if (consume) {
                    return consume;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    // Spans are compared by identity, so releasing over a different span, or over
                    // no span, drops the click.
                    if (pressedSpan == findSpanAt(event)) {
                        // Only fire up this event when the click is legal
                        pressedSpan.onClick(ClickableSpanTextView.this);
                    }
                    setPressedState(false);
                    consume = true;
                    return consume;
                }
                break;
            // Any other action, such as cancel, drops the pressed span so a later UP cannot fire
            // it.
            default:
                if (pressedSpan != null) {
                    setPressedState(false);
                    pressedSpan = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While a span is pressed, moves are kept from TextView.
                consume = pressedSpan != null;
                if (consume) {
                    return consume;
                }
                break;
        }
        // Every path that breaks out of the switch leaves pressedSpan null, so the event goes to
        // TextView's own handling.
        return pressedSpan != null || super.onTouchEvent(event);
    }
}
