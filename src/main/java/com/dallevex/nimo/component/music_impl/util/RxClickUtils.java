/*
 * Turns clicks on one View into an RxJava Observable that emits that view on each click. Each
 * subscription installs a fresh click listener, and disposing the subscription clears the view's
 * listener.
 */
package com.dallevex.nimo.component.music_impl.util;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public abstract class RxClickUtils {

    /**
     * Checking at observeClicks time means a null view fails immediately rather than on subscribe.
     */
    private static void requireNonNull(Object t) {
        if (t == null) {
            throw new NullPointerException("generic value here is null");
        }
    }

    public static Observable<View> observeClicks(View view) {
        requireNonNull(view);
        return Observable.create(new ViewClickOnSubscribe(view));
    }

    private static class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {
        private View v;

        public ViewClickOnSubscribe(View v) {
            this.v = v;
        }

        @Override
        public void subscribe(final ObservableEmitter emitter) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips emission once the subscriber has disposed, so a click that arrives
                    // after disposal emits nothing.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(v);
                    }

                }
            };
            // Replaces any existing click listener; after disposal the listener is removed.
            final View view = this.v;
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() {
                    view.setOnClickListener(null);
                }
            });
            view.setOnClickListener(listener);
        }
    }

}
