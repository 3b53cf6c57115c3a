/*
 * Plays a Lottie animation whose JSON and images are read from file paths instead of app assets.
 * setResource records the JSON path and the image folder, then calls init. init installs an image
 * delegate that decodes bitmaps from that folder and starts parsing the JSON asynchronously. On a
 * successful parse whose path is still current, the composition is set and played; setup failures
 * are logged, then toasted and rethrown in debug builds or reported to the crash feature in
 * release. A listener added in the constructor forwards start and end events and hides the view at
 * the end unless fillAfter is set.
 */
package com.dallevex.nimo.common.widget;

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
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.api.feature.NiMoCrashDebugFeatureApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

/**
 * 从资源包读取图片
 * 第一个参数为资源包的地址
 */
public class PathLottieView extends NiMoAnimationView {
    /**
     * Folder that holds the animation's images; each image is decoded from resName, a separator
     * and the asset's file name.
     */
    private String resName;
    /**
     * Path of the JSON file. It is also the Lottie cache key and the marker of which load request
     * is current.
     */
    private String resourcePath;

    public interface OnAnimationListener {
        void onStart();
        void onAnimationEnd2();
    }

    public PathLottieView(Context context) {
        this(context, null);
    }

    public PathLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathLottieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registered once per instance, so start and end events reach whatever listener is set
        // later.
        addEndListener();
    }
    //填充是否在动画执行完显示最后一帧
    boolean fillAfter;
    //动画监听
    private OnAnimationListener animationListener;

    private void addEndListener(){
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationListener != null){
                    animationListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Without fillAfter the view is hidden when playback ends; playAnimation makes it
                // visible again.
                if (!fillAfter) {
                    setVisibility(GONE);
                }
                if (animationListener != null){
                    animationListener.onAnimationEnd2();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void init() {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = true;
                opts.inDensity = 480;
                return BitmapFactory.decodeFile(resName + File.separator + asset.getFileName(), opts);
            }
        });
        // Holds the path this request started with; the success callback compares it with the
        // field, so a result from an older setResource call is ignored.
        final String path = resourcePath;
        try {
            //获取json文本
            final FileInputStream stream = new FileInputStream(resourcePath);
            // Passing resourcePath as the cache key lets a repeat load of the same path return the
            // cached composition.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(
                    stream, resourcePath);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    // A cached result never reads the stream, so it is closed here.
                    CloseUtils.closeQuietly(stream);
                    // Null compositions, and results for a path that has since been replaced, are
                    // dropped.
                    if (composition != null && path.equals(resourcePath)) {
                        try {
                            clearAnimation();
                            setComposition(composition);
                            playAnimation();
                        } catch (Exception e) {
                            LogUtil.info("PathLottieView","PathLottieView:" + e.getMessage());
                            // In debug builds the error is logged, toasted with the path and
                            // rethrown; in release builds it is reported under the
                            // crash_gift_effect tag.
                            if (NiMoAppApi.isDebug()) {
                                LogUtil.error("PathLottieView","PathLottieView error:" + resourcePath);
                                ToastUtil.showShortText("礼物资源异常，请检查："+resourcePath);
                                throw e;
                            }else{
                                NiMoCrashDebugFeatureApi api = ComponentFeatureManager.getCrashDebugFeature();
                                if (null != api) {
                                    api.reportCustomError("crash_gift_effect",
                                            "crash_gift_resource", "resource_error",e);
                                }
                            }
                        }
                    }
                }
            });
            // On a parse failure the stream is closed and the message is stored as a crash string
            // keyed by the view's name, then logged.
            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable e) {
                    CloseUtils.closeQuietly(stream);
                    NiMoCrashDebugFeatureApi feature = ComponentFeatureManager.getCrashDebugFeature();
                    if (feature != null) {
                        feature.setCrashString("PathLottieView",
                                String.format(Locale.ENGLISH, "current resName:%s error Message:%s",resourcePath, e.getMessage()));
                    }
                    LogUtil.debugFormat("PathLottieView", "current message:%s", e.getMessage());
                }
            });
        } catch (FileNotFoundException e) {
            LogUtil.info("PathLottieView","PathLottieView:" + e.getMessage());
        } catch (RejectedExecutionException e){
            LogUtil.info("PathLottieView","PathLottieView:" + e.getMessage());
        } catch (Exception e) {
            LogUtil.info("PathLottieView","PathLottieView:" + e.getMessage());
            if (NiMoAppApi.isDebug()) {
                LogUtil.error("PathLottieView","PathLottieView error:" + resourcePath);
                ToastUtil.showShortText("礼物资源异常，请检查："+resourcePath);
                throw e;
            }else{
                NiMoCrashDebugFeatureApi api = ComponentFeatureManager.getCrashDebugFeature();
                if (null != api) {
                    api.reportCustomError("crash_gift_effect",
                            "crash_gift_resource", "resource_error",e);
                }
            }
        }
    }

    public OnAnimationListener getOnAnimationListener() {
        return animationListener;
    }

    public void setResource(String resourcePath, String resName) {
        NiMoCrashDebugFeatureApi feature = ComponentFeatureManager.getCrashDebugFeature();
        if (feature != null) {
            // The path is recorded under lottieResource before loading begins.
            feature.setCrashString("lottieResource", resourcePath);
        }
        this.resourcePath = resourcePath;
        this.resName = resName;
        // Every call starts a new load; the path check drops a result from an earlier call that
        // arrives late.
        init();
    }

    @Override
    public void playAnimation() {
        // Visibility is restored because the end of a previous run may have set the view to GONE.
        if (getVisibility() != View.VISIBLE)
            setVisibility(View.VISIBLE);
        super.playAnimation();
    }

    public void setAnimationListener(OnAnimationListener onAnimationListener) {
        this.animationListener = onAnimationListener;
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
        // Jumps to the last frame immediately, whether the flag is true or false.
        setProgress(1f);
    }
}
