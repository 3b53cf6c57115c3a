/*
 * Drives a horizontal speed bar: a speed becomes a fraction of the view's width, and an arrow
 * image, added as a child at the bottom-left, slides to that position. updateSpeed converts the
 * speed with calculatePercent, clamps it, appends it to pendingPercents and posts
 * MSG_UPDATE_SPEED. The handler then takes one fraction at a time, 500 ms apart, and
 * updatePointAnim animates translationX from the previous target to the new one. init, run by
 * every constructor, creates the queue and the arrow before any update can arrive.
 */
package com.dallevex.nimogameassist.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import java.util.LinkedList;
import java.util.Random;

public class SpeedLineView extends FrameLayout {
    private Drawable arrowDrawable;
    private ImageView arrowView;
    private int arrowOffset = 0;
    private int pointerMargin = ViewUtil.dpToPx(5.0f);
    private Paint paint;
    /**
     * Fractions waiting to be shown, in arrival order; filled by updateSpeed, emptied one per
     * MSG_ANIMATE_POINTER on the handler's thread, or all at once by reset.
     */
    private volatile LinkedList<Float> pendingPercents;
    private int lastIndex = 0;
    private float pointerPercent = 0f;


    private static final int MSG_UPDATE_SPEED = 1001;
    private static final int MSG_ANIMATE_POINTER = 1002;
    /**
     * True while a chain of MSG_ANIMATE_POINTER messages is running; it stops MSG_UPDATE_SPEED
     * from starting a second chain that would drain the queue faster than one entry per 500 ms.
     */
    private boolean animating = false;
    private volatile float lastPercent = 0;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * queue draining and the arrow animation run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_SPEED:
                    // When a chain is already running, its pending delayed message will pick up
                    // the new entry, so nothing more is sent.
                    if (!animating) {
                        mHandler.sendEmptyMessage(MSG_ANIMATE_POINTER);
                    }

                    break;
                case MSG_ANIMATE_POINTER:
                    animating = true;
                    if (pendingPercents.size() <= 0) {
                        animating = false;
                        return;
                    }
                    // pointerPercent is assigned only here; updatePointAnim reads it as its
                    // target.
                    pointerPercent = pendingPercents.poll();
                    updatePointAnim();
                    // The 500 ms gap equals the animation duration, so each move finishes before
                    // the next one starts; with the queue empty the chain ends and the next update
                    // restarts it at once.
                    if (pendingPercents.size() > 0)
                        mHandler.sendEmptyMessageDelayed(MSG_ANIMATE_POINTER, 500);
                    else {
                        animating = false;
                    }
                    break;

            }
        }
    };

    public SpeedLineView(Context context) {
        super(context);
        init();
    }

    public SpeedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpeedLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Target of the last started animation, used as the start of the next one, so a new move
     * begins where the previous one was heading rather than at the arrow's current position.
     */
    private float lastTranslation = 0;

    private void updatePointAnim() {
        try {
            if (arrowView != null) {
                // Cancels only a view Animation attached to the arrow; the ObjectAnimators started
                // below are not held anywhere.
                if (arrowView.getAnimation() != null && arrowView.getAnimation().hasStarted()) {
                    arrowView.getAnimation().cancel();
                }
                float length = getMeasuredWidth() * pointerPercent;
                // Fractions are clamped to at most 1, so this branch runs only at full scale.
                // Example: width 600 and arrow width 20 give nextInt(40)+20, an offset of 20..59,
                // so the target lands between 541 and 580. With width 0 the branch is skipped and
                // the target stays 0.
                if (getMeasuredWidth() > 0 && length >= getMeasuredWidth()) {
                    LogUtils.b("huehn updatePointAnim length : " + (length) + "      this.getMeasuredWidth() : " + getMeasuredWidth());
                    // keep the arrow inside the view, one to three arrow widths from the right edge
                    int offset = random.nextInt(2 * arrowView.getMeasuredWidth()) + arrowView.getMeasuredWidth();
                    length = getMeasuredWidth() - offset;
                    // Reached when the random offset is wider than the view itself; the target
                    // then falls back to the full width.
                    if (length < 0) {
                        length = getMeasuredWidth();
                    }
                }

                ObjectAnimator moveAnim = ObjectAnimator.ofFloat(arrowView, "translationX", lastTranslation, length);
                // Stored before the animator runs, so a call made mid-move starts from this
                // target.
                lastTranslation = length;
                moveAnim.setDuration(500);
                moveAnim.setInterpolator(new AccelerateInterpolator());
                moveAnim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops queued fractions that were not animated yet; the arrow keeps its position, and
     * lastTranslation and the update throttle are left unchanged.
     */
    public void reset() {
        pendingPercents.clear();
        lastPercent = 0;
    }


    /**
     * Maps a speed to a bar fraction piecewise linearly: speed×1000 is compared with four steps,
     * and each band between steps fills one quarter of the bar. Example: speed 1.0 gives 1000,
     * below 1400, so 0.25×1000/1400 ≈ 0.179; speed 2.0 is 600 above the first step, so
     * 0.25+0.25×600/1000 = 0.40. A negative speed yields a negative fraction, which the caller
     * clamps.
     */
    public float calculatePercent(float speed) {
        float value = speed * 1000;
        float tmpPecent;

        if (value <= SPEED_STEP_1) {
            tmpPecent = (float) (0.25 * value / SPEED_STEP_1);

            KLog.info("huehn calculationAngle 360 tmpPecent : " + tmpPecent + "      speed : " + speed);
            return tmpPecent;
        } else if ((value = value - SPEED_STEP_1) <= SPEED_STEP_2 - SPEED_STEP_1) {
            tmpPecent = (float) (0.25f + 0.25 * value / (SPEED_STEP_2 - SPEED_STEP_1));
            KLog.info("huehn calculationAngle 480 tmpPecent : " + tmpPecent + "      speed : " + speed);
            return tmpPecent;
        } else if ((value = value - (SPEED_STEP_2 - SPEED_STEP_1)) <= SPEED_STEP_3 - SPEED_STEP_2) {
            tmpPecent = (float) (0.5f + 0.25 * value / (SPEED_STEP_3 - SPEED_STEP_2));
            KLog.info("huehn calculationAngle 720 tmpPecent : " + tmpPecent + "      speed : " + speed);
            return tmpPecent;
        } else if ((value = value - (SPEED_STEP_3 - SPEED_STEP_2)) <= SPEED_STEP_4 - SPEED_STEP_3) {
            tmpPecent = (float) (0.75f + 0.25 * value / (SPEED_STEP_4 - SPEED_STEP_3));
        } else {
            tmpPecent = 1f;
        }
        KLog.info("huehn calculationAngle 1080 tmpPecent : " + tmpPecent + "      speed : " + speed);
        return tmpPecent;
    }

    private long lastUpdateTime = 0;

    /**
     * Accepts at most one speed per 500 ms; calls inside that window are dropped, not queued, and
     * change nothing. synchronized keeps the time check and the queue append together for callers
     * on different threads.
     */
    public synchronized void updateSpeed(float speed) {
        if (System.currentTimeMillis() - lastUpdateTime < 500) {
            return;
        }
        lastUpdateTime = System.currentTimeMillis();

        try {
            float tmpPecent = calculatePercent(speed);

            // Clamps to 0..MAX_PERCENT, so a negative speed shows as empty and updatePointAnim
            // never sees a value above 1.
            if (tmpPecent < 0) {
                tmpPecent = 0;
            } else if (tmpPecent > MAX_PERCENT) {
                tmpPecent = MAX_PERCENT;
            }
            pendingPercents.offer(tmpPecent);

            lastPercent = tmpPecent;

            // Hands the drawing work to the handler's looper thread; this method does not touch
            // the arrow itself.
            mHandler.sendEmptyMessage(MSG_UPDATE_SPEED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Random random = new Random();


    private void init() {
        setBackgroundResource(R.drawable.br_speed_line);

        pendingPercents = new LinkedList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        try {
            arrowView = new ImageView(getContext());
            arrowDrawable = getResources().getDrawable(R.drawable.br_speed_arrow);
            arrowOffset = arrowDrawable.getIntrinsicWidth() / 2;

            arrowView.setImageDrawable(arrowDrawable);

            float length = getMeasuredWidth() * pointerPercent;
            LogUtils.b("huehn onDraw mPointerAngle : " + pointerPercent + "      length : " + (length) + "      max : " + getMeasuredWidth());


            // The arrow takes its drawable's intrinsic size and sits at the bottom-left, so
            // translationX is measured from the left edge and a fraction of the width maps
            // directly to an offset.
            LayoutParams para = new LayoutParams(arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
            para.gravity = Gravity.BOTTOM | Gravity.LEFT;
            arrowView.setLayoutParams(para);
            this.addView(arrowView);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap scaleBitmap(Bitmap sourceBitmap, float destWidth) {
        if (sourceBitmap == null) return null;
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        return null;
    }

    private final static float MIN_PERCENT_STEP = 0.05f;

    /**
     * Steps are in speed×1000 units, as calculatePercent compares them; a speed of 1.4 lands
     * exactly on the quarter mark.
     */
    private final static int SPEED_STEP_1 = 1400;  //360p
    private final static int SPEED_STEP_2 = 2400;  //480p
    private final static int SPEED_STEP_3 = 6000;  //720p
    private final static int SPEED_STEP_4 = 10000;  //1080p
    private final static float MAX_PERCENT = 1.0f;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
