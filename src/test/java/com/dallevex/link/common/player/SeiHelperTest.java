package com.dallevex.link.common.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/**
 * The show room reads its link seats from the hard decoder's SEI: only HUYA:00000301 entries of
 * four fields are kept, their content cut to the length the third field gives.
 */
public class SeiHelperTest {

    private static void putInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static byte[] sei(int type1, String entry1, int type2, String entry2) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        putInt(out, 2);
        for (Object[] e : new Object[][]{{type1, entry1}, {type2, entry2}}) {
            byte[] text = ((String) e[1]).getBytes(StandardCharsets.UTF_8);
            putInt(out, (Integer) e[0]);
            putInt(out, text.length);
            out.write(text, 0, text.length);
        }
        return out.toByteArray();
    }

    @Test
    public void hardDecodeSeiKeepsSeatEntriesCutToTheirLength() {
        List<SeiBean> beans = SeiHelper.parseHardDecodeSei(
                sei(7, "OTHER:1:0:x", 5, "HUYA:00000301:3:abcdef"));

        assertEquals(1, beans.size());
        assertEquals(5, beans.get(0).type);
        assertEquals("HUYA:00000301", beans.get(0).tag);
        assertEquals("abc", beans.get(0).content);

        assertNull(SeiHelper.parseHardDecodeSei(new byte[]{0, 0, 0, 0}));
    }
}
