/*
 * Filters pages of live rooms against every id seen since the last clearSeenIds call. A room
 * already returned on an earlier page, or earlier in the same page, is dropped. removeDuplicates
 * edits the given list in place and returns that same list.
 */
package com.dallevex.nimo.home.ui.presenter;

import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageDeduplication {
    private Set<Long> seenIds = new CopyOnWriteArraySet<>();

    /**
     * Call this before reloading from the first page; otherwise a refresh would drop every room
     * already shown.
     */
    public void clearSeenIds() {
        seenIds.clear();
    }

    public ArrayList<LiveRoomView> removeDuplicates(ArrayList<LiveRoomView> items) {
        Iterator<LiveRoomView> iterator = items.iterator();
        while (iterator.hasNext()) {
            LiveRoomView item = iterator.next();
            long currentId = item.getId();
            if (seenIds.contains(currentId)) {
                iterator.remove();
            } else {
                seenIds.add(currentId);
            }
        }
        return items;
    }
}
