/*
 * Holds gift lists keyed by an int in two SparseArrays, one normal and one premium, chosen by a
 * boolean flag.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.util.SparseArray;

import com.calnorel.wup.nimobase.GiftItem;

import java.util.List;

public class GiftCategory {

    public SparseArray<List<GiftItem>> normalGifts = new SparseArray<>();
    public SparseArray<List<GiftItem>> premiumGifts = new SparseArray<>();

    public void clearAll() {
        if (normalGifts != null) {
            normalGifts.clear();
        }
        if (premiumGifts != null) {
            premiumGifts.clear();
        }
    }

    /**
     * SparseArray.size() counts keys, not the gift items inside the lists, so two keys holding
     * five gifts each return 2.
     */
    public int countGifts(boolean premium) {
        return premium ? premiumGifts.size() : normalGifts.size();
    }


    public SparseArray<List<GiftItem>> getGifts(boolean premium) {
        return premium ? premiumGifts : normalGifts;
	}
}
