/*
 * Holds a recommendation reply made of a status code, a message and a data part. The data part's
 * list carries one record per live room, and each record has its own list of screenshot entries.
 * Every level is a mutable bean with private fields and plain getters and setters, and all four
 * classes implement Serializable so the whole tree can go through Java serialization together.
 * Nothing is computed except the lottery flag, which is stored as an int and read back as a
 * boolean. Unset reference fields stay null and unset numbers stay zero, so callers must check
 * before use.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes a default one from the class shape. Adding,
 * removing or retyping members here changes that value, and bytes written before the change then
 * fail to read back.
 */
public class AnchorRecommendRsp implements Serializable{

    /**
     * Null until set; no default text is filled in.
     */
    private String message;
    /**
     * Defaults to 0 when never set, so a zero here does not by itself show that a code was
     * supplied.
     */
    private int code;
    /**
     * Null until setData is called; getData hands back this same object, not a copy, so edits made
     * through it change this reply.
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
     * Static nested, so it can be created without an outer reply and attached later through
     * setData.
     */
    public static class DataBean implements Serializable{
        /**
         * Stored and returned by reference with no copy or null check; it stays null until set, so
         * loops over it must guard for null.
         */
        private List<LiveRoomViewListBean> liveRoomViewList;

        public List<LiveRoomViewListBean> getLiveRoomViewList() {
            return liveRoomViewList;
        }

        public void setLiveRoomViewList(List<LiveRoomViewListBean> liveRoomViewList) {
            this.liveRoomViewList = liveRoomViewList;
        }

        /**
         * One room entry with no cross-checks between fields, so values such as viewerNum or
         * fanCount are kept exactly as set, negative numbers included.
         */
        public static class LiveRoomViewListBean implements Serializable{
            /**
             * id.
             */
            private long id;
            private String alise;
            /**
             * room theme.
             */
            private String roomTheme;
            /**
             * roomType.
             */
            private int roomType;
            /**
             * room type name.
             */
            private String roomTypeName;

            /**
             * roomSort.
             */
            private int roomSort;
            /**
             * anchorName.
             */
            private String anchorName;
            /**
             * anchorAvatarUrl.
             */
            private String anchorAvatarUrl;
            /**
             * anchorAnnouncement.
             */
            private String anchorAnnouncement;
            /**
             * eventId.
             */
            private long eventId;
            /**
             * 活动列表.
             */
            private Object eventRoomListView;
            /**
             * headImg.
             */
            private String headImg;
            /**
             * backgroundImg.
             */
            private String backgroundImg;
            /**
             * 主播id.
             */
            private long anchorId;
            /**
             * user id.
             */
            private long userId;
            /**
             * viewerNum.
             */
            private int viewerNum;
            /**
             * fanCount.
             */
            private int fanCount;
            /**
             * roomNumbering.
             */
            private long roomNumbering;
            /**
             * onlineStatus.
             */
            private int onlineStatus;
            /**
             * 直播流在线状态.
             */
            private int liveStreamStatus;
            /**
             * lcid and lcidText are separate fields; setting one never updates the other, so they
             * must be kept consistent by hand.
             */
            private int lcid;
            private String lcidText;
            /**
             * createdTime.
             */
            private long createdTime;
            /**
             * updatedTime.
             */
            private long updatedTime;
            /**
             * deleted.
             */
            private boolean isDeleted;
            /**
             * team room bean.
             */
            private Object teamRoomViews;
            /**
             * team.
             */
            private long teamId;
            /**
             * Kept as a raw int; only the value 1 reads as true through isLottery(), so any other
             * number, such as 2, reads as false.
             */
            private int isLottery;
            /***
             * follow status.
             */
            private int follow;
            /**
             * 截图列表.
             */
            private List<RoomScreenshotsBean> roomScreenshots;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getRoomTheme() {
                return roomTheme;
            }

            public void setRoomTheme(String roomTheme) {
                this.roomTheme = roomTheme;
            }

            public String getAlise() {
                return alise;
            }

            public void setAlise(String alise) {
                this.alise = alise;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public int getRoomSort() {
                return roomSort;
            }

            public void setRoomSort(int roomSort) {
                this.roomSort = roomSort;
            }

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public String getAnchorAvatarUrl() {
                return anchorAvatarUrl;
            }

            public void setAnchorAvatarUrl(String anchorAvatarUrl) {
                this.anchorAvatarUrl = anchorAvatarUrl;
            }

            public String getAnchorAnnouncement() {
                return anchorAnnouncement;
            }

            public void setAnchorAnnouncement(String anchorAnnouncement) {
                this.anchorAnnouncement = anchorAnnouncement;
            }

            public long getEventId() {
                return eventId;
            }

            public void setEventId(long eventId) {
                this.eventId = eventId;
            }

            /**
             * Typed Object with no fixed shape, so check the runtime type before casting. For Java
             * serialization the value must itself be Serializable, or writing this object fails
             * with NotSerializableException.
             */
            public Object getEventRoomListView() {
                return eventRoomListView;
            }

            public void setEventRoomListView(Object eventRoomListView) {
                this.eventRoomListView = eventRoomListView;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public long getAnchorId() {
                return anchorId;
            }

            public void setAnchorId(long anchorId) {
                this.anchorId = anchorId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public int getViewerNum() {
                return viewerNum;
            }

            public void setViewerNum(int viewerNum) {
                this.viewerNum = viewerNum;
            }

            public int getFanCount() {
                return fanCount;
            }

            public void setFanCount(int fanCount) {
                this.fanCount = fanCount;
            }

            public long getRoomNumbering() {
                return roomNumbering;
            }

            public void setRoomNumbering(long roomNumbering) {
                this.roomNumbering = roomNumbering;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public int getLiveStreamStatus() {
                return liveStreamStatus;
            }

            public void setLiveStreamStatus(int liveStreamStatus) {
                this.liveStreamStatus = liveStreamStatus;
            }

            public int getLcid() {
                return lcid;
            }

            public void setLcid(int lcid) {
                this.lcid = lcid;
            }

            public String getLcidText() {
                return lcidText;
            }

            public void setLcidText(String lcidText) {
                this.lcidText = lcidText;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            /**
             * Reads the isDeleted field; under JavaBeans naming this accessor pair forms a
             * property called deleted, not isDeleted.
             */
            public boolean isDeleted() {
                return isDeleted;
            }

            /**
             * The parameter name differs from the field, so the plain assignment needs no this
             * qualifier.
             */
            public void setDeleted(boolean deleted) {
                isDeleted = deleted;
            }

            /**
             * Same rules as eventRoomListView: any object is accepted, so callers must check its
             * type before casting.
             */
            public Object getTeamRoomViews() {
                return teamRoomViews;
            }

            public void setTeamRoomViews(Object teamRoomViews) {
                this.teamRoomViews = teamRoomViews;
            }

            public long getTeamId() {
                return teamId;
            }

            public void setTeamId(long teamId) {
                this.teamId = teamId;
            }

            /**
             * Compares the stored int with 1: setLottery(1) gives true, while setLottery(0),
             * setLottery(2) or setLottery(-1) give false, and the raw int cannot be read back.
             */
            public boolean isLottery() {
                return isLottery == 1;
            }

            /**
             * Stores the int unchanged, with no range check and no mapping to 0 or 1.
             */
            public void setLottery(int lottery) {
                isLottery = lottery;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            /**
             * Returns the stored list itself, or null if none was set; here a null list and an
             * empty one are different cases.
             */
            public List<RoomScreenshotsBean> getRoomScreenshots() {
                return roomScreenshots;
            }

            public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
                this.roomScreenshots = roomScreenshots;
            }

            /**
             * One screenshot entry; key defaults to 0 and url to null, and it implements
             * Serializable so the room's screenshot list can be serialized along with it.
             */
            public static class RoomScreenshotsBean implements Serializable{
                private int key ;
                private String url ;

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
