/*
 * Moves values into and out of the in-memory store: reverse wraps a value in an RspCache inside a
 * new MemoryResult, and convert returns the result's data cast to Rsp.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.http.v2.RspCache;

public class MemoryParser<Rsp> extends Parser<MemoryResult, Rsp> {
    @Override
    public MemoryResult reverse(Rsp value) throws ParseException {
        // 转换为RspCache,统一管理Result
        return wrap(value);
    }

    public MemoryResult wrap(Rsp value) throws ParseException {
        // The one-argument RspCache constructor is used, so no TTLs are set here.
        return new MemoryResult(new RspCache<Rsp>(value));
    }

    @Override
    public Rsp convert(MemoryResult value) throws ParseException {
        return unwrap(value);
    }

    public Rsp unwrap(MemoryResult value) throws ParseException {
        try {
            return (Rsp) value.data;
        } catch (ClassCastException e) {
            throw new ParseException(e);
        }
    }
}
