/*
 * Response struct holding one list of MatchVideoItem entries under JCE tag 0. writeTo writes the
 * list when it is set, and readFrom decodes it back using a shared static prototype list. The
 * Parcelable methods carry the same JCE bytes through a Parcel. equals, hashCode and display all
 * act on that single list.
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

public class GetAllMatchVideoRsp extends JceStruct implements Cloneable, Parcelable {
  /**
   * Decodes by wrapping the parcel's single byte array and calling readFrom on a new instance.
   */
  public static final Parcelable.Creator<GetAllMatchVideoRsp> CREATOR = new Parcelable.Creator<GetAllMatchVideoRsp>() {
          @Override
          public GetAllMatchVideoRsp createFromParcel(Parcel in) {
          byte[] data = in.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(data);
          GetAllMatchVideoRsp jce = new GetAllMatchVideoRsp();
          jce.readFrom(jceInputStream);
          return jce;
          }
          @Override
          public GetAllMatchVideoRsp[] newArray(int size) {
          return new GetAllMatchVideoRsp[size];
          }
          };

          /**
           * Null by default. A null list is left out of the encoding, whereas an empty list is
           * non-null and is still written under tag 0.
           */
          public ArrayList<MatchVideoItem> matchVideoItemList = null;
  public GetAllMatchVideoRsp() {
          this.setMatchVideoItemList(this.matchVideoItemList);
          
          }
  /**
   * The caller's list is kept by reference, so later changes to that list show up in this struct.
   */
  public GetAllMatchVideoRsp(ArrayList<MatchVideoItem> matchVideoItemList) {
          this.setMatchVideoItemList(matchVideoItemList);
          
          }
  public String className() {
          return "NimoBuss.GetAllMatchVideoRsp";
          }
  public String fullClassName() {
          return "com.calnorel.wup.nimo_buss.GetAllMatchVideoRsp";
          }
  public void setMatchVideoItemList(ArrayList<MatchVideoItem> matchVideoItemList) {
          this.matchVideoItemList = matchVideoItemList;
          }public ArrayList<MatchVideoItem> getMatchVideoItemList() {
          return this.matchVideoItemList;
          }
  /**
   * Encodes through writeTo and stores the bytes as a single array, which CREATOR expects to find.
   */
  @Override public void writeToParcel(Parcel out, int arg1) {
          JceOutputStream jceOutputStream = new JceOutputStream();
          this.writeTo(jceOutputStream);
          byte[] data = jceOutputStream.toByteArray();
          out.writeByteArray(data);
          }
  @Override public Object clone() {
          Object o = null;
                                              try {
            o = (GetAllMatchVideoRsp)super.clone();
            
          } catch (CloneNotSupportedException ex) {
          }
          return o;
          }
  @Override public void display(StringBuilder sb, int level) {
          JceDisplayer jd = new JceDisplayer(sb, level);
          jd.display(this.matchVideoItemList, "matchVideoItemList");
          }
  @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null) return false;
          if (getClass() != o.getClass()) return false;
          GetAllMatchVideoRsp t = (GetAllMatchVideoRsp) o;
          return (
          JceUtil.equals(this.matchVideoItemList, t.matchVideoItemList) &&
          true);
          }
  /**
   * With one field the result is 31 + h, where h is the list's hash from JceUtil.
   */
  @Override public int hashCode() {
          return Arrays.hashCode(new int[]{
          JceUtil.hashCode(this.matchVideoItemList)
        });
          }
  /**
   * Only a non-null list is written, and the stream encodes its elements under tag 0.
   */
  @Override public void writeTo(JceOutputStream os) {
          if (null != this.matchVideoItemList) {
          os.write(this.matchVideoItemList, 0);
      }
          }
  @Override public void readFrom(JceInputStream is) {
          // the single prototype element tells the stream which item type to decode
          if (null == cache_matchVideoItemList) {
          cache_matchVideoItemList = new ArrayList<MatchVideoItem>();
          MatchVideoItem item = new MatchVideoItem();
          cache_matchVideoItemList.add(item);
      }
          // The unchecked cast relies on the prototype list built above. With required set to
          // false, an absent tag 0 does not throw.
          this.setMatchVideoItemList((ArrayList<MatchVideoItem>)is.read(cache_matchVideoItemList, 0, false));
          return;
          }
  @Override public int describeContents() {
          return 0;
          }
          /**
           * Class-wide and filled lazily on the first readFrom; it is never written to by decoding
           * here.
           */
          static ArrayList<MatchVideoItem> cache_matchVideoItemList;
  }
