package com.calnorel.wup.nimobase;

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

public class BeginLiveReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;
    static com.duowan.NimoStreamer.StreamInfo cache_tStreamInfo;
    static Map<String, String> cache_mMiscInfo;

    public int bKickOther = 0;
    public int iLiveLcid = 0;
    public long lRoomType = 0;
    public String sRoomTheme = "";
    public UserId tUserId = null;
    public com.duowan.NimoStreamer.StreamInfo tStreamInfo = null;
    public Map<String, String> mMiscInfo = null;

    public BeginLiveReq() {
        setBKickOther(this.bKickOther);
        setILiveLcid(this.iLiveLcid);
        setLRoomType(this.lRoomType);
        setSRoomTheme(this.sRoomTheme);
        setTUserId(this.tUserId);
        setTStreamInfo(this.tStreamInfo);
    }

    public BeginLiveReq(int bKickOther, int iLiveLcid, long lRoomType, String sRoomTheme, UserId tUserId, com.duowan.NimoStreamer.StreamInfo tStreamInfo) {
        setBKickOther(bKickOther);
        setILiveLcid(iLiveLcid);
        setLRoomType(lRoomType);
        setSRoomTheme(sRoomTheme);
        setTUserId(tUserId);
        setTStreamInfo(tStreamInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BeginLiveReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BeginLiveReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.bKickOther, "bKickOther");
        displayer.display(this.iLiveLcid, "iLiveLcid");
        displayer.display(this.lRoomType, "lRoomType");
        displayer.display(this.sRoomTheme, "sRoomTheme");
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.tStreamInfo, "tStreamInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BeginLiveReq that = (BeginLiveReq) o;
        return JceUtil.equals(this.bKickOther, that.bKickOther) && JceUtil.equals(this.iLiveLcid, that.iLiveLcid) && JceUtil.equals(this.lRoomType, that.lRoomType) && JceUtil.equals(this.sRoomTheme, that.sRoomTheme) && JceUtil.equals(this.tUserId, that.tUserId) && JceUtil.equals(this.tStreamInfo, that.tStreamInfo) && JceUtil.equals(this.mMiscInfo, that.mMiscInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bKickOther), JceUtil.hashCode(this.iLiveLcid), JceUtil.hashCode(this.lRoomType), JceUtil.hashCode(this.sRoomTheme), JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tStreamInfo), JceUtil.hashCode(this.mMiscInfo)});
    }

    public int getBKickOther() {
        return this.bKickOther;
    }

    public void setBKickOther(int bKickOther) {
        this.bKickOther = bKickOther;
    }

    public int getILiveLcid() {
        return this.iLiveLcid;
    }

    public void setILiveLcid(int iLiveLcid) {
        this.iLiveLcid = iLiveLcid;
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public com.duowan.NimoStreamer.StreamInfo getTStreamInfo() {
        return this.tStreamInfo;
    }

    public void setTStreamInfo(com.duowan.NimoStreamer.StreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    public Map<String, String> getMMiscInfo() {
        return this.mMiscInfo;
    }

    public void setMMiscInfo(Map<String, String> mMiscInfo) {
        this.mMiscInfo = mMiscInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.bKickOther, 0);
        _os.write(this.iLiveLcid, 1);
        _os.write(this.lRoomType, 2);
        if (this.sRoomTheme != null) {
            _os.write(this.sRoomTheme, 3);
        }
        if (this.tUserId != null) {
            _os.write(this.tUserId, 4);
        }
        if (this.tStreamInfo != null) {
            _os.write(this.tStreamInfo, 5);
        }
        if (this.mMiscInfo != null) {
            _os.write(this.mMiscInfo, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setBKickOther(_is.read(this.bKickOther, 0, false));
        setILiveLcid(_is.read(this.iLiveLcid, 1, false));
        setLRoomType(_is.read(this.lRoomType, 2, false));
        setSRoomTheme(_is.readString(3, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 4, false));
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new com.duowan.NimoStreamer.StreamInfo();
        }
        setTStreamInfo((com.duowan.NimoStreamer.StreamInfo) _is.read(cache_tStreamInfo, 5, false));
        if (cache_mMiscInfo == null) {
            cache_mMiscInfo = new HashMap<>();
            cache_mMiscInfo.put("", "");
        }
        setMMiscInfo((Map<String, String>) _is.read(cache_mMiscInfo, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BeginLiveReq> CREATOR = new Parcelable.Creator<BeginLiveReq>() {
        public BeginLiveReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BeginLiveReq jceStruct = new BeginLiveReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BeginLiveReq[] newArray(int i) {
            return new BeginLiveReq[i];
        }
    };
}
