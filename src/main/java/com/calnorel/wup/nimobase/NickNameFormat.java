/*
 * Holds two int colours for a nickname, one for normal mode and one for night mode, each starting
 * at -1. writeTo and readFrom carry them as JCE tags 0 and 1. The Parcelable members reuse that
 * encoding by storing the JCE bytes as one byte array in the Parcel.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 昵称格式
public class NickNameFormat
   extends JceStruct
   implements Cloneable, Parcelable
{

   /**
    * Both colours become -1; the setters only assign, so the calls below keep that value.
    */
   public NickNameFormat()
   {
      this.iNormalModeColor = -1;
      this.iNightModeColor = -1;
      setINormalModeColor(this.iNormalModeColor);
      setINightModeColor(this.iNightModeColor);
   }

   public NickNameFormat(int iNormalModeColor_, int iNightModeColor_)
   {
      this.iNormalModeColor = -1;
      this.iNightModeColor = -1;
      setINormalModeColor(iNormalModeColor_);
      setINightModeColor(iNightModeColor_);

   }
   /**
    * Both ints are always written, tag 0 then tag 1, and readFrom must use the same tag number for
    * each colour.
    */
   @Override
   public void writeTo(JceOutputStream _os)
   {
      _os.write(this.iNormalModeColor, 0);
      _os.write(this.iNightModeColor, 1);
   }
   @Override
   public void readFrom(JceInputStream _is)
   {
      // Each read passes the current field value and the required flag false, so an absent tag
      // does not throw.
      setINormalModeColor(_is.read(this.iNormalModeColor, 0, false));
      setINightModeColor(_is.read(this.iNightModeColor, 1, false));
   }
   @Override
   public void display(StringBuilder _os, int _level)
   {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iNormalModeColor, "iNormalModeColor");
      _ds.display(this.iNightModeColor, "iNightModeColor");
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      	return true;
      if (null == obj)
      	return false;
      if (getClass() != obj.getClass())
      	return false;
      NickNameFormat other = (NickNameFormat)obj;
      return
		JceUtil.equals(this.iNormalModeColor, other.iNormalModeColor) && 
		JceUtil.equals(this.iNightModeColor, other.iNightModeColor);
   }

   @Override
   public int hashCode()
   {
      // With h0 and h1 as the JceUtil hashes of the normal and night colours, this gives 31 * (31
      // + h0) + h1 = 961 + 31*h0 + h1, so swapping the two colours normally changes the hash.
      int result = 1;
		result = 31 * result + JceUtil.hashCode(this.iNormalModeColor);
		result = 31 * result + JceUtil.hashCode(this.iNightModeColor);
      return result;
   }

   @Override
   public Object clone()
   {
      // Delegates to the superclass clone; a CloneNotSupportedException is swallowed and null is
      // returned.
      Object o = null;
      try {
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
      }
      return o;
   }

   public int getINormalModeColor()
   {
      return this.iNormalModeColor;
   }

   public void setINormalModeColor(int iNormalModeColor_)
   {
      this.iNormalModeColor = iNormalModeColor_;
   }

   public int getINightModeColor()
   {
      return this.iNightModeColor;
   }

   public void setINightModeColor(int iNightModeColor_)
   {
      this.iNightModeColor = iNightModeColor_;
   }


/**
 * Decodes the byte array that writeToParcel stored into a fresh default instance through readFrom.
 */
public static final Parcelable.Creator<NickNameFormat> CREATOR = new Parcelable.Creator<NickNameFormat>() {
	public NickNameFormat createFromParcel(Parcel _is) {
		NickNameFormat result = new NickNameFormat();
		byte[] buffer = _is.createByteArray();
		JceInputStream jis = new JceInputStream();
		jis.warp(buffer);
		result.readFrom(jis);
		return result;
	}

	public NickNameFormat[] newArray(int _size) {
		return new NickNameFormat[_size];
	}
};

public int describeContents() {
	return 0;
}

public void writeToParcel(Parcel _os, int flags) {
	JceOutputStream jos = new JceOutputStream();
	writeTo(jos);
	_os.writeByteArray(jos.toByteArray());
}

public String className()
{
   return "Nimo.NickNameFormat";
} public String fullClassName()
{
   return "com.calnorel.wup.nimobase.NickNameFormat";
}
	public int iNormalModeColor;
	public int iNightModeColor;
}
