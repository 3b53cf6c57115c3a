/*
 * Holds three strings for one video and converts them to and from Jce tagged binary form under
 * tags 0, 1 and 2: a resource id, a cover URL and a video URL. PostAlbum decodes its video list
 * with a PostVideo as the element template, so each list element is read with these tags.
 * Parcelling wraps the same Jce bytes in a single byte array.
 */
package com.calnorel.wup.userinfocardservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostVideo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The fields start as empty strings, so a default video writes all three tags; only a null
     * stored through a setter drops a tag.
     */
    public String sResourceId = "";
    public String sCoverUrl = "";
    public String sVideoUrl = "";

    /**
     * Passes the empty-string defaults through the setters; CREATOR and PostAlbum's decode
     * template both build instances this way.
     */
    public PostVideo() {
        setSResourceId(this.sResourceId);
        setSCoverUrl(this.sCoverUrl);
        setSVideoUrl(this.sVideoUrl);
    }

    public PostVideo(String sResourceId, String sCoverUrl, String sVideoUrl) {
        setSResourceId(sResourceId);
        setSCoverUrl(sCoverUrl);
        setSVideoUrl(sVideoUrl);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocardservant.PostVideo";
    }

    public String className() {
        return "Nimo.PostVideo";
    }

    public static final Creator<PostVideo> CREATOR = new Creator<PostVideo>() {
        public PostVideo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PostVideo video = new PostVideo();
            video.readFrom(stream);
            return video;
        }

        public PostVideo[] newArray(int size) {
            return new PostVideo[size];
        }
    };

    /**
     * Strings are immutable, so the shallow copy from Object.clone behaves as an independent copy
     * of this video.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        PostVideo video = (PostVideo) o;
        return (JceUtil.equals(this.sResourceId, video.sResourceId)) && (JceUtil.equals(this.sCoverUrl, video.sCoverUrl)) && (JceUtil.equals(this.sVideoUrl, video.sVideoUrl));
    }

    /**
     * Folds the three string hashes in the same order equals compares them, so equal videos hash
     * alike.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.sResourceId);
        hashes[1] = JceUtil.hashCode(this.sCoverUrl);
        hashes[2] = JceUtil.hashCode(this.sVideoUrl);
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads the tags in the order writeTo emits them; each tag is optional, so input that lacks
     * one still decodes.
     */
    public void readFrom(JceInputStream stream) {
        setSResourceId(stream.readString(0, false));
        setSCoverUrl(stream.readString(1, false));
        setSVideoUrl(stream.readString(2, false));
    }

    public void writeTo(JceOutputStream stream) {
        // A null string is skipped, which leaves its tag out of the output; readFrom treats every
        // tag as optional, so the result still decodes.
        if (this.sResourceId != null) {
            stream.write(this.sResourceId, 0);
        }
        if (this.sCoverUrl != null) {
            stream.write(this.sCoverUrl, 1);
        }
        if (this.sVideoUrl != null) {
            stream.write(this.sVideoUrl, 2);
        }
    }

    /**
     * The whole Jce encoding goes into the parcel as one byte array, and CREATOR decodes it with
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sResourceId, "sResourceId");
        displayer.display(this.sCoverUrl, "sCoverUrl");
        displayer.display(this.sVideoUrl, "sVideoUrl");
    }

    public String getSResourceId() {
        return this.sResourceId;
    }

    public void setSResourceId(String sResourceId) {
        this.sResourceId = sResourceId;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public String getSVideoUrl() {
        return this.sVideoUrl;
    }

    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }
}
