/*
 * Holds one emoticon record and moves it in and out of the JCE tagged binary format. The record
 * has a name, an image URL, a position, a usable flag, a level, a status, an id, a remaining time,
 * a description, a sort key, a list of room ids, a type and a corner icon URL. writeTo and
 * readFrom give each field a fixed tag from 0 to 12, so the two methods must keep the same tag for
 * each field. Parcel support reuses that path: writeToParcel encodes through writeTo into a byte
 * array, and CREATOR decodes it through readFrom into a new instance. readFrom shares the static
 * cache_vRoomId template across all instances.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * 表情信息
 */
public class EmoticonInfo extends JceStruct implements Cloneable, Parcelable {
	public String sName = "";

	// 图地址
	public String sUrl = "";

	// 位置
	public int iPosition = 0;

	// true表示可用，false不可用
	public boolean bCanUse = false;

	// 等级
	public int iLevel = 0;

	// 状态
	public int iStatus = 0;

	public int iEmoticonId = 0;

	// 剩余时间
	public long lLeftTime = 0;

	// 描述
	public String sDesc = "";

	// 排序
	public int iSort = 0;

	// 房间列表
	public ArrayList<Long> vRoomId = null;

	// 类型
	public int iType = 0;

	// 角标图标url
	public String sCornerIcon = "";

	/**
	 * Re-applies each field's declared default through its setter, so a new instance starts with
	 * empty strings, zeros, false and a null room list.
	 */
	public EmoticonInfo() {
		this.setSName(sName);
		this.setSUrl(sUrl);
		this.setIPosition(iPosition);
		this.setBCanUse(bCanUse);
		this.setILevel(iLevel);
		this.setIStatus(iStatus);
		this.setIEmoticonId(iEmoticonId);
		this.setLLeftTime(lLeftTime);
		this.setSDesc(sDesc);
		this.setISort(iSort);
		this.setVRoomId(vRoomId);
		this.setIType(iType);
		this.setSCornerIcon(sCornerIcon);
	}

	/**
	 * Stores every argument through the setters without checks, so null strings or a null list are
	 * kept as given and later skipped by writeTo.
	 */
	public EmoticonInfo(String sName, String sUrl, int iPosition,
			boolean bCanUse, int iLevel, int iStatus, int iEmoticonId,
			long lLeftTime, String sDesc, int iSort, ArrayList<Long> vRoomId,
			int iType, String sCornerIcon) {
		this.setSName(sName);
		this.setSUrl(sUrl);
		this.setIPosition(iPosition);
		this.setBCanUse(bCanUse);
		this.setILevel(iLevel);
		this.setIStatus(iStatus);
		this.setIEmoticonId(iEmoticonId);
		this.setLLeftTime(lLeftTime);
		this.setSDesc(sDesc);
		this.setISort(iSort);
		this.setVRoomId(vRoomId);
		this.setIType(iType);
		this.setSCornerIcon(sCornerIcon);
	}

	public String className() {
		return "Nimo.EmoticonInfo";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.EmoticonInfo";
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public String getSName() {
		return this.sName;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public String getSUrl() {
		return this.sUrl;
	}

	public void setIPosition(int iPosition) {
		this.iPosition = iPosition;
	}

	public int getIPosition() {
		return this.iPosition;
	}

	public void setBCanUse(boolean bCanUse) {
		this.bCanUse = bCanUse;
	}

	public boolean getBCanUse() {
		return this.bCanUse;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public int getILevel() {
		return this.iLevel;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public int getIStatus() {
		return this.iStatus;
	}

	public void setIEmoticonId(int iEmoticonId) {
		this.iEmoticonId = iEmoticonId;
	}

	public int getIEmoticonId() {
		return this.iEmoticonId;
	}

	public void setLLeftTime(long lLeftTime) {
		this.lLeftTime = lLeftTime;
	}

	public long getLLeftTime() {
		return this.lLeftTime;
	}

	public void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public String getSDesc() {
		return this.sDesc;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	public int getISort() {
		return this.iSort;
	}

	public void setVRoomId(ArrayList<Long> vRoomId) {
		this.vRoomId = vRoomId;
	}

	public ArrayList<Long> getVRoomId() {
		return this.vRoomId;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getIType() {
		return this.iType;
	}

	public void setSCornerIcon(String sCornerIcon) {
		this.sCornerIcon = sCornerIcon;
	}

	public String getSCornerIcon() {
		return this.sCornerIcon;
	}

	/**
	 * Appends each field with its name to sb at the given nesting level, in the same order as the
	 * tags, for debug output.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.sName, "sName");
		jd.display(this.sUrl, "sUrl");
		jd.display(this.iPosition, "iPosition");
		jd.display(this.bCanUse, "bCanUse");
		jd.display(this.iLevel, "iLevel");
		jd.display(this.iStatus, "iStatus");
		jd.display(this.iEmoticonId, "iEmoticonId");
		jd.display(this.lLeftTime, "lLeftTime");
		jd.display(this.sDesc, "sDesc");
		jd.display(this.iSort, "iSort");
		jd.display(this.vRoomId, "vRoomId");
		jd.display(this.iType, "iType");
		jd.display(this.sCornerIcon, "sCornerIcon");
	}

	/**
	 * Equal only to another object of exactly this class whose thirteen fields all match through
	 * JceUtil.equals, so an instance of a subclass never compares equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		EmoticonInfo t = (EmoticonInfo) o;
		return (JceUtil.equals(this.sName, t.sName))
				&& (JceUtil.equals(this.sUrl, t.sUrl))
				&& (JceUtil.equals(this.iPosition, t.iPosition))
				&& (JceUtil.equals(this.bCanUse, t.bCanUse))
				&& (JceUtil.equals(this.iLevel, t.iLevel))
				&& (JceUtil.equals(this.iStatus, t.iStatus))
				&& (JceUtil.equals(this.iEmoticonId, t.iEmoticonId))
				&& (JceUtil.equals(this.lLeftTime, t.lLeftTime))
				&& (JceUtil.equals(this.sDesc, t.sDesc))
				&& (JceUtil.equals(this.iSort, t.iSort))
				&& (JceUtil.equals(this.vRoomId, t.vRoomId))
				&& (JceUtil.equals(this.iType, t.iType))
				&& (JceUtil.equals(this.sCornerIcon, t.sCornerIcon));
	}

	/**
	 * Hashes the same thirteen fields in tag order and folds them with Arrays.hashCode; any field
	 * added to equals must also be added here so that equal objects still hash alike.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sName),
				JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iPosition),
				JceUtil.hashCode(this.bCanUse), JceUtil.hashCode(this.iLevel),
				JceUtil.hashCode(this.iStatus),
				JceUtil.hashCode(this.iEmoticonId),
				JceUtil.hashCode(this.lLeftTime), JceUtil.hashCode(this.sDesc),
				JceUtil.hashCode(this.iSort), JceUtil.hashCode(this.vRoomId),
				JceUtil.hashCode(this.iType),
				JceUtil.hashCode(this.sCornerIcon) });
	}

	/**
	 * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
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
	 * Reads tags 0 to 12 in order; each numeric and boolean read gets the current field value as
	 * its fallback, so on a new instance a missing tag keeps the default, for example no tag 2
	 * leaves iPosition at 0.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSName(_is.readString(0, false));
		this.setSUrl(_is.readString(1, false));
		this.setIPosition(_is.read(this.iPosition, 2, false));
		this.setBCanUse(_is.read(this.bCanUse, 3, false));
		this.setILevel(_is.read(this.iLevel, 4, false));
		this.setIStatus(_is.read(this.iStatus, 5, false));
		this.setIEmoticonId(_is.read(this.iEmoticonId, 6, false));
		this.setLLeftTime(_is.read(this.lLeftTime, 7, false));
		this.setSDesc(_is.readString(8, false));
		this.setISort(_is.read(this.iSort, 9, false));
		// Builds the shared list template once; its single 0L element tells the reader that tag 10
		// holds Long values.
		if (EmoticonInfo.cache_vRoomId == null) {
			EmoticonInfo.cache_vRoomId = new ArrayList();
			EmoticonInfo.cache_vRoomId.add(Long.valueOf((long) 0));
		}
		this.setVRoomId(
				(ArrayList) _is.read(EmoticonInfo.cache_vRoomId, 10, false));
		this.setIType(_is.read(this.iType, 11, false));
		this.setSCornerIcon(_is.readString(12, false));
	}

	/**
	 * Primitives at tags 2 to 7, 9 and 11 are written every time, while null strings and a null
	 * room list are skipped, so their tags are absent from the output.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sName != null) {
			_os.write(this.sName, 0);
		}
		if (this.sUrl != null) {
			_os.write(this.sUrl, 1);
		}
		_os.write(this.iPosition, 2);
		_os.write(this.bCanUse, 3);
		_os.write(this.iLevel, 4);
		_os.write(this.iStatus, 5);
		_os.write(this.iEmoticonId, 6);
		_os.write(this.lLeftTime, 7);
		if (this.sDesc != null) {
			_os.write(this.sDesc, 8);
		}
		_os.write(this.iSort, 9);
		if (this.vRoomId != null) {
			_os.write(this.vRoomId, 10);
		}
		_os.write(this.iType, 11);
		if (this.sCornerIcon != null) {
			_os.write(this.sCornerIcon, 12);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo and stores the bytes as one byte array, which createFromParcel must
	 * read back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream output = new JceOutputStream();
		writeTo(output);
		byte[] data = output.toByteArray();
		parcel.writeByteArray(data);
	}

	static ArrayList<Long> cache_vRoomId;
	public static final Parcelable.Creator<EmoticonInfo> CREATOR = new Parcelable.Creator<EmoticonInfo>() {
		@Override
		public EmoticonInfo createFromParcel(Parcel parcel) {
			// Decodes into a new default instance, so any tag missing from the bytes leaves that
			// field at its default.
			byte[] data = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			EmoticonInfo struct = new EmoticonInfo();
			struct.readFrom(input);
			return struct;
		}

		@Override
		public EmoticonInfo[] newArray(int size) {
			return new EmoticonInfo[size];
		}
	};
}
