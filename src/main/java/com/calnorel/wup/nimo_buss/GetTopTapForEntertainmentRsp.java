/*
 * Carries the reply for the entertainment top tabs, a single list of integers under JCE tag 0.
 * readFrom decodes it through a shared one-element template, and writeTo writes it only when it is
 * non-null. The Parcelable pair ships the writeTo bytes as one byte array and rebuilds the object
 * with readFrom. equals, hashCode and display use only that list.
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

public class GetTopTapForEntertainmentRsp extends JceStruct implements Cloneable, Parcelable {
  /**
   * Element-type template for tag 0, built on the first readFrom call and shared by all instances.
   */
  static ArrayList<Integer> cacheEntertainmentTopTab;
  public static final Creator<GetTopTapForEntertainmentRsp> CREATOR = new Creator<GetTopTapForEntertainmentRsp>() {
    // Expects the byte array from writeToParcel and decodes it with readFrom.
    public GetTopTapForEntertainmentRsp createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetTopTapForEntertainmentRsp rsp = new GetTopTapForEntertainmentRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetTopTapForEntertainmentRsp[] newArray(int size) {
      return new GetTopTapForEntertainmentRsp[size];
    }
  };
  public ArrayList<Integer> entertainmentTopTab = null;

  /**
   * Passes the null default through the setter, as the one-argument constructor does.
   */
  public GetTopTapForEntertainmentRsp() {
    this.setEntertainmentTopTab(this.entertainmentTopTab);
  }

  public GetTopTapForEntertainmentRsp(ArrayList<Integer> entertainmentTopTab) {
    this.setEntertainmentTopTab(entertainmentTopTab);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoBuss.GetTopTapForEntertainmentRsp";
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException.
   */
  public Object clone() {
    GetTopTapForEntertainmentRsp copy = null;

    try {
      copy = (GetTopTapForEntertainmentRsp)super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.entertainmentTopTab, "entertainmentTopTab");
  }

  /**
   * Matches only the exact class, then compares the list through JceUtil.equals.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      GetTopTapForEntertainmentRsp other = (GetTopTapForEntertainmentRsp)o;
      return JceUtil.equals(this.entertainmentTopTab, other.entertainmentTopTab);
    } else {
      return false;
    }
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetTopTapForEntertainmentRsp";
  }

  public ArrayList<Integer> getEntertainmentTopTab() {
    return this.entertainmentTopTab;
  }

  /**
   * Wraps the single hash in an array so Arrays.hashCode mixes it the same way the multi-field
   * classes do. With one element the result is 31 plus that hash.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.hashCode((Object)this.entertainmentTopTab)};
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    if(cacheEntertainmentTopTab == null) {
      cacheEntertainmentTopTab = new ArrayList();
      // The zero byte is widened to int and boxed, which gives the Integer element that marks the
      // list as holding integers.
      byte zero = 0;
      cacheEntertainmentTopTab.add(Integer.valueOf(zero));
    }

    // Tag 0 is optional.
    this.setEntertainmentTopTab((ArrayList)((ArrayList)stream.read(cacheEntertainmentTopTab, 0, false)));
  }

  public void setEntertainmentTopTab(ArrayList<Integer> entertainmentTopTab) {
    this.entertainmentTopTab = entertainmentTopTab;
  }

  /**
   * A null list writes nothing, so the encoded struct can be empty.
   */
  public void writeTo(JceOutputStream stream) {
    if(this.entertainmentTopTab != null) {
      stream.write(this.entertainmentTopTab, 0);
    }

  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
