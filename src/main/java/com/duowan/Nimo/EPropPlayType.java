/*
 * Defines four fixed instances in the style of an enum, with codes 1 to 4 and labels, and looks
 * them up by code or by label through m_values.
 */
package com.duowan.Nimo;

public final class EPropPlayType {
    public static final int NONE_CODE = 1;
    public static final int BOX_CODE = 2;
    public static final int LUCKY_CODE = 3;
    public static final int CHIP_CODE = 4;

    private static EPropPlayType[] m_values = new EPropPlayType[4];

    public static final EPropPlayType NONE = new EPropPlayType(0, NONE_CODE, "EPROP_PLAY_NONE");
    public static final EPropPlayType BOX = new EPropPlayType(1, BOX_CODE, "EPROP_PLAY_BOX");
    public static final EPropPlayType LUCKY = new EPropPlayType(2, LUCKY_CODE, "EPROP_PLAY_LUCKY");
    public static final EPropPlayType CHIP = new EPropPlayType(3, CHIP_CODE, "EPROP_PLAY_CHIP");

    public int value() {
        return value;
    }

    /**
     * Codes are one above indexes: convert(1) returns NONE from index 0. Code 0 matches nothing,
     * so it fails the assert when assertions are enabled and otherwise returns null rather than
     * NONE.
     */
    public static EPropPlayType convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * The label lookup is exact and case-sensitive; null or an unmatched string ends the same way
     * as an unknown code.
     */
    public static EPropPlayType convert(String label) {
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

    private EPropPlayType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
