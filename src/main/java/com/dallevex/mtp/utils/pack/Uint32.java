package com.dallevex.mtp.utils.pack;

/**
 * Unsigned 32-bit value read by Unpack: keeps the raw int and compares by it, so it can key a map.
 */
public class Uint32 {

    private final int value;

    public Uint32(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint32 && ((Uint32) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
