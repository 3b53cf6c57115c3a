/*
 * Describes one turntable winner: user id, order id, nickname, avatar URL, award type and award
 * count, under JCE tags 0 to 5. writeTo drops null strings, and readFrom treats every tag as
 * optional, so null or missing values survive a round trip. Parcel transport wraps the JCE bytes
 * in one byte array. equals and hashCode cover the same six fields.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TurntableWinner extends JceStruct implements Cloneable, Parcelable {
	
	/**
	 * 中奖用户ID
	 */
	public long lUid = 0L;
	/**
	 * 中奖订单号
	 */
	public String sOrderId = "";
	/**
	 * 中奖用户昵称	
	 */
	public String sNickName = "";
	/**
	 * 中奖用户头像
	 */
	public String sAvatarUrl = "";
	/**
	 * 中奖类型
	 */
	public int iAwardType = 0;
	/**
	 * 中奖数量
	 */
	public int iAwardNum = 0;

	/**
	 * Each setter is given the field's own initializer value, so a new winner holds 0 for numbers
	 * and empty strings for text.
	 */
	public TurntableWinner() {
		setLUid(0L);
		setSOrderId(sOrderId);
		setSNickName(sNickName);
		setSAvatarUrl(sAvatarUrl);
		setIAwardType(iAwardType);
		setIAwardNum(iAwardNum);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSOrderId() {
		return sOrderId;
	}

	public void setSOrderId(String sOrderId) {
		this.sOrderId = sOrderId;
	}

	public String getSNickName() {
		return sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public int getIAwardType() {
		return iAwardType;
	}

	public void setIAwardType(int iAwardType) {
		this.iAwardType = iAwardType;
	}

	public int getIAwardNum() {
		return iAwardNum;
	}

	public void setIAwardNum(int iAwardNum) {
		this.iAwardNum = iAwardNum;
	}

	public String className() {
		return "Nimo.TurntableWinner";
	}

	public String fullClassName() {
		return "com.calnorel.wup.turntableservant.TurntableWinner";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The numeric reads pass the current field value as the default for an absent tag.
		setLUid(_is.read(lUid, 0, false));
		// The string reads take no default argument, so what an absent tag produces comes from the
		// stream, not from the field's prior value.
		setSOrderId(_is.readString(1, false));
		setSNickName(_is.readString(2, false));
		setSAvatarUrl(_is.readString(3, false));
		setIAwardType(_is.read(iAwardType, 4, false));
		setIAwardNum(_is.read(iAwardNum, 5, false));
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// The two ints and the long are written unconditionally.
		os.write(lUid, 0);
		// A null string is skipped rather than written, so its tag is simply absent from the
		// encoding and readFrom's optional flag accepts that.
		if (null != this.sOrderId) {
			os.write(sOrderId, 1);
		}
		if (null != this.sNickName) {
			os.write(sNickName, 2);
		}
		if (null != this.sAvatarUrl) {
			os.write(sAvatarUrl, 3);
		}
		os.write(iAwardType, 4);
		os.write(iAwardNum, 5);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.lUid, "lUid");
		_os.display(this.sOrderId, "sOrderId");
		_os.display(this.sNickName, "sNickName");
		_os.display(this.sAvatarUrl, "sAvatarUrl");
		_os.display(this.iAwardType, "iAwardType");
		_os.display(this.iAwardNum, "iAwardNum");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		TurntableWinner t = (TurntableWinner) other;
		// Compares all six fields through JceUtil.equals, so two winners differing only in
		// nickname or avatar are unequal.
		return (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.sOrderId, t.sOrderId))
				&& (JceUtil.equals(this.sNickName, t.sNickName))
				&& (JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl))
				&& (JceUtil.equals(this.iAwardType, t.iAwardType)) && (JceUtil.equals(this.iAwardNum, t.iAwardNum));
	}

	@Override
	public int hashCode() {
		// Per-field hashes are combined in tag order with Arrays.hashCode over the same six fields
		// that equals checks, which keeps equal winners hashing alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sOrderId),
				JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iAwardType),
				JceUtil.hashCode(this.iAwardNum) });
	}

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
	 * Values are stored as given, including null strings, which writeTo later omits.
	 */
	public TurntableWinner(long lUid, String sOrderId, String sNickName,
            String sAvatarUrl, int iAwardType, int iAwardNum) {
		setLUid(lUid);
		setSOrderId(sOrderId);
		setSNickName(sNickName);
		setSAvatarUrl(sAvatarUrl);
		setIAwardType(iAwardType);
		setIAwardNum(iAwardNum);
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo, so the parcel carries exactly the tags a network write
		// would.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);

		dest.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<TurntableWinner> CREATOR = new Parcelable.Creator<TurntableWinner>() {

				@Override
				public TurntableWinner createFromParcel(Parcel source) {
					// A default instance is filled from the bytes, so tags missing from the data
					// keep 0 or empty values.
					byte[] data = source.createByteArray();
					JceInputStream is = new JceInputStream();
					is.warp(data);
					TurntableWinner item = new TurntableWinner();
					item.readFrom(is);
					return item;
				}

				@Override
				public TurntableWinner[] newArray(int size) {
					return new TurntableWinner[size];
				}
			};
}
