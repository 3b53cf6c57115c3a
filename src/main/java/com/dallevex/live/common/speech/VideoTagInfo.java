/*
 * Holds one tag entry (its text, a selected flag and a type code) and can be written to and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order: tag, then selected as one byte, then type.
 */
package com.dallevex.live.common.speech;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTagInfo implements Parcelable {
    public String tag;
    public boolean selected;
    public int type;  // 0：默认标签；1：增加标签；

    public VideoTagInfo(String tag, boolean selected, int type) {
        this.tag = tag;
        this.selected = selected;
        this.type = type;
    }

    @Override
    public String toString() {
        return "VideoTagInfo{" +
                "tag='" + tag + '\'' +
                ", selected=" + selected +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        // The boolean is stored as the byte 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected VideoTagInfo(Parcel in) {
        this.tag = in.readString();
        this.selected = in.readByte() != 0;
        this.type = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<VideoTagInfo> CREATOR = new Creator<VideoTagInfo>() {
        @Override
        public VideoTagInfo createFromParcel(Parcel source) {
            return new VideoTagInfo(source);
        }

        @Override
        public VideoTagInfo[] newArray(int size) {
            return new VideoTagInfo[size];
        }
    };
}
