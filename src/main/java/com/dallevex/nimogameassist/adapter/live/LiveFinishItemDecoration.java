/*
 * Draws white divider bands under RecyclerView rows whose view tag holds a LiveFinishData, and
 * reserves the space for them. getItemOffsets and onDraw use the same switch on the item id, so a
 * band is painted only where a dividerHeight gap was reserved. Two flags set from outside,
 * bannerShown and compact, change the spacing for ids 2 and 3. Rows without such a tag get neither
 * a gap nor a band.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.live.LiveFinishData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * 直播结束页的 item 项 分割线 绘制
 */
public class LiveFinishItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is reused for every band; its colour is set again on each drawDivider call.
     */
    private Paint paint;
    /**
     * Two dp converted to pixels. The same value is used as the reserved bottom offset and as the
     * painted height, so the band fills the gap exactly.
     */
    private int dividerHeight;
    /**
     * Together with compact, this chooses the spacing for ids 2 and 3. Both start false, so by
     * default every tagged row gets a divider.
     */
    private boolean bannerShown = false;
    private Drawable arrowDrawable;
    private boolean compact = false;

    public LiveFinishItemDecoration() {
        paint = new Paint();
        dividerHeight = ViewUtil.dpToPx(2.0F);
        arrowDrawable = App.getAppContext().getDrawable(R.drawable.br_purple_up_arrow);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect to zero. Any path below that sets nothing, such as an
        // untagged view or id 3 with the banner shown, therefore leaves no gap.
        super.getItemOffsets(outRect, view, parent, state);
        Object temp = view.getTag();
        if (null != temp && temp instanceof LiveFinishData) {
            LiveFinishData data = (LiveFinishData) temp;
            int itemId = data.getItemId();
            switch (itemId) {
                case 2:
                    if (bannerShown) {
                        // With the banner shown and compact on, a negative bottom offset of 5 dp
                        // pulls the next row up so it overlaps this one.
                        if (compact) {
                            //特殊处理 间隔缩短
                            outRect.set(0, 0, 0, -ViewUtil.dpToPx(5.0F));
                            break;
                        }
                    }
                    outRect.set(0, 0, 0, dividerHeight);
                    break;
                case 3:
                    if (bannerShown) {
                        // With the banner shown, id 3 keeps a zero offset. Otherwise it falls
                        // through to the default gap.
                        break;
                    }
                default:
                    outRect.set(0, 0, 0, dividerHeight);
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        // Each case here mirrors getItemOffsets: a band is painted exactly for the rows given a
        // dividerHeight gap. The two switches must be changed together.
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            Object temp = childView.getTag();
            if (temp instanceof LiveFinishData) {
                LiveFinishData data = (LiveFinishData) temp;
                int itemId = data.getItemId();
                switch (itemId) {
                    case 2:
                        if (bannerShown) {
                            if (compact) {
                                break;
                            }
                        }
                        drawDivider(canvas, parent, childView);
                        break;

                    case 3:
                        if (!bannerShown) { //广告隐藏时绘制分割线
                            drawDivider(canvas, parent, childView);
                        }

                        break;
                    default:
                        drawDivider(canvas, parent, childView);
                        break;
                }
            }

        }
    }

    /**
     * 绘制分割线
     *
     * @param canvas
     * @param parent
     * @param childView
     */
    private void drawDivider(Canvas canvas, RecyclerView parent, View childView) {
        paint.setColor(parent.getContext().getResources().getColor(R.color.white));
        // The rectangle runs from x 0 to the child's right edge and from its bottom edge down by
        // dividerHeight. For example, a bottom of 300 with a 6 px divider covers 300 to 306.
        canvas.drawRect(0, childView.getBottom(), childView.getRight(), childView.getBottom() + dividerHeight, paint);
    }

    /**
     * 设置是否紧凑
     *
     * @param compact
     */
    public void setCompact(boolean compact) {
        // Only stores the flag and redraws nothing; the new spacing shows on the next layout and
        // draw pass.
        this.compact = compact;
    }

    /**
     * 获取广告item是否是显示状态
     *
     * @return
     */
    public boolean getBannerShown() {
        return bannerShown;
    }

    /**
     * 设置广告item是否显示
     *
     * @param bannerShown
     */
    public void setBannerShown(boolean bannerShown) {
        // Like setCompact, this only stores the flag; getItemOffsets and onDraw read it on their
        // next pass.
        this.bannerShown = bannerShown;
    }
}
