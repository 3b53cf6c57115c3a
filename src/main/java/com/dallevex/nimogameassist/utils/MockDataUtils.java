/*
 * Builds fixed sample gift-count data: a list of two GiftCountInfo entries with target counts,
 * item ids, titles, saved status and icon URLs, or one default-constructed entry.
 */
package com.dallevex.nimogameassist.utils;

import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;

import java.util.ArrayList;
import java.util.List;

public class MockDataUtils {

    /**
     * Entries come back in insertion order, the 1000-target item first and the 200-target item
     * second; each call builds new objects.
     */
    public static List<GiftCountInfo> createMockGiftList(){
        List<GiftCountInfo> mockGiftList = new ArrayList<GiftCountInfo>();
        GiftCountInfo giftCountInfo = new GiftCountInfo();
        giftCountInfo.targetCount = 1000;
        giftCountInfo.itemId = 10007;
        giftCountInfo.title = "摩天轮VVVVV";
        giftCountInfo.setStatusSave(true);
        giftCountInfo.giftIconUrl = "https://static.example/banner/B63FACEF4C9EF427780BBDD63D5A8111_7f843f48903715e99302004b8498ea49.png";

        GiftCountInfo giftCountInfo2 = new GiftCountInfo();
        giftCountInfo2.targetCount = 200;
        giftCountInfo2.itemId = 70;
        giftCountInfo2.title = "豪华跑车";
        giftCountInfo2.setStatusSave(true);
        giftCountInfo2.giftIconUrl = "https://static.example/banner/891A39CD3728FD2F7D78CCB96E0B1475_7cc2902c18ce9545b65e468f71c0e575.png";

        mockGiftList.add(giftCountInfo);
        mockGiftList.add(giftCountInfo2);

        return  mockGiftList;
    }

    public static GiftCountInfo createMockGiftInfo(){
        return new GiftCountInfo();
    }
}
