/*
 * Static pass-throughs that run a caller-built entity through a caller-built strategy, with one
 * overload per strategy operation: asynchronous load with a listener, synchronous load, save, and
 * save with an update listener.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public class DataCenter {

    public static <P extends Params, R extends Result<?>, Rsp> void execute(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity, DataListener<Rsp> dataListener) {
        strategy.loadAsync(entity, dataListener);
    }

    public static <P extends Params, R extends Result<?>, Rsp> void execute(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity) {
        // The value returned by load is not passed back to the caller.
        strategy.load(entity);
    }

    public static <P extends Params, R extends Result<?>, Rsp> void execute(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity, Rsp value) {
        strategy.save(entity, value);
    }

    public static <P extends Params, R extends Result<?>, Rsp> void execute(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity, Rsp value, UpdateListener listener) {
        strategy.saveWithListener(entity, value, listener);
    }
}
