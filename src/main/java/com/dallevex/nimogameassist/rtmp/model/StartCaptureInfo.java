/*
 * Parcelable request describing how to start capture and push: encoder size, fps, bitrate,
 * orientation, format, capture mode and quality, plus a session id, the push targets and the
 * streaming user. Fields are public and also have getters and setters. writeToParcel and the
 * Parcel constructor must list fields in identical order: six ints, the session id, capture mode,
 * quality, then the two nested Parcelables. A new field must go in at the same position in both.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StartCaptureInfo implements Parcelable {

    public int width;

    public int height;

    public int fps;

    public int bitrate;

    public int orientation;

    public int format;

    public PushUrlParam pushUrlParam;

    public String sessionId;

    public StreamUserInfo userInfo;

    public int captureMode;

    public int quality;  // 视频质量

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public PushUrlParam getPushUrlParam() {
        return pushUrlParam;
    }

    public void setPushUrlParam(PushUrlParam pushUrlParam) {
        this.pushUrlParam = pushUrlParam;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public StreamUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(StreamUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public StartCaptureInfo() {

    }


    /**
     * Mirrors writeToParcel step by step. Reading one value out of place shifts every later one,
     * for example putting the session id where captureMode belongs.
     */
    protected StartCaptureInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        fps = in.readInt();
        bitrate = in.readInt();
        orientation = in.readInt();
        format = in.readInt();
        sessionId = in.readString();
        captureMode = in.readInt();
        quality = in.readInt();
        // Each nested object is rebuilt through its own CREATOR, found with the given class
        // loader. A null written by writeParcelable comes back as null.
        pushUrlParam = in.readParcelable(PushUrlParam.class.getClassLoader());
        userInfo = in.readParcelable(StreamUserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(fps);
        dest.writeInt(bitrate);
        dest.writeInt(orientation);
        dest.writeInt(format);
        dest.writeString(sessionId);
        dest.writeInt(captureMode);
        dest.writeInt(quality);
        // writeParcelable stores the class name before the object's own fields, so PushUrlParam
        // and StreamUserInfo need their public static CREATOR fields to be read back.
        dest.writeParcelable(pushUrlParam, flags);
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StartCaptureInfo> CREATOR = new Creator<StartCaptureInfo>() {

        @Override
        public StartCaptureInfo createFromParcel(Parcel in) {
            return new StartCaptureInfo(in);
        }

        @Override
        public StartCaptureInfo[] newArray(int size) {
            return new StartCaptureInfo[size];
        }
    };


}
