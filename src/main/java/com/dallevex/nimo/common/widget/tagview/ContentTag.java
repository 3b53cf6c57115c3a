/*
 * Bold text view tag drawn on a GradientDrawable that it owns. The drawable starts out with the
 * color_ff6e66 color, but it only becomes the view's background once setCornerRadii is called.
 * setType recolors that same drawable afterwards.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

public class ContentTag extends AppCompatTextView {
    private int tagType;
    GradientDrawable backgroundDrawable;
    /**
     * Eight values in GradientDrawable order: an x and y radius pair for each of the top-left,
     * top-right, bottom-right and bottom-left corners.
     */
    float cornerRadii[];

    public ContentTag(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public ContentTag(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContentTag(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(ResourceUtils.getColor2(R.color.color_ff6e66));
        cornerRadii = new float[8];
        setTypeface(null, Typeface.BOLD);
    }

    //单独设置圆角
    public void setCornerRadii(float radii1 , float radii2 ,float radii3, float radii4) {
        if (backgroundDrawable == null || cornerRadii == null)
            return;
        cornerRadii[0] = radii1;
        cornerRadii[1] = radii1;

        cornerRadii[2] = radii2;
        cornerRadii[3] = radii2;

        cornerRadii[4] = radii3;
        cornerRadii[5] = radii3;

        cornerRadii[6] = radii4;
        cornerRadii[7] = radii4;

        backgroundDrawable.setCornerRadii(cornerRadii);
        setBackgroundDrawable(backgroundDrawable);
    }

    public void setContentText(String text) {
        // Null or empty text is skipped and the earlier text is kept.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
    }

    public void setType(int type) {
        this.tagType = type;
        // Only types 1 and 2 change the color; any other value is stored but leaves the fill as it
        // was.
        if (type == 1) {
            this.backgroundDrawable.setColor(ResourceUtils.getColor2(R.color.color_ff6e66));
        } else if (type == 2) {
            this.backgroundDrawable.setColor(ResourceUtils.getColor2(R.color.color_FF4DC4FF));
        }
    }
}
