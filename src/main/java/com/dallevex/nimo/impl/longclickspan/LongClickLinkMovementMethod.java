/*
 * Gives text spans of LongClickableSpan a long-press action alongside the normal tap. On
 * ACTION_DOWN over such a span it selects the span's text and posts a 1000 ms callback to the
 * Handler; that callback calls onLongClick and sets longClickFired. ACTION_UP or ACTION_CANCEL
 * removes all pending callbacks, and ACTION_UP calls onClick only while that flag is still false.
 * Touches that are not over such a span go to LinkMovementMethod. The instance from getInstance is
 * shared, so every TextView that uses it shares its flag and handler.
 */
package com.dallevex.nimo.impl.longclickspan;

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
    private static LongClickLinkMovementMethod instance;
    /**
     * Created only in getInstance; new Handler() binds to the Looper of the thread that first
     * calls it, and the delayed long-press runs on that thread.
     */
    private Handler handler;
    /**
     * Shared by all widgets that use this instance; the delayed runnable sets it, ACTION_UP reads
     * it and each ACTION_DOWN resets it.
     */
    private boolean longClickFired = false;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LongClickLinkMovementMethod();
            instance.handler = new Handler();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // A new gesture starts with the long-press flag cleared.
        if (action == MotionEvent.ACTION_DOWN) {
            longClickFired = false;
        }

        // A cancelled or released gesture drops the pending long-press callback, so it cannot
        // fire after the finger has gone.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {


            int x = (int) event.getX();
            int y = (int) event.getY();

            // Maps the touch into layout coordinates: a touch at x=120 with left padding 20 and
            // scrollX 30 gives 130.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();
            try {
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only the first span at the touched offset is acted on.
                final LongClickableSpan[] link = buffer.getSpans(off, off, LongClickableSpan.class);

                if (link.length != 0) {
                    // onClick runs only when the long press has not fired.
                    if (action == MotionEvent.ACTION_UP) {
                        if (!longClickFired)
                            link[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));

                        // Fires the long click if the finger stays down for a second
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                link[0].onLongClick(widget);
                                longClickFired = true;
                            }
                        },1000);
                    }
                    return true;
                }
            }catch (ArrayIndexOutOfBoundsException e){
                LogUtil.error("LongClickLinkMovementMethod", e.getLocalizedMessage());
                // Returns the event as unhandled, without passing it on to LinkMovementMethod.
                return false;
            }

        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
