/*
 * Inflates a badge layout into a RelativeLayout, renders it once into an offscreen bitmap during
 * construction and then hides it. While attached to a window, it is registered on the event bus
 * and receives bubble barrage events on the main thread.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.event.WsBubbleBarrageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BadgeBarrageViewItem extends RelativeLayout {
    private LinearLayout container;
    private TextView titleText;
    private ImageView badgeIcon;

    private long lastDrawTime = 0;
    private Bitmap cachedBitmap = null;

    public BadgeBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public BadgeBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadgeBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取绘图bitmap
     * @return 绘图bitmap对象
     */
    private Bitmap renderToBitmap() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastDrawTime;

        // measure(0, 0) passes an UNSPECIFIED spec, so the children report their wrap-content
        // size. Laying out at that size makes getWidth and getHeight match it for the size check
        // below.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // A new bitmap is made when none exists, the last draw was under
        // TimeUtils.SECONDS.toMillis(200) ms ago, or the measured size changed. Otherwise the old
        // one is reused. createBitmap throws if the measured width or height is 0.
        if (cachedBitmap == null || intervalTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        // Clears a possibly reused bitmap to transparent so that earlier pixels do not show under
        // the new draw.
        cachedBitmap.eraseColor(0x00000000);

        Canvas drawCanvas = new Canvas(cachedBitmap);
        draw(drawCanvas);
        lastDrawTime = System.currentTimeMillis();

        // The returned instance stays owned by this view and, when reused, is drawn over by the
        // next call.
        return cachedBitmap;
    }

    private void initView(Context context) {
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(p);

        // With attachToRoot true, the inflater returns this view itself, so v.findViewById
        // searches this item's own children.
        View v = LayoutInflater.from(context).inflate(R.layout.item_barrage_view_badge, this, true);

        container = (LinearLayout) v.findViewById(R.id.container);
        titleText = (TextView) v.findViewById(R.id.lb_title);
        badgeIcon = (ImageView) v.findViewById(R.id.badgeIv);

        // Runs during construction, before any window attach, so the layout must already measure
        // to a non-zero size.
        renderToBitmap();
        // INVISIBLE keeps the item out of on-screen drawing while it still takes part in layout.
        setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions last only from attach to detach, so a detached item receives no events.
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleBarrageEvent(WsBubbleBarrageEvent event) {
        // The value is cast to Boolean and unboxed, so the property must hold a non-null Boolean.
        Boolean isPlaying = (Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        // Returns at once when the property is false.
        if (!isPlaying) {
            return;
        }
        throw new NullPointerException();
    }
}
