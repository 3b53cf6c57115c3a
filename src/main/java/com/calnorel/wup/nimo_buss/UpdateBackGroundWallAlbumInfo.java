/*
 * Pairs a photo URL string with an int order as a JCE struct, and serves as the list element type
 * of the album update request. photoUrls travels under tag 0 and order under tag 1, and writeTo
 * and readFrom must keep those tags matched. For Parcel transport the struct is JCE-encoded into
 * one byte array and decoded back through readFrom into a fresh default instance. equals and
 * hashCode compare and hash the same two fields in the same order.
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

public class UpdateBackGroundWallAlbumInfo extends JceStruct
  implements Cloneable, Parcelable
{
  public String photoUrls = "";
  public int order = 0;

  public UpdateBackGroundWallAlbumInfo()
  {
    // Re-applies the initial values through the setters, leaving photoUrls as "" and order as 0.
    setPhotoUrls(this.photoUrls);
    setOrder(this.order);
  }

  public UpdateBackGroundWallAlbumInfo(String photoUrls, int order)
  {
    setPhotoUrls(photoUrls);
    setOrder(order);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "NimoBuss.UpdateBackGroundWallAlbumInfo";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.photoUrls, "photoUrls");
    displayer.display(this.order, "order");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UpdateBackGroundWallAlbumInfo info = (UpdateBackGroundWallAlbumInfo)other;
    return (JceUtil.equals(this.photoUrls, info.photoUrls)) && (JceUtil.equals(this.order, info.order));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo";
  }

  public int getOrder()
  {
    return this.order;
  }

  public String getPhotoUrls()
  {
    return this.photoUrls;
  }

  public int hashCode()
  {
    // Field hashes are combined in order, so with hashes a and b the result is 31 * (31 + a) + b;
    // a = 1 and b = 2 give 31 * 32 + 2 = 994.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.photoUrls), JceUtil.hashCode(this.order) });
  }

  public void readFrom(JceInputStream stream)
  {
    setPhotoUrls(stream.readString(0, false));
    // Passing the current order means a missing tag 1 keeps 0 on a freshly built instance.
    setOrder(stream.read(this.order, 1, false));
  }

  public void setOrder(int order)
  {
    this.order = order;
  }

  public void setPhotoUrls(String photoUrls)
  {
    this.photoUrls = photoUrls;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.photoUrls != null)
      stream.write(this.photoUrls, 0);
    stream.write(this.order, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<UpdateBackGroundWallAlbumInfo> CREATOR = new Parcelable.Creator()
  {
    public UpdateBackGroundWallAlbumInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UpdateBackGroundWallAlbumInfo info = new UpdateBackGroundWallAlbumInfo();
      info.readFrom(stream);
      return info;
    }

    public UpdateBackGroundWallAlbumInfo[] newArray(int size)
    {
      return new UpdateBackGroundWallAlbumInfo[size];
    }
  };
}
