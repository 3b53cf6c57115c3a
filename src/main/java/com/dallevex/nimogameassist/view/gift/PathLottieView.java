/*
 * Lottie view that plays a composition parsed from a JSON file on disk, with its images decoded
 * from a given directory. setSource stores both paths, installs an image delegate and starts an
 * asynchronous parse. The finished composition replaces and plays the current one only if the
 * stored JSON path still matches the one requested. The constructor turns on autoPlay and adds an
 * animator listener that shows the view on start and, unless fillAfter is set, hides it on end,
 * relaying both moments to an optional OnAnimationListener.
 */
package com.dallevex.nimogameassist.view.gift;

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
import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.NiMoAnimationView;

import java.io.File;
import java.io.FileInputStream;

/**
 * 基于 LottieAnimationView 的帧动画
 */
public class PathLottieView extends NiMoAnimationView {
    private String jsonPath;
    private String imageDir;

    public PathLottieView(Context context) {
        this(context, null);
    }

    public PathLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoPlay = true;
        setupAnimatorListener();
    }


    public interface OnAnimationListener {

        void onAnimationStart();

        void onAnimationEnd();

    }

    /**
     * Null until setAnimationListener is called; each callback checks it before use.
     */
    private OnAnimationListener animationListener = null;


    public void setAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * 设置动画回调
     */
    private void setupAnimatorListener() {
        addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Brings the view back after an earlier end set it to GONE.
                setVisibility(VISIBLE);
                if (animationListener != null)
                    animationListener.onAnimationStart();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With fillAfter the view stays visible on its last frame instead of being hidden.
                if (!fillAfter) {
                    setVisibility(GONE);
                }
                if (animationListener != null)
                    animationListener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

    /**
     * Loading is asynchronous; the new composition plays as soon as it is parsed, replacing the
     * current one, unless a later setSource asked for another path meanwhile.
     */
    public void setSource(String jsonPath, String imageDir) {
        this.jsonPath = jsonPath;
        this.imageDir = imageDir;

        hookFailureListener();

    }

    boolean fillAfter;

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
        // Jumps to the final frame, progress 1, each time the flag is set, whether it is turned on
        // or off.
        setProgress(1);
    }

    private void hookFailureListener() {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;

                // imageDir is read when each image is fetched, not when the delegate is built, so
                // a later setSource redirects images for a composition still loading; decodeFile
                // yields null for a missing or unreadable file.
                return BitmapFactory.decodeFile(imageDir + File.separator + asset.getFileName(), options);
            }
        });

        // Captures the requested path for the check in onResult: after setSource(A) then
        // setSource(B), A's result finds jsonPath equal to B and is dropped.
        final String path = jsonPath;
        try {
            // A missing file throws here and lands in the catch below, leaving the current
            // composition playing, although the image delegate has already been replaced.
            final FileInputStream stream = new FileInputStream(jsonPath);
            // jsonPath doubles as the cache key for this parse.
            LottieCompositionFactory.fromJsonInputStream(stream, jsonPath)
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            // A cached result never reads the stream, so it is closed here.
                            CloseUtils.closeQuietly(stream);
                            if (result != null && path.equals(jsonPath)) {
                                // Clears any view animation before swapping the composition and
                                // restarting playback.
                                PathLottieView.this.clearAnimation();
                                PathLottieView.this.setComposition(result);
                                PathLottieView.this.playAnimation();
                            }

                        }
                    }).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    // 加载失败回调
                    CloseUtils.closeQuietly(stream);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.b("nimo", "PathLottieView:" + e.getMessage());
        }

    }

}
