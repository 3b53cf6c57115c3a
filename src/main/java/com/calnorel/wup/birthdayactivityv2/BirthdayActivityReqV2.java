package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BirthdayActivityReqV2 extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_userId;

    public long anchorId = 0;
    public UserId userId = null;

    public BirthdayActivityReqV2() {
        setAnchorId(this.anchorId);
        setUserId(this.userId);
    }

    public BirthdayActivityReqV2(long anchorId, UserId userId) {
        setAnchorId(anchorId);
        setUserId(userId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRankActivity.BirthdayActivityReqV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.BirthdayActivityReqV2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.userId, "userId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BirthdayActivityReqV2 that = (BirthdayActivityReqV2) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.userId, that.userId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.userId)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        if (this.userId != null) {
            _os.write(this.userId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BirthdayActivityReqV2> CREATOR = new Parcelable.Creator<BirthdayActivityReqV2>() {
        public BirthdayActivityReqV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BirthdayActivityReqV2 jceStruct = new BirthdayActivityReqV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BirthdayActivityReqV2[] newArray(int i) {
            return new BirthdayActivityReqV2[i];
        }
    };
}
