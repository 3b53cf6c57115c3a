/*
 * Holds a single text field as a JCE struct and moves it between the JCE binary form and an
 * Android Parcel. writeTo and readFrom both use tag 0 for message. The Parcel path reuses them:
 * writeToParcel encodes into a byte array, and CREATOR wraps that array in an input stream and
 * decodes it into a fresh instance. equals and hashCode both look only at message, so they stay
 * consistent with each other.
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

public class UnLikeTopicRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public String message = "";

  public UnLikeTopicRsp()
  {
    // Passes the field's own initial empty string back through the setter, so a new instance holds
    // "" and not null.
    setMessage(this.message);
  }

  public UnLikeTopicRsp(String message)
  {
    setMessage(message);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "NimoBuss.UnLikeTopicRsp";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    // Reached only if the superclass clone throws CloneNotSupportedException; the caller then gets
    // null instead of a copy.
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.message, "message");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UnLikeTopicRsp rsp = (UnLikeTopicRsp)other;
    return JceUtil.equals(this.message, rsp.message);
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UnLikeTopicRsp";
  }

  public String getMessage()
  {
    return this.message;
  }

  public int hashCode()
  {
    // Wraps the one field hash h in an array, so the result is 31 + h; for example h = 5 gives 36.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.message) });
  }

  public void readFrom(JceInputStream stream)
  {
    setMessage(stream.readString(0, false));
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.message != null)
      stream.write(this.message, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<UnLikeTopicRsp> CREATOR = new Parcelable.Creator()
  {
    public UnLikeTopicRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UnLikeTopicRsp rsp = new UnLikeTopicRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public UnLikeTopicRsp[] newArray(int size)
    {
      return new UnLikeTopicRsp[size];
    }
  };
}
