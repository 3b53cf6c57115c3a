/*
 * Holds a reply made of two ints and a CampSupportInfo, moved through JCE streams. readFrom fills
 * the fields from a JceInputStream, writeTo emits them to a JceOutputStream, and display prints
 * them into a StringBuilder. Each field is paired with the same number in both directions:
 * iHadRound 0, tInfo 1 and iCamp 2. Those numbers must stay in step between readFrom and writeTo.
 * Constructors and readFrom set every field through its setter, though the fields are also public.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.CampSupportInfo;

public final class GetUserCampSupportInfoRsp
  extends JceStruct
  implements Cloneable
{
  /**
   * Shared by all instances. It is created on the first readFrom call and handed to the input
   * stream on every later read, in place of the current tInfo.
   */
  static CampSupportInfo cache_tInfo;
  public int iCamp = 0;
  public int iHadRound = 0;
  public CampSupportInfo tInfo = null;
  
  /**
   * The defaults 0, null and 0 are passed back through the setters, so a new instance holds
   * exactly the field initializers.
   */
  public GetUserCampSupportInfoRsp() {
    setIHadRound(this.iHadRound);
    setTInfo(this.tInfo);
    setICamp(this.iCamp);
  }
  
  public GetUserCampSupportInfoRsp(int hadRound, CampSupportInfo info, int camp) {
    setIHadRound(hadRound);
    setTInfo(info);
    setICamp(camp);
  }
  
  public String className() {
    return "GetUserCampSupportInfoRsp";
  }
  
  /**
   * Makes a shallow copy, so the clone shares the same CampSupportInfo as the original. Null is
   * returned only if super.clone throws.
   */
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException e) {}
    return object;
  }
  
  /**
   * Requires the exact same class and a match on all three fields. A subclass instance never
   * equals this one, even with identical values.
   */
  public boolean equals(Object object) {
    boolean bool = true;
    if (this == object) return true;
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    GetUserCampSupportInfoRsp other = (GetUserCampSupportInfoRsp)object;
    if ((!JceUtil.a(this.iHadRound, other.iHadRound)) || (!JceUtil.a(this.tInfo, other.tInfo)) || (!JceUtil.a(this.iCamp, other.iCamp))) {
      return false;
    }
    return bool;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.iHadRound, "iHadRound");
    displayer.a(this.tInfo, "tInfo");
    displayer.a(this.iCamp, "iCamp");
  }
  
  public String fullClassName() {
    return "com.dallevex.nimo.entity.jce.GetUserCampSupportInfoRsp";
  }
  
  public int getICamp() {
    return this.iCamp;
  }
  
  public int getIHadRound() {
    return this.iHadRound;
  }
  
  public CampSupportInfo getTInfo() {
    return this.tInfo;
  }
  
  public int hashCode() {
    int i = 0;
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return i;
  }
  
  public void readFrom(JceInputStream stream) {
    setIHadRound(stream.a(this.iHadRound, 0, false));
    if (cache_tInfo == null) {
      cache_tInfo = new CampSupportInfo();
    }
    // Only the object field is read with the shared cache instance; the int fields pass their own
    // current values alongside their numbers.
    setTInfo((CampSupportInfo)stream.b(cache_tInfo, 1, false));
    setICamp(stream.a(this.iCamp, 2, false));
  }
  
  public void setICamp(int iCamp) {
    this.iCamp = iCamp;
  }
  
  public void setIHadRound(int iHadRound) {
    this.iHadRound = iHadRound;
  }
  
  public void setTInfo(CampSupportInfo tInfo) {
    this.tInfo = tInfo;
  }
  
  public void writeTo(JceOutputStream stream) {
    stream.a(this.iHadRound, 0);
    // A null tInfo is left out of the output entirely, while both ints are always written, even
    // when zero.
    if (this.tInfo != null) {
      stream.a(this.tInfo, 1);
    }
    stream.a(this.iCamp, 2);
  }
}
