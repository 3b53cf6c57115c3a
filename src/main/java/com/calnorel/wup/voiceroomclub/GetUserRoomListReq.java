package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserRoomListReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public long lUid = 0;
    public int iPage = 0;
    public int iPageSize = 0;
    public long lClickedUid = 0;
    public long lRoomId = 0;
    public int iSource = 0;
    public UserId tUser = null;

    public GetUserRoomListReq() {
        setLUid(this.lUid);
        setIPage(this.iPage);
        setIPageSize(this.iPageSize);
        setLClickedUid(this.lClickedUid);
        setLRoomId(this.lRoomId);
        setISource(this.iSource);
        setTUser(this.tUser);
    }

    public GetUserRoomListReq(long lUid, int iPage, int iPageSize, long lClickedUid, long lRoomId, int iSource, UserId tUser) {
        setLUid(lUid);
        setIPage(iPage);
        setIPageSize(iPageSize);
        setLClickedUid(lClickedUid);
        setLRoomId(lRoomId);
        setISource(iSource);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserRoomListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetUserRoomListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iPage, "iPage");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.lClickedUid, "lClickedUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iSource, "iSource");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserRoomListReq that = (GetUserRoomListReq) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iPage, that.iPage) && JceUtil.equals(this.iPageSize, that.iPageSize) && JceUtil.equals(this.lClickedUid, that.lClickedUid) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iSource, that.iSource) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.lClickedUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iSource), JceUtil.hashCode(this.tUser)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public void setLClickedUid(long lClickedUid) {
        this.lClickedUid = lClickedUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getISource() {
        return this.iSource;
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iPage, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.lClickedUid, 3);
        _os.write(this.lRoomId, 4);
        _os.write(this.iSource, 5);
        if (this.tUser != null) {
            _os.write(this.tUser, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setIPage(_is.read(this.iPage, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setLClickedUid(_is.read(this.lClickedUid, 3, false));
        setLRoomId(_is.read(this.lRoomId, 4, false));
        setISource(_is.read(this.iSource, 5, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserRoomListReq> CREATOR = new Parcelable.Creator<GetUserRoomListReq>() {
        public GetUserRoomListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetUserRoomListReq jceStruct = new GetUserRoomListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetUserRoomListReq[] newArray(int i) {
            return new GetUserRoomListReq[i];
        }
    };
}
