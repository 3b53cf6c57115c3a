/*
 * Checks that a gesture type and a name-card type both fall within a small fixed range.
 */
package com.dallevex.nimo.impl.util;

public abstract class LotteryFilter {

    /**
     * 两个类型都在 1~4 之间时返回 true
     * @param gesture   手势类型
     * @param nameCard  名牌类型
     */
    public static boolean isValidLotteryPair(int gesture, int nameCard){

        // Each switch sets its flag only for cases 1 to 4; any other value, including 0 or a
        // negative, leaves the flag false, so (4, 5) returns false.
        boolean validGesture = false;
        boolean validNameCard = false;
        switch (gesture){
            case 1:
            case 2:
            case 3:
            case 4:
                validGesture = true;
                break;
        }
        switch (nameCard){
            case 1:
            case 2:
            case 3:
            case 4:
                validNameCard = true;
                break;
        }

        return validGesture && validNameCard;

    }
}
