/*
 * Hand-written enum of six third-party login platforms, each carrying an integer wire value and a
 * lowercase name. The private constructor stores every constant into the shared __values array at
 * its index, so getOpenType can look up a constant by name.
 */
package com.dallevex.nimogameassist.udb.udbsystem.bean;

import java.io.Serializable;

public final class OpenType implements Serializable {
    // Must be initialised before the constants below, whose constructors register themselves here.
    public static OpenType[] __values = new OpenType[6];
    /**
     * The first constructor argument is the array slot and the second the wire value; they differ
     * for some platforms, e.g. INS sits in slot 3 but has value 13, matching _INS.
     */
    public static final OpenType FB = new OpenType(1, 1, "facebook");
    public static final int _FB = 1;
    public static final int _GG = 0;
    public static final int _INS = 13;
    public static final int _LINE = 14;
    public static final int _TW = 2;
    public static final int _ZALO = 15;
    public static final OpenType GG = new OpenType(0, 0, "google");
    public static final OpenType INS = new OpenType(3, 13, "instagram");
    public static final OpenType LINE = new OpenType(4, 14, "line");
    public static final OpenType TW = new OpenType(2, 2, "twitter");
    public static final OpenType ZALO = new OpenType(5, 15, "zalo");
    private String name = new String();
    private int value;

    private OpenType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        // Each index from 0 to 5 is used once, so every slot is filled by the time class
        // initialization ends and getOpenType reads it.
        __values[index] = this;
    }

    public int value() {
        return this.value;
    }

    public String openTypeName() {
        return this.name;
    }

    /**
     * Scans slots in index order (google, facebook, twitter, instagram, line, zalo) with
     * case-sensitive equals, so "line" returns LINE from slot 4 while "Line" or null returns null.
     */
    public static OpenType getOpenType(String typeName) {
        int i = 0;
        while (true) {
            OpenType[] types = __values;
            if (i >= types.length) {
                return null;
            }
            if (types[i].name.equals(typeName)) {
                return __values[i];
            }
            i++;
        }
    }
}
