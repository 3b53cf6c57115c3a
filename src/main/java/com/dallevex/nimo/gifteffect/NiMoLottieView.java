/*
 * Plays a Lottie gift animation from files on disk described by an AnimationRes. start uses the
 * image set when present, otherwise the atlas set. loadComposition reads the JSON file
 * asynchronously while an ImageAssetDelegate decodes each image asset from a folder. A stopped
 * flag, cleared by start and set by stop, drops compositions that finish loading after stop. Each
 * load failure, and a resource with neither file set, ends with onAnimationEnd on the listener.
 * Once a listener is set, the view also hides itself when the animator ends or is cancelled.
 */
package com.dallevex.nimo.gifteffect;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.RejectedExecutionException;

public class NiMoLottieView extends NiMoAnimationView implements IAnimationInterface {
    AnimationRes animationRes;
    IGiftEffectAdapter adapter;
    /**
     * Read at callback time by the animator listener added in setAnimationListener.
     */
    IAnimationListener animationListener;
    /**
     * Set by stop and cleared by start; checked when a composition arrives.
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

    public void reset() {

    }

    @Override
    public void playAnimation() {
        // Made visible on each play because the animator listener hides the view on end and on
        // cancel.
        super.playAnimation();
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAnimationListener(IAnimationListener listener) {
        this.animationListener = listener;

        // Each call adds a new animator listener, and all of them forward to the current
        // animationListener field.
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationListener != null) {
                    animationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is reported as onAnimationEnd, the same as a normal finish.
                setVisibility(View.GONE);
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each repeat is reported to the listener as onAnimationResume.
                if (animationListener != null) {
                    animationListener.onAnimationResume();
                }
            }
        });
    }

    @Override
    public void setAnimationRes(AnimationRes animationRes) {
        this.animationRes = animationRes;
    }

    @Override
    public void setGiftEffectAdapter(IGiftEffectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void start() {
        // With no resource set, start does nothing and no callback fires.
        if (animationRes != null) {
            stopped = false;
            // Image files take precedence, so when both sets exist the atlas paths are ignored.
            // The index path is passed as the asset folder and the image path as the JSON file.
            if (animationRes.hasImageFiles()) {
                loadComposition(animationRes.getIndexPath(), animationRes.getImagePath());
            } else if (animationRes.hasAtlasFiles()) {
                loadComposition(animationRes.getAtlasIndexPath(), animationRes.getAtlasPath());
            } else {
                // Neither file set is usable, so the listener is told at once that the animation
                // ended.
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        }
    }

    @Override
    public void stop() {
        // The flag is set first, so a composition still loading is not played when it arrives.
        stopped = true;
        cancelAnimation();
        super.clearAnimation();
    }

    /**
     * imagePath is the folder that image assets are decoded from; jsonPath is the Lottie JSON
     * file, opened as a stream.
     */
    private void loadComposition(final String imagePath, final String jsonPath) {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = true;
                opts.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                // The path is the folder, a separator and the asset file name. decodeFile returns
                // null when the file cannot be decoded.
                return BitmapFactory.decodeFile(imagePath + File.separator + asset.getFileName(), opts);
            }
        });

        try {
            final FileInputStream stream = new FileInputStream(jsonPath);
            // jsonPath is also the cache key, so a second load of the same path can complete from
            // the cache.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(stream, jsonPath);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    // A cached result never reads the stream, so it is closed here.
                    CloseUtils.closeQuietly(stream);
                    // A composition that arrives after stop is dropped, although the stream has
                    // already been closed above.
                    if (composition != null && !stopped) {
                        clearAnimation();
                        setComposition(composition);
                        playAnimation();
                    }
                }
            });

            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    CloseUtils.closeQuietly(stream);
                    // A load failure is reported and logged, and the listener gets
                    // onAnimationEnd.
                    if (adapter != null) {
                        adapter.recordLottieError(jsonPath, throwable);
                    }
                    LogUtil.format("NiMoLottieView", "current message:%s", throwable.getMessage());
                    if (animationListener != null) {
                        animationListener.onAnimationEnd();
                    }
                }
            });
        } catch (FileNotFoundException exception) {
            LogUtil.info("NiMoLottieView", "PathLottieView:" + exception.getMessage());
            if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
        } catch (RejectedExecutionException exception) {
            LogUtil.info("NiMoLottieView", "PathLottieView:" + exception.getMessage());
            if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
        } catch (Exception exception) {
            LogUtil.info("NiMoLottieView", "PathLottieView:" + exception.getMessage());
            if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
            if (adapter != null) {
                adapter.onLottieLoadError(jsonPath, exception);
            }
        }
    }
}
