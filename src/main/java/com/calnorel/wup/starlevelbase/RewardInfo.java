/*
 * A reward entry made of a type, an amount, an id, an expiry in seconds, an icon URL, a name and
 * two String-to-String maps, carried as JCE tags 0 to 7. writeTo always emits the four numeric
 * fields and skips any null string or map. readFrom reads every tag as optional, using static map
 * prototypes shared by all instances to learn the map element types. The Parcelable methods wrap
 * the same JCE encoding in one byte array, so wire and parcel forms always agree.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RewardInfo extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;
    public int iAmount = 0;
    public long lId = 0;
    public long lExpiredSecond = 0;
    public String sIconUrl = "";
    public String sName = "";
    public Map<String, String> mNameLang = null;
    public Map<String, String> mExtAttr = null;

    public RewardInfo() {
        // The type is set from a literal 0 rather than its field, with the same result. The
        // strings start empty and the maps start null.
        this.setIType(0);
        this.setIAmount(iAmount);
        this.setLId(lId);
        this.setLExpiredSecond(lExpiredSecond);
        this.setSIconUrl(sIconUrl);
        this.setSName(sName);
        this.setMNameLang(mNameLang);
        this.setMExtAttr(mExtAttr);
    }

    public RewardInfo(int iType, int iAmount, long lId, long lExpiredSecond, String sIconUrl, String sName, Map<String, String> mNameLang, Map<String, String> mExtAttr) {
        this.setIType(iType);
        this.setIAmount(iAmount);
        this.setLId(lId);
        this.setLExpiredSecond(lExpiredSecond);
        this.setSIconUrl(sIconUrl);
        this.setSName(sName);
        this.setMNameLang(mNameLang);
        this.setMExtAttr(mExtAttr);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLExpiredSecond(long lExpiredSecond) {
        this.lExpiredSecond = lExpiredSecond;
    }

    public long getLExpiredSecond() {
        return this.lExpiredSecond;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSName() {
        return this.sName;
    }

    public void setMNameLang(Map<String, String> mNameLang) {
        this.mNameLang = mNameLang;
    }

    public Map<String, String> getMNameLang() {
        return this.mNameLang;
    }

    public void setMExtAttr(Map<String, String> mExtAttr) {
        this.mExtAttr = mExtAttr;
    }

    public Map<String, String> getMExtAttr() {
        return this.mExtAttr;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 are always present in the output, even for zero values.
        _os.write(this.iType, 0);
        _os.write(this.iAmount, 1);
        _os.write(this.lId, 2);
        _os.write(this.lExpiredSecond, 3);
        // A string field set to null through its setter is omitted rather than written, so tag 4
        // or 5 can be absent.
        if (sIconUrl != null) {
            _os.write(sIconUrl, 4);
        }
        if (sName != null) {
            _os.write(sName, 5);
        }
        // Null maps are likewise omitted at tags 6 and 7.
        if (mNameLang != null) {
            _os.write(mNameLang, 6);
        }
        if (mExtAttr != null) {
            _os.write(mExtAttr, 7);
        }

    }

    static Map<String, String> cache_mNameLang;
    static Map<String, String> cache_mExtAttr;

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current value as the fallback for a missing tag.
        this.setIType(_is.read(this.iType, 0, false));
        this.setIAmount(_is.read(this.iAmount, 1, false));
        this.setLId(_is.read(this.lId, 2, false));
        this.setLExpiredSecond(_is.read(this.lExpiredSecond, 3, false));
        // Unlike the numeric reads, no current value is passed in for the string tags; the field
        // takes whatever readString returns.
        this.setSIconUrl(_is.readString(4, false));
        this.setSName(_is.readString(5, false));

        // The map prototype is built once and shared. Its single entry has a String key and a
        // String value, which tells the stream the element types to decode at tag 6.
        if (null == cache_mNameLang) {
            cache_mNameLang = new HashMap<>();
            cache_mNameLang.put("", "");
        }
        // The unchecked cast relies on that prototype having String keys and values.
        this.setMNameLang((Map<String, String>) _is.read(cache_mNameLang, 6, false));

        // A separate prototype with the same single-entry shape serves tag 7.
        if (null == cache_mExtAttr) {
            cache_mExtAttr = new HashMap<>();
            cache_mExtAttr.put("", "");
        }
        this.setMExtAttr((Map<String, String>) _is.read(cache_mExtAttr, 7, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iAmount, "iAmount");
        _ds.display(this.lId, "lId");
        _ds.display(this.lExpiredSecond, "lExpiredSecond");
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(sName, "sName");
        _ds.display(mNameLang, "mNameLang");
        _ds.display(mExtAttr, "mExtAttr");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RewardInfo that = (RewardInfo) o;
        // All eight fields take part, with strings and maps compared by content through JceUtil.
        return JceUtil.equals(this.iType, that.iType)
                && JceUtil.equals(this.iAmount, that.iAmount)
                && JceUtil.equals(this.lId, that.lId)
                && JceUtil.equals(this.lExpiredSecond, that.lExpiredSecond)
                && JceUtil.equals(this.sIconUrl, that.sIconUrl)
                && JceUtil.equals(this.sName, that.sName)
                && JceUtil.equals(this.mNameLang, that.mNameLang)
                && JceUtil.equals(this.mExtAttr, that.mExtAttr)
                ;
    }

    public int hashCode() {
        // The eight field hashes are folded in declaration order with Arrays.hashCode. Swapping
        // the values of two fields usually changes the result, and int overflow simply wraps
        // around.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType),
                JceUtil.hashCode(iAmount),
                JceUtil.hashCode(lId),
                JceUtil.hashCode(lExpiredSecond),
                JceUtil.hashCode(sIconUrl),
                JceUtil.hashCode(sName),
                JceUtil.hashCode(mNameLang),
                JceUtil.hashCode(mExtAttr),

        });
    }

    public String className() {
        return "Nimo.RewardInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.RewardInfo";
    }

    // 实现 Parcelable
    public int describeContents() {
        return 0;
    }


    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            // Reads the single byte array from writeToParcel and decodes it into a
            // default-constructed RewardInfo. Absent tags therefore leave that instance's initial
            // field values, apart from the strings, which readString sets.
            final byte[] data = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(data);
            final RewardInfo v = new RewardInfo();
            v.readFrom(jis);
            return v;
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo first, so the parcel holds exactly the JCE form, with null strings
        // and maps left out.
        final JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        final byte[] jceBytes = output.toByteArray();
        dest.writeByteArray(jceBytes);
    }
}
