/*
 * Base for manager objects that track Rx subscriptions and provide empty lifecycle hooks for
 * subclasses to override.
 */
package com.dallevex.nimogameassist.base;

import com.dallevex.nimogameassist.core.rx.RxJavaUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseManager implements ILifeCycle {

    protected CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        // A disposed container is replaced as well, since adding to it would dispose the new
        // subscription at once; null disposables are ignored.
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            disposables = new CompositeDisposable();
        }

        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 取消所有的订阅事件
     */
    public void disposeAll() {
        // Disposes the container and then drops it, so the next addDisposable starts a fresh one.
        RxJavaUtil.dispose(disposables);
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

}
