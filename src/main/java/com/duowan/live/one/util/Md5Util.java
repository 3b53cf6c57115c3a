/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as lowercase hex; the result is
 * 32 characters because the digest is 16 bytes.
 */
package com.duowan.live.one.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Util {
    public static byte[] toUtf8Bytes(String string) throws UnsupportedEncodingException {
        return string.getBytes("UTF-8");
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null array yields an empty string instead of throwing.
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 256 forces three hex digits so substring(1) keeps a zero pad: byte 0x0A
                // gives 10+256=266, "10a", then "0a".
                stringBuilder.append(Integer.toString((bytes[i] & 255) + 256, 16).substring(1));
            }
        }
        return stringBuilder.toString();
    }

    public static String md5Hex(String md5Seed) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return toHexString(MessageDigest.getInstance("md5").digest(toUtf8Bytes(md5Seed)));
    }
}
