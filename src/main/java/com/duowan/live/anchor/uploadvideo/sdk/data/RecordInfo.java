/*
 * Holds one recorded audio clip on a track: file path, title, in and out points, trim range,
 * volume, duration, a Changes state, a clip identifier and optional extra bytes. It offers a
 * field-by-field copy through clone and Android Parcelable support, where writeToParcel and the
 * Parcel constructor share one field order.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.svkit.basic.entity.Changes;

public class RecordInfo implements Parcelable {
    // 轨道标识
    private int trackId;
    // 名字
    private String title;
    // 文件路径
    private String filePath;
    // 剪辑 in 点
    private long inPoint;
    // 剪辑 out 点
    private long outPoint;
    // trim in 点
    private long trimIn;
    // trim out 点
    private long trimOut;
    // 音量
    private float volume;
    // 时长
    private long duration;
    // 改变状态
    private Changes changes;
    // 剪辑标识
    private int clipIdentify;
    // 快速创建的附加信息
    private byte[] fastCreateInfo;

    /**
     * Defaults are volume 1.0f, Changes.None and clipIdentify -1, with all four times at 0.
     * trackId and duration keep 0, and fastCreateInfo stays null.
     */
    public RecordInfo() {
        this.title = null;
        this.filePath = null;
        this.inPoint = 0;
        this.outPoint = 0;
        this.trimIn = 0;
        this.trimOut = 0;
        this.volume = 1.0f;
        this.changes = Changes.None;
        this.clipIdentify = -1;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public RecordInfo clone() {
        RecordInfo recordInfo = new RecordInfo();

        recordInfo.setTrackId(this.getTrackId());
        recordInfo.setTitle(this.getTitle());
        recordInfo.setFilePath(this.getFilePath());
        recordInfo.setInPoint(this.getInPoint());
        recordInfo.setOutPoint(this.getOutPoint());
        recordInfo.setTrimIn(this.getTrimIn());
        recordInfo.setTrimOut(this.getTrimOut());
        recordInfo.setVolume(this.getVolume());
        recordInfo.setDuration(this.getDuration());
        recordInfo.setChanges(this.getChanges());
        recordInfo.setClipIdentify(this.getClipIdentify());
        recordInfo.setFastCreateInfo(this.getFastCreateInfo());

        return recordInfo;
    }

    public Changes getChanges() {
        return changes;
    }

    public int getClipIdentify() {
        return clipIdentify;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Non-null right after the Parcel constructor, which turns a null array into an empty one.
     * Otherwise it is whatever setFastCreateInfo last stored, and null by default.
     */
    public byte[] getFastCreateInfo() {
        return fastCreateInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public String getTitle() {
        return title;
    }

    public int getTrackId() {
        return trackId;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public float getVolume() {
        return volume;
    }

    public void setChanges(Changes changes) {
        this.changes = changes;
    }

    public void setClipIdentify(int clipIdentify) {
        this.clipIdentify = clipIdentify;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFastCreateInfo(byte[] fastCreateInfo) {
        this.fastCreateInfo = fastCreateInfo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trackId);
        dest.writeString(this.title);
        dest.writeString(this.filePath);
        dest.writeLong(this.inPoint);
        dest.writeLong(this.outPoint);
        dest.writeLong(this.trimIn);
        dest.writeLong(this.trimOut);
        dest.writeFloat(this.volume);
        dest.writeLong(this.duration);
        dest.writeInt(this.changes == null ? -1 : this.changes.ordinal());
        dest.writeInt(this.clipIdentify);
        // A null array is sent as count 0 plus an empty array, so it comes back as an empty array
        // rather than null.
        dest.writeInt(this.fastCreateInfo == null ? 0 : this.fastCreateInfo.length);
        dest.writeByteArray(this.fastCreateInfo == null ? new byte[0] : this.fastCreateInfo);
    }

    /**
     * Android's hook for rebuilding RecordInfo instances; all decoding is done in the protected
     * constructor below.
     */
    public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
        @Override
        public RecordInfo createFromParcel(Parcel source) {
            return new RecordInfo(source);
        }

        @Override
        public RecordInfo[] newArray(int size) {
            return new RecordInfo[size];
        }
    };

    protected RecordInfo(Parcel in) {
        this.trackId = in.readInt();
        this.title = in.readString();
        this.filePath = in.readString();
        this.inPoint = in.readLong();
        this.outPoint = in.readLong();
        this.trimIn = in.readLong();
        this.trimOut = in.readLong();
        this.volume = in.readFloat();
        this.duration = in.readLong();
        int tmpChanges = in.readInt();
        // -1 maps back to null. Any other number is used as an index into Changes.values(), so
        // both sides need the same enum constant order.
        this.changes = tmpChanges == -1 ? null : Changes.values()[tmpChanges];
        this.clipIdentify = in.readInt();
        // The leading count sizes the array so that readByteArray fills exactly the bytes written;
        // a count of 0 gives an empty array.
        int n = in.readInt();
        this.fastCreateInfo = new byte[n];
        in.readByteArray(this.fastCreateInfo);
    }
}
