package com.dallevex.live.utils.cache;

import com.duowan.live.one.util.Md5Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex, used to name cached files after their source (URL, path, ...).
 */
public class MD5 {

    public static String getMd5String(byte[] data) throws NoSuchAlgorithmException {
        return Md5Util.toHexString(MessageDigest.getInstance("MD5").digest(data));
    }

    public static String md5(byte[] data) throws NoSuchAlgorithmException {
        return getMd5String(data);
    }
}
