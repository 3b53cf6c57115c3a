/*
 * Groups gift pages for two orientations, each a list of per-page gift lists, together with the
 * tab list and the last upgrade record. updateGift replaces every entry with the old gift id, in
 * both orientations, by a clone of the new gift and records the pair in upgradeInfo. clear empties
 * the three lists and drops that record.
 */
package com.dallevex.nimo.gift.bean;

import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GiftCategory {
    public List<List<GiftItem>> portraitGifts = new ArrayList<>();
    public List<List<GiftItem>> landGifts = new ArrayList<>();
    public List<GiftTab> tabs = new ArrayList<>();
    /**
     * Set by updateGift and reset to null by clear.
     */
    public UpgradeGiftInfo upgradeInfo;

    public void addGiftList(List<GiftItem> list, boolean isVertical){
        if (isVertical){
            landGifts.add(list);
        } else {
            portraitGifts.add(list);
        }
    }

    public void addTab(GiftTab tab){
        if(tabs != null){
            tabs.add(tab);
        }
    }

    public void clear() {
        if (portraitGifts != null) {
            portraitGifts.clear();
        }
        if (landGifts != null) {
            landGifts.clear();
        }
        if (tabs != null) {
            tabs.clear();
        }
        if (upgradeInfo != null) {
            upgradeInfo = null;
        }
    }

    public void updateGift(GiftItem oldItem, GiftItem newItem) {
        // If either item is null, the lists and upgradeInfo are left untouched.
        if (newItem == null || oldItem == null) {
            return;
        }
        // This is recorded before the scan, so it is set even when no entry matches.
        upgradeInfo = new UpgradeGiftInfo(newItem, oldItem);

        if (portraitGifts != null && portraitGifts.size() > 0) {
            for (int i = 0; i < portraitGifts.size(); i++) {
                List<GiftItem> giftItems = portraitGifts.get(i);
                if (giftItems != null && giftItems.size() > 0) {
                    // ListIterator.set replaces the current element in place without changing the
                    // list size during the walk.
                    ListIterator<GiftItem> listIterator = giftItems.listIterator();
                    while (listIterator.hasNext()) {
                        GiftItem item = listIterator.next();
                        // Entries match by iGiftId alone, so every copy of the old id on every
                        // page is replaced, not just the first.
                        if (item != null && item.iGiftId == oldItem.iGiftId) {
                            LogUtil.infoFormat("GiftCategory", "portrait update gift[%s] to new Gift=%s",
                                    oldItem.iGiftId, newItem.iGiftId);
                            // Each match gets its own clone, so entries do not share one object;
                            // for example, id 5 on pages 0 and 2 yields two separate copies.
                            listIterator.set((GiftItem) newItem.clone());
                        }
                    }
                }
            }

        }

        if (landGifts != null && landGifts.size() > 0) {
            for (int i = 0; i < landGifts.size(); i++) {
                List<GiftItem> giftItems = landGifts.get(i);
                if (giftItems != null && giftItems.size() > 0) {
                    ListIterator<GiftItem> listIterator = giftItems.listIterator();
                    while (listIterator.hasNext()) {
                        GiftItem item = listIterator.next();
                        // Same id match and per-entry clone as the first orientation.
                        if (item != null && item.iGiftId == oldItem.iGiftId) {
                            LogUtil.infoFormat("GiftCategory", "land update gift[%s] to new Gift=%s",
                                    oldItem.iGiftId, newItem.iGiftId);
                            listIterator.set((GiftItem) newItem.clone());
                        }
                    }
                }
            }

        }

    }
}
