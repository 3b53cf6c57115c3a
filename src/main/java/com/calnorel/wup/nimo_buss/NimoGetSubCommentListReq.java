/*
 * Builds a request for one page of sub comments: a BaseParam, a comment id, a sync key, a count
 * and a type. These are encoded as JCE tags 0 to 4, in the same order as the constructor
 * parameters. writeTo, readFrom and the Parcelable pair all rely on that one tag layout. equals,
 * hashCode and display walk the same five fields. readFrom decodes the nested BaseParam using a
 * static template instance made on the first call.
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

public class NimoGetSubCommentListReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds a request from the byte array that writeToParcel stored, decoding it through readFrom
   * rather than reading parcel fields one by one.
   */
  public static final Parcelable.Creator<NimoGetSubCommentListReq> CREATOR = new Parcelable.Creator()
  {
    public NimoGetSubCommentListReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      NimoGetSubCommentListReq req = new NimoGetSubCommentListReq();
      req.readFrom(stream);
      return req;
    }
    
    public NimoGetSubCommentListReq[] newArray(int size)
    {
      return new NimoGetSubCommentListReq[size];
    }
  };
  /**
   * Shared across all instances and created lazily by readFrom; the stream uses it only to learn
   * the struct type for tag 0.
   */
  static BaseParam cache_baseParam;
  public BaseParam baseParam = null;
  public int commentType = 0;
  public int iCount = 0;
  public String sCommentId = "";
  public String sSyncKey = "";
  
  /**
   * The setters receive the initial values, leaving baseParam null, both strings empty, and the
   * count and type at zero.
   */
  public NimoGetSubCommentListReq()
  {
    setBaseParam(this.baseParam);
    setSCommentId(this.sCommentId);
    setSSyncKey(this.sSyncKey);
    setICount(this.iCount);
    setCommentType(this.commentType);
  }
  
  public NimoGetSubCommentListReq(BaseParam baseParam, String sCommentId, String sSyncKey, int iCount, int commentType)
  {
    setBaseParam(baseParam);
    setSCommentId(sCommentId);
    setSSyncKey(sSyncKey);
    setICount(iCount);
    setCommentType(commentType);
  }
  
  public String className()
  {
    return "NimoBuss.NimoGetSubCommentListReq";
  }
  
  public Object clone()
  {
    try
    {
      // The shallow copy from Object.clone shares the same BaseParam object with this request.
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.sCommentId, "sCommentId");
    displayer.display(this.sSyncKey, "sSyncKey");
    displayer.display(this.iCount, "iCount");
    displayer.display(this.commentType, "commentType");
  }
  
  public boolean equals(Object other)
  {
    boolean result = true;
    if (this == other) {
      return result;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    NimoGetSubCommentListReq req = (NimoGetSubCommentListReq)other;
    // All five fields must match, checked in the same order hashCode uses; any mismatch falls
    // through to the false result.
    if ((JceUtil.equals(this.baseParam, req.baseParam)) && (JceUtil.equals(this.sCommentId, req.sCommentId)) && (JceUtil.equals(this.sSyncKey, req.sSyncKey)) && (JceUtil.equals(this.iCount, req.iCount)))
    {
      if (JceUtil.equals(this.commentType, req.commentType)) {
        return result;
      }
    }
    result = false;
    return result;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.NimoGetSubCommentListReq";
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public int getCommentType()
  {
    return this.commentType;
  }
  
  public int getICount()
  {
    return this.iCount;
  }
  
  public String getSCommentId()
  {
    return this.sCommentId;
  }
  
  public String getSSyncKey()
  {
    return this.sSyncKey;
  }
  
  public int hashCode()
  {
    // Five field hashes are combined by Arrays.hashCode, starting from 1 and multiplying by 31
    // before adding each one, so the order of the fields matters.
    int[] hashes = new int[5];
    hashes[0] = JceUtil.hashCode(this.baseParam);
    hashes[1] = JceUtil.hashCode(this.sCommentId);
    hashes[2] = JceUtil.hashCode(this.sSyncKey);
    hashes[3] = JceUtil.hashCode(this.iCount);
    hashes[4] = JceUtil.hashCode(this.commentType);
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    // Tag 0 is decoded as a nested struct of the template's type. The strings follow at tags 1 and
    // 2, then the two numbers at tags 3 and 4 with their current values as defaults.
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    setSCommentId(stream.readString(1, false));
    setSSyncKey(stream.readString(2, false));
    setICount(stream.read(this.iCount, 3, false));
    setCommentType(stream.read(this.commentType, 4, false));
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setCommentType(int commentType)
  {
    this.commentType = commentType;
  }
  
  public void setICount(int iCount)
  {
    this.iCount = iCount;
  }
  
  public void setSCommentId(String sCommentId)
  {
    this.sCommentId = sCommentId;
  }
  
  public void setSSyncKey(String sSyncKey)
  {
    this.sSyncKey = sSyncKey;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Null references are skipped, but the two ints are always written. A freshly constructed
    // request therefore encodes tags 1 and 2 as empty strings and tags 3 and 4 as zero, with no
    // tag 0.
    if (this.baseParam != null) {
      stream.write(this.baseParam, 0);
    }
    if (this.sCommentId != null) {
      stream.write(this.sCommentId, 1);
    }
    if (this.sSyncKey != null) {
      stream.write(this.sSyncKey, 2);
    }
    stream.write(this.iCount, 3);
    stream.write(this.commentType, 4);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The parcel carries the JCE bytes as a single array, matching createByteArray in the creator.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
}
