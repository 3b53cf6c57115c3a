/*
 * Holds the reply to a member-list request: iCode, sErrMsg, and MsgGroupMemberInfo entries in
 * vMemberList, under tags 0, 1 and 2. writeTo and readFrom use those tags in the same order. The
 * Parcel methods wrap writeTo's bytes as one byte array and rebuild the object through readFrom.
 * equals and hashCode cover the same three fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

public class GetMsgGroupMemberInfoListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static list shared by all instances. It is built on the first readFrom with exactly one
     * MsgGroupMemberInfo, so the object passed to the stream for tag 2 holds an element of the
     * member type.
     */
    static ArrayList<MsgGroupMemberInfo> cache_vMemberList;
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Null by default, unlike sErrMsg. writeTo drops tag 2 while the list is null, but an empty
     * list is still passed to the stream.
     */
    public ArrayList<MsgGroupMemberInfo> vMemberList = null;

    public GetMsgGroupMemberInfoListRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVMemberList(this.vMemberList);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show in this response and
     * in what writeTo sends.
     */
    public GetMsgGroupMemberInfoListRsp(int iCode, String sErrMsg, ArrayList<MsgGroupMemberInfo> arrayList) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVMemberList(arrayList);
    }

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

    public ArrayList<MsgGroupMemberInfo> getVMemberList() {
        return this.vMemberList;
    }

    /**
     * Assigns the reference directly, and null is accepted.
     */
    public void setVMemberList(ArrayList<MsgGroupMemberInfo> arrayList) {
        this.vMemberList = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMsgGroupMemberInfoListRsp getMsgGroupMemberInfoListRsp = (GetMsgGroupMemberInfoListRsp) obj;
        // The list is compared as a whole object through JceUtil, after the code and the error
        // text.
        return JceUtil.a(this.iCode, getMsgGroupMemberInfoListRsp.iCode) && JceUtil.a((Object) this.sErrMsg, (Object) getMsgGroupMemberInfoListRsp.sErrMsg) && JceUtil.a((Object) this.vMemberList, (Object) getMsgGroupMemberInfoListRsp.vMemberList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a((Object) this.sErrMsg), JceUtil.a((Object) this.vMemberList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.c(sErrMsg, 1);
        }
        ArrayList<MsgGroupMemberInfo> arrayList = this.vMemberList;
        if (arrayList != null) {
            // Only a null list is skipped, so a list with zero entries still goes out under tag 2.
            jceOutputStream.a(arrayList, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        // The one placeholder element is added only when the cache is first created, so the cache
        // keeps exactly one entry across reads.
        if (cache_vMemberList == null) {
            cache_vMemberList = new ArrayList<>();
            cache_vMemberList.add(new MsgGroupMemberInfo());
        }
        // The result is cast to a raw ArrayList before setVMemberList, so the element type is not
        // checked here.
        setVMemberList((ArrayList) jceInputStream.a((Object) cache_vMemberList, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.vMemberList, "vMemberList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is unused, and the whole response travels as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetMsgGroupMemberInfoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetMsgGroupMemberInfoListRsp";
    }

    public static final Creator<GetMsgGroupMemberInfoListRsp> CREATOR = new Creator<GetMsgGroupMemberInfoListRsp>() {
        public GetMsgGroupMemberInfoListRsp[] newArray(int i) {
            return new GetMsgGroupMemberInfoListRsp[i];
        }

        public GetMsgGroupMemberInfoListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMsgGroupMemberInfoListRsp getMsgGroupMemberInfoListRsp = new GetMsgGroupMemberInfoListRsp();
            getMsgGroupMemberInfoListRsp.readFrom(jceInputStream);
            return getMsgGroupMemberInfoListRsp;
        }
    };
}
