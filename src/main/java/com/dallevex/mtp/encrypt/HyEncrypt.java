/*
 * Wraps native encryption calls. The native library is loaded once when the class initialises, and
 * each call is retried up to five times while the native method cannot be linked.
 */
package com.dallevex.mtp.encrypt;

import android.content.Context;

public abstract class HyEncrypt {
    static {
        try {
            // A load failure is swallowed here; it shows up later as an UnsatisfiedLinkError from
            // the calls below.
            System.loadLibrary("mtpencrypt");
        } catch (Throwable throwable) {
        }
    }


    public static byte[] encrypt(Context context, String key, byte[] input) {
        byte[] data = null;
        // A null result is also retried. After five null results null is returned, and a link
        // error on the fifth attempt is rethrown. The key is turned into bytes with the platform
        // default charset.
        for (int i = 0; i < 5; i++) {
            try {
                data = EncryptJni.keyEncrypt2(context, (key != null ? key.getBytes() : null), input);
            } catch (UnsatisfiedLinkError e) {
                if (5 != i + 1) {
                    continue;
                }
                throw e;
            }
            if (data != null) {
                break;
            }
        }

        return data;
    }

    public static void encryptFile(Context context, String key, String input, String output) {
        int retryCount;
        int i = 0;
        while (i < 5) {
            retryCount = i;
            try {
                // Returns after the first call that does not throw a link error; only the fifth
                // such error propagates.
                EncryptJni.jniEncryptFile(key == null ? null : key.getBytes(), input, output);
                return;
            } catch (UnsatisfiedLinkError e) {
                if (5 != retryCount + 1) {
                    i = retryCount + 1;
                } else {
                    throw e;
                }
            }
        }
    }
}
