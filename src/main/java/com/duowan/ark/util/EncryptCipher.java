/*
 * Holds two RC4 objects built from the same key bytes, one for outgoing data and one for incoming,
 * so each direction keeps its own state. encrypt and decrypt return the array they were given
 * rather than a new one.
 */
package com.duowan.ark.util;

/**
 * 加解密类
 */
public class EncryptCipher {

    public EncryptCipher(byte[] buffer) {
        sendCipher = new RC4(buffer);
        recvCipher = new RC4(buffer);
    }

    public byte[] encrypt(byte[] data) {
        sendCipher.crypt(data);
        return data;
    }

    public byte[] decrypt(byte[] data) {
        recvCipher.crypt(data);
        return data;
    }

    public void encryptRange(byte data[], int offset, int len) {
        sendCipher.cryptRange(data, offset, len);
    }

    public void decryptRange(byte data[], int offset, int len) {
        recvCipher.cryptRange(data, offset, len);
    }

    private RC4 sendCipher;

    private RC4 recvCipher;

}
