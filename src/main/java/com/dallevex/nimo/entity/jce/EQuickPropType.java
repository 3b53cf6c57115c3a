/*
 * Fixed set of two instances, each carrying an int value and a name that toString returns. The
 * constructor stores each instance at slot n of a static array, and the convert methods search
 * that array linearly.
 */
package com.dallevex.nimo.entity.jce;

public final class EQuickPropType
{
    public static final int _EQUICK_PROP_COUN = 0;
    public static final int _EQUICK_PROP_LANG = 1;
    private static EQuickPropType[] values;
    
    static {
        // Length must equal the number of instances declared below, because convert dereferences
        // every slot and an unfilled one would fail.
        EQuickPropType.values = new EQuickPropType[2];
    }
    
    public static final EQuickPropType EQUICK_PROP_COUN = new EQuickPropType(0, 0, "EQUICK_PROP_COUN");
    public static final EQuickPropType EQUICK_PROP_LANG = new EQuickPropType(1, 1, "EQUICK_PROP_LANG");
    private String name;
    private int value;    
    
    private EQuickPropType(final int n, final int value, final String name) {
        super();
        this.name = new String();
        this.name = name;
        this.value = value;
        EQuickPropType.values[n] = this;
    }
    
    public static EQuickPropType convert(final int n) {
        for (int i = 0; i < EQuickPropType.values.length; ++i) {
            if (EQuickPropType.values[i].value() == n) {
                return EQuickPropType.values[i];
            }
        }
        return null;
    }
    
    /**
     * Matches the exact, case-sensitive name; a null or unknown name returns null, since
     * String.equals(null) is false.
     */
    public static EQuickPropType convert(final String anObject) {
        for (int i = 0; i < EQuickPropType.values.length; ++i) {
            if (EQuickPropType.values[i].toString().equals(anObject)) {
                return EQuickPropType.values[i];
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
