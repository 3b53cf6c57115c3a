package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Image span for icons of any size in a line of text: the bitmap keeps its own size and is centred
 * on the line, as VerticalImageSpan does.
 */
public class FlexImageSpan extends VerticalImageSpan {

    public FlexImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }
}
