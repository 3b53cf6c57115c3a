/*
 * Holds one page of a show-room recommendation response: a CardList, a pageContext byte array and
 * an int hasMore. It moves these through JCE tagged encoding, with dataList as tag 0, pageContext
 * as tag 1 and hasMore as tag 2. writeTo and readFrom must keep these tag numbers in step with
 * each other and with the peer that produces or consumes the bytes. Parcel transport reuses the
 * same encoding: writeToParcel stores the writeTo output as one byte array, and CREATOR decodes
 * that array with readFrom. equals, hashCode and display all cover the same three fields.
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

public class GetShowRoomRecommendRsp extends JceStruct implements Cloneable, Parcelable {
  /**
   * Type templates for readFrom, created on its first call and shared by every instance.
   * stream.read uses them to know what to decode for tags 0 and 1.
   */
  static CardList cacheDataList;
  static byte[] cachePageContext;
  /**
   * Rebuilds an instance from a parcel written by writeToParcel. The single byte array is wrapped
   * in a JceInputStream and decoded by readFrom, so both sides must agree on the tags.
   */
  public static final Creator<GetShowRoomRecommendRsp> CREATOR = new Creator<GetShowRoomRecommendRsp>() {
    public GetShowRoomRecommendRsp createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetShowRoomRecommendRsp rsp = new GetShowRoomRecommendRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetShowRoomRecommendRsp[] newArray(int size) {
      return new GetShowRoomRecommendRsp[size];
    }
  };
  public int hasMore = 0;
  public CardList dataList = null;
  public byte[] pageContext = null;

  /**
   * Passes the field defaults (null, null, 0) through the setters, so both constructors take the
   * same path.
   */
  public GetShowRoomRecommendRsp() {
    setDataList(this.dataList);
    setPageContext(this.pageContext);
    setHasMore(this.hasMore);
  }

  public GetShowRoomRecommendRsp(CardList dataList, byte[] pageContext, int hasMore) {
    setDataList(dataList);
    setPageContext(pageContext);
    setHasMore(hasMore);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoBuss.GetShowRoomRecommendRsp";
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException. Nothing here separately copies
   * dataList or pageContext for the copy.
   */
  public Object clone() {
    GetShowRoomRecommendRsp copy = null;

    try {
      copy = (GetShowRoomRecommendRsp)super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.dataList, "dataList");
    displayer.display(this.pageContext, "pageContext");
    displayer.display(this.hasMore, "hasMore");
  }

  /**
   * Requires the exact same class, so a subclass instance never equals this one. Fields are
   * compared in tag order, and the first mismatch ends the check.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      GetShowRoomRecommendRsp other = (GetShowRoomRecommendRsp)o;
      return !JceUtil.equals(this.dataList, other.dataList)?false:(!JceUtil.equals(this.pageContext, other.pageContext)?false:JceUtil.equals(this.hasMore, other.hasMore));
    } else {
      return false;
    }
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp";
  }

  public CardList getDataList() {
    return this.dataList;
  }

  public int getHasMore() {
    return this.hasMore;
  }

  public byte[] getPageContext() {
    return this.pageContext;
  }

  /**
   * Hashes the same three fields that equals compares, so equal objects get equal hashes.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.hashCode((Object)this.dataList), JceUtil.hashCode(this.pageContext), JceUtil.hashCode(this.hasMore)};
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    if(cacheDataList == null) {
      cacheDataList = new CardList();
    }

    // Tag 0 is optional, and the cached CardList only tells the stream which struct type to
    // decode.
    this.setDataList((CardList)((CardList)stream.read(cacheDataList, 0, false)));
    if(cachePageContext == null) {
      // A one-byte array template marks tag 1 as a byte-array field.
      cachePageContext = new byte[1];
      cachePageContext[0] = 0;
    }

    this.setPageContext(stream.read(cachePageContext, 1, false));
    // The current hasMore, 0 on a new instance, is passed as the value to keep when tag 2 is
    // absent.
    this.setHasMore(stream.read(this.hasMore, 2, false));
  }

  public void setDataList(CardList dataList) {
    this.dataList = dataList;
  }

  public void setHasMore(int hasMore) {
    this.hasMore = hasMore;
  }

  public void setPageContext(byte[] pageContext) {
    this.pageContext = pageContext;
  }

  public void writeTo(JceOutputStream stream) {
    // Null object fields are left out of the stream, but hasMore is always written, so a zero
    // still goes out as tag 2.
    if(this.dataList != null) {
      stream.write(this.dataList, 0);
    }

    if(this.pageContext != null) {
      stream.write(this.pageContext, 1);
    }

    stream.write(this.hasMore, 2);
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
