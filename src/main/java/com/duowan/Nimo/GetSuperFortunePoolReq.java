/*
 * Holds a room number and a props id as a JCE struct that can also travel through an Android
 * Parcel. writeToParcel runs writeTo into a fresh JceOutputStream and writes the resulting bytes
 * as one byte array. CREATOR reads that array back, loads it into a new JceInputStream and fills a
 * new request with readFrom. Both fields use numbers 0 and 1, in that order, in writeTo and
 * readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSuperFortunePoolReq extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Android uses this to rebuild requests. It expects exactly the single byte array that
   * writeToParcel writes.
   */
  public static final Parcelable.Creator<GetSuperFortunePoolReq> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return decodeFromParcel(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      // Returns an array of the given size whose elements are all null.
      return createArray(paramInt);
    }

    public GetSuperFortunePoolReq decodeFromParcel(Parcel paramParcel)
    {
      byte[] arrayOfByte = paramParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.a(arrayOfByte);
      GetSuperFortunePoolReq localGetSuperFortunePoolReq = new GetSuperFortunePoolReq();
      localGetSuperFortunePoolReq.readFrom(localJceInputStream);
      return localGetSuperFortunePoolReq;
    }

    public GetSuperFortunePoolReq[] createArray(int paramInt)
    {
      return new GetSuperFortunePoolReq[paramInt];
    }
  };
  public long lRoomId;
  public int iPropsId;

  public GetSuperFortunePoolReq()
  {
    lRoomId = 0L;
    iPropsId = 0;
    setLRoomId(lRoomId);
    setIPropsId(iPropsId);
  }

  /**
   * Fields are zeroed first, then set from the arguments through the setters.
   */
  public GetSuperFortunePoolReq(long lRoomId, int iPropsId) {
    this.lRoomId = 0L;
    this.iPropsId = 0;
    setLRoomId(lRoomId);
    setIPropsId(iPropsId);
  }

  public long getLRoomId() {
    return lRoomId;
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public int getIPropsId() {
    return iPropsId;
  }

  public void setIPropsId(int iPropsId) {
    this.iPropsId = iPropsId;
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true;
    // Comparing getClass means an instance of a subclass never equals a plain request, even when
    // the fields match.
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
    {
      return false;
    }
    GetSuperFortunePoolReq localGetSuperFortunePoolReq = (GetSuperFortunePoolReq)paramObject;
    return (JceUtil.a(lRoomId, localGetSuperFortunePoolReq.lRoomId)) && (JceUtil.a(iPropsId, localGetSuperFortunePoolReq.iPropsId));
  }

  public int hashCode()
  {
    // Arrays.hashCode folds the two values as 31*(31+a)+b. If JceUtil.a gave 5 and 7, the hash
    // would be 31*36+7 = 1123.
    return Arrays.hashCode(new int[] { JceUtil.a(lRoomId), JceUtil.a(iPropsId) });
  }

  public java.lang.Object clone() {
    Object localObject = null;
    try {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
    }
    return localObject;
  }

  public void writeTo(JceOutputStream paramJceOutputStream) {
    paramJceOutputStream.a(lRoomId, 0);
    paramJceOutputStream.a(iPropsId, 1);
  }

  public void writeToParcel(Parcel paramParcel, int paramInt) {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    // The flags argument is not used. Only the encoded bytes go into the parcel.
    paramParcel.writeByteArray(localJceOutputStream.b());
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    setLRoomId(paramJceInputStream.a(lRoomId, 0, false));
    setIPropsId(paramJceInputStream.a(iPropsId, 1, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(lRoomId, "lRoomId");
    localJceDisplayer.a(iPropsId, "iPropsId");
  }

  public int describeContents() {
    // A return of 0 tells Android the parcel content holds no file descriptors.
    return 0;
  }

  public String className() {
    return "Nimo.GetSuperFortunePoolReq";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.GetSuperFortunePoolReq";
  }
}
