/*
 * Request struct with one optional user id, encoded with JCE under tag 0. writeTo and readFrom
 * define the wire form. writeToParcel and CREATOR wrap those same bytes, so an Android parcel
 * carries exactly what the JCE encoding carries. equals, hashCode and display all cover that
 * single field.
 */
package com.calnorel.wup.bigrichcomebackservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetBigRichComebackPopupReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom. It is passed to the stream so
     * the stream knows which struct type to decode at tag 0.
     */
    static UserId cache_userId;
    /**
     * Rebuilds an instance by decoding, with readFrom, the byte array that writeToParcel wrote, so
     * both sides depend on the same tags.
     */
    public static final Parcelable.Creator<GetBigRichComebackPopupReq> CREATOR = new Parcelable.Creator<GetBigRichComebackPopupReq>() {
        @Override
        public GetBigRichComebackPopupReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            GetBigRichComebackPopupReq var = new GetBigRichComebackPopupReq();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public GetBigRichComebackPopupReq[] newArray(int size) {
            return new GetBigRichComebackPopupReq[size];
        }
    };
    public UserId userId = null;

    public GetBigRichComebackPopupReq() {
        setUserId(this.userId);
    }

    public GetBigRichComebackPopupReq(UserId userId2) {
        setUserId(userId2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "NimoSailTaf.GetBigRichComebackPopupReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bigrichcomebackservant.GetBigRichComebackPopupReq";
    }

    public void setUserId(UserId userId2) {
        this.userId = userId2;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.userId, "userId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the check compares getClass, a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.userId, ((GetBigRichComebackPopupReq) o).userId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Tag 0 is read as optional, so a stream without it does not fail here.
        setUserId((UserId) _is.read(cache_userId, 0, false));
    }

    /**
     * A null userId writes nothing, so a freshly constructed request encodes to bytes with no
     * fields.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId2 = this.userId;
        if (userId2 != null) {
            _os.write(userId2, 0);
        }
    }

}
