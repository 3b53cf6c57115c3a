package com.dallevex.nimogameassist.commission;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clears a field's error mark once the user edits it: the controllers swap the field's background
 * for the error one, and this puts back the background the field had when it was bound.
 */
public class CommissionEditTextWatcher implements TextWatcher {

    private final View field;
    private final Drawable normalBackground;

    public CommissionEditTextWatcher(View field) {
        this.field = field;
        this.normalBackground = field.getBackground();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (field.getBackground() != normalBackground) {
            field.setBackground(normalBackground);
        }
    }
}
