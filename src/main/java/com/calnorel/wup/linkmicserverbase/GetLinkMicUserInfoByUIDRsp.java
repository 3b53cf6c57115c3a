package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLinkMicUserInfoByUIDRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LinkMicUserInfo> cache_vInfo;

    public ArrayList<LinkMicUserInfo> vInfo = null;

    public GetLinkMicUserInfoByUIDRsp() {
        setVInfo(this.vInfo);
    }

    public GetLinkMicUserInfoByUIDRsp(ArrayList<LinkMicUserInfo> vInfo) {
        setVInfo(vInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetLinkMicUserInfoByUIDRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vInfo, "vInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLinkMicUserInfoByUIDRsp that = (GetLinkMicUserInfoByUIDRsp) o;
        return JceUtil.equals(this.vInfo, that.vInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo)});
    }

    public ArrayList<LinkMicUserInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<LinkMicUserInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vInfo != null) {
            _os.write(this.vInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vInfo == null) {
            ArrayList<LinkMicUserInfo> __var = new ArrayList<>();
            __var.add(new LinkMicUserInfo());
            cache_vInfo = __var;
        }
        setVInfo((ArrayList) _is.read(cache_vInfo, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetLinkMicUserInfoByUIDRsp> CREATOR = new Parcelable.Creator<GetLinkMicUserInfoByUIDRsp>() {
        public GetLinkMicUserInfoByUIDRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetLinkMicUserInfoByUIDRsp jceStruct = new GetLinkMicUserInfoByUIDRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetLinkMicUserInfoByUIDRsp[] newArray(int i) {
            return new GetLinkMicUserInfoByUIDRsp[i];
        }
    };
}
