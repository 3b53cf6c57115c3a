/*
 * Request struct naming a user, a room and a game, encoded as Jce under tags 0 to 2 and passed
 * across Parcels as its Jce bytes. The nested UserId at tag 0 is optional: writeTo skips it when
 * null. readFrom decodes it using a lazily created static UserId as the type template.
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

/**
 * 游戏推荐消息请求
 */
public class SendGameRecommendMessageReq extends JceStruct implements
		Cloneable, Parcelable {
	public static final Creator<SendGameRecommendMessageReq> CREATOR = new Creator<SendGameRecommendMessageReq>() {
		public SendGameRecommendMessageReq createFromParcel(Parcel source) {
			byte[] cache = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(cache);
			SendGameRecommendMessageReq im = new SendGameRecommendMessageReq();
			im.readFrom(is);
			return im;
		}

		public SendGameRecommendMessageReq[] newArray(int size) {
			return new SendGameRecommendMessageReq[size];
		}
	};

	/**
	 * Null by default, so a freshly built request has no user and writes no tag 0.
	 */
	public UserId tUser = null;

	public long lRoomID = 0L;

	/**
	 * 游戏id
	 */
	public int iGameID = 0;

	/**
	 * tUser stays null and both numbers stay zero.
	 */
	public SendGameRecommendMessageReq() {
		this.setTUser(tUser);
		this.setLRoomID(lRoomID);
		this.setIGameID(iGameID);
	}

	public SendGameRecommendMessageReq(UserId tUser, long lRoomID, int iGameID) {
		this.setTUser(tUser);
		this.setLRoomID(lRoomID);
		this.setIGameID(iGameID);
	}

	public UserId getTUser() {
		return tUser;
	}

	public long getLRoomID() {
		return lRoomID;
	}

	public int getIGameID() {
		return iGameID;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public void setLRoomID(long lRoomID) {
		this.lRoomID = lRoomID;
	}

	public void setIGameID(int iGameID) {
		this.iGameID = iGameID;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Shallow copy: the clone and the original share the same UserId object.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = (SendGameRecommendMessageReq) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		SendGameRecommendMessageReq t = (SendGameRecommendMessageReq) o;
		// Compares the nested UserId through JceUtil, together with the room and game ids.
		return (JceUtil.equals(this.tUser, t.tUser)
				&& JceUtil.equals(this.lRoomID, t.lRoomID) && JceUtil.equals(
					this.iGameID, t.iGameID));
	}

	/**
	 * Combines the hashes of the same three fields equals compares.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iGameID) });
	}

	/**
	 * Template instance that readFrom uses to decode tag 0; created on first use and shared by all
	 * instances.
	 */
	static UserId cacheTUser;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cacheTUser) {
			cacheTUser = new UserId();
		}
		// The decoded UserId replaces tUser. The numeric tags that follow use the current field
		// values as fallbacks when absent.
		this.setTUser((UserId) _is.read(cacheTUser, 0, false));
		this.setLRoomID(_is.read(this.lRoomID, 1, false));
		this.setIGameID(_is.read(this.iGameID, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Only the user is conditional; the room id and game id are written every time, zeros
		// included.
		if (this.tUser != null) {
			_os.write(this.tUser, 0);
		}
		_os.write(this.lRoomID, 1);
		_os.write(this.iGameID, 2);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.lRoomID, "lRoomID");
		_ds.display(this.iGameID, "iGameID");
	}

	public String className() {
		return "Nimo.SendGameRecommendMessageReq";
	}

	public String fullClassName() {
		return "SendGameRecommendMessageReq";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the Jce bytes as one array, which CREATOR reads back with createByteArray.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}
