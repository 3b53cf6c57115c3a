/*
 * Builds a settings-style row from the mine_cell layout: a left icon, a title with a notification
 * marker and an optional description, and a right side shown as an icon, arrow, switch or plain
 * text. initView reads the XML attributes once and draws them, then applyShowType picks which
 * right-side widgets show. Later setters change single parts. setShowType, setLeftText,
 * setRightText and setSuperNumText also rerun the length rule, which may hide the right text. The
 * switch state can be set only in TYPE_SWITCH mode.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.views.widget.NotificationTextView;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class ItemCellView extends LinearLayout {

    public LinearLayout cellRoot;
    private NotificationTextView leftTextView;
    private NotificationTextView leftDescriptionView;
    private ImageView leftIconView;
    public TextView rightTextView;
    private ImageView rightIconView;
    private ImageView rightExtraIconView;

    /**
     * Right-side modes handed to applyShowType. The XML default of 0 matches none of them, so the
     * layout's own visibility stays.
     */
    public static final int TYPE_ICON = 1;
    public static final int TYPE_ARROW = 2;
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_PLAIN = 4;

    /**
     * The current mode, read by updateRightTextVisibility and setRightSwitchState. Change it
     * through setShowType, because applyShowType alone does not store it.
     */
    private int showType;

    public ToggleButton rightSwitch;
    /**
     * Initial checked value from XML, applied only when the mode is TYPE_SWITCH, either at
     * inflation or in a later applyShowType call.
     */
    private boolean switchChecked = false;

    /**
     * Colors read from XML are stored as resolved color values, but the color setters store the
     * resource id they receive.
     */
    private int leftTextColor;
    private int descriptionColor;

    private String leftText;

    private String description;
    private int leftDrawableResId;

    private String rightText;
    private int rightTextColor;

    /**
     * Right icon resource; it defaults to ic_arrow_more_home when the XML gives none.
     */
    private int rightIconResId;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public ItemCellView(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.mine_cell, this);

        cellRoot = (LinearLayout) findViewById(R.id.mint_cell_root);
        leftTextView = (NotificationTextView) findViewById(R.id.tv_left_text);
        leftDescriptionView = (NotificationTextView) findViewById(R.id.tv_left_text_description);
        leftIconView = (ImageView) findViewById(R.id.iv_drawable_left);
        rightTextView = (TextView) findViewById(R.id.tv_right_text);
        rightIconView = (ImageView) findViewById(R.id.iv_drawable_right);
        rightExtraIconView = (ImageView) findViewById(R.id.iv_icon_right);
        rightSwitch = (ToggleButton) findViewById(R.id.switch_right);

        TypedArray a = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.ItemCellView);
        // Attributes are fetched by index, so these positions must match the attribute order of
        // the ItemCellView styleable. The defaults apply when an attribute is missing.
        showType = a.getInt(11,0);
        leftText = a.getString(4);
        description = a.getString(6);
        leftTextColor = a.getColor(5,
                getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_level3));
        descriptionColor = a.getColor(7,
                getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_level3));
        // -1 marks that there is no left icon, which hides it below.
        leftDrawableResId = a.getResourceId(3, -1);

        rightText = a.getString(9);
        rightTextColor = a.getColor(10,
                getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_level3));
        rightIconResId = a.getResourceId(8,com.dallevex.nimo.R.drawable.ic_arrow_more_home);
        switchChecked = a.getBoolean(2, false);

        a.recycle();

        // Set left drawable
        if (leftDrawableResId != -1) {
            leftIconView.setImageResource(leftDrawableResId);
        } else {
            leftIconView.setVisibility(GONE);
        }

        // Without a leftText attribute, the layout's own text and color stay.
        if (leftText != null) {
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setText(leftText);
        }

        if (leftDescriptionView != null) {
            leftDescriptionView.setTextColor(descriptionColor);
            leftDescriptionView.setText(description);
            // The description is hidden when it is null or empty.
            if(TextUtils.isEmpty(description)){
                leftDescriptionView.setVisibility(GONE);
            }else{
                leftDescriptionView.setVisibility(VISIBLE);
            }
        }

        // The icon is set even for modes that later hide it, so switching to TYPE_ICON or
        // TYPE_ARROW shows it straight away.
        rightIconView.setImageResource(rightIconResId);

        if (rightText != null) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setText(rightText);
        }

        // The extra right icon always starts hidden.
        rightExtraIconView.setVisibility(GONE);
        // Applies the XML mode; the length rule is not run at inflation.
        applyShowType(showType);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        // A null listener is ignored, which leaves any earlier click listener on cellRoot in
        // place.
        if(listener != null) {
            cellRoot.setOnClickListener(v -> dispatchItemClick(listener, v));
        }
    }

    /**
     * The clicked view is not passed on; the listener learns only that the row was clicked.
     */
    private static void dispatchItemClick(OnItemClickListener listener, View view) {
        listener.onItemClick();
    }

    /**
     * Sets the visibility of the right-side widgets for a mode without storing it in showType.
     * TYPE_ICON leaves the right text as it is, TYPE_ARROW hides it, TYPE_SWITCH shows only the
     * switch and restores switchChecked, and TYPE_PLAIN hides the switch and icon. Any other value
     * changes nothing.
     */
    public void applyShowType(int type) {
        switch (type) {
            case TYPE_ICON:
                rightSwitch.setVisibility(GONE);
                rightIconView.setVisibility(VISIBLE);
                rightIconView.setImageResource(rightIconResId);
                break;
            case TYPE_ARROW:
                rightSwitch.setVisibility(GONE);
                rightTextView.setVisibility(GONE);
                rightIconView.setVisibility(VISIBLE);
                break;
            case TYPE_SWITCH:
                rightSwitch.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                rightIconView.setVisibility(GONE);
                rightSwitch.setChecked(switchChecked);
                break;
            case TYPE_PLAIN:
                rightSwitch.setVisibility(GONE);
                rightIconView.setVisibility(GONE);
                break;
            default:
        }
    }

    /**
     * 根据长度选择是否隐藏逻辑
     */
    private void updateRightTextVisibility() {
        // The right text shows when either text is empty, and is hidden once the two lengths add
        // up to more than 50. For example, 30 + 21 = 51 hides it, while 30 + 20 = 50 keeps it.
        if(showType == TYPE_ICON || showType == TYPE_PLAIN){ // 只针对TYPE_ICON和TYPE_PLAIN做处理
            if(CommonUtil.isEmpty(leftText) || CommonUtil.isEmpty(rightText)){
                rightTextView.setVisibility(VISIBLE);
            }else{
                int length = leftText.length() + rightText.length();
                if(length>50){ //当大于50字符的时候，就把右边的设置为gone
                    rightTextView.setVisibility(GONE);
                }else{
                    rightTextView.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setShowType(int showType) {
        // The mode is stored first so the length rule below checks the new mode.
        this.showType = showType;
        applyShowType(showType);
        updateRightTextVisibility();
    }

    public void setHasNotification(boolean hasNotification) {
        leftTextView.setHasNotification(hasNotification);
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        leftTextView.setText(leftText);
        updateRightTextVisibility();
    }

    public void clearNotification() {
        CommonUtil.clearNotification(leftTextView);
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        // The argument is a color resource id resolved here; the field keeps the id.
        leftTextView.setTextColor(getContext().getResources().getColor(leftTextColor));
    }

    public void setRightText(String rightText){
        this.rightText = rightText;
        rightTextView.setText(rightText);
        updateRightTextVisibility();
    }

    public void setSuperNumText(String rightText){
        this.rightText = rightText;
        // Only the plain value goes into rightText, so getRightText and the length rule ignore the
        // two-character prefix added for display.
        String content = "s " + rightText;
        rightTextView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_FF6D66));
        rightTextView.setText(TextHelper.createImageSpanFromResource(content, com.dallevex.nimo.R.drawable.ic_super_num,
                com.dallevex.nimo.R.dimen.dp14,com.dallevex.nimo.R.dimen.dp14,0,1));
        updateRightTextVisibility();
    }

    public String getRightText() {
        // Falls back to the shown text when no value was stored, for example after text was set
        // directly on the public rightTextView.
        if (CommonUtil.isEmpty(rightText)) {
            return rightTextView.getText().toString();
        } else {
            return rightText;
        }
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        rightTextView.setTextColor(getContext().getResources().getColor(rightTextColor));
    }

    /**
     * set Icon image
     */
    public void setLeftDrawable(int iconResID) {
        // -1 hides the icon without a lookup. Other ids go through getDrawable, which throws for
        // an id that does not exist.
        if (iconResID == -1){
            leftIconView.setVisibility(View.GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(iconResID);
        if (drawable != null) {
            leftIconView.setVisibility(View.VISIBLE);
            leftIconView.setImageDrawable(drawable);
        } else {
            leftIconView.setVisibility(View.GONE);
        }
    }

    /**
     * set Icon image
     */
    public void setRightDrawable(int iconResID) {
        // Same rule as setLeftDrawable, applied to the right icon regardless of showType.
        if (iconResID == -1){
            rightIconView.setVisibility(View.GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(iconResID);
        if (drawable != null) {
            rightIconView.setVisibility(View.VISIBLE);
            rightIconView.setImageDrawable(drawable);
        } else {
            rightIconView.setVisibility(View.GONE);
        }
    }

    public void setRightSwitchDrawable(int iconResID) {
        // Replaces the switch's button drawable and shows the switch regardless of showType; -1
        // hides it.
        if (iconResID == -1){
            rightSwitch.setVisibility(View.GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(iconResID);
        if (drawable != null) {
            rightSwitch.setVisibility(View.VISIBLE);
            rightSwitch.setButtonDrawable(drawable);
        } else {
            rightSwitch.setVisibility(View.GONE);
        }
    }

    public void setRightSwitchState(boolean checked) {
        // Calling this in any other mode throws, so set TYPE_SWITCH through XML or setShowType
        // first.
        if (showType != TYPE_SWITCH) {
            throw new IllegalStateException("ItemCellView state is not TYPE_SWITCH");
        } else {
            rightSwitch.setChecked(checked);
        }
    }

    public void setRightSwitchEnable(boolean enable){
        rightSwitch.setEnabled(enable);
    }

    public boolean getRightSwitchState() {
        return rightSwitch.isChecked();
    }

    public void setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener fires whenever the checked state changes, including changes made through
        // setRightSwitchState and applyShowType.
        rightSwitch.setOnCheckedChangeListener(listener);
    }

}
