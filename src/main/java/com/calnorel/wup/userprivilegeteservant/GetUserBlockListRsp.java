/*
 * Carries a result code, a message string and an optional list of UserBlockInfo entries as JCE
 * tags 0 to 2. In a Parcel it travels as the JCE bytes produced by writeTo. readFrom decodes the
 * list through a static one-element prototype list that is created on first use and shared by all
 * instances. That single element shows the stream the type of each entry. equals, hashCode and
 * display cover the same three fields.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取黑名单列表返回
 */
public class GetUserBlockListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * creator
     */
    public final static Parcelable.Creator<GetUserBlockListRsp> CREATOR = new Parcelable.Creator<GetUserBlockListRsp>() {
        @Override
        public GetUserBlockListRsp createFromParcel(Parcel parcel) {
            // The parcel holds only the byte array written by writeToParcel.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserBlockListRsp ret = new GetUserBlockListRsp();
            // Rebuilds the fields through readFrom, the same decoding path used for JCE payloads.
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public GetUserBlockListRsp[] newArray(int i) {
            return new GetUserBlockListRsp[i];
        }
    };
    /**
     * Prototype list used only as the decoding template for tag 2, shared by every instance once
     * created.
     */
    static ArrayList<UserBlockInfo> cache_vLists;
    /**
     * 返回码
     */
    public int iCode = 0;
    /**
     * 业务详细错误
     */
    public String sMessage = "";
    /**
     * Null by default. A null list is left out when writing, while an empty list is non-null and
     * therefore written.
     */
    public ArrayList<UserBlockInfo> vLists = null;

    /**
     * constructor
     */
    public GetUserBlockListRsp() {
        // Reassigns the initializers through the setters: code zero, empty message, no list.
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setVLists(vLists);
    }

    /**
     * constructor
     *
     * @param i_Code
     * @param s_Message
     * @param v_Lists
     */
    public GetUserBlockListRsp(int i_Code, String s_Message, ArrayList<UserBlockInfo> v_Lists) {
        this.setICode(i_Code);
        this.setSMessage(s_Message);
        this.setVLists(v_Lists);
    }

    public String className() {
        return "Nimo.GetUserBlockListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBlockListRsp";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The code at tag 0 is always written; the message and list follow only when non-null.
        jceOutputStream.write(this.iCode, 0);
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (null != this.vLists) {
            jceOutputStream.write(this.vLists, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setICode(jceInputStream.read(this.iCode, 0, false));
        this.setSMessage(jceInputStream.readString(1, false));
        // The prototype gets one UserBlockInfo element so the stream can see the element type of
        // the list at tag 2.
        if (null == cache_vLists) {
            cache_vLists = new ArrayList<UserBlockInfo>();
            UserBlockInfo t0 = new UserBlockInfo();
            cache_vLists.add(t0);

        }
        // The unchecked cast relies on the decoded list holding UserBlockInfo entries, as the
        // prototype does.
        this.setVLists((ArrayList<UserBlockInfo>) jceInputStream.read(cache_vLists, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vLists, "vLists");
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

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        GetUserBlockListRsp other = (GetUserBlockListRsp) o;

        // Compares code, message and list in that order and stops at the first mismatch.
        return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.vLists, other.vLists);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vLists)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i_Code) {
        this.iCode = i_Code;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String s_Message) {
        this.sMessage = s_Message;
    }

    public ArrayList<UserBlockInfo> getVLists() {
        return this.vLists;
    }

    public void setVLists(ArrayList<UserBlockInfo> v_Lists) {
        this.vLists = v_Lists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo so the parcel carries exactly the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
