/*
 * Decides, by a fixed ranking of gift types, whether a newly arrived gift may replace the one
 * playing.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import java.util.ArrayList;

/**
 * 当前礼物如果正在播放，收取到高优先级礼物时，则可替换
 */
public class GiftReplacePriority {

    private ArrayList<Integer> priorities = new ArrayList<>();

    public GiftReplacePriority() {
        priorities.add(0);
        priorities.add(4);
        priorities.add(3);
        priorities.add(2);
    }

    /**
     * @param previousGiftType 老礼物的类型
     * @param nextGiftType 新礼物的类型
     */
    public boolean canReplace(int previousGiftType, int  nextGiftType){
        // Rank is the position in the list, with 0 first, then 4, 3 and 2, and lower ranks win.
        // previousPriority holds the new type's rank. An unlisted old type can always be replaced.
        // For example, old type 2 (rank 3) yields to new type 4 (rank 1).
        int previousPriority = priorities.indexOf(nextGiftType);
        int nextPriority = priorities.indexOf(previousGiftType);
        return nextPriority < 0 || (previousPriority >= 0 && previousPriority < nextPriority);
    }
}
