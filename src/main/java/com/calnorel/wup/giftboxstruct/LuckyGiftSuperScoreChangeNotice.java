/*
 * Carries two int values under JCE tags 0 and 1 and converts them between a Java object, the JCE
 * tagged binary format and an Android Parcel. writeTo and readFrom define the wire layout, and
 * writeToParcel and CREATOR wrap that same byte form. equals, hashCode and display each cover both
 * fields.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LuckyGiftSuperScoreChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public int iNewStatus = 0;
    public int iEndTs = 0;

    /**
     * Reassigns both zero initializers through the setters; readFrom later uses these zeros as
     * defaults for missing tags.
     */
    public LuckyGiftSuperScoreChangeNotice() {
        this.setINewStatus(iNewStatus);
        this.setIEndTs(iEndTs);
    }

    public LuckyGiftSuperScoreChangeNotice(int iNewStatus, int iEndTs) {
        this.setINewStatus(iNewStatus);
        this.setIEndTs(iEndTs);
    }

    public String className() {
        return "Nimo.LuckyGiftSuperScoreChangeNotice";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(iNewStatus, "iNewStatus");
        jceDisplayer.display(iEndTs, "iEndTs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        } else {
            LuckyGiftSuperScoreChangeNotice that = (LuckyGiftSuperScoreChangeNotice)o;
            return JceUtil.equals(this.iNewStatus, that.iNewStatus) && JceUtil.equals(this.iEndTs, that.iEndTs);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.LuckyGiftSuperScoreChangeNotice";
    }

    public int getIEndTs() {
        return this.iEndTs;
    }

    public int getINewStatus() {
        return this.iNewStatus;
    }

    @Override
    public int hashCode() {
        // Worked example: if the two field hashes are h0 and h1, Arrays.hashCode gives 31 * (31 *
        // 1 + h0) + h1, which is 961 + 31 * h0 + h1.
        int[] arrayInt = new int[2];
        arrayInt[0] = JceUtil.hashCode(this.iNewStatus);
        arrayInt[1] = JceUtil.hashCode(this.iEndTs);
        return Arrays.hashCode(arrayInt);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional, and the current field value is passed as the default. So a
        // stream holding only tag 0 leaves iEndTs at its prior value, which is zero for a fresh
        // instance.
        this.setINewStatus(jceInputStream.read(this.iNewStatus, 0, false));
        this.setIEndTs(jceInputStream.read(this.iEndTs, 1, false));
    }

    public void setIEndTs(int iEndTs) {
        this.iEndTs = iEndTs;
    }

    public void setINewStatus(int iNewStatus) {
        this.iNewStatus = iNewStatus;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ints are always written, including zeros; the tag numbers here must stay in step
        // with readFrom.
        jceOutputStream.write(this.iNewStatus, 0);
        jceOutputStream.write(this.iEndTs, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds only the JCE bytes; flags is not consulted.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<LuckyGiftSuperScoreChangeNotice> CREATOR = new Parcelable.Creator<LuckyGiftSuperScoreChangeNotice>() {
        @Override
        public LuckyGiftSuperScoreChangeNotice createFromParcel(Parcel p) {
            // Reads the byte array written by writeToParcel into a new default instance.
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            LuckyGiftSuperScoreChangeNotice notice = new LuckyGiftSuperScoreChangeNotice();
            notice.readFrom(is);
            return notice;
        }

        @Override
        public LuckyGiftSuperScoreChangeNotice[] newArray(int size) {
            return new LuckyGiftSuperScoreChangeNotice[size];
        }
    };
}
