/*
 * Describes one top tab entry (room type, names, jump and template settings, sort key, sub-game
 * list, H5 link and per-platform version bounds) as a JCE struct with fourteen fields under tags 0
 * to 13. readFrom and writeTo walk the fields in the same tag order. The Parcelable path wraps the
 * writeTo output in one parcel byte array, which CREATOR decodes through readFrom. A static
 * one-element list, built lazily on the first decode, is shared as the element template for the
 * sub-game list. equals and hashCode cover all fourteen fields, which keeps them consistent.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.NimoBuss.SubGameItem;

/**
 * 顶部tab的结构体
 */
public class TopTabView extends JceStruct implements Cloneable, Parcelable {

	public final static Creator<TopTabView> CREATOR = new Creator<TopTabView>() {

		// Reverses writeToParcel: the parcel holds a single byte array, which is wrapped in a JCE
		// input stream and decoded into a fresh instance.
		public TopTabView createFromParcel(Parcel _oIn) {
			byte[] _bytes = _oIn.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			TopTabView _result = new TopTabView();
			_result.readFrom(_is);
			return _result;
		}

		public TopTabView[] newArray(int n) {
			return new TopTabView[n];
		}
	};

	/**
	 * 房间类型
	 */
	public long roomType = 0L;

	/**
	 * 游戏名称
	 */
	public String gameName = "";

	/**
	 * 跳转类型
	 */
	public int jumpType = 0;

	/**
	 * 序号（排序用的）
	 */
	public int sort = 0;

	/**
	 * 模板类型
	 */
	public int templateType = 0;

	/**
	 * tab类型
	 */
	public int type = 0;

	/**
	 * 子游戏列表
	 */
	public ArrayList<SubGameItem> subGameItemList = null;

	/**
	 * 名称类型
	 */
	public int nameType = 0;

	/**
	 * 跳转H5的链接
	 */
	public String h5Url = "";

	/**
	 * Tab的标题
	 */
	public String tabTitle = "";

	/**
	 * IOS最大版本
	 */
	public String iosMaxVersion = "";

	/**
	 * IOS最小版本
	 */
	public String iosMinVersion = "";

	/**
	 * Android最大版本
	 */
	public String maxVersion = "";

	/**
	 * Android最小版本
	 */
	public String minVersion = "";

	/**
	 * Routes the field defaults through the setters so both constructors fill the state the same
	 * way; the sub-game list starts out null.
	 */
	public TopTabView() {
		setRoomType(this.roomType);
		setGameName(this.gameName);
		setJumpType(this.jumpType);
		setSort(this.sort);
		setTemplateType(this.templateType);
		setType(this.type);
		setSubGameItemList(this.subGameItemList);
		setNameType(this.nameType);
		setH5Url(this.h5Url);
		setTabTitle(this.tabTitle);
		setIosMaxVersion(this.iosMaxVersion);
		setIosMinVersion(this.iosMinVersion);
		setMaxVersion(this.maxVersion);
		setMinVersion(this.minVersion);
	}

	/**
	 * The list argument is stored by reference, so later changes made by the caller show up in
	 * this object.
	 */
	public TopTabView(long roomType, String gameName, int jumpType, int sort,
			int templateType, int type, ArrayList<SubGameItem> subGameItemList,
			int nameType, String h5Url, String tabTitle, String iosMaxVersion,
			String iosMinVersion, String maxVersion, String minVersion) {
		setRoomType(roomType);
		setGameName(gameName);
		setJumpType(jumpType);
		setSort(sort);
		setTemplateType(templateType);
		setType(type);
		setSubGameItemList(subGameItemList);
		setNameType(nameType);
		setH5Url(h5Url);
		setTabTitle(tabTitle);
		setIosMaxVersion(iosMaxVersion);
		setIosMinVersion(iosMinVersion);
		setMaxVersion(maxVersion);
		setMinVersion(minVersion);
	}

	@SuppressWarnings("unused")
	public String className() {
		return "NimoBuss.TopTabView";
	}

	/**
	 * Returns null if the superclass throws CloneNotSupportedException; otherwise the copy comes
	 * from super.clone.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Prints every field with its name through JceDisplayer at the given indent level, in tag
	 * order.
	 */
	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.roomType, "roomType");
		_ds.display(this.gameName, "gameName");
		_ds.display(this.jumpType, "jumpType");
		_ds.display(this.sort, "sort");
		_ds.display(this.templateType, "templateType");
		_ds.display(this.type, "type");
		_ds.display(this.subGameItemList, "subGameItemList");
		_ds.display(this.nameType, "nameType");
		_ds.display(this.h5Url, "h5Url");
		_ds.display(this.tabTitle, "tabTitle");
		_ds.display(this.iosMaxVersion, "iosMaxVersion");
		_ds.display(this.iosMinVersion, "iosMinVersion");
		_ds.display(this.maxVersion, "maxVersion");
		_ds.display(this.minVersion, "minVersion");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass means subclass instances never compare equal to a TopTabView.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		TopTabView t = (TopTabView) o;
		// Compares field by field through JceUtil and stops at the first difference, covering the
		// same fourteen fields that hashCode uses.
		return (JceUtil.equals(this.roomType, t.roomType))
				&& (JceUtil.equals(this.gameName, t.gameName))
				&& (JceUtil.equals(this.jumpType, t.jumpType))
				&& (JceUtil.equals(this.sort, t.sort))
				&& (JceUtil.equals(this.templateType, t.templateType))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.subGameItemList, t.subGameItemList))
				&& (JceUtil.equals(this.nameType, t.nameType))
				&& (JceUtil.equals(this.h5Url, t.h5Url))
				&& (JceUtil.equals(this.tabTitle, t.tabTitle))
				&& (JceUtil.equals(this.iosMaxVersion, t.iosMaxVersion))
				&& (JceUtil.equals(this.iosMinVersion, t.iosMinVersion))
				&& (JceUtil.equals(this.maxVersion, t.maxVersion))
				&& (JceUtil.equals(this.minVersion, t.minVersion));
	}

	@SuppressWarnings("unused")
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.TopTabView";
	}

	/**
	 * 取对象值 房间类型
	 */
	public long getRoomType() {
		return this.roomType;
	}

	/**
	 * 取对象值 游戏名称
	 */
	public String getGameName() {
		return this.gameName;
	}

	/**
	 * 取对象值 跳转类型
	 */
	public int getJumpType() {
		return this.jumpType;
	}

	/**
	 * 取对象值 序号（排序用的）
	 */
	public int getSort() {
		return this.sort;
	}

	/**
	 * 取对象值 模板类型
	 */
	public int getTemplateType() {
		return this.templateType;
	}

	/**
	 * 取对象值 tab类型
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * 取对象值 子游戏列表
	 */
	public ArrayList<SubGameItem> getSubGameItemList() {
		return this.subGameItemList;
	}

	/**
	 * 取对象值 名称类型
	 */
	public int getNameType() {
		return this.nameType;
	}

	/**
	 * 取对象值 跳转H5的链接
	 */
	public String getH5Url() {
		return this.h5Url;
	}

	/**
	 * 取对象值 Tab的标题
	 */
	public String getTabTitle() {
		return this.tabTitle;
	}

	/**
	 * 取对象值 IOS最大版本
	 */
	public String getIosMaxVersion() {
		return this.iosMaxVersion;
	}

	/**
	 * 取对象值 IOS最小版本
	 */
	public String getIosMinVersion() {
		return this.iosMinVersion;
	}

	/**
	 * 取对象值 Android最大版本
	 */
	public String getMaxVersion() {
		return this.maxVersion;
	}

	/**
	 * 取对象值 Android最小版本
	 */
	public String getMinVersion() {
		return this.minVersion;
	}

	public int hashCode() {
		// Combines the fourteen field hashes with Arrays.hashCode, in the same field order as
		// equals.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.roomType),
				JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.jumpType),
				JceUtil.hashCode(this.sort), JceUtil.hashCode(this.templateType),
				JceUtil.hashCode(this.type), JceUtil.hashCode(this.subGameItemList),
				JceUtil.hashCode(this.nameType), JceUtil.hashCode(this.h5Url),
				JceUtil.hashCode(this.tabTitle), JceUtil.hashCode(this.iosMaxVersion),
				JceUtil.hashCode(this.iosMinVersion), JceUtil.hashCode(this.maxVersion),
				JceUtil.hashCode(this.minVersion) });
	}

	/**
	 * The warning is suppressed for the unchecked cast of the decoded list at tag 6.
	 */
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the current field value with its tag, and false marks the tag
		// as optional. The tag numbers must match writeTo one for one.
		setRoomType(_is.read(this.roomType, 0, false));

		setGameName(_is.readString(1, false));

		setJumpType(_is.read(this.jumpType, 2, false));

		setSort(_is.read(this.sort, 3, false));

		setTemplateType(_is.read(this.templateType, 4, false));

		setType(_is.read(this.type, 5, false));

		// The single SubGameItem placed in the static list gives the stream an element type for
		// decoding the tag 6 entries. The list is built only once and then reused by every later
		// decode.
		if (null == cache_subGameItemList) {
			cache_subGameItemList = new ArrayList<SubGameItem>();
			SubGameItem _item = new SubGameItem();
			cache_subGameItemList.add(_item);
		}
		setSubGameItemList((ArrayList<SubGameItem>) _is.read(
				cache_subGameItemList, 6, false));

		setNameType(_is.read(this.nameType, 7, false));

		setH5Url(_is.readString(8, false));

		setTabTitle(_is.readString(9, false));

		// Tags 10 and 11 hold the iOS bounds and tags 12 and 13 the Android bounds, matching the
		// field order in writeTo.
		setIosMaxVersion(_is.readString(10, false));

		setIosMinVersion(_is.readString(11, false));

		setMaxVersion(_is.readString(12, false));

		setMinVersion(_is.readString(13, false));
	}

	/**
	 * 设置对象值 房间类型
	 */
	public void setRoomType(long roomType) {
		this.roomType = roomType;
	}

	/**
	 * 设置对象值 游戏名称
	 */
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/**
	 * 设置对象值 跳转类型
	 */
	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	/**
	 * 设置对象值 序号（排序用的）
	 */
	public void setSort(int sort) {
		this.sort = sort;
	}

	/**
	 * 设置对象值 模板类型
	 */
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	/**
	 * 设置对象值 tab类型
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 设置对象值 子游戏列表
	 */
	public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList) {
		this.subGameItemList = subGameItemList;
	}

	/**
	 * 设置对象值 名称类型
	 */
	public void setNameType(int nameType) {
		this.nameType = nameType;
	}

	/**
	 * 设置对象值 跳转H5的链接
	 */
	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	/**
	 * 设置对象值 Tab的标题
	 */
	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}

	/**
	 * 设置对象值 IOS最大版本
	 */
	public void setIosMaxVersion(String iosMaxVersion) {
		this.iosMaxVersion = iosMaxVersion;
	}

	/**
	 * 设置对象值 IOS最小版本
	 */
	public void setIosMinVersion(String iosMinVersion) {
		this.iosMinVersion = iosMinVersion;
	}

	/**
	 * 设置对象值 Android最大版本
	 */
	public void setMaxVersion(String maxVersion) {
		this.maxVersion = maxVersion;
	}

	/**
	 * 设置对象值 Android最小版本
	 */
	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}

	public void writeTo(JceOutputStream _os) {
		// Numeric fields (tags 0, 2 to 5 and 7) are always written, while each reference field is
		// skipped when null. For example, a tab whose only null field is gameName encodes thirteen
		// tags.
		_os.write(this.roomType, 0);
		if (null != this.gameName) {
			_os.write(this.gameName, 1);
		}
		_os.write(this.jumpType, 2);
		_os.write(this.sort, 3);
		_os.write(this.templateType, 4);
		_os.write(this.type, 5);
		// A null list leaves tag 6 out of the encoding, while an empty but non-null list is still
		// written under tag 6.
		if (null != this.subGameItemList) {
			_os.write(this.subGameItemList, 6);
		}
		_os.write(this.nameType, 7);
		if (null != this.h5Url) {
			_os.write(this.h5Url, 8);
		}
		if (null != this.tabTitle) {
			_os.write(this.tabTitle, 9);
		}
		if (null != this.iosMaxVersion) {
			_os.write(this.iosMaxVersion, 10);
		}
		if (null != this.iosMinVersion) {
			_os.write(this.iosMinVersion, 11);
		}
		if (null != this.maxVersion) {
			_os.write(this.maxVersion, 12);
		}
		if (null != this.minVersion) {
			_os.write(this.minVersion, 13);
		}
	}

	/**
	 * Uses the same writeTo as the JCE transport, so any tag change there also changes the parcel
	 * format.
	 */
	public void writeToParcel(Parcel _oOut, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_oOut.writeByteArray(_os.toByteArray());
	}

	/**
	 * Zero means the parcel content flags report no file descriptors; only the byte array is
	 * written.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Static and filled lazily by readFrom, so one template list is shared by every TopTabView in
	 * the process. readFrom uses it only as the template passed to the stream.
	 */
	static ArrayList<SubGameItem> cache_subGameItemList;
}
