/*
 * Response struct pairing an integer iCode with a message string, encoded with Jce under tags 0
 * and 1 and carried across processes as a Parcelable byte array. Neither field is a nested type,
 * so readFrom needs no prototype objects.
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

public class QuitTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {
  public int iCode = 0;

  public String sMessage = "";

  /**
   * Leaves iCode at 0 and sMessage empty by routing the initializers through the setters.
   */
  public QuitTeamLinkMicRsp() {
    this.setICode(iCode);
    this.setSMessage(sMessage);
  }

  public QuitTeamLinkMicRsp(int iCode, String sMessage) {
    this.setICode(iCode);
    this.setSMessage(sMessage);
  }

  public int getICode() {
    return iCode;
  }

  public void setICode(int iCode) {
    this.iCode = iCode;
  }

  public String getSMessage() {
    return sMessage;
  }

  public void setSMessage(String sMessage) {
    this.sMessage = sMessage;
  }

  @Override
  public int hashCode() {
    // Hashes the two fields that equals compares, so equal responses hash alike.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
  }

  public String className() {
    return "Nimo.QuitTeamLinkMicRsp";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.QuitTeamLinkMicRsp";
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
    QuitTeamLinkMicRsp t = (QuitTeamLinkMicRsp) o;
    return (JceUtil.equals(iCode, t.iCode) && JceUtil.equals(sMessage, t.sMessage));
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
    // iCode is always written, but sMessage only when non-null: iCode 0 with a null message
    // encodes tag 0 alone.
    _os.write(this.iCode, 0);
    if (null != this.sMessage) {
      _os.write(this.sMessage, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // false marks both tags as optional; the current iCode is passed as the default and type hint.
    this.setICode(_is.read(iCode, 0, false));
    this.setSMessage(_is.readString(1, false));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.iCode, "iCode");
    _ds.display(this.sMessage, "sMessage");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The struct is sent as its Jce bytes in one byte array, and flags is ignored.
    JceOutputStream jos = new JceOutputStream();
    this.writeTo(jos);
    dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<QuitTeamLinkMicRsp> CREATOR = new Creator<QuitTeamLinkMicRsp>() {

    @Override
    public QuitTeamLinkMicRsp createFromParcel(Parcel source) {
      // Mirrors writeToParcel by unwrapping the byte array and decoding it into a fresh instance.
      byte[] data = source.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(data);
      QuitTeamLinkMicRsp rsp = new QuitTeamLinkMicRsp();
      rsp.readFrom(jis);
      return rsp;
    }

    @Override
    public QuitTeamLinkMicRsp[] newArray(int size) {
      return new QuitTeamLinkMicRsp[size];
    }
  };
}
