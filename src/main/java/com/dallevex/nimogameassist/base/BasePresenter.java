/*
 * Base presenter driven by the callbacks BaseContainer forwards, holding Rx subscriptions and
 * abstract hooks for attach, start, stop, activity results and release. onDetach is the teardown
 * path: it disposes all subscriptions, drops the container and then calls release.
 */
package com.dallevex.nimogameassist.base;

import android.content.Intent;

import com.dallevex.nimogameassist.core.rx.RxJavaUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements ILifeCycle {

    protected boolean attached;
    protected CompositeDisposable disposables;

    /**
     * 添加事件处理
     *
     * @param disposable event to dispose
     */
    public void addDisposable(Disposable disposable) {
        // Replaces a null or disposed container, so subscriptions added after onDetach are still
        // tracked; null input is ignored.
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            disposables = new CompositeDisposable();
        }

        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 添加对应的view
     */
    public abstract void onAttach();

    /**
     * detach对应的view引用
     */
    public void onDetach() {
        RxJavaUtil.dispose(disposables);
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        // release runs after disposal, so subclass cleanup sees no live subscriptions from this
        // container.
        release();
    }

    /**
     * onActivityResult事件交给presenter处理
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 当presenter不需要时，进行相应的释放工作
     */
    public abstract void release();

    public abstract void onStart();

    public abstract void onStop();

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

}
