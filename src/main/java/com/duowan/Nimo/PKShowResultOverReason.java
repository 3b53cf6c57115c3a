/*
 * Defines four fixed reason instances, each pairing an int value with a name, and registers each
 * in allValues under its index as it is built. Both convert methods scan that array linearly, one
 * by value and one by name. The int constants repeat each instance's value.
 */
package com.duowan.Nimo;

public final class PKShowResultOverReason {
    // Must be initialised before the instances below, whose constructor registers them here.
    private static PKShowResultOverReason[] allValues = new PKShowResultOverReason[4];
    public static final PKShowResultOverReason FROM_FLEE = new PKShowResultOverReason(1, 1, "kPK_SHOW_RESULT_OVER_REASON_FROM_FLEE");
    public static final int FROM_FLEE_CODE = 1;
    public static final PKShowResultOverReason NORMAL = new PKShowResultOverReason(0, 0, "kPK_SHOW_RESULT_OVER_REASON_NORMAL");
    public static final int NORMAL_CODE = 0;
    public static final PKShowResultOverReason TO_FLEE = new PKShowResultOverReason(2, 2, "kPK_SHOW_RESULT_OVER_REASON_TO_FLEE");
    public static final int TO_FLEE_CODE = 2;
    public static final PKShowResultOverReason UNKNOWN = new PKShowResultOverReason(3, 3, "kPK_SHOW_RESULT_OVER_REASON_UNKNOWN");
    public static final int UNKNOWN_CODE = 3;
    private int value = 0;
    private String name = new String();

    private PKShowResultOverReason(int index, int value, String name) {
        this.name = name;
        this.value = value;
        allValues[index] = this;
    }

    /**
     * Index and value are equal for all four instances, so convert(2) stops at allValues[2] and
     * returns TO_FLEE. For an unmatched value, assert false throws only when assertions are
     * enabled; otherwise null is returned.
     */
    public static PKShowResultOverReason convert(int value) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].value() == value) {
                return allValues[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches against toString(), which is the full prefixed name, so convert("NORMAL") finds
     * nothing. A null name also ends in null, because equals(null) is false for every entry.
     */
    public static PKShowResultOverReason convert(String name) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].toString().equals(name)) {
                return allValues[i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
