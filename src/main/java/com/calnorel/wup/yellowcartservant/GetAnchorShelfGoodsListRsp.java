/*
 * Holds a goods-list reply as a JCE struct that can also pass through an Android Parcel: a status
 * code, an error message, a list of ShelfGoods, a time value and two integer settings. readFrom
 * and writeTo map the six fields to tags 0 to 5, and the Parcel methods carry that encoding as one
 * byte array. equals, hashCode and display walk the fields in tag order, which differs from the
 * order in which the fields are declared.
 */
package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorShelfGoodsListRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  // Template list that tells JceInputStream which element type to decode
  static ArrayList<ShelfGoods> cache_shelfGoods;
  public static final Parcelable.Creator<GetAnchorShelfGoodsListRsp> CREATOR = new Parcelable.Creator()
  {
    // Decodes the byte array produced by writeToParcel through readFrom. The new instance's
    // defaults are used as the fallbacks for the optional primitive reads.
    public GetAnchorShelfGoodsListRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAnchorShelfGoodsListRsp rsp = new GetAnchorShelfGoodsListRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetAnchorShelfGoodsListRsp[] newArray(int size)
    {
      return new GetAnchorShelfGoodsListRsp[size];
    }
  };
  /**
   * The fields are declared alphabetically, but the wire order is the tag order in readFrom and
   * writeTo: code 0, errmsg 1, shelfGoods 2, systemTime 3, isWhiteList 4, shuffleInterval 5.
   */
  public int code = 0;
  public String errmsg = "";
  public int isWhiteList = 0;
  public int shuffleInterval = 0;
  public ArrayList<ShelfGoods> shelfGoods = null;
  public int systemTime = 0;
  
  /**
   * Reassigns each default through its setter, so a new reply starts with code 0, an empty errmsg,
   * a null shelfGoods and the other ints at 0.
   */
  public GetAnchorShelfGoodsListRsp()
  {
    setCode(this.code);
    setErrmsg(this.errmsg);
    setShelfGoods(this.shelfGoods);
    setSystemTime(this.systemTime);
    setIsWhiteList(this.isWhiteList);
    setShuffleInterval(this.shuffleInterval);
  }
  
  public GetAnchorShelfGoodsListRsp(int code, String errmsg, ArrayList<ShelfGoods> shelfGoods, int systemTime, int isWhiteList, int shuffleInterval)
  {
    setCode(code);
    setErrmsg(errmsg);
    setShelfGoods(shelfGoods);
    setSystemTime(systemTime);
    setIsWhiteList(isWhiteList);
    setShuffleInterval(shuffleInterval);
  }
  
  public String className()
  {
    return "Nimo.GetAnchorShelfGoodsListRsp";
  }
  
  /**
   * Yields null rather than an exception when the superclass clone fails.
   */
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.code, "code");
    displayer.display(this.errmsg, "errmsg");
    displayer.display(this.shelfGoods, "shelfGoods");
    displayer.display(this.systemTime, "systemTime");
    displayer.display(this.isWhiteList, "isWhiteList");
    displayer.display(this.shuffleInterval, "shuffleInterval");
  }
  
  /**
   * Matches only an object of exactly this runtime class whose six fields all agree under
   * JceUtil.equals, so a subclass instance is never equal to this one.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      GetAnchorShelfGoodsListRsp rsp = (GetAnchorShelfGoodsListRsp)other;
      if ((JceUtil.equals(this.code, rsp.code)) && (JceUtil.equals(this.errmsg, rsp.errmsg)) && (JceUtil.equals(this.shelfGoods, rsp.shelfGoods)) && (JceUtil.equals(this.systemTime, rsp.systemTime)) && (JceUtil.equals(this.isWhiteList, rsp.isWhiteList)) && (JceUtil.equals(this.shuffleInterval, rsp.shuffleInterval))) {
        return true;
      }
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListRsp";
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  public String getErrmsg()
  {
    return this.errmsg;
  }
  
  public int getIsWhiteList()
  {
    return this.isWhiteList;
  }
  
  public ArrayList<ShelfGoods> getShelfGoods()
  {
    return this.shelfGoods;
  }
  
  public int getShuffleInterval()
  {
    return this.shuffleInterval;
  }
  
  public int getSystemTime()
  {
    return this.systemTime;
  }
  
  /**
   * Folds the six per-field hashes into one with Arrays.hashCode, over the same fields that equals
   * checks, so equal replies hash alike. Reordering the array changes the hash values.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.code), JceUtil.hashCode(this.errmsg), JceUtil.hashCode(this.shelfGoods), JceUtil.hashCode(this.systemTime), JceUtil.hashCode(this.isWhiteList), JceUtil.hashCode(this.shuffleInterval) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Every read is optional, so a reply that lacks a tag still decodes. The int reads take the
    // current field value as their default, and the tag numbers must match writeTo.
    setCode(stream.read(this.code, 0, false));
    setErrmsg(stream.readString(1, false));
    // The one-element list only tells the decoder that the elements are ShelfGoods. It is built on
    // the first decode and kept for all later ones.
    if (cache_shelfGoods == null)
    {
      cache_shelfGoods = new ArrayList();
      ShelfGoods goods = new ShelfGoods();
      cache_shelfGoods.add(goods);
    }
    setShelfGoods((ArrayList)stream.read(cache_shelfGoods, 2, false));
    setSystemTime(stream.read(this.systemTime, 3, false));
    setIsWhiteList(stream.read(this.isWhiteList, 4, false));
    setShuffleInterval(stream.read(this.shuffleInterval, 5, false));
  }
  
  public void setCode(int code)
  {
    this.code = code;
  }
  
  public void setErrmsg(String errmsg)
  {
    this.errmsg = errmsg;
  }
  
  public void setIsWhiteList(int isWhiteList)
  {
    this.isWhiteList = isWhiteList;
  }
  
  public void setShelfGoods(ArrayList<ShelfGoods> shelfGoods)
  {
    this.shelfGoods = shelfGoods;
  }
  
  public void setShuffleInterval(int shuffleInterval)
  {
    this.shuffleInterval = shuffleInterval;
  }
  
  public void setSystemTime(int systemTime)
  {
    this.systemTime = systemTime;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.code, 0);
    // A null errmsg or a null shelfGoods is skipped, leaving tag 1 or tag 2 out of the output. The
    // four int fields are always written, even when they are 0.
    if (this.errmsg != null) {
      stream.write(this.errmsg, 1);
    }
    if (this.shelfGoods != null) {
      stream.write(this.shelfGoods, 2);
    }
    stream.write(this.systemTime, 3);
    stream.write(this.isWhiteList, 4);
    stream.write(this.shuffleInterval, 5);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo and stores the result as one byte array, which is the form CREATOR
    // expects to read back.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
