package com.dallevex.security.bouncycastle.util.encoders;

/**
 * Unchecked failure of an encoder, keeping what caused it.
 */
public class EncoderException
    extends IllegalStateException
{
    public EncoderException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
