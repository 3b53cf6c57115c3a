/*
 * Carries four strings for a video upload: a video id, a presign URL, a resource id and a cover
 * presign URL, under Jce tags 0 to 3 in that order. writeTo emits each non-null field with its
 * tag, and readFrom reads all four as optional strings by the same tags, so the two methods must
 * change together. Parcel support wraps that Jce encoding as a byte array, and CREATOR decodes it
 * back through readFrom into a fresh default instance. equals, hashCode and display each walk the
 * four fields in tag order.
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

public class UploadVideoPresignView extends JceStruct implements Cloneable, Parcelable {
    public String videoId;
    public String preSignUrl;
    public String resourceId;
    public String coverPreSignUrl;

    /**
     * Every field starts as an empty string, so a default instance writes all four tags with empty
     * values.
     */
    public UploadVideoPresignView() {
        this.videoId = "";
        this.preSignUrl = "";
        this.resourceId = "";
        this.coverPreSignUrl = "";
        this.setVideoId(this.videoId);
        this.setPreSignUrl(this.preSignUrl);
        this.setResourceId(this.resourceId);
        this.setCoverPreSignUrl(this.coverPreSignUrl);
    }

    /**
     * The arguments go through the setters unchecked, and any null argument is later left out of
     * the encoding.
     */
    public UploadVideoPresignView(String videoId, String preSignUrl, String resourceId, String coverPreSignUrl) {
        this.videoId = "";
        this.preSignUrl = "";
        this.resourceId = "";
        this.coverPreSignUrl = "";
        this.setVideoId(videoId);
        this.setPreSignUrl(preSignUrl);
        this.setResourceId(resourceId);
        this.setCoverPreSignUrl(coverPreSignUrl);
    }

    public String className() {
        return "NimoBuss.UploadVideoPresignView";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.videoId, "videoId");
        displayer.display(this.preSignUrl, "preSignUrl");
        displayer.display(this.resourceId, "resourceId");
        displayer.display(this.coverPreSignUrl, "coverPreSignUrl");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            UploadVideoPresignView other = (UploadVideoPresignView)o;
            // Fields are compared in tag order, and the first mismatch ends the check with false.
            return !JceUtil.equals(this.videoId, other.videoId)?false:(!JceUtil.equals(this.preSignUrl, other.preSignUrl)?false:(!JceUtil.equals(this.resourceId, other.resourceId)?false:JceUtil.equals(this.coverPreSignUrl, other.coverPreSignUrl)));
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UploadVideoPresignView";
    }

    public String getCoverPreSignUrl() {
        return this.coverPreSignUrl;
    }

    public String getPreSignUrl() {
        return this.preSignUrl;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes a, b, c and d as ((31+a)*31+b)*31+c, then
        // times 31 plus d, over the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.videoId), JceUtil.hashCode(this.preSignUrl), JceUtil.hashCode(this.resourceId), JceUtil.hashCode(this.coverPreSignUrl)});
    }

    public void readFrom(JceInputStream stream) {
        // Each string is optional, so a stream that carries only some of the tags still decodes;
        // these tags must mirror writeTo.
        this.setVideoId(stream.readString(0, false));
        this.setPreSignUrl(stream.readString(1, false));
        this.setResourceId(stream.readString(2, false));
        this.setCoverPreSignUrl(stream.readString(3, false));
    }

    public void setCoverPreSignUrl(String coverPreSignUrl) {
        this.coverPreSignUrl = coverPreSignUrl;
    }

    public void setPreSignUrl(String preSignUrl) {
        this.preSignUrl = preSignUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void writeTo(JceOutputStream stream) {
        // Null fields are skipped one by one; for example, a view whose resourceId and
        // coverPreSignUrl are null writes only tags 0 and 1.
        if(null != this.videoId) {
            stream.write(this.videoId, 0);
        }

        if(null != this.preSignUrl) {
            stream.write(this.preSignUrl, 1);
        }

        if(null != this.resourceId) {
            stream.write(this.resourceId, 2);
        }

        if(null != this.coverPreSignUrl) {
            stream.write(this.coverPreSignUrl, 3);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the Jce bytes rather than separate fields, so the Parcel form
        // changes whenever writeTo does.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<UploadVideoPresignView> CREATOR = new Parcelable.Creator<UploadVideoPresignView>() {
        public UploadVideoPresignView createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp hands the parcel's bytes to the stream before readFrom fills the default
            // instance.
            stream.warp(bytes);
            UploadVideoPresignView view = new UploadVideoPresignView();
            view.readFrom(stream);
            return view;
        }

        public UploadVideoPresignView[] newArray(int size) {
            return new UploadVideoPresignView[size];
        }
    };
}
