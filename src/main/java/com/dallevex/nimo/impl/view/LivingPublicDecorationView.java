/*
 * Lays its children out in a horizontal row, centered vertically, and flips the row to
 * right-to-left when CommonUtil reports a right-to-left locale. Every constructor stores the
 * context and then runs the same setup, so inflated and code-built instances behave alike.
 */
package com.dallevex.nimo.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallevex.nimo.utils.CommonUtil;

/**
 * description: 直播间公屏自定义View
 */
public class LivingPublicDecorationView extends LinearLayout {
    private Context context;

    public LivingPublicDecorationView(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        //RTL 右对齐
        if(CommonUtil.isRtlLocale()){
            // Left-to-right locales keep the default direction, so this is the only branch that
            // changes it.
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    public LivingPublicDecorationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public LivingPublicDecorationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }
}
