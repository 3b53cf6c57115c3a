/*
 * Holds fifteen fields of a response record and moves them between three forms: the Jce tagged
 * binary stream, an Android Parcel, and a readable text dump. readFrom and writeTo give each field
 * a fixed tag from 0 to 14, and the Parcel path reuses them by wrapping the whole Jce encoding in
 * one byte array. equals and hashCode compare and hash the same fifteen fields in the same order.
 * The getters and setters are plain field access, and both constructors and readFrom assign every
 * field through the setters.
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

public class GiftConsumeRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Fields are public and declared in several groups; each takes its wire tag from its position
     * in readFrom and writeTo, here tags 0 and 1. Numeric fields start at zero and strings at the
     * empty string.
     */
    public int iPayRespCode = 0;
    public int iItemType = 0;

    public int getIBPGiftRemainCount() {
        return this.iBPGiftRemainCount;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIMaxNum() {
        return this.iMaxNum;
    }

    public int getIPayRespCode() {
        return this.iPayRespCode;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public long getLRecipientId() {
        return this.lRecipientId;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public String getSTips() {
        return this.sTips;
    }

    public String getStrPayConfirmUrl() {
        return this.strPayConfirmUrl;
    }

    public String getStrPayId() {
        return this.strPayId;
    }

    public String getStrPayItemInfo() {
        return this.strPayItemInfo;
    }

    public String getStrSendContent() {
        return this.strSendContent;
    }

    /**
     * Tags 2 to 11 in the order listed; the four ints and the long here are always written, while
     * the five strings are written only when non-null.
     */
    public int iItemCount = 0;
    public String strPayId = "";
    public String strPayConfirmUrl = "";
    public String strSendContent = "";
    public long lPresenterUid = 0L;
    public String sExpand = "";
    public String strPayItemInfo = "";
    public int iPayType = 0;
    public int iComboScore = 0;
    public int iBPGiftRemainCount = 0;

    public void setIBPGiftRemainCount(int iBPGiftRemainCount) {
        this.iBPGiftRemainCount = iBPGiftRemainCount;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIMaxNum(int iMaxNum) {
        this.iMaxNum = iMaxNum;
    }

    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public void setSTips(String sTips) {
        this.sTips = sTips;
    }

    public void setStrPayConfirmUrl(String strPayConfirmUrl) {
        this.strPayConfirmUrl = strPayConfirmUrl;
    }

    public void setStrPayId(String strPayId) {
        this.strPayId = strPayId;
    }

    public void setStrPayItemInfo(String strPayItemInfo) {
        this.strPayItemInfo = strPayItemInfo;
    }

    public void setStrSendContent(String strSendContent) {
        this.strSendContent = strSendContent;
    }

    /**
     * Tags 12 to 14; sTips is the last string field, and lRecipientId is the last tag read and
     * written.
     */
    public int iMaxNum = 0;
    public String sTips = "";
    public long lRecipientId = 0L;

    /**
     * Passes each field its own initializer value through the setter, so a new instance has zeros
     * and empty strings, and writeTo encodes every tag because none of the strings is null.
     */
    public GiftConsumeRsp() {
        setIPayRespCode(this.iPayRespCode);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setStrPayId(this.strPayId);
        setStrPayConfirmUrl(this.strPayConfirmUrl);
        setStrSendContent(this.strSendContent);
        setLPresenterUid(this.lPresenterUid);
        setSExpand(this.sExpand);
        setStrPayItemInfo(this.strPayItemInfo);
        setIPayType(this.iPayType);
        setIComboScore(this.iComboScore);
        setIBPGiftRemainCount(this.iBPGiftRemainCount);
        setIMaxNum(this.iMaxNum);
        setSTips(this.sTips);
        setLRecipientId(this.lRecipientId);
    }

    /**
     * Sets all fields from the arguments in tag order; string arguments are stored as given, and a
     * null one makes writeTo leave that tag out.
     */
    public GiftConsumeRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl,
                          String strSendContent, long lPresenterUid,
                          String sExpand, String strPayItemInfo, int iPayType, int iComboScore, int iBPGiftRemainCount, int iMaxNum,
                          String sTips, long lRecipientId) {
        setIPayRespCode(iPayRespCode);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setStrPayId(strPayId);
        setStrPayConfirmUrl(strPayConfirmUrl);
        setStrSendContent(strSendContent);
        setLPresenterUid(lPresenterUid);
        setSExpand(sExpand);
        setStrPayItemInfo(strPayItemInfo);
        setIPayType(iPayType);
        setIComboScore(iComboScore);
        setIBPGiftRemainCount(iBPGiftRemainCount);
        setIMaxNum(iMaxNum);
        setSTips(sTips);
        setLRecipientId(lRecipientId);
    }

    /**
     * Each numeric read passes the field's current value as the fallback for an absent tag, and
     * every tag is optional (false), so a stream lacking some tags still decodes. The tag numbers
     * must match writeTo exactly; for example, swapping 9 and 10 here would put the value written
     * as iPayType into iComboScore.
     */
    public void readFrom(JceInputStream inputStream) {
        setIPayRespCode(inputStream.read(this.iPayRespCode, 0, false));
        setIItemType(inputStream.read(this.iItemType, 1, false));
        setIItemCount(inputStream.read(this.iItemCount, 2, false));
        // readString takes no fallback argument, unlike the numeric reads, so the field receives
        // whatever the stream call returns.
        setStrPayId(inputStream.readString(3, false));
        setStrPayConfirmUrl(inputStream.readString(4, false));
        setStrSendContent(inputStream.readString(5, false));
        setLPresenterUid(inputStream.read(this.lPresenterUid, 6, false));
        setSExpand(inputStream.readString(7, false));
        setStrPayItemInfo(inputStream.readString(8, false));
        setIPayType(inputStream.read(this.iPayType, 9, false));
        setIComboScore(inputStream.read(this.iComboScore, 10, false));
        setIBPGiftRemainCount(inputStream.read(this.iBPGiftRemainCount, 11, false));
        setIMaxNum(inputStream.read(this.iMaxNum, 12, false));
        setSTips(inputStream.readString(13, false));
        setLRecipientId(inputStream.read(this.lRecipientId, 14, false));
    }

    /**
     * Writes tags in ascending order from 0 to 14, matching readFrom. Numbers are always written
     * and strings only when non-null, so a null string travels as an absent tag.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iPayRespCode, 0);
        outputStream.write(this.iItemType, 1);
        outputStream.write(this.iItemCount, 2);
        if (this.strPayId != null) {
            outputStream.write(this.strPayId, 3);
        }
        if (this.strPayConfirmUrl != null) {
            outputStream.write(this.strPayConfirmUrl, 4);
        }
        if (this.strSendContent != null) {
            outputStream.write(this.strSendContent, 5);
        }
        outputStream.write(this.lPresenterUid, 6);
        if (this.sExpand != null) {
            outputStream.write(this.sExpand, 7);
        }
        if (this.strPayItemInfo != null) {
            outputStream.write(this.strPayItemInfo, 8);
        }
        outputStream.write(this.iPayType, 9);
        outputStream.write(this.iComboScore, 10);
        outputStream.write(this.iBPGiftRemainCount, 11);
        outputStream.write(this.iMaxNum, 12);
        if (this.sTips != null) {
            outputStream.write(this.sTips, 13);
        }
        outputStream.write(this.lRecipientId, 14);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a GiftConsumeRsp;
     * after that, all fifteen fields must match through JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        GiftConsumeRsp rsp = (GiftConsumeRsp) other;
        if ((JceUtil.equals(this.iPayRespCode, rsp.iPayRespCode)) && (JceUtil.equals(this.iItemType, rsp.iItemType)) && (JceUtil.equals(this.iItemCount, rsp.iItemCount)) && (JceUtil.equals(this.strPayId, rsp.strPayId)) && (JceUtil.equals(this.strPayConfirmUrl, rsp.strPayConfirmUrl)) && (JceUtil.equals(this.strSendContent, rsp.strSendContent)) && (JceUtil.equals(this.lPresenterUid, rsp.lPresenterUid)) && (JceUtil.equals(this.sExpand, rsp.sExpand)) && (JceUtil.equals(this.strPayItemInfo, rsp.strPayItemInfo)) && (JceUtil.equals(this.iPayType, rsp.iPayType)) && (JceUtil.equals(this.iComboScore, rsp.iComboScore)) && (JceUtil.equals(this.iBPGiftRemainCount, rsp.iBPGiftRemainCount)) && (JceUtil.equals(this.iMaxNum, rsp.iMaxNum)) && (JceUtil.equals(this.sTips, rsp.sTips)) && (JceUtil.equals(this.lRecipientId, rsp.lRecipientId))) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same fifteen fields that equals compares, in the same order, so equal objects
     * give equal hashes; changing one list without the other breaks that rule.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPayRespCode), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.strPayId), JceUtil.hashCode(this.strPayConfirmUrl), JceUtil.hashCode(this.strSendContent), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.strPayItemInfo), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iComboScore), JceUtil.hashCode(this.iBPGiftRemainCount), JceUtil.hashCode(this.iMaxNum), JceUtil.hashCode(this.sTips), JceUtil.hashCode(this.lRecipientId)});
    }

    /**
     * Shallow copy through Object.clone: numbers are duplicated and strings are shared by
     * reference.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // returns null if cloning fails
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        // level sets the nesting depth given to the displayer; fields are printed in tag order,
        // each labelled with its own name.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iPayRespCode, "iPayRespCode");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.strPayId, "strPayId");
        displayer.display(this.strPayConfirmUrl, "strPayConfirmUrl");
        displayer.display(this.strSendContent, "strSendContent");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.sExpand, "sExpand");
        displayer.display(this.strPayItemInfo, "strPayItemInfo");
        displayer.display(this.iPayType, "iPayType");
        displayer.display(this.iComboScore, "iComboScore");
        displayer.display(this.iBPGiftRemainCount, "iBPGiftRemainCount");
        displayer.display(this.iMaxNum, "iMaxNum");
        displayer.display(this.sTips, "sTips");
        displayer.display(this.lRecipientId, "lRecipientId");
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, where the parcel carries a
     * single byte array holding the Jce encoding.
     */
    public static final Creator<GiftConsumeRsp> CREATOR = new Creator<GiftConsumeRsp>() {
        public GiftConsumeRsp[] newArray(int size) {
            return new GiftConsumeRsp[size];
        }

        public GiftConsumeRsp createFromParcel(Parcel in) {
            byte buffer[] = in.createByteArray();

            // The bytes are wrapped by the stream and decoded into a default-constructed instance,
            // so numeric fields absent from the bytes keep their zero defaults.
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GiftConsumeRsp res = new GiftConsumeRsp();

            res.readFrom(inputStream);
            return res;
        }
    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the result as one byte
     * array, the exact form createFromParcel reads back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());

    }

    /**
     * Literal package-qualified name, which must be edited by hand if the class is moved or
     * renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftConsumeRsp";
    }

    /**
     * Returns a shorter dotted name that differs from the Java package path.
     */
    public String className() {
        return "Nimo.GiftConsumeRsp";
    }
}
