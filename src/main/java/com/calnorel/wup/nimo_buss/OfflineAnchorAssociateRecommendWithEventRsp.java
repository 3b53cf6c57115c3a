/*
 * Pairs two nested JCE structs, a MatchRecommendView at tag 0 and an AnchorAssociateRecommendRsp
 * at tag 1, and carries them in JCE binary form, including across Android Parcels. Both fields
 * start null; writeTo omits whichever one is null, and readFrom fills them back using class-level
 * prototype instances. writeToParcel encodes through writeTo, and CREATOR decodes the byte array
 * through readFrom into a new instance. equals, hashCode and display handle the two nested fields
 * through JceUtil and JceDisplayer.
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

public class OfflineAnchorAssociateRecommendWithEventRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes the one byte array that writeToParcel stored, running readFrom on a fresh instance
   * whose nested fields start as null.
   */
  public static final Parcelable.Creator<OfflineAnchorAssociateRecommendWithEventRsp> CREATOR = new Parcelable.Creator()
  {
    public OfflineAnchorAssociateRecommendWithEventRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream inputStream = new JceInputStream();
      inputStream.warp(bytes);
      OfflineAnchorAssociateRecommendWithEventRsp rsp = new OfflineAnchorAssociateRecommendWithEventRsp();
      rsp.readFrom(inputStream);
      return rsp;
    }
    
    public OfflineAnchorAssociateRecommendWithEventRsp[] newArray(int size)
    {
      return new OfflineAnchorAssociateRecommendWithEventRsp[size];
    }
  };
  /**
   * Static prototypes shared by every instance of this class. readFrom creates each one lazily on
   * first use and hands it to read for the nested struct, in place of this object's own field.
   */
  static AnchorAssociateRecommendRsp cache_anchorAssociateRecommendRsp;
  static MatchRecommendView cache_matchRecommendView;
  public AnchorAssociateRecommendRsp anchorAssociateRecommendRsp = null;
  public MatchRecommendView matchRecommendView = null;
  
  /**
   * Both fields are null after the initializers, so these setters store null again and the default
   * instance has no nested structs.
   */
  public OfflineAnchorAssociateRecommendWithEventRsp()
  {
    setMatchRecommendView(this.matchRecommendView);
    setAnchorAssociateRecommendRsp(this.anchorAssociateRecommendRsp);
  }
  
  public OfflineAnchorAssociateRecommendWithEventRsp(MatchRecommendView matchRecommendView, AnchorAssociateRecommendRsp anchorAssociateRecommendRsp)
  {
    setMatchRecommendView(matchRecommendView);
    setAnchorAssociateRecommendRsp(anchorAssociateRecommendRsp);
  }
  
  public String className()
  {
    return "NimoBuss.OfflineAnchorAssociateRecommendWithEventRsp";
  }
  
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return (OfflineAnchorAssociateRecommendWithEventRsp)cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // CloneNotSupportedException is swallowed and null returned, so callers must null-check
      // before using the copy.
      return null;
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.matchRecommendView, "matchRecommendView");
    displayer.display(this.anchorAssociateRecommendRsp, "anchorAssociateRecommendRsp");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Comparing getClass excludes subclasses, so only exact
    // OfflineAnchorAssociateRecommendWithEventRsp instances can be equal.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (OfflineAnchorAssociateRecommendWithEventRsp)other;
    return (JceUtil.equals(this.matchRecommendView, ((OfflineAnchorAssociateRecommendWithEventRsp)other).matchRecommendView)) && (JceUtil.equals(this.anchorAssociateRecommendRsp, ((OfflineAnchorAssociateRecommendWithEventRsp)other).anchorAssociateRecommendRsp));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp";
  }
  
  public AnchorAssociateRecommendRsp getAnchorAssociateRecommendRsp()
  {
    return this.anchorAssociateRecommendRsp;
  }
  
  public MatchRecommendView getMatchRecommendView()
  {
    return this.matchRecommendView;
  }
  
  public int hashCode()
  {
    // Hashes the same two fields that equals compares, matchRecommendView first, which keeps
    // hashCode consistent with equals.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.matchRecommendView), JceUtil.hashCode(this.anchorAssociateRecommendRsp) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // Only the first readFrom on any instance allocates this prototype. Every later read, on any
    // instance, reuses the same static object.
    if (cache_matchRecommendView == null) {
      cache_matchRecommendView = new MatchRecommendView();
    }
    // The cast relies on read returning an object of the prototype's type. Whatever read returns
    // replaces matchRecommendView, discarding the previous value.
    setMatchRecommendView((MatchRecommendView)inputStream.read(cache_matchRecommendView, 0, false));
    if (cache_anchorAssociateRecommendRsp == null) {
      cache_anchorAssociateRecommendRsp = new AnchorAssociateRecommendRsp();
    }
    setAnchorAssociateRecommendRsp((AnchorAssociateRecommendRsp)inputStream.read(cache_anchorAssociateRecommendRsp, 1, false));
  }
  
  public void setAnchorAssociateRecommendRsp(AnchorAssociateRecommendRsp anchorAssociateRecommendRsp)
  {
    this.anchorAssociateRecommendRsp = anchorAssociateRecommendRsp;
  }
  
  public void setMatchRecommendView(MatchRecommendView matchRecommendView)
  {
    this.matchRecommendView = matchRecommendView;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // Null fields are skipped, so a default-constructed instance encodes no tags at all, and a
    // reader sees neither tag 0 nor tag 1.
    if (this.matchRecommendView != null) {
      outputStream.write(this.matchRecommendView, 0);
    }
    if (this.anchorAssociateRecommendRsp != null) {
      outputStream.write(this.anchorAssociateRecommendRsp, 1);
    }
  }
  
  /**
   * Encodes via writeTo into one byte array, ignoring flags, so CREATOR must read back exactly one
   * byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream outputStream = new JceOutputStream();
    writeTo(outputStream);
    parcel.writeByteArray(outputStream.toByteArray());
  }
}
