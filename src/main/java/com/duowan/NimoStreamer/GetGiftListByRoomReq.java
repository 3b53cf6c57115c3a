/*
 * Carries a user, three strings (language, client type and a gift-list digest), a version number
 * and an AnchorInfo, and moves them through the JCE stream classes and Android Parcels. writeTo
 * passes the fields with the numbers 0 to 5, skipping null references, and readFrom reads them
 * back in the same order. writeToParcel serializes through writeTo and stores the bytes as one
 * byte array. CREATOR reverses this by feeding that array to a JceInputStream and calling readFrom
 * on a new instance. Unlike the other structs, this class is not final and computes a real
 * hashCode from the same six fields that equals uses.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetGiftListByRoomReq extends JceStruct implements Parcelable, Cloneable {
    public UserId user = null;
    /**
     * The string fields start as empty strings rather than null, so a default instance still
     * passes all three to writeTo.
     */
    public String sLang = "";
    public String sClientType = "";
    public String sGiftItemListMD5 = "";
    public int iVersion = 0;
    public AnchorInfo tAnchorInfo = null;
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; both sides must agree on one
     * byte array holding the JCE bytes.
     */
    public static final Parcelable.Creator<GetGiftListByRoomReq> CREATOR = new Parcelable.Creator<GetGiftListByRoomReq>(){
        @Override
        public GetGiftListByRoomReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            // A default instance is made first and then filled by readFrom, so any field the data
            // does not replace keeps its constructor value.
            GetGiftListByRoomReq getGiftListByRoomReq = new GetGiftListByRoomReq();
            getGiftListByRoomReq.readFrom(jceInputStream);
            return getGiftListByRoomReq;
        }

        @Override
        public GetGiftListByRoomReq[] newArray(int size) {
            // Required by Parcelable; the array slots start as null.
            return new GetGiftListByRoomReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Reassigns the declared defaults: a null user and anchor, empty strings and version 0.
     */
    public GetGiftListByRoomReq() {
        setUser(this.user);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSGiftItemListMD5(this.sGiftItemListMD5);
        setIVersion(this.iVersion);
        setTAnchorInfo(this.tAnchorInfo);
    }

    /**
     * Every argument is stored as given, including nulls, which writeTo later skips.
     */
    public GetGiftListByRoomReq(UserId userId, String lang, String clientType, String giftItemListMD5, int version, AnchorInfo anchorInfo) {
        setUser(userId);
        setSLang(lang);
        setSClientType(clientType);
        setSGiftItemListMD5(giftItemListMD5);
        setIVersion(version);
        setTAnchorInfo(anchorInfo);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String lang) {
        this.sLang = lang;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSClientType(String clientType) {
        this.sClientType = clientType;
    }

    public String getSGiftItemListMD5() {
        return this.sGiftItemListMD5;
    }

    public void setSGiftItemListMD5(String giftItemListMD5) {
        this.sGiftItemListMD5 = giftItemListMD5;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int version) {
        this.iVersion = version;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public void setTAnchorInfo(AnchorInfo anchorInfo) {
        this.tAnchorInfo = anchorInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is not final, the exact class test keeps a subclass instance from ever
        // equaling a base instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGiftListByRoomReq getGiftListByRoomReq = (GetGiftListByRoomReq) obj;
        // All six fields must pass, in declaration order; the chain stops at the first mismatch.
        return JceUtil.a(this.user, getGiftListByRoomReq.user) && JceUtil.a((Object) this.sLang, (Object) getGiftListByRoomReq.sLang) && JceUtil.a((Object) this.sClientType, (Object) getGiftListByRoomReq.sClientType) && JceUtil.a((Object) this.sGiftItemListMD5, (Object) getGiftListByRoomReq.sGiftItemListMD5) && JceUtil.a(this.iVersion, getGiftListByRoomReq.iVersion) && JceUtil.a(this.tAnchorInfo, getGiftListByRoomReq.tAnchorInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Six per-field values, in the same order equals uses, are folded by Arrays.hashCode as 31
        // times the running result plus the next value, starting from 1. Reordering the array
        // changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.sLang), JceUtil.a(this.sClientType), JceUtil.a(this.sGiftItemListMD5), JceUtil.a(this.iVersion), JceUtil.a(this.tAnchorInfo)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numbers run 0 to 5 in field order and must match readFrom for each field.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.user;
        if (userId != null) {
            _os.a(userId, 0);
        }
        String lang = this.sLang;
        // A null string is skipped; an empty string is still passed, so "" and null give different
        // output.
        if (lang != null) {
            _os.c(lang, 1);
        }
        String clientType = this.sClientType;
        if (clientType != null) {
            _os.c(clientType, 2);
        }
        String giftItemListMD5 = this.sGiftItemListMD5;
        if (giftItemListMD5 != null) {
            _os.c(giftItemListMD5, 3);
        }
        // iVersion is always passed, even when it is 0.
        _os.a(this.iVersion, 4);
        AnchorInfo anchorInfo = this.tAnchorInfo;
        if (anchorInfo != null) {
            _os.a(anchorInfo, 5);
        }
    }

    /**
     * Both samples are static, null until first needed, and then shared by every readFrom call of
     * every instance.
     */
    static UserId cache_user;
    static AnchorInfo cache_tAnchorInfo;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));
        // The three strings are set from calls that take only a number and a flag, so their
        // earlier values play no part, unlike iVersion, which passes its current value.
        setSLang(_is.a(1, false));
        setSClientType(_is.a(2, false));
        setSGiftItemListMD5(_is.a(3, false));
        setIVersion(_is.a(this.iVersion, 4, false));
        // The AnchorInfo sample is built only just before its first use, after the first four
        // fields are read.
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        setTAnchorInfo((AnchorInfo) _is.b(cache_tAnchorInfo, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.sLang, "sLang");
        jceDisplayer.a(this.sClientType, "sClientType");
        jceDisplayer.a(this.sGiftItemListMD5, "sGiftItemListMD5");
        jceDisplayer.a(this.iVersion, "iVersion");
        jceDisplayer.a(this.tAnchorInfo, "tAnchorInfo");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream per call, so nothing from an earlier parcel write carries over.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The bytes taken from the stream after writeTo are what createFromParcel reads back.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetGiftListByRoomReq";
    }

    /**
     * Returns a fixed string with no package part, independent of the Java package name.
     */
    public String fullClassName() {
        return "GetGiftListByRoomReq";
    }
}
