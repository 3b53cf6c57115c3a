/*
 * Plays a gift effect through one of two views: an effect texture view when the adapter and
 * resource allow it, otherwise a Lottie view. Callers first hand over the views, then settings
 * such as the adapter, listener, resource and layout, which are forwarded only to views already
 * set. At play time chooseAnimation picks a view and remembers it, so stopAnimation stops that
 * same view. Call order matters: the force-volume flag and codec type reach the effect view only
 * when setGiftEffectAdapter runs after setEffectView and setForceVolume.
 */
package com.dallevex.nimo.gifteffect;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;

public class ViewTypeChain implements IChainInterface {
    NiMoLottieView lottieView;
    AnimationRes animationRes;
    IGiftEffectAdapter giftEffectAdapter;
    NiMoEffectTextureView effectView;
    private String effectKey = null;
    private boolean forceVolume = false;
    /**
     * Set by playAnimation to the view it chose, and null until the first play.
     */
    private IAnimationInterface animation;

    // Uses the effect texture view when the adapter and resource allow it, otherwise the Lottie view.
    private IAnimationInterface chooseAnimation() {
        // Every condition must hold; a resource without a data file falls back to Lottie even when
        // animation is allowed, and a still-null effectKey is passed to the adapter as it stands.
        if (giftEffectAdapter != null
                && giftEffectAdapter.isAnimationAllowed()
                && giftEffectAdapter.isBusinessEnabled(effectKey)
                && animationRes != null
                && animationRes.hasDataFile()
                && effectView != null) {
            return effectView;
        }
        // May be null when no Lottie view was set, in which case playAnimation starts nothing.
        return lottieView;
    }

    @Override
    public void release() {
        if (effectView != null) {
            effectView.recycle();
        }
        if (lottieView != null) {
            lottieView.reset();
        }
    }

    @Override
    public void setGiftEffectAdapter(IGiftEffectAdapter effectAdapter) {
        this.giftEffectAdapter = effectAdapter;
        // A view set later through setEffectView gets none of the adapter, codec type or forced
        // volume.
        if (effectView != null) {
            effectView.setGiftEffectAdapter(effectAdapter);
            // The factory is reached through its shared INSTANCE, so this setting is not scoped to
            // this chain's view.
            AlphaVideoPlayerFactory.INSTANCE.setDefaultType(effectAdapter.getMediaCodecType());
            // Forced volume needs both the flag and MP4 audio enabled by the adapter; otherwise
            // the view's setting is left as it was and is never set to false here.
            if (forceVolume) {
                if (effectAdapter.isMp4AudioEnabled()) {
                    effectView.setForceVolumeEnable(true);
                }
            }
        }
        if (lottieView != null) {
            lottieView.setGiftEffectAdapter(effectAdapter);
        }
    }

    @Override
    public void setAnimationListener(IAnimationListener animationListener) {
        // Both views get the same listener, so callbacks arrive whichever one chooseAnimation
        // later picks.
        if (effectView != null) {
            effectView.setAnimationListener(animationListener);
        }
        if (lottieView != null) {
            lottieView.setAnimationListener(animationListener);
        }
    }

    @Override
    public void setForceVolume(boolean forceVolume) {
        // Only stored; setGiftEffectAdapter reads it, so setting it after the adapter has no
        // effect.
        this.forceVolume = forceVolume;
    }

    @Override
    public void setEffectKey(String effectKey) {
        // Read by chooseAnimation at play time, so it may be set any time before playAnimation.
        this.effectKey = effectKey;
    }

    @Override
    public void setLottieView(NiMoLottieView lav) {
        // Null is ignored, so an existing view cannot be cleared through this setter.
        if (lav == null) return;
        lottieView = lav;
    }

    @Override
    public void setHeight(int height) {
        if (effectView != null) {
            // Layout changes touch only the effect view; the cast expects FrameLayout params, and
            // with no params yet nothing changes.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) effectView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                // Anchors the resized view to the bottom of its parent.
                layoutParams.gravity = Gravity.BOTTOM;
                effectView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        if (effectView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) effectView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(left, top, right, bottom);
                effectView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setSize(int width, int height) {
        if (effectView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) effectView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                effectView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setAnimationRes(AnimationRes animationRes) {
        // Kept here as well because chooseAnimation checks hasDataFile on it when playing.
        this.animationRes = animationRes;
        if (lottieView != null) {
            lottieView.setAnimationRes(animationRes);
        }
        if (effectView != null) {
            effectView.setAnimationRes(animationRes);
        }
    }

    @Override
    public void setEffectView(NiMoEffectTextureView effectView) {
        // Same null rule as setLottieView: passing null keeps the current effect view.
        if (effectView == null) return;
        this.effectView = effectView;
    }

    @Override
    public void playAnimation() {
        try {
            // Choosing at play time lets settings changed since the last play take effect.
            animation = chooseAnimation();
            if (animation != null) {
                animation.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopAnimation() {
        // Does nothing before the first playAnimation.
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void stopLottie() {
        // Stops the Lottie view directly, even when the effect view was the one played.
        if (lottieView != null) {
            lottieView.stop();
        }
    }
}
