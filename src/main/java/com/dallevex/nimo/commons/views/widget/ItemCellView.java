/*
 * Builds a settings-style row with an optional left icon, a title and an optional description on
 * the left, and on the right a text, an icon, an extra icon, a start icon and a toggle switch.
 * Construction inflates the layout from getLayout, binds the child views in findViews, then reads
 * the XML attributes and pushes them into those views. The integer showType then decides which
 * right-side widgets are visible. The fields leftTextContent and rightTextContent mirror the shown
 * strings, so updateRightTextVisibility can hide the right text when both are long; most text
 * setters re-run that check after changing a string.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class ItemCellView extends LinearLayout {

    public LinearLayout rootLayout;
    protected NotificationTextView leftText;
    protected NotificationTextView leftTextDesc;
    protected ImageView leftIcon;
    public TextView rightText;
    protected ImageView rightIcon;
    protected ImageView rightExtraIcon;
    protected ImageView rightStartIcon;
    public ToggleButton rightSwitch;
    /**
     * Selects the right side in applyShowType: 1 shows the icon, 2 shows the icon alone, 3 shows
     * the switch alone, and 4 hides icon and switch. Any other value, including the XML default 0,
     * leaves the inflated visibilities untouched.
     */
    protected int showType;
    protected int leftTextColor;
    protected int leftTextDescColor;
    protected int leftTextDescMaxLines;
    protected int rightTextColor;

    /**
     * A leftDrawableId of -1 means no left icon, and the icon is then hidden.
     */
    protected int leftDrawableId;
    protected int rightDrawableId;
    /**
     * Plain-string copies of the displayed texts. updateRightTextVisibility measures their
     * lengths, and getRightText prefers rightTextContent over the view's text.
     */
    protected String leftTextContent;
    protected String leftTextDescContent;
    protected String rightTextContent;
    /**
     * Read only when applyShowType handles type 3, where it becomes the switch's checked state.
     */
    protected boolean rightSwitchOpen = false;
    protected boolean singleLine = true;

    /**
     * All three constructors call initAttributes, which runs the overridable getLayout and
     * findViews during construction, before a subclass's own field initializers have run.
     */
    public ItemCellView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Argument-less callback fired when the root row is clicked; see setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Only types 1 and 4 show right text beside the title, so only they apply the length rule. The
     * right text stays visible when either string is empty or their combined length is at most 50
     * characters.
     */
    protected void updateRightTextVisibility() {
        if (showType == 1 || showType == 4) {
            // Example: a 30-character title with a 25-character right text gives 55, which is over
            // 50, so the right text is set GONE.
            if (CommonUtil.isEmptyString(leftTextContent) || CommonUtil.isEmptyString(rightTextContent) || (leftTextContent.length() + rightTextContent.length()) <= 50) {
                rightText.setVisibility(VISIBLE);
            } else {
                rightText.setVisibility(GONE);
            }
        }
    }

    /**
     * Changes only the visibilities named in each case. For example, types 1 and 4 leave the right
     * text as it was, so its visibility comes from earlier calls or from
     * updateRightTextVisibility.
     */
    public void applyShowType(int type) {
        switch (type) {
            case 1:
                rightSwitch.setVisibility(GONE);
                rightIcon.setVisibility(VISIBLE);
                // Re-applies rightDrawableId, so an icon set earlier through setRightDrawable is
                // replaced by the XML or default drawable.
                rightIcon.setImageResource(rightDrawableId);
                break;
            case 2:
                rightSwitch.setVisibility(GONE);
                rightText.setVisibility(GONE);
                rightIcon.setVisibility(VISIBLE);
                break;
            case 3:
                rightSwitch.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                // The switch takes the XML state, so a later setShowType(3) resets any state that
                // setRightSwitchState applied in between.
                rightSwitch.setChecked(rightSwitchOpen);
                break;
            case 4:
                rightSwitch.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Views must be inflated and bound before any attribute is applied, because every step below
     * writes into them.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        inflate(context, getLayout(), this);
        findViews();
        // With null attrs, as from the one-argument constructor, every read below falls back to
        // its default value.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemCellView);
        showType = ta.getInt(R.styleable.ItemCellView_cellType, 0);
        leftTextContent = ta.getString(R.styleable.ItemCellView_cellLeftText);
        leftTextDescContent = ta.getString(R.styleable.ItemCellView_cellLeftTextDesc);
        leftTextColor = ta.getColor(R.styleable.ItemCellView_cellLeftTextColor, getContext().getResources().getColor(R.color.common_text_level3));
        leftTextDescColor = ta.getColor(R.styleable.ItemCellView_cellLeftTextDescColor, getContext().getResources().getColor(R.color.common_text_level3));
        leftTextDescMaxLines = ta.getInteger(R.styleable.ItemCellView_cellLeftTextDescMaxLines, 2);
        // A value of -1 is the "no icon" sentinel that is checked a few lines below.
        leftDrawableId = ta.getResourceId(R.styleable.ItemCellView_cellLeftDrawable, -1);
        rightTextContent = ta.getString(R.styleable.ItemCellView_cellRightText);
        rightTextColor = ta.getColor(R.styleable.ItemCellView_cellRightTextColor, getContext().getResources().getColor(R.color.common_text_level3));
        // Without an XML value, the right icon falls back to the ic_arrow_more_home drawable.
        rightDrawableId = ta.getResourceId(R.styleable.ItemCellView_cellRightDrawable, R.drawable.ic_arrow_more_home);
        rightSwitchOpen = ta.getBoolean(R.styleable.ItemCellView_cellIsSwitchOpen, false);
        singleLine = ta.getBoolean(R.styleable.ItemCellView_cellSingleLine, true);
        // Recycling has to come after the last read; the TypedArray must not be used afterwards.
        ta.recycle();
        if (leftDrawableId != -1) {
            leftIcon.setImageResource(leftDrawableId);
        } else {
            leftIcon.setVisibility(GONE);
        }
        if (leftTextContent != null) {
            leftText.setTextColor(leftTextColor);
            leftText.setText(leftTextContent);
        }
        // A layout supplied by an overriding getLayout may lack the description view; findViewById
        // then returns null, hence this check.
        if (leftTextDesc != null) {
            leftTextDesc.setTextColor(leftTextDescColor);
            leftTextDesc.setText(leftTextDescContent);
            leftTextDesc.setMaxLines(leftTextDescMaxLines);
            // A null or empty description hides the view, so it takes no space in the row.
            if (TextUtils.isEmpty(leftTextDescContent)) {
                leftTextDesc.setVisibility(GONE);
            } else {
                leftTextDesc.setVisibility(VISIBLE);
            }
        }
        // The icon is set even when the chosen type hides it, so switching to type 1 or 2 later
        // shows the right image.
        rightIcon.setImageResource(rightDrawableId);
        if (rightTextContent != null) {
            rightText.setTextColor(rightTextColor);
            rightText.setText(rightTextContent);
        }
        // The extra icon always starts hidden; only setRightIconVisibility reveals it.
        rightExtraIcon.setVisibility(GONE);
        // This runs after the texts are set, so the type's visibilities override the inflated
        // defaults.
        applyShowType(showType);
        // A multi-line title gets vertical and end margins from dimension resources. The cast
        // assumes leftText's parent is a LinearLayout.
        if (!singleLine) {
            leftText.setSingleLine(false);
            LinearLayout.LayoutParams params = (LayoutParams) leftText.getLayoutParams();
            params.bottomMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16);
            params.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16);
            params.setMarginEnd(ResourceUtils.getDimensionPixelSize2(R.dimen.dp10));
            leftText.setLayoutParams(params);
            leftText.requestLayout();
        }
    }

    /**
     * Layouts returned by an overriding getLayout must keep these ids. Most setters use these
     * views without null checks.
     */
    protected void findViews() {
        rootLayout = findViewById(R.id.mint_cell_root);
        leftText = (NotificationTextView) findViewById(R.id.tv_left_text);
        leftTextDesc = (NotificationTextView) findViewById(R.id.tv_left_text_description);
        leftIcon = (ImageView) findViewById(R.id.iv_drawable_left);
        rightText = (TextView) findViewById(R.id.tv_right_text);
        rightIcon = (ImageView) findViewById(R.id.iv_drawable_right);
        rightExtraIcon = (ImageView) findViewById(R.id.iv_icon_right);
        rightSwitch = (ToggleButton) findViewById(R.id.switch_right);
        rightStartIcon = (ImageView) findViewById(R.id.tv_right_start_icon);
    }

    /**
     * The margin is in pixels and is applied only when the icon's params are
     * LinearLayout.LayoutParams; inside this class, LayoutParams resolves to that nested class.
     */
    public void setRightIconVisibility(int visibility, int mMarginStart) {
        if (rightExtraIcon == null) {
            return;
        }
        rightExtraIcon.setVisibility(visibility);
        if (rightExtraIcon.getLayoutParams() != null
                && rightExtraIcon.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) rightExtraIcon.getLayoutParams();
            lp.setMarginStart(mMarginStart);
            rightExtraIcon.setLayoutParams(lp);
        }
    }

    /**
     * Hook for subclasses that need a different row layout with the same view ids.
     */
    protected int getLayout() {
        return R.layout.mine_cell;
    }

    public boolean getRightSwitchState() {
        return rightSwitch.isChecked();
    }

    /**
     * Falls back to the view's current text when no string was stored, for example when the text
     * was set directly on the public rightText field.
     */
    public String getRightText() {
        if (CommonUtil.isEmptyString(this.rightTextContent)) {
            return rightText.getText().toString();
        }
        return rightTextContent;
    }

    /**
     * In the left-to-right case, the width is capped at 240dp converted to pixels and the length
     * rule is re-checked. Otherwise the caller's maxEnWidth, already in pixels, is the only limit.
     */
    public void setRightTextLimited(String string, boolean isLanguageLRType, int maxEnWidth) {
        this.rightTextContent = string;
        rightText.setText(string);
        if (isLanguageLRType) {
            rightText.setMaxWidth(DensityUtil.dip2px(getContext(), (float) 240));
            updateRightTextVisibility();
        } else {
            rightText.setMaxWidth(maxEnWidth);
        }
    }

    public void startLeftTextMarquee() {
        CommonUtil.setTextDirectionForLocale(leftText);
    }

    /**
     * Takes a color resource id; it does nothing when the layout has no root view.
     */
    public void setBgColorRes(int colorRes) {
        if (null != rootLayout)
            rootLayout.setBackgroundColor(ResourceUtils.getColor2(colorRes));
    }

    public void setHasNotification(boolean hasNotification) {
        leftText.setHasNotification(hasNotification);
    }

    /**
     * A null description is ignored and the old text stays; an empty string clears and hides it.
     */
    public void setLeftDesText(String leftDesc) {
        if (leftDesc == null) {
            return;
        }
        if (leftTextDesc != null) {
            leftTextDesc.setTextColor(leftTextDescColor);
            leftTextDescContent = leftDesc;
            leftTextDesc.setText(leftDesc);
            if (TextUtils.isEmpty(leftTextDescContent)) {
                leftTextDesc.setVisibility(GONE);
            } else {
                leftTextDesc.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * -1 hides the icon, matching the sentinel used by the XML attribute.
     */
    public void setLeftDrawable(@DrawableRes int drawableId) {
        if (drawableId == -1) {
            leftIcon.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(drawableId);
        if (drawable != null) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(drawable);
        } else {
            leftIcon.setVisibility(GONE);
        }
    }

    /**
     * Stores the string so the right-text length rule sees the new title.
     */
    public void setLeftText(String leftText) {
        leftTextContent = leftText;
        this.leftText.setText(leftText);
        updateRightTextVisibility();
    }

    /**
     * Styled text is shown as given, but only its plain string is stored for the length rule. A
     * null value is ignored.
     */
    public void setLeftTextCharSequence(CharSequence leftText) {
        if (leftText == null) {
            return;
        }
        leftTextContent = leftText.toString();
        this.leftText.setText(leftText);
        updateRightTextVisibility();
    }

    /**
     * Takes a color resource id and resolves it through the resources before applying it.
     */
    public void setLeftTextColor(@ColorRes int colorRes) {
        leftTextColor = colorRes;
        leftText.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setLeftTextSize(float textSize) {
        leftText.setTextSize(textSize);
    }

    /**
     * Clicks are attached to the root layout, not to this view. A null listener is ignored, so any
     * listener set earlier stays in place.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener != null) {
            rootLayout.setOnClickListener(v -> notifyItemClick(listener, v));
        }
    }

    private static void notifyItemClick(ItemCellView.OnItemClickListener listener, View v) {
        listener.onItemClick();
    }

    /**
     * -1 hides the right icon. A later applyShowType(1) restores rightDrawableId over this
     * drawable.
     */
    public void setRightDrawable(@DrawableRes int drawableRes) {
        if (drawableRes == -1) {
            rightIcon.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(drawableRes);
        if (drawable != null) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(drawable);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    public void setRightStartDrawable(@DrawableRes int drawableRes) {
        if (drawableRes == -1) {
            rightStartIcon.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(drawableRes);
        if (drawable != null) {
            rightStartIcon.setVisibility(VISIBLE);
            rightStartIcon.setImageDrawable(drawable);
        } else {
            rightStartIcon.setVisibility(GONE);
        }
    }

    /**
     * Shows the switch with the new button drawable whatever showType is, and does not change
     * showType itself.
     */
    public void setRightSwitchDrawable(@DrawableRes int drawableRes) {
        if (drawableRes == -1) {
            rightSwitch.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(drawableRes);
        if (drawable != null) {
            rightSwitch.setVisibility(VISIBLE);
            rightSwitch.setButtonDrawable(drawable);
        } else {
            rightSwitch.setVisibility(GONE);
        }
    }

    public void setRightSwitchEnable(boolean enable) {
        rightSwitch.setEnabled(enable);
    }

    public void setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        rightSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Only a row in switch mode (type 3) accepts a state; any other type throws
     * IllegalStateException. rightSwitchOpen is not updated here.
     */
    public void setRightSwitchState(boolean isChecked) {
        if (showType != 3) {
            throw new IllegalStateException("ItemCellView state is not TYPE_SWITCH");
        }
        rightSwitch.setChecked(isChecked);
    }

    /**
     * Stores the string and re-applies the length rule against the current title.
     */
    public void setRightText(String rightText) {
        rightTextContent = rightText;
        this.rightText.setText(rightText);
        updateRightTextVisibility();
    }

    public void setRightTextCharSequence(CharSequence rightText) {
        if (rightText == null) {
            return;
        }
        rightTextContent = rightText.toString();
        this.rightText.setText(rightText);
        updateRightTextVisibility();
    }

    public void setRightTextColor(@ColorRes int colorRes) {
        rightTextColor = colorRes;
        rightText.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setRightTextSize(float textSize) {
        rightText.setTextSize(textSize);
    }

    /**
     * Visibilities are applied first, so the length rule for types 1 and 4 can then hide a long
     * right text.
     */
    public void setShowType(int type) {
        showType = type;
        applyShowType(type);
        updateRightTextVisibility();
    }

    /**
     * The spans are displayed, while their plain string feeds the length rule. The text color is
     * fixed to a color resource and overrides rightTextColor.
     */
    public void setSuperNumText(SpannableString spannableString) {
        this.rightTextContent = spannableString.toString();
        this.rightText.setTextColor(ResourceUtils.getColor2(R.color.color_FF6D66));
        this.rightText.setText(spannableString);
        updateRightTextVisibility();
    }

}
