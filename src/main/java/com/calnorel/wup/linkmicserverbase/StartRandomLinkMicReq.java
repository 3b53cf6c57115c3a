/*
 * Request struct with a UserId and a string-to-string map of client data, encoded with Jce under
 * tags 0 and 1 and passed across processes as a Parcelable byte array. readFrom decodes both
 * fields against static prototypes, cache_tUser and cache_mpClientData. Every instance shares
 * these prototypes, and they are built lazily on the first decode.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StartRandomLinkMicReq extends JceStruct implements Cloneable, Parcelable {
  public UserId tUser = null;

  public Map<String, String> mpClientData = null;

  /**
   * Starts with a null user and a null map by passing the initializers through the setters.
   */
  public StartRandomLinkMicReq() {
    this.setTUser(tUser);
    this.setMpClientData(mpClientData);
  }

  public StartRandomLinkMicReq(UserId tUser, Map<String, String> mpClientData) {
    this.setTUser(tUser);
    this.setMpClientData(mpClientData);
  }

  public UserId getTUser() {
    return tUser;
  }

  public void setTUser(UserId tUser) {
    this.tUser = tUser;
  }

  public Map<String, String> getMpClientData() {
    return mpClientData;
  }

  public void setMpClientData(Map<String, String> mpClientData) {
    this.mpClientData = mpClientData;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.mpClientData)});
  }

  public String className() {
    return "Nimo.StartRandomLinkMicReq";
  }

  public String fullClassName() {
    return "StartRandomLinkMicReq";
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
    StartRandomLinkMicReq t = (StartRandomLinkMicReq) o;
    return (JceUtil.equals(tUser, t.tUser) && JceUtil.equals(mpClientData, t.mpClientData));
  }

  @Override
  public Object clone() {
    // Stays null if super.clone throws CloneNotSupportedException.
    Object o = null;
    try {
      o = (Object) super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Each field is skipped when null. An empty but non-null map is still written under tag 1,
    // while a null one leaves no tag at all.
    if (null != this.tUser) {
      _os.write(this.tUser, 0);
    }
    if (null != this.mpClientData) {
      _os.write(this.mpClientData, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The UserId prototype is created on the first decode only and then reused to tell the stream
    // which struct type sits at tag 0.
    if (null == cache_tUser) {
      cache_tUser = new UserId();
    }
    this.setTUser((UserId) _is.read(cache_tUser, 0, false));
    if (null == cache_mpClientData) {
      // prototype entry tells the stream the map's key and value types
      cache_mpClientData = new HashMap<String, String>();
      String key = "";
      String value = "";
      cache_mpClientData.put(key, value);
    }
    // The cast is unchecked; the map's element types come from the prototype entry rather than
    // from the bytes.
    this.setMpClientData((Map<String, String>) _is.read(cache_mpClientData, 1, false));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tUser, "tUser");
    _ds.display(this.mpClientData, "mpClientData");
  }

  /**
   * Shared by every instance and lazily filled in readFrom.
   */
  static UserId cache_tUser;

  /**
   * Shared by every instance; it holds only the single prototype entry put there in readFrom.
   */
  static Map<String, String> cache_mpClientData;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream jos = new JceOutputStream();
    this.writeTo(jos);
    // Sends the Jce encoding as one byte array, ignoring flags.
    dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<StartRandomLinkMicReq> CREATOR = new Creator<StartRandomLinkMicReq>() {

    @Override
    public StartRandomLinkMicReq createFromParcel(Parcel source) {
      // Unwraps the byte array and decodes it into a newly constructed instance through readFrom.
      byte[] data = source.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(data);
      StartRandomLinkMicReq rsp = new StartRandomLinkMicReq();
      rsp.readFrom(jis);
      return rsp;
    }

    @Override
    public StartRandomLinkMicReq[] newArray(int size) {
      return new StartRandomLinkMicReq[size];
    }
  };
}
