/*
 * Builds a speech-bubble view from br_tips_with_arrow: a text view plus a left and a right image
 * view. When inflated from XML, the constructor reads text, text colour, text size, arrow
 * direction and arrow position from the br_tipsWithArrow attributes. Text, colour and size are
 * applied to the text view, and the two arrow values are kept in fields.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

/**
 * 气泡形状背景
 */
public class TipsWithArrowBg extends RelativeLayout {

    private TextView tipsTextView;
    private ImageView leftImage, rightImage;
    /**
     * Values expected in the br_arrow_direction attribute. ARROW_RIGHT is the fallback used when
     * the attribute is read.
     */
    public static final int ARROW_LEFT = 1;
    public static final int ARROW_RIGHT = 2;

    private String text;
    private int textColor;
    private float textSize;
    /**
     * White by default. An XML colour or colour state list replaces it.
     */
    private ColorStateList textColorList = ColorStateList.valueOf(0xFFFFFFFF);
    private int arrowDirection;
    private float arrowLtrPercent;

    public TipsWithArrowBg(Context context) {
        super(context);
        initView(null);
    }

    public TipsWithArrowBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TipsWithArrowBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public String getText() {
        return text;
    }

    /**
     * Stores the string only; the text view is not updated.
     */
    public void setText(String text) {
        this.text = text;
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.br_tips_with_arrow, this);
        tipsTextView = (TextView) findViewById(R.id.tips_bg);
        leftImage = (ImageView) findViewById(R.id.tips_left_img);
        rightImage = (ImageView) findViewById(R.id.tips_right_img);

        if(attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.br_tipsWithArrow);
            if(t.hasValue(R.styleable.br_tipsWithArrow_br_text)) {
                text = t.getString(R.styleable.br_tipsWithArrow_br_text);
            } else {
                text = "";
            }

            if(t.hasValue(R.styleable.br_tipsWithArrow_br_text_color)) {
                textColorList = t.getColorStateList(R.styleable.br_tipsWithArrow_br_text_color);
            }

            if(t.hasValue(R.styleable.br_tipsWithArrow_br_text_size)) {
                // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
                // scaling it twice. The default of 15 is never used because hasValue was checked
                // first.
                textSize = t.getDimension(R.styleable.br_tipsWithArrow_br_text_size, 15);
                tipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            if(t.hasValue(R.styleable.br_tipsWithArrow_br_arrow_direction)) {
                arrowDirection = t.getInt(R.styleable.br_tipsWithArrow_br_arrow_direction, ARROW_RIGHT);
            }

            if(t.hasValue(R.styleable.br_tipsWithArrow_br_arrow_ltr_percent)) {
                arrowLtrPercent = t.getFloat(R.styleable.br_tipsWithArrow_br_arrow_ltr_percent, 0.5f);
            }

            // Resolves the colour for the view's current drawable state, falling back to white.
            // With null attrs this step is skipped and textColor stays 0.
            textColor = textColorList.getColorForState(getDrawableState(), 0xFFFFFFFF);

            t.recycle();
        }

        // The text and colour are applied only for non-empty text. With null attrs, text is null,
        // so the layout's own text and colour remain.
        if(!TextUtils.isEmpty(text)) {
            tipsTextView.setText(text);
            tipsTextView.setTextColor(textColor);
        }
    }

    private void refresh() {
    }
}
