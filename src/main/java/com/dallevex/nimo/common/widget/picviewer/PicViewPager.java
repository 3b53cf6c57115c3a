package com.dallevex.nimo.common.widget.picviewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the picture viewers. A zoomed PictureViewer keeps the pager from taking its drags, so
 * the pager turns the page only for a picture at its minimum scale.
 */
public class PicViewPager extends ViewPager {

    public PicViewPager(Context context) {
        super(context);
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
