/*
 * Lays a dialog out in its constructor: it sets the subclass layout, binds ButterKnife views to
 * this dialog, runs initViews, sizes and positions the window from overridable hooks and turns on
 * cancel on outside touch. Because these hooks run inside the super constructor, a subclass's own
 * field initializers have not yet run when getLayoutId and initViews are called.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.Objects;

public abstract class BaseDialog extends Dialog {
    protected Context context;

    /**
     * Falls back to the DialogAwayAnimation theme.
     */
    public BaseDialog(@NonNull Context context) {
        this(context, R.style.DialogAwayAnimation);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Must run before ButterKnife.bind, which looks up views in the content just set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        setupWindow();
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupWindow() {
        int heightPixels = DensityUtil.getScreenHeight(context);
        int widthPixels = DensityUtil.getScreenWidth(context);
        // Throws NullPointerException if the dialog has no window; lp is the window's own
        // attribute object, edited in place.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // A negative ratio is used as-is, such as WRAP_CONTENT or MATCH_PARENT; otherwise it
        // scales the screen size, so 0.8 on a 1080 px wide screen gives 864 px.
        lp.width = getWidthRatio() < 0 ? (int) getWidthRatio() : (int) (widthPixels * getWidthRatio());
        // Height follows the same rule as width, using the screen height.
        lp.height = getHeightRatio() < 0 ? (int) getHeightRatio() : (int) (heightPixels * getHeightRatio());
        lp.gravity = getGravity();
        lp.dimAmount = getDimAmount();
        onWindowAttributesChanged(lp);
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * 宽度：小于 0 时直接作为 LayoutParams 的值，否则为屏幕宽度的比例
     */
    protected float getWidthRatio() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 高度：小于 0 时直接作为 LayoutParams 的值，否则为屏幕高度的比例
     */
    protected float getHeightRatio() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 位置
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 窗体背后背景变暗的程度, 0.0f-1.0f:越大越深
     */
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
