/*
 * Barrage view for the live room that listens on the event bus for gift effects and turns each
 * usable gift bitmap into a shell queued on the renderer. Event-bus registration starts when the
 * view is attached to a window and ends when it is detached.
 */
package huya.com.libcommon.glbarrage;

import android.content.Context;
import android.util.AttributeSet;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.barrage.RenderType;
import huya.com.libcommon.glbarrage.event.GiftEffectEvent;
import huya.com.libcommon.glbarrage.shell.GunPowder;
import huya.com.libcommon.glbarrage.shell.ShellCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GLBarrageViewForLiveRoom extends BaseGLBarrageView {
    private static final String TAG = "GLBarrageViewForLiveRoom";
    /**
     * Prevents a second registration when the view is attached again without a detach in between.
     */
    private boolean isRegister;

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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!isRegister) {
            EventBusManager.register(this);
            isRegister = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on every detach and resets the flag so the next attach registers again.
        EventBusManager.unregister(this);
        isRegister = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGift(GiftEffectEvent event) {
        // Only a live bitmap becomes a shell; null or recycled ones are dropped.
        if (event.bitmap != null && !event.bitmap.isRecycled()) {
            ShellCache.CacheObject cacheObject = new ShellCache.CacheObject(event.bitmap);
            // The count is at least 2: a gunPowder with mExplosive 5 gives 5, one with 1 gives 2,
            // and a null gunPowder keeps 2.
            int iCount = 2;
            if(event.gunPowder != null) {
                iCount = Math.max(event.gunPowder.mExplosive, iCount);
            }
            
            getRender().offerShell(new GunPowder(event.gunPowder, cacheObject, iCount, 0, 8500.0F), 1);

            fireIfNeed();
        }
    }
}
