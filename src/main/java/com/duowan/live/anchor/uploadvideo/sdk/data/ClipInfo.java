/*
 * Holds the editing settings of one media clip on an upload-video timeline: the source path, trim
 * range, speed, volumes, rotation and scale, crop rect, filter, template and export details, and
 * ids for the video. The state is plain fields behind getters and setters, with two links between
 * them: setDuration fills in an unset trim-out, and updateVideoId keeps the previous id. copyTo
 * and clone copy a clip field by field. The Parcelable pair, writeToParcel and the Parcel
 * constructor, carries a clip between Android components in one fixed field order.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.svkit.basic.entity.Changes;

/**
 * 媒体编辑Node信息
 */

public class ClipInfo implements Parcelable {

    /**
     * Path of the media file; it stays null until set, and getDisplayName then returns null.
     */
    private String m_filePath;
    private float m_speed;
    private long m_trimIn;
    /**
     * Trim end; -1 means it is not yet set, and the first setDuration replaces that -1 with the
     * full duration.
     */
    private long m_trimOut;
    private float m_volume;
    private int m_rotateAngle;
    private int m_scaleX;
    private int m_scaleY;
    /**
     * Filter settings; the no-arg constructor and copyTo both give a non-null instance, but a clip
     * read from a parcel gets null here if null was written.
     */
    private FilterConfig filterConfig;
    private float mOpacity;

    private int clipType;
    private boolean isOpenPhotoMove;
    private RectF m_normalStartROI;
    private RectF m_normalEndROI;
    private long mDuration;
    private String clipDesc;
    private long templateDuration;
    private boolean needExport;
    private String clipExportPath;
    private int templatePos;
    private int mResourceKind;
    private int width;
    private int height;
    private String mTravelPath;
    private float mVideoVolume;
    /**
     * Change marker, None by default; it is parceled as its enum ordinal, or as -1 for null.
     */
    private Changes mChanges;
    private int mVideoId;
    /**
     * Id the clip had before its latest updateVideoId call.
     */
    private int mLastVideoId;
    private String vid;
    private String mVideoUrl;
    /**
     * Crop rectangle, by default the unit rect from (0,0) to (1,1); copyTo gives each copy its own
     * RectF instance.
     */
    private RectF mCropRectF;
    private int mCropMode;
    /** The part of a picture clip shown, as a rect and as its corner points; a ratio change clears both. */
    private RectF mImageClipRect;
    private PointF[] mImageClipPoints;
    /**
     * Opaque bytes carried with the clip; copyTo hands on the same array, and a parcel round trip
     * turns null into a zero-length array.
     */
    private  byte[] mFastCreateInfo;
    /** Where the media was picked: the picker tab's label, such as the local gallery or the camera. */
    private String sourceType;


    /**
     * Rebuilds plain ClipInfo objects from a parcel; subclasses such as ClipStickerInfo declare
     * their own CREATOR so that their extra fields are read.
     */
    public static final Creator<ClipInfo> CREATOR = new Creator<ClipInfo>() {
        @Override
        public ClipInfo createFromParcel(Parcel in) {
            return new ClipInfo(in);
        }

        @Override
        public ClipInfo[] newArray(int size) {
            return new ClipInfo[size];
        }
    };

    /**
     * Sets the defaults: speed, volumes and opacity of 1, trim from 0 with an unset end of -1,
     * scales of -2, a fresh FilterConfig and the unit crop rect. The other fields keep the Java
     * defaults of 0, false or null.
     */
    public ClipInfo() {
        isOpenPhotoMove = false;
        m_filePath = null;
        m_speed = 1.0f;
        m_trimIn = 0;
        m_trimOut = -1;
        m_volume = 1.0f;
        m_rotateAngle = 0;
        m_scaleX = -2;
        m_scaleY = -2;
        filterConfig = new FilterConfig();
        mOpacity = 1.0f;
        mVideoVolume = 1.0f;
        mChanges = Changes.None;
        mCropMode = 0;
        mCropRectF = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        mFastCreateInfo = null;
    }

    public int getScaleX() {
        return m_scaleX;
    }

    public void setVideoId(int videoId) {
        this.mVideoId = videoId;
    }

    public int getScaleY() {
        return m_scaleY;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    public float getSpeed() {
        return m_speed;
    }

    public void setVideoVolume(float videoVolume) {
        this.mVideoVolume = videoVolume;
    }

    public long getTemplateDuration() {
        return templateDuration;
    }

    public void setVolume(float volume) {
        this.m_volume = volume;
    }

    public int getTemplatePos() {
        return templatePos;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTravelPath() {
        return mTravelPath;
    }

    /**
     * Moves the current id into the last-id slot before storing the new one, so calling this with
     * 7 on a clip whose id is 3 leaves id 7 and last id 3; swapping the two calls would store 7 in
     * both.
     */
    public void updateVideoId(int videoId){
        setLastVideoId(mVideoId);
        setVideoId(videoId);
    }

    public long getTrimIn() {
        return m_trimIn;
    }

    public long getTrimOut() {
        return m_trimOut;
    }

    public String getVid() {
        return vid;
    }

    public int getVideoId() {
        return mVideoId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public float getVideoVolume() {
        return mVideoVolume;
    }

    public float getVolume() {
        return m_volume;
    }

    public boolean isClipTypeTwo(){
        return getClipType() == 2;
    }

    public boolean isNeedExport() {
        return needExport;
    }

    public boolean isOpenPhotoMove() {
        return isOpenPhotoMove;
    }

    public void setChanges(Changes changes) {
        mChanges = changes;
    }

    public void setClipDesc(String clipDesc) {
        this.clipDesc = clipDesc;
    }

    public void setClipExportPath(String clipExportPath) {
        this.clipExportPath = clipExportPath;
    }

    public void setClipType(int clipType) {
        this.clipType = clipType;
    }

    public void setImageClipRect(RectF imageClipRect) {
        this.mImageClipRect = imageClipRect;
    }

    public void setImageClipPoints(PointF[] imageClipPoints) {
        this.mImageClipPoints = imageClipPoints;
    }

    public void setCropMode(int cropMode) {
        this.mCropMode = cropMode;
    }

    /**
     * Builds a default ClipInfo and overwrites it through copyTo, so the result is always a plain
     * ClipInfo, even when called on a subclass such as ClipStickerInfo.
     */
    @Override
    public ClipInfo clone() {
        ClipInfo info = new ClipInfo();
        copyTo(info);
        return info;
    }

    public void setCropRectF(RectF cropRectF) {
        this.mCropRectF = cropRectF;
    }

    /**
     * Copies this clip's settings into info through its setters. The filter config is cloned, or
     * replaced by a new one when this clip has none, and the crop rect is copied into a new RectF.
     * The ROI rects, the Changes value and the fast-create byte array are handed over as the same
     * objects. setTrimOut runs before setDuration, so an unset trim-out of -1 with a duration of
     * 5000 arrives in the copy as a trim-out of 5000.
     */
    public void copyTo(ClipInfo info) {
        info.setSourceType(this.sourceType);
        info.setFilePath(this.m_filePath);
        info.setSpeed(this.getSpeed());
        info.setTrimIn(this.getTrimIn());
        info.setTrimOut(this.getTrimOut());
        info.setVolume(this.getVolume());
        info.setRotateAngle(this.getRotateAngle());
        info.setScaleX(this.getScaleX());
        info.setScaleY(this.getScaleY());
        info.setClipType(this.getClipType());
        info.setOpenPhotoMove(this.isOpenPhotoMove());
        info.setNormalStartROI(this.getNormalStartROI());
        info.setNormalEndROI(this.getNormalEndROI());
        // Cloning stops later filter edits on the copy from reaching this clip's FilterConfig.
        if (this.getFilterConfig() != null) {
            info.setFilterConfig(this.getFilterConfig().clone());
        } else {
            info.setFilterConfig(new FilterConfig());
        }
        info.setDuration(this.getDuration());
        info.setClipDesc(this.getClipDesc());
        info.setTemplateDuration(this.getTemplateDuration());
        info.setNeedExport(this.isNeedExport());
        info.setClipExportPath(this.getClipExportPath());
        info.setTemplatePos(this.getTemplatePos());
        info.setResourceKind(this.getResourceKind());
        info.setWidth(this.getWidth());
        info.setHeight(this.getHeight());
        info.setTravelPath(this.getTravelPath());
        info.setOpacity(this.getOpacity());
        info.setVideoVolume(this.getVideoVolume());
        info.setChanges(this.getChanges());
        info.setCropRectF(new RectF(this.getCropRectF()));
        info.setVideoId(this.getVideoId());
        info.setLastVideoId(this.getLastVideoId());
        info.setVid(this.getVid());
        info.setCropMode(this.getCropMode());
        info.setVideoUrl(this.getVideoUrl());
        info.setFastCreateInfo(this.getFastCreateInfo());
    }

    /**
     * Stores the duration and uses it as the trim end only while trim-out is still the unset value
     * -1. For example, a new ClipInfo given setDuration(8000) gets a trim-out of 8000, and a later
     * setDuration(9000) leaves it at 8000.
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
        if (m_trimOut == -1) {
            this.m_trimOut = duration;
        }
    }

    public Changes getChanges() {
        return mChanges;
    }

    public void setFastCreateInfo(byte[] fastCreateInfo) {
        mFastCreateInfo = fastCreateInfo;
    }

    public String getClipDesc() {
        return clipDesc;
    }

    public void setFilePath(String filePath) {
        this.m_filePath = filePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getClipExportPath() {
        return clipExportPath;
    }

    public void setFilterConfig(FilterConfig filterConfig) {
        this.filterConfig = filterConfig;
    }

    public int getClipType() {
        return clipType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCropMode() {
        return mCropMode;
    }

    public void setLastVideoId(int lastVideoId) {
        this.mLastVideoId = lastVideoId;
    }

    public RectF getCropRectF() {
        return mCropRectF;
    }

    public void setNeedExport(boolean needExport) {
        this.needExport = needExport;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setNormalEndROI(RectF normalEndROI) {
        this.m_normalEndROI = normalEndROI;
    }

    public byte[] getFastCreateInfo() {
        return mFastCreateInfo;
    }

    public void setNormalStartROI(RectF normalStartROI) {
        this.m_normalStartROI = normalStartROI;
    }

    public String getFilePath() {
        return m_filePath;
    }

    /** The media file's name, as the editor shows it for the clip. */
    public String getDisplayName() {
        // File.getName keeps the part after the last separator, so clips/a.mp4 gives a.mp4; a null
        // path gives null.
        return m_filePath == null ? null : new java.io.File(m_filePath).getName();
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setOpacity(float opacity) {
        this.mOpacity = opacity;
    }

    public FilterConfig getFilterConfig() {
        return filterConfig;
    }

    public void setOpenPhotoMove(boolean openPhotoMove) {
        isOpenPhotoMove = openPhotoMove;
    }

    public int getLastVideoId() {
        return mLastVideoId;
    }

    public void setResourceKind(int resourceKind) {
        this.mResourceKind = resourceKind;
    }

    public RectF getNormalEndROI() {
        return m_normalEndROI;
    }

    public void setRotateAngle(int rotateAngle) {
        this.m_rotateAngle = rotateAngle;
    }

    public RectF getNormalStartROI() {
        return m_normalStartROI;
    }

    public void setScaleX(int scaleX) {
        this.m_scaleX = scaleX;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public void setScaleY(int scaleY) {
        this.m_scaleY = scaleY;
    }

    public int getResourceKind() {
        return mResourceKind;
    }

    public void setSpeed(float speed) {
        this.m_speed = speed;
    }

    @Override
    public String toString() {
        return "ClipInfo{" +
            "m_filePath='" + m_filePath + '\'' +
            ", m_speed=" + m_speed +
            ", m_trimIn=" + m_trimIn +
            ", m_trimOut=" + m_trimOut +
            ", m_volume=" + m_volume +
            ", m_rotateAngle=" + m_rotateAngle +
            ", m_scaleX=" + m_scaleX +
            ", m_scaleY=" + m_scaleY +
            ", clipType=" + clipType +
            ", isOpenPhotoMove=" + isOpenPhotoMove +
            ", m_normalStartROI=" + m_normalStartROI +
            ", m_normalEndROI=" + m_normalEndROI +
            ", filterConfig=" + filterConfig +
            ", mDuration=" + mDuration +
            ", clipDesc='" + clipDesc + '\'' +
            ", templateDuration=" + templateDuration +
            ", needExport=" + needExport +
            ", clipExportPath='" + clipExportPath + '\'' +
            ", templatePos=" + templatePos +
            ", mResourceKind=" + mResourceKind +
            ", width=" + width +
            ", height=" + height +
            ", mTravelPath='" + mTravelPath + '\'' +
            ", mOpacity=" + mOpacity +
            ", mVideoUrl=" + mVideoUrl +
            ", mVideoVolume=" + mVideoVolume +
            ", mChanges=" + mChanges +
            ", mCropRectF=" + mCropRectF +
            ", mCropMode=" + mCropMode +
            ", mVideoId=" + mVideoId +
            ", mLastVideoId=" + mLastVideoId +
            ", vid='" + vid + '\'' +
            '}';
    }

    public void setTemplateDuration(long templateDuration) {
        this.templateDuration = templateDuration;
    }

    public void setTemplatePos(int templatePos) {
        this.templatePos = templatePos;
    }

    public void setTravelPath(String travelPath) {
        this.mTravelPath = travelPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one. A
     * field added, removed or moved here must change there in the same way, and ClipStickerInfo
     * appends its own fields after these.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.m_filePath);
        dest.writeFloat(this.m_speed);
        dest.writeLong(this.m_trimIn);
        dest.writeLong(this.m_trimOut);
        dest.writeFloat(this.m_volume);
        dest.writeInt(this.m_rotateAngle);
        dest.writeInt(this.m_scaleX);
        dest.writeInt(this.m_scaleY);
        dest.writeInt(this.clipType);
        dest.writeByte(this.isOpenPhotoMove ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.m_normalStartROI, flags);
        dest.writeParcelable(this.m_normalEndROI, flags);
        dest.writeParcelable(this.filterConfig, flags);
        dest.writeLong(this.mDuration);
        dest.writeString(this.clipDesc);
        dest.writeLong(this.templateDuration);
        dest.writeByte(this.needExport ? (byte) 1 : (byte) 0);
        dest.writeString(this.clipExportPath);
        dest.writeInt(this.templatePos);
        dest.writeInt(this.mResourceKind);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mTravelPath);
        dest.writeFloat(this.mOpacity);
        dest.writeFloat(this.mVideoVolume);
        // The enum is sent by ordinal, so the Changes constants must keep the same order on the
        // reading side; -1 stands for null.
        dest.writeInt(this.mChanges == null ? -1 : this.mChanges.ordinal());
        dest.writeParcelable(this.mCropRectF, flags);
        dest.writeInt(this.mVideoId);
        dest.writeInt(this.mLastVideoId);
        dest.writeString(this.vid);
        dest.writeString(this.mVideoUrl);
        dest.writeInt(this.mCropMode);
        // The length goes out first so the reader can size its array. Parcel.writeByteArray also
        // writes its own length, and readByteArray throws when the two differ. Null is written as
        // an empty array.
        dest.writeInt(mFastCreateInfo == null ? 0 : mFastCreateInfo.length);
        dest.writeByteArray(mFastCreateInfo == null ? new byte[0] : mFastCreateInfo);
        dest.writeString(this.sourceType);
    }

    public void setTrimIn(long trimIn) {
        this.m_trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.m_trimOut = trimOut;
    }

    public int getRotateAngle() {
        return m_rotateAngle;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The no-arg constructor's
     * defaults are not applied here, so values such as the speed and the crop rect come only from
     * the parcel.
     */
    protected ClipInfo(Parcel in) {
        isOpenPhotoMove = false;
        this.m_filePath = in.readString();
        this.m_speed = in.readFloat();
        this.m_trimIn = in.readLong();
        this.m_trimOut = in.readLong();
        this.m_volume = in.readFloat();
        this.m_rotateAngle = in.readInt();
        this.m_scaleX = in.readInt();
        this.m_scaleY = in.readInt();
        this.clipType = in.readInt();
        this.isOpenPhotoMove = in.readByte() != 0;
        this.m_normalStartROI = in.readParcelable(RectF.class.getClassLoader());
        this.m_normalEndROI = in.readParcelable(RectF.class.getClassLoader());
        this.filterConfig = in.readParcelable(FilterConfig.class.getClassLoader());
        this.mDuration = in.readLong();
        this.clipDesc = in.readString();
        this.templateDuration = in.readLong();
        this.needExport = in.readByte() != 0;
        this.clipExportPath = in.readString();
        this.templatePos = in.readInt();
        this.mResourceKind = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mTravelPath = in.readString();
        this.mOpacity = in.readFloat();
        this.mVideoVolume = in.readFloat();
        int tmpMChanges = in.readInt();
        // Maps -1 back to null; any other value indexes Changes.values(), which throws if the
        // ordinal is out of range.
        this.mChanges = tmpMChanges == -1 ? null : Changes.values()[tmpMChanges];
        this.mCropRectF = in.readParcelable(RectF.class.getClassLoader());
        this.mVideoId = in.readInt();
        this.mLastVideoId = in.readInt();
        this.vid = in.readString();
        this.mVideoUrl = in.readString();
        this.mCropMode = in.readInt();

        // Allocates the array at the written length before reading it, so a clip written with null
        // bytes comes back with an empty array rather than null.
        final int length = in.readInt();
        mFastCreateInfo = new byte[length];
        in.readByteArray(mFastCreateInfo);
        this.sourceType = in.readString();
    }

}
