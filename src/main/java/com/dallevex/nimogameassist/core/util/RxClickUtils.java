package com.dallevex.nimogameassist.core.util;

import android.view.View;

import io.reactivex.Observable;

/**
 * The streamer part's click stream: the same emitter as the app's music component's
 * RxClickUtils, under the name the streamer's screens call.
 */
public abstract class RxClickUtils {

    public static Observable<View> clicks(View view) {
        return com.dallevex.nimo.component.music_impl.util.RxClickUtils.observeClicks(view);
    }
}
