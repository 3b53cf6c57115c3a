/*
 * EditText whose bringPointIntoView never lets an Exception escape: any exception from the
 * framework call is printed, and the method reports false, the same result as when no scroll
 * happened.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputEditText extends EditText {

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean bringPointIntoView(int offset) {
        try {
            return super.bringPointIntoView(offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
