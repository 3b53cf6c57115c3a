/*
 * Identity parser: convert and reverse both return their argument unchanged, null included.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;

public class FakeParser<T> extends Parser<T, T> {

    @Override
    public T reverse(T value) throws ParseException {
        return value;
    }

    @Override
    public T convert(T value) throws ParseException {
        return value;
    }
}
