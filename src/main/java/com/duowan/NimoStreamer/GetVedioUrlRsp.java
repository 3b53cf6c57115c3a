/*
 * Wraps a single list of Vediodata under tag 0 and moves it to and from JCE streams. equals
 * compares only that list, and readFrom builds a shared one-element template list on first use.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetVedioUrlRsp extends JceStruct implements Cloneable {
   /**
    * Static and shared by all instances; it is filled with one Vediodata the first time readFrom
    * runs and reused after that.
    */
   static ArrayList<Vediodata> cache_VecvedioInfos;
   public ArrayList<Vediodata> VecvedioInfos = null;

   public GetVedioUrlRsp() {
      this.setVecvedioInfos(this.VecvedioInfos);
   }

   public GetVedioUrlRsp(ArrayList<Vediodata> vecvedioInfos) {
      this.setVecvedioInfos(vecvedioInfos);
   }

   /**
    * Checks identity, then null, then exact class, before comparing the one list through
    * JceUtil.a.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         GetVedioUrlRsp other = (GetVedioUrlRsp)o;
         return JceUtil.a(this.VecvedioInfos, other.VecvedioInfos);
      }
   }

   public void readFrom(JceInputStream stream) {
      // template list whose single element tells the stream the element type
      if(cache_VecvedioInfos == null) {
         cache_VecvedioInfos = new ArrayList();
         Vediodata vediodata = new Vediodata();
         cache_VecvedioInfos.add(vediodata);
      }

      // The template list is passed instead of the field, and the returned object is cast to a raw
      // ArrayList before it is stored.
      this.setVecvedioInfos((ArrayList)stream.a((Object)cache_VecvedioInfos, 0, false));
   }

   public String className() {
      return "Nimo.GetVedioUrlRsp";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.GetVedioUrlRsp";
   }

   public ArrayList<Vediodata> getVecvedioInfos() {
      return this.VecvedioInfos;
   }

   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Returns the result of super.clone(); a CloneNotSupportedException is caught and leads to
    * null.
    */
   public Object clone() {
      Object copy = null;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return copy;
   }

   public void setVecvedioInfos(ArrayList<Vediodata> vecvedioInfos) {
      this.VecvedioInfos = vecvedioInfos;
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.VecvedioInfos, "VecvedioInfos");
   }

   public void writeTo(JceOutputStream stream) {
      // When the list is null nothing is passed to the stream, so tag 0 is absent.
      if(this.VecvedioInfos != null) {
         stream.a(this.VecvedioInfos, 0);
      }

   }
}
