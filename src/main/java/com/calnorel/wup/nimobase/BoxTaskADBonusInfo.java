/*
 * Carries the settings for an ad-bonus offer tied to a box task: three int counters and two guide
 * strings. These are JCE-encoded under tags 0 to 4 and passed through Parcels as the encoded
 * bytes. writeTo and readFrom must use the same tag order. writeToParcel and CREATOR depend on
 * them to round-trip an instance, and equals and hashCode compare all five fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxTaskADBonusInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the Parcel by reading the byte array written in writeToParcel and
     * decoding it with readFrom.
     */
    public static final Creator<BoxTaskADBonusInfo> CREATOR = new Creator<BoxTaskADBonusInfo>() {
        public BoxTaskADBonusInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            BoxTaskADBonusInfo ret = new BoxTaskADBonusInfo();
            ret.readFrom(is);
            return ret;
        }

        // Required by Parcelable.Creator; the returned array holds nulls.
        public BoxTaskADBonusInfo[] newArray(int size) {
            return new BoxTaskADBonusInfo[size];
        }
    };
    /**
     * The three int fields default to 0, and the two strings default to empty rather than null, so
     * a new object writes all five tags.
     */
    public int iLeftTimes = 0;
    public int iMultipleLimit = 0;
    public int iMultipleNum = 0;
    public String sGuideBtnText = "";
    public String sGuideContent = "";

    /**
     * Passes each field's own initial value through its setter, which leaves every default in
     * place.
     */
    public BoxTaskADBonusInfo() {
        setILeftTimes(this.iLeftTimes);
        setIMultipleLimit(this.iMultipleLimit);
        setIMultipleNum(this.iMultipleNum);
        setSGuideBtnText(this.sGuideBtnText);
        setSGuideContent(this.sGuideContent);
    }

    /**
     * Parameters follow tag order 0 to 4. Null strings are stored as given and are then left out
     * by writeTo.
     */
    public BoxTaskADBonusInfo(int iLeftTimes, int iMultipleLimit, int iMultipleNum, String sGuideBtnText, String sGuideContent) {
        setILeftTimes(iLeftTimes);
        setIMultipleLimit(iMultipleLimit);
        setIMultipleNum(iMultipleNum);
        setSGuideBtnText(sGuideBtnText);
        setSGuideContent(sGuideContent);
    }

    /**
     * Object.clone copy; the two String references are shared, which is harmless because Strings
     * cannot change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Same runtime class plus JceUtil.equals on each of the five fields; one mismatch makes the
     * result false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoxTaskADBonusInfo boxTaskADBonusInfo = (BoxTaskADBonusInfo) o;
        if (JceUtil.equals(this.iLeftTimes, boxTaskADBonusInfo.iLeftTimes) && JceUtil.equals(this.iMultipleLimit, boxTaskADBonusInfo.iMultipleLimit) && JceUtil.equals(this.iMultipleNum, boxTaskADBonusInfo.iMultipleNum) && JceUtil.equals(this.sGuideBtnText, boxTaskADBonusInfo.sGuideBtnText) && JceUtil.equals(this.sGuideContent, boxTaskADBonusInfo.sGuideContent)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same five fields as equals, in the same order, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLeftTimes), JceUtil.hashCode(this.iMultipleLimit), JceUtil.hashCode(this.iMultipleNum), JceUtil.hashCode(this.sGuideBtnText), JceUtil.hashCode(this.sGuideContent)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct is JCE-encoded into one byte array that CREATOR
     * later decodes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Appends each field with its name at indent level lvl, in tag order.
     */
    public void display(StringBuilder sb, int lvl) {
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.iLeftTimes, "iLeftTimes");
        _ds.display(this.iMultipleLimit, "iMultipleLimit");
        _ds.display(this.iMultipleNum, "iMultipleNum");
        _ds.display(this.sGuideBtnText, "sGuideBtnText");
        _ds.display(this.sGuideContent, "sGuideContent");
    }

    /**
     * JCE type name of this struct.
     */
    public String className() {
        return "Nimo.BoxTaskADBonusInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BoxTaskADBonusInfo";
    }

    public int getILeftTimes() {
        return this.iLeftTimes;
    }

    public void setILeftTimes(int iLeftTimes) {
        this.iLeftTimes = iLeftTimes;
    }

    public int getIMultipleLimit() {
        return this.iMultipleLimit;
    }

    public void setIMultipleLimit(int iMultipleLimit) {
        this.iMultipleLimit = iMultipleLimit;
    }

    public int getIMultipleNum() {
        return this.iMultipleNum;
    }

    public void setIMultipleNum(int iMultipleNum) {
        this.iMultipleNum = iMultipleNum;
    }

    public String getSGuideBtnText() {
        return this.sGuideBtnText;
    }

    public void setSGuideBtnText(String sGuideBtnText) {
        this.sGuideBtnText = sGuideBtnText;
    }

    public String getSGuideContent() {
        return this.sGuideContent;
    }

    public void setSGuideContent(String sGuideContent) {
        this.sGuideContent = sGuideContent;
    }

    /**
     * The counters at tags 0 to 2 are always written. Tags 3 and 4 are skipped when their string
     * is null. For example, a null sGuideBtnText produces tags 0, 1, 2 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLeftTimes, 0);
        _os.write(this.iMultipleLimit, 1);
        _os.write(this.iMultipleNum, 2);
        if (this.sGuideBtnText != null) {
            _os.write(this.sGuideBtnText, 3);
        }
        if (this.sGuideContent != null) {
            _os.write(this.sGuideContent, 4);
        }
    }

    /**
     * All tags are optional. A missing int tag keeps the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        setILeftTimes(_is.read(this.iLeftTimes, 0, false));
        setIMultipleLimit(_is.read(this.iMultipleLimit, 1, false));
        setIMultipleNum(_is.read(this.iMultipleNum, 2, false));
        // The string reads always replace the field with what readString returns for that tag.
        setSGuideBtnText(_is.readString(3, false));
        setSGuideContent(_is.readString(4, false));
    }
}
