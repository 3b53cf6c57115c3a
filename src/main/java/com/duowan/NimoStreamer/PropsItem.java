/*
 * Holds one record of 21 fields (ids, names, costs, two PropsResource objects, lists and String
 * maps) and moves it through writeTo and readFrom. Both methods handle the fields in the same
 * order, and each field carries the same number, 0 to 20, in both. writeTo skips a reference field
 * that is null but always passes every int and float. readFrom replaces each field with what its
 * read call returns. The static cache_ objects are built the first time readFrom finds them null
 * and are then reused by every later call on any instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is final, so the getClass check in equals can only ever match another PropsItem.
 */
public final class PropsItem extends JceStruct implements Cloneable {

	/**
	 * This is number 0 in writeTo and readFrom. Like every int and float field here, it defaults
	 * to 0 and is passed on every write.
	 */
	public int iPropsId = 0;

	public String sPropsName = "";

	public String sPropsDesc = "";

	public float fCostGold = 0;

	public float fCostSilver = 0;

	public float fExchangeMoney = 0;

	/**
	 * The list, map and resource fields all start null. writeTo leaves out numbers 6, 10 to 16 and
	 * 19 until they are set.
	 */
	public ArrayList<Integer> vSelectNum = null;

	public int iWeights = 0;

	public int iClass = 0;

	public int iMaxNum = 0;

	/**
	 * tPhoneResource and tWebResource are numbers 10 and 11. The setters store the given
	 * reference, so two items can end up sharing one PropsResource.
	 */
	public PropsResource tPhoneResource = null;

	public PropsResource tWebResource = null;

	public ArrayList<GiftEffectInfo> vEffectInfo = null;

	public ArrayList<Long> vRoomsId = null;

	public Map<Integer, Integer> mStatus = null;

	/**
	 * mNameLangs and mDescLangs are String to String maps, numbers 15 and 16, and start null like
	 * the other maps.
	 */
	public Map<String, String> mNameLangs = null;

	public Map<String, String> mDescLangs = null;

	public int iGiftType = 0;

	public int iChannelType = 0;

	public ArrayList<String> vChannelData = null;

	public int iBackpackValidity = 0;

	/**
	 * Each setter is called with the field's own initializer value, so a new item holds 0 in every
	 * number field, empty strings in the two text fields, and null in every list, map and
	 * resource.
	 */
	public PropsItem() {
		setIPropsId(this.iPropsId);
		setSPropsName(this.sPropsName);
		setSPropsDesc(this.sPropsDesc);
		setFCostGold(this.fCostGold);
		setFCostSilver(this.fCostSilver);
		setFExchangeMoney(this.fExchangeMoney);
		setVSelectNum(this.vSelectNum);
		setIWeights(this.iWeights);
		setIClass(this.iClass);
		setIMaxNum(this.iMaxNum);
		setTPhoneResource(this.tPhoneResource);
		setTWebResource(this.tWebResource);
		setVEffectInfo(this.vEffectInfo);
		setVRoomsId(this.vRoomsId);
		setMStatus(this.mStatus);
		setMNameLangs(this.mNameLangs);
		setMDescLangs(this.mDescLangs);
		setIGiftType(this.iGiftType);
		setIChannelType(this.iChannelType);
		setVChannelData(this.vChannelData);
		setIBackpackValidity(this.iBackpackValidity);
	}

	/**
	 * Each argument is stored through its setter as is. Lists and maps are kept by reference, not
	 * copied, so later changes by the caller show up in this item and in what writeTo passes on.
	 */
	public PropsItem(int iPropsId, String sPropsName, String sPropsDesc,
			float fCostGold, float fCostSilver, float fExchangeMoney,
			ArrayList<Integer> vSelectNum, int iWeights, int iClass,
			int iMaxNum, PropsResource tPhoneResource,
			PropsResource tWebResource,
			ArrayList<GiftEffectInfo> vEffectInfo, ArrayList<Long> vRoomsId,
			Map<Integer, Integer> mStatus, Map<String, String> mNameLangs,
			Map<String, String> mDescLangs, int iGiftType, int iChannelType,
			ArrayList<String> vChannelData, int iBackpackValidity) {
		setIPropsId(iPropsId);
		setSPropsName(sPropsName);
		setSPropsDesc(sPropsDesc);
		setFCostGold(fCostGold);
		setFCostSilver(fCostSilver);
		setFExchangeMoney(fExchangeMoney);
		setVSelectNum(vSelectNum);
		setIWeights(iWeights);
		setIClass(iClass);
		setIMaxNum(iMaxNum);
		setTPhoneResource(tPhoneResource);
		setTWebResource(tWebResource);
		setVEffectInfo(vEffectInfo);
		setVRoomsId(vRoomsId);
		setMStatus(mStatus);
		setMNameLangs(mNameLangs);
		setMDescLangs(mDescLangs);
		setIGiftType(iGiftType);
		setIChannelType(iChannelType);
		setVChannelData(vChannelData);
		setIBackpackValidity(iBackpackValidity);
	}

	public int getIPropsId() {
		return iPropsId;
	}

	public void setIPropsId(int iPropsId) {
		this.iPropsId = iPropsId;
	}

	public String getSPropsName() {
		return sPropsName;
	}

	public void setSPropsName(String sPropsName) {
		this.sPropsName = sPropsName;
	}

	public String getSPropsDesc() {
		return sPropsDesc;
	}

	public void setSPropsDesc(String sPropsDesc) {
		this.sPropsDesc = sPropsDesc;
	}

	public float getFCostGold() {
		return fCostGold;
	}

	public void setFCostGold(float fCostGold) {
		this.fCostGold = fCostGold;
	}

	public float getFCostSilver() {
		return fCostSilver;
	}

	public void setFCostSilver(float fCostSilver) {
		this.fCostSilver = fCostSilver;
	}

	public float getFExchangeMoney() {
		return fExchangeMoney;
	}

	public void setFExchangeMoney(float fExchangeMoney) {
		this.fExchangeMoney = fExchangeMoney;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this item.
	 */
	public ArrayList<Integer> getVSelectNum() {
		return vSelectNum;
	}

	public void setVSelectNum(ArrayList<Integer> vSelectNum) {
		this.vSelectNum = vSelectNum;
	}

	public int getIWeights() {
		return iWeights;
	}

	public void setIWeights(int iWeights) {
		this.iWeights = iWeights;
	}

	public int getIClass() {
		return iClass;
	}

	public void setIClass(int iClass) {
		this.iClass = iClass;
	}

	public int getIMaxNum() {
		return iMaxNum;
	}

	public void setIMaxNum(int iMaxNum) {
		this.iMaxNum = iMaxNum;
	}

	public PropsResource getTPhoneResource() {
		return tPhoneResource;
	}

	public void setTPhoneResource(PropsResource tPhoneResource) {
		this.tPhoneResource = tPhoneResource;
	}

	public PropsResource getTWebResource() {
		return tWebResource;
	}

	public void setTWebResource(PropsResource tWebResource) {
		this.tWebResource = tWebResource;
	}

	public ArrayList<GiftEffectInfo> getVEffectInfo() {
		return vEffectInfo;
	}

	public void setVEffectInfo(ArrayList<GiftEffectInfo> vEffectInfo) {
		this.vEffectInfo = vEffectInfo;
	}

	public ArrayList<Long> getVRoomsId() {
		return vRoomsId;
	}

	public void setVRoomsId(ArrayList<Long> vRoomsId) {
		this.vRoomsId = vRoomsId;
	}

	public Map<Integer, Integer> getMStatus() {
		return mStatus;
	}

	public void setMStatus(Map<Integer, Integer> mStatus) {
		this.mStatus = mStatus;
	}

	public Map<String, String> getMNameLangs() {
		return mNameLangs;
	}

	public void setMNameLangs(Map<String, String> mNameLangs) {
		this.mNameLangs = mNameLangs;
	}

	public Map<String, String> getMDescLangs() {
		return mDescLangs;
	}

	public void setMDescLangs(Map<String, String> mDescLangs) {
		this.mDescLangs = mDescLangs;
	}

	public int getIGiftType() {
		return iGiftType;
	}

	public void setIGiftType(int iGiftType) {
		this.iGiftType = iGiftType;
	}

	public int getIChannelType() {
		return iChannelType;
	}

	public void setIChannelType(int iChannelType) {
		this.iChannelType = iChannelType;
	}

	public ArrayList<String> getVChannelData() {
		return vChannelData;
	}

	public void setVChannelData(ArrayList<String> vChannelData) {
		this.vChannelData = vChannelData;
	}

	public int getIBackpackValidity() {
		return iBackpackValidity;
	}

	public void setIBackpackValidity(int iBackpackValidity) {
		this.iBackpackValidity = iBackpackValidity;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PropsItem other = (PropsItem) o;

		// Returns true only when all 21 field pairs pass JceUtil.a. The pairs are checked in
		// field-number order, and the check stops at the first pair that fails.
		return (JceUtil.a(iPropsId, other.iPropsId))
				&& (JceUtil.a((Object) sPropsName, (Object) other.sPropsName))
				&& (JceUtil.a((Object) sPropsDesc, (Object) other.sPropsDesc))
				&& (JceUtil.a(fCostGold, other.fCostGold))
				&& (JceUtil.a(fCostSilver, other.fCostSilver))
				&& (JceUtil.a(fExchangeMoney, other.fExchangeMoney))
				&& (JceUtil.a((Object) vSelectNum, (Object) other.vSelectNum))
				&& (JceUtil.a(iWeights, other.iWeights))
				&& (JceUtil.a(iClass, other.iClass))
				&& (JceUtil.a(iMaxNum, other.iMaxNum))
				&& (JceUtil.a(tPhoneResource, other.tPhoneResource))
				&& (JceUtil.a(tWebResource, other.tWebResource))
				&& (JceUtil.a((Object) vEffectInfo, (Object) other.vEffectInfo))
				&& (JceUtil.a((Object) vRoomsId, (Object) other.vRoomsId))
				&& (JceUtil.a(mStatus, other.mStatus))
				&& (JceUtil.a(mNameLangs, other.mNameLangs))
				&& (JceUtil.a(mDescLangs, other.mDescLangs))
				&& (JceUtil.a(iGiftType, other.iGiftType))
				&& (JceUtil.a(iChannelType, other.iChannelType))
				&& (JceUtil.a((Object) vChannelData, (Object) other.vChannelData))
				&& (JceUtil.a(iBackpackValidity, other.iBackpackValidity));
	}

	@Override
	public int hashCode() {
		try {
			// The exception is thrown only to be caught and have its stack trace printed. Every
			// call therefore writes a trace to standard error and returns 0, so all items share
			// one hash value.
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The result is whatever super.clone returns. If CloneNotSupportedException is thrown
			// it is swallowed, and this method returns null.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Fields are passed in ascending number order, 0 to 20. readFrom uses the same numbers, so
		// a field's number has to change in both methods together.
		_os.a(iPropsId, 0);
		// A null reference field is skipped entirely, while the ints and floats are passed even
		// when they are 0.
		if (null != this.sPropsName) {
			_os.c(this.sPropsName, 1);
		}
		if (null != this.sPropsDesc) {
			_os.c(this.sPropsDesc, 2);
		}
		_os.a(fCostGold, 3);
		_os.a(fCostSilver, 4);
		_os.a(fExchangeMoney, 5);
		if (null != this.vSelectNum) {
			_os.a(this.vSelectNum, 6);
		}
		_os.a(iWeights, 7);
		_os.a(iClass, 8);
		_os.a(iMaxNum, 9);
		if (null != this.tPhoneResource) {
			_os.a(this.tPhoneResource, 10);
		}
		if (null != this.tWebResource) {
			_os.a(this.tWebResource, 11);
		}
		if (null != this.vEffectInfo) {
			_os.a(this.vEffectInfo, 12);
		}
		if (null != this.vRoomsId) {
			_os.a(this.vRoomsId, 13);
		}
		if (null != this.mStatus) {
			_os.a(this.mStatus, 14);
		}
		if (null != this.mNameLangs) {
			_os.a(this.mNameLangs, 15);
		}
		if (null != this.mDescLangs) {
			_os.a(this.mDescLangs, 16);
		}
		_os.a(iGiftType, 17);
		_os.a(iChannelType, 18);
		if (null != this.vChannelData) {
			_os.a(this.vChannelData, 19);
		}
		_os.a(iBackpackValidity, 20);
	}

	/**
	 * These caches are static and shared by all instances. Each is created when readFrom first
	 * finds it null and is reused by every later read.
	 */
	static ArrayList<Integer> cache_vSelectNum;
	static PropsResource cache_tPhoneResource;
	static PropsResource cache_tWebResource;
	static ArrayList<GiftEffectInfo> cache_vEffectInfo;
	static ArrayList<Long> cache_vRoomsId;
	static Map<Integer, Integer> cache_mStatus;
	static Map<String, String> cache_mNameLangs;
	static Map<String, String> cache_mDescLangs;
	static ArrayList<String> cache_vChannelData;

	@Override
	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the field's current value along with its number. In a fresh
		// item that value is the 0 default.
		this.setIPropsId(_is.a(this.iPropsId, 0, false));

		// String reads pass only the number, and whatever comes back replaces the field.
		this.setSPropsName(_is.a(1, false));

		this.setSPropsDesc(_is.a(2, false));

		this.setFCostGold(_is.a(this.fCostGold, 3, false));

		this.setFCostSilver(_is.a(this.fCostSilver, 4, false));

		this.setFExchangeMoney(_is.a(this.fExchangeMoney, 5, false));

		// The cache list gets a single Integer 0, so the read call is given a non-empty list of
		// the element type. The same one-element pattern is used for every list and map cache
		// below.
		if (cache_vSelectNum == null) {
			cache_vSelectNum = new ArrayList<Integer>();
			cache_vSelectNum.add(0);
		}

		// The cast to ArrayList<Integer> is unchecked: Java does not verify the generic element
		// type at run time.
		this.setVSelectNum((ArrayList<Integer>) _is.a((Object) cache_vSelectNum, 6,
				false));

		this.setIWeights(_is.a(this.iWeights, 7, false));

		this.setIClass(_is.a(this.iClass, 8, false));

		this.setIMaxNum(_is.a(this.iMaxNum, 9, false));

		if (cache_tPhoneResource == null) {
			cache_tPhoneResource = new PropsResource();
		}

		// The two resource fields are read with _is.b rather than _is.a, each passed a
		// default-constructed PropsResource from its cache.
		this.setTPhoneResource((PropsResource) _is.b(cache_tPhoneResource, 10,
				false));

		if (cache_tWebResource == null) {
			cache_tWebResource = new PropsResource();
		}

		this.setTWebResource((PropsResource) _is.b(cache_tWebResource, 11,
				false));

		if (cache_vEffectInfo == null) {
			cache_vEffectInfo = new ArrayList<GiftEffectInfo>();
			GiftEffectInfo _temp = new GiftEffectInfo();
			cache_vEffectInfo.add(_temp);
		}

		this.setVEffectInfo((ArrayList<GiftEffectInfo>) _is.a((Object) cache_vEffectInfo,
				12, false));

		if (cache_vRoomsId == null) {
			cache_vRoomsId = new ArrayList<Long>();
			Long _temp = 0L;
			cache_vRoomsId.add(_temp);
		}

		this.setVRoomsId((ArrayList<Long>) _is.a((Object) cache_vRoomsId, 13, false));

		// Each map cache holds one entry, 0 to 0 here and an empty string to an empty string for
		// the two language maps, so both the key and the value type are present.
		if (cache_mStatus == null) {
			cache_mStatus = new HashMap<Integer, Integer>();
			int _temp = 0;
			int _temp2 = 0;
			cache_mStatus.put(_temp, _temp2);
		}

		this.setMStatus((Map<Integer, Integer>) _is.a((Object) cache_mStatus, 14, false));

		if (cache_mNameLangs == null) {
			cache_mNameLangs = new HashMap<String, String>();
			String _temp = "";
			String _temp2 = "";
			cache_mNameLangs.put(_temp, _temp2);
		}

		this.setMNameLangs((Map<String, String>) _is.a((Object) cache_mNameLangs, 15,
				false));

		if (cache_mDescLangs == null) {
			cache_mDescLangs = new HashMap<String, String>();
			String _temp = "";
			String _temp2 = "";
			cache_mDescLangs.put(_temp, _temp2);
		}

		this.setMDescLangs((Map<String, String>) _is.a((Object) cache_mDescLangs, 16,
				false));

		this.setIGiftType(_is.a(this.iGiftType, 17, false));

		this.setIChannelType(_is.a(this.iChannelType, 18, false));

		if (cache_vChannelData == null) {
			cache_vChannelData = new ArrayList<String>();
			String _temp = "";
			cache_vChannelData.add(_temp);
		}

		this.setVChannelData((ArrayList<String>) _is.a((Object) cache_vChannelData, 19,
				false));

		// Number 20 is read last, matching the last field written in writeTo.
		this.setIBackpackValidity(_is.a(this.iBackpackValidity, 20, false));

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// The new displayer wraps the caller's builder at the given level. Fields are passed to it
		// with their names in the same 0 to 20 order as writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iPropsId, "iPropsId");
		_ds.a(this.sPropsName, "sPropsName");
		_ds.a(this.sPropsDesc, "sPropsDesc");
		_ds.a(this.fCostGold, "fCostGold");
		_ds.a(this.fCostSilver, "fCostSilver");
		_ds.a(this.fExchangeMoney, "fExchangeMoney");
		_ds.a(this.vSelectNum, "vSelectNum");
		_ds.a(this.iWeights, "iWeights");
		_ds.a(this.iClass, "iClass");
		_ds.a(this.iMaxNum, "iMaxNum");
		_ds.a(this.tPhoneResource, "tPhoneResource");
		_ds.a(this.tWebResource, "tWebResource");
		_ds.a(this.vEffectInfo, "vEffectInfo");
		_ds.a(this.vRoomsId, "vRoomsId");
		_ds.a(this.mStatus, "mStatus");
		_ds.a(this.mNameLangs, "mNameLangs");
		_ds.a(this.mDescLangs, "mDescLangs");
		_ds.a(this.iGiftType, "iGiftType");
		_ds.a(this.iChannelType, "iChannelType");
		_ds.a(this.vChannelData, "vChannelData");
		_ds.a(this.iBackpackValidity, "iBackpackValidity");
	}

	/**
	 * Both name methods return fixed strings that are not derived from the Java package. The
	 * fullClassName below gives only the bare class name.
	 */
	public String className() {
		return "Nimo.PropsItem";
	}

	public String fullClassName() {
		return "PropsItem";
	}

}
