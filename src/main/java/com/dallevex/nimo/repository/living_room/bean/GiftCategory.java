/*
 * Groups gift items for two screen orientations. It keeps one int-keyed map of GiftItem lists for
 * portrait and another for landscape, and each lookup takes an isLand flag where true selects
 * landscape.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.util.SparseArray;

import com.calnorel.wup.nimobase.GiftItem;

import java.util.List;

public class GiftCategory {

    /**
     * Each key maps to one list of items. The number of keys in this map is what getPageSize
     * reports for portrait.
     */
    public SparseArray<List<GiftItem>> portraitSparseArray;
    public SparseArray<List<GiftItem>> landSparseArray;


    public GiftCategory() {
        portraitSparseArray = new SparseArray<>();
        landSparseArray = new SparseArray<>();
    }

    /**
     * Empties both maps but keeps the same instances, so references already returned by
     * getSparseArray see the cleared state.
     */
    public void clear() {
        if (portraitSparseArray != null) {
            portraitSparseArray.clear();
        }

        if (landSparseArray != null) {
            landSparseArray.clear();
        }
    }

    /**
     * Counts keys, not the items inside the lists; for example, keys 0 and 1 holding 8 and 3 items
     * give 2.
     */
    public int getPageSize(boolean isLand) {
        int size = 0;

        if (isLand) {
            size = landSparseArray.size();
        } else {
            size = portraitSparseArray.size();
        }

        return size;
    }

    /**
     * Returns the live map rather than a copy, so any change a caller makes shows up in this
     * object.
     */
    public SparseArray<List<GiftItem>> getSparseArray(boolean isLand) {
        if (isLand) {
            return landSparseArray;
        } else {
            return portraitSparseArray;
        }
    }
}
