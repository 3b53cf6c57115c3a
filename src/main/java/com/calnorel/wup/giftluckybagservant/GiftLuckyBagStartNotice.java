/*
 * Carries a room ID and an optional nested BagLottery struct as a JCE message, and moves it
 * between Android components by putting its JCE encoding into a Parcel. writeTo and readFrom
 * mirror each other by tag (0 for the room ID, 1 for the lottery). The Parcel path only wraps
 * those two methods, so a tag change must be made in both and nowhere else.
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

public class GiftLuckyBagStartNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and created lazily in readFrom, so one instance is shared by every
     * GiftLuckyBagStartNotice as the template passed to the stream when decoding tag 1.
     */
    static BagLottery cache_tBagLottery;
    public long lRoomId;

    public BagLottery tBagLottery;

    public GiftLuckyBagStartNotice() {
        this.lRoomId = 0L;

        this.tBagLottery = null;
        setLRoomId(lRoomId);
        setTBagLottery(tBagLottery);
    }

    /**
     * A null tBagLottery is kept as given; writeTo then leaves tag 1 out of the encoding.
     */
    public GiftLuckyBagStartNotice(long lRoomId, BagLottery tBagLottery) {
        super();
        setLRoomId(lRoomId);
        setTBagLottery(tBagLottery);
    }

    public String className() {
        return "Nimo.GiftLuckyBagStartNotice";
    }


    /**
     * Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException.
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

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.tBagLottery, "tBagLottery");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to an instance of this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GiftLuckyBagStartNotice t = (GiftLuckyBagStartNotice) o;
        return ((JceUtil.equals(this.lRoomId, t.lRoomId))
                && (JceUtil.equals(this.tBagLottery, t.tBagLottery)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftluckybagservant.GiftLuckyBagStartNotice";
    }


    public long getLRoomId() {
        return this.lRoomId;
    }


    public BagLottery getTBagLottery() {
        return this.tBagLottery;
    }


    public int hashCode() {
        // Arrays.hashCode folds the field hashes in order; with field hashes 5 and 7 the result is
        // 31*(31*1+5)+7 = 1123.
        int[] _hc = {JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tBagLottery)};
        return Arrays.hashCode(_hc);
    }


    public void readFrom(JceInputStream _is) {
        // The read is not required and the current value is passed as the fallback, so the room ID
        // keeps its value when tag 0 is absent.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_tBagLottery == null) {
            cache_tBagLottery = new BagLottery();
        }
        setTBagLottery((BagLottery) _is.read(cache_tBagLottery, 1, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    public void setTBagLottery(BagLottery tBagLottery) {
        this.tBagLottery = tBagLottery;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        // A null lottery is skipped, so a decoder sees tag 1 as absent.
        if (this.tBagLottery != null) {
            _os.write(this.tBagLottery, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel holds exactly one byte array of the JCE encoding, which createFromParcel must
        // read back as a single array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }


    public static final Creator<GiftLuckyBagStartNotice> CREATOR = new Creator<GiftLuckyBagStartNotice>() {
        @Override
        public GiftLuckyBagStartNotice createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            // Decoding into a new default instance means a room ID missing from the bytes comes
            // out as 0.
            GiftLuckyBagStartNotice result = new GiftLuckyBagStartNotice();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GiftLuckyBagStartNotice[] newArray(int size) {
            return new GiftLuckyBagStartNotice[size];
        }
    };
}
