/*
 * Pairs a TubeId with an integer state and moves them through JCE streams as fields 0 and 1, under
 * the protocol name Nimo.THeartBeatReq. writeTo leaves out a null TubeId but always writes iState.
 * readFrom reads both back under the same numbers, using a static TubeId shared by all instances
 * for field 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class THeartBeatReq extends JceStruct implements Cloneable {
  /**
   * Created once, on the first readFrom of any instance, and reused for every read after that.
   */
  static TubeId cache_tId;
  public TubeId tId = null;
  public int iState = 0;

  public THeartBeatReq() {
    setTId(this.tId);
    setIState(this.iState);
  }

  public THeartBeatReq(TubeId tId, int iState) {
    setTId(tId);
    setIState(iState);
  }

  public TubeId getTId() {
    return tId;
  }

  public void setTId(TubeId tId) {
    this.tId = tId;
  }

  public int getIState() {
    return iState;
  }

  public void setIState(int iState) {
    this.iState = iState;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    THeartBeatReq t = (THeartBeatReq) o;
    return (JceUtil.a(this.tId, t.tId)) && (JceUtil.a(this.iState, t.iState));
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
    // When tId is null, only iState (field 1) reaches the output.
    if (null != this.tId) {
      _os.a(this.tId, 0);
    }
    _os.a(this.iState, 1);
  }

  public void readFrom(JceInputStream _is) {
    if (null == cache_tId) {
      cache_tId = new TubeId();
    }
    // The read result is cast to TubeId, and field number 0 must match the one used in writeTo.
    setTId((TubeId) _is.b(cache_tId, 0, false));
    setIState(_is.a(this.iState, 1, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.tId, "tId");
    _ds.a(this.iState, "iState");
  }

  public String className() {
    return "Nimo.THeartBeatReq";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.THeartBeatReq";
  }
}
