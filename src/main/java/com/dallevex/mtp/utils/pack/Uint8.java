package com.dallevex.mtp.utils.pack;

/**
 * Unsigned 8-bit value read by Unpack: keeps the raw byte and compares by it, so it can key a map.
 */
public class Uint8 {

    private final byte value;

    public Uint8(byte value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint8 && ((Uint8) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
