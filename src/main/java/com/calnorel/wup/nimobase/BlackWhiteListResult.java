/*
 * Holds one black/white-list check outcome as a JCE struct that can also travel through an Android
 * Parcel. writeTo and readFrom encode the seven fields under tags 0 to 6. The Parcel path,
 * writeToParcel and CREATOR, wraps that same encoding in a single byte array, so any tag change
 * affects both routes. readFrom decodes the nested tMatchInfo struct using the class-wide template
 * cache_tMatchInfo. equals and hashCode cover all seven fields.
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

public class BlackWhiteListResult extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom call. It is handed to the stream
     * as the template that tells it which struct type to decode for tag 6.
     */
    static BlackWhiteListMatchInfo cache_tMatchInfo;
    /**
     * Reverses writeToParcel: it takes the byte array from the Parcel, wraps it in a
     * JceInputStream and fills a default-constructed instance through readFrom.
     */
    public static final Creator<BlackWhiteListResult> CREATOR = new Creator<BlackWhiteListResult>() {
        public BlackWhiteListResult createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            BlackWhiteListResult ret = new BlackWhiteListResult();
            ret.readFrom(is);
            return ret;
        }

        // Required by Parcelable.Creator; the array slots start as null.
        public BlackWhiteListResult[] newArray(int size) {
            return new BlackWhiteListResult[size];
        }
    };
    /**
     * These initial values are the defaults for the primitive fields. readFrom passes the current
     * value as the fallback, so a missing tag leaves a fresh object with false or 0.
     */
    public boolean bHasPermission = false;
    public boolean bInBlack = false;
    public boolean bInWhite = false;
    public long lEndTimestamp = 0;
    public String sAttribute = "";
    public String sMessage = "";
    public BlackWhiteListMatchInfo tMatchInfo = null;

    /**
     * Each setter is called with the field's own initial value, so the object ends with the
     * defaults above.
     */
    public BlackWhiteListResult() {
        setBInBlack(this.bInBlack);
        setBInWhite(this.bInWhite);
        setBHasPermission(this.bHasPermission);
        setSMessage(this.sMessage);
        setLEndTimestamp(this.lEndTimestamp);
        setSAttribute(this.sAttribute);
        setTMatchInfo(this.tMatchInfo);
    }

    /**
     * Parameters come in tag order 0 to 6. A null string or a null tMatchInfo is accepted, and
     * writeTo later leaves that tag out.
     */
    public BlackWhiteListResult(boolean bInBlack, boolean bInWhite, boolean bHasPermission, String sMessage, long lEndTimestamp, String sAttribute, BlackWhiteListMatchInfo tMatchInfo) {
        setBInBlack(bInBlack);
        setBInWhite(bInWhite);
        setBHasPermission(bHasPermission);
        setSMessage(sMessage);
        setLEndTimestamp(lEndTimestamp);
        setSAttribute(sAttribute);
        setTMatchInfo(tMatchInfo);
    }

    /**
     * Returns a field-by-field copy from Object.clone. The strings and the tMatchInfo object are
     * shared with the original, not duplicated.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Two results are equal only if they have the same runtime class and JceUtil.equals holds for
     * all seven fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BlackWhiteListResult blackWhiteListResult = (BlackWhiteListResult) o;
        if (JceUtil.equals(this.bInBlack, blackWhiteListResult.bInBlack) && JceUtil.equals(this.bInWhite, blackWhiteListResult.bInWhite) && JceUtil.equals(this.bHasPermission, blackWhiteListResult.bHasPermission) && JceUtil.equals(this.sMessage, blackWhiteListResult.sMessage) && JceUtil.equals(this.lEndTimestamp, blackWhiteListResult.lEndTimestamp) && JceUtil.equals(this.sAttribute, blackWhiteListResult.sAttribute) && JceUtil.equals(this.tMatchInfo, blackWhiteListResult.tMatchInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects give equal hashes. Keep
     * both methods in step when adding a field.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bInBlack), JceUtil.hashCode(this.bInWhite), JceUtil.hashCode(this.bHasPermission), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lEndTimestamp), JceUtil.hashCode(this.sAttribute), JceUtil.hashCode(this.tMatchInfo)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The whole struct is JCE-encoded and written as one byte
     * array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Appends each field with its name at indent level lvl, in tag order.
     */
    public void display(StringBuilder sb, int lvl) {
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.bInBlack, "bInBlack");
        _ds.display(this.bInWhite, "bInWhite");
        _ds.display(this.bHasPermission, "bHasPermission");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.lEndTimestamp, "lEndTimestamp");
        _ds.display(this.sAttribute, "sAttribute");
        _ds.display((JceStruct) this.tMatchInfo, "tMatchInfo");
    }

    public String className() {
        return "Nimo.BlackWhiteListResult";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BlackWhiteListResult";
    }

    public boolean getBHasPermission() {
        return this.bHasPermission;
    }

    public void setBHasPermission(boolean bHasPermission) {
        this.bHasPermission = bHasPermission;
    }

    public boolean getBInBlack() {
        return this.bInBlack;
    }

    public void setBInBlack(boolean bInBlack) {
        this.bInBlack = bInBlack;
    }

    public boolean getBInWhite() {
        return this.bInWhite;
    }

    public void setBInWhite(boolean bInWhite) {
        this.bInWhite = bInWhite;
    }

    public long getLEndTimestamp() {
        return this.lEndTimestamp;
    }

    public void setLEndTimestamp(long lEndTimestamp) {
        this.lEndTimestamp = lEndTimestamp;
    }

    public String getSAttribute() {
        return this.sAttribute;
    }

    public void setSAttribute(String sAttribute) {
        this.sAttribute = sAttribute;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public BlackWhiteListMatchInfo getTMatchInfo() {
        return this.tMatchInfo;
    }

    public void setTMatchInfo(BlackWhiteListMatchInfo tMatchInfo) {
        this.tMatchInfo = tMatchInfo;
    }

    /**
     * Tags 0, 1, 2 and 4 are always written. Tags 3, 5 and 6 are skipped when null. For example,
     * sMessage null and tMatchInfo null give only tags 0, 1, 2, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.bInBlack, 0);
        _os.write(this.bInWhite, 1);
        _os.write(this.bHasPermission, 2);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 3);
        }
        _os.write(this.lEndTimestamp, 4);
        if (this.sAttribute != null) {
            _os.write(this.sAttribute, 5);
        }
        if (this.tMatchInfo != null) {
            _os.write((JceStruct) this.tMatchInfo, 6);
        }
    }

    /**
     * Every tag is read as optional. The primitive reads fall back to the current field value when
     * their tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        setBInBlack(_is.read(this.bInBlack, 0, false));
        setBInWhite(_is.read(this.bInWhite, 1, false));
        setBHasPermission(_is.read(this.bHasPermission, 2, false));
        setSMessage(_is.readString(3, false));
        setLEndTimestamp(_is.read(this.lEndTimestamp, 4, false));
        setSAttribute(_is.readString(5, false));
        // Created lazily so the template exists before the first tag-6 read.
        if (cache_tMatchInfo == null) {
            cache_tMatchInfo = new BlackWhiteListMatchInfo();
        }
        // The cast relies on the stream returning an object of the template's type for tag 6.
        setTMatchInfo((BlackWhiteListMatchInfo) _is.read(cache_tMatchInfo, 6, false));
    }
}
