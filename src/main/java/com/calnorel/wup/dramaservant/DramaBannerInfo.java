/*
 * Holds a banner record of five strings and one int and moves it through the JCE tagged binary
 * format: writeTo emits the fields under tags 0 to 5, and readFrom reads those tags back through
 * the setters. A parcel carries the same encoding as a single byte array, written by writeToParcel
 * and decoded by CREATOR into a default-built instance. The field list and its order are repeated
 * in the constructors, display, equals, hashCode and both stream methods, and all of these must
 * change together.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DramaBannerInfo extends JceStruct implements Cloneable, Parcelable {

    public String sImageUrl;
    public String sMainTitle;
    public String sSecondTitle;
    public String sVideoUrl;
    public int iRedirectType;
    public String sRedirectUrl;

    /**
     * Starts every string empty and the int at zero, so an instance built here encodes all six
     * tags; CREATOR builds through this constructor before calling readFrom.
     */
    public DramaBannerInfo() {
        sImageUrl = "";
        sMainTitle = "";
        sSecondTitle = "";
        sVideoUrl = "";
        iRedirectType = 0;
        sRedirectUrl = "";

        setSImageUrl("");
        setSMainTitle(sMainTitle);
        setSSecondTitle(sSecondTitle);
        setSVideoUrl(sVideoUrl);
        setIRedirectType(iRedirectType);
        setSRedirectUrl(sRedirectUrl);
    }

    /**
     * Any argument may be null; such fields are dropped from writeTo's output.
     */
    public DramaBannerInfo(String imageUrl, String mainTitle, String secondTitle, String videoUrl, int redirectType, String redirectUrl) {
        setSImageUrl(imageUrl);
        setSMainTitle(mainTitle);
        setSSecondTitle(secondTitle);
        setSVideoUrl(videoUrl);
        setIRedirectType(redirectType);
        setSRedirectUrl(redirectUrl);
    }

    public String className() {
        return "Nimo.DramaBannerInfo";
    }

    @Override
    public Object clone() {
        Object area = null;

        try {
            area = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return area;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        JceDisplayer displayer = new JceDisplayer(display, indent);
        displayer.display(sImageUrl, "sImageUrl");
        displayer.display(sMainTitle, "sMainTitle");
        displayer.display(sSecondTitle, "sSecondTitle");
        displayer.display(sVideoUrl, "sVideoUrl");
        displayer.display(iRedirectType, "iRedirectType");
        displayer.display(sRedirectUrl, "sRedirectUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null)  return false;
        // Requires the exact same runtime class, so subclass instances never compare equal, then
        // checks the six fields in tag order.
        if (getClass() != obj.getClass()) return false;
        DramaBannerInfo other = (DramaBannerInfo) obj;

        return (JceUtil.equals(sImageUrl, other.sImageUrl))
                && (JceUtil.equals(sMainTitle, other.sMainTitle))
                && (JceUtil.equals(sSecondTitle, other.sSecondTitle))
                && (JceUtil.equals(sVideoUrl, other.sVideoUrl))
                && (JceUtil.equals(iRedirectType, other.iRedirectType))
                && (JceUtil.equals(sRedirectUrl, other.sRedirectUrl));
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.DramaBannerInfo";
    }

    public int getIRedirectType() {
        return iRedirectType;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public String getSMainTitle() {
        return sMainTitle;
    }

    public String getSRedirectUrl() {
        return sRedirectUrl;
    }

    public String getSSecondTitle() {
        return sSecondTitle;
    }

    public String getSVideoUrl() {
        return sVideoUrl;
    }

    @Override
    public int hashCode() {
        // One slot per field that equals compares, so two equal objects fill identical arrays and
        // get the same Arrays.hashCode result.
        int [] values = new int[6];

        values[0] = JceUtil.hashCode(sImageUrl);
        values[1] = JceUtil.hashCode(sMainTitle);
        values[2] = JceUtil.hashCode(sSecondTitle);
        values[3] = JceUtil.hashCode(sVideoUrl);
        values[4] = JceUtil.hashCode(iRedirectType);
        values[5] = JceUtil.hashCode(sRedirectUrl);

        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads tags 0 to 5 in the order writeTo writes them. Every tag is optional, and
        // iRedirectType passes its current value as the fallback for an absent tag 4.
        setSImageUrl(stream.readString(0, false));
        setSMainTitle(stream.readString(1, false));
        setSSecondTitle(stream.readString(2, false));
        setSVideoUrl(stream.readString(3, false));
        setIRedirectType(stream.read(iRedirectType, 4, false));
        setSRedirectUrl(stream.readString(5, false));
    }

    public void setIRedirectType(int iRedirectType) {
        this.iRedirectType = iRedirectType;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public void setSMainTitle(String sMainTitle) {
        this.sMainTitle = sMainTitle;
    }

    public void setSRedirectUrl(String sRedirectUrl) {
        this.sRedirectUrl = sRedirectUrl;
    }

    public void setSSecondTitle(String sSecondTitle) {
        this.sSecondTitle = sSecondTitle;
    }

    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null strings are not written, which leaves a gap in the tag sequence that readFrom
        // accepts because it reads every tag as optional.
        if (sImageUrl != null) {
            stream.write(sImageUrl, 0);
        }

        if (sMainTitle != null) {
            stream.write(sMainTitle, 1);
        }

        if (sSecondTitle != null) {
            stream.write(sSecondTitle, 2);
        }

        if (sVideoUrl != null) {
            stream.write(sVideoUrl, 3);
        }

        // The int is written unconditionally, so tag 4 is present in every encoding.
        stream.write(iRedirectType, 4);

        if (sRedirectUrl != null) {
            stream.write(sRedirectUrl, 5);
        }
    }

    public static final Creator<DramaBannerInfo> CREATOR = new Creator<DramaBannerInfo>() {
        // Decodes the byte array that writeToParcel stored. The parcel must be positioned at that
        // array, since createByteArray reads a length and then that many bytes.
        public DramaBannerInfo createFromParcel(Parcel p) {
            byte [] bs = p.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(bs);

            DramaBannerInfo item = new DramaBannerInfo();
            item.readFrom(is);

            return item;
        }

        public DramaBannerInfo[] newArray(int size) {
            return new DramaBannerInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();

        writeTo(os);

        p.writeByteArray(os.toByteArray());
    }
}
