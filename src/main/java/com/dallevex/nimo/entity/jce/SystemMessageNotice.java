/*
 * Wraps one string-to-string map as a JceStruct that can also travel inside Android Parcels. The
 * map starts as null, and writeTo writes nothing at all while it is null. readFrom replaces the
 * map with what the stream yields for number 0. For Parcels, writeToParcel stores writeTo's output
 * as one byte array, and CREATOR decodes that array into a fresh instance through readFrom. equals
 * and hashCode both depend on the map alone.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageNotice extends JceStruct implements Parcelable,
		Cloneable {

	/**
	 * Held by reference: the setter stores and the getter returns the same map object, so changes
	 * made by a caller show up here.
	 */
	public Map<String, String> mSystemMessage = null;

	public SystemMessageNotice() {
		setMSystemMessage(this.mSystemMessage);
	}

	public SystemMessageNotice(Map<String, String> mSystemMessage) {
		setMSystemMessage(mSystemMessage);
	}

	public Map<String, String> getMSystemMessage() {
		return mSystemMessage;
	}

	public void setMSystemMessage(Map<String, String> mSystemMessage) {
		this.mSystemMessage = mSystemMessage;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SystemMessageNotice other = (SystemMessageNotice) obj;
		boolean ret = true;
		ret = ret && JceUtil.a(mSystemMessage, other.mSystemMessage);
		return ret;
	}

	/**
	 * With JceUtil's term h for the map, the result is 31 + h; for example h = 5 gives 36.
	 */
	public int hashCode() {
		int ret = 1;
		ret = 31 * ret + JceUtil.a(mSystemMessage);
		return ret;
	}

	public Object clone() {
		Object o = null;
		try {
			o = (SystemMessageNotice) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// When the map is null nothing is written, so a decoded copy gets whatever readFrom yields
		// for a missing number 0.
		if (null != mSystemMessage) {
			_os.a(mSystemMessage, 0);
		}
	}

	/**
	 * Shared by every instance of this class; it is created on the first readFrom and reused
	 * afterwards.
	 */
	static Map<String, String> cache_mSystemMessage;

	public void readFrom(JceInputStream _is) {
		// Template map telling the stream the key and value types
		if (cache_mSystemMessage == null) {
			cache_mSystemMessage = new HashMap<String, String>();
			cache_mSystemMessage.put("", "");
		}
		// The result is cast to a raw Map, so the compiler does not check its key and value types
		// at this point.
		this.setMSystemMessage((Map) _is.a((Object) cache_mSystemMessage, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(mSystemMessage, "mSystemMessage");
	}

	/**
	 * The Parcel carries only this byte array; with a null map, writeTo adds nothing to it.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jceOS = new JceOutputStream();
		this.writeTo(jceOS);
		out.writeByteArray(jceOS.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this field by name; it rebuilds a notice by decoding the single byte array
	 * into a new default instance.
	 */
	public static final Parcelable.Creator<SystemMessageNotice> CREATOR = new Parcelable.Creator<SystemMessageNotice>() {
		@Override
		public SystemMessageNotice createFromParcel(Parcel in) {
			byte mapData[] = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.a(mapData);
			SystemMessageNotice _systemMessageNotice = new SystemMessageNotice();
			_systemMessageNotice.readFrom(ois);
			return _systemMessageNotice;
		}

		@Override
		public SystemMessageNotice[] newArray(int size) {
			return new SystemMessageNotice[size];
		}
	};

	public String className() {
		return "Nimo.SystemMessageNotice";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.SystemMessageNotice";
	}
}
