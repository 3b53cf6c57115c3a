/*
 * Holds one game search hit: logo, business type, id, live room count, name, child games and an
 * also-watch bean. Child games arrive as one type and are stored as another when set. The
 * also-watch bean is created on first read when absent.
 */
package com.dallevex.nimo.repository.search.bean;

import com.duowan.NimoBuss.SubGameItem;
import com.calnorel.wup.tafsearchuimodel.ChildGame;

import java.util.ArrayList;

public class SearchGamesBean extends BaseSearchBean {


    private SearchAlsoWatchBean alsoWatchBean;
    private String appLogo;
    private int businessType;
    private long gameId;
    private long liveRoomsNum;
    private String name;
    private ArrayList<SubGameItem> subGameItemList;

    public SearchGamesBean() {
    }

    /**
     * Creates and keeps an empty bean on first read when none is set, so this getter never returns
     * null. Calling it also changes the object's state.
     */
    public SearchAlsoWatchBean getAlsoWatchBean() {
        if (alsoWatchBean == null) {
            alsoWatchBean = new SearchAlsoWatchBean();
        }
        return alsoWatchBean;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public int getBusinessType() {
        return businessType;
    }

    public long getLiveRoomsNum() {
        return liveRoomsNum;
    }

    public String getName() {
        return name;
    }

    /**
     * Stays null until setSubGameItemList receives a non-empty list.
     */
    public ArrayList<SubGameItem> getSubGameItemList() {
        return subGameItemList;
    }

    public long getgameId() {
        return gameId;
    }

    public void setAlsoWatchBean(SearchAlsoWatchBean alsoWatchBean) {
        this.alsoWatchBean = alsoWatchBean;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setLiveRoomsNum(long liveRoomsNum) {
        this.liveRoomsNum = liveRoomsNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new item list from each child game's id, sort and name, in input order. For
     * example, two child games give two items. A null or empty input leaves the current list
     * unchanged, so it cannot be used to clear earlier items.
     */
    public void setSubGameItemList(ArrayList<ChildGame> result) {
        if (result != null && !result.isEmpty()) {
            subGameItemList = new ArrayList<>();
            for (ChildGame game : result) {
                SubGameItem subGameItem = new SubGameItem(game.gameId, game.sort, game.gameName);
                subGameItemList.add(subGameItem);
            }
        }
    }

    public void setgameId(long gameId) {
        this.gameId = gameId;
    }
}
