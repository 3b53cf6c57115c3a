/*
 * Holds a user id, two integer codes named iOp and iType, and a string sID as a Jce struct that is
 * also Parcelable. writeTo and readFrom map the fields to tags 0 to 3 in declaration order. The
 * Parcelable side reuses that encoding as a single byte array. No static prototype objects are
 * needed for decoding, because every field is a primitive or a string.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LinkMicVirtualPropChangeNotify extends JceStruct implements Cloneable, Parcelable {
  public long lUid = 0;

  public int iOp = 0;

  public int iType = 0;

  public String sID = "";

  /**
   * Re-applies the field initializers through the setters, leaving 0, 0, 0 and an empty string.
   */
  public LinkMicVirtualPropChangeNotify() {
    this.setLUid(lUid);
    this.setIOp(iOp);
    this.setIType(iType);
    this.setSID(sID);
  }

  public LinkMicVirtualPropChangeNotify(long lUid, int iOp, int iType, String sID) {
    this.setLUid(lUid);
    this.setIOp(iOp);
    this.setIType(iType);
    this.setSID(sID);
  }

  public long getLUid() {
    return lUid;
  }

  public void setLUid(long lUid) {
    this.lUid = lUid;
  }

  public int getIOp() {
    return iOp;
  }

  public void setIOp(int iOp) {
    this.iOp = iOp;
  }

  public int getIType() {
    return iType;
  }

  public void setIType(int iType) {
    this.iType = iType;
  }

  public String getSID() {
    return sID;
  }

  public void setSID(String sID) {
    this.sID = sID;
  }

  @Override
  public int hashCode() {
    // The hash covers exactly the four fields that equals compares, keeping the two consistent.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iOp), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sID)});
  }

  public String className() {
    return "Nimo.LinkMicVirtualPropChangeNotify";
  }

  public String fullClassName() {
    return "com.calnorel.wup.linkmicserverbase.LinkMicVirtualPropChangeNotify";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // An exact class match is required, so subclasses never compare equal.
    if (getClass() != o.getClass()) {
      return false;
    }
    LinkMicVirtualPropChangeNotify t = (LinkMicVirtualPropChangeNotify) o;
    return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(iOp, t.iOp) && JceUtil.equals(iType, t.iType) && JceUtil.equals(sID, t.sID));
  }

  @Override
  public Object clone() {
    // Returns null if super.clone throws CloneNotSupportedException.
    Object o = null;
    try {
      o = (Object) super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.lUid, 0);
    _os.write(this.iOp, 1);
    _os.write(this.iType, 2);
    // Only sID can be null here, and then tag 3 is skipped: lUid 7, iOp 1 and iType 2 with a null
    // sID encode tags 0, 1 and 2 only.
    if (null != this.sID) {
      _os.write(this.sID, 3);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each numeric read passes the current value as default and type hint; false marks the tag as
    // optional.
    this.setLUid(_is.read(lUid, 0, false));
    this.setIOp(_is.read(iOp, 1, false));
    this.setIType(_is.read(iType, 2, false));
    // Strings use the dedicated readString call rather than the default-value read used for the
    // numbers.
    this.setSID(_is.readString(3, false));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.lUid, "lUid");
    _ds.display(this.iOp, "iOp");
    _ds.display(this.iType, "iType");
    _ds.display(this.sID, "sID");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream jos = new JceOutputStream();
    this.writeTo(jos);
    // The Jce bytes are written as one byte array, which createFromParcel reads back in the same
    // form.
    dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<LinkMicVirtualPropChangeNotify> CREATOR = new Creator<LinkMicVirtualPropChangeNotify>() {

    @Override
    public LinkMicVirtualPropChangeNotify createFromParcel(Parcel source) {
      // Decodes into a freshly constructed instance, so fields absent from the bytes keep that
      // instance's values.
      byte[] data = source.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(data);
      LinkMicVirtualPropChangeNotify rsp = new LinkMicVirtualPropChangeNotify();
      rsp.readFrom(jis);
      return rsp;
    }

    @Override
    public LinkMicVirtualPropChangeNotify[] newArray(int size) {
      return new LinkMicVirtualPropChangeNotify[size];
    }
  };
}
