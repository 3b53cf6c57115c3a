/*
 * Describes a room animation notice: three AnimationContent structs at tags 0 to 2, followed by a
 * type, a data string and a room ID at tags 3 to 5. readFrom reads the six tags in the order
 * writeTo writes them, passing one shared static prototype for each nested struct. equals,
 * hashCode and display walk the same six fields in that order. The class is not Parcelable, so it
 * travels only through the tagged stream.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomAnimationNotice
  extends JceStruct
  implements Cloneable
{
  // Prototype instances used when reading the nested structs
  static AnimationContent cache_tAdrAnimContent;
  static AnimationContent cache_tIosAnimContent;
  static AnimationContent cache_tWebAnimContent;
  public AnimationContent tAdrAnimContent = null;
  public AnimationContent tIosAnimContent = null;
  public AnimationContent tWebAnimContent = null;
  public int iType = 0;
  public String sData = "";
  public long lRoomId = 0L;
  
  public RoomAnimationNotice()
  {
    // Passes each initializer through its setter, leaving all three contents null, the type 0, the
    // data empty and the room ID 0.
    setTAdrAnimContent(this.tAdrAnimContent);
    setTIosAnimContent(this.tIosAnimContent);
    setTWebAnimContent(this.tWebAnimContent);
    setIType(this.iType);
    setSData(this.sData);
    setLRoomId(this.lRoomId);
  }
  
  /**
   * Any content argument may be null; writeTo then leaves out that tag.
   */
  public RoomAnimationNotice(AnimationContent adrAnimContent, AnimationContent iosAnimContent, AnimationContent webAnimContent, int type, String data, long roomId)
  {
    setTAdrAnimContent(adrAnimContent);
    setTIosAnimContent(iosAnimContent);
    setTWebAnimContent(webAnimContent);
    setIType(type);
    setSData(data);
    setLRoomId(roomId);
  }
  
  /**
   * Returns null when super.clone throws CloneNotSupportedException instead of propagating it.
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
    displayer.a(this.tAdrAnimContent, "tAdrAnimContent");
    displayer.a(this.tIosAnimContent, "tIosAnimContent");
    displayer.a(this.tWebAnimContent, "tWebAnimContent");
    displayer.a(this.iType, "iType");
    displayer.a(this.sData, "sData");
    displayer.a(this.lRoomId, "lRoomId");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Exact class comparison means subclass instances never compare equal to this type.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    RoomAnimationNotice that = (RoomAnimationNotice)other;
    return (JceUtil.a(this.tAdrAnimContent, that.tAdrAnimContent)) && (JceUtil.a(this.tIosAnimContent, that.tIosAnimContent)) && (JceUtil.a(this.tWebAnimContent, that.tWebAnimContent)) && (JceUtil.a(this.iType, that.iType)) && (JceUtil.a((Object)this.sData, (Object)that.sData)) && (JceUtil.a(this.lRoomId, that.lRoomId));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.RoomAnimationNotice";
  }
  
  public AnimationContent getTAdrAnimContent()
  {
    return this.tAdrAnimContent;
  }
  
  public AnimationContent getTIosAnimContent()
  {
    return this.tIosAnimContent;
  }
  
  public AnimationContent getTWebAnimContent()
  {
    return this.tWebAnimContent;
  }
  
  public int getIType()
  {
    return this.iType;
  }
  
  public String getSData()
  {
    return this.sData;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public int hashCode()
  {
    // Hashes the same six fields that equals compares, in the same order.
    return Arrays.hashCode(new int[] { JceUtil.a(this.tAdrAnimContent), JceUtil.a(this.tIosAnimContent), JceUtil.a(this.tWebAnimContent), JceUtil.a(this.iType), JceUtil.a(this.sData), JceUtil.a(this.lRoomId) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // Each prototype is made only on first use and then shared by every later readFrom across all
    // instances; the three are kept separate even though they share one type.
    if (cache_tAdrAnimContent == null) {
      cache_tAdrAnimContent = new AnimationContent();
    }
    setTAdrAnimContent((AnimationContent)inputStream.b(cache_tAdrAnimContent, 0, false));
    if (cache_tIosAnimContent == null) {
      cache_tIosAnimContent = new AnimationContent();
    }
    setTIosAnimContent((AnimationContent)inputStream.b(cache_tIosAnimContent, 1, false));
    if (cache_tWebAnimContent == null) {
      cache_tWebAnimContent = new AnimationContent();
    }
    setTWebAnimContent((AnimationContent)inputStream.b(cache_tWebAnimContent, 2, false));
    // For the type and the room ID, the current field value goes along with the tag, and that
    // value is 0 when readFrom runs on an instance from the no-argument constructor.
    setIType(inputStream.a(this.iType, 3, false));
    setSData(inputStream.a(4, false));
    setLRoomId(inputStream.a(this.lRoomId, 5, false));
  }
  
  public void setIType(int iType)
  {
    this.iType = iType;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setSData(String sData)
  {
    this.sData = sData;
  }
  
  public void setTAdrAnimContent(AnimationContent tAdrAnimContent)
  {
    this.tAdrAnimContent = tAdrAnimContent;
  }
  
  public void setTIosAnimContent(AnimationContent tIosAnimContent)
  {
    this.tIosAnimContent = tIosAnimContent;
  }
  
  public void setTWebAnimContent(AnimationContent tWebAnimContent)
  {
    this.tWebAnimContent = tWebAnimContent;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // Each null struct or string is skipped, while iType at tag 3 and lRoomId at tag 5 are always
    // written, so a default instance still emits those two tags.
    if (this.tAdrAnimContent != null) {
      outputStream.a(this.tAdrAnimContent, 0);
    }
    if (this.tIosAnimContent != null) {
      outputStream.a(this.tIosAnimContent, 1);
    }
    if (this.tWebAnimContent != null) {
      outputStream.a(this.tWebAnimContent, 2);
    }
    outputStream.a(this.iType, 3);
    if (this.sData != null) {
      outputStream.c(this.sData, 4);
    }
    outputStream.a(this.lRoomId, 5);
  }
  
  /**
   * Returns the short name with the Nimo prefix, distinct from the longer fullClassName.
   */
  public String className()
  {
    return "Nimo.RoomAnimationNotice";
  }
}
