package com.dallevex.security.bouncycastle.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class Streams
{
    private static int DEFAULT_BUFFER_SIZE = 4096;

    public static void copy(InputStream in, OutputStream out)
        throws IOException
    {
        copyWithBuffer(in, out, DEFAULT_BUFFER_SIZE);
    }


    /**
     * Copies until read returns -1. A zero-byte read writes nothing and loops again. Neither
     * stream is closed.
     */
    public static void copyWithBuffer(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buf = new byte[bufferSize];
        while (true) {
            int numRead = in.read(buf, 0, buf.length);
            if (numRead >= 0) {
                out.write(buf, 0, numRead);
            } else {
                return;
            }
        }
    }




    public static byte[] readAllBytes(InputStream input) throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        copy(input, bOut);

        return bOut.toByteArray();
    }

    /**
     * Reads until len bytes arrive or the stream ends, and returns the count. The count is below
     * len only at end of stream, and a len of 0 or less returns 0.
     */
    public static int readFully(InputStream inStr, byte[] buf, int off, int len)
        throws IOException
    {
        int totalRead = 0;
        while (totalRead < len)
        {
            int numRead = inStr.read(buf, off + totalRead, len - totalRead);
            if (numRead < 0)
            {
                break;
            }
            totalRead += numRead;
        }
        return totalRead;
    }
}
