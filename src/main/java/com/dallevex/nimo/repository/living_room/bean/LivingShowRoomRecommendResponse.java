/*
 * Models a recommended-room response as a tree of Serializable beans. The top level holds a code,
 * a message and a DataBean; the DataBean holds a list of room entries; each room entry carries two
 * lists of screenshot beans. Every class has only plain getters and setters with no checks, so
 * values come back exactly as set. Since each nested class is static and Serializable, a whole
 * response can be serialized as one object graph.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so a new response has a null message, code 0 and null data until the
 * setters run. No serialVersionUID is declared either, so Java serialization derives one from the
 * class shape and any field change alters it.
 */
public class LivingShowRoomRecommendResponse implements Serializable {

    private String message;
    private int code;
    /**
     * getData returns null until setData is called, so check it before reading liveRoomViews.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer response instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until set; the same list instance is stored and returned, not copied.
         */
        private List<LiveRoomViewsBean> liveRoomViews;

        public List<LiveRoomViewsBean> getLiveRoomViews() {
            return liveRoomViews;
        }

        public void setLiveRoomViews(List<LiveRoomViewsBean> liveRoomViews) {
            this.liveRoomViews = liveRoomViews;
        }

        /**
         * One room entry holding id, anchor, status, timing and media fields. Numbers default to
         * 0, and strings, lists and the follow value default to null.
         */
        public static class LiveRoomViewsBean implements Serializable {

            private long id;
            private int roomType;
            private int lcid;
            private long anchorId;
            private String anchorName;
            private int isDeleted;


            private int onlineStatus;
            private long updatedTime;
            private long createdTime;
            private String anchorAvatarUrl;
            private int isLottery;
            private String anchorAnnouncement;
            private int endLiveTime;
            private String roomTheme;
            private String roomTypeName;
            private String anchorCountryCode;
            private int liveStreamStatus;
            private long eventId;
            private long fanCount;
            /**
             * Typed as Object, so whatever value is stored must itself be Serializable, or
             * serializing the whole response throws NotSerializableException.
             */
            private Object follow;
            private int teamId;
            private long userId;
            private String alise;
            private String roomNumbering;
            private String lcidText;
            private int roomSort;
            private int businessType;
            private int viewerNum;
            private String headImg;
            private String backgroundImg;
            /**
             * The two lists use element classes with the same key and url fields, but they are
             * distinct types, so one list cannot be assigned to the other.
             */
            private List<RoomScreenshotsBean> roomScreenshots;
            private List<RoomScreenshotsView> showScreenshots;

            /**
             * Takes a String, while getRoomNumbering returns Object, so callers must cast the
             * result back to String.
             */
            public void setRoomNumbering(String roomNumbering) {
                this.roomNumbering = roomNumbering;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            /**
             * Stored as a String, but getBackgroundImg returns Object.
             */
            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public List<RoomScreenshotsBean> getRoomScreenshots() {
                return roomScreenshots;
            }

            public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
                this.roomScreenshots = roomScreenshots;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public long getEventId() {
                return eventId;
            }

            public void setEventId(long eventId) {
                this.eventId = eventId;
            }

            /**
             * Stored as a String, but getHeadImg returns Object.
             */
            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public List<RoomScreenshotsView> getShowScreenshots() {
                return showScreenshots;
            }

            public void setShowScreenshots(List<RoomScreenshotsView> showScreenshots) {
                this.showScreenshots = showScreenshots;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getAlise() {
                return alise;
            }

            public void setAlise(String alise) {
                this.alise = alise;
            }

            public String getLcidText() {
                return lcidText;
            }

            public void setLcidText(String lcidText) {
                this.lcidText = lcidText;
            }

            public int getViewerNum() {
                return viewerNum;
            }

            public void setViewerNum(int viewerNum) {
                this.viewerNum = viewerNum;
            }

            /**
             * Declared as Object, although only String values can reach the field through its
             * setter.
             */
            public Object getRoomNumbering() {
                return roomNumbering;
            }

            public int getEndLiveTime() {
                return endLiveTime;
            }

            public void setEndLiveTime(int endLiveTime) {
                this.endLiveTime = endLiveTime;
            }

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public Object getBackgroundImg() {
                return backgroundImg;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public int getLcid() {
                return lcid;
            }

            public void setLcid(int lcid) {
                this.lcid = lcid;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public Object getHeadImg() {
                return headImg;
            }

            public String getAnchorCountryCode() {
                return anchorCountryCode;
            }

            public void setAnchorCountryCode(String anchorCountryCode) {
                this.anchorCountryCode = anchorCountryCode;
            }

            public String getAnchorAvatarUrl() {
                return anchorAvatarUrl;
            }

            public void setAnchorAvatarUrl(String anchorAvatarUrl) {
                this.anchorAvatarUrl = anchorAvatarUrl;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public String getAnchorAnnouncement() {
                return anchorAnnouncement;
            }

            public void setAnchorAnnouncement(String anchorAnnouncement) {
                this.anchorAnnouncement = anchorAnnouncement;
            }

            public int getIsLottery() {
                return isLottery;
            }

            public void setIsLottery(int isLottery) {
                this.isLottery = isLottery;
            }

            public long getAnchorId() {
                return anchorId;
            }

            public void setAnchorId(long anchorId) {
                this.anchorId = anchorId;
            }

            /**
             * Returns whatever setFollow stored, with no narrowing; check the runtime type before
             * casting.
             */
            public Object getFollow() {
                return follow;
            }

            public void setFollow(Object follow) {
                this.follow = follow;
            }

            public String getRoomTheme() {
                return roomTheme;
            }

            public void setRoomTheme(String roomTheme) {
                this.roomTheme = roomTheme;
            }

            public int getLiveStreamStatus() {
                return liveStreamStatus;
            }

            public void setLiveStreamStatus(int liveStreamStatus) {
                this.liveStreamStatus = liveStreamStatus;
            }

            public long getFanCount() {
                return fanCount;
            }

            public void setFanCount(long fanCount) {
                this.fanCount = fanCount;
            }

            public int getRoomSort() {
                return roomSort;
            }

            public void setRoomSort(int roomSort) {
                this.roomSort = roomSort;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            /**
             * Element of showScreenshots: an int key paired with a url string, which default to 0
             * and null.
             */
            public static class RoomScreenshotsView implements Serializable {

                private int key;
                private String url;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Element of roomScreenshots. Its fields mirror RoomScreenshotsView, but the classes
             * share no type, so converting between the two lists means copying key and url by
             * hand.
             */
            public static class RoomScreenshotsBean implements Serializable {

                private int key;
                private String url;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
