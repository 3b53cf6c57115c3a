/*
 * Binds SingleStrategy to HttpParams and HttpResult, but leaves the transporter to the caller, who
 * passes it in through the constructor.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;

/**
 * 通过传入的HTTP {@link Transporter}来进行数据交换的策略
 */
public class HttpStrategy<Rsp> extends SingleStrategy<HttpParams, HttpResult, Rsp> {

    public HttpStrategy(Transporter<HttpParams, HttpResult> transporter) {
        super(transporter);
    }
}
