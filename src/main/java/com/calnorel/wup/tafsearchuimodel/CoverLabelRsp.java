/*
 * Holds one cover label record of six values (id, colorType, labelType, sort, title, number) and
 * converts it to and from Jce tagged binary with writeTo and readFrom. Android Parcel transport
 * reuses that same encoding: writeToParcel stores the Jce bytes as one byte array, and CREATOR
 * decodes them back with readFrom. The tags 0 to 5 fixed in those two methods therefore define
 * both formats. equals, hashCode and display all cover the same six fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CoverLabelRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from the single byte array that writeToParcel wrote, by wrapping it in a
   * Jce input stream and calling readFrom. Any change to writeTo's layout must be matched in
   * readFrom.
   */
  public static final Parcelable.Creator<CoverLabelRsp> CREATOR = new Parcelable.Creator<CoverLabelRsp>()
  {
    public CoverLabelRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CoverLabelRsp rsp = new CoverLabelRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public CoverLabelRsp[] newArray(int size)
    {
      return new CoverLabelRsp[size];
    }
  };
  public int colorType = 0;
  public int id = 0;
  public String labelType = "";
  public int number = 0;
  public int sort = 0;
  public String title = "";
  
  /**
   * Field initializers have already run at this point, so these setter calls store the same
   * defaults again: zero for the ints and empty strings for the two strings.
   */
  public CoverLabelRsp()
  {
    setId(this.id);
    setColorType(this.colorType);
    setLabelType(this.labelType);
    setSort(this.sort);
    setTitle(this.title);
    setNumber(this.number);
  }
  
  /**
   * The parameter order (id, colorType, labelType, sort, title, number) follows wire tags 0 to 5,
   * not the order the fields are declared in.
   */
  public CoverLabelRsp(int id, int colorType, String labelType, int sort, String title, int number)
  {
    setId(id);
    setColorType(colorType);
    setLabelType(labelType);
    setSort(sort);
    setTitle(title);
    setNumber(number);
  }
  
  public String className()
  {
    return "NimoAnalysis.CoverLabelRsp";
  }
  
  /**
   * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
   * callers must check the result.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.id, "id");
    displayer.display(this.colorType, "colorType");
    displayer.display(this.labelType, "labelType");
    displayer.display(this.sort, "sort");
    displayer.display(this.title, "title");
    displayer.display(this.number, "number");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o != null) && (getClass() == o.getClass()))
    {
      CoverLabelRsp other = (CoverLabelRsp)o;
      return (JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.colorType, other.colorType)) && (JceUtil.equals(this.labelType, other.labelType)) && (JceUtil.equals(this.sort, other.sort)) && (JceUtil.equals(this.title, other.title)) && (JceUtil.equals(this.number, other.number));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.tafsearchuimodel.CoverLabelRsp";
  }
  
  public int getColorType()
  {
    return this.colorType;
  }
  
  public int getId()
  {
    return this.id;
  }
  
  public String getLabelType()
  {
    return this.labelType;
  }
  
  public int getNumber()
  {
    return this.number;
  }
  
  public int getSort()
  {
    return this.sort;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  /**
   * Hashes the same six fields in the same order that equals compares them, so equal objects get
   * equal hashes. Arrays.hashCode starts at 1 and computes result = 31 * result + h for each
   * per-field hash h0 through h5.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.colorType), JceUtil.hashCode(this.labelType), JceUtil.hashCode(this.sort), JceUtil.hashCode(this.title), JceUtil.hashCode(this.number) });
  }
  
  /**
   * Each tag is read as optional. For the int fields the current value is passed in as the
   * default, so if a tag is missing from the stream, that field keeps what it held before.
   */
  public void readFrom(JceInputStream stream)
  {
    setId(stream.read(this.id, 0, false));
    setColorType(stream.read(this.colorType, 1, false));
    setLabelType(stream.readString(2, false));
    setSort(stream.read(this.sort, 3, false));
    setTitle(stream.readString(4, false));
    setNumber(stream.read(this.number, 5, false));
  }
  
  public void setColorType(int colorType)
  {
    this.colorType = colorType;
  }
  
  public void setId(int id)
  {
    this.id = id;
  }
  
  public void setLabelType(String labelType)
  {
    this.labelType = labelType;
  }
  
  public void setNumber(int number)
  {
    this.number = number;
  }
  
  public void setSort(int sort)
  {
    this.sort = sort;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  /**
   * The ints are always written. A null labelType or title is left out of the stream, so a reader
   * sees that tag as absent.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.id, 0);
    stream.write(this.colorType, 1);
    if (this.labelType != null) {
      stream.write(this.labelType, 2);
    }
    stream.write(this.sort, 3);
    if (this.title != null) {
      stream.write(this.title, 4);
    }
    stream.write(this.number, 5);
  }
  
  /**
   * Encodes the object through writeTo and stores the result as one length-prefixed byte array.
   * The flags argument is not used.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
