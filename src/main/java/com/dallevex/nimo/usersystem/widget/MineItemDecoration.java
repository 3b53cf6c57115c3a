/*
 * Sets per-row spacing in a RecyclerView from the ItemDataBean each row view carries as its tag.
 * Enabled rows are matched on their content key, and divider rows in the first group get an
 * eight-dp top gap. Insets are converted to pixels once, from the application context. drawDivider
 * paints a band of the common_bg_level1 color under a row, split at a sixteen-dp inset.
 */
package com.dallevex.nimo.usersystem.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class MineItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    /**
     * Converts 0 dp, so every bottom gap below is 0 px.
     */
    private int bottomInset = DensityUtil.dip2px(NiMoApplication.getContext(), 0);
    private int horizontalInset = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
    private int topInset = DensityUtil.dip2px(NiMoApplication.getContext(), 8);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect, so untagged rows, disabled rows and non-divider rows in
        // the listed groups end with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        Object holder = view.getTag();
        if (holder instanceof ItemDataBean) {
            ItemDataBean itemDataBean = (ItemDataBean) holder;
            if (itemDataBean.isEnable()) {
                // A null content key throws NullPointerException from the string switch.
                switch (itemDataBean.getContent()) {
                    case "me_invite_entercode":
                    case "me_title":
                    case "me_streamer_center":
                    case "mine_setting":
                    case "subscription_mysubscription":
                        // Only the divider row of this group gets the eight-dp top gap.
                        if (itemDataBean.isDivider())
                            outRect.set(0, topInset, 0, bottomInset);
                        break;
                    case "app_clip_myvideo":
                        if (itemDataBean.isDivider())
                            outRect.set(0, 0, 0, 0);
                        break;
                    // Divider rows here get only bottomInset, which is 0 px.
                    case "segments_task":
                    case "leaderboard":
                    case "me_streamer_recruit":
                    case "clan_recruitment":
                    case "feedback_2":
                    case "me_rate_tag":
                    case "mine_whatsapp":
                    case "streamer_invite_superdaw":
                    case "me_anchor_invite_entercode":
                    case "list_enter":
                    case "feedback_1":
                        if (itemDataBean.isDivider())
                            outRect.set(0, 0, 0, bottomInset);
                        break;
                    // Unlisted keys get zero offsets whether or not they are dividers.
                    default:
                        outRect.set(0, 0, 0, 0);
                        break;
                }
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            Object o = child.getTag();
            if (o instanceof ItemDataBean) {

                ItemDataBean itemDataBean = (ItemDataBean) o;
                switch (itemDataBean.getContent()) {
                    case "subscription_mysubscription":
                    case "me_streamer_center":
                    case "leaderboard":
                    case "me_title":
                    case "mine_setting":
                    case "me_anchor_invite_entercode":
                    case "app_clip_myvideo":
                    case "feedback_1":
                    case "feedback_2":
                    case "me_streamer_recruit":
                    case "me_rate_tag":
                    case "mine_whatsapp":
                    case "me_invite_entercode":
                    case "list_enter":
                        itemDataBean.isDivider();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Two same-colored rectangles, bottomInset tall, together span 0 to the child's right edge.
     * With right = 360 px and an inset of 48 px, left-to-right draws 0–48 and then 48–360;
     * right-to-left draws 312–360 and then 0–312.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View child) {
        int leftDrawStart = horizontalInset;
        int rightDrawStart = child.getRight();
        if (CommonUtil.isLayoutRTL()) {
            leftDrawStart = 0;
            rightDrawStart = child.getRight() - horizontalInset;
            dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_level1));
            c.drawRect(rightDrawStart, child.getBottom(), child.getRight(), child.getBottom() + bottomInset, dividerPaint);
        } else {
            dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_level1));
            c.drawRect(0, child.getBottom(), horizontalInset, child.getBottom() + bottomInset, dividerPaint);
        }
        c.drawRect(leftDrawStart, child.getBottom(), rightDrawStart, child.getBottom() + bottomInset, dividerPaint);
    }
}
