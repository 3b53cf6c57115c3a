/*
 * Hosts an alpha-video player on a non-opaque TextureView, following the same pattern as the
 * SurfaceView variant but driven by SurfaceTexture callbacks. When a texture becomes available,
 * the stored listener is reattached and the player is initialised with a Surface wrapping the
 * texture and given its size. Size changes are forwarded, and on destruction the listener is
 * detached and the player released.
 */
package com.dallevex.anchor.alphavideo.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.player.AlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.IAlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.utils.TagConst;

public class AlphaVideoTextureView extends TextureView implements
        IAlphaVideoView, TextureView.SurfaceTextureListener {

    private static final String TAG = TagConst.buildTag("AlphaVideoTextureView");

    /**
     * One player per view, reused across texture losses and reinitialised on each new texture.
     */
    private IAlphaVideoPlayer player;
    private PlayerListener playerListener;

    public AlphaVideoTextureView(Context context) {
        this(context, null);
    }

    public AlphaVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new AlphaVideoPlayer();
        setupTextureView();
    }

    public View getView() {
        return this;
    }

    private void setupTextureView() {
        // A non-opaque view lets the video's alpha show the content behind the view.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ALog.info(TAG, "onSurfaceTextureAvailable, width=" + width + ", height=" + height);
        // Each time a texture becomes available, a new Surface wraps it. The size is passed right
        // after init because the size-changed callback is not fired for the initial size. The last
        // set listener is attached again, as onSurfaceTextureDestroyed detached it.
        player.setListener(playerListener);
        player.init(new Surface(surface));
        player.updateSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ALog.info(TAG, "onSurfaceTextureSizeChanged, width=" + width + ", height=" + height);
        // Only later size changes arrive here; the initial size is passed when the texture becomes
        // available.
        player.updateSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ALog.info(TAG, "onSurfaceTextureDestroyed");
        player.setListener(null);
        player.release();
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // ignore
    }

    public void setLoopCount(int loopCount) {
        player.setLoopCount(loopCount);
    }

    /**
     * Stored so onSurfaceTextureAvailable can reattach it after onSurfaceTextureDestroyed cleared
     * it; it is also set on the player right away.
     */
    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
        player.setListener(listener);
    }

}
