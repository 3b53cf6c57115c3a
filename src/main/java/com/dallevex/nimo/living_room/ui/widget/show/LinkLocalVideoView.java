/*
 * Draws an audio-only overlay (blurred background, round avatar, volume wave animation and mute
 * icon) into offscreen bitmaps and hands each frame to the base LocalBothView through setBitmap.
 * The overlay is hidden while the camera is in use; otherwise setShowMute and setUseCamera start a
 * timed run that calls drawFrame about 30 times a second for the length of the wave animation.
 * drawFrame alternates two buffers sized to the view, and onSizeChanged marks them for
 * reallocation and defers avatar resizing to a posted Runnable. onDestroy stops the timer before
 * recycling the buffers.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libagora.ui.LocalBothView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LinkLocalVideoView extends LocalBothView {

    private ImageView avatarImage;
    private NiMoAnimationView volumeWaveAnimation;
    private ImageView backgroundImage;
    private ImageView muteIcon;
    private FrameLayout overlayLayout;
    private Bitmap volumeBitmap;
    private boolean showVolumeWave;
    private Runnable layoutUpdater;
    private Disposable volumeWaveDisposable;
    /**
     * Buffer size in pixels; 240 until the first positive size change.
     */
    private int bufferWidth = 240;
    private int bufferHeight = 240;
    /**
     * At 30 fps each frame period is 1000 / 30 = 33 ms in integer division.
     */
    private int volumeWaveFps = 30;
    private Bitmap frameBufferA, frameBufferB;
    private Bitmap currentFrameBuffer;
    /**
     * Set when the view size changes, so drawFrame reallocates both buffers at the new size.
     */
    private boolean bitmapDirty;
    private Canvas frameCanvas;

    public LinkLocalVideoView(Context context) {
        super(context);
        initViews();
    }

    public LinkLocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void updateAvatarSize() {
        int size = getWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        // Sizes scale with the view width, e.g. a 250 px wide view gives a 120 px avatar and a 160
        // px wave.
        params.width = params.height = (int) (size * 60 / 125f);
        avatarImage.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) volumeWaveAnimation.getLayoutParams();
        params.width = params.height = (int) (size * 80 / 125f);
        volumeWaveAnimation.setLayoutParams(params);
    }

    private void scheduleLayoutUpdate() {
        // Removing first collapses several size changes within one message-loop turn into a single
        // update, and posting moves the layout-param change out of onSizeChanged.
        removeCallbacks(layoutUpdater);
        post(layoutUpdater);
    }

    private void initViews() {
        // Inflated without attaching so it can be added below with MATCH_PARENT in both
        // directions.
        overlayLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_link_local_video, this, false);
        backgroundImage = overlayLayout.findViewById(R.id.img_background);
        avatarImage = overlayLayout.findViewById(R.id.img_avatar);
        volumeWaveAnimation = overlayLayout.findViewById(R.id.anim_volume_wave);
        muteIcon = overlayLayout.findViewById(R.id.img_mute);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) muteIcon.getLayoutParams();
        // Icon and margins scale with screen width against a 375-unit base, e.g. a 1080 px screen
        // gives a 57 px icon and 11 px margins after truncation.
        int muteIconSize = (int) (DensityUtil.getScreenWidth(this.getContext()) * 20f / 375f);
        int muteMarginSize = (int) (DensityUtil.getScreenWidth(this.getContext()) * 4f / 375f);
        params.width = muteIconSize;
        params.height = muteIconSize;
        params.topMargin = muteMarginSize;
        params.rightMargin = muteMarginSize;
        muteIcon.setLayoutParams(params);
        overlayLayout.setVisibility(mUseCamera ? GONE : VISIBLE);
        addView(overlayLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Kept in a field so removeCallbacks in scheduleLayoutUpdate matches the same instance.
        layoutUpdater = () -> {
            updateAvatarSize();
        };

    }

    public void startVolumeWave() {
        // A new run starts only when none is active, so calls made during a run do not stop or
        // play the animation until that run ends.
        if (volumeWaveDisposable == null || volumeWaveDisposable.isDisposed()) {
            int frameDuration = 1000 / volumeWaveFps;
            post(new Runnable() {
                @Override
                public void run() {
                    // When showVolumeWave is true, which setShowMute sets together with showing
                    // the mute icon, the wave animation is stopped; otherwise it plays.
                    if (showVolumeWave) {
                        volumeWaveAnimation.cancelAnimation();
                    } else {
                        volumeWaveAnimation.playAnimation();
                    }
                }
            });
            // The tick count covers the whole animation plus two frames, e.g. a 1000 ms animation
            // gives 1000 / 33 + 2 = 32 ticks, the first immediately and then one every 33 ms, each
            // delivered on the main thread.
            int drawMsec = (int) volumeWaveAnimation.getDuration();
            volumeWaveDisposable = Flowable.intervalRange(0L, drawMsec / frameDuration + 2, 0L, 1000 / volumeWaveFps, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            drawFrame();
                        }
                    });
            LogUtil.logFormat("LinkLocalVideoView", "startVolumeWaveAnimator %d %d", frameDuration, drawMsec);
        }

    }

    @Override
    protected Bitmap getWaterBitmap() {

        // The base receives the volume icon only when showVolumeWave is true; the decoded bitmap
        // is cached after the first request and recycled in onDestroy.
        if (!showVolumeWave) {
            return null;
        }

        if (volumeBitmap == null) {
            volumeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_link_volume);
        }
        return volumeBitmap;
    }

    public void drawFrame() {
        if (frameCanvas == null) {
            frameCanvas = new Canvas();
        }
        // Each buffer is recreated when it is missing, has been recycled, or is stale after a
        // resize.
        if (frameBufferA == null || frameBufferA.isRecycled() || bitmapDirty) {
            frameBufferA = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
        }
        if (frameBufferB == null || frameBufferB.isRecycled() || bitmapDirty) {
            frameBufferB = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
        }
        bitmapDirty = false;
        // Each frame is drawn into the other buffer from the one last passed to setBitmap. After a
        // reallocation currentFrameBuffer still points to an old bitmap that matches neither new
        // buffer, so the else branch picks frameBufferA.
        if (currentFrameBuffer == null) {
            currentFrameBuffer = frameBufferA;
        } else {
            if (currentFrameBuffer == frameBufferA) {
                currentFrameBuffer = frameBufferB;
            } else {
                currentFrameBuffer = frameBufferA;
            }
        }
        frameCanvas.setBitmap(currentFrameBuffer);
        // The overlay is drawn over the buffer's previous contents without clearing it first.
        overlayLayout.draw(frameCanvas);
        setBitmap(currentFrameBuffer);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing before recycling stops further drawFrame ticks from touching recycled buffers;
        // because the fields are nulled, a later drawFrame would allocate new ones.
        if (volumeWaveDisposable != null && !volumeWaveDisposable.isDisposed()) {
            volumeWaveDisposable.dispose();
        }
        if (volumeBitmap != null && !volumeBitmap.isRecycled()) {
            volumeBitmap.recycle();
            volumeBitmap = null;
        }
        if (frameBufferA != null && !frameBufferA.isRecycled()) {
            frameBufferA.recycle();
            this.frameBufferA = null;
        }
        if (frameBufferB != null && !frameBufferB.isRecycled()) {
            frameBufferB.recycle();
            this.frameBufferB = null;
        }
        currentFrameBuffer = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtil.log("LinkLocalVideoView", "onSizeChanged:" + w + "," + h + "," + oldw + "," + oldh);

        // Zero sizes are ignored so buffer dimensions always stay positive, which createBitmap
        // requires; e.g. going from 240x240 to 360x360 marks the buffers dirty.
        if (w > 0 && h > 0) {
            if (bufferWidth != w || bufferHeight != h) {
                bitmapDirty = true;
            }
            bufferWidth = w;
            bufferHeight = h;
            scheduleLayoutUpdate();
        }
    }

    public void setAvatar(String avatar) {
        // The same url is loaded twice: once as a circular avatar and once as the background with
        // setBlur(6) applied through the url-replace helper.
        ImageLoadManager.getInstance().with(getContext()).url(avatar)
                .asCircle()
                .into(avatarImage);
        ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setBlur(6))
                .url(avatar).into(backgroundImage);
    }

    public void setShowMute(boolean showIcon) {
        // The same flag also decides whether the wave stops and whether getWaterBitmap returns the
        // icon.
        showVolumeWave = showIcon;
        if (muteIcon != null) {
            muteIcon.setVisibility(showIcon ? VISIBLE : GONE);
            // No wave run starts while the camera is in use, since the overlay is hidden then.
            if (!mUseCamera) {
                startVolumeWave();
            }
        }
    }

    @Override
    public void setUseCamera(boolean useCamera) {
        super.setUseCamera(useCamera);
        // Overlay visibility follows the camera state after the base has applied it.
        overlayLayout.setVisibility(useCamera ? GONE : VISIBLE);
        if (!useCamera) {
            startVolumeWave();
        }
    }
}
