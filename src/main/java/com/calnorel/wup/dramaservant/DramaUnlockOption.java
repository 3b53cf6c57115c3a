/*
 * Carries one unlock choice, made of an image URL, a title, text and two integer amounts, and
 * converts it to and from JCE tags 0 to 4. readFrom and writeTo share those tag numbers and their
 * order. The Parcelable members pack the same JCE bytes into a Parcel and unpack them through
 * readFrom.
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

public class DramaUnlockOption extends JceStruct implements Cloneable, Parcelable {
    /**
     * Neither this field nor sTitle has an initializer, so both stay null until the constructor
     * body sets them to the empty string.
     */
    public String sHeadImageUrl;
    public String sTitle;
    public String sContent = "";
    public int iDiamondPrice = 0;
    public int iGiftCount = 0;

    /**
     * Reads all five tags as optional and stores each result through its setter. The two integer
     * reads pass the current field value to the stream; the three string reads pass none.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSHeadImageUrl(jceInputStream.readString(0, false));
        setSTitle(jceInputStream.readString(1, false));
        setSContent(jceInputStream.readString(2, false));
        setIDiamondPrice(jceInputStream.read(this.iDiamondPrice, 3, false));
        setIGiftCount(jceInputStream.read(this.iGiftCount, 4, false));
    }

    /**
     * The integers at tags 3 and 4 are always written. Each string tag is written only when its
     * field is non-null, so a null sTitle leaves tag 1 out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sHeadImageUrl = this.sHeadImageUrl;
        if (sHeadImageUrl != null) {
            jceOutputStream.write(sHeadImageUrl, 0);
        }
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 2);
        }
        jceOutputStream.write(this.iDiamondPrice, 3);
        jceOutputStream.write(this.iGiftCount, 4);
    }

    /**
     * Produces empty strings and zero amounts. The setter calls store the values the fields
     * already hold.
     */
    public DramaUnlockOption() {
        this.sHeadImageUrl = "";
        this.sTitle = "";
        setSHeadImageUrl(this.sHeadImageUrl);
        setSTitle(this.sTitle);
        setSContent(this.sContent);
        setIDiamondPrice(this.iDiamondPrice);
        setIGiftCount(this.iGiftCount);
    }

    /**
     * Stores the arguments without checks, so a null string stays null and writeTo later leaves it
     * out.
     */
    public DramaUnlockOption(String headImageUrl, String title, String content, int diamondPrice, int giftCount) {
        this.sHeadImageUrl = "";
        this.sTitle = "";
        setSHeadImageUrl(headImageUrl);
        setSTitle(title);
        setSContent(content);
        setIDiamondPrice(diamondPrice);
        setIGiftCount(giftCount);
    }

    public String className() {
        return "Nimo.DramaUnlockOption";
    }

    /**
     * Object.clone copies field by field, and every field is a String or an int, so the copy
     * shares no mutable state with the original. If cloning throws, the method returns null.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (DramaUnlockOption) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.DramaUnlockOption";
    }

    /**
     * Equal only for exactly the same class, with all five fields matching under JceUtil.equals.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DramaUnlockOption dramaUnlockOption = (DramaUnlockOption) obj;
        return JceUtil.equals(this.sHeadImageUrl, dramaUnlockOption.sHeadImageUrl) && JceUtil.equals(this.sTitle, dramaUnlockOption.sTitle) && JceUtil.equals(this.sContent, dramaUnlockOption.sContent) && JceUtil.equals(this.iDiamondPrice, dramaUnlockOption.iDiamondPrice) && JceUtil.equals(this.iGiftCount, dramaUnlockOption.iGiftCount);
    }

    /**
     * Hashes, in tag order, the same five fields that equals compares, so equal options hash
     * alike.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sHeadImageUrl), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iDiamondPrice), JceUtil.hashCode(this.iGiftCount)});
    }

    public String getSHeadImageUrl() {
        return this.sHeadImageUrl;
    }

    public void setSHeadImageUrl(String sHeadImageUrl) {
        this.sHeadImageUrl = sHeadImageUrl;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIDiamondPrice() {
        return this.iDiamondPrice;
    }

    public void setIDiamondPrice(int iDiamondPrice) {
        this.iDiamondPrice = iDiamondPrice;
    }

    public int getIGiftCount() {
        return this.iGiftCount;
    }

    public void setIGiftCount(int iGiftCount) {
        this.iGiftCount = iGiftCount;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sHeadImageUrl, "sHeadImageUrl");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.iDiamondPrice, "iDiamondPrice");
        jceDisplayer.display(this.iGiftCount, "iGiftCount");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo output as one byte array; flags are ignored, and null strings never reach
     * the parcel.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Inverse of writeToParcel: wraps the parcel's bytes in a JceInputStream and fills a
     * default-constructed option through readFrom.
     */
    public static final Parcelable.Creator<DramaUnlockOption> CREATOR = new Parcelable.Creator<DramaUnlockOption>() {
        @Override // android.os.Parcelable.Creator
        public DramaUnlockOption createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DramaUnlockOption dramaUnlockOption = new DramaUnlockOption();
            dramaUnlockOption.readFrom(jceInputStream);
            return dramaUnlockOption;
        }

        @Override // android.os.Parcelable.Creator
        public DramaUnlockOption[] newArray(int size) {
            return new DramaUnlockOption[size];
        }
    };
}
