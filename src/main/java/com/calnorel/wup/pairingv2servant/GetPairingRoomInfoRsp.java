/*
 * Models a reply that holds a result code, an error message, a nested PairingRoomInfo struct and
 * an integer show-switch flag, and converts it to and from JCE under tags 0 to 3. The nested
 * struct is decoded against a static PairingRoomInfo template that readFrom creates on first use
 * and that all instances share. The Parcel path JCE-encodes the whole reply into one byte array
 * and decodes it back through readFrom in the CREATOR. display, equals and hashCode each cover all
 * four fields in tag order.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPairingRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template passed to the tag 2 read to give the expected struct type. It is built
     * lazily by readFrom and reused afterwards.
     */
    static PairingRoomInfo cache_tInfo;
    public int iCode = 0;
    public String sErrMsg = "";
    public PairingRoomInfo tInfo = null;
    public int iShowSwitch = 0;

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public PairingRoomInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(PairingRoomInfo tInfo) {
        this.tInfo = tInfo;
    }

    public int getIShowSwitch() {
        return this.iShowSwitch;
    }

    public void setIShowSwitch(int iShowSwitch) {
        this.iShowSwitch = iShowSwitch;
    }

    /**
     * Each setter gets the field's own initial value, so a new reply is code 0, an empty message,
     * no room info and show switch 0.
     */
    public GetPairingRoomInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTInfo(this.tInfo);
        setIShowSwitch(this.iShowSwitch);
    }

    /**
     * Keeps the given PairingRoomInfo reference as is; it is not copied.
     */
    public GetPairingRoomInfoRsp(int iCode, String sErrMsg, PairingRoomInfo pairingRoomInfo, int iShowSwitch) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTInfo(pairingRoomInfo);
        setIShowSwitch(iShowSwitch);
    }

    public String className() {
        return "Nimo.GetPairingRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.GetPairingRoomInfoRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // Both reference fields are null-checked before writing. A null message drops tag 1 and a
        // null room info drops tag 2, while the two integers are always present.
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        PairingRoomInfo pairingRoomInfo = this.tInfo;
        if (pairingRoomInfo != null) {
            jceOutputStream.write((JceStruct) pairingRoomInfo, 2);
        }
        // iShowSwitch goes last under tag 3, matching the last read in readFrom.
        jceOutputStream.write(this.iShowSwitch, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads are in tag order and all optional. The scalar reads fall back to the current field
        // value when their tag is missing.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        // The template has to exist before the tag 2 read that receives it. After the first
        // readFrom it stays in place for every instance.
        if (cache_tInfo == null) {
            cache_tInfo = new PairingRoomInfo();
        }
        // The cast narrows the generic struct result back to PairingRoomInfo before storing it.
        setTInfo((PairingRoomInfo) jceInputStream.read((JceStruct) cache_tInfo, 2, false));
        setIShowSwitch(jceInputStream.read(this.iShowSwitch, 3, false));
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // The shallow copy keeps a reference to the same PairingRoomInfo, so changing the
            // nested struct through one object is visible through the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        // The nested struct is printed through JceDisplayer at the same level given to this
        // method.
        jceDisplayer.display((JceStruct) this.tInfo, "tInfo");
        jceDisplayer.display(this.iShowSwitch, "iShowSwitch");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPairingRoomInfoRsp getPairingRoomInfoRsp = (GetPairingRoomInfoRsp) obj;
        // Each field is compared through JceUtil.equals, the nested room info included. Any
        // difference, or a different runtime class, makes the result false.
        return JceUtil.equals(this.iCode, getPairingRoomInfoRsp.iCode) && JceUtil.equals(this.sErrMsg, getPairingRoomInfoRsp.sErrMsg) && JceUtil.equals(this.tInfo, getPairingRoomInfoRsp.tInfo) && JceUtil.equals(this.iShowSwitch, getPairingRoomInfoRsp.iShowSwitch);
    }

    public int hashCode() {
        // The four field hashes are combined in equals order, so replies that are equal also share
        // a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iShowSwitch)});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags are not consulted. Exactly one byte array is written, and the CREATOR must read
        // that same array back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPairingRoomInfoRsp> CREATOR = new Parcelable.Creator<GetPairingRoomInfoRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetPairingRoomInfoRsp createFromParcel(Parcel parcel) {
            // Rebuilds the reply by wrapping the parcel bytes as JCE input and decoding them into
            // a fresh default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPairingRoomInfoRsp getPairingRoomInfoRsp = new GetPairingRoomInfoRsp();
            getPairingRoomInfoRsp.readFrom(jceInputStream);
            return getPairingRoomInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetPairingRoomInfoRsp[] newArray(int size) {
            return new GetPairingRoomInfoRsp[size];
        }
    };
}
