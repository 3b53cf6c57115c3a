/*
 * Builds a settings row from the anchor_item_cell layout: a left icon, a left title that can show
 * a notification marker, and a right text. Styled XML attributes are read once in initView and
 * applied. The setters later change single parts, and getRightText falls back to the displayed
 * text when no value was stored.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * anchor 角标 通知
 */
public class AnchorItemCellView extends LinearLayout {

    private NotificationTextView titleView;
    private ImageView iconView;
    private TextView rightTextView;

    private int leftTextColor;
    private String leftText;
    private int leftDrawableResId;

    private String rightText;
    private int rightTextColor;

    public AnchorItemCellView(Context context) {
        super(context);
        initView(context, null);
    }

    public AnchorItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AnchorItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.anchor_item_cell, this);

        titleView = (NotificationTextView) findViewById(R.id.tv_left_text);
        iconView = (ImageView) findViewById(R.id.iv_drawable_left);
        rightTextView = (TextView) findViewById(R.id.tv_right_text);

        // Attributes are fetched by index, so these positions must match the attribute order of
        // the AnchorItemCellView styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.AnchorItemCellView);
        leftText = a.getString(1);
        leftTextColor = a.getColor(2,
                getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_color_grey));
        // -1 means there was no drawable attribute, which hides the icon below.
        leftDrawableResId = a.getResourceId(0, -1);

        rightText = a.getString(3);
        rightTextColor = a.getColor(4,
                getContext().getResources().getColor(com.dallevex.nimo.R.color.common_color_56000000));

        a.recycle();

        // Set left drawable
        if (leftDrawableResId != -1) {
            iconView.setImageResource(leftDrawableResId);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Text and color are applied only when the attribute is present; otherwise the layout's
        // own text and color remain.
        if (leftText != null) {
            titleView.setTextColor(leftTextColor);
            titleView.setText(leftText);
        }

        if (rightText != null) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setText(rightText);
        }
    }

    /**
     * clear Notification
     */
    public void clearNotification() {
        // Delegates to CommonUtil with the title view, which is the same view that
        // setHasNotification marks.
        CommonUtil.clearNotification(titleView);
    }


    /**
     * set has notification  如果设置title 则显示右上角有小红点
     */
    public void setHasNotification(boolean hasNotification) {
        titleView.setHasNotification(hasNotification);
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        // Only the text changes; the color set earlier stays.
        titleView.setText(leftText);
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        // The argument is passed through ResourceUtils.getColor before use, while the field keeps
        // the raw argument.
        titleView.setTextColor(ResourceUtils.getColor(leftTextColor));

    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        rightTextView.setText(rightText);
    }

    public String getRightText() {
        // When the stored value is empty, this falls back to the text the view currently shows.
        if (CommonUtil.isEmpty(rightText)) {
            return rightTextView.getText().toString();
        } else {
            return rightText;
        }
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        rightTextView.setTextColor(ResourceUtils.getColor(rightTextColor));
    }

    /**
     * set Icon image
     */
    public void setLeftDrawable(int iconResID) {
        // Only positive ids show the icon; 0 and -1 both hide it, whereas initView hides it only
        // on -1.
        if (iconResID > 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResID);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }


}
