/*
 * Holds five values (a long, two strings and two ints) as a JceStruct that can be written to a
 * JceOutputStream, read back from a JceInputStream and printed into a StringBuilder through
 * JceDisplayer. writeTo and readFrom handle the fields in the same order with the same index per
 * field, 0 to 4, so any field change must be made in both. Equality compares all five fields,
 * while hashCode returns a constant.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryNewsItem extends JceStruct implements Cloneable {

	public String className() {
		return "Nimo.LotteryNewsItem";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.LotteryNewsItem";
	}

	public long lUid = 0L;
	public String sNickName = "";
	public String sPrizeName = "";
	public int iPrizeType = 0;
	public int iAmount = 0;

	/**
	 * Passes each field's initializer value back through its setter, so a new instance holds 0 and
	 * empty strings.
	 */
	public LotteryNewsItem() {
		setLUid(this.lUid);
		setSNickName(this.sNickName);
		setSPrizeName(this.sPrizeName);
		setIPrizeType(this.iPrizeType);
		setIAmount(this.iAmount);
	}

	/**
	 * Stores the arguments through the setters without checks, so null strings are kept as null.
	 */
	public LotteryNewsItem(long lUid, String sNickName, String sPrizeName,
			int iPrizeType, int iAmount) {
		setLUid(lUid);
		setSNickName(sNickName);
		setSPrizeName(sPrizeName);
		setIPrizeType(iPrizeType);
		setIAmount(iAmount);
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSNickName() {
		return this.sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String getSPrizeName() {
		return this.sPrizeName;
	}

	public void setSPrizeName(String sPrizeName) {
		this.sPrizeName = sPrizeName;
	}

	public int getIPrizeType() {
		return this.iPrizeType;
	}

	public void setIPrizeType(int iPrizeType) {
		this.iPrizeType = iPrizeType;
	}

	public int getIAmount() {
		return this.iAmount;
	}

	public void setIAmount(int iAmount) {
		this.iAmount = iAmount;
	}

	/**
	 * Equal only when the other object has exactly this class and all five field pairs pass
	 * JceUtil.a.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		LotteryNewsItem t = (LotteryNewsItem) o;
		return ((JceUtil.a(this.lUid, t.lUid))
				&& (JceUtil.a(this.sNickName, t.sNickName))
				&& (JceUtil.a(this.sPrizeName, t.sPrizeName))
				&& (JceUtil.a(this.iPrizeType, t.iPrizeType)) && (JceUtil
				.a(this.iAmount, t.iAmount)));
	}

	/**
	 * Every call creates and catches an exception, prints its stack trace and returns 0, so equal
	 * objects always share a hash.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * A null string field is skipped, so nothing is written for index 1 or 2 in that case.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(this.lUid, 0);
		if (null != this.sNickName)
			_os.c(this.sNickName, 1);
		if (null != this.sPrizeName)
			_os.c(this.sPrizeName, 2);
		_os.a(this.iPrizeType, 3);
		_os.a(this.iAmount, 4);
	}

	/**
	 * Numeric reads pass the current field value as their first argument; string reads pass only
	 * the index. Every read passes false.
	 */
	public void readFrom(JceInputStream _is) {
		setLUid(_is.a(this.lUid, 0, false));
		setSNickName(_is.a(1, false));
		setSPrizeName(_is.a(2, false));
		setIPrizeType(_is.a(this.iPrizeType, 3, false));
		setIAmount(_is.a(this.iAmount, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sNickName, "sNickName");
		_ds.a(this.sPrizeName, "sPrizeName");
		_ds.a(this.iPrizeType, "iPrizeType");
		_ds.a(this.iAmount, "iAmount");
	}
}
