/*
 * Compound view that shows a date label next to an icon, both inflated from
 * balance_data_select_layout; callers fill in the text and drawable after construction.
 */
package com.dallevex.nimo.payment.balance.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;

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
     * Every constructor calls this, so the child views are looked up before any setter runs; the
     * setters still guard against null in case the layout lacks an id.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.balance_data_select_layout, this);
        dateText = findViewById(R.id.date_text);
        dateImg = findViewById(R.id.date_img);
    }



    /**
     * The parameter shadows the field, so this.dateText is the TextView.
     */
    public void setDateText(String dateText) {
        if (this.dateText != null) {
            this.dateText.setText(dateText);
        }
    }

    public void setDateImg(Drawable drawable) {
        // Any exception from setting the drawable is printed and swallowed, so a bad drawable does
        // not propagate to the caller.
        try {
            // A null drawable clears the icon.
            if (this.dateImg != null) {
                this.dateImg.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
