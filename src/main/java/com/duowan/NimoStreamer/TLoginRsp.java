/*
 * Holds a TubeId and an integer result code, serialized as JCE fields 0 and 1 under the protocol
 * name Nimo.TLoginRsp. writeTo skips a null TubeId and always writes the code. readFrom fills both
 * fields in the same order, reusing a static TubeId created on its first call.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLoginRsp extends JceStruct implements Cloneable {
  static TubeId cache_tId;
  public TubeId tId = null;
  public int iResCode = 0;

  /**
   * Runs each setter with the field's initial value, so a new instance starts with tId null and
   * iResCode 0.
   */
  public TLoginRsp() {
    setTId(this.tId);
    setIResCode(this.iResCode);
  }

  public TLoginRsp(TubeId tId, int iResCode) {
    setTId(tId);
    setIResCode(iResCode);
  }

  public TubeId getTId() {
    return tId;
  }

  public void setTId(TubeId tId) {
    this.tId = tId;
  }

  public int getIResCode() {
    return iResCode;
  }

  public void setIResCode(int iResCode) {
    this.iResCode = iResCode;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TLoginRsp t = (TLoginRsp) o;
    // True only when the JceUtil helper accepts both the TubeId pair and the result-code pair.
    return (JceUtil.a(this.tId, t.tId)) && (JceUtil.a(this.iResCode, t.iResCode));
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    if (null != this.tId) {
      _os.a(this.tId, 0);
    }
    _os.a(this.iResCode, 1);
  }

  /**
   * The static TubeId is created here only if no earlier read has made it; after that every
   * instance reuses it.
   */
  public void readFrom(JceInputStream _is) {
    if (null == cache_tId) {
      cache_tId = new TubeId();
    }
    setTId((TubeId) _is.b(cache_tId, 0, false));
    setIResCode(_is.a(this.iResCode, 1, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.tId, "tId");
    _ds.a(this.iResCode, "iResCode");
  }

  public String className() {
    return "Nimo.TLoginRsp";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.TLoginRsp";
  }
}
