/*
 * Carries a long, an int count and a list of VideoData under tags 0, 1 and 2, and moves them to
 * and from JCE streams. readFrom and writeTo use the same tag order, and display follows it as
 * well. The static cache list is built on the first read and then shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetVideoListRsp extends JceStruct implements Cloneable {
   /**
    * Explicitly null at class load; readFrom fills it with one VideoData on first use.
    */
   static ArrayList<VideoData> cache_vVedioList = null;
   /**
    * Set independently of vVedioList; nothing here ties it to the size of that list.
    */
   public int iVedoNums = 0;
   public long vidorspdata = 0L;
   public ArrayList<VideoData> vVedioList = null;

   public GetVideoListRsp() {
      this.setVidorspdata(this.vidorspdata);
      this.setIVedoNums(this.iVedoNums);
      this.setVVedioList(this.vVedioList);
   }

   /**
    * vidorspdata comes first because it is tag 0, ahead of the count at tag 1 and the list at tag
    * 2.
    */
   public GetVideoListRsp(long vidorspdata, int iVedoNums, ArrayList<VideoData> vVedioList) {
      this.setVidorspdata(vidorspdata);
      this.setIVedoNums(iVedoNums);
      this.setVVedioList(vVedioList);
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         GetVideoListRsp other = (GetVideoListRsp)o;
         // Returns false at the first unequal field, checking vidorspdata, then iVedoNums, then
         // the list.
         return !JceUtil.a(this.vidorspdata, other.vidorspdata)?false:(!JceUtil.a(this.iVedoNums, other.iVedoNums)?false:JceUtil.a(this.vVedioList, other.vVedioList));
      } else {
         return false;
      }
   }

   public void readFrom(JceInputStream stream) {
      // The long and int are read with their current values passed in; they take tags 0 and 1,
      // before the list at tag 2.
      this.setVidorspdata(stream.a(this.vidorspdata, 0, false));
      this.setIVedoNums(stream.a(this.iVedoNums, 1, false));
      // template list whose single element tells the stream the element type
      if(cache_vVedioList == null) {
         cache_vVedioList = new ArrayList();
         VideoData data = new VideoData();
         cache_vVedioList.add(data);
      }

      this.setVVedioList((ArrayList)stream.a((Object)cache_vVedioList, 2, false));
   }

   public String className() {
      return "Nimo.GetVideoListRsp";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.GetVideoListRsp";
   }

   public int getIVedoNums() {
      return this.iVedoNums;
   }

   public long getVidorspdata() {
      return this.vidorspdata;
   }

   public ArrayList<VideoData> getVVedioList() {
      return this.vVedioList;
   }

   /**
    * Every instance yields 0, after printing the stack trace of an exception it throws and catches
    * itself.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      Object copy = null;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return copy;
   }

   public void setIVedoNums(int iVedoNums) {
      this.iVedoNums = iVedoNums;
   }

   public void setVidorspdata(long vidorspdata) {
      this.vidorspdata = vidorspdata;
   }

   public void setVVedioList(ArrayList<VideoData> vVedioList) {
      this.vVedioList = vVedioList;
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.vidorspdata, "vidorspdata");
      displayer.a(this.iVedoNums, "iVedoNums");
      displayer.a(this.vVedioList, "vVedioList");
   }

   public void writeTo(JceOutputStream stream) {
      stream.a(this.vidorspdata, 0);
      stream.a(this.iVedoNums, 1);
      // Only the list is guarded against null; the calls for the long and the int are made
      // unconditionally.
      if(this.vVedioList != null) {
         stream.a(this.vVedioList, 2);
      }

   }
}
