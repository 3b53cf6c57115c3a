/*
 * Describes a booking request: an optional BaseParam under tag 0, plus an anchor id and a
 * next-notice timestamp as longs under tags 1 and 2. writeTo skips only a null BaseParam. readFrom
 * decodes tag 0 through a shared static template and reads the two longs with their current values
 * as fallbacks. The Parcelable pair carries the same JCE bytes as a byte array, and equals,
 * hashCode and display cover the same three fields.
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

public class BookParam
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BookParam> CREATOR = new Parcelable.Creator<BookParam>()
  {
    public BookParam createFromParcel(Parcel parcel)
    {
      // Must pair with writeByteArray in writeToParcel, since the parcel holds only the JCE bytes.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BookParam param = new BookParam();
      param.readFrom(stream);
      return param;
    }
    
    public BookParam[] newArray(int size)
    {
      return new BookParam[size];
    }
  };
  public long anchorId = 0L;
  // Template value that tells JceInputStream which type to read.
  static BaseParam cache_baseParam;
  public BaseParam baseParam = null;
  public long nextLiveNoticeTimestamp = 0L;
  
  public BookParam()
  {
    // Starts with baseParam null and both longs 0, so writeTo on a default instance emits only
    // tags 1 and 2.
    setBaseParam(null);
    setAnchorId(this.anchorId);
    setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
  }
  
  public BookParam(BaseParam baseParam, long anchorId, long nextLiveNoticeTimestamp)
  {
    setBaseParam(baseParam);
    setAnchorId(anchorId);
    setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
  }
  
  public String className()
  {
    return "NimoBuss.BookParam";
  }
  
  public Object clone()
  {
    // Returns null rather than throwing if super.clone reports CloneNotSupportedException.
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.anchorId, "anchorId");
    displayer.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BookParam param = (BookParam)other;
    return (JceUtil.equals(this.baseParam, param.baseParam)) && (JceUtil.equals(this.anchorId, param.anchorId)) && (JceUtil.equals(this.nextLiveNoticeTimestamp, param.nextLiveNoticeTimestamp));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.BookParam";
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public long getNextLiveNoticeTimestamp()
  {
    return this.nextLiveNoticeTimestamp;
  }
  
  public int hashCode()
  {
    // Combines the hashes h0, h1, h2 of baseParam, anchorId and the timestamp as
    // 31*(31*(31+h0)+h1)+h2, matching the fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.nextLiveNoticeTimestamp) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Built once on the first readFrom call and reused afterwards, because the field is static.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    // The current value is the fallback for an absent optional tag, so a missing anchor id leaves
    // the field unchanged.
    setAnchorId(stream.read(this.anchorId, 1, false));
    setNextLiveNoticeTimestamp(stream.read(this.nextLiveNoticeTimestamp, 2, false));
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp)
  {
    this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Only the object field can be left out; both longs are always written, even when they are 0.
    if (this.baseParam != null) {
      stream.write(this.baseParam, 0);
    }
    stream.write(this.anchorId, 1);
    stream.write(this.nextLiveNoticeTimestamp, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    // The Parcel receives the complete JCE encoding from writeTo as a single byte array.
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
