/*
 * Holds one search response's three result lists, anchors, games and rooms, each with a flag
 * saying whether more exist, and adds up their sizes. The lists start empty, but the setters can
 * store null, so the size methods count a null list as zero while the getters return it unchanged.
 */
package com.dallevex.nimo.search.api.response;

import java.util.ArrayList;
import java.util.List;

public class AllContentBean {
    private boolean moreGames;
    private boolean moreAnchors;
    private boolean moreRooms;
    /**
     * Starts as an empty list; setAnchors may replace it with null, which getUsersSize tolerates
     * but getAnchors passes through.
     */
    private List<SearchUserBean> anchors = new ArrayList<>();
    private List<SearchGamesBean> games = new ArrayList<>();
    private List<SearchRoomBean> rooms = new ArrayList<>();

    public boolean isMoreGames() {
        return moreGames;
    }

    public void setMoreGames(boolean moreGames) {
        this.moreGames = moreGames;
    }

    public boolean isMoreAnchors() {
        return moreAnchors;
    }

    public void setMoreAnchors(boolean moreAnchors) {
        this.moreAnchors = moreAnchors;
    }

    public boolean isMoreRooms() {
        return moreRooms;
    }

    public void setMoreRooms(boolean moreRooms) {
        this.moreRooms = moreRooms;
    }

    public List<SearchUserBean> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<SearchUserBean> anchors) {
        this.anchors = anchors;
    }

    public List<SearchGamesBean> getGames() {
        return games;
    }

    public void setGames(List<SearchGamesBean> games) {
        this.games = games;
    }

    public List<SearchRoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<SearchRoomBean> rooms) {
        this.rooms = rooms;
    }

    /**
     * Counts the anchors list of SearchUserBean entries.
     */
    public int getUsersSize() {
        return anchors != null ? anchors.size() : 0;
    }

    public int getRoomSize() {
        return rooms != null ? rooms.size() : 0;
    }

    public int getGameSzie() {
        return games != null ? games.size() : 0;
    }

    /**
     * Sum of all three lists; for example, 2 games, 3 anchors and a null rooms list give 2 + 3 + 0
     * = 5.
     */
    public int getSize() {
        return getGameSzie() + getUsersSize() + getRoomSize();
    }

}
