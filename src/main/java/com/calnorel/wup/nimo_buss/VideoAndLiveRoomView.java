/*
 * Wraps an int type, an optional LiveRoomView and an optional LiveVideoView into a Jce struct that
 * can also be sent through an Android Parcel. writeTo and readFrom set the wire layout with tags 0
 * to 2. The Parcel path reuses that layout by storing the encoded bytes as one byte array. equals,
 * hashCode and display walk the same three fields in tag order. The two static cache fields are
 * shared by every instance and are filled on the first readFrom call.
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

public class VideoAndLiveRoomView extends JceStruct implements Cloneable, Parcelable {
    static LiveRoomView cache_liveRoomview;
    static LiveVideoView cache_liveVideoView;
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, so the two must stay
     * paired: createByteArray returns what writeByteArray wrote, and readFrom then decodes it.
     */
    public static final Parcelable.Creator<VideoAndLiveRoomView> CREATOR = new Parcelable.Creator<VideoAndLiveRoomView>() {
        public VideoAndLiveRoomView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoAndLiveRoomView view = new VideoAndLiveRoomView();
            view.readFrom(stream);
            return view;
        }

        public VideoAndLiveRoomView[] newArray(int size) {
            return new VideoAndLiveRoomView[size];
        }
    };
    public int type = 0;
    public LiveRoomView liveRoomview = null;
    public LiveVideoView liveVideoView = null;

    /**
     * Passes the field initializer values through the setters, so a new instance has type 0 and
     * both views null.
     */
    public VideoAndLiveRoomView() {
        this.setType(this.type);
        this.setLiveRoomview(this.liveRoomview);
        this.setLiveVideoView(this.liveVideoView);
    }

    public VideoAndLiveRoomView(int type, LiveRoomView liveRoomview, LiveVideoView liveVideoView) {
        this.setType(type);
        this.setLiveRoomview(liveRoomview);
        this.setLiveVideoView(liveVideoView);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so
     * callers should check the result.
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
        displayer.display(this.type, "type");
        displayer.display(this.liveRoomview, "liveRoomview");
        displayer.display(this.liveVideoView, "liveVideoView");
    }

    /**
     * Needs the exact same runtime class, then compares type, liveRoomview and liveVideoView in
     * that order and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            VideoAndLiveRoomView other = (VideoAndLiveRoomView) o;
            return !JceUtil.equals(this.type, other.type) ? false : (!JceUtil.equals(this.liveRoomview, other.liveRoomview) ? false : JceUtil.equals(this.liveVideoView, other.liveVideoView));
        }
    }

    public LiveRoomView getLiveRoomview() {
        return this.liveRoomview;
    }

    public LiveVideoView getLiveVideoView() {
        return this.liveVideoView;
    }

    public int getType() {
        return this.type;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hash
        // codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.liveRoomview), JceUtil.hashCode(this.liveVideoView)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The current type is passed as the fallback for an absent optional tag 0; on a fresh
        // instance that is 0.
        this.setType(stream.read(this.type, 0, false));
        // The template is built once and kept in the static field, so it is handed to the stream
        // for tag 1 on every later read by any instance.
        if (cache_liveRoomview == null) {
            cache_liveRoomview = new LiveRoomView();
        }

        this.setLiveRoomview((LiveRoomView) stream.read(cache_liveRoomview, 1, false));
        if (cache_liveVideoView == null) {
            cache_liveVideoView = new LiveVideoView();
        }

        this.setLiveVideoView((LiveVideoView) stream.read(cache_liveVideoView, 2, false));
    }

    public void setLiveRoomview(LiveRoomView liveRoomview) {
        this.liveRoomview = liveRoomview;
    }

    public void setLiveVideoView(LiveVideoView liveVideoView) {
        this.liveVideoView = liveVideoView;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void writeTo(JceOutputStream stream) {
        // type is always written, but each view is written only when non-null; for example, type 3
        // with only liveVideoView set encodes tags 0 and 2 and no tag 1.
        stream.write(this.type, 0);
        if (this.liveRoomview != null) {
            stream.write(this.liveRoomview, 1);
        }

        if (this.liveVideoView != null) {
            stream.write(this.liveVideoView, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and stores the bytes as one array for
     * CREATOR to read back; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoAndLiveRoomView";
    }

    public String className() {
        return "NimoBuss.VideoAndLiveRoomView";
    }
}
