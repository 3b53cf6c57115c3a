/*
 * Checks whether a map holds a given id under an entry type; a null map counts as a match.
 */
package com.dallevex.nimo.common.utils;

import java.util.Map;

public abstract class GiftUtil {

    public static boolean isEntryEqual(Map<Integer, Long> preEntryList, int entryType, long id) {
        if(preEntryList != null) {
            // The Long is unboxed, so {1→5} with entryType 1 and id 5 gives true.
            return preEntryList.get(entryType) != null && preEntryList.get(entryType) == id;
        } else {
            return true;
        }
    }


}
