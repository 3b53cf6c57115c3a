/*
 * Describes one ad impression: an int id, a slot code string and three int counts or values
 * (slotCnt, campaignDate and slideCnt), encoded as JCE tags 0 through 4. writeTo and readFrom
 * share that tag order. The Parcelable path wraps them, storing the JCE bytes as one byte array.
 * equals and hashCode cover all five fields, so two impressions are interchangeable only when
 * every field matches.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 广告曝光信息
 */

public class Imp extends JceStruct implements Cloneable,android.os.Parcelable {

  /**
   * 曝光id
   */
  public int id = 0;
  /**
   * 广告位编码
   */
  public String slotCode = "";
  /**
   * 广告位个数
   */
  public int slotCnt = 0;
  /**
   * 投放日期
   */
  public int campaignDate = 0;
  /**
   * 返回广告个数
   */
  public int slideCnt = 0;

  public Imp() {
    // Field initializers have already set id and the three counts to 0 and slotCode to "", so
    // these calls restate those values.
    setId(0);
    setSlotCode(slotCode);
    setSlotCnt(slotCnt);
    setCampaignDate(campaignDate);
    setSlideCnt(slideCnt);
  }

  public Imp(int id, String slotCode, int slotCnt, int campaignDate, int slideCnt) {
    setId(id);
    setSlotCode(slotCode);
    setSlotCnt(slotCnt);
    setCampaignDate(campaignDate);
    setSlideCnt(slideCnt);
  }

  public String className() {
    return "AdxServer.Imp";
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {

    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.id, "id");
    _ds.display(this.slotCode, "slotCode");
    _ds.display(this.slotCnt, "slotCnt");
    _ds.display(this.campaignDate, "campaignDate");
    _ds.display(this.slideCnt, "slideCnt");
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o)
      return true;
    if (_o == null || getClass() != _o.getClass())
      return false;
    Imp other = (Imp) _o;
    // Compares all five fields through JceUtil.equals after confirming both objects are exactly
    // Imp.
    return (JceUtil.equals(this.id, other.id))
            && (JceUtil.equals(this.slotCode, other.slotCode))
            && (JceUtil.equals(this.slotCnt, other.slotCnt))
            && (JceUtil.equals(this.campaignDate, other.campaignDate))
            && (JceUtil.equals(this.slideCnt, other.slideCnt));
  }

  @Override
  public int hashCode() {
    // Builds the hash from the same five fields in the order equals checks them, which keeps it
    // consistent with equals.
    return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.id),
            JceUtil.hashCode(this.slotCode),
            JceUtil.hashCode(this.slotCnt),
            JceUtil.hashCode(this.campaignDate),
            JceUtil.hashCode(this.slideCnt),
    });
  }

  public String fullClassName() {
    return "com.calnorel.wup.adxserver.Imp";
  }

  public int getId() {
    return this.id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSlotCode() {
    return this.slotCode;
  }

  public void setSlotCode(String slotCode) {
    this.slotCode = slotCode;
  }

  public int getSlotCnt() {
    return this.slotCnt;
  }

  public void setSlotCnt(int slotCnt) {
    this.slotCnt = slotCnt;
  }

  public int getCampaignDate() {
    return this.campaignDate;
  }

  public void setCampaignDate(int campaignDate) {
    this.campaignDate = campaignDate;
  }

  public int getSlideCnt() {
    return this.slideCnt;
  }

  public void setSlideCnt(int slideCnt) {
    this.slideCnt = slideCnt;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // The four int tags are written unconditionally and only slotCode can be skipped; with
    // slotCode null the output holds tags 0, 2, 3 and 4.
    _os.write(this.id, 0);
    if (null != this.slotCode) {
      _os.write(this.slotCode, 1);
    }
    _os.write(this.slotCnt, 2);
    _os.write(this.campaignDate, 3);
    _os.write(this.slideCnt, 4);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each int read passes the field's current value as the fallback for an absent tag; on a fresh
    // instance from CREATOR that fallback is 0.
    setId(_is.read(this.id, 0, false));
    setSlotCode(_is.readString(1, false));
    setSlotCnt(_is.read(this.slotCnt, 2, false));
    setCampaignDate(_is.read(this.campaignDate, 3, false));
    setSlideCnt(_is.read(this.slideCnt, 4, false));
  }

  // android parcel 对象队列化
  
  @Override
  public int describeContents() { return 0;  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
  	JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    // Stores the JCE encoding produced by writeTo as one byte array and ignores flags.
    dest.writeByteArray(_os.toByteArray());
  }

  public static final Parcelable.Creator<Imp> CREATOR = new Creator<Imp>() {
		
		@Override
		public Imp[] newArray(int size) {
			return new Imp[size];
		}
		
		@Override
		public Imp createFromParcel(Parcel source) {
			// Reads the one byte array written by writeToParcel and decodes it into a new Imp, so
			// both sides must use the same tag layout.
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			Imp rst  = new Imp();
			rst.readFrom(_is);
			return rst;
		}
	};
}
