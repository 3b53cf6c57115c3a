/*
 * Describes the client device: a terminal type number plus six strings for name, id, system name,
 * system version and screen width and height. It is encoded as a JCE struct under tags 0 to 4, 6
 * and 7, and every tag is optional when decoding. String fields are skipped on write when null.
 * Equality compares all seven fields, and hashCode returns a constant 0.
 */
package com.calnorel.wup.udbgateway;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeviceInfo extends JceStruct implements Cloneable {

	static int cache_terminalType;

	/**
	 * @Field terminalType:用户类型
	 */
	public int terminalType = 1;
	/**
	 * @Field deviceName:用户设备名称
	 */
	public String deviceName = "";
	/**
	 * @Field deviceId:用户设备唯一码
	 */
	public String deviceId = "";
	/**
	 * @Field systemInfo:系统名称
	 */
	public String systemInfo = "";
	/**
	 * @Field systemVer:系统版本
	 */
	public String systemVer = "";
	/**
	 * @Field widthPixels:屏幕w像素
	 */
	public String widthPixels = "";
	/**
	 * @Field heightPixels:屏幕h像素
	 */
	public String heightPixels = "";

	/**
	 * Leaves the field initializers in place, so terminalType starts at 1 and every string is
	 * empty.
	 */
	public DeviceInfo() {
	}

	/**
	 * Values are stored unchanged. Null strings are accepted because writeTo omits them.
	 */
	public DeviceInfo(int terminalType, String deviceName, String deviceId, String systemInfo, String systemVer,
			String widthPixels, String heightPixels) {
		this.terminalType = terminalType;
		this.deviceName = deviceName;
		this.deviceId = deviceId;
		this.systemInfo = systemInfo;
		this.systemVer = systemVer;
		this.widthPixels = widthPixels;
		this.heightPixels = heightPixels;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// terminalType passes its current value as the default. On a fresh instance, a stream
		// without tag 0 therefore leaves it at 1.
		this.terminalType = _is.read(this.terminalType, 0, false);
		this.deviceName = _is.readString(1, false);
		this.deviceId = _is.readString(2, false);
		this.systemInfo = _is.readString(3, false);
		this.systemVer = _is.readString(4, false);
		// Tag 5 is not used, and the width and height strings sit at tags 6 and 7, so both reading
		// and writing must keep this gap.
		this.widthPixels = _is.readString(6, false);
		this.heightPixels = _is.readString(7, false);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// terminalType is always written. Each following string is written only when non-null, in
		// the same tag order as readFrom.
		os.write(terminalType, 0);
		if (null != this.deviceName) {
			os.write(deviceName, 1);
		}
		if (null != this.deviceId) {
			os.write(deviceId, 2);
		}
		if (null != this.systemInfo) {
			os.write(systemInfo, 3);
		}
		if (null != this.systemVer) {
			os.write(systemVer, 4);
		}
		if (null != this.widthPixels) {
			os.write(widthPixels, 6);
		}
		if (null != this.heightPixels) {
			os.write(heightPixels, 7);
		}
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.terminalType, "terminalType");
		_os.display(this.deviceName, "deviceName");
		_os.display(this.deviceId, "deviceId");
		_os.display(this.systemInfo, "systemInfo");
		_os.display(this.systemVer, "systemVer");
		_os.display(this.widthPixels, "widthPixels");
		_os.display(this.heightPixels, "heightPixels");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (DeviceInfo.class != other.getClass()) {
			return false;
		}

		DeviceInfo t = (DeviceInfo) other;
		// Compares all seven fields, so two devices differing only in screen size are unequal.
		return (JceUtil.equals(this.terminalType, t.terminalType)) && (JceUtil.equals(this.deviceName, t.deviceName))
				&& (JceUtil.equals(this.deviceId, t.deviceId)) && (JceUtil.equals(this.systemInfo, t.systemInfo))
				&& (JceUtil.equals(this.systemVer, t.systemVer)) && (JceUtil.equals(this.widthPixels, t.widthPixels))
				&& (JceUtil.equals(this.heightPixels, t.heightPixels));
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on every call and returns 0, so all instances share one hash,
		// consistent with equals.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		// Shallow copy via Object.clone; the result is null only if cloning were refused.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

}
