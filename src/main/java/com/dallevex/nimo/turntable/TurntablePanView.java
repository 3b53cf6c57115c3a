/*
 * Draws the wheel itself and spins it. setConfigs copies styling from a Configs and keeps that
 * object for colors and the ring image. setContent stores the labels, and reset then derives the
 * sector angle, clears rotation and applies the text style; setConfigs and setContent must both
 * come before reset, and reset before drawing or spinning. onMeasure fixes the square size, centre
 * and radius that onDraw uses to paint one coloured wedge and one radial label per item, with
 * sector 0 centred at the top and the ring bitmap drawn over them. startRotate animates the view's
 * rotation so the chosen sector ends at the top and reports it through the RotateListener.
 */
package com.dallevex.nimo.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.component.buss_views.R;

import java.util.List;

public class TurntablePanView extends View {

    /**
     * Spin animation currently or last run, kept so cancelRotation can stop it.
     */
    private ObjectAnimator animator;
    private TurntableView.Configs configs;
    private RotateListener rotateListener;
    private Context context;

    //扇形区域
    private int itemCount = 0;
    private Paint sectorPaint;
    //扇形文字区域

    private List items;
    private float textSize = 14;
    private int textColor = 0xFF000000;
    /**
     * Spin duration in milliseconds, taken from the layout attribute and then overwritten by
     * setConfigs.
     */
    private int rotateTime = 75;
    //转盘是否在转动
    private boolean rotating = false;
    //转盘外圈图片
    private Bitmap bitmap;

    /**
     * 边上环宽度
     */
    private float ringWidth = 23;

    /**
     * 控件最终尺寸
     */
    private int viewSize;
    /**
     * Centre coordinate and sector radius in pixels, both set in onMeasure; the radius leaves room
     * for the ring width.
     */
    private int center;
    private int radius;

    /**
     * Start angle of sector 0 from the last onDraw, which drawText subtracts to find each label's
     * turn from sector 0.
     */
    private float startAngle;
    private float sweepAngle;

    private RectF sectorRect;
    private Rect ringRect;

    /**
     * 扇形内文字path
     */
    private Path path;
    /**
     * Extra full turns added to every spin before it lands.
     */
    private int rotateCount = 3;
    /**
     * Rotation value the next spin animates from.
     */
    private float currentRotation = 0;
    /**
     * Index of the sector that the last finished spin left at the top.
     */
    private int lastIndex;
    private Paint textPaint;

    public TurntablePanView(Context context) {
        super(context);
        init(context, null);
    }

    public TurntablePanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TurntablePanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns the pixel size of 1sp text by asking a throwaway TextView, so multiplying by it
     * applies both display density and the user's font scale; density 2 with font scale 1.0 gives
     * 2.
     */
    private float getScale() {
        TextView textView = new TextView(context);
        textView.setTextSize(1);
        float scale = textView.getTextSize();
        return scale;
    }

    /**
     * Draws one label along the radius pointing straight up from the centre, after turning the
     * canvas by this sector's offset from sector 0 so the text lies on the sector's middle line.
     * The label is ellipsized to half the radius and its midpoint lands at 0.6 of the radius from
     * the centre; save and restore stop the turn from affecting later sectors.
     */
    private void drawText(float angle, String text, Paint textPaint, Canvas canvas) {
        //文字
        String content = TextUtils.ellipsize(text, getMeasurePaint(textPaint), radius * 0.5f, TextUtils.TruncateAt.END).toString();
        //Path没有就创建，有的话就沿用
        if (path == null) {
            // Built on first draw from the centre and radius at that time, then reused for every
            // label.
            path = new Path();
            path.moveTo(center, center);
            path.lineTo(center, center - radius);
            path.close();
        }
        canvas.save();
        //旋转角度
        canvas.rotate(angle - startAngle, center, center);
        //测量文本
        float measureText = textPaint.measureText(content);
        //放在 360度时候  正上方
        canvas.drawTextOnPath(content, path, (radius / 2) - (measureText / 2) + (radius * 0.1f), TurntableView.dpToPx(context, textSize / 3), textPaint);
        //还原之前状态
        canvas.restore();

    }

    /**
     * 扇形颜色
     */
    private int getSectorColor(int index) {
        //如是盘子只有奇数项 第0项为firstColor
        if (itemCount % 2 != 0 && index == 0) {
            // With an odd count, plain alternation would give the last sector and sector 0 the
            // same color where they meet; for 5 sectors and 2 colors, indexes 0 to 4 map to c0,
            // c1, c0, c1, c0, so sector 0 takes firstColor instead. The Configs colors must be
            // non-null, for example after useDefaultColors.
            return configs.getFirstColor();
        }
        //数组颜色
        return configs.getColors()[index % configs.getColors().length];
    }

    //初始化
    private void init(Context context, AttributeSet attrs) {
        //获取Style属性
        if (attrs != null) {
            // Reads spin duration and turn count from the same TurntableView attributes the host
            // layout receives; setConfigs later overwrites both.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TurntableView);
            try {
                rotateTime = a.getInteger(R.styleable.TurntableView_turn_rotateTime, 0);
                rotateCount = a.getInteger(R.styleable.TurntableView_turn_rotateCount, 3);
            } finally {
                a.recycle();
            }
        }
        this.context = context;
        //背景透明
        setBackgroundColor(Color.TRANSPARENT);
        //整个背景
        sectorPaint = new Paint();
        sectorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sectorPaint.setAntiAlias(true);
        sectorPaint.setDither(true);
        //文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);


    }

    /**
     * A cancelled spin returns the wheel to where it started and reports no end.
     */
    public void cancelRotation() {
        // Cancelling fires onAnimationCancel and then onAnimationEnd on the listener set in
        // startRotate, and that end callback performs the restore.
        if (animator != null) {
            animator.cancel();
        }
    }

    public Rect getRingRect() {
        if (ringRect == null) {
            ringRect = new Rect(0, 0, viewSize, viewSize);
        }
        return ringRect;
    }

    public RectF getSectorRectF() {
        if (sectorRect == null) {
            // Circle of the wedges, inset from the view edge by the ring width; created once and
            // reused.
            sectorRect = new RectF(center - radius, center - radius, center + radius, center + radius);
        }
        return sectorRect;
    }

    private TextPaint measurePaint;

    /**
     * Copies the given paint on the first call only; later calls return that same copy whatever
     * paint is passed.
     */
    public TextPaint getMeasurePaint(Paint textPaint) {
        if (measurePaint == null) {
            measurePaint = new TextPaint(textPaint);
        }
        return measurePaint;
    }

    public boolean isRotating() {
        return rotating;
    }

    /**
     * Reads the ring image from configs and divides by itemCount, so setConfigs and setContent
     * must run first; it also rewinds the spin bookkeeping so rotation 0 means sector 0 at the
     * top.
     */
    public void reset() {
        //转盘外圈图片
        bitmap = BitmapFactory.decodeResource(context.getResources(), configs.getSectorImageRes());
        if (itemCount != 0) {
            //"/"号的时候一定要有个小数点，否则 就变成了int型，小数部分被截取掉了。这个导致度数就不精确了。
            sweepAngle = (float) (360.0 / itemCount);
        }
        //设置旋转
        setRotation(0f);
        currentRotation = 0;
        lastIndex = 0;
        //设置字体颜色
        textPaint.setColor(textColor);
        //按系统字体缩放设置字号
        textPaint.setTextSize(textSize * getScale());

        invalidate();
    }

    public void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    /**
     * 转盘旋转  从0->360   360->0
     *
     * @param rotatePosition 转盘旋转的位置
     */
    public void startRotate(final int rotatePosition) {
        // A spin already running ignores new requests, so a target is never computed from a
        // half-finished rotation.
        if (rotating) {
            return;
        }
        //一开始就锁死
        setRotating(true);
        //需要转到的旋转角度。
        float target = rotateCount * 360 - (rotatePosition * sweepAngle) + currentRotation + (lastIndex == 0 ? 0 : lastIndex * sweepAngle);
        // The target starts from currentRotation, adds lastIndex sweeps to undo the previous
        // landing, subtracts the new position's sweeps and adds rotateCount full turns; the cast
        // drops any fractional degree. Example: 6 sectors of 60 degrees, rotateCount 3, both
        // values 0 and position 2 give 1080 - 120 = 960, and since positive rotation is clockwise,
        // sector 2, centred 120 degrees clockwise of the top, ends at the top.
        target = (int) target;
        // Animates the View's own rotation property from where the previous spin left it.
        animator = ObjectAnimator.ofFloat(TurntablePanView.this, "rotation", currentRotation, target);
        // Captured so a cancelled spin can restore the state it started from.
        final float startRotation = currentRotation;
        final int startIndex = lastIndex;
        //记录转动的角度值
        currentRotation = target;
        //记录上一次的角度
        lastIndex = rotatePosition;
        animator.setDuration(rotateTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rotateListener != null) {
                    rotateListener.onRotateUpdate(animation);
                }
            }
        });
        final float radio[] = new float[]{0f};
        // Single-element arrays let the anonymous classes below write shared flags while the
        // locals stay final.
        final boolean[] cancelled = new boolean[]{false};
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Eases in and out along a half cosine: input 0 gives cos(pi)/2 + 0.5 = 0, input
                // 0.5 gives 0.5 and input 1 gives 1, so the wheel speeds up and then slows to a
                // stop.
                radio[0] = (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
                return radio[0];
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled[0] = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After a cancel the state and visible rotation go back to where the spin started,
                // and no onRotateEnd is sent.
                if (cancelled[0]) {
                    currentRotation = startRotation;
                    lastIndex = startIndex;
                    setRotation(startRotation);
                    setRotating(false);
                    return;
                }
                // onRotateEnd runs while rotating is still true, so a startRotate call made from
                // inside it is ignored.
                if (rotateListener != null) {
                    // The reward index wraps around the item count, so with 6 items position 8
                    // reports item 2.
                    rotateListener.onRotateEnd(rotatePosition, (String) items.get(rotatePosition % itemCount));
                }
                // The reduction below leaves the view's rotation at the target, so the next
                // animator jumps by whole turns, which looks identical; in the example 960 becomes
                // -120.
                setRotating(false);
                //防止数值越来越大，当前角度减去转的圈数*360(相当于保持原位不动)
                currentRotation = currentRotation - (rotateCount * 360);
            }
        });

        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setContent has supplied items.
        if (itemCount <= 0) {
            return;
        }
        //Padding
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        //宽、高
        int width = getWidth();
        int height = getHeight();

        // drawArc measures clockwise from 3 o'clock, so starting half a sweep before -90 centres
        // sector 0 at the top; with 6 sectors it spans -120 to -60.
        float startAngle = -sweepAngle / 2 - 90;
        this.startAngle = startAngle;
        //第0项居中于正上方，依次画扇形
        for (int i = 0; i < itemCount; i++) {
            //扇形绘制
            sectorPaint.setColor(getSectorColor(i));
            canvas.drawArc(getSectorRectF(), startAngle, sweepAngle, true, sectorPaint);

            //文字绘制
            textPaint.setColor(textColor);
            drawText(startAngle, (String) items.get(i), textPaint, canvas);

            //新开始的角度
            startAngle += sweepAngle;
        }
        //绘制外圈图片
        canvas.drawBitmap(bitmap, null, getRingRect(), sectorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //首选大小
        int defaultWidth = 500;
        int widthSpecSize = 0;
        //模式  例如:MATCH_PARENT    FILL_PARENT  WRAP_CONTENT  自己指定大小
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        //大小  例如:宽
        widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int mWidth;
        // Only the width spec is used and the view is made square; an AT_MOST limit is capped at
        // 500 px, so wrap_content in a 1080 px parent gives 500.
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                mWidth = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                mWidth = Math.min(defaultWidth, widthSpecSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                mWidth = defaultWidth;
                break;
        }
        viewSize = mWidth;
        center = viewSize / 2;
        // Example: 500 px with ringWidth 23 at density 3 gives center 250 and radius 250 - 69 =
        // 181.
        radius = (viewSize / 2) - TurntableView.dpToPx(context, ringWidth);
        setMeasuredDimension(mWidth, mWidth);
    }

    /**
     * Scalar settings are copied now, so later changes to the Configs do not reach them, while
     * colors, firstColor and the ring image are read through the kept reference when used.
     */
    public void setConfigs(TurntableView.Configs configs) {
        rotateCount = configs.getRotateCount();
        textColor = configs.getTextColor();
        textSize = configs.getTextSize();
        rotateTime = configs.getRotateTime();
        ringWidth = configs.getRingWidth();
        this.configs = configs;
    }

    public void setContent(TurntableItems items) {
        // Keeps the list itself, not a copy; reset must follow so sweepAngle matches the new
        // count.
        this.itemCount = items.getCount();
        this.items = items.getItems();
    }

    public void setRotateListener(RotateListener listener) {
        this.rotateListener = listener;
    }
}
