/*
 * Carries the settings for an anchor's announcements: a BaseParam plus three strings for the main
 * announcement, location and age text. The JCE tags are 0, 1, 3 and 4, with no field on tag 2, and
 * readFrom and writeTo must keep that mapping for data written by one to decode with the other.
 * Android Parcels carry the object as its JCE encoding in one byte array, built by writeToParcel
 * and decoded by CREATOR into a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class AnchorAnnouncementSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0, created on the first readFrom and shared across all instances;
     * it holds no request data.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String anchorAnnouncement = "";
    public String anchorLocationAnnounce = "";
    public String anchorAgeAnnounce = "";

    public AnchorAnnouncementSettingReq() {
        // Each setter receives the field's own initializer value, so the no-argument object has a
        // null baseParam and three empty strings.
        this.setBaseParam(this.baseParam);
        this.setAnchorAnnouncement(this.anchorAnnouncement);
        this.setAnchorLocationAnnounce(this.anchorLocationAnnounce);
        this.setAnchorAgeAnnounce(this.anchorAgeAnnounce);
    }

    public AnchorAnnouncementSettingReq(BaseParam baseParam, String anchorAnnouncement, String anchorLocationAnnounce, String anchorAgeAnnounce) {
        this.setBaseParam(baseParam);
        this.setAnchorAnnouncement(anchorAnnouncement);
        this.setAnchorLocationAnnounce(anchorLocationAnnounce);
        this.setAnchorAgeAnnounce(anchorAgeAnnounce);
    }

    public String className() {
        return "NimoBuss.AnchorAnnouncementSettingReq";
    }

    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone and original share one BaseParam object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.baseParam, "baseParam");
        jd.display(this.anchorAnnouncement, "anchorAnnouncement");
        jd.display(this.anchorLocationAnnounce, "anchorLocationAnnounce");
        jd.display(this.anchorAgeAnnounce, "anchorAgeAnnounce");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // All four fields must match, compared in tag order; two instances whose fields are
            // null or empty in the same places are equal.
            return null != o && this.getClass() == o.getClass() ? JceUtil.equals(this.baseParam, ((AnchorAnnouncementSettingReq) o).baseParam) && JceUtil.equals(this.anchorAnnouncement, ((AnchorAnnouncementSettingReq) o).anchorAnnouncement) && JceUtil.equals(this.anchorLocationAnnounce, ((AnchorAnnouncementSettingReq) o).anchorLocationAnnounce) && JceUtil.equals(this.anchorAgeAnnounce, ((AnchorAnnouncementSettingReq) o).anchorAgeAnnounce) : false;
        }
    }

    public String fullClassName() {
        return "AnchorAnnouncementSettingReq";
    }

    public String getAnchorAgeAnnounce() {
        return this.anchorAgeAnnounce;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public String getAnchorLocationAnnounce() {
        return this.anchorLocationAnnounce;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int hashCode() {
        // Four field hashes in tag order fed to Arrays.hashCode, so objects equal under equals
        // hash alike.
        int[] ai = new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorAnnouncement), JceUtil.hashCode(this.anchorLocationAnnounce), JceUtil.hashCode(this.anchorAgeAnnounce)};
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // Optional read: the stream decodes tag 0 into a BaseParam shaped like the template, and
        // the result becomes the field.
        this.setBaseParam((BaseParam) jceinputstream.read(cache_baseParam, 0, false));
        this.setAnchorAnnouncement(jceinputstream.readString(1, false));
        // Tag 2 is not read, so reading jumps from tag 1 straight to tag 3; the tag numbers here
        // must stay equal to those in writeTo.
        this.setAnchorLocationAnnounce(jceinputstream.readString(3, false));
        this.setAnchorAgeAnnounce(jceinputstream.readString(4, false));
    }

    public void setAnchorAgeAnnounce(String anchorAgeAnnounce) {
        this.anchorAgeAnnounce = anchorAgeAnnounce;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public void setAnchorLocationAnnounce(String anchorLocationAnnounce) {
        this.anchorLocationAnnounce = anchorLocationAnnounce;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Every field is a reference and each is written only when non-null, so an all-null
        // request encodes to an empty byte sequence.
        if (null != this.baseParam) {
            jceoutputstream.write(this.baseParam, 0);
        }

        if (null != this.anchorAnnouncement) {
            jceoutputstream.write(this.anchorAnnouncement, 1);
        }

        if (null != this.anchorLocationAnnounce) {
            jceoutputstream.write(this.anchorLocationAnnounce, 3);
        }

        if (null != this.anchorAgeAnnounce) {
            jceoutputstream.write(this.anchorAgeAnnounce, 4);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The JCE bytes go in as a single length-prefixed array, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AnchorAnnouncementSettingReq> CREATOR = new Creator<AnchorAnnouncementSettingReq>() {
        public AnchorAnnouncementSettingReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AnchorAnnouncementSettingReq o = new AnchorAnnouncementSettingReq();
            o.readFrom(jis);
            return o;
        }

        public AnchorAnnouncementSettingReq[] newArray(int size) {
            return new AnchorAnnouncementSettingReq[size];
        }
    };
}
