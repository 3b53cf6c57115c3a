/*
 * A mutable record for one item on a track row, holding pixel positions (start, end, trim,
 * limits), display content, in and out points, animation lengths, and drag flags. copy gives the
 * drag overlay a separate instance. writeToParcel and the Parcel constructor handle a fixed subset
 * of fields in one shared order.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrackData implements Parcelable {
    /**
     * Row index of the item; a committed cross-row move sets it to the target row.
     */
    public int trackId;
    /**
     * Identity used to find the item's row and to remove it from the origin row.
     */
    public int id;
    public float startX;
    public float endX;
    public float trimInX;
    public float trimOutX;
    public float minX;
    public float maxX;
    public String text;
    public String imgPath;
    public String musicTitle; // 音乐名称
    public boolean isRecord; // 是否是录音
    public boolean isSyntheticVoice; // 是否合成声音
    public long inPoint; // 入点
    public long outPoint; // 出点
    public boolean isClipSticker;
    public long mVideoStickerBitmapTime = -1; // 视频贴纸时添加的图片时间
    public List<Integer> framePath;
    public String videoStickerPath; // 视频贴纸路径
    /**
     * This flag and isCrossTrack are set during a drag; copy, the parcel methods and toString all
     * leave them out.
     */
    public boolean isOnMove = false; //是否在移动中
    public boolean isCrossTrack = false;//是否处于跨轨道

    /**
     * Not copied or parcelled, so a copied or unparcelled item is always enabled.
     */
    public boolean isEnable = true ;// 是否可用
    public float animInDurationLength;//进入动画长度
    public float animOutDurationLength;//退出动画长度
    public float animLoopDurationLength;//组合动画的长度

    public TrackData() {
    }

    /**
     * Any non-null title counts as music, including an empty one.
     */
    public boolean isMusicOrRecord() {
        return musicTitle != null || isRecord;
    }

    /**
     * Leaves isOnMove, isCrossTrack and isEnable at their defaults (false, false, true). framePath
     * is assigned by reference, so both instances share one list.
     */
    public TrackData copy() {
        TrackData newData = new TrackData();
        newData.id = this.id;
        newData.startX = this.startX;
        newData.endX = this.endX;
        newData.framePath = this.framePath;
        newData.imgPath = this.imgPath;
        newData.isClipSticker = this.isClipSticker;
        newData.isRecord = this.isRecord;
        newData.isSyntheticVoice = this.isSyntheticVoice;
        newData.maxX = this.maxX;
        newData.minX = this.minX;
        newData.musicTitle = this.musicTitle;
        newData.text = this.text;
        newData.trackId = this.trackId;
        newData.trimInX = this.trimInX;
        newData.trimOutX = this.trimOutX;
        newData.videoStickerPath = this.videoStickerPath;
        newData.inPoint = this.inPoint;
        newData.outPoint = this.outPoint;
        newData.mVideoStickerBitmapTime = this.mVideoStickerBitmapTime;
        newData.animInDurationLength = this.animInDurationLength;
        newData.animOutDurationLength = this.animOutDurationLength;
        newData.animLoopDurationLength = this.animLoopDurationLength;
        return newData;
    }

    public void setOnMove(boolean onMove){
        this.isOnMove = onMove;
    }

    @Override
    public String toString() {
        return "TrackData{" +
                "trackId=" + trackId +
                ", id=" + id +
                ", startX=" + startX +
                ", endX=" + endX +
                ", trimInX=" + trimInX +
                ", trimOutX=" + trimOutX +
                ", minX=" + minX +
                ", maxX=" + maxX +
                ", text='" + text + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", musicTitle='" + musicTitle + '\'' +
                ", isRecord=" + isRecord +
                ", isSyntheticVoice=" + isSyntheticVoice +
                ", inPoint=" + inPoint +
                ", outPoint=" + outPoint +
                ", isClipSticker=" + isClipSticker +
                ", mVideoStickerBitmapTime=" + mVideoStickerBitmapTime +
                ", framePath=" + framePath +
                ", videoStickerPath='" + videoStickerPath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly; isClipSticker and the drag and
        // enable flags are not written and come back as defaults.
        dest.writeInt(this.trackId);
        dest.writeInt(this.id);
        dest.writeFloat(this.startX);
        dest.writeFloat(this.endX);
        dest.writeFloat(this.trimInX);
        dest.writeFloat(this.trimOutX);
        dest.writeFloat(this.minX);
        dest.writeFloat(this.maxX);
        dest.writeString(this.text);
        dest.writeString(this.imgPath);
        dest.writeString(this.musicTitle);
        // Booleans are written as one byte each and read back as non-zero means true.
        dest.writeByte(this.isRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSyntheticVoice ? (byte) 1 : (byte) 0);
        dest.writeList(this.framePath);
        dest.writeString(this.videoStickerPath);
        dest.writeLong(this.inPoint);
        dest.writeLong(this.outPoint);
        dest.writeLong(this.mVideoStickerBitmapTime);
        dest.writeFloat(this.animInDurationLength);
        dest.writeFloat(this.animOutDurationLength);
        dest.writeFloat(this.animLoopDurationLength);
    }

    protected TrackData(Parcel in) {
        this.trackId = in.readInt();
        this.id = in.readInt();
        this.startX = in.readFloat();
        this.endX = in.readFloat();
        this.trimInX = in.readFloat();
        this.trimOutX = in.readFloat();
        this.minX = in.readFloat();
        this.maxX = in.readFloat();
        this.text = in.readString();
        this.imgPath = in.readString();
        this.musicTitle = in.readString();
        this.isRecord = in.readByte() != 0;
        this.isSyntheticVoice = in.readByte() != 0;
        // A new list is created before readList fills it.
        this.framePath = new ArrayList<Integer>();
        in.readList(this.framePath, Integer.class.getClassLoader());
        this.videoStickerPath = in.readString();
        this.inPoint = in.readLong();
        this.outPoint = in.readLong();
        this.mVideoStickerBitmapTime = in.readLong();
        this.animInDurationLength = in.readFloat();
        this.animOutDurationLength = in.readFloat();
        this.animLoopDurationLength = in.readFloat();
    }

    /**
     * Parcel uses this creator to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<TrackData> CREATOR = new Parcelable.Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel source) {
            return new TrackData(source);
        }

        @Override
        public TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };
}
