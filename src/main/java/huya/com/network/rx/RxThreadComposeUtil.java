package huya.com.network.rx;

import huya.com.network.subscriber.NiMoThreadTransformer;

/**
 * Thread switching for request streams.
 */
public final class RxThreadComposeUtil {
    private RxThreadComposeUtil() {
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread; applies to Observable,
     * Flowable, Single, Maybe and Completable.
     */
    public static <T> NiMoThreadTransformer<T> applySchedulers() {
        return new NiMoThreadTransformer<>();
    }
}
