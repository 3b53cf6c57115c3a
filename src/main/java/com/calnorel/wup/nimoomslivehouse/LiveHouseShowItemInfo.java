package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveHouseShowItemInfo extends JceStruct implements Cloneable, Parcelable {

    public int iLiveStatus = 0;
    public long lUid = 0;
    public long lRoomId = 0;
    public String sAvatar = "";
    public String sNickname = "";
    public int iIsFollow = 0;
    public int iIsLiving = 0;
    public int iTemplateType = 0;
    public String sImg = "";
    public String sBio = "";
    public long lStartTime = 0;
    public long lEndTime = 0;
    public String sComment = "";

    public LiveHouseShowItemInfo() {
        setILiveStatus(this.iLiveStatus);
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setSAvatar(this.sAvatar);
        setSNickname(this.sNickname);
        setIIsFollow(this.iIsFollow);
        setIIsLiving(this.iIsLiving);
        setITemplateType(this.iTemplateType);
        setSImg(this.sImg);
    }

    public LiveHouseShowItemInfo(int iLiveStatus, long lUid, long lRoomId, String sAvatar, String sNickname, int iIsFollow, int iIsLiving, int iTemplateType, String sImg) {
        setILiveStatus(iLiveStatus);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSAvatar(sAvatar);
        setSNickname(sNickname);
        setIIsFollow(iIsFollow);
        setIIsLiving(iIsLiving);
        setITemplateType(iTemplateType);
        setSImg(sImg);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoSailTaf.LiveHouseShowItemInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iLiveStatus, "iLiveStatus");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sAvatar, "sAvatar");
        displayer.display(this.sNickname, "sNickname");
        displayer.display(this.iIsFollow, "iIsFollow");
        displayer.display(this.iIsLiving, "iIsLiving");
        displayer.display(this.iTemplateType, "iTemplateType");
        displayer.display(this.sImg, "sImg");
        displayer.display(this.sBio, "sBio");
        displayer.display(this.lStartTime, "lStartTime");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.sComment, "sComment");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveHouseShowItemInfo that = (LiveHouseShowItemInfo) o;
        return JceUtil.equals(this.iLiveStatus, that.iLiveStatus) && JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.sAvatar, that.sAvatar) && JceUtil.equals(this.sNickname, that.sNickname) && JceUtil.equals(this.iIsFollow, that.iIsFollow) && JceUtil.equals(this.iIsLiving, that.iIsLiving) && JceUtil.equals(this.iTemplateType, that.iTemplateType) && JceUtil.equals(this.sImg, that.sImg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLiveStatus), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sNickname), JceUtil.hashCode(this.iIsFollow), JceUtil.hashCode(this.iIsLiving), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sImg)});
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSNickname() {
        return this.sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public int getIIsFollow() {
        return this.iIsFollow;
    }

    public void setIIsFollow(int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public int getIIsLiving() {
        return this.iIsLiving;
    }

    public void setIIsLiving(int iIsLiving) {
        this.iIsLiving = iIsLiving;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public String getSImg() {
        return this.sImg;
    }

    public void setSImg(String sImg) {
        this.sImg = sImg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLiveStatus, 0);
        _os.write(this.lUid, 1);
        _os.write(this.lRoomId, 2);
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 3);
        }
        if (this.sNickname != null) {
            _os.write(this.sNickname, 4);
        }
        _os.write(this.iIsFollow, 5);
        _os.write(this.iIsLiving, 6);
        _os.write(this.iTemplateType, 7);
        if (this.sImg != null) {
            _os.write(this.sImg, 8);
        }
        if (this.sBio != null) {
            _os.write(this.sBio, 9);
        }
        _os.write(this.lStartTime, 10);
        _os.write(this.lEndTime, 11);
        if (this.sComment != null) {
            _os.write(this.sComment, 12);
        }
    }

    public void readFrom(JceInputStream _is) {
        setILiveStatus(_is.read(this.iLiveStatus, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setSAvatar(_is.readString(3, false));
        setSNickname(_is.readString(4, false));
        setIIsFollow(_is.read(this.iIsFollow, 5, false));
        setIIsLiving(_is.read(this.iIsLiving, 6, false));
        setITemplateType(_is.read(this.iTemplateType, 7, false));
        setSImg(_is.readString(8, false));
        this.sBio = _is.readString(9, false);
        this.lStartTime = _is.read(this.lStartTime, 10, false);
        this.lEndTime = _is.read(this.lEndTime, 11, false);
        this.sComment = _is.readString(12, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveHouseShowItemInfo> CREATOR = new Parcelable.Creator<LiveHouseShowItemInfo>() {
        public LiveHouseShowItemInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveHouseShowItemInfo jceStruct = new LiveHouseShowItemInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveHouseShowItemInfo[] newArray(int i) {
            return new LiveHouseShowItemInfo[i];
        }
    };
}
