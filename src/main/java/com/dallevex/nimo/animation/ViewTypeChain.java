/*
 * Holds one effect view and one Lottie view and passes IChainInterface calls to whichever one
 * suits the current AnimationRes. setViews and setAnimationRes must come before start. start picks
 * the effect view only when AnimationSetting reports support, the resource has a ready image and
 * the effect view exists; otherwise it picks the Lottie view, which may be null, and calls reset
 * on it. stop and pause go to the chosen view. release, the listener setter and the resource
 * setter go to both views, and the layout helpers change only the effect view.
 */
package com.dallevex.nimo.animation;

import com.dallevex.nimo.gifteffect.IAnimationListener;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 利用这个来实现野路子 策略加责任链模式
 */
public class ViewTypeChain implements IChainInterface {

    NiMoEffectTextureView effectView;

    NiMoLottieView lottieView;

    AnimationRes animationRes;

    /**
     * Chosen again at each start; it is null before the first start, so stop and pause do nothing
     * until then.
     */
    private IAnimationInterface currentView;

    public void setViews(NiMoEffectTextureView e, NiMoLottieView l) {
        // A null argument leaves the view set earlier in place.
        if (e != null) {
            this.effectView = e;
        }
        if (l != null) {
            this.lottieView = l;
        }
    }

    @Override
    public void start() {
        try {
            currentView = selectView();
            if (currentView != null) {
                currentView.reset();
            }
        }catch (Exception e){
            // Any exception from choosing the view or resetting it is printed and swallowed;
            // currentView may already have changed.
            e.printStackTrace();
        }

    }

    @Override
    public void stop() {
        if (currentView != null) {
            // The chain's stop maps to the view's play(), which halts playback on both view types.
            currentView.play();
        }
    }

    @Override
    public void pause() {
        if (currentView != null) {
            currentView.pause();
        }
    }

    @Override
    public void release() {
        if (effectView != null) {
            effectView.stop();
        }
        if (lottieView != null) {
            lottieView.stop();
        }
    }

    @Override
    public void setAnimationRes(AnimationRes res) {
        animationRes = res;
        if (lottieView != null) {
            lottieView.setAnimationRes(res);
        }
        if (effectView != null) {
            effectView.setAnimationRes(res);
        }
    }

    private IAnimationInterface selectView() {
        if (AnimationSetting.getInstance().isAnimationSupported() && animationRes != null && animationRes.isImageReady() && effectView != null) {
            return effectView;
        } else {
            return lottieView;
        }
    }

    public void setAnimationListener(IAnimationListener l) {
        if (effectView != null) {
            effectView.setAnimationListener(l);
        }

        if (lottieView != null) {
            lottieView.setAnimationListener(l);
        }

    }

    public void setSize(int width,int height){
        if (effectView != null){
            // The cast needs FrameLayout.LayoutParams, or it throws; null params leave the layout
            // unchanged.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)effectView.getLayoutParams();
            if (params != null){
                params.width = width;
                params.height = height;
                effectView.setLayoutParams(params);
            }
        }
    }

    public void setBottomHeight(int height){
        if (effectView != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)effectView.getLayoutParams();
            if (params != null){
                params.height = height;
                // Keeps the current width and pins the view to the bottom of its FrameLayout
                // parent.
                params.gravity = Gravity.BOTTOM;
                effectView.setLayoutParams(params);
            }
        }
    }

    /**
     * Halts only the Lottie view through its play(), whichever view start chose.
     */
    public void stopLottie() {
        if (lottieView != null) {
            lottieView.play();

        }

    }

    public void setMargins(int left,int top,int right,int bottom){
        if (effectView != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)effectView.getLayoutParams();
            if (params != null){
                params.setMargins(left,top,right,bottom);
                effectView.setLayoutParams(params);
            }
        }
    }

}
