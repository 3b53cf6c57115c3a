/*
 * Plays a frame-by-frame animation in an image view from one of three frame sources: resource ids,
 * file paths or asset names. Each setter clears the other two sources. A runnable works out from
 * elapsed time how many frames should have played at the set fps and advances the frame index by
 * that many, modulo the frame count. It then shows that frame and posts the animationRunnable
 * field for the next due time. File and asset frames are decoded into one reused mutable bitmap,
 * and detaching cancels the post and drops every frame source.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.base.utils.BitmapUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FrameAnimationImageView extends AppCompatImageView {

    private static final String TAG = "FrameAnimationImageView";

    private AnimationListener animationListener;
    private Runnable animationRunnable;

    private double fps = 15;
    /**
     * Starts at -1, so an advance of one lands on frame 0.
     */
    private int currentFrameIndex = -1;
    private int loopTime = 0;
    private BitmapFactory.Options decodeOptions;
    private long startTime;
    private int inDensity;
    private long endTime;
    private int elapsedFrames;
    /**
     * 0 returns to the first frame when the animation ends, 2 clears the image, and any other
     * value leaves the last frame shown.
     */
    private int endStrategy = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EndStrategy {
    }

    public FrameAnimationImageView(Context context) {
        this(context, null);
    }

    public FrameAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Runnable getAnimationRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                L.debug(TAG, "run");
                long now = SystemClock.elapsedRealtime();
                // The number of frames due so far, counting the first at time zero: at 15 fps and
                // 200 ms elapsed, (int) 3.0 + 1 = 4.
                int expectElapsedFrames = (int) (fps * (now - startTime) / 1000.0) + 1;
                int increaseNumber = expectElapsedFrames - elapsedFrames;
                // A negative count means fewer frames are due than have been shown. The loop logs
                // the case and stops without posting again.
                if (increaseNumber < 0) {
                    L.error(TAG, "increaseNumber < 0");
                    return;
                } else if (increaseNumber > 0) {
                    //动画开始
                    if (elapsedFrames == 0) {
                        notifyAnimationStart();
                    }

                    // With a positive endTime that has passed, no further frame is drawn and the
                    // end strategy is applied.
                    if (endTime > 0 && now >= endTime) {
                        finishAnimation();
                        return;
                    }

                    // Skips frames that came late, e.g. a jump from 2 to 4 elapsed frames moves
                    // the index by 2 rather than 1.
                    currentFrameIndex += increaseNumber;

                    elapsedFrames = expectElapsedFrames;

                    int length = getLength();
                    if (length <= 0) {
                        return;
                    }

                    // Wraps to the frame count, e.g. index 11 with 10 frames shows frame 1.
                    currentFrameIndex = currentFrameIndex % length;
                    if (currentFrameIndex < 0) {
                        currentFrameIndex = 0;
                    }
                    L.debug(TAG, "return:" + length);
                    L.debug(TAG, "setCurFrame:" + currentFrameIndex);
                    setCurrentFrame(currentFrameIndex);
                }
                // The next frame is due at startTime + elapsedFrames * 1000 / fps; for 4 frames at
                // 15 fps that is 266.67 ms after start. The wait is rounded up so the post doesn't
                // fire early, and if no new frame was due this only waits again.
                double delay = Math.ceil(startTime + elapsedFrames * 1000.0 / fps - SystemClock.elapsedRealtime());
                scheduleNext(delay);
            }
        };
    }

    /**
     * 获取帧动画的长度
     */
    private int getLength() {
        if (frameResIds != null && frameResIds.length > 0) {
            return frameResIds.length;
        } else if (framePaths != null && framePaths.length > 0) {
            return framePaths.length;
        } else if (frameAssetNames != null && frameAssetNames.length > 0) {
            return frameAssetNames.length;
        }
        return 0;
    }

    private void finishAnimation() {
        // Cancels the pending post first, so no frame is drawn after the end callback.
        removeCallbacks(animationRunnable);
        switch (endStrategy) {
            case 0: {
                setCurrentFrame(0);
                break;
            }
            case 2: {
                setImageDrawable(null);
                break;
            }
        }

        if (animationListener != null) {
            animationListener.onAnimationEnd();
        }
    }

    private void notifyAnimationStart() {
        if (animationListener != null) {
            animationListener.onAnimationStart();
        }
    }

    private void scheduleNext(double delay) {
        // With no frame source left, e.g. after detach, the loop ends instead of posting again.
        if ((frameResIds == null || frameResIds.length == 0)
                && (framePaths == null || framePaths.length == 0)
                && (frameAssetNames == null || frameAssetNames.length == 0)) {
            return;
        }
        postDelayed(animationRunnable, (long) delay);
    }

    private String[] framePaths;
    private int[] frameResIds;
    private String[] frameAssetNames;

    private void setCurrentFrame(int index) {
        //从资源获取
        if (frameResIds != null && frameResIds.length > 0 && index < frameResIds.length) {
            // Resource frames are set as the background, while file and asset frames are set as
            // the image.
            setBackgroundResource(frameResIds[index]);
            return;
        }

        if (framePaths != null && framePaths.length > 0 && index < framePaths.length) {
            // The first decode allocates the bitmap and stores it as inBitmap, and later decodes
            // with inMutable set draw into that same bitmap, so every frame has to fit it.
            // inDensity is set after the first decode, so it applies from the second frame on.
            if (decodeOptions == null) {
                decodeOptions = new BitmapFactory.Options();
                decodeOptions.inMutable = true;
                decodeOptions.inBitmap = BitmapFactory.decodeFile(framePaths[index], decodeOptions);
                decodeOptions.inDensity = inDensity;
            } else {
                BitmapFactory.decodeFile(framePaths[index], decodeOptions);
            }
            setImageBitmap(decodeOptions.inBitmap);
        } else if (frameAssetNames != null && frameAssetNames.length > 0 && index < frameAssetNames.length) {
            if (decodeOptions == null) {
                decodeOptions = new BitmapFactory.Options();
                decodeOptions.inMutable = true;
                decodeOptions.inBitmap = BitmapUtil.getAssetBitmap(ArkValue.gContext, frameAssetNames[index], decodeOptions);
                decodeOptions.inDensity = inDensity;
            } else {
                BitmapUtil.getAssetBitmap(ArkValue.gContext, frameAssetNames[index], decodeOptions);
            }
            setImageBitmap(decodeOptions.inBitmap);
        }
    }

    public int getCurrentFrameIndex() {
        return currentFrameIndex;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frame sources and the runnable are dropped, so the view must be given frames again after
        // it is re-attached.
        removeCallbacks(animationRunnable);
        frameResIds = null;
        framePaths = null;
        frameAssetNames = null;
        animationRunnable = null;
        super.onDetachedFromWindow();
    }

    public void setAnimationAssetName(String[] frameAssetNames) {
        this.frameAssetNames = frameAssetNames;
        this.framePaths = null;
        this.frameResIds = null;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setAnimationPath(String[] framePaths) {
        this.framePaths = framePaths;
        this.frameResIds = null;
        frameAssetNames = null;
        // Stops any running loop and resets the index and the shared bitmap before the new frames
        // are used.
        stopAnimation();
    }

    public void setAnimationRes(int[] animationRes) {
        this.frameResIds = animationRes;
        this.framePaths = null;
        frameAssetNames = null;
        stopAnimation();
    }

    public void setCurrentFrameIndex(int currentFrameIndex) {
        this.currentFrameIndex = currentFrameIndex;
    }

    public void setEndStrategy(int endStrategy) {
        this.endStrategy = endStrategy;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public void setInDensity(int inDensity) {
        this.inDensity = inDensity;
    }

    public void setLoopTime(int loopTime) {
        this.loopTime = loopTime;
    }

    public void stopAnimation() {
        // -1 makes the next advance of one start at frame 0, and clearing decodeOptions makes the
        // next decode allocate a new bitmap.
        currentFrameIndex = -1;
        decodeOptions = null;
        removeCallbacks(animationRunnable);
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
