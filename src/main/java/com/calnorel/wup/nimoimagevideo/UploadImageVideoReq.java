/*
 * Defines the upload request, carrying a user identifier, a video URL and a video id, serialised
 * as a JCE struct and passable as an Android Parcelable. The wire tags are userId 0, videoUrl 1
 * and videoId 2; writeTo emits them in that order and readFrom expects the same numbering. The
 * constructor parameter order follows the tags, not the field declaration order. Parcel transport
 * stores the JCE bytes as a single array, and CREATOR decodes them back through readFrom. equals
 * and hashCode use all three fields.
 */
package com.calnorel.wup.nimoimagevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UploadImageVideoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    /**
     * Declared in a different order from their tags; the tags set in writeTo, not this order, fix
     * the encoding.
     */
    public String videoId = "";
    public String videoUrl = "";

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    /**
     * Each setter is handed its field's current initializer, so a default request has a null
     * userId and empty strings.
     */
    public UploadImageVideoReq() {
        setUserId(this.userId);
        setVideoUrl(this.videoUrl);
        setVideoId(this.videoId);
    }

    /**
     * Parameters follow tag order (userId, videoUrl, videoId), so callers must not pass the two
     * strings in field declaration order or the URL and the id end up swapped.
     */
    public UploadImageVideoReq(UserId userId, String videoUrl, String videoId) {
        setUserId(userId);
        setVideoUrl(videoUrl);
        setVideoId(videoId);
    }

    /**
     * Object.clone copies shallowly, so the clone refers to the same UserId instance as the
     * original.
     */
    public Object clone() {
        try {
            return (UploadImageVideoReq) super.clone();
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
        UploadImageVideoReq uploadImageVideoReq = (UploadImageVideoReq) obj;
        // Equal only when userId, videoUrl and videoId all match under JceUtil.equals; the nested
        // UserId is compared through its own equals.
        if (JceUtil.equals(this.userId, uploadImageVideoReq.userId) && JceUtil.equals(this.videoUrl, uploadImageVideoReq.videoUrl) && JceUtil.equals(this.videoId, uploadImageVideoReq.videoId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.UploadImageVideoReq";
    }

    public String className() {
        return "NimoSailTaf.UploadImageVideoReq";
    }

    public int hashCode() {
        // Folds the three hashes as 29791 + 961a + 31b + c in tag order, which keeps hashCode
        // consistent with equals since both use the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.videoId)});
    }

    /**
     * Every field here is an object, so any of them left null is omitted; a request with only a
     * userId encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 0);
        }
        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 1);
        }
        if (this.videoId != null) {
            jceOutputStream.write(this.videoId, 2);
        }
    }

    /**
     * The shared static UserId template is created on first use and passed for tag 0; every tag is
     * read with the not-required flag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
        setVideoUrl(jceInputStream.readString(1, false));
        setVideoId(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.videoUrl, "videoUrl");
        jceDisplayer.display(this.videoId, "videoId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Recovers the byte array that writeToParcel stored, wraps it in a JceInputStream and fills a
     * new default request with readFrom.
     */
    public static final Creator<UploadImageVideoReq> CREATOR = new Creator<UploadImageVideoReq>() {
        public UploadImageVideoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UploadImageVideoReq uploadImageVideoReq = new UploadImageVideoReq();
            uploadImageVideoReq.readFrom(jceInputStream);
            return uploadImageVideoReq;
        }

        public UploadImageVideoReq[] newArray(int i) {
            return new UploadImageVideoReq[i];
        }
    };

    /**
     * Static, so one template object serves every instance of this class; it stays null until the
     * first readFrom.
     */
    static UserId cache_userId;

    /**
     * The flags argument is not used; the request is JCE-encoded and its bytes are written as the
     * only parcel content.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
