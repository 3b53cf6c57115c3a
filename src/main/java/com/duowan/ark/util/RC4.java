package com.duowan.ark.util;

/**
 * RC4 stream cipher for EncryptCipher. The key schedule runs once in the constructor; each crypt
 * call continues the key stream, so the same data crypted twice by two ciphers with one key comes
 * back as it was.
 */
public class RC4 {

    private final byte[] state = new byte[256];
    private int x;
    private int y;

    public RC4(byte[] key) {
        for (int i = 0; i < 256; i++) {
            state[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + state[i] + key[i % key.length]) & 0xFF;
            byte t = state[i];
            state[i] = state[j];
            state[j] = t;
        }
    }

    public void crypt(byte[] data) {
        cryptRange(data, 0, data.length);
    }

    public void cryptRange(byte[] data, int offset, int len) {
        for (int k = offset; k < offset + len; k++) {
            x = (x + 1) & 0xFF;
            y = (y + state[x]) & 0xFF;
            byte t = state[x];
            state[x] = state[y];
            state[y] = t;
            data[k] ^= state[(state[x] + state[y]) & 0xFF];
        }
    }
}
