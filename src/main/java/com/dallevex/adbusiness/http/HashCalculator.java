/*
 * Computes an HMAC over a message with raw key bytes and a named algorithm, such as the
 * "HmacSHA256" that AdRequestUtil passes.
 */
package com.dallevex.adbusiness.http;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名工具类
 */
public abstract class HashCalculator {
    public static byte[] computeHmac(byte[] messageBytes, String algorithm, byte[] keyBytes) {
        try {
            Key key = new SecretKeySpec(keyBytes, algorithm);
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);
            return mac.doFinal(messageBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
