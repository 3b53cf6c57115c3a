/*
 * Bundles a BaseParam with a list of UpdateBackGroundWallAlbumInfo entries as a JCE struct.
 * writeTo emits baseParam at tag 0 and the list at tag 1, skipping either one when null, and
 * readFrom reads the same tags back. Decoding needs type templates: two static caches, a BaseParam
 * and a one-element list, are built on the first readFrom and then shared by every instance. The
 * Parcel path reuses writeTo and readFrom, moving the encoded struct as one byte array.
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

public class UpdateBackGroundWallAlbumReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Static templates filled lazily in readFrom and shared by all instances; they only describe the
   * expected types to the stream.
   */
  static BaseParam cache_baseParam;
  static ArrayList<UpdateBackGroundWallAlbumInfo> cache_updateBackGroundWallAlbumInfos;
  public BaseParam baseParam = null;
  public ArrayList<UpdateBackGroundWallAlbumInfo> updateBackGroundWallAlbumInfos = null;

  public UpdateBackGroundWallAlbumReq()
  {
    setBaseParam(this.baseParam);
    setUpdateBackGroundWallAlbumInfos(this.updateBackGroundWallAlbumInfos);
  }

  public UpdateBackGroundWallAlbumReq(BaseParam baseParam, ArrayList<UpdateBackGroundWallAlbumInfo> updateBackGroundWallAlbumInfos)
  {
    setBaseParam(baseParam);
    setUpdateBackGroundWallAlbumInfos(updateBackGroundWallAlbumInfos);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "NimoBuss.UpdateBackGroundWallAlbumReq";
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
    // Only reached when the superclass clone throws, in which case null is returned instead of a
    // copy.
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.updateBackGroundWallAlbumInfos, "updateBackGroundWallAlbumInfos");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UpdateBackGroundWallAlbumReq req = (UpdateBackGroundWallAlbumReq)other;
    return (JceUtil.equals(this.baseParam, req.baseParam)) && (JceUtil.equals(this.updateBackGroundWallAlbumInfos, req.updateBackGroundWallAlbumInfos));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq";
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public ArrayList<UpdateBackGroundWallAlbumInfo> getUpdateBackGroundWallAlbumInfos()
  {
    return this.updateBackGroundWallAlbumInfos;
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.updateBackGroundWallAlbumInfos) });
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    // This check ensures the template is built only once; each later readFrom reuses the same list
    // and its prototype element.
    if (cache_updateBackGroundWallAlbumInfos == null)
    {
      // the single prototype element tells the stream which element type to read
      cache_updateBackGroundWallAlbumInfos = new ArrayList();
      UpdateBackGroundWallAlbumInfo info = new UpdateBackGroundWallAlbumInfo();
      cache_updateBackGroundWallAlbumInfos.add(info);
    }
    // The raw ArrayList cast is unchecked; element types come from the template's prototype entry,
    // not from the generic parameter.
    setUpdateBackGroundWallAlbumInfos((ArrayList)stream.read(cache_updateBackGroundWallAlbumInfos, 1, false));
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public void setUpdateBackGroundWallAlbumInfos(ArrayList<UpdateBackGroundWallAlbumInfo> updateBackGroundWallAlbumInfos)
  {
    this.updateBackGroundWallAlbumInfos = updateBackGroundWallAlbumInfos;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.baseParam != null)
      stream.write(this.baseParam, 0);
    // A null list is omitted from the encoding, while an empty list is still written under tag 1.
    if (this.updateBackGroundWallAlbumInfos != null)
      stream.write(this.updateBackGroundWallAlbumInfos, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The byte array written here is exactly what CREATOR reads back with createByteArray, so the
    // two must stay in step.
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<UpdateBackGroundWallAlbumReq> CREATOR = new Parcelable.Creator()
  {
    public UpdateBackGroundWallAlbumReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UpdateBackGroundWallAlbumReq req = new UpdateBackGroundWallAlbumReq();
      req.readFrom(stream);
      return req;
    }

    public UpdateBackGroundWallAlbumReq[] newArray(int size)
    {
      return new UpdateBackGroundWallAlbumReq[size];
    }
  };
}
