/*
 * Holds a response record with a result code, a message, two guardian user records and a total
 * count, and converts it to and from the JCE tagged binary format. writeTo and readFrom use the
 * same tag numbers (0, 1, 5, 6 and 7), so they must change together to stay compatible. Android
 * Parcel transport reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR decodes those bytes into a new instance. equals, hashCode and display each cover all
 * five fields.
 */
package com.calnorel.wup.guardianservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.guardianbase.GuardianUserInfo;

import java.util.Arrays;

public class GetGuardianPosRsp extends JceStruct implements Cloneable, Parcelable {

    public int                 iCode              = 0;
    public String              sMessage           = "";
    /**
     * Both constructors leave this null unless a value is passed in, and writeTo then leaves tag 5
     * out of the output.
     */
    public GuardianUserInfo tGuardianPosInfo;
    public GuardianUserInfo tSelfInfo;
    public int                 iAllGuardianCount  = 0;


    /**
     * Passes each field's initial value back through its setter, so a new instance starts with
     * code 0, an empty message, null user records and a count of 0.
     */
    public GetGuardianPosRsp() {
        setICode(iCode);
        setSMessage(sMessage);
        setTGuardianPosInfo(tGuardianPosInfo);
        setTSelfInfo(tSelfInfo);
        setIAllGuardianCount(iAllGuardianCount);
    }

    public String className() {
        return "Nimo.GetGuardianPosRsp";
    }
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public int getICode() {
        return iCode;
    }
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    public String getSMessage() {
        return sMessage;
    }
    public void setTGuardianPosInfo(GuardianUserInfo tGuardianPosInfo) {
        this.tGuardianPosInfo = tGuardianPosInfo;
    }
    public GuardianUserInfo getTGuardianPosInfo() {
        return tGuardianPosInfo;
    }
    public void setTSelfInfo(GuardianUserInfo tSelfInfo) {
        this.tSelfInfo = tSelfInfo;
    }
    public GuardianUserInfo getTSelfInfo() {
        return tSelfInfo;
    }
    public void setIAllGuardianCount(int iAllGuardianCount) {
        this.iAllGuardianCount = iAllGuardianCount;
    }
    public int getIAllGuardianCount() {
        return iAllGuardianCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int fields at tags 0 and 7 are written whatever their value, including 0, while
        // sMessage and the two records are written only when non-null.
        _os.write(iCode, 0);
        if (null != sMessage) {
            _os.write(sMessage, 1);
        }
        if (null != tGuardianPosInfo) {
            _os.write(tGuardianPosInfo, 5);
        }
        if (null != tSelfInfo) {
            _os.write(tSelfInfo, 6);
        }
        _os.write(iAllGuardianCount, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read is not required and passes the field's current value, which the stream
        // keeps when the tag is absent.
        this.setICode(_is.read(iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
        // cache_tGuardianPosInfo is a static sample instance shared by every GetGuardianPosRsp. It
        // is created on the first decode and passed to the stream so the stream knows which struct
        // type to build for tag 5.
        if (null == cache_tGuardianPosInfo) {
            cache_tGuardianPosInfo = new GuardianUserInfo();
        }
        this.setTGuardianPosInfo((GuardianUserInfo) _is.read(cache_tGuardianPosInfo, 5, false));
        if (null == cache_tSelfInfo) {
            cache_tSelfInfo = new GuardianUserInfo();
        }
        this.setTSelfInfo((GuardianUserInfo) _is.read(cache_tSelfInfo, 6, false));
        this.setIAllGuardianCount(_is.read(iAllGuardianCount, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
        _ds.display(tGuardianPosInfo, "tGuardianPosInfo");
        _ds.display(tSelfInfo, "tSelfInfo");
        _ds.display(iAllGuardianCount, "iAllGuardianCount");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        GetGuardianPosRsp th = (GetGuardianPosRsp) other;
        // Compares the same five fields that hashCode combines, so equals and hashCode stay in
        // step.
        return JceUtil.equals(this.iCode, th.iCode) && JceUtil.equals(this.sMessage, th.sMessage)
                && JceUtil.equals(this.tGuardianPosInfo, th.tGuardianPosInfo) && JceUtil.equals(this.tSelfInfo, th.tSelfInfo)
                && JceUtil.equals(this.iAllGuardianCount, th.iAllGuardianCount);
    }

    public String fullClassName() {
        return "com.calnorel.wup.guardianservant.GetGuardianPosRsp";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and, for each field hash, multiplies the running value by
        // 31 and adds that hash. For field hashes 1, 0, 0, 0 and 2 this gives 32, then 992, 30752
        // and 953312, and finally 953312 * 31 + 2 = 29552674.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage), JceUtil.hashCode(tGuardianPosInfo),
                JceUtil.hashCode(tSelfInfo), JceUtil.hashCode(iAllGuardianCount)});
    }

    public GetGuardianPosRsp(int iCode, String sMessage, GuardianUserInfo tGuardianPosInfo, GuardianUserInfo tSelfInfo, int iAllGuardianCount) {
        setICode(iCode);
        setSMessage(sMessage);
        setTGuardianPosInfo(tGuardianPosInfo);
        setTSelfInfo(tSelfInfo);
        setIAllGuardianCount(iAllGuardianCount);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the result of super.clone. If CloneNotSupportedException is thrown it is
            // caught, and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo, so the parcel carries exactly the JCE bytes. The flags argument
        // i is not used.
        JceOutputStream buf = new JceOutputStream();
        this.writeTo(buf);
        parcel.writeByteArray(buf.toByteArray());
    }

    public static final Creator<GetGuardianPosRsp> CREATOR = new Creator<GetGuardianPosRsp>() {
        @Override
        public GetGuardianPosRsp createFromParcel(Parcel parcel) {
            // Reads back the single array written by writeToParcel. warp points the stream at
            // those bytes, and readFrom then decodes them into a new default-constructed instance.
            byte[] reps = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(reps);
            GetGuardianPosRsp rsp = new GetGuardianPosRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetGuardianPosRsp[] newArray(int size) {
            return new GetGuardianPosRsp[size];
        }
    };

    static GuardianUserInfo cache_tGuardianPosInfo;
    static GuardianUserInfo cache_tSelfInfo;
}
