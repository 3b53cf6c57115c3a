/*
 * Concrete data function over the in-memory strategy, keyed by a string fixed at construction. The
 * object is its own MemoryParams, so getParams hands the strategy this instance and its key. Each
 * getStrategy and getParser call returns a new MemoryStrategy and MemoryParser. All callbacks,
 * onResponse included, have empty bodies.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.exception.DataException;
import com.duowan.ark.data.parser.MemoryParser;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.MemoryStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;

public class MemoryFunction<Rsp> extends DataFunction<MemoryParams, MemoryResult, Rsp> implements MemoryParams {

    private String key;

    @Override
    public MemoryParams getParams() {
        return asMemoryParams();
    }

    /**
     * The key is stored as given, null or empty included; nothing checks it.
     */
    public MemoryFunction(String key) {
        this.key = key;
    }

    @Override
    protected Strategy<MemoryParams, MemoryResult, Rsp> getStrategy() {
        return new MemoryStrategy<>();
    }

    @Override
    protected Parser<MemoryResult, Rsp> getParser() {
        return new MemoryParser<Rsp>();
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Runs a String instance keyed by the empty string through executeSync; its onResponse
     * override only calls the empty base body.
     */
    public static void run(String[] args) {
        String str = new MemoryFunction<String>("") {
            @Override
            public void onResponse(String response, Transporter<?, ?> transporter) {
                super.onResponse(response, transporter);
            }
        }.executeSync();
    }

    /**
     * Returns this instance itself, so the params and the function share one key.
     */
    public MemoryParams asMemoryParams() {
        return this;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(DataException ex) {

    }

    @Override
    public void onTransportError(DataException ex, Transporter<?, ?> transporter) {

    }

    @Override
    public void onResponse(Rsp response, Transporter<?, ?> transporter) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
