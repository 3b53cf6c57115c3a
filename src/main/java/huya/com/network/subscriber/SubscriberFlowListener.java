/*
 * Base listener for DefaultFlowSubscriber: it asks for an unbounded number of items on subscribe
 * and shows a toast for each error, leaving onStart, onNext and onComplete to subclasses.
 */
package huya.com.network.subscriber;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.R;

import org.reactivestreams.Subscription;

/**
 * <pre>
 *     desc   : 默認 Flow 抽象类，请求网络以后的回调
 * </pre>
 */
public abstract class SubscriberFlowListener<T> implements BaseFlowSubscriberListener<T> {

	@Override
	public void onSubscribe(Subscription s) {
		if (s != null) {
			// Long.MAX_VALUE asks for every item; a subclass that overrides this must request
			// items itself, or nothing will be emitted.
			s.request(Long.MAX_VALUE);
		}
	}

	@Override
	public void onError(int code, String message) {
		// 10305: login expired
		if (code != 10305) {
			// Every code other than 10305, including zero or a negative code, is put into the
			// generic format string.
			ToastUtil.showShort(String.format(CommonApplication.getContext().getResources().getString(R.string.nm_error_common_format), code));
		} else {
			ToastUtil.showShort(R.string.nm_error_login_expired);
		}
	}
}
