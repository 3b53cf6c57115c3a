/*
 * Holds one platform entry (a numeric type plus name, user nickname and home page strings) and
 * converts it to and from the JCE tagged binary form. writeTo and readFrom pair each field with a
 * fixed tag, 0 to 3, and the two must keep those tags in step. The Parcelable side reuses that
 * same encoding: writeToParcel stores the JCE bytes as one byte array and CREATOR decodes them
 * back through readFrom, so any tag change also changes what a parcel carries. equals and hashCode
 * cover all four fields.
 */
package com.dallevex.nimo.minebase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlatformInfo extends JceStruct implements Cloneable, Parcelable {

	public int iPlatformType = 0;

	public String sPlatformName = "";

	public String sPlatformUserNick = "";
	
	public String sHomePageUrl = "";

	/**
	 * The field initializers have already run before this body, so the setters store 0 and empty
	 * strings again; because none of the strings is null, an instance built here writes all four
	 * tags.
	 */
	public PlatformInfo () {
		this.setIPlatformType(iPlatformType);
		this.setSPlatformName(sPlatformName);
		this.setSPlatformUserNick(sPlatformUserNick);
		this.setSHomePageUrl(sHomePageUrl);
	}

	public PlatformInfo (int iPlatformType, String sPlatformName, String sPlatformUserNick, String sHomePageUrl) {
		this.setIPlatformType(iPlatformType);
		this.setSPlatformName(sPlatformName);
		this.setSPlatformUserNick(sPlatformUserNick);
		this.setSHomePageUrl(sHomePageUrl);
	}

	public int getIPlatformType() {
		return iPlatformType;
	}

	public void setIPlatformType(int iPlatformType) {
		this.iPlatformType = iPlatformType;
	}

	public String getSPlatformName() {
		return sPlatformName;
	}

	public void setSPlatformName(String sPlatformName) {
		this.sPlatformName = sPlatformName;
	}

	public String getSPlatformUserNick() {
		return sPlatformUserNick;
	}

	public void setSPlatformUserNick(String sPlatformUserNick) {
		this.sPlatformUserNick = sPlatformUserNick;
	}

	public String getSHomePageUrl() {
		return sHomePageUrl;
	}

	public void setSHomePageUrl(String sHomePageUrl) {
		this.sHomePageUrl = sHomePageUrl;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tag 0 is always written; each string tag is written only when its field is non-null, so a
	 * null field leaves its tag out of the output instead of failing.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iPlatformType, 0);
		if (null != this.sPlatformName) {
			_os.write(this.sPlatformName, 1);
		}

		if (null != this.sPlatformUserNick) {
			_os.write(this.sPlatformUserNick, 2);
		}
		
		if (null != this.sHomePageUrl) {
			_os.write(this.sHomePageUrl, 3);
		}		
	}


	public void readFrom(JceInputStream _is) {
	    // The current field value is passed as the fallback for tag 0, and false marks every tag
	    // as optional, so a stream missing a tag does not raise an error.
	    this.setIPlatformType(_is.read(this.iPlatformType, 0, false));
        this.setSPlatformName(_is.readString(1, false));
	    this.setSPlatformUserNick(_is.readString(2, false));
	    this.setSHomePageUrl(_is.readString(3, false));
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals a
	 * PlatformInfo.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PlatformInfo t = (PlatformInfo) o;
		return (JceUtil.equals(this.iPlatformType, t.iPlatformType)
				&& JceUtil.equals(this.sPlatformName, t.sPlatformName)
				&& JceUtil.equals(this.sPlatformUserNick, t.sPlatformUserNick)
				&& JceUtil.equals(this.sHomePageUrl, t.sHomePageUrl));
	}

	/**
	 * Hashes the same four fields that equals compares, so equal objects get equal hash codes.
	 */
	public int hashCode() {
		int[] __h_array = new int[] { JceUtil.hashCode(this.iPlatformType),
				JceUtil.hashCode(this.sPlatformName),
				JceUtil.hashCode(this.sPlatformUserNick),
				JceUtil.hashCode(this.sHomePageUrl) };
		return Arrays.hashCode(__h_array);
	}

	public String fullClassName() {
		return "com.calnorel.wup.userinfocard.PlatformInfo";
	}

	public String className() {
		return "Nimo.PlatformInfo";
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iPlatformType, "iPlatformType");
		_ds.display(this.sPlatformName, "sPlatformName");
		_ds.display(this.sPlatformUserNick, "sPlatformUserNick");
		_ds.display(this.sHomePageUrl, "sHomePageUrl");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags are not consulted; the struct travels as a single JCE byte array, which
	 * createFromParcel reads back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream o = new JceOutputStream();
		this.writeTo(o);
		dest.writeByteArray(o.toByteArray());
	}

	public static final Parcelable.Creator<PlatformInfo> CREATOR = new Parcelable.Creator<PlatformInfo>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public PlatformInfo createFromParcel(Parcel source) {
			byte[] b = source.createByteArray();
			JceInputStream i = new JceInputStream();
			// warp must run before readFrom, which then decodes the bytes into a freshly built
			// default instance.
			i.warp(b);
			PlatformInfo info = new PlatformInfo();
			info.readFrom(i);
			return info;
		}

		@SuppressWarnings("unused")
		@Override
		public PlatformInfo[] newArray(int size) {
			return new PlatformInfo[size];
		}
	};
}
