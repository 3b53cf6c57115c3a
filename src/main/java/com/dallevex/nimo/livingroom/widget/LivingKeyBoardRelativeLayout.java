package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * RelativeLayout that infers soft keyboard visibility from how far its bottom edge moves, and
 * reports it through IOnKeyboardStateChangedListener.
 */
public class LivingKeyBoardRelativeLayout extends RelativeLayout {

    private static final String TAG="LivingKeyBoardRelativeLayout";

    /**
     * State codes are negative bytes and reach the listener widened to int: -1, -2 or -3.
     */
    public static final byte STATE_INIT=-1;
    public static final byte STATE_KEYBOARD_HIDDEN=-2;
    public static final byte STATE_KEYBOARD_SHOWN=-3;
    private boolean initialized=false;

    private boolean sizeChanged;
    private int keyboardThreshold;

    private int navigationBarHeight;

    /**
     * Indicates the maximum size of the keyboard. If the size of the keyboard is larger than this, it is considered the screen changed.<br>
     * <br>
     * 表示软键盘的最大值，如果键盘大小大于此值则判断为屏幕变化
     */
    private int maxKeyboardHeight;

    /**
     * Indicates the minimum size of the keyboard. If the size of the keyboard is less than this value, it is considered that the keyboard size is 0, that is, the keyboard is closed
     * <br>
     * 表示软键盘的最小值，如果键盘大小小于此值则判断为键盘大小为0，即键盘关闭
     */
    private int minKeyboardHeight;

    /** Maximum interface size. 界面的最大值 */
    private int maxBottom;
    private IOnKeyboardStateChangedListener keyboardListener;

    private boolean keyboardShown = false;
    /**
     * Screen aspect ratio used to calculate maxKeyboardHeight
     * <br>
     * 宽高比，用以计算键盘的最大值
     */
    private float screenRatio;

    public LivingKeyBoardRelativeLayout(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LivingKeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivingKeyBoardRelativeLayout(Context context) {
        super(context);
        init();
    }

    public void init() {
        screenRatio = 16.0f / 9;
        //Indicates the maximum size of the keyboard. If the size of the keyboard is larger than this, it is considered the screen changed.
        //表示软键盘的最大值，如果键盘大小大于此值则判断为屏幕变化
        int screenHeight = CommonUtil.getScreenHeight(NiMoApplication.getContext());
        int screenWidth = CommonUtil.getScreenWidth(NiMoApplication.getContext());
        float proportion=Math.abs(screenRatio - screenWidth*1.0f/screenHeight);
        int heightProportion=Math.abs(screenHeight - screenWidth);
        // Adding 0.5 before intValue rounds to nearest. For a 1080x1920 screen at density 3:
        // proportion = |1.7778 - 0.5625| = 1.2153 and heightProportion = 840, so this is about
        // 3063 and maxKeyboardHeight is about 3903.
        Double doubleTest= (0.5+heightProportion*proportion* getContext().getResources().getDisplayMetrics().density);
        maxKeyboardHeight =heightProportion+doubleTest.intValue();
        // The int cast applies to density before the multiply; density 3 gives 450 px.
        minKeyboardHeight = (int) getContext().getResources().getDisplayMetrics().density * 150;
        navigationBarHeight= CommonUtil.getNavigationBarHeight(NiMoApplication.getContext());

        sizeChanged = false;
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.keyboardListener != null) this.keyboardListener.onWindowFocus(hasFocus);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(w!=oldw){
            // keyboardThreshold is only set when the width changes. Until then it stays 0, b < 0
            // never holds, and maxBottom keeps its first-layout value.
            keyboardThreshold=CommonUtil.getScreenWidth(NiMoApplication.getContext())-navigationBarHeight;
            sizeChanged = true;
        } else {
            sizeChanged = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first layout records the baseline bottom and reports STATE_INIT exactly once.
        if(!initialized){
            initialized=true;
            maxBottom = b;
            if(keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(STATE_INIT);
            }
        } else if(b < keyboardThreshold){

            // If the bottom margin of the current screen is greater than the bottom margin of the maximum, then the maximum value is the current screen value.
            // 如果当前界面的下边距大于最大值则将最大值置为当前界面的值
            maxBottom = maxBottom < b ? b : maxBottom;
        }

        // Distance between the largest recorded bottom and the current bottom, taken as the
        // keyboard height.
        int offset = Math.abs(maxBottom - b);

        // Counts as shown when the offset exceeds minKeyboardHeight and is either below
        // maxKeyboardHeight or the width did not change. A large offset right after a width change
        // is treated as a screen resize. SHOWN is reported again on every such layout.
        if(initialized && offset > minKeyboardHeight && (offset < maxKeyboardHeight || !sizeChanged)){
            keyboardShown = true;
            if(keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(STATE_KEYBOARD_SHOWN);
            }
        } else if(initialized && keyboardShown){
            keyboardShown = false;
            if(keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(STATE_KEYBOARD_HIDDEN);
            }
        }
    }

    public interface IOnKeyboardStateChangedListener {
        /**
         * Keyboard status has changed
         *
         * <br> <strong> shownState INIT -1 Initialization (called once on the first layout)</ strong> <br>
         * <strong>-2 hidden</ strong> <strong>-3 presented</ strong>
         * <p>
         * <br><strong>状态INIT=-1，初始化(首次布局时调用一次)</strong><br>
         * <strong>HIDDEN=-2，键盘隐藏</strong><br>
         * <strong>SHOWN=-3，键盘呈现</ strong>
         */
        void onKeyboardStateChanged(int shownState);

        /**
         * Window focus change
         */
        void onWindowFocus(boolean hasFocus);
    }
}
