/*
 * Holds the settings of one music clip on an audio track: source paths and URL, duration, in and
 * out points, trim range, volume, fade length, flags and a Changes state. Callers fill it through
 * setters, copy it with clone, and pass it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order and
 * with the same types, so a new field has to go in at the same position in both methods.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.svkit.basic.entity.Changes;

public class MusicInfo implements Parcelable {
    // 音乐轨道标识
    private int trackId;
    // 音乐的名字
    private String title;
    // 图片路径
    private String imagePath;
    // 音乐文件路径
    private String filePath;
    // 音乐文件链接
    private String fileUrl;
    // 音乐Asset路径
    private String assetPath;
    // 音乐时长
    private long duration;
    // 搜索Tab名字
    private String searchTabName;
    // 音乐剪辑 in 点
    private long inPoint;
    // 音乐剪辑 out 点
    private long outPoint;
    // trim in 点
    private long trimIn;
    // trim out 点
    private long trimOut;
    // 是否准备
    private boolean prepare;
    private boolean isAsset;
    private boolean play;
    // 音量
    private float volume;
    // 淡入淡出时长
    private long fadeDuration;
    /**
     * Defaults to 0. Only setId assigns it, and it is copied by clone and by the parcel methods
     * like the other fields.
     */
    private long id;
    // 导出资源地址
    private String exportMusicPath;
    // 改变状态
    private Changes changes;
    // 合成语音
    private boolean syntheticVoice;
    // 剪辑标识
    private int clipIdentify;
    // 快速创建音乐的附加信息
    private byte[] fastCreateInfo;

    /**
     * Sets defaults for a fresh clip: no paths, zero times, volume 1.0f, clipIdentify -1 and
     * Changes.None. trackId, id and syntheticVoice keep the Java defaults of 0 and false, and
     * searchTabName, exportMusicPath and fastCreateInfo stay null.
     */
    public MusicInfo() {
        this.title = null;
        this.imagePath = null;
        this.filePath = null;
        this.fileUrl = null;
        this.assetPath = null;
        this.duration = 0;
        this.inPoint = 0;
        this.outPoint = 0;
        this.trimIn = 0;
        this.trimOut = 0;
        this.prepare = false;
        this.isAsset = false;
        this.play = false;
        this.volume = 1.0f;
        this.fadeDuration = 0;
        this.clipIdentify = -1;
        this.changes = Changes.None;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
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

    public void setExportMusicPath(String exportMusicPath) {
        this.exportMusicPath = exportMusicPath;
    }

    public void setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array show through
     * getFastCreateInfo.
     */
    public void setFastCreateInfo(byte[] fastCreateInfo) {
        this.fastCreateInfo = fastCreateInfo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setIsAsset(boolean asset) {
        isAsset = asset;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setPrepare(boolean prepare) {
        this.prepare = prepare;
    }

    public void setSearchTabName(String searchTabName) {
        this.searchTabName = searchTabName;
    }

    public void setSyntheticVoice(boolean syntheticVoice) {
        this.syntheticVoice = syntheticVoice;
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
    public MusicInfo clone() {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setTrackId(this.getTrackId());
        musicInfo.setFileUrl(this.getFileUrl());
        musicInfo.setFilePath(this.getFilePath());
        musicInfo.setDuration(this.getDuration());
        musicInfo.setImagePath(this.getImagePath());
        musicInfo.setTitle(this.getTitle());
        musicInfo.setTrimIn(this.getTrimIn());
        musicInfo.setTrimOut(this.getTrimOut());
        musicInfo.setIsAsset(this.isAsset());
        musicInfo.setPrepare(this.isPrepare());
        musicInfo.setPlay(this.isPlay());
        musicInfo.setAssetPath(this.getAssetPath());
        musicInfo.setInPoint(this.getInPoint());
        musicInfo.setOutPoint(this.getOutPoint());
        musicInfo.setVolume(this.getVolume());
        musicInfo.setFadeDuration(this.getFadeDuration());
        musicInfo.setId(this.getId());
        musicInfo.setExportMusicPath(this.getExportMusicPath());
        musicInfo.setChanges(this.getChanges());
        musicInfo.setSyntheticVoice(this.isSyntheticVoice());
        musicInfo.setClipIdentify(this.getClipIdentify());
        musicInfo.setSearchTabName(this.getSearchTabName());
        musicInfo.setFastCreateInfo(this.getFastCreateInfo());
        return musicInfo;
    }

    public String getAssetPath() {
        return assetPath;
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

    public String getExportMusicPath() {
        return exportMusicPath;
    }

    public long getFadeDuration() {
        return fadeDuration;
    }

    /**
     * Returns the stored array itself. It is null by default and never null right after the Parcel
     * constructor, which turns a missing array into an empty one.
     */
    public byte[] getFastCreateInfo() {
        return fastCreateInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public String getSearchTabName() {
        return searchTabName;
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

    public boolean isAsset() {
        return isAsset;
    }

    public boolean isPlay() {
        return play;
    }

    public boolean isPrepare() {
        return prepare;
    }

    public boolean isSyntheticVoice() {
        return syntheticVoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trackId);
        dest.writeString(this.title);
        dest.writeString(this.imagePath);
        dest.writeString(this.filePath);
        dest.writeString(this.fileUrl);
        dest.writeString(this.assetPath);
        dest.writeLong(this.duration);
        dest.writeLong(this.inPoint);
        dest.writeLong(this.outPoint);
        dest.writeLong(this.trimIn);
        dest.writeLong(this.trimOut);
        // Each flag is stored as a byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.prepare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAsset ? (byte) 1 : (byte) 0);
        dest.writeByte(this.play ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.volume);
        dest.writeLong(this.fadeDuration);
        dest.writeLong(this.id);
        dest.writeString(this.exportMusicPath);
        // The Changes value is sent as its enum ordinal, with -1 standing for null. For example, a
        // value with ordinal 2 is written as 2 and rebuilt from Changes.values()[2], so both sides
        // need the same constant order.
        dest.writeInt(this.changes == null ? -1 : this.changes.ordinal());
        dest.writeByte(this.syntheticVoice ? (byte) 1 : (byte) 0);
        dest.writeInt(this.clipIdentify);
        // The length goes first so the reader can size its array before calling readByteArray. A
        // null array is sent as length 0 followed by an empty array, so it comes back empty, not
        // null.
        dest.writeInt(this.fastCreateInfo == null ? 0 : this.fastCreateInfo.length);
        dest.writeByteArray(this.fastCreateInfo == null ? new byte[0] : this.fastCreateInfo);
    }

    /**
     * Lets Android rebuild MusicInfo objects and arrays from a Parcel. createFromParcel hands all
     * reading to the protected Parcel constructor.
     */
    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel source) {
            return new MusicInfo(source);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };

    /**
     * Reads the fields in the exact order writeToParcel wrote them; one mismatch in order or type
     * shifts every later read.
     */
    protected MusicInfo(Parcel in) {
        this.trackId = in.readInt();
        this.title = in.readString();
        this.imagePath = in.readString();
        this.filePath = in.readString();
        this.fileUrl = in.readString();
        this.assetPath = in.readString();
        this.duration = in.readLong();
        this.inPoint = in.readLong();
        this.outPoint = in.readLong();
        this.trimIn = in.readLong();
        this.trimOut = in.readLong();
        this.prepare = in.readByte() != 0;
        this.isAsset = in.readByte() != 0;
        this.play = in.readByte() != 0;
        this.volume = in.readFloat();
        this.fadeDuration = in.readLong();
        this.id = in.readLong();
        this.exportMusicPath = in.readString();
        int tmpChanges = in.readInt();
        // -1 restores a null Changes. Any other value indexes Changes.values(), which throws
        // ArrayIndexOutOfBoundsException if the ordinal is outside the reader's enum.
        this.changes = tmpChanges == -1 ? null : Changes.values()[tmpChanges];
        this.syntheticVoice = in.readByte() != 0;
        this.clipIdentify = in.readInt();
        // n is the length written just before the array. Sizing the array with it lets
        // readByteArray fill it, and an n of 0 yields an empty array.
        int n = in.readInt();
        this.fastCreateInfo = new byte[n];
        in.readByteArray(this.fastCreateInfo);
    }
}
