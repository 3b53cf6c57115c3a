/*
 * A live-room barrage view that also takes gift effects from the event bus. Each GiftEffectEvent
 * carrying a usable bitmap becomes a GunPowder shell that wraps the bitmap in a ShellCache object.
 * The shell is queued on the renderer, and onBulletAdded follows so continuous rendering can
 * start.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GLBarrageViewForLiveRoom extends BaseGLBarrageView {
    public GLBarrageViewForLiveRoom(Context context) {
        super(context);
    }

    public GLBarrageViewForLiveRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.LIVING_ROOM;
    }

    /**
     * Tracks this class's own registration. The base onAttachedToWindow has already called
     * registerSafely once before this check runs.
     */
    private boolean eventBusRegistered;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!eventBusRegistered) {
            EventBusManager.registerSafely(this);
            eventBusRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
        eventBusRegistered = false;
    }

    /**
     * Events with a null or recycled bitmap are dropped. The kind is at least 2: a source kind of
     * 1 becomes 2, a kind of 3 stays 3, and a missing source bullet gives 2. The duration is 8500
     * in every orientation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGift(GiftEffectEvent event) {
        if (null != event.bitmap && !event.bitmap.isRecycled())
        {
            ShellCache.CacheObject image = new ShellCache.CacheObject(event.bitmap);
            GunPowder bullet = event.gunPowder;
            int kind = bullet != null ? Math.max(bullet.kind, 2) : 2;
            GunPowder shell = new GunPowder(event.gunPowder, image, kind, 0, 8500.0f);
            getRender().addShell(shell, 1);
            onBulletAdded();
        }
    }
}
