/*
 * Holds the fields of a request that changes a lottery event, and moves them to and from a
 * JceOutputStream or JceInputStream. writeTo and readFrom give each field the same fixed index,
 * from 0 for sEventId up to 21 for vRedeemCode. The two methods must therefore be edited together,
 * and an index must never be given to a different field. Both constructors first set every field
 * to a default and then call the public setters, which only assign; readFrom also stores through
 * those setters. equals compares all twenty-two fields, display prints them in index order, and
 * readFrom relies on one static prototype list shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ModifyLotteryEventReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom call by any instance and reused by all later calls; writeTo
     * never touches it, and no instance owns it.
     */
    static ArrayList<String> cache_vRedeemCode;
    public int iAwardEntity;
    public int iAwardType;
    public int iContactType;
    public int iEcardType;
    public int iERedeemType;
    public int iEventStatus;
    public int iEventType;
    public int iLanguageId;
    public int iPeopleCount;
    public long lAwardAmount;
    public long lDuration;
    public long lModifyerUid;
    public long lRoomId;
    public String sBulletContent;
    public String sCustomAwardContact;
    public String sCustomAwardDesc;
    public String sEventId;
    public String sModifyerName;
    public String sMutiLangShareContent;
    public String sRedeemAddr;
    public String sShareContent;
    /**
     * The only collection field. It is null by default, and while it is null writeTo emits nothing
     * for index 21.
     */
    public ArrayList<String> vRedeemCode;

    /**
     * Returns a fixed string that is not taken from getClass(), so moving or renaming the Java
     * class does not change it.
     */
    public String className() {
        return "Nimo.ModifyLotteryEventReq";
    }

    /**
     * Assigns empty strings, zeros and a null vRedeemCode, then passes each value back through its
     * setter. An object built here writes every index except 21 until a list is set.
     */
    public ModifyLotteryEventReq() {
        this.sEventId = "";
        this.iEventType = 0;
        this.lRoomId = 0;
        this.lModifyerUid = 0;
        this.sModifyerName = "";
        this.iLanguageId = 0;
        this.lDuration = 0;
        this.iAwardType = 0;
        this.lAwardAmount = 0;
        this.iPeopleCount = 0;
        this.sBulletContent = "";
        this.sCustomAwardDesc = "";
        this.sCustomAwardContact = "";
        this.sShareContent = "";
        this.sMutiLangShareContent = "";
        this.iEventStatus = 0;
        this.iContactType = 0;
        this.iAwardEntity = 0;
        this.iEcardType = 0;
        this.iERedeemType = 0;
        this.sRedeemAddr = "";
        this.vRedeemCode = null;
        setSEventId(this.sEventId);
        setIEventType(this.iEventType);
        setLRoomId(this.lRoomId);
        setLModifyerUid(this.lModifyerUid);
        setSModifyerName(this.sModifyerName);
        setILanguageId(this.iLanguageId);
        setLDuration(this.lDuration);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setSCustomAwardContact(this.sCustomAwardContact);
        setSShareContent(this.sShareContent);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setIEventStatus(this.iEventStatus);
        setIContactType(this.iContactType);
        setIAwardEntity(this.iAwardEntity);
        setIEcardType(this.iEcardType);
        setIERedeemType(this.iERedeemType);
        setSRedeemAddr(this.sRedeemAddr);
        setVRedeemCode(this.vRedeemCode);
    }

    /**
     * Stores each argument as given, with no checks; the default assignments above are overwritten
     * at once by the setter calls. A null string or list replaces its default, and writeTo then
     * leaves that index out. For example, passing sRedeemAddr as null means index 20 is missing
     * from the output.
     */
    public ModifyLotteryEventReq(String sEventId, int iEventType, long lRoomId, long lModifyerUid, String sModifyerName, int iLanguageId, long lDuration, int iAwardType, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, int iEventStatus, int iContactType, int iAwardEntity, int iEcardType, int iERedeemType, String sRedeemAddr, ArrayList<String> vRedeemCode) {
        this.sEventId = "";
        this.iEventType = 0;
        this.lRoomId = 0;
        this.lModifyerUid = 0;
        this.sModifyerName = "";
        this.iLanguageId = 0;
        this.lDuration = 0;
        this.iAwardType = 0;
        this.lAwardAmount = 0;
        this.iPeopleCount = 0;
        this.sBulletContent = "";
        this.sCustomAwardDesc = "";
        this.sCustomAwardContact = "";
        this.sShareContent = "";
        this.sMutiLangShareContent = "";
        this.iEventStatus = 0;
        this.iContactType = 0;
        this.iAwardEntity = 0;
        this.iEcardType = 0;
        this.iERedeemType = 0;
        this.sRedeemAddr = "";
        this.vRedeemCode = null;
        setSEventId(sEventId);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLModifyerUid(lModifyerUid);
        setSModifyerName(sModifyerName);
        setILanguageId(iLanguageId);
        setLDuration(lDuration);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setIEventStatus(iEventStatus);
        setIContactType(iContactType);
        setIAwardEntity(iAwardEntity);
        setIEcardType(iEcardType);
        setIERedeemType(iERedeemType);
        setSRedeemAddr(sRedeemAddr);
        setVRedeemCode(vRedeemCode);
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLModifyerUid() {
        return this.lModifyerUid;
    }

    public void setLModifyerUid(long lModifyerUid) {
        this.lModifyerUid = lModifyerUid;
    }

    public String getSModifyerName() {
        return this.sModifyerName;
    }

    public void setSModifyerName(String sModifyerName) {
        this.sModifyerName = sModifyerName;
    }

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public long getLDuration() {
        return this.lDuration;
    }

    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIContactType() {
        return this.iContactType;
    }

    public void setIContactType(int iContactType) {
        this.iContactType = iContactType;
    }

    public int getIAwardEntity() {
        return this.iAwardEntity;
    }

    public void setIAwardEntity(int iAwardEntity) {
        this.iAwardEntity = iAwardEntity;
    }

    public int getIEcardType() {
        return this.iEcardType;
    }

    public void setIEcardType(int iEcardType) {
        this.iEcardType = iEcardType;
    }

    public int getIERedeemType() {
        return this.iERedeemType;
    }

    public void setIERedeemType(int iERedeemType) {
        this.iERedeemType = iERedeemType;
    }

    public String getSRedeemAddr() {
        return this.sRedeemAddr;
    }

    public void setSRedeemAddr(String sRedeemAddr) {
        this.sRedeemAddr = sRedeemAddr;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this request and in what writeTo emits.
     */
    public ArrayList<String> getVRedeemCode() {
        return this.vRedeemCode;
    }

    /**
     * Keeps the caller's reference; later changes the caller makes to that list also change this
     * request.
     */
    public void setVRedeemCode(ArrayList<String> vRedeemCode) {
        this.vRedeemCode = vRedeemCode;
    }

    /**
     * Identity gives true at once. A null argument or one of another runtime class gives false;
     * otherwise every field is compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModifyLotteryEventReq other = (ModifyLotteryEventReq) o;
        // Each pair goes through JceUtil.a, and the casts on the last pair choose its Object
        // overload for the lists. All twenty-two pairs must match. Two requests that differ only
        // in iPeopleCount, say 3 against 4, are not equal.
        if (JceUtil.a(this.sEventId, other.sEventId) && JceUtil.a(this.iEventType, other.iEventType) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lModifyerUid, other.lModifyerUid) && JceUtil.a(this.sModifyerName, other.sModifyerName) && JceUtil.a(this.iLanguageId, other.iLanguageId) && JceUtil.a(this.lDuration, other.lDuration) && JceUtil.a(this.iAwardType, other.iAwardType) && JceUtil.a(this.lAwardAmount, other.lAwardAmount) && JceUtil.a(this.iPeopleCount, other.iPeopleCount) && JceUtil.a(this.sBulletContent, other.sBulletContent) && JceUtil.a(this.sCustomAwardDesc, other.sCustomAwardDesc) && JceUtil.a(this.sCustomAwardContact, other.sCustomAwardContact) && JceUtil.a(this.sShareContent, other.sShareContent) && JceUtil.a(this.sMutiLangShareContent, other.sMutiLangShareContent) && JceUtil.a(this.iEventStatus, other.iEventStatus) && JceUtil.a(this.iContactType, other.iContactType) && JceUtil.a(this.iAwardEntity, other.iAwardEntity) && JceUtil.a(this.iEcardType, other.iEcardType) && JceUtil.a(this.iERedeemType, other.iERedeemType) && JceUtil.a(this.sRedeemAddr, other.sRedeemAddr) && JceUtil.a((Object) this.vRedeemCode, (Object) other.vRedeemCode)) {
            return true;
        }
        return false;
    }

    /**
     * Throws and immediately catches an exception, prints its stack trace, and returns 0 on every
     * call. All instances get the same hash, so equal objects share it, but each call writes a
     * trace to standard error.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns whatever super.clone() produces cast to this type, or null if
     * CloneNotSupportedException is caught, so a caller must check for null.
     */
    public Object clone() {
        try {
            return (ModifyLotteryEventReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Emits the fields in ascending index order, 0 to 21. The ten int and long fields are always
     * written, whatever their value; the string fields and the list are written only when they are
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        // A null sEventId leaves index 0 out entirely, rather than writing an empty value.
        if (this.sEventId != null) {
            _os.c(this.sEventId, 0);
        }
        _os.a(this.iEventType, 1);
        _os.a(this.lRoomId, 2);
        _os.a(this.lModifyerUid, 3);
        if (this.sModifyerName != null) {
            _os.c(this.sModifyerName, 4);
        }
        _os.a(this.iLanguageId, 5);
        _os.a(this.lDuration, 6);
        _os.a(this.iAwardType, 7);
        _os.a(this.lAwardAmount, 8);
        _os.a(this.iPeopleCount, 9);
        if (this.sBulletContent != null) {
            _os.c(this.sBulletContent, 10);
        }
        if (this.sCustomAwardDesc != null) {
            _os.c(this.sCustomAwardDesc, 11);
        }
        if (this.sCustomAwardContact != null) {
            _os.c(this.sCustomAwardContact, 12);
        }
        if (this.sShareContent != null) {
            _os.c(this.sShareContent, 13);
        }
        if (this.sMutiLangShareContent != null) {
            _os.c(this.sMutiLangShareContent, 14);
        }
        _os.a(this.iEventStatus, 15);
        _os.a(this.iContactType, 16);
        _os.a(this.iAwardEntity, 17);
        _os.a(this.iEcardType, 18);
        _os.a(this.iERedeemType, 19);
        if (this.sRedeemAddr != null) {
            _os.c(this.sRedeemAddr, 20);
        }
        // With the default null list, index 21 is omitted.
        if (this.vRedeemCode != null) {
            _os.a(this.vRedeemCode, 21);
        }
    }

    /**
     * Reads each index in the same order and with the same numbers that writeTo uses, storing each
     * result through its setter. Numeric reads pass the field's current value along with the
     * index; string reads pass only the index. Every call passes false as its last argument.
     */
    public void readFrom(JceInputStream _is) {
        setSEventId(_is.a(0, false));
        setIEventType(_is.a(this.iEventType, 1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setLModifyerUid(_is.a(this.lModifyerUid, 3, false));
        setSModifyerName(_is.a(4, false));
        setILanguageId(_is.a(this.iLanguageId, 5, false));
        setLDuration(_is.a(this.lDuration, 6, false));
        setIAwardType(_is.a(this.iAwardType, 7, false));
        setLAwardAmount(_is.a(this.lAwardAmount, 8, false));
        setIPeopleCount(_is.a(this.iPeopleCount, 9, false));
        setSBulletContent(_is.a(10, false));
        setSCustomAwardDesc(_is.a(11, false));
        setSCustomAwardContact(_is.a(12, false));
        setSShareContent(_is.a(13, false));
        setSMutiLangShareContent(_is.a(14, false));
        setIEventStatus(_is.a(this.iEventStatus, 15, false));
        setIContactType(_is.a(this.iContactType, 16, false));
        setIAwardEntity(_is.a(this.iAwardEntity, 17, false));
        setIEcardType(_is.a(this.iEcardType, 18, false));
        setIERedeemType(_is.a(this.iERedeemType, 19, false));
        setSRedeemAddr(_is.a(20, false));
        // Prototype list that tells the reader the element type
        if (cache_vRedeemCode == null) {
            // A single empty-string element is added. The null check fails on later calls, so this
            // list is built only once for the whole class.
            cache_vRedeemCode = new ArrayList<>();
            cache_vRedeemCode.add("");
        }
        // The raw ArrayList cast matches the result to the generic field type. The shared
        // prototype is passed here, not this.vRedeemCode.
        setVRedeemCode((ArrayList) _is.a((Object) cache_vRedeemCode, 21, false));
    }

    /**
     * Builds a JceDisplayer over the given builder and indent level, then hands it every field
     * with its name in index order. Null strings and a null list are passed as they are.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sEventId, "sEventId");
        _ds.a(this.iEventType, "iEventType");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lModifyerUid, "lModifyerUid");
        _ds.a(this.sModifyerName, "sModifyerName");
        _ds.a(this.iLanguageId, "iLanguageId");
        _ds.a(this.lDuration, "lDuration");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.lAwardAmount, "lAwardAmount");
        _ds.a(this.iPeopleCount, "iPeopleCount");
        _ds.a(this.sBulletContent, "sBulletContent");
        _ds.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.a(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.a(this.sShareContent, "sShareContent");
        _ds.a(this.sMutiLangShareContent, "sMutiLangShareContent");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.iContactType, "iContactType");
        _ds.a(this.iAwardEntity, "iAwardEntity");
        _ds.a(this.iEcardType, "iEcardType");
        _ds.a(this.iERedeemType, "iERedeemType");
        _ds.a(this.sRedeemAddr, "sRedeemAddr");
        _ds.a(this.vRedeemCode, "vRedeemCode");
    }

    /**
     * Differs from className only by the leading com.duowan prefix, and it is also fixed rather
     * than taken from getClass().
     */
    public String fullClassName() {
        return "com.duowan.Nimo.ModifyLotteryEventReq";
    }
}
