package com.dallevex.nimo.utils.base64;

import java.nio.charset.StandardCharsets;

/**
 * Standard Base64 (RFC 4648, with padding) over bytes, and over UTF-8 text.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getDecoder().decode(data);
    }

    public static String decode(String data) {
        return new String(decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}
