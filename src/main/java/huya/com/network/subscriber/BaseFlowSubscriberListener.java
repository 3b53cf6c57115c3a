/*
 * Callback contract that DefaultFlowSubscriber drives with start, items, completion, an integer
 * error code with message, and the Subscription.
 */
package huya.com.network.subscriber;

import org.reactivestreams.Subscription;

/**
 * <pre>
 *     desc   : Subscriber Listener基类，擦除库依赖。对网络请求回调进行封装
 * </pre>
 */

public interface BaseFlowSubscriberListener<T> {

	void onStart();

	void onComplete();

	void onError(int code, String message);

	void onNext(T t);

	void onSubscribe(Subscription s);
}
