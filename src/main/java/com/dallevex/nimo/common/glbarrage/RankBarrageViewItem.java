/*
 * Renders a rank-up announcement and posts a snapshot of it as a GiftEffectEvent. While attached
 * and enabled, each RankBarrageEvent is turned into text by bindRank. captureBitmap then lays the
 * row out at its content size and draws it into a bitmap that may be reused. The snapshot is
 * posted even when the text is empty.
 */
package com.dallevex.nimo.common.glbarrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.RankBarrageEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.event.GiftEffectEvent;
import huya.com.libcommon.utils.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;

public class RankBarrageViewItem extends RelativeLayout {

    private long lastCaptureTime = 0;
    private TextView rankText;

    /**
     * Starts true and nothing in this class changes it.
     */
    private boolean enabled = true;
    private Bitmap cachedBitmap = null;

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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    private void initView(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        View inner = inflater.inflate(R.layout.rank_item_for_barrage, this, true);
        rankText = inner.findViewById(R.id.tv_rank_msg);
        // The initial capture sets cachedBitmap and lastCaptureTime before any event; the layout
        // must measure to a non-empty size because createBitmap throws on zero.
        captureBitmap();
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onRankBroadcast(RankBarrageEvent event) {
        if (enabled) {
            bindRank(event);
            Bitmap bitmap = captureBitmap();
            if (bitmap != null) {
                GiftEffectEvent effectEvent = new GiftEffectEvent();
                effectEvent.bitmap = bitmap;
                EventBusManager.post(effectEvent);
            }
        }
    }

    private void bindRank(RankBarrageEvent event) {
        String dataText = "";
        // Only rank type 11 produces text; any other type sets an empty string, and that empty row
        // is still captured and posted.
        if (event.rankType == 11) {
            TransDownRankUpRsp upRank = event.upRank;
            String rankStr = "";
            // getRank is unboxed with intValue, so for type 11 both upRank and its rank must be
            // non-null.
            int userRank = upRank.getRank().intValue();
            String formatStr = "";
            // Ranks up to 3 use live_rank_notice2 with the exact place: rank 2 gives No.2.
            if (userRank <= 3) {
                formatStr = ResourceUtils.getString(R.string.live_rank_notice2);
                rankStr += "No." +userRank;

            } else {
                formatStr = ResourceUtils.getString(R.string.live_rank_notice1);
                // Above 3, ranks 4 to 10 read Top 10 and anything over 10 reads Top 20: rank 7
                // gives Top 10 and rank 15 gives Top 20.
                rankStr = userRank > 10 ? "Top 20" : "Top 10";
            }
            dataText = String.format(formatStr, upRank.getNickName(), rankStr);
        }
        rankText.setText(dataText);
    }

    private Bitmap captureBitmap() {
        long now = System.currentTimeMillis();
        long dif = now - lastCaptureTime;
        measure(0, 0);
        // Laying out at the measured size makes getWidth and getHeight reflect the new text for
        // the size check.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (cachedBitmap == null || dif < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(cachedBitmap);
        draw(canvas);
        lastCaptureTime = System.currentTimeMillis();
        return cachedBitmap;
    }
}
