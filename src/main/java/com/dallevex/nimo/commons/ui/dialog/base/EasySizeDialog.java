/*
 * A dialog whose content and window size are fixed at construction. The constructor sets the
 * layout, binds views, runs initViews, then sizes the window from the subclass's ratios, gravity
 * and dim amount. Ratios at or above zero are fractions of the screen; negative values pass
 * through as layout constants.
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dallevex.nimo.utils.DensityUtil;

import java.util.Objects;

/**
 * 尺寸确定的Dialog
 */
public abstract class EasySizeDialog extends SafeDialog {

    protected Context context;


    public EasySizeDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;

        // The layout must be set before ButterKnife binds views and before initViews uses them;
        // these subclass overrides run inside the super constructor, before subclass field
        // initializers.
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        initViews();
        applyWindowAttributes();
        setCanceledOnTouchOutside(true);
    }

    private void applyWindowAttributes() {
        int screenHeight = DensityUtil.getScreenHeight(context);
        int screenWidth = DensityUtil.getScreenWidth(context);
        Window window = getWindow();
        // Throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();

        // E.g. ratio 0.8 on a 1080 px wide screen gives 864, while -1 (MATCH_PARENT) or -2
        // (WRAP_CONTENT) is cast straight through.
        lp.width = (int) (getWidthRatio() < 0 ? getWidthRatio() : (screenWidth * getWidthRatio()));
        lp.height = (int) (getHeightRatio() < 0 ? getHeightRatio() : (screenHeight * getHeightRatio()));
        lp.gravity = getGravity();
        lp.dimAmount = getDimAmount();
        onWindowAttributesChanged(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 仅仅在需要修改时覆写。
     */
    protected float getDimAmount() {
        return 0.5f;
    }

    /**
     * 窗口widthPercent, 大于等于0为屏幕比例，小于0（WRAP_CONTENT,MATCH_PARENT)则直接使用。
     */
    protected abstract float getWidthRatio();

    /**
     * 窗口heightPercent, 大于等于0为屏幕比例，小于0（WRAP_CONTENT,MATCH_PARENT)则直接使用。
     */
    protected abstract float getHeightRatio();

    /**
     * dialog show在屏幕中的位置。 Gravity.CENTER
     */
    protected abstract int getGravity();

    /**
     * 内容布局
     */
    protected abstract int getContentLayoutId();

    /**
     * dialog初始化
     */
    protected abstract void initViews();

}
