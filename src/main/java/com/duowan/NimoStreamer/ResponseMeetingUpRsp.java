/*
 * Holds a result code and message returned for a meeting-up reply, tagged 0 and 1 in both writeTo
 * and readFrom. writeToParcel stores the writeTo bytes as one parcel byte array, and CREATOR reads
 * that array back into a new instance through readFrom, so the two methods must keep matching
 * tags.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResponseMeetingUpRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<ResponseMeetingUpRsp> CREATOR = new Parcelable.Creator<ResponseMeetingUpRsp>()
  {
    public ResponseMeetingUpRsp createFromParcel(Parcel parcel)
    {
      // Mirrors writeByteArray in writeToParcel; the parcel carries nothing else for this object.
      byte[] data = parcel.createByteArray();
      JceInputStream inputStream = new JceInputStream();
      inputStream.a(data);
      ResponseMeetingUpRsp result = new ResponseMeetingUpRsp();
      result.readFrom(inputStream);
      return result;
    }
    
    public ResponseMeetingUpRsp[] newArray(int size)
    {
      return new ResponseMeetingUpRsp[size];
    }
  };
  public int iCode = 0;
  public String sMessage = "";
  
  /**
   * Leaves a new instance with code 0 and an empty message by passing the initializers through the
   * setters.
   */
  public ResponseMeetingUpRsp()
  {
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }
  
  public ResponseMeetingUpRsp(int code, String message)
  {
    setICode(code);
    setSMessage(message);
  }
  
  public String className()
  {
    return "Nimo.ResponseMeetingUpRsp";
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
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.sMessage, "sMessage");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    ResponseMeetingUpRsp that = (ResponseMeetingUpRsp)other;
    return (JceUtil.a(this.iCode, that.iCode)) && (JceUtil.a((Object)this.sMessage, (Object)that.sMessage));
  }
  
  public String fullClassName()
  {
    // Unlike className, this name carries a dotted prefix in front of Nimo.
    return "com.duowan.Nimo.ResponseMeetingUpRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public String getSMessage()
  {
    return this.sMessage;
  }
  
  public int hashCode()
  {
    // Covers exactly the two fields that equals checks, keeping equal objects on equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // Tag 0 is read before tag 1, matching the order in which writeTo emits them.
    setICode(inputStream.a(this.iCode, 0, false));
    setSMessage(inputStream.a(1, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.a(this.iCode, 0);
    // A null message is skipped, so after a round trip readFrom finds no tag 1; the code at tag 0
    // is always written.
    if (this.sMessage != null) {
      outputStream.c(this.sMessage, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream outputStream = new JceOutputStream();
    writeTo(outputStream);
    parcel.writeByteArray(outputStream.b());
  }
}
