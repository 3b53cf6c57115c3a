/*
 * Carries a comment's text in sContent and a long extData as a two-field Jce struct with tags 0
 * and 1. It moves across Android Parcels by storing its Jce bytes as one byte array. readFrom and
 * writeTo must keep the same tag numbers, since the Parcel path goes through them. equals,
 * hashCode and display cover both fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoCommentContent extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<VideoCommentContent> CREATOR = new Parcelable.Creator<VideoCommentContent>() {
        public VideoCommentContent createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoCommentContent content = new VideoCommentContent();
            content.readFrom(stream);
            return content;
        }

        public VideoCommentContent[] newArray(int size) {
            return new VideoCommentContent[size];
        }
    };
    //评论内容
    public String sContent = "";
    /**
     * Long read and written under tag 1; it starts at 0.
     */
    public long extData = 0L;

    /**
     * Leaves sContent as the empty string and extData as 0 by passing the initializers through the
     * setters.
     */
    public VideoCommentContent() {
        this.setSContent(this.sContent);
        this.setExtData(this.extData);
    }

    public VideoCommentContent(String sContent, long extData) {
        this.setSContent(sContent);
        this.setExtData(extData);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sContent, "sContent");
        displayer.display(this.extData, "extData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            VideoCommentContent other = (VideoCommentContent) o;
            // Text is compared first; extData is compared only when the text matches.
            return !JceUtil.equals(this.sContent, other.sContent) ? false : JceUtil.equals(this.extData, other.extData);
        }
    }

    public long getExtData() {
        return this.extData;
    }

    public String getSContent() {
        return this.sContent;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.extData)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // readString takes no fallback argument, so sContent is set to whatever the stream returns
        // for tag 0 rather than keeping its initial value.
        this.setSContent(stream.readString(0, false));
        this.setExtData(stream.read(this.extData, 1, false));
    }

    public void setExtData(long extData) {
        this.extData = extData;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void writeTo(JceOutputStream stream) {
        // A null sContent skips tag 0, while extData is always written; so an instance with null
        // text and extData 5 encodes only tag 1.
        if (this.sContent != null) {
            stream.write(this.sContent, 0);
        }

        stream.write(this.extData, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoCommentContent";
    }

    public String className() {
        return "NimoBuss.VideoCommentContent";
    }
}
