/*
 * Builds a Dialog whose window is sized as a fraction of the screen, placed by gravity, dimmed and
 * animated according to overridable hooks. onCreate sets the layout from getLayoutId, binds
 * ButterKnife fields, applies the window parameters, turns on cancel on outside touch and then
 * runs setupViews through setupDialog. Views are therefore bound before subclass setup. A non-zero
 * window type from the constructor is applied last.
 */
package com.dallevex.nimo.commons.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialog;
import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.utils.DensityUtil;

public abstract class BaseSizeDialog extends SafeDialog {


    /**
     * Used for the screen-size lookups in applyWindowParams.
     */
    protected Context context;


    /**
     * Zero keeps the default window type; any other value is passed to Window.setType.
     */
    public int windowType = 0;

    /**
     * -1 means no style chosen yet; applyWindowParams replaces it with 1 for bottom gravity and 4
     * for any other gravity.
     */
    private int animationStyle = -1;

    public BaseSizeDialog(Context context) {
        this(context, R.style.DialogStyle);
    }
    
    public BaseSizeDialog(Context context, @StyleRes int style, int windowType) {
        super(context, style);
        this.context = context;
        this.windowType = windowType;
    }
    
    public BaseSizeDialog(Context context, @StyleRes int style) {
        super(context, style);
        this.context = context;
    }

    protected abstract void setupViews();

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Dialog 布局ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 重力位置 默认为底部
     * {@link Gravity#BOTTOM}
     * {@link Gravity#CENTER}
     * {@link Gravity#TOP}
     */
    protected int getGravity(){
        return Gravity.BOTTOM;
    }

    /**
     * 窗口高度 若传负数则为自适应窗口高度
     */
    protected  float getHeightRatio(){
        // WRAP_CONTENT is -2, so by default the height wraps its content; a ratio of 0.6 on a
        // 2000-pixel screen gives 1200.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 窗口宽度 若传负数则为自适应窗口宽度
     */
    protected  float getWidthRatio(){
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 窗口黑暗度 默认0.5
     */
    protected  float getDimAmount(){
        return 0.5f;
    }

    /**
     * Returning -1 lets applyWindowParams pick a style from the gravity; 0 to 4 choose among the
     * styles in applyAnimation.
     */
    protected  int getAnimationStyle(){
        return animationStyle;
    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }

    protected void setupDialog() {
        setupViews();
    }
    
    public void applyWindowParams() {
        int screenHeight = DensityUtil.getScreenHeight(context);
        int screenWidth = DensityUtil.getScreenWidth(context);
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A negative ratio is used as it is, matching MATCH_PARENT (-1) or WRAP_CONTENT (-2);
        // otherwise it scales the screen size, so 0.8 of a 1080-pixel width gives 864.
        layoutParams.width = (int) (getWidthRatio() < 0 ? getWidthRatio() : screenWidth * getWidthRatio());
        layoutParams.height = (int) (getHeightRatio() < 0 ? getHeightRatio() : screenHeight * getHeightRatio());
        layoutParams.gravity = getGravity();
        layoutParams.dimAmount = getDimAmount();
        onWindowAttributesChanged(layoutParams);

        // The resolved value stays in the field, so later calls to getAnimationStyle return it
        // unless a subclass overrides that method.
        animationStyle = getAnimationStyle();
        if (animationStyle == -1) {
            if (getGravity() != Gravity.BOTTOM) {
                animationStyle = 4;
            } else {
                animationStyle = 1;
            }
        }
        applyAnimation(window);
        if (windowType != 0) {
            window.setType(windowType);
        }
    }
    
    /**
     * 0 无动画
     * 1 从下往上
     * 2 从右向左
     * 3 透明显示
     * 4 缩放
     */
    private void applyAnimation(Window window) {
        // Any value outside 0 to 4 leaves the window's current animations as they are.
        switch (this.animationStyle) {
            case 0:
                window.setWindowAnimations(0);
                break;
            case 1:
                window.setWindowAnimations(R.style.DialogAwayAnimation);
                break;
            case 2:
                window.setWindowAnimations(R.style.DialogAwayAnimationRightIn);
                break;
            case 3:
                window.setWindowAnimations(R.style.DialogAwayAnimationAlphaIn);
                break;
            case 4:
                window.setWindowAnimations(R.style.DialogAwayAnimationScale);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife binds. setupViews runs last, so it sees
        // bound fields and the final window settings.
        setContentView(getLayoutId());
        bindViews();
        applyWindowParams();
        setCanceledOnTouchOutside(true);
        setupDialog();
    }

}
