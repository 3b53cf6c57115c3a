/*
 * Holds a room heartbeat: a user at tag 0, a room ID at tag 1, a session ID at tag 2, and two
 * report maps at tags 3 and 4, one from String to String and one from String to Double. readFrom
 * reads the tags in the order writeTo writes them, supplying shared static prototypes for the user
 * and both maps. These prototypes are created on the first read and reused afterwards. equals,
 * hashCode and display all cover the same five fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.nimobase.UserId;

public class RoomHeartBeatReq
  extends JceStruct
  implements Cloneable
{
  // Prototype instances that tell the reader the nested types
  static Map<String, String> cache_mReportDimensions;
  static Map<String, Double> cache_mReportvFileds;
  static UserId cache_sUser;
  public Map<String, String> mReportDimensions = null;
  public Map<String, Double> mReportvFileds = null;
  public UserId sUser = null;
  public long lRoomId = 0L;
  public String sSessionId = "";
  
  /**
   * Leaves the user and both maps null, the room ID 0 and the session ID empty, by passing the
   * initializers through the setters.
   */
  public RoomHeartBeatReq()
  {
    setSUser(this.sUser);
    setLRoomId(this.lRoomId);
    setSSessionId(this.sSessionId);
    setMReportDimensions(this.mReportDimensions);
    setMReportvFileds(this.mReportvFileds);
  }
  
  /**
   * The maps are stored as given, so any later changes the caller makes to them show up in this
   * object.
   */
  public RoomHeartBeatReq(UserId user, long roomId, String sessionId, Map<String, String> reportDimensions, Map<String, Double> reportFields)
  {
    setSUser(user);
    setLRoomId(roomId);
    setSSessionId(sessionId);
    setMReportDimensions(reportDimensions);
    setMReportvFileds(reportFields);
  }
  
  /**
   * Yields null if super.clone throws CloneNotSupportedException.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException ignored) {}
    return copy;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.sUser, "sUser");
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.sSessionId, "sSessionId");
    displayer.a(this.mReportDimensions, "mReportDimensions");
    displayer.a(this.mReportvFileds, "mReportvFileds");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    RoomHeartBeatReq that = (RoomHeartBeatReq)other;
    // Both maps take part in equality through the JceUtil helper, alongside the user, room ID and
    // session ID.
    return (JceUtil.a(this.sUser, that.sUser)) && (JceUtil.a(this.lRoomId, that.lRoomId)) && (JceUtil.a((Object)this.sSessionId, (Object)that.sSessionId)) && (JceUtil.a(this.mReportDimensions, that.mReportDimensions)) && (JceUtil.a(this.mReportvFileds, that.mReportvFileds));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.RoomHeartBeatReq";
  }
  
  public UserId getSUser()
  {
    return this.sUser;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public String getSSessionId()
  {
    return this.sSessionId;
  }
  
  public Map<String, String> getMReportDimensions()
  {
    return this.mReportDimensions;
  }
  
  public Map<String, Double> getMReportvFileds()
  {
    return this.mReportvFileds;
  }
  
  public int hashCode()
  {
    // Hashes the same five fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.a(this.sUser), JceUtil.a(this.lRoomId), JceUtil.a(this.sSessionId), JceUtil.a(this.mReportDimensions), JceUtil.a(this.mReportvFileds) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    if (cache_sUser == null) {
      cache_sUser = new UserId();
    }
    setSUser((UserId)inputStream.b(cache_sUser, 0, false));
    setLRoomId(inputStream.a(this.lRoomId, 1, false));
    setSSessionId(inputStream.a(2, false));
    // The map is seeded only when null, so any later change to this shared map would carry into
    // every subsequent read by any instance.
    if (cache_mReportDimensions == null)
    {
      cache_mReportDimensions = new HashMap<>();
      cache_mReportDimensions.put("", "");
    }
    // The raw Map cast is unchecked by the compiler, so the declared String and Double types rest
    // on what the stream call returns.
    setMReportDimensions((Map)inputStream.a((Object)cache_mReportDimensions, 3, false));
    if (cache_mReportvFileds == null)
    {
      cache_mReportvFileds = new HashMap<>();
      cache_mReportvFileds.put("", Double.valueOf(0.0D));
    }
    setMReportvFileds((Map)inputStream.a((Object)cache_mReportvFileds, 4, false));
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setMReportDimensions(Map<String, String> mReportDimensions)
  {
    this.mReportDimensions = mReportDimensions;
  }
  
  public void setMReportvFileds(Map<String, Double> mReportvFileds)
  {
    this.mReportvFileds = mReportvFileds;
  }
  
  public void setSSessionId(String sSessionId)
  {
    this.sSessionId = sSessionId;
  }
  
  public void setSUser(UserId sUser)
  {
    this.sUser = sUser;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // A null user, session ID or map is left out of the stream; the room ID at tag 1 is always
    // written.
    if (this.sUser != null) {
      outputStream.a(this.sUser, 0);
    }
    outputStream.a(this.lRoomId, 1);
    if (this.sSessionId != null) {
      outputStream.c(this.sSessionId, 2);
    }
    if (this.mReportDimensions != null) {
      outputStream.a(this.mReportDimensions, 3);
    }
    if (this.mReportvFileds != null) {
      outputStream.a(this.mReportvFileds, 4);
    }
  }
  
  /**
   * Short name with the Nimo prefix, paired with the longer fullClassName above.
   */
  public String className()
  {
    return "Nimo.RoomHeartBeatReq";
  }
}
