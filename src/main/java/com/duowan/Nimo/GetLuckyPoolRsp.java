/*
 * Holds four numeric results, iCode, lRoomId, iStatus and iEndTs, as a JCE struct under tags 0 to
 * 3. It is Parcelable by carrying its JCE-encoded bytes in the parcel. All four fields are
 * primitives, so writeTo writes every tag on every call and equals and hashCode never meet a null
 * field. Both writeToParcel and the CREATOR decode path go through writeTo and readFrom, which
 * must keep the same tag numbering.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLuckyPoolRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Returns 0 since only a byte array is placed in the parcel.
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

    /**
     * Recreates an instance by reading one byte array from the parcel and running readFrom on a
     * new object; it relies on writeToParcel having written exactly that array.
     */
    public static final Creator<GetLuckyPoolRsp> CREATOR = new Creator<GetLuckyPoolRsp>()  {
        @Override
        public GetLuckyPoolRsp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public GetLuckyPoolRsp[] newArray(int size) {
            return createArray(size);
        }

        public GetLuckyPoolRsp decodeFromParcel(Parcel parcel) {
            byte[] bodyBuf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bodyBuf);
            GetLuckyPoolRsp jceStruct = new GetLuckyPoolRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetLuckyPoolRsp[] createArray(int size) {
            return new GetLuckyPoolRsp[size];
        }
    };

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
    @Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public int iCode = 0;

	//房间号
	public long lRoomId = 0L;

	public int iStatus = 0;

	public int iEndTs = 0;

	/**
	 * Each setter receives the field's own initial value, so a new instance keeps all four fields
	 * at 0.
	 */
	public GetLuckyPoolRsp() {
		setICode(this.iCode);
		setLRoomId(this.lRoomId);
		setIStatus(this.iStatus);
		setIEndTs(this.iEndTs);
	}

	public GetLuckyPoolRsp(int iCode, long lRoomId, int iStatus, int iEndTs) {
		setICode(iCode);
		setLRoomId(lRoomId);
		setIStatus(iStatus);
		setIEndTs(iEndTs);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIStatus() {
		return this.iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public int getIEndTs() {
		return this.iEndTs;
	}

	public void setIEndTs(int iEndTs) {
		this.iEndTs = iEndTs;
	}

	/**
	 * Needs the exact same runtime class and compares all four fields in tag order.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetLuckyPoolRsp t = (GetLuckyPoolRsp) o;
		return (
		JceUtil.a(this.iCode, t.iCode)
				&& JceUtil.a(this.lRoomId, t.lRoomId)
				&& JceUtil.a(this.iStatus, t.iStatus)
				&& JceUtil.a(this.iEndTs, t.iEndTs));
	}

	/**
	 * Hashes the same four fields that equals compares, combined in tag order.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.lRoomId), JceUtil.a(this.iStatus), JceUtil.a(this.iEndTs)});
	}

	/**
	 * Tags 0 to 3 follow field order; changing a tag here without the same change in readFrom
	 * breaks decoding of both parcels and streams.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.iCode, 0);
		_os.a(this.lRoomId, 1);
		_os.a(this.iStatus, 2);
		_os.a(this.iEndTs, 3);
	}

	/**
	 * Each setter receives the value read for its tag, and the current field value is passed in
	 * alongside that tag.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(this.iCode, 0, false));
		setLRoomId(_is.a(this.lRoomId, 1, false));
		setIStatus(_is.a(this.iStatus, 2, false));
		setIEndTs(_is.a(this.iEndTs, 3, false));
	}

    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iStatus, "iStatus");
		_ds.a(this.iEndTs, "iEndTs");
	}

    public String className() {
		return "Nimo.GetLuckyPoolRsp";
	}

    public String fullClassName() {
		return "com.duowan.Nimo.GetLuckyPoolRsp";
	}
}
