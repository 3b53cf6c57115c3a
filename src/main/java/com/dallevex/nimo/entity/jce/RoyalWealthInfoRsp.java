/*
 * Carries thirteen fields as a JceStruct that is also an Android Parcelable, and sends parcels
 * through JCE encoding. writeToParcel runs writeTo into a JceOutputStream and stores the resulting
 * bytes. CREATOR reads those bytes back, hands them to a JceInputStream and fills a fresh instance
 * through readFrom. writeTo and readFrom pass each field with a number from 0 to 12 in declaration
 * order, and readFrom uses the same number per field as writeTo. equals and hashCode both go over
 * all thirteen fields in that same order.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RoyalWealthInfoRsp extends JceStruct implements Parcelable , Cloneable {
	/**
	 * Field initializers run before this body even though the fields are declared further down, so
	 * each setter call stores the value the field already holds: zeros, empty Strings and null
	 * maps.
	 */
	public RoyalWealthInfoRsp() {
		//当前爵位等级
		this.setLevel(level);
		this.setNextLevel(nextLevel);
		this.setCurrentWealth(currentWealth);
		this.setWealthToUpgrade(wealthToUpgrade);
		this.setRenewDays(renewDays);
		this.setState(state);
		this.setLevelName(levelName);
		this.setLevelNameLang(levelNameLang);
		this.setNextLevelName(nextLevelName);
		this.setNextLevelNameLang(nextLevelNameLang);
		this.setCurrentIconAddress(currentIconAddress);
		this.setNextIconAddress(nextIconAddress);
		this.setTotalWealth(totalWealth);
	}

	/**
	 * Stores every argument as given, with no range or null checks; a null String or map passed
	 * here is later skipped by writeTo.
	 */
	public RoyalWealthInfoRsp(int level, int nextLevel, long currentWealth, int wealthToUpgrade, int renewDays, int state, String levelName, Map<String, String> levelNameLang, String nextLevelName, Map<String, String> nextLevelNameLang, String currentIconAddress, String nextIconAddress, long totalWealth) {
		this.setLevel(level);
		this.setNextLevel(nextLevel);
		this.setCurrentWealth(currentWealth);
		this.setWealthToUpgrade(wealthToUpgrade);
		this.setRenewDays(renewDays);
		this.setState(state);
		this.setLevelName(levelName);
		this.setLevelNameLang(levelNameLang);
		this.setNextLevelName(nextLevelName);
		this.setNextLevelNameLang(nextLevelNameLang);
		this.setCurrentIconAddress(currentIconAddress);
		this.setNextIconAddress(nextIconAddress);
		this.setTotalWealth(totalWealth);
	}

	public int level = 0;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int nextLevel = 0;

	public int getNextLevel() {
		return nextLevel;
	}

	public void setNextLevel(int nextLevel) {
		this.nextLevel = nextLevel;
	}

	public long currentWealth = 0L;

	public long getCurrentWealth() {
		return currentWealth;
	}

	public void setCurrentWealth(long currentWealth) {
		this.currentWealth = currentWealth;
	}

	public int wealthToUpgrade = 0;

	public int getWealthToUpgrade() {
		return wealthToUpgrade;
	}

	public void setWealthToUpgrade(int wealthToUpgrade) {
		this.wealthToUpgrade = wealthToUpgrade;
	}

	public int renewDays = 0;

	public int getRenewDays() {
		return renewDays;
	}

	public void setRenewDays(int renewDays) {
		this.renewDays = renewDays;
	}

	public int state = 0;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String levelName = "";

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	/**
	 * Unlike the String fields, which start as "", both map fields start as null, so a default
	 * instance sends neither map from writeTo.
	 */
	public Map<String, String> levelNameLang = null;

	public Map<String, String> getLevelNameLang() {
		return levelNameLang;
	}

	public void setLevelNameLang(Map<String, String> levelNameLang) {
		this.levelNameLang = levelNameLang;
	}

	public String nextLevelName = "";

	public String getNextLevelName() {
		return nextLevelName;
	}

	public void setNextLevelName(String nextLevelName) {
		this.nextLevelName = nextLevelName;
	}

	public Map<String, String> nextLevelNameLang = null;

	public Map<String, String> getNextLevelNameLang() {
		return nextLevelNameLang;
	}

	public void setNextLevelNameLang(Map<String, String> nextLevelNameLang) {
		this.nextLevelNameLang = nextLevelNameLang;
	}

	public String currentIconAddress = "";

	public String getCurrentIconAddress() {
		return currentIconAddress;
	}

	public void setCurrentIconAddress(String currentIconAddress) {
		this.currentIconAddress = currentIconAddress;
	}

	public String nextIconAddress = "";

	public String getNextIconAddress() {
		return nextIconAddress;
	}

	public void setNextIconAddress(String nextIconAddress) {
		this.nextIconAddress = nextIconAddress;
	}

	public long totalWealth = 0L;

	public long getTotalWealth() {
		return totalWealth;
	}

	public void setTotalWealth(long totalWealth) {
		this.totalWealth = totalWealth;
	}

	/**
	 * Fields are compared in declaration order and combined with &=, which does not short-circuit,
	 * so all thirteen comparisons run even after a mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		RoyalWealthInfoRsp other = (RoyalWealthInfoRsp) o;
		boolean _bret = true;
		_bret &= JceUtil.a(level, other.level);
		_bret &= JceUtil.a(nextLevel, other.nextLevel);
		_bret &= JceUtil.a(currentWealth, other.currentWealth);
		_bret &= JceUtil.a(wealthToUpgrade, other.wealthToUpgrade);
		_bret &= JceUtil.a(renewDays, other.renewDays);
		_bret &= JceUtil.a(state, other.state);
		_bret &= JceUtil.a((Object) levelName, (Object) other.levelName);
		_bret &= JceUtil.a(levelNameLang, other.levelNameLang);
		_bret &= JceUtil.a((Object) nextLevelName, (Object) other.nextLevelName);
		_bret &= JceUtil.a(nextLevelNameLang, other.nextLevelNameLang);
		_bret &= JceUtil.a((Object) currentIconAddress, (Object) other.currentIconAddress);
		_bret &= JceUtil.a((Object) nextIconAddress, (Object) other.nextIconAddress);
		_bret &= JceUtil.a(totalWealth, other.totalWealth);
		return _bret;
	}

	/**
	 * Builds an int array holding one JceUtil.a value per field, in the same field order as
	 * equals, and hashes it with Arrays.hashCode; a field added to equals needs a matching entry
	 * here.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(
				new int[]{JceUtil.a(level),
						JceUtil.a(nextLevel),
						JceUtil.a(currentWealth),
						JceUtil.a(wealthToUpgrade),
						JceUtil.a(renewDays),
						JceUtil.a(state),
						JceUtil.a(levelName),
						JceUtil.a(levelNameLang), JceUtil.a(nextLevelName),
						JceUtil.a(nextLevelNameLang),
						JceUtil.a(currentIconAddress),
						JceUtil.a(nextIconAddress),
						JceUtil.a(totalWealth)
				}
		);
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the empty catch leaves o null and the
	 * caller receives null.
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

	/**
	 * The six leading numeric fields and totalWealth are written every time; each String or map is
	 * written only when non-null, so its number is then absent from the output.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(level, 0);
		_os.a(nextLevel, 1);
		_os.a(currentWealth, 2);
		_os.a(wealthToUpgrade, 3);
		_os.a(renewDays, 4);
		_os.a(state, 5);
		if (null != levelName) {
			_os.c(levelName, 6);
		}
		if (null != levelNameLang) {
			_os.a(levelNameLang, 7);
		}
		if (null != nextLevelName) {
			_os.c(nextLevelName, 8);
		}
		if (null != nextLevelNameLang) {
			_os.a(nextLevelNameLang, 9);
		}
		if (null != currentIconAddress) {
			_os.c(currentIconAddress, 10);
		}
		if (null != nextIconAddress) {
			_os.c(nextIconAddress, 11);
		}
		_os.a(totalWealth, 12);
	}

	/**
	 * Static prototypes shared by all instances. Each one is created on the first readFrom with a
	 * single entry mapping an interned empty String to an interned empty String.
	 */
	static Map<String, String> cache_levelNameLang;
	static Map<String, String> cache_nextLevelNameLang;

	public void readFrom(JceInputStream _is) {
		// Numeric reads pass the current field value as the first argument, while the String reads
		// at numbers 6, 8, 10 and 11 pass only the number and the flag.
		this.setLevel(_is.a(level, 0, false));
		this.setNextLevel(_is.a(nextLevel, 1, false));
		this.setCurrentWealth(_is.a(currentWealth, 2, false));
		this.setWealthToUpgrade(_is.a(wealthToUpgrade, 3, false));
		this.setRenewDays(_is.a(renewDays, 4, false));
		this.setState(_is.a(state, 5, false));
		this.setLevelName(_is.a(6, false));
		if (null == cache_levelNameLang) {
			cache_levelNameLang = new HashMap();
			cache_levelNameLang.put(("").intern(), ("").intern());
		}
		this.setLevelNameLang((Map<String, String>) _is.a((Object) cache_levelNameLang, 7, false));
		this.setNextLevelName(_is.a(8, false));
		if (null == cache_nextLevelNameLang) {
			cache_nextLevelNameLang = new HashMap();
			cache_nextLevelNameLang.put(("").intern(), ("").intern());
		}
		this.setNextLevelNameLang((Map<String, String>) _is.a((Object) cache_nextLevelNameLang, 9, false));
		this.setCurrentIconAddress(_is.a(10, false));
		this.setNextIconAddress(_is.a(11, false));
		this.setTotalWealth(_is.a(totalWealth, 12, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(level, "level");
		_ds.a(nextLevel, "nextLevel");
		_ds.a(currentWealth, "currentWealth");
		_ds.a(wealthToUpgrade, "wealthToUpgrade");
		_ds.a(renewDays, "renewDays");
		_ds.a(state, "state");
		_ds.a(levelName, "levelName");
		_ds.a(levelNameLang, "levelNameLang");
		_ds.a(nextLevelName, "nextLevelName");
		_ds.a(nextLevelNameLang, "nextLevelNameLang");
		_ds.a(currentIconAddress, "currentIconAddress");
		_ds.a(nextIconAddress, "nextIconAddress");
		_ds.a(totalWealth, "totalWealth");
	}

	public String className() {
		return "Nimo.RoyalWealthInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.RoyalWealthInfoRsp";
	}

	/**
	 * Rebuilds an instance from the byte array stored by writeToParcel: createByteArray reads it,
	 * input.a receives the bytes, and readFrom fills a new default instance.
	 */
	public static final Creator<RoyalWealthInfoRsp> CREATOR = new Creator<RoyalWealthInfoRsp>() {
		@Override
		public RoyalWealthInfoRsp createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream input = new JceInputStream();
			input.a(data);
			RoyalWealthInfoRsp ret = new RoyalWealthInfoRsp();
			ret.readFrom(input);
			return ret;
		}

		@Override
		public RoyalWealthInfoRsp[] newArray(int size) {
			return new RoyalWealthInfoRsp[size];
		}
	};

	/**
	 * Returns 0, the Parcelable value for contents that hold no special objects such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh JceOutputStream and writes output.b() as one byte
	 * array, which createFromParcel later reads back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream output = new JceOutputStream();
		this.writeTo(output);
		parcel.writeByteArray(output.b());
	}
}
