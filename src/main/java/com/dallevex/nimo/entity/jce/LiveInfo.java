/*
 * Holds three long identifiers for a room, a user and a live session, and moves them through the
 * JCE stream classes and Android parcels. writeTo and readFrom handle the fields in the same order
 * with the matching numbers 0 to 2. The parcel path reuses that pair: writeToParcel runs writeTo
 * and stores the stream's bytes as one byte array, and CREATOR reads that array back and hands it
 * to readFrom on a new default instance. equals and hashCode cover all three fields, so two
 * instances with the same ids compare and hash alike.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播信息
 */
public class LiveInfo extends JceStruct implements Parcelable, Cloneable{
	public long lRoomId = 0;	// 房间号
	public long lUid = 0;	// 用户id
	public long lLiveId = 0;	// 本次开播ID

	/**
	 * Routes the declared defaults of zero through the setters, so both constructors set the
	 * fields the same way.
	 */
	public LiveInfo() {
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
		setLLiveId(this.lLiveId);
	}
	public LiveInfo(long lRoomId, long lUid, long lLiveId) {
		setLRoomId(lRoomId);
		setLUid(lUid);
		setLLiveId(lLiveId);
	}


	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLLiveId() {
		return lLiveId;
	}

	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}

	/**
	 * Equality requires the exact same runtime class, so a subclass instance never equals a
	 * LiveInfo, even when its ids are identical.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LiveInfo e = (LiveInfo) o;
		return (JceUtil.a(lRoomId, e.lRoomId)) && 
				(JceUtil.a(lUid, e.lUid)) && 
				(JceUtil.a(lLiveId, e.lLiveId));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.a(lRoomId),
				JceUtil.a(lUid),
				JceUtil.a(lLiveId)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null ;
        try
        {
            o = super.clone() ;
        }
        catch( CloneNotSupportedException ex)
        {
        }
        return o ;
    }

	/**
	 * Each number here must stay paired with the same number in readFrom. If one side is
	 * renumbered alone, bytes written by writeToParcel no longer line up when CREATOR reads them
	 * back.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(lRoomId, 0);
		_os.a(lUid, 1);
		_os.a(lLiveId, 2);
	}

	public void readFrom(JceInputStream _is) {
		setLRoomId(_is.a(lRoomId, 0, false));
		setLUid(_is.a(lUid, 1, false));
		setLLiveId(_is.a(lLiveId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lUid, "lUid");
		_ds.a(lLiveId, "lLiveId");

	}

	public static final Parcelable.Creator<LiveInfo> CREATOR = new Parcelable.Creator<LiveInfo>() {
		public LiveInfo createFromParcel(Parcel _p) {
			byte[] _bytes = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_bytes);
			LiveInfo _result = new LiveInfo();
			_result.readFrom(_is);
			return _result;
		}

		public LiveInfo[] newArray(int _size) {
			return new LiveInfo[_size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel _parcel, int _flags) 
	{

		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.b());
	}
	public String className() {
		return "Nimo.LiveInfo";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.LiveInfo";
	}
}
