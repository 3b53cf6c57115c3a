/*
 * Keeps one category's pages in two sets, primary and secondary, each keyed by page number.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.util.SparseArray;

import com.duowan.NimoStreamer.PropsItem;

import java.util.ArrayList;
import java.util.List;

public class GiftCategory {
    public int pageCount;
    public int index;
    public SparseArray<List<PropsItem>> primaryPages = new SparseArray<>();
    public SparseArray<List<PropsItem>> secondaryPages = new SparseArray<>();
    /**
     * Holds the two arrays created with the object, so copyPages keeps working on them even if the
     * public fields are later assigned new arrays.
     */
    private SparseArray[] pageSets = new SparseArray[]{
            primaryPages,
            secondaryPages
    };

    public GiftCategory() {
    }

    // 把一组分页深拷贝追加到另一组
    public void copyPages(int startIndex) {
        for (int i = 0; i < pageSets[startIndex].size(); i++) {
            int key = pageSets[startIndex].keyAt(i);
            List<PropsItem> primaryBackpack = (List<PropsItem>) pageSets[startIndex].valueAt(i);
            List<PropsItem> paddingItems = new ArrayList<>();
            for (int j = 0; j < primaryBackpack.size(); j++) {
                paddingItems.add((PropsItem) primaryBackpack.get(j).clone());
            }

            // startIndex ^ 1 picks the other set (0 gives 1, 1 gives 0), so startIndex must be 0
            // or 1. append replaces any page already stored under the same key.
            pageSets[startIndex ^ 0x1].append(key, paddingItems);
        }
    }
}
