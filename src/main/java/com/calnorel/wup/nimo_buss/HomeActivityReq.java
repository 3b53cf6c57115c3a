/*
 * Holds a request made of a BaseParam, a region country code and an app language number, and
 * converts it to and from JCE tagged bytes using tags 0, 1 and 2. writeToParcel and CREATOR reuse
 * that encoding to pass the struct through a Parcel as one byte array, so any tag change must be
 * made in writeTo and readFrom together. equals, hashCode and display all cover the same three
 * fields.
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

public class HomeActivityReq extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Unwraps the byte array that writeToParcel stored and fills a fresh instance through
	 * readFrom.
	 */
	public static final Creator<HomeActivityReq> CREATOR = new Creator<HomeActivityReq>() {
		public HomeActivityReq createFromParcel(Parcel parcel) {
			byte[] buf = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(buf);

			HomeActivityReq group = new HomeActivityReq();
			group.readFrom(jis);
			return group;
		}

		public HomeActivityReq[] newArray(int size) {
			return new HomeActivityReq[size];
		}
	};
	/**
	 * Static template that tells the stream which struct type to decode at tag 0. It is created on
	 * the first readFrom and then shared by every instance.
	 */
	static BaseParam cache_baseParam;
	public BaseParam baseParam = null;
	public String regionCountryCode = "";
	public int appLanguage = 0;

	/**
	 * Re-applies the initial values, leaving baseParam null, regionCountryCode empty and
	 * appLanguage 0.
	 */
	public HomeActivityReq() {
		setBaseParam(this.baseParam);
		setRegionCountryCode(this.regionCountryCode);
		setAppLanguage(this.appLanguage);
	}

	public HomeActivityReq(BaseParam baseParam, String regionCountryCode,int appLanguage) {
		setBaseParam(baseParam);
		setRegionCountryCode(regionCountryCode);
		setAppLanguage(appLanguage);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Makes a shallow copy, so the original and the clone point to the same BaseParam object.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "NimoBuss.HomeActivityReq";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display((JceStruct)this.baseParam, "baseParam");
		jceDisplayer.display(this.regionCountryCode, "regionCountryCode");
		jceDisplayer.display(this.appLanguage, "appLanguage");
	}

	/**
	 * Compares all three fields; a subclass instance never matches because the classes must be
	 * identical.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		HomeActivityReq other = (HomeActivityReq)o;
		return JceUtil.equals(this.baseParam, other.baseParam) && JceUtil.equals(this.regionCountryCode, other.regionCountryCode) && JceUtil.equals(this.appLanguage, other.appLanguage);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.HomeActivityReq";
	}

	public int getAppLanguage() {
		return this.appLanguage;
	}
	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	public String getRegionCountryCode() {
		return this.regionCountryCode;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.regionCountryCode), JceUtil.hashCode(this.appLanguage)});
	}

	/**
	 * All three tags are optional. appLanguage passes its current value as the default, so if tag
	 * 2 is absent a fresh instance keeps 0.
	 */
	public void readFrom(JceInputStream stream) {
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
		setRegionCountryCode(stream.readString(1, false));
		setAppLanguage(stream.read(this.appLanguage,2, false));
	}

	public void setAppLanguage(int appLanguage) {
		this.appLanguage = appLanguage;
	}
	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public void setRegionCountryCode(String regionCountryCode) {
		this.regionCountryCode = regionCountryCode;
	}

	/**
	 * baseParam and regionCountryCode are skipped when null, while appLanguage is always written,
	 * so the smallest encoding holds tag 2 alone.
	 */
	public void writeTo(JceOutputStream stream) {
		BaseParam baseParam = this.baseParam;
		if (baseParam != null) {
			stream.write((JceStruct)baseParam, 0);
		}
		String regionCountryCode = this.regionCountryCode;
		if (regionCountryCode != null) {
			stream.write(regionCountryCode, 1);
		}
		stream.write(this.appLanguage, 2);
	}

	/**
	 * Serializes through writeTo into a new JCE buffer and stores the result as one byte array;
	 * flags is ignored.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);

		parcel.writeByteArray(jos.toByteArray());
	}

}
