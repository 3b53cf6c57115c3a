/*
 * Holds the gift catalogue of the current room. updateGiftList indexes the regular and replacement
 * gifts by id and has GiftPageWrapper rebuild the tab pages, using the gift and tab last stored in
 * preferences as the selection. Lookups prefer a replacement gift over a regular one with the same
 * id. swapGifts hides one gift and shows another in both maps and then in the pages.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftList {
    /**
     * Keys are int gift ids boxed to Integer, which is how findGiftById and GiftPageWrapper look
     * them up.
     */
    private HashMap giftsById;
    private HashMap replaceGiftsById;
    private GiftPageWrapper pageWrapper;

    /**
     * -1 when nothing is stored.
     */
    private int getSendFromTabId() {
        return SharedPreferenceManager.getInt("living_preference",
                "messagebus_gift_from_tabid_send", -1);
    }

    private long getSelectedGiftId() {
        return SharedPreferenceManager.getLong("living_preference",
                "messagebus_gift_select", -1L);
    }

    public GiftList() {
        giftsById = new HashMap<>();
        replaceGiftsById = new HashMap<>();
        pageWrapper = new GiftPageWrapper();
    }

    /**
     * 安全更新礼物的显示类型
     */
    private void updateShowType(HashMap map, int giftId, boolean iShowType) {
        if (map == null || map.isEmpty()) {
            LogUtil.error("UpGrade_Gift", "safeUpdateGiftShowType: ");
            return;
        }

        if (map.containsKey(giftId) && map.get(giftId) != null) {
            GiftItem item = (GiftItem) map.get(giftId);
            if (item != null) {
                // 1 means shown, since GiftPageWrapper only keeps items with iShowType 1; 0 means
                // hidden.
                item.iShowType = iShowType ? 1 : 0;
            }
        }
    }

    /**
     * 缓存普通礼物信息
     */
    private void cacheGifts(List<GiftItem> gifts) {
        // Cleared first so the map holds only the latest list; a repeated id keeps the later item.
        giftsById.clear();
        for (int i = 0; i < gifts.size(); ++i) {
            GiftItem item = gifts.get(i);
            giftsById.put(item.iGiftId, item);
        }
    }

    /**
     * 缓存替换礼物信息
     */
    private void cacheReplaceGifts(ArrayList<GiftItem> gifts) {
        replaceGiftsById.clear();

        if (gifts != null && gifts.size() > 0) {
            for (int i = 0; i < gifts.size(); ++i) {
                // Replacement items are cloned, so show-type changes made here do not touch the
                // objects in the response.
                GiftItem item = (GiftItem) gifts.get(i).clone();
                replaceGiftsById.put(item.getIGiftId(), item);
            }
        }
    }

    public void updateGiftList(GetGiftListByRoomRsp giftList) {
        // An empty or missing list keeps the previous cache instead of clearing it; the same holds
        // for the replacement list below.
        if (giftList.getVGiftItem() != null && !giftList.getVGiftItem().isEmpty()) {
            cacheGifts(giftList.getVGiftItem());
        }

        if (giftList.getVReplaceItem() != null && !giftList.getVReplaceItem().isEmpty()) {
            cacheReplaceGifts(giftList.getVReplaceItem());
        }

        // Pages are rebuilt on every update, even when both lists were skipped.
        pageWrapper.rebuildTabs(giftsById, replaceGiftsById, giftList.getVGiftTab(),
                getSelectedGiftId(), getSendFromTabId(), giftList.getLRoomId());
    }

    /**
     * 查找对应id的礼物信息,先查找替换礼物列表
     */
    public GiftItem findGiftById(int giftId) {
        GiftItem giftItem = null;
        // Replacements win: an id present in both maps resolves to the replacement item.
        if (!replaceGiftsById.isEmpty()) {
            giftItem = (GiftItem) replaceGiftsById.get(giftId);
        }

        if (giftItem == null) {
            giftItem = (GiftItem) giftsById.get(giftId);
        }

        return giftItem;
    }

    /**
     * 获取当前房间的礼物页面.
     */
    public GiftCategory getCategory(long roomId) {
        return pageWrapper.getCategory(roomId);
    }

    /**
     * 清理替换礼物列表
     */
    public void clearReplaceGifts() {
        replaceGiftsById.clear();
    }

    public void swapGifts(GiftItem newGift, GiftItem oldGift) {
        // The new gift is hidden and the old one shown in both maps, so a later rebuild keeps the
        // swap.
        updateShowType(giftsById, newGift.iGiftId, false);
        updateShowType(giftsById, oldGift.iGiftId, true);

        updateShowType(replaceGiftsById, newGift.iGiftId, false);
        updateShowType(replaceGiftsById, oldGift.iGiftId, true);

        pageWrapper.swapGifts(newGift, oldGift);
    }
}
