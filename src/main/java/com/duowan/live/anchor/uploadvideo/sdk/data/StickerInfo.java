/*
 * Holds one sticker's settings: image and package paths, a transform made of scale factor,
 * per-axis scale, rotation, translation and flips, in-point and out-point values, size, flags, and
 * an optional StickerAnimItem whose path items serve as animation frames. Plain setters and
 * getters fill it, and copyInto and clone build a copy that gets its own PointF and a copy() of
 * the animation item. For Parcelable support, the LevelBean state is written first and then these
 * fields in a fixed order, which the Parcel constructor reads back in the same order, so the two
 * must always change together.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerInfo extends LevelBean {
  private int m_trackId;
  private int id;
  private String m_imagePath;
  private String m_packagePath;
  /**
   * Starts at 1.0 in the no-arg constructor and is kept apart from m_scaleX and m_scaleY.
   */
  private float m_scaleFactor;
  private float m_rotation;       // angle
  /**
   * May stay null, since no constructor sets it; copyInto and writeToParcel both accept null here.
   */
  private PointF m_translation;
  private long m_inPoint;
  private long m_outPoint;
  private String exportImagePath;
  private boolean flipHorizontal = false, flipVertical = false;
  private int width, height;
  /**
   * Null means the sticker has no animation, and the anim accessors then return -1, false, 0 or
   * null instead of calling into it.
   */
  private StickerAnimItem mStickerAnimItem;
  private boolean mAiTracking;
  private boolean isMosaic;

  public boolean isMosaic() {
    return isMosaic;
  }

  public void setMosaic(boolean isMosaic) {
    this.isMosaic = isMosaic;
  }

  /**
   * Field initializers set both axes to 1, so a fresh object and each clone start unscaled on both
   * axes.
   */
  private float m_scaleX = 1.f, m_scaleY = 1.f;

  public StickerInfo() {
    m_scaleFactor = 1.0f;
    mStickerAnimItem = null;
    isMosaic = false;
  }

  public int getTrackId() {
    return m_trackId;
  }

  public PointF getTranslation() {
    return m_translation;
  }

  /**
   *
   * @return -1 means no anim
   */
  public int getAnimIndex() {
    if (null == mStickerAnimItem) {
      return -1;
    }
    // The index is whatever the item reports as its video id, which is the same value setAnimValue
    // writes.
    return mStickerAnimItem.getVideoId();
  }

  public boolean isAiTracking() {
    return mAiTracking;
  }

  public boolean hasAnimation() {
    // True only when an item exists and reports a nonzero path item count; an item with zero path
    // items counts as no animation.
    return !(null == mStickerAnimItem || mStickerAnimItem.getPathItemCount() == 0);
  }

  /**
   * @return false for no anim
   */
  public boolean isAnimLoop() {
    if (null == mStickerAnimItem) {
      return false;
    }
    // The loop answer comes from hasChangeId on the same item whose getChangeId getAnimDuration
    // returns.
    return mStickerAnimItem.hasChangeId();
  }

  public boolean isFlipHorizontal() {
    return flipHorizontal;
  }

  public boolean isFlipVertical() {
    return flipVertical;
  }

  public void setAiTracking(boolean aiTracking) {
    this.mAiTracking = aiTracking;
  }

  public void setExportImagePath(String exportImagePath) {
    this.exportImagePath = exportImagePath;
  }

  public void setFlipHorizontal(boolean filpHorizontal) {
    this.flipHorizontal = filpHorizontal;
  }

  public void setFlipVertical(boolean flipVertical) {
    this.flipVertical = flipVertical;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setImagePath(String m_imagePath) {
    this.m_imagePath = m_imagePath;
  }

  public void setInPoint(long inPoint) {
    this.m_inPoint = inPoint;
  }

  public void setOutPoint(long outPoint) {
    this.m_outPoint = outPoint;
  }

  public void setPackagePath(String packagePath) {
    this.m_packagePath = packagePath;
  }

  public void setRotation(float rotation) {
    this.m_rotation = rotation;
  }

  public void setScaleFactor(float scaleFactor) {
    this.m_scaleFactor = scaleFactor;
  }

  public void setScaleX(float scaleX) {
    this.m_scaleX = scaleX;
  }

  @Override
  public StickerInfo clone() {
    // Starts from a default object, so values copyInto does not assign keep the defaults of the
    // no-arg constructor.
    StickerInfo stickerInfo = new StickerInfo();
    copyInto(stickerInfo, this);
    return stickerInfo;
  }

  public void setScaleY(float scaleY) {
    this.m_scaleY = scaleY;
  }

  /**
   * Reads only from src and writes only to dest, ignoring the receiver, so any instance can copy
   * between two others.
   */
  public void copyInto(StickerInfo dest, StickerInfo src) {
    dest.setId(src.getId());
    dest.setTrackId(src.getTrackId());
    dest.setImagePath(src.getImagePath());
    dest.setPackagePath(src.getPackagePath());
    dest.setRotation(src.getRotation());
    dest.setScaleFactor(src.getScaleFactor());
    PointF point = src.getTranslation();
    // When src has no translation, dest keeps the translation it already had rather than being
    // reset; on a fresh clone that is null.
    if (point != null) {
      dest.setTranslation(new PointF(point.x, point.y));
    }
    dest.setInPoint(src.getInPoint());
    dest.setOutPoint(src.getOutPoint());
    dest.setExportImagePath(src.getExportImagePath());
    dest.setFlipHorizontal(src.isFlipHorizontal());
    dest.setFlipVertical(src.isFlipVertical());
    dest.setWidth(src.getWidth());
    dest.setHeight(src.getHeight());
    StickerAnimItem animItem = src.getStickerAnimItem();
    // The animation item goes through copy() rather than sharing the reference, and a null item
    // stays null.
    dest.setStickerAnimItem(animItem != null ? animItem.copy() : null);
    dest.setLevel(src.getLevel());
    dest.setAiTracking(src.isAiTracking());
    dest.setMosaic(src.isMosaic);
    dest.setScaleX(src.getScaleX());
    dest.setScaleY(src.getScaleY());
  }

  public void setStickerAnimItem(StickerAnimItem stickerAnimItem) {
    mStickerAnimItem = stickerAnimItem;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public int getAnimDuration() {
    if (null == mStickerAnimItem) {
      return -1;
    }
    // Returns -1 with no item, otherwise the item's change id.
    return mStickerAnimItem.getChangeId();
  }

  public void setTrackId(int trackId) {
    this.m_trackId = trackId;
  }

  public String getExportImagePath() {
    return exportImagePath;
  }

  public void setTranslation(PointF translation) {
    this.m_translation = translation;
  }

  public int getId() {
    return id;
  }

  public void setAnimValue(int value) {
    // Does nothing when no animation item is set, so the item must be set before this value can
    // stick.
    if (null != mStickerAnimItem) {
      mStickerAnimItem.setVideoId(value);
    }
  }

  public String getImagePath() {
    return m_imagePath;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public long getInPoint() {
    return m_inPoint;
  }

  public long getOutPoint() {
    return m_outPoint;
  }

  public String getPackagePath() {
    return m_packagePath;
  }

  public int getAnimFrameCount() {
    // Returns 0 both when there is no item and when its path item list is null, before the count
    // is ever asked for.
    if (null == mStickerAnimItem || null == mStickerAnimItem.getPathItems()) {
      return 0;
    }
    return mStickerAnimItem.getPathItemCount();
  }

  public List<StickerPathItem> getAnimFrames() {
    if (null == mStickerAnimItem) {
      // Callers must handle null here, which is returned when there is no animation item.
      return null;
    }
    return mStickerAnimItem.getPathItems();
  }

  public float getRotation() {
    return m_rotation;
  }

  public float getScaleFactor() {
    return m_scaleFactor;
  }

  public float getScaleX() {
    return m_scaleX;
  }

  public float getScaleY() {
    return m_scaleY;
  }

  @Override
  public String toString() {
    return "StickerInfo{" +
            "id=" + id +
            ", m_trackId=" + m_trackId +
            ", m_imagePath='" + m_imagePath + '\'' +
            ", m_packagePath='" + m_packagePath + '\'' +
            ", m_scaleFactor=" + m_scaleFactor +
            ", m_rotation=" + m_rotation +
            ", m_translation=" + m_translation +
            ", m_inPoint=" + m_inPoint +
            ", m_outPoint=" + m_outPoint +
            ", exportImagePath='" + exportImagePath + '\'' +
            ", m_level=" + m_level +
            ", flipHorizontal=" + flipHorizontal +
            ", flipVertical=" + flipVertical +
            ", width=" + width +
            ", height=" + height +
            ", mStickerAnimItem=" + mStickerAnimItem +
            ", m_scaleX=" + m_scaleX +
            ", m_scaleY=" + m_scaleY +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The superclass state goes first, matching super(in) at the top of the Parcel constructor.
    super.writeToParcel(dest, flags);
    dest.writeInt(this.m_trackId);
    dest.writeInt(this.id);
    dest.writeString(this.m_imagePath);
    dest.writeString(this.m_packagePath);
    dest.writeFloat(this.m_scaleFactor);
    dest.writeFloat(this.m_rotation);
    // writeParcelable accepts null, and a null translation reads back as null.
    dest.writeParcelable(this.m_translation, flags);
    dest.writeLong(this.m_inPoint);
    dest.writeLong(this.m_outPoint);
    dest.writeString(this.exportImagePath);
    // Each boolean takes one byte, 1 or 0, and the constructor treats any nonzero byte as true.
    dest.writeByte(this.flipHorizontal ? (byte) 1 : (byte) 0);
    dest.writeByte(this.flipVertical ? (byte) 1 : (byte) 0);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    dest.writeParcelable(this.mStickerAnimItem, flags);
    dest.writeByte(this.mAiTracking ? (byte) 1 : (byte) 0);
    dest.writeByte((byte) (isMosaic ? 1 : 0));
    dest.writeFloat(this.m_scaleX);
    dest.writeFloat(this.m_scaleY);
  }

  public StickerAnimItem getStickerAnimItem() {
    return mStickerAnimItem;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; a new field must be appended at
   * the same place in both.
   */
  protected StickerInfo(Parcel in) {
    super(in);
    isMosaic = false;
    this.flipHorizontal = false;
    this.flipVertical = false;
    this.m_trackId = in.readInt();
    this.id = in.readInt();
    this.m_imagePath = in.readString();
    this.m_packagePath = in.readString();
    this.m_scaleFactor = in.readFloat();
    this.m_rotation = in.readFloat();
    // The class loader lets readParcelable find the PointF class when it rebuilds the value.
    this.m_translation = in.readParcelable(PointF.class.getClassLoader());
    this.m_inPoint = in.readLong();
    this.m_outPoint = in.readLong();
    this.exportImagePath = in.readString();
    this.flipHorizontal = in.readByte() != 0;
    this.flipVertical = in.readByte() != 0;
    this.width = in.readInt();
    this.height = in.readInt();
    this.mStickerAnimItem = in.readParcelable(StickerAnimItem.class.getClassLoader());
    this.mAiTracking = in.readByte() != 0;
    this.isMosaic = in.readByte() != 0;
    this.m_scaleX = in.readFloat();
    this.m_scaleY = in.readFloat();
  }

  /**
   * Parcelable needs this static field named CREATOR; createFromParcel hands the parcel to the
   * protected constructor.
   */
  public static final Parcelable.Creator<StickerInfo> CREATOR = new Parcelable.Creator<StickerInfo>() {
    @Override
    public StickerInfo createFromParcel(Parcel source) {
      return new StickerInfo(source);
    }

    @Override
    public StickerInfo[] newArray(int size) {
      return new StickerInfo[size];
    }
  };
}
