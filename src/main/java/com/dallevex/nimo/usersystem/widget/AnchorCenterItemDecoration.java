/*
 * Adds dividers and section gaps to anchor center list rows, deciding each row's look from the
 * AnchorCenterItemDataBean stored as the row view's tag. getItemOffsets reserves space keyed on
 * the bean's content string, and onDraw paints into that space with a matching switch, so both key
 * lists must change together: a key present in only one of them gets space with nothing painted,
 * or paint drawn over the neighbouring row. Rows with no bean tag, disabled rows and unknown keys
 * get neither. The single Paint is shared, and each drawing path sets its colour right before
 * drawing.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.AnchorCenterItemDataBean;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class AnchorCenterItemDecoration extends  RecyclerView.ItemDecoration {


    /**
     * Each draw sets its own colour first, so the colour chosen here is replaced before any
     * rectangle is drawn.
     */
    private Paint paint ;
    /**
     * 0.5dp in pixels: the height of each bottom divider strip.
     */
    private int dividerHeight;
    /**
     * 8dp in pixels: the gap reserved and painted above rows that start a section.
     */
    private int sectionSpacing;
    /**
     * 16dp in pixels: how far the divider line is inset from the leading edge.
     */
    private int paddingWidth;

    public AnchorCenterItemDecoration(Context context) {
        super();
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.common_splitline));
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 0.5f);
        sectionSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 8.0f);
        paddingWidth = DensityUtil.dip2px(NiMoApplication.getContext(), 16.0f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A row whose tag is not a bean keeps the offsets from super, which are all zero.
        Object tag = view.getTag();

        if (!(tag instanceof AnchorCenterItemDataBean)) {
            return;
        }

        AnchorCenterItemDataBean itemDataBean = (AnchorCenterItemDataBean) tag;

        // Disabled rows get no offsets, and onDraw paints nothing for them.
        if (!itemDataBean.isEnable()) {
            return;
        }


        // Most keys get only a bottom divider; streamer_center_live_room gets a top gap plus a
        // divider; nimotv_for_streamer gets only the top gap.
        switch (itemDataBean.getContent()) {
            case "level_title_mylv":
            case "mine_fans":
            case "mine_gemstone":
            case "mine_commission":
            case "mine_subscriber":
            case "my_fan":
            case "live_preview":
            case "streamer_center_manager_button":
            case "streamer_center_live_record":
            case "me_sensitive_words":
            case "mine_announcement_name":
            case "clan_info":
            case "streamer_duration_task":
            case "home_language_choice":
                outRect.set(0, 0, 0, dividerHeight);
                break;
            case "streamer_center_live_room":
                outRect.set(0, sectionSpacing, 0, dividerHeight);
                break;
            case "nimotv_for_streamer":
                outRect.set(0, sectionSpacing, 0, 0);
                break;
            default:
                break;

        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Only attached children are visited, so only rows on screen are decorated.
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            Object tag = child.getTag();

            // This uses the same filter as getItemOffsets, so painting happens only where space
            // was reserved.
            if (tag == null || !(tag instanceof AnchorCenterItemDataBean) || !((AnchorCenterItemDataBean) tag).isEnable()) {
                continue;
            }

            AnchorCenterItemDataBean itemDataBean = (AnchorCenterItemDataBean) tag;
            switch (itemDataBean.getContent()) {
                case "level_title_mylv":
                case "mine_fans":
                case "mine_gemstone":
                case "mine_commission":
                case "mine_subscriber":
                case "my_fan":
                case "live_preview":
                case "streamer_center_manager_button":
                case "streamer_center_live_record":
                case "me_sensitive_words":
                case "mine_announcement_name":
                case "clan_info":
                case "home_language_choice":
                case "streamer_duration_task":
                    drawBottomDivider(canvas, parent, child);
                    break;
                case "streamer_center_live_room":
                    // Fills the sectionSpacing gap reserved above the row, from child.getTop()
                    // minus sectionSpacing down to child.getTop(), in the dark background colour.
                    paint.setColor(parent.getResources().getColor(R.color.common_bg_dark));
                    canvas.drawRect(0, child.getTop() - sectionSpacing, child.getRight(), child.getTop(), paint);
                    drawBottomDivider(canvas, parent, child);
                    break;
                // This gets the gap only, matching the offset that has no bottom divider.
                case "nimotv_for_streamer":
                    paint.setColor(parent.getResources().getColor(R.color.common_bg_dark));
                    canvas.drawRect(0, child.getTop() - sectionSpacing, child.getRight(), child.getTop(), paint);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Paints a dividerHeight-tall strip just below the child: a paddingWidth piece at the leading
     * edge in common_bg, and the rest in common_bg_divider, so the line looks inset. For example,
     * with child right 1080 and paddingWidth 48 in LTR, background covers 0 to 48 and the divider
     * 48 to 1080; in RTL, the divider covers 0 to 1032 and background 1032 to 1080.
     */
    private void drawBottomDivider(Canvas canvas, RecyclerView parent, View child) {
        int dividerLeft = paddingWidth;
        int dividerRight = child.getRight();

        // The layout direction is read from CommonUtil rather than from the RecyclerView.
        if (CommonUtil.isLayoutRTL()){
            dividerLeft = 0;
            dividerRight = child.getRight() - paddingWidth ;

            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(dividerRight, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        }else{
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(0, child.getBottom(), paddingWidth, child.getBottom() + dividerHeight, paint);
        }

        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
        canvas.drawRect(dividerLeft, child.getBottom(), dividerRight, child.getBottom() + dividerHeight, paint);
    }
}
