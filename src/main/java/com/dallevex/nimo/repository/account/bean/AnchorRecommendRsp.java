/*
 * Maps a recommendation response into a code, a message and a data object whose list holds one
 * LiveRoomViewListBean per live room, each with its own screenshot list. All classes are plain
 * Serializable beans: each getter returns the stored field and each setter replaces it with no
 * checks, so any object field may be null and every numeric field reads 0 until set. Callers reach
 * the rooms through getData().getLiveRoomViewList() and must check both steps for null.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorRecommendRsp implements Serializable {

    /**
     * Stays 0 when never set, so a 0 here cannot be told apart from a missing code.
     */
    private int code;
    /**
     * Null until set; getData returns this reference as is, so callers check it before reading the
     * list.
     */
    private DataBean data;

    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Wraps the room list; as a static nested class it needs no outer instance, so it can be built
     * and serialized on its own.
     */
    public static class DataBean implements Serializable {
        /**
         * The getter hands out this list itself, not a copy, so edits a caller makes to it change
         * this bean.
         */
        private List<LiveRoomViewListBean> liveRoomViewList;

        public List<LiveRoomViewListBean> getLiveRoomViewList() {
            return liveRoomViewList;
        }

        public void setLiveRoomViewList(List<LiveRoomViewListBean> liveRoomViewList) {
            this.liveRoomViewList = liveRoomViewList;
        }

        /**
         * One room entry mixing long ids, int counters and flags, and String texts; unset longs
         * and ints read 0 and unset booleans read false.
         */
        public static class LiveRoomViewListBean implements Serializable{

            /**
             * Field name kept exactly as alise; the getter and setter use the same spelling.
             */
            private String alise;
            private String anchorAnnouncement;
            private String anchorAvatarUrl;
            private long anchorId;
            private String anchorName;
            private String backgroundImg;
            /**
             * Like updatedTime, a plain long kept as received; this class does no conversion on
             * it.
             */
            private long createdTime;
            private long eventId;
            /**
             * Typed as Object, so serializing this bean throws NotSerializableException if the
             * value held here does not implement Serializable.
             */
            private Object eventRoomListView;
            private int fanCount;
            private int follow;
            private String headImg;
            private long id;
            /**
             * Stored under the name isDeleted but reached through isDeleted() and
             * setDeleted(boolean).
             */
            private boolean isDeleted;
            /**
             * Stored as an int while lcidText holds a separate string; the two are set
             * independently and nothing keeps them in step.
             */
            private int lcid;
            private String lcidText;
            private int liveStreamStatus;
            private int onlineStatus;
            private long roomNumbering;
            /**
             * Each element is a RoomScreenshotsBean; the list may be null or empty.
             */
            private List<RoomScreenshotsBean> roomScreenshots;
            private int roomSort;
            private String roomTheme;
            private int roomType;
            private String roomTypeName;
            private long teamId;
            /**
             * As with eventRoomListView, any non-Serializable value placed here makes
             * serialization of the whole response fail.
             */
            private Object teamRoomViews;
            private long updatedTime;
            private long userId;
            private int viewerNum;
            /**
             * Kept as an int and read as a boolean through isLottery(), so only the value 1 counts
             * as true.
             */
            private int isLottery;

            public String getAlise() {
                return alise;
            }

            public String getAnchorAnnouncement() {
                return anchorAnnouncement;
            }

            public String getAnchorAvatarUrl() {
                return anchorAvatarUrl;
            }

            public long getAnchorId() {
                return anchorId;
            }

            public String getAnchorName() {
                return anchorName;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public long getEventId() {
                return eventId;
            }

            public Object getEventRoomListView() {
                return eventRoomListView;
            }

            public int getFanCount() {
                return fanCount;
            }

            public int getFollow() {
                return follow;
            }

            public String getHeadImg() {
                return headImg;
            }

            public long getId() {
                return id;
            }

            public int getLcid() {
                return lcid;
            }

            public String getLcidText() {
                return lcidText;
            }

            public int getLiveStreamStatus() {
                return liveStreamStatus;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public long getRoomNumbering() {
                return roomNumbering;
            }

            /**
             * Returns the stored list itself, so a caller that sorts or clears it changes this
             * bean too.
             */
            public List<RoomScreenshotsBean> getRoomScreenshots() {
                return roomScreenshots;
            }

            public int getRoomSort() {
                return roomSort;
            }

            public String getRoomTheme() {
                return roomTheme;
            }

            public int getRoomType() {
                return roomType;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public long getTeamId() {
                return teamId;
            }

            public Object getTeamRoomViews() {
                return teamRoomViews;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public long getUserId() {
                return userId;
            }

            public int getViewerNum() {
                return viewerNum;
            }

            /**
             * Reads the field named isDeleted; false when it was never set.
             */
            public boolean isDeleted() {
                return isDeleted;
            }

            /**
             * Compares with 1 exactly: 1 gives true, while 0, 2 or -1 all give false, so the raw
             * int cannot be recovered from here.
             */
            public boolean isLottery() {
                return isLottery == 1;
            }

            public void setAlise(String alise) {
                this.alise = alise;
            }

            public void setAnchorAnnouncement(String anchorAnnouncement) {
                this.anchorAnnouncement = anchorAnnouncement;
            }

            public void setAnchorAvatarUrl(String anchorAvatarUrl) {
                this.anchorAvatarUrl = anchorAvatarUrl;
            }

            public void setAnchorId(long anchorId) {
                this.anchorId = anchorId;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public void setDeleted(boolean deleted) {
                isDeleted = deleted;
            }

            public void setEventId(long eventId) {
                this.eventId = eventId;
            }

            public void setEventRoomListView(Object eventRoomListView) {
                this.eventRoomListView = eventRoomListView;
            }

            public void setFanCount(int fanCount) {
                this.fanCount = fanCount;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLcid(int lcid) {
                this.lcid = lcid;
            }

            public void setLcidText(String lcidText) {
                this.lcidText = lcidText;
            }

            public void setLiveStreamStatus(int liveStreamStatus) {
                this.liveStreamStatus = liveStreamStatus;
            }

            /**
             * Takes the raw int rather than a boolean; setLottery(1) makes isLottery() true and
             * setLottery(2) makes it false.
             */
            public void setLottery(int lottery) {
                isLottery = lottery;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public void setRoomNumbering(long roomNumbering) {
                this.roomNumbering = roomNumbering;
            }

            public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
                this.roomScreenshots = roomScreenshots;
            }

            public void setRoomSort(int roomSort) {
                this.roomSort = roomSort;
            }

            public void setRoomTheme(String roomTheme) {
                this.roomTheme = roomTheme;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public void setTeamId(long teamId) {
                this.teamId = teamId;
            }

            public void setTeamRoomViews(Object teamRoomViews) {
                this.teamRoomViews = teamRoomViews;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setViewerNum(int viewerNum) {
                this.viewerNum = viewerNum;
            }

            /**
             * One screenshot of a room, pairing an int key with a url string; key reads 0 and url
             * null until set.
             */
            public static class RoomScreenshotsBean implements Serializable {

                private int key;
                private String url;

                public int getKey() {
                    return key;
                }

                public String getUrl() {
                    return url;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
