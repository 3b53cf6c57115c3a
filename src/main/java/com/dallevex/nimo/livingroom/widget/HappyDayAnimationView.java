/*
 * Plays a Lottie animation built from an asset image folder and a JSON file; it starts whenever
 * the view becomes visible and hides the view when it ends. Autoplay is off, so
 * onVisibilityChanged drives playback, while the animator listener sets visibility and passes
 * start and end to an optional listener. Images are decoded from assets by a delegate that reads
 * the folder given to loadAnimation.
 */
package com.dallevex.nimo.livingroom.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HappyDayAnimationView extends NiMoAnimationView {
    private OnAnimationListener mAnimationListener;

    public HappyDayAnimationView(Context context) {
        this(context, null);
    }

    public HappyDayAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyDayAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATCH_PARENT in both directions makes the effect cover its parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addAnimatorListeners();
        setAutoPlay(false);
    }

    /**
     * The folder is set before the JSON, and the delegate is installed last, so the folder is in
     * place when images are fetched; imagePath is a path inside the app's assets.
     */
    public void loadAnimation(String imagePath, String jsonPath) {
        setImageAssetsFolder(imagePath);
        setAnimation(jsonPath);
        configureImageAssets();
    }

    public void setAnimationListener(OnAnimationListener listener) {
        mAnimationListener = listener;
    }

    private void addAnimatorListeners() {
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart2();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(GONE);
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd2();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Returning null, for an empty folder or an asset that cannot be opened, leaves that image out
     * of the animation; the error is only logged.
     */
    private void configureImageAssets() {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                String folder = getImageAssetsFolder();
                InputStream is;
                try {
                    if (TextUtils.isEmpty(folder)) {
                        return null;
                    }
                    is = getContext().getAssets().open(folder + File.separator + asset.getFileName());
                } catch (IOException e) {
                    Log.w("LOTTIE", "Unable to open asset.", e);
                    return null;
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // inDensity is set to the display's density, so the decoded bitmap is marked with
                // the screen density.
                opts.inScaled = true;
                opts.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                try {
                    return BitmapFactory.decodeStream(is, null, opts);
                } finally {
                    // The stream is closed even when decoding throws; a failed close is only
                    // logged.
                    try {
                        is.close();
                    } catch (IOException e) {
                        Log.w("LOTTIE", "Unable to close asset.", e);
                    }
                }
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible starts playback; any other visibility, including the GONE set when
        // playback ends, calls clearAnimation.
        if (visibility == VISIBLE) {
            playAnimation();
        } else {
            clearAnimation();
        }
    }

    /**
     * The method names end in 2; implementers receive start before end for each run.
     */
    public interface OnAnimationListener {
        void onAnimationStart2();

        void onAnimationEnd2();
    }
}
