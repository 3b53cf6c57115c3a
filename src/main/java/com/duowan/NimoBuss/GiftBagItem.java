/*
 * Describes one gift bag item with an amount, a type code, a day count and two long values named
 * originDiamond and actualDiamond. It serializes them as a JCE struct that also travels as an
 * Android Parcel. All five fields are primitives, so writeTo always emits each of them, numbered 0
 * through 4, and readFrom reads them back under the same numbers. Parcel transport goes through
 * one byte array that writeTo builds and readFrom consumes.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GiftBagItem extends JceStruct implements Parcelable, Cloneable {
	public int amount = 0;
	public int type = 0;
	public int days = 0;
	public long originDiamond = 0;
	public long actualDiamond = 0;

	/**
	 * Constructing with no arguments leaves all five values at 0.
	 */
	public GiftBagItem() {
		this.setAmount(this.amount);
		this.setType(this.type);
		this.setDays(this.days);
		this.setOriginDiamond(this.originDiamond);
		this.setActualDiamond(this.actualDiamond);
	}

	/**
	 * Arguments are stored exactly as given. No check ties type to a known code or originDiamond
	 * to actualDiamond.
	 */
	public GiftBagItem(int amount, int type, int days, long originDiamond, long actualDiamond) {
		this.setAmount(amount);
		this.setType(type);
		this.setDays(days);
		this.setOriginDiamond(originDiamond);
		this.setActualDiamond(actualDiamond);
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public long getOriginDiamond() {
		return originDiamond;
	}

	public void setOriginDiamond(long originDiamond) {
		this.originDiamond = originDiamond;
	}

	public long getActualDiamond() {
		return actualDiamond;
	}

	public void setActualDiamond(long actualDiamond) {
		this.actualDiamond = actualDiamond;
	}

	@Override
	public boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		}
		if (anObject == null) {
			return false;
		}
		if (getClass() != anObject.getClass()) {
			return false;
		}
		GiftBagItem other = (GiftBagItem) anObject;
		// Two grouped double negations are combined here. The first requires amount, type and days
		// to match, the second requires originDiamond and actualDiamond to match, and both groups
		// must hold.
		return !(!JceUtil.a(amount, other.amount) || !JceUtil.a(type, other.type) || !JceUtil.a(
				days, other.days))
				&& !(!JceUtil.a(originDiamond, other.originDiamond) || !JceUtil.a(actualDiamond,
						other.actualDiamond));
	}

	@Override
	public int hashCode() {
		// Five rounds of result = 31*result + h give a leading term of 31^5 = 28629151, plus
		// 31^4*h(amount) down to h(actualDiamond). The int wraps silently on overflow.
		int result = 1;
		result = 31 * result + JceUtil.a(amount);
		result = 31 * result + JceUtil.a(type);
		result = 31 * result + JceUtil.a(days);
		result = 31 * result + JceUtil.a(originDiamond);
		result = 31 * result + JceUtil.a(actualDiamond);
		return result;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// No null checks are needed because every field is primitive. The numbers 0 to 4 must stay
		// aligned with those in readFrom.
		_os.a(this.amount, 0);
		_os.a(this.type, 1);
		_os.a(this.days, 2);
		_os.a(this.originDiamond, 3);
		_os.a(this.actualDiamond, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read passes the field's current value together with its number. On an item fresh
		// from createFromParcel, that value is 0.
		this.setAmount(_is.a(amount, 0, false));
		this.setType(_is.a(type, 1, false));
		this.setDays(_is.a(days, 2, false));
		this.setOriginDiamond(_is.a(originDiamond, 3, false));
		this.setActualDiamond(_is.a(actualDiamond, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(amount, "amount");
		_ds.a(type, "type");
		_ds.a(days, "days");
		_ds.a(originDiamond, "originDiamond");
		_ds.a(actualDiamond, "actualDiamond");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The Parcel carries only this byte array, so the layout inside it is whatever writeTo
		// produced.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<GiftBagItem> CREATOR = new Parcelable.Creator<GiftBagItem>() {
		@Override
		public GiftBagItem createFromParcel(Parcel source) {
			// Decoding fills a default item whose five fields all start at 0.
			GiftBagItem result = new GiftBagItem();
			byte v[] = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(v);
			result.readFrom(_is);
			return result;
		}

		@Override
		public GiftBagItem[] newArray(int size) {
			return new GiftBagItem[size];
		}
	};

	public String className() {
		// This is a fixed string, independent of the class's actual name or package.
		return "NimoBuss.GiftBagItem";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.GiftBagItem";
	}
}
