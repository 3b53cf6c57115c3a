/*
 * Wraps a single room id, lRoomId, as a JCE struct under tag 0 and makes it Parcelable by carrying
 * its JCE-encoded bytes in the parcel. writeToParcel encodes through writeTo and stores the result
 * as one byte array. CREATOR reads that array back into a new instance through readFrom, so the
 * round trip works only while writeTo and readFrom use the same tag.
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

public class GetLuckyPoolReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Returns 0 because the parcel receives only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLuckyPoolReq> CREATOR = new Creator<GetLuckyPoolReq>()  {
        @Override
        public GetLuckyPoolReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public GetLuckyPoolReq[] newArray(int size) {
            return createArray(size);
        }

        // Fills a fresh instance from the byte array that writeToParcel wrote, which must be the
        // next item in the parcel.
        public GetLuckyPoolReq decodeFromParcel(Parcel parcel) {
            byte[] bodyBuf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bodyBuf);
            GetLuckyPoolReq jceStruct = new GetLuckyPoolReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetLuckyPoolReq[] createArray(int size) {
            return new GetLuckyPoolReq[size];
        }
    };

    /**
     * flags is ignored; the whole struct goes into the parcel as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte bodyBuf[] = jceOutputStream.b();
        parcel.writeByteArray(bodyBuf);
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

	public long lRoomId = 0L;

	public GetLuckyPoolReq() {
		setLRoomId(this.lRoomId);
	}

	public GetLuckyPoolReq(long lRoomId) {
		setLRoomId(lRoomId);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetLuckyPoolReq t = (GetLuckyPoolReq) o;
		return (
		JceUtil.a(this.lRoomId, t.lRoomId));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId)});
	}

	/**
	 * lRoomId is a primitive, so tag 0 is written on every call, even when the value is 0.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.lRoomId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setLRoomId(_is.a(this.lRoomId, 0, false));
	}

    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
	}

    /**
     * Returns the name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
		return "Nimo.GetLuckyPoolReq";
	}

    public String fullClassName() {
		return "com.duowan.Nimo.GetLuckyPoolReq";
	}
}
