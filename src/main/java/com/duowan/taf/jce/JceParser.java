package com.duowan.taf.jce;

/**
 * Decodes one struct from a whole buffer.
 */
public class JceParser {

    /**
     * Fills the given instance from bytes and returns it, or returns null when there are no bytes
     * or they do not decode.
     */
    public static <T extends JceStruct> T parseJce(byte[] bytes, T struct) {
        if (bytes == null || bytes.length == 0 || struct == null) {
            return null;
        }
        try {
            struct.readFrom(new JceInputStream(bytes));
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
