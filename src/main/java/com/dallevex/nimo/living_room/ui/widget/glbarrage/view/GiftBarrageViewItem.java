/*
 * Renders a gift barrage line into an offscreen bitmap and posts it on the event bus. The line has
 * sender text, count, gift icon and an optional highlight background. The item is built invisible
 * and, while attached, receives GiftBarrageEvent on the main thread. bindEvent copies the event
 * into the child views, renderToBitmap draws them, and the bitmap leaves in a GiftEffectEvent.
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
import com.dallevex.nimo.event.GiftBarrageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.duowan.NimoStreamer.BulletMsgEffect;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftBarrageViewItem extends RelativeLayout {

    private View backgroundView;
    private View iconView;
    private TextView senderText;
    private TextView countText;
    private boolean enabled = true;
    private Bitmap cachedBitmap = null;
    private long lastDrawTime = 0;
    /**
     * Stored only for callers, through getLine and setLine.
     */
    private int line;

    public GiftBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    // onInflate
    public GiftBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // attr
    public GiftBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Expects event.gift to be non-null, which onGiftEffectBroadcast checks before calling.
     */
    private void bindEvent(GiftBarrageEvent event) {
        senderText.setText(event.text);
        // The count shown is count times multiplier; for example, 5 and 3 give 15. The int product
        // wraps on overflow.
        setCount(event.count * event.multiplier, 0);

        // Each level of the gift resource chain is checked for null. A missing level or an empty
        // effect list leaves the icon as it was.
        if (event.gift.getTGiftResource() != null
                && event.gift.getTGiftResource().getTGiftEffect() != null
                && event.gift.getTGiftResource().getTGiftEffect().getVBulletMsgEffect() != null) {
            ArrayList<BulletMsgEffect> list = event.gift.getTGiftResource().getTGiftEffect().getVBulletMsgEffect();
            if (list.size() > 0) {
                BulletMsgEffect be = list.get(0);
                // Only the first bullet effect's sResource is loaded into iconView.
                ImageLoadManager.getInstance().with(iconView.getContext())
                        .url(be.sResource).into(iconView);
            }
        }
        // The background is set only when a logged-in user's id equals senderId. Otherwise it is
        // cleared, so the item does not keep the highlight from an earlier gift.
        if (UserMgr.getInstance().hasUserInfo()
                && UserMgr.getInstance().getUserId() == event.senderId) {
            setBackgroundResource(2131236048);
        } else {
            setBackgroundDrawable(null);
        }
    }

    /**
     * 获取绘图bitmap
     *
     * @return 绘图bitmap对象
     */
    private Bitmap renderToBitmap() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastDrawTime;
        // measure(0, 0) is an UNSPECIFIED spec, so the item takes the size of its current texts,
        // icon and background.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A bitmap of the same size is reused and returned again as the same instance.
        if (cachedBitmap == null || intervalTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Clearing first stops pixels from the previous gift from showing through.
        cachedBitmap.eraseColor(0x00000000);
        Canvas dc = new Canvas(cachedBitmap);
        draw(dc);
        lastDrawTime = System.currentTimeMillis();
        return cachedBitmap;
    }

    /**
     * 初始化视图
     *
     * @param context Context
     */
    private void initView(Context context) {
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(p);
        // inflate with attachToRoot true returns this item, so v.findViewById and findViewById
        // search the same children.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_barrage_view_gift, this, true);
        iconView = v.findViewById(R.id.glbi_icon);
        senderText = (TextView) v.findViewById(R.id.glbi_name);
        countText = (TextView) findViewById(R.id.glbi_multi);
        backgroundView = v.findViewById(R.id.glbi_item);

        // Renders the layout's initial content once during construction, before any attach.
        renderToBitmap();
        setVisibility(View.INVISIBLE);
    }

    private void setCount(int count, int style) {
        // style is ignored; only the number is shown.
        countText.setText(String.valueOf(count));
    }

    public void setGiftIcon(Bitmap icon) {
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attached instance registers on its own. With several items attached, every one
        // binds, renders and posts for the same event.
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEffectBroadcast(GiftBarrageEvent event) {
        // A missing gift returns early because bindEvent reads event.gift.
        if (!enabled || event.gift == null) {
            return;
        }

        bindEvent(event);

        Bitmap hit = renderToBitmap();
        if (hit == null) return;
        GiftEffectEvent ge = new GiftEffectEvent();
        ge.bitmap = hit;
        // The posted bitmap is this item's cached instance and is redrawn by the next event that
        // renders at the same size.
        EventBusManager.postIfHasSubscriber(ge);
    }

}
