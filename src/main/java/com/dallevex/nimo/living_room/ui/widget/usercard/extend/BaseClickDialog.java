/*
 * Base for dialogs anchored at the bottom that close when their main view is tapped. show runs
 * setupWindow and then bindData before the dialog appears, so subclasses reset their views first
 * and fill them second. configure is where a subclass takes its arguments beforehand.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dallevex.nimo.living_room.ui.widget.dialog.BaseDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public abstract class BaseClickDialog extends BaseDialog {
    public BaseClickDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The view must already carry FrameLayout.LayoutParams. Its bottom margin is 11% of the
     * display height in landscape and of the screen height otherwise; for example, 1920 gives 211.
     */
    protected void setupView(View view) {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (CommonUtil.isLandscape(context)) {
            layoutParams1.bottomMargin = (int) (DensityUtil.getDisplayHeight(context) * 0.11f);
        } else {
            layoutParams1.bottomMargin = (int) (DensityUtil.getScreenHeight(context) * 0.11f);
        }

        // Any tap on this view dismisses the dialog through onViewClicked.
        view.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }

    public abstract BaseClickDialog configure(Object... args);

    @Override
    public void show() {
        setupWindow();
        bindData();
        super.show();
    }

    @Override
    protected float getWidthRatio() {
        return 0.8f;
    }

    @Override
    protected float getHeightRatio() {
        return -2;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected abstract void setupWindow();

    protected abstract void bindData();

    private void onViewClicked(View view) {
        this.dismiss();
    }
}
