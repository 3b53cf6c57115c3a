package com.dallevex.security.bouncycastle.util.encoders;

import com.dallevex.security.bouncycastle.util.Strings;

import java.io.ByteArrayOutputStream;

public abstract class Hex
{
    /**
     * One encoder is shared by every call. Its scratch buffer is created per call, so concurrent
     * calls don't share anything they write.
     */
    private static final HexEncoder encoder = new HexEncoder();

    /**
     * encode the input data producing a hex encoded byte array.
     *
     * @return a byte array containing the hex encoded data.
     */
    public static byte[] encode(byte[] data)
    {
        // Output is twice the input length: {0x0A, 0xFF} encodes to the bytes of "0aff".
        return encodeRange(data, 0, data.length);
    }

    /**
     * encode length bytes of the input data starting at off, producing a hex encoded byte array.
     *
     * @param data the data to encode.
     * @param off offset of the first byte to encode.
     * @param length number of bytes to encode.
     * @return a byte array containing the hex encoded data.
     */
    public static byte[] encodeRange(byte[] data, int off, int length)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try
        {
            // Any failure, including the IOException the stream API declares, is rethrown as the
            // unchecked EncoderException with the cause kept.
            encoder.encode(data, off, length, bOut);
        }
        catch (Exception e)
        {
            throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

    /**
     * hex encode the input data.
     *
     * @return a String containing the hex encoding of the data.
     */
    public static String encodeToString(byte[] data)
    {
        return encodeRangeToString(data, 0, data.length);
    }

    /**
     * hex encode length bytes of the input data starting at off.
     *
     * @return a String containing the hex encoding of the data.
     */
    public static String encodeRangeToString(byte[] data, int off, int length)
    {
        return Strings.fromByteArray(encodeRange(data, off, length));
    }

}
