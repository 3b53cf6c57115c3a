/*
 * Wraps a child view found inside a parent view and forwards lifecycle events to a BasePresenter.
 * The constructor captures the context and listens for the parent's window attach and detach to
 * drive the presenter's onAttach and onDetach. It then looks up the container view by the id from
 * getLayoutResId, lets the subclass initialise views, and finally creates the presenter.
 * Visibility, layout params and child add or remove calls go straight to that view, and every
 * lifecycle forward skips a null presenter.
 */
package com.dallevex.nimogameassist.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.apkfuns.logutils.LogUtils;

public abstract class BaseContainer<T extends BasePresenter> implements ILifeCycle {

    private static final String TAG = "BaseContainer";
    private Context context;
    private View view;

    protected T presenter;


    public BaseContainer(View parentView) {
        context = parentView.getContext();
        // Listens on the parent rather than the found view, so the presenter's onAttach and
        // onDetach follow the parent's window-attach state.
        parentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onViewAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.b("huehn openlive onViewDetachedFromWindow");
                onViewDetached();
            }
        });

        getLayoutResId();
        // 从parentView中查找对应的View
        view = parentView.findViewById(getLayoutResId());
        // initViews runs before initPresenter, so the presenter is still null during subclass view
        // setup.
        initViews(parentView);

        initPresenter();
    }

    /**
     * 初始化presenter
     * 对应实现需添加
     */
    protected void initPresenter() {
        presenter = createPresenter();
    }

    /**
     * 创建presenter
     *
     * @return a instance of presenter
     */
    public abstract T createPresenter();

    /**
     * 初始化View
     *
     * @param parentView parent view
     */
    protected abstract void initViews(View parentView);

    /**
     * 获取容器View的id
     *
     * @return view id
     */
    protected abstract int getLayoutResId();

    protected Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }


    /**
     * Forwards straight to the container view, which must have been found by id in the
     * constructor.
     */
    public void setVisibility2(int visibility) {
        view.setVisibility(visibility);
    }

    public int getVisibility2() {
        return view.getVisibility();
    }

    public ViewParent getParent() {
        return view.getParent();
    }

    /**
     * Adds or removes only when the container is a ViewGroup; for any other view the call does
     * nothing.
     */
    public void addChildView(View child) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(child);
        }
    }

    public void removeChildView(View child) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(child);
        }
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return view.getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    @Override
    public void onPause() {
        if (null != presenter) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        if (null != presenter) {
            presenter.onResume();
        }
    }

    /**
     * Invoked from the parent's attach listener. The matching detach calls BasePresenter.onDetach,
     * which disposes its subscriptions and calls release.
     */
    public void onViewAttached() {
        if (null != presenter) {
            presenter.onAttach();
        }
    }

    public void onViewDetached() {
        if (null != presenter) {
            presenter.onDetach();
        }
    }


    public void onStart() {
        if (null != presenter) {
            presenter.onStart();
        }
    }

    public void onStop() {
        if (null != presenter) {
            presenter.onStop();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ( presenter != null ) {
            presenter.onActivityResult( requestCode, resultCode, data );
        }
    }

}
