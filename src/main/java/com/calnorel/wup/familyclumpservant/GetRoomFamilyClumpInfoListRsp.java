/*
 * Carries a result code, an error message and a list of FamilyClumpSimpleInfo entries, encoded
 * under JCE tags 0, 1 and 2. readFrom mirrors writeTo tag by tag. The Parcel methods wrap that
 * same encoding in a single byte array, so changing a tag or a type in one method needs the same
 * change in the other. A static one-element list acts as the template the reader uses to decode
 * tag 2.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomFamilyClumpInfoListRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sErrMsg = "";
    public ArrayList<FamilyClumpSimpleInfo> vInfo = null;

    /**
     * The defaults come from the field initializers: code 0, an empty message and a null list. The
     * setters only reassign those same values.
     */
    public GetRoomFamilyClumpInfoListRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setVInfo(this.vInfo);
    }

    public GetRoomFamilyClumpInfoListRsp(final int iCode, final String sErrMsg, final ArrayList<FamilyClumpSimpleInfo> vInfo) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setVInfo(vInfo);
    }

    public void setICode(final int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSErrMsg(final String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setVInfo(final ArrayList<FamilyClumpSimpleInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<FamilyClumpSimpleInfo> getVInfo() {
        return this.vInfo;
    }

    public String className() {
        return "Nimo.GetRoomFamilyClumpInfoListRsp";
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // The message and the list are each skipped when null. For example, a response with code
        // 0, message "" and no list writes only tags 0 and 1.
        if (this.sErrMsg != null) {
            jceOutputStream.write(this.sErrMsg, 1);
        }
        if (this.vInfo != null) {
            jceOutputStream.write(this.vInfo, 2);
        }
    }

    /**
     * This list holds one placeholder entry so the reader can tell which element type to build. It
     * is shared across all instances and filled only once.
     */
    static ArrayList<FamilyClumpSimpleInfo> cache_vInfo;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // If tag 0 is missing, the code falls back to its current value, which is 0 on an instance
        // built by CREATOR.
        this.setICode(jceInputStream.read(this.iCode, 0, false));
        this.setSErrMsg(jceInputStream.readString(1, false));
        if (GetRoomFamilyClumpInfoListRsp.cache_vInfo == null) {
            (GetRoomFamilyClumpInfoListRsp.cache_vInfo = new ArrayList<FamilyClumpSimpleInfo>()).add(new FamilyClumpSimpleInfo());
        }
        // The read result is cast to the list type without a check. This relies on the template's
        // element type matching what was written at tag 2.
        this.setVInfo((ArrayList<FamilyClumpSimpleInfo>) jceInputStream.read((Object) GetRoomFamilyClumpInfoListRsp.cache_vInfo, 2, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final GetRoomFamilyClumpInfoListRsp getRoomFamilyClumpInfoListRsp = (GetRoomFamilyClumpInfoListRsp) o;
        // All three fields must match, and the getClass check above means a subclass instance
        // never matches.
        return JceUtil.equals(this.iCode, getRoomFamilyClumpInfoListRsp.iCode) && JceUtil.equals((Object) this.sErrMsg, (Object) getRoomFamilyClumpInfoListRsp.sErrMsg) && JceUtil.equals(this.vInfo, getRoomFamilyClumpInfoListRsp.vInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode((Object) this.sErrMsg), JceUtil.hashCode(this.vInfo) });
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // If super.clone refuses, the method returns null rather than throwing.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Writes exactly one byte array. createFromParcel below reads it back with
        // createByteArray, and writing anything more here would shift what it reads.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetRoomFamilyClumpInfoListRsp> CREATOR = new Creator<GetRoomFamilyClumpInfoListRsp>() {
        @Override
        public GetRoomFamilyClumpInfoListRsp createFromParcel(final Parcel parcel) {
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            // Decoding into a default instance means an absent tag 0 yields code 0.
            final GetRoomFamilyClumpInfoListRsp getRoomFamilyClumpInfoListRsp = new GetRoomFamilyClumpInfoListRsp();
            getRoomFamilyClumpInfoListRsp.readFrom(jceInputStream);
            return getRoomFamilyClumpInfoListRsp;
        }

        @Override
        public GetRoomFamilyClumpInfoListRsp[] newArray(final int n) {
            return new GetRoomFamilyClumpInfoListRsp[n];
        }
    };
}
