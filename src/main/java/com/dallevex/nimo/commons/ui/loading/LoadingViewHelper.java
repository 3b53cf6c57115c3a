/*
 * Shows a replacement view over a target view by adding it to a container that can stack children.
 * The container is the target itself when it is a FrameLayout, RelativeLayout, CoordinatorLayout
 * or ConstraintLayout, and otherwise the nearest such ancestor. The container and its child count
 * are captured on the first show. Any child beyond that baseline is taken to be the last
 * placeholder and is removed before the next one is added. restore passes the target itself, which
 * removes the placeholder and adds nothing.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LoadingViewHelper implements ILoadingViewHelper {

    private View targetView;
    private View loadingView;
    private ViewGroup container;
    /**
     * Layout params of the target, used for a view that arrives without params of its own.
     */
    private ViewGroup.LayoutParams originalParams;
    /**
     * Cursor for the ancestor walk in prepareContainer; it ends on the container found, or on
     * null.
     */
    private View ancestor;
    /**
     * Child count of the container when it is first prepared; every child beyond it counts as
     * added by show.
     */
    private int baseChildCount = 0;

    public LoadingViewHelper(View targetView) {
        this.targetView = targetView;
    }

    private void prepareContainer() {
        originalParams = targetView.getLayoutParams();
        if (targetView instanceof FrameLayout
                || targetView instanceof RelativeLayout
                || targetView instanceof CoordinatorLayout
                || targetView instanceof ConstraintLayout) {
            container = (ViewGroup) targetView;
        } else {
            ViewGroup parent = null;
            ancestor = targetView;
            // 向上查找第一个可叠加子 View 的父布局
            do {
                // Every parent met is cast to ViewGroup; if the walk reaches a view with no
                // parent, container stays null and the next show call runs this search again.
                ViewGroup ancestor2 = (ViewGroup) ancestor.getParent();
                ancestor = ancestor2;
                if (ancestor2 instanceof FrameLayout
                        || ancestor2 instanceof RelativeLayout
                        || ancestor2 instanceof CoordinatorLayout
                        || ancestor2 instanceof ConstraintLayout
                        || ancestor2 == null) {
                    parent = ancestor2;
                    break;
                }
            } while (true);
            container = parent;
        }
        loadingView = targetView;
    }

    @Override
    public void restore() {
        show(targetView);
    }

    @Override
    public View inflate2(int layoutid) {
        if (targetView instanceof ViewGroup) {
            // Inflating with the target as root and attachToRoot false gives the view layout
            // params from the target without adding it; a non-ViewGroup target yields a view with
            // no params, so show falls back to originalParams.
            return LayoutInflater.from(targetView.getContext()).inflate(layoutid, (ViewGroup) targetView, false);
        } else {
            return LayoutInflater.from(targetView.getContext()).inflate(layoutid, null);
        }
    }

    @Override
    public void show(View view) {
        try {
            if (container == null) {
                prepareContainer();
                // The baseline is taken only once, so a child that other code adds to the
                // container later would also be taken for a placeholder and removed.
                baseChildCount = container.getChildCount();
            }
            if (targetView != null && targetView != view && container != null) {

                // Example: with a baseline of 2 and 3 children, a placeholder is up, so the last
                // child is removed before the new view is added, keeping one placeholder at a
                // time.
                if (container.getChildCount() > baseChildCount){
                    if (container != null && container.getChildAt(container.getChildCount() - 1) != null){
                        container.removeViewAt(container.getChildCount() - 1);
                    }
                }else{
                    // With no placeholder up, view is removed from the container in case it is
                    // already a child there, since addView rejects a view that has a parent.
                    container.removeView(view);
                }
                ViewGroup.LayoutParams params;
                if (view.getLayoutParams() == null) {
                    params = originalParams;
                } else {
                    params = view.getLayoutParams();
                }
                container.addView(view, params);
            } else {
                // Passing the target, as restore does, removes only the last placeholder, if there
                // is one, and adds nothing.
                if (container != null){
                    int childCounts = container.getChildCount();
                    if (container != null
                        && childCounts > baseChildCount
                        && container.getChildAt(container.getChildCount() - 1) != null){
                        container.removeViewAt(container.getChildCount() - 1);
                    }
                }
            }
            loadingView = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
