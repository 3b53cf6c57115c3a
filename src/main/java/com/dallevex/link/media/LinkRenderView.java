/*
 * Hosts either a SurfaceView or a TextureView that fills this layout, and relays the child's
 * surface lifecycle to a LinkMediaClient. A created or available surface becomes attachSurface,
 * size reports become onSurfaceSizeChanged, and destruction becomes stopPreview. attachClient must
 * be called before the child's surface appears, since every callback uses the client without a
 * null check.
 */
package com.dallevex.link.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.common.logutils.MintLog;

public class LinkRenderView extends FrameLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    private LinkMediaClient mediaClient;

    public LinkRenderView(@NonNull Context context) {
        this(context, null);
    }

    public LinkRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void createRenderView(int renderType) {
        // -1 is MATCH_PARENT, so the child fills this view in both directions.
        FrameLayout.LayoutParams lp = new LayoutParams(-1, -1);
        // 0: SurfaceView, 1: TextureView
        if (renderType == 0) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            addView(surfaceView, lp);
        } else if (renderType == 1) {
            TextureView textureView = new TextureView(getContext());
            addView(textureView, lp);
            textureView.setSurfaceTextureListener(this);
        }

    }

    public void attachClient(LinkMediaClient client, int renderType) {
        // The client is stored before the child is created so it is set by the time any surface
        // callback fires; calling this twice adds a second child view.
        mediaClient = client;
        createRenderView(renderType);
    }

    /**
     * 尺寸变化.
     */
    private void notifySizeChanged(int width, int height) {
        MintLog.info("LinkRenderView", "surfaceChanged: w=" + width + ",h=" + height);
        mediaClient.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MintLog.info("LinkRenderView", "surfaceCreated: ");
        mediaClient.attachSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        notifySizeChanged(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MintLog.info("LinkRenderView", "surfaceDestroyed: ");
        mediaClient.stopPreview();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // 准备好了
        notifySurfaceCreated(new Surface(surface));
        // The TextureView reports its first size here rather than through a size-changed callback,
        // so the size is forwarded right after the surface.
        notifySizeChanged(width, height);
    }

    /**
     * Surface已准备好.
     */
    private void notifySurfaceCreated(Surface surface) {
        MintLog.info("LinkRenderView", "surfaceCreated: ");
        mediaClient.attachSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // 尺寸变化
        notifySizeChanged(width, height);
    }

    /**
     * Surface已销毁.
     */
    private void notifySurfaceDestroyed() {
        MintLog.info("LinkRenderView", "surfaceDestroyed: ");
        mediaClient.stopPreview();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Surface destroy
        notifySurfaceDestroyed();
        // Returning true lets the TextureView release its SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

}
