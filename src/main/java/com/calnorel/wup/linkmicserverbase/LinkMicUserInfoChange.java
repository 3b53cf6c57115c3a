/*
 * Carries a room id, a link-mic type number and a map from integer keys to LinkMicUserInfo entries
 * as a Jce struct that can also cross Android process boundaries as a Parcelable. writeTo and
 * readFrom encode the three fields under tags 0, 1 and 2. The Parcelable methods reuse that
 * encoding by passing the Jce bytes as one byte array. readFrom relies on a static prototype map,
 * cache_mUserInfo, which every instance shares and which is built on the first decode.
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
import java.util.HashMap;
import java.util.Map;
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class LinkMicUserInfoChange extends JceStruct implements Cloneable, Parcelable {
  public long lRoomID = 0;

  public int iLinkMicType = 0;

  public Map<Integer, LinkMicUserInfo> mUserInfo = null;

  /**
   * Passes each field's initial value back through its setter, so a new instance starts with 0, 0
   * and a null map.
   */
  public LinkMicUserInfoChange() {
    this.setLRoomID(lRoomID);
    this.setILinkMicType(iLinkMicType);
    this.setMUserInfo(mUserInfo);
  }

  public LinkMicUserInfoChange(long lRoomID, int iLinkMicType, Map<Integer, LinkMicUserInfo> mUserInfo) {
    this.setLRoomID(lRoomID);
    this.setILinkMicType(iLinkMicType);
    this.setMUserInfo(mUserInfo);
  }

  public long getLRoomID() {
    return lRoomID;
  }

  public void setLRoomID(long lRoomID) {
    this.lRoomID = lRoomID;
  }

  public int getILinkMicType() {
    return iLinkMicType;
  }

  public void setILinkMicType(int iLinkMicType) {
    this.iLinkMicType = iLinkMicType;
  }

  public Map<Integer, LinkMicUserInfo> getMUserInfo() {
    return mUserInfo;
  }

  public void setMUserInfo(Map<Integer, LinkMicUserInfo> mUserInfo) {
    this.mUserInfo = mUserInfo;
  }

  @Override
  public int hashCode() {
    // The hash is built from the same three fields that equals compares, so equal structs hash
    // alike.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iLinkMicType), JceUtil.hashCode(this.mUserInfo)});
  }

  public String className() {
    return "Nimo.LinkMicUserInfoChange";
  }

  public String fullClassName() {
    return "com.calnorel.wup.linkmicserverbase.LinkMicUserInfoChange";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Comparing exact classes means a subclass instance never equals a LinkMicUserInfoChange, even
    // with identical field values.
    if (getClass() != o.getClass()) {
      return false;
    }
    LinkMicUserInfoChange t = (LinkMicUserInfoChange) o;
    return (JceUtil.equals(lRoomID, t.lRoomID) && JceUtil.equals(iLinkMicType, t.iLinkMicType) && JceUtil.equals(mUserInfo, t.mUserInfo));
  }

  @Override
  public Object clone() {
    // Stays null if super.clone throws CloneNotSupportedException, so callers must be ready for a
    // null result.
    Object o = null;
    try {
      o = (Object) super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.lRoomID, 0);
    _os.write(this.iLinkMicType, 1);
    // A null map is left out entirely, so the encoded bytes then hold only tags 0 and 1.
    if (null != this.mUserInfo) {
      _os.write(this.mUserInfo, 2);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The current field value is passed as the default and type hint, and false marks the tag as
    // not required.
    this.setLRoomID(_is.read(lRoomID, 0, false));
    this.setILinkMicType(_is.read(iLinkMicType, 1, false));
    if (null == cache_mUserInfo) {
      // prototype entry tells the stream the map's key and value types
      cache_mUserInfo = new HashMap<Integer, LinkMicUserInfo>();
      Integer key = 0;
      LinkMicUserInfo value = new LinkMicUserInfo();
      cache_mUserInfo.put(key, value);
    }
    this.setMUserInfo((Map<Integer, LinkMicUserInfo>) _is.read(cache_mUserInfo, 2, false));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.lRoomID, "lRoomID");
    _ds.display(this.iLinkMicType, "iLinkMicType");
    _ds.display(this.mUserInfo, "mUserInfo");
  }

  /**
   * Shared by all instances; its only role is to serve as the type prototype handed to the stream
   * in readFrom.
   */
  static Map<Integer, LinkMicUserInfo> cache_mUserInfo;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream jos = new JceOutputStream();
    this.writeTo(jos);
    // The whole struct travels as one length-prefixed byte array, and flags is not used.
    dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<LinkMicUserInfoChange> CREATOR = new Creator<LinkMicUserInfoChange>() {

    @Override
    public LinkMicUserInfoChange createFromParcel(Parcel source) {
      // Mirrors writeToParcel: it reads the byte array back, wraps it in a Jce input stream and
      // decodes it into a fresh instance.
      byte[] data = source.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(data);
      LinkMicUserInfoChange rsp = new LinkMicUserInfoChange();
      rsp.readFrom(jis);
      return rsp;
    }

    @Override
    public LinkMicUserInfoChange[] newArray(int size) {
      return new LinkMicUserInfoChange[size];
    }
  };
}
