/*
 * Shows a list of items one at a time in a ViewFlipper that fills this RelativeLayout, and
 * switches to the next child on a fixed timer. Styling and animation settings come from XML
 * attributes when the view is built, and that same step creates the flipper and starts the timer.
 * The timer is one weakly held runnable posted on the view. Each tick moves to the next index,
 * reports the shown item, tells the listener and posts itself again. Attaching to the window
 * starts the loop, detaching stops it and drops the listener, and a limit of one item ends it
 * after one step.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.duowan.live.common.widget.textbanner.TextItem;

import report.ItemReporter;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomTextBannerView extends RelativeLayout {

    /**
     * 文字滚动内容
     */
    private List<?> texts;
    /**
     * 控件启动延时
     */
    private int startDelay = 0;
    /**
     * 最多显示的条目
     */
    private int limitSize = 1;
    /**
     * 单条显示文字最多个数
     */
    private int maxLength = 15;
    /**
     * 动画切换时间间隔
     */
    private int interval = 2000;
    /**
     * 单行显示
     */
    private boolean singleLine = false;
    /**
     * 文字颜色
     */
    private int textColor = Color.BLACK;
    /**
     * 文字大小
     */
    private int textSize = 16;
    /**
     * 文字对其方式
     */
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    /**
     * 是否启用跑马灯效果
     */
    private boolean marqueeEnable = true;
    /**
     * 滚动动画方向,默认水平
     */
    private boolean hasDirection = false;
    private int direction = 0;
    /**
     * Resource ids for the entering and leaving child. updateAnimations loads them into the cached
     * Animation fields below.
     */
    private int inAnimRes = R.anim.hyzs_text_banner_anim_right_in;
    private int outAnimRes = R.anim.hyzs_text_banner_anim_left_out;
    /**
     * 动画持续时间
     */
    private boolean hasAnimDuration = false;
    private int animDuration = 500;
    /**
     * 文字绘制标志（删除线、下划线）
     */
    private int flags = -1;
    /**
     * 文字样式 normal, bold, italic or bold_italic
     */
    private int typeface = Typeface.NORMAL;

    // Internal variables
    private final Object lock = new Object();
    /**
     * One runnable is made per view and reused for every post, so removeCallbacks in stop() can
     * cancel whatever tick is pending.
     */
    private AnimRunnable animRunnable;
    /**
     * Set while the loop is scheduled, so start() does nothing on later calls and never queues a
     * second loop. Being volatile, a write from one thread is seen by others.
     */
    private volatile boolean running;
    /**
     * Set on detach and cleared on attach. While it is set, start() refuses to schedule and a tick
     * that still fires returns at once.
     */
    private boolean detached;

    private ViewFlipper flipper;
    /**
     * 30dp converted to pixels, e.g. 60 at density 2.0.
     */
    private int itemHeight;

    /**
     * Cached by updateAnimations, which reloads them only when the requested resource id differs.
     */
    Animation inAnimation;
    Animation outAnimation;

    private ITextBannerItemListener itemClickListener;
    private ICustomChildViewCallback customCallback;

    public CustomTextBannerView(Context context) {
        this(context, null);
    }

    public CustomTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animRunnable = new AnimRunnable(this);
        readAttributes(context, attrs, 0);
    }

    /**
     * Wraps by limitSize, not by the child count. With limitSize 3, index 0 gives 1, 1 gives 2 and
     * 2 gives 0; with limitSize 1 it always gives 0.
     */
    private int getNextIndex(int index) {
        // 将要显示的 view 是第几个 View.
        // 当显示最后一个 view 时，index+1 >= count, 从头开始.
        return (index + 1 >= limitSize) ? 0 : index + 1;
    }

    /**
     * Reads the attributes, then builds the flipper and starts the timer, so it must run once per
     * view from the constructor. Attributes absent from XML keep the field defaults.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HyzsTextBannerViewStyle, defStyleAttr, 0);
        interval = array.getInteger(R.styleable.HyzsTextBannerViewStyle_setInterval, interval);
        singleLine = array.getBoolean(R.styleable.HyzsTextBannerViewStyle_setSingleLine, false);
        textColor = array.getColor(R.styleable.HyzsTextBannerViewStyle_setTextColor, textColor);
        //每个textview最多显示的字符数
        maxLength = array.getColor(R.styleable.HyzsTextBannerViewStyle_length, maxLength);
        if (array.hasValue(R.styleable.HyzsTextBannerViewStyle_setTextSize)) {
            // The dimension comes back in pixels and is turned into sp, e.g. 48px at scaledDensity
            // 3.0 gives 16.
            textSize = (int) array.getDimension(R.styleable.HyzsTextBannerViewStyle_setTextSize, textSize);
            textSize = pxToSp(context, textSize);
        }
        // 0 is left, 1 is centre and 2 is right, each vertically centred; any other value keeps
        // the current gravity.
        int gravityT = array.getInt(R.styleable.HyzsTextBannerViewStyle_set_gravity, 0);
        switch (gravityT) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            default:
                break;
        }
        hasAnimDuration = array.hasValue(R.styleable.HyzsTextBannerViewStyle_setAnimDuration);
        animDuration = array.getInt(R.styleable.HyzsTextBannerViewStyle_setAnimDuration, animDuration);
        //设置滚动动画在那个方向
        hasDirection = array.hasValue(R.styleable.HyzsTextBannerViewStyle_set_direction);
        direction = array.getInt(R.styleable.HyzsTextBannerViewStyle_set_direction, direction);
        // When the attribute is present, 0 slides bottom to top, 1 top to bottom, 2 right to left
        // and 3 left to right. An unknown value keeps the current resources.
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
            // Without the attribute the banner always slides right to left, whatever was set
            // before.
            inAnimRes = R.anim.hyzs_text_banner_anim_right_in;
            outAnimRes = R.anim.hyzs_text_banner_anim_left_out;
        }
        //设置文字绘制标志：删除线或下划线
        flags = array.getInt(R.styleable.HyzsTextBannerViewStyle_set_flags, flags);
        switch (flags) {
            case 0:
                flags = (Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 1:
                flags = (Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
                break;
            default:
                flags = Paint.ANTI_ALIAS_FLAG;
        }
        //设置文字样式normal, bold, italic or bold_italic
        typeface = array.getInt(R.styleable.HyzsTextBannerViewStyle_set_typeface, typeface);
        // Values 1 to 3 become bold, italic and bold-italic. Any other value is kept as read, so 0
        // stays normal.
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
        }
        // Recycled only after every attribute has been read, because the array can't be used after
        // this call.
        array.recycle();
        itemHeight = (int) (30 * getContext().getResources().getDisplayMetrics().density);

        flipper = new ViewFlipper(getContext());
        LayoutParams flipLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        flipper.setLayoutParams(flipLayoutParams);
        addView(flipper);
        // Starts the timer before the view is attached. The later attach callback then finds
        // running already set and adds no second post.
        start();
        // Clicks go to the flipper, which covers the whole view. The index check skips a displayed
        // child that has no matching item, and the listener gets a null item with only the index.
        flipper.setOnClickListener(v -> {
            int displayedChild = flipper.getDisplayedChild();
            if (itemClickListener != null && texts != null && displayedChild < texts.size()) {
                ITextBannerItemListener listener = itemClickListener;
                ItemReporter.report(texts.get(displayedChild));
                listener.onItemClick(null, displayedChild);
            }
        });
    }

    /**
     * 展示 第 index 项.
     */
    private void showItem(int index) {
        // The item is reported and onItemShow is called before the flipper moves, while
        // onItemShowEnd is called after the switch.
        ITextBannerItemListener listener = itemClickListener;
        if (listener != null) {
            ItemReporter.report(texts.get(index));
            listener.onItemShow(null, index);
        }
        // Each flipper child is cast to a LinearLayout. Only its first MarqueeTextView gets the
        // item as its tag, and the item is reported once more for it.
        LinearLayout currentView = (LinearLayout) flipper.getChildAt(index);
        for (int i = 0; i < currentView.getChildCount(); i++) {
            View child = currentView.getChildAt(i);
            if (child instanceof MarqueeTextView) {
                ((MarqueeTextView) child).setTag(texts.get(index));
                ItemReporter.report(texts.get(index));
                break;
            }
        }
        // With more than one item, the switch animates and start() is a no-op because running is
        // already set; tick posts the next step itself. With one item the flipper jumps without
        // updating the animations and the loop is stopped, so the next tick sees running false and
        // ends.
        if (limitSize > 1) {
            updateAnimations(inAnimRes, outAnimRes);
            flipper.setDisplayedChild(index);
            start();
        } else {
            if (index != flipper.getDisplayedChild()) {
                flipper.setDisplayedChild(index);
            }
            stop();
        }
        if (itemClickListener != null) {
            itemClickListener.onItemShowEnd(index);
        }
    }

    /**
     * Guarded by lock so that two callers can't both read the displayed child and advance from the
     * same index.
     */
    private void showNext() {
        synchronized (lock) {
            if (texts != null) {
                showItem(getNextIndex(flipper.getDisplayedChild()));
            }
        }
    }

    public int pxToSp(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds to the nearest whole sp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 可见时启动翻转
     */
    public void start() {
        // The delay adds the interval, the animation length and the start delay: with the
        // defaults, 2000 + 500 + 0 = 2500 ms between steps. Any pending tick is removed first.
        if (!running && !detached) {
            running = true;
            removeCallbacks(animRunnable);
            postDelayed(animRunnable, interval + animDuration + startDelay);
        }
    }

    /**
     * 当 view 不可见时,停止翻转
     */
    public void stop() {
        if (running) {
            running = false;
            removeCallbacks(animRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped here, so a view that is attached again needs
        // setItemOnClickListener called once more.
        itemClickListener = null;
        detached = true;
        stop();
    }

    public void setCustomCallback(ICustomChildViewCallback customCallback) {
        this.customCallback = customCallback;
    }

    public void setInterval(int interval) {
        // Takes effect from the next post; a tick already queued keeps its old delay.
        this.interval = interval;
    }

    public void setItemOnClickListener(ITextBannerItemListener listener) {
        itemClickListener = listener;
    }

    public void setLimitSize(int limitSize) {
        // Also sets where getNextIndex wraps and whether showItem keeps the loop going (above 1)
        // or stops it.
        this.limitSize = limitSize;
    }

    public void setMarqueeEnable(boolean marqueeEnable) {
        this.marqueeEnable = marqueeEnable;
    }

    /**
     * 以弱引用持有 view 的翻转任务.
     */
    private static class AnimRunnable implements Runnable {
        /**
         * Held weakly so a queued post doesn't keep a removed banner alive; run() returns once the
         * view has been collected.
         */
        private WeakReference<CustomTextBannerView> viewRef;

        public AnimRunnable(CustomTextBannerView textView) {
            viewRef = new WeakReference<>(textView);
        }

        @Override
        public void run() {
            CustomTextBannerView textView = viewRef.get();
            if (textView == null) return;
            textView.tick();
        }
    }

    /**
     * Runs after each delay. While running it advances and queues the next tick with the same
     * delay. Once stopped it only calls stop(), and after detach it does nothing, which ends the
     * loop.
     */
    private void tick() {
        if (detached) return;
        if (running) {
            showNext();
            postDelayed(animRunnable, interval + animDuration + startDelay);
        } else {
            stop();
        }
    }

    /**
     * Always called with the current inAnimRes and outAnimRes, so after the first load the cached
     * animations are reused. Their duration is replaced by animDuration.
     */
    private void updateAnimations(int setInAnimation, int setOutAnimation) {
        if (inAnimation == null || inAnimRes != setInAnimation) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), setInAnimation);
            //将动画时间设置到上层外部进行控制
            inAnimation.setDuration(animDuration);
            inAnimRes = setInAnimation;
        }

        flipper.setInAnimation(inAnimation);

        if (outAnimation == null || outAnimRes != setOutAnimation) {
            outAnimation = AnimationUtils.loadAnimation(getContext(), setOutAnimation);
            outAnimation.setDuration(animDuration);
            outAnimRes = setOutAnimation;
        }
        flipper.setOutAnimation(outAnimation);
    }

    /**
     * 文字滚动时回调函数
     */
    public interface ITextBannerItemListener {
        /**
         * This class passes null for item and reports only the index.
         */
        void onItemClick(TextItem item, int index);

        void onItemShow(TextItem item, int index);

        void onItemShowEnd(int index);
    }

    public interface ICustomChildViewCallback {
    }
}
