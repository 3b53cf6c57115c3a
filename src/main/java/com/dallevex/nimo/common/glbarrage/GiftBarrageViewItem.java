/*
 * Renders a gift announcement row with the sender nickname, total count and a gift-specific
 * background, and posts a snapshot of it as a GiftEffectEvent. While attached, each
 * GiftBarrageEvent that carries a gift item is bound by bindGift, unless setBarrageEnabled has
 * turned the row off. captureBitmap then measures the row at its content size and draws it into a
 * bitmap that may be reused. setLine and getLine only store a number for callers.
 */
package com.dallevex.nimo.common.glbarrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.GiftBarrageEvent;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.event.GiftEffectEvent;
import huya.com.libcommon.glbarrage.shell.ShellBuilder;
import com.duowan.NimoStreamer.BulletMsgEffect;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GiftBarrageViewItem extends RelativeLayout {

    private View giftBackground;
    private TextView giftText;
    private TextView countText;
    private View numberIcon;

    private int line;

    /**
     * Toggled by setBarrageEnabled; while false, gift events are ignored and nothing is posted.
     */
    private boolean enabled = true;
    private Bitmap cachedBitmap = null;
    private long lastCaptureTime = 0;

    public GiftBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public GiftBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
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
        View inner = inflater.inflate(R.layout.channelpage_gift_item_for_barrage, this, true);
        giftBackground = inner.findViewById(R.id.rl_gift_bg);
        giftText = inner.findViewById(R.id.tv_gift_text);
        // inflate with attachToRoot returns this view, so this lookup and the inner ones search
        // the same tree.
        countText = findViewById(R.id.tv_count);
        numberIcon = inner.findViewById(R.id.iv_number_x);
        // The initial capture creates cachedBitmap before any gift arrives; the layout must
        // measure to a non-empty size because createBitmap throws on zero.
        captureBitmap();
        setVisibility(View.INVISIBLE);
    }

    private void resizeView(View view, float heightRatio, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (ShellBuilder.getDefaultBarrageHeight() * heightRatio);
        params.width = (int) (params.height * ratio);
        view.setLayoutParams(params);
    }

    private void setCount(int combo, int index) {
        countText.setText(String.valueOf(combo));
    }


    public void setLine(int line) {
        this.line = line;
    }

    public int getLine() {
        return line;
    }

    public void setBarrageEnabled(boolean enabled) {
        this.enabled = enabled;
    }



    @Subscribe
    public void onGiftEffectBroadcast(GiftBarrageEvent event) {
        // Binding must come before the capture so the snapshot shows this gift rather than the
        // previous one.
        if (enabled && event.giftItem != null) {
            bindGift(event);
            Bitmap capture = captureBitmap();
            if (capture != null) {
                GiftEffectEvent effectEvent = new GiftEffectEvent();
                effectEvent.bitmap = capture;
                EventBusManager.post(effectEvent);
            }
        }
    }

    private Bitmap captureBitmap() {
        long now = System.currentTimeMillis();
        long dif = now - lastCaptureTime;
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A fresh bitmap is allocated when none exists, when the last capture is within the
        // threshold, or when the size changed; otherwise the previously posted bitmap is erased
        // and redrawn.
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

    private void bindGift(GiftBarrageEvent event) {
        giftText.setText(event.nickName);
        // The shown count is combo times gift number: a combo of 3 with 10 gifts per send displays
        // 30.
        setCount(event.comboCount * event.giftNum, 0);
        // The background comes from the first bullet effect's resource via GiftEffectResourceMgr;
        // if any link is null, the list is empty or no bitmap is returned, the previous gift's
        // background stays.
        if (null != event.giftItem.getTGiftResource() && null != event.giftItem.getTGiftResource().getTGiftEffect()
                && null != event.giftItem.getTGiftResource().getTGiftEffect().getVBulletMsgEffect()){
            ArrayList<BulletMsgEffect> vBulletMsgEffect = event.giftItem.getTGiftResource().getTGiftEffect().getVBulletMsgEffect();
            if (vBulletMsgEffect.size() > 0){
                Bitmap bitmapGiftIcon = GiftEffectResourceMgr.getInstance().getBitmap(vBulletMsgEffect.get(0).sResource);
                if (null != bitmapGiftIcon){
                    this.giftBackground.setBackgroundDrawable(new BitmapDrawable(bitmapGiftIcon));
                }
            }
        }

        // Uses the owner background when a user is logged in and their id equals event.sendTime;
        // otherwise it clears the background so a reused row does not keep the highlight.
        if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUserId() == event.sendTime) {
            this.setBackgroundResource(R.drawable.shape_gift_barrage_owner_send_bg);
        } else {
            this.setBackgroundDrawable(null);
        }
    }

    public void setGiftIcon(Bitmap bitmap){
    }
}
