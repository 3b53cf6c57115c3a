package com.dallevex.mtp.utils.pack;

/**
 * Unsigned 16-bit value read by Unpack: keeps the raw short and compares by it, so it can key a map.
 */
public class Uint16 {

    private final short value;

    public Uint16(short value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint16 && ((Uint16) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
