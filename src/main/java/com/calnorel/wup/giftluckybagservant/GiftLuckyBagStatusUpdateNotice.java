/*
 * Holds a status update for one room and bag (room ID, bag ID, notice type and countdown) as a JCE
 * struct with tags 0 to 3. It moves between Android components by storing its JCE encoding in a
 * Parcel. readFrom and writeTo must use the same tag for each field. writeToParcel and CREATOR go
 * through those two methods, so the Parcel form follows any change to the encoding.
 */
package com.calnorel.wup.giftluckybagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftLuckyBagStatusUpdateNotice extends JceStruct implements Cloneable, Parcelable {


    public long lRoomId;

    public String sBagId;

    public int iNoticeType;

    public int iCountDown;

    /**
     * Fields start at 0 or the empty string, so a default instance writes an empty bag ID rather
     * than omitting tag 1.
     */
    public GiftLuckyBagStatusUpdateNotice() {
        this.lRoomId = 0L;

        this.sBagId = "";

        this.iNoticeType = 0;

        this.iCountDown = 0;
        setLRoomId(lRoomId);
        setSBagId(sBagId);
        setINoticeType(iNoticeType);
        setICountDown(iCountDown);
    }

    /**
     * Arguments are stored without checks; a null sBagId is allowed and leaves tag 1 out when
     * encoded.
     */
    public GiftLuckyBagStatusUpdateNotice(long lRoomId, String sBagId, int iNoticeType, int iCountDown) {
        super();
        setLRoomId(lRoomId);
        setSBagId(sBagId);
        setINoticeType(iNoticeType);
        setICountDown(iCountDown);
    }

    public String className() {
        return "Nimo.GiftLuckyBagStatusUpdateNotice";
    }


    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected
        }
        return o;
    }

    /**
     * JceDisplayer appends each field, labelled by its name, to sb at indentation depth iLevel.
     */
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sBagId, "sBagId");
        _ds.display(this.iNoticeType, "iNoticeType");
        _ds.display(this.iCountDown, "iCountDown");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GiftLuckyBagStatusUpdateNotice t = (GiftLuckyBagStatusUpdateNotice) o;
        // Two notices are equal only when all four fields match under JceUtil.equals.
        return ((JceUtil.equals(this.lRoomId, t.lRoomId))
                && (JceUtil.equals(this.sBagId, t.sBagId))
                && (JceUtil.equals(this.iNoticeType, t.iNoticeType))
                && (JceUtil.equals(this.iCountDown, t.iCountDown)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftluckybagservant.GiftLuckyBagStatusUpdateNotice";
    }


    public int getICountDown() {
        return this.iCountDown;
    }


    public int getINoticeType() {
        return this.iNoticeType;
    }


    public long getLRoomId() {
        return this.lRoomId;
    }


    public String getSBagId() {
        return this.sBagId;
    }


    public int hashCode() {
        // The four field hashes are folded by Arrays.hashCode; field hashes 1, 2, 3 and 4 give
        // ((32*31+2)*31+3)*31+4 = 955331.
        int[] _hc = {JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sBagId), JceUtil.hashCode(this.iNoticeType), JceUtil.hashCode(this.iCountDown)};
        return Arrays.hashCode(_hc);
    }


    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        // A non-required readString yields null when tag 1 is missing, overwriting the current bag
        // ID; writeTo then skips it.
        setSBagId(_is.readString(1, false));
        // The current value is the fallback for a missing tag 2 or 3, so a freshly constructed
        // instance decodes them as 0.
        setINoticeType(_is.read(this.iNoticeType, 2, false));
        setICountDown(_is.read(this.iCountDown, 3, false));
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }


    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    public void setSBagId(String sBagId) {
        this.sBagId = sBagId;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.sBagId != null) {
            _os.write(this.sBagId, 1);
        }
        // The int fields are written unconditionally, so tags 2 and 3 appear in every encoding.
        _os.write(this.iNoticeType, 2);
        _os.write(this.iCountDown, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the bytes as one array; createFromParcel reverses this
        // in the same order.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }


    public static final Creator<GiftLuckyBagStatusUpdateNotice> CREATOR = new Creator<GiftLuckyBagStatusUpdateNotice>() {
        @Override
        public GiftLuckyBagStatusUpdateNotice createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            // Fields absent from the bytes keep the no-argument constructor's defaults, except a
            // missing bag ID, which readString sets to null.
            GiftLuckyBagStatusUpdateNotice result = new GiftLuckyBagStatusUpdateNotice();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GiftLuckyBagStatusUpdateNotice[] newArray(int size) {
            return new GiftLuckyBagStatusUpdateNotice[size];
        }
    };
}
