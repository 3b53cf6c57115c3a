package com.dallevex.mtp.utils.pack;

/**
 * Unsigned 64-bit value read by Unpack: keeps the raw long and compares by it, so it can key a map.
 */
public class Uint64 {

    private final long value;

    public Uint64(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint64 && ((Uint64) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
