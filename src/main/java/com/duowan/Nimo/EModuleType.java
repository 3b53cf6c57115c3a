/*
 * Defines three fixed instances in the style of an enum, with codes 1 to 3 and labels. convert
 * maps a code or a label back to its instance, and value and toString map the other way.
 */
package com.duowan.Nimo;

public final class EModuleType {
    public static final int GIFT_ENTRANCE_CODE = 1;
    public static final int DIALOG_CODE = 2;
    public static final int SUCCESS_CODE = 3;

    private static EModuleType[] m_values = new EModuleType[3];

    public static final EModuleType GIFT_ENTRANCE = new EModuleType(0, GIFT_ENTRANCE_CODE, "KMODULE_TYPE_GIFT_ENTRANCE");
    public static final EModuleType DIALOG = new EModuleType(1, DIALOG_CODE, "ONE_DIAMOND_DIALOG");
    public static final EModuleType SUCCESS = new EModuleType(2, SUCCESS_CODE, "ONE_DIAMOND_SUCCESS");

    public int value() {
        return value;
    }

    /**
     * Codes start at 1 while indexes start at 0: convert(2) returns DIALOG from index 1, and
     * convert(0) returns null after the assert when assertions are off.
     */
    public static EModuleType convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    public static EModuleType convert(String label) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].toString().equals(label)) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    public String toString() {
        return label;
    }

    /**
     * Each new instance writes itself into m_values at its index, so adding a constant needs a new
     * index and a larger array.
     */
    private EModuleType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
