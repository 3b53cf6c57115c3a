/*
 * Adapts an RxJava callback to the presenter's static fallbackRecommend, passing along the
 * presenter and four request values captured at construction.
 */
package livingroom;

import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final LivingPublicPresenterImpl presenter;
    public final long startMillis;
    public final long endMillis;
    public final long retryCount;
    public final boolean isRetry;

    public ErrorConsumer(LivingPublicPresenterImpl presenter, long startMillis, long endMillis, long retryCount, boolean isRetry) {
        this.presenter = presenter;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.retryCount = retryCount;
        this.isRetry = isRetry;
    }

    @Override
    public final void accept(Object obj) {
        // The received object is cast to Throwable, so any other type fails here with
        // ClassCastException.
        LivingPublicPresenterImpl.fallbackRecommend(this.presenter, this.startMillis, this.endMillis, this.retryCount, this.isRetry, (Throwable) obj);
    }
}
