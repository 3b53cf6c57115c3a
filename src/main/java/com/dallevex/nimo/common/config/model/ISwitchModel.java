package com.dallevex.nimo.common.config.model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

/**
 * Contract for fetching the remote switch configuration, with success and error callbacks.
 */
public interface ISwitchModel {

    /**
     * The returned Disposable lets the caller cancel the request.
     */
    Disposable requestSwitchConfig(Consumer<ResponseBody> responseBodyConsumer, Consumer<Throwable> consumer);
}
