/*
 * Adapts the fans Observable from FollowMgr.getAnchorFans to callbacks, applying no lifecycle or
 * scheduler of its own and routing a response whose code is not 200 to the error callback.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import com.dallevex.nimo.usersystem.bean.FanListResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.model.udp.IFansModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FansModelImpl implements IFansModel {

    @Override
    public Disposable getFans(long uid, int p, int count, final Consumer<FanListResponse> doOnSuccess, final Consumer<Throwable> doOnError) {
        return FollowMgr.getAnchorFans(uid, p, count).subscribe(new Consumer<FanListResponse>() {
            @Override
            public void accept(FanListResponse response) throws Exception {
                // A code of 200 goes to doOnSuccess. Any other code, say 500 with message "busy",
                // reaches doOnError as RuntimeException("busy"), and a null message becomes the
                // text "null" through the string concatenation.
                if (response.code != 200) {
                    doOnError.accept(new RuntimeException("" + response.message));
                } else {
                    doOnSuccess.accept(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                doOnError.accept(throwable);
            }
        });
    }
}
