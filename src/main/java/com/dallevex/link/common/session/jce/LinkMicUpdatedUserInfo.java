package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicUpdatedUserInfo extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mpClientData;

    public long lOpUid = 0;
    public int iUpdateType = 0;
    public Map<String, String> mpClientData = null;

    public LinkMicUpdatedUserInfo() {
        setLOpUid(this.lOpUid);
        setIUpdateType(this.iUpdateType);
        setMpClientData(this.mpClientData);
    }

    public LinkMicUpdatedUserInfo(long lOpUid, int iUpdateType, Map<String, String> mpClientData) {
        setLOpUid(lOpUid);
        setIUpdateType(iUpdateType);
        setMpClientData(mpClientData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYCOMM.LinkMicUpdatedUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.link.common.session.jce.LinkMicUpdatedUserInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lOpUid, "lOpUid");
        displayer.display(this.iUpdateType, "iUpdateType");
        displayer.display(this.mpClientData, "mpClientData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicUpdatedUserInfo that = (LinkMicUpdatedUserInfo) o;
        return JceUtil.equals(this.lOpUid, that.lOpUid) && JceUtil.equals(this.iUpdateType, that.iUpdateType) && JceUtil.equals(this.mpClientData, that.mpClientData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOpUid), JceUtil.hashCode(this.iUpdateType), JceUtil.hashCode(this.mpClientData)});
    }

    public long getLOpUid() {
        return this.lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public int getIUpdateType() {
        return this.iUpdateType;
    }

    public void setIUpdateType(int iUpdateType) {
        this.iUpdateType = iUpdateType;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lOpUid, 0);
        _os.write(this.iUpdateType, 1);
        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLOpUid(_is.read(this.lOpUid, 0, false));
        setIUpdateType(_is.read(this.iUpdateType, 1, false));
        if (cache_mpClientData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mpClientData = __var;
        }
        setMpClientData((Map) _is.read(cache_mpClientData, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LinkMicUpdatedUserInfo> CREATOR = new Parcelable.Creator<LinkMicUpdatedUserInfo>() {
        public LinkMicUpdatedUserInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LinkMicUpdatedUserInfo jceStruct = new LinkMicUpdatedUserInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LinkMicUpdatedUserInfo[] newArray(int i) {
            return new LinkMicUpdatedUserInfo[i];
        }
    };
}
