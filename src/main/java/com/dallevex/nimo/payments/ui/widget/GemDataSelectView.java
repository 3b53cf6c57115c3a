/*
 * Wraps the view_gem_data_select_layout layout in a FrameLayout and offers one setter for its date
 * text and one for its date image.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;

/**
 * description：data选择控件
 */
public class GemDataSelectView extends FrameLayout {

    private TextView dateText;
    private ImageView dateImg;

    public GemDataSelectView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GemDataSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GemDataSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation attaches the layout to this view before the lookups. findViewById returns null for
     * an id the layout lacks, and in that case the matching setter does nothing.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_gem_data_select_layout,this);
        dateText = findViewById(R.id.gem_date_text);
        dateImg = findViewById(R.id.gem_date_img);
    }

    /**
     * A null drawable clears the image. Exceptions are printed and swallowed.
     */
    public void setDateImg(Drawable drawable) {
        try {
            if(dateImg != null){
                dateImg.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null text is passed through to setText.
     */
    public void setDateText(String text) {
        // Unlike the image setter, nothing here is wrapped in a try block.
        if(dateText != null){
            dateText.setText(text);
        }
    }
}
