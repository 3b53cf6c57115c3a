/*
 * Base custom view that inflates its layout into itself and ties an AbsBasePresenter to the
 * window-attach cycle. The constructor chain ends in the three-argument form, which inflates
 * getContentLayoutResId and then calls initViews and initListeners. On attach, the presenter is
 * created once, attached with this view cast to T, and bindData runs. On detach, the presenter is
 * detached, subscriptions are disposed and EventBus is left when enabled.
 */
package com.dallevex.nimogameassist.base;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimogameassist.core.util.EventBusUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseConstraintLayoutView<T, P extends AbsBasePresenter<T>> extends ConstraintLayout implements View.OnClickListener{

    private CompositeDisposable disposables;
    protected P presenter;

    public BaseConstraintLayoutView(Context context) {
        this(context, null);
    }

    public BaseConstraintLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConstraintLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs inside the constructor chain, before subclass field initializers, so those fields
        // are not yet set when initViews and initListeners are called.
        LayoutInflater.from(getContext()).inflate(getContentLayoutResId(), this, true);

        initViews();
        initListeners();
    }

    protected abstract int getContentLayoutResId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract P createPresenter();

    protected abstract void bindData();

    protected abstract boolean isEventBusEnabled();

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The presenter is created only once; a re-attach after a detach reuses it and attaches it
        // again.
        if (null == presenter) {
            presenter = createPresenter();
        }

        if(null != presenter ) {
            // The cast is unchecked, so the subclass must implement T; attachView builds its proxy
            // from this object's interfaces.
            presenter.attachView((T)this);
            bindData();
        }

        if (isEventBusEnabled()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if ( presenter != null ) {
            presenter.detachView();
        }

        // Disposes and drops the container so a later re-attach starts with a fresh one.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }

        if (isEventBusEnabled()) {
            EventBusUtil.unregister(this);
        }
    }

}
