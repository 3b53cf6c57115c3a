/*
 * Turns touches on a TextView into click and long-click calls on LongClickableSpan spans. A touch
 * down over a span selects the span's text and schedules onLongClick on the handler after
 * LONG_CLICK_DELAY milliseconds. An up or cancel removes that pending callback, and an up over a
 * span calls onClick unless the long click already ran. Touches off any span, and all other
 * actions, go to LinkMovementMethod. The instance from getLongClickInstance is shared, so every
 * widget given it also shares its handler and long-click flag.
 */
package com.dallevex.nimo.livingroom.widget.longclickspan;

import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dallevex.nimo.utils.LogUtil;

public class LongClickLinkMovementMethod extends LinkMovementMethod {
    private static LongClickLinkMovementMethod sInstance;
    /**
     * Set only in getLongClickInstance; removeCallbacksAndMessages(null) on it drops every pending
     * long-click, not just this widget's.
     */
    private Handler mHandler;

    /**
     * Set true once onLongClick has run; cleared at the next touch down.
     */
    private boolean mLongClickTriggered = false;

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // A new gesture starts with the long-click flag cleared.
        if (action == MotionEvent.ACTION_DOWN) {
            mLongClickTriggered = false;
        }

        // A cancelled or released gesture drops the pending long-click, so it cannot fire after
        // the gesture has ended.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch from view coordinates into layout coordinates: a touch at x = 120
            // with 20 px total left padding and scrollX 0 lands at layout x = 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            try {
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only spans that cover the touched character offset match, and only the first one
                // is used.
                final LongClickableSpan[] spans = buffer.getSpans(off, off, LongClickableSpan.class);

                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {

                        // 如果当前没有触发长按回调再触发点击事件
                        if (!mLongClickTriggered) {
                            spans[0].onClick(widget);
                        }

                    } else {

                        // Highlights the span's text while the finger is down.
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]),
                                buffer.getSpanEnd(spans[0]));

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spans[0].onLongClick(widget);
                                mLongClickTriggered = true; // 长按监听器已触发
                            }
                        }, LONG_CLICK_DELAY);
                    }

                    // Consuming the event here keeps LinkMovementMethod from also handling it.
                    return true;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                LogUtil.d("LongClickLinkMovementMethod", e.getLocalizedMessage());
                return false;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Created lazily; new Handler() binds to the calling thread's Looper, so the first call has to
     * come from a thread that has one.
     */
    public static MovementMethod getLongClickInstance() {
        if (sInstance == null) {
            sInstance = new LongClickLinkMovementMethod();
            sInstance.mHandler = new Handler();
        }

        return sInstance;
    }

    /**
     * Milliseconds a finger must stay down on a span before onLongClick runs.
     */
    private static final int LONG_CLICK_DELAY = 1000;
}
