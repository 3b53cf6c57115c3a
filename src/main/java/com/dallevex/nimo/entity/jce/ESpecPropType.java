/*
 * Five fixed property kinds, each tying an int from 0 to 4 to its name. Each constructor call
 * files its instance in a static array at the given slot, which here equals its value, and the
 * convert methods look instances up from that array by value or by name.
 */
package com.dallevex.nimo.entity.jce;

public final class ESpecPropType
{
    public static final int _ESPEC_PROP_ROOM = 0;
    public static final int _ESPEC_PROP_COUN_GAME = 1;
    public static final int _ESPEC_PROP_COUN = 2;
    public static final int _ESPEC_PROP_GAME = 3;
    public static final int _ESPEC_PROP_LANG = 4;
    private static ESpecPropType[] values;
    
    static {
        // Allocated ahead of the instances because each constructor stores into it; the size 5
        // matches the five declarations.
        ESpecPropType.values = new ESpecPropType[5];
    }
    
    public static final ESpecPropType ESPEC_PROP_ROOM = new ESpecPropType(0, 0, "ESPEC_PROP_ROOM");
    public static final ESpecPropType ESPEC_PROP_COUN_GAME = new ESpecPropType(1, 1, "ESPEC_PROP_COUN_GAME");
    public static final ESpecPropType ESPEC_PROP_COUN = new ESpecPropType(2, 2, "ESPEC_PROP_COUN");
    public static final ESpecPropType ESPEC_PROP_GAME = new ESpecPropType(3, 3, "ESPEC_PROP_GAME");
    public static final ESpecPropType ESPEC_PROP_LANG = new ESpecPropType(4, 4, "ESPEC_PROP_LANG");
    private String name;
    private int value;    
    
    private ESpecPropType(final int n, final int value, final String name) {
        super();
        this.name = new String();
        this.name = name;
        this.value = value;
        ESpecPropType.values[n] = this;
    }
    
    /**
     * Linear scan; any value outside 0 to 4, such as -1 or 5, falls through and returns null.
     */
    public static ESpecPropType convert(final int n) {
        for (int i = 0; i < ESpecPropType.values.length; ++i) {
            if (ESpecPropType.values[i].value() == n) {
                return ESpecPropType.values[i];
            }
        }
        return null;
    }
    
    public static ESpecPropType convert(final String anObject) {
        for (int i = 0; i < ESpecPropType.values.length; ++i) {
            if (ESpecPropType.values[i].toString().equals(anObject)) {
                return ESpecPropType.values[i];
            }
        }
        return null;
    }
    
    public int value() {
        return this.value;
    }
    
    public String toString() {
        return this.name;
    }
}
