/*
 * Enum-style type holding two fixed instances, each pairing an int value with its name. Every
 * instance registers itself in a shared static table as it is built, and both convert lookups scan
 * that table to map an int or a name back to its instance.
 */
package com.dallevex.nimo.entity.jce;

public final class EPushUrlType
{
    public static final int _EPUSH_APP = 0;
    public static final int _EPUSH_OBS = 1;
    private static EPushUrlType[] values;
    
    static {
        // Must run before the instance fields below, since static initializers execute in textual
        // order and each constructor writes into this array.
        EPushUrlType.values = new EPushUrlType[2];
    }
    
    public static final EPushUrlType EPUSH_APP = new EPushUrlType(0, 0, "EPUSH_APP");
    public static final EPushUrlType EPUSH_OBS = new EPushUrlType(1, 1, "EPUSH_OBS");
    private String name;
    private int value;    
    
    private EPushUrlType(final int n, final int value, final String name) {
        super();
        this.name = new String();
        this.name = name;
        this.value = value;
        EPushUrlType.values[n] = this;
    }
    
    public static EPushUrlType convert(final int n) {
        for (int i = 0; i < EPushUrlType.values.length; ++i) {
            if (EPushUrlType.values[i].value() == n) {
                return EPushUrlType.values[i];
            }
        }
        return null;
    }
    
    public static EPushUrlType convert(final String anObject) {
        for (int i = 0; i < EPushUrlType.values.length; ++i) {
            if (EPushUrlType.values[i].toString().equals(anObject)) {
                return EPushUrlType.values[i];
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
