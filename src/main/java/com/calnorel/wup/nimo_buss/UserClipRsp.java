/*
 * Carries a two-field Jce response, an int code at tag 0 and a message string at tag 1, encoded by
 * writeTo, decoded by readFrom and passed through Android parcels as one byte array of those
 * encoded bytes.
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

public class UserClipRsp extends JceStruct implements Cloneable, Parcelable {
  public int iCode = 0;
  public String sMessage = "";

  public UserClipRsp(int iCode, String sMessage)
  {
    setICode(iCode);
    setSMessage(sMessage);
  }

  /**
   * Keeps the initializer defaults, code 0 and an empty message, which readFrom then overwrites
   * when CREATOR builds an instance.
   */
  public UserClipRsp()
  {
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }

  public String className()
  {
    return "NimoBuss.UserClipRsp";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UserClipRsp";
  }

  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  public int getICode() {
    return this.iCode;
  }

  public void setSMessage(String sMessage) {
    this.sMessage = sMessage;
  }
  public String getSMessage() {
    return this.sMessage;
  }

  /**
   * Matches only the exact same runtime class with equal code and message; hashCode uses the same
   * two fields.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (getClass() != o.getClass()) {
      return false;
    }
    UserClipRsp t = (UserClipRsp)o;
    return (JceUtil.equals(this.iCode, t.iCode)) && (JceUtil.equals(this.sMessage, t.sMessage));
  }

  public int hashCode() {
    int[] __h = new int[2];
    __h[0] = JceUtil.hashCode(this.iCode);
    __h[1] = JceUtil.hashCode(this.sMessage);
    return Arrays.hashCode(__h);
  }

  /**
   * The code is always written; the message is written only when non-null, so a null message
   * leaves tag 1 out of the bytes.
   */
  public void writeTo(JceOutputStream _os)
  {
    _os.write(this.iCode, 0);
    if (null != this.sMessage)
      _os.write(this.sMessage, 1);
  }

  public void readFrom(JceInputStream _is)
  {
    // Both tags are read with the required flag false, so a stream missing either one is still
    // accepted; the read for tag 0 is handed the current iCode.
    setICode(_is.read(this.iCode, 0, false));
    setSMessage(_is.readString(1, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.iCode, "iCode");
    _ds.display(this.sMessage, "sMessage");
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Serializes through writeTo and stores the result as one byte array; flags is unused.
   */
  public void writeToParcel(Parcel _aParcel, int flags)
  {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    byte[] _tt = _os.toByteArray();
    _aParcel.writeByteArray(_tt);
  }

  public static final Parcelable.Creator<UserClipRsp> CREATOR = new Parcelable.Creator()
  {
    public UserClipRsp createFromParcel(Parcel _aParcel)
    {
      byte[] _tt = _aParcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(_tt);
      UserClipRsp _jce = new UserClipRsp();
      _jce.readFrom(_is);
      return _jce;
    }

    public UserClipRsp[] newArray(int size) {
      return new UserClipRsp[size];
    }
  };
}
