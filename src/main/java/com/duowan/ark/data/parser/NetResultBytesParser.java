/*
 * Converts between a NetworkResult and raw bytes. serialize takes the data array of the
 * NetworkResponse held in the result, and parseBytes wraps bytes in a new NetworkResponse inside a
 * new NetworkResult.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.NetworkResponse;

public class NetResultBytesParser extends Parser {
    public byte[] extractBytes(NetworkResult sourceData) throws ParseException {
        // Assumes the result's data field holds a NetworkResponse; any other type throws
        // ClassCastException.
        return ((NetworkResponse) sourceData.data).data;
    }

    public NetworkResult fromBytes(byte[] targetBytes) throws ParseException {
        return new NetworkResult(new NetworkResponse(targetBytes));
    }

    @Override
    public Object serialize(Object source) throws ParseException {
        return extractBytes((NetworkResult) source);
    }

    @Override
    public Object parseBytes(Object source) throws ParseException {
        return fromBytes((byte[]) source);
    }
}
