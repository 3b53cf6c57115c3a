/*
 * Represents a response holding a result code, a map from integer keys to EmoticonGroup values,
 * and a user id, encoded in JCE under tags 0, 1 and 2. writeTo and readFrom walk the fields in
 * that tag order, and the Parcelable methods reuse this encoding as one byte array. Decoding the
 * map depends on a static template map that all instances share, built on the first readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetEmoticonListRsp extends JceStruct implements Cloneable,
		Parcelable {
	public int iCode = 0;
	public java.util.Map<Integer, EmoticonGroup> mEmoticonGroup = null;
	public long lUid = 0L;

	public GetEmoticonListRsp() {
		setICode(iCode);
		setMEmoticonGroup(mEmoticonGroup);
		setLUid(lUid);
	}

	public Object clone() {
		Object o = null;
		try {
			// The copy is shallow, so mEmoticonGroup is the same Map in both objects.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public int getICode() {
		return this.iCode;
	}

	public void setMEmoticonGroup(
			java.util.Map<Integer, EmoticonGroup> mEmoticonGroup) {
		this.mEmoticonGroup = mEmoticonGroup;
	}

	public java.util.Map<Integer, EmoticonGroup> getMEmoticonGroup() {
		return this.mEmoticonGroup;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void readFrom(JceInputStream jceInputStream) {
		this.setICode(jceInputStream.read(this.iCode, 0, false));
		// The template map holds one entry, key 0 with an empty EmoticonGroup, giving read samples
		// of both the key and the value types.
		if (null == cache_mEmoticonGroup) {
			cache_mEmoticonGroup = new java.util.HashMap<Integer, EmoticonGroup>();
			Integer key = 0;
			EmoticonGroup value = new EmoticonGroup();
			cache_mEmoticonGroup.put(key, value);
		}
		this.setMEmoticonGroup((java.util.Map<Integer, EmoticonGroup>) jceInputStream
				.read(cache_mEmoticonGroup, 1, false));
		// lUid keeps its current value as the fallback when tag 2 is not present.
		this.setLUid(jceInputStream.read(this.lUid, 2, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// iCode and lUid are written unconditionally; only a null map is left out of the output.
		jceOutputStream.write(this.iCode, 0);
		if (null != this.mEmoticonGroup) {
			jceOutputStream.write(this.mEmoticonGroup, 1);
		}
		jceOutputStream.write(this.lUid, 2);
	}

	public void display(StringBuilder out, int level) {
		JceDisplayer _os = new JceDisplayer(out, level);
		_os.display(this.iCode, "iCode");
		_os.display(this.mEmoticonGroup, "mEmoticonGroup");
		_os.display(this.lUid, "lUid");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		GetEmoticonListRsp t = (GetEmoticonListRsp) o;
		// Two responses are equal only when code, map and user id all match under JceUtil.equals.
		return (JceUtil.equals(this.iCode, t.iCode)
				&& JceUtil.equals(this.mEmoticonGroup, t.mEmoticonGroup) && JceUtil
					.equals(this.lUid, t.lUid));
	}

	public int hashCode() {
		return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.iCode),
				JceUtil.hashCode(this.mEmoticonGroup),
				JceUtil.hashCode(this.lUid) });
	}

	public GetEmoticonListRsp(int iCode,
			java.util.Map<Integer, EmoticonGroup> mEmoticonGroup, long lUid) {
		setICode(iCode);
		setMEmoticonGroup(mEmoticonGroup);
		setLUid(lUid);
	}

	public String className() {
		return "Nimo.GetEmoticonListRsp";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		// flags is not consulted; the parcel gets exactly the bytes that writeTo produces.
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetEmoticonListRsp> CREATOR = new Creator<GetEmoticonListRsp>() {
		public GetEmoticonListRsp createFromParcel(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(b);
			GetEmoticonListRsp r = new GetEmoticonListRsp();
			// readFrom runs on a default instance, so a numeric tag absent from the bytes leaves
			// that field at 0.
			r.readFrom(is);
			return r;
		}

		public GetEmoticonListRsp[] newArray(int size) {
			return new GetEmoticonListRsp[size];
		}
	};

	static java.util.Map<Integer, EmoticonGroup> cache_mEmoticonGroup;

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetEmoticonListRsp";
	}
}
