/*
 * Carries a heartbeat request made of a user identity, a pid, a room number and whether video is
 * being watched. It converts that request to and from a JceOutputStream/JceInputStream encoding
 * and an Android Parcel. writeToParcel runs writeTo and writes the bytes as one array, and CREATOR
 * turns that array back into an instance through readFrom. writeTo and readFrom share field
 * numbers 0 to 3. tUser is the only field that can be null, and it is left out of the encoding
 * when it is.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 用户心跳上报请求。
 */
public class UserHeartBeatReq extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Each parcel entry is one byte array produced by writeToParcel, and parseFromParcel decodes
	 * it into a new instance.
	 */
	public static final Parcelable.Creator<UserHeartBeatReq> CREATOR = new Parcelable.Creator<UserHeartBeatReq>()
	{
		@Override
		public UserHeartBeatReq createFromParcel(Parcel parcel)
		{
			return parseFromParcel(parcel);
		}
		@Override
		public UserHeartBeatReq[] newArray(int i)
		{
			return createArray(i);
		}
		public UserHeartBeatReq parseFromParcel(Parcel parcel)
		{
			byte[] data = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.a(data);
			UserHeartBeatReq out = new UserHeartBeatReq();
			out.readFrom(bs);
			return out;
		}
		public UserHeartBeatReq[] createArray(int i)
		{
			return new UserHeartBeatReq[i];
		}
	};

	/**
	 * 用户ID
	 */
	public UserId tUser = null;

	/**
	 * PID
	 */
	public long lPid = 0L;

	/**
	 * 房间号
	 */
	public long lRoomId = 0L;

	/**
	 * 是否在观看视频
	 */
	public boolean bWatchVideo = false;

	/**
	 * Initializers already set tUser to null and the other fields to zero or false, so these calls
	 * change nothing.
	 */
	public UserHeartBeatReq() {
		setTUser(tUser);
		setLPid(lPid);
		setLRoomId(lRoomId);
		setBWatchVideo(bWatchVideo);
	}
	public UserHeartBeatReq(UserId tUser, long lPid, long lRoomId, boolean bWatchVideo) {
		setTUser(tUser);
		setLPid(lPid);
		setLRoomId(lRoomId);
		setBWatchVideo(bWatchVideo);
	}
	
	public UserId getTUser() {
		return tUser;
	}
	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}
	public long getLPid() {
		return lPid;
	}
	public void setLPid(long lPid) {
		this.lPid = lPid;
	}
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public boolean getBWatchVideo() {
		return bWatchVideo;
	}
	public void setBWatchVideo(boolean bWatchVideo) {
		this.bWatchVideo = bWatchVideo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UserHeartBeatReq t = (UserHeartBeatReq) o;
		return (JceUtil.a(tUser, t.tUser))
				&& (JceUtil.a(lPid, t.lPid))
				&& (JceUtil.a(lRoomId, t.lRoomId))
				&& (JceUtil.a(bWatchVideo, t.bWatchVideo));
	}
	@Override
	public int hashCode() {
		// Four slots, one per field in declaration order, are folded by Arrays.hashCode, so
		// reordering the slots changes the hash.
		int a[] = new int[4];
		a[0] = JceUtil.a(tUser);
		a[1] = JceUtil.a(lPid);
		a[2] = JceUtil.a(lRoomId);
		a[3] = JceUtil.a(bWatchVideo);
		return Arrays.hashCode(a);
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

	@Override
	public void writeTo(JceOutputStream _os) {
		// When tUser is null nothing is written under number 0, while the other three fields are
		// always written.
		if (null != tUser) {
			_os.a(tUser, 0);
		}
		_os.a(lPid, 1);
		_os.a(lRoomId, 2);
		_os.a(bWatchVideo, 3);
	}

	/**
	 * Created lazily by the first readFrom and then shared by every instance of this class. It is
	 * only ever passed to _is.b and is never reassigned after creation.
	 */
	static UserId cache_tUser;
    
	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		// The object returned by _is.b is cast to UserId and replaces whatever tUser held before.
		setTUser((UserId) _is.b(cache_tUser, 0, false));
		setLPid(_is.a(lPid, 1, false));
		setLRoomId(_is.a(lRoomId, 2, false));
		setBWatchVideo(_is.a(bWatchVideo, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tUser, "tUser");
		_ds.a(lPid, "lPid");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(bWatchVideo, "bWatchVideo");

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		JceOutputStream bs = new JceOutputStream();
		writeTo(bs);
		byte data[] = bs.b();
		parcel.writeByteArray(data);
	}
	public String className() {
		return "Nimo.UserHeartBeatReq";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.UserHeartBeatReq";
	}
	
}
