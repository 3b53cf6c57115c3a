/*
 * Holds three integer counters (likes, comments, topic likes) and converts them to and from the
 * JCE tagged binary form, which also carries them across Android Parcels. writeTo emits tags 0, 1
 * and 2 in that order and readFrom reads the same tags back, so the two methods must change
 * together. writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that
 * array through readFrom into a fresh instance. equals and hashCode cover the same three fields.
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

public class NimoInteractionCount
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reverses writeToParcel. The Parcel holds a single byte array, so createByteArray must be the
   * first read from it, and those bytes are decoded by readFrom into a new default instance.
   */
  public static final Parcelable.Creator<NimoInteractionCount> CREATOR = new Parcelable.Creator()
  {
    public NimoInteractionCount createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream inputStream = new JceInputStream();
      inputStream.warp(bytes);
      NimoInteractionCount count = new NimoInteractionCount();
      count.readFrom(inputStream);
      return count;
    }
    
    public NimoInteractionCount[] newArray(int size)
    {
      return new NimoInteractionCount[size];
    }
  };
  public int iCommentCount = 0;
  public int iLikeCount = 0;
  public int iTopicLikeCount = 0;
  
  /**
   * Field initializers run before this body, so each setter gets back 0 and the object stays
   * all-zero. The calls only route the defaults through the setters.
   */
  public NimoInteractionCount()
  {
    setILikeCount(this.iLikeCount);
    setICommentCount(this.iCommentCount);
    setITopicLikeCount(this.iTopicLikeCount);
  }
  
  /**
   * The argument order is likes, comments, topic likes, which differs from the field declaration
   * order. A caller who passes the comment count first would store it as the like count.
   */
  public NimoInteractionCount(int likeCount, int commentCount, int topicLikeCount)
  {
    setILikeCount(likeCount);
    setICommentCount(commentCount);
    setITopicLikeCount(topicLikeCount);
  }
  
  public String className()
  {
    return "NimoBuss.NimoInteractionCount";
  }
  
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return (NimoInteractionCount)cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // Null is returned instead of throwing CloneNotSupportedException, so callers must check the
      // result before casting or using it.
      return null;
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iLikeCount, "iLikeCount");
    displayer.display(this.iCommentCount, "iCommentCount");
    displayer.display(this.iTopicLikeCount, "iTopicLikeCount");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Because this compares getClass, a subclass instance never equals a NimoInteractionCount,
    // even when all three counts match.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (NimoInteractionCount)other;
    return (JceUtil.equals(this.iLikeCount, ((NimoInteractionCount)other).iLikeCount)) && (JceUtil.equals(this.iCommentCount, ((NimoInteractionCount)other).iCommentCount)) && (JceUtil.equals(this.iTopicLikeCount, ((NimoInteractionCount)other).iTopicLikeCount));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.NimoInteractionCount";
  }
  
  public int getICommentCount()
  {
    return this.iCommentCount;
  }
  
  public int getILikeCount()
  {
    return this.iLikeCount;
  }
  
  public int getITopicLikeCount()
  {
    return this.iTopicLikeCount;
  }
  
  public int hashCode()
  {
    // Hashes the same three fields that equals compares, in a fixed order, so equal objects hash
    // equally. Reordering the array changes every hash value.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iLikeCount), JceUtil.hashCode(this.iCommentCount), JceUtil.hashCode(this.iTopicLikeCount) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // Each read passes the current field value as the default and false as the required flag, so a
    // stream that lacks a tag leaves that counter unchanged (0 on a fresh instance).
    setILikeCount(inputStream.read(this.iLikeCount, 0, false));
    setICommentCount(inputStream.read(this.iCommentCount, 1, false));
    setITopicLikeCount(inputStream.read(this.iTopicLikeCount, 2, false));
  }
  
  public void setICommentCount(int iCommentCount)
  {
    this.iCommentCount = iCommentCount;
  }
  
  public void setILikeCount(int iLikeCount)
  {
    this.iLikeCount = iLikeCount;
  }
  
  public void setITopicLikeCount(int iTopicLikeCount)
  {
    this.iTopicLikeCount = iTopicLikeCount;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // These tag numbers must match readFrom: like count 0, comment count 1, topic like count 2.
    // For likes=5, comments=2, topicLikes=0, all three tags are written, the zero included.
    outputStream.write(this.iLikeCount, 0);
    outputStream.write(this.iCommentCount, 1);
    outputStream.write(this.iTopicLikeCount, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream outputStream = new JceOutputStream();
    writeTo(outputStream);
    parcel.writeByteArray(outputStream.toByteArray());
  }
}
