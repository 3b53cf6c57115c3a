/*
 * Holds a TubeId plus an integer result code and reads or writes them as JCE fields 0 and 1 under
 * the protocol name Nimo.TLogoutRsp. A null TubeId is left out of the output, while the code is
 * always sent. readFrom reads both fields with a static TubeId shared across instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLogoutRsp extends JceStruct implements Cloneable {
  /**
   * Stays null until the first readFrom, which fills it once for every later read.
   */
  static TubeId cache_tId;
  public TubeId tId = null;
  public int iResCode = 0;

  public TLogoutRsp() {
    setTId(this.tId);
    setIResCode(this.iResCode);
  }

  public TLogoutRsp(TubeId tId, int iResCode) {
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
    TLogoutRsp t = (TLogoutRsp) o;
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
    // Returns null when super.clone() throws CloneNotSupportedException, because the catch leaves
    // o unset.
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    // Field numbers 0 and 1 here must stay paired with those in readFrom.
    if (null != this.tId) {
      _os.a(this.tId, 0);
    }
    _os.a(this.iResCode, 1);
  }

  public void readFrom(JceInputStream _is) {
    if (null == cache_tId) {
      cache_tId = new TubeId();
    }
    setTId((TubeId) _is.b(cache_tId, 0, false));
    setIResCode(_is.a(this.iResCode, 1, false));
  }

  public void display(StringBuilder _os, int _level) {
    // Prints tId before iResCode, each with its label, passing _level to the displayer.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.tId, "tId");
    _ds.a(this.iResCode, "iResCode");
  }

  public String className() {
    return "Nimo.TLogoutRsp";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.TLogoutRsp";
  }
}
