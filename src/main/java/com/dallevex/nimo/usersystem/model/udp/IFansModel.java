/*
 * Declares a fans lookup for a user that reports through success and error callbacks and returns a
 * Disposable that cancels it.
 */
package com.dallevex.nimo.usersystem.model.udp;

import com.dallevex.nimo.usersystem.bean.FanListResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface IFansModel {

    Disposable getFans(long uid, int p, int count, Consumer<FanListResponse> doOnSuccess, Consumer<Throwable> doOnError);
}
