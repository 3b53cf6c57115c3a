/*
 * Tracks, per tab id, which gifts still show a "new" badge: a gift qualifies when it is flagged
 * bIsNew and its stored shown count in the living_preference store is below 2. markGiftRead
 * removes the gift from every tab's set and writes 2 as its count, so no later setNewGifts call
 * lets it back in. Access to the tab map synchronizes on the map itself; currentGift is a plain
 * field outside that lock.
 */
package com.dallevex.nimo.gift.manager;

import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class NewGiftIconHelper {

    /**
     * Tab id to the gifts still badged as new in that tab.
     */
    private final Map<Integer, Set<GiftItem>> idToNewGifts = new HashMap<Integer, Set<GiftItem>>();

    private GiftItem currentGift = null;

    private NewGiftIconHelper() {
    }

    public static NewGiftIconHelper getInstance() {
        return NewGiftIconHelper.SingletonHolder.getInstance();
    }

    private static String buildPrefKey(int iGiftId, int iSpecialId) {
        // For example, gift 12 with special id 0 gives "gift_new_12_0".
        return String.format(Locale.US, "gift_new_%d_%d", iGiftId, iSpecialId);
    }

    /**
     * 返回曾经显示过的次数
     *
     * @param item 礼物信息
     * @return 未记录时为0
     */
    private int getShownCount(GiftItem item)
    {
        // Returns 0 when no value has been stored.
        return SharedPreferenceManager.getInt("living_preference", buildPrefKey(item.iGiftId, item.iSpecialId), 0);
    }

    /**
     * Replaces the tab's whole set; a null or empty list stores an empty set, so hasNewGifts then
     * returns false for that tab.
     */
    public void setNewGifts(Integer tabId, List<GiftItem> gifts) {
        synchronized (this.idToNewGifts) {
            Set<GiftItem> newGifts = new HashSet<GiftItem>();
            if (gifts != null && gifts.size() > 0) {
                for (GiftItem item : gifts) {
                    // A count of 2 or more means the gift has been read; markGiftRead writes
                    // exactly 2.
                    if (item.bIsNew && this.getShownCount(item) < 2) {
                        newGifts.add(item);
                    }
                }
            }
            this.idToNewGifts.put(tabId, newGifts);
        }
    }

    /**
     * Returns the first gift in HashMap/HashSet iteration order, so which gift comes back is not
     * fixed; null when no set holds any gift.
     */
    public GiftItem findAnyNewGift() {
        synchronized (this.idToNewGifts) {
            for (Set<GiftItem> newGifts : idToNewGifts.values()) {
                for (GiftItem item : newGifts) {
                    return item;
                }
            }
            return null;
        }
    }

    public GiftItem getCurrentGift() {
        return currentGift;
    }

    public boolean hasNewGifts(int tabId) {
        synchronized (this.idToNewGifts) {
            return idToNewGifts.get(tabId) != null && idToNewGifts.get(tabId).size() > 0;
        }
    }

    public boolean containsNewGift(GiftItem item) {
        synchronized (this.idToNewGifts) {
            for (Set<GiftItem> newGifts : idToNewGifts.values()) {
                if (newGifts.contains(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    public void clearNewGifts() {
        synchronized (this.idToNewGifts) {
            this.idToNewGifts.clear();
        }
    }

    public void setCurrentGift(GiftItem gift) {
        this.currentGift = gift;
    }

    /**
     * Removes the gift from every tab's set, then persists 2 outside the lock.
     */
    public void markGiftRead(GiftItem item) {
        synchronized (this.idToNewGifts) {
            for (Set<GiftItem> newGifts : this.idToNewGifts.values()) {
                newGifts.remove(item);
            }
        }
        SharedPreferenceManager.putInt("living_preference", buildPrefKey(item.iGiftId, item.iSpecialId), 2);
    }

    private static abstract class SingletonHolder {
        private static final NewGiftIconHelper INSTANCE = new NewGiftIconHelper();

        static NewGiftIconHelper getInstance() {
            return NewGiftIconHelper.SingletonHolder.INSTANCE;
        }
    }
}
