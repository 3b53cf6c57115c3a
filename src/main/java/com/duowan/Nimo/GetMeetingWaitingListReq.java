/*
 * Pairs a UserId with the long lAnchorUID as a JCE struct under tags 0 and 1, and makes it
 * Parcelable by storing its JCE-encoded bytes in the parcel. writeTo leaves out tUser when it is
 * null and writes lAnchorUID on every call. readFrom sets both fields through the setters, passing
 * a static UserId created on first use. writeToParcel and CREATOR depend on writeTo and readFrom
 * keeping the same tag numbers.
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

public class GetMeetingWaitingListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Returns 0 because the parcel carries only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte bodyBuf[] = jceOutputStream.b();
        parcel.writeByteArray(bodyBuf);
    }

    public static final Creator<GetMeetingWaitingListReq> CREATOR = new Creator<GetMeetingWaitingListReq>()  {
        @Override
        public GetMeetingWaitingListReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public GetMeetingWaitingListReq[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array written by writeToParcel and decodes it into a fresh instance
        // through readFrom.
        public GetMeetingWaitingListReq decodeFromParcel(Parcel parcel) {
            byte[] bodyBuf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bodyBuf);
            GetMeetingWaitingListReq jceStruct = new GetMeetingWaitingListReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetMeetingWaitingListReq[] createArray(int size) {
            return new GetMeetingWaitingListReq[size];
        }
    };

    @Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public UserId tUser = null;

	public long lAnchorUID = 0L;

	/**
	 * Setters receive the initial values, so tUser stays null and lAnchorUID stays 0.
	 */
	public GetMeetingWaitingListReq() {
		setTUser(this.tUser);
		setLAnchorUID(this.lAnchorUID);
	}

	public GetMeetingWaitingListReq(UserId tUser, long lAnchorUID) {
		setTUser(tUser);
		setLAnchorUID(lAnchorUID);
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLAnchorUID() {
		return this.lAnchorUID;
	}

	public void setLAnchorUID(long lAnchorUID) {
		this.lAnchorUID = lAnchorUID;
	}

	/**
	 * The getClass check means a GetMeetingInfoReq holding the same tUser and lAnchorUID is never
	 * equal to this object, even though both classes carry the same fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetMeetingWaitingListReq t = (GetMeetingWaitingListReq) o;
		return (
		JceUtil.a(this.tUser, t.tUser)
				&& JceUtil.a(this.lAnchorUID, t.lAnchorUID));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
	}

	/**
	 * tUser is skipped when null; lAnchorUID is written under tag 1 on every call, 0 included.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.tUser != null) {
			_os.a(this.tUser, 0);
		}

		_os.a(this.lAnchorUID, 1);
	}

	/**
	 * Shared by all instances and created only when readFrom first finds it null.
	 */
	static UserId cache_tUser;

	/**
	 * tUser is read under tag 0 against the shared static UserId, then lAnchorUID under tag 1,
	 * matching the order writeTo uses.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) _is.b(cache_tUser, 0, false));

		setLAnchorUID(_is.a(this.lAnchorUID, 1, false));
	}

    /**
     * Lists both fields with their names through a JceDisplayer on the given builder and level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUser, "tUser");
		_ds.a(this.lAnchorUID, "lAnchorUID");
	}

    /**
     * Returns the short name, without the com.duowan prefix that fullClassName adds.
     */
    public String className() {
		return "Nimo.GetMeetingWaitingListReq";
	}

    public String fullClassName() {
		return "com.duowan.Nimo.GetMeetingWaitingListReq";
	}
}
