/*
 * Holds a list of also-watch live rooms and a view type, on top of the base code and message.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchAlsoWatchBean extends BaseSearchBean {
    /**
     * Public and also reachable through the accessors. It starts empty, but the setter accepts
     * null.
     */
    public List<SearchLiveRoomBean> alsoWatchRooms = new ArrayList<>();
    public int viewType;

    public List<SearchLiveRoomBean> getAlsoWatchRooms() {
        return alsoWatchRooms;
    }

    public void setAlsoWatchRooms(List<SearchLiveRoomBean> alsoWatchRooms) {
        this.alsoWatchRooms = alsoWatchRooms;
    }
}
