/*
 * Carries two lists of PKFanSyncData, vFromFans and vToFans, to and from JCE streams. writeTo
 * sends each list under its own number, 0 or 1, but only when the list is not null. readFrom reads
 * both lists back under the same numbers and in the same order, using static one-element lists
 * shared by all instances. equals compares the two lists, and display prints them with their field
 * names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SyncPKTop3Fans extends JceStruct implements Cloneable {
  /**
   * Shared by every instance and built on the first readFrom. It holds one PKFanSyncData and is
   * not replaced afterwards.
   */
  static ArrayList<PKFanSyncData> cache_vFromFans;
  static ArrayList<PKFanSyncData> cache_vToFans;
  public ArrayList<PKFanSyncData> vFromFans = null;
  public ArrayList<PKFanSyncData> vToFans = null;

  public SyncPKTop3Fans() {
    setVFromFans(vFromFans);
    setVToFans(vToFans);
  }

  public SyncPKTop3Fans(ArrayList<PKFanSyncData> vFromFans, ArrayList<PKFanSyncData> vToFans) {
    setVFromFans(vFromFans);
    setVToFans(vToFans);
  }

  public ArrayList<PKFanSyncData> getVFromFans() {
    return vFromFans;
  }

  public void setVFromFans(ArrayList<PKFanSyncData> vFromFans) {
    this.vFromFans = vFromFans;
  }

  public ArrayList<PKFanSyncData> getVToFans() {
    return vToFans;
  }

  public void setVToFans(ArrayList<PKFanSyncData> vToFans) {
    this.vToFans = vToFans;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SyncPKTop3Fans t = (SyncPKTop3Fans) o;
    // True only when the JceUtil helper returns true for both list pairs; the second pair is not
    // checked once the first fails.
    return (JceUtil.a((Object) this.vFromFans, (Object) t.vFromFans)) && (JceUtil.a((Object) this.vToFans, (Object) t.vToFans));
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
    // A null list is left out of the output, so an instance whose vFromFans is null writes only
    // field 1.
    if (null != this.vFromFans) {
      _os.a(this.vFromFans, 0);
    }
    if (null != this.vToFans) {
      _os.a(this.vToFans, 1);
    }
  }

  public void readFrom(JceInputStream _is) {
    if (null == cache_vFromFans) {
      cache_vFromFans = new ArrayList<PKFanSyncData>();
      cache_vFromFans.add(new PKFanSyncData());
    }
    // The number 0 must stay paired with the 0 used in writeTo so that a written list comes back
    // into the same field.
    setVFromFans((ArrayList<PKFanSyncData>) _is.a((Object) cache_vFromFans, 0, false));
    if (null == cache_vToFans) {
      cache_vToFans = new ArrayList<PKFanSyncData>();
      cache_vToFans.add(new PKFanSyncData());
    }
    setVToFans((ArrayList<PKFanSyncData>) _is.a((Object) cache_vToFans, 1, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.vFromFans, "vFromFans");
    _ds.a(this.vToFans, "vToFans");
  }

  public String className() {
    return "Nimo.SyncPKTop3Fans";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.SyncPKTop3Fans";
  }
}
