/*
 * Models a paged list of followed rooms as a tree of plain mutable beans. The top level holds a
 * code, a message and a DataBean; DataBean holds a ResultBean and a keyType; ResultBean holds a
 * total count, a PageControlViewBean with page numbers and sizes, and a list of ContentBean
 * entries, each with its own list of RoomImageBean key and url pairs. Every class has only private
 * fields with a getter and setter per field and no constructors, validation or logic, so nothing
 * checks that the paging numbers agree with the list size. Unset references stay null and unset
 * numbers stay 0 or false, so code walking from getData down to getRoomImage must check each level
 * for null.
 */
package com.dallevex.nimogameassist.bean.response;

import java.util.List;

public class NewFollowListRsp {

    /**
     * A plain int, so a code that was never set reads as 0 rather than null.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called; every nested value is reached through this field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer NewFollowListRsp instance.
     */
    public static class DataBean {

        private ResultBean result;
        /**
         * Stored as an int with no range check.
         */
        private int keyType;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public int getKeyType() {
            return keyType;
        }

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }

        /**
         * Groups the total, the paging numbers and the current page's entries.
         */
        public static class ResultBean {

            /**
             * A long, unlike the int page fields in PageControlViewBean, so it can hold values
             * beyond the int range.
             */
            private long totalCount;
            private PageControlViewBean pageControlView;
            /**
             * getContent returns this same list reference, so changes made through it affect this
             * bean directly.
             */
            private List<ContentBean> content;

            public long getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(long totalCount) {
                this.totalCount = totalCount;
            }

            public PageControlViewBean getPageControlView() {
                return pageControlView;
            }

            public void setPageControlView(PageControlViewBean pageControlView) {
                this.pageControlView = pageControlView;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * Holds five numbers with no rule tying them together; nothing here derives pageCount
             * from count and pageSize, so each must be set on its own.
             */
            public static class PageControlViewBean {

                /**
                 * The one long among the paging values; the other four are int.
                 */
                private long count;
                private int pageSize;
                private int pageCount;
                private int pageIndex;
                private int pageStep;

                public long getCount() {
                    return count;
                }

                public void setCount(long count) {
                    this.count = count;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public int getPageCount() {
                    return pageCount;
                }

                public void setPageCount(int pageCount) {
                    this.pageCount = pageCount;
                }

                public int getPageIndex() {
                    return pageIndex;
                }

                public void setPageIndex(int pageIndex) {
                    this.pageIndex = pageIndex;
                }

                public int getPageStep() {
                    return pageStep;
                }

                public void setPageStep(int pageStep) {
                    this.pageStep = pageStep;
                }
            }

            /**
             * One followed-room entry; its booleans default to false and its numeric fields to 0
             * until set.
             */
            public static class ContentBean {

                private long watchCount;
                private String anchorName;
                private String anchorImage;
                private String roomName;
                private String typeLabel;
                /**
                 * roomID and anchorID are separate long ids, and nothing here checks that either
                 * is non-zero.
                 */
                private long roomID;
                private long anchorID;
                private int businessType;
                //上次开播结束时间
                private int lastLiveOnFinishTime;
                private long fanCount;
                /**
                 * Declared as Object, so any type can be stored and a caller must test the runtime
                 * type before casting.
                 */
                private Object alias;
                private int roomSort;
                /**
                 * isLottery, microPKStatus, roomType, relationship and authenticatedAnchor are
                 * plain ints with no allowed-value check.
                 */
                private int isLottery;
                private int microPKStatus;
                private int roomType;
                private int relationship;
                private int authenticatedAnchor;
                /**
                 * The getters for the two booleans use the is prefix, isOnLive and isFillInfo,
                 * rather than get.
                 */
                private boolean onLive;
                private boolean fillInfo;
                /**
                 * Null until set; getRoomImage hands back the stored list itself.
                 */
                private List<RoomImageBean> roomImage;

                public long getWatchCount() {
                    return watchCount;
                }

                public void setWatchCount(long watchCount) {
                    this.watchCount = watchCount;
                }

                public String getAnchorName() {
                    return anchorName;
                }

                public void setAnchorName(String anchorName) {
                    this.anchorName = anchorName;
                }

                public String getAnchorImage() {
                    return anchorImage;
                }

                public void setAnchorImage(String anchorImage) {
                    this.anchorImage = anchorImage;
                }

                public String getRoomName() {
                    return roomName;
                }

                public void setRoomName(String roomName) {
                    this.roomName = roomName;
                }

                public String getTypeLabel() {
                    return typeLabel;
                }

                public void setTypeLabel(String typeLabel) {
                    this.typeLabel = typeLabel;
                }

                public long getRoomID() {
                    return roomID;
                }

                public void setRoomID(long roomID) {
                    this.roomID = roomID;
                }

                public long getAnchorID() {
                    return anchorID;
                }

                public void setAnchorID(long anchorID) {
                    this.anchorID = anchorID;
                }

                public int getRoomType() {
                    return roomType;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }

                public int getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(int businessType) {
                    this.businessType = businessType;
                }

                public int getLastLiveOnFinishTime() {
                    return lastLiveOnFinishTime;
                }

                public void setLastLiveOnFinishTime(int lastLiveOnFinishTime) {
                    this.lastLiveOnFinishTime = lastLiveOnFinishTime;
                }

                public long getFanCount() {
                    return fanCount;
                }

                public void setFanCount(long fanCount) {
                    this.fanCount = fanCount;
                }

                public Object getAlias() {
                    return alias;
                }

                public void setAlias(Object alias) {
                    this.alias = alias;
                }

                public int getRoomSort() {
                    return roomSort;
                }

                public void setRoomSort(int roomSort) {
                    this.roomSort = roomSort;
                }

                public int getIsLottery() {
                    return isLottery;
                }

                public void setIsLottery(int isLottery) {
                    this.isLottery = isLottery;
                }

                public int getMicroPKStatus() {
                    return microPKStatus;
                }

                public void setMicroPKStatus(int microPKStatus) {
                    this.microPKStatus = microPKStatus;
                }

                public int getRelationship() {
                    return relationship;
                }

                public void setRelationship(int relationship) {
                    this.relationship = relationship;
                }

                public int getAuthenticatedAnchor() {
                    return authenticatedAnchor;
                }

                public void setAuthenticatedAnchor(int authenticatedAnchor) {
                    this.authenticatedAnchor = authenticatedAnchor;
                }

                public boolean isOnLive() {
                    return onLive;
                }

                public void setOnLive(boolean onLive) {
                    this.onLive = onLive;
                }

                public boolean isFillInfo() {
                    return fillInfo;
                }

                public void setFillInfo(boolean fillInfo) {
                    this.fillInfo = fillInfo;
                }

                public List<RoomImageBean> getRoomImage() {
                    return roomImage;
                }

                public void setRoomImage(List<RoomImageBean> roomImage) {
                    this.roomImage = roomImage;
                }

                /**
                 * Pairs an int key with a url string; nothing ties the key to a position in the
                 * roomImage list.
                 */
                public static class RoomImageBean {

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
}
