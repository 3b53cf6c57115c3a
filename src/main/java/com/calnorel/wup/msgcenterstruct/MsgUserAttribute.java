package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgUserAttribute extends JceStruct implements Cloneable, Parcelable {

    public int iIsFollowSrc = 0;
    // Read by the interaction list; tags 1 and 2 are not given by the code (guessed, in the order of use).
    public int iIsAuthor = 0;
    public int iIsFollowing = 0;

    public MsgUserAttribute() {
        setIIsFollowSrc(this.iIsFollowSrc);
    }

    public MsgUserAttribute(int iIsFollowSrc) {
        setIIsFollowSrc(iIsFollowSrc);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MsgUserAttribute";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgUserAttribute";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iIsFollowSrc, "iIsFollowSrc");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgUserAttribute that = (MsgUserAttribute) o;
        return JceUtil.equals(this.iIsFollowSrc, that.iIsFollowSrc);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsFollowSrc)});
    }

    public int getIIsFollowSrc() {
        return this.iIsFollowSrc;
    }

    public void setIIsFollowSrc(int iIsFollowSrc) {
        this.iIsFollowSrc = iIsFollowSrc;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsFollowSrc, 0);
        _os.write(this.iIsAuthor, 1);
        _os.write(this.iIsFollowing, 2);
    }

    public void readFrom(JceInputStream _is) {
        setIIsFollowSrc(_is.read(this.iIsFollowSrc, 0, false));
        this.iIsAuthor = _is.read(this.iIsAuthor, 1, false);
        this.iIsFollowing = _is.read(this.iIsFollowing, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgUserAttribute> CREATOR = new Parcelable.Creator<MsgUserAttribute>() {
        public MsgUserAttribute createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MsgUserAttribute jceStruct = new MsgUserAttribute();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MsgUserAttribute[] newArray(int i) {
            return new MsgUserAttribute[i];
        }
    };
}
