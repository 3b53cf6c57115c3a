/*
 * Renders a welcome line for a user entering the room into an offscreen bitmap and posts it on the
 * event bus. The item is built invisible. While attached, it listens for GameEnterBarrageEvent and
 * formats the rank and nickname into its text view. It then renders itself through renderToBitmap
 * and sends the bitmap out inside a GiftEffectEvent.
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
import com.dallevex.nimo.event.GameEnterBarrageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterRoomBarrageViewItem extends RelativeLayout {
    private TextView welcomeText;

    private long lastDrawTime = 0;

    /**
     * When false, onEnterRoomBroadcast ignores every event.
     */
    private boolean enabled = true;

    private Bitmap cachedBitmap = null;

    public EnterRoomBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }
    // onInflate
    public EnterRoomBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    // attr
    public EnterRoomBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // measure(0, 0) is an UNSPECIFIED spec, so the size follows the current welcome text.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Same reuse rule as the other items: a bitmap of the same size is reused and handed out
        // again.
        if (cachedBitmap == null || intervalTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        // Clearing first keeps the previous welcome text from showing under the new one.
        cachedBitmap.eraseColor(0x00000000);

        Canvas drawCanvas = new Canvas(cachedBitmap);
        draw(drawCanvas);
        lastDrawTime = System.currentTimeMillis();

        return cachedBitmap;
    }

    /**
     * 初始化视图
     * @param context Context
     */
    private void initView(Context context) {
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(p);

        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_barrage_view_enter_room, this, true);
        // v is this item, since inflate with attachToRoot true returns the root.
        welcomeText = (TextView) v.findViewById(R.id.chat_item_content);

        // Renders the layout's initial text once, so the layout must measure to a non-zero size
        // here.
        renderToBitmap();
        setVisibility(View.INVISIBLE);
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
    public void onEnterRoomBroadcast(GameEnterBarrageEvent event) {
        // Only events of type 1037 pass; any other type, or a disabled item, returns without
        // touching the view.
        if (!enabled || event.type != 1037) {
            return;
        }
        NewUserEnterRoomNotice notice = event.getNotice();
        // For rank 3 this gives No.3. The format string receives the rank text first and the
        // nickname second.
        String rankText = "No." + notice.getIRank();
        String message = String.format(ResourceUtils.getString2(R.string.live_rank_welcome),
                rankText, notice.getSNick());

        // The text is set before rendering because renderToBitmap measures and draws whatever the
        // text view holds.
        welcomeText.setText(message);
        Bitmap hit = renderToBitmap();
        if (hit == null) return;
        GiftEffectEvent ge = new GiftEffectEvent();
        // The event carries this item's cached bitmap, not a copy. A receiver that keeps it sees
        // it redrawn by the next event that renders at the same size.
        ge.bitmap = hit;
        LogUtil.debugWithTag("EnterRoomBarrageViewItems-xyz", "onEnterRoomBroadcast-call");
        EventBusManager.postIfHasSubscriber(ge);
    }
}
