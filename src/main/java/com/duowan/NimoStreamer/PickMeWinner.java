/*
 * Holds one winner record of seven fields and converts it to and from a byte stream. The fields
 * are two ids, an order id, a flag that defaults to true, a nickname, an avatar address and a
 * nested PickMePartic from the com.duowan.Nimo package. writeTo and readFrom use numbers 0 to 6 in
 * the same order. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel as
 * one array. readFrom reuses a static PickMePartic shared by every instance.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.Nimo.PickMePartic;

public class PickMeWinner extends JceStruct implements Parcelable, Cloneable {
	public long lUid = 0L;
	public long lLocalId = 0L;
	public String sOrderId = "";
	/**
	 * Starts as true, unlike the zero, empty or null defaults of the other fields.
	 */
	public boolean bTransferSucc = true;
	public String sNickName = "";
	public String sAvatarUrl = "";
	public PickMePartic tPickMePartic = null;

	/**
	 * Re-applies each initializer through its setter, so bTransferSucc is true and tPickMePartic
	 * is null on a new instance.
	 */
	public PickMeWinner() {
		this.setLUid(this.lUid);
		this.setLLocalId(this.lLocalId);
		this.setSOrderId(this.sOrderId);
		this.setBTransferSucc(this.bTransferSucc);
		this.setSNickName(this.sNickName);
		this.setSAvatarUrl(this.sAvatarUrl);
		this.setTPickMePartic(this.tPickMePartic);
	}

	public PickMeWinner(long lUid, long lLocalId, String sOrderId, boolean bTransferSucc, String sNickName, String sAvatarUrl, PickMePartic tPickMePartic) {
		this.setLUid(lUid);
		this.setLLocalId(lLocalId);
		this.setSOrderId(sOrderId);
		this.setBTransferSucc(bTransferSucc);
		this.setSNickName(sNickName);
		this.setSAvatarUrl(sAvatarUrl);
		this.setTPickMePartic(tPickMePartic);
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLLocalId() {
		return this.lLocalId;
	}

	public void setLLocalId(long lLocalId) {
		this.lLocalId = lLocalId;
	}

	public String getSOrderId() {
		return this.sOrderId;
	}

	public void setSOrderId(String sOrderId) {
		this.sOrderId = sOrderId;
	}

	public boolean getBTransferSucc() {
		return this.bTransferSucc;
	}

	public void setBTransferSucc(boolean bTransferSucc) {
		this.bTransferSucc = bTransferSucc;
	}

	public String getSNickName() {
		return this.sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String getSAvatarUrl() {
		return this.sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public PickMePartic getTPickMePartic() {
		return this.tPickMePartic;
	}

	public void setTPickMePartic(PickMePartic tPickMePartic) {
		this.tPickMePartic = tPickMePartic;
	}

	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			PickMeWinner other = (PickMeWinner)o;
			// Checks the seven fields in declaration order and returns false at the first check
			// that fails. Otherwise the result of the tPickMePartic check is returned.
			return !JceUtil.a(this.lUid, other.lUid)?false:(!JceUtil.a(this.lLocalId, other.lLocalId)?false:(!JceUtil.a(this.sOrderId, other.sOrderId)?false:(!JceUtil.a(this.bTransferSucc, other.bTransferSucc)?false:(!JceUtil.a(this.sNickName, other.sNickName)?false:(!JceUtil.a(this.sAvatarUrl, other.sAvatarUrl)?false:JceUtil.a(this.tPickMePartic, other.tPickMePartic))))));
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Lists the same seven fields in the same order as equals, so instances that equals
		// accepts yield the same Arrays.hashCode result.
		int[] hashes = new int[]{JceUtil.a(this.lUid), JceUtil.a(this.lLocalId), JceUtil.a(this.sOrderId), JceUtil.a(this.bTransferSucc), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.tPickMePartic)};
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object copy = null;

		try {
			// A CloneNotSupportedException is swallowed, and null is returned in that case.
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return copy;
	}

	public void writeTo(JceOutputStream stream) {
		// Numbers 0 to 6 here must match the numbers readFrom uses for the same fields.
		stream.a(this.lUid, 0);
		stream.a(this.lLocalId, 1);
		// Each of the three strings and the nested PickMePartic is skipped when null. The two ids
		// and the flag are always written.
		if(this.sOrderId != null) {
			stream.c(this.sOrderId, 2);
		}

		stream.a(this.bTransferSucc, 3);
		if(this.sNickName != null) {
			stream.c(this.sNickName, 4);
		}

		if(this.sAvatarUrl != null) {
			stream.c(this.sAvatarUrl, 5);
		}

		if(this.tPickMePartic != null) {
			stream.a(this.tPickMePartic, 6);
		}

	}

	public void readFrom(JceInputStream stream) {
		this.setLUid(stream.a(this.lUid, 0, false));
		this.setLLocalId(stream.a(this.lLocalId, 1, false));
		this.setSOrderId(stream.a(2, false));
		// The flag read passes the current bTransferSucc, which is true on the fresh instance that
		// CREATOR builds.
		this.setBTransferSucc(stream.a(this.bTransferSucc, 3, false));
		this.setSNickName(stream.a(4, false));
		this.setSAvatarUrl(stream.a(5, false));
		// Created on the first readFrom of any PickMeWinner and then reused by all later calls. It
		// is handed to the read at number 6.
		if(cache_tPickMePartic == null) {
			cache_tPickMePartic = new PickMePartic();
		}

		this.setTPickMePartic((PickMePartic)stream.b(cache_tPickMePartic, 6, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.lUid, "lUid");
		displayer.a(this.lLocalId, "lLocalId");
		displayer.a(this.sOrderId, "sOrderId");
		displayer.a(this.bTransferSucc, "bTransferSucc");
		displayer.a(this.sNickName, "sNickName");
		displayer.a(this.sAvatarUrl, "sAvatarUrl");
		displayer.a((JceStruct)this.tPickMePartic, "tPickMePartic");
	}

	/**
	 * Writes the whole writeTo output as one byte array, which createFromParcel reads back in a
	 * single call.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		this.writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public String className() {
		return "Nimo.PickMeWinner";
	}

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PickMeWinner";
	}

	/**
	 * Static, so every PickMeWinner decode shares this one object.
	 */
	static PickMePartic cache_tPickMePartic = null;
	public static final Creator<PickMeWinner> CREATOR = new Creator<PickMeWinner>() {
		// Rebuilds an instance by running readFrom over the array that writeToParcel wrote.
		public PickMeWinner createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			PickMeWinner mPickMeWinner = new PickMeWinner();
			mPickMeWinner.readFrom(stream);
			return mPickMeWinner;
		}

		public PickMeWinner[] newArray(int size) {
			return new PickMeWinner[size];
		}
	};
}
