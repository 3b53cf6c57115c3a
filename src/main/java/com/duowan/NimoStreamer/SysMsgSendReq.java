/*
 * Holds a request as eight JCE fields numbered 0 through 7 in declaration order: a message type, a
 * receiver uid, a String-to-String attribute map, a picture string, an action type, an action
 * string, a client message id and a title-language string. writeTo always sends the three numeric
 * fields but skips the map and any string that is null. readFrom reads all eight back under the
 * same numbers, using a static sample map shared by all instances for field 2. equals compares all
 * eight fields, and display prints them in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SysMsgSendReq extends JceStruct implements Cloneable {
  /**
   * Created lazily on the first readFrom with a single String-to-String entry, then kept for every
   * later read by any instance.
   */
  static Map<String, String> cache_mAttribute;
  public int iMsgType = 0;
  /**
   * 接受者的uid
   */
  public long lRcvrUid = 0L;
  public Map<String, String> mAttribute = null;
  public String sPic = "";
  public int iActionType = 0;
  public String sAction = "";
  public String sClientMsgId = "";
  public String sTitleLang = "";

  /**
   * Passes each field's initial value back through its setter, so a fresh instance holds the same
   * values as the field initializers.
   */
  public SysMsgSendReq() {
    setIMsgType(this.iMsgType);
    setLRcvrUid(this.lRcvrUid);
    setMAttribute(this.mAttribute);
    setSPic(this.sPic);
    setIActionType(this.iActionType);
    setSAction(this.sAction);
    setSClientMsgId(this.sClientMsgId);
    setSTitleLang(this.sTitleLang);
  }

  public SysMsgSendReq(int iMsgType, long lRcvrUid, Map<String, String> mAttribute, String sPic, int iActionType, String sAction, String sClientMsgId, String sTitleLang) {
    setIMsgType(iMsgType);
    setLRcvrUid(lRcvrUid);
    setMAttribute(mAttribute);
    setSPic(sPic);
    setIActionType(iActionType);
    setSAction(sAction);
    setSClientMsgId(sClientMsgId);
    setSTitleLang(sTitleLang);
  }

  public int getIMsgType() {
    return iMsgType;
  }

  public void setIMsgType(int iMsgType) {
    this.iMsgType = iMsgType;
  }

  public long getLRcvrUid() {
    return lRcvrUid;
  }

  public void setLRcvrUid(long lRcvrUid) {
    this.lRcvrUid = lRcvrUid;
  }

  public Map<String, String> getMAttribute() {
    return mAttribute;
  }

  public void setMAttribute(Map<String, String> mAttribute) {
    this.mAttribute = mAttribute;
  }

  public String getSPic() {
    return sPic;
  }

  public void setSPic(String sPic) {
    this.sPic = sPic;
  }

  public int getIActionType() {
    return iActionType;
  }

  public void setIActionType(int iActionType) {
    this.iActionType = iActionType;
  }

  public String getSAction() {
    return sAction;
  }

  public void setSAction(String sAction) {
    this.sAction = sAction;
  }

  public String getSClientMsgId() {
    return sClientMsgId;
  }

  public void setSClientMsgId(String sClientMsgId) {
    this.sClientMsgId = sClientMsgId;
  }

  public String getSTitleLang() {
    return sTitleLang;
  }

  public void setSTitleLang(String sTitleLang) {
    this.sTitleLang = sTitleLang;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SysMsgSendReq t = (SysMsgSendReq) o;
    // Returns true only when the JceUtil helper matches on all eight field pairs; evaluation stops
    // at the first pair that fails.
    return (JceUtil.a(this.iMsgType, t.iMsgType)) && (JceUtil.a(this.lRcvrUid, t.lRcvrUid)) && (JceUtil.a(this.mAttribute, t.mAttribute)) && (JceUtil.a((Object) this.sPic, (Object) t.sPic)) && (JceUtil.a(this.iActionType, t.iActionType)) && (JceUtil.a((Object) this.sAction, (Object) t.sAction)) && (JceUtil.a((Object) this.sClientMsgId, (Object) t.sClientMsgId)) && (JceUtil.a((Object) this.sTitleLang, (Object) t.sTitleLang));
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
    // Numeric fields have no null case, so they are written on every call, even when they are
    // zero.
    _os.a(this.iMsgType, 0);
    _os.a(this.lRcvrUid, 1);
    // Reference fields are written only when non-null. For example, an instance with mAttribute
    // null and every string set writes fields 0, 1 and 3 through 7.
    if (null != this.mAttribute) {
      _os.a(this.mAttribute, 2);
    }
    if (null != this.sPic) {
      _os.c(this.sPic, 3);
    }
    _os.a(this.iActionType, 4);
    if (null != this.sAction) {
      _os.c(this.sAction, 5);
    }
    if (null != this.sClientMsgId) {
      _os.c(this.sClientMsgId, 6);
    }
    if (null != this.sTitleLang) {
      _os.c(this.sTitleLang, 7);
    }
  }

  public void readFrom(JceInputStream _is) {
    // Fields are read in the same numbered order in which writeTo writes them, and each numeric
    // read also receives the field's current value.
    setIMsgType(_is.a(this.iMsgType, 0, false));
    setLRcvrUid(_is.a(this.lRcvrUid, 1, false));
    if (null == cache_mAttribute) {
      cache_mAttribute = new HashMap<String, String>();
      cache_mAttribute.put("", "");
    }
    setMAttribute((Map<String, String>) _is.a((Object) cache_mAttribute, 2, false));
    // String reads pass no current value, unlike the numeric reads around them.
    setSPic(_is.a(3, false));
    setIActionType(_is.a(this.iActionType, 4, false));
    setSAction(_is.a(5, false));
    setSClientMsgId(_is.a(6, false));
    setSTitleLang(_is.a(7, false));
  }

  /**
   * The labels here are literal copies of the Java field names, so renaming a field means changing
   * its label by hand.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.iMsgType, "iMsgType");
    _ds.a(this.lRcvrUid, "lRcvrUid");
    _ds.a(this.mAttribute, "mAttribute");
    _ds.a(this.sPic, "sPic");
    _ds.a(this.iActionType, "iActionType");
    _ds.a(this.sAction, "sAction");
    _ds.a(this.sClientMsgId, "sClientMsgId");
    _ds.a(this.sTitleLang, "sTitleLang");
  }

  public String className() {
    // Both names are fixed strings, not taken from getClass(), so moving or renaming this Java
    // class leaves them unchanged.
    return "Nimo.SysMsgSendReq";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.SysMsgSendReq";
  }
}
