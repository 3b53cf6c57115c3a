/*
 * Mutable bundle of video encoder settings: size, frame rate, target, minimum and maximum bitrate,
 * definition and resolution codes, plus SDK, hardware, landscape and camera flags. Instances are
 * made through the nested Builder and can then be adjusted with setters. clone copies every field;
 * they are all primitives or an enum, so a copy shares no mutable state with its source.
 * LivingOptions relies on this so its shared presets stay unchanged.
 */
package com.dallevex.nimogameassist.rtmp.model;

public class LivingParams implements Cloneable {

    public static enum CameraType {
        FACING_FRONT, FACING_BACK
    }

    private boolean enableSDK = false;

    /**
     * Written by both setLandscape and setIsLandscape and read by getLandscape.
     */
    private boolean isLandscape;//横屏适用

    private boolean enableHardware;   //硬件编码设置

    /**
     * Null unless the builder's CameraType method or setCameraType supplies a value.
     */
    private CameraType cameraType;

    private int definition;

    private int videoWidth;

    private int videoHeight;

    private int videoFrameRate;

    private int videoBitrate;

    private int maxVideoBitrate;

    private int minVideoBitrate;

    private int resolution;

    /**
     * Copies each builder field, so reusing or changing the builder afterwards does not affect
     * this instance.
     */
    private LivingParams(Builder builder) {
        definition = builder.definition;
        enableSDK = builder.enableSDK;
        videoWidth = builder.videoWidth;
        videoHeight = builder.videoHeight;
        videoBitrate = builder.videoBitrate;
        maxVideoBitrate = builder.maxVideoBitrate;
        minVideoBitrate = builder.minVideoBitrate;
        videoFrameRate = builder.videoFrameRate;
        resolution  = builder.resolution;
        isLandscape = builder.isLandscape;
        cameraType = builder.cameraType;
        enableHardware = builder.enableHardware;
    }


    public void setEnableSDK(boolean enableSDK) {
        this.enableSDK = enableSDK;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public boolean getLandscape() {
        return isLandscape;
    }

    public boolean isEnableSDK() {
        return enableSDK;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getMaxVideoBitrate() {
        return maxVideoBitrate;
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
        this.maxVideoBitrate = maxVideoBitrate;
    }

    public int getMinVideoBitrate() {
        return minVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setEnableHardware(boolean enableHardware) {
        this.enableHardware = enableHardware;
    }

    public boolean isEnableHardware() {
        return enableHardware;
    }

    /**
     * Object.clone copies all fields. Because the class implements Cloneable, the catch branch,
     * which would leave null as the result, is not reached.
     */
    @Override
    public LivingParams clone() {
        LivingParams params = null;
        try {
            params = (LivingParams)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Omits resolution, min and max bitrate, landscape and camera type. For example, PARAMS_LOW
     * prints "definition:2,enableSDK:false,w-h:368-640,bitrate:500000,fps:24,hardware:true".
     */
    @Override
    public String toString() {
        return String.format("definition:%d,enableSDK:%b,w-h:%d-%d,bitrate:%d,fps:%d,hardware:%b",
                definition, enableSDK, videoWidth, videoHeight, videoBitrate, videoFrameRate, enableHardware);
    }

    /**
     * Fields start at 0, false or null, except enableHardware, which is true, so every preset
     * built in LivingOptions has hardware enabled. There is no landscape setter here, so built
     * objects start with landscape false until setLandscape is called.
     */
    public static class Builder {

        private boolean enableSDK = false;

        private boolean isLandscape = false;

        private boolean enableHardware = true;

        private int videoWidth;

        private int videoHeight;

        private int videoBitrate;

        private int maxVideoBitrate;

        private int minVideoBitrate;

        private int videoFrameRate;

        private int resolution;

        private int definition;

        private CameraType cameraType;

        public Builder enableSDK(boolean enableSDK) {
            this.enableSDK = enableSDK;
            return this;
        }

        public Builder enableHardware(boolean enableHardware) {
            this.enableHardware = enableHardware;
            return this;
        }

        public Builder definition(int definition) {
            this.definition = definition;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder maxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder minVideoBitrate(int minVideoBitrate) {
            this.minVideoBitrate = minVideoBitrate;
            return this;
        }

        public Builder videoFrameRate(int videoFrameRate) {
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        public Builder resolution(int resolution) {
            this.resolution = resolution;
            return this;
        }

        /**
         * The capitalised name is the only builder method that sets the camera; without it
         * cameraType stays null.
         */
        public Builder CameraType(CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }


        public LivingParams build() {
            return new LivingParams(this);
        }
    }

}
