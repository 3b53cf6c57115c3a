/*
 * Holds the result data pushed when a PK match ends and converts it to and from the Jce tagged
 * binary format. Tags 0x00 to 0x15 map to the 22 fields in declaration order, and readFrom and
 * writeTo must use the same tag for each field. Parceling goes through the same path:
 * writeToParcel runs writeTo and stores the bytes, and CREATOR reads them back with readFrom into
 * a default-constructed instance. equals, hashCode and display each cover all 22 fields, so a new
 * field has to be added to every one of them.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.Nimo.PKUserDisplay;

public class PKOver extends JceStruct implements Cloneable, Parcelable {

	public long lPKID = 0L;

	public int iResult = 0;

	/**
	 * Null by default; writeTo leaves tag 0x02 out while it stays null.
	 */
	public ArrayList<PKFanData> vTop3Fans = null;

	//这个展示结束消息发给谁,0房主,!0主播
	public long lFrom = 0L;

	public int iGiftSum = 0;

	public int iShowResultSeconds = 0;

	/**
	 * Defaults to true rather than false, and readFrom passes the current value as the default, so
	 * a payload without tag 0x06 leaves it true.
	 */
	public boolean bToAnchor = true;

	public PKRecord tFromRecord = null;

	public PKRecord tToRecord = null;

	public PKUserDisplay tFromInfo = null;

	public PKUserDisplay tToInfo = null;

	public long lFromGiftSum = 0L;

	public long lToGiftSum = 0L;

	//返回给点靓主播的星级信息
	public PKRankInfo tFromRank = null;
	//返回给对方主播的星级信息
	public PKRankInfo tToRank = null;
    //返回给点靓主播的初始星级信息
    public PKRankInfo tOriginFromRank = null;
    //返回给对方主播的初始星级信息
    public PKRankInfo tOriginToRank = null;
    /**
     * Tags 0x11 and 0x12; plain ints, so writeTo always sends them, even when zero.
     */
    public int iFromExtraAddStar = 0;
    public int iToExtraAddStar = 0;

	//PK积分上限兑换PK胜场
	public int iShowPKWins = 0;
	//主播规则动效
	public int iAnchorPKEffect = 0;
	//榜单结果展示
	public PKShowResultInfo tShowResultInfo = null;

	/**
	 * Each setter writes the field's own initializer back, so the instance ends with numbers at
	 * zero, references null and bToAnchor true. CREATOR depends on these values as the fallbacks
	 * for tags missing from the payload.
	 */
	public PKOver() {
		setLPKID(lPKID);
		setIResult(iResult);
		setVTop3Fans(vTop3Fans);
		setLFrom(lFrom);
		setIGiftSum(iGiftSum);
		setIShowResultSeconds(iShowResultSeconds);
		setBToAnchor(bToAnchor);
		setTFromRecord(tFromRecord);
		setTToRecord(tToRecord);
		setTFromInfo(tFromInfo);
		setTToInfo(tToInfo);
		setLFromGiftSum(lFromGiftSum);
		setLToGiftSum(lToGiftSum);
		setTFromRank(tFromRank);
		setTToRank(tToRank);
		setTOriginFromRank(tOriginFromRank);
		setTOriginToRank(tOriginToRank);
		setIFromExtraAddStar(iFromExtraAddStar);
		setIToExtraAddStar(iToExtraAddStar);
		setIShowPKWins(iShowPKWins);
		setIAnchorPKEffect(iAnchorPKEffect);
		setTShowResultInfo(tShowResultInfo);
	}

	/**
	 * Stores every argument through its setter as given, so the caller's list and structs become
	 * shared with this instance.
	 */
	public PKOver(long lPKID, int iResult, ArrayList<PKFanData> vTop3Fans,
			long lFrom, int iGiftSum, int iShowResultSeconds,
			boolean bToAnchor, PKRecord tFromRecord, PKRecord tToRecord,
			PKUserDisplay tFromInfo, PKUserDisplay tToInfo,
			long lFromGiftSum, long lToGiftSum,
			PKRankInfo tFromRank, PKRankInfo tToRank,
			PKRankInfo tOriginFromRank, PKRankInfo tOriginToRank,
			int iFromExtraAddStar, int iToExtraAddStar,
			int iShowPKWins, int iAnchorPKEffect,
			PKShowResultInfo tShowResultInfo) {
		setLPKID(lPKID);
		setIResult(iResult);
		setVTop3Fans(vTop3Fans);
		setLFrom(lFrom);
		setIGiftSum(iGiftSum);
		setIShowResultSeconds(iShowResultSeconds);
		setBToAnchor(bToAnchor);
		setTFromRecord(tFromRecord);
		setTToRecord(tToRecord);
		setTFromInfo(tFromInfo);
		setTToInfo(tToInfo);
		setLFromGiftSum(lFromGiftSum);
		setLToGiftSum(lToGiftSum);
		setTFromRank(tFromRank);
		setTToRank(tToRank);
		setTOriginFromRank(tOriginFromRank);
		setTOriginToRank(tOriginToRank);
		setIFromExtraAddStar(iFromExtraAddStar);
		setIToExtraAddStar(iToExtraAddStar);
		setIShowPKWins(iShowPKWins);
		setIAnchorPKEffect(iAnchorPKEffect);
		setTShowResultInfo(tShowResultInfo);
	}

	/**
	 * Appends each field with its name to _os at indent level _level, in tag order, for debug
	 * output; null references go to JceDisplayer as they are.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lPKID, "lPKID");
		_ds.display(iResult, "iResult");
		_ds.display(vTop3Fans, "vTop3Fans");
		_ds.display(lFrom, "lFrom");
		_ds.display(iGiftSum, "iGiftSum");
		_ds.display(iShowResultSeconds, "iShowResultSeconds");
		_ds.display(bToAnchor, "bToAnchor");
		_ds.display(tFromRecord, "tFromRecord");
		_ds.display(tToRecord, "tToRecord");
		_ds.display(tFromInfo, "tFromInfo");
		_ds.display(tToInfo, "tToInfo");
		_ds.display(lFromGiftSum, "lFromGiftSum");
		_ds.display(lToGiftSum, "lToGiftSum");
		_ds.display(tFromRank, "tFromRank");
		_ds.display(tToRank, "tToRank");
        _ds.display(tOriginFromRank, "tOriginFromRank");
        _ds.display(tOriginToRank, "tOriginToRank");
		_ds.display(iFromExtraAddStar, "iFromExtraAddStar");
		_ds.display(iToExtraAddStar, "iToExtraAddStar");
		_ds.display(iShowPKWins, "iShowPKWins");
		_ds.display(iAnchorPKEffect, "iAnchorPKEffect");
		_ds.display(tShowResultInfo, "tShowResultInfo");
	}
        
	/**
	 * Equal only for the exact same runtime class with all 22 fields equal under JceUtil.equals; a
	 * subclass instance never equals a PKOver.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
            if (o == null || (getClass() != o.getClass())) return false;
            PKOver _t = (PKOver) o;
            return (JceUtil.equals(lPKID, _t.lPKID) && JceUtil.equals(iResult, _t.iResult)
                && JceUtil.equals(vTop3Fans, _t.vTop3Fans) && JceUtil.equals(lFrom, _t.lFrom)
                && JceUtil.equals(iGiftSum, _t.iGiftSum) && JceUtil.equals(iShowResultSeconds, _t.iShowResultSeconds)
                && JceUtil.equals(bToAnchor, _t.bToAnchor) && JceUtil.equals(tFromRecord, _t.tFromRecord)
                && JceUtil.equals(tToRecord, _t.tToRecord) && JceUtil.equals(tFromInfo, _t.tFromInfo)
                && JceUtil.equals(tToInfo, _t.tToInfo) && JceUtil.equals(lFromGiftSum, _t.lFromGiftSum)
                && JceUtil.equals(lToGiftSum, _t.lToGiftSum) && JceUtil.equals(tFromRank, _t.tFromRank)
                && JceUtil.equals(tToRank, _t.tToRank) && JceUtil.equals(tOriginFromRank, _t.tOriginFromRank)
                && JceUtil.equals(tOriginToRank, _t.tOriginToRank) && JceUtil.equals(iFromExtraAddStar, _t.iFromExtraAddStar)
                && JceUtil.equals(iToExtraAddStar, _t.iToExtraAddStar) && JceUtil.equals(iShowPKWins, _t.iShowPKWins)
                && JceUtil.equals(iAnchorPKEffect, _t.iAnchorPKEffect) && JceUtil.equals(tShowResultInfo, _t.tShowResultInfo));
	}

	/**
	 * Hashes the same 22 fields that equals compares, in the same order, so equal objects give
	 * equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(lPKID), JceUtil.hashCode(iResult),
                JceUtil.hashCode(vTop3Fans), JceUtil.hashCode(lFrom),
                JceUtil.hashCode(iGiftSum), JceUtil.hashCode(iShowResultSeconds),
                JceUtil.hashCode(bToAnchor), JceUtil.hashCode(tFromRecord),
                JceUtil.hashCode(tToRecord), JceUtil.hashCode(tFromInfo),
                JceUtil.hashCode(tToInfo), JceUtil.hashCode(lFromGiftSum),
                JceUtil.hashCode(lToGiftSum), JceUtil.hashCode(tFromRank),
                JceUtil.hashCode(tToRank), JceUtil.hashCode(tOriginFromRank),
                JceUtil.hashCode(tOriginToRank), JceUtil.hashCode(iFromExtraAddStar),
                JceUtil.hashCode(iToExtraAddStar), JceUtil.hashCode(iShowPKWins),
                JceUtil.hashCode(iAnchorPKEffect), JceUtil.hashCode(tShowResultInfo) });
	}

	/**
	 * Delegates to the superclass clone; if that throws CloneNotSupportedException the exception
	 * is swallowed and null is returned.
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
	 * The struct's name on the Jce side, which differs from the Java name returned by
	 * fullClassName.
	 */
	public String className() {
		return "Nimo.PKOver";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKOver";
	}

	public long getLPKID() {
		return lPKID;
	}

	public void setLPKID(long lPKID) {
		this.lPKID = lPKID;
	}

	public int getIResult() {
		return iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public ArrayList<PKFanData> getVTop3Fans() {
		return vTop3Fans;
	}

	public void setVTop3Fans(ArrayList<PKFanData> vTop3Fans) {
		this.vTop3Fans = vTop3Fans;
	}

	public long getLFrom() {
		return lFrom;
	}

	public void setLFrom(long lFrom) {
		this.lFrom = lFrom;
	}

	public int getIGiftSum() {
		return iGiftSum;
	}

	public void setIGiftSum(int iGiftSum) {
		this.iGiftSum = iGiftSum;
	}
    
	public int getIShowResultSeconds() {
		return this.iShowResultSeconds;
	}

	public void setIShowResultSeconds(int iShowResultSeconds) {
		this.iShowResultSeconds = iShowResultSeconds;
	}
    
	public boolean getBToAnchor() {
		return this.bToAnchor;
	}

	public void setBToAnchor(boolean bToAnchor) {
		this.bToAnchor = bToAnchor;
	}
    
	public PKRecord getTFromRecord() {
		return this.tFromRecord;
	}

	public void setTFromRecord(PKRecord tFromRecord) {
		this.tFromRecord = tFromRecord;
	}
    
	public PKRecord getTToRecord() {
		return this.tToRecord;
	}

	public void setTToRecord(PKRecord tToRecord) {
		this.tToRecord = tToRecord;
	}
    
	public PKUserDisplay getTFromInfo() {
		return this.tFromInfo;
	}

	public void setTFromInfo(PKUserDisplay tFromInfo) {
		this.tFromInfo = tFromInfo;
	}
    
	public PKUserDisplay getTToInfo() {
		return this.tToInfo;
	}

	public void setTToInfo(PKUserDisplay tToInfo) {
		this.tToInfo = tToInfo;
	}
    
	public long getLFromGiftSum() {
		return this.lFromGiftSum;
	}

	public void setLFromGiftSum(long lFromGiftSum) {
		this.lFromGiftSum = lFromGiftSum;
	}
    
	public long getLToGiftSum() {
		return this.lToGiftSum;
	}

	public void setLToGiftSum(long lToGiftSum) {
		this.lToGiftSum = lToGiftSum;
	}
    
	public PKRankInfo getTFromRank() {
		return this.tFromRank;
	}

	public void setTFromRank(PKRankInfo tFromRank) {
		this.tFromRank = tFromRank;
	}
    
	public PKRankInfo getTToRank() {
		return this.tToRank;
	}

	public void setTToRank(PKRankInfo tToRank) {
		this.tToRank = tToRank;
	}

	public PKRankInfo getTOriginFromRank() {
		return tOriginFromRank;
	}

	public void setTOriginFromRank(PKRankInfo tOriginFromRank) {
		this.tOriginFromRank = tOriginFromRank;
	}

	public PKRankInfo getTOriginToRank() {
		return tOriginToRank;
	}

	public void setTOriginToRank(PKRankInfo tOriginToRank) {
		this.tOriginToRank = tOriginToRank;
	}

	public int getIFromExtraAddStar() {
		return this.iFromExtraAddStar;
	}

	public void setIFromExtraAddStar(int iFromExtraAddStar) {
		this.iFromExtraAddStar = iFromExtraAddStar;
	}
    
	public int getIToExtraAddStar() {
		return this.iToExtraAddStar;
	}

	public void setIToExtraAddStar(int iToExtraAddStar) {
		this.iToExtraAddStar = iToExtraAddStar;
	}
    
	public int getIShowPKWins() {
		return this.iShowPKWins;
	}

	public void setIShowPKWins(int iShowPKWins) {
		this.iShowPKWins = iShowPKWins;
	}
    
	public int getIAnchorPKEffect() {
		return this.iAnchorPKEffect;
	}

	public void setIAnchorPKEffect(int iAnchorPKEffect) {
		this.iAnchorPKEffect = iAnchorPKEffect;
	}
    
	public PKShowResultInfo getTShowResultInfo() {
		return this.tShowResultInfo;
	}

	public void setTShowResultInfo(PKShowResultInfo tShowResultInfo) {
		this.tShowResultInfo = tShowResultInfo;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored; the parcel holds only one byte array containing the whole Jce
	 * encoding.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _byte = _os.toByteArray();
		parcel.writeByteArray(_byte);
	}

	/**
	 * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
	 * new default instance. Fields whose tags are absent keep the constructor defaults.
	 */
	public static final Parcelable.Creator<PKOver> CREATOR = new Parcelable.Creator<PKOver>() {
		public PKOver createFromParcel(Parcel _ps) {
			byte[] _byte = _ps.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_byte);
			PKOver _t = new PKOver();
			_t.readFrom(_is);
			return _t;
		}

		// Returns an array of nulls with the requested length, as Parcelable requires.
		public PKOver[] newArray(int size) {
			return new PKOver[size];
		}
	};

	/**
	 * Shared, lazily created template objects that readFrom passes to JceInputStream so it knows
	 * which type to decode for each list or struct tag. They are shared by every instance and are
	 * not themselves filled with data.
	 */
	static ArrayList<PKFanData> cache_vTop3Fans;
	static PKRecord cache_tFromRecord;
	static PKRecord cache_tToRecord;
	static PKUserDisplay cache_tFromInfo;
	static PKUserDisplay cache_tToInfo;
	static PKRankInfo cache_tFromRank;
	static PKRankInfo cache_tToRank;
	static PKRankInfo cache_tOriginFromRank;
	static PKRankInfo cache_tOriginToRank;
	static PKShowResultInfo cache_tShowResultInfo;

	/**
	 * Every read uses isRequire false, so no tag is mandatory. For primitive tags the current
	 * field value is passed as the default, so a missing tag keeps what the field already held.
	 */
	public void readFrom(JceInputStream _is) {
		setLPKID(_is.read(lPKID, 0x00, false));
		setIResult(_is.read(iResult, 0x01, false));

		// The list template needs one element so the stream can tell the element type is
		// PKFanData; an empty list would give it no type to decode.
		if (PKOver.cache_vTop3Fans == null) {
			PKOver.cache_vTop3Fans = new ArrayList<PKFanData>();
			PKFanData _tj = new PKFanData();
			PKOver.cache_vTop3Fans.add(_tj);
		}
		// The raw ArrayList cast is needed because the stream returns an untyped value; the
		// element type comes only from the template.
		setVTop3Fans((ArrayList) _is.read(PKOver.cache_vTop3Fans, 0x02, false));
		setLFrom(_is.read(lFrom, 0x03, false));
		setIGiftSum(_is.read(iGiftSum, 0x04, false));

		setIShowResultSeconds(_is.read(iShowResultSeconds, 0x05, false));
        
		setBToAnchor(_is.read(bToAnchor, 0x06, false));
        
		if (PKOver.cache_tFromRecord == null) {
			PKOver.cache_tFromRecord = new PKRecord();
		}
		// This and the other struct reads follow the same pattern: create the cached template
		// once, then pass it under its tag.
		setTFromRecord((PKRecord) _is.read(PKOver.cache_tFromRecord, 0x07, false));
        
		if (PKOver.cache_tToRecord == null) {
			PKOver.cache_tToRecord = new PKRecord();
		}
		setTToRecord((PKRecord) _is.read(PKOver.cache_tToRecord, 0x08, false));
        
		if (PKOver.cache_tFromInfo == null) {
			PKOver.cache_tFromInfo = new PKUserDisplay();
		}
		setTFromInfo((PKUserDisplay) _is.read(PKOver.cache_tFromInfo, 0x09, false));
        
		if (PKOver.cache_tToInfo == null) {
			PKOver.cache_tToInfo = new PKUserDisplay();
		}
		setTToInfo((PKUserDisplay) _is.read(PKOver.cache_tToInfo, 0x0a, false));
        
		setLFromGiftSum(_is.read(lFromGiftSum, 0x0b, false));
        
		setLToGiftSum(_is.read(lToGiftSum, 0x0c, false));

		if (PKOver.cache_tFromRank == null) {
			PKOver.cache_tFromRank = new PKRankInfo();
		}
		setTFromRank((PKRankInfo) _is.read(PKOver.cache_tFromRank, 0x0d, false));

		if (PKOver.cache_tToRank == null) {
			PKOver.cache_tToRank = new PKRankInfo();
		}
		setTToRank((PKRankInfo) _is.read(PKOver.cache_tToRank, 0x0e, false));

		if (PKOver.cache_tOriginFromRank == null) {
			PKOver.cache_tOriginFromRank = new PKRankInfo();
		}
		setTOriginFromRank((PKRankInfo) _is.read(PKOver.cache_tOriginFromRank, 0x0f, false));

		if (PKOver.cache_tOriginToRank == null) {
			PKOver.cache_tOriginToRank = new PKRankInfo();
		}
		setTOriginToRank((PKRankInfo) _is.read(PKOver.cache_tOriginToRank, 0x10, false));

		setIFromExtraAddStar(_is.read(iFromExtraAddStar, 0x11, false));
        
		setIToExtraAddStar(_is.read(iToExtraAddStar, 0x12, false));
        
		setIShowPKWins(_is.read(iShowPKWins, 0x13, false));
        
		setIAnchorPKEffect(_is.read(iAnchorPKEffect, 0x14, false));
        
		if (PKOver.cache_tShowResultInfo == null) {
			PKOver.cache_tShowResultInfo = new PKShowResultInfo();
		}
		setTShowResultInfo((PKShowResultInfo) _is.read(PKOver.cache_tShowResultInfo, 0x15, false));
	}

	/**
	 * Writes fields in ascending tag order. Primitives are always written, even at zero; null list
	 * or struct fields are skipped, so the reader receives no tag for them.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lPKID, 0x00);
		_os.write(iResult, 0x01);
		if (vTop3Fans != null) {
			_os.write(vTop3Fans, 0x02);
		}
		_os.write(lFrom, 0x03);
		_os.write(iGiftSum, 0x04);
		_os.write(iShowResultSeconds, 0x05);
		_os.write(bToAnchor, 0x06);
		if (tFromRecord != null) {
			_os.write(tFromRecord, 0x07);
		}
		if (tToRecord != null) {
			_os.write(tToRecord, 0x08);
		}
		if (tFromInfo != null) {
			_os.write(tFromInfo, 0x09);
		}
		if (tToInfo != null) {
			_os.write(tToInfo, 0x0a);
		}
		_os.write(lFromGiftSum, 0x0b);
		_os.write(lToGiftSum, 0x0c);
		if (tFromRank != null) {
			_os.write(tFromRank, 0x0d);
		}
		if (tToRank != null) {
			_os.write(tToRank, 0x0e);
		}
		if (tOriginFromRank != null) {
			_os.write(tOriginFromRank, 0x0f);
		}
		if (tOriginToRank != null) {
			_os.write(tOriginToRank, 0x10);
		}
		_os.write(iFromExtraAddStar, 0x11);
		_os.write(iToExtraAddStar, 0x12);
		_os.write(iShowPKWins, 0x13);
		_os.write(iAnchorPKEffect, 0x14);
		// The last tag, 0x15; a new field would take 0x16 here and the same tag in readFrom.
		if (tShowResultInfo != null) {
			_os.write(tShowResultInfo, 0x15);
		}
	}
}
