/*
 * Produces a key string once by passing a stored encoded string through Base64.b and then
 * xorDecode, and caches the result for later getKey calls.
 */
package com.dallevex.nimogameassist.core.util;

import com.dallevex.nimogameassist.core.util.base64.Base64;

public class KeyUtil {

    public static final int XOR_KEY = 0xE0;

    private static String cachedKey;

    public static String xorDecode(String key) {
        char[] chars = key.toCharArray();
        // XOR with 0xE0 flips bits 5 to 7 of each char, so applying it twice restores the input;
        // 'A' (0x41) becomes 0xA1.
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) ((chars[i] ^ XOR_KEY));
        }
        return new String(chars);
    }

    public static String getKey() {
        // On failure cachedKey stays null, so this call returns null and the next call tries
        // again.
        if (cachedKey == null) {
            try {
                String encoded = "wovCisOZwrTDlsKuwofCrMKZwqfCmsOQwoXCiMKTw5Y=";
                cachedKey = xorDecode(Base64.b(encoded));
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return cachedKey;

    }
}
