/*
 * Scrolls a single line of styled text horizontally and loops it without a gap when it is wider
 * than the view. Two TextViews hold the same text inside a RelativeLayout. A ValueAnimator drives
 * their x offsets, which onDraw applies on each invalidate. setText measures the text and starts
 * or stops the animator, and a size change does the same. The animator is rebuilt whenever spacing
 * or duration change. Touches are swallowed, so users cannot scroll it by hand.
 */
package com.dallevex.nimo.living_room.ui.widget.show.usertitle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.soltatia.keyboard.DisplayUtil;

import com.dallevex.nimo.living_room.R;

public class SpeedMarqueeView extends HorizontalScrollView {
    private int viewWidth;
    private int textWidth;
    private TextView firstTextView;
    private ValueAnimator animator;
    private TextView secondTextView;
    private SpannableString text;
    private int textColor = Color.BLACK;
    private int firstOffset = 0;
    private int secondOffset = 0;
    private int spacing = 100;
    private int repeatCount = 0;
    /**
     * Distance from one copy's start to the next: text width plus spacing.
     */
    private int cycleWidth;
    private int animDuration = 3000;
    private int textSize = 10;

    public SpeedMarqueeView(Context context) {
        this(context, null);
    }

    public SpeedMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        buildViews();
        configureAnimator();
    }

    /**
     * Consuming every touch keeps HorizontalScrollView from scrolling the content by hand.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    private TextView createTextView() {
        TextView tv = new TextView(getContext());
        tv.setPadding(0, 0, 0, 0);
        tv.setSingleLine();
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setIncludeFontPadding(false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Children are sized WRAP_CONTENT wide and MATCH_PARENT high, so each copy is as wide as
        // its text.
        params.gravity = 4;
        tv.setLayoutParams(params);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        return tv;
    }

    private void configureAnimator() {
        // Called from the constructor before any text is set; textWidth and viewWidth are then
        // both 0, so the animator is built but not started.
        cycleWidth = textWidth + spacing;

        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        // The animator runs to twice the cycle, but offsets are clamped at one cycle, so the
        // second half of each run is a pause. Example: textWidth 300 and spacing 100 give cycle
        // 400 and a range 0 to -800 over 3000 ms. By 1500 ms the first copy is at -400 and the
        // second at 0. Both hold there until restart puts the first copy back at 0, which looks
        // identical.
        animator = ValueAnimator.ofFloat(0, (float) -(cycleWidth + cycleWidth));
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        // The default repeatCount of 0 gives a single run.
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(animDuration);
        if (textWidth > viewWidth) {
            animator.start();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpeedMarqueeView);
        textColor = ta.getColor(R.styleable.SpeedMarqueeView_android_textColor, textColor);
        if (ta.hasValue(R.styleable.SpeedMarqueeView_android_textSize)) {
            // The dimension is read in pixels, then passed through DisplayUtil before setTextSize
            // uses it.
            textSize = (int) ta.getDimension(R.styleable.SpeedMarqueeView_android_textSize, textSize);
            textSize = DisplayUtil.d(context, textSize);
        }
        if (ta.hasValue(R.styleable.SpeedMarqueeView_smv_separator)) {
            // Spacing is taken as a raw pixel dimension.
            spacing = (int) ta.getDimension(R.styleable.SpeedMarqueeView_smv_separator, spacing);
        }
        if (ta.hasValue(R.styleable.SpeedMarqueeView_smv_animation_duration)) {
            animDuration = ta.getInteger(R.styleable.SpeedMarqueeView_smv_animation_duration, 3000);
        }
        if (ta.hasValue(R.styleable.SpeedMarqueeView_smv_repeat_count)) {
            repeatCount = ta.getInteger(R.styleable.SpeedMarqueeView_smv_repeat_count, 0);
        }
        ta.recycle();
    }

    private void buildViews() {
        RelativeLayout rl = new RelativeLayout(getContext());
        LayoutParams rlLP = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        rlLP.gravity = 15;
        rl.setLayoutParams(rlLP);
        addView(rl);

        firstTextView = createTextView();
        secondTextView = createTextView();
        rl.addView(firstTextView);
        rl.addView(secondTextView);
    }

    ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            new StringBuilder().append("animation=").append(animation.getAnimatedValue());
            // The animated value is cast from Float to int.
            firstOffset = (int) (float) (Float) animation.getAnimatedValue();
            if (firstOffset < -cycleWidth) {
                firstOffset = -cycleWidth;
            }
            // The second copy always trails by exactly one cycle, so it lands where the first
            // started.
            secondOffset = firstOffset + cycleWidth;
            invalidate();
        }
    };

    /**
     * Puts the first copy at 0 and the second one cycle to its right.
     */
    private void resetOffsets() {
        firstOffset = 0;
        secondOffset = cycleWidth;
        invalidate();
    }

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * The animator is always non-null here because the constructor builds one.
     */
    public void stop() {
        animator.cancel();
        resetOffsets();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed so a cancelled animator no longer moves the views;
        // configureAnimator builds a new one on the next text or size change.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstTextView != null && secondTextView != null) {
            // Offsets are applied at draw time, so each invalidate from the animator moves both
            // copies.
            firstTextView.setX(firstOffset);
            secondTextView.setX(secondOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is the value compared with textWidth to decide whether to scroll.
        viewWidth = getMeasuredWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A resize can make text that used to fit overflow, or the reverse.
        if (textWidth > viewWidth) {
            configureAnimator();
        } else {
            stop();
        }
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        configureAnimator();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        configureAnimator();
    }

    public void setText(SpannableString text) {
        this.text = text;
        firstTextView.setText(text);
        secondTextView.setText(text);
        // text must be non-null. The width is measured with the first copy's paint, which the
        // second copy shares in size and colour.
        textWidth = (int) firstTextView.getPaint().measureText(text, 0, text.length());
        // Offsets are reset before the animator restarts, so new text always starts from the left
        // edge.
        resetOffsets();

        if (textWidth > viewWidth) {
            configureAnimator();
        } else {
            stop();
        }
    }
}
