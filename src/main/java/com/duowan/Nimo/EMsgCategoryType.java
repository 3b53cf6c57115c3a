/*
 * Defines five fixed instances in the style of an enum, with codes 0 to 4 and labels. The private
 * constructor stores each instance in m_values, and the two convert methods scan that array in
 * order to map a code or a label back to its instance.
 */
package com.duowan.Nimo;

public final class EMsgCategoryType {
    /**
     * These are compile-time int constants, so code can switch on them; each one equals value() of
     * the matching instance below.
     */
    public static final int HAND_CODE = 0;
    public static final int SCENE_CODE = 1;
    public static final int HOT_CODE = 2;
    public static final int PICKME_CODE = 3;
    public static final int QUICK_CODE = 4;

    private static EMsgCategoryType[] m_values = new EMsgCategoryType[5];

    public static final EMsgCategoryType HAND = new EMsgCategoryType(0, HAND_CODE, "kMSG_CATEGORY_HAND");
    public static final EMsgCategoryType SCENE = new EMsgCategoryType(1, SCENE_CODE, "kMSG_CATEGORY_SCENE");
    public static final EMsgCategoryType HOT = new EMsgCategoryType(2, HOT_CODE, "kMSG_CATEGORY_HOT");
    public static final EMsgCategoryType PICKME = new EMsgCategoryType(3, PICKME_CODE, "kMSG_CATEGORY_PICKME");
    public static final EMsgCategoryType QUICK = new EMsgCategoryType(4, QUICK_CODE, "kMSG_CATEGORY_QUICK");

    public int value() {
        return value;
    }

    /**
     * Here code and index coincide, so convert(4) returns QUICK from index 4. A code outside 0 to
     * 4 fails the assert when assertions are enabled and otherwise gives null.
     */
    public static EMsgCategoryType convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    public static EMsgCategoryType convert(String label) {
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

    private EMsgCategoryType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
