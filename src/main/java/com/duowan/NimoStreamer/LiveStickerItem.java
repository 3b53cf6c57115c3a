/*
 * Describes one sticker item with two ints and four strings, and converts it to and from JCE
 * streams. writeTo and readFrom pair the fields with the numbers 0 to 5. Unlike the other three
 * sticker types, it does not implement Parcelable and has no CREATOR, so it has no Parcel form of
 * its own. Its readFrom needs no prototype objects, because every field is a plain int or String.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveStickerItem extends JceStruct implements Cloneable {

	/**
	 * Field initializers run first, so this leaves both ints at 0 and all four strings at "".
	 */
	public LiveStickerItem() {
		this.setIItemID(iItemID);
		this.setIWeight(iWeight);
		this.setSIcon(sIcon);
		this.setSResource(sResource);
		this.setSMD5(sMD5);
		this.setSName(sName);
	}

	public LiveStickerItem(int iItemID, int iWeight, String sIcon,
			String sResource, String sMD5, String sName) {
		this.setIItemID(iItemID);
		this.setIWeight(iWeight);
		this.setSIcon(sIcon);
		this.setSResource(sResource);
		this.setSMD5(sMD5);
		this.setSName(sName);
	}

	/**
	 * ID
	 */
	public int iItemID = 0;

	public int getIItemID() {
		return iItemID;
	}

	public void setIItemID(int iItemID) {
		this.iItemID = iItemID;
	}

	/**
	 * weight
	 */
	public int iWeight = 0;

	public int getIWeight() {
		return iWeight;
	}

	public void setIWeight(int iWeight) {
		this.iWeight = iWeight;
	}

	/**
	 * icon
	 */
	public String sIcon = "";

	public String getSIcon() {
		return sIcon;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	/**
	 * resource
	 */
	public String sResource = "";

	public String getSResource() {
		return sResource;
	}

	public void setSResource(String sResource) {
		this.sResource = sResource;
	}

	/**
	 * MD5
	 */
	public String sMD5 = "";

	public String getSMD5() {
		return sMD5;
	}

	public void setSMD5(String sMD5) {
		this.sMD5 = sMD5;
	}

	/**
	 * name
	 */
	public String sName = "";

	public String getSName() {
		return sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Because the check uses getClass(), an instance of a subclass never compares equal to a
		// LiveStickerItem.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		LiveStickerItem other = (LiveStickerItem) o;
		return (JceUtil.a(iItemID, other.iItemID))
				&& (JceUtil.a(iWeight, other.iWeight))
				&& (JceUtil.a(sIcon, other.sIcon))
				&& (JceUtil.a(sResource, other.sResource))
				&& (JceUtil.a(sMD5, other.sMD5)) && (JceUtil.a(sName, other.sName));
	}

	/**
	 * Built from the same six fields, in the same order, as equals, so the two methods must change
	 * together.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iItemID),
				JceUtil.a(iWeight), JceUtil.a(sIcon), JceUtil.a(sResource),
				JceUtil.a(sMD5), JceUtil.a(sName) });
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
		// The ints are always written, but each string is skipped when null. For example, an item
		// whose sIcon is null while the other strings are set writes only numbers 0, 1, 3, 4 and
		// 5.
		_os.a(iItemID, 0);
		_os.a(iWeight, 1);
		if (null != sIcon) {
			_os.c(sIcon, 2);
		}
		if (null != sResource) {
			_os.c(sResource, 3);
		}
		if (null != sMD5) {
			_os.c(sMD5, 4);
		}
		if (null != sName) {
			_os.c(sName, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each field is read with the number writeTo gave it, so the two lists must stay in step.
		setIItemID(_is.a(iItemID, 0, false));
		setIWeight(_is.a(iWeight, 1, false));
		setSIcon(_is.a(2, false));
		setSResource(_is.a(3, false));
		setSMD5(_is.a(4, false));
		setSName(_is.a(5, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iItemID, "iItemID");
		_ds.a(iWeight, "iWeight");
		_ds.a(sIcon, "sIcon");
		_ds.a(sResource, "sResource");
		_ds.a(sMD5, "sMD5");
		_ds.a(sName, "sName");
	}

	/**
	 * These are fixed literals, not values derived from getClass(), so moving or renaming this
	 * class leaves them unchanged.
	 */
	public String className() {
		return "Nimo.LiveStickerItem";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.LiveStickerItem";
	}
}
