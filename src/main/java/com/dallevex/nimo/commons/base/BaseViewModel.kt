/*
 * Base ViewModel that runs RxJava sources on the io scheduler and delivers results on the Android
 * main thread. Every subscription goes into one CompositeDisposable, and onCleared disposes all of
 * them together. The plain-signature methods are thin wrappers that forward to the extension
 * forms. The nested SingleLiveEvent lets an observer registered through observeOnce receive each
 * set value at most once.
 */
package com.dallevex.nimo.commons.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.component.commons.ui.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

open class BaseViewModel : ViewModel() {

    /**
     * Holds every subscription made through the helpers below. Once it is disposed in onCleared,
     * RxJava disposes anything added later straight away, so no callback runs after the ViewModel
     * is cleared.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Use this for subscriptions built outside the helpers, so that onCleared still disposes them.
     */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun <T> Observable<T>.safeSubscribe(
            showToast: Boolean? = true,
            callback: (T) -> Unit
    ) {
        // The error branch only shows a toast when showToast is exactly true. With false or null
        // the error is swallowed and callback is never called.
        disposables.add(this
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    callback(data)
                }, { throwable ->
                    if (showToast == true) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
                    }
                }))
    }

    protected fun <T> Observable<T>.subscribeWithCallbacks(
            callback: (T) -> Unit,
            errorCallback: (Throwable) -> Unit
    ) {
        disposables.add(this
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    callback(data)
                }, { throwable ->
                    errorCallback(throwable)
                }))
    }

    /**
     * The same, for a source given as the first argument.
     */
    @JvmName("subscribeSourceWithCallbacks")
    protected fun <T> subscribeWithCallbacks(
            source: Observable<T>,
            doOnSuccess: (T) -> Unit,
            doOnError: (Throwable) -> Unit
    ) {
        // The explicit receiver makes this resolve to the extension and not back to this method.
        // The extension compiles to the same JVM signature as this method, which is why this one
        // is renamed with @JvmName.
        source.subscribeWithCallbacks(doOnSuccess, doOnError)
    }

    /**
     * Like safeSubscribe, for a source given as the first argument.
     */
    protected fun <T> subscribeWithCallbacks(
            source: Observable<T>,
            showToast: Boolean? = true,
            doOnSuccess: (T) -> Unit
    ) {
        source.safeSubscribe(showToast, doOnSuccess)
    }

    protected fun <T> Single<T>.subscribeSingle(
            callback: (T) -> Unit,
            errorCallback: (Throwable) -> Unit
    ) {
        disposables.add(this
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    callback(data)
                }, { throwable ->
                    errorCallback(throwable)
                }))
    }

    /**
     * The same, for a Single given as the first argument.
     */
    @JvmName("subscribeSourceSingle")
    protected fun <T> subscribeSingle(
            source: Single<T>,
            callback: (T) -> Unit,
            errorCallback: (Throwable) -> Unit
    ) {
        // Resolves to the Single extension above, for the same reason and with the same @JvmName
        // clash avoided.
        source.subscribeSingle(callback, errorCallback)
    }

    protected fun showNetworkError() {
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
    }

    /**
     * Every setValue arms the pending flag. A wrapped observer fires only if it can flip the flag
     * back to false. A re-observe after a configuration change sees the flag already false, so the
     * value is not replayed. If several observers are registered through observeOnce, only the
     * first to run gets each value. A plain observe call is not wrapped and gets every value.
     */
    class SingleLiveEvent<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun setValue(t: T?) {
            pending.set(true)
            super.setValue(t)
        }

        fun observeOnce(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, Observer { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            })
        }
    }
}
