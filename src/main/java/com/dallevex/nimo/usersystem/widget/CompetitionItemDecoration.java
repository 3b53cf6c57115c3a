/*
 * Draws group headers and thin dividers above RecyclerView rows, leaving the first and last
 * adapter items out of grouping. A callback maps a group index (adapter position minus one) to a
 * name, and consecutive rows with equal names form one group. getItemOffsets reserves headerHeight
 * above the first row of each group and dividerHeight above the others, and onDrawOver paints into
 * that space. The topmost visible row always gets a header, so the current group's label stays
 * pinned and is pushed up when the next group arrives.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class CompetitionItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = CompetitionItemDecoration.class.getSimpleName();

    private Paint paint;
    private Rect bounds;
    private int headerBackgroundColor;
    private int todayTextColor;
    private int headerTextColor;
    private int dividerColor;
    private int displayWidth;
    private int headerHeight;
    private int dividerHeight;
    /**
     * Must be set before the adapter holds three or more items, because both getItemOffsets and
     * onDrawOver call it without a null check.
     */
    private GroupCallback groupCallback;

    public interface GroupCallback {
        String getGroupName(int position);

    }

    public CompetitionItemDecoration(Context context) {
        this.paint = new Paint();
        this.bounds = new Rect();
        // The same pixel heights size both the reserved offsets and the drawn rectangles, which
        // keeps them aligned.
        this.headerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 33);
        this.displayWidth = DensityUtil.getDisplayWidth(NiMoApplication.getContext());
        this.dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1);
        this.headerBackgroundColor = context.getResources().getColor(R.color.common_bg_dark);
        this.todayTextColor = context.getResources().getColor(R.color.text_color_purple_to_light_purple);
        this.headerTextColor = context.getResources().getColor(R.color.common_text_color_grey);
        this.dividerColor = context.getResources().getColor(R.color.common_bg_divider);
    }

    public void setGroupCallback(GroupCallback groupCallback) {
        this.groupCallback = groupCallback;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        int adapterSize = parent.getAdapter().getItemCount();
        // Lists of fewer than three items get no decoration, which matches the early return in
        // getItemOffsets.
        if (adapterSize < 3) {
            return;
        }
        c.save();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int clipBottom = parent.getHeight() - parent.getPaddingBottom();
        int top = parent.getPaddingTop();
        // Keeps headers and dividers inside the padded content area.
        c.clipRect(left, top, right, clipBottom);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            //返回要查询的特定子项的适配器位置，如果该子项无效，则返回NO_POSITION。
            if (position == 1) {
                // Position 1 starts the first group, whose name is at index 0, and drawHeader
                // expects this shifted index.
                position -= 1;
                drawHeader(c, parent, child, position);
            } else if (position > 1 && position <= adapterSize - 2) {
                // A row whose group name matches the previous row's gets a divider. The first
                // visible child is the exception: it always gets a header. Example: at position 5
                // the names at indices 4 and 3 are compared.
                if (i != 0 && groupCallback.getGroupName(position - 1).equals(groupCallback.getGroupName(position - 2))) {
                    drawDivider(c, parent, child);
                } else {
                    position -= 1;
                    drawHeader(c, parent, child, position);
                }
            }
        }
        c.restore();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These tests mirror onDrawOver, so each drawn header or divider falls in the gap reserved
        // above its row.
        int totalItemCount = parent.getAdapter().getItemCount();
        if (totalItemCount < 3) return;
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == 1) {
            outRect.set(0, headerHeight, 0, 0);
        } else if (adapterPosition > 1 && adapterPosition <= totalItemCount - 2) {
            String groupName = groupCallback.getGroupName(adapterPosition - 1);
            if (groupName.equals(groupCallback.getGroupName(adapterPosition - 2))) {
                outRect.set(0, dividerHeight, 0, 0);
            } else {
                outRect.set(0, headerHeight, 0, 0);
            }
        } else {
            // Position 0, the last position and NO_POSITION (-1) reserve no space.
            outRect.set(0, 0, 0, 0);
        }

    }

    private void drawDivider(Canvas c, RecyclerView parent, View child) {
        parent.getDecoratedBoundsWithMargins(child, bounds);
        // Follows the child's translationY during animations and is clamped to paddingTop. The
        // divider fills the gap that getItemOffsets reserved above the row.
        int top = Math.max(bounds.top + Math.round(ViewCompat.getTranslationY(child)), parent.getPaddingTop());
        int dividerTop = top;
        int dividerBottom = dividerTop + dividerHeight;
        paint.setColor(dividerColor);
        c.drawRect(bounds.left, dividerTop, bounds.right, dividerBottom, paint);

    }

    private void drawHeader(Canvas c, RecyclerView parent, View child, int adapterPosition) {
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int translationY = Math.round(ViewCompat.getTranslationY(child));
        int top = Math.max(bounds.top + translationY, parent.getPaddingTop());
        int bottom;
        int nextPosition = adapterPosition + 1;
        int adapterSize = parent.getAdapter().getItemCount();
        // If the header would reach past the child's decorated bottom and the next group differs,
        // the header is pinned to that bottom and slides up with the child. Example: headerHeight
        // 90, top 0 and bounds.bottom 60 draw the header from -30 to 60.
        if (top + headerHeight > bounds.bottom && nextPosition < adapterSize && !groupCallback.getGroupName(nextPosition).equals(groupCallback.getGroupName(adapterPosition))) {
            bottom = bounds.bottom;
            top = bottom - headerHeight;
        } else {
            bottom = top + headerHeight;
        }
        paint.setColor(headerBackgroundColor);
        c.drawRect(bounds.left, top, bounds.right, bottom, paint);
        String groupName = groupCallback.getGroupName(adapterPosition);
        // bounds is reused to hold the text's measured box, because the child bounds are no longer
        // needed.
        paint.getTextBounds(groupName, 0, groupName.length(), bounds);
        paint.setTextSize(DensityUtil.sp2px(NiMoApplication.getContext(), 12));
        paint.setColor((ResourceUtils.getString(R.string.today)).equals(groupName) ? todayTextColor : headerTextColor);
        // 当笔的Style为Fill时，会以此笔的颜色来填充图形内部的颜色。 STROKE只在边缘绘制，FILL_AND_STROKE两者都有
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits half the leftover header height above the bottom. Example: header 90
        // and text height 30 put it 30px above the bottom.
        c.drawText(groupName, displayWidth / 2, bottom - (headerHeight - bounds.height()) / 2, paint);
    }


}
