/*
 * Adapts a Flowable to a SubscriberFlowListener, delivering every callback on the Android main
 * thread and driving an optional IBaseView's loading and error states. onSubscribe checks the
 * subscription, runs onStart to show loading, then hands the Subscription to the listener, whose
 * request starts emissions. Callbacks that arrive on another thread are posted to a main-looper
 * Handler, so they run in the order they were posted. onError turns the throwable into an integer
 * code through ErrorCode, picks a view state for that code, and passes the code and message to the
 * listener.
 */
package huya.com.network.subscriber;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.view.base.IBaseView;
import huya.com.network.R;
import huya.com.network.api.ErrorCode;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

/**
 * <pre>
 *     desc   : 使用 {@link FlowableSubscriber} 来对事件进行监听
 * </pre>
 */

public class DefaultFlowSubscriber<T> implements FlowableSubscriber<T> {

	/**
	 * Handler on the main looper; callbacks that arrive on other threads are posted through it.
	 */
	private Handler mSubscriberHandler;
	private SubscriberFlowListener mSubscriberOnNextListener;
	private IBaseView mBaseView;
	private Context mContext;
	/**
	 * Upstream Subscription, stored once by onSubscribe and replaced with CANCELLED by cancel.
	 */
	private Subscription s;

	public DefaultFlowSubscriber(SubscriberFlowListener subscriberOnNextListener) {
		mSubscriberOnNextListener = subscriberOnNextListener;
		mSubscriberHandler = new Handler(Looper.getMainLooper());
		mContext = CommonApplication.getContext();
	}

	public DefaultFlowSubscriber(SubscriberFlowListener subscriberOnNextListener, IBaseView iBaseView) {
		mSubscriberOnNextListener = subscriberOnNextListener;
		mSubscriberHandler = new Handler(Looper.getMainLooper());
		mBaseView = iBaseView;
		mContext = CommonApplication.getContext();
	}

	/**
	 * 默認發起網絡請求，並且顯示 Loading
	 *
	 * @param s onSubscribe
	 */
	@Override
	public void onSubscribe(Subscription s) {
		// If this.s is already set, validate cancels the new subscription, reports it and returns
		// false, so only the first subscription is kept and started.
		if (EndConsumerHelper.validate(this.s, s, getClass())) {
			this.s = s;
			onStart();
			// The listener requests items here, so emissions can begin at once; onStart has
			// already run.
			mSubscriberOnNextListener.onSubscribe(s);
		}
	}

	/**
	 * 取消订阅，防止泄漏
	 */
	protected final void cancel() {
		// The old value is read into a local before the field is overwritten, so the stored
		// subscription is the one cancelled; call this only after onSubscribe has set it.
		Subscription s = this.s;
		this.s = SubscriptionHelper.CANCELLED;
		s.cancel();
	}

	public void onStart() {
		// On the main thread, loading shows only when the network is available; when no listener
		// is set, nothing happens at all.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mSubscriberOnNextListener != null) {
				if (mBaseView != null && NetworkManager.isNetworkAvailable(mContext)) {
					mBaseView.showLoading(CommonApplication.getContext().getString(R.string.common_loading_tips));
				}
				mSubscriberOnNextListener.onStart();
			}
		} else {
			if (mSubscriberOnNextListener != null) {
				// Off the main thread the work is posted, and the loading text is looked up when
				// the Runnable runs.
				mSubscriberHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mBaseView != null) {
							mBaseView.showLoading(CommonApplication.getContext().getString(R.string.common_loading_tips));
						}
						mSubscriberOnNextListener.onStart();
					}
				});
			}
		}
	}

	@Override
	public void onComplete() {
		// hideLoading always runs before the listener's onComplete, on the main thread either way.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mSubscriberOnNextListener != null) {
				if (mBaseView != null) {
					mBaseView.hideLoading();
				}
				mSubscriberOnNextListener.onComplete();
			}
		} else {
			if (mSubscriberOnNextListener != null) {
				mSubscriberHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mBaseView != null) {
							mBaseView.hideLoading();
						}
						mSubscriberOnNextListener.onComplete();
					}
				});
			}
		}
	}

	@Override
	public void onError(final Throwable e) {
		// Posts itself to the main Handler and returns, so the mapping below runs only on the main
		// thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mSubscriberHandler.post(new Runnable() {
				@Override
				public void run() {
					onError(e);
				}
			});
			return;
		}
		int code = ErrorCode.fromThrowable(e);
		if (mBaseView != null) {
			mBaseView.hideLoading();
			// Example: 50004 calls showNetError; 50003 or 59999 call showError; 401, 500, 50000
			// and any other code end in showException with an empty string.
			switch (code) {
				case 401:
				case 500:
				case 50000:
					mBaseView.showException("");
					break;
				case 50003:
				case 59999:
					mBaseView.showError("");
					break;
				case 50004:
					mBaseView.showNetError();
					break;
				default:
					mBaseView.showException("");
					break;
			}
		}
		// The listener is told even when no view is set; e.getMessage() may be null.
		if (mSubscriberOnNextListener != null) {
			mSubscriberOnNextListener.onError(code, e.getMessage());
		}
	}

	@Override
	public void onNext(final T t) {
		// Main-thread items go straight to the listener; others are posted one by one to the same
		// queue, so they keep their order.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mSubscriberOnNextListener != null) {
				mSubscriberOnNextListener.onNext(t);
			}
		} else {
			if (mSubscriberOnNextListener != null) {
				mSubscriberHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mSubscriberOnNextListener != null) {
							mSubscriberOnNextListener.onNext(t);
						}
					}
				});
			}
		}
	}
}
