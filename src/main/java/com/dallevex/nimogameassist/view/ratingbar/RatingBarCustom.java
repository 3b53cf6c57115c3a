/*
 * A RatingBar subclass whose three constructors only pass their arguments on to the platform
 * RatingBar, so it behaves exactly like the stock widget.
 */
package com.dallevex.nimogameassist.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class RatingBarCustom extends RatingBar {
    public RatingBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RatingBarCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RatingBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
