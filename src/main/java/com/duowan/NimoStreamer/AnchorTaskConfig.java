/*
 * Describes one anchor task setting and moves it to and from a JCE stream. A setting holds an ID,
 * a type, a class, name and description texts, two icons, reward experience, a level range, a time
 * window and an extension map. writeTo and readFrom use the numbers 0 to 13 in field order, and
 * writeTo skips null strings and a null map. For the map field, readFrom uses a static map built
 * on the first call. equals compares all fourteen fields, and display prints them by name in the
 * same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播等级对应的任务配置
 */
public final class AnchorTaskConfig extends JceStruct implements Cloneable{
	/**
	 * 任务ID
	 */
	public int iID = 0;
	/**
	 * 任务类型
	 */
	public int iType = 0;
	/**
	 * @see AnchorTaskClass
	 */
	public int iClass = 0;
	/**
	 * 名称
	 */
	public String sName = "";
	/**
	 * 描述
	 */
	public String sDesc = "";
	/**
	 * 能够完成该任务的最小主播等级
	 */
	public int iEnableLevel = 0;
	/**
	 * 任务扩展属性(KEY-VALUE对)
	 */
	public Map<String, String> mExt = null;
	/**
	 * 保留字段
	 */
	public long lReserve = 0L;
	/**
	 * 任务完成获得的经验值
	 */
	public int iExp = 0;
	/**
	 * 能够完成该任务的最大主播等级
	 */
	public int iEnableEndLevel = 0;
	/**
	 * 任务开始时间(时间戳)
	 */
	public long lEnableBeginTime = 0L;
	/**
	 * 任务结束时间(时间戳)
	 */
	public long lEnableEndTime = 0L;
	/**
	 * 任务图标
	 */
	public String sIcon = "";
	/**
	 * 任务完成时的图标
	 */
	public String sIconComplete = "";

	/**
	 * Runs every setter with the field's own initializer value, so numbers start at zero, the text
	 * fields keep their initial values and mExt stays null.
	 */
	public AnchorTaskConfig() {
		setIID(this.iID);
		setIType(this.iType);
		setIClass(this.iClass);
		setSName(this.sName);
		setSDesc(this.sDesc);
		setIEnableLevel(this.iEnableLevel);
		setMExt(this.mExt);
		setLReserve(this.lReserve);
		setIExp(this.iExp);
		setIEnableEndLevel(this.iEnableEndLevel);
		setLEnableBeginTime(this.lEnableBeginTime);
		setLEnableEndTime(this.lEnableEndTime);
		setSIcon(this.sIcon);
		setSIconComplete(this.sIconComplete);
	}

	/**
	 * Stores each argument as given, including a null string or map. writeTo then leaves any such
	 * field out.
	 */
	public AnchorTaskConfig(int iID, int iType, int iClass, String sName,
			String sDesc, int iEnableLevel, Map<String, String> mExt,
			long lReserve, int iExp, int iEnableEndLevel,
			long lEnableBeginTime, long lEnableEndTime, String sIcon,
			String sIconComplete) {
		setIID(iID);
		setIType(iType);
		setIClass(iClass);
		setSName(sName);
		setSDesc(sDesc);
		setIEnableLevel(iEnableLevel);
		setMExt(mExt);
		setLReserve(lReserve);
		setIExp(iExp);
		setIEnableEndLevel(iEnableEndLevel);
		setLEnableBeginTime(lEnableBeginTime);
		setLEnableEndTime(lEnableEndTime);
		setSIcon(sIcon);
		setSIconComplete(sIconComplete);
	}

	public int getIID() {
		return iID;
	}

	public void setIID(int iID) {
		this.iID = iID;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getIClass() {
		return iClass;
	}

	public void setIClass(int iClass) {
		this.iClass = iClass;
	}

	public String getSName() {
		return sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public String getSDesc() {
		return sDesc;
	}

	public void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public int getIEnableLevel() {
		return iEnableLevel;
	}

	public void setIEnableLevel(int iEnableLevel) {
		this.iEnableLevel = iEnableLevel;
	}

	/**
	 * Returns the map itself, so changes the caller makes show in this config and in the next
	 * writeTo.
	 */
	public Map<String, String> getMExt() {
		return mExt;
	}

	public void setMExt(Map<String, String> mExt) {
		this.mExt = mExt;
	}

	public long getLReserve() {
		return lReserve;
	}

	public void setLReserve(long lReserve) {
		this.lReserve = lReserve;
	}

	public int getIExp() {
		return iExp;
	}

	public void setIExp(int iExp) {
		this.iExp = iExp;
	}

	public int getIEnableEndLevel() {
		return iEnableEndLevel;
	}

	public void setIEnableEndLevel(int iEnableEndLevel) {
		this.iEnableEndLevel = iEnableEndLevel;
	}

	public long getLEnableBeginTime() {
		return lEnableBeginTime;
	}

	public void setLEnableBeginTime(long lEnableBeginTime) {
		this.lEnableBeginTime = lEnableBeginTime;
	}

	public long getLEnableEndTime() {
		return lEnableEndTime;
	}

	public void setLEnableEndTime(long lEnableEndTime) {
		this.lEnableEndTime = lEnableEndTime;
	}

	public String getSIcon() {
		return sIcon;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String getSIconComplete() {
		return sIconComplete;
	}

	public void setSIconComplete(String sIconComplete) {
		this.sIconComplete = sIconComplete;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorTaskConfig t = (AnchorTaskConfig) o;
		// Fields are compared in declaration order, and the && chain stops at the first one that
		// differs.
		return (JceUtil.a(iID, t.iID) && JceUtil.a(iType, t.iType)
				&& JceUtil.a(iClass, t.iClass) && JceUtil.a(sName, t.sName)
				&& JceUtil.a(sDesc, t.sDesc)
				&& JceUtil.a(iEnableLevel, t.iEnableLevel)
				&& JceUtil.a(mExt, t.mExt) && JceUtil.a(lReserve, t.lReserve)
				&& JceUtil.a(iExp, t.iExp)
				&& JceUtil.a(iEnableEndLevel, t.iEnableEndLevel)
				&& JceUtil.a(lEnableBeginTime, t.lEnableBeginTime)
				&& JceUtil.a(lEnableEndTime, t.lEnableEndTime)
				&& JceUtil.a(sIcon, t.sIcon)
				&& JceUtil.a(sIconComplete, t.sIconComplete));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, the result is null. Nothing here
			// copies mExt.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Ints and longs are always written. Each of sName, sDesc, mExt, sIcon and sIconComplete is
	 * written only when non-null, so numbers 3, 4, 6, 12 and 13 may be missing from the output.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iID, 0);
		_os.a(iType, 1);
		_os.a(iClass, 2);
		if (null != sName)
			_os.c(sName, 3);
		if (null != sDesc)
			_os.c(sDesc, 4);
		_os.a(iEnableLevel, 5);
		if (null != mExt)
			_os.a(mExt, 6);
		_os.a(lReserve, 7);
		_os.a(iExp, 8);
		_os.a(iEnableEndLevel, 9);
		_os.a(lEnableBeginTime, 10);
		_os.a(lEnableEndTime, 11);
		if (null != sIcon)
			_os.c(sIcon, 12);
		if (null != sIconComplete)
			_os.c(sIconComplete, 13);
	}

	/**
	 * Created by the first readFrom call and shared by all instances. It holds a single
	 * String-to-String entry and is passed to the map read at number 6, whose result is cast back
	 * to Map.
	 */
	static Map<String, String> cache_mExt;

	public void readFrom(JceInputStream _is) {
		this.setIID(_is.a(iID, 0, false));
		this.setIType(_is.a(iType, 1, false));
		this.setIClass(_is.a(iClass, 2, false));
		// String fields are read with only their number and a flag, without passing the current
		// value as the int and long reads do.
		this.setSName(_is.a(3, false));
		this.setSDesc(_is.a(4, false));
		this.setIEnableLevel(_is.a(iEnableLevel, 5, false));
		if (null == cache_mExt) {
			cache_mExt = new HashMap<String, String>();
			cache_mExt.put("", "");
		}
		this.setMExt((Map<String, String>) _is.a((Object) cache_mExt, 6, false));
		this.setLReserve(_is.a(lReserve, 7, false));
		this.setIExp(_is.a(iExp, 8, false));
		this.setIEnableEndLevel(_is.a(iEnableEndLevel, 9, false));
		// The level range (numbers 5 and 9) and the time window (numbers 10 and 11) are each read
		// as two separate values. Nothing here relates the begin value to the end value.
		this.setLEnableBeginTime(_is.a(lEnableBeginTime, 10, false));
		this.setLEnableEndTime(_is.a(lEnableEndTime, 11, false));
		this.setSIcon(_is.a(12, false));
		this.setSIconComplete(_is.a(13, false));
	}

	/**
	 * Prints the fields in the same order as writeTo, each under its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iID, "iID");
		_ds.a(iType, "iType");
		_ds.a(iClass, "iClass");
		_ds.a(sName, "sName");
		_ds.a(sDesc, "sDesc");
		_ds.a(iEnableLevel, "iEnableLevel");
		_ds.a(mExt, "mExt");
		_ds.a(lReserve, "lReserve");
		_ds.a(iExp, "iExp");
		_ds.a(iEnableEndLevel, "iEnableEndLevel");
		_ds.a(lEnableBeginTime, "lEnableBeginTime");
		_ds.a(lEnableEndTime, "lEnableEndTime");
		_ds.a(sIcon, "sIcon");
		_ds.a(sIconComplete, "sIconComplete");
	}

	/**
	 * Both returned names use the Nimo prefix, not this class's package, NimoStreamer.
	 */
	public String className() {
		return "Nimo.AnchorTaskConfig";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorTaskConfig";
	}
}
