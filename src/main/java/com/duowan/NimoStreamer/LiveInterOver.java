/*
 * Carries a from id, a to id, an interaction id and an int reason code as a final JceStruct.
 * writeTo passes them with numbers 0 to 3, and readFrom reads the same numbers back in the same
 * order straight into the fields. display prints each field under its name. equals compares all
 * four fields, but hashCode ignores them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveInterOver extends JceStruct implements Cloneable {
   public LiveInterOver() {
      // The field initializers have already stored these zeros, so this body only repeats them.
      this.lFrom = 0L;
      this.lTo = 0L;
      this.lLiveInterID = 0L;
      this.iReason = 0;
   }

   public LiveInterOver(long lFrom, long lTo, long lLiveInterID, int iReason) {
      this.lFrom = lFrom;
      this.lTo = lTo;
      this.lLiveInterID = lLiveInterID;
      this.iReason = iReason;
   }

   public long lFrom = 0L;

   public long getLFrom() {
      return this.lFrom;
   }

   public void setLFrom(long mLFrom) {
      this.lFrom = mLFrom;
   }

   public long lTo = 0L;

   public long getLTo() {
      return this.lTo;
   }

   public void setLTo(long mLTo) {
      this.lTo = mLTo;
   }

   public long lLiveInterID = 0L;

   public long getLLiveInterID() {
      return this.lLiveInterID;
   }

   public void setLLiveInterID(long mLLiveInterID) {
      this.lLiveInterID = mLLiveInterID;
   }

   public int iReason = 0;

   public int getIReason() {
      return this.iReason;
   }

   public void setIReason(int mIReason) {
      this.iReason = mIReason;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }
      LiveInterOver t = (LiveInterOver)o;
      // All four fields must pass JceUtil.a for two objects of exactly this class to be equal.
      return JceUtil.a(this.lFrom, t.lFrom) && JceUtil.a(this.lTo, t.lTo) && JceUtil.a(this.lLiveInterID, t.lLiveInterID) && JceUtil.a(this.iReason, t.iReason);
   }

   public int hashCode() {
      // Throwing and catching here prints a stack trace on every call and then returns 0, so every
      // instance gets the same hash. That stays consistent with equals, but it puts all instances
      // in one bucket of a HashMap or HashSet.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception ex) {
         ex.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      // Returns null if super.clone throws CloneNotSupportedException, because the catch block
      // swallows it.
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
      }

      return o;
   }

   public void writeTo(JceOutputStream _os) {
      _os.a(this.lFrom, 0);
      _os.a(this.lTo, 1);
      _os.a(this.lLiveInterID, 2);
      _os.a(this.iReason, 3);
   }

   public void readFrom(JceInputStream _is) {
      // Each read passes the field's current value in; unlike LiveInfo, the results are assigned
      // to the fields directly rather than through the setters.
      this.lFrom = _is.a(this.lFrom, 0, false);
      this.lTo = _is.a(this.lTo, 1, false);
      this.lLiveInterID = _is.a(this.lLiveInterID, 2, false);
      this.iReason = _is.a(this.iReason, 3, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.a(this.lFrom, "lFrom");
      _ds.a(this.lTo, "lTo");
      _ds.a(this.lLiveInterID, "lLiveInterID");
      _ds.a(this.iReason, "iReason");
   }

   public String className() {
      return "Nimo.LiveInterOver";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.LiveInterOver";
   }
}
