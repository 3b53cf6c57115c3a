/*
 * Gives model subclasses shared request helpers: building the common request parameters, running
 * Observables off the main thread, and turning failures into toasts or WupError responses. Each
 * subscription made through subscribeWithCallbacks goes into one CompositeDisposable, so
 * disposeAll cancels them together.
 */
package com.dallevex.nimo.helper

import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.repository.R
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseModel {

    /**
     * Once disposed, RxJava disposes any disposable added later at once, so subscriptions made
     * after disposeAll never deliver.
     */
    private val disposables = CompositeDisposable()

    // Returns the result only when the code matches; otherwise shows the error and returns null.
    protected fun checkResultCode(
        result: Any?,
        successCode: Int,
        iCode: Int,
        sErrMsg: String?
    ): Any? {
        return if (iCode != successCode) {
            // The elvis binds looser than the plus signs, so the code is appended only to the
            // fallback text: iCode 5 with a null sErrMsg shows the network_error string followed
            // by " 5".
            ToastUtil.showShortText(sErrMsg ?: ResourceUtils.getString(R.string.network_error) + " " + iCode)
            null
        } else {
            result
        }
    }
    
    protected fun createBaseParam(): BaseParam = RepositoryUtil.createBaseParam()
    
    protected fun createRequestUserId(): UserId = RepositoryUtil.createRequestUserId()

    protected fun createBaseParam2(): BaseParam = createBaseParam()

    protected fun createRequestUserId2(): UserId = createRequestUserId()
    
    // Looks through the cause chain for a WupError and hands its response to the callback.
    protected fun Throwable.handleWupError(callback: (Any?) -> Unit) {
        // Walks this, its cause, that cause's cause and so on until a null cause, so a WupError
        // wrapped inside other exceptions still reaches the callback.
        val root = generateSequence(this) { it.cause }
            .firstOrNull { it is WupError }
        
        if (root is WupError) {
            callback(root.mResponse)
        } else {
            // With no WupError in the chain the callback is not called.
            ToastUtil.showShortText(ResourceUtils.getString(R.string.network_error))
        }
    }
    
    // The callback gets the WupError's response as the caller's response type.
    @Suppress("UNCHECKED_CAST") @JvmName("handleWupErrorAs")
    protected fun <T> handleWupError(error: Throwable, callback: (T) -> Unit) = error.handleWupError { callback(it as T) }

    fun disposeAll() {
        // The check makes repeated calls do nothing.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
    
    protected fun <T> Observable<T>.subscribeWithCallbacks(
        callback: (T) -> Unit,
        errorCallback: (Throwable) -> Unit
    ): Disposable {
        // Work runs on the io scheduler; both callbacks run on the main thread.
        val disposable = this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { errorCallback(it) })
        // The returned handle lets a caller cancel just this subscription.
        disposables.add(disposable)
        return disposable
    }

    // The same, for a source given as the first argument.
    @JvmName("subscribeSourceWithCallbacks")
    protected fun <T> subscribeWithCallbacks(source: Observable<T>, callback: (T) -> Unit, errorCallback: (Throwable) -> Unit): Disposable =
        source.subscribeWithCallbacks(callback, errorCallback)

}
