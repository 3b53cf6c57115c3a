/*
 * Holds the settings for starting one video playback: a title, stream URL, business type, resource
 * and CDN identifiers, resolution, room and anchor ids and a loop time value. Instances come from
 * the nested Build class, whose chained with* calls collect values and whose build() copies them
 * into a new object. The plain setters can still change each field after construction. The class
 * is Serializable, so standard Java serialization can write an instance out and read it back.
 */
package com.dallevex.nimo.mine.ui.personal.bean;

import java.io.Serializable;

public class StartPersonalPlayer implements Serializable {
    private String title;
    private String videoUrl;
    private String businessType;
    private String resourceId;
    private String cdnFlag;
    private String videoResolution;
    private long roomId;
    private long anchorId;
    /**
     * Read and written through getLoopTime and setLoopTime, while the builder keeps the same value
     * under the name loopTime.
     */
    private int iLoopTime;

    public long getAnchorId() {
        return anchorId;
    }

    public String getBusinessType() {
        return businessType;
    }
    public String getCdnFlag() {
        return cdnFlag;
    }

    public int getLoopTime() {
        return iLoopTime;
    }

    public String getResourceId() {
        return resourceId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    public void setCdnFlag(String cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    public void setLoopTime(int loopTime) {
        this.iLoopTime = loopTime;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Private, so objects are made only through Build.build(). A null builder leaves every field
     * at its default: null for the strings and 0 for the two ids and the loop time. The values are
     * copied, so changing the builder after build() does not alter an object already made.
     */
    private StartPersonalPlayer(Build build) {
        if (build != null) {
            this.title = build.title;
            this.videoUrl = build.videoUrl;
            this.businessType = build.businessType;
            this.resourceId = build.resourceId;
            this.cdnFlag = build.cdnFlag;
            this.videoResolution = build.videoResolution;
            this.roomId = build.roomId;
            this.anchorId = build.anchorId;
            this.iLoopTime = build.loopTime;
        }
    }

    /**
     * Fields never set through a with* call stay null or 0 in the built object. Each with* method
     * returns this same builder so calls can be chained, and one builder can produce several
     * independent objects.
     */
    public static class Build {
        String title;
        String videoUrl;
        String businessType;
        String resourceId;
        String cdnFlag;
        String videoResolution;
        long roomId;
        long anchorId;
        int loopTime;

        /**
         * Each call creates a new object holding the builder's current values.
         */
        public StartPersonalPlayer build() {
            return new StartPersonalPlayer(this);
        }

        public Build withAnchorId(long anchorId) {
            this.anchorId = anchorId;
            return this;
        }
        public Build withBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }
        public Build withCdnFlag(String cdnFlag) {
            this.cdnFlag = cdnFlag;
            return this;
        }


        public Build withLoopTime(int loopTime) {
            this.loopTime = loopTime;
            return this;
        }

        public Build withResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Build withRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public Build withTitle(String title) {
            this.title = title;
            return this;
        }

        public Build withVideoResolution(String videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public Build withVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }
    }
}
