package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * A user's level in a rank entry, level at tag 0.
 */
public class UserLevelInfo extends JceStruct implements Cloneable, Parcelable {

    public int level = 0;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.UserLevelInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.UserLevelInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.level, "level");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.level, ((UserLevelInfo) o).level);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.level);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.level, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.level = _is.read(this.level, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelInfo> CREATOR = new Parcelable.Creator<UserLevelInfo>() {
        public UserLevelInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserLevelInfo jceStruct = new UserLevelInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserLevelInfo[] newArray(int i) {
            return new UserLevelInfo[i];
        }
    };
}
