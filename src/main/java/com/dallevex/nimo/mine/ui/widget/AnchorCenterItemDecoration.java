/*
 * Decorates the anchor-center RecyclerView by reading each row's tag as an
 * AnchorCenterItemDataBean and choosing spacing from its content key. getItemOffsets reserves room
 * below rows for a thin divider and, for two keys, a band above the row. onDraw paints into
 * exactly that reserved room. The two switch statements must list the same keys with matching
 * cases, or a divider is painted where no gap was reserved, or a gap stays blank. One Paint is
 * shared and recoloured before every draw.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class AnchorCenterItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing, dividerHeight, sideMargin; // 顶部、分割线 宽度， 左侧填充距离
    /**
     * Shared by every draw call; each rectangle sets its own colour first, so no colour carries
     * over between rows.
     */
    private Paint paint;

    /**
     * Only the paint's starting colour comes from the passed context; the three sizes are
     * converted from dp to pixels through the application context.
     */
    public AnchorCenterItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.common_splitline));
        dividerHeight = DensityUtil.dip2px(CommonApplication.getContext(), 0.5f);
        topSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 8f);
        sideMargin = DensityUtil.dip2px(CommonApplication.getContext(), 16f);
    }


    /**
     * Paints a dividerHeight-tall line just below the child, inset by sideMargin on the leading
     * side, and fills that inset with the background colour. Example with sideMargin 48 and child
     * right 1080: left-to-right fills 0–48 with background and 48–1080 with divider; right-to-left
     * draws the divider 0–1032 and background 1032–1080.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View child) {
        int x1 = sideMargin;
        int x2 = child.getRight();
        // In right-to-left locales the inset moves to the right edge so the divider stays indented
        // on the leading side.
        if (CommonUtil.isRtlLocale()) {
            x1 = 0;
            x2 = child.getRight() - sideMargin;
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));//画侧边
            c.drawRect(x2, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        } else {
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));//画侧边
            c.drawRect(0, child.getBottom(), sideMargin, child.getBottom() + dividerHeight, paint);
        }
        // The divider is drawn after the inset fill; the two rectangles sit side by side and do
        // not overlap.
        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));//画分割线
        c.drawRect(x1, child.getBottom(), x2, child.getBottom() + dividerHeight, paint);

    }


    /**
     * Only views whose tag is an enabled AnchorCenterItemDataBean get spacing; a view with any
     * other tag, a disabled bean or an unlisted content key keeps the zero offsets set by super.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag();
        if (tag != null && tag instanceof AnchorCenterItemDataBean) {
            AnchorCenterItemDataBean data = (AnchorCenterItemDataBean) tag;
            if (data.isEnable()) {
                switch (data.getContent()) {
                    case "mine_gemstone":
                    case "me_sensitive_words":
                    case "my_fan":
                    case "streamer_voiceroom_gift_record_title":
                    case "live_preview":
                    case "level_title_mylv":
                    case "mine_commission":
                    case "clan_info":
                    case "mine_announcement_name":
                    case "birthdayparty_01":
                    case "streamer_duration_task":
                    case "streamer_center_live_record":
                    case "home_language_choice":
                    case "mine_fans":
                    case "streamer_center_manager_button":
                    case "mine_subscriber":
                        // Leaves dividerHeight pixels below the row, which onDraw fills through
                        // drawDivider.
                        outRect.set(0, 0, 0, dividerHeight);
                        break;
                    case "streamer_center_live_room":
                        // Reserves topSpacing above the row for a dark band as well as the divider
                        // gap below it.
                        outRect.set(0, topSpacing, 0, dividerHeight);
                        break;
                    case "nimotv_for_streamer":
                        // This key gets only the band above and no divider gap below, matching its
                        // onDraw case that draws no divider.
                        outRect.set(0, topSpacing, 0, 0);
                        break;
                }
            }
        }
    }

    /**
     * onDraw paints beneath the rows, so the shapes show only inside the gaps reserved by
     * getItemOffsets; it walks only the currently attached children.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag();
            if (tag != null && tag instanceof AnchorCenterItemDataBean && ((AnchorCenterItemDataBean) tag).isEnable()) {
                AnchorCenterItemDataBean data = (AnchorCenterItemDataBean) tag;
                switch (data.getContent()) {
                    case "mine_gemstone":
                    case "me_sensitive_words":
                    case "my_fan":
                    case "streamer_voiceroom_gift_record_title":
                    case "live_preview":
                    case "level_title_mylv":
                    case "mine_commission":
                    case "clan_info":
                    case "mine_announcement_name":
                    case "birthdayparty_01":
                    case "streamer_duration_task":
                    case "streamer_center_live_record":
                    case "home_language_choice":
                    case "mine_fans":
                    case "streamer_center_manager_button":
                    case "mine_subscriber":
                        drawDivider(c, parent, child);
                        break;
                    case "streamer_center_live_room":
                        // The band runs from topSpacing above the child's top up to its top, which
                        // is exactly the top offset reserved for this key.
                        paint.setColor(parent.getResources().getColor(R.color.common_bg_dark));
                        c.drawRect(0, child.getTop() - topSpacing, child.getRight(), child.getTop(), paint);
                        drawDivider(c, parent, child);
                        break;
                    case "nimotv_for_streamer":
                        paint.setColor(parent.getResources().getColor(R.color.common_bg_dark));
                        c.drawRect(0, child.getTop() - topSpacing, child.getRight(), child.getTop(), paint);
                        break;
                }
            }
        }
    }
}
