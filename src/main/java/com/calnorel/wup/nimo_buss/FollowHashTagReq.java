package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowHashTagReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;
    public int hashTagId = 0;
    public BaseParam baseParam = null;

    public FollowHashTagReq() {
        setHashTagId(this.hashTagId);
    }

    public FollowHashTagReq(int hashTagId) {
        setHashTagId(hashTagId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowHashTagReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowHashTagReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hashTagId, "hashTagId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowHashTagReq that = (FollowHashTagReq) o;
        return JceUtil.equals(this.hashTagId, that.hashTagId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashTagId)});
    }

    public int getHashTagId() {
        return this.hashTagId;
    }

    public void setHashTagId(int hashTagId) {
        this.hashTagId = hashTagId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.hashTagId, 0);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setHashTagId(_is.read(this.hashTagId, 0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) _is.read(cache_baseParam, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowHashTagReq> CREATOR = new Parcelable.Creator<FollowHashTagReq>() {
        public FollowHashTagReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowHashTagReq jceStruct = new FollowHashTagReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowHashTagReq[] newArray(int i) {
            return new FollowHashTagReq[i];
        }
    };
}
