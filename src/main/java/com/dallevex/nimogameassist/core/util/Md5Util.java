/*
 * Returns the MD5 digest of a string's bytes as lowercase hex, two digits per byte and 32
 * characters in all, or an empty string if MD5 is unavailable.
 */
package com.dallevex.nimogameassist.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes by that
            // encoding.
            instance.update(str.getBytes());
            byte[] bytes = instance.digest();

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking gives 0 to 255 instead of a negative int, so byte -1 prints "ff" rather
                // than "ffffffff".
                int firstByte = bytes[i] & 0xFF;

                String hex = Integer.toHexString(firstByte);
                // toHexString drops leading zeros, so 10 gives "a"; this padding makes it "0a".
                if(hex.length() < 2) {
                    buffer.append(0);
                }
                buffer.append(hex);
            }

            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
