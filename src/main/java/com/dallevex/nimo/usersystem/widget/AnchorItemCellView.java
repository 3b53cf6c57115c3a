/*
 * Builds a compound row with an optional leading icon, a left label shown in a
 * NotificationTextView, and right-hand text. All three constructors go through initViews, which
 * inflates anchor_item_cell into this LinearLayout, reads the AnchorItemCellView XML attributes
 * and applies them. Later setters change the child views directly and record the text in fields.
 * getRightText prefers the recorded text and falls back to what the right view currently shows.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class AnchorItemCellView extends LinearLayout {

    private NotificationTextView leftTextView;
    private ImageView leftImageView;
    private TextView rightTextView;
    /**
     * The text last set from XML or setRightText; getRightText reads it.
     */
    private String rightText;
    private int rightTextColor;
    private String leftText;
    /**
     * Holds a resolved colour when read from XML, but a colour resource ID after setLeftTextColor.
     */
    private int leftTextColor;
    /**
     * -1 stands for no leftDrawable attribute; valid resource IDs are positive.
     */
    private int leftDrawableRes;

    public AnchorItemCellView(Context context) {
        super(context);
        initViews(context, null);
    }

    public AnchorItemCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public AnchorItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the children, so the findViewById calls that follow
        // can find them.
        inflate(context, R.layout.anchor_item_cell, this);
        leftTextView = findViewById(R.id.tv_left_text);
        leftImageView = findViewById(R.id.iv_drawable_left);
        rightTextView = findViewById(R.id.tv_right_text);
        // With null attrs, from the one-argument constructor, values come only from the theme or
        // from the defaults given below.
        TypedArray  typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnchorItemCellView);

        leftText = typedArray.getString(R.styleable.AnchorItemCellView_leftText);
        leftTextColor = typedArray.getColor(R.styleable.AnchorItemCellView_leftTextColor, getContext().getResources().getColor(R.color.common_text_color_grey));
        leftDrawableRes = typedArray.getResourceId(R.styleable.AnchorItemCellView_leftDrawable, -1);
        rightText = typedArray.getString(R.styleable.AnchorItemCellView_rightText);
        rightTextColor = typedArray.getColor(R.styleable.AnchorItemCellView_rightTextColor, getContext().getResources().getColor(R.color.common_color_56000000));
        // The TypedArray is recycled only after every read, because it must not be used
        // afterwards.
        typedArray.recycle();


        // With no drawable attribute, the icon is hidden instead of left empty.
        if (leftDrawableRes != -1) {
            leftImageView.setImageResource(leftDrawableRes);
        } else {
            leftImageView.setVisibility(View.GONE);
        }

        // When an attribute is absent, the layout's own text and colour stay in place.
        if (leftText != null) {
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setText(leftText);
        }
        if (rightText!=null){
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setText(rightText);
        }
    }

    public void applyTextRtl(){
        CommonUtil.setTextViewRTL(leftTextView);
    }

    public void setHasNotification(boolean hasNotification){
        leftTextView.setHasNotification(hasNotification);
    }

    /**
     * Only the text changes; the current colour is kept.
     */
    public void setLeftText(String text){
        leftText = text;
        leftTextView.setText(text);
    }

    /**
     * The argument is a colour resource ID, which ResourceUtils resolves to a colour.
     */
    public void setLeftTextColor(@ColorRes int resId){
        leftTextColor = resId;
        leftTextView.setTextColor(ResourceUtils.getColor(resId));
    }

    public void setRightText(String text){
        rightText = text;
        rightTextView.setText(text);
    }

    public String getRightText(){
        // When rightText is empty according to CommonUtil.isEmpty, for example when it was never
        // set, the text currently in the view is returned, such as text from the layout file.
        return  CommonUtil.isEmpty(rightText) ? rightTextView.getText().toString() : rightText;
    }

    public void setRightTextColor(@ColorRes int resId){
        rightTextColor = resId;
        rightTextView.setTextColor(ResourceUtils.getColor(resId));
    }

    public void setLeftDrawable(@DrawableRes int drawableRes){
        // Any ID of 0 or less hides the icon; a positive ID shows it again even if initViews hid
        // it.
        if (drawableRes > 0){
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageResource(drawableRes);
        }else{
            leftImageView.setVisibility(View.GONE);
        }
    }

}
