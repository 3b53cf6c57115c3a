package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConsumeStatisticsReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;
    static UserId cache_tUser;

    public long lAnchorUid = 0;
    public long lOwnerUid = 0;
    public int iPage = 0;
    public int iPageSize = 0;
    public long lMemberUid = 0;
    public UserId tUserId = null;
    public UserId tUser = null;
    public BaseParam baseParam = null;
    public String roomId = "";

    public ConsumeStatisticsReq() {
        setLAnchorUid(this.lAnchorUid);
        setLOwnerUid(this.lOwnerUid);
        setIPage(this.iPage);
        setIPageSize(this.iPageSize);
        setLMemberUid(this.lMemberUid);
        setTUserId(this.tUserId);
        setTUser(this.tUser);
    }

    public ConsumeStatisticsReq(long lAnchorUid, long lOwnerUid, int iPage, int iPageSize, long lMemberUid, UserId tUserId, UserId tUser) {
        setLAnchorUid(lAnchorUid);
        setLOwnerUid(lOwnerUid);
        setIPage(iPage);
        setIPageSize(iPageSize);
        setLMemberUid(lMemberUid);
        setTUserId(tUserId);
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
        return "NimoBuss.ConsumeStatisticsReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ConsumeStatisticsReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.lOwnerUid, "lOwnerUid");
        displayer.display(this.iPage, "iPage");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.lMemberUid, "lMemberUid");
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumeStatisticsReq that = (ConsumeStatisticsReq) o;
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.lOwnerUid, that.lOwnerUid) && JceUtil.equals(this.iPage, that.iPage) && JceUtil.equals(this.iPageSize, that.iPageSize) && JceUtil.equals(this.lMemberUid, that.lMemberUid) && JceUtil.equals(this.tUserId, that.tUserId) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.lMemberUid), JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tUser)});
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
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

    public long getLMemberUid() {
        return this.lMemberUid;
    }

    public void setLMemberUid(long lMemberUid) {
        this.lMemberUid = lMemberUid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        _os.write(this.lOwnerUid, 1);
        _os.write(this.iPage, 2);
        _os.write(this.iPageSize, 3);
        _os.write(this.lMemberUid, 4);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 5);
        }
        if (this.tUser != null) {
            _os.write(this.tUser, 6);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 7);
        }
        if (this.roomId != null) {
            _os.write(this.roomId, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        setLOwnerUid(_is.read(this.lOwnerUid, 1, false));
        setIPage(_is.read(this.iPage, 2, false));
        setIPageSize(_is.read(this.iPageSize, 3, false));
        setLMemberUid(_is.read(this.lMemberUid, 4, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 5, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 6, false));
        this.baseParam = (BaseParam) _is.read(new BaseParam(), 7, false);
        this.roomId = _is.readString(8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ConsumeStatisticsReq> CREATOR = new Parcelable.Creator<ConsumeStatisticsReq>() {
        public ConsumeStatisticsReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ConsumeStatisticsReq jceStruct = new ConsumeStatisticsReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ConsumeStatisticsReq[] newArray(int i) {
            return new ConsumeStatisticsReq[i];
        }
    };
}
