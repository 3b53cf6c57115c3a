/*
 * Carries a subscriber-list page reply, an ArrayList of SubscriberInfo and a PageControlView, as
 * JCE tags 0 and 1. readFrom decodes both through shared static templates, and writeTo writes only
 * the fields that are non-null. The Parcelable pair, writeToParcel and CREATOR, ships the writeTo
 * bytes as one byte array and decodes them with readFrom. equals, hashCode and display cover both
 * fields, list first.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetSubscriberListRsp extends JceStruct implements Cloneable, Parcelable {
  /**
   * Decoding templates built lazily by readFrom and shared across instances. They tell stream.read
   * what types tags 0 and 1 hold.
   */
  static PageControlView cachePageControlView;
  static ArrayList<SubscriberInfo> cacheSubscriberList;
  public static final Creator<GetSubscriberListRsp> CREATOR = new Creator<GetSubscriberListRsp>() {
    // Decodes the byte array that writeToParcel wrote, so the parcel must be positioned at that
    // array when this runs.
    public GetSubscriberListRsp createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetSubscriberListRsp rsp = new GetSubscriberListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetSubscriberListRsp[] newArray(int size) {
      return new GetSubscriberListRsp[size];
    }
  };
  public PageControlView pageControlView = null;
  public ArrayList<SubscriberInfo> subscriberList = null;

  /**
   * Sends the null defaults through the setters, the same path the two-argument constructor takes.
   */
  public GetSubscriberListRsp() {
    this.setSubscriberList(this.subscriberList);
    this.setPageControlView(this.pageControlView);
  }

  public GetSubscriberListRsp(ArrayList<SubscriberInfo> subscriberList, PageControlView pageControlView) {
    this.setSubscriberList(subscriberList);
    this.setPageControlView(pageControlView);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoBuss.GetSubscriberListRsp";
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException.
   */
  public Object clone() {
    GetSubscriberListRsp copy = null;

    try {
      copy = (GetSubscriberListRsp)super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.subscriberList, "subscriberList");
    displayer.display(this.pageControlView, "pageControlView");
  }

  /**
   * Requires the exact class. The list is compared before pageControlView, and a mismatch there
   * ends the check.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      GetSubscriberListRsp other = (GetSubscriberListRsp)o;
      return !JceUtil.equals(this.subscriberList, other.subscriberList)?false:JceUtil.equals(this.pageControlView, other.pageControlView);
    } else {
      return false;
    }
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetSubscriberListRsp";
  }

  public PageControlView getPageControlView() {
    return this.pageControlView;
  }

  public ArrayList<SubscriberInfo> getSubscriberList() {
    return this.subscriberList;
  }

  /**
   * Hashes the same two fields that equals compares, in the same order.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.hashCode((Object)this.subscriberList), JceUtil.hashCode((Object)this.pageControlView)};
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    // The list template holds one SubscriberInfo element, so the stream knows what struct type
    // each decoded element is.
    if(cacheSubscriberList == null) {
      cacheSubscriberList = new ArrayList();
      SubscriberInfo info = new SubscriberInfo();
      cacheSubscriberList.add(info);
    }

    // Tag 0 is optional.
    this.setSubscriberList((ArrayList)((ArrayList)stream.read(cacheSubscriberList, 0, false)));
    if(cachePageControlView == null) {
      cachePageControlView = new PageControlView();
    }

    // Tag 1 is optional as well and is decoded as a PageControlView struct.
    this.setPageControlView((PageControlView)stream.read(cachePageControlView, 1, false));
  }

  public void setPageControlView(PageControlView pageControlView) {
    this.pageControlView = pageControlView;
  }

  public void setSubscriberList(ArrayList<SubscriberInfo> subscriberList) {
    this.subscriberList = subscriberList;
  }

  /**
   * Both fields are optional on the wire, so an object with both fields null writes nothing at
   * all.
   */
  public void writeTo(JceOutputStream stream) {
    if(this.subscriberList != null) {
      stream.write(this.subscriberList, 0);
    }

    if(this.pageControlView != null) {
      stream.write(this.pageControlView, 1);
    }

  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
