/*
 * Rotating text banner built on a ViewFlipper: readAttributes turns styled attributes into text,
 * gravity, animation and flag settings, then adds the flipper and starts the cycle. AnimRunnable
 * reposts itself on the view's handler each interval + animDuration + extraDelay milliseconds
 * while running is true, showing the next item on each tick. Attaching to the window restarts the
 * cycle and detaching stops it, and the detached flag keeps startBanner from running while
 * off-window. Clicks report the displayed item and pass its position to the click listener.
 */
package com.duowan.live.common.widget.textbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.dallevex.component.base.ui.R;

import report.ItemReporter;

import java.util.List;

public class TextBannerView extends RelativeLayout {

    private ViewFlipper flipper;
    private ITextBannerItemClickListener itemClickListener;

    private int extraDelay                  = 0;
    /**
     * Number of items the cycle goes through before wrapping back to index 0.
     */
    private int limitSize                   = 1;
    private int bannerHeight;

    /**
     * Pause between items in milliseconds; the full period adds animDuration and extraDelay, 2000
     * + 500 + 0 = 2500 ms by default.
     */
    private int interval                    = 2 * 1000;
    private boolean singleLine              = false;
    private int textColor                   = 0xff000000;
    private int textSize                    = 16;

    private int gravity                     = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    private boolean hasDirection            = false;
    private int direction                   = 0;

    private int inAnimRes                   = R.anim.hyzs_text_banner_anim_right_in;
    private int outAnimRes                  = R.anim.hyzs_text_banner_anim_left_out;

    private boolean hasAnimDuration         = false;
    private int animDuration                = 500;
    private int textFlags                   = -1;
    private int typeface                    = 0;

    private List items;
    /**
     * Guards items while showNextItem reads it.
     */
    private final Object lock               = new Object();
    /**
     * Volatile so a stop is seen by the posted runnable, which checks it before every tick.
     */
    private volatile boolean running;
    private boolean detached;
    private AnimRunnable animTask           = new AnimRunnable();

    public TextBannerView(Context context) {
        this(context, null);
    }

    public interface ITextBannerItemClickListener {
        void onItemClick(TextItem item, int position);
    }

    private class AnimRunnable implements Runnable {
        @Override
        public void run() {
            // Reposts itself only while running, so one post keeps the cycle going until
            // stopBanner clears the flag.
            if (running) {
                showNextItem();
                postDelayed(this, interval + animDuration + extraDelay);
            } else {
                stopBanner();
            }
        }
    }

    /**
     * Wraps at limitSize: with limitSize 3, index 2 goes to 0; with the default of 1 the result is
     * 0 every time.
     */
    private int nextIndex(int currIndex) {
        if ((currIndex + 1) >= limitSize) {
            return 0;
        }
        return currIndex + 1;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HyzsTextBannerViewStyle, defStyle, 0);
        interval = a.getInteger(R.styleable.HyzsTextBannerViewStyle_setInterval, interval);
        singleLine = a.getBoolean(R.styleable.HyzsTextBannerViewStyle_setSingleLine, false);
        textColor = a.getColor(R.styleable.HyzsTextBannerViewStyle_setTextColor, textColor);
        if (a.hasValue(R.styleable.HyzsTextBannerViewStyle_setTextSize)) {
            // Converts the pixel dimension back to sp, e.g. 32 px at a scaled density of 2 gives
            // 16.
            textSize = pxToSp(context, (int) a.getDimension(R.styleable.HyzsTextBannerViewStyle_setTextSize, textSize));
        }
        switch (a.getInt(R.styleable.HyzsTextBannerViewStyle_set_gravity, 0)) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case 0:
            default:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
        }
        // The flag records whether a duration was given, while animDuration keeps its 500 ms
        // default otherwise.
        hasAnimDuration = a.hasValue(R.styleable.HyzsTextBannerViewStyle_setAnimDuration);
        animDuration = a.getInt(R.styleable.HyzsTextBannerViewStyle_setAnimDuration, animDuration);

        hasDirection = a.hasValue(R.styleable.HyzsTextBannerViewStyle_set_direction);
        direction = a.getInt(R.styleable.HyzsTextBannerViewStyle_set_direction, direction);
        // Direction 0 enters from the bottom, 1 from the top, 2 from the right and 3 from the
        // left; unknown values keep the right-in, left-out default.
        if (hasDirection) {
            switch (direction) {
                case 0:
                    inAnimRes = R.anim.hyzs_text_banner_anim_bottom_in;
                    outAnimRes = R.anim.hyzs_text_banner_anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.hyzs_text_banner_anim_top_in;
                    outAnimRes = R.anim.hyzs_text_banner_anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.hyzs_text_banner_anim_right_in;
                    outAnimRes = R.anim.hyzs_text_banner_anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.hyzs_text_banner_anim_left_in;
                    outAnimRes = R.anim.hyzs_text_banner_anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnimRes = R.anim.hyzs_text_banner_anim_right_in;
            outAnimRes = R.anim.hyzs_text_banner_anim_left_out;
        }

        // Flag 0 adds strike-through, 1 adds underline, and any other value leaves only
        // anti-aliasing.
        switch (a.getInt(R.styleable.HyzsTextBannerViewStyle_set_flags, textFlags)) {
            case 0:
                textFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case 1:
                textFlags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                textFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typeface = a.getInt(R.styleable.HyzsTextBannerViewStyle_set_typeface, typeface);
        // Maps the attribute 1, 2 and 3 to bold, italic and bold italic; any other value is kept
        // as read.
        switch (typeface) {
            case 1:
                typeface = Typeface.BOLD;
                break;
            case 2:
                typeface = Typeface.ITALIC;
                break;
            case 3:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }
        a.recycle();

        // Height of 30 dp converted to pixels, e.g. 90 px at density 3.
        bannerHeight = (int) (getContext().getResources().getDisplayMetrics().density * 30);
        flipper = new ViewFlipper(getContext());
        flipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(flipper);
        // Runs from the constructor before attachment; detached is still false then, so the first
        // tick is posted right away.
        startBanner();

        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index is used both to look up the reported item and as the
                // position passed to the listener, whose item argument is null.
                int position = flipper.getDisplayedChild();
                if (itemClickListener != null) {
                    ITextBannerItemClickListener listener = itemClickListener;
                    if (items != null) {
                        ItemReporter.report(items.get(position));
                    }
                    listener.onItemClick(null, position);
                }
            }
        });
    }

    private void showItem(int index) {
            TextViewScroll textView = (TextViewScroll) ((LinearLayout)flipper.getChildAt(index)).getChildAt(0);
            textView.setTag(items.get(index));
        ItemReporter.report(items.get(index));
        throw null;
    }

    private void showNextItem() {
        synchronized (lock) {
            if (items != null) {
                    showItem(nextIndex(flipper.getDisplayedChild()));
            }
        }
    }

    /**
     * Divides by the scaled density and rounds half up, e.g. 45 px at 2.0 gives 23.
     */
    public int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Clears any pending tick before posting, so a restart never leaves two ticks queued.
     */
    public void startBanner() {
        if (running || detached) {
            return;
        }

        running = true;
        removeCallbacks(animTask);
        postDelayed(animTask, interval + animDuration + extraDelay);
    }

    /**
     * Only removes the pending tick when the banner was running, so repeated stops are harmless.
     */
    public void stopBanner() {
        if (running) {
            removeCallbacks(animTask);
            running = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        detached = false;
        startBanner();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        detached = true;
        stopBanner();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Should match the number of items, since nextIndex wraps at this count.
     */
    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }



    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }




}
