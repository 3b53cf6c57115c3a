/*
 * Bundles the parameters of a live-room request as a JceStruct: a user id, language and country
 * strings, two lists of Long ids, anchor and room ids, an int lcid, a BaseParam and a query
 * string. writeTo sends the fields with numbers 0 to 8 and 11 and skips any reference field that
 * is null. readFrom reads the same numbers back through the setters. The nested struct and list
 * reads each hand over a static cache object that is built on first use and shared by all
 * instances. equals, hashCode and display cover all ten fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

public class LiveRoomParam extends JceStruct implements Cloneable {
	/**
	 * Static caches created lazily by readFrom and reused by every later readFrom call on any
	 * instance; nothing else in this class assigns them.
	 */
	static ArrayList<Long> cache_anchorIdList;
	static BaseParam cache_baseParam;
	static ArrayList<Long> cache_idList;
	static UserId cache_userId;

	public LiveRoomParam() {
		// The initializers have already set these values (null, empty strings, zeros) before this
		// body runs, so each call stores the same value again.
		setUserId(this.userId);
		setLanguage(this.language);
		setCountryCode(this.countryCode);
		setIdList(this.idList);
		setAnchorIdList(this.anchorIdList);
		setAnchorId(this.anchorId);
		setRoomId(this.roomId);
		setLcid(this.lcid);
		setBaseParam(this.baseParam);
		setDynamicListQuery(this.dynamicListQuery);
	}

	/**
	 * Each argument goes through its setter unchanged, and lRoomId lands in roomId. null is
	 * accepted for any reference argument, and writeTo then leaves that field out.
	 */
	public LiveRoomParam(UserId userId, String language, String countryCode,
			ArrayList<Long> idList, ArrayList<Long> anchorIdList, long anchorId,
			long lRoomId, int lcid, BaseParam baseParam,
			String dynamicListQuery) {
		setUserId(userId);
		setLanguage(language);
		setCountryCode(countryCode);
		setIdList(idList);
		setAnchorIdList(anchorIdList);
		setAnchorId(anchorId);
		setRoomId(lRoomId);
		setLcid(lcid);
		setBaseParam(baseParam);
		setDynamicListQuery(dynamicListQuery);
	}

	public UserId userId = null;

	public UserId getUserId() {
		return this.userId;
	}

	public void setUserId(UserId mUserId) {
		this.userId = mUserId;
	}

	public String language = "";

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String mSLanguage) {
		this.language = mSLanguage;
	}

	public String countryCode = "";

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String sCountryCode) {
		this.countryCode = sCountryCode;
	}

	/**
	 * Both id lists start null, unlike the string fields, which start empty.
	 */
	public ArrayList<Long> idList = null;

	public ArrayList<Long> getIdList() {
		return this.idList;
	}

	public void setIdList(ArrayList<Long> lIdList) {
		this.idList = lIdList;
	}

	public ArrayList<Long> anchorIdList = null;

	public ArrayList<Long> getAnchorIdList() {
		return this.anchorIdList;
	}

	public void setAnchorIdList(ArrayList<Long> anchorIdList) {
		this.anchorIdList = anchorIdList;
	}

	public long anchorId = 0L;

	public long getAnchorId() {
		return this.anchorId;
	}

	public void setAnchorId(long lAnchorId) {
		this.anchorId = lAnchorId;
	}

	public long roomId = 0L;

	public long getRoomId() {
		return this.roomId;
	}

	public void setRoomId(long lRoomId) {
		this.roomId = lRoomId;
	}

	public int lcid = 0;

	public int getLcid() {
		return this.lcid;
	}

	public void setLcid(int mLcid) {
		this.lcid = mLcid;
	}

	public BaseParam baseParam = null;

	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	public void setBaseParam(BaseParam mBaseParam) {
		this.baseParam = mBaseParam;
	}

	public String dynamicListQuery = "";

	public String getDynamicListQuery() {
		return this.dynamicListQuery;
	}

	public void setDynamicListQuery(String sQuery) {
		this.dynamicListQuery = sQuery;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LiveRoomParam t = (LiveRoomParam) o;
		// Strings and lists are cast to Object so the call resolves to the Object-parameter
		// overload of JceUtil.a; userId and baseParam are passed without a cast.
		return (JceUtil.a(this.userId, t.userId))
				&& (JceUtil.a((Object) this.language, (Object) t.language))
				&& (JceUtil.a((Object) this.countryCode, (Object) t.countryCode))
				&& (JceUtil.a((Object) this.idList, (Object) t.idList))
				&& (JceUtil.a((Object) this.anchorIdList, (Object) t.anchorIdList))
				&& (JceUtil.a(this.anchorId, t.anchorId))
				&& (JceUtil.a(this.roomId, t.roomId))
				&& (JceUtil.a(this.lcid, t.lcid))
				&& (JceUtil.a(this.baseParam, t.baseParam))
				&& (JceUtil.a((Object) this.dynamicListQuery, (Object) t.dynamicListQuery));
	}

	@Override
	public int hashCode() {
		// Uses the same ten fields in the same order as equals, folded by Arrays.hashCode.
		return Arrays.hashCode(new int[] { JceUtil.a(this.userId),
				JceUtil.a(this.language), JceUtil.a(this.countryCode),
				JceUtil.a(this.idList), JceUtil.a(this.anchorIdList),
				JceUtil.a(this.anchorId), JceUtil.a(this.roomId),
				JceUtil.a(this.lcid), JceUtil.a(this.baseParam),
				JceUtil.a(this.dynamicListQuery) });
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
		// Reference fields are passed only when they are non-null, so a null field is absent from
		// the output. The numeric fields at 5, 6 and 7 are always written.
		if (this.userId != null)
			_os.a(this.userId, 0);
		if (this.language != null)
			_os.c(this.language, 1);
		if (this.countryCode != null)
			_os.c(this.countryCode, 2);
		if (this.idList != null)
			_os.a(this.idList, 3);
		if (this.anchorIdList != null)
			_os.a(this.anchorIdList, 4);
		_os.a(this.anchorId, 5);
		_os.a(this.roomId, 6);
		_os.a(this.lcid, 7);
		if (this.baseParam != null)
			_os.a(this.baseParam, 8);
		// Number 11 follows 8 directly, because this class uses neither 9 nor 10, and readFrom
		// reads this field at 11 as well.
		if (this.dynamicListQuery != null)
			_os.c(this.dynamicListQuery, 11);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Created on the first readFrom of any instance; the same object is then handed to every
		// later read at number 0.
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		setUserId((UserId) _is.b(cache_userId, 0, false));

		// String fields are read by number alone, without the current value that the numeric reads
		// pass in.
		setLanguage(_is.a(1, false));

		setCountryCode(_is.a(2, false));

		// Each list cache is seeded with a single Long 0L element; the caches for numbers 3 and 4
		// are kept as separate lists.
		if (cache_idList == null) {
			cache_idList = new ArrayList<>();
			Long _tmp_cache_idList = Long.valueOf(0L);
			cache_idList.add(_tmp_cache_idList);
		}
		// The raw ArrayList cast is unchecked, so the element types are not verified at this
		// point.
		setIdList((ArrayList) _is.a((Object) cache_idList, 3, false));
		if (cache_anchorIdList == null) {
			cache_anchorIdList = new ArrayList<>();
			Long _tmp_cache_anchorIdList = Long.valueOf(0L);
			cache_anchorIdList.add(_tmp_cache_anchorIdList);
		}
		setAnchorIdList((ArrayList) _is.a((Object) cache_anchorIdList, 4, false));

		setAnchorId(_is.a(this.anchorId, 5, false));

		setRoomId(_is.a(this.roomId, 6, false));

		setLcid(_is.a(this.lcid, 7, false));
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) _is.b(cache_baseParam, 8, false));

		// Read at 11 to match the number used in writeTo.
		setDynamicListQuery(_is.a(11, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.userId, "userId");
		_ds.a(this.language, "language");
		_ds.a(this.countryCode, "countryCode");
		_ds.a(this.idList, "idList");
		_ds.a(this.anchorIdList, "anchorIdList");
		_ds.a(this.anchorId, "anchorId");
		_ds.a(this.roomId, "roomId");
		_ds.a(this.lcid, "lcid");
		_ds.a(this.baseParam, "baseParam");
		_ds.a(this.dynamicListQuery, "dynamicListQuery");
	}

	public String className() {
		return "NimoBuss.LiveRoomParam";
	}

	/**
	 * The returned string differs from this class's own package-qualified name.
	 */
	public String fullClassName() {
		return "com.dallevex.nimogameassist.bean.request.LiveRoomParam";
	}
}
