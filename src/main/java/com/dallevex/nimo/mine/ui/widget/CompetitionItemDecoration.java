/*
 * Decorates a grouped competition list with group headers and dividers. A GroupCallback maps each
 * group index to a name, and the group index is the adapter position minus one. Only adapter
 * positions 1 through count-2 are decorated, so position 0 and the last position never get a gap
 * or a header. getItemOffsets reserves a header-height gap where the group name changes and a
 * one-dp gap where it does not. onDrawOver then paints headers and dividers over the list; the
 * header of the first visible row sticks at the top and is pushed up when the next group arrives.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class CompetitionItemDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private int dividerHeight;
    /**
     * Captured once in the constructor and used to centre header text, so it does not follow later
     * width changes.
     */
    private int screenWidth;
    private int backgroundColor;
    private int todayColor;
    private int textColor;
    private int dividerColor;
    private Paint paint;
    /**
     * Scratch rectangle reused for item bounds and then for text bounds inside drawGroupHeader, to
     * avoid allocating during drawing.
     */
    private Rect bounds;
    /**
     * Must be set before the list lays out three or more items, because both getItemOffsets and
     * onDrawOver call it without a null check.
     */
    private GroupCallback callback;


    public CompetitionItemDecoration(Context context) {
        bounds = new Rect();
        paint = new Paint();
        headerHeight = DensityUtil.dip2px(CommonApplication.getContext(), 33f);
        screenWidth = DensityUtil.getScreenWidth(CommonApplication.getContext());
        dividerHeight = DensityUtil.dip2px(CommonApplication.getContext(), 1f);
        backgroundColor = context.getResources().getColor(R.color.common_bg_dark);
        todayColor = context.getResources().getColor(R.color.text_color_purple_to_light_purple);
        textColor = context.getResources().getColor(R.color.common_text_color_grey);
        dividerColor = context.getResources().getColor(R.color.common_bg_divider);
    }

    /**
     * Draws a header band for the given group over the top of the child. The band is clamped to
     * the list's top padding, so it stays pinned while its row scrolls past. It is pushed up only
     * when it would overrun the row's bottom and the next row starts a new group. Example:
     * headerHeight 99, row bounds -200..50, padding 0 gives a band 0..99; since 99 > 50 and the
     * next group differs, it becomes -49..50.
     */
    private void drawGroupHeader(Canvas canvas, RecyclerView parent, View child, int groupPosition) {
        // The decorated bounds include the top offset reserved in getItemOffsets, so the header
        // starts in that gap.
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int translationY = Math.round(ViewCompat.getTranslationY(child));
        int headerTop = Math.max(bounds.top + translationY, parent.getPaddingTop());
        int headerBottom = headerTop + headerHeight;
        int adapterCount = parent.getAdapter().getItemCount();
        // The position+1 < adapterCount check keeps the callback lookup for the next group inside
        // the adapter's range.
        if (headerBottom > bounds.bottom && (groupPosition + 1) < adapterCount) {
            if (!callback.getGroupName(groupPosition + 1).equals(callback.getGroupName(groupPosition))) {
                headerBottom = bounds.bottom;
                headerTop = headerBottom - headerHeight;
            }

        }
        paint.setColor(backgroundColor);
        canvas.drawRect(bounds.left, headerTop, bounds.right, headerBottom, paint);
        String name = callback.getGroupName(groupPosition);
        // Overwrites bounds with the text's bounds, so the item bounds can no longer be read after
        // this line.
        paint.getTextBounds(name, 0, name.length(), bounds);
        paint.setTextSize(DensityUtil.sp2px(CommonApplication.getContext(), 12f));
        // The group whose name equals the localised "today" string is drawn in the highlight
        // colour; all others use the grey text colour.
        paint.setColor(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.today).equals(name) ? todayColor : textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // The half of the spare height becomes the baseline's distance from the band bottom,
        // centring the text vertically. Example: headerHeight 99 and text height 33 put the
        // baseline 33 above the bottom.
        int offset = (headerHeight - bounds.height()) / 2;
        canvas.drawText(name, (screenWidth) / 2, headerBottom - offset, paint);
    }

    /**
     * Draws a dividerHeight strip at the row's decorated top, clamped to the top padding like the
     * header, to fill the one-dp gap reserved between rows of the same group.
     */
    private void drawGroupDivider(Canvas canvas, RecyclerView parent, View child) {
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int translationY = Math.round(ViewCompat.getTranslationY(child));
        int headerTop = Math.max(bounds.top + translationY, parent.getPaddingTop());
        int headerBottom = headerTop + dividerHeight;
        paint.setColor(dividerColor);
        canvas.drawRect(bounds.left, headerTop, bounds.right, headerBottom, paint);
    }

    public void setCallback(GroupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Fewer than three items leaves no decorated position between the first and the last one,
        // so every offset stays zero.
        int adapterCount = parent.getAdapter().getItemCount();
        if (adapterCount < 3) {
            return;
        }
        int currentPosition = parent.getChildAdapterPosition(view);
        if (currentPosition == 1) {//第一个头部预留出来
            outRect.set(0, headerHeight, 0, 0);
        } else if (currentPosition > 1 && currentPosition <= (adapterCount - 2)) {
            String postGroupName = callback.getGroupName(currentPosition - 1);
            String preGroupName = callback.getGroupName(currentPosition - 2);
            if (postGroupName.equals(preGroupName)) {//头部如果相同用分割线
                outRect.set(0, dividerHeight, 0, 0);
            } else {
                outRect.set(0, headerHeight, 0, 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Drawing over the children lets the pinned header cover rows that scroll beneath it; the
     * offsets from getItemOffsets keep headers from hiding rows in their resting place.
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        int adapterCount = parent.getAdapter().getItemCount();
        if (adapterCount < 3) {
            return;
        }
        canvas.save();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Clipping to the padded area keeps a pinned or pushed header from being drawn into the
        // padding; save and restore undo the clip for later drawing.
        canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int currentPostion = parent.getChildAdapterPosition(child);
            if (currentPostion == 1) {
                drawGroupHeader(canvas, parent, child, currentPostion - 1);
            } else if (currentPostion > 1 && currentPostion <= (adapterCount - 2)) {
                // The first attached child always gets a full header even inside a group, which
                // gives the sticky header for the group at the top.
                if (i == 0 || !callback.getGroupName(currentPostion - 1).equals(callback.getGroupName(currentPostion - 2))) {
                    drawGroupHeader(canvas, parent, child, currentPostion - 1);
                } else {
                    drawGroupDivider(canvas, parent, child);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 返回某个位置分组的名字
     */
    public interface GroupCallback {
        /**
         * Must return a non-null name for every group index in use, since names are compared with
         * equals and measured for drawing.
         */
        String getGroupName(int position);
    }
}
