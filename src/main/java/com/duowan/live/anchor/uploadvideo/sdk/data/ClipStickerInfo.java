/*
 * Extends a clip with sticker placement: in and out points on the timeline, a translation,
 * rotation, scale and a track id. A sticker is built from an existing ClipInfo through copyTo and
 * copied whole through copy. It parcels its own fields after all of ClipInfo's and has its own
 * CREATOR, so a read returns a sticker.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.graphics.PointF;
import android.os.Parcel;

public class ClipStickerInfo extends ClipInfo {

    private long m_inPoint;
    private long m_outPoint;
    private PointF m_translation;
    private float m_rotation;
    private int m_trackId;
    /**
     * Scale starts at 1; this initializer runs after ClipInfo's constructor and before any
     * constructor body here.
     */
    private float mScale = 1.f;

    /**
     * ClipInfo's no-arg constructor sets the defaults first, then copyTo overwrites them with the
     * given clip's settings; the sticker fields keep their defaults.
     */
    public ClipStickerInfo(ClipInfo clipInfo) {
        clipInfo.copyTo(this);
    }

    /**
     * Copies both the ClipInfo settings and the sticker fields; clone() would return a plain
     * ClipInfo without them. The translation PointF is handed over as the same object.
     */
    public ClipStickerInfo copy(){
        ClipStickerInfo info = new ClipStickerInfo();
        copyTo(info);
        info.setInPoint(this.getInPoint());
        info.setOutPoint(this.getOutPoint());
        info.setTranslation(this.getTranslation());
        info.setRotation(this.getRotation());
        info.setTrackId(this.getTrackId());
        info.setScale(this.getScale());

        return info;
    }
    public long getInPoint() {
        return m_inPoint;
    }

    public long getOutPoint() {
        return m_outPoint;
    }

    public float getRotation() {
        return m_rotation;
    }

    public float getScale() {
        return mScale;
    }

    public int getTrackId() {
        return m_trackId;
    }

    public PointF getTranslation() {
        return m_translation;
    }

    public void setInPoint(long inPoint) {
        this.m_inPoint = inPoint;
    }

    public void setOutPoint(long outPoint) {
        this.m_outPoint = outPoint;
    }

    public void setRotation(float rotation) {
        this.m_rotation = rotation;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setTrackId(int trackId) {
        this.m_trackId = trackId;
    }

    public void setTranslation(PointF translation) {
        this.m_translation = translation;
    }


    @Override
    public String toString() {
        return "ClipStickerInfo{" +
                "m_inPoint=" + m_inPoint +
                ", m_outPoint=" + m_outPoint +
                ", m_translation=" + m_translation +
                ", m_rotation=" + m_rotation +
                ", m_trackId=" + m_trackId +
                ", mScale=" + mScale +
                ", m_trimIn=" + getTrimIn() +
                ", m_trimOut=" + getTrimOut() +
                "}" + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass fields go first, so the Parcel constructor must call super(in) before reading
     * these six in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.m_inPoint);
        dest.writeLong(this.m_outPoint);
        dest.writeParcelable(this.m_translation, flags);
        dest.writeFloat(this.m_rotation);
        dest.writeInt(this.m_trackId);
        dest.writeFloat(this.mScale);
    }

    public ClipStickerInfo() {
    }

    protected ClipStickerInfo(Parcel in) {
        super(in);
        this.m_inPoint = in.readLong();
        this.m_outPoint = in.readLong();
        this.m_translation = in.readParcelable(PointF.class.getClassLoader());
        this.m_rotation = in.readFloat();
        this.m_trackId = in.readInt();
        this.mScale = in.readFloat();
    }

    public static final Creator<ClipStickerInfo> CREATOR = new Creator<ClipStickerInfo>() {
        @Override
        public ClipStickerInfo createFromParcel(Parcel source) {
            return new ClipStickerInfo(source);
        }

        @Override
        public ClipStickerInfo[] newArray(int size) {
            return new ClipStickerInfo[size];
        }
    };
}
