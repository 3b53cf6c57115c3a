/*
 * Holds the sector labels for the wheel: a null or empty list becomes six single-space labels, and
 * each empty label becomes a single space, so every sector has non-empty text.
 */
package com.dallevex.nimo.turntable;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TurntableItems {

    //扇形文字区域
    private List items;

    public TurntableItems(List items) {
        this.items = items;
        if (items == null || items.size() == 0) {
            this.items = new ArrayList();
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            return;
        }
        // Blank labels are replaced in the caller's own list, not in a copy, and every element
        // must be a String or the cast throws.
        for (int i = 0; i < this.items.size(); i++) {
            if (TextUtils.isEmpty((String) this.items.get(i))) {
                this.items.set(i, " ");
            }
        }

    }

    public List getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    public int getCount() {
        return getItems().size();
    }
}
