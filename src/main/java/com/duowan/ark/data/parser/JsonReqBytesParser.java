/*
 * Despite the name, encodes a string map as URL-encoded form pairs, not JSON: each entry becomes
 * key=value& in the map's iteration order, and the result is turned into bytes. Keys and values
 * are escaped with the encoding chosen at construction, while the final bytes always use the fixed
 * utf-8 charset.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class JsonReqBytesParser extends Parser<Map<String, String>, byte[]> {

    protected static final String charset = "utf-8";
    /**
     * Charset passed to URLEncoder; the no-argument constructor sets it to utf-8.
     */
    private String encoding;

    private static final String tag = "JsonRequestParser";

    public JsonReqBytesParser() {
        this(charset);
    }

    public JsonReqBytesParser(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public Map<String, String> reverse(byte[] value) throws ParseException {
        return decode(value);
    }

    public Map<String, String> decode(byte[] value) throws ParseException {
        return null;
    }

    @Override
    public byte[] convert(Map<String, String> stringStringMap) throws ParseException {
        return encode(stringStringMap);
    }

    public byte[] encode(Map<String, String> params) throws ParseException {
        try {
            // Example: {a: "x y", b: null} encodes to a=x+y&b=& in the map's order, with every
            // pair, the last included, ending in '&'.
            return toQueryString(params).getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            return null;
        }
    }

    private String toQueryString(Map<String, String> params) {
        return buildQueryString(params, encoding);
    }

    private String buildQueryString(Map<String, String> params, String paramsEncoding) {
        // An empty map, or whatever FP.empty treats as empty, gives an empty string.
        if (FP.empty(params))
            return "";

        StringBuilder encodedParams = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null key are dropped with a warning; a null value is kept as an
                // empty string.
                if (key == null) {
                    KLog.warn(tag, "key is empty, entrySet = " + entrySet);
                    continue;
                }
                if (value == null) {
                    KLog.warn(tag, "value is empty, key = " + key);
                    value = "";
                }
                encodedParams.append(URLEncoder.encode(key, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(value, paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            return "";
        }
    }
}
