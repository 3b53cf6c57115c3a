/*
 * Collects one combined search result: anchors, games, live rooms, recommends, also-watch rooms,
 * activities, a schedule, schedule videos, live videos and keyword jump data. Per-section size
 * methods return 0 for missing data. getSize adds most of these counts into one total. The lists
 * start empty but setters can replace them with null, which is why each size method checks for
 * null first.
 */
package com.dallevex.nimo.repository.search.bean;

import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.calnorel.wup.tafsearchuimodel.SearchKeywordJumpData;

import java.util.ArrayList;
import java.util.List;

public class AllContentBean {

    /**
     * Each list starts empty so its getter never returns null until a setter passes null in.
     */
    private List<SearchUserBean> anchors = new ArrayList<>();
    private List<SearchGamesBean> games = new ArrayList<>();
    private List<SearchLiveRoomBean> rooms = new ArrayList<>();
    private List<SearchLiveRoomBean> recommends = new ArrayList<>();
    /**
     * Starts as an empty bean, so getAlsoWatchRoomsSize reads its room list unless a null bean is
     * set.
     */
    private SearchAlsoWatchBean alsoWatchBean = new SearchAlsoWatchBean();

    private SearchKeywordJumpData searchKeywordJumpData = new SearchKeywordJumpData();
    private SearchLiveVideoListBean searchLiveVideoListBean;
    private SearchScheduleBean searchScheduleBean;
    /**
     * Public and also reached through getScheduleVideoListBean and setScheduleVideoListBean, so
     * code can change it by either path.
     */
    public List<SearchScheduleVideoBean> searchScheduleVideoBean;

    private ActivityEventBean activityEventBean;

    private boolean moreAnchors;
    private boolean moreGames;
    private boolean moreRooms;

    public AllContentBean() {
    }

    public ActivityEventBean getActivityEventBean() {
        return activityEventBean;
    }

    /**
     * Returns 0 when the activity bean or its list is null, and otherwise the list size. An empty
     * list also gives 0.
     */
    public int getActivitySize(){
        int size = 0;
        if(null != activityEventBean){
            if(null != activityEventBean.activityList){
                ArrayList<ActivityEventBean.Activity> activityList = activityEventBean.activityList;
                if(activityList.size() > 0 ){
                    size = activityList.size();
                }
            }
        }
        return size;
    }

    public SearchAlsoWatchBean getAlsoWatchBean() {
        return alsoWatchBean;
    }

    /**
     * Checks only the bean for null and then reads alsoWatchRooms directly, so a bean whose room
     * list was set to null is not covered.
     */
    public int getAlsoWatchRoomsSize(){
        return alsoWatchBean != null ? alsoWatchBean.alsoWatchRooms.size() : 0;
    }

    public List<SearchUserBean> getAnchors() {
        return anchors;
    }

    public int getGameSzie(){
        return games != null ? games.size() : 0;
    }

    public List<SearchGamesBean> getGames() {
        return games;
    }

    public int getLiveVideoSize() {
        if (searchLiveVideoListBean != null && searchLiveVideoListBean.getLiveVideoViews() != null) {
            return searchLiveVideoListBean.getLiveVideoViews().size();
        }
        return 0;
    }

    public int getRecommendSize(){
        return recommends != null ? recommends.size() : 0;
    }

    public List<SearchLiveRoomBean> getRecommends() {
        return recommends;
    }

    public int getRoomSize(){
        return rooms != null ? rooms.size() : 0;
    }

    public List<SearchLiveRoomBean> getRooms() {
        return rooms;
    }

    /**
     * Counts a present schedule bean as one entry, whatever its schedule list holds.
     */
    public int getScheduleSize() {
        return searchScheduleBean != null ? 1 : 0;
    }

    public List<SearchScheduleVideoBean> getScheduleVideoListBean() {
        return searchScheduleVideoBean;
    }

    public SearchKeywordJumpData getSearchKeywordJumpData() {
        return searchKeywordJumpData;
    }

    public SearchLiveVideoListBean getSearchLiveVideoListBean() {
        return searchLiveVideoListBean;
    }

    public SearchScheduleBean getSearchScheduleBean() {
        return searchScheduleBean;
    }

    public int getSearchScheduleVideoSize() {
        return searchScheduleVideoBean != null ? searchScheduleVideoBean.size() : 0;
    }

    /**
     * Example: 2 games, 3 anchors, no rooms, 4 also-watch rooms, no activities, a schedule and
     * null live videos give 2+3+0+4+0+1+0 = 10. The recommend and schedule-video counts are not
     * part of this total.
     */
    public int getSize(){
        return getGameSzie()
                + getUsersSize()
                + getRoomSize()
                + getAlsoWatchRoomsSize()
                + getActivitySize()
                + getScheduleSize()
                + getLiveVideoSize();
    }

    public int getUsersSize(){
        return anchors != null ? anchors.size() : 0;
    }

    public boolean isMoreAnchors() {
        return moreAnchors;
    }

    public boolean isMoreGames() {
        return moreGames;
    }

    public boolean isMoreRooms() {
        return moreRooms;
    }

    public void setActivityEventBean(ActivityEventBean activityEventBean) {
        this.activityEventBean = activityEventBean;
    }

    public void setAlsoWatchBean(SearchAlsoWatchBean alsoWatchBean) {
        this.alsoWatchBean = alsoWatchBean;
    }

    public void setAnchors(List<SearchUserBean> anchors) {
        this.anchors = anchors;
    }

    public void setGames(List<SearchGamesBean> games) {
        this.games = games;
    }

    public void setMoreAnchors(boolean moreAnchors) {
        this.moreAnchors = moreAnchors;
    }

    public void setMoreGames(boolean moreGames) {
        this.moreGames = moreGames;
    }

    public void setMoreRooms(boolean moreRooms) {
        this.moreRooms = moreRooms;
    }

    public void setRecommends(List<SearchLiveRoomBean> recommends) {
        this.recommends = recommends;
    }

    public void setRooms(List<SearchLiveRoomBean> rooms) {
        this.rooms = rooms;
    }

    public void setScheduleVideoListBean(List<SearchScheduleVideoBean> searchScheduleVideoBean) {
        this.searchScheduleVideoBean = searchScheduleVideoBean;
    }

    public void setSearchKeywordJumpData(SearchKeywordJumpData searchKeywordJumpData) {
        this.searchKeywordJumpData = searchKeywordJumpData;
    }

    public void setSearchLiveVideoListBean(SearchLiveVideoListBean searchLiveVideoListBean) {
        this.searchLiveVideoListBean = searchLiveVideoListBean;
    }

    public void setSearchScheduleBean(SearchScheduleBean searchScheduleBean) {
        this.searchScheduleBean = searchScheduleBean;
    }

}
