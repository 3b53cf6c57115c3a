/*
 * Pairs a MultiLangSettingReq with a ClientInfo and converts the pair to and from the JCE tagged
 * binary format, with the nested request under tag 0 and the ClientInfo under tag 1, each written
 * as a nested struct. readFrom must read the tags that writeTo writes. writeToParcel and CREATOR
 * move that same encoding across an Android Parcel as one byte array. Two static templates, one
 * for each nested type, are created lazily on the first readFrom and shared by all instances.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OuterMultiLangSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JCE stream and decodes it into a new instance through
     * readFrom.
     */
    public static final Parcelable.Creator<OuterMultiLangSettingReq> CREATOR = new Parcelable.Creator<OuterMultiLangSettingReq>() {
        @Override // android.os.Parcelable.Creator
        public OuterMultiLangSettingReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OuterMultiLangSettingReq outerMultiLangSettingReq = new OuterMultiLangSettingReq();
            outerMultiLangSettingReq.readFrom(jceInputStream);
            return outerMultiLangSettingReq;
        }

        @Override // android.os.Parcelable.Creator
        public OuterMultiLangSettingReq[] newArray(int i) {
            return new OuterMultiLangSettingReq[i];
        }
    };
    /**
     * Static type templates used only by readFrom, one for each nested field; they are shared by
     * every instance and hold no request data.
     */
    static ClientInfo cache_clientInfo;
    static MultiLangSettingReq cache_multiLangSettingReq;
    public ClientInfo clientInfo;
    public MultiLangSettingReq multiLangSettingReq;

    /**
     * Both fields start as null, and writeTo then writes nothing at all for this object.
     */
    public OuterMultiLangSettingReq() {
        this.multiLangSettingReq = null;
        this.clientInfo = null;
        setMultiLangSettingReq(this.multiLangSettingReq);
        setClientInfo(this.clientInfo);
    }

    /**
     * Fields are reset to null first, then each argument is stored through its setter as given; a
     * null argument is later left out by writeTo.
     */
    public OuterMultiLangSettingReq(MultiLangSettingReq multiLangSettingReq, ClientInfo clientInfo) {
        this.multiLangSettingReq = null;
        this.clientInfo = null;
        setMultiLangSettingReq(multiLangSettingReq);
        setClientInfo(clientInfo);
    }

    public String className() {
        return "NimoSailTaf.OuterMultiLangSettingReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.multiLangSettingReq, "multiLangSettingReq");
        jceDisplayer.display(this.clientInfo, "clientInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OuterMultiLangSettingReq outerMultiLangSettingReq = (OuterMultiLangSettingReq) obj;
        // Compares the same two fields that hashCode combines, so equal objects hash alike.
        return JceUtil.equals(this.multiLangSettingReq, outerMultiLangSettingReq.multiLangSettingReq) && JceUtil.equals(this.clientInfo, outerMultiLangSettingReq.clientInfo);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.OuterMultiLangSettingReq";
    }

    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    public MultiLangSettingReq getMultiLangSettingReq() {
        return this.multiLangSettingReq;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.multiLangSettingReq), JceUtil.hashCode(this.clientInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is created once and reused by later reads; it only tells the reader which
        // struct type to decode. The stored values come from tags 0 and 1, and both tags are
        // optional.
        if (cache_multiLangSettingReq == null) {
            cache_multiLangSettingReq = new MultiLangSettingReq();
        }
        setMultiLangSettingReq((MultiLangSettingReq) jceInputStream.read(cache_multiLangSettingReq, 0, false));
        if (cache_clientInfo == null) {
            cache_clientInfo = new ClientInfo();
        }
        setClientInfo((ClientInfo) jceInputStream.read(cache_clientInfo, 1, false));
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setMultiLangSettingReq(MultiLangSettingReq multiLangSettingReq) {
        this.multiLangSettingReq = multiLangSettingReq;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so tag 0 or tag 1 may be absent, which readFrom allows; tag
        // numbers must stay in step with readFrom.
        MultiLangSettingReq multiLangSettingReq = this.multiLangSettingReq;
        if (multiLangSettingReq != null) {
            jceOutputStream.write(multiLangSettingReq, 0);
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            jceOutputStream.write(clientInfo, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the struct with writeTo and writes the bytes as one array, the form
        // createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
