package com.calnorel.wup.pkbase;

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

public class PKTips extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mTips;

    public long lRoomID = 0;
    public Map<String, String> mTips = null;

    public PKTips() {
        setLRoomID(this.lRoomID);
        setMTips(this.mTips);
    }

    public PKTips(long lRoomID, Map<String, String> mTips) {
        setLRoomID(lRoomID);
        setMTips(mTips);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PKTips";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKTips";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.mTips, "mTips");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PKTips that = (PKTips) o;
        return JceUtil.equals(this.lRoomID, that.lRoomID) && JceUtil.equals(this.mTips, that.mTips);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.mTips)});
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public Map<String, String> getMTips() {
        return this.mTips;
    }

    public void setMTips(Map<String, String> mTips) {
        this.mTips = mTips;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        if (this.mTips != null) {
            _os.write(this.mTips, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomID(_is.read(this.lRoomID, 0, false));
        if (cache_mTips == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mTips = __var;
        }
        setMTips((Map) _is.read(cache_mTips, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PKTips> CREATOR = new Parcelable.Creator<PKTips>() {
        public PKTips createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PKTips jceStruct = new PKTips();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PKTips[] newArray(int i) {
            return new PKTips[i];
        }
    };
}
