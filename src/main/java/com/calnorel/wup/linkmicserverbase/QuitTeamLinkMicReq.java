/*
 * Request struct carrying a UserId and a team id string, encoded with Jce under tags 0 and 1 and
 * passed between processes as a Parcelable byte array. Both fields are objects, so writeTo writes
 * each one only when it is non-null. readFrom decodes the UserId against a static prototype that
 * every instance shares.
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

public class QuitTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {
  public UserId tUser = null;

  public String sTeamID = "";

  /**
   * Starts with a null user and an empty team id by passing the initializers through the setters.
   */
  public QuitTeamLinkMicReq() {
    this.setTUser(tUser);
    this.setSTeamID(sTeamID);
  }

  public QuitTeamLinkMicReq(UserId tUser, String sTeamID) {
    this.setTUser(tUser);
    this.setSTeamID(sTeamID);
  }

  public UserId getTUser() {
    return tUser;
  }

  public void setTUser(UserId tUser) {
    this.tUser = tUser;
  }

  public String getSTeamID() {
    return sTeamID;
  }

  public void setSTeamID(String sTeamID) {
    this.sTeamID = sTeamID;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sTeamID)});
  }

  public String className() {
    return "Nimo.QuitTeamLinkMicReq";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.QuitTeamLinkMicReq";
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
    QuitTeamLinkMicReq t = (QuitTeamLinkMicReq) o;
    return (JceUtil.equals(tUser, t.tUser) && JceUtil.equals(sTeamID, t.sTeamID));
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
    // With both tUser and sTeamID null, nothing at all is written to the stream.
    if (null != this.tUser) {
      _os.write(this.tUser, 0);
    }
    if (null != this.sTeamID) {
      _os.write(this.sTeamID, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The prototype UserId is created once, on the first decode, and reused by later calls to tell
    // the stream which struct type sits at tag 0.
    if (null == cache_tUser) {
      cache_tUser = new UserId();
    }
    this.setTUser((UserId) _is.read(cache_tUser, 0, false));
    this.setSTeamID(_is.readString(1, false));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tUser, "tUser");
    _ds.display(this.sTeamID, "sTeamID");
  }

  /**
   * Shared by every instance and lazily filled in readFrom.
   */
  static UserId cache_tUser;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream jos = new JceOutputStream();
    this.writeTo(jos);
    // The Parcel carries the Jce encoding as one byte array, which createFromParcel unwraps.
    dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<QuitTeamLinkMicReq> CREATOR = new Creator<QuitTeamLinkMicReq>() {

    @Override
    public QuitTeamLinkMicReq createFromParcel(Parcel source) {
      // Reads the byte array back and decodes it into a new instance through readFrom.
      byte[] data = source.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(data);
      QuitTeamLinkMicReq rsp = new QuitTeamLinkMicReq();
      rsp.readFrom(jis);
      return rsp;
    }

    @Override
    public QuitTeamLinkMicReq[] newArray(int size) {
      return new QuitTeamLinkMicReq[size];
    }
  };
}
