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

public class GetRoomMemberListRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<MemberInfo> cache_vMemberList;

    public int iMemberCount = 0;
    public int iMaxMemberCount = 0;
    public ArrayList<MemberInfo> vMemberList = null;
    /** The number of pages the member list has. */
    public int iMaxPage = 0;

    public GetRoomMemberListRsp() {
        setIMemberCount(this.iMemberCount);
        setIMaxMemberCount(this.iMaxMemberCount);
        setVMemberList(this.vMemberList);
    }

    public GetRoomMemberListRsp(int iMemberCount, int iMaxMemberCount, ArrayList<MemberInfo> vMemberList) {
        setIMemberCount(iMemberCount);
        setIMaxMemberCount(iMaxMemberCount);
        setVMemberList(vMemberList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomMemberListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMemberCount, "iMemberCount");
        displayer.display(this.iMaxMemberCount, "iMaxMemberCount");
        displayer.display(this.vMemberList, "vMemberList");
        displayer.display(this.iMaxPage, "iMaxPage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomMemberListRsp that = (GetRoomMemberListRsp) o;
        return JceUtil.equals(this.iMemberCount, that.iMemberCount) && JceUtil.equals(this.iMaxMemberCount, that.iMaxMemberCount) && JceUtil.equals(this.vMemberList, that.vMemberList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMemberCount), JceUtil.hashCode(this.iMaxMemberCount), JceUtil.hashCode(this.vMemberList)});
    }

    public int getIMemberCount() {
        return this.iMemberCount;
    }

    public void setIMemberCount(int iMemberCount) {
        this.iMemberCount = iMemberCount;
    }

    public int getIMaxMemberCount() {
        return this.iMaxMemberCount;
    }

    public void setIMaxMemberCount(int iMaxMemberCount) {
        this.iMaxMemberCount = iMaxMemberCount;
    }

    public ArrayList<MemberInfo> getVMemberList() {
        return this.vMemberList;
    }

    public void setVMemberList(ArrayList<MemberInfo> vMemberList) {
        this.vMemberList = vMemberList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMemberCount, 0);
        _os.write(this.iMaxMemberCount, 1);
        if (this.vMemberList != null) {
            _os.write(this.vMemberList, 2);
        }
        _os.write(this.iMaxPage, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIMemberCount(_is.read(this.iMemberCount, 0, false));
        setIMaxMemberCount(_is.read(this.iMaxMemberCount, 1, false));
        if (cache_vMemberList == null) {
            ArrayList<MemberInfo> __var = new ArrayList<>();
            __var.add(new MemberInfo());
            cache_vMemberList = __var;
        }
        setVMemberList((ArrayList) _is.read(cache_vMemberList, 2, false));
        this.iMaxPage = _is.read(this.iMaxPage, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomMemberListRsp> CREATOR = new Parcelable.Creator<GetRoomMemberListRsp>() {
        public GetRoomMemberListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomMemberListRsp jceStruct = new GetRoomMemberListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomMemberListRsp[] newArray(int i) {
            return new GetRoomMemberListRsp[i];
        }
    };
}
