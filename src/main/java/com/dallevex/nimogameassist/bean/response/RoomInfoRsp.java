/*
 * Describes a single room as two plain mutable beans: the outer class holds a string code, a
 * message and a DataBean, and DataBean holds the anchor, room, status, count and time values plus
 * a list of RoomScreenshotsView entries. The classes have only fields with one getter and setter
 * each, so nothing is computed or checked and each value is whatever was last set. Several
 * DataBean fields are typed Object, so their real type is known only at runtime.
 */
package com.dallevex.nimogameassist.bean.response;

import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.List;

public class RoomInfoRsp {

    private DataBean data;
    /**
     * A String here, so codes must be compared with equals rather than ==.
     */
    private String code;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer RoomInfoRsp.
     */
    public static class DataBean {

        private long anchorId;
        private String anchorAnnouncement;
        /**
         * id is separate from anchorId; both are long and both default to 0.
         */
        private long id;
        private int onlineStatus;
        private String anchorAvatarUrl;
        private int roomType;
        private String roomTypeName;
        /**
         * follow, userId, fanCount and isDeleted are all declared as Object, so a caller must test
         * the runtime type before casting any of them.
         */
        private Object follow;
        private String anchorName;
        private Object userId;
        private String roomTheme;
        private int liveStreamStatus;
        private Object fanCount;
        private int roomSort;
        private Object isDeleted;
        /**
         * createdTime and updatedTime are stored as longs; this class neither converts nor
         * compares them.
         */
        private long createdTime;
        /**
         * lcid holds a number and lcidText a separate string; setting one does not update the
         * other.
         */
        private long lcid;
        private String lcidText;
        private long updatedTime;
        /**
         * An int, so it reads 0 when never set.
         */
        private int viewerNum;
        //房间截图
        private List<RoomScreenshotsView> roomScreenshots;
        public long getLcid() {
            return lcid;
        }

        public void setLcid(long lcid) {
            this.lcid = lcid;
        }

        public String getLcidText() {
            return lcidText;
        }

        public void setLcidText(String lcidText) {
            this.lcidText = lcidText;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public int getViewerNum() {
            return viewerNum;
        }

        public void setViewerNum(int viewerNum) {
            this.viewerNum = viewerNum;
        }

        /**
         * Declared among the accessors, where its position has no effect; typed Object like follow
         * and userId.
         */
        private Object roomNumbering;

        public Object getRoomNumbering() {
            return roomNumbering;
        }

        public void setRoomNumbering(Object roomNumbering) {
            this.roomNumbering = roomNumbering;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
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

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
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

        public Object getFanCount() {
            return fanCount;
        }

        public void setFanCount(Object fanCount) {
            this.fanCount = fanCount;
        }

        public int getRoomSort() {
            return roomSort;
        }

        public void setRoomSort(int roomSort) {
            this.roomSort = roomSort;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Has public fields as well as accessors, so key and url can be written directly without
         * going through the setters.
         */
        public static class ScreenShotDataBean {

            public int key;
            public String url;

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

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        /**
         * Returns the stored list reference itself, so edits made through it change this bean.
         */
        public List<RoomScreenshotsView> getRoomScreenshots() {
            return roomScreenshots;
        }

        public void setRoomScreenshots(List<RoomScreenshotsView> roomScreenshots) {
            this.roomScreenshots = roomScreenshots;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

    }
}
