/*
 * Holds one page of comment results: a list of comment entries, two numeric fields and a sync key.
 * It converts that page to and from JCE tagged binary, with writeTo and readFrom sharing tags 0 to
 * 3. The Parcelable side reuses that encoding by carrying the bytes as one byte array, so the tag
 * layout, writeTo and readFrom must change together. equals, hashCode and display all walk the
 * same four fields in the same order.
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

public class NimoGetCommentListRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * createFromParcel accepts only what writeToParcel produced, since both go through the JCE
   * encoding rather than writing fields to the parcel directly.
   */
  public static final Parcelable.Creator<NimoGetCommentListRsp> CREATOR = new Parcelable.Creator()
  {
    public NimoGetCommentListRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      NimoGetCommentListRsp rsp = new NimoGetCommentListRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public NimoGetCommentListRsp[] newArray(int size)
    {
      return new NimoGetCommentListRsp[size];
    }
  };
  /**
   * Built on the first readFrom and then shared by every instance; it only serves as a type
   * template for decoding tag 0.
   */
  static ArrayList<NimoCommentInfo> cache_vComment;
  public int iHasMore = 0;
  public long iTotalCount = 0L;
  public String sSyncKey = "";
  public ArrayList<NimoCommentInfo> vComment = null;
  
  /**
   * Runs the initial values through the setters, so a new instance starts with a null list, both
   * numbers at zero and an empty sync key.
   */
  public NimoGetCommentListRsp()
  {
    setVComment(this.vComment);
    setIHasMore(this.iHasMore);
    setITotalCount(this.iTotalCount);
    setSSyncKey(this.sSyncKey);
  }
  
  public NimoGetCommentListRsp(ArrayList<NimoCommentInfo> vComment, int iHasMore, long iTotalCount, String sSyncKey)
  {
    setVComment(vComment);
    setIHasMore(iHasMore);
    setITotalCount(iTotalCount);
    setSSyncKey(sSyncKey);
  }
  
  public String className()
  {
    return "NimoBuss.NimoGetCommentListRsp";
  }
  
  public Object clone()
  {
    try
    {
      // Object.clone makes a shallow copy, so the copy and this instance share the same vComment
      // list and its entries.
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
    // Comparing getClass instead of using instanceof means an instance of a subclass is never
    // equal to an instance of this class.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    NimoGetCommentListRsp rsp = (NimoGetCommentListRsp)other;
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
    return "com.calnorel.wup.nimo_buss.NimoGetCommentListRsp";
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
    // These are the same fields equals compares, so equal objects hash alike; Arrays.hashCode
    // folds the four values as ((((31+h0)*31+h1)*31+h2)*31+h3).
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
    // The current field value is passed in as the default for the optional tag; tags are read in
    // ascending order, matching writeTo.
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
    // A null reference leaves its tag out of the output, while tags 1 and 2 are always written,
    // even when zero. With a null list and a null sync key, only tags 1 and 2 are encoded.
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
    // A fresh stream is built per call; its bytes go into the parcel as one array that
    // createFromParcel reads back with createByteArray.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
}
