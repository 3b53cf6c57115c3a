/*
 * Records one live status entry as a final JceStruct: an int status, a long order value and a
 * nested GetLiveStatRsp. writeTo always passes the status and order at numbers 0 and 1, and it
 * passes the nested struct at 2 only when it is non-null. readFrom reads the three numbers back
 * directly into the fields, using a static GetLiveStatRsp cache built on first use. equals
 * compares all three fields, while hashCode returns a constant.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveStatusLog extends JceStruct implements Cloneable {
   /**
    * Shared by every instance and created only once, on the first readFrom.
    */
   static GetLiveStatRsp cache_tStat;

   public LiveStatusLog() {
      this.iStatus = 0;
      this.lOrder = 0L;
      // tStat starts null, so writeTo skips number 2 until a value is set.
      this.tStat = null;
   }

   public LiveStatusLog(int iStatus, long lOrder, GetLiveStatRsp tStat) {
      this.iStatus = iStatus;
      this.lOrder = lOrder;
      this.tStat = tStat;
   }

   public int iStatus = 0;

   public int getIStatus() {
      return this.iStatus;
   }

   public void setIStatus(int mIStatus) {
      this.iStatus = mIStatus;
   }

   public long lOrder = 0L;

   public long getLOrder() {
      return this.lOrder;
   }

   public void setLOrder(long mLOrder) {
      this.lOrder = mLOrder;
   }

   public GetLiveStatRsp tStat = null;

   public GetLiveStatRsp getTStat() {
      return this.tStat;
   }

   public void setTStat(GetLiveStatRsp mTStat) {
      this.tStat = mTStat;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }
      LiveStatusLog t = (LiveStatusLog)o;
      return JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a(this.lOrder, t.lOrder) && JceUtil.a(this.tStat, t.tStat);
   }

   public int hashCode() {
      // Each call prints a stack trace and returns 0, so every LiveStatusLog gets the same hash
      // regardless of its fields.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception ex) {
         ex.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      // Stays null, and is returned as null, when super.clone throws CloneNotSupportedException.
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
      }

      return o;
   }

   public void writeTo(JceOutputStream _os) {
      _os.a(this.iStatus, 0);
      _os.a(this.lOrder, 1);
      if (this.tStat != null) {
         _os.a(this.tStat, 2);
      }

   }

   public void readFrom(JceInputStream _is) {
      this.iStatus = _is.a(this.iStatus, 0, false);
      this.lOrder = _is.a(this.lOrder, 1, false);
      if (cache_tStat == null) {
         cache_tStat = new GetLiveStatRsp();
      }

      // If the read at number 2 returns anything other than a GetLiveStatRsp, this cast throws
      // ClassCastException.
      this.tStat = (GetLiveStatRsp)_is.b(cache_tStat, 2, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.a(this.iStatus, "iStatus");
      _ds.a(this.lOrder, "lOrder");
      _ds.a(this.tStat, "tStat");
   }

   public String className() {
      return "Nimo.LiveStatusLog";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.LiveStatusLog";
   }
}
