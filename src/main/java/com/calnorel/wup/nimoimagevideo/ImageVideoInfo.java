/*
 * Defines the nested record describing a video: a status number, a video URL and a screenshot
 * string, serialised as a JCE struct and passable as an Android Parcelable. It is written under
 * tag 4 inside GetImageVideoInfoReq's reply type and also works as a standalone Parcelable. Its
 * own tags are videoStatus 0, videoUrl 1 and screenshot 2. writeTo and readFrom use that same
 * numbering, and Parcel transport stores the encoded bytes as one array. equals and hashCode are
 * built from all three fields.
 */
package com.calnorel.wup.nimoimagevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ImageVideoInfo extends JceStruct implements Cloneable, Parcelable {
    public String screenshot = "";
    public int videoStatus = 0;
    public String videoUrl = "";

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getVideoStatus() {
        return this.videoStatus;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getScreenshot() {
        return this.screenshot;
    }

    /**
     * The setters receive the fields' own initializers, so a default record has status 0 and empty
     * strings for both text fields.
     */
    public ImageVideoInfo() {
        setVideoStatus(this.videoStatus);
        setVideoUrl(this.videoUrl);
        setScreenshot(this.screenshot);
    }

    /**
     * Arguments are stored as given, so null strings are accepted and only cause their tags to be
     * skipped when writing.
     */
    public ImageVideoInfo(int videoStatus, String videoUrl, String screenshot) {
        setVideoStatus(videoStatus);
        setVideoUrl(videoUrl);
        setScreenshot(screenshot);
    }

    /**
     * Only String and int fields exist, so the shallow copy from Object.clone leaves no mutable
     * object shared between the two instances.
     */
    public Object clone() {
        try {
            return (ImageVideoInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImageVideoInfo imageVideoInfo = (ImageVideoInfo) obj;
        // All three fields must match under JceUtil.equals; the class check before it keeps
        // objects of other types unequal.
        if (JceUtil.equals(this.videoStatus, imageVideoInfo.videoStatus) && JceUtil.equals(this.videoUrl, imageVideoInfo.videoUrl) && JceUtil.equals(this.screenshot, imageVideoInfo.screenshot)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.ImageVideoInfo";
    }

    public String className() {
        return "NimoSailTaf.ImageVideoInfo";
    }

    /**
     * With field hashes a, b and c, the result is 29791 + 961a + 31b + c; a record whose three
     * hashes are 1, 2 and 3 yields 29791 + 961 + 62 + 3 = 30817.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.videoStatus), JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.screenshot)});
    }

    /**
     * videoStatus is a primitive and is always written under tag 0; each string is written only
     * when non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.videoStatus, 0);
        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 1);
        }
        if (this.screenshot != null) {
            jceOutputStream.write(this.screenshot, 2);
        }
    }

    /**
     * Tags are read in the order 0, 1, 2 with the not-required flag, matching writeTo, so a reader
     * and writer that disagree on numbering would swap the URL and the screenshot.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setVideoStatus(jceInputStream.read(this.videoStatus, 0, false));
        setVideoUrl(jceInputStream.readString(1, false));
        setScreenshot(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.videoStatus, "videoStatus");
        jceDisplayer.display(this.videoUrl, "videoUrl");
        jceDisplayer.display(this.screenshot, "screenshot");
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors, which holds here because only
     * a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Turns the byte array written by writeToParcel back into a new record by wrapping it in a
     * JceInputStream and calling readFrom.
     */
    public static final Creator<ImageVideoInfo> CREATOR = new Creator<ImageVideoInfo>() {
        public ImageVideoInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ImageVideoInfo imageVideoInfo = new ImageVideoInfo();
            imageVideoInfo.readFrom(jceInputStream);
            return imageVideoInfo;
        }

        public ImageVideoInfo[] newArray(int i) {
            return new ImageVideoInfo[i];
        }
    };

    /**
     * The flags argument is ignored; the record is encoded with writeTo and written as one byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
