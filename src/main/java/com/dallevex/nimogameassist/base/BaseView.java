/*
 * Base FrameLayout for views that own a presenter of type T. Every constructor calls
 * setupPresenter and then the subclass's initView, so createPresenter runs before the subclass
 * builds its views. Detaching from the window runs release, which frees the subclass views and
 * then the presenter. onPause and onResume toggle active, and only onPause forwards to the
 * presenter.
 */
package com.dallevex.nimogameassist.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseView<T extends BasePresenter> extends FrameLayout implements ILifeCycle {

    protected T presenter;

    /**
     * True after onResume and false after onPause; the base class only sets it, and subclasses can
     * read it.
     */
    protected boolean active;

    public BaseView(Context context) {
        super(context);
        setupPresenter();
        initView();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPresenter();
        initView();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPresenter();
        initView();
    }

    protected void setupPresenter() {
        initPresenter();
        presenter = createPresenter();
    }

    @Override
    protected void onAttachedToWindow() {
        this.isInEditMode();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        active = false;
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        active = true;
    }

    /**
     * Resuming the presenter is kept separate from onResume, so callers decide when to call it.
     */
    public void resumePresenter() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    protected void initPresenter() {
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    abstract protected void initView();

    abstract public T createPresenter();

    abstract protected void releaseViews();

    /**
     * 释放View里面的资源及presenter
     */
    public void release() {
        releaseViews();
        if (presenter != null) {
            presenter.release();
            // Clearing the field means a second release call, for example from a later detach,
            // skips the presenter.
            presenter = null;
        }
    }

    protected FragmentManager getFragmentManager() {
        // Casts the context to Activity, so the view must be created with an Activity context.
        return ((Activity) getContext()).getFragmentManager();
    }
}
