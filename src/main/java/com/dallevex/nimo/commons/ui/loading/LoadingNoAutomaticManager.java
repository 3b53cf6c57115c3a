/*
 * Switches visibility among four LinearLayouts that the constructor looks up by id in a root view:
 * a no-wifi panel, a network-exception panel, a no-result panel and a loading panel. hideAll,
 * hideLoadingView, hideErrorViews and showState first call isReady. A manager built with a null
 * root, or with a root missing any of the four ids, therefore changes nothing through them.
 * showState picks one panel by an integer code and hides the other three. hideLoadingView can fade
 * the loading panel out, and the fade animator is kept so that a later showState(4) can cancel it
 * before showing the panel again. The transparentMode flag is stored once and applied again each
 * time loading is shown.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.component.commons.ui.R;

/**
 * Loading管理器
 */
public class LoadingNoAutomaticManager {

    /**
     * These fields are public and may be null: a null rootView leaves all five unset, and
     * findViewById gives null for any id the root lacks.
     */
    public LinearLayout noWifiLayout;
    public LinearLayout networkExceptionLayout;
    public LinearLayout noResultLayout;
    public LinearLayout loadingLayout;
    public View rootView;
    /**
     * Set by setTransparentMode and read only by showState(4), which then clears the loading
     * background on every call, so a color set meanwhile with setLoadingBackgroundColor is
     * overwritten on the next loading state.
     */
    private boolean transparentMode;
    /**
     * Holds the latest fade from fadeOutLoading so that showState(4) can cancel it; it is not
     * reset when the fade ends on its own.
     */
    private ObjectAnimator fadeAnimator;

    public LoadingNoAutomaticManager(View rootView) {
        // With a null root every field stays null, isReady returns false, and the state methods
        // return at once.
        if (rootView == null) {
            return;
        }
        this.rootView = rootView;
        // Each cast assumes that the id, when present, belongs to a LinearLayout; any other view
        // type throws ClassCastException here.
        noWifiLayout = (LinearLayout) rootView.findViewById(R.id.no_wifi_layout);
        networkExceptionLayout = (LinearLayout) rootView.findViewById(R.id.network_exception);
        noResultLayout = (LinearLayout) rootView.findViewById(R.id.no_result);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_view);
    }


    /**
     * The layout is set to GONE, at full alpha again, only when the fade ends; showState(4) cancels
     * a running fade.
     */
    private void fadeOutLoading(long duration) {
        // Animates alpha from 1 to 0 over duration milliseconds; the panel stays VISIBLE while
        // fading and only goes GONE in onAnimationEnd.
        ObjectAnimator oa = ObjectAnimator.ofFloat(loadingLayout,
                "alpha", 1f, 0f);
        oa.setDuration(duration);
        fadeAnimator = oa;
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha goes back to 1 after hiding, so the panel is not invisible at alpha 0 the
                // next time something sets it VISIBLE.
                loadingLayout.setVisibility(View.GONE);
                loadingLayout.setAlpha(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    /**
     * reset backgroundColors
     */
    public void resetBackgroundColors() {
        // Only panels that are VISIBLE right now get the common white color; hidden panels keep
        // their current background.
        if (null != noResultLayout && isVisible(noResultLayout)) {
            noResultLayout.setBackgroundColor(noResultLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
        if (null != loadingLayout && isVisible(loadingLayout)) {
            loadingLayout.setBackgroundColor(loadingLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
        if (null != networkExceptionLayout && isVisible(networkExceptionLayout)) {
            networkExceptionLayout.setBackgroundColor(networkExceptionLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
        if (null != noWifiLayout && isVisible(noWifiLayout)) {
            noWifiLayout.setBackgroundColor(noWifiLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
    }


    /**
     * Loading Views + RootView 是否都不为空
     */
    public boolean isReady() {
        if (rootView == null) {
            return false;
        }
        // All four panels must be found; one missing id makes the state methods do nothing.
        if (noWifiLayout == null || networkExceptionLayout == null || noResultLayout == null ||
                loadingLayout == null) {
            return false;
        }
        return true;
    }

    public void hideAll() {
        if (!isReady()) {
            return;
        }
        // Acts only while the loading panel is visible: if an error panel is showing and loading
        // is already gone, nothing is hidden, whereas hideErrorViews hides it regardless.
        if (isVisible(loadingLayout)) {
            loadingLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView(boolean isAnimation, long animationDuration) {
        if (!isReady()) {
            return;
        }
        if (isVisible(loadingLayout)) {

            // With animation the loading panel is hidden later by the fade's end callback, while
            // the three error panels below are hidden at once.
            if (isAnimation) {
                fadeOutLoading(animationDuration);
            } else {
                loadingLayout.setVisibility(View.GONE);
            }

            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.GONE);
        }
    }

    public void hideErrorViews() {
        if (!isReady()) {
            return;
        }
        // Unlike hideAll, this hides the three error panels without any visibility check and
        // leaves the loading panel untouched.
        noResultLayout.setVisibility(View.GONE);
        networkExceptionLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
    }

    public boolean isVisible(View view) {
        // Only VISIBLE counts; INVISIBLE, GONE and a null view all give false.
        if (view != null && View.VISIBLE == view.getVisibility()) {
            return true;
        }
        return false;
    }

    public void setLoadingBackgroundColor(int color) {
        if (loadingLayout != null) {
            loadingLayout.setBackgroundColor(color);
        }
    }

    public void setTransparentMode(boolean enable) {
        transparentMode = enable;
        // Disabling sets no background, so the panel stays transparent until resetBackgroundColors
        // or setLoadingBackgroundColor gives it a color.
        if (enable && loadingLayout != null) {
            loadingLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Any state other than 1 to 4 matches no case and changes nothing; listener may be null, and
     * clicks are then ignored.
     */
    public void showState(int state, final LoadingManagerClickListener listener) {
        if (!isReady()) {
            return;
        }
        switch (state) {
            // 无网络
            case 1:
                // When this panel is already visible, only the other three are hidden and the
                // click listener is not set again, so the listener from the earlier call stays
                // even if a different one is passed now.
                if (isVisible(noWifiLayout)) {
                    networkExceptionLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    noWifiLayout.setVisibility(View.VISIBLE);
                    // Assumes the no-wifi panel contains a try_btn TextView; without it this
                    // throws a NullPointerException at setOnClickListener.
                    TextView tryBtn = (TextView) noWifiLayout.findViewById(R.id.try_btn);
                    tryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onClick(v);
                        }
                    });

                    networkExceptionLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;

            // 无结果
            case 2:
                // The no-result state attaches no click listener; the visibility check only skips
                // setting VISIBLE a second time.
                if (isVisible(noResultLayout)) {
                    networkExceptionLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    noResultLayout.setVisibility(View.VISIBLE);
                    networkExceptionLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;

            // 网络异常
            case 3:
                if (isVisible(networkExceptionLayout)) {
                    noWifiLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    networkExceptionLayout.setVisibility(View.VISIBLE);
                    // Here the whole panel is the click target, not a button, and as in case 1 it
                    // is bound only when the panel was not already visible.
                    networkExceptionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onClick(v);
                        }
                    });
                    noResultLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;

            // 加载中
            case 4:
                // Applied again on each loading show, so a background color set meanwhile does not
                // survive transparent mode.
                if (transparentMode) {
                    loadingLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                // Listeners are removed before cancel because ObjectAnimator.cancel also calls
                // onAnimationEnd, which would set the panel GONE right after it is made VISIBLE
                // below.
                if (fadeAnimator != null) {
                    fadeAnimator.removeAllListeners();
                    fadeAnimator.cancel();
                    fadeAnimator = null;
                }
                // A fade cancelled midway, for example at alpha 0.4, would otherwise leave the
                // panel partly transparent.
                loadingLayout.setAlpha(1f);
                loadingLayout.setVisibility(View.VISIBLE);
                networkExceptionLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Receives the clicked view: the try button in the no-wifi state or the whole panel in the
     * exception state.
     */
    public interface LoadingManagerClickListener {
        void onClick(View view);
    }
}
