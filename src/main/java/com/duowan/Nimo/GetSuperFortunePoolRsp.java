/*
 * Holds a result code, a room number and a SuperFortunePoolInfo as a JCE struct. It also travels
 * through an Android Parcel as one encoded byte array. writeTo always passes the code under 0 and
 * the room under 1, and passes the pool info under 2 only when it is not null. readFrom reads them
 * back under the same numbers. Decoding the pool info goes through a static SuperFortunePoolInfo,
 * made on first use and shared by every instance.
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
import com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo;

public class GetSuperFortunePoolRsp extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Never reset once created. Every readFrom, on any instance, passes this same object to the
   * input stream.
   */
  static SuperFortunePoolInfo cachedTPoolInfo;
  public static final Parcelable.Creator<GetSuperFortunePoolRsp> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return decodeFromParcel(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      return createArray(paramInt);
    }

    // Reads the byte array written by writeToParcel and decodes it into a brand new reply through
    // readFrom.
    public GetSuperFortunePoolRsp decodeFromParcel(Parcel paramParcel)
    {
      byte[] arrayOfByte = paramParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.a(arrayOfByte);
      GetSuperFortunePoolRsp localGetSuperFortunePoolRsp = new GetSuperFortunePoolRsp();
      localGetSuperFortunePoolRsp.readFrom(localJceInputStream);
      return localGetSuperFortunePoolRsp;
    }

    public GetSuperFortunePoolRsp[] createArray(int paramInt)
    {
      return new GetSuperFortunePoolRsp[paramInt];
    }
  };
  public int iCode;
  public long lRoomId;
  public SuperFortunePoolInfo tPoolInfo;

  public GetSuperFortunePoolRsp()
  {
    iCode = 0;
    lRoomId = 0L;
    tPoolInfo = null;
    setICode(iCode);
    setLRoomId(lRoomId);
    setTPoolInfo(tPoolInfo);
  }

  /**
   * Fields are first set to 0, 0 and null, then overwritten from the arguments. tPoolInfo keeps
   * the caller's reference, not a copy.
   */
  public GetSuperFortunePoolRsp(int iCode, long lRoomId, SuperFortunePoolInfo tPoolInfo)
  {
    this.iCode = 0;
    this.lRoomId = 0L;
    this.tPoolInfo = null;
    setICode(iCode);
    setLRoomId(lRoomId);
    setTPoolInfo(tPoolInfo);
  }

  public int getICode() {
    return iCode;
  }

  public void setICode(int iCode) {
    this.iCode = iCode;
  }

  public long getLRoomId() {
    return lRoomId;
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public SuperFortunePoolInfo getTPoolInfo() {
    return tPoolInfo;
  }

  public void setTPoolInfo(SuperFortunePoolInfo tPoolInfo) {
    this.tPoolInfo = tPoolInfo;
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
    {
      return false;
    }
    GetSuperFortunePoolRsp localGetSuperFortunePoolRsp = (GetSuperFortunePoolRsp)paramObject;
    return (JceUtil.a(iCode, localGetSuperFortunePoolRsp.iCode)) && (JceUtil.a(lRoomId, localGetSuperFortunePoolRsp.lRoomId)) && (JceUtil.a(tPoolInfo, localGetSuperFortunePoolRsp.tPoolInfo));
  }

  public int hashCode()
  {
    // The three values are boxed, and an Integer hashes to its own value, so Arrays.hashCode gives
    // 31*(31*(31+a)+b)+c. For 1, 2 and 3 that is 31*994+3 = 30817.
    return Arrays.hashCode(new Object[] { Integer.valueOf(JceUtil.a(iCode)), Integer.valueOf(JceUtil.a(lRoomId)), Integer.valueOf(JceUtil.a(tPoolInfo)) });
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
    paramJceOutputStream.a(iCode, 0);
    paramJceOutputStream.a(lRoomId, 1);
    // With a null pool info, number 2 is never passed.
    if (tPoolInfo != null)
      paramJceOutputStream.a(tPoolInfo, 2);
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    // The parcel carries only the bytes returned by b(); the flags argument is unused.
    paramParcel.writeByteArray(localJceOutputStream.b());
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    // Numeric fields pass their current values along with their numbers. On a new reply both
    // values are 0.
    setICode(paramJceInputStream.a(iCode, 0, false));
    setLRoomId(paramJceInputStream.a(lRoomId, 1, false));
    if (cachedTPoolInfo == null)
      cachedTPoolInfo = new SuperFortunePoolInfo();
    setTPoolInfo((SuperFortunePoolInfo)paramJceInputStream.b(cachedTPoolInfo, 2, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(iCode, "iCode");
    localJceDisplayer.a(lRoomId, "lRoomId");
    localJceDisplayer.a(tPoolInfo, "tPoolInfo");
  }

  public int describeContents()
  {
    return 0;
  }

  public String className() {
    return "Nimo.GetSuperFortunePoolRsp";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.GetSuperFortunePoolRsp";
  }
}
