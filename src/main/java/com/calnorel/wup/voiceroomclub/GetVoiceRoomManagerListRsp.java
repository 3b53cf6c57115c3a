/*
 * Holds the reply to a paged member listing: a result code, an error text, the owner uid, paging
 * figures and a list of MemberInfo, laid out as JCE tags 0 to 6. writeTo and readFrom fix that
 * layout, and writeToParcel and CREATOR carry it across a parcel as one JCE byte array. Decoding
 * the list depends on a static one-element prototype list that is built on first use and shared by
 * all instances. equals, hashCode and display cover all seven fields in tag order.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVoiceRoomManagerListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for tag 6. readFrom fills it only while it is null, so once built it keeps
     * its single MemberInfo element for later reads.
     */
    static ArrayList<MemberInfo> cache_vMemList;
    public int iCode = 0;
    public String sErrMsg = "";
    public long lOwnerUid = 0;
    public int iPageSize = 0;
    public int iMaxPage = 0;
    public int iCurPage = 0;
    /**
     * Stays null until it is set or decoded. While it is null, writeTo leaves tag 6 out.
     */
    public ArrayList<MemberInfo> vMemList = null;

    /**
     * Re-applies the field initializers, so a new instance has code 0, an empty error text and a
     * null member list.
     */
    public GetVoiceRoomManagerListRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLOwnerUid(lOwnerUid);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVMemList(vMemList);
    }

    public Object clone() {
        Object cloned = null;
        try {
            // Shallow copy, so the clone and the original share the same vMemList and the
            // MemberInfo objects in it.
            cloned = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The parcel payload is a single JCE byte array, which createFromParcel reads back whole.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetVoiceRoomManagerListRsp> CREATOR = new Creator<GetVoiceRoomManagerListRsp>() {
        @Override
        public GetVoiceRoomManagerListRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            // The stream has to be given the bytes before readFrom runs.
            is.warp(bytes);
            GetVoiceRoomManagerListRsp cls = new GetVoiceRoomManagerListRsp();
            cls.readFrom(is);
            return cls;
        }

        @Override
        public GetVoiceRoomManagerListRsp[] newArray(int size) {
            return new GetVoiceRoomManagerListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetVoiceRoomManagerListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListRsp";
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setLOwnerUid(long ownerUid) {
        this.lOwnerUid = ownerUid;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setIPageSize(int pageSize) {
        this.iPageSize = pageSize;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIMaxPage(int maxPage) {
        this.iMaxPage = maxPage;
    }

    public int getIMaxPage() {
        return this.iMaxPage;
    }

    public void setICurPage(int curPage) {
        this.iCurPage = curPage;
    }

    public int getICurPage() {
        return this.iCurPage;
    }

    public void setVMemList(ArrayList<MemberInfo> memList) {
        this.vMemList = memList;
    }

    public ArrayList<MemberInfo> getVMemList() {
        return this.vMemList;
    }

    public GetVoiceRoomManagerListRsp(int code, String errMsg, long ownerUid, int pageSize, int maxPage, int curPage, ArrayList<MemberInfo> memList) {
        setICode(code);
        setSErrMsg(errMsg);
        setLOwnerUid(ownerUid);
        setIPageSize(pageSize);
        setIMaxPage(maxPage);
        setICurPage(curPage);
        setVMemList(memList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVoiceRoomManagerListRsp r = (GetVoiceRoomManagerListRsp) obj;
        // Uses the same seven fields as hashCode, in the same order, so the two stay consistent.
        return JceUtil.equals(this.iCode, r.iCode) && JceUtil.equals(this.sErrMsg, r.sErrMsg) && JceUtil.equals(this.lOwnerUid, r.lOwnerUid) && JceUtil.equals(this.iPageSize, r.iPageSize) && JceUtil.equals(this.iMaxPage, r.iMaxPage) && JceUtil.equals(this.iCurPage, r.iCurPage) && JceUtil.equals(this.vMemList, r.vMemList);
    }

    public int hashCode() {
        // Folds the seven per-field hashes through Arrays.hashCode, so every field, the list
        // included, affects the result by position.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iMaxPage), JceUtil.hashCode(this.iCurPage), JceUtil.hashCode(this.vMemList)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sErrMsg, "sErrMsg");
        jd.display(this.lOwnerUid, "lOwnerUid");
        jd.display(this.iPageSize, "iPageSize");
        jd.display(this.iMaxPage, "iMaxPage");
        jd.display(this.iCurPage, "iCurPage");
        jd.display(this.vMemList, "vMemList");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // A null sErrMsg or a null vMemList is skipped rather than written. A reader then finds
        // those tags absent, which readFrom accepts because every read passes required as false.
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(this.lOwnerUid, 2);
        jceOutputStream.write(this.iPageSize, 3);
        jceOutputStream.write(this.iMaxPage, 4);
        jceOutputStream.write(this.iCurPage, 5);
        ArrayList<MemberInfo> memList = this.vMemList;
        if (memList != null) {
            jceOutputStream.write(memList, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        // Unlike the numeric reads, the string read is given no fallback value, so what sErrMsg
        // holds afterwards comes from the stream call alone and not from its prior value.
        setSErrMsg(jceInputStream.readString(1, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 2, false));
        setIPageSize(jceInputStream.read(this.iPageSize, 3, false));
        setIMaxPage(jceInputStream.read(this.iMaxPage, 4, false));
        setICurPage(jceInputStream.read(this.iCurPage, 5, false));
        if (cache_vMemList == null) {
            // a prototype element tells the stream which type the list holds
            cache_vMemList = new ArrayList<>();
            cache_vMemList.add(new MemberInfo());
        }
        // The result is cast to a raw ArrayList. The element type it decodes comes from the
        // MemberInfo in cache_vMemList, not from the declared generic.
        setVMemList((ArrayList) jceInputStream.read(cache_vMemList, 6, false));
    }
}
