/*
 * Floating quiz-box icon built on BaseFloatingLayout; it supplies a portrait layout resource and 0
 * for the landscape one. Constructors run inflateVertical. The icon is looked up and given its
 * image only in updateBackground, so the quiz image appears from the first updateBackground call
 * on.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.nimo.R;

public class QuizBoxLayout extends BaseFloatingLayout {
    ImageView quizBoxIcon;

    public QuizBoxLayout(@NonNull Context context) {
        super(context);
        inflateVertical();
    }

    public QuizBoxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateVertical();
    }

    public QuizBoxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateVertical();
    }

    @Override
    int getLandLayoutId() {
        return 0;
    }

    @Override
    int getVerticalLayoutID() {
        return R.layout.default_ring_float_view;
    }

    @Override
    public void inflateVertical() {
        super.inflateVertical();
    }

    public void updateBackground(boolean landscape, boolean dark) {
        this.landscape = landscape;
        this.dark = dark;
        // The icon is looked up in layoutView again on every call and its image is reset each
        // time.
        quizBoxIcon = layoutView.findViewById(R.id.float_view);
        quizBoxIcon.setImageResource(R.drawable.ic_quiz_box);

        // Either flag alone selects the dark drawable.
        if (landscape || this.dark) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }
    }
}
