/*
 * Holds a reply of a status int, a VoteBroadData and a long. readFrom reads iCode, vbdata and
 * lshowtime under numbers 0, 1 and 2 from a JceInputStream. writeTo writes them under the same
 * numbers, and display prints them in that order. equals compares all three and requires the exact
 * same class. Changing a number or field in readFrom or writeTo without the other breaks the
 * pairing between them.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetVoteDataRsp
  extends JceStruct
  implements Cloneable
{
  /**
   * Created on the first readFrom and shared by every instance as the value handed to the stream
   * when reading vbdata.
   */
  static VoteBroadData cache_vbdata;
  public int iCode = 0;
  public long lshowtime = 0L;
  public VoteBroadData vbdata = null;
  
  public GetVoteDataRsp() {
    setICode(this.iCode);
    setVbdata(this.vbdata);
    setLshowtime(this.lshowtime);
  }
  
  /**
   * The arguments follow the wire numbering: code 0, data 1, showTime 2.
   */
  public GetVoteDataRsp(int code, VoteBroadData data, long showTime) {
    setICode(code);
    setVbdata(data);
    setLshowtime(showTime);
  }
  
  public String className() {
    return "Nimo.getVoteDataRsp";
  }
  
  /**
   * Makes a shallow copy, so the original and the clone share one VoteBroadData. Returns null only
   * if super.clone throws.
   */
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException e) {}
    return object;
  }
  
  public boolean equals(Object object) {
    boolean bool = true;
    if (this == object) return true;
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    GetVoteDataRsp other = (GetVoteDataRsp)object;
    if ((!JceUtil.a(this.iCode, other.iCode)) || (!JceUtil.a(this.vbdata, other.vbdata)) || (!JceUtil.a(this.lshowtime, other.lshowtime))) {
      return false;
    }
    return bool;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.vbdata, "vbdata");
    displayer.a(this.lshowtime, "lshowtime");
  }
  
  public String fullClassName() {
    return "com.duowan.Nimo.getVoteDataRsp";
  }
  
  public int getICode() {
    return this.iCode;
  }
  
  public long getLshowtime() {
    return this.lshowtime;
  }
  
  public VoteBroadData getVbdata() {
    return this.vbdata;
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
    setICode(stream.a(this.iCode, 0, false));
    if (cache_vbdata == null) {
      cache_vbdata = new VoteBroadData();
    }
    setVbdata((VoteBroadData)stream.b(cache_vbdata, 1, false));
    // Like iCode, lshowtime passes its own current value, while vbdata alone uses the shared cache
    // instance.
    setLshowtime(stream.a(this.lshowtime, 2, false));
  }
  
  public void setICode(int iCode) {
    this.iCode = iCode;
  }
  
  public void setLshowtime(long lshowtime) {
    this.lshowtime = lshowtime;
  }
  
  public void setVbdata(VoteBroadData vbdata) {
    this.vbdata = vbdata;
  }
  
  public void writeTo(JceOutputStream stream) {
    stream.a(this.iCode, 0);
    // A null vbdata writes nothing for number 1. iCode and lshowtime are written regardless, so a
    // default instance emits 0 and 0L.
    if (this.vbdata != null) {
      stream.a(this.vbdata, 1);
    }
    stream.a(this.lshowtime, 2);
  }
}
