/*
 * Defines two fixed instances in the style of an enum, NORMAL with code 0 and LUCKY with code 1,
 * and looks them up by code or by label through m_values.
 */
package com.duowan.Nimo;

public final class ELuckyGiftType {
    public static final int NORMAL_CODE = 0;
    public static final int LUCKY_CODE = 1;

    /**
     * Must be declared before NORMAL and LUCKY, because static fields initialize in text order and
     * the constructors of those two instances write into this array.
     */
    private static ELuckyGiftType[] m_values = new ELuckyGiftType[2];

    public static final ELuckyGiftType NORMAL = new ELuckyGiftType(0, NORMAL_CODE, "ENormalTreasure");
    public static final ELuckyGiftType LUCKY = new ELuckyGiftType(1, LUCKY_CODE, "ELuckyTreasure");

    public int value() {
        return value;
    }

    public static ELuckyGiftType convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Compares each stored label with equals, so a null argument or an unknown label reaches the
     * assert, and returns null when assertions are off.
     */
    public static ELuckyGiftType convert(String label) {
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

    private ELuckyGiftType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
