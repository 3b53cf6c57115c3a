/*
 * Shows an empty-state message in a RelativeLayout inflated from a layout. Text and color come
 * from XML attributes at construction, or later from setNoDataContent, which updates the stored
 * values and the TextView together.
 */
package com.dallevex.nimogameassist.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class NoDataView extends RelativeLayout {
    /**
     * ARGB default, kept when the color attribute is absent or the view is created without
     * attributes.
     */
    private int textColor = 0xFC000000;
    private String text = "";
    private TextView textView;
    private Context context;

    public NoDataView(Context context) {
        super(context);
        initView(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void setNoDataContent(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
        textView.setText(this.text);
        textView.setTextColor(this.textColor);
        this.invalidate();
    }

    /**
     * Binds textView, which setNoDataContent writes to; both branches push the current text and
     * color into it.
     */
    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.br_no_data_view, this);
        textView = findViewById(R.id.no_data_text);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.br_NoDataView);
            this.textColor = ta.getColor(R.styleable.br_NoDataView_br_no_data_color, this.textColor);
            // A missing text attribute gives null here, so the TextView shows nothing rather than
            // the empty default.
            this.text = ta.getString(R.styleable.br_NoDataView_br_no_data_text);
            textView.setText(text);
            textView.setTextColor(this.textColor);
            // Releases the TypedArray back to the framework; no reads may follow.
            ta.recycle();
        } else {
            textView.setText(text);
            textView.setTextColor(this.textColor);
        }
    }
}
