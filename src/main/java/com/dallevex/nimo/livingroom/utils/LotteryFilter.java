/*
 * Checks that a lottery type and a prize type both lie in the range 1 to 4.
 */
package com.dallevex.nimo.livingroom.utils;

public class LotteryFilter {
    public static final int DEFAULT_TYPE = 1;

    /**
     * For example, (2, 4) passes, while (0, 1) and (3, 5) fail.
     */
    public static boolean isValidLotteryPair(int type, int prizeType) {
        boolean isValidType = type == 1 || type == 2 || type == 3 || type == 4;
        boolean isValidPrizeType = prizeType == 1 || prizeType == 2 || prizeType == 3 || prizeType == 4;
        return isValidType && isValidPrizeType;
    }
}
