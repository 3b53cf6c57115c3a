package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.commons.views.widget.OnTouchingLetterChangedListener;

/**
 * The A-Z index bar of the streamer's country picker: the app's QuickIndexView, reporting the
 * letter under the finger and the finger's lift through OnLetterSelectListener.
 */
public class QuickIndexView extends com.dallevex.nimo.commons.views.widget.QuickIndexView {

    public interface OnLetterSelectListener {
        void onLetterSelected(String letter);

        void onLetterSelectOver();
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickIndexView(Context context) {
        super(context);
    }

    public void setOnLetterSelectListener(final OnLetterSelectListener listener) {
        setOnTouchingLetterChangedListener(listener == null ? null : new OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                listener.onLetterSelected(letter);
            }

            @Override
            public void onTouchUp() {
                listener.onLetterSelectOver();
            }
        });
    }
}
