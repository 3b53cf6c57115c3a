/*
 * Response struct carrying room, match and round ids, a camp number and a CampStat. writeTo emits
 * the four numbers with the integers 0 to 3, and tCampStat with 4 only when it is non-null.
 * readFrom reads them in that order and creates a shared static CampStat on first use for the last
 * field. equals covers all five fields, and hashCode returns 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetUserCampSupportRsp extends JceStruct implements Cloneable {
	public long lRoomId = 0L;
	public long lMatchId = 0L;
	public long lRoundId = 0L;
	public int iCamp = 0;
	/**
	 * Null by default, in which case writeTo writes nothing for integer 4.
	 */
	public CampStat tCampStat = null;
	
	public SetUserCampSupportRsp() {
		setLRoomId(lRoomId);
		setLMatchId(lMatchId);
		setLRoundId(lRoundId);
		setICamp(iCamp);
		setTCampStat(tCampStat);
	}
	public SetUserCampSupportRsp(long lRoomId, long lMatchId, long lRoundId, int iCamp, CampStat tCampStat) {
	    setLRoomId(lRoomId);
	    setLMatchId(lMatchId);
	    setLRoundId(lRoundId);
	    setICamp(iCamp);
	    setTCampStat(tCampStat);
	}
	
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLMatchId() {
		return lMatchId;
	}
	public void setLMatchId(long lMatchId) {
		this.lMatchId = lMatchId;
	}
	public long getLRoundId() {
		return lRoundId;
	}
	public void setLRoundId(long lRoundId) {
		this.lRoundId = lRoundId;
	}
	public int getICamp() {
		return iCamp;
	}
	public void setICamp(int iCamp) {
		this.iCamp = iCamp;
	}
	public CampStat getTCampStat() {
		return tCampStat;
	}
	public void setTCampStat(CampStat tCampStat) {
		this.tCampStat = tCampStat;
	}
	
	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetUserCampSupportRsp src = (SetUserCampSupportRsp) o;
		return JceUtil.a(lRoomId, src.lRoomId) && JceUtil.a(lMatchId, src.lMatchId)
				&& JceUtil.a(lRoundId, src.lRoundId)
				&& JceUtil.a(iCamp, src.iCamp)
				&& JceUtil.a(tCampStat, src.tCampStat);
	}
	
	/**
	 * printStackTrace writes to standard error on each call, so using these objects as HashMap or
	 * HashSet keys prints one trace per hash computation.
	 */
	public @SuppressWarnings("rawtypes")
	int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Shallow copy: tCampStat is shared by the clone and the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}
	
	/**
	 * The numeric fields are always written, even when they are 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(lRoomId, 0);
		_os.a(lMatchId, 1);
		_os.a(lRoundId, 2);
		_os.a(iCamp, 3);
		if (null != tCampStat)
			_os.a(tCampStat, 4);
	}
	
	/**
	 * Static and created lazily in readFrom after the four numeric fields are read; the same
	 * instance serves every SetUserCampSupportRsp.
	 */
	static CampStat cache_tCampStat;
	public void readFrom(JceInputStream _is) {
		setLRoomId(_is.a(lRoomId, 0, false));
		setLMatchId(_is.a(lMatchId, 1, false));
		setLRoundId(_is.a(lRoundId, 2, false));
		setICamp(_is.a(iCamp, 3, false));
		if (cache_tCampStat == null) {
			cache_tCampStat = new CampStat();
		}
		setTCampStat((CampStat) _is.b(cache_tCampStat, 4, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lMatchId, "lMatchId");
		_ds.a(lRoundId, "lRoundId");
		_ds.a(iCamp, "iCamp");
		_ds.a(tCampStat, "tCampStat");
	}
	
	public String className() {
		return "Nimo.SetUserCampSupportRsp";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.SetUserCampSupportRsp";
	}
}
