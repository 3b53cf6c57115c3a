/*
 * Carries a flat record of thirty-four public fields (ints, longs, strings and two nested structs)
 * and moves it between objects, JCE byte streams and Android parcels. writeTo puts each field
 * under a fixed numeric tag from 0 to 33, and readFrom reads the same tags back through the
 * setters, so the tag numbers in those two methods form the wire format and must stay matched.
 * Parceling reuses that format: writeToParcel stores the whole JCE encoding as one byte array, and
 * CREATOR unwraps that array and calls readFrom on a fresh instance. The two static cache fields
 * are shared by every instance and are filled lazily the first time readFrom needs a nested
 * struct.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Extends JceStruct so the JCE streams can call writeTo and readFrom on it, and implements
 * Parcelable by wrapping that same encoding, so there is one serialization format to maintain
 * rather than two.
 */
public class ClickedUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so one AvatarBox is shared by every ClickedUserInfo; it stays null until the first
     * readFrom call creates it and is then handed to the tag-21 read on every later call.
     */
    static AvatarBox cacheAvatarBox = null;
    /**
     * Same role as cacheAvatarBox but for the tag-33 GuildBadgeInfo read; created lazily in
     * readFrom and never reset afterwards.
     */
    static GuildBadgeInfo cacheGuildBadgeInfo = null;
    /**
     * Rebuilds an instance from a parcel by reversing writeToParcel: the parcel must hold exactly
     * one byte array at the current position, produced by writeTo, or readFrom will decode the
     * wrong bytes.
     */
    public static final Creator<ClickedUserInfo> CREATOR = new Creator<ClickedUserInfo>() {
        public ClickedUserInfo createFromParcel(Parcel data) {
            // createByteArray reads back the length-prefixed array that writeByteArray wrote, so
            // these two calls must stay paired.
            byte[] bytes = data.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            // Starts from the no-arg constructor so every field holds its declared default before
            // readFrom overwrites it tag by tag.
            ClickedUserInfo result = new ClickedUserInfo();
            result.readFrom(input);
            return result;
        }

        // Part of the Parcelable contract; returns an array of the requested size whose slots are
        // all null.
        public ClickedUserInfo[] newArray(int size) {
            return new ClickedUserInfo[size];
        }
    };
    /**
     * Numeric fields default to 0 here and are written under their tag on every writeTo call,
     * whatever their value.
     */
    public int iAnchorLevel = 0;
    public int iAuthenticated = 0;
    public int iBusinessType = 0;
    public int iClanDecorationRank = 0;
    public int iFollowers = 0;
    public int iFollowing = 0;
    public int iIsAnchor = 0;
    public int iIsMysteryMan = 0;
    public int iIsNewUser = 0;
    public int iIsOfficial = 0;
    public int iPersonalizedLevel = 0;
    public int iSex = 0;
    public int iTemplateType = 0;
    public int iUserLevel = 0;
    /**
     * The three long fields travel under tags 1, 2 and 17; they are written with the long overload
     * of write, so changing their type would change what the stream holds for those tags.
     */
    public long lNimoId = 0;
    public long lRoomType = 0;
    public long lUDBId = 0;
    /**
     * String fields default to the empty string, not null, which matters because writeTo skips a
     * string tag only when the field is null; an empty string is still written.
     */
    public String sAlise = "";
    public String sAnchorLevelMedal = "";
    public String sAnnouncement = "";
    public String sAvatarBoxUrl = "";
    public String sAvatarUrl = "";
    public String sBio = "";
    public String sClanDecorationIconUrl = "";
    public String sClanDecorationLevelName = "";
    public String sClanDecorationName = "";
    public String sClanName = "";
    public String sCoinDealerDecorationIcon = "";
    public String sCountryCode = "";
    public String sDynamicAvatarBoxUrl = "";
    public String sNickName = "";
    public String sPersonalizedId = "";
    /**
     * The two nested structs default to null, so a new instance writes neither tag 21 nor tag 33
     * until they are set.
     */
    public AvatarBox tAvatarBox = null;
    public GuildBadgeInfo tGuildBadgeInfo = null;

    /**
     * Gives every field its default by assigning it and then passing it through the matching
     * setter, in tag order 0 to 33; since each shown setter only stores its argument, the object
     * ends up with the same values the field declarations already give.
     */
    public ClickedUserInfo() {
        this.iIsAnchor = 0;
        setIIsAnchor(this.iIsAnchor);
        this.lUDBId = 0;
        setLUDBId(this.lUDBId);
        this.lNimoId = 0;
        setLNimoId(this.lNimoId);
        this.sNickName = "";
        setSNickName(this.sNickName);
        this.sAvatarUrl = "";
        setSAvatarUrl(this.sAvatarUrl);
        this.sAvatarBoxUrl = "";
        setSAvatarBoxUrl(this.sAvatarBoxUrl);
        this.sDynamicAvatarBoxUrl = "";
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        this.iSex = 0;
        setISex(this.iSex);
        this.sCountryCode = "";
        setSCountryCode(this.sCountryCode);
        this.iFollowers = 0;
        setIFollowers(this.iFollowers);
        this.iAuthenticated = 0;
        setIAuthenticated(this.iAuthenticated);
        this.sPersonalizedId = "";
        setSPersonalizedId(this.sPersonalizedId);
        this.sClanName = "";
        setSClanName(this.sClanName);
        this.sAnnouncement = "";
        setSAnnouncement(this.sAnnouncement);
        this.iIsOfficial = 0;
        setIIsOfficial(this.iIsOfficial);
        this.iFollowing = 0;
        setIFollowing(this.iFollowing);
        this.sBio = "";
        setSBio(this.sBio);
        this.lRoomType = 0;
        setLRoomType(this.lRoomType);
        this.iBusinessType = 0;
        setIBusinessType(this.iBusinessType);
        this.iTemplateType = 0;
        setITemplateType(this.iTemplateType);
        this.sAlise = "";
        setSAlise(this.sAlise);
        // Left null, so writeTo omits tag 21 for an object built this way until setTAvatarBox
        // supplies a value.
        this.tAvatarBox = null;
        setTAvatarBox(this.tAvatarBox);
        this.iPersonalizedLevel = 0;
        setIPersonalizedLevel(this.iPersonalizedLevel);
        this.iClanDecorationRank = 0;
        setIClanDecorationRank(this.iClanDecorationRank);
        this.sClanDecorationIconUrl = "";
        setSClanDecorationIconUrl(this.sClanDecorationIconUrl);
        this.sClanDecorationName = "";
        setSClanDecorationName(this.sClanDecorationName);
        this.sClanDecorationLevelName = "";
        setSClanDecorationLevelName(this.sClanDecorationLevelName);
        this.iIsNewUser = 0;
        setIIsNewUser(this.iIsNewUser);
        this.iUserLevel = 0;
        setIUserLevel(this.iUserLevel);
        this.iAnchorLevel = 0;
        setIAnchorLevel(this.iAnchorLevel);
        this.sAnchorLevelMedal = "";
        setSAnchorLevelMedal(this.sAnchorLevelMedal);
        this.sCoinDealerDecorationIcon = "";
        setSCoinDealerDecorationIcon(this.sCoinDealerDecorationIcon);
        this.iIsMysteryMan = 0;
        setIIsMysteryMan(this.iIsMysteryMan);
        this.tGuildBadgeInfo = null;
        setTGuildBadgeInfo(this.tGuildBadgeInfo);
    }

    /**
     * The setters and getters below store and return the field with no checks or copying; a null
     * passed for a string or struct field is kept, and writeTo then leaves that field's tag out of
     * the stream.
     */
    public void setIAnchorLevel(int _iAnchorLevel) {
        this.iAnchorLevel = _iAnchorLevel;
    }

    public int getIAnchorLevel() {
        return this.iAnchorLevel;
    }

    public void setIAuthenticated(int _iAuthenticated) {
        this.iAuthenticated = _iAuthenticated;
    }

    public int getIAuthenticated() {
        return this.iAuthenticated;
    }

    public void setIBusinessType(int _iBusinessType) {
        this.iBusinessType = _iBusinessType;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIClanDecorationRank(int _iClanDecorationRank) {
        this.iClanDecorationRank = _iClanDecorationRank;
    }

    public int getIClanDecorationRank() {
        return this.iClanDecorationRank;
    }

    public void setIFollowers(int _iFollowers) {
        this.iFollowers = _iFollowers;
    }

    public int getIFollowers() {
        return this.iFollowers;
    }

    public void setIFollowing(int _iFollowing) {
        this.iFollowing = _iFollowing;
    }

    public int getIFollowing() {
        return this.iFollowing;
    }

    public void setIIsAnchor(int _iIsAnchor) {
        this.iIsAnchor = _iIsAnchor;
    }

    public int getIIsAnchor() {
        return this.iIsAnchor;
    }

    public void setIIsMysteryMan(int _iIsMysteryMan) {
        this.iIsMysteryMan = _iIsMysteryMan;
    }

    public int getIIsMysteryMan() {
        return this.iIsMysteryMan;
    }

    public void setIIsNewUser(int _iIsNewUser) {
        this.iIsNewUser = _iIsNewUser;
    }

    public int getIIsNewUser() {
        return this.iIsNewUser;
    }

    public void setIIsOfficial(int _iIsOfficial) {
        this.iIsOfficial = _iIsOfficial;
    }

    public int getIIsOfficial() {
        return this.iIsOfficial;
    }

    public void setIPersonalizedLevel(int _iPersonalizedLevel) {
        this.iPersonalizedLevel = _iPersonalizedLevel;
    }

    public int getIPersonalizedLevel() {
        return this.iPersonalizedLevel;
    }

    public void setISex(int _iSex) {
        this.iSex = _iSex;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setITemplateType(int _iTemplateType) {
        this.iTemplateType = _iTemplateType;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setIUserLevel(int _iUserLevel) {
        this.iUserLevel = _iUserLevel;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public void setLNimoId(long _lNimoId) {
        this.lNimoId = _lNimoId;
    }

    public long getLNimoId() {
        return this.lNimoId;
    }

    public void setLRoomType(long _lRoomType) {
        this.lRoomType = _lRoomType;
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    public void setLUDBId(long _lUDBId) {
        this.lUDBId = _lUDBId;
    }

    public long getLUDBId() {
        return this.lUDBId;
    }

    public void setSAlise(String _sAlise) {
        this.sAlise = _sAlise;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public void setSAnchorLevelMedal(String _sAnchorLevelMedal) {
        this.sAnchorLevelMedal = _sAnchorLevelMedal;
    }

    public String getSAnchorLevelMedal() {
        return this.sAnchorLevelMedal;
    }

    public void setSAnnouncement(String _sAnnouncement) {
        this.sAnnouncement = _sAnnouncement;
    }

    public String getSAnnouncement() {
        return this.sAnnouncement;
    }

    public void setSAvatarBoxUrl(String _sAvatarBoxUrl) {
        this.sAvatarBoxUrl = _sAvatarBoxUrl;
    }

    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    public void setSAvatarUrl(String _sAvatarUrl) {
        this.sAvatarUrl = _sAvatarUrl;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSBio(String _sBio) {
        this.sBio = _sBio;
    }

    public String getSBio() {
        return this.sBio;
    }

    public void setSClanDecorationIconUrl(String _sClanDecorationIconUrl) {
        this.sClanDecorationIconUrl = _sClanDecorationIconUrl;
    }

    public String getSClanDecorationIconUrl() {
        return this.sClanDecorationIconUrl;
    }

    public void setSClanDecorationLevelName(String _sClanDecorationLevelName) {
        this.sClanDecorationLevelName = _sClanDecorationLevelName;
    }

    public String getSClanDecorationLevelName() {
        return this.sClanDecorationLevelName;
    }

    public void setSClanDecorationName(String _sClanDecorationName) {
        this.sClanDecorationName = _sClanDecorationName;
    }

    public String getSClanDecorationName() {
        return this.sClanDecorationName;
    }

    public void setSClanName(String _sClanName) {
        this.sClanName = _sClanName;
    }

    public String getSClanName() {
        return this.sClanName;
    }

    public void setSCoinDealerDecorationIcon(String _sCoinDealerDecorationIcon) {
        this.sCoinDealerDecorationIcon = _sCoinDealerDecorationIcon;
    }

    public String getSCoinDealerDecorationIcon() {
        return this.sCoinDealerDecorationIcon;
    }

    public void setSCountryCode(String _sCountryCode) {
        this.sCountryCode = _sCountryCode;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSDynamicAvatarBoxUrl(String _sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = _sDynamicAvatarBoxUrl;
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public void setSNickName(String _sNickName) {
        this.sNickName = _sNickName;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSPersonalizedId(String _sPersonalizedId) {
        this.sPersonalizedId = _sPersonalizedId;
    }

    public String getSPersonalizedId() {
        return this.sPersonalizedId;
    }

    /**
     * Keeps the caller's AvatarBox reference itself, so later changes to that object show up in
     * this one and in its encoding.
     */
    public void setTAvatarBox(AvatarBox _tAvatarBox) {
        this.tAvatarBox = _tAvatarBox;
    }

    public AvatarBox getTAvatarBox() {
        return this.tAvatarBox;
    }

    /**
     * Like setTAvatarBox, stores the reference as given; passing null removes tag 33 from the next
     * writeTo output.
     */
    public void setTGuildBadgeInfo(GuildBadgeInfo _tGuildBadgeInfo) {
        this.tGuildBadgeInfo = _tGuildBadgeInfo;
    }

    public GuildBadgeInfo getTGuildBadgeInfo() {
        return this.tGuildBadgeInfo;
    }

    /**
     * Takes one argument per field in tag order 0 to 33, not the alphabetical order of the field
     * declarations; many adjacent parameters share a type (String, int), so swapped arguments
     * compile silently and only show up as wrong values under the wrong tag.
     */
    public ClickedUserInfo(int _iIsAnchor, long _lUDBId, long _lNimoId, String _sNickName, String _sAvatarUrl, String _sAvatarBoxUrl, String _sDynamicAvatarBoxUrl, int _iSex, String _sCountryCode, int _iFollowers, int _iAuthenticated, String _sPersonalizedId, String _sClanName, String _sAnnouncement, int _iIsOfficial, int _iFollowing, String _sBio, long _lRoomType, int _iBusinessType, int _iTemplateType, String _sAlise, AvatarBox _tAvatarBox, int _iPersonalizedLevel, int _iClanDecorationRank, String _sClanDecorationIconUrl, String _sClanDecorationName, String _sClanDecorationLevelName, int _iIsNewUser, int _iUserLevel, int _iAnchorLevel, String _sAnchorLevelMedal, String _sCoinDealerDecorationIcon, int _iIsMysteryMan, GuildBadgeInfo _tGuildBadgeInfo) {
        this.iIsAnchor = _iIsAnchor;
        setIIsAnchor(this.iIsAnchor);
        this.lUDBId = _lUDBId;
        setLUDBId(this.lUDBId);
        this.lNimoId = _lNimoId;
        setLNimoId(this.lNimoId);
        this.sNickName = _sNickName;
        setSNickName(this.sNickName);
        this.sAvatarUrl = _sAvatarUrl;
        setSAvatarUrl(this.sAvatarUrl);
        this.sAvatarBoxUrl = _sAvatarBoxUrl;
        setSAvatarBoxUrl(this.sAvatarBoxUrl);
        this.sDynamicAvatarBoxUrl = _sDynamicAvatarBoxUrl;
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        this.iSex = _iSex;
        setISex(this.iSex);
        this.sCountryCode = _sCountryCode;
        setSCountryCode(this.sCountryCode);
        this.iFollowers = _iFollowers;
        setIFollowers(this.iFollowers);
        this.iAuthenticated = _iAuthenticated;
        setIAuthenticated(this.iAuthenticated);
        this.sPersonalizedId = _sPersonalizedId;
        setSPersonalizedId(this.sPersonalizedId);
        this.sClanName = _sClanName;
        setSClanName(this.sClanName);
        this.sAnnouncement = _sAnnouncement;
        setSAnnouncement(this.sAnnouncement);
        this.iIsOfficial = _iIsOfficial;
        setIIsOfficial(this.iIsOfficial);
        this.iFollowing = _iFollowing;
        setIFollowing(this.iFollowing);
        this.sBio = _sBio;
        setSBio(this.sBio);
        this.lRoomType = _lRoomType;
        setLRoomType(this.lRoomType);
        this.iBusinessType = _iBusinessType;
        setIBusinessType(this.iBusinessType);
        this.iTemplateType = _iTemplateType;
        setITemplateType(this.iTemplateType);
        this.sAlise = _sAlise;
        setSAlise(this.sAlise);
        this.tAvatarBox = _tAvatarBox;
        setTAvatarBox(this.tAvatarBox);
        this.iPersonalizedLevel = _iPersonalizedLevel;
        setIPersonalizedLevel(this.iPersonalizedLevel);
        this.iClanDecorationRank = _iClanDecorationRank;
        setIClanDecorationRank(this.iClanDecorationRank);
        this.sClanDecorationIconUrl = _sClanDecorationIconUrl;
        setSClanDecorationIconUrl(this.sClanDecorationIconUrl);
        this.sClanDecorationName = _sClanDecorationName;
        setSClanDecorationName(this.sClanDecorationName);
        this.sClanDecorationLevelName = _sClanDecorationLevelName;
        setSClanDecorationLevelName(this.sClanDecorationLevelName);
        this.iIsNewUser = _iIsNewUser;
        setIIsNewUser(this.iIsNewUser);
        this.iUserLevel = _iUserLevel;
        setIUserLevel(this.iUserLevel);
        this.iAnchorLevel = _iAnchorLevel;
        setIAnchorLevel(this.iAnchorLevel);
        this.sAnchorLevelMedal = _sAnchorLevelMedal;
        setSAnchorLevelMedal(this.sAnchorLevelMedal);
        this.sCoinDealerDecorationIcon = _sCoinDealerDecorationIcon;
        setSCoinDealerDecorationIcon(this.sCoinDealerDecorationIcon);
        this.iIsMysteryMan = _iIsMysteryMan;
        setIIsMysteryMan(this.iIsMysteryMan);
        this.tGuildBadgeInfo = _tGuildBadgeInfo;
        setTGuildBadgeInfo(this.tGuildBadgeInfo);
    }

    /**
     * Shallow copy through super.clone: primitives and string references are copied, but the clone
     * and the original share the same AvatarBox and GuildBadgeInfo objects. o stays null only if
     * super.clone throws, because the catch swallows the exception.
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
     * Two instances are equal only when they have exactly the same runtime class and all
     * thirty-four fields match under JceUtil.equals; the chain stops at the first field that
     * differs.
     */
    public boolean equals(Object jceTarget) {
        if (this == jceTarget) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain ClickedUserInfo even if every field matches.
        if (jceTarget == null || getClass() != jceTarget.getClass()) {
            return false;
        }
        ClickedUserInfo other = (ClickedUserInfo) jceTarget;
        if (!(JceUtil.equals(this.iIsAnchor, other.iIsAnchor) && JceUtil.equals(this.lUDBId, other.lUDBId) && JceUtil.equals(this.lNimoId, other.lNimoId) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.sAvatarBoxUrl, other.sAvatarBoxUrl) && JceUtil.equals(this.sDynamicAvatarBoxUrl, other.sDynamicAvatarBoxUrl) && JceUtil.equals(this.iSex, other.iSex) && JceUtil.equals(this.sCountryCode, other.sCountryCode) && JceUtil.equals(this.iFollowers, other.iFollowers) && JceUtil.equals(this.iAuthenticated, other.iAuthenticated) && JceUtil.equals(this.sPersonalizedId, other.sPersonalizedId) && JceUtil.equals(this.sClanName, other.sClanName) && JceUtil.equals(this.sAnnouncement, other.sAnnouncement) && JceUtil.equals(this.iIsOfficial, other.iIsOfficial) && JceUtil.equals(this.iFollowing, other.iFollowing) && JceUtil.equals(this.sBio, other.sBio) && JceUtil.equals(this.lRoomType, other.lRoomType) && JceUtil.equals(this.iBusinessType, other.iBusinessType) && JceUtil.equals(this.iTemplateType, other.iTemplateType) && JceUtil.equals(this.sAlise, other.sAlise) && JceUtil.equals(this.tAvatarBox, other.tAvatarBox) && JceUtil.equals(this.iPersonalizedLevel, other.iPersonalizedLevel) && JceUtil.equals(this.iClanDecorationRank, other.iClanDecorationRank) && JceUtil.equals(this.sClanDecorationIconUrl, other.sClanDecorationIconUrl) && JceUtil.equals(this.sClanDecorationName, other.sClanDecorationName) && JceUtil.equals(this.sClanDecorationLevelName, other.sClanDecorationLevelName) && JceUtil.equals(this.iIsNewUser, other.iIsNewUser) && JceUtil.equals(this.iUserLevel, other.iUserLevel) && JceUtil.equals(this.iAnchorLevel, other.iAnchorLevel) && JceUtil.equals(this.sAnchorLevelMedal, other.sAnchorLevelMedal) && JceUtil.equals(this.sCoinDealerDecorationIcon, other.sCoinDealerDecorationIcon) && JceUtil.equals(this.iIsMysteryMan, other.iIsMysteryMan) && JceUtil.equals(this.tGuildBadgeInfo, other.tGuildBadgeInfo))) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same thirty-four fields that equals compares, so equal objects give equal hash
     * codes; slot k of the array holds the hash of the field written under tag k.
     */
    public int hashCode() {
        int[] iArr = new int[34];
        int iHashCode = JceUtil.hashCode(this.iIsAnchor);
        int iHashCode2 = JceUtil.hashCode(this.lUDBId);
        int iHashCode3 = JceUtil.hashCode(this.lNimoId);
        int iHashCode4 = JceUtil.hashCode(this.sNickName);
        int iHashCode5 = JceUtil.hashCode(this.sAvatarUrl);
        int iHashCode6 = JceUtil.hashCode(this.sAvatarBoxUrl);
        int iHashCode7 = JceUtil.hashCode(this.sDynamicAvatarBoxUrl);
        int iHashCode8 = JceUtil.hashCode(this.iSex);
        int iHashCode9 = JceUtil.hashCode(this.sCountryCode);
        int iHashCode10 = JceUtil.hashCode(this.iFollowers);
        int iHashCode11 = JceUtil.hashCode(this.iAuthenticated);
        int iHashCode12 = JceUtil.hashCode(this.sPersonalizedId);
        int iHashCode13 = JceUtil.hashCode(this.sClanName);
        int iHashCode14 = JceUtil.hashCode(this.sAnnouncement);
        int iHashCode15 = JceUtil.hashCode(this.iIsOfficial);
        int iHashCode16 = JceUtil.hashCode(this.iFollowing);
        int iHashCode17 = JceUtil.hashCode(this.sBio);
        int iHashCode18 = JceUtil.hashCode(this.lRoomType);
        int iHashCode19 = JceUtil.hashCode(this.iBusinessType);
        int iHashCode20 = JceUtil.hashCode(this.iTemplateType);
        int iHashCode21 = JceUtil.hashCode(this.sAlise);
        int iHashCode22 = JceUtil.hashCode(this.tAvatarBox);
        int iHashCode23 = JceUtil.hashCode(this.iPersonalizedLevel);
        int iHashCode24 = JceUtil.hashCode(this.iClanDecorationRank);
        int iHashCode25 = JceUtil.hashCode(this.sClanDecorationIconUrl);
        int iHashCode26 = JceUtil.hashCode(this.sClanDecorationName);
        int iHashCode27 = JceUtil.hashCode(this.sClanDecorationLevelName);
        int iHashCode28 = JceUtil.hashCode(this.iIsNewUser);
        int iHashCode29 = JceUtil.hashCode(this.iUserLevel);
        int iHashCode30 = JceUtil.hashCode(this.iAnchorLevel);
        int iHashCode31 = JceUtil.hashCode(this.sAnchorLevelMedal);
        int iHashCode32 = JceUtil.hashCode(this.sCoinDealerDecorationIcon);
        int iHashCode33 = JceUtil.hashCode(this.iIsMysteryMan);
        iArr[0] = iHashCode;
        iArr[1] = iHashCode2;
        iArr[2] = iHashCode3;
        iArr[3] = iHashCode4;
        iArr[4] = iHashCode5;
        iArr[5] = iHashCode6;
        iArr[6] = iHashCode7;
        iArr[7] = iHashCode8;
        iArr[8] = iHashCode9;
        iArr[9] = iHashCode10;
        iArr[10] = iHashCode11;
        iArr[11] = iHashCode12;
        iArr[12] = iHashCode13;
        iArr[13] = iHashCode14;
        iArr[14] = iHashCode15;
        iArr[15] = iHashCode16;
        iArr[16] = iHashCode17;
        iArr[17] = iHashCode18;
        iArr[18] = iHashCode19;
        iArr[19] = iHashCode20;
        iArr[20] = iHashCode21;
        iArr[21] = iHashCode22;
        iArr[22] = iHashCode23;
        iArr[23] = iHashCode24;
        iArr[24] = iHashCode25;
        iArr[25] = iHashCode26;
        iArr[26] = iHashCode27;
        iArr[27] = iHashCode28;
        iArr[28] = iHashCode29;
        iArr[29] = iHashCode30;
        iArr[30] = iHashCode31;
        iArr[31] = iHashCode32;
        iArr[32] = iHashCode33;
        // The last slot, tag 33, is hashed inline; null and non-null GuildBadgeInfo values go
        // through JceUtil.hashCode like every other slot.
        iArr[33] = JceUtil.hashCode(this.tGuildBadgeInfo);
        // Arrays.hashCode folds the slots as result = 31 * result + slot starting from 1; with
        // only two slots a and b this would be (31 + a) * 31 + b, so moving a field to another
        // slot changes the hash even when the values stay the same.
        return Arrays.hashCode(iArr);
    }

    /**
     * Encodes the whole object with writeTo into a new stream and writes the result as a single
     * byte array; flags is not used, and CREATOR depends on this exact one-array layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the struct name as a fixed string, which differs from the Java class name that
     * fullClassName returns.
     */
    public String className() {
        return "Nimo.ClickedUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.ClickedUserInfo";
    }

    /**
     * Writes each field under its fixed tag in ascending order from 0 to 33. Numeric fields are
     * always written, while strings and the two structs are written only when non-null, so a null
     * field simply has no tag in the output. Renumbering or reusing a tag breaks decoding of bytes
     * written under the old numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsAnchor, 0);
        _os.write(this.lUDBId, 1);
        _os.write(this.lNimoId, 2);
        // A null nickname is left out rather than written, so a reader sees tag 3 as absent
        // instead of as an empty string.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 4);
        }
        if (this.sAvatarBoxUrl != null) {
            _os.write(this.sAvatarBoxUrl, 5);
        }
        if (this.sDynamicAvatarBoxUrl != null) {
            _os.write(this.sDynamicAvatarBoxUrl, 6);
        }
        _os.write(this.iSex, 7);
        if (this.sCountryCode != null) {
            _os.write(this.sCountryCode, 8);
        }
        _os.write(this.iFollowers, 9);
        _os.write(this.iAuthenticated, 10);
        if (this.sPersonalizedId != null) {
            _os.write(this.sPersonalizedId, 11);
        }
        if (this.sClanName != null) {
            _os.write(this.sClanName, 12);
        }
        if (this.sAnnouncement != null) {
            _os.write(this.sAnnouncement, 13);
        }
        _os.write(this.iIsOfficial, 14);
        _os.write(this.iFollowing, 15);
        if (this.sBio != null) {
            _os.write(this.sBio, 16);
        }
        _os.write(this.lRoomType, 17);
        _os.write(this.iBusinessType, 18);
        _os.write(this.iTemplateType, 19);
        if (this.sAlise != null) {
            _os.write(this.sAlise, 20);
        }
        // Nested structs follow the same rule as strings: tag 21 appears in the stream only when
        // tAvatarBox has been set.
        if (this.tAvatarBox != null) {
            _os.write(this.tAvatarBox, 21);
        }
        _os.write(this.iPersonalizedLevel, 22);
        _os.write(this.iClanDecorationRank, 23);
        if (this.sClanDecorationIconUrl != null) {
            _os.write(this.sClanDecorationIconUrl, 24);
        }
        if (this.sClanDecorationName != null) {
            _os.write(this.sClanDecorationName, 25);
        }
        if (this.sClanDecorationLevelName != null) {
            _os.write(this.sClanDecorationLevelName, 26);
        }
        _os.write(this.iIsNewUser, 27);
        _os.write(this.iUserLevel, 28);
        _os.write(this.iAnchorLevel, 29);
        if (this.sAnchorLevelMedal != null) {
            _os.write(this.sAnchorLevelMedal, 30);
        }
        if (this.sCoinDealerDecorationIcon != null) {
            _os.write(this.sCoinDealerDecorationIcon, 31);
        }
        _os.write(this.iIsMysteryMan, 32);
        if (this.tGuildBadgeInfo != null) {
            _os.write(this.tGuildBadgeInfo, 33);
        }
    }

    /**
     * Reads each tag with the number writeTo used and passes false as the last argument, marking
     * every tag optional. Numeric reads hand the field's current value to the stream along with
     * the tag, so the object's existing contents feed into what is read, and each result goes
     * through the matching setter.
     */
    public void readFrom(JceInputStream _is) {
        setIIsAnchor(_is.read(this.iIsAnchor, 0, false));
        setLUDBId(_is.read(this.lUDBId, 1, false));
        setLNimoId(_is.read(this.lNimoId, 2, false));
        // Strings are read by tag alone, with no current value passed, and whatever readString
        // returns replaces the field.
        setSNickName(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        setSAvatarBoxUrl(_is.readString(5, false));
        setSDynamicAvatarBoxUrl(_is.readString(6, false));
        setISex(_is.read(this.iSex, 7, false));
        setSCountryCode(_is.readString(8, false));
        setIFollowers(_is.read(this.iFollowers, 9, false));
        setIAuthenticated(_is.read(this.iAuthenticated, 10, false));
        setSPersonalizedId(_is.readString(11, false));
        setSClanName(_is.readString(12, false));
        setSAnnouncement(_is.readString(13, false));
        setIIsOfficial(_is.read(this.iIsOfficial, 14, false));
        setIFollowing(_is.read(this.iFollowing, 15, false));
        setSBio(_is.readString(16, false));
        setLRoomType(_is.read(this.lRoomType, 17, false));
        setIBusinessType(_is.read(this.iBusinessType, 18, false));
        setITemplateType(_is.read(this.iTemplateType, 19, false));
        setSAlise(_is.readString(20, false));
        // Creates the shared AvatarBox on first use only; every later readFrom on any instance
        // passes this same object to the tag-21 read.
        if (cacheAvatarBox == null) {
            cacheAvatarBox = new AvatarBox();
        }
        // The read returns a JceStruct, so the cast to AvatarBox relies on the cacheAvatarBox
        // argument being an AvatarBox.
        setTAvatarBox((AvatarBox) _is.read(cacheAvatarBox, 21, false));
        setIPersonalizedLevel(_is.read(this.iPersonalizedLevel, 22, false));
        setIClanDecorationRank(_is.read(this.iClanDecorationRank, 23, false));
        setSClanDecorationIconUrl(_is.readString(24, false));
        setSClanDecorationName(_is.readString(25, false));
        setSClanDecorationLevelName(_is.readString(26, false));
        setIIsNewUser(_is.read(this.iIsNewUser, 27, false));
        setIUserLevel(_is.read(this.iUserLevel, 28, false));
        setIAnchorLevel(_is.read(this.iAnchorLevel, 29, false));
        setSAnchorLevelMedal(_is.readString(30, false));
        setSCoinDealerDecorationIcon(_is.readString(31, false));
        setIIsMysteryMan(_is.read(this.iIsMysteryMan, 32, false));
        // Same lazy, shared creation as cacheAvatarBox, here for the tag-33 GuildBadgeInfo read.
        if (cacheGuildBadgeInfo == null) {
            cacheGuildBadgeInfo = new GuildBadgeInfo();
        }
        // Tag 33 is the last one read, matching the last one written, so the two methods end on
        // the same field.
        setTGuildBadgeInfo((GuildBadgeInfo) _is.read(cacheGuildBadgeInfo, 33, false));
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order; JceDisplayer
     * decides how each value, including the nested structs and null ones, is shown.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jc = new JceDisplayer(sb, level);
        jc.display(this.iIsAnchor, "iIsAnchor");
        jc.display(this.lUDBId, "lUDBId");
        jc.display(this.lNimoId, "lNimoId");
        jc.display(this.sNickName, "sNickName");
        jc.display(this.sAvatarUrl, "sAvatarUrl");
        jc.display(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        jc.display(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        jc.display(this.iSex, "iSex");
        jc.display(this.sCountryCode, "sCountryCode");
        jc.display(this.iFollowers, "iFollowers");
        jc.display(this.iAuthenticated, "iAuthenticated");
        jc.display(this.sPersonalizedId, "sPersonalizedId");
        jc.display(this.sClanName, "sClanName");
        jc.display(this.sAnnouncement, "sAnnouncement");
        jc.display(this.iIsOfficial, "iIsOfficial");
        jc.display(this.iFollowing, "iFollowing");
        jc.display(this.sBio, "sBio");
        jc.display(this.lRoomType, "lRoomType");
        jc.display(this.iBusinessType, "iBusinessType");
        jc.display(this.iTemplateType, "iTemplateType");
        jc.display(this.sAlise, "sAlise");
        jc.display(this.tAvatarBox, "tAvatarBox");
        jc.display(this.iPersonalizedLevel, "iPersonalizedLevel");
        jc.display(this.iClanDecorationRank, "iClanDecorationRank");
        jc.display(this.sClanDecorationIconUrl, "sClanDecorationIconUrl");
        jc.display(this.sClanDecorationName, "sClanDecorationName");
        jc.display(this.sClanDecorationLevelName, "sClanDecorationLevelName");
        jc.display(this.iIsNewUser, "iIsNewUser");
        jc.display(this.iUserLevel, "iUserLevel");
        jc.display(this.iAnchorLevel, "iAnchorLevel");
        jc.display(this.sAnchorLevelMedal, "sAnchorLevelMedal");
        jc.display(this.sCoinDealerDecorationIcon, "sCoinDealerDecorationIcon");
        jc.display(this.iIsMysteryMan, "iIsMysteryMan");
        jc.display(this.tGuildBadgeInfo, "tGuildBadgeInfo");
    }
}
