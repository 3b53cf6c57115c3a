/*
 * Same callbacks as the Flowable listener, but onSubscribe takes an RxJava Disposable;
 * DefaultObservableSubscriber calls onStart, onNext, onError and onComplete.
 */
package huya.com.network.subscriber;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 与{@link BaseFlowSubscriberListener}相对应，面相方法不含{@link org.reactivestreams.Subscription}原类的方法
 * </pre>
 */
public interface BaseObservableListener<T> {

	void onStart();

	void onComplete();

	void onError(int code, String message);

	void onNext(T t);

	void onSubscribe(Disposable d);
}
