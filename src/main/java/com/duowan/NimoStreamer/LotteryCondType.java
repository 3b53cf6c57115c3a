/*
 * Maps three lottery condition kinds to their integer codes 1 to 3 and to their names. Lookups
 * work in both directions over a fixed table that is filled as the constants are built.
 */
package com.duowan.NimoStreamer;

public final class LotteryCondType {
    public static final int _ECondCostDiamond = 3;
    public static final int _ECondCostGold = 2;
    public static final int _ECondLogin = 1;
    // Must be initialized before the constants below, whose constructors register into it
    private static LotteryCondType[] valueArray = new LotteryCondType[3];
    public static final LotteryCondType ECondLogin = new LotteryCondType(0, 1, "ECondLogin");
    public static final LotteryCondType ECondCostGold = new LotteryCondType(1, 2, "ECondCostGold");
    public static final LotteryCondType ECondCostDiamond = new LotteryCondType(2, 3, "ECondCostDiamond");
    private String name = new String();
    private int value;

    /**
     * Registers the new constant in valueArray at index, which differs from its code value; for
     * example, ECondLogin sits at index 0 with value 1.
     */
    private LotteryCondType(int index, int value2, String str) {
        this.name = str;
        this.value = value2;
        valueArray[index] = this;
    }

    /**
     * Scans valueArray for a matching value(), not a matching array index. convert(2) returns
     * ECondCostGold, while convert(0) or any code outside 1 to 3 returns null.
     */
    public static LotteryCondType convert(int index) {
        int i = 0;
        while (true) {
            if (i >= valueArray.length) {
                return null;
            }
            if (valueArray[i].value() == index) {
                return valueArray[i];
            }
            i++;
        }
    }

    /**
     * Matches by exact, case-sensitive name. convert("ECondCostGold") returns that constant, and
     * an unknown or null name returns null.
     */
    public static LotteryCondType convert(String str) {
        int i = 0;
        while (true) {
            if (i >= valueArray.length) {
                return null;
            }
            if (valueArray[i].toString().equals(str)) {
                return valueArray[i];
            }
            i++;
        }
    }

    public int value() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
