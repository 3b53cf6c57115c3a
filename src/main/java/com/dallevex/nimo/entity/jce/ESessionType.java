/*
 * Five fixed session kinds whose int values run from 1 to 5, stored in array slots 0 to 4.
 * Construction fills the shared array in declaration order, and the two convert methods read it
 * back.
 */
package com.dallevex.nimo.entity.jce;

public final class ESessionType
{
    public static final int _EAssit = 1;
    public static final int _ESysNotify = 2;
    public static final int _ENormalIM = 3;
    public static final int _EStranger = 4;
    public static final int _EGroup = 5;
    private static ESessionType[] values;
    
    static {
        ESessionType.values = new ESessionType[5];
    }
    
    /**
     * The first argument is the array slot and the second is the int value, so here they differ by
     * one: EAssit sits in slot 0 with value 1.
     */
    public static final ESessionType EAssit = new ESessionType(0, 1, "EAssit");
    public static final ESessionType ESysNotify = new ESessionType(1, 2, "ESysNotify");
    public static final ESessionType ENormalIM = new ESessionType(2, 3, "ENormalIM");
    public static final ESessionType EStranger = new ESessionType(3, 4, "EStranger");
    public static final ESessionType EGroup = new ESessionType(4, 5, "EGroup");
    private String name;
    private int value;    
    
    private ESessionType(final int n, final int value, final String name) {
        super();
        this.name = new String();
        this.name = name;
        this.value = value;
        ESessionType.values[n] = this;
    }
    
    /**
     * Compares values, not slots: convert(3) scans to slot 2 and returns ENormalIM, while
     * convert(0) finds nothing and returns null.
     */
    public static ESessionType convert(final int n) {
        for (int i = 0; i < ESessionType.values.length; ++i) {
            if (ESessionType.values[i].value() == n) {
                return ESessionType.values[i];
            }
        }
        return null;
    }
    
    public static ESessionType convert(final String anObject) {
        for (int i = 0; i < ESessionType.values.length; ++i) {
            if (ESessionType.values[i].toString().equals(anObject)) {
                return ESessionType.values[i];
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
