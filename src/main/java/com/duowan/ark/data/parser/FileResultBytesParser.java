/*
 * Converts between raw bytes and a FileResult whose data is a Cache.Entry holding those bytes.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.http.Cache;

public class FileResultBytesParser extends Parser<FileResult, byte[]> {
    @Override
    public FileResult reverse(byte[] value) throws ParseException {
        return fromBytes(value);
    }

    public FileResult fromBytes(byte[] value) throws ParseException {
        // Only data is set; every other entry field keeps its default.
        Cache.Entry entry = new Cache.Entry();
        entry.data = value;
        return new FileResult(entry);
    }

    @Override
    public byte[] convert(FileResult value) throws ParseException {
        return toBytes(value);
    }

    public byte[] toBytes(FileResult value) throws ParseException {
        // The cast throws ClassCastException if the result's data is not a Cache.Entry.
        return ((Cache.Entry) value.data).data;
    }
}
