/*
 * Animation view that plays a Lottie animation from app assets and stays visible only while it
 * runs. It reports start and end to an optional listener. The constructor attaches the visibility
 * listener once and turns autoplay off. playAnimation2 then sets the image folder and the
 * animation and installs an image delegate that loads the animation's images from that assets
 * folder.
 */
package com.dallevex.nimogameassist.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.view.nimoRecyclerView.NiMoAnimationView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HappyDayAnimationView extends NiMoAnimationView {

    private OnAnimationListener listener;

    public HappyDayAnimationView(Context context) {
        this(context, null);
    }

    public HappyDayAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyDayAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered once per instance; every later playAnimation2 call relies on this same
        // listener.
        isAnimatingSafe();
        setAutoPlay(false);
    }

    /**
     * A new image delegate is installed on every call, replacing the previous one.
     */
    public void playAnimation2(String folderName, String animJsonName) {
        setImageAssetsFolder(folderName);
        setAnimation(animJsonName);

        hookFailureListener();
    }

    public void setAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    private void isAnimatingSafe() {
        addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The view shows itself when a run starts and goes GONE when it ends, so between
                // runs it takes no layout space.
                HappyDayAnimationView.this.setVisibility(View.VISIBLE);

                // listener is read at each callback, so it may be set or replaced through
                // setAnimationListener at any time, including to null.
                if (listener != null) {
                    listener.onAnimationStarted();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                HappyDayAnimationView.this.setVisibility(View.GONE);

                if (listener != null) {
                    listener.onAnimationEnded();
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

    private void hookFailureListener() {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                // The folder is read when an image is fetched, so it resolves against whatever
                // folder was set last.
                String imagesFolder = getImageAssetsFolder();
                InputStream is;
                try {
                    // With no folder there is no path to open, so null is returned as for a
                    // missing image; an IOException from open is handled the same way.
                    if (TextUtils.isEmpty(imagesFolder)) {
                        KLog.error("happy", " imagesFolder null");
                        return null;
                    }
                    // The path is relative to the app's assets root, e.g. folder a and file b.png
                    // give a/b.png.
                    String path = imagesFolder + File.separator + asset.getFileName();
                    is = getContext().getAssets().open(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = true;
                // inDensity is set to the screen's densityDpi, tagging the decoded bitmap with the
                // device density.
                opts.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                try {
                    return BitmapFactory.decodeStream(is, null, opts);
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public interface OnAnimationListener {
        void onAnimationStarted();

        void onAnimationEnded();
    }
}
