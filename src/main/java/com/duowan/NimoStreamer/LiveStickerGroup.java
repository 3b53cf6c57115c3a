/*
 * Describes one sticker group and converts it to and from JCE streams. A group has five int
 * fields, a name, a list of LiveStickerItem entries and a LiveStickerLimit. writeTo and readFrom
 * pair the fields with the numbers 0 to 7 in declaration order. The nested items and the limit go
 * to the same streams as whole objects. Parcel support wraps writeTo's output in one byte array,
 * and CREATOR reverses it through readFrom on a fresh instance. readFrom needs two static
 * prototypes, which it creates on its first call and then reuses.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveStickerGroup extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Each setter gets the field's initializer value back, so the ints stay 0, sGroupName stays
	 * "", and vItems and tLimit stay null.
	 */
	public LiveStickerGroup() {
		this.setIGroupID(iGroupID);
		this.setIWeight(iWeight);
		this.setIType(iType);
		this.setICategory(iCategory);
		this.setIAttribute(iAttribute);
		this.setSGroupName(sGroupName);
		this.setVItems(vItems);
		this.setTLimit(tLimit);
	}

	/**
	 * The arguments are stored as given, including a null list or limit, and vItems is kept as the
	 * caller's own list object.
	 */
	public LiveStickerGroup(int iGroupID, int iWeight, int iType,
			int iCategory, int iAttribute, String sGroupName,
			ArrayList<LiveStickerItem> vItems, LiveStickerLimit tLimit) {
		this.setIGroupID(iGroupID);
		this.setIWeight(iWeight);
		this.setIType(iType);
		this.setICategory(iCategory);
		this.setIAttribute(iAttribute);
		this.setSGroupName(sGroupName);
		this.setVItems(vItems);
		this.setTLimit(tLimit);
	}

	/**
	 * ID
	 */
	public int iGroupID = 0;

	public int getIGroupID() {
		return iGroupID;
	}

	public void setIGroupID(int iGroupID) {
		this.iGroupID = iGroupID;
	}

	public int iWeight = 0;

	public int getIWeight() {
		return iWeight;
	}

	public void setIWeight(int iWeight) {
		this.iWeight = iWeight;
	}

	public int iType = 0;

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int iCategory = 0;

	public int getICategory() {
		return iCategory;
	}

	public void setICategory(int iCategory) {
		this.iCategory = iCategory;
	}

	/**
	 * attribute
	 */
	public int iAttribute = 0;

	public int getIAttribute() {
		return iAttribute;
	}

	public void setIAttribute(int iAttribute) {
		this.iAttribute = iAttribute;
	}

	/**
	 * name
	 */
	public String sGroupName = "";

	public String getSGroupName() {
		return sGroupName;
	}

	public void setSGroupName(String sGroupName) {
		this.sGroupName = sGroupName;
	}

	/**
	 * list of group item
	 */
	public ArrayList<LiveStickerItem> vItems = null;

	public ArrayList<LiveStickerItem> getVItems() {
		return vItems;
	}

	public void setVItems(ArrayList<LiveStickerItem> vItems) {
		this.vItems = vItems;
	}

	/**
	 * live sticker limit
	 */
	public LiveStickerLimit tLimit = null;

	public LiveStickerLimit getTLimit() {
		return tLimit;
	}

	public void setTLimit(LiveStickerLimit tLimit) {
		this.tLimit = tLimit;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The getClass() comparison means a subclass instance never equals a LiveStickerGroup,
		// even when all of its fields match.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		LiveStickerGroup other = (LiveStickerGroup) o;
		// The && chain checks fields in declaration order and stops at the first one that does not
		// match.
		return (JceUtil.a(iGroupID, other.iGroupID))
				&& (JceUtil.a(iWeight, other.iWeight))
				&& (JceUtil.a(iType, other.iType))
				&& (JceUtil.a(iCategory, other.iCategory))
				&& (JceUtil.a(iAttribute, other.iAttribute))
				&& (JceUtil.a(sGroupName, other.sGroupName))
				&& (JceUtil.a(vItems, other.vItems))
				&& (JceUtil.a(tLimit, other.tLimit));
	}

	public int hashCode() {
		// Arrays.hashCode combines one int per field, in the same order as equals, so any change
		// to the field list must be made in both methods.
		return Arrays.hashCode(new int[] { JceUtil.a(iGroupID),
				JceUtil.a(iWeight), JceUtil.a(iType), JceUtil.a(iCategory),
				JceUtil.a(iAttribute), JceUtil.a(sGroupName),
				JceUtil.a(vItems), JceUtil.a(tLimit) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// It should not happen - can't clone it self...
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The five int fields are written every time. Only the three reference fields below are
		// skipped when they are null.
		_os.a(iGroupID, 0);
		_os.a(iWeight, 1);
		_os.a(iType, 2);
		_os.a(iCategory, 3);
		_os.a(iAttribute, 4);
		if (null != sGroupName) {
			_os.c(sGroupName, 5);
		}
		if (null != vItems) {
			_os.a(vItems, 6);
		}
		if (null != tLimit) {
			_os.a(tLimit, 7);
		}
	}

	/**
	 * Static prototypes shared by all instances: the list holds a single default LiveStickerItem,
	 * and the limit is a default LiveStickerLimit. Both are created on the first readFrom call.
	 */
	static ArrayList<LiveStickerItem> cache_vItems;
	static LiveStickerLimit cache_tLimit;

	@Override
	public void readFrom(JceInputStream _is) {
		// Fields are read with the same numbers writeTo uses, 0 to 7. Changing a number on only
		// one side would break the Parcel round trip through writeToParcel and createFromParcel.
		setIGroupID(_is.a(iGroupID, 0, false));
		setIWeight(_is.a(iWeight, 1, false));
		setIType(_is.a(iType, 2, false));
		setICategory(_is.a(iCategory, 3, false));
		setIAttribute(_is.a(iAttribute, 4, false));
		setSGroupName(_is.a(5, false));
		// prototypes telling the stream which types to read
		if (null == cache_vItems) {
			cache_vItems = new ArrayList<LiveStickerItem>();
			LiveStickerItem _tmp_vItems_item = new LiveStickerItem();
			cache_vItems.add(_tmp_vItems_item);
		}
		setVItems((ArrayList<LiveStickerItem>) _is.a((Object) cache_vItems, 6, false));
		if (null == cache_tLimit) {
			cache_tLimit = new LiveStickerLimit();
		}
		setTLimit((LiveStickerLimit) _is.b(cache_tLimit, 7, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iGroupID, "iGroupID");
		_ds.a(iWeight, "iWeight");
		_ds.a(iType, "iType");
		_ds.a(iCategory, "iCategory");
		_ds.a(iAttribute, "iAttribute");
		_ds.a(sGroupName, "sGroupName");
		_ds.a(vItems, "vItems");
		_ds.a(tLimit, "tLimit");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		// The whole group, including its items and limit, travels as the single byte array
		// produced by writeTo.
		dest.writeByteArray(_jos.b());
	}

	public static final Parcelable.Creator<LiveStickerGroup> CREATOR = new Parcelable.Creator<LiveStickerGroup>() {
		@Override
		public LiveStickerGroup createFromParcel(Parcel _source) {
			byte[] _data = _source.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_data);
			LiveStickerGroup _jce = new LiveStickerGroup();
			_jce.readFrom(_jis);
			return _jce;
		}

		@Override
		public LiveStickerGroup[] newArray(int size) {
			return new LiveStickerGroup[size];
		}
	};

	/**
	 * These are fixed literals, not values derived from getClass(), so moving or renaming this
	 * class leaves them unchanged.
	 */
	public String className() {
		return "Nimo.LiveStickerGroup";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.LiveStickerGroup";
	}
}
