/*
 * Composite animation view that stacks an optional effect surface and a Lottie view inside a
 * FrameLayout and hands both to a ViewTypeChain, which does the playback. Layout comes from XML
 * attributes or from defaults. Every path setter changes one shared AnimationRes and passes it to
 * the chain again, so the chain sees the latest sources. Playback and sizing calls are forwarded
 * to the chain.
 */
package com.dallevex.nimo.animation;

import com.dallevex.nimo.gifteffect.IAnimationListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dallevex.nimo.R;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.DensityUtil;

public class NiMoAwesomeAnimationView extends NiMoAwsView implements IAwsAnimationInterface {

    AnimationRes animationRes = new AnimationRes();
    ViewTypeChain chain = new ViewTypeChain();

    public NiMoAwesomeAnimationView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public NiMoAwesomeAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NiMoAwesomeAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs){
        // The Lottie size defaults to a 330dp square. Effect width and height default to -1, which
        // is MATCH_PARENT, so the effect view fills the frame unless both custom sizes are set.
        int LottieWidth = DensityUtil.dip2px(context, 330);
        int LottieHeight;
        int EffectWidth = -1;
        int EffectHeight;
        int lottieMarginBottom;
        int effectMarginBottom;
        String abTestKey;
        if(attrs!=null) {
            // Attributes are read by styleable index: 0 A/B key, 1 Lottie height, 2 Lottie bottom
            // margin, 3 Lottie width, 4 effect height, 5 effect bottom margin, 6 effect width.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.awesome_animation_view);
            int customLottieWidth = typedArray.getDimensionPixelSize(3, 0);
            LottieHeight = typedArray.getDimensionPixelSize(1, 0);
            effectMarginBottom = typedArray.getDimensionPixelSize(5, 0);
            // custom size is used only when both width and height are set
            if (customLottieWidth * LottieHeight != 0) {
                LottieWidth = customLottieWidth;
            } else {
                // Example: a width of 200px with a height of 0 falls back to the 330dp square and
                // ignores the custom width.
                LottieHeight = LottieWidth;
            }

            int customEffectWidth = typedArray.getDimensionPixelSize(6, 0);
            EffectHeight = typedArray.getDimensionPixelSize(4, 0);
            lottieMarginBottom = typedArray.getDimensionPixelSize(2, 0);
            if (customEffectWidth * EffectHeight != 0) {
                EffectWidth = customEffectWidth;
            } else {
                // Without both effect sizes, the height is reset to -1 to match the width, which
                // is still -1.
                EffectHeight = -1;
            }
            abTestKey = typedArray.getString(0);
            typedArray.recycle();
        } else {
            LottieHeight = LottieWidth;
            abTestKey = null;
            effectMarginBottom = 0;
            EffectHeight = -1;
            lottieMarginBottom = 0;
        }

        NiMoEffectTextureView effectView = null;

        // The effect view is created only when the device passes the animation checks and the A/B
        // key is enabled; otherwise the chain receives null for it.
        if (AnimationSetting.getInstance().isAnimationSupported() && AnimationSetting.getInstance().isAbTestEnabled(abTestKey)) {
            LayoutParams effectLayoutParams = new LayoutParams(EffectWidth, EffectHeight);
            effectLayoutParams.gravity = Gravity.BOTTOM;
            if(effectMarginBottom>0) {
                effectLayoutParams.setMargins(0, 0, 0, effectMarginBottom);
            }
            effectView = new NiMoEffectTextureView(context);
            effectView.setLayoutParams(effectLayoutParams);
            // It is added before the Lottie view, so the Lottie view draws on top of it.
            addView(effectView);
        }

        LayoutParams lottieLayoutParams = new LayoutParams(LottieWidth, LottieHeight);
        lottieLayoutParams.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        // Lottie is centered at the bottom, and a zero bottom margin leaves it flush with the
        // edge.
        lottieLayoutParams.setMargins(0,0,0, lottieMarginBottom);
        NiMoLottieView lottieView = new NiMoLottieView(context);
        lottieView.setLayoutParams(lottieLayoutParams);
        addView(lottieView);

        chain.setViews(effectView,lottieView);
        // The chain receives the same AnimationRes instance that the setters below change.
        chain.setAnimationRes(animationRes);
    }

    @Override
    public void start() {
        if(chain!=null) {
            chain.start();
        }
    }

    @Override
    public void stop() {
        if(chain!=null) {
            chain.stop();
        }
    }

    @Override
    public void pause() {
        if(chain!=null) {
            chain.pause();
        }
    }

    @Override
    public void release() {
        if(chain!=null) {
            chain.release();
        }
    }

    @Override
    public NiMoAwsView setAnimationPaths(String imagePath, String zipPath, String zipDir) {
        if(chain!=null && animationRes!=null) {
            // setZipPaths runs first because it clears the image path. Setting the image
            // afterwards keeps it, leaving the zip and image set and the JSON cleared.
            setZipPaths(zipPath, zipDir);
            animationRes.setImageFile(imagePath);
            chain.setAnimationRes(animationRes);
            LogManager.i("NiMoAwsView-setFilePath",imagePath+"\n"+zipPath+"\n"+zipDir);
        }
        return this;
    }


    @Override
    public NiMoAwsView setAtlasPaths(String atlasFile, String atlasDir) {
        if(animationRes!=null&&chain!=null){
            animationRes.setAtlasFile(atlasFile);
            animationRes.setAtlasDir(atlasDir);
        }
        return this;
    }


    @Override
    public NiMoAwsView setZipPaths(String zipPath, String zipDir) {
        // Making the zip the source clears the JSON and image paths, while the atlas, Lottie and
        // video paths stay as they are.
        if(animationRes!=null&&chain!=null){
            animationRes.setZipDir(zipDir);
            animationRes.setZipFile(zipPath);
            animationRes.setJsonFile("");
            animationRes.setImageFile("");
            chain.setAnimationRes(animationRes);
        }
        return this;
    }

    @Override
    public NiMoAwsView setImagePath(String imagePath) {
        if(animationRes!=null&&chain!=null){
            // The given path is stored as the JSON file, and the image and zip paths are cleared.
            animationRes.setJsonFile(imagePath);
            animationRes.setImageFile("");
            animationRes.setZipFile("");
            animationRes.setZipDir("");
            chain.setAnimationRes(animationRes);
            LogManager.i("NiMoAwsView-imagePath",imagePath);
        }
        return this;
    }

    @Override
    public NiMoAwsView setStaticImage(String imagePath) {
        // Only the image path changes; zip and JSON paths set earlier stay in place.
        if(animationRes!=null&&chain!=null) {
            animationRes.setImageFile(imagePath);
            chain.setAnimationRes(animationRes);
        }
        return this;
    }

    @Override
    public NiMoAwsView setSize(int width, int height) {
        if(chain!=null){
            chain.setSize(width,height);
        }
        return this;
    }

    @Override
    public NiMoAwsView setLoopCount(int loopCount) {
        if(chain!=null){
            chain.setBottomHeight(loopCount);
        }
        return this;
    }

    public void setAnimationListener(IAnimationListener listener) {
        if(chain!=null){
            chain.setAnimationListener(listener);
        }
    }

    public void reset() {
        // Reset stops only the Lottie playback, through the chain.
        if(chain!=null){
            chain.stopLottie();
        }
    }

    public void setMargins(int left, int top, int right, int bottom){
        if(chain!=null){
            chain.setMargins(left, top, right, bottom);
        }
    }
}
