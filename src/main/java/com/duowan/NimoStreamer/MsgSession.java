/*
 * Carries the fields of a session as both a Jce struct and an Android Parcelable. writeTo and
 * readFrom move seventeen tagged fields, 0 to 16, through the Jce streams, and equals and hashCode
 * use exactly those seventeen. Four more fields live outside the tags. writeToParcel appends them
 * after the encoded byte array, and CREATOR decodes the array into a new session with readFrom
 * before reading them back in the same order. readFrom keeps two static list prototypes, created
 * on its first call and shared by all instances.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.msgcenterstruct.MsgItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Unlike the other structs here, this class is not final. CREATOR always builds a plain
 * MsgSession, so a subclass comes back from a Parcel as this class, and the getClass check in
 * equals then sets it apart from the object that was written.
 */
public class MsgSession extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Tag 0. It is null by default, and writeTo leaves it out while it stays null.
	 */
	public ArrayList<MsgItem> vMsgItem = null;
	public int iNewMsgCount = 0;
	public long lId = 0;
	public String sTitle = "";
	public String sPic = "";
	public int iSessionType = 0;
	public int iRelationType = 0;
	public long lUidLocal = 0;
	public int iAuthenticated = 0;
	public int iRoyalLevel = 0;
	public long lGroupMemberCount = 0;
	public int iSpecialNoticeUser = 0;
	public int iDisplayArea = 0;
	public int iStrangerSettingNotice = 0;
	public ArrayList<Long> vAtMsgIds = null;
	/**
	 * Static prototype for tag 14, built once in readFrom with one 0L element and shared by every
	 * instance.
	 */
	static ArrayList<Long> cache_vAtMsgIds;
	public int iMuteSession = 0;
	public int iNimoOfficial = 0;
	// Kept in the local session table (im/db/query/MsgSessionMapper); not among the fields of writeTo and readFrom, but carried by writeToParcel after the byte array.
	public long lLastSenderUid = 0;
	/**
	 * Like lLastSenderUid, this field is outside equals, hashCode and the Jce tags. writeToParcel
	 * writes it with writeString, which accepts null.
	 */
	public String sLastSenderNick = "";
	public int iAuthType = 0;
	public int iSpecialVipService = 0;

	/**
	 * Passes each of the first ten fields its own initial value, so nothing changes. The fields
	 * from lGroupMemberCount on keep their initializers as well.
	 */
	public MsgSession() {
		this.setVMsgItem(this.vMsgItem);
		this.setINewMsgCount(this.iNewMsgCount);
		this.setLId(this.lId);
		this.setSTitle(this.sTitle);
		this.setSPic(this.sPic);
		this.setISessionType(this.iSessionType);
		this.setIRelationType(this.iRelationType);
		this.setLUidLocal(this.lUidLocal);
		this.setIAuthenticated(this.iAuthenticated);
		this.setIRoyalLevel(this.iRoyalLevel);
	}

	/**
	 * Sets tags 0 to 9 only. Tags 10 to 16 and the four local-only fields keep their defaults:
	 * zero, null or the empty string.
	 */
	public MsgSession(ArrayList<MsgItem> _vMsgItem, int _iNewMsgCount, long _lId, String _sTitle, String _sPic,
			int _iSessionType, int _iRelationType, long _lUidLocal, int _iAuthenticated, int _iRoyalLevel) {
		this.setVMsgItem(_vMsgItem);
		this.setINewMsgCount(_iNewMsgCount);
		this.setLId(_lId);
		this.setSTitle(_sTitle);
		this.setSPic(_sPic);
		this.setISessionType(_iSessionType);
		this.setIRelationType(_iRelationType);
		this.setLUidLocal(_lUidLocal);
		this.setIAuthenticated(_iAuthenticated);
		this.setIRoyalLevel(_iRoyalLevel);
	}

	public ArrayList<MsgItem> getVMsgItem() {
		return this.vMsgItem;
	}

	public void setVMsgItem(ArrayList<MsgItem> _vMsgItem) {
		this.vMsgItem = _vMsgItem;
	}

	public int getINewMsgCount() {
		return this.iNewMsgCount;
	}

	public void setINewMsgCount(int _iNewMsgCount) {
		this.iNewMsgCount = _iNewMsgCount;
	}

	public long getLId() {
		return this.lId;
	}

	public void setLId(long _lId) {
		this.lId = _lId;
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public void setSTitle(String _sTitle) {
		this.sTitle = _sTitle;
	}

	public String getSPic() {
		return this.sPic;
	}

	public void setSPic(String _sPic) {
		this.sPic = _sPic;
	}

	public int getISessionType() {
		return this.iSessionType;
	}

	public void setISessionType(int _iSessionType) {
		this.iSessionType = _iSessionType;
	}

	public int getIRelationType() {
		return this.iRelationType;
	}

	public void setIRelationType(int _iRelationType) {
		this.iRelationType = _iRelationType;
	}

	public long getLUidLocal() {
		return this.lUidLocal;
	}

	public void setLUidLocal(long _lUidLocal) {
		this.lUidLocal = _lUidLocal;
	}

	public int getIAuthenticated() {
		return this.iAuthenticated;
	}

	public void setIAuthenticated(int _iAuthenticated) {
		this.iAuthenticated = _iAuthenticated;
	}

	public int getIRoyalLevel() {
		return this.iRoyalLevel;
	}

	public void setIRoyalLevel(int _iRoyalLevel) {
		this.iRoyalLevel = _iRoyalLevel;
	}

	public int getIMuteSession() {
		return this.iMuteSession;
	}

	public void setIMuteSession(int _iMuteSession) {
		this.iMuteSession = _iMuteSession;
	}
	/**
	 * iNimoOfficial has no setter, so it changes only through direct assignment or readFrom.
	 */
	public int getINimoOfficial() {
		return this.iNimoOfficial;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		MsgSession t = (MsgSession) o;
		// The four local-only fields take no part, so two sessions that differ only in
		// lLastSenderUid, sLastSenderNick, iAuthType or iSpecialVipService are equal.
		return (JceUtil.a((Object) this.vMsgItem, (Object) t.vMsgItem))
				&& (JceUtil.a(this.iNewMsgCount, t.iNewMsgCount))
				&& (JceUtil.a(this.lId, t.lId)) && (JceUtil.a((Object) this.sTitle, (Object) t.sTitle))
				&& (JceUtil.a((Object) this.sPic, (Object) t.sPic)) && (JceUtil.a(this.iSessionType, t.iSessionType))
				&& (JceUtil.a(this.iRelationType, t.iRelationType)) && (JceUtil.a(this.lUidLocal, t.lUidLocal))
				&& (JceUtil.a(this.iAuthenticated, t.iAuthenticated))
				&& (JceUtil.a(this.iRoyalLevel, t.iRoyalLevel) && JceUtil.a(this.lGroupMemberCount, t.lGroupMemberCount) && JceUtil.a(this.iSpecialNoticeUser, t.iSpecialNoticeUser) && JceUtil.a(this.iDisplayArea, t.iDisplayArea) && JceUtil.a(this.iStrangerSettingNotice, t.iStrangerSettingNotice) && JceUtil.a(this.vAtMsgIds, t.vAtMsgIds) && JceUtil.a(this.iMuteSession, t.iMuteSession) && JceUtil.a(this.iNimoOfficial, t.iNimoOfficial));
	}

	/**
	 * Hashes the same seventeen fields that equals compares, so equal sessions always hash equally.
	 */
	public int hashCode() {
		// Each field fills one int slot in a fixed order, so a field added to equals needs a
		// matching slot here to keep the two consistent.
		return Arrays.hashCode(new int[] { JceUtil.a(this.vMsgItem), JceUtil.a(this.iNewMsgCount),
				JceUtil.a(this.lId), JceUtil.a(this.sTitle), JceUtil.a(this.sPic), JceUtil.a(this.iSessionType),
				JceUtil.a(this.iRelationType), JceUtil.a(this.lUidLocal), JceUtil.a(this.iAuthenticated),
				JceUtil.a(this.iRoyalLevel), JceUtil.a(this.lGroupMemberCount), JceUtil.a(this.iSpecialNoticeUser), JceUtil.a(this.iDisplayArea), JceUtil.a(this.iStrangerSettingNotice), JceUtil.a(this.vAtMsgIds), JceUtil.a(this.iMuteSession), JceUtil.a(this.iNimoOfficial) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// vMsgItem, sTitle, sPic and vAtMsgIds are skipped when null. The numeric fields (1, 2,
		// 5 to 13, 15 and 16) are always written.
		if (this.vMsgItem != null)
			_os.a(this.vMsgItem, 0);
		_os.a(this.iNewMsgCount, 1);
		_os.a(this.lId, 2);
		if (this.sTitle != null)
			_os.c(this.sTitle, 3);
		if (this.sPic != null)
			_os.c(this.sPic, 4);
		_os.a(this.iSessionType, 5);
		_os.a(this.iRelationType, 6);
		_os.a(this.lUidLocal, 7);
		_os.a(this.iAuthenticated, 8);
		_os.a(this.iRoyalLevel, 9);
		_os.a(this.lGroupMemberCount, 10);
		_os.a(this.iSpecialNoticeUser, 11);
		_os.a(this.iDisplayArea, 12);
		_os.a(this.iStrangerSettingNotice, 13);
		if (this.vAtMsgIds != null) {
			_os.a(this.vAtMsgIds, 14);
		}
		_os.a(this.iMuteSession, 15);
		_os.a(this.iNimoOfficial, 16);
	}

	static ArrayList<MsgItem> cache_vMsgItem;

	/**
	 * Tag numbers match writeTo one for one. Fields 10 to 16 are assigned directly rather than
	 * through setters, and tags 0 and 14 receive the static prototypes as their first argument.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_vMsgItem == null) {
			cache_vMsgItem = new ArrayList<MsgItem>();
			MsgItem _tmp = new MsgItem();
			// The prototype list holds one MsgItem. Only the null check runs on later calls, so it
			// is built once and reused.
			cache_vMsgItem.add(_tmp);
		}
		this.setVMsgItem((ArrayList<MsgItem>) _is.a((Object) cache_vMsgItem, 0, false));
		this.setINewMsgCount(_is.a(this.iNewMsgCount, 1, false));
		this.setLId(_is.a(this.lId, 2, false));
		this.setSTitle(_is.a(3, false));
		this.setSPic(_is.a(4, false));
		this.setISessionType(_is.a(this.iSessionType, 5, false));
		this.setIRelationType(_is.a(this.iRelationType, 6, false));
		this.setLUidLocal(_is.a(this.lUidLocal, 7, false));
		this.setIAuthenticated(_is.a(this.iAuthenticated, 8, false));
		this.setIRoyalLevel(_is.a(this.iRoyalLevel, 9, false));
		this.lGroupMemberCount = _is.a(this.lGroupMemberCount, 10, false);
		this.iSpecialNoticeUser = _is.a(this.iSpecialNoticeUser, 11, false);
		this.iDisplayArea = _is.a(this.iDisplayArea, 12, false);
		this.iStrangerSettingNotice = _is.a(this.iStrangerSettingNotice, 13, false);
		if (cache_vAtMsgIds == null) {
			cache_vAtMsgIds = new ArrayList<>();
			// Built on the first read that reaches tag 14, by which point cache_vMsgItem already
			// exists.
			cache_vAtMsgIds.add(0L);
		}
		this.vAtMsgIds = (ArrayList<Long>) _is.a((Object) cache_vAtMsgIds, 14, false);
		this.iMuteSession = _is.a(this.iMuteSession, 15, false);
		this.iNimoOfficial = _is.a(this.iNimoOfficial, 16, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.vMsgItem, "vMsgItem");
		_ds.a(this.iNewMsgCount, "iNewMsgCount");
		_ds.a(this.lId, "lId");
		_ds.a(this.sTitle, "sTitle");
		_ds.a(this.sPic, "sPic");
		_ds.a(this.iSessionType, "iSessionType");
		_ds.a(this.iRelationType, "iRelationType");
		_ds.a(this.lUidLocal, "lUidLocal");
		_ds.a(this.iAuthenticated, "iAuthenticated");
		_ds.a(this.iRoyalLevel, "iRoyalLevel");
		_ds.a(this.lGroupMemberCount, "lGroupMemberCount");
		_ds.a(this.iSpecialNoticeUser, "iSpecialNoticeUser");
		_ds.a(this.iDisplayArea, "iDisplayArea");
		_ds.a(this.iStrangerSettingNotice, "iStrangerSettingNotice");
		_ds.a(this.vAtMsgIds, "vAtMsgIds");
		_ds.a(this.iMuteSession, "iMuteSession");
		_ds.a(this.iNimoOfficial, "iNimoOfficial");
	}

	public String className() {
		return "Nimo.MsgSession";
	}

	public String fullClassName() {
		return "com.duowan.NimoStreamer.MsgSession";
	}

	/**
	 * Returns 0 because writeToParcel writes only a byte array, a long, a string and two ints,
	 * none of which is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags are ignored. The struct is written as one byte array followed by the four local-only
	 * fields, so any other field added later must also appear in writeTo and readFrom to survive a
	 * Parcel round trip.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		// The byte array goes first, ahead of the four local-only values, so the reader has to
		// take it with createByteArray before any of them.
		out.writeByteArray(os.b());
		out.writeLong(this.lLastSenderUid);
		out.writeString(this.sLastSenderNick);
		out.writeInt(this.iAuthType);
		out.writeInt(this.iSpecialVipService);
	}

	public static final Parcelable.Creator<MsgSession> CREATOR = new Parcelable.Creator<MsgSession>() {
		public MsgSession createFromParcel(Parcel in) {
			// Reads the byte array and the local-only fields that writeToParcel wrote. The two
			// sides must stay in step.
			byte[] arrayByte = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(arrayByte);
			// The decoded object is always a plain MsgSession, whatever the runtime class of the
			// object that was written.
			MsgSession out = new MsgSession();
			out.readFrom(jis);
			out.lLastSenderUid = in.readLong();
			out.sLastSenderNick = in.readString();
			out.iAuthType = in.readInt();
			out.iSpecialVipService = in.readInt();
			return out;
		}

		// Returns an array of the requested size with every slot null, as Parcelable.Creator
		// expects for typed array reads.
		public MsgSession[] newArray(int size) {
			return new MsgSession[size];
		}
	};
}
