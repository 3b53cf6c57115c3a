/*
 * Returns a booking result: a string under JCE tag 0 and an int status under tag 1. The
 * constructor, display, equals, hashCode, readFrom and writeTo all handle bookInfo before
 * bookStatus, matching tag order, although the fields are declared the other way round. Parcel
 * transfer wraps the same JCE encoding in a byte array.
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

public class BookRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BookRsp> CREATOR = new Parcelable.Creator<BookRsp>()
  {
    public BookRsp createFromParcel(Parcel parcel)
    {
      // Pairs with writeByteArray in writeToParcel; any change to one side must be made on the
      // other.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BookRsp rsp = new BookRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public BookRsp[] newArray(int size)
    {
      return new BookRsp[size];
    }
  };
  public int bookStatus = 0;
  public String bookInfo = "";
  
  public BookRsp()
  {
    setBookInfo(this.bookInfo);
    setBookStatus(this.bookStatus);
  }
  
  /**
   * Takes info first and status second, the reverse of the field declaration order.
   */
  public BookRsp(String bookInfo, int bookStatus)
  {
    setBookInfo(bookInfo);
    setBookStatus(bookStatus);
  }
  
  public String className()
  {
    return "NimoBuss.BookRsp";
  }
  
  public Object clone()
  {
    // Returns null rather than throwing if super.clone reports CloneNotSupportedException.
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.bookInfo, "bookInfo");
    displayer.display(this.bookStatus, "bookStatus");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BookRsp rsp = (BookRsp)other;
    return (JceUtil.equals(this.bookInfo, rsp.bookInfo)) && (JceUtil.equals(this.bookStatus, rsp.bookStatus));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.BookRsp";
  }
  
  public String getBookInfo()
  {
    return this.bookInfo;
  }
  
  public int getBookStatus()
  {
    return this.bookStatus;
  }
  
  public int hashCode()
  {
    // The hash is 31*(31+h0)+h1, where h0 is the bookInfo hash and h1 the bookStatus hash,
    // matching the fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.bookInfo), JceUtil.hashCode(this.bookStatus) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The string comes from readString under tag 0. The int read passes in its current value,
    // which is the fallback when tag 1 is missing.
    setBookInfo(stream.readString(0, false));
    setBookStatus(stream.read(this.bookStatus, 1, false));
  }
  
  public void setBookInfo(String bookInfo)
  {
    this.bookInfo = bookInfo;
  }
  
  public void setBookStatus(int bookStatus)
  {
    this.bookStatus = bookStatus;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null bookInfo drops tag 0, while bookStatus is always written, even when it is 0.
    if (this.bookInfo != null) {
      stream.write(this.bookInfo, 0);
    }
    stream.write(this.bookStatus, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
