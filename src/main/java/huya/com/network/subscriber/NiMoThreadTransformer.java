/*
 * One transformer that works with compose() on Flowable, Observable, Single, Maybe and
 * Completable. It moves subscription work to one scheduler and delivery to another. Each apply
 * calls subscribeOn, then observeOn, with the same pair of schedulers. The no-argument constructor
 * leaves both null, which picks Schedulers.io() for subscription and
 * AndroidSchedulers.mainThread() for delivery. The two-argument constructor may set either one,
 * and a null still falls back to its default.
 */
package huya.com.network.subscriber;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class NiMoThreadTransformer<T> implements
		CompletableTransformer,
		FlowableTransformer<T, T>,
		MaybeTransformer<T, T>,
		ObservableTransformer<T,T>,
		SingleTransformer<T, T>{

	/**
	 * Set only by the two-argument constructor and never changed after it, so one instance can be
	 * shared between streams of type T.
	 */
	private Scheduler mSubscribeOn;
	private Scheduler mObserverOn;

	public NiMoThreadTransformer() {
	}

	public NiMoThreadTransformer(Scheduler subscribeOn, Scheduler observerOn) {
		mSubscribeOn = subscribeOn;
		mObserverOn = observerOn;
	}

	@Override
	public Publisher<T> apply(Flowable<T> upstream) {
		// Null fields fall back to Schedulers.io() and AndroidSchedulers.mainThread().
		return upstream.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
				.observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
	}

	@Override
	public MaybeSource<T> apply(Maybe<T> upstream) {
		// Example: new NiMoThreadTransformer<>(Schedulers.computation(), null) subscribes on
		// computation and observes on the Android main thread.
		return upstream.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
				.observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
	}

    @Override
	public CompletableSource apply(Completable upstream) {
		// Completable has no item type, so this overload serves whatever T the instance was built
		// with.
		return upstream.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
				.observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
	}

	@Override
	public ObservableSource<T> apply(Observable<T> upstream) {
		return upstream.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
				.observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
	}

	@Override
	public SingleSource<T> apply(Single<T> upstream) {
		return upstream.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
				.observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
	}
}
