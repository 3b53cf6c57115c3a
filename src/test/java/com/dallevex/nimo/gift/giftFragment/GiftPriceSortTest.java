package com.dallevex.nimo.gift.giftFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnorel.wup.nimobase.GiftItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The gift panel's price sorts: prices in diamonds, beans, coins and fan coins are brought to one
 * scale before comparing, and an empty slot goes last either way.
 */
public class GiftPriceSortTest {

    private static GiftItem gift(int id, int diamond, int bean, int coin, int fCoin) {
        GiftItem item = new GiftItem();
        item.iGiftId = id;
        item.iCostDiamond = diamond;
        item.iCostBean = bean;
        item.iCostCoin = coin;
        item.iFCoin = fCoin;
        return item;
    }

    private static List<Integer> ids(List<GiftItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (GiftItem item : items) {
            ids.add(item == null ? null : item.iGiftId);
        }
        return ids;
    }

    @Test
    public void mixedCurrenciesSortOnOneScaleWithEmptySlotsLast() {
        // 10 diamonds, 500 beans = 5, 3000 coins = 3, 800 fan coins = 8.
        List<GiftItem> items = new ArrayList<>(Arrays.asList(
                gift(1, 10, 0, 0, 0), null, gift(2, 0, 500, 0, 0),
                gift(3, 0, 0, 3000, 0), gift(4, 0, 0, 0, 800)));

        Collections.sort(items, new PriceAscComparator());
        assertEquals(Arrays.asList(3, 2, 4, 1, null), ids(items));

        Collections.sort(items, new PriceDescComparator());
        assertEquals(Arrays.asList(1, 4, 2, 3, null), ids(items));
        assertNull(items.get(4));
    }
}
