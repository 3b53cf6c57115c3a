/*
 * Carries a request made of a user at tag 0 and a string-to-string map of client data at tag 1,
 * encoded in the JCE tagged format. readFrom decodes both fields through static templates that all
 * instances share. writeTo skips whichever field is null. Parcel support stores the writeTo bytes
 * as one byte array, and CREATOR feeds them back through readFrom into a new instance.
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
import java.util.HashMap;
import java.util.Map;

//结束随机连麦
public class EndRandomLinkMicReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tUser = null;

	/**
	 * Null by default; the setter stores the caller's map itself, so later changes to that map
	 * show up in what writeTo sends.
	 */
	public Map<String, String> mpClientData = null;

	/**
	 * Starts with both fields null, so writeTo emits no tags until one of them is set.
	 */
	public EndRandomLinkMicReq() {
		this.setTUser(null);
		this.setMpClientData(mpClientData);
	}

	public EndRandomLinkMicReq(UserId tUser, Map<String, String> mpClientData) {
		this.setTUser(tUser);
		this.setMpClientData(mpClientData);
	}

	public String className() {
		return "Nimo.EndRandomLinkMicReq";
	}

	public String fullClassName() {
		return "EndRandomLinkMicReq";
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setMpClientData(Map<String, String> mpClientData) {
		this.mpClientData = mpClientData;
	}

	public Map<String, String> getMpClientData() {
		return this.mpClientData;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tUser, "tUser");
		jd.display(this.mpClientData, "mpClientData");
	}

	/**
	 * Matches only objects of exactly this class whose user and client-data map are both equal
	 * through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		EndRandomLinkMicReq t = (EndRandomLinkMicReq) o;
		return (JceUtil.equals(this.tUser, t.tUser))
				&& (JceUtil.equals(this.mpClientData, t.mpClientData));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.mpClientData) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	public void readFrom(JceInputStream _is) {
		// The UserId template is created once on the first read and reused by every later read.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) _is.read(cache_tUser, 0, false));
		// The map template is built once; its single String entry tells the reader the key and
		// value types for tag 1.
		if (cache_mpClientData == null) {
			cache_mpClientData = new HashMap();
			cache_mpClientData.put("", "");
		}
		this.setMpClientData((Map) _is.read(cache_mpClientData, 1, false));
	}

	public void writeTo(JceOutputStream _os) {
		if (this.tUser != null) {
			_os.write(this.tUser, 0);
		}
		if (this.mpClientData != null) {
			_os.write(this.mpClientData, 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream output = new JceOutputStream();
		writeTo(output);
		byte[] data = output.toByteArray();
		parcel.writeByteArray(data);
	}

	static UserId cache_tUser;
	static Map<String, String> cache_mpClientData;
	public static final Parcelable.Creator<EndRandomLinkMicReq> CREATOR = new Parcelable.Creator<EndRandomLinkMicReq>() {
		@Override
		public EndRandomLinkMicReq createFromParcel(Parcel parcel) {
			// Reads back the byte array written by writeToParcel and decodes it into a new default
			// instance, so missing tags leave fields null.
			byte[] data = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			EndRandomLinkMicReq struct = new EndRandomLinkMicReq();
			struct.readFrom(input);
			return struct;
		}

		@Override
		public EndRandomLinkMicReq[] newArray(int size) {
			return new EndRandomLinkMicReq[size];
		}
	};
}
