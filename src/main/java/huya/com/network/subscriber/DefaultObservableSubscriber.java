/*
 * Observer counterpart of DefaultFlowSubscriber for Observable sources: it reports to a
 * BaseObservableListener on the Android main thread and drives an optional IBaseView's loading,
 * error and network-error states. onSubscribe only calls start, which shows loading and calls the
 * listener's onStart; the Disposable is neither kept nor passed on. Callbacks from other threads
 * are posted to a main-looper Handler, and onError turns the throwable into an ErrorCode integer
 * before it picks the view state and tells the listener.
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 使用 {@link Observer} 来对事件进行监听
 * </pre>
 */
public class DefaultObservableSubscriber<T> implements Observer<T> {

	private Handler mSubscriberHandler;
	private BaseObservableListener mObservableListener;
	private IBaseView mBaseView;
	private Context mContext;

	public DefaultObservableSubscriber(BaseObservableListener subscriberOnNextListener) {
		mObservableListener = subscriberOnNextListener;
		mSubscriberHandler = new Handler(Looper.getMainLooper());
		mContext = CommonApplication.getContext();
	}

	public DefaultObservableSubscriber(BaseObservableListener subscriberOnNextListener, IBaseView iBaseView) {
		mObservableListener = subscriberOnNextListener;
		mSubscriberHandler = new Handler(Looper.getMainLooper());
		mBaseView = iBaseView;
		mContext = CommonApplication.getContext();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// d is not stored, so nothing in this class disposes the upstream.
		start();
	}

	private final void start() {

		// On the main thread, loading shows only if NetworkManager reports the network as
		// available; the posted branch shows it whether or not the network is up.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mObservableListener != null) {
				if (mBaseView != null && NetworkManager.isNetworkAvailable(mContext)) {
					mBaseView.showLoading(CommonApplication.getContext().getString(R.string.common_loading_tips));
				}
				mObservableListener.onStart();
			}
		} else {
			if (mObservableListener != null) {
				mSubscriberHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mBaseView != null) {
							mBaseView.showLoading(CommonApplication.getContext().getString(R.string.common_loading_tips));
						}
						mObservableListener.onStart();
					}
				});
			}
		}
	}

	@Override
	public void onNext(final T t) {
		// Main-thread items go straight through; others are posted, and the listener is checked
		// again when the Runnable runs.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mObservableListener != null) {
				mObservableListener.onNext(t);
			}
		} else {
			if (mObservableListener != null) {
				mSubscriberHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mObservableListener != null) {
							mObservableListener.onNext(t);
						}
					}
				});
			}
		}
	}

	@Override
	public void onError(final Throwable e) {
		// Posts itself to the main thread and returns, so the code below always runs there.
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
			// Same mapping as the Flowable subscriber: 50004 goes to showNetError, 50003 and 59999
			// to showError, and every other code to showException("").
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
		// The listener is told after the view, and gets the mapped code instead of the Throwable.
		if (mObservableListener != null) {
			mObservableListener.onError(code, e.getMessage());
		}
	}

	@Override
	public void onComplete() {
		// Loading is hidden before the listener's onComplete, either directly or through the
		// Handler.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mObservableListener != null) {
				if (mBaseView != null) {
					mBaseView.hideLoading();
				}
				mObservableListener.onComplete();
			}
		} else {
			if (mObservableListener != null) {
				mSubscriberHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mBaseView != null) {
							mBaseView.hideLoading();
						}
						mObservableListener.onComplete();
					}
				});
			}
		}
	}
}
