/*
 * Defines four fixed instances in the style of an enum, with codes 1 to 4 and labels, and looks
 * them up by code or by label. Each private constructor call registers its instance in m_values at
 * the given index, and both convert methods scan that array in order.
 */
package com.duowan.Nimo;

public final class EFortuneGiftStreamerLevel {
    public static final int LOW_CODE = 1;
    public static final int MID_CODE = 2;
    public static final int HIGH_CODE = 3;
    public static final int SUPER_CODE = 4;

    /**
     * Declared before the instances so that the array already exists when their constructors write
     * into it; its length must equal the number of instances.
     */
    private static EFortuneGiftStreamerLevel[] m_values = new EFortuneGiftStreamerLevel[4];

    public static final EFortuneGiftStreamerLevel LOW = new EFortuneGiftStreamerLevel(0, LOW_CODE, "E_FORTUNE_GIFT_STREAMER_LEVEL_LOW");
    public static final EFortuneGiftStreamerLevel MID = new EFortuneGiftStreamerLevel(1, MID_CODE, "E_FORTUNE_GIFT_STREAMER_LEVEL_MID");
    public static final EFortuneGiftStreamerLevel HIGH = new EFortuneGiftStreamerLevel(2, HIGH_CODE, "E_FORTUNE_GIFT_STREAMER_LEVEL_HIGH");
    public static final EFortuneGiftStreamerLevel SUPER = new EFortuneGiftStreamerLevel(3, SUPER_CODE, "E_FORTUNE_GIFT_STREAMER_LEVEL_SUPER");

    public int value() {
        return value;
    }

    /**
     * Scans by code, not by index: convert(3) returns HIGH, which is stored at index 2. An unknown
     * code such as 5 fails the assert when assertions are enabled and otherwise returns null.
     */
    public static EFortuneGiftStreamerLevel convert(int value) {
        for (int i = 0; i < m_values.length; i++) {
            if (m_values[i].value() == value) {
                return m_values[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Matches the exact label, case-sensitive; a null label matches nothing and gives null.
     */
    public static EFortuneGiftStreamerLevel convert(String label) {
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

    private EFortuneGiftStreamerLevel(int index, int value, String label) {
        this.label = label;
        this.value = value;
        m_values[index] = this;
    }

    private String label = new String();
    private int value;
}
