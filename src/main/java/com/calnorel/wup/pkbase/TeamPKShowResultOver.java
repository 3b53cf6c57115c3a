/*
 * Holds one message of three fields (a long id, an int and a nested PKBaseInfo) and converts it to
 * and from the JCE tagged binary format and an Android Parcel. writeTo and readFrom pair each
 * field with a fixed tag (0, 1 and 2). The parcel path reuses that encoding: writeToParcel stores
 * the encoded struct as a byte array, and CREATOR decodes that array back through readFrom.
 * equals, hashCode and display all walk the same three fields.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TeamPKShowResultOver
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from a parcel written by writeToParcel. The parcel carries a single byte
   * array holding the JCE encoding, so the two methods must stay in step.
   */
  public static final Parcelable.Creator<TeamPKShowResultOver> CREATOR = new Parcelable.Creator()
  {
    public TeamPKShowResultOver createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      TeamPKShowResultOver result = new TeamPKShowResultOver();
      result.readFrom(stream);
      return result;
    }
    
    public TeamPKShowResultOver[] newArray(int size)
    {
      return new TeamPKShowResultOver[size];
    }
  };
  /**
   * Shared template that tells the stream which struct type tag 2 holds. readFrom creates it on
   * first use, and every instance then uses the same object.
   */
  static PKBaseInfo cachePk;
  public int iToAnchor;
  public long lPKID;
  public PKBaseInfo pk;
  
  public TeamPKShowResultOver()
  {
    this.lPKID = ((long)0);
    this.iToAnchor = 0;
    this.pk = null;
    setLPKID(this.lPKID);
    setIToAnchor(this.iToAnchor);
    setPk(this.pk);
  }
  
  /**
   * Stores the given values as they are. pk is kept by reference, not copied, so the caller's
   * object is shared with this struct.
   */
  public TeamPKShowResultOver(long lPKID, int iToAnchor, PKBaseInfo pk)
  {
    this.lPKID = ((long)0);
    this.iToAnchor = 0;
    this.pk = null;
    setLPKID(lPKID);
    setIToAnchor(iToAnchor);
    setPk(pk);
  }
  
  public String className()
  {
    return "Nimo.TeamPKShowResultOver";
  }
  
  /**
   * Object.clone makes a shallow copy, so the copy and the original share the same pk object.
   */
  public Object clone()
  {
    Object clone = null;
    try
    {
      clone = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // not thrown, the class implements Cloneable
    }
    return clone;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lPKID, "lPKID");
    displayer.display(this.iToAnchor, "iToAnchor");
    displayer.display(this.pk, "pk");
  }
  
  /**
   * Only objects of exactly this class can be equal, and the fields are compared in tag order,
   * returning at the first difference. hashCode mixes the same three fields, so equal objects hash
   * alike.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    boolean bool = false;
    if ((o != null) && (getClass() == o.getClass()))
    {
      o = (TeamPKShowResultOver)o;
      if (!JceUtil.equals(this.lPKID, ((TeamPKShowResultOver)o).lPKID)) {
        return false;
      }
      if (!JceUtil.equals(this.iToAnchor, ((TeamPKShowResultOver)o).iToAnchor)) {
        return false;
      }
      if (!JceUtil.equals(this.pk, ((TeamPKShowResultOver)o).pk)) {
        return false;
      }
      bool = true;
    }
    return bool;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pkbase.TeamPKShowResultOver";
  }
  
  public int getIToAnchor()
  {
    return this.iToAnchor;
  }
  
  public long getLPKID()
  {
    return this.lPKID;
  }
  
  public PKBaseInfo getPk()
  {
    return this.pk;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lPKID), JceUtil.hashCode(this.iToAnchor), JceUtil.hashCode(this.pk) });
  }
  
  /**
   * Each field is read as optional, with the tag writeTo uses. The primitive reads pass the
   * current value as the fallback, so a stream without tag 0 or 1 leaves that field unchanged.
   */
  public void readFrom(JceInputStream stream)
  {
    setLPKID(stream.read(this.lPKID, 0, false));
    setIToAnchor(stream.read(this.iToAnchor, 1, false));
    if (cachePk == null) {
      cachePk = new PKBaseInfo();
    }
    setPk((PKBaseInfo)stream.read(cachePk, 2, false));
  }
  
  public void setIToAnchor(int iToAnchor)
  {
    this.iToAnchor = iToAnchor;
  }
  
  public void setLPKID(long lPKID)
  {
    this.lPKID = lPKID;
  }
  
  public void setPk(PKBaseInfo pk)
  {
    this.pk = pk;
  }
  
  /**
   * Tags 0 and 1 are always written, and tag 2 only when pk is non-null. readFrom accepts the
   * missing tag because every read there is optional.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lPKID, 0);
    stream.write(this.iToAnchor, 1);
    if (this.pk != null) {
      stream.write(this.pk, 2);
    }
  }
  
  /**
   * Encodes the whole struct with writeTo and stores it as one byte array. flags is not used.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
