/*
 * A render view that is itself the SDK's video layout, so the VOD player draws into it directly.
 * Setting a render callback immediately reports a 0x0 surface and hands over a holder. That
 * holder's bindPlayer takes the player's internal player and binds this view to it. Size, rotation
 * and aspect updates are recorded in a RenderMeasure and request a new layout pass.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.AspectRatio;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IRender;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.RenderMeasure;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.lang.ref.WeakReference;

public class RenderHuyaView extends HYMVideoLayout implements IRender {

    /**
     * Set by the holder to the internal player, not to the IPlayer passed to bindPlayer.
     */
    public IPlayer player;

    private RenderMeasure measure;

    private IRenderCallback renderCallback;

    private boolean released = false;

    public RenderHuyaView(Context context) {
        this(context, null);
    }

    public RenderHuyaView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RenderHuyaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        measure = new RenderMeasure();
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        // Only sets the flag reported by isReleased; nothing is detached from the player here.
        released = true;
    }

    @Override
    public void setRenderCallback(IRenderCallback callback) {
        renderCallback = callback;

        if (renderCallback != null) {
            IRenderHolder holder = new InternalRenderHolder(this);
            renderCallback.onSurfaceCreated(holder, 0, 0);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        // Rotation is both recorded for measuring and applied to the view itself.
        measure.setVideoRotation(degree);
        setRotation(degree);
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored, so an unknown size never overwrites the last valid
        // one.
        if (videoWidth > 0 && videoHeight > 0) {
            measure.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void updateVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        measure.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
        requestLayout();
    }

    @Override
    public void updateAspectRatio(AspectRatio aspectRatio) {
        measure.setAspectRatio(aspectRatio);
        requestLayout();
    }

    private static final class InternalRenderHolder implements IRenderHolder {
        /**
         * The weak reference does not keep the view alive. If the view has been collected,
         * bindPlayer does nothing.
         */
        private WeakReference viewRef;

        public InternalRenderHolder(RenderHuyaView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public void bindPlayer(IPlayer player) {
            RenderHuyaView view = (RenderHuyaView) viewRef.get();
            if(player == null || view == null){
                return;
            }

            view.player = player.getInternalPlayer();

            view.player.bindVideoView(view);
        }
    }

}
