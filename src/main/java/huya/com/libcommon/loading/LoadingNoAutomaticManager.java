/*
 * Switches between four placeholder panels found by id under a root view the caller supplies: no
 * network, network exception with retry, no result, and loading. Unlike the helper-based
 * controllers it never adds or removes views and only toggles visibility. showLayout takes a
 * numeric flag to show one panel and hide the other three, and the hide methods drop the loading
 * panel, optionally with a fade. The fade animator is kept in a field so that a later loading
 * request can cancel it, and the end of an outdated fade cannot hide a freshly shown panel.
 */
package huya.com.libcommon.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import huya.com.libcommon.R;

/**
 * 填充页面不自动与加载view关联，这里自己根据需求控制页面的显示隐藏与切换！
 */
public class LoadingNoAutomaticManager {

    //总布局
    public View rootView;
    //网络异常
    public LinearLayout noNetWorkLinearLayout;
    //网络异常 retry
    public LinearLayout networkExceptionLayout;
    //无结果
    public LinearLayout noResultLayout;
    //正在加载
    public LinearLayout loadingLayout;
    //loading 渐隐动画
    private ObjectAnimator hideAnimator;

    /**
     * With no root, every view field stays null, so hasInitView is false and every guarded method
     * returns without doing anything.
     */
    public LoadingNoAutomaticManager() {
        super();
    }

    /**
     * A null root, or a root whose hierarchy lacks any of the four ids, leaves hasInitView false.
     */
    public LoadingNoAutomaticManager(View rootView) {
        if (rootView == null) {
            return;
        }
        this.rootView = rootView;
        noNetWorkLinearLayout = rootView.findViewById(R.id.no_wifi_layout);
        networkExceptionLayout = rootView.findViewById(R.id.network_exception);
        noResultLayout = rootView.findViewById(R.id.no_result);
        loadingLayout = rootView.findViewById(R.id.loading_view);
    }

    /**
     * Receives retry taps from the no-network button and from the network-exception panel.
     */
    public interface LoadingManagerClickListener {
        void onClick(View view);
    }

    /**
     * Flag 1 is no network, 2 no result, 3 network exception and 4 loading; any other value
     * changes nothing. A retry listener is bound only when its panel was not already visible, so
     * calling again with a new listener while the panel shows keeps the old one.
     */
    public void showLayout(int flag, final LoadingManagerClickListener clickListener) {
        if (!hasInitView()) return;
        switch (flag) {
            case 1://网络异常
                // Already visible, so only the other panels are hidden and the retry button keeps
                // its current listener.
                if (isShowing(noNetWorkLinearLayout)) {
                    networkExceptionLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    noNetWorkLinearLayout.setVisibility(View.VISIBLE);
                    TextView retryBtn = noNetWorkLinearLayout.findViewById(R.id.try_btn);
                    // The wrapper reads clickListener at tap time, so a null listener makes taps
                    // do nothing instead of throwing.
                    retryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onClick(v);
                            }
                        }
                    });
                    networkExceptionLayout.setVisibility(View.GONE);

                    noResultLayout.setVisibility(View.GONE);

                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            case 2://无结果
                if (isShowing(noResultLayout)) {
                    networkExceptionLayout.setVisibility(View.GONE);

                    noNetWorkLinearLayout.setVisibility(View.GONE);

                    loadingLayout.setVisibility(View.GONE);
                } else {
                    noResultLayout.setVisibility(View.VISIBLE);
                    networkExceptionLayout.setVisibility(View.GONE);
                    noNetWorkLinearLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            case 3://网络异常 retry
                if (isShowing(networkExceptionLayout)) {
                    noNetWorkLinearLayout.setVisibility(View.GONE);

                    noResultLayout.setVisibility(View.GONE);

                    loadingLayout.setVisibility(View.GONE);
                } else {
                    networkExceptionLayout.setVisibility(View.VISIBLE);
                    // Here the whole panel, not a single button, takes the retry tap.
                    networkExceptionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onClick(v);
                            }
                        }
                    });
                    noResultLayout.setVisibility(View.GONE);

                    noNetWorkLinearLayout.setVisibility(View.GONE);

                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            case 4://正在加载
                // The field is cleared before cancel because cancel also fires onAnimationEnd.
                // That callback then sees a mismatch with the now-null field and returns, instead
                // of hiding the loading panel that is being shown here.
                ObjectAnimator running = hideAnimator;
                hideAnimator = null;
                if (running != null) {
                    running.cancel();
                }
                // A cancelled fade leaves the panel partly transparent, for example at 0.4 alpha
                // if stopped midway, so full opacity is restored.
                loadingLayout.setAlpha(1.0f);
                loadingLayout.setVisibility(View.VISIBLE);
                networkExceptionLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.GONE);
                noNetWorkLinearLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void startLoadingAnimation(ImageView loading) {
        // The ImageView's drawable must be an AnimationDrawable. A running one is stopped and then
        // started, so it plays again from the first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) loading.getDrawable();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.start();
        } else {
            animationDrawable.start();
        }
    }

    /**
     * Acts only while the loading panel is visible, and then hides all four panels at once.
     */
    public void hideLoadingView() {
        if (!hasInitView()) return;
        if (isShowing(loadingLayout)) {
            loadingLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noNetWorkLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏loading view，可选渐隐动画
     *
     * @param isAnimation 是否需要执行隐藏loading的动画
     * @param duration 隐藏loading动画的时间
     */
    public void hideLoadingViewWithAnimation(boolean isAnimation, long duration) {
        // With isAnimation false this behaves like hideLoadingView. With true, the other three
        // panels hide at once while the loading panel fades over duration milliseconds and is
        // hidden when the fade ends.
        if (!hasInitView()) return;
        if (isShowing(loadingLayout)) {
            if(isAnimation){
                hideLoadingLayoutWithAnimation(duration);
            }else{
                loadingLayout.setVisibility(View.GONE);
            }
            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noNetWorkLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 渐隐消失，结束后隐藏loading view
     *
     * @param millis 动画时长
     */
    private void hideLoadingLayoutWithAnimation(long millis) {
        // Animates the view's alpha property from opaque to fully transparent. The animator is
        // stored so that showLayout(4) can cancel it.
        ObjectAnimator oa = ObjectAnimator
                .ofFloat(loadingLayout, "alpha", 1.0f, 0.0f);
        oa.setDuration(millis);
        hideAnimator = oa;
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the newest fade may hide the panel. A fade cancelled in showLayout, or
                // replaced by a later hideLoadingViewWithAnimation call, arrives here with a
                // mismatch and is ignored.
                if (animation != hideAnimator) {
                    return;
                }
                hideAnimator = null;
                loadingLayout.setVisibility(View.GONE);
                // Alpha goes back to 1 after hiding, so the panel is not invisible at alpha 0 the
                // next time it is set visible.
                loadingLayout.setAlpha(1.0f);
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
     * Hides the three non-loading panels and leaves the loading panel as it is.
     */
    public void hideOtherView() {
        if (!hasInitView()) return;
        noResultLayout.setVisibility(View.GONE);
        networkExceptionLayout.setVisibility(View.GONE);
        noNetWorkLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Repaints only the panels currently visible, each null-checked on its own, so hasInitView is
     * not required. Hidden panels keep their background.
     */
    public void changeBgColor() {
        if (noResultLayout != null && noResultLayout.getVisibility() == View.VISIBLE) {
            noResultLayout.setBackgroundColor(noResultLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setBackgroundColor(loadingLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
        if (networkExceptionLayout != null && networkExceptionLayout.getVisibility() == View.VISIBLE) {
            networkExceptionLayout.setBackgroundColor(networkExceptionLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
        if (noNetWorkLinearLayout != null && noNetWorkLinearLayout.getVisibility() == View.VISIBLE) {
            noNetWorkLinearLayout.setBackgroundColor(noNetWorkLinearLayout.getContext().getResources().getColor(R.color.common_color_ffffff));
        }
    }

    /**
     * A null view counts as not showing.
     */
    public boolean isShowing(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    public boolean hasInitView() {
        return rootView != null && noNetWorkLinearLayout != null && networkExceptionLayout != null
                && noResultLayout != null && loadingLayout != null;
    }

}
