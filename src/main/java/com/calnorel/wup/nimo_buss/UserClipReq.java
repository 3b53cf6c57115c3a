/*
 * Carries a request of four tagged Jce fields: a nested BaseParam at tag 0 and three numbers at
 * tags 1 to 3. writeTo and readFrom walk the tags in the same order, and Android parcels carry the
 * writeTo bytes as one byte array that CREATOR decodes back through readFrom.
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

public class UserClipReq extends JceStruct implements Cloneable, Parcelable {
  public BaseParam baseParam = null;
  public long lAuthorId = 0L;
  public int opsType = 0;
  public long lAnchorId = 0L;

  public UserClipReq(BaseParam baseParam, long lAuthorId, int opsType, long lAnchorId)
  {
    setBaseParam(baseParam);
    setLAuthorId(lAuthorId);
    setOpsType(opsType);
    setLAnchorId(lAnchorId);
  }

  /**
   * Each setter receives the field's initializer value, so a fresh request has a null baseParam
   * and zero numbers; CREATOR relies on this starting state.
   */
  public UserClipReq()
  {
    setBaseParam(this.baseParam);
    setLAuthorId(this.lAuthorId);
    setOpsType(this.opsType);
    setLAnchorId(this.lAnchorId);
  }

  public String className()
  {
    return "NimoBuss.UserClipReq";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UserClipReq";
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public void setLAuthorId(long lAuthorId) {
    this.lAuthorId = lAuthorId;
  }
  public long getLAuthorId() {
    return this.lAuthorId;
  }

  public void setOpsType(int opsType) {
    this.opsType = opsType;
  }
  public int getOpsType() {
    return this.opsType;
  }

  public void setLAnchorId(long lAnchorId) {
    this.lAnchorId = lAnchorId;
  }
  public long getLAnchorId() {
    return this.lAnchorId;
  }

  /**
   * Equal only for the exact same runtime class with all four fields matching; hashCode hashes the
   * same four fields, so the two stay consistent.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (getClass() != o.getClass()) {
      return false;
    }
    UserClipReq t = (UserClipReq)o;
    return (JceUtil.equals(this.baseParam, t.baseParam)) && (JceUtil.equals(this.lAuthorId, t.lAuthorId)) && (JceUtil.equals(this.opsType, t.opsType)) && (JceUtil.equals(this.lAnchorId, t.lAnchorId));
  }

  public int hashCode() {
    int[] __h = new int[4];
    __h[0] = JceUtil.hashCode(this.baseParam);
    __h[1] = JceUtil.hashCode(this.lAuthorId);
    __h[2] = JceUtil.hashCode(this.opsType);
    __h[3] = JceUtil.hashCode(this.lAnchorId);
    return Arrays.hashCode(__h);
  }

  /**
   * baseParam is written only when non-null; the three numbers are always written, zero included,
   * since primitives have no null case.
   */
  public void writeTo(JceOutputStream _os)
  {
    if (null != this.baseParam) {
      _os.write(this.baseParam, 0);
    }
    _os.write(this.lAuthorId, 1);
    _os.write(this.opsType, 2);
    _os.write(this.lAnchorId, 3);
  }

  public void readFrom(JceInputStream _is)
  {
    // The nested struct is decoded against a prototype instance, built once on first use and held
    // in the static cache_baseParam that all instances share.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
    setLAuthorId(_is.read(this.lAuthorId, 1, false));
    setOpsType(_is.read(this.opsType, 2, false));
    setLAnchorId(_is.read(this.lAnchorId, 3, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.baseParam, "baseParam");
    _ds.display(this.lAuthorId, "lAuthorId");
    _ds.display(this.opsType, "opsType");
    _ds.display(this.lAnchorId, "lAnchorId");
  }

  static BaseParam cache_baseParam;
  /**
   * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown and
   * caught.
   */
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Flags are ignored; the parcel holds a single byte array of Jce data, which createFromParcel
   * reads back.
   */
  public void writeToParcel(Parcel _aParcel, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    byte[] _tt = _os.toByteArray();
    _aParcel.writeByteArray(_tt);
  }

  public static final Parcelable.Creator<UserClipReq> CREATOR = new Parcelable.Creator()
  {
    // Builds a default request and lets readFrom overwrite its fields from the wrapped bytes.
    public UserClipReq createFromParcel(Parcel _aParcel) {
      byte[] _tt = _aParcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(_tt);
      UserClipReq _jce = new UserClipReq();
      _jce.readFrom(_is);
      return _jce;
    }

    public UserClipReq[] newArray(int size) {
      return new UserClipReq[size];
    }
  };
}
