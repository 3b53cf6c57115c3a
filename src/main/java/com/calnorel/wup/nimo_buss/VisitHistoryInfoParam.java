/*
 * Carries the parameters of a viewing-history query (the user id, language, a start and end index,
 * a UA string and a country code) and converts them to and from the Jce tagged binary format under
 * tags 0 to 5 in field order. equals, hashCode and display cover the same six fields. Android
 * parceling reuses the Jce encoding as a single byte array.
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

/**
 * 观看历史表的参数
 */
public class VisitHistoryInfoParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户ID（udbUserId）
     */
	public long udbUserId = 0l;
	/**
	 * 语言
	 */
	public String language = "";
	/**
	 * 开始查看下标
	 */
	public int	startVisit = 0;
	/**
	 * 结束查看下标
	 */
	public int	endVisit = 0;
	/**
	 * UA信息
	 */
	public String sUA = "";
    /**
     * 国家码
     */
    public String countryCode = "";
	/**
	 * Sets the user id to 0 and passes the other fields' initializer values back through their
	 * setters, so a new instance holds zero indexes and empty strings.
	 */
	public VisitHistoryInfoParam() {
		setUdbUserId(0L);
		setLanguage(language);
		setStartVisit(startVisit);
		setEndVisit(endVisit);
		setSUA(sUA);
		setCountryCode(countryCode);
	}

	/**
	 * Assigns the arguments as given; nothing here checks that startVisit is at most endVisit or
	 * that the strings are non-null.
	 */
	public VisitHistoryInfoParam(
			long udbUserId,
			String language,
			int startVisit,
			int endVisit,
			String sUA,
			String countryCode
	) {
		setUdbUserId(udbUserId);
		setLanguage(language);
		setStartVisit(startVisit);
		setEndVisit(endVisit);
		setSUA(sUA);
		setCountryCode(countryCode);
	}

	public String className() {
		return "NimoBuss.VisitHistoryInfoParam";
	}

	@Override
	public Object clone() {
		Object _o = null;
		try {
			_o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return _o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(udbUserId, "udbUserId");
		_ds.display(language, "language");
		_ds.display(startVisit, "startVisit");
		_ds.display(endVisit, "endVisit");
		_ds.display(sUA, "sUA");
		_ds.display(countryCode, "countryCode");
	}

	/**
	 * True only for the same runtime class with all six fields equal; two queries that differ only
	 * in endVisit, say 0 to 9 versus 0 to 19, are not equal.
	 */
	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		VisitHistoryInfoParam _t = (VisitHistoryInfoParam) _o;
		return JceUtil.equals(udbUserId, _t.udbUserId)
				&& JceUtil.equals(language, _t.language)
				&& JceUtil.equals(startVisit, _t.startVisit)
				&& JceUtil.equals(endVisit, _t.endVisit)
				&& JceUtil.equals(sUA, _t.sUA)
				&& JceUtil.equals(countryCode, _t.countryCode);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryInfoParam";
	}

	public String getCountryCode() {
		return countryCode;
	}

	public int getEndVisit() {
		return endVisit;
	}

	public String getLanguage() {
		return language;
	}

	public String getSUA() {
		return sUA;
	}

	public int getStartVisit() {
		return startVisit;
	}

	public long getUdbUserId() {
		return udbUserId;
	}

	/**
	 * Six slots in the same order that equals compares, combined by Arrays.hashCode so equal
	 * params hash the same.
	 */
	@Override
	public int hashCode() {
		int[] _h = new int[6];
		_h[0] = JceUtil.hashCode(udbUserId);
		_h[1] = JceUtil.hashCode(language);
		_h[2] = JceUtil.hashCode(startVisit);
		_h[3] = JceUtil.hashCode(endVisit);
		_h[4] = JceUtil.hashCode(sUA);
		_h[5] = JceUtil.hashCode(countryCode);
		return Arrays.hashCode(_h);
	}

	/**
	 * All tags are optional. Numeric fields keep their current value as the default when a tag is
	 * missing, so a stream without tag 2 leaves startVisit at 0 on a fresh instance.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setUdbUserId(_is.read(udbUserId, 0, false));
		setLanguage(_is.readString(1, false));
		setStartVisit(_is.read(startVisit, 2, false));
		setEndVisit(_is.read(endVisit, 3, false));
		setSUA(_is.readString(4, false));
		setCountryCode(_is.readString(5, false));
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setEndVisit(int endVisit) {
		this.endVisit = endVisit;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setSUA(String SUA) {
		sUA = SUA;
	}

	public void setStartVisit(int startVisit) {
		this.startVisit = startVisit;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	/**
	 * Must use the same tags as readFrom. Null strings are omitted, while the id and both indexes
	 * are always written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(udbUserId, 0);
		if (null != language) {
			_os.write(language, 1);
		}
		_os.write(startVisit, 2);
		_os.write(endVisit, 3);
		if (null != sUA) {
			_os.write(sUA, 4);
		}
		if (null != countryCode) {
			_os.write(countryCode, 5);
		}
	}

	/**
	 * Encodes through writeTo and stores the result as one byte array. The CREATOR below reverses
	 * this by wrapping those bytes and calling readFrom on a default instance.
	 */
	public void writeToParcel(Parcel parcel, int arg1) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final Parcelable.Creator<VisitHistoryInfoParam> CREATOR =
			new Parcelable.Creator<VisitHistoryInfoParam>() {
				public VisitHistoryInfoParam createFromParcel(Parcel parcel) {
					byte[] b = parcel.createByteArray();
					JceInputStream _is = new JceInputStream();
					_is.warp(b);
					VisitHistoryInfoParam _s = new VisitHistoryInfoParam();
					_s.readFrom(_is);
					return _s;
				}
				public VisitHistoryInfoParam[] newArray(int size) {
					return new VisitHistoryInfoParam[size];
				}
			};
	public int describeContents() {
		return 0;
	}
}
