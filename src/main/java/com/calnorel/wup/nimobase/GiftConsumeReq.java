/*
 * Models one gift-sending request as a Jce struct with 29 tagged fields. writeTo and readFrom use
 * the same tags, 0 through 28, for the same fields. Parcelable support wraps that encoding:
 * writeToParcel stores the Jce bytes as one byte array, and CREATOR decodes them back through
 * readFrom. The static cache_ fields are prototype objects. readFrom creates them on first use and
 * passes them to the stream reader so it knows which nested struct or collection type to build.
 * Any new field needs a fresh tag in writeTo, readFrom, display, equals and hashCode, or round
 * trips will drop it.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends JceStruct for the tagged binary encoding and implements Parcelable so the same bytes can
 * cross an Android Parcel; Cloneable enables the shallow clone below.
 */
public class GiftConsumeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds requests written by writeToParcel, which stores exactly one byte array, so both
     * sides must keep that single-array layout.
     */
    public static final Parcelable.Creator<GiftConsumeReq> CREATOR = new Creator<GiftConsumeReq>() {

        @Override
        public GiftConsumeReq createFromParcel(Parcel source) {
            // Reads the byte array written by writeToParcel; the whole struct travels as this one
            // blob, not as separate Parcel fields.
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            // Points the input stream at the received bytes before any field is read.
            jce.warp(bytes);
            GiftConsumeReq bean = new GiftConsumeReq();
            // Decoding fills a fresh instance, so tags missing from the bytes leave that
            // instance's default values in place.
            bean.readFrom(jce);
            return bean;
        }

        @Override
        public GiftConsumeReq[] newArray(int size) {
            // Only allocates the array; every slot stays null until the Parcel framework fills it.
            return new GiftConsumeReq[size];
        }
    };
    /**
     * Prototypes for readFrom, shared by every instance and created lazily on the first decode;
     * they are only passed to the stream reader and never stored in a request.
     */
    static Map<String, String> cache_extParam;
    static GiftEffectID cache_preferGiftEffectId;
    static UserId cache_user;
    static ArrayList<Long> cache_recipientIds;
    /**
     * Nullable; writeTo omits tag 0 while this is null, as it does for every object field below.
     */
    public UserId user = null;
    public long lRoomId = 0;
    public long lPresenterUid = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public String sPayId = "";
    public String sSendContent = "";
    public String sSenderNick = "";
    public String sPresenterNick = "";
    public int iPayType = 0;
    public int iFromType = 0;
    public String sGameId = "";
    public String sMid = "";
    public String sSenderAvatarUrl = "";
    public int iChannelType = 0;
    public long lRoomType = 0;
    public int iLcid = 0;
    public String sAlise = "";
    public String sPresenterUrl = "";
    public String sPresenterCountry = "";
    public String sSenderCountry = "";
    public int iActivityId = 0;
    public int iJavaGiftType = 0;//giftType
    public int iConsumeSource = 0;
    public int iVersion = 0;
    public long lRecipientId = 0;
    /**
     * These three start as null, so a default request writes none of tags 26, 27 or 28.
     */
    public Map<String, String> mExtParam = null;
    public GiftEffectID tPreferGiftEffectID = null;
    public ArrayList<Long> vRecipientId = null;

    /**
     * Each setter receives the field's own initializer value, so a new request holds zeros, empty
     * strings and null for user, mExtParam, tPreferGiftEffectID and vRecipientId.
     */
    public GiftConsumeReq() {
        this.setUser(null);
        this.setLRoomId(this.lRoomId);
        this.setLPresenterUid(this.lPresenterUid);
        this.setIItemType(this.iItemType);
        this.setIItemCount(this.iItemCount);
        this.setSPayId(this.sPayId);
        this.setSSendContent(this.sSendContent);
        this.setSSenderNick(this.sSenderNick);
        this.setSPresenterNick(this.sPresenterNick);
        this.setIPayType(this.iPayType);
        this.setIFromType(this.iFromType);
        this.setSGameId(this.sGameId);
        this.setSMid(this.sMid);
        this.setSSenderAvatarUrl(this.sSenderAvatarUrl);
        this.setIChannelType(this.iChannelType);
        this.setLRoomType(this.lRoomType);
        this.setILcid(this.iLcid);
        this.setSAlise(this.sAlise);
        this.setSPresenterUrl(this.sPresenterUrl);
        this.setSPresenterCountry(this.sPresenterCountry);
        this.setSSenderCountry(this.sSenderCountry);
        this.setIActivityId(this.iActivityId);
        this.setIJavaGiftType(this.iJavaGiftType);
        this.setIConsumeSource(this.iConsumeSource);
        this.setIVersion(this.iVersion);
        this.setLRecipientId(this.lRecipientId);
        this.setMExtParam(this.mExtParam);
        this.setTPreferGiftEffectID(this.tPreferGiftEffectID);
        this.setVRecipientId(this.vRecipientId);
    }

    /**
     * Assigns every argument through its setter as given, with no checks or copying; the map, list
     * and nested structs stay shared with the caller.
     */
    public GiftConsumeReq(UserId user, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId, String sSendContent, String sSenderNick, String sPresenterNick, int iPayType, int iFromType, String sGameId, String sMid, String sSenderAvatarUrl, int iChannelType, long lRoomType, int iLcid, String sAlise, String sPresenterUrl, String sPresenterCountry, String sSenderCountry, int iActivityId, int iJavaGiftType, int iConsumeSource, int iVersion, long lRecipientId, Map<String, String> mExtParam, GiftEffectID tPreferGiftEffectID, ArrayList<Long> vRecipientId) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
        this.setLPresenterUid(lPresenterUid);
        this.setIItemType(iItemType);
        this.setIItemCount(iItemCount);
        this.setSPayId(sPayId);
        this.setSSendContent(sSendContent);
        this.setSSenderNick(sSenderNick);
        this.setSPresenterNick(sPresenterNick);
        this.setIPayType(iPayType);
        this.setIFromType(iFromType);
        this.setSGameId(sGameId);
        this.setSMid(sMid);
        this.setSSenderAvatarUrl(sSenderAvatarUrl);
        this.setIChannelType(iChannelType);
        this.setLRoomType(lRoomType);
        this.setILcid(iLcid);
        this.setSAlise(sAlise);
        this.setSPresenterUrl(sPresenterUrl);
        this.setSPresenterCountry(sPresenterCountry);
        this.setSSenderCountry(sSenderCountry);
        this.setIActivityId(iActivityId);
        this.setIJavaGiftType(iJavaGiftType);
        this.setIConsumeSource(iConsumeSource);
        this.setIVersion(iVersion);
        this.setLRecipientId(lRecipientId);
        this.setMExtParam(mExtParam);
        this.setTPreferGiftEffectID(tPreferGiftEffectID);
        this.setVRecipientId(vRecipientId);
    }

    /**
     * Gives the struct's dotted module-style name, while fullClassName below gives the Java class
     * path.
     */
    public String className() {
        return "Nimo.GiftConsumeReq";
    }

    @Override
    public int describeContents() {
        // Zero because the Parcel carries only a byte array, with no file descriptors.
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so user, mExtParam, tPreferGiftEffectID and vRecipientId
     * are shared between the copy and this request; because the class implements Cloneable, the
     * catch path is not reached.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Appends every field, labelled and in tag order, to _os at indent depth _level, nesting into
     * user, the map, the effect struct and the list.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.sPayId, "sPayId");
        _ds.display(this.sSendContent, "sSendContent");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.sGameId, "sGameId");
        _ds.display(this.sMid, "sMid");
        _ds.display(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        _ds.display(this.iChannelType, "iChannelType");
        _ds.display(this.lRoomType, "lRoomType");
        _ds.display(this.iLcid, "iLcid");
        _ds.display(this.sAlise, "sAlise");
        _ds.display(this.sPresenterUrl, "sPresenterUrl");
        _ds.display(this.sPresenterCountry, "sPresenterCountry");
        _ds.display(this.sSenderCountry, "sSenderCountry");
        _ds.display(this.iActivityId, "iActivityId");
        _ds.display(this.iJavaGiftType, "iJavaGiftType");
        _ds.display(this.iConsumeSource, "iConsumeSource");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.lRecipientId, "lRecipientId");
        _ds.display(this.mExtParam, "mExtParam");
        _ds.display(this.tPreferGiftEffectID, "tPreferGiftEffectID");
        _ds.display(this.vRecipientId, "vRecipientId");
    }

    /**
     * The getClass comparison means a subclass instance is never equal to a plain GiftConsumeReq,
     * even when all fields match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GiftConsumeReq other = (GiftConsumeReq) o;
            // Compares all 29 fields, nested objects and collections included; hashCode must
            // combine exactly the same set to stay consistent.
            return JceUtil.equals(this.user, other.user) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iItemCount, other.iItemCount) && JceUtil.equals(this.sPayId, other.sPayId) && JceUtil.equals(this.sSendContent, other.sSendContent) && JceUtil.equals(this.sSenderNick, other.sSenderNick) && JceUtil.equals(this.sPresenterNick, other.sPresenterNick) && JceUtil.equals(this.iPayType, other.iPayType) && JceUtil.equals(this.iFromType, other.iFromType) && JceUtil.equals(this.sGameId, other.sGameId) && JceUtil.equals(this.sMid, other.sMid) && JceUtil.equals(this.sSenderAvatarUrl, other.sSenderAvatarUrl) && JceUtil.equals(this.iChannelType, other.iChannelType) && JceUtil.equals(this.lRoomType, other.lRoomType) && JceUtil.equals(this.iLcid, other.iLcid) && JceUtil.equals(this.sAlise, other.sAlise) && JceUtil.equals(this.sPresenterUrl, other.sPresenterUrl) && JceUtil.equals(this.sPresenterCountry, other.sPresenterCountry) && JceUtil.equals(this.sSenderCountry, other.sSenderCountry) && JceUtil.equals(this.iActivityId, other.iActivityId) && JceUtil.equals(this.iJavaGiftType, other.iJavaGiftType) && JceUtil.equals(this.iConsumeSource, other.iConsumeSource) && JceUtil.equals(this.iVersion, other.iVersion) && JceUtil.equals(this.lRecipientId, other.lRecipientId) && JceUtil.equals(this.mExtParam, other.mExtParam) && JceUtil.equals(this.tPreferGiftEffectID, other.tPreferGiftEffectID) && JceUtil.equals(this.vRecipientId, other.vRecipientId);
        } else {
            return false;
        }
    }

    /**
     * Must match the package and class name declared above.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftConsumeReq";
    }

    public int getIActivityId() {
        return this.iActivityId;
    }

    public int getIChannelType() {
        return this.iChannelType;
    }

    public int getIConsumeSource() {
        return this.iConsumeSource;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIJavaGiftType() {
        return this.iJavaGiftType;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public long getLRecipientId() {
        return this.lRecipientId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this request and what
     * writeTo later encodes.
     */
    public Map<String, String> getMExtParam() {
        return this.mExtParam;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public String getSGameId() {
        return this.sGameId;
    }

    public String getSMid() {
        return this.sMid;
    }

    public String getSPayId() {
        return this.sPayId;
    }

    public String getSPresenterCountry() {
        return this.sPresenterCountry;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public String getSPresenterUrl() {
        return this.sPresenterUrl;
    }

    public String getSSendContent() {
        return this.sSendContent;
    }

    public String getSSenderAvatarUrl() {
        return this.sSenderAvatarUrl;
    }

    public String getSSenderCountry() {
        return this.sSenderCountry;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public GiftEffectID getTPreferGiftEffectID() {
        return this.tPreferGiftEffectID;
    }

    /**
     * Returns the nested struct by reference; it is null until set or decoded.
     */
    public UserId getUser() {
        return this.user;
    }

    /**
     * Same reference as the field, so edits through it change tag 28 on the next writeTo.
     */
    public ArrayList<Long> getVRecipientId() {
        return this.vRecipientId;
    }

    /**
     * Hashes the same 29 fields that equals compares, in tag order, into one int array and
     * combines them with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.sSendContent), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.sSenderAvatarUrl), JceUtil.hashCode(this.iChannelType), JceUtil.hashCode(this.lRoomType), JceUtil.hashCode(this.iLcid), JceUtil.hashCode(this.sAlise), JceUtil.hashCode(this.sPresenterUrl), JceUtil.hashCode(this.sPresenterCountry), JceUtil.hashCode(this.sSenderCountry), JceUtil.hashCode(this.iActivityId), JceUtil.hashCode(this.iJavaGiftType), JceUtil.hashCode(this.iConsumeSource), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.lRecipientId), JceUtil.hashCode(this.mExtParam), JceUtil.hashCode(this.tPreferGiftEffectID), JceUtil.hashCode(this.vRecipientId)});
    }

    /**
     * Decodes tags 0 to 28 in order; every tag is read as optional, so bytes from a peer that
     * sends fewer fields still decode.
     */
    public void readFrom(JceInputStream _is) {
        // Creates the shared prototype once; later calls reuse it.
        if (GiftConsumeReq.cache_user == null) {
            GiftConsumeReq.cache_user = new UserId();
        }

        // The prototype only tells the reader which struct type to build for tag 0, and the result
        // is stored here.
        this.setUser((UserId) _is.read(GiftConsumeReq.cache_user, 0, false));
        // Primitive reads pass the current field value as the fallback for an absent optional tag;
        // on a fresh instance that value is 0.
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setLPresenterUid(_is.read(this.lPresenterUid, 2, false));
        this.setIItemType(_is.read(this.iItemType, 3, false));
        this.setIItemCount(_is.read(this.iItemCount, 4, false));
        // String tags are read without a fallback argument, so an absent tag leaves whatever
        // readString returns.
        this.setSPayId(_is.readString(5, false));
        this.setSSendContent(_is.readString(6, false));
        this.setSSenderNick(_is.readString(7, false));
        this.setSPresenterNick(_is.readString(8, false));
        this.setIPayType(_is.read(this.iPayType, 9, false));
        this.setIFromType(_is.read(this.iFromType, 10, false));
        this.setSGameId(_is.readString(11, false));
        this.setSMid(_is.readString(12, false));
        this.setSSenderAvatarUrl(_is.readString(13, false));
        this.setIChannelType(_is.read(this.iChannelType, 14, false));
        this.setLRoomType(_is.read(this.lRoomType, 15, false));
        this.setILcid(_is.read(this.iLcid, 16, false));
        this.setSAlise(_is.readString(17, false));
        this.setSPresenterUrl(_is.readString(18, false));
        this.setSPresenterCountry(_is.readString(19, false));
        this.setSSenderCountry(_is.readString(20, false));
        this.setIActivityId(_is.read(this.iActivityId, 21, false));
        this.setIJavaGiftType(_is.read(this.iJavaGiftType, 22, false));
        this.setIConsumeSource(_is.read(this.iConsumeSource, 23, false));
        this.setIVersion(_is.read(this.iVersion, 24, false));
        this.setLRecipientId(_is.read(this.lRecipientId, 25, false));
        // The prototype map gets one String-to-String entry so the reader can infer the key and
        // value types for tag 26.
        if (GiftConsumeReq.cache_extParam == null) {
            GiftConsumeReq.cache_extParam = new HashMap();
            GiftConsumeReq.cache_extParam.put("", "");
        }

        // The cast is unchecked; it holds only because the prototype pins both key and value to
        // String.
        this.setMExtParam((Map) _is.read(GiftConsumeReq.cache_extParam, 26, false));
        if (GiftConsumeReq.cache_preferGiftEffectId == null) {
            GiftConsumeReq.cache_preferGiftEffectId = new GiftEffectID();
        }

        this.setTPreferGiftEffectID((GiftEffectID) _is.read(GiftConsumeReq.cache_preferGiftEffectId, 27, false));
        // The prototype list holds one boxed Long so the reader knows tag 28 is a list of longs;
        // the sample's value plays no part in the result.
        if (GiftConsumeReq.cache_recipientIds == null) {
            GiftConsumeReq.cache_recipientIds = new ArrayList();
            Long sampleId = 0L;
            GiftConsumeReq.cache_recipientIds.add(sampleId);
        }

        // Stores the decoded list, not the prototype, so the shared cache is not handed out to
        // callers.
        this.setVRecipientId((ArrayList) _is.read(GiftConsumeReq.cache_recipientIds, 28, false));
    }

    public void setIActivityId(int iActivityId) {
        this.iActivityId = iActivityId;
    }

    public void setIChannelType(int iChannelType) {
        this.iChannelType = iChannelType;
    }

    public void setIConsumeSource(int iConsumeSource) {
        this.iConsumeSource = iConsumeSource;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIJavaGiftType(int iJavaGiftType) {
        this.iJavaGiftType = iJavaGiftType;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLRecipientId(long lRecipientId) {
        this.lRecipientId = lRecipientId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    /**
     * Keeps the caller's map by reference; later edits to it are visible to writeTo.
     */
    public void setMExtParam(Map<String, String> mExtParam) {
        this.mExtParam = mExtParam;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public void setSPayId(String sPayId) {
        this.sPayId = sPayId;
    }

    public void setSPresenterCountry(String sPresenterCountry) {
        this.sPresenterCountry = sPresenterCountry;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public void setSPresenterUrl(String sPresenterUrl) {
        this.sPresenterUrl = sPresenterUrl;
    }

    public void setSSendContent(String sSendContent) {
        this.sSendContent = sSendContent;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public void setSSenderCountry(String sSenderCountry) {
        this.sSenderCountry = sSenderCountry;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public void setTPreferGiftEffectID(GiftEffectID tPreferGiftEffectID) {
        this.tPreferGiftEffectID = tPreferGiftEffectID;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    /**
     * Stores the list by reference, as the map setter does.
     */
    public void setVRecipientId(ArrayList<Long> vRecipientId) {
        this.vRecipientId = vRecipientId;
    }

    /**
     * Writes fields in ascending tag order; readFrom must read the same tag for the same field
     * with the same type.
     */
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so their tags are absent from the output rather than
        // encoded as empty.
        if (this.user != null) {
            _os.write(this.user, 0);
        }

        // Primitive fields are always written, so zeros still appear on the wire for tags 1 to 4,
        // 9, 10, 14 to 16 and 21 to 25.
        _os.write(this.lRoomId, 1);
        _os.write(this.lPresenterUid, 2);
        _os.write(this.iItemType, 3);
        _os.write(this.iItemCount, 4);
        if (this.sPayId != null) {
            _os.write(this.sPayId, 5);
        }

        if (this.sSendContent != null) {
            _os.write(this.sSendContent, 6);
        }

        if (this.sSenderNick != null) {
            _os.write(this.sSenderNick, 7);
        }

        if (this.sPresenterNick != null) {
            _os.write(this.sPresenterNick, 8);
        }

        _os.write(this.iPayType, 9);
        _os.write(this.iFromType, 10);
        if (this.sGameId != null) {
            _os.write(this.sGameId, 11);
        }

        if (this.sMid != null) {
            _os.write(this.sMid, 12);
        }

        if (this.sSenderAvatarUrl != null) {
            _os.write(this.sSenderAvatarUrl, 13);
        }

        _os.write(this.iChannelType, 14);
        _os.write(this.lRoomType, 15);
        _os.write(this.iLcid, 16);
        if (this.sAlise != null) {
            _os.write(this.sAlise, 17);
        }

        if (this.sPresenterUrl != null) {
            _os.write(this.sPresenterUrl, 18);
        }

        if (this.sPresenterCountry != null) {
            _os.write(this.sPresenterCountry, 19);
        }

        if (this.sSenderCountry != null) {
            _os.write(this.sSenderCountry, 20);
        }

        _os.write(this.iActivityId, 21);
        _os.write(this.iJavaGiftType, 22);
        _os.write(this.iConsumeSource, 23);
        _os.write(this.iVersion, 24);
        _os.write(this.lRecipientId, 25);
        // A null map omits tag 26 entirely, while an empty map is still written.
        if (this.mExtParam != null) {
            _os.write(this.mExtParam, 26);
        }

        if (this.tPreferGiftEffectID != null) {
            _os.write(this.tPreferGiftEffectID, 27);
        }

        if (this.vRecipientId != null) {
            _os.write(this.vRecipientId, 28);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh stream and writes the result as the single byte
        // array that createFromParcel expects.
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }
}
