/*
 * Describes one room entry and serialises it in JCE tagged form. The entry holds room and anchor
 * ids, a title, the alise string, a live-stream status, and separate app and web image strings.
 * writeTo and readFrom share tags 0 to 6 in the order roomId, title, alise, liveStreamStatus,
 * appImg, webImg, anchorId. Parcel transport wraps that encoding: writeToParcel writes the bytes
 * and CREATOR reads them back through readFrom. equals, hashCode and display walk the same seven
 * fields in that tag order.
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

public class NormalMultiRoomView
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Expects the Parcel to hold exactly the single byte array produced by writeToParcel. It decodes
   * the array with readFrom into a newly constructed default instance.
   */
  public static final Parcelable.Creator<NormalMultiRoomView> CREATOR = new Parcelable.Creator()
  {
    public NormalMultiRoomView createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream inputStream = new JceInputStream();
      inputStream.warp(bytes);
      NormalMultiRoomView view = new NormalMultiRoomView();
      view.readFrom(inputStream);
      return view;
    }
    
    public NormalMultiRoomView[] newArray(int size)
    {
      return new NormalMultiRoomView[size];
    }
  };
  public String alise = "";
  public long anchorId = 0L;
  public String appImg = "";
  public int liveStreamStatus = 0;
  public long roomId = 0L;
  public String title = "";
  public String webImg = "";
  
  /**
   * Field initializers have already run, so each setter receives its own default (0, 0L or "") and
   * nothing changes.
   */
  public NormalMultiRoomView()
  {
    setRoomId(this.roomId);
    setTitle(this.title);
    setAlise(this.alise);
    setLiveStreamStatus(this.liveStreamStatus);
    setAppImg(this.appImg);
    setWebImg(this.webImg);
    setAnchorId(this.anchorId);
  }
  
  /**
   * Setters store string arguments as given, null included. A null string passed here is later
   * left out by writeTo rather than encoded.
   */
  public NormalMultiRoomView(long roomId, String title, String alise, int liveStreamStatus, String appImg, String webImg, long anchorId)
  {
    setRoomId(roomId);
    setTitle(title);
    setAlise(alise);
    setLiveStreamStatus(liveStreamStatus);
    setAppImg(appImg);
    setWebImg(webImg);
    setAnchorId(anchorId);
  }
  
  public String className()
  {
    return "NimoBuss.NormalMultiRoomView";
  }
  
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return (NormalMultiRoomView)cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // On CloneNotSupportedException the caller gets null, not an exception, so the cast result
      // must be null-checked.
      return null;
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.roomId, "roomId");
    displayer.display(this.title, "title");
    displayer.display(this.alise, "alise");
    displayer.display(this.liveStreamStatus, "liveStreamStatus");
    displayer.display(this.appImg, "appImg");
    displayer.display(this.webImg, "webImg");
    displayer.display(this.anchorId, "anchorId");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // The getClass test makes a subclass instance unequal even when all seven fields match.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (NormalMultiRoomView)other;
    return (JceUtil.equals(this.roomId, ((NormalMultiRoomView)other).roomId)) && (JceUtil.equals(this.title, ((NormalMultiRoomView)other).title)) && (JceUtil.equals(this.alise, ((NormalMultiRoomView)other).alise)) && (JceUtil.equals(this.liveStreamStatus, ((NormalMultiRoomView)other).liveStreamStatus)) && (JceUtil.equals(this.appImg, ((NormalMultiRoomView)other).appImg)) && (JceUtil.equals(this.webImg, ((NormalMultiRoomView)other).webImg)) && (JceUtil.equals(this.anchorId, ((NormalMultiRoomView)other).anchorId));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.NormalMultiRoomView";
  }
  
  public String getAlise()
  {
    return this.alise;
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public String getAppImg()
  {
    return this.appImg;
  }
  
  public int getLiveStreamStatus()
  {
    return this.liveStreamStatus;
  }
  
  public long getRoomId()
  {
    return this.roomId;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public String getWebImg()
  {
    return this.webImg;
  }
  
  public int hashCode()
  {
    // Combines per-field hashes for exactly the fields equals compares, in tag order, so equal
    // views hash equally. Adding a field to equals without adding it here would still be
    // consistent, but the reverse would not.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.title), JceUtil.hashCode(this.alise), JceUtil.hashCode(this.liveStreamStatus), JceUtil.hashCode(this.appImg), JceUtil.hashCode(this.webImg), JceUtil.hashCode(this.anchorId) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // Numeric fields pass their current value as the read default, so a missing tag keeps it.
    // String fields are read by tag alone, so each one is replaced by whatever readString yields
    // for that tag.
    setRoomId(inputStream.read(this.roomId, 0, false));
    setTitle(inputStream.readString(1, false));
    setAlise(inputStream.readString(2, false));
    setLiveStreamStatus(inputStream.read(this.liveStreamStatus, 3, false));
    setAppImg(inputStream.readString(4, false));
    setWebImg(inputStream.readString(5, false));
    setAnchorId(inputStream.read(this.anchorId, 6, false));
  }
  
  public void setAlise(String alise)
  {
    this.alise = alise;
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setAppImg(String appImg)
  {
    this.appImg = appImg;
  }
  
  public void setLiveStreamStatus(int liveStreamStatus)
  {
    this.liveStreamStatus = liveStreamStatus;
  }
  
  public void setRoomId(long roomId)
  {
    this.roomId = roomId;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  public void setWebImg(String webImg)
  {
    this.webImg = webImg;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.roomId, 0);
    // Strings are written only when non-null, so a null title produces no tag 1. The numeric tags
    // 0, 3 and 6 are always written, even when zero.
    if (this.title != null) {
      outputStream.write(this.title, 1);
    }
    if (this.alise != null) {
      outputStream.write(this.alise, 2);
    }
    outputStream.write(this.liveStreamStatus, 3);
    if (this.appImg != null) {
      outputStream.write(this.appImg, 4);
    }
    if (this.webImg != null) {
      outputStream.write(this.webImg, 5);
    }
    outputStream.write(this.anchorId, 6);
  }
  
  /**
   * The flags argument is unused. The parcel receives a single byte array, which CREATOR consumes
   * whole with createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream outputStream = new JceOutputStream();
    writeTo(outputStream);
    parcel.writeByteArray(outputStream.toByteArray());
  }
}
