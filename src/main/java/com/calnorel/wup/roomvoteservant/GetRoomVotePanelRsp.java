/*
 * Response struct holding an int code, a message string, a long sysTime and a list of
 * RoomVotePanel at JCE tags 0 through 3, also passable through an Android Parcel as its JCE bytes.
 * readFrom decodes the tags in ascending order, and for the list it relies on the static prototype
 * cache_panels, built once on first use and shared by all instances.
 */
package com.calnorel.wup.roomvoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomVotePanelRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetRoomVotePanelRsp> CREATOR = new Parcelable.Creator() {
    public GetRoomVotePanelRsp createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetRoomVotePanelRsp rsp = new GetRoomVotePanelRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetRoomVotePanelRsp[] newArray(int size) {
      return new GetRoomVotePanelRsp[size];
    }
  };
  /**
   * Shared by every response object; it holds one blank RoomVotePanel used by readFrom as a type
   * template.
   */
  static ArrayList<RoomVotePanel> cache_panels;
  public int code = 0;
  public String message = "";
  public ArrayList<RoomVotePanel> panels = null;
  public long sysTime = 0L;

  public GetRoomVotePanelRsp()
  {
    // Each setter gets the matching initializer, leaving code 0, an empty message, sysTime 0 and a
    // null panel list.
    setCode(this.code);
    setMessage(this.message);
    setSysTime(this.sysTime);
    setPanels(this.panels);
  }

  public GetRoomVotePanelRsp(int code, String message, long sysTime, ArrayList<RoomVotePanel> panels)
  {
    setCode(code);
    setMessage(message);
    setSysTime(sysTime);
    setPanels(panels);
  }

  public String className()
  {
    return "NimoSailTaf.GetRoomVotePanelRsp";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public int describeContents() {
    return 0; } 
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.code, "code");
    displayer.display(this.message, "message");
    displayer.display(this.sysTime, "sysTime");
    displayer.display(this.panels, "panels");
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if ((other == null) || (getClass() != other.getClass())) return false;
    GetRoomVotePanelRsp rsp = (GetRoomVotePanelRsp)other;
    // The && chain stops at the first mismatch, so the lists are compared only when the three
    // scalar fields agree.
    return (JceUtil.equals(this.code, rsp.code)) && (JceUtil.equals(this.message, rsp.message)) && (JceUtil.equals(this.sysTime, rsp.sysTime)) && (JceUtil.equals(this.panels, rsp.panels));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.roomvoteservant.GetRoomVotePanelRsp";
  }

  public int getCode()
  {
    return this.code;
  }

  public String getMessage()
  {
    return this.message;
  }

  public ArrayList<RoomVotePanel> getPanels() {
    return this.panels;
  }

  public long getSysTime()
  {
    return this.sysTime;
  }

  public int hashCode() {
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.code);
    hashes[1] = JceUtil.hashCode(this.message);
    hashes[2] = JceUtil.hashCode(this.sysTime);
    hashes[3] = JceUtil.hashCode(this.panels);
    // Arrays.hashCode folds the four values left to right, starting from 1 and multiplying by 31
    // before adding each, so panels contributes last and unscaled.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    setCode(stream.read(this.code, 0, false));
    // readString has no fallback argument, so message takes the stream's result for tag 1 even
    // when that tag is absent, unlike code and sysTime, which keep their current values.
    setMessage(stream.readString(1, false));
    setSysTime(stream.read(this.sysTime, 2, false));
    // the prototype element tells the stream which element type to decode
    if (cache_panels == null)
    {
      cache_panels = new ArrayList();
      RoomVotePanel panel = new RoomVotePanel();
      cache_panels.add(panel);
    }
    // The unchecked cast assumes the stream returns an ArrayList of RoomVotePanel for tag 3.
    setPanels((ArrayList)stream.read(cache_panels, 3, false));
  }

  public void setCode(int code)
  {
    this.code = code;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setPanels(ArrayList<RoomVotePanel> panels) {
    this.panels = panels;
  }

  public void setSysTime(long sysTime)
  {
    this.sysTime = sysTime;
  }

  public void writeTo(JceOutputStream stream) {
    stream.write(this.code, 0);
    // message and panels are skipped when null, while code and sysTime are always written.
    if (this.message != null)
      stream.write(this.message, 1);
    stream.write(this.sysTime, 2);
    if (this.panels != null)
      stream.write(this.panels, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
