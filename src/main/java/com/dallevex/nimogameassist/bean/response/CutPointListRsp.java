/*
 * Models a paged response: a top-level code and message plus data. data wraps a result bean that
 * holds paging counters in PageControlView and a list of LiveVideoInfo entries. Every class is a
 * plain holder with private fields and public getters and setters, and no method checks or
 * converts a value, so whatever fills the objects decides their content. OnlineLiveRoomInfo sits
 * alongside these types, but no field here refers to it. Unset int and long fields read as 0, and
 * unset references read as null.
 */
package com.dallevex.nimogameassist.bean.response;

import java.io.Serializable;
import java.util.List;

public class CutPointListRsp {
    private int code;
    private String message;
    /**
     * Starts null; nothing here supplies a default.
     */
    private Result data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The accessors are named Msg while the field is message, so mapping by accessor name sees msg
     * and mapping by field name sees message.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Callers reach the videos through getData().getResult().getLiveVideoViewList(), and any step
     * of that chain can be null.
     */
    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /**
     * Extra nesting level: data holds result, which holds the Bean with the actual content.
     */
    public static class Result {
        private Bean result;


        public Bean getResult() {
            return result;
        }

        public void setResult(Bean result) {
            this.result = result;
        }
    }

    /**
     * Holds the paging counters next to the video list; the two are set separately, and nothing
     * checks that the list size agrees with the counters.
     */
    public static class Bean {
        private PageControlView pageControlView;
        /**
         * Null rather than empty when never set.
         */
        private List<LiveVideoInfo> liveVideoViewList;

        public PageControlView getPageControlView() {
            return pageControlView;
        }

        public void setPageControlView(PageControlView pageControlView) {
            this.pageControlView = pageControlView;
        }

        public List<LiveVideoInfo> getLiveVideoViewList() {
            return liveVideoViewList;
        }

        public void setLiveVideoViewList(List<LiveVideoInfo> liveVideoViewList) {
            this.liveVideoViewList = liveVideoViewList;
        }
    }

    /**
     * Serializable, so an entry can be passed where java.io.Serializable is required, such as an
     * Android Bundle extra; every field is a String or a primitive, so no custom serialization is
     * needed.
     */
    public static class LiveVideoInfo implements Serializable {

        /**
         * The id is a String here, while OnlineLiveRoomInfo uses a long id; the two are not
         * interchangeable.
         */
        private String id;
        private String videoUrl;
        private String videoTheme;
        private int businessType;
        private String anchorName;
        private int dotType;
        /**
         * countryCode is a String here, but anchorCountryCode in OnlineLiveRoomInfo is an int.
         */
        private String countryCode;
        private int lcid;
        private int playNum;
        /**
         * playDuration, createdTime and updatedTime are longs, so values beyond the int range fit;
         * this class does not fix their units.
         */
        private long playDuration;
        /**
         * Kept as one String; any list inside it is not parsed here.
         */
        private String showScreenshots;
        private String shareScreenshot;
        private String resourceId;
        private String title;
        /**
         * videoStreamStatus and transcodeStatus are raw ints; no constants for their values exist
         * in this class.
         */
        private int videoStreamStatus;
        private long createdTime;
        private long updatedTime;
        /**
         * upNum and downNum are separate counters; no total or ratio is computed from them here.
         */
        private int upNum;
        private int downNum;
        private int transcodeStatus;
        private String videoResolution;
        /**
         * gameId is a long, unlike the int codes lcid and businessType.
         */
        private long gameId;
        private String roomTypeName;
        private String gameName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoTheme() {
            return videoTheme;
        }

        public void setVideoTheme(String videoTheme) {
            this.videoTheme = videoTheme;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getDotType() {
            return dotType;
        }

        public void setDotType(int dotType) {
            this.dotType = dotType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getLcid() {
            return lcid;
        }

        public void setLcid(int lcid) {
            this.lcid = lcid;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public long getPlayDuration() {
            return playDuration;
        }

        public void setPlayDuration(long playDuration) {
            this.playDuration = playDuration;
        }

        public String getShowScreenshots() {
            return showScreenshots;
        }

        public void setShowScreenshots(String showScreenshots) {
            this.showScreenshots = showScreenshots;
        }

        public String getShareScreenshot() {
            return shareScreenshot;
        }

        public void setShareScreenshot(String shareScreenshot) {
            this.shareScreenshot = shareScreenshot;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVideoStreamStatus() {
            return videoStreamStatus;
        }

        public void setVideoStreamStatus(int videoStreamStatus) {
            this.videoStreamStatus = videoStreamStatus;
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

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public int getDownNum() {
            return downNum;
        }

        public void setDownNum(int downNum) {
            this.downNum = downNum;
        }

        public int getTranscodeStatus() {
            return transcodeStatus;
        }

        public void setTranscodeStatus(int transcodeStatus) {
            this.transcodeStatus = transcodeStatus;
        }

        public String getVideoResolution() {
            return videoResolution;
        }

        public void setVideoResolution(String videoResolution) {
            this.videoResolution = videoResolution;
        }

        public long getGameId() {
            return gameId;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }
    }

    /**
     * Room summary with anchor details. It has its own id, type and sort fields and cannot be
     * reached from Result or Bean.
     */
    public static class OnlineLiveRoomInfo {

        private long id;
        /**
         * Kept under the name alise; renaming the field or its accessors changes the key that any
         * name-based mapping uses.
         */
        private String alise;
        private String roomTheme;
        /**
         * roomType is an int code and roomTypeName is text, set independently, so the two can
         * disagree.
         */
        private int roomType;
        private String roomTypeName;
        private int roomSort;
        private int businessType;
        private String anchorName;
        private String anchorAvatarUrl;
        private String anchorAnnouncement;
        private int anchorCountryCode;
        private int authenticatedAnchor;
        private long eventId;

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

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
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

        public int getAnchorCountryCode() {
            return anchorCountryCode;
        }

        public void setAnchorCountryCode(int anchorCountryCode) {
            this.anchorCountryCode = anchorCountryCode;
        }

        public int getAuthenticatedAnchor() {
            return authenticatedAnchor;
        }

        public void setAuthenticatedAnchor(int authenticatedAnchor) {
            this.authenticatedAnchor = authenticatedAnchor;
        }

        public long getEventId() {
            return eventId;
        }

        public void setEventId(long eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Paging counters are stored as received. Nothing derives pageCount from count and pageSize or
     * keeps pageIndex within pageCount, so callers that depend on those relations must check them.
     */
    public static class PageControlView {

        private int count;
        private int pageSize;
        private int pageCount;
        /**
         * No base is fixed here; whether counting starts at 0 or 1 depends on whatever fills the
         * value.
         */
        private int pageIndex;
        private int pageStep;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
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

        /**
         * pageStep is stored like the other counters and is not used inside this class.
         */
        public int getPageStep() {
            return pageStep;
        }

        public void setPageStep(int pageStep) {
            this.pageStep = pageStep;
        }
    }
}
