/*
 * Carries the request parameters user, pid and reqSrc as a JCE struct that can also cross Android
 * process boundaries as a Parcelable. writeTo and readFrom encode the three fields under tags 0, 1
 * and 2. The Parcel path reuses that encoding by wrapping it in a single byte array. equals,
 * hashCode and display all cover the same three fields.
 */
package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAnchorShelfGoodsListReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  // Template instance that tells JceInputStream which type to decode
  static UserId cache_user;
  public static final Parcelable.Creator<GetAnchorShelfGoodsListReq> CREATOR = new Parcelable.Creator()
  {
    // Rebuilds an instance from the bytes that writeToParcel wrote, by wrapping them in a
    // JceInputStream and decoding them with readFrom, so it must stay in step with that single
    // writeByteArray call.
    public GetAnchorShelfGoodsListReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAnchorShelfGoodsListReq req = new GetAnchorShelfGoodsListReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetAnchorShelfGoodsListReq[] newArray(int size)
    {
      return new GetAnchorShelfGoodsListReq[size];
    }
  };
  public long pid = 0L;
  public int reqSrc = 0;
  public UserId user = null;
  
  /**
   * Passes the field defaults back through the setters, so a new request starts with pid 0, reqSrc
   * 0 and a null user.
   */
  public GetAnchorShelfGoodsListReq()
  {
    setUser(this.user);
    setPid(this.pid);
    setReqSrc(this.reqSrc);
  }
  
  public GetAnchorShelfGoodsListReq(UserId user, long pid, int reqSrc)
  {
    setUser(user);
    setPid(pid);
    setReqSrc(reqSrc);
  }
  
  public String className()
  {
    return "Nimo.GetAnchorShelfGoodsListReq";
  }
  
  /**
   * Returns null instead of throwing when the superclass refuses to clone.
   */
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.user, "user");
    displayer.display(this.pid, "pid");
    displayer.display(this.reqSrc, "reqSrc");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      GetAnchorShelfGoodsListReq req = (GetAnchorShelfGoodsListReq)other;
      if ((JceUtil.equals(this.user, req.user)) && (JceUtil.equals(this.pid, req.pid)) && (JceUtil.equals(this.reqSrc, req.reqSrc))) {
        return true;
      }
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListReq";
  }
  
  public long getPid()
  {
    return this.pid;
  }
  
  public int getReqSrc()
  {
    return this.reqSrc;
  }
  
  public UserId getUser()
  {
    return this.user;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.user), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.reqSrc) });
  }
  
  /**
   * The tags here must match writeTo (user 0, pid 1, reqSrc 2). Every read is optional, and the
   * primitive reads take the current field value as their default.
   */
  public void readFrom(JceInputStream stream)
  {
    // Built on the first decode and then shared by every instance.
    if (cache_user == null) {
      cache_user = new UserId();
    }
    setUser((UserId)stream.read(cache_user, 0, false));
    setPid(stream.read(this.pid, 1, false));
    setReqSrc(stream.read(this.reqSrc, 2, false));
  }
  
  public void setPid(long pid)
  {
    this.pid = pid;
  }
  
  public void setReqSrc(int reqSrc)
  {
    this.reqSrc = reqSrc;
  }
  
  public void setUser(UserId user)
  {
    this.user = user;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null user is left out, so tag 0 is absent from the bytes, while pid and reqSrc are always
    // written, even when zero.
    if (this.user != null) {
      stream.write(this.user, 0);
    }
    stream.write(this.pid, 1);
    stream.write(this.reqSrc, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is not consulted, and the whole struct travels as one JCE-encoded byte array.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
