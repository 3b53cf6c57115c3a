/*
 * Stores one popup entry as seven JCE fields, tagged 0 to 6 in declaration order: iID, two long
 * time values, an image string, iShow4NewUser, a jump-link string and iFrequency. writeTo and
 * readFrom must keep these tags in step, since decoding matches by tag and not by position.
 * display, equals and hashCode walk the same seven fields in the same order. Parcelable support
 * stores the whole JCE encoding as one byte array. GetAudienceStartPopupRsp nests an instance of
 * this struct at its tag 2.
 */
package com.calnorel.wup.audiencestartpopupbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceStartPopup extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<AudienceStartPopup> CREATOR = new Parcelable.Creator<AudienceStartPopup>() {
        @Override // android.os.Parcelable.Creator
        public AudienceStartPopup createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            AudienceStartPopup tmp = new AudienceStartPopup();
            tmp.readFrom(is);
            return tmp;
        }

        @Override // android.os.Parcelable.Creator
        public AudienceStartPopup[] newArray(int size) {
            return new AudienceStartPopup[size];
        }
    };
    public int iID = 0;
    public long lStartTime = 0;
    public long lEndTime = 0;
    public String sImage = "";
    public int iShow4NewUser = 0;
    public String sJumpLink = "";
    public int iFrequency = 0;

    /**
     * Leaves every field at its initializer: the ints and longs at 0 and both strings at "".
     */
    public AudienceStartPopup() {
        setIID(this.iID);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setSImage(this.sImage);
        setIShow4NewUser(this.iShow4NewUser);
        setSJumpLink(this.sJumpLink);
        setIFrequency(this.iFrequency);
    }

    /**
     * Sets all seven fields as given. A null string is allowed here and is later omitted by
     * writeTo.
     */
    public AudienceStartPopup(int iID, long lStartTime, long lEndTime, String sImage, int iShow4NewUser, String sJumpLink, int iFrequency) {
        setIID(iID);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setSImage(sImage);
        setIShow4NewUser(iShow4NewUser);
        setSJumpLink(sJumpLink);
        setIFrequency(iFrequency);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "Nimo.AudienceStartPopup";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends one line per field at the given indent level, in tag order.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iID, "iID");
        jd.display(this.lStartTime, "lStartTime");
        jd.display(this.lEndTime, "lEndTime");
        jd.display(this.sImage, "sImage");
        jd.display(this.iShow4NewUser, "iShow4NewUser");
        jd.display(this.sJumpLink, "sJumpLink");
        jd.display(this.iFrequency, "iFrequency");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudienceStartPopup t = (AudienceStartPopup) o;
        // Compares fields in tag order and returns false at the first mismatch. Objects of a
        // subclass never compare equal because of the getClass check above.
        if (!JceUtil.equals(this.iID, t.iID) || !JceUtil.equals(this.lStartTime, t.lStartTime) || !JceUtil.equals(this.lEndTime, t.lEndTime) || !JceUtil.equals(this.sImage, t.sImage) || !JceUtil.equals(this.iShow4NewUser, t.iShow4NewUser) || !JceUtil.equals(this.sJumpLink, t.sJumpLink) || !JceUtil.equals(this.iFrequency, t.iFrequency)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.calnorel.wup.audiencestartpopupbase.AudienceStartPopup";
    }

    public int getIFrequency() {
        return this.iFrequency;
    }

    public int getIID() {
        return this.iID;
    }

    public int getIShow4NewUser() {
        return this.iShow4NewUser;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public String getSImage() {
        return this.sImage;
    }

    public String getSJumpLink() {
        return this.sJumpLink;
    }

    public int hashCode() {
        // Arrays.hashCode folds the seven per-field hashes in order, as ((31 + h0) * 31 + h1) * 31
        // + … . The same values placed in different fields therefore usually hash differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iID), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.iShow4NewUser), JceUtil.hashCode(this.sJumpLink), JceUtil.hashCode(this.iFrequency)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Every read is optional. Numeric reads pass the field's current value as the default, so
        // a fresh instance keeps 0 for an absent tag. Calling readFrom again on a filled object
        // keeps the earlier numeric values for any tag missing from the new bytes.
        setIID(is.read(this.iID, 0, false));
        setLStartTime(is.read(this.lStartTime, 1, false));
        setLEndTime(is.read(this.lEndTime, 2, false));
        // String reads take no fallback value, so an absent tag 3 or 5 does not fall back to the
        // field's current value.
        setSImage(is.readString(3, false));
        setIShow4NewUser(is.read(this.iShow4NewUser, 4, false));
        setSJumpLink(is.readString(5, false));
        setIFrequency(is.read(this.iFrequency, 6, false));
    }

    public void setIFrequency(int iFrequency) {
        this.iFrequency = iFrequency;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public void setIShow4NewUser(int iShow4NewUser) {
        this.iShow4NewUser = iShow4NewUser;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setSImage(String sImage) {
        this.sImage = sImage;
    }

    public void setSJumpLink(String sJumpLink) {
        this.sJumpLink = sJumpLink;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Numeric fields are always written, even when 0. Only the strings below are skipped when
        // null.
        os.write(this.iID, 0);
        os.write(this.lStartTime, 1);
        os.write(this.lEndTime, 2);
        // A null sImage writes no tag 3, so the reader sees the field as absent.
        String str = this.sImage;
        if (str != null) {
            os.write(str, 3);
        }
        os.write(this.iShow4NewUser, 4);
        // Same rule for sJumpLink at tag 5.
        String str2 = this.sJumpLink;
        if (str2 != null) {
            os.write(str2, 5);
        }
        os.write(this.iFrequency, 6);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are unused. The parcel carries the full JCE encoding that CREATOR decodes.
     */
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
}
