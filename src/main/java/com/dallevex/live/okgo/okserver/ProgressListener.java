/*
 * Defines the callbacks for one transfer; each gets the Progress, and onRemove also gets the typed
 * data.
 */
package com.dallevex.live.okgo.okserver;

import com.lzy.okgo.model.Progress;

public interface ProgressListener<T> {
    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(Progress progress);

    void onRemove(T data, Progress progress);

    void onStart(Progress progress);
}
