/*
 * Renders a welcome banner for ranked users entering the live room and posts a snapshot of it as a
 * GiftEffectEvent. The view listens for GameEnterBarrageEvent only while attached. For user type
 * 1037 it formats the rank and nickname into the welcome string. captureBitmap then lays the row
 * out at its content size and draws it into a bitmap that may be reused between banners.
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
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.GameEnterBarrageEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.event.GiftEffectEvent;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import huya.com.libcommon.utils.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description :直播间进场横幅弹幕
 */
public class EnterRoomBarrageViewItem extends RelativeLayout {

    private long lastCaptureTime = 0;
    private TextView textView;
    /**
     * Starts true and nothing in this class changes it, so in practice only the user type filters
     * events.
     */
    private boolean enabled = true;
    private Bitmap cachedBitmap = null;

    public EnterRoomBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public EnterRoomBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EnterRoomBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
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
        View inner = inflater.inflate(R.layout.enter_room_item_for_barrage, this, true);
        textView = inner.findViewById(R.id.tv_horizontal_enter_room);
        // The initial capture sets cachedBitmap and lastCaptureTime before any event; the layout
        // must measure to a non-empty size because createBitmap throws on zero.
        captureBitmap();
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onEnterRoomBroadcast(GameEnterBarrageEvent event) {
        // Only user type 1037 produces a banner; other entry events are ignored and nothing is
        // posted.
        if (enabled && event.userType == 1037) {
            NewUserEnterRoomNotice notice = event.getNotice();
            // Example: rank 3 and nick Ann fill the two placeholders of live_rank_welcome with
            // No.3 and Ann.
            String dataText = String.format(ResourceUtils.getString(R.string.live_rank_welcome),
                    "No." + notice.getIRank(), notice.getSNick());
            textView.setText(dataText);
            Bitmap bitmap = captureBitmap();
            if (bitmap != null) {
                GiftEffectEvent effectEvent = new GiftEffectEvent();
                effectEvent.bitmap = bitmap;
                LogManager.d("EnterRoomBarrageViewItems-pzy", "onEnterRoomBroadcast-call");
                EventBusManager.post(effectEvent);
            }
        }
    }

    private Bitmap captureBitmap() {
        long now = System.currentTimeMillis();
        long dif = now - lastCaptureTime;

        // UNSPECIFIED measuring sizes the view to its text, so a longer nickname produces a wider
        // layout and forces a new bitmap below.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        if (cachedBitmap == null || dif < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        // The transparent clear keeps the previous banner's pixels out of a reused bitmap.
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(cachedBitmap);
        draw(canvas);
        lastCaptureTime = System.currentTimeMillis();
        return cachedBitmap;
    }
}
