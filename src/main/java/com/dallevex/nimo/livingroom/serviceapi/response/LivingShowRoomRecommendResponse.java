/*
 * Models a reply as a serializable tree. The top level keeps an int code, a message and a
 * DataBean, DataBean keeps a list of LiveRoomViewsBean, and each LiveRoomViewsBean keeps
 * thirty-two fields, two of them screenshot lists whose elements share a key and url shape. Every
 * getter and setter here stores or returns values as they are, with no copying or checks. A list
 * or object passed to a setter is therefore the same one a getter later returns.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reached from the root to be serializable, which is why
 * each nested class here implements Serializable; the list instances and the follow value must
 * also be serializable at runtime, or writing fails with NotSerializableException.
 */
public class LivingShowRoomRecommendResponse implements Serializable {


    /**
     * Defaults are 0 for code and null for message and data, so a chain such as
     * getData().getLiveRoomViews() must allow for null at either step.
     */
    private int code;
    private String message;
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
     * Like the other classes in this tree it declares no serialVersionUID, so the runtime derives
     * one from each class's structure, and adding or removing members changes it and stops earlier
     * serialized bytes from being read back.
     */
    public static class DataBean implements Serializable {
        /**
         * Null unless setLiveRoomViews is called; the setter keeps the caller's own list, so later
         * changes to that list show through the getter.
         */
        private List<LiveRoomViewsBean> liveRoomViews;

        public List<LiveRoomViewsBean> getLiveRoomViews() {
            return liveRoomViews;
        }

        public void setLiveRoomViews(List<LiveRoomViewsBean> liveRoomViews) {
            this.liveRoomViews = liveRoomViews;
        }

        /**
         * Numeric fields default to 0 and object fields to null, and nothing records which were
         * actually set, so a 0 id or count looks the same as one never supplied.
         */
        public static class LiveRoomViewsBean implements Serializable {

            private String lcidText;
            /**
             * Held as an int, so it cannot go past 2,147,483,647, unlike the long fanCount.
             */
            private int viewerNum;
            private String alise;
            /**
             * An int, unlike the long createdTime and updatedTime, so its range also stops at
             * 2,147,483,647.
             */
            private int endLiveTime;
            private String anchorName;
            private long id;
            private int roomType;
            private String backgroundImg;
            private int lcid;
            private long updatedTime;
            private String headImg;
            private String roomTheme;
            private int liveStreamStatus;
            private long userId;
            private String roomNumbering;
            private long createdTime;
            private String anchorCountryCode;
            private String anchorAvatarUrl;
            private String roomTypeName;
            private String anchorAnnouncement;
            /**
             * isLottery, like isDeleted and onlineStatus below, is a plain int with no range
             * check, so any integer set is returned as is.
             */
            private int isLottery;
            private long anchorId;
            private long fanCount;
            private int roomSort;
            private int businessType;
            /**
             * roomScreenshots and showScreenshots have element types of the same shape, an int key
             * and a String url, but they are distinct classes, so a list of one type cannot be
             * stored in the other field.
             */
            private List<RoomScreenshotsBean> roomScreenshots;
            private List<RoomScreenshotsView> showScreenshots;
            private int teamId;
            private long eventId;
            private int isDeleted;
            private int onlineStatus;

            /**
             * Typed Object, so any value can be stored; getFollow returns it unchanged, and
             * callers must check and cast its runtime type themselves.
             */
            private Object follow;

            public void setRoomNumbering(String roomNumbering) {
                this.roomNumbering = roomNumbering;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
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
             * The return type is Object although the field and setRoomNumbering use String; the
             * stored value is still a String or null, so a cast to String succeeds.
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

            /**
             * Same Object return over a String field as getRoomNumbering.
             */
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

            /**
             * Same Object return over a String field as getRoomNumbering.
             */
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

            public List<RoomScreenshotsBean> getRoomScreenshots() {
                return roomScreenshots;
            }

            public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
                this.roomScreenshots = roomScreenshots;
            }

            /**
             * Element type of the showScreenshots list, with the same key and url shape as
             * RoomScreenshotsBean.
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
             * Element type of the roomScreenshots list; key defaults to 0 and url to null until
             * set.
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
