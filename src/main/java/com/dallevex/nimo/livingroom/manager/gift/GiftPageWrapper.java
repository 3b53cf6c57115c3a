/*
 * Turns tab definitions, which list gift ids, into a GiftCategory of gift objects for one room.
 * rebuildTabs resolves each id against the replacement map and then the regular map, keeps only
 * shown items and puts the selected gift first in the tab it was sent from. It records the room id
 * so getCategory hands the result out only for that room.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 礼物tab包装类,将礼物id替换成对应的礼物信息
 */
public class GiftPageWrapper {
    private long roomId;
    /**
     * Set during a rebuild when a shown gift has tGiftPlay.iPlay 6.
     */
    private boolean hasFloatSwitch = false;
    private final GiftCategory category;

    public GiftPageWrapper() {
        category = new GiftCategory();
    }

    public void rebuildTabs(HashMap giftsById, HashMap replaceGiftsById,
                            ArrayList<GiftTab> tabs, long selectedGiftId,
                            int sendFromTabId, long roomId) {
        hasFloatSwitch = false;
        category.clear();
        // New-gift markers are reset with the category and set again for each kept tab.
        NewGiftIconHelper.getInstance().clearNewGifts();
        if (tabs != null && !tabs.isEmpty()) {
            GiftTab giftTab;
            for (int tabIndex = 0, tabSize = tabs.size(); tabIndex < tabSize; ++tabIndex) {
                giftTab = tabs.get(tabIndex);
                ArrayList<Integer> vGiftId = giftTab.getVGiftId();
                if (vGiftId != null && !vGiftId.isEmpty()) {
                    ArrayList<GiftItem> giftTabs = new ArrayList<>();
                    GiftItem giftItem;
                    for (int giftIndex = 0, vGiftIdSize = vGiftId.size(); giftIndex < vGiftIdSize; ++giftIndex) {
                        Integer giftId = vGiftId.get(giftIndex);
                        if (replaceGiftsById.containsKey(giftId)) {
                            giftItem = (GiftItem) replaceGiftsById.get(giftId);
                            // Clones so the category's items can change without touching the
                            // cached maps.
                            giftItem = (GiftItem) giftItem.clone();
                        } else if (giftsById.containsKey(giftId)) {
                            giftItem = (GiftItem) giftsById.get(giftId);
                            giftItem = (GiftItem) giftItem.clone();
                        } else {
                            giftItem = null;
                        }

                        if (giftItem != null && giftItem.iShowType == 1) {
                            // One matching gift is enough; the flag is posted to the message bus
                            // once after all tabs.
                            if (giftItem.tGiftPlay.iPlay == 6) {
                                hasFloatSwitch = true;
                            }

                            // 选中的礼物排在最前面
                            if (selectedGiftId == giftId && sendFromTabId == giftTab.iTabId) {
                                giftTabs.add(0, giftItem);
                            } else {
                                giftTabs.add(giftItem);
                            }
                        }
                    }

                    if (!giftTabs.isEmpty()) {
                        // The same list is added with true and with false; tabs whose gifts are
                        // all hidden or unknown are left out.
                        category.addGiftList(giftTabs, true);
                        category.addGiftList(giftTabs, false);
                        category.addTab(giftTab);

                        NewGiftIconHelper.getInstance().setNewGifts(giftTab.iTabId, giftTabs);
                    }
                }
            }

            if (hasFloatSwitch) {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_fortune_float_switch", Boolean.class).setValue(true);
            }
        }

        // Set even when tabs is empty, so getCategory then returns the empty category.
        this.roomId = roomId;
    }

    public GiftCategory getCategory(long roomId) {
        // null for any other room id.
        if (this.roomId == roomId) {
            return category;
        }

        return null;
    }

    public void swapGifts(GiftItem newGift, GiftItem oldGift) {
        category.updateGift(newGift, oldGift);
    }
}
