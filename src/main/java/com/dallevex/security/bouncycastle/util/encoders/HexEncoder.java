package com.dallevex.security.bouncycastle.util.encoders;

import java.io.IOException;
import java.io.OutputStream;

public class HexEncoder implements Encoder
{
    protected final byte[] encodeTable = { '0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    protected final byte[] decodeTable = new byte[128];

    public HexEncoder()
    {
        initDecodeTable();
    }


    /**
     * Writes two lowercase hex digits per input byte and returns logicalLength * 2. A negative
     * length writes nothing and returns 0.
     */
    public int encode(byte[] in, int inOff, int logicalLength, OutputStream out)
        throws IOException
    {
        if (logicalLength < 0)
        {
            return 0;
        }

        // 72 bytes hold the output of one 36-byte chunk, so input of any length is written in
        // bounded pieces.
        byte[] tmp = new byte[72];
        for (int inPtr = logicalLength; inPtr > 0;)
        {
            int chunkSize = Math.min(36, inPtr);
            out.write(tmp, 0, encodeChunk(in, inOff, chunkSize, tmp, 0));
            inOff += chunkSize;
            inPtr -= chunkSize;
        }

        return logicalLength * 2;
    }

    public int encodeChunk(byte[] in, int inOff, int logicalLength, byte[] out, int outOff)
    {
        int outStart = outOff;
        for (int end = logicalLength + inOff; inOff < end; inOff++)
        {
            int v = in[inOff] & 0xff;
            // High nibble first, so 0x3C gives '3' and then 'c'.
            out[outOff++] = encodeTable[v >>> 4];
            out[outOff++] = encodeTable[v & 0xf];
        }

        return outOff - outStart;
    }

    /**
     * Entries not set below stay 0xff. Each digit maps to its value, and uppercase A-F share the
     * lowercase entries.
     */
    protected void initDecodeTable()
    {
        for (int t = 0; t < decodeTable.length; ++t)
        {
            decodeTable[t] = (byte)0xff;
        }

        for (int t = 0; t < encodeTable.length; ++t)
        {
            decodeTable[encodeTable[t]] = (byte)t;
        }

        decodeTable['A'] = decodeTable['a'];
        decodeTable['B'] = decodeTable['b'];
        decodeTable['C'] = decodeTable['c'];
        decodeTable['D'] = decodeTable['d'];
        decodeTable['E'] = decodeTable['e'];
        decodeTable['F'] = decodeTable['f'];
    }
}
