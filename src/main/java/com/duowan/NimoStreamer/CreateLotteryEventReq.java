/*
 * Holds the 29 values of a lottery-event creation request and moves them between objects, Jce byte
 * streams and Android Parcels. writeTo emits each field under a fixed number from 0 to 28, and
 * readFrom reads the same numbers back in the same ascending order. The Parcel path wraps that
 * stream form: writeToParcel stores writeTo's bytes as one byte array, and CREATOR reads the array
 * back into a fresh instance through readFrom. readFrom creates three static cache objects on
 * first use and shares them across all instances. display, equals and hashCode each walk every
 * field in declaration order.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class CreateLotteryEventReq  extends JceStruct implements Parcelable, Cloneable{
    /**
     * Reverses writeToParcel. It takes back the single byte array that method wrote and builds a
     * default-valued instance. It then lets readFrom overwrite that instance's fields from the
     * bytes.
     */
    public static final Creator<CreateLotteryEventReq> CREATOR = new Creator<CreateLotteryEventReq>() {
        @Override
        public CreateLotteryEventReq createFromParcel(Parcel source) {
            // Must stay paired with the writeByteArray call in writeToParcel, since the Parcel is
            // read in the same order it was written.
            byte[] readBuf = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            // The parcel bytes are passed to the new stream before readFrom reads any field from
            // it.
            jis.a(readBuf);
            // Starts from the no-arg constructor's defaults, so readFrom's primitive reads are
            // handed zeros and empty strings as their current values.
            CreateLotteryEventReq jr = new CreateLotteryEventReq();
            jr.readFrom(jis);
            return jr;
        }

        @Override
        public CreateLotteryEventReq[] newArray(int size) {
            // The returned array holds only nulls until the Parcel framework fills it.
            return new CreateLotteryEventReq[size];
        }
    };
    /**
     * Static and shared by every instance. It is created lazily by readFrom and then passed to the
     * stream each time the field numbered 0 is read. Nothing else in the class touches it.
     */
    static UserId cache_user;

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user1) {
        this.user = user1;
    }

    /**
     * Null by default. writeTo writes nothing under number 0 while it is null, but display, equals
     * and hashCode still include it.
     */
    public UserId user = null;

    /**
     * Primitive fields like this one start at 0 and are always written by writeTo, even when they
     * still hold the default.
     */
    public int iCreaterType = 0;

    public int getICreaterType() {
        return this.iCreaterType;
    }

    public void setICreaterType(int iCreaterType1) {
        this.iCreaterType = iCreaterType1;
    }

    public long lCreaterUid = 0L;

    public long getLCreaterUid() {
        return this.lCreaterUid;
    }

    public void setLCreaterUid(long lCreaterUid1) {
        this.lCreaterUid = lCreaterUid1;
    }

    /**
     * String fields start as the empty string. That non-null default means writeTo writes them, as
     * number 3 here. If a setter stores null, writeTo skips the number entirely.
     */
    public String sCreaterName = "";

    public String getSCreaterName() {
        return this.sCreaterName;
    }

    public void setSCreaterName(String sCreaterName1) {
        this.sCreaterName = sCreaterName1;
    }

    public int iEventType = 0;

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType1) {
        this.iEventType = iEventType1;
    }

    public long lRoomId = 0L;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId1) {
        this.lRoomId = lRoomId1;
    }

    public long lAnchorUid = 0L;

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid1) {
        this.lAnchorUid = lAnchorUid1;
    }

    public int iLanguageId = 0;

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId1) {
        this.iLanguageId = iLanguageId1;
    }

    public long lDuration = 0L;

    public long getLDuration() {
        return this.lDuration;
    }

    public void setLDuration(long lDuration1) {
        this.lDuration = lDuration1;
    }

    public int iAwardType = 0;

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType1) {
        this.iAwardType = iAwardType1;
    }

    public long lAwardAmount = 0L;

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount1) {
        this.lAwardAmount = lAwardAmount1;
    }

    public int iPeopleCount = 0;

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount1) {
        this.iPeopleCount = iPeopleCount1;
    }

    /**
     * Written under number 12, and readFrom assigns whatever its string read for 12 returns.
     */
    public String sBulletContent = "";

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent1) {
        this.sBulletContent = sBulletContent1;
    }

    public String sCustomAwardDesc = "";

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc1) {
        this.sCustomAwardDesc = sCustomAwardDesc1;
    }

    public String sCustomAwardContact = "";

    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact1) {
        this.sCustomAwardContact = sCustomAwardContact1;
    }

    public int iContactType = 0;

    public int getIContactType() {
        return this.iContactType;
    }

    public void setIContactType(int iContactType1) {
        this.iContactType = iContactType1;
    }

    public String sShareContent = "";

    public String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(String sShareContent1) {
        this.sShareContent = sShareContent1;
    }

    /**
     * Written under number 17, directly after sShareContent at 16.
     */
    public String sMutiLangShareContent = "";

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent1) {
        this.sMutiLangShareContent = sMutiLangShareContent1;
    }

    public int iEventStatus = 0;

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus1) {
        this.iEventStatus = iEventStatus1;
    }

    public int iAwardEntity = 0;

    public int getIAwardEntity() {
        return this.iAwardEntity;
    }

    public void setIAwardEntity(int iAwardEntity1) {
        this.iAwardEntity = iAwardEntity1;
    }

    public int iEcardType = 0;

    public int getIEcardType() {
        return this.iEcardType;
    }

    public void setIEcardType(int iEcardType1) {
        this.iEcardType = iEcardType1;
    }

    public int iERedeemType = 0;

    public int getIERedeemType() {
        return this.iERedeemType;
    }

    public void setIERedeemType(int iERedeemType1) {
        this.iERedeemType = iERedeemType1;
    }

    public String sRedeemAddr = "";

    public String getSRedeemAddr() {
        return this.sRedeemAddr;
    }

    public void setSRedeemAddr(String sRedeemAddr1) {
        this.sRedeemAddr = sRedeemAddr1;
    }

    /**
     * Shared across instances. On first use, readFrom creates it with a single empty-string
     * element and passes it to the stream call for number 23. vRedeemCode receives that call's
     * return value, not this list.
     */
    static ArrayList<String> cache_vRedeemCode;
    /**
     * Null by default and written under number 23 only when non-null. The getter returns this same
     * list and the setter stores the caller's list, so later changes through either reference
     * alter what writeTo emits.
     */
    public ArrayList<String> vRedeemCode = null;

    public ArrayList<String> getVRedeemCode() {
        return this.vRedeemCode;
    }

    public void setVRedeemCode(ArrayList<String> vRedeemCode1) {
        this.vRedeemCode = vRedeemCode1;
    }

    public int iGiftId = 0;

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId1) {
        this.iGiftId = iGiftId1;
    }

    /**
     * Built and used like cache_vRedeemCode, but for number 25. It is also a single-element list
     * seeded with an empty string on the first readFrom.
     */
    static ArrayList<String> cache_vPreCountry;
    /**
     * Written under number 25 only when non-null. It shares its list object with callers through
     * the getter and setter, with no copy.
     */
    public ArrayList<String> vPreCountry = null;

    public ArrayList<String> getVPreCountry() {
        return this.vPreCountry;
    }

    public void setVPreCountry(ArrayList<String> vPreCountry1) {
        this.vPreCountry = vPreCountry1;
    }

    public long lAppointmentTime = 0L;

    public long getLAppointmentTime() {
        return this.lAppointmentTime;
    }

    public void setLAppointmentTime(long lAppointmentTime1) {
        this.lAppointmentTime = lAppointmentTime1;
    }

    public int iRequestLive = 0;

    public int getIRequestLive() {
        return this.iRequestLive;
    }

    public void setIRequestLive(int iRequestLive1) {
        this.iRequestLive = iRequestLive1;
    }

    public int iIdentityLimit = 0;

    public int getIIdentityLimit() {
        return this.iIdentityLimit;
    }

    public void setIIdentityLimit(int iIdentityLimit1) {
        this.iIdentityLimit = iIdentityLimit1;
    }

    /**
     * Both names are fixed literals, so they stay the same if the Java package or class is moved
     * or renamed.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.CreateLotteryEventReq";
    }

    public String className() {
        return "Nimo.CreateLotteryEventReq";
    }

    /**
     * Lists every field in declaration order, each with its name, and passes _level to the
     * displayer. Unlike writeTo, it does no null checks, so a null user, string or list is still
     * handed over.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.iCreaterType, "iCreaterType");
        _ds.a(this.lCreaterUid, "lCreaterUid");
        _ds.a(this.sCreaterName, "sCreaterName");
        _ds.a(this.iEventType, "iEventType");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lAnchorUid, "lAnchorUid");
        _ds.a(this.iLanguageId, "iLanguageId");
        _ds.a(this.lDuration, "lDuration");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.lAwardAmount, "lAwardAmount");
        _ds.a(this.iPeopleCount, "iPeopleCount");
        _ds.a(this.sBulletContent, "sBulletContent");
        _ds.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.a(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.a(this.iContactType, "iContactType");
        _ds.a(this.sShareContent, "sShareContent");
        _ds.a(this.sMutiLangShareContent, "sMutiLangShareContent");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.iAwardEntity, "iAwardEntity");
        _ds.a(this.iEcardType, "iEcardType");
        _ds.a(this.iERedeemType, "iERedeemType");
        _ds.a(this.sRedeemAddr, "sRedeemAddr");
        _ds.a(this.vRedeemCode, "vRedeemCode");
        _ds.a(this.iGiftId, "iGiftId");
        _ds.a(this.vPreCountry, "vPreCountry");
        _ds.a(this.lAppointmentTime, "lAppointmentTime");
        _ds.a(this.iRequestLive, "iRequestLive");
        _ds.a(this.iIdentityLimit, "iIdentityLimit");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * CreateLotteryEventReq. It then compares all 29 fields pairwise through JceUtil, stopping at
     * the first mismatch. Any field added here must also be added to hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateLotteryEventReq other = (CreateLotteryEventReq) o;
        return JceUtil.a(this.user, other.user) && JceUtil.a(this.iCreaterType, other.iCreaterType) && JceUtil.a(this.lCreaterUid, other.lCreaterUid) && JceUtil.a(this.sCreaterName, other.sCreaterName) && JceUtil.a(this.iEventType, other.iEventType) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lAnchorUid, other.lAnchorUid) && JceUtil.a(this.iLanguageId, other.iLanguageId) && JceUtil.a(this.lDuration, other.lDuration) && JceUtil.a(this.iAwardType, other.iAwardType) && JceUtil.a(this.lAwardAmount, other.lAwardAmount) && JceUtil.a(this.iPeopleCount, other.iPeopleCount) && JceUtil.a(this.sBulletContent, other.sBulletContent) && JceUtil.a(this.sCustomAwardDesc, other.sCustomAwardDesc) && JceUtil.a(this.sCustomAwardContact, other.sCustomAwardContact) && JceUtil.a(this.iContactType, other.iContactType) && JceUtil.a(this.sShareContent, other.sShareContent) && JceUtil.a(this.sMutiLangShareContent, other.sMutiLangShareContent) && JceUtil.a(this.iEventStatus, other.iEventStatus) && JceUtil.a(this.iAwardEntity, other.iAwardEntity) && JceUtil.a(this.iEcardType, other.iEcardType) && JceUtil.a(this.iERedeemType, other.iERedeemType) && JceUtil.a(this.sRedeemAddr, other.sRedeemAddr) && JceUtil.a(this.vRedeemCode, other.vRedeemCode) && JceUtil.a(this.iGiftId, other.iGiftId) && JceUtil.a(this.vPreCountry, other.vPreCountry) && JceUtil.a(this.lAppointmentTime, other.lAppointmentTime) && JceUtil.a(this.iRequestLive, other.iRequestLive) && JceUtil.a(this.iIdentityLimit, other.iIdentityLimit);
    }

    /**
     * Builds one int per field in declaration order, then combines them with Arrays.hashCode. That
     * gives 31 * previous + element, starting from 1, so for two elements a and b the result is 31
     * * (31 + a) + b. Reordering the fields changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.iCreaterType), JceUtil.a(this.lCreaterUid), JceUtil.a(this.sCreaterName), JceUtil.a(this.iEventType), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.iLanguageId), JceUtil.a(this.lDuration), JceUtil.a(this.iAwardType), JceUtil.a(this.lAwardAmount), JceUtil.a(this.iPeopleCount), JceUtil.a(this.sBulletContent), JceUtil.a(this.sCustomAwardDesc), JceUtil.a(this.sCustomAwardContact), JceUtil.a(this.iContactType), JceUtil.a(this.sShareContent), JceUtil.a(this.sMutiLangShareContent), JceUtil.a(this.iEventStatus), JceUtil.a(this.iAwardEntity), JceUtil.a(this.iEcardType), JceUtil.a(this.iERedeemType), JceUtil.a(this.sRedeemAddr), JceUtil.a(this.vRedeemCode), JceUtil.a(this.iGiftId), JceUtil.a(this.vPreCountry), JceUtil.a(this.lAppointmentTime), JceUtil.a(this.iRequestLive), JceUtil.a(this.iIdentityLimit)});
    }

    /**
     * Delegates to the superclass clone. Returns null if CloneNotSupportedException is thrown, so
     * callers must check for null before casting the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Emits the fields under numbers 0 to 28 in ascending order, and readFrom expects exactly
     * these numbers. Changing a number breaks reading of bytes written before the change. For a
     * default instance, nothing is written under 0 (user is null), an empty string is written
     * under 3, and nothing is written under 23 or 25 (both lists are null).
     */
    public void writeTo(JceOutputStream _os) {
        // user is the only field written through a UserId object, and it is skipped while null.
        if (this.user != null) {
            _os.a(this.user, 0);
        }
        _os.a(this.iCreaterType, 1);
        _os.a(this.lCreaterUid, 2);
        if (this.sCreaterName != null) {
            _os.c(this.sCreaterName, 3);
        }
        _os.a(this.iEventType, 4);
        _os.a(this.lRoomId, 5);
        _os.a(this.lAnchorUid, 6);
        _os.a(this.iLanguageId, 7);
        _os.a(this.lDuration, 8);
        _os.a(this.iAwardType, 9);
        _os.a(this.lAwardAmount, 10);
        _os.a(this.iPeopleCount, 11);
        if (this.sBulletContent != null) {
            _os.c(this.sBulletContent, 12);
        }
        if (this.sCustomAwardDesc != null) {
            _os.c(this.sCustomAwardDesc, 13);
        }
        if (this.sCustomAwardContact != null) {
            _os.c(this.sCustomAwardContact, 14);
        }
        _os.a(this.iContactType, 15);
        if (this.sShareContent != null) {
            _os.c(this.sShareContent, 16);
        }
        if (this.sMutiLangShareContent != null) {
            _os.c(this.sMutiLangShareContent, 17);
        }
        _os.a(this.iEventStatus, 18);
        _os.a(this.iAwardEntity, 19);
        _os.a(this.iEcardType, 20);
        _os.a(this.iERedeemType, 21);
        if (this.sRedeemAddr != null) {
            _os.c(this.sRedeemAddr, 22);
        }
        // The list is written only when non-null, so a cleared but non-null list is still written
        // under 23.
        if (this.vRedeemCode != null) {
            _os.a(this.vRedeemCode, 23);
        }
        _os.a(this.iGiftId, 24);
        if (this.vPreCountry != null) {
            _os.a(this.vPreCountry, 25);
        }
        _os.a(this.lAppointmentTime, 26);
        _os.a(this.iRequestLive, 27);
        _os.a(this.iIdentityLimit, 28);
    }

    /**
     * Reads numbers 0 to 28 in the same ascending order writeTo uses, with false as the last
     * argument of every read. Primitive reads are handed the field's current value. String, list
     * and user fields are replaced outright by whatever each call returns.
     */
    public void readFrom(JceInputStream _is) {
        // Creates the shared UserId only once, so every later readFrom on any instance passes the
        // same object for number 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The stream's result is cast to UserId and replaces any previous user, including a user
        // set before readFrom was called.
        this.user = (UserId) _is.b(cache_user, 0, false);
        this.iCreaterType = _is.a(this.iCreaterType, 1, false);
        this.lCreaterUid = _is.a(this.lCreaterUid, 2, false);
        // String fields take the read result directly. Their current value is not passed in,
        // unlike the primitive fields.
        this.sCreaterName = _is.a(3, false);
        this.iEventType = _is.a(this.iEventType, 4, false);
        this.lRoomId = _is.a(this.lRoomId, 5, false);
        this.lAnchorUid = _is.a(this.lAnchorUid, 6, false);
        this.iLanguageId = _is.a(this.iLanguageId, 7, false);
        this.lDuration = _is.a(this.lDuration, 8, false);
        this.iAwardType = _is.a(this.iAwardType, 9, false);
        this.lAwardAmount = _is.a(this.lAwardAmount, 10, false);
        this.iPeopleCount = _is.a(this.iPeopleCount, 11, false);
        this.sBulletContent = _is.a(12, false);
        this.sCustomAwardDesc = _is.a(13, false);
        this.sCustomAwardContact = _is.a(14, false);
        this.iContactType = _is.a(this.iContactType, 15, false);
        this.sShareContent = _is.a(16, false);
        this.sMutiLangShareContent = _is.a(17, false);
        this.iEventStatus = _is.a(this.iEventStatus, 18, false);
        this.iAwardEntity = _is.a(this.iAwardEntity, 19, false);
        this.iEcardType = _is.a(this.iEcardType, 20, false);
        this.iERedeemType = _is.a(this.iERedeemType, 21, false);
        this.sRedeemAddr = _is.a(22, false);
        // Seeds the shared list once, with a single empty string, before its first use for number
        // 23.
        if (cache_vRedeemCode == null) {
            cache_vRedeemCode = new ArrayList<>();
            cache_vRedeemCode.add("");
        }
        // The result is cast to a raw ArrayList, so its element type is not checked at this line.
        this.vRedeemCode = (ArrayList) _is.a((Object) cache_vRedeemCode, 23, false);
        this.iGiftId = _is.a(this.iGiftId, 24, false);
        // Same one-time seeding as cache_vRedeemCode, done before the read for number 25.
        if (cache_vPreCountry == null) {
            cache_vPreCountry = new ArrayList<>();
            cache_vPreCountry.add("");
        }
        this.vPreCountry = (ArrayList) _is.a((Object) cache_vPreCountry, 25, false);
        this.lAppointmentTime = _is.a(this.lAppointmentTime, 26, false);
        this.iRequestLive = _is.a(this.iRequestLive, 27, false);
        // The last read, number 28, matches the last write in writeTo. Any new field needs a
        // higher number in both methods.
        this.iIdentityLimit = _is.a(this.iIdentityLimit, 28, false);
    }

    public int describeContents() {
        // Returning 0 reports that the written Parcel content carries no file descriptors.
        return 0;
    }

    /**
     * The flags argument is not used. The whole object goes into the Parcel as one byte array
     * taken from a fresh stream after writeTo has filled it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // CREATOR reads this back with createByteArray, so no other value may be written between
        // the two calls for this object.
        dest.writeByteArray(_os.b());
    }

    /**
     * Field initializers run before this body, so each setter receives the field's own default and
     * leaves state unchanged. The net result is null user and lists, zero numbers and empty
     * strings.
     */
    public CreateLotteryEventReq() {
        setUser(this.user);
        setICreaterType(this.iCreaterType);
        setLCreaterUid(this.lCreaterUid);
        setSCreaterName(this.sCreaterName);
        setIEventType(this.iEventType);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setILanguageId(this.iLanguageId);
        setLDuration(this.lDuration);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setSCustomAwardContact(this.sCustomAwardContact);
        setIContactType(this.iContactType);
        setSShareContent(this.sShareContent);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setIEventStatus(this.iEventStatus);
        setIAwardEntity(this.iAwardEntity);
        setIEcardType(this.iEcardType);
        setIERedeemType(this.iERedeemType);
        setSRedeemAddr(this.sRedeemAddr);
        setVRedeemCode(this.vRedeemCode);
        setIGiftId(this.iGiftId);
        setVPreCountry(this.vPreCountry);
        setLAppointmentTime(this.lAppointmentTime);
        setIRequestLive(this.iRequestLive);
        setIIdentityLimit(this.iIdentityLimit);
    }

    /**
     * Takes every field in declaration and number order, from user at 0 to iIdentityLimit at 28.
     * Values are stored as given, so the lists stay shared with the caller. Null strings, lists or
     * user are accepted, and writeTo later skips them.
     */
    public CreateLotteryEventReq(UserId userId, int iCreaterType, long lCreaterUid, String sCreaterName, int iEventType, long lRoomId, long lAnchorUid, int iLanguageId, long lDuration, int iAwardType, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, int iContactType, String sShareContent, String sMutiLangShareContent, int iEventStatus, int iAwardEntity, int iEcardType, int iERedeemType, String sRedeemAddr, ArrayList<String> vRedeemCode, int iGiftId, ArrayList<String> vPreCountry, long lAppointmentTime, int iRequestLive, int iIdentityLimit) {
        setUser(userId);
        setICreaterType(iCreaterType);
        setLCreaterUid(lCreaterUid);
        setSCreaterName(sCreaterName);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setLDuration(lDuration);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setIContactType(iContactType);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setIEventStatus(iEventStatus);
        setIAwardEntity(iAwardEntity);
        setIEcardType(iEcardType);
        setIERedeemType(iERedeemType);
        setSRedeemAddr(sRedeemAddr);
        setVRedeemCode(vRedeemCode);
        setIGiftId(iGiftId);
        setVPreCountry(vPreCountry);
        setLAppointmentTime(lAppointmentTime);
        setIRequestLive(iRequestLive);
        setIIdentityLimit(iIdentityLimit);
    }
}
