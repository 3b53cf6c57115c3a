/*
 * AI cover label with two parts: a number badge and a content text, both inflated from a fixed
 * layout. The badge background is a single top-to-bottom gradient whose bottom corners are rounded
 * by 4 dp, and setAiLabel recolors it as hot (red-orange) or warm (yellow-orange) depending on the
 * label's color type. A separate solid black drawable with caller-chosen corner radii is applied
 * to the label container only when setCornerRadii is called.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;

public class NewAITagLayout extends ConstraintLayout {
    float cornerRadii[];
    GradientDrawable backgroundDrawable;
    GradientDrawable gradientDrawable;
    FrameLayout labelContainer;
    TextView numberView, contentView;


    public NewAITagLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NewAITagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewAITagLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cover_label_layout_new, this);
        // Clipping is turned off so that children may draw outside this layout's bounds and
        // padding.
        setClipChildren(false);
        setClipToPadding(false);

        labelContainer = findViewById(R.id.shape_background);
        numberView = findViewById(R.id.tv_number);
        contentView = findViewById(R.id.tv_content);
        backgroundDrawable = new GradientDrawable();
        cornerRadii = new float[8];
        backgroundDrawable.setColor(Color.parseColor("#ff000000"));

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        float[] corners = new float[8];
        float conerRadius  = DensityUtil.dip2px(context, 4.0f);
        // Indices 4 to 7 are the bottom-right and bottom-left pairs, so only the badge's bottom
        // corners are rounded.
        corners[4] = conerRadius;
        corners[5] = conerRadius;
        corners[6] = conerRadius;
        corners[7] = conerRadius;

        gradientDrawable.setCornerRadii(corners);
    }


    //单独设置圆角
    public void setCornerRadii(float radii1, float radii2, float radii3, float radii4) {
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
        labelContainer.setBackground(backgroundDrawable);
    }


    /***
     * 绑定ai 标签
     */
    public void setAiLabel(CoverLabelBean coverLabelBean) {
        // Only label type "B" with color type 1 or 2 is drawn, and every other combination hides
        // the view. Neither branch sets VISIBLE, so a view hidden here stays hidden until the
        // caller shows it again.
        if (coverLabelBean.getLabelType().equals("B")) {
            if (coverLabelBean.getColorType() == 1) {  //热场
                setHotLabel(coverLabelBean.getNumber(), coverLabelBean.getTitle());
            } else if (coverLabelBean.getColorType() == 2) { //暖场
                setWarmLabel(coverLabelBean.getNumber(), coverLabelBean.getTitle());
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Same mapping as the CoverLabelBean overload, for the CoverLabelView bean.
     */
    public void setAiLabel(CoverLabelView coverLabelView) {
        if (coverLabelView.getLabelType().equals("B")) {
            if (coverLabelView.getColorType() == 1) {  //热场
                setHotLabel(coverLabelView.getNumber(), coverLabelView.getTitle());
            } else if (coverLabelView.getColorType() == 2) { //暖场
                setWarmLabel(coverLabelView.getNumber(), coverLabelView.getTitle());
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }


    /**
     * 热场
     */
    private void setHotLabel(int number, String content) {
        if (numberView != null) {
            numberView.setText(String.valueOf(number));
        }
        if (gradientDrawable != null) {
            int[] colors = {Color.parseColor("#FF5317"), Color.parseColor("#FF053E")};
            // setColors replaces the gradient's colors on the one drawable that both hot and warm
            // labels share, so the most recent call decides the badge color.
            gradientDrawable.setColors(colors);
            // Empty content is skipped, so the earlier content text stays.
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            numberView.setBackground(gradientDrawable);
        }
    }

    /**
     * 暖场
     */
    private void setWarmLabel(int number, String content) {
        // Unlike setHotLabel, the number is only written here when the gradient drawable exists as
        // well.
        if (numberView != null) {
            if (gradientDrawable != null) {
                numberView.setText(String.valueOf(number));
                int[] colors = {Color.parseColor("#FFCB18"), Color.parseColor("#FE8301")};
                gradientDrawable.setColors(colors);
                if (!TextUtils.isEmpty(content)) {
                    contentView.setText(content);
                }
                numberView.setBackground(gradientDrawable);
            }
        }

    }
}
