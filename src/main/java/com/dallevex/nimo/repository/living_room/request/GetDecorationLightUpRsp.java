/*
 * A Jce response struct, also passable through an Android Parcel, holding a code, a list of
 * decoration light-up records, a total light-up count and the clicked user's info. writeTo and
 * readFrom map these fields to tags 0 to 3 in that order. writeToParcel and CREATOR wrap those
 * same bytes in a Parcel byte array, so any tag change must be made in both writeTo and readFrom.
 * Static cache fields supply the element and struct types that readFrom needs for the two object
 * fields.
 */
package com.dallevex.nimo.repository.living_room.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.dallevex.nimo.repository.living_room.bean.DecorationLightUpRecord;

import java.util.ArrayList;
import java.util.Arrays;

public class GetDecorationLightUpRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototype used only by readFrom for tag 3. It is static, so all instances share the one
     * object once it is created.
     */
    static UserInfo cache_tClickedInfo;
    /**
     * Prototype list for tag 1. readFrom fills it with one empty DecorationLightUpRecord so the
     * stream knows the element type.
     */
    static ArrayList<DecorationLightUpRecord> cache_vDecorationLightUpRecord;
    public static final Creator<GetDecorationLightUpRsp> CREATOR = new Creator<GetDecorationLightUpRsp>() {
        @Override
        public GetDecorationLightUpRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the whole struct comes back from one byte array decoded
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GetDecorationLightUpRsp rsp = new GetDecorationLightUpRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetDecorationLightUpRsp[] newArray(int i) {
            return new GetDecorationLightUpRsp[i];
        }
    };
    public int iCode = 0;
    public int iTotalLightUpCount = 0;
    public UserInfo tClickedInfo = null;
    /**
     * Null until set or read. writeTo leaves a null list out of the encoding entirely, whereas an
     * empty non-null list is still written.
     */
    public ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord = null;

    public GetDecorationLightUpRsp() {
        this.setICode(this.iCode);
        this.setVDecorationLightUpRecord(this.vDecorationLightUpRecord);
        this.setITotalLightUpCount(this.iTotalLightUpCount);
        this.setTClickedInfo(this.tClickedInfo);
    }

    /**
     * Parameter order follows tag order (code, list, count, info), not the order in which the
     * fields are declared.
     */
    public GetDecorationLightUpRsp(int iCode, ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord, int iTotalLightUpCount, UserInfo tClickedInfo) {
        this.setICode(iCode);
        this.setVDecorationLightUpRecord(vDecorationLightUpRecord);
        this.setITotalLightUpCount(iTotalLightUpCount);
        this.setTClickedInfo(tClickedInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<DecorationLightUpRecord> getVDecorationLightUpRecord() {
        return this.vDecorationLightUpRecord;
    }

    public void setVDecorationLightUpRecord(ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord) {
        this.vDecorationLightUpRecord = vDecorationLightUpRecord;
    }

    public int getITotalLightUpCount() {
        return this.iTotalLightUpCount;
    }

    public void setITotalLightUpCount(int iTotalLightUpCount) {
        this.iTotalLightUpCount = iTotalLightUpCount;
    }

    public UserInfo getTClickedInfo() {
        return this.tClickedInfo;
    }

    public void setTClickedInfo(UserInfo tClickedInfo) {
        this.tClickedInfo = tClickedInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetDecorationLightUpRsp other = (GetDecorationLightUpRsp) obj;
        // Compares all four fields, and hashCode hashes the same four, so the two stay consistent.
        // The list is compared through JceUtil.equals.
        return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.vDecorationLightUpRecord, other.vDecorationLightUpRecord) && JceUtil.equals(this.iTotalLightUpCount, other.iTotalLightUpCount) && JceUtil.equals(this.tClickedInfo, other.tClickedInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vDecorationLightUpRecord), JceUtil.hashCode(this.iTotalLightUpCount), JceUtil.hashCode(this.tClickedInfo)});
    }

    public Object clone() {
        Object obj = null;
        try {
            // Object.clone is shallow, so a clone shares the same record list and UserInfo
            // objects. If it throws, null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // The two object fields are written only when non-null, while both ints are always
        // written. For example, a response with code 0, no records, count 5 and no user info
        // encodes just tags 0 and 2.
        if (this.vDecorationLightUpRecord != null) {
            jceOutputStream.write(this.vDecorationLightUpRecord, 1);
        }
        jceOutputStream.write(this.iTotalLightUpCount, 2);
        if (this.tClickedInfo != null) {
            jceOutputStream.write(this.tClickedInfo, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.setICode(jceInputStream.read(this.iCode, 0, false));
        if (cache_vDecorationLightUpRecord == null) {
            cache_vDecorationLightUpRecord = new ArrayList<>();
            // The single element only serves as a type sample for decoding. It is added once, when
            // the shared list is first created.
            cache_vDecorationLightUpRecord.add(new DecorationLightUpRecord());
        }
        this.setVDecorationLightUpRecord((ArrayList) jceInputStream.read(cache_vDecorationLightUpRecord, 1, false));
        this.setITotalLightUpCount(jceInputStream.read(this.iTotalLightUpCount, 2, false));
        if (cache_tClickedInfo == null) {
            cache_tClickedInfo = new UserInfo();
        }
        this.setTClickedInfo((UserInfo) jceInputStream.read(cache_tClickedInfo, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.vDecorationLightUpRecord, "vDecorationLightUpRecord");
        jceDisplayer.display(this.iTotalLightUpCount, "iTotalLightUpCount");
        jceDisplayer.display(this.tClickedInfo, "tClickedInfo");
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, the form createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.GetDecorationLightUpRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "GetDecorationLightUpRsp";
    }
}
