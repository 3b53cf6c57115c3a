/*
 * Carries a system message about a turntable for a room: an identifier string, room and creator
 * ids, a notify type, separate rich-text messages for the anchor and the audience, two jump values
 * and an activity type. The nine fields map to Jce tags 0 to 8 in declaration order, and writeTo,
 * readFrom, equals, hashCode and display all walk them in that order. The Parcelable support
 * stores exactly the byte array writeTo produces, so changing a tag in one method but not the
 * other breaks both the network and the parcel round trip.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.Nimo.RichText;

import java.util.Arrays;

public class TurntableBroadcastSysMsg
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Shared RichText prototypes, created lazily in readFrom and passed to the stream as the
   * templates for tags 4 and 5; each tag keeps its own, though both are of the same type.
   */
  static RichText cache_tAnchorSystemMessage;
  static RichText cache_tAudienceSystemMessage;
  public String sTurnId = "";
  public long lRoomId = 0L;
  public long lCreateUid = 0L;
  public int iNotifyType = 0;
  
  public RichText tAnchorSystemMessage = null;
  public RichText tAudienceSystemMessage = null;
  
  public int iAnchorJump = 0;
  public int iAudienceJump = 0;
  /**
   * Unlike the other ints this defaults to 1, so a new object, or one decoded from bytes lacking
   * tag 8, reports 1 here rather than 0.
   */
  public int iActivityType = 1;
  
  public static final Parcelable.Creator<TurntableBroadcastSysMsg> CREATOR = new Parcelable.Creator<TurntableBroadcastSysMsg>()
  {
    public TurntableBroadcastSysMsg createFromParcel(Parcel parcel)
    {
      // A fresh object is decoded here, so primitive fields whose tags are missing from the parcel
      // bytes keep their initializers; iActivityType, for example, stays 1.
      byte[] byte_array = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(byte_array);
      TurntableBroadcastSysMsg model = new TurntableBroadcastSysMsg();
      model.readFrom(jis);
      return model;
    }
    
    public TurntableBroadcastSysMsg[] newArray(int size)
    {
      return new TurntableBroadcastSysMsg[size];
    }
  };
  
  /**
   * Routes each initializer through its setter, leaving the same values: an empty string, zero ids
   * and types, null messages and an activity type of 1.
   */
  public TurntableBroadcastSysMsg()
  {
    setSTurnId(this.sTurnId);
    setLRoomId(this.lRoomId);
    setLCreateUid(this.lCreateUid);
    setINotifyType(this.iNotifyType);
    
    setTAnchorSystemMessage(this.tAnchorSystemMessage);
    setTAudienceSystemMessage(this.tAudienceSystemMessage);
    
    setIAnchorJump(this.iAnchorJump);
    setIAudienceJump(this.iAudienceJump);
    setIActivityType(this.iActivityType);
  }
  
  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Nimo.TurntableBroadcastSysMsg";
  }
  
  /**
   * Object.clone makes a shallow copy, so the clone shares both RichText objects; a change made
   * through either message object shows up in both.
   */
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
  
  public boolean equals(Object other)
  {
      boolean bool=true;
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    TurntableBroadcastSysMsg msg = (TurntableBroadcastSysMsg)other;
    bool &= JceUtil.equals(this.sTurnId, msg.sTurnId);
    bool &= JceUtil.equals(this.lRoomId, msg.lRoomId);
    bool &= JceUtil.equals(this.lCreateUid, msg.lCreateUid);
    bool &= JceUtil.equals(this.iNotifyType, msg.iNotifyType);
    bool &= JceUtil.equals(this.tAnchorSystemMessage, msg.tAnchorSystemMessage);
    bool &= JceUtil.equals(this.tAudienceSystemMessage, msg.tAudienceSystemMessage);
    bool &= JceUtil.equals(this.iAnchorJump, msg.iAnchorJump);
    bool &= JceUtil.equals(this.iAudienceJump, msg.iAudienceJump);
    bool &= JceUtil.equals(this.iActivityType, msg.iActivityType);
    return bool;
  }
  
  public int hashCode()
  {
    int[] hashes = new int[9];
    // Slot 0 gets sTurnId directly and the counter, starting at 1, fills slots 1 to 8 by
    // post-increment; after the last field it equals 9, the array length, so a tenth field needs a
    // larger array.
    int i = 0 + 1;
    hashes[0] = JceUtil.hashCode(this.sTurnId);
    hashes[(i++)] = JceUtil.hashCode(this.lRoomId);
    hashes[(i++)] = JceUtil.hashCode(this.lCreateUid);
    hashes[(i++)] = JceUtil.hashCode(this.iNotifyType);
    hashes[(i++)] = JceUtil.hashCode(this.tAnchorSystemMessage);
    hashes[(i++)] = JceUtil.hashCode(this.tAudienceSystemMessage);
    hashes[(i++)] = JceUtil.hashCode(this.iAnchorJump);
    hashes[(i++)] = JceUtil.hashCode(this.iAudienceJump);
    hashes[(i++)] = JceUtil.hashCode(this.iActivityType);
    // Arrays.hashCode folds the nine slots as 31 * result + slot from a start of 1, so the order
    // of the fields changes the result.
    int j = Arrays.hashCode(hashes);
    return j;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sTurnId, "sTurnId");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lCreateUid, "lCreateUid");
    displayer.display(this.iNotifyType, "iNotifyType");

    displayer.display(this.tAnchorSystemMessage, "tAnchorSystemMessage");
    displayer.display(this.tAudienceSystemMessage, "tAudienceSystemMessage");

    displayer.display(this.iAnchorJump, "iAnchorJump");
    displayer.display(this.iAudienceJump, "iAudienceJump");
    displayer.display(this.iActivityType, "iActivityType");
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg";
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Reads follow tags 0 to 8; each primitive read passes the current value as the fallback for
    // an absent optional tag, while readString takes no fallback.
    setSTurnId(stream.readString(0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setLCreateUid(stream.read(this.lCreateUid, 2, false));
    setINotifyType(stream.read(this.iNotifyType, 3, false));

    // Each message tag has its own prototype check, so the first read of this class creates both,
    // and later reads reuse them.
    if (cache_tAnchorSystemMessage == null) {
      cache_tAnchorSystemMessage = new RichText();
    }
    setTAnchorSystemMessage((RichText)stream.read(cache_tAnchorSystemMessage, 4, false));

    if (cache_tAudienceSystemMessage == null) {
      cache_tAudienceSystemMessage = new RichText();
    }
    setTAudienceSystemMessage((RichText)stream.read(cache_tAudienceSystemMessage, 5, false));

    setIAnchorJump(stream.read(this.iAnchorJump, 6, false));
    setIAudienceJump(stream.read(this.iAudienceJump, 7, false));
    setIActivityType(stream.read(this.iActivityType, 8, false));

  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public void setSTurnId(String sTurnId)
  {
    this.sTurnId = sTurnId;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setLCreateUid(long lCreateUid)
  {
    this.lCreateUid = lCreateUid;
  }
  
  public void setINotifyType(int iNotifyType)
  {
    this.iNotifyType = iNotifyType;
  }
  
  public void setTAnchorSystemMessage(RichText tAnchorSystemMessage)
  {
    this.tAnchorSystemMessage = tAnchorSystemMessage;
  }
  
  public void setTAudienceSystemMessage(RichText tAudienceSystemMessage)
  {
    this.tAudienceSystemMessage = tAudienceSystemMessage;
  }
  
  public void setIAnchorJump(int iAnchorJump)
  {
    this.iAnchorJump = iAnchorJump;
  }

  public void setIAudienceJump(int iAudienceJump)
  {
    this.iAudienceJump = iAudienceJump;
  }
  
  public void setIActivityType(int iActivityType)
  {
    this.iActivityType = iActivityType;
  }
  
  public String getSTurnId()
  {
    return this.sTurnId;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public long getLCreateUid()
  {
    return this.lCreateUid;
  }
  
  public int getINotifyType()
  {
    return this.iNotifyType;
  }
  
  public RichText getTAnchorSystemMessage()
  {
    return this.tAnchorSystemMessage;
  }
  
  public RichText getTAudienceSystemMessage()
  {
    return this.tAudienceSystemMessage;
  }
  
  public int getIAnchorJump()
  {
    return this.iAnchorJump;
  }

  public int getIAudienceJump()
  {
    return this.iAudienceJump;
  }
  
  public int getIActivityType()
  {
    return this.iActivityType;
  }
  
  public void writeTo(JceOutputStream stream)
  {
      // Only the nullable fields are guarded: a null string or message omits its tag, while every
      // numeric field is written even at zero.
      if (this.sTurnId != null) {
        stream.write(this.sTurnId, 0);
      }
    stream.write(this.lRoomId, 1);
    stream.write(this.lCreateUid, 2);
    stream.write(this.iNotifyType, 3);

    if (this.tAnchorSystemMessage != null) {
        stream.write(this.tAnchorSystemMessage, 4);
    }

    if (this.tAudienceSystemMessage != null) {
        stream.write(this.tAudienceSystemMessage, 5);
    }
    stream.write(this.iAnchorJump, 6);
    stream.write(this.iAudienceJump, 7);

    stream.write(this.iActivityType, 8);
  }
  
  /**
   * Takes the fields in tag order and stores each through its setter with no checks, so null
   * strings or messages are kept as null and skipped later by writeTo.
   */
  public TurntableBroadcastSysMsg(String sTurnId, long lRoomId, long lCreateUid, int iNotifyType, RichText tAnchorSystemMessage, RichText tAudienceSystemMessage, int iAnchorJump, int iAudienceJump, int iActivityType)
  {
    setSTurnId(sTurnId);
    setLRoomId(lRoomId);
    setLCreateUid(lCreateUid);
    setINotifyType(iNotifyType);

    setTAnchorSystemMessage(tAnchorSystemMessage);
    setTAudienceSystemMessage(tAudienceSystemMessage);

    setIAnchorJump(iAnchorJump);
    setIAudienceJump(iAudienceJump);

    setIActivityType(iActivityType);
  }
}
