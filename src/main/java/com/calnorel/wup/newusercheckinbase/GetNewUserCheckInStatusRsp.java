package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNewUserCheckInStatusRsp extends JceStruct implements Cloneable, Parcelable {

    static NewUserCheckInStatus cache_tNowStatus;

    public String sCheckinNotice = "";
    public int iCode = 0;
    public int iShowPopups = 0;
    public int iIsNewUser = 0;
    public NewUserCheckInStatus tNowStatus = null;
    public int iBuyUser = 0;

    public GetNewUserCheckInStatusRsp() {
        setSCheckinNotice(this.sCheckinNotice);
        setICode(this.iCode);
        setIShowPopups(this.iShowPopups);
        setIIsNewUser(this.iIsNewUser);
        setTNowStatus(this.tNowStatus);
    }

    public GetNewUserCheckInStatusRsp(String sCheckinNotice, int iCode, int iShowPopups, int iIsNewUser, NewUserCheckInStatus tNowStatus) {
        setSCheckinNotice(sCheckinNotice);
        setICode(iCode);
        setIShowPopups(iShowPopups);
        setIIsNewUser(iIsNewUser);
        setTNowStatus(tNowStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetNewUserCheckInStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sCheckinNotice, "sCheckinNotice");
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iShowPopups, "iShowPopups");
        displayer.display(this.iIsNewUser, "iIsNewUser");
        displayer.display(this.tNowStatus, "tNowStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNewUserCheckInStatusRsp that = (GetNewUserCheckInStatusRsp) o;
        return JceUtil.equals(this.sCheckinNotice, that.sCheckinNotice) && JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.iShowPopups, that.iShowPopups) && JceUtil.equals(this.iIsNewUser, that.iIsNewUser) && JceUtil.equals(this.tNowStatus, that.tNowStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCheckinNotice), JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.iShowPopups), JceUtil.hashCode(this.iIsNewUser), JceUtil.hashCode(this.tNowStatus)});
    }

    public String getSCheckinNotice() {
        return this.sCheckinNotice;
    }

    public void setSCheckinNotice(String sCheckinNotice) {
        this.sCheckinNotice = sCheckinNotice;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getIShowPopups() {
        return this.iShowPopups;
    }

    public void setIShowPopups(int iShowPopups) {
        this.iShowPopups = iShowPopups;
    }

    public int getIIsNewUser() {
        return this.iIsNewUser;
    }

    public void setIIsNewUser(int iIsNewUser) {
        this.iIsNewUser = iIsNewUser;
    }

    public NewUserCheckInStatus getTNowStatus() {
        return this.tNowStatus;
    }

    public void setTNowStatus(NewUserCheckInStatus tNowStatus) {
        this.tNowStatus = tNowStatus;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sCheckinNotice != null) {
            _os.write(this.sCheckinNotice, 0);
        }
        _os.write(this.iCode, 1);
        _os.write(this.iShowPopups, 2);
        _os.write(this.iIsNewUser, 3);
        if (this.tNowStatus != null) {
            _os.write(this.tNowStatus, 4);
        }
        _os.write(this.iBuyUser, 5);
    }

    public void readFrom(JceInputStream _is) {
        setSCheckinNotice(_is.readString(0, false));
        setICode(_is.read(this.iCode, 1, false));
        setIShowPopups(_is.read(this.iShowPopups, 2, false));
        setIIsNewUser(_is.read(this.iIsNewUser, 3, false));
        if (cache_tNowStatus == null) {
            cache_tNowStatus = new NewUserCheckInStatus();
        }
        setTNowStatus((NewUserCheckInStatus) _is.read(cache_tNowStatus, 4, false));
        this.iBuyUser = _is.read(this.iBuyUser, 5, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetNewUserCheckInStatusRsp> CREATOR = new Parcelable.Creator<GetNewUserCheckInStatusRsp>() {
        public GetNewUserCheckInStatusRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetNewUserCheckInStatusRsp jceStruct = new GetNewUserCheckInStatusRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetNewUserCheckInStatusRsp[] newArray(int i) {
            return new GetNewUserCheckInStatusRsp[i];
        }
    };
}
