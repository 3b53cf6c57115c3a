/*
 * Drops live rooms whose id this instance has already seen since the last clear, keeping only the
 * first occurrence of each id.
 */
package com.dallevex.nimo.homepage.util;

import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageDeduplication {

    private Set<Long> mAlreadyExistName = new CopyOnWriteArraySet<>();

    public void clear() {
        mAlreadyExistName.clear();
    }

    /**
     * Removes entries in place and returns the same list; for example [1, 2, 2] gives [1, 2], and
     * a later call with [2, 3] gives [3].
     */
    public ArrayList<LiveRoomView> filterDuplicates(ArrayList<LiveRoomView> roomModels) {
        Iterator<LiveRoomView> it = roomModels.iterator();
        while (it.hasNext()) {
            LiveRoomView model = it.next();
            long id = model.getId();
            if (mAlreadyExistName.contains(id)) {
                it.remove();
            } else {
                mAlreadyExistName.add(id);
            }
        }
        return roomModels;
    }
}
