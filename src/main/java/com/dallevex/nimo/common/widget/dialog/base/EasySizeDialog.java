/*
 * Wraps a caller-supplied Dialog: the constructor inflates the subclass layout into it, binds
 * ButterKnife views against it, sizes and places its window from the overridable gravity, ratio
 * and dim hooks, then lets an outside touch cancel it. The hooks run inside the superclass
 * constructor, before any subclass field initializers, so overrides must not depend on subclass
 * fields.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dallevex.nimo.utils.DensityUtil;

import java.util.Objects;

public abstract class EasySizeDialog {

    private Dialog dialog;

    protected Context context;

    /**
     * You can override the size with the ratio methods below.
     * A negative ratio is used directly as a LayoutParams value (e.g. WRAP_CONTENT).
     */
    protected abstract int getLayoutId();

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected float getWidthRatio() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected float getHeightRatio() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected float getDimAmount() {
        return 0.5f;
    }

    public EasySizeDialog(Context context, Dialog dialog) {
        this.dialog = dialog;
        this.context = context;
        dialog.setContentView(getLayoutId());
        ButterKnife.bind(dialog);
        applyWindowAttributes();
        dialog.setCanceledOnTouchOutside(true);
    }

    private void applyWindowAttributes() {
        int screenHeight = DensityUtil.getScreenHeight(context);
        int screenWidth = DensityUtil.getScreenWidth(context);

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(dialog.getWindow()).getAttributes();

        // A ratio of 0.8 on a 1080-pixel-wide screen gives 864; a negative ratio such as the
        // default WRAP_CONTENT is cast straight into the field, and a ratio of 0 gives a zero
        // size.
        layoutParams.width = (int) (getWidthRatio() < 0 ? getWidthRatio() : screenWidth * getWidthRatio());
        layoutParams.height = (int) (getHeightRatio() < 0 ? getHeightRatio() : screenHeight * getHeightRatio());
        layoutParams.gravity = getGravity();
        layoutParams.dimAmount = getDimAmount();

        dialog.onWindowAttributesChanged(layoutParams);
    }

}
