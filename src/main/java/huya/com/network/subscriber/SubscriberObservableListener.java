/*
 * Base listener for DefaultObservableSubscriber: it ignores the Disposable and toasts errors, with
 * a message of its own for one code and a generic message with the code for every other; the rest
 * of the callbacks are left to subclasses.
 */
package huya.com.network.subscriber;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.R;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 默認 Observable 抽象类，请求网络以后的回调
 * </pre>
 */
public abstract class SubscriberObservableListener<T> implements BaseObservableListener<T> {

	/**
	 * Left empty because an Observer has no request step; emissions start without it.
	 */
	@Override
	public void onSubscribe(Disposable d) {

	}

	@Override
	public void onError(int code, String message) {
		// 10305: login expired
		if (code != 10305) {
			// The integer code fills the format string, so code 500, for example, appears in the
			// generic error text.
			ToastUtil.showShort(String.format(CommonApplication.getContext().getResources().getString(R.string.nm_error_common_format), code));
		} else {
			ToastUtil.showShort(R.string.nm_error_login_expired);
		}
	}
}
