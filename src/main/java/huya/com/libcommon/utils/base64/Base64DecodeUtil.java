/*
 * Reversibly obscures strings: encrypt XORs the UTF-8 bytes with a repeating key and then
 * Base64-encodes them. decrypt Base64-decodes, applies the same XOR and reads the result as UTF-8.
 * Either method returns null if any exception is thrown.
 */
package huya.com.libcommon.utils.base64;

import com.dallevex.nimo.utils.base64.Base64;

import java.io.UnsupportedEncodingException;

public class Base64DecodeUtil {
//仅且只有用此base64 做加密解密
    public static String decrypt(String text, String key) {
        try {
            byte[] base64byte = Base64.decode(text.getBytes());
            byte[] bs = new byte[base64byte.length];

            byte[] encryptKey = key.getBytes();

            // The key is applied from the last byte backwards and restarts at key index 0 after
            // each full pass. With key "ab" and three bytes, byte 2 gets 'a', byte 1 gets 'b' and
            // byte 0 gets 'a'. encrypt walks the same way, so the two stay inverse.
            for (int i = bs.length-1, j = 0; i >= 0; i--) {
                bs[i] = (byte) (base64byte[i] ^ encryptKey[j]);
                j++;

                if (j == encryptKey.length) {
                    j = 0;
                }
            }

            return new String(bs, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] bs = text.getBytes("utf-8");
            byte[] bs2 = new byte[bs.length];

            byte[] encryptKey = key.getBytes();

            // This is the same backward key walk as decrypt. An empty key with non-empty text
            // throws here, and null is returned.
            for (int i = bs.length-1, j = 0; i >= 0; i--) {
                bs2[i] = (byte) (bs[i] ^ encryptKey[j]);
                j++;

                if (j == encryptKey.length) {
                    j = 0;
                }
            }

            return new String(Base64.encode(bs2));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
