/*
 * A row view with a left icon, a left label that can show a notification dot, and a right label,
 * inflated from anchor_item_cell. The row is filled once from XML attributes when it is built, and
 * callers can later change its text, colors, icon and dot through setters. Every constructor goes
 * through initAttributes, which binds the three child view fields that all the setters rely on.
 * The leftText and rightText fields keep the last text applied, and getRightText reads from them.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class AnchorItemCellView extends LinearLayout {
	
	private TextView rightTextView;
	private ImageView leftDrawableView;
	private NotificationTextView leftTextView;
	private String leftText;
	private int leftDrawableRes;
	private int leftTextColor;
	private int rightTextColor;
	private String rightText;
	
	public AnchorItemCellView(Context context){
		super(context);
		initAttributes(context, null);
	}

	/**
	 * When attrs is null, as it is from the one-argument constructor, no attribute is set. The
	 * strings then come back null, the drawable id comes back -1, and both colors use the fallback
	 * resources given here.
	 */
	private void initAttributes(final Context context, final AttributeSet attrs) {
		View.inflate(context, R.layout.anchor_item_cell, this);
		leftTextView = (NotificationTextView) findViewById(R.id.tv_left_text);
		leftDrawableView = (ImageView) findViewById(R.id.iv_drawable_left);
		rightTextView = (TextView) findViewById(R.id.tv_right_text);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnchorItemCellView);

		leftText = ta.getString(R.styleable.AnchorItemCellView_cellLeftText);
		leftTextColor = ta.getColor(R.styleable.AnchorItemCellView_cellLeftTextColor,
			getContext().getResources().getColor(R.color.common_text_color_grey));
		// -1 is the marker for "no icon", and it makes the image view GONE below.
		leftDrawableRes = ta.getResourceId(R.styleable.AnchorItemCellView_cellLeftDrawable, -1);
		rightText = ta.getString(R.styleable.AnchorItemCellView_cellRightText);
		rightTextColor = ta.getColor(R.styleable.AnchorItemCellView_cellRightTextColor,
			getContext().getResources().getColor(R.color.common_color_56000000));

		// All attribute reads must come before recycle, because the TypedArray must not be used
		// after it is recycled.
		ta.recycle();

		if (leftDrawableRes != -1) {
			leftDrawableView.setImageResource(leftDrawableRes);
		} else {
			leftDrawableView.setVisibility(GONE);
		}

		// Color and text are applied only when an attribute supplied text, so a row without text
		// keeps the colors and text from the inflated layout.
		if (leftText != null) {
			leftTextView.setTextColor(leftTextColor);
			leftTextView.setText(leftText);
		}
		if (rightText != null) {
			rightTextView.setTextColor(rightTextColor);
			rightTextView.setText(rightText);
		}

	}
	
	public void resetNotification(){
		CommonUtil.setTextDirectionForLocale(leftTextView);
	}

	/**
	 * Falls back to whatever the label is showing when CommonUtil.isEmptyString reports the cached
	 * rightText empty. This covers text that reached the TextView without going through
	 * setRightText.
	 */
	public String getRightText() {
		if (CommonUtil.isEmptyString(rightText)) {
			return rightTextView.getText().toString();
		} else {
			return rightText;
		}
	}

	public void setHasNotification(boolean hasRedDot) {
		leftTextView.setHasNotification(hasRedDot);
	}

	/**
	 * Any id of 0 or below hides the icon, and a positive id shows it again even if it was hidden
	 * earlier.
	 */
	public void setLeftDrawable(@DrawableRes int leftDrawableRes) {
		if (leftDrawableRes > 0) {
			leftDrawableView.setVisibility(VISIBLE);
			leftDrawableView.setImageResource(leftDrawableRes);
		} else {
			leftDrawableView.setVisibility(GONE);
		}
	}

	public void setLeftText(String leftString) {
		leftText = leftString;
		leftTextView.setText(leftString);
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it through
	 * ResourceUtils.getColor2. The field stores the id itself, while initAttributes stores a
	 * resolved color in it.
	 */
	public void setLeftTextColor(@ColorRes int leftTextColor) {
		this.leftTextColor = leftTextColor;
		leftTextView.setTextColor(ResourceUtils.getColor2(leftTextColor));
	}

	public void setRightText(String rightString) {
		rightText = rightString;
		rightTextView.setText(rightString);
	}

	/**
	 * As with the left color, this takes a resource id and stores the id, not the resolved color.
	 */
	public void setRightTextColor(@ColorRes int colorResId) {
		rightTextColor = colorResId;
		rightTextView.setTextColor(ResourceUtils.getColor2(colorResId));
	}

	public AnchorItemCellView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public AnchorItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}
}
