/*
 * Holds an anchor user ID, a name string and a bag ID as a JCE struct with tags 0 to 2. It passes
 * through Android Parcels as one byte array holding its JCE encoding. writeTo and readFrom use
 * matching tags. The Parcel path only wraps those two methods, so the tag layout lives in that one
 * pair.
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

public class GiftLuckyBagWinnerNotice extends JceStruct implements Cloneable, Parcelable {

    public long lAnchorUid;

    public String lAnchorName;

    public String sBagId;

    /**
     * Strings start empty rather than null, so a default instance writes all three tags.
     */
    public GiftLuckyBagWinnerNotice() {
        this.lAnchorUid = 0L;

        this.lAnchorName = "";

        this.sBagId = "";
        setLAnchorUid(lAnchorUid);
        setLAnchorName(lAnchorName);
        setSBagId(sBagId);
    }

    /**
     * Arguments are stored as given; null strings are kept and then left out when encoded.
     */
    public GiftLuckyBagWinnerNotice(long lAnchorUid, String lAnchorName, String sBagId) {
        super();
        setLAnchorUid(lAnchorUid);
        setLAnchorName(lAnchorName);
        setSBagId(sBagId);
    }

    public String className() {
        return "Nimo.GiftLuckyBagWinnerNotice";
    }


    /**
     * Yields super.clone(), or null if CloneNotSupportedException is thrown.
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
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lAnchorName, "lAnchorName");
        _ds.display(this.sBagId, "sBagId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Checking getClass() means a subclass instance never equals an instance of this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GiftLuckyBagWinnerNotice t = (GiftLuckyBagWinnerNotice) o;
        return ((JceUtil.equals(this.lAnchorUid, t.lAnchorUid))
                && (JceUtil.equals(this.lAnchorName, t.lAnchorName))
                && (JceUtil.equals(this.sBagId, t.sBagId)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftluckybagservant.GiftLuckyBagWinnerNotice";
    }


    public String getLAnchorName() {
        return this.lAnchorName;
    }


    public long getLAnchorUid() {
        return this.lAnchorUid;
    }


    public String getSBagId() {
        return this.sBagId;
    }


    public int hashCode() {
        // Arrays.hashCode combines the three field hashes in order; hashes 1, 2 and 3 give
        // (32*31+2)*31+3 = 30817.
        int[] _hc = {JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lAnchorName), JceUtil.hashCode(this.sBagId)};
        return Arrays.hashCode(_hc);
    }


    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        // A non-required readString returns null for a missing tag, so absent name or bag ID
        // fields decode as null, not as the empty string.
        setLAnchorName(_is.readString(1, false));
        setSBagId(_is.readString(2, false));
    }

    public void setLAnchorName(String lAnchorName) {
        this.lAnchorName = lAnchorName;
    }


    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }


    public void setSBagId(String sBagId) {
        this.sBagId = sBagId;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        // Null strings are skipped rather than written, so a null field round-trips as an absent
        // tag.
        if (this.lAnchorName != null) {
            _os.write(this.lAnchorName, 1);
        }
        if (this.sBagId != null) {
            _os.write(this.sBagId, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole JCE encoding goes into the Parcel as one byte array, matching the single
        // createByteArray call in CREATOR.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }


    public static final Creator<GiftLuckyBagWinnerNotice> CREATOR = new Creator<GiftLuckyBagWinnerNotice>() {
        @Override
        public GiftLuckyBagWinnerNotice createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp points the stream at the byte array before readFrom consumes it.
            jis.warp(b);
            GiftLuckyBagWinnerNotice result = new GiftLuckyBagWinnerNotice();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GiftLuckyBagWinnerNotice[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new GiftLuckyBagWinnerNotice[size];
        }
    };
}
