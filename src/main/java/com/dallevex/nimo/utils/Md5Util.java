/*
 * Computes MD5 digests as lowercase hex strings of 32 characters, from a content Uri, a String, a
 * File or an InputStream. On failure the Uri and String forms return an empty string, and the File
 * and Stream forms return null. Each method gets its own MessageDigest instance, so the methods
 * share no state.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Util {

    /**
     * Returns "" when MD5 is unavailable or the Uri cannot be opened. It reads in 8 KB chunks
     * until read returns 0 or less, and closes the stream in finally whether or not hashing
     * succeeded.
     */
    public static String md5OfUri(Context context, Uri uri) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }

        InputStream is;
        try {
            is = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            return "";
        }
        byte[] buffer = new byte[8192];
        int read;

        try {
            while ((read = is.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            byte[] md5 = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aMd5 : md5) {
                // Masking with 0xFF turns the signed byte into 0..255, so toHexString gives at
                // most two digits. The padding then turns byte 5 into "05", and byte -1 becomes
                // "ff".
                String s = Integer.toHexString(aMd5 & 0xFF);
                while (s.length() < 2) {
                    s = "0" + s;
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (IOException e) {
            LogUtil.error("Md5Util", e.getMessage());
        } finally {
            CloseUtils.closeQuietly(is);
        }
        return "";
    }

    public static String md5OfString(String str) {
        try {
            StringBuffer sb = new StringBuffer();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset (UTF-8 on Android), which decides the
            // hash of non-ASCII text. A null str throws NullPointerException, which the
            // NoSuchAlgorithmException catch does not handle.
            md5.update(str.getBytes());
            byte[] bys = md5.digest();
            for (int i = 0; i < bys.length; i++) {
                String hexString = Integer.toHexString(0xFF & bys[i]);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("Md5Util", e.getMessage());
        }
        return "";
    }

    /**
     * Returns null for a path that is a directory or does not exist, and for any error while
     * opening or reading.
     */
    public static String md5OfFile(File file) {
        if (file.isFile()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                LogUtil.error("Md5Util", e.getMessage());
                return null;
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LogUtil.error("Md5Util", e.getMessage());
                    }
                }
            }
            // The output is zero-padded to 32 characters. A digest whose first byte is 0x0a gives
            // a string starting with "0a".
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return String.format("%032x", bigInt);
        }
        return null;
    }

    /**
     * Reads to end of stream but does not close it; the stream stays owned by the caller.
     */
    public static String md5OfStream(InputStream in) {
        if (null == in) {
            return null;
        }

        MessageDigest digest = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            LogUtil.error("Md5Util", e.getMessage());
            return null;
        }
        // Signum 1 makes BigInteger treat the digest as positive. %032x then restores the leading
        // zeros that BigInteger drops.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

}
