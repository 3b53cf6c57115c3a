/*
 * Carries a single int, userClipSwitch, as a Jce struct at tag 0, with the same round trip as the
 * other structs here: writeTo and readFrom for Jce bytes, and writeToParcel with CREATOR for
 * Android parcels, which wrap those bytes in one byte array.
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

public class UserClipSwitchRsp extends JceStruct implements Cloneable, Parcelable {
  public int userClipSwitch = 0;

  public UserClipSwitchRsp(int userClipSwitch)
  {
    setUserClipSwitch(userClipSwitch);
  }

  /**
   * The setter receives the initializer value, so a new instance starts at 0.
   */
  public UserClipSwitchRsp()
  {
    setUserClipSwitch(this.userClipSwitch);
  }

  public String className()
  {
    return "NimoBuss.UserClipSwitchRsp";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UserClipSwitchRsp";
  }

  public void setUserClipSwitch(int userClipSwitch)
  {
    this.userClipSwitch = userClipSwitch;
  }
  public int getUserClipSwitch() {
    return this.userClipSwitch;
  }

  /**
   * Equal only for the exact same runtime class holding the same switch value; hashCode hashes
   * that one value through an array of length one.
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
    UserClipSwitchRsp t = (UserClipSwitchRsp)o;
    return JceUtil.equals(this.userClipSwitch, t.userClipSwitch);
  }

  public int hashCode() {
    int[] __h = new int[1];
    __h[0] = JceUtil.hashCode(this.userClipSwitch);
    return Arrays.hashCode(__h);
  }

  /**
   * Always writes tag 0, even when the value is 0.
   */
  public void writeTo(JceOutputStream _os)
  {
    _os.write(this.userClipSwitch, 0);
  }

  public void readFrom(JceInputStream _is)
  {
    // Reads tag 0 with the required flag false, handing the read the current value, which a
    // freshly built instance holds at 0.
    setUserClipSwitch(_is.read(this.userClipSwitch, 0, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.userClipSwitch, "userClipSwitch");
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

  public void writeToParcel(Parcel _aParcel, int flags)
  {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    byte[] _tt = _os.toByteArray();
    _aParcel.writeByteArray(_tt);
  }

  public static final Parcelable.Creator<UserClipSwitchRsp> CREATOR = new Parcelable.Creator()
  {
    // Decodes the parcel's byte array into a default instance through readFrom; it expects exactly
    // the bytes writeToParcel wrote.
    public UserClipSwitchRsp createFromParcel(Parcel _aParcel) {
      byte[] _tt = _aParcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(_tt);
      UserClipSwitchRsp _jce = new UserClipSwitchRsp();
      _jce.readFrom(_is);
      return _jce;
    }

    public UserClipSwitchRsp[] newArray(int size) {
      return new UserClipSwitchRsp[size];
    }
  };
}
