/*
 * A settings-style row that inflates a layout holding a left icon and label and a right area with
 * text, an arrow-style drawable, a custom image and a toggle. Construction reads the XML
 * attributes into fields and then calls applyShowType, which chooses which right-side widgets are
 * visible. Later setters update both the stored fields and the child views. The text setters and
 * setShowType rerun a rule that hides the right text when both labels together are long.
 * setRightSwitchState only works while the cell is in switch mode.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;

public class ItemCellView extends LinearLayout {
    /**
     * Holds one of the TYPE_ constants; the attribute default of 0 matches no case in
     * applyShowType, so visibility then stays as inflated.
     */
    private int showType;
    /**
     * Values understood by applyShowType and setShowType; any other value leaves every right-side
     * view as it is.
     */
    public static final int TYPE_ARROW = 1;
    public static final int TYPE_ICON = 2;
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_PLAIN = 4;

    private int leftTextColor;
    private int rightTextColor;
    /**
     * A left value of -1 means no left icon, while the right one falls back to ic_arrow_more_home
     * when the attribute is absent.
     */
    private int leftDrawableRes;
    private int rightDrawableRes;

    /**
     * Kept beside the views so updateRightTextVisibility and getRightText can read them; null when
     * the attribute is not set.
     */
    private String leftTextValue;
    private String rightTextValue;

    private ImageView leftIcon;
    private NotificationTextView leftText;
    public TextView rightText;
    private ImageView rightIcon;
    private ImageView rightCustomIcon;
    public ToggleButton rightSwitch;
    /**
     * Applied to the toggle only when applyShowType runs with TYPE_SWITCH.
     */
    private boolean switchChecked = false;
    public LinearLayout rootLayout;

    public ItemCellView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // The layout is attached to this view, so every lookup below must come after this call.
        inflate(context, R.layout.mine_cell, this);
        rootLayout = (LinearLayout) findViewById(R.id.mint_cell_root);
        leftText = (NotificationTextView) findViewById(R.id.tv_left_text);
        leftIcon = (ImageView) findViewById(R.id.iv_drawable_left);
        rightText = (TextView) findViewById(R.id.tv_right_text);
        rightIcon = (ImageView) findViewById(R.id.iv_drawable_right);
        rightCustomIcon = (ImageView) findViewById(R.id.iv_icon_right);
        rightSwitch = (ToggleButton) findViewById(R.id.switch_right);

        // Values are read by styleable index with a fallback for each; the array is released right
        // after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemCellView);
        showType = typedArray.getInt(9, 0);
        leftTextValue = typedArray.getString(4);
        leftTextColor = typedArray.getColor(5, getContext().getResources().getColor(R.color.common_text_level3));
        leftDrawableRes = typedArray.getResourceId(3, -1);
        rightTextValue = typedArray.getString(7);
        rightTextColor = typedArray.getColor(8, getContext().getResources().getColor(R.color.common_text_level3));
        rightDrawableRes = typedArray.getResourceId(6, R.drawable.ic_arrow_more_home);
        switchChecked = typedArray.getBoolean(2, false);
        typedArray.recycle();

        // -1 is the fallback from getResourceId, so a missing attribute hides the icon instead of
        // loading an image.
        if(leftDrawableRes != -1){
            leftIcon.setImageResource(leftDrawableRes);
        }else {
            leftIcon.setVisibility(GONE);
        }
        // Without a text attribute, the label keeps the text and color from the layout.
        if(leftTextValue != null){
            leftText.setTextColor(leftTextColor);
            leftText.setText(leftTextValue);
        }
        rightIcon.setImageResource(rightDrawableRes);
        if(rightTextValue != null){
            rightText.setTextColor(rightTextColor);
            rightText.setText(rightTextValue);
        }
        // The custom image stays hidden until setRightIconView supplies one.
        rightCustomIcon.setVisibility(GONE);
        // Runs after every field is filled, because TYPE_ARROW reads rightDrawableRes and
        // TYPE_SWITCH reads switchChecked.
        applyShowType(showType);
    }

    /**
     * Changes visibility only. TYPE_ARROW and TYPE_PLAIN leave the right text's visibility to
     * updateRightTextVisibility, and TYPE_ARROW resets the right icon to rightDrawableRes, which
     * setRightDrawable does not change.
     */
    public void applyShowType(int showType) {
        switch (showType) {
            case TYPE_ARROW:
                rightSwitch.setVisibility(GONE);
                rightIcon.setVisibility(VISIBLE);
                rightIcon.setImageResource(rightDrawableRes);
                break;
            case TYPE_ICON:
                rightSwitch.setVisibility(GONE);
                rightText.setVisibility(GONE);
                rightIcon.setVisibility(VISIBLE);
                break;
            case TYPE_SWITCH:
                rightSwitch.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                rightSwitch.setChecked(switchChecked);
                break;
            case TYPE_PLAIN:
                rightSwitch.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                break;
        }
    }


    /**
     * For arrow and plain rows, the right text is shown if either string is empty or their lengths
     * sum to at most 50. For example, 30 + 20 shows it and 30 + 21 hides it. Other types keep what
     * applyShowType set.
     */
    private void updateRightTextVisibility() {
        if (showType == ItemCellView.TYPE_ARROW || showType == ItemCellView.TYPE_PLAIN) {
            if (CommonUtil.isEmpty(leftTextValue) || CommonUtil.isEmpty(rightTextValue) || (leftTextValue.length() + rightTextValue.length() <= 50)) {
                rightText.setVisibility(VISIBLE);
            } else {
                rightText.setVisibility(GONE);
            }
        }
    }

    /**
     * The field is stored first because updateRightTextVisibility reads it instead of the
     * argument.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        applyShowType(showType);
        updateRightTextVisibility();
    }

    public void setHasNotification(boolean hasNotification) {
        leftText.setHasNotification(hasNotification);
    }

    /**
     * The combined length changes, so the right text's visibility is checked again.
     */
    public void setLeftText(String value) {
        leftTextValue = value;
        leftText.setText(value);
        updateRightTextVisibility();
    }

    public void applyLeftTextRtl() {
        CommonUtil.setTextViewRTL(leftText);
    }


    /**
     * Takes a color resource id and resolves it here.
     */
    public void setLeftTextColor(@ColorRes int colorId) {
        leftTextColor = colorId;
        leftText.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setRightText(String value) {
        rightTextValue = value;
        rightText.setText(value);
        updateRightTextVisibility();
    }

    /**
     * Falls back to the view's current text when no value is stored or it is empty, such as text
     * that comes only from the layout.
     */
    public String getRightText() {
        if (CommonUtil.isEmpty(rightTextValue)) {
            return rightText.getText().toString();
        }
        return rightTextValue;
    }

    public void setRightTextColor(@ColorRes int colorId) {
        rightTextColor = colorId;
        rightText.setTextColor(getContext().getResources().getColor(colorId));
    }

    /**
     * -1 hides the icon; otherwise the resolved drawable is shown, and it is hidden if that comes
     * back null.
     */
    public void setLeftDrawable(@DrawableRes int drawable) {
        if (drawable == -1) {
            leftIcon.setVisibility(GONE);
            return;
        }
        Drawable leftDrawable = getResources().getDrawable(drawable);
        if (null != leftDrawable) {

            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(leftDrawable);
        } else {
            leftIcon.setVisibility(GONE);
        }
    }

    /**
     * Same rules as the left icon; rightDrawableRes is untouched, so a later TYPE_ARROW shows the
     * XML or default drawable again.
     */
    public void setRightDrawable(@DrawableRes int drawable) {
        if (drawable == -1) {
            rightIcon.setVisibility(GONE);
            return;
        }
        Drawable rightDrawable = getResources().getDrawable(drawable);
        if (null != rightDrawable) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(rightDrawable);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    /**
     * Making the toggle visible here ignores showType; -1 or a null drawable hides it.
     */
    public void setRightSwitchDrawable(@DrawableRes int drawable) {
        if (drawable == -1) {
            rightSwitch.setVisibility(GONE);
            return;
        }

        Drawable rightDrawable = getResources().getDrawable(drawable);
        if (null != rightDrawable) {
            rightSwitch.setVisibility(VISIBLE);
            rightSwitch.setButtonDrawable(rightDrawable);
        } else {
            rightSwitch.setVisibility(GONE);
        }
    }

    /**
     * Throws IllegalStateException unless showType is TYPE_SWITCH. A real state change also fires
     * any listener set through setRightSwitchOnCheckedListener.
     */
    public void setRightSwitchState(boolean checked) {
        if (showType != TYPE_SWITCH) {
            throw new IllegalStateException("ItemCellView state is not TYPE_SWITCH");
        }
        rightSwitch.setChecked(checked);
    }

    public void setRightSwitchEnable(boolean enable) {
        rightSwitch.setEnabled(enable);
    }

    public boolean getRightSwitchState() {
        return rightSwitch.isChecked();
    }

    public void setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        rightSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Renders the view once into a bitmap. It measures without limits, lays out at the measured
     * size and copies the drawing cache. The image is a snapshot, so later changes to the view do
     * not appear, and the view need not be attached.
     */
    public void setRightIconView(View view) {
        rightCustomIcon.setVisibility(VISIBLE);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        rightCustomIcon.setImageBitmap(bitmap);
    }
}
