/*
 * RxJava Observer base with empty onComplete and onSubscribe, so subclasses implement only onNext
 * and onError.
 */
package com.dallevex.link.common.session.wup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class WupObserver<T> implements Observer<T> {
    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

}
