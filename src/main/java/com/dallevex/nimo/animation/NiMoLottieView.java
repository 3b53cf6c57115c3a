/*
 * Plays a Lottie animation from JSON and image files on disk, as described by an AnimationRes, and
 * reports its lifecycle to an IAnimationListener. reset uses the zip copy if it is ready, else the
 * atlas copy, and reports the end at once if neither is ready. loadAnimation installs an image
 * delegate that reads bitmaps from the chosen directory, then parses the JSON through
 * LottieCompositionFactory and plays the result in a callback. The stopped flag links play() to
 * that callback: a composition that arrives after play() is not shown. Each failure path ends in
 * the listener's onAnimationEnd.
 */
package com.dallevex.nimo.animation;

import com.dallevex.nimo.gifteffect.IAnimationListener;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.utils.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

public class NiMoLottieView extends NiMoAnimationView implements IAnimationInterface {

    private static final String TAG = "NiMoLottieView";
    /**
     * Set by setAnimationRes; while it is null, reset does nothing and reports nothing.
     */
    AnimationRes animationRes;
    IAnimationListener listener;
    /**
     * Cleared by reset, set by play, and read when a composition finishes loading.
     */
    boolean stopped;

    public NiMoLottieView(Context context) {
        super(context);
    }

    public NiMoLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void reset() {
        if (animationRes != null) {
            stopped = false;
            // When both copies are ready, the zip copy is used.
            if (animationRes.isZipReady()) {
                loadAnimation(animationRes.getZipDir(), animationRes.getZipFile());
            } else if (animationRes.isAtlasReady()) {
                loadAnimation(animationRes.getAtlasDir(), animationRes.getAtlasFile());
            } else {
                // Neither copy is ready, so the end is reported straight away and nothing is
                // shown.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }
    }

    @Override
    public void play() {
        // Set before cancelling so a load still in progress will not start playback once it
        // finishes.
        stopped = true;
        cancelAnimation();
        super.clearAnimation();
    }

    /**
     * Does nothing, so ViewTypeChain.release changes only the effect view.
     */
    @Override
    public void stop() {

    }

    @Override
    public void pause() {
        super.pauseAnimation();
    }

    @Override
    public void setAnimationRes(AnimationRes res) {
        this.animationRes = res;
    }

    @Override
    public void setAnimationListener(IAnimationListener l) {
        this.listener = l;
        // Each call adds one more AnimatorListener, so after two calls every event arrives twice;
        // both read the listener field at event time and reach the latest listener.
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                NiMoLottieView.this.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                NiMoLottieView.this.setVisibility(GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is reported as onAnimationEnd, so callers get the same final callback
                // for a cancel as for a normal finish.
                NiMoLottieView.this.setVisibility(GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
        });
    }

    private void loadAnimation(String dir, String filePath) {
        // Each image asset name is resolved against dir, so asset file names must be relative to
        // that directory.
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                return BitmapFactory.decodeFile(dir + File.separator + asset.getFileName(), options);
            }
        });
        try {
            // A missing file is caught below and reported as an end.
            InputStream in = new FileInputStream(filePath);
            // filePath serves as Lottie's cache key, so a second load of the same path can finish
            // without reading this stream.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(in, filePath);
            task.addListener(new LottieListener() {
                @Override
                public void onResult(Object result) {
                    // A cached result never reads the stream, so it is closed here.
                    CloseUtils.closeQuietly(in);
                    onCompositionLoaded((LottieComposition) result);
                }

                public void onCompositionLoaded(LottieComposition composition) {
                    // If the composition is null, or play() was called while it loaded, nothing is
                    // shown and the listener is not called.
                    if (composition != null && !stopped) {
                        // The old animation is cleared before the new composition is set and
                        // started; the start then shows the view through the animator listener.
                        clearAnimation();
                        setComposition(composition);
                        playAnimation();
                    }
                }
            });
            task.addFailureListener(new LottieListener() {
                @Override
                public void onResult(Object result) {
                    CloseUtils.closeQuietly(in);
                    onLoadFailed((Throwable) result);
                }

                // A failed load is reported and logged, and the listener gets onAnimationEnd.
                public void onLoadFailed(Throwable e) {
                    // The error report includes the file path and the error message.
                    NiMoCrashDebugApi.reportError("PathLottieView", String.format(Locale.ENGLISH, "current resName:%s error Message:%s", filePath ,e.getMessage()));
                    LogManager.d(TAG, "current message:%s", e.getMessage());
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            LogManager.i(TAG, "PathLottieView:" + e.getMessage());
            if (listener != null) {
                listener.onAnimationEnd();
            }
        } catch (RejectedExecutionException e1) {
            // Raised when the parse task cannot be scheduled; it is handled the same way as a
            // missing file.
            LogManager.i(TAG, "PathLottieView:" + e1.getMessage());
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    }

}
