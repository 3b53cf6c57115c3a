/*
 * Carries one privilege entry of nine fields, four ints and five strings, through Jce tagged
 * encoding, with tags 0 to 8 following declaration order. writeTo writes the ints unconditionally
 * but skips any string that is null, and readFrom pulls each tag back in the same order.
 * writeToParcel wraps the writeTo bytes in a Parcel byte array, and CREATOR reverses this by
 * wrapping the array and calling readFrom on a new default instance. equals, hashCode and display
 * each walk all nine fields, so any change to the field list must be mirrored in all of them and
 * in both tag sequences.
 */
package com.calnorel.wup.svipservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SVipPrivilege extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0. The fields below follow with tags 1 through 8 in declaration order.
     */
    public int iId = 0 ;
    
    /**
     * Encoded under tag 1. It starts as an empty string, but the setters and the full constructor
     * accept null, and writeTo then leaves this tag out.
     */
    public String sName = "";
    
    /**
     * Encoded under tag 2, and skipped by writeTo when null.
     */
    public String sContent = "";
    
    /**
     * Encoded under tag 3, and skipped by writeTo when null.
     */
    public String sIcon = "";
    
    /**
     * Encoded under tag 4, and skipped by writeTo when null.
     */
    public String sImg = "";
    
    /**
     * Encoded under tag 5 and always written.
     */
    public int iNum = 0 ;
    
    /**
     * Encoded under tag 6 and always written. sRedeemLink below uses tag 7 and iExchangeNum uses
     * tag 8.
     */
    public int iIntegral = 0 ;
    
    //兑换码链接
    public String sRedeemLink = "";
    
    //兑换码数量
    public int iExchangeNum = 0 ;

    /**
     * Leaves the ints at 0 and the strings at empty. The later setters only pass each field's
     * initializer back in. CREATOR uses this state before readFrom runs.
     */
    public SVipPrivilege() {
        setIId(0);
        setSName(this.sName);
        setSContent(this.sContent);
        setSIcon(this.sIcon);
        setSImg(this.sImg);
        setINum(this.iNum);
        setIIntegral(this.iIntegral);
        setSRedeemLink(this.sRedeemLink);
        setIExchangeNum(this.iExchangeNum);
    }

    /**
     * This is the Jce-level struct name, which differs from the Java name in fullClassName.
     */
    public String className() {
        return "Nimo.SVipPrivilege";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends all nine fields with their labels in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iId, "iId");
        jd.display(this.sName, "sName");
        jd.display(this.sContent, "sContent");
        jd.display(this.sIcon, "sIcon");
        jd.display(this.sImg, "sImg");
        jd.display(this.iNum, "iNum");
        jd.display(this.iIntegral, "iIntegral");
        jd.display(this.sRedeemLink, "sRedeemLink");
        jd.display(this.iExchangeNum, "iExchangeNum");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SVipPrivilege that = (SVipPrivilege) o;
        // Compares all nine fields in tag order. The getClass check above means a subclass
        // instance never matches.
        return JceUtil.equals(this.iId, that.iId) && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.sImg, that.sImg) && JceUtil.equals(this.iNum, that.iNum) && JceUtil.equals(this.iIntegral, that.iIntegral) && JceUtil.equals(this.sRedeemLink, that.sRedeemLink) && JceUtil.equals(this.iExchangeNum, that.iExchangeNum);
    }

    public String fullClassName() {
        return "com.calnorel.wup.svipservant.SVipPrivilege";
    }

    public int getIExchangeNum() {
        return this.iExchangeNum;
    }

    public int getIId() {
        return this.iId;
    }

    public int getIIntegral() {
        return this.iIntegral;
    }

    public int getINum() {
        return this.iNum;
    }

    public String getSContent() {
        return this.sContent;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSImg() {
        return this.sImg;
    }

    public String getSName() {
        return this.sName;
    }

    public String getSRedeemLink() {
        return this.sRedeemLink;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sImg), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iIntegral), JceUtil.hashCode(this.sRedeemLink), JceUtil.hashCode(this.iExchangeNum)});
    }

    /**
     * The int reads pass the current value as their default, so an absent int tag keeps its value.
     * The string reads use readString, which takes no default, so an absent string tag gets
     * whatever readString returns rather than the current field value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIId(jceInputStream.read(this.iId, 0, false));
        setSName(jceInputStream.readString(1, false));
        setSContent(jceInputStream.readString(2, false));
        setSIcon(jceInputStream.readString(3, false));
        setSImg(jceInputStream.readString(4, false));
        setINum(jceInputStream.read(this.iNum, 5, false));
        setIIntegral(jceInputStream.read(this.iIntegral, 6, false));
        setSRedeemLink(jceInputStream.readString(7, false));
        setIExchangeNum(jceInputStream.read(this.iExchangeNum, 8, false));
    }

    public void setIExchangeNum(int iExchangeNum) {
        this.iExchangeNum = iExchangeNum;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public void setIIntegral(int iIntegral) {
        this.iIntegral = iIntegral;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSImg(String sImg) {
        this.sImg = sImg;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSRedeemLink(String sRedeemLink) {
        this.sRedeemLink = sRedeemLink;
    }

    /**
     * Each string is copied to a local and written only when it is non-null. For example, with
     * sImg null the bytes hold tags 0 to 3 and 5 to 8, and tag 4 is missing.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 2);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 3);
        }
        String img = this.sImg;
        if (img != null) {
            jceOutputStream.write(img, 4);
        }
        jceOutputStream.write(this.iNum, 5);
        jceOutputStream.write(this.iIntegral, 6);
        String redeemLink = this.sRedeemLink;
        if (redeemLink != null) {
            jceOutputStream.write(redeemLink, 7);
        }
        jceOutputStream.write(this.iExchangeNum, 8);
    }

    /**
     * Stores every argument as given, including null strings, which writeTo will later omit.
     */
    public SVipPrivilege(int id, String name, String content, String icon, String img, int num, int integral, String redeemLink, int exchangeNum) {
        setIId(id);
        setSName(name);
        setSContent(content);
        setSIcon(icon);
        setSImg(img);
        setINum(num);
        setIIntegral(integral);
        setSRedeemLink(redeemLink);
        setIExchangeNum(exchangeNum);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so the parcel and network forms share one encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SVipPrivilege> CREATOR = new Parcelable.Creator<SVipPrivilege>() {

        @Override
        public SVipPrivilege createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Starts from defaults so any int tag missing from the bytes stays 0.
            SVipPrivilege sVipPrivilege = new SVipPrivilege();
            sVipPrivilege.readFrom(jceInputStream);
            return sVipPrivilege;
        }

        @Override
        public SVipPrivilege[] newArray(int size) {
            return new SVipPrivilege[size];
        }
    };
}
