/*
 * Encodes strings to bytes and decodes bytes to strings with one charset, which defaults to UTF-8.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;

import java.io.UnsupportedEncodingException;

public class StringBytesParser extends Parser {
    public final static String DEFAULT_CHARSET = "utf-8";
    /**
     * Charset name used by both encode and decode, so a string round-trips only if it is valid in
     * this charset.
     */
    private String charset;

    public StringBytesParser(){
        this(DEFAULT_CHARSET);
    }

    public StringBytesParser(String charset){
        this.charset = charset;
    }

    public byte[] encode(String targetData) throws ParseException {
        try {
            // A null string throws NullPointerException here.
            return targetData.getBytes(charset);
        } catch (UnsupportedEncodingException ignored){
            // An unknown charset name falls back to the platform default charset, and decode does
            // the same, so both directions still match.
            return targetData.getBytes();
        }
    }

    public String decode(byte[] sourceBytes) throws ParseException {
        try {
            return new String(sourceBytes,charset);
        } catch (UnsupportedEncodingException ignored){
            return new String(sourceBytes);
        }
    }

    @Override
    public Object serialize(Object source) throws ParseException {
        return encode((String) source);
    }

    @Override
    public Object parseBytes(Object source) throws ParseException {
        return decode((byte[]) source);
    }
}
