/*
 * Bundles a UserId, a team id string, a long uid, an int value, a code string and a map from
 * Integer to Long into a tagged JCE struct under tags 0 to 5. It is made Parcelable by carrying
 * that encoding as one byte array. writeTo skips null object fields. Decoding the nested UserId
 * and the map depends on two static prototype objects, cache_tUser and cache_mClientLinkMicPos.
 * These are created on the first readFrom and then shared by every instance.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AnswerChangeSeatTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from writeToParcel via readFrom, which also creates the static caches
     * if this is the first decode in the process.
     */
    public static final Creator<AnswerChangeSeatTeamLinkMicReq> CREATOR = new Creator<AnswerChangeSeatTeamLinkMicReq>() {
        @Override
        public AnswerChangeSeatTeamLinkMicReq createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            AnswerChangeSeatTeamLinkMicReq ret = new AnswerChangeSeatTeamLinkMicReq();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public AnswerChangeSeatTeamLinkMicReq[] newArray(int size) {
            return new AnswerChangeSeatTeamLinkMicReq[size];
        }
    };
	public UserId tUser = null;
	public String sTeamID = "";
	public long lAskUid = 0L;
	public int iApprove = 0;
	public String sAskCode = "";
	public Map<Integer, Long> mClientLinkMicPos = null;
	
	/**
	 * tUser and mClientLinkMicPos start as null, so writeTo omits tags 0 and 5 until they are set.
	 */
	public AnswerChangeSeatTeamLinkMicReq() {
		setTUser(tUser);
		setSTeamID(sTeamID);
		setLAskUid(lAskUid);
		setIApprove(iApprove);
		setSAskCode(sAskCode);
		setMClientLinkMicPos(mClientLinkMicPos);
	}
	
	public AnswerChangeSeatTeamLinkMicReq(
		UserId tUser,
		String sTeamID,
		long lAskUid,
		int iApprove,
		String sAskCode,
		Map<Integer, Long> mClientLinkMicPos
	) {
		setTUser(tUser);
		setSTeamID(sTeamID);
		setLAskUid(lAskUid);
		setIApprove(iApprove);
		setSAskCode(sAskCode);
		setMClientLinkMicPos(mClientLinkMicPos);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AnswerChangeSeatTeamLinkMicReq other = (AnswerChangeSeatTeamLinkMicReq) o;
		// Compares all six fields, including the nested UserId and the map. Fields that are null
		// on both sides are part of the comparison like any other.
		return (
			JceUtil.equals(this.tUser, other.tUser) && 
			JceUtil.equals(this.sTeamID, other.sTeamID) && 
			JceUtil.equals(this.lAskUid, other.lAskUid) && 
			JceUtil.equals(this.iApprove, other.iApprove) && 
			JceUtil.equals(this.sAskCode, other.sAskCode) && 
			JceUtil.equals(this.mClientLinkMicPos, other.mClientLinkMicPos)
		);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.tUser),
			JceUtil.hashCode(this.sTeamID),
			JceUtil.hashCode(this.lAskUid),
			JceUtil.hashCode(this.iApprove),
			JceUtil.hashCode(this.sAskCode),
			JceUtil.hashCode(this.mClientLinkMicPos)
		});
	}

	@Override
	public Object clone() {
		Object result = null;
		try {
			// Makes a shallow copy: the clone shares the same UserId object and map instance with
			// the original, so mutating either one through the clone also changes the original.
			result = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return result;
	}

	public String className() {
		return "Nimo.AnswerChangeSeatTeamLinkMicReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.linkmicserverbase.AnswerChangeSeatTeamLinkMicReq";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tUser, "tUser");
		jd.display(this.sTeamID, "sTeamID");
		jd.display(this.lAskUid, "lAskUid");
		jd.display(this.iApprove, "iApprove");
		jd.display(this.sAskCode, "sAskCode");
		jd.display(this.mClientLinkMicPos, "mClientLinkMicPos");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// cache_tUser is only a prototype that tells the stream which struct type to decode at tag
		// 0. Because it is static, one object serves every readFrom call.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
		setSTeamID(jceInputStream.readString(1, false));
		setLAskUid(jceInputStream.read(this.lAskUid, 2, false));
		setIApprove(jceInputStream.read(this.iApprove, 3, false));
		setSAskCode(jceInputStream.readString(4, false));
		// The single entry 0 → 0L gives the stream an Integer key and a Long value, modelling the
		// element types it should decode for tag 5.
		if (cache_mClientLinkMicPos == null) {
			cache_mClientLinkMicPos = new HashMap<>();
			cache_mClientLinkMicPos.put(0, 0L);
		}
		// The unchecked cast relies on tag 5 holding a map whose key and value types match the
		// prototype entry.
		setMClientLinkMicPos((Map<Integer, Long>) jceInputStream.read(cache_mClientLinkMicPos, 5, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// Null object fields are left out entirely, so a reader sees those tags as absent. The
		// long at tag 2 and the int at tag 3 are always written.
		if (this.tUser != null) {
			jceOutputStream.write(this.tUser, 0);
		}
		if (this.sTeamID != null) {
			jceOutputStream.write(this.sTeamID, 1);
		}
		jceOutputStream.write(this.lAskUid, 2);
		jceOutputStream.write(this.iApprove, 3);
		if (this.sAskCode != null) {
			jceOutputStream.write(this.sAskCode, 4);
		}
		if (this.mClientLinkMicPos != null) {
			jceOutputStream.write(this.mClientLinkMicPos, 5);
		}
	}
	
	public UserId getTUser() {
		return this.tUser;
	}
	
	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}
	
	public String getSTeamID() {
		return this.sTeamID;
	}
	
	public void setSTeamID(String sTeamID) {
		this.sTeamID = sTeamID;
	}
	
	public long getLAskUid() {
		return this.lAskUid;
	}
	
	public void setLAskUid(long lAskUid) {
		this.lAskUid = lAskUid;
	}
	
	public int getIApprove() {
		return this.iApprove;
	}
	
	public void setIApprove(int iApprove) {
		this.iApprove = iApprove;
	}
	
	public String getSAskCode() {
		return this.sAskCode;
	}
	
	public void setSAskCode(String sAskCode) {
		this.sAskCode = sAskCode;
	}
	
	public Map<Integer, Long> getMClientLinkMicPos() {
		return this.mClientLinkMicPos;
	}
	
	public void setMClientLinkMicPos(Map<Integer, Long> mClientLinkMicPos) {
		this.mClientLinkMicPos = mClientLinkMicPos;
	}
	/**
	 * These fields are static and shared by every instance. They are created lazily in readFrom
	 * and used only there, as type prototypes for decoding.
	 */
	static UserId cache_tUser;

	static Map<Integer, Long> cache_mClientLinkMicPos;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}
}
