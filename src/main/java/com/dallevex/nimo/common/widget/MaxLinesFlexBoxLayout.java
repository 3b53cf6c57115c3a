/*
 * FlexboxLayout that enforces a line limit itself: it keeps the limit in maxLines, keeps
 * FlexboxLayout's own limit at -1, and trims the computed line list in getFlexLinesInternal.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class MaxLinesFlexBoxLayout extends FlexboxLayout {

    private int maxLines = -1;

    public MaxLinesFlexBoxLayout(Context context) {
        this(context, null);
    }

    public MaxLinesFlexBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLinesFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Moves any limit the parent read from XML into maxLines through the override, then turns
        // off the parent's own limit.
        setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);
    }

    @Override
    @Deprecated
    public int getMaxLine() {
        return -1;
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        final int lineSize = flexLines.size();
        // With maxLines 2 and 5 computed lines, indices 2 to 4 are cleared and 2 remain; 0 or -1
        // means no limit.
        if (maxLines > 0 && lineSize > maxLines) {
            flexLines.subList(maxLines, lineSize).clear();
        }
        return flexLines;
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLine(int maxLines) {
        this.maxLines = maxLines;
    }
}
