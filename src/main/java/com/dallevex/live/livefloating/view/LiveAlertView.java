/*
 * Overlay dialog built as a FrameLayout: it inflates a layout with a title, a message and two
 * buttons over a background color. Setters fill in the text and hide the title or a button when
 * its text is empty. Button clicks go to an OnButtonClickListener. A press on the view itself is
 * always consumed, and it fires OnCancelListener only when cancelable is set.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.live.livefloating.R;

public class LiveAlertView extends FrameLayout {
    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;

    /**
     * Off by default, so a tap on the blank area does nothing until setCancelable(true).
     */
    private boolean cancelable = false;

    private OnCancelListener onCancelListener;
    private OnButtonClickListener onButtonClickListener;

    public LiveAlertView(Context context) {
        super(context);
        initView(context);
    }

    public LiveAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.color.hyzs_black_transparent_60);
        // With attachToRoot true the layout is added as children of this view, and the returned
        // view is this view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hyzs_live_alert_view, this, true);
        titleView = contentView.findViewById(R.id.title);
        messageView = contentView.findViewById(R.id.message);
        // The negative button is the layout's neutral button and reports through onNeutralClick.
        negativeButton = contentView.findViewById(R.id.button_neutral);
        negativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onNeutralClick(negativeButton);
                }
            }
        });
        // Looked up on this view rather than contentView; because the inflated root is this view,
        // both return the same view.
        positiveButton = findViewById(R.id.button_positive);
        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onPositiveClick(positiveButton);
                }
            }
        });
    }

    /**
     * Every press that reaches here is consumed, so views behind the overlay never get it; e.g.
     * with cancelable false a tap is swallowed and nothing else happens.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击空白处返回
            if (cancelable && onCancelListener != null) {
                onCancelListener.onCancel();
            }
            return true;//不分发点击事件
        }
        // Events after the press go to FrameLayout's normal handling.
        return super.onTouchEvent(event);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * The message is never hidden; null or empty text just shows nothing.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setNegativeTitle(String negativeTitle) {
        // Null or empty text hides the button rather than showing a blank one.
        if (negativeTitle == null || negativeTitle.isEmpty()) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeTitle);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setPositiveTitle(String positiveTitle) {
        if (positiveTitle == null || positiveTitle.isEmpty()) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveTitle);
        }
    }

    public void setTitle(String title) {
        // Same null-or-empty rule as the button setters.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * onNeutralClick fires for the negative button.
     */
    public interface OnButtonClickListener {
        void onNeutralClick(View view);

        void onPositiveClick(View view);
    }
}
