/*
 * Base for small bottom-anchored dialogs that show details of one tapped item. A subclass receives
 * its data through bindArgs. When the base dialog runs setupDialog, the views are first reset and
 * then filled. bindArgs must therefore come before that step, because subclass bindData reads the
 * fields it sets. applyBottomMargin lets a subclass lift its root layout and close the dialog when
 * the root is tapped.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallevex.nimo.commons.base.BaseSizeDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 通用的点击弹窗
 * 由各个子类绑定参数并分类显示
 * <p>
 */
public abstract class BaseClickDialog extends BaseSizeDialog {

    /**
     * 构造
     *
     * @param context 从上下文中获取对话框的窗口
     */
    public BaseClickDialog(Context context) {
        super(context);
    }

    /**
     * 构造
     *
     * @param context 从上下文中获取对话框的窗口
     * @param theme   对话框的主题资源
     */
    public BaseClickDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 绑定参数
     *
     * @param args 各种格式的参数
     * @return 构建类
     */
    public abstract BaseClickDialog bindArgs(Object... args);

    // 重置视图
    protected abstract void resetViews();

    // 绑定数据到视图
    protected abstract void bindData();

    // 隐藏弹窗
    private void dismissOnClick(View v) {
        dismiss();
    }

    // 初始化组件和或数据
    @Override
    protected void setupDialog() {
        // Reset runs before bind so that visibility left over from an earlier binding cannot show
        // through.
        super.setupDialog();
        resetViews();
        bindData();
    }

    // 获得对齐方式
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getHeightRatio() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getWidthRatio() {
        return 0.8f;
    }

    @Override
    public void show() {
        super.show();
    }

    // 底部边距，点击根布局关闭弹窗
    protected void applyBottomMargin(final View rootLayout) {
        // The cast requires the root's params to be FrameLayout params. In portrait, a 2000 px
        // screen height gives a 220 px bottom margin.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        if (CommonUtil.isLandscape(context)) {
            lp.bottomMargin = (int) (DensityUtil.getScreenWidth(context) * 0.11f);
        } else {
            lp.bottomMargin = (int) (DensityUtil.getScreenHeight(context) * 0.11f);
        }
        rootLayout.setOnClickListener(v -> dismissOnClick(v));
    }
}
