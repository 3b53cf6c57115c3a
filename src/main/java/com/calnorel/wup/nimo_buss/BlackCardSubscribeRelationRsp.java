/*
 * Holds a subscription reply of two int codes and a long expiry, encoded as JCE tags 0, 1 and 2 in
 * that order. All three fields are primitives, so writeTo always emits every tag and readFrom
 * needs no template objects. The Parcelable side wraps the same JCE encoding in a byte array.
 * equals, hashCode and display all walk the same three values, keeping equality and hashing
 * consistent.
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

public class BlackCardSubscribeRelationRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BlackCardSubscribeRelationRsp> CREATOR = new Parcelable.Creator<BlackCardSubscribeRelationRsp>()
  {
    public BlackCardSubscribeRelationRsp createFromParcel(Parcel parcel)
    {
      // Pairs with writeByteArray in writeToParcel; both sides treat the parcel as one JCE byte
      // array.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BlackCardSubscribeRelationRsp rsp = new BlackCardSubscribeRelationRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public BlackCardSubscribeRelationRsp[] newArray(int size)
    {
      return new BlackCardSubscribeRelationRsp[size];
    }
  };
  public long expireTime = 0L;
  public int subscribeStatus = 0;
  public int subscriptionType = 0;
  
  /**
   * The setter calls store the zero values already set by the field initializers, so a default
   * instance is status 0, type 0, expiry 0.
   */
  public BlackCardSubscribeRelationRsp()
  {
    setSubscribeStatus(this.subscribeStatus);
    setSubscriptionType(this.subscriptionType);
    setExpireTime(this.expireTime);
  }
  
  public BlackCardSubscribeRelationRsp(int subscribeStatus, int subscriptionType, long expireTime)
  {
    setSubscribeStatus(subscribeStatus);
    setSubscriptionType(subscriptionType);
    setExpireTime(expireTime);
  }
  
  public String className()
  {
    return "NimoBuss.BlackCardSubscribeRelationRsp";
  }
  
  /**
   * Yields null instead of an exception if super.clone reports CloneNotSupportedException.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.subscribeStatus, "subscribeStatus");
    displayer.display(this.subscriptionType, "subscriptionType");
    displayer.display(this.expireTime, "expireTime");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BlackCardSubscribeRelationRsp rsp = (BlackCardSubscribeRelationRsp)other;
    return (JceUtil.equals(this.subscribeStatus, rsp.subscribeStatus)) && (JceUtil.equals(this.subscriptionType, rsp.subscriptionType)) && (JceUtil.equals(this.expireTime, rsp.expireTime));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp";
  }
  
  public long getExpireTime()
  {
    return this.expireTime;
  }
  
  public int getSubscribeStatus()
  {
    return this.subscribeStatus;
  }
  
  public int getSubscriptionType()
  {
    return this.subscriptionType;
  }
  
  public int hashCode()
  {
    // For field hashes h0, h1, h2, Arrays.hashCode yields 31*(31*(31+h0)+h1)+h2. expireTime is
    // reduced to an int by JceUtil.hashCode before it is combined.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.subscribeStatus), JceUtil.hashCode(this.subscriptionType), JceUtil.hashCode(this.expireTime) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each read passes in the field's current value, which the stream hands back when the optional
    // tag is missing. A missing tag therefore keeps what the field held, which is 0 on a fresh
    // instance.
    setSubscribeStatus(stream.read(this.subscribeStatus, 0, false));
    setSubscriptionType(stream.read(this.subscriptionType, 1, false));
    setExpireTime(stream.read(this.expireTime, 2, false));
  }
  
  public void setExpireTime(long expireTime)
  {
    this.expireTime = expireTime;
  }
  
  public void setSubscribeStatus(int subscribeStatus)
  {
    this.subscribeStatus = subscribeStatus;
  }
  
  public void setSubscriptionType(int subscriptionType)
  {
    this.subscriptionType = subscriptionType;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Zero values are written too; no tag in this struct is ever skipped.
    stream.write(this.subscribeStatus, 0);
    stream.write(this.subscriptionType, 1);
    stream.write(this.expireTime, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo, so the parcel holds exactly the JCE tags 0 to 2; flags are ignored.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
