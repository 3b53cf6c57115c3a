/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns URL-safe Base64 without
 * padding or line breaks. encrypt chooses the test or production key from
 * HyAdManagerInner.isTestMode. encryptAes fixes the algorithm, crypt runs the Cipher, and
 * encodeBase64 formats the bytes. Any failure along the way ends in an empty string.
 */
package com.dallevex.adbusiness.util;

import android.text.TextUtils;
import android.util.Base64;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AdEncryptUtil {

    public static String prodKey = "PROD_KEY_16BYTES";
    public static String testKey = "TEST_KEY_16BYTES";

    private static String encodeBase64(byte[] data) {
        if (data == null || data.length == 0)
            return "";
        // A null result from crypt maps to "", so callers see failed encryption and empty input
        // alike.
        return new String(Base64.encode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
    }

    private static byte[] crypt(byte[] toBeCrypted, byte[] cryptKey,
                                String keyAlgorithm, String transformation, boolean isEncrypt) {
        // Returns null on empty data or an empty key without creating a cipher.
        if (toBeCrypted == null || toBeCrypted.length == 0 || cryptKey == null || cryptKey.length == 0)
            return null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(cryptKey, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            // ECB takes no IV, so the same input and key always give the same output despite the
            // SecureRandom.
            cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec, new SecureRandom());
            return cipher.doFinal(toBeCrypted);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] encryptAes(byte[] data, byte[] key) {
        return crypt(data, key, "AES", "AES/ECB/PKCS5Padding", true);
    }

    public static String encrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        String realKey;
        if (HyAdManagerInner.isTestMode()) {
            realKey = testKey;
        } else {
            realKey = prodKey;
        }
        // Both data and key use String.getBytes with the default charset.
        return encodeBase64(encryptAes(data.getBytes(), realKey.getBytes()));
    }
}
