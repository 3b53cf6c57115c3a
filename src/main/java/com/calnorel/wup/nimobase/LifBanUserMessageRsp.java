/*
 * Holds an int code and two long ids as a JCE struct that can also be sent as an Android Parcel.
 * iCode, lForbidUid and lRoomId use tags 0, 1 and 2, and writeTo and readFrom follow the same
 * numbering. writeToParcel wraps the JCE bytes in a byte array, and CREATOR decodes that array
 * back through readFrom. equals, hashCode and display each cover all three fields in declaration
 * order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LifBanUserMessageRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Defaults to 0, like both ids, and readFrom keeps that default when tag 0 is absent.
   */
  public int iCode = 0;
  public long lForbidUid = 0L;
  public long lRoomId = 0L;
  public static final Parcelable.Creator<LifBanUserMessageRsp> CREATOR = new Parcelable.Creator<LifBanUserMessageRsp>()
  {
    // Starts from a default instance, so bytes missing any tag give 0 for that field.
    public LifBanUserMessageRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      LifBanUserMessageRsp rsp = new LifBanUserMessageRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public LifBanUserMessageRsp[] newArray(int size)
    {
      return new LifBanUserMessageRsp[size];
    }
  };

  public LifBanUserMessageRsp()
  {
    setICode(this.iCode);
    setLForbidUid(this.lForbidUid);
    setLRoomId(this.lRoomId);
  }

  public LifBanUserMessageRsp(int code, long forbidUid, long roomId)
  {
    setICode(code);
    setLForbidUid(forbidUid);
    setLRoomId(roomId);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Nimo.LifBanUserMessageRsp";
  }

  public Object clone()
  {
    Object clone = null;
    try
    {
      clone = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // not thrown, the class is Cloneable
    }
    return clone;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.iCode, "iCode");
    displayer.display(this.lForbidUid, "lForbidUid");
    displayer.display(this.lRoomId, "lRoomId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // Requires the exact same runtime class, not just an assignable type.
    if ((other != null) && (getClass() == other.getClass()))
    {
      LifBanUserMessageRsp rsp = (LifBanUserMessageRsp)other;
      return (JceUtil.equals(this.iCode, rsp.iCode)) && (JceUtil.equals(this.lForbidUid, rsp.lForbidUid)) && (JceUtil.equals(this.lRoomId, rsp.lRoomId));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.LifBanUserMessageRsp";
  }

  public int getICode()
  {
    return this.iCode;
  }

  public long getLForbidUid()
  {
    return this.lForbidUid;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.iCode);
    hashes[1] = JceUtil.hashCode(this.lForbidUid);
    hashes[2] = JceUtil.hashCode(this.lRoomId);
    // Arrays.hashCode folds the three hashes as (((31 + h0) * 31 + h1) * 31 + h2). With every h at
    // 1, this gives 30784.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Each read passes the field's current value as the fallback, so a missing optional tag leaves
    // that field unchanged.
    setICode(stream.read(this.iCode, 0, false));
    setLForbidUid(stream.read(this.lForbidUid, 1, false));
    setLRoomId(stream.read(this.lRoomId, 2, false));
  }

  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }

  public void setLForbidUid(long lForbidUid)
  {
    this.lForbidUid = lForbidUid;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void writeTo(JceOutputStream stream)
  {
    // All three fields are primitives and are written unconditionally, so every encoding carries
    // tags 0, 1 and 2.
    stream.write(this.iCode, 0);
    stream.write(this.lForbidUid, 1);
    stream.write(this.lRoomId, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel carries only these JCE bytes, so CREATOR must decode with the same tag numbering
    // used in writeTo.
    parcel.writeByteArray(stream.toByteArray());
  }
}
