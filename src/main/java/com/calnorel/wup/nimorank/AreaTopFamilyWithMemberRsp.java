/*
 * Carries a response holding an optional list of RichFamilyTopInfo entries at tag 0. The list is
 * encoded to Jce bytes, and through those bytes to an Android Parcel. writeToParcel stores
 * writeTo's output as one byte array, and CREATOR feeds that array back through readFrom. Decoding
 * relies on a static one-element prototype list that every instance shares; it is built on the
 * first readFrom call and reused after that.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AreaTopFamilyWithMemberRsp extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<AreaTopFamilyWithMemberRsp> CREATOR = new Parcelable.Creator()
  {
    public AreaTopFamilyWithMemberRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AreaTopFamilyWithMemberRsp rsp = new AreaTopFamilyWithMemberRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public AreaTopFamilyWithMemberRsp[] newArray(int size)
    {
      return new AreaTopFamilyWithMemberRsp[size];
    }
  };
  /**
   * Sample list handed to the stream when decoding tag 0. It is created lazily in readFrom with
   * one default RichFamilyTopInfo, which shows the decoder the element type. It guides decoding
   * rather than holding response data.
   */
  static ArrayList<RichFamilyTopInfo> cache_richFamilyTopInfoList;
  /**
   * Null means no list, and writeTo then omits tag 0 entirely.
   */
  public ArrayList<RichFamilyTopInfo> richFamilyTopInfoList = null;
  
  public AreaTopFamilyWithMemberRsp() {
    setRichFamilyTopInfoList(null);
  }
  
  public AreaTopFamilyWithMemberRsp(ArrayList<RichFamilyTopInfo> richFamilyTopInfoList) {
    setRichFamilyTopInfoList(richFamilyTopInfoList);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public String className() {
    return "NimoRank.AreaTopFamilyWithMemberRsp";
  }
  
  /**
   * The copy comes from super.clone(). If that throws CloneNotSupportedException, the catch leaves
   * the result null, so callers must handle a null return.
   */
  public Object clone() {
    Object copy = null;
    try {
      Object cloned = super.clone();
      copy = cloned;
    } catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(richFamilyTopInfoList, "richFamilyTopInfoList");
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    AreaTopFamilyWithMemberRsp other = (AreaTopFamilyWithMemberRsp)obj;
    return JceUtil.equals(richFamilyTopInfoList, other.richFamilyTopInfoList);
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.AreaTopFamilyWithMemberRsp";
  }
  
  public ArrayList<RichFamilyTopInfo> getRichFamilyTopInfoList() {
    return richFamilyTopInfoList;
  }
  
  /**
   * With a single entry, Arrays.hashCode yields 31 plus the list's JceUtil hash. For example, a
   * list hash of 5 gives 36.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(richFamilyTopInfoList) });
  }
  
  /**
   * The prototype must exist before stream.read is called, because its single element tells the
   * decoder which struct to build for each entry. The unchecked cast assumes tag 0 holds that
   * list.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_richFamilyTopInfoList == null) {
      cache_richFamilyTopInfoList = new ArrayList();
      RichFamilyTopInfo info = new RichFamilyTopInfo();
      cache_richFamilyTopInfoList.add(info);
    }
    setRichFamilyTopInfoList((ArrayList)stream.read(cache_richFamilyTopInfoList, 0, false));
  }
  
  public void setRichFamilyTopInfoList(ArrayList<RichFamilyTopInfo> richFamilyTopInfoList) {
    this.richFamilyTopInfoList = richFamilyTopInfoList;
  }
  
  /**
   * Only a non-null list is passed to the stream. An empty but non-null list is still written
   * under tag 0.
   */
  public void writeTo(JceOutputStream stream) {
    if (richFamilyTopInfoList != null) {
      stream.write(richFamilyTopInfoList, 0);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
