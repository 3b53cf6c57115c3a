/*
 * Defines a single fixed instance, ACTIVITY, with code 1 and a label, in the style of an enum, and
 * looks it up by code or by label through m_values.
 */
package com.duowan.Nimo;

public final class EGiftExtraDataType {
    public static final int ACTIVITY_CODE = 1;

    private static EGiftExtraDataType[] m_values = new EGiftExtraDataType[1];

    public static final EGiftExtraDataType ACTIVITY = new EGiftExtraDataType(0, ACTIVITY_CODE, "kGIFT_EXTRA_ACTIVITY");

    public int value() {
        return value;
    }

    /**
     * ACTIVITY sits at index 0 but has code 1, so convert(1) returns it, while convert(0) fails
     * the assert when assertions are enabled and otherwise returns null.
     */
    public static EGiftExtraDataType convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    public static EGiftExtraDataType convert(String label) {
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
     * Stores the instance at its index in m_values; the index must stay below the array length of
     * 1.
     */
    private EGiftExtraDataType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
