/*
 * Carries a banner notice of 23 fields and moves it in two encodings that share one path. writeTo
 * and readFrom turn it into and out of a Jce stream. writeToParcel and CREATOR carry that same
 * stream output as one byte array inside an Android Parcel, so any change to the numbered fields
 * also changes what travels through a Parcel. readFrom depends on five static sample objects that
 * it builds on first use and then shares across every instance.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.RichText;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Banner notice with 23 fields numbered 0 to 22. writeTo, readFrom, equals, hashCode and display
 * all list the fields in this same order. A new field has to be added to every one of them, and
 * writeTo and readFrom must give it the same number.
 */
public class RoomMsgBannerNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a notice from a Parcel. The byte array that writeToParcel wrote is read back with
     * createByteArray and loaded into a new stream. readFrom then fills a fresh no-arg instance,
     * so every field starts at its constructor default before decoding.
     */
    public static final Creator<RoomMsgBannerNotice> CREATOR = new Creator<RoomMsgBannerNotice>() {
        public RoomMsgBannerNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RoomMsgBannerNotice notice = new RoomMsgBannerNotice();
            notice.readFrom(stream);
            return notice;
        }

        // Required by Parcelable; returns an array of the given length whose slots are all null.
        public RoomMsgBannerNotice[] newArray(int size) {
            return new RoomMsgBannerNotice[size];
        }
    };
    public int iRecordId = 0;
    public String sBannerName = "";
    /**
     * The three maps, tRichText and vExtraData start as null rather than empty, and writeTo leaves
     * out each one while it stays null.
     */
    public Map<String, String> mBannerContent = null;
    public String sBannerBgUrlWeb = "";
    public String sBannerVBgUrlApp = "";
    public String sBannerHBgUrlApp = "";
    public int iJumpType = 0;
    public String sJumpUrl = "";
    public long lRoomId = 0L;
    public long lAnchorId = 0L;
    public int iBusinessType = 0;
    public int iBannerType = 0;
    public long lTriggerRoomId = 0L;
    public int iWeight = 0;
    public int iDurationS = 0;
    public int iCategory = 0;
    public RichText tRichText = null;
    public String sNewAppVerticalUrl = "";
    public Map<String, String> mHorizontalPadding = null;
    public Map<String, String> mVerticalPadding = null;
    public byte[] vExtraData = null;
    /**
     * sZip and sZip2 have no getters or setters and are set by neither constructor. They change
     * only through readFrom or direct field access, under numbers 21 and 22.
     */
    public String sZip = "";
    public String sZip2 = "";
    /**
     * These static samples are shared by every instance and every readFrom call. Each is created
     * the first time readFrom reaches its read, and is reused afterwards instead of being rebuilt.
     */
    static Map<String, String> cacheBannerContent;
    static RichText cacheRichText;
    static Map<String, String> cacheHorizontalPadding;
    static Map<String, String> cacheVerticalPadding;
    static byte[] cacheExtraData;

    /**
     * Each setter gets the field's own initializer, so the defaults hold: 0 and 0L for the
     * numbers, empty strings, and null for the maps, tRichText and vExtraData. sZip and sZip2 are
     * not touched and keep their empty strings.
     */
    public RoomMsgBannerNotice() {
        setIRecordId(this.iRecordId);
        setSBannerName(this.sBannerName);
        setMBannerContent(this.mBannerContent);
        setSBannerBgUrlWeb(this.sBannerBgUrlWeb);
        setSBannerVBgUrlApp(this.sBannerVBgUrlApp);
        setSBannerHBgUrlApp(this.sBannerHBgUrlApp);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
        setLRoomId(this.lRoomId);
        setLAnchorId(this.lAnchorId);
        setIBusinessType(this.iBusinessType);
        setIBannerType(this.iBannerType);
        setLTriggerRoomId(this.lTriggerRoomId);
        setIWeight(this.iWeight);
        setIDurationS(this.iDurationS);
        setICategory(this.iCategory);
        setTRichText(this.tRichText);
        setSNewAppVerticalUrl(this.sNewAppVerticalUrl);
        setMHorizontalPadding(this.mHorizontalPadding);
        setMVerticalPadding(this.mVerticalPadding);
        setVExtraData(this.vExtraData);
    }

    /**
     * Takes the values for numbers 0 to 20 in field order. sZip and sZip2 keep their empty
     * defaults and can only be set afterwards by assigning the fields directly.
     */
    public RoomMsgBannerNotice(int iRecordId, String sBannerName, Map<String, String> mBannerContent, String sBannerBgUrlWeb, String sBannerVBgUrlApp, String sBannerHBgUrlApp, int iJumpType, String sJumpUrl, long lRoomId, long lAnchorId, int iBusinessType, int iBannerType, long lTriggerRoomId, int iWeight, int iDurationS, int iCategory, RichText tRichText, String sNewAppVerticalUrl, Map<String, String> mHorizontalPadding, Map<String, String> mVerticalPadding, byte[] vExtraData) {
        setIRecordId(iRecordId);
        setSBannerName(sBannerName);
        setMBannerContent(mBannerContent);
        setSBannerBgUrlWeb(sBannerBgUrlWeb);
        setSBannerVBgUrlApp(sBannerVBgUrlApp);
        setSBannerHBgUrlApp(sBannerHBgUrlApp);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
        setLRoomId(lRoomId);
        setLAnchorId(lAnchorId);
        setIBusinessType(iBusinessType);
        setIBannerType(iBannerType);
        setLTriggerRoomId(lTriggerRoomId);
        setIWeight(iWeight);
        setIDurationS(iDurationS);
        setICategory(iCategory);
        setTRichText(tRichText);
        setSNewAppVerticalUrl(sNewAppVerticalUrl);
        setMHorizontalPadding(mHorizontalPadding);
        setMVerticalPadding(mVerticalPadding);
        setVExtraData(vExtraData);
    }

    public int getIRecordId() {
        return this.iRecordId;
    }

    public void setIRecordId(int iRecordId) {
        this.iRecordId = iRecordId;
    }

    public String getSBannerName() {
        return this.sBannerName;
    }

    public void setSBannerName(String sBannerName) {
        this.sBannerName = sBannerName;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this notice's equals,
     * hashCode and writeTo.
     */
    public Map<String, String> getMBannerContent() {
        return this.mBannerContent;
    }

    /**
     * Stores the caller's map by reference, so later changes the caller makes to it also change
     * this notice.
     */
    public void setMBannerContent(Map<String, String> mBannerContent) {
        this.mBannerContent = mBannerContent;
    }

    public String getSBannerBgUrlWeb() {
        return this.sBannerBgUrlWeb;
    }

    public void setSBannerBgUrlWeb(String sBannerBgUrlWeb) {
        this.sBannerBgUrlWeb = sBannerBgUrlWeb;
    }

    public String getSBannerVBgUrlApp() {
        return this.sBannerVBgUrlApp;
    }

    public void setSBannerVBgUrlApp(String sBannerVBgUrlApp) {
        this.sBannerVBgUrlApp = sBannerVBgUrlApp;
    }

    public String getSBannerHBgUrlApp() {
        return this.sBannerHBgUrlApp;
    }

    public void setSBannerHBgUrlApp(String sBannerHBgUrlApp) {
        this.sBannerHBgUrlApp = sBannerHBgUrlApp;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getIBannerType() {
        return this.iBannerType;
    }

    public void setIBannerType(int iBannerType) {
        this.iBannerType = iBannerType;
    }

    public long getLTriggerRoomId() {
        return this.lTriggerRoomId;
    }

    public void setLTriggerRoomId(long lTriggerRoomId) {
        this.lTriggerRoomId = lTriggerRoomId;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIDurationS() {
        return this.iDurationS;
    }

    public void setIDurationS(int iDurationS) {
        this.iDurationS = iDurationS;
    }

    public int getICategory() {
        return this.iCategory;
    }

    public void setICategory(int iCategory) {
        this.iCategory = iCategory;
    }

    /**
     * Returns the stored RichText object itself, not a copy.
     */
    public RichText getTRichText() {
        return this.tRichText;
    }

    public void setTRichText(RichText tRichText) {
        this.tRichText = tRichText;
    }

    public String getSNewAppVerticalUrl() {
        return this.sNewAppVerticalUrl;
    }

    public void setSNewAppVerticalUrl(String sNewAppVerticalUrl) {
        this.sNewAppVerticalUrl = sNewAppVerticalUrl;
    }

    public Map<String, String> getMHorizontalPadding() {
        return this.mHorizontalPadding;
    }

    public void setMHorizontalPadding(Map<String, String> mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    public Map<String, String> getMVerticalPadding() {
        return this.mVerticalPadding;
    }

    public void setMVerticalPadding(Map<String, String> mVerticalPadding) {
        this.mVerticalPadding = mVerticalPadding;
    }

    /**
     * Returns the stored array itself, so writing into it changes this notice's content.
     */
    public byte[] getVExtraData() {
        return this.vExtraData;
    }

    /**
     * Keeps the caller's array by reference; a null here makes writeTo leave out number 20.
     */
    public void setVExtraData(byte[] vExtraData) {
        this.vExtraData = vExtraData;
    }

    /**
     * Checks all 23 fields, the same set hashCode covers, so equal notices give equal hashes. Only
     * an object of exactly this class can match.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RoomMsgBannerNotice notice = (RoomMsgBannerNotice)o;
            return JceUtil.a(this.iRecordId, notice.iRecordId) && JceUtil.a((Object)this.sBannerName, (Object)notice.sBannerName) && JceUtil.a(this.mBannerContent, notice.mBannerContent) && JceUtil.a((Object)this.sBannerBgUrlWeb, (Object)notice.sBannerBgUrlWeb) && JceUtil.a((Object)this.sBannerVBgUrlApp, (Object)notice.sBannerVBgUrlApp) && JceUtil.a((Object)this.sBannerHBgUrlApp, (Object)notice.sBannerHBgUrlApp) && JceUtil.a(this.iJumpType, notice.iJumpType) && JceUtil.a((Object)this.sJumpUrl, (Object)notice.sJumpUrl) && JceUtil.a(this.lRoomId, notice.lRoomId) && JceUtil.a(this.lAnchorId, notice.lAnchorId) && JceUtil.a(this.iBusinessType, notice.iBusinessType) && JceUtil.a(this.iBannerType, notice.iBannerType) && JceUtil.a(this.lTriggerRoomId, notice.lTriggerRoomId) && JceUtil.a(this.iWeight, notice.iWeight) && JceUtil.a(this.iDurationS, notice.iDurationS) && JceUtil.a(this.iCategory, notice.iCategory) && JceUtil.a(this.tRichText, notice.tRichText) && JceUtil.a((Object)this.sNewAppVerticalUrl, (Object)notice.sNewAppVerticalUrl) && JceUtil.a(this.mHorizontalPadding, notice.mHorizontalPadding) && JceUtil.a(this.mVerticalPadding, notice.mVerticalPadding) && JceUtil.a((Object)this.vExtraData, (Object)notice.vExtraData) && JceUtil.a(this.sZip, notice.sZip) && JceUtil.a(this.sZip2, notice.sZip2);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode folds the 23 per-field ints as 31*h + x, starting from h = 1. If only the
     * first two ints were 5 and 7, the result would be (31 + 5) * 31 + 7 = 1123, so moving an
     * entry changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRecordId), JceUtil.a(this.sBannerName), JceUtil.a(this.mBannerContent), JceUtil.a(this.sBannerBgUrlWeb), JceUtil.a(this.sBannerVBgUrlApp), JceUtil.a(this.sBannerHBgUrlApp), JceUtil.a(this.iJumpType), JceUtil.a(this.sJumpUrl), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorId), JceUtil.a(this.iBusinessType), JceUtil.a(this.iBannerType), JceUtil.a(this.lTriggerRoomId), JceUtil.a(this.iWeight), JceUtil.a(this.iDurationS), JceUtil.a(this.iCategory), JceUtil.a(this.tRichText), JceUtil.a(this.sNewAppVerticalUrl), JceUtil.a(this.mHorizontalPadding), JceUtil.a(this.mVerticalPadding), JceUtil.a(this.vExtraData), JceUtil.a(this.sZip), JceUtil.a(this.sZip2)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // int and long fields are always written, while each string, map, tRichText and vExtraData
        // is written only when it is non-null. A null one leaves its number out of the output
        // entirely.
        stream.a(this.iRecordId, 0);
        if(this.sBannerName != null) {
            stream.c(this.sBannerName, 1);
        }

        if(this.mBannerContent != null) {
            stream.a(this.mBannerContent, 2);
        }

        if(this.sBannerBgUrlWeb != null) {
            stream.c(this.sBannerBgUrlWeb, 3);
        }

        if(this.sBannerVBgUrlApp != null) {
            stream.c(this.sBannerVBgUrlApp, 4);
        }

        if(this.sBannerHBgUrlApp != null) {
            stream.c(this.sBannerHBgUrlApp, 5);
        }

        stream.a(this.iJumpType, 6);
        if(this.sJumpUrl != null) {
            stream.c(this.sJumpUrl, 7);
        }

        stream.a(this.lRoomId, 8);
        stream.a(this.lAnchorId, 9);
        stream.a(this.iBusinessType, 10);
        stream.a(this.iBannerType, 11);
        stream.a(this.lTriggerRoomId, 12);
        stream.a(this.iWeight, 13);
        stream.a(this.iDurationS, 14);
        stream.a(this.iCategory, 15);
        if(this.tRichText != null) {
            // The cast to JceStruct picks the struct overload of the write call for number 16.
            stream.a((JceStruct)this.tRichText, 16);
        }

        if(this.sNewAppVerticalUrl != null) {
            stream.c(this.sNewAppVerticalUrl, 17);
        }

        if(this.mHorizontalPadding != null) {
            stream.a(this.mHorizontalPadding, 18);
        }

        if(this.mVerticalPadding != null) {
            stream.a(this.mVerticalPadding, 19);
        }

        if(this.vExtraData != null) {
            stream.a(this.vExtraData, 20);
        }

        // Unlike the other strings, sZip and sZip2 can only become null through direct assignment
        // or readFrom, because no setter or constructor touches them.
        if (this.sZip != null) {
            stream.c(this.sZip, 21);
        }
        if (this.sZip2 != null) {
            stream.c(this.sZip2, 22);
        }
    }

    public void readFrom(JceInputStream stream) {
        // int and long reads are handed the current field value along with the number, while
        // string reads get only the number.
        this.setIRecordId(stream.a(this.iRecordId, 0, false));
        this.setSBannerName(stream.a(1, false));
        // The map sample is created with one entry just before its first use at number 2. The same
        // build-once-then-share pattern repeats for numbers 16, 18, 19 and 20.
        if(cacheBannerContent == null) {
            cacheBannerContent = new HashMap();
            cacheBannerContent.put("", "");
        }

        // The read's result is cast back to Map before it reaches the setter.
        this.setMBannerContent((Map)stream.a((Object)cacheBannerContent, 2, false));
        this.setSBannerBgUrlWeb(stream.a(3, false));
        this.setSBannerVBgUrlApp(stream.a(4, false));
        this.setSBannerHBgUrlApp(stream.a(5, false));
        this.setIJumpType(stream.a(this.iJumpType, 6, false));
        this.setSJumpUrl(stream.a(7, false));
        this.setLRoomId(stream.a(this.lRoomId, 8, false));
        this.setLAnchorId(stream.a(this.lAnchorId, 9, false));
        this.setIBusinessType(stream.a(this.iBusinessType, 10, false));
        this.setIBannerType(stream.a(this.iBannerType, 11, false));
        this.setLTriggerRoomId(stream.a(this.lTriggerRoomId, 12, false));
        this.setIWeight(stream.a(this.iWeight, 13, false));
        this.setIDurationS(stream.a(this.iDurationS, 14, false));
        this.setICategory(stream.a(this.iCategory, 15, false));
        if(cacheRichText == null) {
            cacheRichText = new RichText();
        }

        // The result comes back through a separate stream method and is cast to RichText before it
        // is stored.
        this.setTRichText((RichText)stream.b(cacheRichText, 16, false));
        this.setSNewAppVerticalUrl(stream.a(17, false));
        if(cacheHorizontalPadding == null) {
            cacheHorizontalPadding = new HashMap();
            cacheHorizontalPadding.put("", "");
        }

        this.setMHorizontalPadding((Map)stream.a((Object)cacheHorizontalPadding, 18, false));
        if(cacheVerticalPadding == null) {
            cacheVerticalPadding = new HashMap();
            cacheVerticalPadding.put("", "");
        }

        this.setMVerticalPadding((Map)stream.a((Object)cacheVerticalPadding, 19, false));
        if(cacheExtraData == null) {
            // The byte-array sample has length 1 and, like the map samples, is built once and kept
            // in a static field.
            cacheExtraData = new byte[1];
            cacheExtraData[0] = 0;
        }

        this.setVExtraData((byte[])stream.a(cacheExtraData, 20, false));
        // sZip and sZip2 have no setters, so the read results are assigned to the fields directly.
        this.sZip = stream.a(21, false);
        this.sZip2 = stream.a(22, false);
    }

    /**
     * Each value is passed with its own field name as the label. tRichText is cast to JceStruct so
     * that the struct overload is chosen.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iRecordId, "iRecordId");
        displayer.a(this.sBannerName, "sBannerName");
        displayer.a(this.mBannerContent, "mBannerContent");
        displayer.a(this.sBannerBgUrlWeb, "sBannerBgUrlWeb");
        displayer.a(this.sBannerVBgUrlApp, "sBannerVBgUrlApp");
        displayer.a(this.sBannerHBgUrlApp, "sBannerHBgUrlApp");
        displayer.a(this.iJumpType, "iJumpType");
        displayer.a(this.sJumpUrl, "sJumpUrl");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lAnchorId, "lAnchorId");
        displayer.a(this.iBusinessType, "iBusinessType");
        displayer.a(this.iBannerType, "iBannerType");
        displayer.a(this.lTriggerRoomId, "lTriggerRoomId");
        displayer.a(this.iWeight, "iWeight");
        displayer.a(this.iDurationS, "iDurationS");
        displayer.a(this.iCategory, "iCategory");
        displayer.a((JceStruct)this.tRichText, "tRichText");
        displayer.a(this.sNewAppVerticalUrl, "sNewAppVerticalUrl");
        displayer.a(this.mHorizontalPadding, "mHorizontalPadding");
        displayer.a(this.mVerticalPadding, "mVerticalPadding");
        displayer.a(this.vExtraData, "vExtraData");
        displayer.a(this.sZip, "sZip");
        displayer.a(this.sZip2, "sZip2");
    }

    /**
     * Returning 0 means the Parcel content has no file descriptors, which fits because
     * writeToParcel writes only one byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the resulting bytes as one byte
     * array; flags is not used. CREATOR reads that array back with createByteArray, so these two
     * Parcel methods must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Both names are fixed constants and differ from this class's own Java package.
     */
    public String className() {
        return "Nimo.RoomMsgBannerNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomMsgBannerNotice";
    }
}
