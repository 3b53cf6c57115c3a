/*
 * Decides whether a new priority value may replace the current one, based on positions in a fixed
 * order.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import java.util.ArrayList;

public class GiftReplacePriority {
    // Earlier entries have higher priority
    private ArrayList<Integer> priorities = new ArrayList<>();

    public GiftReplacePriority() {
        priorities.add(0);
        priorities.add(4);
        priorities.add(3);
        priorities.add(2);
    }

    /**
     * An unlisted old value is always replaceable. Otherwise the new value must be listed and come
     * earlier: old 3, new 4 gives true (1 < 2); old 4, new 3 gives false; any unlisted new value
     * gives false.
     */
    public boolean canReplace(int oldPriority, int newPriority) {
        int newPos = priorities.indexOf(newPriority);
        int oldPos = priorities.indexOf(oldPriority);
        if (oldPos < 0) {
            return true;
        } else {
            return newPos >= 0 && newPos < oldPos;
        }
    }

}
