/*
 * Converts text to and from Base64 of its UTF-8 bytes XORed with a repeating key. Both methods
 * apply the key from the last byte backwards, so with the same key decoding undoes encoding, since
 * XOR with the same byte cancels. On any exception, such as null input, the trace is printed and
 * null is returned.
 */
package com.dallevex.nimo.utils.base64;

import java.io.UnsupportedEncodingException;

public class Base64DecodeUtil {

    public static String base64XorDecode(String sourceStr, String key) {
        String result = null;
        try {
            byte[] sour = Base64.decode(sourceStr.getBytes());
            byte[] dest = new byte[sour.length];
            byte[] keys = key.getBytes();
            int j = 0;
            // Key bytes start at the end: for five data bytes and key "ab", indices 4, 3, 2, 1, 0
            // take a, b, a, b, a.
            for (int i = sour.length - 1; i >= 0; i--) {
                dest[i] = (byte) (sour[i] ^ keys[j]);
                j++;
                if (j == keys.length) {
                    j = 0;
                }
            }
            result = new String(dest, "utf-8");
        } catch (UnsupportedEncodingException e) {
            result = null;
            e.printStackTrace();
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    public static String base64XorEncode(String sourceStr, String key) {
        String result = null;
        try {
            byte[] sour = sourceStr.getBytes("utf-8");
            byte[] dest = new byte[sour.length];
            byte[] keys = key.getBytes();
            int j = 0;
            for (int i = sour.length - 1; i >= 0; i--) {
                dest[i] = (byte) (sour[i] ^ keys[j]);
                j++;
                if (j == keys.length) {
                    j = 0;
                }
            }
            result = new String(Base64.encode(dest));
        } catch (UnsupportedEncodingException e) {
            result = null;
            e.printStackTrace();
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

}
