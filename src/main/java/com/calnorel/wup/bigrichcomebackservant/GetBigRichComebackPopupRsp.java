/*
 * Response struct with five fields, each bound to a fixed JCE tag: code 0, message 1, sysTime 2,
 * popup 3 and actUrl 4. readFrom and writeTo must keep these tags in step. The parcel path reuses
 * them by wrapping the JCE bytes in a byte array. equals, hashCode and display walk the same five
 * fields in the same order.
 */
package com.calnorel.wup.bigrichcomebackservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBigRichComebackPopupRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: it takes the byte array from the parcel, points a fresh
     * JceInputStream at it with warp, and fills a default instance through readFrom.
     */
    public static final Parcelable.Creator<GetBigRichComebackPopupRsp> CREATOR = new Parcelable.Creator<GetBigRichComebackPopupRsp>() {
        @Override
        public GetBigRichComebackPopupRsp createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            GetBigRichComebackPopupRsp var = new GetBigRichComebackPopupRsp();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public GetBigRichComebackPopupRsp[] newArray(int size) {
            return new GetBigRichComebackPopupRsp[size];
        }
    };
    /**
     * These defaults are also what a fresh object writes, since every primitive field is always
     * encoded.
     */
    public int code = 0;
    public String message = "";
    public long sysTime = 0;
    public int popup = 0;
    public String actUrl = "";

    public GetBigRichComebackPopupRsp() {
        setCode(this.code);
        setMessage(this.message);
        setSysTime(this.sysTime);
        setPopup(this.popup);
        setActUrl(this.actUrl);
    }

    /**
     * Arguments follow tag order, so new GetBigRichComebackPopupRsp(0, "", 0L, 0, "") is equal to
     * a default instance under equals.
     */
    public GetBigRichComebackPopupRsp(int code2, String message2, long sysTime2, int popup2, String actUrl2) {
        setCode(code2);
        setMessage(message2);
        setSysTime(sysTime2);
        setPopup(popup2);
        setActUrl(actUrl2);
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
        return "NimoSailTaf.GetBigRichComebackPopupRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bigrichcomebackservant.GetBigRichComebackPopupRsp";
    }

    public void setCode(int code2) {
        this.code = code2;
    }

    public int getCode() {
        return this.code;
    }

    public void setMessage(String message2) {
        this.message = message2;
    }

    public String getMessage() {
        return this.message;
    }

    public void setSysTime(long sysTime2) {
        this.sysTime = sysTime2;
    }

    public long getSysTime() {
        return this.sysTime;
    }

    public void setPopup(int popup2) {
        this.popup = popup2;
    }

    public int getPopup() {
        return this.popup;
    }

    public void setActUrl(String actUrl2) {
        this.actUrl = actUrl2;
    }

    public String getActUrl() {
        return this.actUrl;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes each field under its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.sysTime, "sysTime");
        jceDisplayer.display(this.popup, "popup");
        jceDisplayer.display(this.actUrl, "actUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBigRichComebackPopupRsp var = (GetBigRichComebackPopupRsp) o;
        // Compares field by field in tag order and stops at the first mismatch.
        return JceUtil.equals(this.code, var.code) && JceUtil.equals(this.message, var.message) && JceUtil.equals(this.sysTime, var.sysTime) && JceUtil.equals(this.popup, var.popup) && JceUtil.equals(this.actUrl, var.actUrl);
    }

    public int hashCode() {
        // Combines the per-field hashes in the same order as equals, so equal responses hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.sysTime), JceUtil.hashCode(this.popup), JceUtil.hashCode(this.actUrl)});
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as the fallback for an absent
        // optional tag, so on a fresh object a missing sysTime stays 0.
        setCode(_is.read(this.code, 0, false));
        setMessage(_is.readString(1, false));
        setSysTime(_is.read(this.sysTime, 2, false));
        setPopup(_is.read(this.popup, 3, false));
        setActUrl(_is.readString(4, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        // Strings are skipped when null, so after setMessage(null) tag 1 is absent from the bytes.
        // code, sysTime and popup are written unconditionally.
        if (this.message != null) {
            _os.write(this.message, 1);
        }
        _os.write(this.sysTime, 2);
        _os.write(this.popup, 3);
        if (this.actUrl != null) {
            _os.write(this.actUrl, 4);
        }
    }

}
