/*
 * Draws a thin divider under RecyclerView items and reserves space for it. getItemOffsets adds a
 * bottom offset of dividerHeight to each item. onDraw paints a rectangle of that height under each
 * visible child, inset by dividerPadding on the leading side. An item opts out by storing
 * Integer.MIN_VALUE as its view tag under tagKey.
 */
package com.dallevex.nimo.mine.ui.personal.weiget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 最常见的分隔方案
 */

public class NormalItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int tagKey = 0 ;
    private int dividerHeight;
    private int dividerPadding;
    private int dividerColor ;

    /**
     * @param tagKey 获取数据的key
     * @param dividerColor Decoration的颜色
     */
    public NormalItemDecoration(int tagKey, @ColorInt int dividerColor ) {
        this.dividerPaint = new Paint();
        // Both sizes are converted from dp once, when the decoration is built, using the
        // application context: the divider is 1dp tall and the inset is 16dp.
        this.dividerHeight = DensityUtil.dip2px(NiMoAppApi.getApplication(), 1);
        this.dividerPadding = DensityUtil.dip2px(NiMoAppApi.getApplication(), 16);
        this.dividerColor = dividerColor ;
        this.tagKey = tagKey ;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Object tag = null ;
        if ( view != null ){
            tag = view.getTag(tagKey) ;
        }

        if ( tag != null ){
            // The tag must be an Integer. Any value other than Integer.MIN_VALUE gives the same
            // fixed 1dp offset; the offset is not taken from the tag.
            int dividerHeightDpi = (int) tag ;
            if ( dividerHeightDpi != Integer.MIN_VALUE ){
                outRect.set(0, 0, 0, dividerHeight);
            }
        }else {
            outRect.set(0, 0, 0, dividerHeight);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        dividerPaint.setColor(dividerColor);
        // The loop stops one short of childCount, so the last attached child gets no painted
        // divider even though its bottom offset is still reserved.
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag(tagKey) ;
            if ( tag == null || (int)tag != Integer.MIN_VALUE){
                // In right-to-left locales the 16dp inset moves from the left edge to the right
                // edge of the divider.
                if (CommonUtil.isRtlLocale()) {
                    c.drawRect(0, child.getBottom(), child.getRight() - dividerPadding, child.getBottom() + dividerHeight, dividerPaint);
                } else {
                    c.drawRect(dividerPadding, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
                }
            }
        }
    }
}
