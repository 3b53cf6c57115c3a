/*
 * Holds one page of sub-comment results with the same layout as the top-level comment list
 * response: a list of comment entries at tag 0, two numbers at tags 1 and 2, and a sync key at tag
 * 3. writeTo and readFrom share that tag layout, and the Parcelable pair carries the same encoding
 * as a byte array. readFrom relies on a lazily built static list holding one template entry to
 * decode the list element type.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NimoGetSubCommentListRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Accepts only bytes produced by writeToParcel; the parcel holds the JCE encoding rather than
   * separate fields.
   */
  public static final Parcelable.Creator<NimoGetSubCommentListRsp> CREATOR = new Parcelable.Creator()
  {
    public NimoGetSubCommentListRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      NimoGetSubCommentListRsp rsp = new NimoGetSubCommentListRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public NimoGetSubCommentListRsp[] newArray(int size)
    {
      return new NimoGetSubCommentListRsp[size];
    }
  };
  /**
   * A static template filled on the first readFrom and reused by every instance afterward when
   * decoding tag 0.
   */
  static ArrayList<NimoCommentInfo> cache_vComment;
  public int iHasMore = 0;
  public long iTotalCount = 0L;
  public String sSyncKey = "";
  public ArrayList<NimoCommentInfo> vComment = null;
  
  /**
   * A new instance starts with a null list, zero for both numbers and an empty sync key.
   */
  public NimoGetSubCommentListRsp()
  {
    setVComment(this.vComment);
    setIHasMore(this.iHasMore);
    setITotalCount(this.iTotalCount);
    setSSyncKey(this.sSyncKey);
  }
  
  public NimoGetSubCommentListRsp(ArrayList<NimoCommentInfo> vComment, int iHasMore, long iTotalCount, String sSyncKey)
  {
    setVComment(vComment);
    setIHasMore(iHasMore);
    setITotalCount(iTotalCount);
    setSSyncKey(sSyncKey);
  }
  
  public String className()
  {
    return "NimoBuss.NimoGetSubCommentListRsp";
  }
  
  public Object clone()
  {
    try
    {
      // This is a shallow copy: the list and its comment entries are shared, not duplicated.
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.vComment, "vComment");
    displayer.display(this.iHasMore, "iHasMore");
    displayer.display(this.iTotalCount, "iTotalCount");
    displayer.display(this.sSyncKey, "sSyncKey");
  }
  
  public boolean equals(Object other)
  {
    boolean result = true;
    if (this == other) {
      return result;
    }
    // Requiring the same runtime class keeps a subclass instance from ever comparing equal here.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    NimoGetSubCommentListRsp rsp = (NimoGetSubCommentListRsp)other;
    if ((JceUtil.equals(this.vComment, rsp.vComment)) && (JceUtil.equals(this.iHasMore, rsp.iHasMore)) && (JceUtil.equals(this.iTotalCount, rsp.iTotalCount)))
    {
      if (JceUtil.equals(this.sSyncKey, rsp.sSyncKey)) {
        return result;
      }
    }
    result = false;
    return result;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.NimoGetSubCommentListRsp";
  }
  
  public int getIHasMore()
  {
    return this.iHasMore;
  }
  
  public long getITotalCount()
  {
    return this.iTotalCount;
  }
  
  public String getSSyncKey()
  {
    return this.sSyncKey;
  }
  
  public ArrayList<NimoCommentInfo> getVComment()
  {
    return this.vComment;
  }
  
  public int hashCode()
  {
    // These hashes cover exactly the fields equals checks, so two equal responses always produce
    // the same hash code.
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.vComment);
    hashes[1] = JceUtil.hashCode(this.iHasMore);
    hashes[2] = JceUtil.hashCode(this.iTotalCount);
    hashes[3] = JceUtil.hashCode(this.sSyncKey);
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // the prototype element tells the stream which element type to decode
    if (cache_vComment == null)
    {
      cache_vComment = new ArrayList();
      NimoCommentInfo info = new NimoCommentInfo();
      cache_vComment.add(info);
    }
    setVComment((ArrayList)stream.read(cache_vComment, 0, false));
    // Each optional numeric tag is read with the current field value as its default. Reading in
    // the order 0, 1, 2, 3 matches the order writeTo writes.
    setIHasMore(stream.read(this.iHasMore, 1, false));
    setITotalCount(stream.read(this.iTotalCount, 2, false));
    setSSyncKey(stream.readString(3, false));
  }
  
  public void setIHasMore(int iHasMore)
  {
    this.iHasMore = iHasMore;
  }
  
  public void setITotalCount(long iTotalCount)
  {
    this.iTotalCount = iTotalCount;
  }
  
  public void setSSyncKey(String sSyncKey)
  {
    this.sSyncKey = sSyncKey;
  }
  
  public void setVComment(ArrayList<NimoCommentInfo> vComment)
  {
    this.vComment = vComment;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // The list and the sync key are omitted when null, but tags 1 and 2 are written
    // unconditionally. A response with a null list and the default empty key therefore encodes
    // tags 1, 2 and 3.
    if (this.vComment != null) {
      stream.write(this.vComment, 0);
    }
    stream.write(this.iHasMore, 1);
    stream.write(this.iTotalCount, 2);
    if (this.sSyncKey != null) {
      stream.write(this.sSyncKey, 3);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each call builds a new stream, and its bytes become the one array stored in the parcel.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
}
