/*
 * Hosts the wheel and a centred pointer button. It creates a full-size TurntablePanView and an
 * ImageView, sends the pointer's clicks and the pan's rotation events to one RotateListener, and
 * passes spin requests and configuration on to the pan. setConfig must precede setItems, because
 * setItems triggers the pan's reset, which reads the configuration, and setItems must precede
 * rotateTo. onMeasure makes the layout square at its measured width and, on the first layout only,
 * sizes the pointer to a fifth of that width unless setConfig gave an explicit size first.
 */
package com.dallevex.nimo.turntable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.nimo.component.buss_views.R;

import java.util.List;

public class TurntableView extends RelativeLayout {
    private RotateListener rotateListener;

    //首次布局时是否按宽度调整指针图标大小
    private boolean sizePending = true;
    //指针图标资源
    private int goImageRes = 0;
    private Context context;
    //旋转式样
    private TurntablePanView panView;
    //指针图标
    private ImageView goImage;

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before the cast: 23 dp at
     * density 2.625 is 60.375 + 0.5, giving 60; with a null context the value is only truncated.
     */
    public static int dpToPx(Context context, float value) {
        return context == null ? (int) value : (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    //构造
    public TurntableView(Context context) {
        super(context);
        //初始化
        init(context, null);
    }
    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TurntableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The pointer image can come from the turn_goImg attribute; 0 means none, and the
        // ImageView stays empty until setConfig.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TurntableView);
            try {
                //获取指针图标id
                goImageRes = typedArray.getResourceId(R.styleable.TurntableView_turn_goImg, 0);
            } finally {
                typedArray.recycle();
            }
        }
        //转盘旋转式样
        panView = new TurntablePanView(this.context, attrs);
        // Passing the same attrs lets the pan read its rotation attributes. Both children are
        // centred and the pan fills the parent, so the pointer sits over the wheel's middle, and
        // adding it second draws it on top.
        LayoutParams panLayoutParams = new LayoutParams(-1, -1);
        panLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panView.setLayoutParams(panLayoutParams);
        //添加到视图
        addView(panView);

        //指针图标
        goImage = new ImageView(this.context);
        if (goImageRes != 0) {
            goImage.setImageResource(goImageRes);
        }
        LayoutParams goImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        goImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        goImage.setLayoutParams(goImageParams);
        addView(goImage);
        //指针图标点击事件回调
        goImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does not spin the wheel by itself; the listener has to call rotateTo.
                if(rotateListener != null){
                    rotateListener.onGoClick((ImageView) v);
                }
            }
        });
    }

    //取消旋转
    public void cancelRotation() {
        if (panView != null) {
            panView.cancelRotation();
        }
    }

    //是否在旋转
    public boolean isRotating() {
        return panView.isRotating();
    }

    /**
     * 旋转到某个奖励上去
     *
     * @param rewardIndex 奖励的索引
     */
    public void rotateTo(int rewardIndex) {
        // Ignored while a spin is running; indexes past the item count wrap when the reward is
        // reported.
        if (panView != null) {
            panView.startRotate(rewardIndex);
        }
    }

    //初始化转盘奖励List
    public void setItems(List items) {
        // Wrapping fills blank or missing labels, then reset recomputes sector angles and clears
        // rotation.
        TurntableItems turntableItems = new TurntableItems(items);
        panView.setContent(turntableItems);
        panView.reset();//初始化转盘
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This pass only finds the width this layout may use; super.onMeasure below remeasures
        // with that width as an exact spec for both sides, making the layout and the pan square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        final int measuredWidth = getMeasuredWidth();
        //测量View大小
        final int widthSpecMeasure = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        // Runs once, because the flag is cleared before the listener is registered; setConfig also
        // clears it when it sets an explicit pointer size, so that size stays if setConfig comes
        // before the first measure.
        if (sizePending) {
            sizePending = false;
            goImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the resize happens only on the first layout.
                    goImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //原来的大小
                    final float sw = goImage.getMeasuredWidth();
                    final float sh = goImage.getMeasuredHeight();
                    //转换后的大小
                    double measuredWidth1 = measuredWidth * 0.2;
                    // Pointer width becomes a fifth of the layout width and height keeps the
                    // image's aspect ratio: a 1000 px layout and a 120 by 160 image give 200 by
                    // 266.
                    double measuredHeight = measuredWidth * 0.2 * sh / sw;
                    //设置布局参数
                    ViewGroup.LayoutParams layoutParams = goImage.getLayoutParams();
                    layoutParams.width = (int) measuredWidth1;
                    layoutParams.height = (int) measuredHeight;
                    goImage.setLayoutParams(layoutParams);
                }
            });
        }
        super.onMeasure(widthSpecMeasure, widthSpecMeasure);
    }

    //设置配置项
    public void setConfig(Configs configs) {
        //指针图标
        goImage.setImageResource(configs.imageRes);
        // An explicit pointer size needs both width and height non-zero; otherwise the
        // first-layout resize applies if it has not run yet.
        if (configs.getWidth() != 0 && configs.getHeight() != 0) {
            LayoutParams goLayoutParams = (LayoutParams) goImage.getLayoutParams();
            goLayoutParams.width = configs.getWidth();
            goLayoutParams.height = configs.getHeight();
            goImage.setLayoutParams(goLayoutParams);
            sizePending = false;
        }
        //转盘式样配置
        panView.setConfigs(configs);
    }
    //旋转回调
    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
        // One listener serves pointer clicks here and rotation callbacks in the pan.
        panView.setRotateListener(rotateListener);
    }
    //配置参数
    public static final class Configs {
        //转盘旋转圈数
        private int rotateCount = 10;
        //转盘动画时间
        private int rotateTime = 5000;
        //第一个格子的颜色
        private int firstColor = Color.parseColor("#edeeff");
        /**
         * Null until useDefaultColors fills it, and the pan needs it non-null to color sectors.
         */
        private Integer[] colors;
        //文字大小
        private float textSize = 14;
        //文字颜色
        private int textColor = Color.parseColor("#5764bf");
        //指针图标id
        private int imageRes;
        //转盘外圈图片id
        private int sectorImageRes;
        //居中图标的宽、高
        private int width = 0;
        private int height = 0;
        //边上环宽度
        private float ringWidth = 23;

        /**
         * imageRes is the pointer drawable and sectorImageRes the ring bitmap the pan decodes on
         * reset; other settings keep their defaults, and ringWidth is the only one with a setter.
         */
        public Configs(int imageRes,int sectorImageRes){
            this.imageRes = imageRes;
            this.sectorImageRes = sectorImageRes;
        }

        /**
         * Fills colors only when none are set, so an existing array is never replaced, and returns
         * this for chaining.
         */
        public final Configs useDefaultColors() {
            if (colors == null || colors.length == 0) {
                colors = new Integer[]{
                        Color.parseColor("#dbddff"),
                        Color.parseColor("#fefdff")
                };
            }
            return this;
        }

        public Integer[] getColors(){
            return colors;
        }

        public int getHeight(){
            return height;
        }

        public int getWidth(){
            return width;
        }

        public Integer getSectorImageRes() {
            return sectorImageRes;
        }

        public float getRingWidth() {
            return ringWidth;
        }

        public Configs setRingWidth(float ringWidth) {
            this.ringWidth = ringWidth;
            return this;
        }

        public int getRotateCount() {
            return rotateCount;
        }

        public int getRotateTime(){
            return rotateTime;
        }

        public int getFirstColor() {
            return firstColor;
        }

        public int getTextColor(){
            return textColor;
        }

        public float getTextSize(){
            return textSize;
        }
    }
}
