/*
 * Holds a twelve-field identity record and moves it between Jce binary streams and Android
 * Parcels. The record is made of numeric ids, a token, a guid, a version string, a user-agent
 * string, locale strings and an operation sequence. writeTo emits each field under a fixed tag and
 * readFrom reads the same tags back, so the two methods must keep the same tag-to-field pairing.
 * Parcelling wraps that encoding: writeToParcel serializes into one byte array, and CREATOR builds
 * a fresh default instance and fills it through readFrom. display, equals and hashCode all walk
 * the same twelve fields in declaration order.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TubeId extends JceStruct implements Cloneable,Parcelable {

static int cache_iIdType;

/**
 * Each field's wire tag equals its position in this list counting from 0 (iIdType 0, lUserid 1,
 * sToken 2 … sLang 11), as fixed in both writeTo and readFrom.
 */
public int iIdType = 0;
public long lUserid = 0L;
public String sToken = "";
public String sGuid = "";
public long lRequestId = 0L;
public String sUDBVer = "";
public int iRegOrigin = 0;
public String sUA = "";
public String sCountry = "";
public String sRegion = "";
public String sOpSeq = "";
public String sLang = "";

/**
 * Leaves every number at zero and every string empty rather than null; CREATOR decodes into
 * exactly this state, and readFrom hands these current numeric values to its reads.
 */
public TubeId() {
        this.setIIdType(this.iIdType);
        this.setLUserid(this.lUserid);
        this.setSToken(this.sToken);
        this.setSGuid(this.sGuid);
        this.setLRequestId(this.lRequestId);
        this.setSUDBVer(this.sUDBVer);
        this.setIRegOrigin(this.iRegOrigin);
        this.setSUA(this.sUA);
        this.setSCountry(this.sCountry);
        this.setSRegion(this.sRegion);
        this.setSOpSeq(this.sOpSeq);
        this.setSLang(this.sLang);
        }

/**
 * Assigns all twelve fields through their setters; strings are stored as given, so passing null
 * for one makes writeTo leave that tag out.
 */
public TubeId(int iIdType, long lUserid, String sToken, String sGuid, long lRequestId, String sUDBVer, int iRegOrigin, String sUA, String sCountry, String sRegion, String sOpSeq, String sLang) {
        this.setIIdType(iIdType);
        this.setLUserid(lUserid);
        this.setSToken(sToken);
        this.setSGuid(sGuid);
        this.setLRequestId(lRequestId);
        this.setSUDBVer(sUDBVer);
        this.setIRegOrigin(iRegOrigin);
        this.setSUA(sUA);
        this.setSCountry(sCountry);
        this.setSRegion(sRegion);
        this.setSOpSeq(sOpSeq);
        this.setSLang(sLang);
        }

public String className() {
        return "Nimo.TubeId";
        }

/**
 * Returns whatever super.clone() produces; the empty catch leaves o null, so null comes back only
 * if that call throws CloneNotSupportedException.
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
 * Appends each field with its name to sb at the given nesting level, in the same order as the wire
 * tags.
 */
public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iIdType, "iIdType");
        _os.display(this.lUserid, "lUserid");
        _os.display(this.sToken, "sToken");
        _os.display(this.sGuid, "sGuid");
        _os.display(this.lRequestId, "lRequestId");
        _os.display(this.sUDBVer, "sUDBVer");
        _os.display(this.iRegOrigin, "iRegOrigin");
        _os.display(this.sUA, "sUA");
        _os.display(this.sCountry, "sCountry");
        _os.display(this.sRegion, "sRegion");
        _os.display(this.sOpSeq, "sOpSeq");
        _os.display(this.sLang, "sLang");
        }

/**
 * Equal only to an object of exactly the same runtime class whose twelve fields all match under
 * JceUtil.equals, so a subclass instance never compares equal.
 */
public boolean equals(Object o) {
        if (this == o) {
        return true;
        } else if (o != null && this.getClass() == o.getClass()) {
        TubeId t = (TubeId)o;
    // The nested conditionals check fields in tag order and stop at the first mismatch; only when
    // everything before it matches does the result rest on sLang.
    return !JceUtil.equals(this.iIdType, t.iIdType) ? false : (!JceUtil.equals(this.lUserid, t.lUserid) ? false : (!JceUtil.equals(this.sToken, t.sToken) ? false : (!JceUtil.equals(this.sGuid, t.sGuid) ? false : (!JceUtil.equals(this.lRequestId, t.lRequestId) ? false : (!JceUtil.equals(this.sUDBVer, t.sUDBVer) ? false : (!JceUtil.equals(this.iRegOrigin, t.iRegOrigin) ? false : (!JceUtil.equals(this.sUA, t.sUA) ? false : (!JceUtil.equals(this.sCountry, t.sCountry) ? false : (!JceUtil.equals(this.sRegion, t.sRegion) ? false : (!JceUtil.equals(this.sOpSeq, t.sOpSeq) ? false : JceUtil.equals(this.sLang, t.sLang)))))))))));
        } else {
        return false;
        }
        }

public String fullClassName() {
        return "com.calnorel.wup.front.TubeId";
        }

public int getIIdType() {
        return this.iIdType;
        }

public int getIRegOrigin() {
        return this.iRegOrigin;
        }

public long getLRequestId() {
        return this.lRequestId;
        }

public long getLUserid() {
        return this.lUserid;
        }

public String getSCountry() {
        return this.sCountry;
        }

public String getSGuid() {
        return this.sGuid;
        }

public String getSLang() {
        return this.sLang;
        }

public String getSOpSeq() {
        return this.sOpSeq;
        }

public String getSRegion() {
        return this.sRegion;
        }

public String getSToken() {
        return this.sToken;
        }

public String getSUA() {
        return this.sUA;
        }

public String getSUDBVer() {
        return this.sUDBVer;
        }

/**
 * Packs the twelve per-field JceUtil hashes into one int array and hashes that with
 * Arrays.hashCode; it covers the same fields as equals, so equal records give equal hashes.
 */
public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIdType), JceUtil.hashCode(this.lUserid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.lRequestId), JceUtil.hashCode(this.sUDBVer), JceUtil.hashCode(this.iRegOrigin), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.sRegion), JceUtil.hashCode(this.sOpSeq), JceUtil.hashCode(this.sLang)});
        }

/**
 * Reads tags 0 to 11 in order, each with its required flag false; the numeric reads are given the
 * field's current value.
 */
public void readFrom(JceInputStream _is) {
        this.setIIdType(_is.read(this.iIdType, 0, false));
        this.setLUserid(_is.read(this.lUserid, 1, false));
        // String tags use readString, which takes only the tag and flag, so no current value is
        // handed in for them.
        this.setSToken(_is.readString(2, false));
        this.setSGuid(_is.readString(3, false));
        this.setLRequestId(_is.read(this.lRequestId, 4, false));
        this.setSUDBVer(_is.readString(5, false));
        this.setIRegOrigin(_is.read(this.iRegOrigin, 6, false));
        this.setSUA(_is.readString(7, false));
        this.setSCountry(_is.readString(8, false));
        this.setSRegion(_is.readString(9, false));
        this.setSOpSeq(_is.readString(10, false));
        this.setSLang(_is.readString(11, false));
        }

public void setIIdType(int iIdType) {
        this.iIdType = iIdType;
        }

public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
        }

public void setLRequestId(long lRequestId) {
        this.lRequestId = lRequestId;
        }

public void setLUserid(long lUserid) {
        this.lUserid = lUserid;
        }

public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
        }

public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
        }

public void setSLang(String sLang) {
        this.sLang = sLang;
        }

public void setSOpSeq(String sOpSeq) {
        this.sOpSeq = sOpSeq;
        }

public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
        }

public void setSToken(String sToken) {
        this.sToken = sToken;
        }

public void setSUA(String sUA) {
        this.sUA = sUA;
        }

public void setSUDBVer(String sUDBVer) {
        this.sUDBVer = sUDBVer;
        }

/**
 * Tags 0, 1, 4 and 6 (the numeric fields) are always written; each string tag below is written
 * only when its field is non-null.
 */
public void writeTo(JceOutputStream _os) {
        _os.write(this.iIdType, 0);
        _os.write(this.lUserid, 1);
        if (this.sToken != null) {
        _os.write(this.sToken, 2);
        }

    if (this.sGuid != null) {
        _os.write(this.sGuid, 3);
        }

        _os.write(this.lRequestId, 4);
    if (this.sUDBVer != null) {
        _os.write(this.sUDBVer, 5);
        }

        _os.write(this.iRegOrigin, 6);
    if (this.sUA != null) {
        _os.write(this.sUA, 7);
        }

    if (this.sCountry != null) {
        _os.write(this.sCountry, 8);
        }

    if (this.sRegion != null) {
        _os.write(this.sRegion, 9);
        }

    if (this.sOpSeq != null) {
        _os.write(this.sOpSeq, 10);
        }

    if (this.sLang != null) {
        _os.write(this.sLang, 11);
        }

        }

/**
 * Rebuilds a TubeId by taking the single byte array that writeToParcel stored, wrapping it in a
 * JceInputStream via warp, and decoding it into a new default instance.
 */
public static final Creator<TubeId> CREATOR = new Creator<TubeId>() {
    @Override
    public TubeId createFromParcel(Parcel source) {
        byte[] data = source.createByteArray();
        JceInputStream bis = new JceInputStream();
        bis.warp(data);
        TubeId object = new TubeId();
        object.readFrom(bis);
        return object;
    }

    @Override
    public TubeId[] newArray(int size) {
        return new TubeId[size];
    }
};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo into a fresh JceOutputStream and stores the bytes
        // as one array; flags is not consulted.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());

    }
    }
