/*
 * Carries a map from string keys to interaction-count entries, plus a message string. It encodes
 * them as JCE tagged binary, the map at tag 0 and the message at tag 1. Parcel transport wraps the
 * same bytes in a single byte array. readFrom keeps a static template map so the stream knows
 * which key and value types to decode.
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
import java.util.HashMap;
import java.util.Map;

public class NimoGetInteractionCountRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * The parcel holds only the JCE bytes from writeToParcel, so anything writeTo emits must be
   * readable by readFrom.
   */
  public static final Parcelable.Creator<NimoGetInteractionCountRsp> CREATOR = new Parcelable.Creator()
  {
    public NimoGetInteractionCountRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      NimoGetInteractionCountRsp rsp = new NimoGetInteractionCountRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public NimoGetInteractionCountRsp[] newArray(int size)
    {
      return new NimoGetInteractionCountRsp[size];
    }
  };
  /**
   * Created once on the first decode and shared by all instances; it only supplies the key and
   * value types.
   */
  static Map<String, NimoInteractionCount> cache_mpTopicId2Count;
  public Map<String, NimoInteractionCount> mpTopicId2Count = null;
  public String sMessage = "";
  
  /**
   * A new instance starts with a null map and an empty message.
   */
  public NimoGetInteractionCountRsp()
  {
    setMpTopicId2Count(this.mpTopicId2Count);
    setSMessage(this.sMessage);
  }
  
  public NimoGetInteractionCountRsp(Map<String, NimoInteractionCount> mpTopicId2Count, String sMessage)
  {
    setMpTopicId2Count(mpTopicId2Count);
    setSMessage(sMessage);
  }
  
  public String className()
  {
    return "NimoBuss.NimoGetInteractionCountRsp";
  }
  
  public Object clone()
  {
    try
    {
      // The copy is shallow: it shares the same map object and its entries with this instance.
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.mpTopicId2Count, "mpTopicId2Count");
    displayer.display(this.sMessage, "sMessage");
  }
  
  public boolean equals(Object other)
  {
    boolean result = true;
    if (this == other) {
      return result;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    NimoGetInteractionCountRsp rsp = (NimoGetInteractionCountRsp)other;
    // Both fields must match; a mismatch in either one turns the preset true result into false.
    if (!(JceUtil.equals(this.mpTopicId2Count, rsp.mpTopicId2Count)) || !(JceUtil.equals(this.sMessage, rsp.sMessage))) {
      result = false;
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.NimoGetInteractionCountRsp";
  }
  
  public Map<String, NimoInteractionCount> getMpTopicId2Count()
  {
    return this.mpTopicId2Count;
  }
  
  public String getSMessage()
  {
    return this.sMessage;
  }
  
  public int hashCode()
  {
    // With two hashes h0 and h1, Arrays.hashCode returns 961 + 31*h0 + h1, using the same two
    // fields as equals.
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.mpTopicId2Count);
    hashes[1] = JceUtil.hashCode(this.sMessage);
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // the prototype entry tells the stream which key and value types to decode
    if (cache_mpTopicId2Count == null)
    {
      cache_mpTopicId2Count = new HashMap();
      NimoInteractionCount count = new NimoInteractionCount();
      cache_mpTopicId2Count.put("", count);
    }
    // The map at tag 0 is read before the string at tag 1, the same ascending order writeTo uses.
    setMpTopicId2Count((Map)stream.read(cache_mpTopicId2Count, 0, false));
    setSMessage(stream.readString(1, false));
  }
  
  public void setMpTopicId2Count(Map<String, NimoInteractionCount> mpTopicId2Count)
  {
    this.mpTopicId2Count = mpTopicId2Count;
  }
  
  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Both fields are references and each is skipped when null, so an instance with a null map and
    // a null message encodes no fields at all.
    if (this.mpTopicId2Count != null) {
      stream.write(this.mpTopicId2Count, 0);
    }
    if (this.sMessage != null) {
      stream.write(this.sMessage, 1);
    }
  }
  
  /**
   * The encoding is built in a fresh stream and stored as one byte array, which is the exact shape
   * createFromParcel expects.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
}
