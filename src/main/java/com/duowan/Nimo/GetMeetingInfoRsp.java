/*
 * Carries an int code, a String message and a MeetingInfo as a JCE struct under tags 0, 1 and 2,
 * and makes it Parcelable by putting its JCE-encoded bytes in the parcel. writeTo writes iCode on
 * every call but skips sMessage and tInfo when they are null. readFrom refills all three through
 * the setters, using a static MeetingInfo built on first use. The parcel path in writeToParcel and
 * CREATOR goes through the same two methods, so their tags must stay aligned.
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
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;

public class GetMeetingInfoRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Returns 0 because only a byte array is written to the parcel.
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

    public static final Creator<GetMeetingInfoRsp> CREATOR = new Creator<GetMeetingInfoRsp>()  {
        @Override
        public GetMeetingInfoRsp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public GetMeetingInfoRsp[] newArray(int size) {
            return createArray(size);
        }

        // Builds a new instance from the byte array written by writeToParcel and fills it with
        // readFrom.
        public GetMeetingInfoRsp decodeFromParcel(Parcel parcel) {
            byte[] bodyBuf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bodyBuf);
            GetMeetingInfoRsp jceStruct = new GetMeetingInfoRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetMeetingInfoRsp[] createArray(int size) {
            return new GetMeetingInfoRsp[size];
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

	public int iCode = 0;

	/**
	 * Starts as an empty string rather than null, so a new instance writes tag 1 unless
	 * setSMessage is given null.
	 */
	public String sMessage = "";

	public MeetingInfo tInfo = null;

	/**
	 * The setters receive the initial values, so a new instance has code 0, an empty message and
	 * no tInfo.
	 */
	public GetMeetingInfoRsp() {
		setICode(this.iCode);
		setSMessage(this.sMessage);
		setTInfo(this.tInfo);
	}

	public GetMeetingInfoRsp(int iCode, String sMessage, MeetingInfo tInfo) {
		setICode(iCode);
		setSMessage(sMessage);
		setTInfo(tInfo);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSMessage() {
		return this.sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public MeetingInfo getTInfo() {
		return this.tInfo;
	}

	public void setTInfo(MeetingInfo tInfo) {
		this.tInfo = tInfo;
	}

	/**
	 * Needs the exact same runtime class and compares iCode, sMessage and tInfo in tag order.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		GetMeetingInfoRsp t = (GetMeetingInfoRsp) o;
		return (
		JceUtil.a(this.iCode, t.iCode)
				&& JceUtil.a((Object) this.sMessage, (Object) t.sMessage)
				&& JceUtil.a(this.tInfo, t.tInfo));
	}

	/**
	 * Covers the same three fields that equals compares.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.tInfo)});
	}

	/**
	 * iCode is written even when it is 0; the string goes through stream method c, while the other
	 * fields use a.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.iCode, 0);
		if (this.sMessage != null) {
			_os.c(this.sMessage, 1);
		}

		if (this.tInfo != null) {
			_os.a(this.tInfo, 2);
		}

	}

	/**
	 * One MeetingInfo shared by all instances, created the first time readFrom finds it null.
	 */
	static MeetingInfo cache_tInfo;

	/**
	 * Unlike iCode, the string read passes only tag 1 and no current value, while tInfo is read
	 * against the shared static MeetingInfo.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(this.iCode, 0, false));
		setSMessage(_is.a(1, false));

		if (cache_tInfo == null) {
			cache_tInfo = new MeetingInfo();
		}
		setTInfo((MeetingInfo) _is.b(cache_tInfo, 2, false));

	}

    /**
     * Passes each field and its name to a JceDisplayer built on the given builder and level, in
     * tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
		_ds.a(this.sMessage, "sMessage");
		_ds.a(this.tInfo, "tInfo");
	}

    public String className() {
		return "Nimo.GetMeetingInfoRsp";
	}

    public String fullClassName() {
		return "com.duowan.Nimo.GetMeetingInfoRsp";
	}
}
