/*
 * Carries a six-field message (an id, a PKBaseInfo, a TeamPKPosInfo, an int and two PKRankInfo
 * values) and converts it to and from the JCE tagged binary format and an Android Parcel. Tags 0
 * to 5 follow the order of the constructor parameters, and writeTo and readFrom must agree on
 * them. The parcel path wraps the same encoding: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR feeds them back through readFrom. There are four static cache fields,
 * one per nested struct field. Each is created lazily and shared by every instance as a type
 * template for decoding.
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

public class TeamPKStart
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Must read exactly what writeToParcel wrote, which is one byte array holding the full JCE
   * encoding.
   */
  public static final Parcelable.Creator<TeamPKStart> CREATOR = new Parcelable.Creator()
  {
    public TeamPKStart createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      TeamPKStart start = new TeamPKStart();
      start.readFrom(stream);
      return start;
    }
    
    public TeamPKStart[] newArray(int size)
    {
      return new TeamPKStart[size];
    }
  };
  static PKBaseInfo cachePk;
  /**
   * tFromRank and tToRank have the same type, yet each has its own template. Both are created on
   * the first readFrom.
   */
  static PKRankInfo cacheTFromRank;
  static TeamPKPosInfo cacheTTeamPKPosInfo;
  static PKRankInfo cacheTToRank;
  public int iToAnchor;
  public long lPKID;
  public PKBaseInfo pk;
  public PKRankInfo tFromRank;
  public TeamPKPosInfo tTeamPKPosInfo;
  public PKRankInfo tToRank;
  
  public TeamPKStart()
  {
    this.lPKID = ((long)0);
    this.pk = null;
    this.tTeamPKPosInfo = null;
    this.iToAnchor = 0;
    this.tFromRank = null;
    this.tToRank = null;
    setLPKID(this.lPKID);
    setPk(this.pk);
    setTTeamPKPosInfo(this.tTeamPKPosInfo);
    setIToAnchor(this.iToAnchor);
    setTFromRank(this.tFromRank);
    setTToRank(this.tToRank);
  }
  
  /**
   * Takes the fields in tag order, 0 to 5. Nested objects are stored by reference and are not
   * copied.
   */
  public TeamPKStart(long lPKID, PKBaseInfo pk, TeamPKPosInfo tTeamPKPosInfo, int iToAnchor, PKRankInfo tFromRank, PKRankInfo tToRank)
  {
    this.lPKID = ((long)0);
    this.pk = null;
    this.tTeamPKPosInfo = null;
    this.iToAnchor = 0;
    this.tFromRank = null;
    this.tToRank = null;
    setLPKID(lPKID);
    setPk(pk);
    setTTeamPKPosInfo(tTeamPKPosInfo);
    setIToAnchor(iToAnchor);
    setTFromRank(tFromRank);
    setTToRank(tToRank);
  }
  
  public String className()
  {
    return "Nimo.TeamPKStart";
  }
  
  /**
   * Object.clone makes a shallow copy, so all four nested struct fields stay shared with the
   * original.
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
    displayer.display(this.pk, "pk");
    displayer.display(this.tTeamPKPosInfo, "tTeamPKPosInfo");
    displayer.display(this.iToAnchor, "iToAnchor");
    displayer.display(this.tFromRank, "tFromRank");
    displayer.display(this.tToRank, "tToRank");
  }
  
  /**
   * Compares all six fields in tag order and returns at the first difference. An object of a
   * subclass never equals this class. hashCode mixes the same six fields, which keeps the two
   * methods consistent.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    boolean bool = false;
    if ((o != null) && (getClass() == o.getClass()))
    {
      o = (TeamPKStart)o;
      if (!JceUtil.equals(this.lPKID, ((TeamPKStart)o).lPKID)) {
        return false;
      }
      if (!JceUtil.equals(this.pk, ((TeamPKStart)o).pk)) {
        return false;
      }
      if (!JceUtil.equals(this.tTeamPKPosInfo, ((TeamPKStart)o).tTeamPKPosInfo)) {
        return false;
      }
      if (!JceUtil.equals(this.iToAnchor, ((TeamPKStart)o).iToAnchor)) {
        return false;
      }
      if (!JceUtil.equals(this.tFromRank, ((TeamPKStart)o).tFromRank)) {
        return false;
      }
      if (!JceUtil.equals(this.tToRank, ((TeamPKStart)o).tToRank)) {
        return false;
      }
      bool = true;
    }
    return bool;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pkbase.TeamPKStart";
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
  
  public PKRankInfo getTFromRank()
  {
    return this.tFromRank;
  }
  
  public TeamPKPosInfo getTTeamPKPosInfo()
  {
    return this.tTeamPKPosInfo;
  }
  
  public PKRankInfo getTToRank()
  {
    return this.tToRank;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lPKID), JceUtil.hashCode(this.pk), JceUtil.hashCode(this.tTeamPKPosInfo), JceUtil.hashCode(this.iToAnchor), JceUtil.hashCode(this.tFromRank), JceUtil.hashCode(this.tToRank) });
  }
  
  /**
   * Reads tags 0 to 5 in ascending order, matching writeTo, and treats every field as optional.
   * The lPKID and iToAnchor reads pass the current value as the fallback, so a missing tag keeps
   * that value. Before each nested field is read, its template is made to exist.
   */
  public void readFrom(JceInputStream stream)
  {
    setLPKID(stream.read(this.lPKID, 0, false));
    if (cachePk == null) {
      cachePk = new PKBaseInfo();
    }
    setPk((PKBaseInfo)stream.read(cachePk, 1, false));
    if (cacheTTeamPKPosInfo == null) {
      cacheTTeamPKPosInfo = new TeamPKPosInfo();
    }
    setTTeamPKPosInfo((TeamPKPosInfo)stream.read(cacheTTeamPKPosInfo, 2, false));
    // iToAnchor sits at tag 3, between the nested structs, so its place in this sequence follows
    // the tag numbering rather than the field types.
    setIToAnchor(stream.read(this.iToAnchor, 3, false));
    if (cacheTFromRank == null) {
      cacheTFromRank = new PKRankInfo();
    }
    setTFromRank((PKRankInfo)stream.read(cacheTFromRank, 4, false));
    if (cacheTToRank == null) {
      cacheTToRank = new PKRankInfo();
    }
    setTToRank((PKRankInfo)stream.read(cacheTToRank, 5, false));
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
  
  public void setTFromRank(PKRankInfo tFromRank)
  {
    this.tFromRank = tFromRank;
  }
  
  public void setTTeamPKPosInfo(TeamPKPosInfo tTeamPKPosInfo)
  {
    this.tTeamPKPosInfo = tTeamPKPosInfo;
  }
  
  public void setTToRank(PKRankInfo tToRank)
  {
    this.tToRank = tToRank;
  }
  
  /**
   * The two primitives (tags 0 and 3) are always written. Each of the four references is written
   * only when non-null, so a null field leaves its tag out of the stream and readFrom skips it as
   * optional.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lPKID, 0);
    if (this.pk != null) {
      stream.write(this.pk, 1);
    }
    if (this.tTeamPKPosInfo != null) {
      stream.write(this.tTeamPKPosInfo, 2);
    }
    stream.write(this.iToAnchor, 3);
    if (this.tFromRank != null) {
      stream.write(this.tFromRank, 4);
    }
    if (this.tToRank != null) {
      stream.write(this.tToRank, 5);
    }
  }
  
  /**
   * flags is ignored. The parcel gets the writeTo output as one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
