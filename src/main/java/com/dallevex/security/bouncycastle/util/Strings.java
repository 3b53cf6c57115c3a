package com.dallevex.security.bouncycastle.util;

public final class Strings
{
    private Strings()
    {
    }

    /**
     * Each byte becomes one char of its low eight bits, so the hex bytes of an encoder read back
     * as the same text.
     */
    public static String fromByteArray(byte[] bytes)
    {
        char[] chars = new char[bytes.length];
        for (int i = 0; i != chars.length; i++)
        {
            chars[i] = (char)(bytes[i] & 0xff);
        }
        return new String(chars);
    }
}
