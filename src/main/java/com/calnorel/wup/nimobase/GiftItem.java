/*
 * Holds one gift entry as a Jce struct of 35 fields and converts it to and from Jce tag-numbered
 * bytes. writeTo emits the fields under tags 0 to 34 in declaration order, and readFrom reads the
 * same tags back in the same order, so the two must stay in step. The Parcelable path does not
 * write fields itself: it encodes the whole struct with writeTo into one byte array, and CREATOR
 * decodes that array with readFrom. The static cache_ prototypes are created lazily on the first
 * readFrom and are then shared by every instance.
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
import com.dallevex.nimo.entity.jce.GiftPlay;
import com.dallevex.nimo.entity.jce.GiftResource;

public class GiftItem extends JceStruct implements Cloneable, Parcelable {
    // Prototype values that tell the Jce reader the element types of container and struct fields
    static Map<Integer, byte[]> cache_mExtraData;
    /**
     * Prototype map with a String key and a String value for tag 28. Its single entry serves only
     * to carry those types.
     */
    static Map<String, String> cache_mGiftShowDescription;
    /**
     * Struct prototype for tag 9, created by the no-argument constructor of the nested type.
     */
    static GiftPlay cache_tGiftPlay;
    /**
     * Struct prototype for tag 8.
     */
    static GiftResource cache_tGiftResource;
    /**
     * List prototype for tag 12. It holds one GiftPlay element so the reader knows the element
     * struct type.
     */
    static ArrayList<GiftPlay> cache_vGiftPlay;
    /**
     * List prototype for tag 5. It holds one Integer element for the element type.
     */
    static ArrayList<Integer> cache_vSelectNum;

    /**
     * Written under tag 0. readFrom passes the current value as the fallback, so a stream without
     * tag 0 leaves it unchanged, for example 0 on a fresh object.
     */
    public int iGiftId = 0;

    public String sGiftName = "";
    public String sGiftDesc = "";
    public int iCostDiamond = 0;
    public int iCostCoin = 0;
    /**
     * Defaults to null, and writeTo skips tag 5 while it is null. The same holds for the other
     * list, map and struct fields that start as null.
     */
    public ArrayList<Integer> vSelectNum = null;
    public int iWeight = 0;
    public int iMaxNum = 0;
    public GiftResource tGiftResource = null;
    public GiftPlay tGiftPlay = null;
    public int iShowType = 0;
    /**
     * The only field whose default is not zero, empty or null. A stream without tag 11 leaves a
     * fresh object at true, because the current value is the read fallback.
     */
    public boolean bIsNew = true;
    public ArrayList<GiftPlay> vGiftPlay = null;
    public int iSpecialId = 0;
    public int iCostBean = 0;
    public Map<Integer, byte[]> mExtraData = null;
    public int iPayType = 0;
    public int iGiftPrice = 0;
    public int iSubScript = 0;
    public long lAvailableStartTime = 0;
    public long lAvailableEndTime = 0;
    public long lAvailableRemainSec = 0;
    public int iTimeShelf = 0;
    public int iFCoin = 0;
    public long lCustomizeUID = 0;
    public String sCustomizeNick = "";
    public String sCustomizeAvatar = "";
    /**
     * The only floating-point field, written under tag 27.
     */
    public double dExchangeMoney = 0.0d;
    public Map<String, String> mGiftShowDescription = null;
    public String sDescriptionID = "";
    public long lTitleUID = 0;
    public String sTitleNick = "";
    public String sTitleAvatar = "";
    public int iCrossRoom = 0;
    public int iCustomNum = 0;

    /**
     * Each setter receives the value its field initializer has just set, so the object ends with
     * those defaults: zeros, empty strings, null containers and structs, and true for bIsNew. The
     * setters are public and not final, so an overriding subclass setter would run during this
     * constructor before the subclass's own fields are initialized.
     */
    public GiftItem() {
        setIGiftId(this.iGiftId);
        setSGiftName(this.sGiftName);
        setSGiftDesc(this.sGiftDesc);
        setICostDiamond(this.iCostDiamond);
        setICostCoin(this.iCostCoin);
        setVSelectNum(this.vSelectNum);
        setIWeight(this.iWeight);
        setIMaxNum(this.iMaxNum);
        setTGiftResource(this.tGiftResource);
        setTGiftPlay(this.tGiftPlay);
        setIShowType(this.iShowType);
        setBIsNew(this.bIsNew);
        setVGiftPlay(this.vGiftPlay);
        setISpecialId(this.iSpecialId);
        setICostBean(this.iCostBean);
        setMExtraData(this.mExtraData);
        setIPayType(this.iPayType);
        setIGiftPrice(this.iGiftPrice);
        setISubScript(this.iSubScript);
        setLAvailableStartTime(this.lAvailableStartTime);
        setLAvailableEndTime(this.lAvailableEndTime);
        setLAvailableRemainSec(this.lAvailableRemainSec);
        setITimeShelf(this.iTimeShelf);
        setIFCoin(this.iFCoin);
        setLCustomizeUID(this.lCustomizeUID);
        setSCustomizeNick(this.sCustomizeNick);
        setSCustomizeAvatar(this.sCustomizeAvatar);
        setDExchangeMoney(this.dExchangeMoney);
        setMGiftShowDescription(this.mGiftShowDescription);
        setSDescriptionID(this.sDescriptionID);
        setLTitleUID(this.lTitleUID);
        setSTitleNick(this.sTitleNick);
        setSTitleAvatar(this.sTitleAvatar);
        setICrossRoom(this.iCrossRoom);
        setICustomNum(this.iCustomNum);
    }

    /**
     * Assigns every argument directly without checks. List, map and struct arguments are stored as
     * given, so later changes the caller makes to them show up in this object. Passing null for a
     * String, list, map or struct makes writeTo omit that tag.
     */
    public GiftItem(int giftId, String giftName, String giftDesc, int costDiamond, int costCoin, ArrayList<Integer> selectNum, int weight, int maxNum, GiftResource giftResource, GiftPlay giftPlay, int showType, boolean isNew, ArrayList<GiftPlay> arrayList2, int specialId, int costBean, Map<Integer, byte[]> extraData, int payType, int giftPrice, int subScript, long availableStartTime, long availableEndTime, long availableRemainSec, int timeShelf, int fCoin, long customizeUid, String customizeNick, String customizeAvatar, double exchangeMoney, Map<String, String> giftShowDescription, String descriptionId, long titleUid, String titleNick, String titleAvatar, int crossRoom, int customNum) {
        this.iGiftId = giftId;
        this.sGiftName = giftName;
        this.sGiftDesc = giftDesc;
        this.iCostDiamond = costDiamond;
        this.iCostCoin = costCoin;
        this.vSelectNum = selectNum;
        this.iWeight = weight;
        this.iMaxNum = maxNum;
        this.tGiftResource = giftResource;
        this.tGiftPlay = giftPlay;
        this.iShowType = showType;
        this.bIsNew = isNew;
        this.vGiftPlay = arrayList2;
        this.iSpecialId = specialId;
        this.iCostBean = costBean;
        this.mExtraData = extraData;
        this.iPayType = payType;
        this.iGiftPrice = giftPrice;
        this.iSubScript = subScript;
        this.lAvailableStartTime = availableStartTime;
        this.lAvailableEndTime = availableEndTime;
        this.lAvailableRemainSec = availableRemainSec;
        this.iTimeShelf = timeShelf;
        this.iFCoin = fCoin;
        this.lCustomizeUID = customizeUid;
        this.sCustomizeNick = customizeNick;
        this.sCustomizeAvatar = customizeAvatar;
        this.dExchangeMoney = exchangeMoney;
        this.mGiftShowDescription = giftShowDescription;
        this.sDescriptionID = descriptionId;
        this.lTitleUID = titleUid;
        this.sTitleNick = titleNick;
        this.sTitleAvatar = titleAvatar;
        this.iCrossRoom = crossRoom;
        this.iCustomNum = customNum;
    }

    /**
     * Equal only when both objects have exactly the same runtime class, so a subclass instance
     * never equals a plain GiftItem. All 35 fields are compared through JceUtil.equals, including
     * the nested structs, lists and maps.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftItem giftItem = (GiftItem) obj;
        return JceUtil.equals(this.iGiftId, giftItem.iGiftId) && JceUtil.equals(this.sGiftName, giftItem.sGiftName) && JceUtil.equals(this.sGiftDesc, giftItem.sGiftDesc) && JceUtil.equals(this.iCostDiamond, giftItem.iCostDiamond) && JceUtil.equals(this.iCostCoin, giftItem.iCostCoin) && JceUtil.equals(this.vSelectNum, giftItem.vSelectNum) && JceUtil.equals(this.iWeight, giftItem.iWeight) && JceUtil.equals(this.iMaxNum, giftItem.iMaxNum) && JceUtil.equals(this.tGiftResource, giftItem.tGiftResource) && JceUtil.equals(this.tGiftPlay, giftItem.tGiftPlay) && JceUtil.equals(this.iShowType, giftItem.iShowType) && JceUtil.equals(this.bIsNew, giftItem.bIsNew) && JceUtil.equals(this.vGiftPlay, giftItem.vGiftPlay) && JceUtil.equals(this.iSpecialId, giftItem.iSpecialId) && JceUtil.equals(this.iCostBean, giftItem.iCostBean) && JceUtil.equals(this.mExtraData, giftItem.mExtraData) && JceUtil.equals(this.iPayType, giftItem.iPayType) && JceUtil.equals(this.iGiftPrice, giftItem.iGiftPrice) && JceUtil.equals(this.iSubScript, giftItem.iSubScript) && JceUtil.equals(this.lAvailableStartTime, giftItem.lAvailableStartTime) && JceUtil.equals(this.lAvailableEndTime, giftItem.lAvailableEndTime) && JceUtil.equals(this.lAvailableRemainSec, giftItem.lAvailableRemainSec) && JceUtil.equals(this.iTimeShelf, giftItem.iTimeShelf) && JceUtil.equals(this.iFCoin, giftItem.iFCoin) && JceUtil.equals(this.lCustomizeUID, giftItem.lCustomizeUID) && JceUtil.equals(this.sCustomizeNick, giftItem.sCustomizeNick) && JceUtil.equals(this.sCustomizeAvatar, giftItem.sCustomizeAvatar) && JceUtil.equals(this.dExchangeMoney, giftItem.dExchangeMoney) && JceUtil.equals(this.mGiftShowDescription, giftItem.mGiftShowDescription) && JceUtil.equals(this.sDescriptionID, giftItem.sDescriptionID) && JceUtil.equals(this.lTitleUID, giftItem.lTitleUID) && JceUtil.equals(this.sTitleNick, giftItem.sTitleNick) && JceUtil.equals(this.sTitleAvatar, giftItem.sTitleAvatar) && JceUtil.equals(this.iCrossRoom, giftItem.iCrossRoom) && JceUtil.equals(this.iCustomNum, giftItem.iCustomNum);
    }

    /**
     * Hashes the same 35 fields that equals compares, in the same order, and folds the per-field
     * hashes with Arrays.hashCode. Objects that are equal therefore hash alike. Any field added to
     * equals must be added here too.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.sGiftName), JceUtil.hashCode(this.sGiftDesc), JceUtil.hashCode(this.iCostDiamond), JceUtil.hashCode(this.iCostCoin), JceUtil.hashCode(this.vSelectNum), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.iMaxNum), JceUtil.hashCode(this.tGiftResource), JceUtil.hashCode(this.tGiftPlay), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.bIsNew), JceUtil.hashCode(this.vGiftPlay), JceUtil.hashCode(this.iSpecialId), JceUtil.hashCode(this.iCostBean), JceUtil.hashCode(this.mExtraData), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iGiftPrice), JceUtil.hashCode(this.iSubScript), JceUtil.hashCode(this.lAvailableStartTime), JceUtil.hashCode(this.lAvailableEndTime), JceUtil.hashCode(this.lAvailableRemainSec), JceUtil.hashCode(this.iTimeShelf), JceUtil.hashCode(this.iFCoin), JceUtil.hashCode(this.lCustomizeUID), JceUtil.hashCode(this.sCustomizeNick), JceUtil.hashCode(this.sCustomizeAvatar), JceUtil.hashCode(this.dExchangeMoney), JceUtil.hashCode(this.mGiftShowDescription), JceUtil.hashCode(this.sDescriptionID), JceUtil.hashCode(this.lTitleUID), JceUtil.hashCode(this.sTitleNick), JceUtil.hashCode(this.sTitleAvatar), JceUtil.hashCode(this.iCrossRoom), JceUtil.hashCode(this.iCustomNum)});
    }

    /**
     * Returns the fixed Jce type name for the struct. fullClassName returns the Java class name
     * instead.
     */
    public String className() {
        return "Nimo.GiftItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftItem";
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the caller gets null
     * rather than an exception, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int giftId) {
        this.iGiftId = giftId;
    }

    public String getSGiftName() {
        return this.sGiftName;
    }

    /**
     * Accepts null without checks. In that case writeTo leaves tag 1 out of the stream.
     */
    public void setSGiftName(String giftName) {
        this.sGiftName = giftName;
    }

    public String getSGiftDesc() {
        return this.sGiftDesc;
    }

    public void setSGiftDesc(String giftDesc) {
        this.sGiftDesc = giftDesc;
    }

    public int getICostDiamond() {
        return this.iCostDiamond;
    }

    public void setICostDiamond(int costDiamond) {
        this.iCostDiamond = costDiamond;
    }

    public int getICostCoin() {
        return this.iCostCoin;
    }

    public void setICostCoin(int costCoin) {
        this.iCostCoin = costCoin;
    }

    public ArrayList<Integer> getVSelectNum() {
        return this.vSelectNum;
    }

    /**
     * Stores the list reference as given, with no copy, so the caller and this object share one
     * list.
     */
    public void setVSelectNum(ArrayList<Integer> selectNum) {
        this.vSelectNum = selectNum;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int weight) {
        this.iWeight = weight;
    }

    public int getIMaxNum() {
        return this.iMaxNum;
    }

    public void setIMaxNum(int maxNum) {
        this.iMaxNum = maxNum;
    }

    public GiftResource getTGiftResource() {
        return this.tGiftResource;
    }

    /**
     * Accepts null, which makes writeTo skip tag 8.
     */
    public void setTGiftResource(GiftResource giftResource) {
        this.tGiftResource = giftResource;
    }

    public GiftPlay getTGiftPlay() {
        return this.tGiftPlay;
    }

    public void setTGiftPlay(GiftPlay giftPlay) {
        this.tGiftPlay = giftPlay;
    }

    public int getIShowType() {
        return this.iShowType;
    }

    public void setIShowType(int showType) {
        this.iShowType = showType;
    }

    public boolean getBIsNew() {
        return this.bIsNew;
    }

    public void setBIsNew(boolean isNew) {
        this.bIsNew = isNew;
    }

    public ArrayList<GiftPlay> getVGiftPlay() {
        return this.vGiftPlay;
    }

    public void setVGiftPlay(ArrayList<GiftPlay> giftPlay) {
        this.vGiftPlay = giftPlay;
    }

    public int getISpecialId() {
        return this.iSpecialId;
    }

    public void setISpecialId(int specialId) {
        this.iSpecialId = specialId;
    }

    public int getICostBean() {
        return this.iCostBean;
    }

    public void setICostBean(int costBean) {
        this.iCostBean = costBean;
    }

    public Map<Integer, byte[]> getMExtraData() {
        return this.mExtraData;
    }

    /**
     * Stores the map reference as given. A null map makes writeTo skip tag 15.
     */
    public void setMExtraData(Map<Integer, byte[]> extraData) {
        this.mExtraData = extraData;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int payType) {
        this.iPayType = payType;
    }

    public int getIGiftPrice() {
        return this.iGiftPrice;
    }

    public void setIGiftPrice(int giftPrice) {
        this.iGiftPrice = giftPrice;
    }

    public int getISubScript() {
        return this.iSubScript;
    }

    public void setISubScript(int subScript) {
        this.iSubScript = subScript;
    }

    public long getLAvailableStartTime() {
        return this.lAvailableStartTime;
    }

    /**
     * Stores the value as given with no range or ordering check against lAvailableEndTime.
     */
    public void setLAvailableStartTime(long availableStartTime) {
        this.lAvailableStartTime = availableStartTime;
    }

    public long getLAvailableEndTime() {
        return this.lAvailableEndTime;
    }

    public void setLAvailableEndTime(long availableEndTime) {
        this.lAvailableEndTime = availableEndTime;
    }

    public long getLAvailableRemainSec() {
        return this.lAvailableRemainSec;
    }

    public void setLAvailableRemainSec(long availableRemainSec) {
        this.lAvailableRemainSec = availableRemainSec;
    }

    public int getITimeShelf() {
        return this.iTimeShelf;
    }

    public void setITimeShelf(int timeShelf) {
        this.iTimeShelf = timeShelf;
    }

    public int getIFCoin() {
        return this.iFCoin;
    }

    public void setIFCoin(int fCoin) {
        this.iFCoin = fCoin;
    }

    public long getLCustomizeUID() {
        return this.lCustomizeUID;
    }

    public void setLCustomizeUID(long customizeUid) {
        this.lCustomizeUID = customizeUid;
    }

    public String getSCustomizeNick() {
        return this.sCustomizeNick;
    }

    public void setSCustomizeNick(String customizeNick) {
        this.sCustomizeNick = customizeNick;
    }

    public String getSCustomizeAvatar() {
        return this.sCustomizeAvatar;
    }

    public void setSCustomizeAvatar(String customizeAvatar) {
        this.sCustomizeAvatar = customizeAvatar;
    }

    public double getDExchangeMoney() {
        return this.dExchangeMoney;
    }

    public void setDExchangeMoney(double exchangeMoney) {
        this.dExchangeMoney = exchangeMoney;
    }

    public Map<String, String> getMGiftShowDescription() {
        return this.mGiftShowDescription;
    }

    /**
     * A null map makes writeTo omit tag 28.
     */
    public void setMGiftShowDescription(Map<String, String> giftShowDescription) {
        this.mGiftShowDescription = giftShowDescription;
    }

    public String getSDescriptionID() {
        return this.sDescriptionID;
    }

    public void setSDescriptionID(String descriptionId) {
        this.sDescriptionID = descriptionId;
    }

    public long getLTitleUID() {
        return this.lTitleUID;
    }

    public void setLTitleUID(long titleUid) {
        this.lTitleUID = titleUid;
    }

    public String getSTitleNick() {
        return this.sTitleNick;
    }

    public void setSTitleNick(String titleNick) {
        this.sTitleNick = titleNick;
    }

    public String getSTitleAvatar() {
        return this.sTitleAvatar;
    }

    public void setSTitleAvatar(String titleAvatar) {
        this.sTitleAvatar = titleAvatar;
    }

    public int getICrossRoom() {
        return this.iCrossRoom;
    }

    public void setICrossRoom(int crossRoom) {
        this.iCrossRoom = crossRoom;
    }

    public int getICustomNum() {
        return this.iCustomNum;
    }

    /**
     * Tag 34, the last tag written and read, set without any checks.
     */
    public void setICustomNum(int customNum) {
        this.iCustomNum = customNum;
    }

    /**
     * Writes every primitive field unconditionally and each reference field only when it is not
     * null, always with the tag that readFrom expects. Renumbering a tag or reordering writes
     * breaks decoding by any reader that uses the current numbering. Example: iCostDiamond = 50
     * goes out under tag 3, and a later readFrom of those bytes restores 50.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is always present because primitives have no null check.
        jceOutputStream.write(this.iGiftId, 0);
        String str = this.sGiftName;
        // The null check decides whether tag 1 appears at all.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sGiftDesc;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        jceOutputStream.write(this.iCostDiamond, 3);
        jceOutputStream.write(this.iCostCoin, 4);
        ArrayList<Integer> arrayList = this.vSelectNum;
        if (arrayList != null) {
            // The list is encoded with its elements as a tag 5 container.
            jceOutputStream.write(arrayList, 5);
        }
        jceOutputStream.write(this.iWeight, 6);
        jceOutputStream.write(this.iMaxNum, 7);
        GiftResource giftResource = this.tGiftResource;
        if (giftResource != null) {
            // The nested struct is written under tag 8 by its own Jce encoding.
            jceOutputStream.write(giftResource, 8);
        }
        GiftPlay giftPlay = this.tGiftPlay;
        if (giftPlay != null) {
            jceOutputStream.write(giftPlay, 9);
        }
        jceOutputStream.write(this.iShowType, 10);
        // The boolean goes out under tag 11 even when it still holds its default of true.
        jceOutputStream.write(this.bIsNew, 11);
        ArrayList<GiftPlay> arrayList2 = this.vGiftPlay;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 12);
        }
        jceOutputStream.write(this.iSpecialId, 13);
        jceOutputStream.write(this.iCostBean, 14);
        Map<Integer, byte[]> map = this.mExtraData;
        if (map != null) {
            // Map entries are written as a Jce map under tag 15.
            jceOutputStream.write(map, 15);
        }
        jceOutputStream.write(this.iPayType, 16);
        jceOutputStream.write(this.iGiftPrice, 17);
        jceOutputStream.write(this.iSubScript, 18);
        jceOutputStream.write(this.lAvailableStartTime, 19);
        jceOutputStream.write(this.lAvailableEndTime, 20);
        jceOutputStream.write(this.lAvailableRemainSec, 21);
        jceOutputStream.write(this.iTimeShelf, 22);
        jceOutputStream.write(this.iFCoin, 23);
        jceOutputStream.write(this.lCustomizeUID, 24);
        String str3 = this.sCustomizeNick;
        if (str3 != null) {
            jceOutputStream.write(str3, 25);
        }
        String str4 = this.sCustomizeAvatar;
        if (str4 != null) {
            jceOutputStream.write(str4, 26);
        }
        // dExchangeMoney is written as a double under tag 27.
        jceOutputStream.write(this.dExchangeMoney, 27);
        Map<String, String> map2 = this.mGiftShowDescription;
        if (map2 != null) {
            // Tag 28 is written only when the description map is not null.
            jceOutputStream.write(map2, 28);
        }
        String str5 = this.sDescriptionID;
        if (str5 != null) {
            jceOutputStream.write(str5, 29);
        }
        jceOutputStream.write(this.lTitleUID, 30);
        String str6 = this.sTitleNick;
        if (str6 != null) {
            jceOutputStream.write(str6, 31);
        }
        String str7 = this.sTitleAvatar;
        if (str7 != null) {
            jceOutputStream.write(str7, 32);
        }
        jceOutputStream.write(this.iCrossRoom, 33);
        // The encoding ends with tag 34.
        jceOutputStream.write(this.iCustomNum, 34);
    }

    /**
     * Reads tags 0 to 34 in ascending order with every read optional, so a missing tag never
     * throws. Primitive reads pass the field's current value as the fallback. String reads and
     * container or struct reads get no such fallback: they receive only a tag, or a cache_
     * prototype. Whatever those reads return replaces the field, rather than keeping its old
     * value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Passing this.iGiftId as the fallback means an absent tag 0 keeps the value already in
        // the field.
        this.iGiftId = jceInputStream.read(this.iGiftId, 0, false);
        // Unlike primitive reads, readString receives no current value, so the empty-string
        // default is not handed in as a fallback.
        this.sGiftName = jceInputStream.readString(1, false);
        this.sGiftDesc = jceInputStream.readString(2, false);
        this.iCostDiamond = jceInputStream.read(this.iCostDiamond, 3, false);
        this.iCostCoin = jceInputStream.read(this.iCostCoin, 4, false);
        // Created on the first call only, then reused by every instance and every later readFrom.
        if (cache_vSelectNum == null) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            cache_vSelectNum = arrayList;
            // The element is added only so the reader learns that tag 5 holds Integer elements.
            arrayList.add(0);
        }
        // Given the prototype, the reader decodes tag 5 as a list of Integer. The result is cast
        // back to ArrayList.
        this.vSelectNum = (ArrayList) jceInputStream.read(cache_vSelectNum, 5, false);
        this.iWeight = jceInputStream.read(this.iWeight, 6, false);
        this.iMaxNum = jceInputStream.read(this.iMaxNum, 7, false);
        // The struct prototype is built once and passed to each tag 8 read.
        if (cache_tGiftResource == null) {
            cache_tGiftResource = new GiftResource();
        }
        // The value decoded from tag 8 is cast to GiftResource and replaces the field.
        this.tGiftResource = (GiftResource) jceInputStream.read(cache_tGiftResource, 8, false);
        if (cache_tGiftPlay == null) {
            cache_tGiftPlay = new GiftPlay();
        }
        // Same pattern for tag 9, using the shared GiftPlay prototype.
        this.tGiftPlay = (GiftPlay) jceInputStream.read(cache_tGiftPlay, 9, false);
        this.iShowType = jceInputStream.read(this.iShowType, 10, false);
        // A stream without tag 11 leaves bIsNew as it was, which is true on a freshly built
        // object.
        this.bIsNew = jceInputStream.read(this.bIsNew, 11, false);
        // The prototype list holds one GiftPlay so tag 12 decodes as a list of that struct.
        if (cache_vGiftPlay == null) {
            cache_vGiftPlay = new ArrayList<>();
            cache_vGiftPlay.add(new GiftPlay());
        }
        this.vGiftPlay = (ArrayList) jceInputStream.read(cache_vGiftPlay, 12, false);
        this.iSpecialId = jceInputStream.read(this.iSpecialId, 13, false);
        this.iCostBean = jceInputStream.read(this.iCostBean, 14, false);
        // Built once, with one Integer to byte array entry, so tag 15 decodes as a map of those
        // types.
        if (cache_mExtraData == null) {
            cache_mExtraData = new HashMap();
            cache_mExtraData.put(0, new byte[]{0});
        }
        // The decoded map is cast to Map and replaces any previous map in the field.
        this.mExtraData = (Map) jceInputStream.read(cache_mExtraData, 15, false);
        this.iPayType = jceInputStream.read(this.iPayType, 16, false);
        this.iGiftPrice = jceInputStream.read(this.iGiftPrice, 17, false);
        this.iSubScript = jceInputStream.read(this.iSubScript, 18, false);
        this.lAvailableStartTime = jceInputStream.read(this.lAvailableStartTime, 19, false);
        this.lAvailableEndTime = jceInputStream.read(this.lAvailableEndTime, 20, false);
        this.lAvailableRemainSec = jceInputStream.read(this.lAvailableRemainSec, 21, false);
        this.iTimeShelf = jceInputStream.read(this.iTimeShelf, 22, false);
        this.iFCoin = jceInputStream.read(this.iFCoin, 23, false);
        this.lCustomizeUID = jceInputStream.read(this.lCustomizeUID, 24, false);
        this.sCustomizeNick = jceInputStream.readString(25, false);
        this.sCustomizeAvatar = jceInputStream.readString(26, false);
        // Passing the current double as the fallback keeps it unchanged when tag 27 is absent.
        this.dExchangeMoney = jceInputStream.read(this.dExchangeMoney, 27, false);
        // Built once, with one String to String entry, so tag 28 decodes as a map of those types.
        if (cache_mGiftShowDescription == null) {
            HashMap hashMap = new HashMap();
            cache_mGiftShowDescription = hashMap;
            hashMap.put("", "");
        }
        // The decoded map for tag 28 replaces any map held before the call.
        this.mGiftShowDescription = (Map) jceInputStream.read(cache_mGiftShowDescription, 28, false);
        this.sDescriptionID = jceInputStream.readString(29, false);
        this.lTitleUID = jceInputStream.read(this.lTitleUID, 30, false);
        this.sTitleNick = jceInputStream.readString(31, false);
        this.sTitleAvatar = jceInputStream.readString(32, false);
        this.iCrossRoom = jceInputStream.read(this.iCrossRoom, 33, false);
        // Tag 34 is read last, matching the end of writeTo.
        this.iCustomNum = jceInputStream.read(this.iCustomNum, 34, false);
    }

    /**
     * JceDisplayer appends each field with its label to sb, at the indent level given by i, in tag
     * order from 0 to 34. Nested structs, lists and maps are passed in whole, and the displayer
     * formats them.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iGiftId, "iGiftId");
        jceDisplayer.display(this.sGiftName, "sGiftName");
        jceDisplayer.display(this.sGiftDesc, "sGiftDesc");
        jceDisplayer.display(this.iCostDiamond, "iCostDiamond");
        jceDisplayer.display(this.iCostCoin, "iCostCoin");
        jceDisplayer.display(this.vSelectNum, "vSelectNum");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.iMaxNum, "iMaxNum");
        jceDisplayer.display(this.tGiftResource, "tGiftResource");
        jceDisplayer.display(this.tGiftPlay, "tGiftPlay");
        jceDisplayer.display(this.iShowType, "iShowType");
        jceDisplayer.display(this.bIsNew, "bIsNew");
        jceDisplayer.display(this.vGiftPlay, "vGiftPlay");
        jceDisplayer.display(this.iSpecialId, "iSpecialId");
        jceDisplayer.display(this.iCostBean, "iCostBean");
        jceDisplayer.display(this.mExtraData, "mExtraData");
        jceDisplayer.display(this.iPayType, "iPayType");
        jceDisplayer.display(this.iGiftPrice, "iGiftPrice");
        jceDisplayer.display(this.iSubScript, "iSubScript");
        jceDisplayer.display(this.lAvailableStartTime, "lAvailableStartTime");
        jceDisplayer.display(this.lAvailableEndTime, "lAvailableEndTime");
        jceDisplayer.display(this.lAvailableRemainSec, "lAvailableRemainSec");
        jceDisplayer.display(this.iTimeShelf, "iTimeShelf");
        jceDisplayer.display(this.iFCoin, "iFCoin");
        jceDisplayer.display(this.lCustomizeUID, "lCustomizeUID");
        jceDisplayer.display(this.sCustomizeNick, "sCustomizeNick");
        jceDisplayer.display(this.sCustomizeAvatar, "sCustomizeAvatar");
        jceDisplayer.display(this.dExchangeMoney, "dExchangeMoney");
        jceDisplayer.display(this.mGiftShowDescription, "mGiftShowDescription");
        jceDisplayer.display(this.sDescriptionID, "sDescriptionID");
        jceDisplayer.display(this.lTitleUID, "lTitleUID");
        jceDisplayer.display(this.sTitleNick, "sTitleNick");
        jceDisplayer.display(this.sTitleAvatar, "sTitleAvatar");
        jceDisplayer.display(this.iCrossRoom, "iCrossRoom");
        jceDisplayer.display(this.iCustomNum, "iCustomNum");
    }

    /**
     * Encodes the full struct with writeTo into a new stream and writes the bytes as one byte
     * array. The flags argument i is not used. Any field that writeTo skips is therefore absent
     * from the parcel as well.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel. It reads the single byte array, wraps it in a JceInputStream, and
     * fills a fresh GiftItem through readFrom.
     */
    public static final Parcelable.Creator<GiftItem> CREATOR = new Parcelable.Creator<GiftItem>() {
        public GiftItem createFromParcel(Parcel parcel) {
            // createByteArray must read the same single array that writeToParcel wrote. Writing
            // anything else before it would misalign the read.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The stream is pointed at the parcel bytes through the library's warp method before
            // decoding starts.
            jceInputStream.warp(createByteArray);
            // A new object starts at the defaults, so primitive tags missing from the bytes keep
            // those defaults after readFrom.
            GiftItem giftItem = new GiftItem();
            giftItem.readFrom(jceInputStream);
            return giftItem;
        }

        // Returns an array of length i whose slots are all null.
        public GiftItem[] newArray(int i) {
            return new GiftItem[i];
        }
    };
}
