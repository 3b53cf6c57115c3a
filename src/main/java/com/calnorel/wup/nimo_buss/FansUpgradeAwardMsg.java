/*
 * Holds one fan-upgrade award message and moves it through the JCE tagged encoding. It has six
 * fields: two long ids, an int level, a long intimate, a gift id and an icon. writeTo emits tags 0
 * to 5 in field order and readFrom consumes them in the same order, so a new field needs the next
 * unused tag in both methods. writeToParcel and CREATOR carry that encoding as one byte array
 * across Android parcels.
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

public class FansUpgradeAwardMsg extends JceStruct implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<FansUpgradeAwardMsg> CREATOR = new Parcelable.Creator<FansUpgradeAwardMsg>()
  {
    // Mirrors writeToParcel: it reads the single byte array, points a JCE input stream at it and
    // decodes into a fresh default instance.
    public FansUpgradeAwardMsg createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      FansUpgradeAwardMsg msg = new FansUpgradeAwardMsg();
      msg.readFrom(stream);
      return msg;
    }
    
    public FansUpgradeAwardMsg[] newArray(int size)
    {
      return new FansUpgradeAwardMsg[size];
    }
  };
  public long fansId = 0L;
  public long anchorId = 0L;
  public int level = 0;
  public long intimate = 0L;
  public int giftId = 0;
  public String icon = "";

  public String className()
  {
    return "NimoBuss.FansUpgradeAwardMsg";
  }
  
  /**
   * Re-applies each field's initializer through its setter, which leaves every number at 0 and the
   * icon empty.
   */
  public FansUpgradeAwardMsg()
  {
    setFansId(this.fansId);
    setAnchorId(this.anchorId);
    setLevel(this.level);
    setIntimate(this.intimate);
    setGiftId(this.giftId);
    setIcon(this.icon);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public FansUpgradeAwardMsg(long fansId, long anchorId, int level, long intimate, int giftId, String icon)
  {
    setFansId(fansId);
    setAnchorId(anchorId);
    setLevel(level);
    setIntimate(intimate);
    setGiftId(giftId);
    setIcon(icon);
  }
  
  /**
   * Returns a shallow copy, so the clone refers to the same icon string; null comes back if
   * super.clone() throws.
   */
  public Object clone()
  {
    Object object = null;
    try
    {
      object = super.clone();
    }
    catch (CloneNotSupportedException exception) {}
    return object;
  }
  
  /**
   * indent is handed to JceDisplayer, which appends one labelled entry per field to builder, in
   * tag order.
   */
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.fansId, "fansId");
    displayer.display(this.anchorId, "anchorId");
    displayer.display(this.level, "level");
    displayer.display(this.intimate, "intimate");
    displayer.display(this.giftId, "giftId");
    displayer.display(this.icon, "icon");
  }
  
  /**
   * Because of the getClass() comparison, an instance of a subclass never equals an instance of
   * this class, even when every field matches.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      FansUpgradeAwardMsg msg = (FansUpgradeAwardMsg)other;
      return (JceUtil.equals(this.fansId, msg.fansId)) && (JceUtil.equals(this.anchorId, msg.anchorId)) && (JceUtil.equals(this.level, msg.level)) && (JceUtil.equals(this.intimate, msg.intimate)) && (JceUtil.equals(this.giftId, msg.giftId)) && (JceUtil.equals(this.icon, msg.icon));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FansUpgradeAwardMsg";
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public long getFansId()
  {
    return this.fansId;
  }
  
  public int getGiftId()
  {
    return this.giftId;
  }
  
  public String getIcon()
  {
    return this.icon;
  }
  
  public long getIntimate()
  {
    return this.intimate;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public int hashCode()
  {
    // Combines six per-field hashes through Arrays.hashCode; the field set matches equals, which
    // keeps the equals and hashCode contract.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.fansId), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.level), JceUtil.hashCode(this.intimate), JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.icon) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Tag numbers here must match writeTo exactly. For example, giftId is tag 4 on both sides, and
    // swapping two tags would decode values into the wrong fields.
    setFansId(stream.read(this.fansId, 0, false));
    setAnchorId(stream.read(this.anchorId, 1, false));
    setLevel(stream.read(this.level, 2, false));
    setIntimate(stream.read(this.intimate, 3, false));
    setGiftId(stream.read(this.giftId, 4, false));
    // The string is read without a fallback argument, unlike the numeric fields above.
    setIcon(stream.readString(5, false));
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setFansId(long fansId)
  {
    this.fansId = fansId;
  }
  
  public void setGiftId(int giftId)
  {
    this.giftId = giftId;
  }
  
  public void setIcon(String icon)
  {
    this.icon = icon;
  }
  
  public void setIntimate(long intimate)
  {
    this.intimate = intimate;
  }
  
  public void setLevel(int level)
  {
    this.level = level;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.fansId, 0);
    stream.write(this.anchorId, 1);
    stream.write(this.level, 2);
    stream.write(this.intimate, 3);
    stream.write(this.giftId, 4);
    // Only the icon is optional on output; the five numeric fields are written on every call.
    if (this.icon != null) {
      stream.write(this.icon, 5);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
