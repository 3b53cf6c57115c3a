/*
 * Serializes a value to JSON bytes with Gson and parses bytes back into the class given at
 * construction, using the configured charset in both directions.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class JsonRspBytesParser<Rsp> extends Parser<Rsp, byte[]> {

    protected static final String charset = "utf-8";

    private Class<Rsp> type;
    private Gson gson;
    private String encoding;

    public JsonRspBytesParser(Class<Rsp> type) {
        this(type, charset);
    }

    public JsonRspBytesParser(Class<Rsp> type, String encoding) {
        this.gson = new Gson();
        this.type = type;
        this.encoding = encoding;
    }

    @Override
    public byte[] convert(Rsp value) throws ParseException {
        return serialize(value);
    }

    public byte[] serialize(Rsp value) throws ParseException {
        String str = gson.toJson(value);
        if (str == null) {
            throw new ParseException(String.format("json text is null when parse %s", value));
        }
        try {
            return str.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset falls back to the platform default instead of failing, and
            // reverse does the same when decoding.
            return str.getBytes();
        }
    }

    @Override
    public Rsp reverse(byte[] data) throws ParseException {
        String json;
        try {
            json = new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            json = new String(data);
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            // Any Gson failure, such as malformed JSON or a type mismatch, is rethrown wrapped in
            // ParseException.
            throw new ParseException(e);
        }
    }
}
