/*
 * Defines four fixed instances in the style of an enum, with codes 0 to 3 and labels. It maps
 * codes and labels back to them by scanning m_values, which each private constructor call fills at
 * its index.
 */
package com.duowan.Nimo;

public final class EMsgExtraStyle {
    public static final int NONE_CODE = 0;
    public static final int PICKME_NORMAL_CODE = 1;
    public static final int PICKME_SPECIAL_CODE = 2;
    public static final int PICKME_SUPER_CODE = 3;

    private static EMsgExtraStyle[] m_values = new EMsgExtraStyle[4];

    public static final EMsgExtraStyle NONE = new EMsgExtraStyle(0, NONE_CODE, "kEXTRA_STYLE_NONE");
    public static final EMsgExtraStyle PICKME_NORMAL = new EMsgExtraStyle(1, PICKME_NORMAL_CODE, "kEXTRA_STYLE_PICKME_NORMAL");
    public static final EMsgExtraStyle PICKME_SPECIAL = new EMsgExtraStyle(2, PICKME_SPECIAL_CODE, "kEXTRA_STYLE_PICKME_SPECIAL");
    public static final EMsgExtraStyle PICKME_SUPER = new EMsgExtraStyle(3, PICKME_SUPER_CODE, "kEXTRA_STYLE_PICKME_SUPER");

    public int value() {
        return value;
    }

    /**
     * Scans all four entries in turn; convert(2) returns PICKME_SPECIAL. A negative or larger code
     * fails the assert when assertions are enabled and otherwise returns null, so callers should
     * check the result.
     */
    public static EMsgExtraStyle convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    public static EMsgExtraStyle convert(String label) {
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
     * label and value are set once here and never changed, so toString and value always return the
     * construction arguments.
     */
    private EMsgExtraStyle(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
