package com.dallevex.security.bouncycastle.util.encoders;

public abstract class UTF8
{
    // Lookup tables for a table-driven UTF-8 decoder.
    private static final short[] transitionTable = new short[128];
    private static final byte[] stateTable = new byte[112];

    private static void fillRange(byte[] table, int fromIndex, int toIndex, byte value)
    {
        for (int i = fromIndex; i <= toIndex; ++i)
        {
            table[i] = value;
        }
    }

    static
    {
        byte[] byteTable = new byte[128];

        fillRange(byteTable, 0, 15, (byte)1);
        fillRange(byteTable, 16, 31, (byte)2);
        fillRange(byteTable, 32, 63, (byte)3);
        fillRange(byteTable, 64, 65, (byte)0);
        fillRange(byteTable, 66, 95, (byte)4);
        fillRange(byteTable, 96, 96, (byte)5);
        fillRange(byteTable, 97, 108, (byte)6);
        fillRange(byteTable, 109, 109, (byte)7);
        fillRange(byteTable, 110, 111, (byte)6);
        fillRange(byteTable, 112, 112, (byte)8);
        fillRange(byteTable, 113, 115, (byte)9);
        fillRange(byteTable, 116, 116, (byte)10);
        fillRange(byteTable, 117, 127, (byte)0);

        fillRange(stateTable, 0, stateTable.length - 1, (byte)-2);
        fillRange(stateTable, 8, 11, (byte)-1);
        fillRange(stateTable, 24, 27, (byte)0);
        fillRange(stateTable, 40, 43, (byte)16);
        fillRange(stateTable, 58, 59, (byte)0);
        fillRange(stateTable, 72, 73, (byte)0);
        fillRange(stateTable, 89, 91, (byte)16);
        fillRange(stateTable, 104, 104, (byte)16);

        final byte[] masks = { 0, 0, 0, 0, 0x1f, 0x0f, 0x0f, 0x0f, 0x07, 0x07, 0x07 };
        final byte[] mins = { -2, -2, -2, -2, 0, 0x30, 0x10, 0x40, 0x50, 0x20, 0x60 };

        for (int i = 0; i < 128; ++i)
        {
            byte c = byteTable[i];
            int cp = i & masks[c];
            // Each entry packs the lead byte's payload bits into the high byte and the starting
            // state into the low byte.
            transitionTable[i] = (short)((cp << 8) | mins[c]);
        }
    }




    /**
     * Decodes UTF-8 bytes into UTF-16 chars and returns the number of chars written. Empty input
     * returns 0. It returns -1 on a rejected byte sequence, on truncated input, or when planB is
     * too small.
     */
    public static int decode(byte[] planA, char[] planB)
    {
        int j = 0;
        for (int i = 0; i < planA.length;)
        {
            byte b = planA[i++];
            // An ASCII byte maps directly to one char.
            if (b >= 0)
            {
                if (j >= planB.length)
                {
                    return -1;
                }
                planB[j++] = (char)b;
                continue;
            }

            // Masking with 0x7F maps bytes 0x80..0xFF onto the 128 table entries.
            short t = transitionTable[b & 0x7F];

            int cp = t >>> 8;
            // The cast to byte keeps negative states negative. The loop runs while the state is
            // non-negative, and -2 means reject.
            int s = (byte)t;

            while (s >= 0)
            {
                if (i >= planA.length)
                {
                    return -1;
                }
                b = planA[i++];
                // Each following byte adds its low six bits to the code point.
                cp = (cp << 6) | (b & 0x3F);
                s = stateTable[s + ((b & 0xFF) >>> 4)];
            }
            if (s == -2)
            {
                return -1;
            }

            if (cp <= 0xFFFF)
            {
                if (j >= planB.length)
                {
                    return -1;
                }
                planB[j++] = (char)cp;
            }
            else
            {
                // A code point above 0xFFFF needs two chars, so two free slots are required.
                if (j >= planB.length - 1)
                {
                    return -1;
                }
                // 0xD7C0 is 0xD800 - (0x10000 >> 10). For U+1F600 this gives 0xD83D, and the next
                // line gives 0xDE00.
                planB[j++] = (char)((cp >>> 10) + 0xD7C0);
                planB[j++] = (char)((cp & 0x3FF) + 0xDC00);
            }
        }
        return j;
    }
}
