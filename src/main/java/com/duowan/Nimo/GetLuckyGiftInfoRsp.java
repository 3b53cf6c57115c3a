/*
 * Carries one LuckyTreasureInfo and two lists of LuckyAwardRecord as a JCE struct, written to and
 * read from JCE streams under tags 0, 1 and 2. writeTo emits only the fields that are not null.
 * readFrom refills all three through the setters, passing static objects that are built on first
 * use and shared by every instance. Unlike the other structs here it does not implement
 * Parcelable, so it moves only through the JCE stream methods.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.LuckyAwardRecord;
import com.calnorel.wup.nimobase.LuckyTreasureInfo;

public class GetLuckyGiftInfoRsp extends JceStruct implements Cloneable {

    /**
     * Shared by all instances; readFrom creates it on its first call and reuses it afterwards
     * without replacing it.
     */
    static LuckyTreasureInfo cache_tInfo;
    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so a caller may receive null.
     */
    @Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public LuckyTreasureInfo tInfo = null;

	public ArrayList<LuckyAwardRecord> vNormalList = null;

	public ArrayList<LuckyAwardRecord> vLuckyList = null;

	/**
	 * The fields are already null when the setters run, so all three stay unset and writeTo emits
	 * nothing for this instance.
	 */
	public GetLuckyGiftInfoRsp() {
		setTInfo(this.tInfo);
		setVNormalList(this.vNormalList);
		setVLuckyList(this.vLuckyList);
	}

	/**
	 * Stores the given references as they are, so later changes to the passed lists show through
	 * this object.
	 */
	public GetLuckyGiftInfoRsp(LuckyTreasureInfo tInfo, ArrayList<LuckyAwardRecord> vNormalList,
			ArrayList<LuckyAwardRecord> vLuckyList) {
		setTInfo(tInfo);
		setVNormalList(vNormalList);
		setVLuckyList(vLuckyList);
	}

	public LuckyTreasureInfo getTInfo() {
		return this.tInfo;
	}

	public void setTInfo(LuckyTreasureInfo tInfo) {
		this.tInfo = tInfo;
	}

	public ArrayList<LuckyAwardRecord> getVNormalList() {
		return this.vNormalList;
	}

	public void setVNormalList(ArrayList<LuckyAwardRecord> vNormalList) {
		this.vNormalList = vNormalList;
	}

	public ArrayList<LuckyAwardRecord> getVLuckyList() {
		return this.vLuckyList;
	}

	public void setVLuckyList(ArrayList<LuckyAwardRecord> vLuckyList) {
		this.vLuckyList = vLuckyList;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance is never equal; the fields are
	 * compared in tag order.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetLuckyGiftInfoRsp t = (GetLuckyGiftInfoRsp) o;
		return (
		JceUtil.a(this.tInfo, t.tInfo)
				&& JceUtil.a((Object) this.vNormalList, (Object) t.vNormalList)
				&& JceUtil.a((Object) this.vLuckyList, (Object) t.vLuckyList));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.tInfo), JceUtil.a(this.vNormalList), JceUtil.a(this.vLuckyList)});
	}

	/**
	 * A null field is skipped, so the stream holds only the tags of set fields; these tag numbers
	 * must match readFrom's.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.tInfo != null) {
			_os.a(this.tInfo, 0);
		}

		if (this.vNormalList != null) {
			_os.a(this.vNormalList, 1);
		}

		if (this.vLuckyList != null) {
			_os.a(this.vLuckyList, 2);
		}

	}

	/**
	 * Each is built lazily in readFrom, holding one default LuckyAwardRecord, and is shared by all
	 * instances.
	 */
	static ArrayList<LuckyAwardRecord> cache_vNormalList;
	static ArrayList<LuckyAwardRecord> cache_vLuckyList;

	/**
	 * Every field is overwritten through its setter in tag order 0, 1, 2; a static object is built
	 * only while it is still null, so the first call on any instance creates it.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tInfo == null) {
			cache_tInfo = new LuckyTreasureInfo();
		}
		setTInfo((LuckyTreasureInfo) _is.b(cache_tInfo, 0, false));

		if (cache_vNormalList == null) {
			cache_vNormalList = new ArrayList<LuckyAwardRecord>();
			LuckyAwardRecord tmp = new LuckyAwardRecord();
			cache_vNormalList.add(tmp);
		}
		setVNormalList((ArrayList<LuckyAwardRecord>) _is.a((Object) cache_vNormalList, 1, false));

		if (cache_vLuckyList == null) {
			cache_vLuckyList = new ArrayList<LuckyAwardRecord>();
			LuckyAwardRecord tmp = new LuckyAwardRecord();
			cache_vLuckyList.add(tmp);
		}
		setVLuckyList((ArrayList<LuckyAwardRecord>) _is.a((Object) cache_vLuckyList, 2, false));

	}

    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tInfo, "tInfo");
		_ds.a(this.vNormalList, "vNormalList");
		_ds.a(this.vLuckyList, "vLuckyList");
	}

    public String className() {
		return "Nimo.GetLuckyGiftInfoRsp";
	}

    public String fullClassName() {
		return "com.duowan.Nimo.GetLuckyGiftInfoRsp";
	}
}
