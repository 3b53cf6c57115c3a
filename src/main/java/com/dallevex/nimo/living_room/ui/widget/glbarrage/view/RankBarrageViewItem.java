/*
 * Turns a rank-up event into a one-line notice, renders this hidden view into an ARGB bitmap and
 * posts that bitmap in a GiftEffectEvent for another component to draw. The view registers with
 * the event bus only while attached to a window, so broadcasts that arrive while it is detached
 * are missed. Each broadcast runs updateRankText, then renderToBitmap, then the post, all on the
 * main thread. The same bitmap object can be reused across renders, so a consumer holding an
 * earlier one may see it redrawn.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.event.RankBarrageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.utils.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜弹幕
 */
public class RankBarrageViewItem extends RelativeLayout {
    private TextView noticeText;
    /**
     * Wall-clock time in milliseconds of the last render; renderToBitmap compares it with the
     * current time when choosing whether to reuse mBitmap.
     */
    private long lastDrawTime = 0L;
    private boolean enabled = true;
    /**
     * Render target kept across calls; this same object is the one handed out in GiftEffectEvent.
     */
    private Bitmap mBitmap = null;

    public RankBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public RankBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only events whose rank field is 11 produce text; any other value clears the notice to an
     * empty string. Ranks 1 to 3 show "No.N", e.g. rank 2 gives "No.2"; ranks 4 to 10 show "Top
     * 10" and anything above 10 shows "Top 20", e.g. rank 15 gives "Top 20".
     */
    private void updateRankText(RankBarrageEvent rankBarrageEvent) {

        String notice = "";
        if (rankBarrageEvent.rank == 11) {
            TransDownRankUpRsp rankInfo = rankBarrageEvent.rankInfo;
            String format;
            if (rankInfo.getRank() <= 3) {
                format = ResourceUtils.getString(R.string.live_rank_notice2);

                format = String.format(format, rankInfo.getNickName(), "No." + rankInfo.getRank());
            } else {
                format = ResourceUtils.getString(R.string.live_rank_notice1);
                String range = "Top 20";
                if (rankInfo.getRank() > 10) {
                    range = "Top 20";
                } else {
                    range = "Top 10";
                }
                format = String.format(format, rankInfo.getNickName(), range);
            }
            notice = format;
        }

        noticeText.setText(notice);
    }

    private Bitmap renderToBitmap() {

        long curTime = System.currentTimeMillis();
        long diffTimeMs = curTime - lastDrawTime;

        // A measure spec of 0 is UNSPECIFIED, so the view sizes itself to the current text, and
        // laying out at the origin makes getWidth and getHeight reflect that size before the
        // bitmap size is checked.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A fresh bitmap is allocated when none exists, when the previous render was less than
        // TimeUtils.SECONDS.toMillis(200L) ago, or when its size no longer matches the view;
        // otherwise the old one is reused.
        if (mBitmap == null || (diffTimeMs < TimeUtils.SECONDS.toMillis(200L))
                || mBitmap.getWidth() != getWidth() || mBitmap.getHeight() != getHeight()) {
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Clears a reused bitmap to fully transparent so text from the previous notice does not
        // show through.
        mBitmap.eraseColor(0);
        this.draw(new Canvas(mBitmap));
        lastDrawTime = System.currentTimeMillis();
        return mBitmap;
    }

    private void initView(Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        noticeText = (TextView) LayoutInflater.from(context).inflate(R.layout.item_rank_barrage_layout, this, true)
                .findViewById(R.id.rank_notice_tv);

        // Renders once at construction so mBitmap exists before the first event arrives.
        renderToBitmap();
        // INVISIBLE keeps the view measurable and drawable into a canvas while nothing of it shows
        // on screen; the notice reaches the user only through the posted bitmap.
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankBroadcast(RankBarrageEvent event) {
        // Returns before touching the text or rendering when enabled is false.
        if (!enabled) {
            return;
        }

        updateRankText(event);
        Bitmap bitmap = renderToBitmap();

        if (null != bitmap) {
            GiftEffectEvent giftEffectEvent = new GiftEffectEvent();
            // The event carries a reference to mBitmap, so the next render may draw into the same
            // pixels.
            giftEffectEvent.bitmap = bitmap;
            EventBusManager.postIfHasSubscriber(giftEffectEvent);
        }

    }
}
