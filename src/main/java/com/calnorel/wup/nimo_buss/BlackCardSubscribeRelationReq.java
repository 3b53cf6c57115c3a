/*
 * Wraps a single BaseParam as a JCE struct under tag 0, with no other request data. writeToParcel
 * and CREATOR carry it across a Parcel by JCE-encoding it into a byte array and decoding that
 * array with readFrom. Both paths therefore share the one-tag layout that writeTo and readFrom
 * define.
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

public class BlackCardSubscribeRelationReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BlackCardSubscribeRelationReq> CREATOR = new Parcelable.Creator<BlackCardSubscribeRelationReq>()
  {
    public BlackCardSubscribeRelationReq createFromParcel(Parcel parcel)
    {
      // Must pair with writeByteArray in writeToParcel, or the parcel contents would not line up.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BlackCardSubscribeRelationReq req = new BlackCardSubscribeRelationReq();
      req.readFrom(stream);
      return req;
    }
    
    public BlackCardSubscribeRelationReq[] newArray(int size)
    {
      return new BlackCardSubscribeRelationReq[size];
    }
  };
  // Template value that tells JceInputStream which type to read.
  static BaseParam cache_baseParam;
  public BaseParam baseParam = null;
  
  public BlackCardSubscribeRelationReq()
  {
    // Leaves baseParam null, so writeTo on a default instance writes no fields at all.
    setBaseParam(null);
  }
  
  public BlackCardSubscribeRelationReq(BaseParam baseParam)
  {
    setBaseParam(baseParam);
  }
  
  public String className()
  {
    return "NimoBuss.BlackCardSubscribeRelationReq";
  }
  
  /**
   * Returns null rather than throwing if super.clone reports CloneNotSupportedException.
   */
  public Object clone()
  {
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
    new JceDisplayer(builder, level).display(this.baseParam, "baseParam");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BlackCardSubscribeRelationReq req = (BlackCardSubscribeRelationReq)other;
    return JceUtil.equals(this.baseParam, req.baseParam);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq";
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public int hashCode()
  {
    // Hashing a one-element array gives 31 + h, where h is the BaseParam hash. This matches
    // equals, which compares baseParam alone.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The static template is built lazily on the first readFrom call and shared by every later
    // read.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // When baseParam is null nothing is written, so the encoded struct is empty.
    if (this.baseParam != null) {
      stream.write(this.baseParam, 0);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
