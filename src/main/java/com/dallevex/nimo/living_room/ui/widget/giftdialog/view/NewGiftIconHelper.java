/*
 * Counts, per gift id and special id, how many times a gift flagged as new has been marked,
 * storing the counts in the "living_preference" shared preferences. Callers compare getShowCount
 * with 2, and markNewGifts raises each count by at most one per call until it reaches 2.
 * resetNewGiftCount jumps straight to 2.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.List;
import java.util.Locale;

/**
 * 记录礼物“新”标识显示次数（只显示两次）
 */

public class NewGiftIconHelper {

    private NewGiftIconHelper() {
    }

    public void markNewGifts(List<GiftItem> gifts) {

        if (gifts != null) {
            for (int i = 0; i < gifts.size(); i++) {
                GiftItem gift = gifts.get(i);
                // Only gifts with bIsNew set are counted. A count moves 0→1 on one call and 1→2 on
                // the next, then stays at 2.
                if (gift.bIsNew) {
                    int count = getShowCount(gift);
                    if (count < 2) {
                        SharedPreferenceManager.putInt("living_preference",
                                buildKey(gift.getIGiftId(),gift.getISpecialId())
                                , count + 1);
                    }
                }
            }
        }
    }

    public int getShowCount(GiftItem gift) {
        return SharedPreferenceManager.getInt("living_preference",
                buildKey(gift.getIGiftId(),gift.getISpecialId())
                , 0);
    }


    private static class SingletonHolder {
        private static final NewGiftIconHelper INSTANCE = new NewGiftIconHelper();
    }

    public static NewGiftIconHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public static void resetNewGiftCount(int iGiftId,int iSpecialId) {
        // Writing 2 matches the cap in markNewGifts, so that pair is never counted again.
        SharedPreferenceManager.putInt("living_preference", buildKey(iGiftId,iSpecialId), 2);
    }


    private static String buildKey(int giftId, int specialId) {
        // Locale.US keeps the digits ASCII whatever the device locale, so gift 12 with special id
        // 0 always maps to "gift_new_12_0".
        return String.format(Locale.US, "gift_new_%d_%d", giftId, specialId);
    }



}
