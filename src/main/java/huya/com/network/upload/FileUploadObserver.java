/*
 * Adapts an RxJava Observer into upload callbacks: subscribing starts the upload, the first item
 * is reported as success, an error as failure, and either one disposes the subscription.
 */
package huya.com.network.upload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FileUploadObserver<T> implements Observer<T> {
    private Disposable mDisposable;

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    public abstract void onProgress(int progress);

    public abstract void onUploadStart();

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        onUploadStart();
    }

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
        // Disposing after the first item stops any later items; mDisposable is set in onSubscribe,
        // which must run first.
        mDisposable.dispose();
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
        mDisposable.dispose();
    }

    @Override
    public void onComplete() {

    }

    public void onProgressChange(long byteWrite, long contentLength) {
        // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25; a contentLength of zero
        // throws ArithmeticException.
        int progress = (int) (byteWrite * 100 / contentLength);
        onProgress(progress);
    }

}
