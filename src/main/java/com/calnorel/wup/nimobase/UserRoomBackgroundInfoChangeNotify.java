package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserRoomBackgroundInfoChangeNotify extends JceStruct implements Cloneable, Parcelable {

    public long lRoomID = 0;
    public long lAnchorUID = 0;
    static UserRoomBackgroundInfo cache_tRoomBackground;
    public UserRoomBackgroundInfo tRoomBackground = null;

    public UserRoomBackgroundInfoChangeNotify() {
        setLRoomID(this.lRoomID);
        setLAnchorUID(this.lAnchorUID);
    }

    public UserRoomBackgroundInfoChangeNotify(long lRoomID, long lAnchorUID) {
        setLRoomID(lRoomID);
        setLAnchorUID(lAnchorUID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserRoomBackgroundInfoChangeNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserRoomBackgroundInfoChangeNotify";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.lAnchorUID, "lAnchorUID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRoomBackgroundInfoChangeNotify that = (UserRoomBackgroundInfoChangeNotify) o;
        return JceUtil.equals(this.lRoomID, that.lRoomID) && JceUtil.equals(this.lAnchorUID, that.lAnchorUID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.lAnchorUID)});
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        _os.write(this.lAnchorUID, 1);
        if (this.tRoomBackground != null) {
            _os.write(this.tRoomBackground, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomID(_is.read(this.lRoomID, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        if (cache_tRoomBackground == null) {
            cache_tRoomBackground = new UserRoomBackgroundInfo();
        }
        this.tRoomBackground = (UserRoomBackgroundInfo) _is.read(cache_tRoomBackground, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRoomBackgroundInfoChangeNotify> CREATOR = new Parcelable.Creator<UserRoomBackgroundInfoChangeNotify>() {
        public UserRoomBackgroundInfoChangeNotify createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserRoomBackgroundInfoChangeNotify jceStruct = new UserRoomBackgroundInfoChangeNotify();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserRoomBackgroundInfoChangeNotify[] newArray(int i) {
            return new UserRoomBackgroundInfoChangeNotify[i];
        }
    };
}
