/*
 * A TextView that runs the drawables of a ChatSpannableStringBuilder text only while the view is
 * attached to a window and visible. pendingText tracks the text whose drawables this view
 * controls. Attaching or becoming visible registers the view as the builder's callback and starts
 * the drawables. Detaching, hiding, or replacing the text unregisters the view and stops them.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.ChatSpannableStringBuilder;

public class SpanDrawableTextView extends TextView {

    /**
     * The text whose drawables are currently bound to this view; it changes only when setText
     * decides a reset is needed.
     */
    private CharSequence pendingText;

    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; attachSpans does nothing
     * while it is false.
     */
    private boolean attached;

    public SpanDrawableTextView(Context context) {
        super(context);
    }

    public SpanDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops and unbinds the current builder's drawables. Errors are logged so that the view
     * lifecycle continues.
     */
    private synchronized void releaseSpans() {
        if (pendingText == null) {
            return;
        }
        try {
            if (pendingText instanceof ChatSpannableStringBuilder) {
                ((ChatSpannableStringBuilder)pendingText).removeCallback(SpanDrawableTextView.this);
                ((ChatSpannableStringBuilder)pendingText).stopDrawables();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds only when there is text and the view is attached. Plain strings are tracked but have
     * nothing to start.
     */
    private synchronized void attachSpans() {
        if (pendingText == null || !attached) {
            return;
        }

        try {
            if (pendingText instanceof ChatSpannableStringBuilder) {
                ((ChatSpannableStringBuilder)pendingText).addCallback(SpanDrawableTextView.this);
                ((ChatSpannableStringBuilder)pendingText).startDrawables();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        attachSpans();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        releaseSpans();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The reset is skipped only when the new text is non-null, not a
        // ChatSpannableStringBuilder, and equal in content to the current text. Setting the same
        // plain string again keeps the current binding, while a builder always rebinds.
        boolean needReset = !(text != null && pendingText != null && !(text instanceof ChatSpannableStringBuilder) && text.toString().equals(pendingText.toString()));
        if (needReset) {
            releaseSpans();
            pendingText = text;
        }
        super.setText(text, type);

        // Starting after super.setText means the drawables begin once the new text is in place,
        // and only if the view is attached.
        if (needReset) {
            attachSpans();
        }
    }

    @Override
    protected void dispatchVisibilityChanged(View changedView, int visibility) {
        super.dispatchVisibilityChanged(changedView, visibility);
        // Hiding stops the drawables, and showing again restarts them, provided the view is still
        // attached.
        if (visibility == VISIBLE) {
            attachSpans();
        } else {
            releaseSpans();
        }
    }
}
