/*
 * Tracks, per page id, the live room ids already shown, so that later batches for the same page
 * drop rooms seen before. getSeenIds lazily creates each page's set. filterDuplicates and
 * addPkRoomIds both record ids into that set. clearPage empties one page's set, and clearAll
 * forgets every page.
 */
package com.dallevex.nimo.converter;

import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 页面级去重
 */
public class PageDeduplication {

    private Map<Long, Set<Long>> seenIdsByPage = new ConcurrentHashMap<>();

    public Set<Long> getSeenIds(long pageId) {
        Set<Long> seenIds = seenIdsByPage.get(pageId);
        if (seenIds == null) {
            // computeIfAbsent makes concurrent first calls for a page share one set instead of
            // each creating its own.
            seenIds = seenIdsByPage.computeIfAbsent(pageId, k -> new CopyOnWriteArraySet<>());
        }
        return seenIds;
    }

    /**
     * Mutates and returns the same list. For example, ids [5, 7, 5] with 7 already seen leave [5],
     * because the second 5 is caught after the first is recorded.
     */
    public ArrayList filterDuplicates(ArrayList<LiveRoomView> rooms, long pageId) {
        Set<Long> seenIds = getSeenIds(pageId);
        Iterator<LiveRoomView> iterator = rooms.iterator();

        while (iterator.hasNext()) {
            LiveRoomView item = iterator.next();
            long id = item.getId();
            if (seenIds.contains(id)) {
                iterator.remove();
            } else {
                seenIds.add(id);
            }
        }
        return rooms;
    }

    public void clearPage(long pageId) {
        Set<Long> idsToRemove = seenIdsByPage.get(pageId);
        if (idsToRemove != null) {
            idsToRemove.clear();
        }
    }

    public void clearAll() {
        seenIdsByPage.clear();
    }

    public void addPkRoomIds(ArrayList<LiveRoomPKInfo> pkList, long pageId) {
        Set<Long> seenIds = getSeenIds(pageId);
        for(LiveRoomPKInfo info : pkList) {
            if(info != null){
                if(info.liveRoomViewA != null){
                    seenIds.add(info.liveRoomViewA.id);
                }
                if(info.liveRoomViewB != null){
                    seenIds.add(info.liveRoomViewB.id);
                }
            }
        }
    }
}
