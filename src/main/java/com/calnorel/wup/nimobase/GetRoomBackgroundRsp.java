package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomBackgroundRsp extends JceStruct implements Cloneable, Parcelable {

    static UserRoomBackgroundInfo cache_tRoomBackground;

    public UserRoomBackgroundInfo tRoomBackground = null;
    public int iCode = 0;

    public GetRoomBackgroundRsp() {
        setTRoomBackground(this.tRoomBackground);
    }

    public GetRoomBackgroundRsp(UserRoomBackgroundInfo tRoomBackground) {
        setTRoomBackground(tRoomBackground);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomBackgroundRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomBackgroundRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tRoomBackground, "tRoomBackground");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomBackgroundRsp that = (GetRoomBackgroundRsp) o;
        return JceUtil.equals(this.tRoomBackground, that.tRoomBackground);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRoomBackground)});
    }

    public UserRoomBackgroundInfo getTRoomBackground() {
        return this.tRoomBackground;
    }

    public void setTRoomBackground(UserRoomBackgroundInfo tRoomBackground) {
        this.tRoomBackground = tRoomBackground;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tRoomBackground != null) {
            _os.write(this.tRoomBackground, 0);
        }
        _os.write(this.iCode, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRoomBackground == null) {
            cache_tRoomBackground = new UserRoomBackgroundInfo();
        }
        setTRoomBackground((UserRoomBackgroundInfo) _is.read(cache_tRoomBackground, 0, false));
        this.iCode = _is.read(this.iCode, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomBackgroundRsp> CREATOR = new Parcelable.Creator<GetRoomBackgroundRsp>() {
        public GetRoomBackgroundRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomBackgroundRsp jceStruct = new GetRoomBackgroundRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomBackgroundRsp[] newArray(int i) {
            return new GetRoomBackgroundRsp[i];
        }
    };
}
