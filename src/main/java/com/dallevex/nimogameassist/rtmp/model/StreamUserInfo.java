/*
 * Parcelable identity of the broadcasting user: numeric uid and room id plus a nickname. It
 * travels nested inside StartCaptureInfo. writeToParcel and the Parcel constructor both use the
 * order uid, roomId, nickname, so any change must be made in both.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StreamUserInfo implements Parcelable {

    public StreamUserInfo() {
    }

    /**
     * Reads long, long, then string; swapping the two longs would silently exchange uid and
     * roomId.
     */
    protected StreamUserInfo(Parcel in) {
        uid = in.readLong();
        roomId = in.readLong();
        nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(roomId);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamUserInfo> CREATOR = new Creator<StreamUserInfo>() {

        @Override
        public StreamUserInfo createFromParcel(Parcel in) {
            return new StreamUserInfo(in);
        }

        @Override
        public StreamUserInfo[] newArray(int size) {
            return new StreamUserInfo[size];
        }
    };

    private long uid;

    private long roomId;

    /**
     * May be null; writeString and readString carry a null through unchanged.
     */
    private String nickname;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


}
