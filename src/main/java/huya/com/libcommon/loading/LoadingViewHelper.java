/*
 * Swaps a state view (loading, error or empty) into the container that holds the original view,
 * and puts the original back on restore. The container is found lazily on the first showLayout:
 * the original itself if it is a FrameLayout or RelativeLayout, otherwise its nearest such
 * ancestor. The child count at that moment is recorded, and any child beyond it is treated as the
 * single overlay this helper added, so each new view replaces the previous one rather than
 * stacking. Exceptions during the swap are printed and swallowed.
 */
package huya.com.libcommon.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class LoadingViewHelper implements ILoadingViewHelper {
    private static final String TAG = "LoadingViewHelper";
    /**
     * Baseline child count of the container before any overlay was added. For example, a container
     * holding 2 children gives 2.
     */
    private int mOriginChildCount = 0;

    /**
     * 原始view
     */
    private View originView;
    /**
     * 父布局，显示内容布局的布局
     */
    private ViewGroup parentView;
    /**
     * 当前显示的布局
     */
    private View currentView;
    /**
     * 原始view在父布局中的布局参数
     */
    private ViewGroup.LayoutParams params;
    /**
     * 查找parent view
     */
    private View findView;

    public LoadingViewHelper(View originView) {
        this.originView = originView;
    }

    /**
     * Walks up the parents until it reaches a FrameLayout or RelativeLayout. If none exists,
     * parentView stays null, the following getChildCount in showLayout ends in the catch block,
     * and init runs again on the next call.
     */
    private void init() {

        //传入view在parent布局中的各项参数，此为设置其他布局的参数
        params = originView.getLayoutParams();

        //如果是帧布局，直接赋值
        if (originView instanceof FrameLayout || originView instanceof RelativeLayout) {
            // When the original is itself such a container, overlays become its own children and
            // are drawn over its content.
            parentView = (ViewGroup) originView;
        } else {
            //否则查找父布局

            findView = originView;
            do {
                findView = (ViewGroup) findView.getParent();
            } while (!((findView instanceof FrameLayout) || (findView instanceof RelativeLayout)) && findView != null);
            //不能直接用findView，因为在replace view 的时候容易报错
            parentView = (ViewGroup) findView;
        }

        currentView = originView;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(originView);
    }

    @Override
    public void showLayout(View view) {
        try {
            // The container and baseline are fixed on the first call, so children added to the
            // container later by other code count as overlays.
            if(parentView == null){
                init();
                mOriginChildCount = parentView.getChildCount();
            }

            //判断需要填充的view是否存在，存在的话不需要重复创建
            if (originView == null || originView == view) {
                //容易报错时加的
                if (parentView != null) {
                    // Restoring: with a baseline of 2 and 3 children, the last child is the
                    // overlay and is removed to reveal the content. At the baseline nothing
                    // changes.
                    int childCount = parentView.getChildCount();
                    if (parentView != null && childCount > mOriginChildCount && parentView.getChildAt(parentView.getChildCount() - 1) != null) {
                        parentView.removeViewAt(parentView.getChildCount() - 1);
                    }
                }

            } else {

                //如果父布局为空，或者其childview为0，则不进行父布局的childview替换操作
                if (parentView != null) {
                    // An existing overlay at the end is removed first. Otherwise removeView
                    // detaches the view if it is already in this container, so it is not added
                    // twice.
                    if(parentView.getChildCount() > mOriginChildCount){
                        //修复查找view，父布局childview找不到的bug
                        if(parentView != null && parentView.getChildAt(parentView.getChildCount() - 1) != null){
                            parentView.removeViewAt(parentView.getChildCount() - 1);
                        }
                    }else{
                        parentView.removeView(view);
                    }
                    // Views inflated against a parent carry their own params. Any view without
                    // params falls back to the original view's layout params.
                    ViewGroup.LayoutParams lp = view.getLayoutParams() == null ? this.params : view.getLayoutParams();
                    // Added as the last child so it draws above earlier children and is the child
                    // the count check removes next time.
                    parentView.addView(view, lp);
                }
            }
            currentView = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View inflate(int layoutId) {
        // Inflating against the original ViewGroup without attaching gives the root layout params.
        // Otherwise the root has none, and showLayout falls back to the stored params.
        if (originView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) originView;
            return LayoutInflater.from(originView.getContext()).inflate(layoutId,
                    viewGroup, false);
        } else {
            return LayoutInflater.from(originView.getContext()).inflate(layoutId, null);
        }
    }

    @Override
    public Context getContext() {
        return originView.getContext();
    }

    @Override
    public View getView() {
        return originView;
    }


}
