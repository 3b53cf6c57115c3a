/*
 * Bundles a BizUserId, two strings, a string-to-string map, a list of LinkMicInvitedUserInfo
 * entries and a last string, and encodes them as JCE tags 0 to 5 in that order. writeTo skips any
 * null field, and readFrom reads each tag as optional, using static template objects for the
 * nested struct, the map and the list. Parcel support, equals, hashCode and display are all built
 * on the same six fields. A field added to one of them must be added to all of them with a fresh
 * tag.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LinkMicInviteUserBatchReq extends JceStruct implements Cloneable, Parcelable {
	public BizUserId tId = null;

	public String sAppId = "";

	/**
	 * Null until set; a null map is not written, so tag 2 is then absent.
	 */
	public Map<String, String> mpClientData = null;

	public String sSessionId = "";

	public ArrayList<LinkMicInvitedUserInfo> vUserInfo = null;

	public String sLang = "";


	public LinkMicInviteUserBatchReq() {
	}

	public LinkMicInviteUserBatchReq(BizUserId tId, String sAppId, Map<String, String> mpClientData, String sSessionId, ArrayList<LinkMicInvitedUserInfo> vUserInfo, String sLang) {
		this.tId = tId;
		this.sAppId = sAppId;
		this.mpClientData = mpClientData;
		this.sSessionId = sSessionId;
		this.vUserInfo = vUserInfo;
		this.sLang = sLang;
	}


	public String className() {
		return "HYCOMM.LinkMicInviteUserBatchReq";
	}


	public String fullClassName() {
		return "com.duowan.HYCOMM.LinkMicInviteUserBatchReq";
	}


	/**
	 * Every field is a reference, so each tag from 0 to 5 is written only when its field is
	 * non-null. An empty map or list is still written.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		if (tId != null) {
			jceOutputStream.write(tId, 0);
		}
		if (sAppId != null) {
			jceOutputStream.write(sAppId, 1);
		}
		if (mpClientData != null) {
			jceOutputStream.write(mpClientData, 2);
		}
		if (sSessionId != null) {
			jceOutputStream.write(sSessionId, 3);
		}
		if (vUserInfo != null) {
			jceOutputStream.write(vUserInfo, 4);
		}
		if (sLang != null) {
			jceOutputStream.write(sLang, 5);
		}
	}


	public void readFrom(JceInputStream jceInputStream) {
		if (null == cache_tId) {
			cache_tId = new BizUserId();
		}
		this.tId = (BizUserId) jceInputStream.read(cache_tId, 0, false);
		this.sAppId = jceInputStream.readString(1, false);
		// The single placeholder entry gives the stream the key and value types for the map at tag
		// 2; its values carry no meaning beyond their types.
		if (null == cache_mpClientData) {
			cache_mpClientData = new HashMap<String, String>();
			cache_mpClientData.put("", "");
		}
		this.mpClientData = (Map<String, String>) jceInputStream.read(cache_mpClientData, 2, false);
		this.sSessionId = jceInputStream.readString(3, false);
		// One default LinkMicInvitedUserInfo element tells the stream which struct to decode for
		// each element of the list at tag 4.
		if (null == cache_vUserInfo) {
			cache_vUserInfo = new ArrayList<LinkMicInvitedUserInfo>();
			cache_vUserInfo.add(new LinkMicInvitedUserInfo());
		}
		this.vUserInfo = (ArrayList<LinkMicInvitedUserInfo>) jceInputStream.read(cache_vUserInfo, 4, false);
		this.sLang = jceInputStream.readString(5, false);
	}


	public void display(StringBuilder sb, int level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, level);
		_ds.display(tId, "tId");
		_ds.display(sAppId, "sAppId");
		_ds.display(mpClientData, "mpClientData");
		_ds.display(sSessionId, "sSessionId");
		_ds.display(vUserInfo, "vUserInfo");
		_ds.display(sLang, "sLang");
	}


	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LinkMicInviteUserBatchReq that = (LinkMicInviteUserBatchReq) o;

		if (!JceUtil.equals(tId, that.tId)) return false;
		if (!JceUtil.equals(sAppId, that.sAppId)) return false;
		if (!JceUtil.equals(mpClientData, that.mpClientData)) return false;
		if (!JceUtil.equals(sSessionId, that.sSessionId)) return false;
		if (!JceUtil.equals(vUserInfo, that.vUserInfo)) return false;
		if (!JceUtil.equals(sLang, that.sLang)) return false;

		return true;
	}


	/**
	 * Uses the 31-based fold over six fields, starting from 1. After the first field the result is
	 * 31 + h(tId), and after the second it is 961 + 31*h(tId) + h(sAppId).
	 */
	public int hashCode() {
		int result = 1;
		result = 31 * result + JceUtil.hashCode(tId);
		result = 31 * result + JceUtil.hashCode(sAppId);
		result = 31 * result + JceUtil.hashCode(mpClientData);
		result = 31 * result + JceUtil.hashCode(sSessionId);
		result = 31 * result + JceUtil.hashCode(vUserInfo);
		result = 31 * result + JceUtil.hashCode(sLang);
		return result;
	}


	/**
	 * Returns null if super.clone throws.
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
	 * Describe the kinds of special objects contained in this Parcelable's marshaled representation
	 *
	 * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		dest.writeByteArray(_jos.toByteArray());
	}

	/**
	 * The interface that all classes which create Parcelable instances must implement.
	 *
	 * @see Parcelable
	 */
	public static final Parcelable.Creator<LinkMicInviteUserBatchReq> CREATOR = new Parcelable.Creator<LinkMicInviteUserBatchReq>() {
		// Decodes the byte array written by writeToParcel into a new instance through readFrom.
		public LinkMicInviteUserBatchReq createFromParcel(Parcel in) {
			byte[] _bytes = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(_bytes);
			LinkMicInviteUserBatchReq _bi = new LinkMicInviteUserBatchReq();
			_bi.readFrom(jis);
			return _bi;
		}

		public LinkMicInviteUserBatchReq[] newArray(int size) {
			return new LinkMicInviteUserBatchReq[size];
		}
	};

	/**
	 * Static templates shared by all instances. They are created on the first readFrom, and this
	 * class leaves them unchanged afterwards.
	 */
	static BizUserId cache_tId;
	static Map<String, String> cache_mpClientData;
	static ArrayList<LinkMicInvitedUserInfo> cache_vUserInfo;
}
