package com.duowan.live.common.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that owns a presenter: made with the view, it is created and resumed while the view is
 * attached to a window, and paused and destroyed when the view leaves it. A subclass makes its
 * presenter in createPresenter and its child views in init, both from the constructor.
 */
public abstract class BaseViewContainer<T extends AbsPresenter> extends FrameLayout {

    protected T mBasePresenter;

    public BaseViewContainer(Context context) {
        super(context);
        setup();
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        mBasePresenter = createPresenter();
        init();
    }

    protected abstract T createPresenter();

    protected abstract void init();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBasePresenter != null) {
            mBasePresenter.dispatchCreate();
            mBasePresenter.dispatchResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mBasePresenter != null) {
            mBasePresenter.dispatchPause();
            mBasePresenter.dispatchDestroy();
        }
        super.onDetachedFromWindow();
    }
}
