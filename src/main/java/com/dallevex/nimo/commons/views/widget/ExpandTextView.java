package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first line, cut with an ellipsis, and shows all its lines once tapped; a
 * second tap folds it again. The listener hears each change. With the alpha animation on (the
 * default) the text fades in after each change.
 */
public class ExpandTextView extends AppCompatTextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int COLLAPSED_LINES = 1;

    private boolean expanded;
    private boolean alphaAnimShow = true;
    private OnExpandStateChangeListener onExpandStateChangeListener;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setAlphaAnimShow(boolean alphaAnimShow) {
        this.alphaAnimShow = alphaAnimShow;
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.onExpandStateChangeListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void toggle() {
        expanded = !expanded;
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        if (alphaAnimShow) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        }
        if (onExpandStateChangeListener != null) {
            onExpandStateChangeListener.onExpandStateChanged(this, expanded);
        }
    }
}
